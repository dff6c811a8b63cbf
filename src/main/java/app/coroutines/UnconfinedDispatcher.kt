/*
 * Singleton dispatcher whose only member shown is its fixed name.
 */
package app.coroutines

internal object UnconfinedDispatcher : CoroutineDispatcher() {
    override fun toString(): String = "Dispatchers.Unconfined"
}
