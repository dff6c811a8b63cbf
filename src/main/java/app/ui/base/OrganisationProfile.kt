/*
 * Flat copy of an Organisation's fields in which every text except kpp is non-null.
 * fromOrganisation fills in the fallbacks.
 */
package app.ui.base

import ofd.first.businesshelper.model.response.Organisation

/**
 * As a data class it compares by all nine fields.
 */
data class OrganisationProfile(@JvmField val orgId: Int, @JvmField val orgShortTitle: String, @JvmField val orgFullTitle: String,
                     @JvmField val inn: String, @JvmField val kpp: String?, @JvmField val address: String,
                     @JvmField val actualAddress: String, @JvmField val responsiblePersonPhone: String,
                     @JvmField val responsiblePersonEmail: String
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
