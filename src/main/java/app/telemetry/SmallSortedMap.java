/*
 * Sorted map that keeps up to maxArraySize entries in an ordered array list searched by binary
 * search. Any further keys go to a TreeMap overflow. Every array key is smaller than every
 * overflow key: inserting into a full array moves its last entry to overflow, and removing from
 * the array pulls the smallest overflow entry back. Storage starts as shared empty collections and
 * is allocated on first insert. makeImmutable freezes the map, and checkMutable stops every
 * mutator afterwards.
 */
package app.telemetry;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public class SmallSortedMap<K extends Comparable<K>, V> extends AbstractMap {
    public static final int NO_OP = 0;
    /**
     * Created on the first entrySet call and reused after that.
     */
    public volatile EntrySet entrySetView;
    public boolean isImmutable;
    /**
     * Sorted ascending by key and never longer than maxArraySize.
     */
    public List<SortedEntry> entries;
    /**
     * Holds only keys greater than every array key; it stays an empty map until the first spill
     * and then becomes a TreeMap.
     */
    public Map<K, V> overflow;
    public final int maxArraySize;
    /**
     * Descending view of the same TreeMap as overflow, so it always reflects overflow's contents.
     */
    public Map<K, V> descendingOverflow;

    public SmallSortedMap(int i, FrozenSmallMap unused) {
        this.maxArraySize = i;
        this.entries = Collections.emptyList();
        this.overflow = Collections.emptyMap();
        this.descendingOverflow = Collections.emptyMap();
    }

    // Returns the index of the key, or -(insertion point + 1) when absent
    public final int binarySearch(K k) {
        // The last, largest key is checked first, so adding keys in ascending order costs one
        // comparison. Example: for keys [2,5,9] and key 12, 12 is above 9 and the result is -(2+2)
        // = -4, insertion point 3.
        int size = this.entries.size() - 1;
        int compareTo;
        if (size >= 0) {
            compareTo = k.compareTo((K) this.entries.get(size).key);
            if (compareTo > 0) {
                return -(size + 2);
            }
            if (compareTo == 0) {
                return size;
            }
        }
        int low = 0;
        // Binary search over indices low..size. Example: key 6 in [2,5,9] moves low to 2 and size
        // to 1, returning -3, which is insertion point 2.
        while (low <= size) {
            int i = (low + size) / 2;
            compareTo = k.compareTo((K) this.entries.get(i).key);
            if (compareTo < 0) {
                size = i - 1;
            } else if (compareTo <= 0) {
                return i;
            } else {
                low = i + 1;
            }
        }
        return -(low + 1);
    }

    public final V putEntry(K k, V v) {
        checkMutable();
        int binarySearch = binarySearch(k);
        // An existing array key keeps its entry object; only the value is replaced, and the old
        // value is returned.
        if (binarySearch >= 0) {
            SortedEntry entry = this.entries.get(binarySearch);
            entry.owner.checkMutable();
            Object oldValue = entry.value;
            entry.value = v;
            return (V) oldValue;
        }
        checkMutable();
        // Replaces the shared empty list with a real list, sized for the array limit, on the first
        // insert.
        if (this.entries.isEmpty() && !(this.entries instanceof ArrayList)) {
            this.entries = new ArrayList<>(this.maxArraySize);
        }
        // Converts the negative search result back to an insertion point.
        int i = -(binarySearch + 1);
        // A key that sorts past the last array slot goes straight to overflow and returns that
        // map's previous value or null. Example: with max 3 and array [2,5,9], key 12 gets
        // insertion point 3 and goes to overflow.
        if (i >= this.maxArraySize) {
            return ensureOverflowMap().put(k, v);
        }
        int size = this.entries.size();
        int i2 = this.maxArraySize;
        // A full array evicts its largest entry to overflow so the new key fits in order. Example:
        // max 3, [2,5,9] plus key 6 moves 9 to overflow and leaves [2,5,6].
        if (size == i2) {
            SortedEntry entry = this.entries.remove(i2 - 1);
            ((SortedMap) ensureOverflowMap()).put(entry.key, entry.value);
        }
        this.entries.add(i, new SortedEntry(this, k, v));
        return null;
    }

    public final Map.Entry<K, V> getEntryAt(int i) {
        return this.entries.get(i);
    }

    @Override
    public void clear() {
        checkMutable();
        if (!this.entries.isEmpty()) {
            this.entries.clear();
        }
        if (!this.overflow.isEmpty()) {
            this.overflow.clear();
        }
    }

    @Override
    public boolean containsKey(Object obj) {
        // The key is cast to Comparable, so a non-comparable key throws ClassCastException instead
        // of returning false.
        Comparable comparable = (Comparable) obj;
        return binarySearch((K) comparable) >= 0 || this.overflow.containsKey(comparable);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        if (this.entrySetView == null) {
            this.entrySetView = new EntrySet(this, null);
        }
        return this.entrySetView;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Other kinds of map fall back to AbstractMap's entry-by-entry comparison.
        if (!(obj instanceof SmallSortedMap)) {
            return super.equals(obj);
        }
        SmallSortedMap smallSortedMap = (SmallSortedMap) obj;
        int size = size();
        if (size != smallSortedMap.size()) {
            return false;
        }
        int entryCount = getEntryCount();
        // If the array/overflow split differs, the maps are compared by entry set; an equal split
        // allows index-by-index comparison because both arrays are sorted.
        if (entryCount != smallSortedMap.getEntryCount()) {
            return entrySet().equals(smallSortedMap.entrySet());
        }
        for (int i = 0; i < entryCount; i++) {
            if (!getEntryAt(i).equals(smallSortedMap.getEntryAt(i))) {
                return false;
            }
        }
        // Overflow only needs comparing when some entries live there.
        if (entryCount != size) {
            return this.overflow.equals(smallSortedMap.overflow);
        }
        return true;
    }

    public final int getEntryCount() {
        return this.entries.size();
    }

    @Override
    public V get(Object obj) {
        Comparable comparable = (Comparable) obj;
        int binarySearch = binarySearch((K) comparable);
        return binarySearch >= 0 ? (V) this.entries.get(binarySearch).value : this.overflow.get(comparable);
    }

    public final Iterable<Map.Entry<K, V>> getOverflowEntries() {
        return this.overflow.isEmpty() ? EmptyIterable.EMPTY : this.overflow.entrySet();
    }

    @Override
    public int hashCode() {
        int entryCount = getEntryCount();
        int i = 0;
        for (int i2 = 0; i2 < entryCount; i2++) {
            // Adds the array entries' hashes to overflow's own hash sum, in line with the Map
            // hashCode contract that sums entry hashes.
            i += this.entries.get(i2).hashCode();
        }
        return this.overflow.size() > 0 ? i + this.overflow.hashCode() : i;
    }

    public void makeImmutable() {
        // Freezes overflow and its descending view; the array list stays a mutable list, but every
        // mutator here calls checkMutable first.
        if (!this.isImmutable) {
            Map unmodifiableMap;
            if (this.overflow.isEmpty()) {
                unmodifiableMap = Collections.emptyMap();
            } else {
                unmodifiableMap = Collections.unmodifiableMap(this.overflow);
            }
            this.overflow = unmodifiableMap;
            if (this.descendingOverflow.isEmpty()) {
                unmodifiableMap = Collections.emptyMap();
            } else {
                unmodifiableMap = Collections.unmodifiableMap(this.descendingOverflow);
            }
            this.descendingOverflow = unmodifiableMap;
            this.isImmutable = true;
        }
    }

    public final void checkMutable() {
        if (this.isImmutable) {
            throw new UnsupportedOperationException();
        }
    }

    public final SortedMap<K, V> ensureOverflowMap() {
        checkMutable();
        // The TreeMap is created lazily; the instanceof check keeps an already created empty
        // TreeMap, and the descending view is set from the same map.
        if (this.overflow.isEmpty() && !(this.overflow instanceof TreeMap)) {
            TreeMap treeMap = new TreeMap();
            this.overflow = treeMap;
            this.descendingOverflow = treeMap.descendingMap();
        }
        return (SortedMap) this.overflow;
    }

    @Override
    public Object put(Object obj, Object obj2) {
        return putEntry((K) (Comparable) obj, (V) obj2);
    }

    @Override
    public V remove(Object obj) {
        checkMutable();
        Comparable comparable = (Comparable) obj;
        int binarySearch = binarySearch((K) comparable);
        // Array hits are removed by index so the array is refilled from overflow; misses look in
        // overflow only when it is not empty.
        return binarySearch >= 0 ? removeArrayEntryAt(binarySearch) : this.overflow.isEmpty() ? null : this.overflow.remove(comparable);
    }

    public final V removeArrayEntryAt(int i) {
        checkMutable();
        Object value = this.entries.remove(i).value;
        // Refills the freed slot with the smallest overflow entry, which is appended and keeps the
        // array sorted. Example: max 3, [2,5,6] with overflow {9}, removing 5 gives [2,6,9].
        if (!this.overflow.isEmpty()) {
            Iterator<Map.Entry<K, V>> it = ensureOverflowMap().entrySet().iterator();
            this.entries.add(new SortedEntry(this, it.next()));
            it.remove();
        }
        return (V) value;
    }

    @Override
    public int size() {
        // Total of array entries and overflow entries.
        return this.entries.size() + this.overflow.size();
    }
}
