/*
 * Carries one trip place through an Android Parcel. writeToParcel flattens its 29 properties in
 * declaration order, and CREATOR.createFromParcel rebuilds the object through the secondary
 * constructor, which reads them back in that same order. A Parcel stores values by position only,
 * with no names. So adding, removing or moving a property means editing the primary constructor,
 * the reading constructor and writeToParcel together.
 */
package vn.elvivik.module.app.response

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable form of a trip's place for passing between screens; every String field may be null.
 */
data class LBTripsPlaceParcelable(
    val code: String?,
    val tripCode: String?,
    val placeType: String?,
    val destinationCode: String?,
    val restaurantCode: String?,
    val homeCode: String?,
    val shopCode: String?,
    val stopCode: String?,
    val transport: String?,
    val timeMinuteToGo: Int,
    val dayNumber: Int,
    val startTime: String?,
    val endTime: String?,
    val note: String?,
    val content: String?,
    val updateDate: String?,
    val placeCode: String?,
    val placeName: String?,
    val placeImageUrl: String?,
    val placeAddress: String?,
    val placeLatitude: String?,
    val placeLongitude: String?,
    val placeAudioUrl: String?,
    val placeVideoUrl: String?,
    val placeVrUrl: String?,
    val placeScheduleWork: String?,
    val placeShortContent: String?,
    val placeRegionCode: String?,
    val transportName: String?
) : Parcelable {
    /**
     * Reads by position: nine strings, then two ints for timeMinuteToGo and dayNumber (slots 10
     * and 11), then eighteen strings. Reading the wrong type at any slot takes the wrong bytes and
     * shifts every value after it.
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
        parcel.readInt(),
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
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Writes in the order the Parcel constructor reads; strings go through writeString, so a null
     * survives the round trip as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(tripCode)
        parcel.writeString(placeType)
        parcel.writeString(destinationCode)
        parcel.writeString(restaurantCode)
        parcel.writeString(homeCode)
        parcel.writeString(shopCode)
        parcel.writeString(stopCode)
        parcel.writeString(transport)
        // The two Int properties can't be null, so they go out with writeInt and carry no null
        // marker. They must stay between transport and startTime to meet the constructor's two
        // readInt calls.
        parcel.writeInt(timeMinuteToGo)
        parcel.writeInt(dayNumber)
        parcel.writeString(startTime)
        parcel.writeString(endTime)
        parcel.writeString(note)
        parcel.writeString(content)
        parcel.writeString(updateDate)
        parcel.writeString(placeCode)
        parcel.writeString(placeName)
        parcel.writeString(placeImageUrl)
        parcel.writeString(placeAddress)
        parcel.writeString(placeLatitude)
        parcel.writeString(placeLongitude)
        parcel.writeString(placeAudioUrl)
        parcel.writeString(placeVideoUrl)
        parcel.writeString(placeVrUrl)
        parcel.writeString(placeScheduleWork)
        parcel.writeString(placeShortContent)
        parcel.writeString(placeRegionCode)
        parcel.writeString(transportName)
    }

    /**
     * Returns 0 because no property holds a file descriptor; every value is a string or an int.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so it compiles to the static CREATOR field that Android looks
     * up when unparcelling; createFromParcel only calls the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<LBTripsPlaceParcelable> {
        override fun createFromParcel(parcel: Parcel): LBTripsPlaceParcelable {
            return LBTripsPlaceParcelable(parcel)
        }

        /**
         * Gives the framework an array of the requested size with every slot null, to be filled as
         * elements are read.
         */
        override fun newArray(size: Int): Array<LBTripsPlaceParcelable?> {
            return arrayOfNulls(size)
        }
    }
}
