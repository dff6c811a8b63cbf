/*
 * Keeps the login in plain form and the password and PIN encrypted in AppPreferences, with
 * decrypted copies held in memory. The constructor loads and decrypts the stored values. Callers
 * then assign password and pin directly and call save to persist them encrypted. Login changes go
 * through setLogin so the memory and stored copies match.
 */
package app.core

import com.yandex.metrica.YandexMetrica

class CredentialStore(
        private val appPreferences: AppPreferences,
        private val encryptor: CipherStore
) {

    var login: String = ""
        private set

    var password: String = ""
    var pin: String = ""

    /**
     * Reads back what save() and setLogin() stored; a value that cannot be decrypted is reported
     * and left empty, so the user logs in again.
     */
    init {
        login = appPreferences.login
        try {
            password = encryptor.decrypt(appPreferences.password) ?: ""
            pin = encryptor.decrypt(appPreferences.pin) ?: ""
        } catch (e: Exception) {
            YandexMetrica.reportError("Unhandled common exception", e)
            password = ""
            pin = ""
        }
    }

    /**
     * Login is left in place, so after clear only the secrets have to be entered again.
     */
    fun clear() {
        appPreferences.password = ""
        appPreferences.pin = ""
        password = ""
        pin = ""
    }

    /**
     * Login is not checked; both password and PIN must be non-empty.
     */
    fun hasCredentials(): Boolean = password.isNotEmpty() && pin.isNotEmpty()

    fun save() {
        // When the encryptor is not ready, nothing is written and no error is raised; the values
        // stay in memory only.
        if (encryptor.isReady()) {
            try {
                // If encrypting the PIN fails after the password was written, the new password
                // stays stored alongside the old PIN.
                appPreferences.password = encryptor.encrypt(password)
                appPreferences.pin = encryptor.encrypt(pin)
            } catch (e: Exception) {
                YandexMetrica.reportError("Unhandled common exception", e)
            }
        }
    }

    fun setLogin(login: String) {
        this.login = login
        appPreferences.login = login
    }
}
