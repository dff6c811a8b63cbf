package app.core

import app.common.AppInterface
import rx.Observable as k_2
import profile.ProfileScopeListener
import profile.ProfileScopeManager
import rx.subjects.PublishSubject as c_2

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
    val state: c_2<String> = c_2.create()
    override fun observeLogin(): k_2<String> {
        return state.asObservable()
    }

    override fun clear() {
    }

    override fun setLogin(userId: String) {
        state.onNext(userId)
    }

    override fun onReset() {
    }
}
