package ofd.first.businesshelper.model.request

/**
 * Body of POST mapi/v1/user/login.
 */
data class LoginRequest(
        val login: String,
        val password: String
)
