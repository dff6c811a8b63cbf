/*
 * Exposes the organisation list and the selected organisation as LiveData, plus a Completable
 * switch by index and a refresh trigger.
 */
package repository

import androidx.lifecycle.LiveData
import app.ui.base.OrganisationProfile
import rx.Completable

interface OrganisationRepository {

    fun getOrganisations(): LiveData<List<OrganisationProfile>>

    fun getSelectedOrganisation(): LiveData<OrganisationProfile>

    fun switchOrganisation(index: Int): Completable

    fun refresh()
}
