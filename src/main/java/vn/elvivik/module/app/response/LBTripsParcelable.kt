/*
 * Carries one trip record across an Android Parcel as 38 positional values: 34 nullable Strings, 3
 * Ints and 1 Float. writeToParcel emits them in declaration order, and the Parcel constructor,
 * reached through CREATOR.createFromParcel, reads them back in that same order. Both lists and the
 * primary constructor must therefore change together. Each code from fromRegion to monthRange has
 * a matching String later whose name adds Name. prices is a Float here, unlike the String prices
 * in the other records.
 */
package vn.elvivik.module.app.response

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable form of a trip entry for passing between screens; every String field may be null.
 */
data class LBTripsParcelable(
    val code: String?,
    val userName: String?,
    val regionCode: String?,
    val name: String?,
    val shortContent: String?,
    val content: String?,
    val note: String?,
    val totalDay: Int,
    val imageUrl: String?,
    val videoUrl: String?,
    val vrUrl: String?,
    val fromRegion: String?,
    val toRegionList: String?,
    val regionRange: String?,
    val category: String?,
    val typeGuest: String?,
    val transport: String?,
    val timeRange: String?,
    val dayRange: String?,
    val monthRange: String?,
    val numberStar: Int,
    val prices: Float,
    val createDate: String?,
    val updateDate: String?,
    val status: Int,
    val regionName: String?,
    val fromRegionName: String?,
    val toRegionListName: String?,
    val regionRangeName: String?,
    val categoryName: String?,
    val typeGuestName: String?,
    val transportName: String?,
    val timeRangeName: String?,
    val dayRangeName: String?,
    val monthRangeName: String?,
    val hostImageUrl: String?,
    val hostVideoUrl: String?,
    val hostVrUrl: String?
) : Parcelable {
    /**
     * The non-String slots are 8 (totalDay), 21 (numberStar), 22 (prices, a Float) and 25
     * (status). The readFloat at slot 22 must stay paired with writeFloat, because swapping it for
     * readInt compiles without complaint.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readFloat(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Writes in the order the Parcel constructor reads; strings go through writeString, so a null
     * survives the round trip as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        // Unlike the other records, userName comes before regionCode, so the Parcel constructor's
        // second and third reads follow this order.
        parcel.writeString(userName)
        parcel.writeString(regionCode)
        parcel.writeString(name)
        parcel.writeString(shortContent)
        parcel.writeString(content)
        parcel.writeString(note)
        // totalDay is the first Int, written after seven Strings.
        parcel.writeInt(totalDay)
        parcel.writeString(imageUrl)
        parcel.writeString(videoUrl)
        parcel.writeString(vrUrl)
        parcel.writeString(fromRegion)
        parcel.writeString(toRegionList)
        parcel.writeString(regionRange)
        parcel.writeString(category)
        parcel.writeString(typeGuest)
        parcel.writeString(transport)
        parcel.writeString(timeRange)
        parcel.writeString(dayRange)
        parcel.writeString(monthRange)
        // numberStar and prices form an Int followed by a Float, which the Parcel constructor
        // reads with readInt and then readFloat.
        parcel.writeInt(numberStar)
        parcel.writeFloat(prices)
        parcel.writeString(createDate)
        parcel.writeString(updateDate)
        // status is the last number; every value after it is a String.
        parcel.writeInt(status)
        parcel.writeString(regionName)
        parcel.writeString(fromRegionName)
        parcel.writeString(toRegionListName)
        parcel.writeString(regionRangeName)
        parcel.writeString(categoryName)
        parcel.writeString(typeGuestName)
        parcel.writeString(transportName)
        parcel.writeString(timeRangeName)
        parcel.writeString(dayRangeName)
        parcel.writeString(monthRangeName)
        parcel.writeString(hostImageUrl)
        parcel.writeString(hostVideoUrl)
        parcel.writeString(hostVrUrl)
    }

    /**
     * 0 means no file descriptors or other special objects are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so that the static field the framework looks up exists on the
     * class.
     */
    companion object CREATOR : Parcelable.Creator<LBTripsParcelable> {
        override fun createFromParcel(parcel: Parcel): LBTripsParcelable {
            return LBTripsParcelable(parcel)
        }

        /**
         * Returns a null-filled array of the requested size for the framework to populate.
         */
        override fun newArray(size: Int): Array<LBTripsParcelable?> {
            return arrayOfNulls(size)
        }
    }
}
