/*
 * Stand-in for Guava's CompactHashMap (package-private in com.google.common.collect), whose key and
 * value views the app/telemetry copies MapKeySet and MapValues are. Entries are kept in two parallel
 * arrays in insertion order. delegateOrNull() answers the map a CompactHashMap has switched to, if it
 * has; this one never switches, so it keeps its entries in the arrays and answers null.
 */
package app.telemetry;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

public class CompactHashMap<K, V> extends AbstractMap<K, V> {
    /** What removeHelper answers for a key the map does not hold. */
    public static final Object NOT_FOUND = new Object();

    public Object[] keys = new Object[4];
    public Object[] values = new Object[4];
    public int size;

    public Map<K, V> delegateOrNull() {
        return null;
    }

    /**
     * Finds a key by scanning the keys array from the front, so every lookup, put and remove takes
     * time that grows with size, unlike Guava, which hashes keys into a table.
     */
    public int indexOf(Object key) {
        for (int i = 0; i < size; i++) {
            if (key == null ? keys[i] == null : key.equals(keys[i])) {
                return i;
            }
        }
        return -1;
    }

    /** Removes the key's entry and answers its value, or NOT_FOUND when there was none. */
    public Object removeHelper(Object key) {
        int index = indexOf(key);
        if (index < 0) {
            return NOT_FOUND;
        }
        return removeAt(index);
    }

    /**
     * Shifts every later entry down one slot, so insertion order survives a removal; Guava instead
     * moves the last entry into the freed slot.
     */
    public Object removeAt(int index) {
        Object value = values[index];
        System.arraycopy(keys, index + 1, keys, index, size - index - 1);
        System.arraycopy(values, index + 1, values, index, size - index - 1);
        size--;
        keys[size] = null;
        values[size] = null;
        return value;
    }

    @Override
    public V put(K key, V value) {
        int index = indexOf(key);
        if (index >= 0) {
            @SuppressWarnings("unchecked") V old = (V) values[index];
            values[index] = value;
            return old;
        }
        if (size == keys.length) {
            keys = Arrays.copyOf(keys, size * 2);
            values = Arrays.copyOf(values, size * 2);
        }
        keys[size] = key;
        values[size] = value;
        size++;
        return null;
    }

    @SuppressWarnings("unchecked")
    @Override
    public V get(Object key) {
        int index = indexOf(key);
        return index < 0 ? null : (V) values[index];
    }

    @Override
    public boolean containsKey(Object key) {
        return indexOf(key) >= 0;
    }

    @SuppressWarnings("unchecked")
    @Override
    public V remove(Object key) {
        Object value = removeHelper(key);
        return value == NOT_FOUND ? null : (V) value;
    }

    @Override
    public void clear() {
        Arrays.fill(keys, 0, size, null);
        Arrays.fill(values, 0, size, null);
        size = 0;
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        return new AbstractSet<Map.Entry<K, V>>() {
            @Override
            public Iterator<Map.Entry<K, V>> iterator() {
                return new Iterator<Map.Entry<K, V>>() {
                    private final Itr positions = new Itr(CompactHashMap.this);

                    @Override
                    public boolean hasNext() {
                        return positions.hasNext();
                    }

                    @SuppressWarnings("unchecked")
                    @Override
                    public Map.Entry<K, V> next() {
                        int index = positions.nextIndex();
                        return new SimpleEntry<>((K) keys[index], (V) values[index]);
                    }

                    @Override
                    public void remove() {
                        positions.remove();
                    }
                };
            }

            @Override
            public int size() {
                return size;
            }
        };
    }

    /** Walks the array positions of a map; the key and value iterators read their element there. */
    public static class Itr {
        public final CompactHashMap<?, ?> map;
        private int next;
        private int last = -1;

        public Itr(CompactHashMap<?, ?> map) {
            this.map = map;
        }

        public boolean hasNext() {
            return next < map.size;
        }

        /**
         * Checks no modification count, unlike Guava's iterator, which throws
         * ConcurrentModificationException when the map is changed outside it.
         */
        public int nextIndex() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            last = next++;
            return last;
        }

        public void remove() {
            if (last < 0) {
                throw new IllegalStateException();
            }
            map.removeAt(last);
            next = last;
            last = -1;
        }
    }
}
