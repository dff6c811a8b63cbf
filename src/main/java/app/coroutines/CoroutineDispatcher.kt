/*
 * Makes every subclass a context element under the shared companion Key, so a context holds at
 * most one dispatcher and context[CoroutineDispatcher] finds it.
 */
package app.coroutines

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Base of the dispatchers in this package (kotlinx.coroutines CoroutineDispatcher): a coroutine
 * context element stored under [Key].
 */
abstract class CoroutineDispatcher : AbstractCoroutineContextElement(Key) {
    companion object Key : CoroutineContext.Key<CoroutineDispatcher>
}
