/*
 * Encrypts and decrypts strings with one AES key that init loads or creates. encrypt and decrypt
 * throw IllegalStateException until init has run, and isReady reports whether it has.
 */
package app.core

import android.content.Context
import android.util.Base64
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * The CipherStore the graph provides (ProvidedDependencyFactory): AES-GCM encryption of short
 * secrets (password, PIN). The key is generated on the first init and kept in the app's private
 * preferences file; each value carries its own random IV in front of the cipher text, the whole
 * Base64-encoded.
 */
class ProvidedDependency : CipherStore {

    private var key: SecretKey? = null

    override fun isReady(): Boolean = key != null

    override fun init(context: Context) {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val stored = prefs.getString(KEY_NAME, null)
        key = if (stored != null) {
            SecretKeySpec(Base64.decode(stored, Base64.NO_WRAP), ALGORITHM)
        } else {
            val generator = KeyGenerator.getInstance(ALGORITHM)
            generator.init(KEY_BITS)
            generator.generateKey().also {
                // apply writes the key to disk in the background, while the key in memory is
                // usable at once.
                prefs.edit().putString(KEY_NAME, Base64.encodeToString(it.encoded, Base64.NO_WRAP)).apply()
            }
        }
    }

    override fun encrypt(plainText: String): String {
        // Twelve random bytes per value make the same text encrypt to different outputs each time;
        // GCM must never reuse an IV with the same key.
        val iv = ByteArray(IV_LENGTH)
        SecureRandom().nextBytes(iv)
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, requireKey(), GCMParameterSpec(TAG_BITS, iv))
        val body = cipher.doFinal(plainText.toByteArray(Charsets.UTF_8))
        // The layout is the IV followed by the cipher text with GCM's 16-byte tag appended. For
        // example, a 5-byte UTF-8 text gives 12 + 5 + 16 = 33 bytes, which Base64 encodes to 44
        // characters.
        return Base64.encodeToString(iv + body, Base64.NO_WRAP)
    }

    /**
     * Returns null for an empty or truncated value; a value that fails authentication throws.
     */
    override fun decrypt(cipherText: String): String? {
        val bytes = Base64.decode(cipherText, Base64.NO_WRAP)
        // A value of 12 bytes or fewer holds at most the IV, so there is nothing to decrypt. A
        // 13-byte value passes this check but then throws, because it cannot hold the 16-byte tag.
        if (bytes.size <= IV_LENGTH) {
            return null
        }
        val cipher = Cipher.getInstance(TRANSFORMATION)
        // The IV is read from the first 12 bytes, and the rest, cipher text plus tag, is
        // authenticated and decrypted in one doFinal.
        cipher.init(Cipher.DECRYPT_MODE, requireKey(), GCMParameterSpec(TAG_BITS, bytes, 0, IV_LENGTH))
        return String(cipher.doFinal(bytes, IV_LENGTH, bytes.size - IV_LENGTH), Charsets.UTF_8)
    }

    private fun requireKey(): SecretKey = key ?: throw IllegalStateException("CipherStore is not initialised")

    companion object {
        private const val PREFS_NAME = "cipher_store"
        private const val KEY_NAME = "aes_key"
        private const val ALGORITHM = "AES"
        private const val TRANSFORMATION = "AES/GCM/NoPadding"
        private const val KEY_BITS = 256
        private const val IV_LENGTH = 12
        private const val TAG_BITS = 128
    }
}
