package ofd.first.businesshelper.model.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * An agent of a KKM: id, INN and name, as KkmAgentInfo copies them. Unknown JSON fields are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class KkmAgent(
        val id: Long,
        val inn: String?,
        val name: String?
)
