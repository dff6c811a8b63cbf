/*
 * Returns a context element as a CloseableDispatcher, or null when it is any other element type.
 */
package app.coroutines

import kotlin.coroutines.CoroutineContext

internal object SafeCastFunction : (CoroutineContext.Element) -> CloseableDispatcher? {
    override fun invoke(element: CoroutineContext.Element): CloseableDispatcher? =
        element as? CloseableDispatcher
}
