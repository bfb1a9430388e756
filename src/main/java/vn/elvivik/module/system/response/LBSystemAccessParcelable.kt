/*
 * Holds one access record and moves it through an Android Parcel. The record has device and user
 * fields, two tokens, coordinates stored as strings, a creation time and a status. writeToParcel
 * flattens the fields, and the Parcel constructor, reached through CREATOR, reads them back.
 */
package vn.elvivik.module.system.response

import android.os.Parcel
import android.os.Parcelable

data class LBSystemAccessParcelable (
    val code:   String?,
    val deviceCode:  String?,
    val userName:   String?,
    val notifyToken:String?,
    val accessToken: String?,
    val latitude:   String?,
    val longitude:  String?,
    val createDate: String?,
    val status:     Int
) : Parcelable {
    /**
     * Reads the eight strings and then the status int, in the same order writeToParcel writes
     * them, so reordering or adding a field means changing both.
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
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(deviceCode)
        parcel.writeString(userName)
        parcel.writeString(notifyToken)
        parcel.writeString(accessToken)
        parcel.writeString(latitude)
        parcel.writeString(longitude)
        parcel.writeString(createDate)
        parcel.writeInt(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR to rebuild instances, and newArray returns a null-filled array
     * of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<LBSystemAccessParcelable> {
        override fun createFromParcel(parcel: Parcel): LBSystemAccessParcelable {
            return LBSystemAccessParcelable(parcel)
        }

        override fun newArray(size: Int): Array<LBSystemAccessParcelable?> {
            return arrayOfNulls(size)
        }
    }
}
