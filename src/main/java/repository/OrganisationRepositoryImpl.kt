package repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.q_2
import app.ui.base.OrganisationProfile
import auth.base.OrganisationsRequest
import auth.base.SessionController
import auth.base.SwitchOrganisationRequest
import ofd.first.businesshelper.model.response.Organisation
import ofd.first.businesshelper.model.response.SessionUser

class OrganisationRepositoryImpl(private val controller: SessionController) : OrganisationRepository {

    private val organisations: q_2<List<OrganisationProfile>> = q_2()
    private val selectedOrganisation: q_2<OrganisationProfile> = q_2()

    override fun getOrganisations(): LiveData<List<OrganisationProfile>> = organisations

    override fun getSelectedOrganisation(): LiveData<OrganisationProfile> = selectedOrganisation

    /**
     * Demo mode sends nothing to the server. In both modes the result carries a refresh() callback
     * so both lists reload after the switch.
     */
    override fun switchOrganisation(index: Int): j9.e {
        var completable: j9.e
        if (controller.userData.active) {
            // Demo mode: nothing is switched on the server
            completable = j9.e.b
            val onSubscribe = w9.i_2.a(completable.a)
            if (onSubscribe !== completable.a) {
                completable = j9.e(onSubscribe, false)
            }
        } else {
            val source = controller.withRelogin(SwitchOrganisationRequest(controller, index)).u()
            completable = j9.e.a(j9.i_2(source, x9.a_2.c()))
        }
        val noAction = n9.d_2.a
        return j9.e.a(j9.d_2(completable, { refresh() }, noAction, noAction, noAction, noAction))
    }

    /**
     * Demo mode reads organisations from a bundled asset; otherwise the server is asked with
     * relogin.
     */
    override fun refresh() {
        val request =
            if (controller.userData.active) controller.demoData.readList("demodata/organisations.json", Organisation::class.java) else
                controller.withRelogin(OrganisationsRequest(controller))
        val completable = request
            .o(::filterTempOrg)
            .t(x9.a_2.c())
            .y(loadSessionUser()) { profiles: List<OrganisationProfile>, _: SessionUser -> profiles }
            .g { profiles -> organisations.postValue(profiles) }
            .t(x9.a_2.c())
            .u()
        completable.c(j9.e.b(completable, NoOpAction, z9.c_2(), ::onEvent))
    }

    /**
     * Posts the user's organisation as the selected one each time the user loads.
     */
    fun loadSessionUser(): j9.k_2<SessionUser> = controller.currentUser()
        .g { user -> selectedOrganisation.postValue(user.organisation) }
        .t(x9.a_2.c())

}
