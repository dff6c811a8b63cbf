package app.auth.login

/**
 * A wrapper for an error to be shown
 */
data class ErrorEvent(
        val cause: Throwable,
        val overrideMessage: String? = null
)
