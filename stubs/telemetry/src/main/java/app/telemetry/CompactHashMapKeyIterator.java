/*
 * Stand-in for the key iterator of Guava's CompactHashMap (package-private in
 * com.google.common.collect), which the app/telemetry MapKeySet copy hands out.
 */
package app.telemetry;

import java.util.Iterator;

public final class CompactHashMapKeyIterator implements Iterator<Object> {
    private final CompactHashMap.Itr positions;

    public CompactHashMapKeyIterator(CompactHashMap<?, ?> map) {
        this.positions = new CompactHashMap.Itr(map);
    }

    @Override
    public boolean hasNext() {
        return positions.hasNext();
    }

    @Override
    public Object next() {
        return positions.map.keys[positions.nextIndex()];
    }

    @Override
    public void remove() {
        positions.remove();
    }
}
