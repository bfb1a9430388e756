/*
 * Holds one destination photo record so it can be passed between Android components as a Parcel.
 * The secondary constructor and writeToParcel must handle the same 18 values in the same order,
 * because a Parcel stores values by position, not by name. The CREATOR companion is the entry
 * point Android uses to rebuild instances from a Parcel. The status field is the only non-null
 * value, and the only one read and written as an Int.
 */
package vn.elvivik.module.app.response

import android.os.Parcel
import android.os.Parcelable

data class LBDestinationsPhotoParcelable(
        val code: String?,
        val userName: String?,
        val destinationCode: String?,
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
        val destinationName: String?,
        val regionCode: String?,
        val regionName: String?,
        val longbalanName: String?,
        val hostPhotoUrl: String?) : Parcelable {

    /**
     * Reads values back in exactly the order writeToParcel writes them. If a field is added,
     * removed or reordered in only one of the two places, every later value shifts into the wrong
     * property. For example, status is the 13th value, and it must line up with readInt.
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
            parcel.readString())


    /**
     * Writes 17 nullable strings and one Int. A null string written here comes back as null from
     * readString, so nullability survives the round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(userName)
        parcel.writeString(destinationCode)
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
        parcel.writeString(destinationName)
        parcel.writeString(regionCode)
        parcel.writeString(regionName)
        parcel.writeString(longbalanName)
        parcel.writeString(hostPhotoUrl)
    }

    /**
     * Returns 0 because no special contents, such as file descriptors, are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so Android's Parcelable lookup finds it when unparceling this
     * type.
     */
    companion object CREATOR : Parcelable.Creator<LBDestinationsPhotoParcelable> {
        override fun createFromParcel(parcel: Parcel): LBDestinationsPhotoParcelable {
            return LBDestinationsPhotoParcelable(parcel)
        }

        /**
         * The array's entries stay null until the caller fills them.
         */
        override fun newArray(size: Int): Array<LBDestinationsPhotoParcelable?> {
            return arrayOfNulls(size)
        }
    }

}
