package ofd.first.businesshelper.model.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * A person named in an organisation's data (its taxpayer). Unknown JSON fields are ignored; every
 * name part may be missing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class Person(
        val firstName: String?,
        val middleName: String?,
        val lastName: String?
)
