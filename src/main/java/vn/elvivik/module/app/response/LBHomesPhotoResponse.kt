/*
 * Gson model for one home photo JSON object, where each property is bound to a snake_case key
 * through SerializedName. Gson builds it through the no-arg constructor, so a key that is missing
 * from the JSON keeps its default: null for the strings and 0 for status. convertParcelable and
 * convertResponse copy all eighteen fields, one by one, between this mutable class and the
 * immutable LBHomesPhotoParcelable, so a record can be parcelled and then rebuilt. Both are
 * instance methods that read only their argument and never the receiver, so any instance, even a
 * blank one, can perform either conversion.
 */
package vn.elvivik.module.app.response

import com.google.gson.annotations.SerializedName

class LBHomesPhotoResponse {

    @SerializedName("code")
    var code: String? = null
    @SerializedName("user_name")
    var userName: String? = null
    @SerializedName("home_code")
    var homeCode: String? = null
    @SerializedName("longbalan_code")
    var longbalanCode: String? = null
    @SerializedName("photo_url")
    var photoUrl: String? = null
    @SerializedName("name")
    var name: String? = null
    @SerializedName("content")
    var content: String? = null
    @SerializedName("latitude")
    var latitude: String? = null
    @SerializedName("longitude")
    var longitude: String? = null
    @SerializedName("latitude_apple")
    var latitudeApple: String? = null
    @SerializedName("longitude_apple")
    var longitudeApple: String? = null
    @SerializedName("update_date")
    var updateDate: String? = null
    /**
     * This field is a non-null Int rather than a String, which is why it defaults to 0 instead of
     * null.
     */
    @SerializedName("status")
    var status: Int = 0
    @SerializedName("home_name")
    var homeName: String? = null
    @SerializedName("region_code")
    var regionCode: String? = null
    @SerializedName("region_name")
    var regionName: String? = null
    @SerializedName("longbalan_name")
    var longbalanName: String? = null
    @SerializedName("host_photo_url")
    var hostPhotoUrl: String? = null

    /**
     * Arguments are passed by position and must follow LBHomesPhotoParcelable's parameter order.
     * All of them except status are String?, so two swapped lines would still compile and would
     * silently exchange values, for example homeName and regionCode. The fields of this receiver
     * are ignored.
     */
    fun convertParcelable(obj: LBHomesPhotoResponse): LBHomesPhotoParcelable {
        return LBHomesPhotoParcelable(
            obj.code,
            obj.userName,
            obj.homeCode,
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
            obj.homeName,
            obj.regionCode,
            obj.regionName,
            obj.longbalanName,
            obj.hostPhotoUrl
        )
    }

    /**
     * Returns a new object and leaves the argument unchanged. The strings are shared references,
     * which is harmless since String is immutable. A round trip through convertParcelable and then
     * this method gives an object with equal field values.
     */
    fun convertResponse(objParcelable: LBHomesPhotoParcelable): LBHomesPhotoResponse {
        // Starts from the defaults, null and 0, and then assigns every one of the eighteen fields.
        // A field added to the class but not copied here would stay at its default.
        val homesPhotoResponse = LBHomesPhotoResponse()
        homesPhotoResponse.code = objParcelable.code
        homesPhotoResponse.userName = objParcelable.userName
        homesPhotoResponse.homeCode = objParcelable.homeCode
        homesPhotoResponse.longbalanCode = objParcelable.longbalanCode
        homesPhotoResponse.photoUrl = objParcelable.photoUrl
        homesPhotoResponse.name = objParcelable.name
        homesPhotoResponse.content = objParcelable.content
        homesPhotoResponse.latitude = objParcelable.latitude
        homesPhotoResponse.longitude = objParcelable.longitude
        homesPhotoResponse.latitudeApple = objParcelable.latitudeApple
        homesPhotoResponse.longitudeApple = objParcelable.longitudeApple
        homesPhotoResponse.updateDate = objParcelable.updateDate
        homesPhotoResponse.status = objParcelable.status
        homesPhotoResponse.homeName = objParcelable.homeName
        homesPhotoResponse.regionCode = objParcelable.regionCode
        homesPhotoResponse.regionName = objParcelable.regionName
        homesPhotoResponse.longbalanName = objParcelable.longbalanName
        homesPhotoResponse.hostPhotoUrl = objParcelable.hostPhotoUrl
        return homesPhotoResponse
    }

}
