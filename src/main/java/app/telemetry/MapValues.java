/*
 * Live values view of a CompactHashMap: clear and size go to the map. Iteration uses the delegate
 * map's values when one exists, and otherwise a value iterator over the compact storage.
 */
package app.telemetry;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.Map;

public final class MapValues extends AbstractCollection {
    public final CompactHashMap map;

    public MapValues(CompactHashMap map) {
        this.map = map;
    }

    @Override
    public void clear() {
        this.map.clear();
    }

    @Override
    public Iterator iterator() {
        CompactHashMap map = this.map;
        Map backingMap = map.delegateOrNull();
        return backingMap != null ? backingMap.values().iterator() : new CompactHashMapValueIterator(map);
    }

    @Override
    public int size() {
        return this.map.size();
    }
}
