/*
 * Holds one device record with its device, app, network and date fields, and lets Android pass it
 * between components through a Parcel. writeToParcel flattens the fields, and the Parcel
 * constructor reads them back in the same order. The CREATOR companion is what Android calls to
 * rebuild instances.
 */
package vn.elvivik.module.system.response

import android.os.Parcel
import android.os.Parcelable

/*----------------------------------------------------------------------------*/
data class LBSystemDeviceParcelable(
    val code: String?,
    val deviceType: String?,
    val deviceName: String?,
    val deviceOsVersion: String?,
    val deviceWidth: Int,

    val phoneName: String?,
    val appId: String?,
    val appName: String?,
    val appVersion: String?,
    val buildVersion: String?,

    val ip: String?,
    val countryCode: String?,

    val createDate: String?,
    val updateDate: String?,

    val status: Int

) : Parcelable {
    /**
     * Reads four strings, an int, nine strings and a final int, matching writeToParcel exactly; if
     * one side is reordered or gains a field, later values land in the wrong properties.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),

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
    ) {
    }

    /**
     * flags is not used, and null strings are written as null so they read back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(code)
            writeString(deviceType)
            writeString(deviceName)
            writeString(deviceOsVersion)
            writeInt(deviceWidth)

            writeString(phoneName)
            writeString(appId)
            writeString(appName)
            writeString(appVersion)
            writeString(buildVersion)

            writeString(ip)
            writeString(countryCode)

            writeString(createDate)
            writeString(updateDate)

            writeInt(status)
        }
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks for this companion by the name CREATOR; newArray returns an all-null array of
     * the requested size for the platform to fill.
     */
    companion object CREATOR : Parcelable.Creator<LBSystemDeviceParcelable> {
        override fun createFromParcel(parcel: Parcel): LBSystemDeviceParcelable {
            return LBSystemDeviceParcelable(parcel)
        }

        override fun newArray(size: Int): Array<LBSystemDeviceParcelable?> {
            return arrayOfNulls(size)
        }
    }
}
/*--------------------------------------------------*/
