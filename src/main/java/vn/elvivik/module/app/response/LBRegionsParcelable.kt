/*
 * Carries one region record of 18 values across screens through a Parcel. writeToParcel writes the
 * values and the Parcel constructor reads them back in the same order. CREATOR connects the two
 * for Android.
 */
package vn.elvivik.module.app.response

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable form of a region, passed between screens as the "regions" extra; every String field
 * may be null.
 */
data class LBRegionsParcelable(
    val code: String?,
    val name: String?,
    val keyword: String?,
    val tags: String?,
    val iconUrl: String?,
    val parentCode: String?,
    val lev: Int,
    val numberSub: Int,
    val listSub: String?,
    val orderNumber: Int,
    val latitude: String?,
    val longitude: String?,
    val radius: Int,
    val note: String?,
    val createDate: String?,
    val status: Int,
    val parentName: String?,
    val hostIconUrl: String?
) : Parcelable {
    /**
     * Ints sit at positions 7, 8, 10, 13 and 16 (lev, numberSub, orderNumber, radius, status). A
     * readString in any of those slots would throw every read after it out of step.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Writes in the order the Parcel constructor reads; strings go through writeString, so a null
     * survives the round trip as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(name)
        parcel.writeString(keyword)
        parcel.writeString(tags)
        parcel.writeString(iconUrl)
        parcel.writeString(parentCode)
        parcel.writeInt(lev)
        parcel.writeInt(numberSub)
        // listSub goes as a String right after the Int numberSub, so the types here run Int, Int,
        // String, Int.
        parcel.writeString(listSub)
        parcel.writeInt(orderNumber)
        parcel.writeString(latitude)
        parcel.writeString(longitude)
        parcel.writeInt(radius)
        parcel.writeString(note)
        parcel.writeString(createDate)
        // status is the 16th value and the last Int; parentName and hostIconUrl follow as Strings.
        parcel.writeInt(status)
        parcel.writeString(parentName)
        parcel.writeString(hostIconUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion must keep the name CREATOR, since Android finds the static field by that name
     * when rebuilding the object.
     */
    companion object CREATOR : Parcelable.Creator<LBRegionsParcelable> {
        override fun createFromParcel(parcel: Parcel): LBRegionsParcelable {
            return LBRegionsParcelable(parcel)
        }

        override fun newArray(size: Int): Array<LBRegionsParcelable?> {
            return arrayOfNulls(size)
        }
    }
}
