/*
 * Holds a user with login, email, permission strings and a required nested Organisation, which
 * carries its own contact data.
 */
package ofd.first.businesshelper.model.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
data class SessionUser(
        val id: Int,
        val login: String,
        val email: String,
        val name: String?,
        val permissions: List<String>,
        val organisation: Organisation
)
