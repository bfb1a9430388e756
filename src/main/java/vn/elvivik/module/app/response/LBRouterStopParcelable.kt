/*
 * Carries one router stop's fields across Android component boundaries by flattening them into a
 * Parcel and rebuilding them from one. writeToParcel emits the 23 fields in a fixed sequence, and
 * the Parcel constructor, reached through CREATOR, reads them back in that same sequence, so the
 * two lists must stay aligned field for field.
 */
package vn.elvivik.module.app.response

import android.os.Parcel
import android.os.Parcelable

/**
 * Mirrors the fields of LBRouterStopResponse one to one; orderNumber, mark and status are the only
 * non-null Int fields, and every other field is a nullable string.
 */
data class LBRouterStopParcelable(
    val code: String?,
    val routerCode: String?,
    val stopCode: String?,
    val name: String?,
    val shortContent: String?,
    val content: String?,
    val address: String?,
    val addressFull: String?,
    val latitude: String?,
    val longitude: String?,
    val latitudeApple: String?,
    val longitudeApple: String?,
    val note: String?,
    val orderNumber: Int,
    val mark: Int,
    val createDate: String?,
    val updateDate: String?,
    val status: Int,
    val routerName: String?,
    val routerCategoryName: String?,
    val stopName: String?,
    val routerHostImageUrl: String?,
    val stopHostImageUrl: String?
) : Parcelable {
    /**
     * Reads values by position: the 14th, 15th and 18th reads are ints and the rest are strings,
     * matching the write order below, so adding or moving a field means changing both places or
     * every later field gets a shifted value.
     */
    constructor(parcel: Parcel) : this(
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
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * A null string is written and read back as null, so the nullable fields survive the round
     * trip unchanged.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(routerCode)
        parcel.writeString(stopCode)
        parcel.writeString(name)
        parcel.writeString(shortContent)
        parcel.writeString(content)
        parcel.writeString(address)
        parcel.writeString(addressFull)
        parcel.writeString(latitude)
        parcel.writeString(longitude)
        parcel.writeString(latitudeApple)
        parcel.writeString(longitudeApple)
        parcel.writeString(note)
        parcel.writeInt(orderNumber)
        parcel.writeInt(mark)
        parcel.writeString(createDate)
        parcel.writeString(updateDate)
        parcel.writeInt(status)
        parcel.writeString(routerName)
        parcel.writeString(routerCategoryName)
        parcel.writeString(stopName)
        parcel.writeString(routerHostImageUrl)
        parcel.writeString(stopHostImageUrl)
    }

    /**
     * Zero signals that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LBRouterStopParcelable> {
        override fun createFromParcel(parcel: Parcel): LBRouterStopParcelable {
            return LBRouterStopParcelable(parcel)
        }

        /**
         * Supplies the empty typed array that Parcel needs when it unmarshals arrays of this type.
         */
        override fun newArray(size: Int): Array<LBRouterStopParcelable?> {
            return arrayOfNulls(size)
        }
    }
}
