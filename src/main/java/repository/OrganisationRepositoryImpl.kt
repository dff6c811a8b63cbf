/*
 * Fills two LiveData holders from the session controller. refresh loads organisations from a demo
 * JSON asset or through withRelogin, filters them, waits for the current session user and posts
 * the profiles, while the user's own organisation goes to selectedOrganisation. switchOrganisation
 * sends the switch request outside demo mode and triggers refresh when it completes.
 */
package repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.base.OrganisationProfile
import auth.base.OrganisationsRequest
import auth.base.SessionController
import auth.base.SwitchOrganisationRequest
import ofd.first.businesshelper.model.response.Organisation
import ofd.first.businesshelper.model.response.SessionUser
import rx.Completable
import rx.Observable
import rx.schedulers.Schedulers

class OrganisationRepositoryImpl(private val controller: SessionController) : OrganisationRepository {

    @JvmField val organisations: MutableLiveData<List<OrganisationProfile>> = MutableLiveData()
    @JvmField val selectedOrganisation: MutableLiveData<OrganisationProfile> = MutableLiveData()

    override fun getOrganisations(): LiveData<List<OrganisationProfile>> = organisations

    override fun getSelectedOrganisation(): LiveData<OrganisationProfile> = selectedOrganisation

    override fun switchOrganisation(index: Int): Completable {
        var completable: Completable
        if (controller.userData.active) {
            // Demo mode: nothing is switched on the server
            completable = Completable.complete()
        } else {
            val source = controller.withRelogin(SwitchOrganisationRequest(controller, index)).toCompletable()
            completable = source.subscribeOn(Schedulers.io())
        }
        // refresh runs only after success, so a switch error reaches the caller without a reload.
        // refresh starts its own subscription, so the returned Completable does not wait for the
        // reload to finish.
        return completable.doOnCompleted { refresh() }
    }

    override fun refresh() {
        val request =
            if (controller.userData.active) controller.demoData.readList("demodata/organisations.json", Organisation::class.java) else
                controller.withRelogin(OrganisationsRequest(controller))
        val completable = request
            .map { StatisticsFunctions.TEMP_ORG_FILTER.call(it) as List<Organisation> }
            .subscribeOn(Schedulers.io())
            .zipWith(loadSessionUser()) { orgs: List<Organisation>, _: SessionUser -> orgs.map { OrganisationProfile.fromOrganisation(it) } }
            .doOnNext { profiles -> organisations.postValue(profiles) }
            .subscribeOn(Schedulers.io())
            .toCompletable()
        // Errors go to REPORT_ERROR and are not rethrown; the returned subscription is not kept,
        // so a running refresh cannot be cancelled from here.
        completable.subscribe(NoOpAction.INSTANCE, StatisticsFunctions.REPORT_ERROR::onError)
    }

    fun loadSessionUser(): Observable<SessionUser> = controller.currentUser()
        .doOnNext { user -> selectedOrganisation.postValue(OrganisationProfile.fromOrganisation(user.organisation)) }
        .subscribeOn(Schedulers.io())

}
