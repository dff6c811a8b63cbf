/*
 * Live key view of a CompactHashMap: contains, size, clear and remove go straight to the map, so
 * changes show up in both. When the map has switched to a delegate map, iteration and removal use
 * that map's key set. Otherwise they work on the compact storage directly.
 */
package app.telemetry;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class MapKeySet extends AbstractSet {
    public final CompactHashMap map;

    public MapKeySet(CompactHashMap map) {
        this.map = map;
    }

    @Override
    public void clear() {
        this.map.clear();
    }

    @Override
    public boolean contains(Object o) {
        return this.map.containsKey(o);
    }

    @Override
    public Iterator iterator() {
        CompactHashMap map = this.map;
        Map backingMap = map.delegateOrNull();
        return backingMap != null ? backingMap.keySet().iterator() : new CompactHashMapKeyIterator(map);
    }

    @Override
    public boolean remove(@NullableDecl Object o) {
        Map backingMap = this.map.delegateOrNull();
        if (backingMap != null) {
            return backingMap.keySet().remove(o);
        }
        // Any result other than the NOT_FOUND sentinel means a key was found and removed.
        if (this.map.removeHelper(o) != CompactHashMap.NOT_FOUND) {
            return true;
        }
        return false;
    }

    @Override
    public int size() {
        return this.map.size();
    }
}
