/*
 * Answers whether the device has a fingerprint sensor and at least one enrolled fingerprint,
 * through the compat fingerprint manager obtained once from the given context.
 */
package app.core

import android.content.Context
import androidx.core.hardware.fingerprint.FingerprintManagerCompat

/**
 * Fingerprint checks for releases before API 29, where the platform BiometricManager is missing.
 */
class BiometricSupport(context: Context) {

    private val fingerprintManager = FingerprintManagerCompat.from(context)

    fun hasHardware(): Boolean = fingerprintManager.isHardwareDetected

    fun hasEnrolled(): Boolean = fingerprintManager.hasEnrolledFingerprints()
}
