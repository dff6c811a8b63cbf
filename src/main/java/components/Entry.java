/*
 * Immutable pair of ints, value and kind, set once in the constructor.
 */
package components;

/**
 * A result code together with its kind.
 */
public final class Entry {
    public final int value;
    public final int kind;

    public Entry(int value, int kind) {
        this.value = value;
        this.kind = kind;
    }
}
