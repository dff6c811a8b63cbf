/*
 * Passes login user IDs to observers through a PublishSubject and registers itself as a profile
 * scope listener when it is built.
 */
package app.core

import app.common.AppInterface
import rx.Observable
import profile.ProfileScopeListener
import profile.ProfileScopeManager
import rx.subjects.PublishSubject

class ProfileStateHolder(
    val appInterface: AppInterface,
    profileScopeManager: ProfileScopeManager
) : LoginStore, ProfileScopeListener {
    init{
        profileScopeManager.addListener(this)
    }
    /**
     * A PublishSubject replays nothing, so subscribers see only the IDs passed to setLogin after
     * they subscribe.
     */
    val state: PublishSubject<String> = PublishSubject.create()
    override fun observeLogin(): Observable<String> {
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
