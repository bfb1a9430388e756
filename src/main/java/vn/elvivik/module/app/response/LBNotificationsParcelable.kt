/*
 * Holds one notification as an immutable value that Android can write into and rebuild from a
 * Parcel. writeToParcel and the Parcel constructor form a pair: one writes the twelve fields in
 * declaration order, and the other reads them back in that same order. CREATOR is the hook the
 * platform calls to rebuild single instances and arrays.
 */
package vn.elvivik.module.app.response

import android.os.Parcel
import android.os.Parcelable

data class LBNotificationsParcelable(
    val code: String?,
    val regionCode: String?,
    val longbalanCode: String?,
    val name: String?,
    val imageUrl: String?,
    val web: String?,
    val content: String?,
    val updateDate: String?,
    val status: Int,
    val regionName: String?,
    val longbalanName: String?,
    val hostImageUrl: String?
): Parcelable {
    /**
     * A Parcel stores no field names, so reading depends only on order: moving one read shifts
     * every later value into the wrong field. status is the ninth value and the only Int.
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
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(regionCode)
        parcel.writeString(longbalanCode)
        parcel.writeString(name)
        parcel.writeString(imageUrl)
        parcel.writeString(web)
        parcel.writeString(content)
        parcel.writeString(updateDate)
        parcel.writeInt(status)
        parcel.writeString(regionName)
        parcel.writeString(longbalanName)
        parcel.writeString(hostImageUrl)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LBNotificationsParcelable> {
        override fun createFromParcel(parcel: Parcel): LBNotificationsParcelable {
            return LBNotificationsParcelable(parcel)
        }

        override fun newArray(size: Int): Array<LBNotificationsParcelable?> {
            return arrayOfNulls(size)
        }
    }

}
