/*
 * Declares the login, password restore and user-name lookup calls, each returning an rx
 * Observable.
 */
package auth.base

import ofd.first.businesshelper.model.response.UserNameResponse

interface AuthService {
    fun login(login: String, password: String): rx.Observable<Void>

    fun restorePassword(login: String): rx.Observable<Void>

    fun getUserName(login: String): rx.Observable<UserNameResponse>
}
