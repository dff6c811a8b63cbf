/*
 * Threads never share a generator, so their draws need no locking between threads.
 */
package randomsource

import java.util.Random

/**
 * One java.util.Random per thread, created on the thread's first read.
 */
class Storage : ThreadLocal<Random>() {
    override fun initialValue(): Random = Random()
}
