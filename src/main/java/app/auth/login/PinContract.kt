/*
 * Declares what a PIN screen view model exposes: observable title, loading flag, entered pin and
 * its validity, one-shot pin events, pin error texts and general errors, and the callbacks the
 * screen calls for digits, deletion, biometric results and forgot/reset.
 */
package app.auth.login

import androidx.lifecycle.LiveData
import app.core.SingleEventLiveData

interface PinContract {
    enum class PinEvent {
        TryEnableBiometricAuth,
        RequestBiometricAuth,
        ShowForgotAlert,
        ResetToLogin,
        ProceedToApp,
        ShakePin,
    }

    val titleRes: LiveData<Int>
    val loading: LiveData<Boolean>
    val pinEvents: SingleEventLiveData<PinEvent>
    val pin: LiveData<String>
    val pinValid: LiveData<Boolean>
    val pinError: SingleEventLiveData<String>
    val errors: SingleEventLiveData<Throwable>

    fun enterDigit(digit: Int)
    fun onDeleteClick()
    fun onBiometricConfirmed()
    fun onBiometricAuthenticated()
    fun onAuthError(errorCode: Int, errString: CharSequence)
    fun onForgotClick()
    fun onResetClick()
}
