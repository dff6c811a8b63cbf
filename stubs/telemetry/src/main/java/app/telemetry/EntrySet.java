/*
 * Stand-in for protobuf-lite's SmallSortedMap.EntrySet (package-private in com.google.protobuf): the
 * entry view of the app/telemetry SmallSortedMap copy, the array entries in key order followed by the
 * overflow map's entries. Adding puts into the map; removing goes through the map.
 */
package app.telemetry;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

public final class EntrySet<K extends Comparable<K>, V> extends AbstractSet<Map.Entry<K, V>> {
    public final SmallSortedMap<K, V> map;

    /** The second argument is the synthetic accessor argument of the constructor call; it is unused. */
    public EntrySet(SmallSortedMap<K, V> map, Object unused) {
        this.map = map;
    }

    @Override
    public Iterator<Map.Entry<K, V>> iterator() {
        return new Iterator<Map.Entry<K, V>>() {
            private int position = -1;
            private boolean nextCalledBeforeRemove;
            private Iterator<Map.Entry<K, V>> overflowIterator;

            @Override
            public boolean hasNext() {
                return position + 1 < map.entries.size() || (!map.overflow.isEmpty() && overflow().hasNext());
            }

            @Override
            public Map.Entry<K, V> next() {
                nextCalledBeforeRemove = true;
                if (++position < map.entries.size()) {
                    return map.entries.get(position);
                }
                if (!overflow().hasNext()) {
                    throw new NoSuchElementException();
                }
                return overflow().next();
            }

            @Override
            public void remove() {
                if (!nextCalledBeforeRemove) {
                    throw new IllegalStateException("remove() was called before next()");
                }
                nextCalledBeforeRemove = false;
                map.checkMutable();
                if (position < map.entries.size()) {
                    map.removeArrayEntryAt(position--);
                } else {
                    overflow().remove();
                }
            }

            private Iterator<Map.Entry<K, V>> overflow() {
                if (overflowIterator == null) {
                    overflowIterator = map.overflow.entrySet().iterator();
                }
                return overflowIterator;
            }
        };
    }

    @Override
    public int size() {
        return map.size();
    }

    @Override
    public boolean contains(Object o) {
        if (!(o instanceof Map.Entry)) {
            return false;
        }
        Map.Entry<?, ?> entry = (Map.Entry<?, ?>) o;
        Object existing = map.get(entry.getKey());
        Object value = entry.getValue();
        return existing == value || (existing != null && existing.equals(value));
    }

    @Override
    public boolean add(Map.Entry<K, V> entry) {
        if (contains(entry)) {
            return false;
        }
        map.putEntry(entry.getKey(), entry.getValue());
        return true;
    }

    @Override
    public boolean remove(Object o) {
        if (!contains(o)) {
            return false;
        }
        map.remove(((Map.Entry<?, ?>) o).getKey());
        return true;
    }

    @Override
    public void clear() {
        map.clear();
    }
}
