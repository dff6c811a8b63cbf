/*
 * Declares a contract for encrypting and decrypting strings, with an init step that takes an
 * Android Context and an isReady check; decrypt may return null.
 */
package app.core

import android.content.Context
import java.io.IOException
import java.security.GeneralSecurityException

interface CipherStore {
    fun isReady(): Boolean

    fun init(context: Context)

    @Throws(GeneralSecurityException::class, IOException::class)
    fun encrypt(plainText: String): String

    @Throws(GeneralSecurityException::class, IOException::class)
    fun decrypt(cipherText: String): String?
}
