/*
 * Holds an organisation from a JSON response, with optional nested ResponsiblePerson and Person
 * records; fullTitle defaults to null when omitted.
 */
package ofd.first.businesshelper.model.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * Extra JSON fields are ignored, but absent non-null fields such as inn still fail construction.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class Organisation (
         val id: Int,
         val title: String?,
         val shortTitle: String?,
         val fullTitle: String? = null,
         val legalAddress: String,
         val actualAddress: String,
         val inn: String,
         val kpp: String?,
         val ogrn: String?,
         val okved: String?,
         val responsiblePerson: ResponsiblePerson?,
         val taxpayer: Person?,
         val type: Int,
         val isTempOrg: Boolean)
