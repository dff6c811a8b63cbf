package ofd.first.businesshelper.utils

/**
 * Checks of form input.
 */
object Validation {

    /**
     * A phone number as typed without its "+7" prefix: exactly ten digits, e.g. "9001234567".
     */
    @JvmStatic
    fun isValidPhone(phone: String): Boolean = phone.length == 10 && phone.all { it in '0'..'9' }
}
