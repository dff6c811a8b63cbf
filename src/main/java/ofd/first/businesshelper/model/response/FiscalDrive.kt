/*
 * Holds a fiscal drive's number and optional producer read from JSON, ignoring unknown fields.
 */
package ofd.first.businesshelper.model.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
data class FiscalDrive(
        val producer: String?,
        val number: String
)
