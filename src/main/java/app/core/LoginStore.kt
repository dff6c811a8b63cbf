/*
 * Contract for a login store that exposes the login as an Rx Observable and can set or clear it.
 */
package app.core

import rx.Observable

interface LoginStore {

    fun observeLogin(): Observable<String>

    fun setLogin(login: String)

    fun clear()
}
