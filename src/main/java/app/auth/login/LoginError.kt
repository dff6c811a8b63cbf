package app.auth.login

/**
 * An enum containing possible login process errors
 */
enum class LoginError {
    /**
     * NoSuchUser and NoUserToRestore come from a false result; BadPassword from
     * LoginBadPasswordException.
     */
    NoSuchUser,
    NoUserToRestore,
    BadPassword
}
