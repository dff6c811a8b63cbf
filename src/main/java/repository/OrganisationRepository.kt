package repository

import androidx.lifecycle.LiveData
import app.ui.base.OrganisationProfile

interface OrganisationRepository {

    fun getOrganisations(): LiveData<List<OrganisationProfile>>

    fun getSelectedOrganisation(): LiveData<OrganisationProfile>

    /**
     * Takes an organisation index and returns the completion of the switch.
     */
    fun switchOrganisation(index: Int): j9.e

    fun refresh()
}
