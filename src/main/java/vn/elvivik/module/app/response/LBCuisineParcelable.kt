/*
 * Carries one cuisine item between Android components as a Parcelable. The secondary constructor
 * reads the fields back in exactly the order that writeToParcel writes them, and CREATOR exposes
 * both paths to the framework.
 */
package vn.elvivik.module.app.response

import android.os.Parcel
import android.os.Parcelable

data class LBCuisineParcelable(
    val code: String?,
    val regionCode: String?,
    val category: String?,
    val name: String?,
    val imageUrl: String?,
    val content: String?,
    val orderNumber: Int,
    val videoUrl: String?,
    val prices: Float,
    val createDate: String?,
    val updateDate: String?,
    val status: Int,
    val regionName: String?,
    val categoryName: String?,
    val hostImageUrl: String?,
    val hostVideoUrl: String?,
    val numberRestaurant: Int

) : Parcelable {
    /**
     * Read order must match writeToParcel field for field, because a Parcel holds no field names.
     * Swapping any two reads would shift every later value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readFloat(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt()
    )

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(regionCode)
        parcel.writeString(category)
        parcel.writeString(name)
        parcel.writeString(imageUrl)
        parcel.writeString(content)
        parcel.writeInt(orderNumber)
        parcel.writeString(videoUrl)
        // The price goes through the Parcel as a Float, matching readFloat in the constructor.
        parcel.writeFloat(prices)
        parcel.writeString(createDate)
        parcel.writeString(updateDate)
        parcel.writeInt(status)
        parcel.writeString(regionName)
        parcel.writeString(categoryName)
        parcel.writeString(hostImageUrl)
        parcel.writeString(hostVideoUrl)
        parcel.writeInt(numberRestaurant)
    }

    /**
     * Android looks up the creator through the static field named CREATOR, so the companion must
     * keep this name.
     */
    companion object CREATOR : Parcelable.Creator<LBCuisineParcelable> {
        override fun createFromParcel(parcel: Parcel): LBCuisineParcelable {
            return LBCuisineParcelable(parcel)
        }

        /**
         * Returns an array of nulls that the framework fills in itself.
         */
        override fun newArray(size: Int): Array<LBCuisineParcelable?> {
            return arrayOfNulls(size)
        }
    }
}
