package compat.version

import randomlocal.ThreadLocalRandomProvider
import randomsource.Random2
import randomsource.StorageRandomProvider
import suppress.Suppression

/**
 * Выбирает реализацию Random2 в зависимости от версии API
 */
open class VersionedProvider : Suppression() {

    /**
     * API 23 and lower gets StorageRandomProvider. API 24 and up, or an unknown version, gets
     * ThreadLocalRandomProvider. For example, 21 gives storage and null gives thread-local.
     */
    override fun createProvider(): Random2 = if (ProviderSdkVersion.sdkInt?.let { value -> value < 24 } == true) {
        StorageRandomProvider()
    } else {
        ThreadLocalRandomProvider()
    }

    /**
     * This is a separate copy because the one in Suppression is private to that class.
     */
    private object ProviderSdkVersion {
        // SDK_INT через рефлексию; null, если поле недоступно или значение не положительное
        val sdkInt: Int? = (try {
            Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
        } catch (e: Throwable) {
            null
        })?.takeIf { value -> value > 0 }
    }
}
