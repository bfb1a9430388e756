/*
 * Carries one utility entry through an Android Parcel. writeToParcel writes its 44 properties in
 * declaration order, and CREATOR.createFromParcel rebuilds the object through the secondary
 * constructor, which reads them back in the same order. The Parcel holds values by position only.
 * So the primary constructor, the reading constructor and writeToParcel have to change together
 * whenever a property is added, dropped or moved.
 */
package vn.elvivik.module.app.response

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable form of a utility entry for passing between screens; every String field may be null.
 */
data class LBUtilitiesParcelable(
    val code: String?,
    val regionCode: String?,
    val category: String?,
    val company: String?,
    val userName: String?,
    val name: String?,
    val shortContent: String?,
    val content: String?,
    val address: String?,
    val addressFull: String?,
    val keyword: String?,
    val slug: String?,
    val tags: String?,
    val scheduleWork: String?,
    val note: String?,
    val tel: String?,
    val telFull: String?,
    val latitude: String?,
    val longitude: String?,
    val latitudeApple: String?,
    val longitudeApple: String?,
    val radius: Int,
    val imageUrl: String?,
    val audioUrl: String?,
    val videoUrl: String?,
    val vrUrl: String?,
    val prices: String?,
    val web: String?,
    val wikipedia: String?,
    val facebook: String?,
    val webBook: String?,
    val orderNumber: Int,
    val numberStar: Int,
    val mark: Int,
    val createDate: String?,
    val updateDate: String?,
    val status: Int,
    val regionName: String?,
    val regionNote: String?,
    val categoryName: String?,
    val hostImageUrl: String?,
    val hostAudioUrl: String?,
    val hostVideoUrl: String?,
    val hostVrUrl: String?
) : Parcelable {
    /**
     * Reads by position: slots 1–21 are strings, slot 22 is the radius int, 23–31 are strings,
     * 32–34 are the ints orderNumber, numberStar and mark, 35–36 are strings, 37 is the status
     * int, and 38–44 are strings. For example, if a new string were written before radius but not
     * read here, radius would be read from that string's data and every later slot would be off by
     * one.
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
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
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
        parcel.writeString(regionCode)
        parcel.writeString(category)
        parcel.writeString(company)
        parcel.writeString(userName)
        parcel.writeString(name)
        parcel.writeString(shortContent)
        parcel.writeString(content)
        parcel.writeString(address)
        parcel.writeString(addressFull)
        parcel.writeString(keyword)
        parcel.writeString(slug)
        parcel.writeString(tags)
        parcel.writeString(scheduleWork)
        parcel.writeString(note)
        parcel.writeString(tel)
        parcel.writeString(telFull)
        parcel.writeString(latitude)
        parcel.writeString(longitude)
        parcel.writeString(latitudeApple)
        parcel.writeString(longitudeApple)
        // radius is the first of five Int properties that can't be null; it is written with
        // writeInt at slot 22 to match the constructor's first readInt.
        parcel.writeInt(radius)
        parcel.writeString(imageUrl)
        parcel.writeString(audioUrl)
        parcel.writeString(videoUrl)
        parcel.writeString(vrUrl)
        parcel.writeString(prices)
        parcel.writeString(web)
        parcel.writeString(wikipedia)
        parcel.writeString(facebook)
        parcel.writeString(webBook)
        // These three ints fill slots 32–34, matching the three readInt calls in a row in the
        // constructor.
        parcel.writeInt(orderNumber)
        parcel.writeInt(numberStar)
        parcel.writeInt(mark)
        parcel.writeString(createDate)
        parcel.writeString(updateDate)
        // status sits at slot 37, between updateDate and regionName, where the constructor makes
        // its last readInt.
        parcel.writeInt(status)
        parcel.writeString(regionName)
        parcel.writeString(regionNote)
        parcel.writeString(categoryName)
        parcel.writeString(hostImageUrl)
        parcel.writeString(hostAudioUrl)
        parcel.writeString(hostVideoUrl)
        parcel.writeString(hostVrUrl)
    }

    /**
     * Returns 0 because no property holds a file descriptor; every value is a string or an int.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so it becomes the static CREATOR field that Android requires
     * on a Parcelable; createFromParcel only delegates to the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<LBUtilitiesParcelable> {
        override fun createFromParcel(parcel: Parcel): LBUtilitiesParcelable {
            return LBUtilitiesParcelable(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null, for the framework to fill.
         */
        override fun newArray(size: Int): Array<LBUtilitiesParcelable?> {
            return arrayOfNulls(size)
        }
    }
}
