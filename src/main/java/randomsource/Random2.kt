/*
 * The companion Default delegates nextBits to a platform-chosen instance. It serializes as a
 * private marker object whose readResolve returns the same Default singleton.
 */
package randomsource

import java.io.Serializable
import platform.PlatformDefaults

abstract class Random2 {
    abstract fun nextBits(): Int

    companion object Default : Random2(), Serializable {
        private val defaultRandom: Random2 = PlatformDefaults.INSTANCE.defaultRandom()

        override fun nextBits(): Int = defaultRandom.nextBits()

        private object Serialized : Serializable {
            private const val serialVersionUID: Long = 0L

            private fun readResolve(): Any = Default
        }

        private fun writeReplace(): Any = Serialized
    }
}
