package app.coroutines

import java.io.Closeable

/**
 * Combines CoroutineDispatcher with Closeable, so every subclass must implement close().
 */
abstract class CloseableDispatcher : CoroutineDispatcher(), Closeable {
    companion object {
        init {
            // Loads the base dispatcher key and the safe-cast function for this dispatcher type.
            val baseKey = CoroutineDispatcher.Key
            val safeCast = SafeCastFunction
        }
    }
}
