/*
 * Carries one restaurant photo record, with its user, place, coordinates, region and status,
 * across Android Parcels. writeToParcel flattens the eighteen fields in declaration order. The
 * Parcel constructor, reached through CREATOR, reads them back in that same order, so the two
 * sequences must stay aligned.
 */
package vn.elvivik.module.app.response

import android.os.Parcel
import android.os.Parcelable

data class LBRestaurantsPhotoParcelable(
    val code: String?,
    val userName: String?,
    val restaurantCode: String?,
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
    val restaurantName: String?,
    val regionCode: String?,
    val regionName: String?,
    val longbalanName: String?,
    val hostPhotoUrl: String?
) : Parcelable {

    /**
     * Reads strictly in write order. status is the only Int and comes thirteenth, and swapping any
     * two reads would shift every later field. readString can yield null, which the nullable
     * properties accept.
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
     * Parcel writes a null string with a null marker, so it comes back as null rather than as an
     * empty string.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(userName)
        parcel.writeString(restaurantCode)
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
        parcel.writeString(restaurantName)
        parcel.writeString(regionCode)
        parcel.writeString(regionName)
        parcel.writeString(longbalanName)
        parcel.writeString(hostPhotoUrl)
    }

    /**
     * Zero declares that the contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up a static field named CREATOR to rebuild instances, and naming the companion
     * CREATOR provides it.
     */
    companion object CREATOR : Parcelable.Creator<LBRestaurantsPhotoParcelable> {
        override fun createFromParcel(parcel: Parcel): LBRestaurantsPhotoParcelable {
            return LBRestaurantsPhotoParcelable(parcel)
        }

        /**
         * Returns an array of size nulls, which the framework fills when unparceling arrays of
         * this type.
         */
        override fun newArray(size: Int): Array<LBRestaurantsPhotoParcelable?> {
            return arrayOfNulls(size)
        }
    }
}
