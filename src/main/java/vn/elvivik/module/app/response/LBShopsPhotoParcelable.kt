/*
 * Carries the same shop photo fields as LBShopsPhotoResponse in an immutable form that Android can
 * write into a Parcel and rebuild from it. The secondary constructor and writeToParcel must walk
 * the fields in exactly the same order. CREATOR is what the platform calls to rebuild instances.
 */
package vn.elvivik.module.app.response

import android.os.Parcel
import android.os.Parcelable

data class LBShopsPhotoParcelable(
    val code: String?,
    val userName: String?,
    val shopCode: String?,
    val longbalanCode: String?,
    val photoUrl: String?,
    val name: String?,
    val content: String?,
    val latitude: String?,
    val longitude: String?,
    val latitudeApple: String?,
    val longitudeApple: String?,
    val updateDate: String?,
    val status: Int,
    val shopName: String?,
    val regionCode: String?,
    val regionName: String?,
    val longbalanName: String?,
    val hostPhotoUrl: String?
) : Parcelable {

    /**
     * Reads the values back in the exact order writeToParcel wrote them. status is the thirteenth
     * value and the only Int, so reordering or adding a field means changing both methods
     * together.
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
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(userName)
        parcel.writeString(shopCode)
        parcel.writeString(longbalanCode)
        parcel.writeString(photoUrl)
        parcel.writeString(name)
        parcel.writeString(content)
        parcel.writeString(latitude)
        parcel.writeString(longitude)
        parcel.writeString(latitudeApple)
        parcel.writeString(longitudeApple)
        parcel.writeString(updateDate)
        // status is written as an Int to match readInt in the constructor, unlike every other
        // field, which is a string.
        parcel.writeInt(status)
        parcel.writeString(shopName)
        parcel.writeString(regionCode)
        parcel.writeString(regionName)
        parcel.writeString(longbalanName)
        parcel.writeString(hostPhotoUrl)
    }

    /**
     * Returns 0 because no field holds a file descriptor or any other special object.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LBShopsPhotoParcelable> {
        override fun createFromParcel(parcel: Parcel): LBShopsPhotoParcelable {
            return LBShopsPhotoParcelable(parcel)
        }

        /**
         * Gives the platform an array of the requested size, filled with nulls, for it to fill in.
         */
        override fun newArray(size: Int): Array<LBShopsPhotoParcelable?> {
            return arrayOfNulls(size)
        }
    }
}
