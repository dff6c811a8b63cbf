/*
 * Context element base whose subclasses must supply a Thread.
 */
package app.coroutines

abstract class ThreadDispatcher : ContextElement() {
    abstract val thread: Thread
}
