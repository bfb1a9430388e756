/*
 * Carries one record of fourteen fields between Android components by flattening it into a Parcel
 * and rebuilding it from one. writeToParcel writes the strings and ints in a fixed order, and the
 * secondary constructor reads them back in that same order. CREATOR is what the platform calls to
 * rebuild single instances and arrays.
 */
package vn.elvivik.module.app.response

import android.os.Parcel
import android.os.Parcelable

data class LBLongbalanParcelable(
    val code: String?,
    val name: String?,
    val iconUrl: String?,
    val parentCode: String?,
    val lev: Int,
    val numberSub: Int,
    val listSub: String?,
    val orderNumber: Int ,
    val createDate: String? ,
    val updateDate: String?,
    val status: Int,
    val parentName: String?,
    val hostIconUrl: String?,
    val hostImageUrl: String? ): Parcelable {
    /**
     * Reads the fields by position, not by name. Adding, removing or reordering a read here
     * without the same change in writeToParcel shifts every later value, so an int would be read
     * where a string was written.
     */
    constructor(parcel: Parcel) : this(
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
        parcel.readString()) {
    }

    /**
     * Must write the same fields, in the same order and with the same types, that the secondary
     * constructor reads.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(name)
        parcel.writeString(iconUrl)
        parcel.writeString(parentCode)
        parcel.writeInt(lev)
        parcel.writeInt(numberSub)
        parcel.writeString(listSub)
        parcel.writeInt(orderNumber)
        parcel.writeString(createDate)
        parcel.writeString(updateDate)
        parcel.writeInt(status)
        parcel.writeString(parentName)
        parcel.writeString(hostIconUrl)
        parcel.writeString(hostImageUrl)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LBLongbalanParcelable> {
        override fun createFromParcel(parcel: Parcel): LBLongbalanParcelable {
            return LBLongbalanParcelable(parcel)
        }

        /**
         * Hands back an array of nulls of the requested size for the platform to fill with rebuilt
         * records.
         */
        override fun newArray(size: Int): Array<LBLongbalanParcelable?> {
            return arrayOfNulls(size)
        }
    }
}
