/*
 * Single shared holder of a VersionedProvider. defaultRandom caches nothing here and delegates to
 * implementation.createProvider() on each call.
 */
package platform

import compat.version.VersionedProvider
import randomsource.Random2
import reporter.ReporterBase

/**
 * The platform implementation in use (kotlin.internal IMPLEMENTATIONS): the newest variant, which
 * picks the random source by API level.
 */
class PlatformDefaults private constructor(private val implementation: ReporterBase) {

    fun defaultRandom(): Random2 = implementation.createProvider()

    companion object {
        @JvmField
        val INSTANCE = PlatformDefaults(VersionedProvider())
    }
}
