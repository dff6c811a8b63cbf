package app.core

import com.yandex.metrica.YandexMetrica

class CredentialStore(
        private val appPreferences: AppPreferences,
        private val encryptor: CipherStore
) {

    private var login: String = ""

    private var password: String = ""
    private var pin: String = ""

    /**
     * Clears stored and in-memory secrets; the login is kept.
     */
    fun clear() {
        appPreferences.password = ""
        appPreferences.pin = ""
        password = ""
        pin = ""
    }

    /**
     * Checks only the in-memory values, not what is stored in preferences.
     */
    fun hasCredentials(): Boolean = password.isNotEmpty() && pin.isNotEmpty()

    fun save() {
        // When the encryptor is not ready nothing is written and previously stored values stay.
        if (encryptor.isReady()) {
            try {
                appPreferences.password = encryptor.encrypt(password)
                appPreferences.pin = encryptor.encrypt(pin)
            } catch (e: Exception) {
                // Failures are reported, not thrown; the password may already be saved while the
                // pin is not.
                YandexMetrica.reportError("Unhandled common exception", e)
            }
        }
    }

    fun setLogin(login: String) {
        this.login = login
        appPreferences.login = login
    }
}
