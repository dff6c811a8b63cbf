/*
 * Stand-in for the value iterator of Guava's CompactHashMap (package-private in
 * com.google.common.collect), which the app/telemetry MapValues copy hands out.
 */
package app.telemetry;

import java.util.Iterator;

public final class CompactHashMapValueIterator implements Iterator<Object> {
    private final CompactHashMap.Itr positions;

    public CompactHashMapValueIterator(CompactHashMap<?, ?> map) {
        this.positions = new CompactHashMap.Itr(map);
    }

    @Override
    public boolean hasNext() {
        return positions.hasNext();
    }

    @Override
    public Object next() {
        return positions.map.values[positions.nextIndex()];
    }

    @Override
    public void remove() {
        positions.remove();
    }
}
