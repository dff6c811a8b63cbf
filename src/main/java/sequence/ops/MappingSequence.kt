/*
 * Lazily applies transform to each element as next pulls it, with a fresh source iterator per
 * iterator() call and nothing buffered.
 */
package sequence.ops

class MappingSequence<T, R>(
    private val source: Sequence<T>,
    private val transform: (T) -> R,
) : Sequence<R> {
    override fun iterator(): Iterator<R> = object : Iterator<R> {
        private val sourceIterator = source.iterator()

        override fun hasNext(): Boolean = sourceIterator.hasNext()

        override fun next(): R = transform.invoke(sourceIterator.next())
    }
}
