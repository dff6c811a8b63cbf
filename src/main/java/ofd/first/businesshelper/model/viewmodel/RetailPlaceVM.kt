/*
 * Holds one retail place with its cash registers as a Parcelable item that lists can show and
 * search by title. fromModel builds it from a RetailPlace response, turning each kkm into a KkmVM
 * and replacing missing coordinates and online count with zero. writeToParcel and
 * Creator.createFromParcel must handle the same fields in the same order, including the nested
 * KkmVM records, or every later field is read from the wrong place.
 */
package ofd.first.businesshelper.model.viewmodel

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import ofd.first.businesshelper.model.response.RetailPlace

data class RetailPlaceVM(val retailPlaceId: Int,
                         val title: String,
                         val address: String,
                         val latitude: Double, val longitude: Double,
                         val kkmsOnlineCount: Int,
                         val kkmsOfflineCount: Int, val kkms: List<KkmVM>, val targetRevenueDivider: Int = 0) :
        KkmsBasicItem, Parcelable {


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RetailPlaceVM> = Creator()

        @JvmStatic
        fun fromModel(retailPlace: RetailPlace, targetRevenueDivider: Int) = RetailPlaceVM(
                retailPlaceId = retailPlace.id, kkms = retailPlace.kkms.map {
            // Each register gets the place's register count times the divider: with 3 registers
            // and a divider of 2, every KkmVM receives 6.
            KkmVM.fromModel(it, retailPlace.address, retailPlace.kkms.size * targetRevenueDivider)
        },
                title = retailPlace.title,
                address = retailPlace.address,
                latitude = retailPlace.latitude ?: 0.0, longitude = retailPlace.longitude ?: 0.0,
                kkmsOnlineCount = (retailPlace.kkmsOnlineCount ?: 0),
                // online status 0 marks an offline kkm
                kkmsOfflineCount = retailPlace.kkms.asSequence().filter { it.onlineStatus == 0 }.count(),
                targetRevenueDivider = targetRevenueDivider

        )
    }

    val kkmCountStats: KkmCountStats
        get() = KkmCountStats(kkms.size.toLong(), kkmsOfflineCount.toLong())

    override val searchableName: String
        get() = title

    /**
     * Declared outside the constructor, so it is left out of equals, hashCode, copy and the
     * parcel, and is null again after unparceling.
     */
    var invisibleChildrenList: List<KkmsBasicItem>? = null


    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(retailPlaceId)
        out.writeString(title)
        out.writeString(address)
        out.writeDouble(latitude)
        out.writeDouble(longitude)
        out.writeInt(kkmsOnlineCount)
        out.writeInt(kkmsOfflineCount)
        // The count goes before the items so createFromParcel knows how many KkmVM records to read
        // before the divider.
        out.writeInt(kkms.size)
        kkms.forEach { it.writeToParcel(out, flags) }
        out.writeInt(targetRevenueDivider)
    }


    class Creator : Parcelable.Creator<RetailPlaceVM> {
        override fun createFromParcel(parcel: Parcel): RetailPlaceVM {
            val retailPlaceId = parcel.readInt()
            // The non-null assertion holds for data written by writeToParcel, because title and
            // address are non-null strings.
            val title = parcel.readString()!!
            val address = parcel.readString()!!
            val latitude = parcel.readDouble()
            val longitude = parcel.readDouble()
            val kkmOnlineCount = parcel.readInt()
            val kkmOfflineCount = parcel.readInt()
            val kkmListSize = parcel.readInt()
            val items = ArrayList<KkmVM>(kkmListSize)
            for (i in 0 until kkmListSize) {
                items.add(parcelableCreator<KkmVM>().createFromParcel(parcel))
            }
            val target = parcel.readInt()

            return RetailPlaceVM(retailPlaceId, title, address, latitude, longitude, kkmOnlineCount, kkmOfflineCount,
                    items, target)
        }

        override fun newArray(size: Int) = arrayOfNulls<RetailPlaceVM>(size)
    }

}
