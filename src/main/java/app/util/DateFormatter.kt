/*
 * Gives any object's hex identity hash, unaffected by its own hashCode override.
 */
package app.util

object DateFormatter {
    /**
     * The identity hash code in hex, as printed after '@' by Object.toString.
     */
    @JvmStatic
    fun identityHashHex(value: Any): String = Integer.toHexString(System.identityHashCode(value))
}
