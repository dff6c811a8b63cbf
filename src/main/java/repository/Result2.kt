/*
 * Sealed result type whose Error case carries a Throwable and fits any Result2 type.
 */
package repository

sealed class Result2<out T> {
    data class Error(@JvmField val error: Throwable) : Result2<Nothing>()
}
