package vn.elvivik.module.app.response

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable form of a restaurant-cuisine link entry for passing between screens; every String
 * field may be null.
 */
data class LBRestaurantsCuisineParcelable(
    val code: String?,
    val restaurantCode: String?,
    val cuisineCode: String?,
    val createDate: String?,
    val updateDate: String?,
    val restaurantName: String?,
    val cuisineName: String?,
    val restaurantHostImageUrl: String?,
    val cuisineHostImageUrl: String?
) : Parcelable {
    /**
     * Reads must follow the exact order and types used in writeToParcel; any mismatch shifts every
     * later field and yields wrong values.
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
        parcel.readString()
    )

    /**
     * Writes in the order the Parcel constructor reads; strings go through writeString, so a null
     * survives the round trip as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nine strings in a fixed order, matched one to one by the Parcel constructor. A new field
        // has to be added at the same position in both places.
        parcel.writeString(code)
        parcel.writeString(restaurantCode)
        parcel.writeString(cuisineCode)
        parcel.writeString(createDate)
        parcel.writeString(updateDate)
        parcel.writeString(restaurantName)
        parcel.writeString(cuisineName)
        parcel.writeString(restaurantHostImageUrl)
        parcel.writeString(cuisineHostImageUrl)
    }

    /**
     * Zero means no file descriptors are carried in the parcel.
     */
    override fun describeContents(): Int {
        // A nonzero value is only needed when file descriptors are written, and this parcel holds
        // strings only.
        return 0
    }

    /**
     * The companion must be named CREATOR for Android to find the creator when unparceling.
     */
    companion object CREATOR : Parcelable.Creator<LBRestaurantsCuisineParcelable> {
        /**
         * Unparceling goes through the secondary constructor, which reads fields in the order
         * writeToParcel wrote them.
         */
        override fun createFromParcel(parcel: Parcel): LBRestaurantsCuisineParcelable {
            return LBRestaurantsCuisineParcelable(parcel)
        }

        override fun newArray(size: Int): Array<LBRestaurantsCuisineParcelable?> {
            // Slots start as null and the caller fills them, which is why the element type is
            // nullable.
            return arrayOfNulls(size)
        }
    }
}
