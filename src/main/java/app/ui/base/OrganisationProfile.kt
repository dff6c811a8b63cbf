package app.ui.base

import ofd.first.businesshelper.model.response.Organisation

data class OrganisationProfile(val orgId: Int, val orgShortTitle: String, val orgFullTitle: String,
                     val inn: String, val kpp: String?, val address: String,
                     val actualAddress: String, val responsiblePersonPhone: String,
                     val responsiblePersonEmail: String
) {
    companion object {
        /**
         * The short title falls back to the full title, then to an empty string. A missing
         * responsible person gives empty phone and email, while kpp stays nullable.
         */
        @JvmStatic
        fun fromOrganisation(organisation: Organisation) = OrganisationProfile(organisation.id,
            organisation.shortTitle ?: organisation.fullTitle ?: "", organisation.fullTitle ?: "",
            organisation.inn, organisation.kpp, organisation.legalAddress, organisation.actualAddress,
            organisation.responsiblePerson?.phone ?: "",
            organisation.responsiblePerson?.email ?: ""
        )
    }
}
