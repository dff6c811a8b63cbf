package app.core

import j9.k_2

/**
 * Holds the current login and exposes it through observeLogin.
 */
interface LoginStore {

    fun observeLogin(): k_2<String>

    fun setLogin(login: String)

    fun clear()
}
