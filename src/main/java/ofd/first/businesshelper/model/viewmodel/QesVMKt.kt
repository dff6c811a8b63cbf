/*
 * Validators for QesVM that return a fixed Russian error message for an invalid email or phone, or
 * null when the value passes.
 */
@file:JvmName("QesVMKt")

package ofd.first.businesshelper.model.viewmodel

import android.util.Patterns
import ofd.first.businesshelper.utils.Validation

internal fun getEmailError(email: String): String? {
    return if (!Patterns.EMAIL_ADDRESS.matcher(email).matches())
        WRONG_EMAIL
    else null
}

internal fun getPhoneError(phone: String): String? {
    return if (!Validation.isValidPhone(phone))
        WRONG_PHONE_NUMBER_FORMAT
    else null
}

private const val WRONG_EMAIL = "Некорректный email"
private const val WRONG_PHONE_NUMBER_FORMAT = "Неверный формат номера телефона"
