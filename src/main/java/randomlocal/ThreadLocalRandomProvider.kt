package randomlocal

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import randomsource.RandomProvider

/**
 * Uses [ThreadLocalRandom] from JDK as a provider of [Random] instance, which returns
 * the [ThreadLocalRandom.current] instance within [random] function.
 */
class ThreadLocalRandomProvider : RandomProvider() {
    /**
     * Not cached: current() belongs to the calling thread, so it is fetched on every call.
     */
    override fun random(): Random = ThreadLocalRandom.current()
}
