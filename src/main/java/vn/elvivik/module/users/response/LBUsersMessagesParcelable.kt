/*
 * Lets one message record travel in an Android Parcel. writeToParcel flattens the eight fields in
 * declaration order, and CREATOR rebuilds an instance through the Parcel constructor, which reads
 * them back in that same order.
 */
package vn.elvivik.module.users.response

import android.os.Parcel
import android.os.Parcelable

data class LBUsersMessagesParcelable (
        val code: String?,
        val longbalanCode: String?,
        val fromUserName: String?,
        val toUserName: String?,
        val content: String?,
        val createDate: String?,
        val updateDate: String?,
        val status: Int
) : Parcelable {

    /**
     * Reads seven strings and then one Int; this order must match writeToParcel exactly, or values
     * land in the wrong fields.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(longbalanCode)
        parcel.writeString(fromUserName)
        parcel.writeString(toUserName)
        parcel.writeString(content)
        parcel.writeString(createDate)
        parcel.writeString(updateDate)
        parcel.writeInt(status)
    }
    /**
     * Zero means the flattened contents hold no file descriptors.
     */
    override fun describeContents(): Int  = 0

    companion object CREATOR : Parcelable.Creator<LBUsersMessagesParcelable> {
        override fun createFromParcel(parcel: Parcel): LBUsersMessagesParcelable {
            return LBUsersMessagesParcelable(parcel)
        }

        /**
         * Gives a null-filled array of the requested size.
         */
        override fun newArray(size: Int): Array<LBUsersMessagesParcelable?> {
            return arrayOfNulls(size)
        }
    }
}
