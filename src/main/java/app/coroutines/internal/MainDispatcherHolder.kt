/*
 * Resolves the main dispatcher once, on first access to this object, through ServiceLoader with
 * the dispatcher class's own class loader; the first registered implementation wins.
 */
package app.coroutines.internal

import app.coroutines.MainDispatcher
import java.util.ServiceLoader

/**
 * Holds the main dispatcher registered on the class path as a service
 * (kotlinx.coroutines MainDispatcherLoader); without one, a placeholder that names itself missing.
 */
internal object MainDispatcherHolder {
    @JvmField
    val dispatcher: MainDispatcher =
        ServiceLoader.load(MainDispatcher::class.java, MainDispatcher::class.java.classLoader).firstOrNull()
            ?: MissingMainDispatcher

    private object MissingMainDispatcher : MainDispatcher() {
        /**
         * Reading immediate throws, so a missing registration surfaces on use rather than at
         * lookup.
         */
        override val immediate: MainDispatcher
            get() = throw UnsupportedOperationException("No main dispatcher is registered")

        override fun toString(): String = "Dispatchers.Main[missing]"
    }
}
