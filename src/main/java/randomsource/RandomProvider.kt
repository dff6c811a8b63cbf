/*
 * Each nextBits call draws a full int from whatever random() returns at that moment, so a subclass
 * may return a per-thread instance.
 */
package randomsource

import java.util.Random

/**
 * A Random2 backed by the java.util.Random that a subclass supplies
 * (kotlin.random.AbstractPlatformRandom).
 */
abstract class RandomProvider : Random2() {

    abstract fun random(): Random

    override fun nextBits(): Int = random().nextInt()
}
