package app.auth.login

/**
 * An enum containing all navigation events that occur on Login & PIN setup screens
 */
enum class LoginNavigation {
    Login,
    Password,
    CantLogin,
    PasswordRestored,
    Demo,
    Pin,
    /**
     * Up is sent by onBackClick; Pin follows a successful password login.
     */
    Up,
    SupportEmail,
}
