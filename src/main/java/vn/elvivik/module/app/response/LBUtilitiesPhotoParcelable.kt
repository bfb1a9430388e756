/*
 * Carries one utility photo record across Android Parcel boundaries, such as Intent extras or
 * saved state. The secondary constructor rebuilds an instance by reading values in exactly the
 * sequence writeToParcel writes them, and the CREATOR companion sends the framework's unparceling
 * through that constructor. Any field that is added, removed or moved must be changed in both
 * places together, or every later value is read into the wrong slot.
 */
package vn.elvivik.module.app.response

import android.os.Parcel
import android.os.Parcelable

data class LBUtilitiesPhotoParcelable(val code: String?,
                                      val userName: String?,
                                      val utilityCode: String?,
                                      val category: String?,
                                      val imageUrl: String?,
                                      val name: String?,
                                      val content: String?,
                                      val latitude: String?,
                                      val longitude: String?,
                                      val latitudeApple: String?,
                                      val longitudeApple: String?,
                                      val updateDate: String?,
                                      val status: Int,
                                      val utilityName: String?,
                                      val regionCode: String?,
                                      val regionName: String?,
                                      val categoryName: String?,
                                      val hostImageUrl: String?
): Parcelable {
    /**
     * Reads 17 strings and one int by position; status is the thirteenth value, so its readInt
     * must stay between the updateDate and utilityName reads to match the writer.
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
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(userName)
        parcel.writeString(utilityCode)
        parcel.writeString(category)
        parcel.writeString(imageUrl)
        parcel.writeString(name)
        parcel.writeString(content)
        parcel.writeString(latitude)
        parcel.writeString(longitude)
        parcel.writeString(latitudeApple)
        parcel.writeString(longitudeApple)
        parcel.writeString(updateDate)
        // status is the only non-string field and is written as a raw int, so the reading side can
        // never get null for it.
        parcel.writeInt(status)
        parcel.writeString(utilityName)
        parcel.writeString(regionCode)
        parcel.writeString(regionName)
        parcel.writeString(categoryName)
        parcel.writeString(hostImageUrl)
    }

    /**
     * Returning 0 marks that the contents include no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that the Android
     * framework looks up to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<LBUtilitiesPhotoParcelable> {
        override fun createFromParcel(parcel: Parcel): LBUtilitiesPhotoParcelable {
            return LBUtilitiesPhotoParcelable(parcel)
        }

        /**
         * Supplies a typed array of the requested size with every slot null, for unparceling
         * arrays of this type.
         */
        override fun newArray(size: Int): Array<LBUtilitiesPhotoParcelable?> {
            return arrayOfNulls(size)
        }
    }

}
