/*
 * Stand-in for protobuf-lite's SmallSortedMap.EmptySet iterable (package-private in
 * com.google.protobuf): what the app/telemetry SmallSortedMap copy hands out as its overflow entries
 * while the overflow map is empty. It yields nothing.
 */
package app.telemetry;

import java.util.Collections;
import java.util.Iterator;

public final class EmptyIterable implements Iterable<Object> {
    @SuppressWarnings("rawtypes")
    public static final Iterable EMPTY = new EmptyIterable();

    private EmptyIterable() {
    }

    @Override
    public Iterator<Object> iterator() {
        return Collections.emptyIterator();
    }
}
