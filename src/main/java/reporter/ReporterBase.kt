/*
 * Both methods are open so that a newer variant can override them. report attaches
 * compatSuppressed to e through a Method looked up once, and does nothing when that lookup found
 * none.
 */
package reporter

import java.lang.reflect.Method
import randomsource.Random2
import randomsource.StorageRandomProvider

/**
 * Base platform implementation (kotlin.internal.PlatformImplementations): attaches a suppressed
 * exception through reflection and supplies the fallback random source.
 */
open class ReporterBase {

    open fun report(e: Throwable, compatSuppressed: Throwable) {
        addSuppressed?.invoke(e, compatSuppressed)
    }

    open fun createProvider(): Random2 = StorageRandomProvider()

    private companion object {
        // Looked up once; null where Throwable has no addSuppressed.
        val addSuppressed: Method? = Throwable::class.java.methods
            .firstOrNull { it.name == "addSuppressed" && it.parameterTypes.size == 1 }
    }
}
