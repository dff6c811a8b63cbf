package auth.base

import ofd.first.businesshelper.model.response.UserNameResponse

/**
 * Login, password restore and user-name lookup, each keyed by a login string.
 */
interface AuthService {
    fun login(login: String, password: String): j9.k_2<Void>

    fun restorePassword(login: String): j9.k_2<Void>

    fun getUserName(login: String): j9.k_2<UserNameResponse>
}
