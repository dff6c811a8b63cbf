package app.core

import rx.Observable as k_2

/**
 * Holds the current login and exposes it through observeLogin.
 */
interface LoginStore {

    fun observeLogin(): k_2<String>

    fun setLogin(login: String)

    fun clear()
}
