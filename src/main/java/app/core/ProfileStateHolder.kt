package app.core

import application.AppInterface
import j9.k_2
import profile.ProfileScopeListener
import profile.ProfileScopeManager
import y9.c_2

class ProfileStateHolder(
    val appInterface: AppInterface,
    profileScopeManager: ProfileScopeManager
) : LoginStore, ProfileScopeListener {
    /**
     * Kotlin runs this before the state initializer below, so state is still unset while
     * registration runs.
     */
    init{
        profileScopeManager.addListener(this)
    }
    val state: c_2<String> = c_2.z()
    override fun observeLogin(): k_2<String> {
        return state.b()
    }

    override fun clear() {
    }

    override fun setLogin(userId: String) {
    }

    override fun onReset() {
    }
}
