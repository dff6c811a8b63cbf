/*
 * Immutable pair. Both fields are final and are set only in the constructor, with no check on
 * flags.
 */
package values;

/**
 * A value together with the flags it was wrapped with.
 */
public final class TaggedValue<T> {
    public final T value;
    public final int flags;

    public TaggedValue(T value, int flags) {
        this.value = value;
        this.flags = flags;
    }
}
