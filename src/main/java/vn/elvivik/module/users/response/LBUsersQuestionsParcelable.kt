/*
 * Carries one question record between Android components through a Parcel: writeToParcel flattens
 * the fields, and CREATOR rebuilds the object through the secondary constructor by reading them
 * back in the same order.
 */
package vn.elvivik.module.users.response

import android.os.Parcel
import android.os.Parcelable

data class LBUsersQuestionsParcelable(val code: String?,
                             val regionCode: String?,
                             val countryCode: String?,
                             val userName: String?,
                             val longbalanCode: String?,
                             val content: String?,
                             val createDate: String?,
                             val updateDate: String?,
                             val status: Int) : Parcelable {

    /**
     * Reads eight strings and then the Int in exactly the order writeToParcel writes them. A
     * Parcel stores no field names, so any field added or reordered here must be matched there, or
     * values shift into the wrong properties.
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
        parcel.writeString(regionCode)
        parcel.writeString(countryCode)
        parcel.writeString(userName)
        parcel.writeString(longbalanCode)
        parcel.writeString(content)
        parcel.writeString(createDate)
        parcel.writeString(updateDate)
        parcel.writeInt(status)
    }

    /**
     * Zero means this parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android finds the static CREATOR field it uses to unparcel this type.
     */
    companion object CREATOR : Parcelable.Creator<LBUsersQuestionsParcelable> {
        override fun createFromParcel(parcel: Parcel): LBUsersQuestionsParcelable {
            return LBUsersQuestionsParcelable(parcel)
        }

        override fun newArray(size: Int): Array<LBUsersQuestionsParcelable?> {
            return arrayOfNulls(size)
        }
    }


}
