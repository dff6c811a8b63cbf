package suppress

import reporter.ReporterBase

/**
 * Передаёт вызов базовой реализации только при известной версии Android API ниже 19.
 */
open class Suppression : ReporterBase() {

    override fun report(e: Throwable, compatSuppressed: Throwable) {
        // An unknown version (null) does not count as below 19, so the call is dropped. Only API
        // 18 and lower is forwarded.
        if (SuppressionSdkVersion.sdkInt?.let { value -> value < 19 } == true) {
            super.report(e, compatSuppressed)
        }
    }

    private object SuppressionSdkVersion {
        // SDK_INT через рефлексию; null, если поле недоступно или значение не положительное
        val sdkInt: Int? = (try {
            Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
        } catch (e: Throwable) {
            null
        })?.takeIf { value -> value > 0 }
    }
}
