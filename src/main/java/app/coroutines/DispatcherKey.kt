/*
 * A CoroutineContext.Element subtype that declares no members of its own.
 */
package app.coroutines

import kotlin.coroutines.CoroutineContext

interface DispatcherKey : CoroutineContext.Element
