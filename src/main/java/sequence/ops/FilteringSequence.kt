package sequence.ops

class FilteringSequence<T>(private val source: Sequence<T>, private val predicate: (T) -> Boolean) :
    Sequence<T> {
    override fun iterator(): Iterator<T> = object : Iterator<T> {
        private val sourceIterator = source.iterator()

        // 0 -> no next, 1 -> has next, -1 -> unknown
        private var nextState: Int = -1
        private var pendingItem: T? = null

        // Skips the elements that fail the predicate
        private fun advance() {
            while (sourceIterator.hasNext()) {
                val item = sourceIterator.next()
                if (predicate.invoke(item)) {
                    nextState = 1
                    pendingItem = item
                    return
                }
            }
            nextState = 0
        }

        override fun hasNext(): Boolean {
            // Looking ahead is lazy and idempotent: repeated hasNext calls pull at most one source
            // element until next consumes it.
            if (nextState == -1) advance()
            return nextState == 1
        }

        override fun next(): T {
            if (nextState == -1) advance()
            // Once the state is 0 it never returns to -1: the source has no elements left.
            if (nextState == 0) throw NoSuchElementException()
            val result = pendingItem
            pendingItem = null
            nextState = -1
            // Presence is tracked by nextState, not by nullness, so null elements that pass the
            // predicate are returned.
            return result as T
        }
    }
}
