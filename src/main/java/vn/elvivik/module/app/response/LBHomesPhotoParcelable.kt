/*
 * Holds one home photo record, made of seventeen nullable strings and an Int status, in a form
 * Android can write into a Parcel and rebuild from it. writeToParcel flattens the fields in
 * declaration order. The Parcel constructor, reached through CREATOR.createFromParcel, reads them
 * back in that same order, so the two lists must stay aligned field for field.
 */
package vn.elvivik.module.app.response

import android.os.Parcel
import android.os.Parcelable

data class LBHomesPhotoParcelable(
    val code: String?,
    val userName: String?,
    val homeCode: String?,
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
    val homeName: String?,
    val regionCode: String?,
    val regionName: String?,
    val longbalanName: String?,
    val hostPhotoUrl: String?
) : Parcelable {
    /**
     * Each read takes the next value from the Parcel, so the order here must match writeToParcel
     * exactly. Status is the thirteenth value and the only one read with readInt. Strings that
     * were written as null come back as null.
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

    /**
     * When adding a field, put it at the same position here and in the Parcel constructor.
     * Otherwise every later value shifts into the wrong property, and because the neighbouring
     * fields are all strings, nothing will fail to compile.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(userName)
        parcel.writeString(homeCode)
        parcel.writeString(longbalanCode)
        parcel.writeString(photoUrl)
        parcel.writeString(name)
        parcel.writeString(content)
        parcel.writeString(latitude)
        parcel.writeString(longitude)
        parcel.writeString(latitudeApple)
        parcel.writeString(longitudeApple)
        parcel.writeString(updateDate)
        parcel.writeInt(status)
        parcel.writeString(homeName)
        parcel.writeString(regionCode)
        parcel.writeString(regionName)
        parcel.writeString(longbalanName)
        parcel.writeString(hostPhotoUrl)
    }

    /**
     * Returns 0 because none of the fields is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion object CREATOR exposes it as the static CREATOR field that the
     * Parcelable framework looks up.
     */
    companion object CREATOR : Parcelable.Creator<LBHomesPhotoParcelable> {
        override fun createFromParcel(parcel: Parcel): LBHomesPhotoParcelable {
            return LBHomesPhotoParcelable(parcel)
        }

        /**
         * Returns an empty array of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<LBHomesPhotoParcelable?> {
            return arrayOfNulls(size)
        }
    }
}
