/*
 * Base for a main dispatcher with an immediate variant; toString names it by identity comparison
 * against MainDispatcherHolder's dispatcher.
 */
package app.coroutines

import app.coroutines.internal.MainDispatcherHolder
import app.util.DateFormatter

abstract class MainDispatcher : CoroutineDispatcher() {
    abstract val immediate: MainDispatcher

    override fun toString(): String =
        toStringInternalImpl() ?: (javaClass.simpleName + '@' + DateFormatter.identityHashHex(this))

    fun toStringInternalImpl(): String? {
        val main = MainDispatcherHolder.dispatcher
        if (this === main) return "Dispatchers.Main"
        val immediate = try {
            // An UnsupportedOperationException here means no immediate variant, so the name falls
            // back to class@hash.
            main.immediate
        } catch (e: UnsupportedOperationException) {
            null
        }
        if (this === immediate) return "Dispatchers.Main.immediate"
        return null
    }
}
