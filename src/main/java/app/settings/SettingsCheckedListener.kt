/*
 * Gates turning on biometrics behind a successful BiometricPrompt, while turning it off writes the
 * setting directly.
 */
package app.settings

import android.widget.CompoundButton
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import ofd.first.businesshelper.R

/**
 * The biometrics switch. Turning it on asks for a biometric confirmation first (BiometricCallback
 * stores the setting or resets the switch); turning it off takes effect at once.
 */
internal class SettingsCheckedListener(private val fragment: SettingsFragment) :
    CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            val context = fragment.requireContext()
            // The prompt is bound to the fragment. The main executor makes BiometricCallback run
            // on the main thread, where it may touch the switch and the settings.
            BiometricPrompt(fragment, ContextCompat.getMainExecutor(context), BiometricCallback(fragment))
                .authenticate(
                    BiometricPrompt.PromptInfo.Builder()
                        .setTitle(context.getString(R.string.app_name))
                        .setNegativeButtonText(context.getString(R.string.btn_cancel))
                        .build()
                )
        } else {
            fragment.settings.biometricsEnabled = false
        }
    }
}
