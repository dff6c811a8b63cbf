/*
 * Holds the optional phone and email nested inside Organisation.
 */
package ofd.first.businesshelper.model.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
data class ResponsiblePerson(
        val phone: String?,
        val email: String?
)
