/*
 * Maps a Kkm record from JSON and skips unknown fields; the ids, internal name and online status
 * are typed non-null, while the rest, including the nested fiscal drive and last shift, may be
 * null.
 */
package ofd.first.businesshelper.model.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
data class Kkm(
    val id: Int,
    val orgId: Int,
    val retailPlaceId: Int,
    val internalName: String,
    val model: String?,
    val serialNumber: String?,
    val type: Int?,
    val onlineStatus: Int,
    val status: Int?,
    val fnsKkmId: String?,
    val fiscalDrive: FiscalDrive?,
    val lastShift: Shift?
)
