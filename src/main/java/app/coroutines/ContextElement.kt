package app.coroutines

/**
 * A dispatcher that runs its work on one thread's event loop (kotlinx.coroutines EventLoop).
 */
abstract class ContextElement : CoroutineDispatcher()
