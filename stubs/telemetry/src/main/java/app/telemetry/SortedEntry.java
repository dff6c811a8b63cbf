/*
 * Stand-in for protobuf-lite's SmallSortedMap.Entry (package-private in com.google.protobuf): one
 * key/value pair of the app/telemetry SmallSortedMap copy's array part, ordered by key. Writing the
 * value goes through the owning map's mutability check.
 */
package app.telemetry;

import java.util.Map;

public final class SortedEntry<K extends Comparable<K>, V> implements Map.Entry<K, V>, Comparable<SortedEntry<K, V>> {
    public final SmallSortedMap<K, V> owner;
    public final K key;
    public V value;

    public SortedEntry(SmallSortedMap<K, V> owner, Map.Entry<K, V> entry) {
        this(owner, entry.getKey(), entry.getValue());
    }

    public SortedEntry(SmallSortedMap<K, V> owner, K key, V value) {
        this.owner = owner;
        this.key = key;
        this.value = value;
    }

    @Override
    public K getKey() {
        return key;
    }

    @Override
    public V getValue() {
        return value;
    }

    @Override
    public V setValue(V newValue) {
        owner.checkMutable();
        V oldValue = value;
        value = newValue;
        return oldValue;
    }

    @Override
    public int compareTo(SortedEntry<K, V> other) {
        return key.compareTo(other.key);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Map.Entry)) {
            return false;
        }
        Map.Entry<?, ?> other = (Map.Entry<?, ?>) o;
        return equal(key, other.getKey()) && equal(value, other.getValue());
    }

    @Override
    public int hashCode() {
        return (key == null ? 0 : key.hashCode()) ^ (value == null ? 0 : value.hashCode());
    }

    @Override
    public String toString() {
        return key + "=" + value;
    }

    private static boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
