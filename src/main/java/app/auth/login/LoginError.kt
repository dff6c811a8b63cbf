package app.auth.login

/**
 * An enum containing possible login process errors
 */
enum class LoginError {
    /**
     * NoSuchUser and NoUserToRestore come from a 400 or 404 answer; BadPassword from
     * AuthFailedException.
     */
    NoSuchUser,
    NoUserToRestore,
    BadPassword
}
