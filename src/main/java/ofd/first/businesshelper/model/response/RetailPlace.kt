/*
 * Describes a place holding a required Kkm list, with optional coordinates and online count.
 */
package ofd.first.businesshelper.model.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * Unknown JSON fields are skipped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class RetailPlace(
        val id: Int,
        val title: String,
        val address: String,
        val latitude: Double?,
        val longitude: Double?,
        val kkms: List<Kkm>,
        val kkmsOnlineCount: Int?
)
