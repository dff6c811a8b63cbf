/*
 * One ContextElement slot per thread, null until that thread sets it.
 */
package app.coroutines

internal object ThreadLocalEventLoop {
    @JvmField
    val eventLoop = ThreadLocal<ContextElement?>()
}
