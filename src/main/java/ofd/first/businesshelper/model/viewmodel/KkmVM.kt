/*
 * Builds a Parcelable register entry for display from a Kkm response, plus an address and revenue
 * divider that the caller supplies. fromModel flattens the optional last shift and fiscal drive
 * into plain fields, using 0 or null when they are absent, and classifies which transactions are
 * available. The companion constants hold the status and transaction-type codes.
 */
package ofd.first.businesshelper.model.viewmodel

import android.os.Parcelable
import kotlin.jvm.JvmStatic
import kotlinx.parcelize.Parcelize
import ofd.first.businesshelper.model.response.Kkm

@Parcelize
data class KkmVM(
        val kkmId: Int,
        val kkmName: String,
        val model: String?,
        val serialNumber: String?,
        val fnsKkmId: String?,
        val retailPlaceId: Int,
        val kkmRetailPlaceAddress: String,
        val lastShiftNumber: Int,
        val timestamp: Long,
        val onlineStatus: Int,
        val targetRevenueDivider: Int,
        val availableTransactionsType: Int,
        val fiscalDriveNumber: String?
) : Parcelable, KkmsBasicItem {
    /**
     * Search matches on the register's name through KkmsBasicItem.
     */
    override val searchableName get() = kkmName

    companion object {
        /**
         * JvmStatic lets Java call KkmVM.fromModel without going through Companion.
         */
        @JvmStatic
        fun fromModel(
                kkm: Kkm,
                kkmRetailPlaceAddress: String,
                targetRevenueDivider: Int
        ): KkmVM =
                KkmVM(
                    kkm.id, kkm.internalName, kkm.model, kkm.serialNumber, kkm.fnsKkmId,
                    retailPlaceId = kkm.retailPlaceId,
                    kkmRetailPlaceAddress = kkmRetailPlaceAddress,
                    lastShiftNumber = kkm.lastShift?.shiftNumber ?: 0,
                    timestamp = kkm.lastShift?.updateDate ?: 0,
                    onlineStatus = kkm.onlineStatus,
                    targetRevenueDivider = targetRevenueDivider,
                    availableTransactionsType =
                    when {
                        // Order matters. No last shift gives NO_TRANSACTIONS. A shift with a null
                        // shiftNumber gives REGISTER_TRANSACTIONS. A numbered shift, such as 12,
                        // gives REGULAR_TRANSACTIONS.
                        kkm.lastShift == null -> NO_TRANSACTIONS
                        kkm.lastShift?.shiftNumber == null -> REGISTER_TRANSACTIONS
                        else -> REGULAR_TRANSACTIONS
                    },
                    fiscalDriveNumber = kkm.fiscalDrive?.number
                )

        const val STATUS_OFFLINE = 0

        const val STATUS_ONLINE = 1

        const val STATUS_BLOCKED = 2

        const val STATUS_UNKNOWN = -1



        const val NO_TRANSACTIONS = 0

        const val REGISTER_TRANSACTIONS = 1

        const val REGULAR_TRANSACTIONS = 2
    }
}
