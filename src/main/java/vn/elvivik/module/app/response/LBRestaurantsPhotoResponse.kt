/*
 * Holds one photo record that Gson decodes from JSON, with each field bound to the key in its
 * @SerializedName, and converts it to and from LBRestaurantsPhotoParcelable. convertParcelable
 * builds the parcelable from a passed-in object. convertResponse rebuilds a fresh response from a
 * parcelable, so a round trip through both carries all eighteen fields. Both methods read only
 * their argument and never the receiver, so any instance, even an empty one, can be used to call
 * them.
 */
package vn.elvivik.module.app.response

import com.google.gson.annotations.SerializedName

class LBRestaurantsPhotoResponse {
    @SerializedName("code")
    var code: String? = null

    @SerializedName("user_name")
    var userName: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("content")
    var content: String? = null

    @SerializedName("restaurant_code")
    var restaurantCode: String? = null

    @SerializedName("photo_url")
    var photoUrl: String? = null

    @SerializedName("longbalan_code")
    var longbalanCode: String? = null

    @SerializedName("longbalan_name")
    var longbalanName: String? = null

    @SerializedName("host_photo_url")
    var hostPhotoUrl: String? = null

    @SerializedName("restaurant_name")
    var restaurantName: String? = null

    @SerializedName("region_code")
    var regionCode: String? = null

    @SerializedName("region_name")
    var regionName: String? = null

    /**
     * status is a non-null Int, so a key missing from the JSON leaves it at 0 while the String
     * fields stay null, because the property initializers run in the no-arg constructor.
     */
    @SerializedName("status")
    var status: Int = 0

    @SerializedName("update_date")
    var updateDate: String? = null

    @SerializedName("latitude")
    var latitude: String? = null

    @SerializedName("latitude_apple")
    var latitudeApple: String? = null

    @SerializedName("longitude")
    var longitude: String? = null

    @SerializedName("longitude_apple")
    var longitudeApple: String? = null

    /**
     * The arguments are positional, so their order must match the parcelable constructor's
     * parameter order, which differs from this class's declaration order. Most are String?, so
     * swapping two of them would still compile and silently mix up the values.
     */
    fun convertParcelable(obj: LBRestaurantsPhotoResponse): LBRestaurantsPhotoParcelable {
        return LBRestaurantsPhotoParcelable(obj.code,
            obj.userName,
            obj.restaurantCode,
            obj.longbalanCode,
            obj.photoUrl,
            obj.name,
            obj.content,
            obj.latitude,
            obj.longitude,
            obj.latitudeApple,
            obj.longitudeApple,
            obj.updateDate,
            obj.status,
            obj.restaurantName,
            obj.regionCode,
            obj.regionName,
            obj.longbalanName,
            obj.hostPhotoUrl)
    }

    fun convertResponse(objParcelable: LBRestaurantsPhotoParcelable): LBRestaurantsPhotoResponse {
        // The method fills and returns a new instance rather than changing the receiver.
        val obj = LBRestaurantsPhotoResponse()
        obj.code = objParcelable.code
        obj.userName = objParcelable.userName
        obj.restaurantCode = objParcelable.restaurantCode
        obj.longbalanCode = objParcelable.longbalanCode
        obj.photoUrl = objParcelable.photoUrl
        obj.name = objParcelable.name
        obj.content = objParcelable.content
        obj.latitude = objParcelable.latitude
        obj.longitude = objParcelable.longitude
        obj.latitudeApple = objParcelable.latitudeApple
        obj.longitudeApple = objParcelable.longitudeApple
        obj.updateDate = objParcelable.updateDate
        obj.status = objParcelable.status
        obj.restaurantName = objParcelable.restaurantName
        obj.regionCode = objParcelable.regionCode
        obj.regionName = objParcelable.regionName
        obj.longbalanName = objParcelable.longbalanName
        obj.hostPhotoUrl = objParcelable.hostPhotoUrl
        return obj
    }
}
