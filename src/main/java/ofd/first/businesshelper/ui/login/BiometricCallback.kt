/*
 * Forwards biometric prompt results to the PIN screen's view model: errors with their code and
 * text, and success.
 */
package ofd.first.businesshelper.ui.login

import androidx.biometric.BiometricPrompt

class BiometricCallback(private val activity: PinActivity) : BiometricPrompt.AuthenticationCallback() {

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        activity.viewModel.onAuthError(errorCode, errString)
    }

    override fun onAuthenticationSucceeded(
        result: BiometricPrompt.AuthenticationResult
    ) {
        activity.viewModel.onBiometricAuthenticated()
    }

    /**
     * A rejected attempt is ignored here, and the prompt stays open for another try.
     */
    override fun onAuthenticationFailed() {
    }
}
