/*
 * Holds a system configuration record of nineteen nullable strings and an integer status, and lets
 * Android pass it between components inside a Parcel. writeToParcel flattens the fields in
 * declaration order, and the Parcel constructor, reached through CREATOR, reads them back in that
 * same order. Both lists must therefore change together whenever a field is added, removed or
 * moved.
 */
package vn.elvivik.module.system.response

import android.os.Parcel
import android.os.Parcelable

data class LBSystemConfigParcelable(
    val code: String?,
    val email: String?,
    val hotline: String?,
    val zalo: String?,
    val youtube: String?,
    val appstore: String?,
    val googleplay: String?,
    val howtouse: String?,
    val term: String?,
    val policy: String?,
    val marketing: String?,
    val facebook: String?,
    val port: String?,
    val hostUrl: String?,
    val linkApi: String?,
    val hostFileImageStatic: String?,
    val webFrontEnd: String?,
    val webBackEnd: String?,
    val createDate: String?,
    val status: Int
) :
    Parcelable {

    /**
     * Rebuilds an instance by reading nineteen strings and then one int; a null string read back
     * becomes a null property, and any mismatch with the write order shifts every later value into
     * the wrong field.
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
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt()
    )

    /**
     * The flags argument is not used; each string is written as it is, nulls included, so null
     * values survive the round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(email)
        parcel.writeString(hotline)
        parcel.writeString(zalo)
        parcel.writeString(youtube)
        parcel.writeString(appstore)
        parcel.writeString(googleplay)
        parcel.writeString(howtouse)
        parcel.writeString(term)
        parcel.writeString(policy)
        parcel.writeString(marketing)
        parcel.writeString(facebook)
        parcel.writeString(port)
        parcel.writeString(hostUrl)
        parcel.writeString(linkApi)
        parcel.writeString(hostFileImageStatic)
        parcel.writeString(webFrontEnd)
        parcel.writeString(webBackEnd)
        parcel.writeString(createDate)
        parcel.writeInt(status)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR object to rebuild instances, and to size arrays of them, when
     * they are read out of a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<LBSystemConfigParcelable> {
        override fun createFromParcel(parcel: Parcel): LBSystemConfigParcelable {
            return LBSystemConfigParcelable(parcel)
        }

        override fun newArray(size: Int): Array<LBSystemConfigParcelable?> {
            return arrayOfNulls(size)
        }
    }

}
