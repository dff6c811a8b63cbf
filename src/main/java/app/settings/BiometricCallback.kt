/*
 * Handles BiometricPrompt results for SettingsFragment. Success turns on the biometrics
 * preference. Any error unchecks the switch, and a toast shows the error text except for codes 10
 * and 13, which BiometricPrompt uses for cancellation by the user and by the negative button.
 */
package app.settings

import android.widget.Toast
import androidx.biometric.BiometricPrompt

internal class BiometricCallback(private val fragment: SettingsFragment) :
    BiometricPrompt.AuthenticationCallback() {

    override fun onAuthenticationError(code: Int, text: CharSequence) {
        if (code == 10 || code == 13) {
            fragment.viewBinding.switchView.isChecked = false
        } else {
            Toast.makeText(fragment.requireContext(), text, Toast.LENGTH_SHORT).show()

            fragment.viewBinding.switchView.isChecked = false
        }
    }

    /**
     * A single rejected attempt changes nothing here.
     */
    override fun onAuthenticationFailed() {
        return
    }

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        fragment.settings.biometricsEnabled = true
    }
}
