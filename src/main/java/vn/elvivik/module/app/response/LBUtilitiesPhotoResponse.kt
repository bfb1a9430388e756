/*
 * Gson maps one photo entry of a reply onto this mutable class, using the snake_case key named on
 * each field. Its two methods copy all 18 values to and from LBUtilitiesPhotoParcelable, so an
 * entry can go through a Parcel and then be turned back into this form. Neither method reads or
 * changes the instance it is called on, and both work only on their argument, so any instance can
 * act as the caller.
 */
package vn.elvivik.module.app.response

import com.google.gson.annotations.SerializedName

class LBUtilitiesPhotoResponse {
    @SerializedName("code")var code: String? = null
    @SerializedName("user_name")var userName: String? = null
    @SerializedName("utility_code")var utilityCode: String? = null
    @SerializedName("category")var category: String? = null
    @SerializedName("image_url")var imageUrl: String? = null
    @SerializedName("name")var name: String? = null
    @SerializedName("content")var content: String? = null
    @SerializedName("latitude")var latitude: String? = null
    @SerializedName("longitude")var longitude: String? = null
    @SerializedName("latitude_apple")var latitudeApple: String? = null
    @SerializedName("longitude_apple")var longitudeApple: String? = null
    @SerializedName("update_date")var updateDate: String? = null
    /**
     * A missing status key leaves the default 0 in place, because Gson builds this class through
     * its no-argument constructor before it fills the fields.
     */
    @SerializedName("status")var status: Int = 0
    @SerializedName("utility_name")var utilityName: String? = null
    @SerializedName("region_code")var regionCode: String? = null
    @SerializedName("region_name")var regionName: String? = null
    @SerializedName("category_name")var categoryName: String? = null
    @SerializedName("host_image_url")var hostImageUrl: String? = null

    /**
     * Passes the argument's fields by position into the data class constructor, so this argument
     * order must match the parameter order there; swapping two adjacent strings would still
     * compile without any error.
     */
    fun convertParcelable(obj: LBUtilitiesPhotoResponse) : LBUtilitiesPhotoParcelable {
        return LBUtilitiesPhotoParcelable(obj.code, obj.userName, obj.utilityCode,obj.category, obj.imageUrl, obj.name, obj.content, obj.latitude, obj.longitude, obj.latitudeApple, obj.longitudeApple,obj.updateDate, obj.status, obj.utilityName, obj.regionCode, obj.regionName, obj.categoryName, obj.hostImageUrl)
    }

    /**
     * Builds a fresh instance and copies every field by name, so the result shares no state with
     * the receiver, and null strings stay null.
     */
    fun convertResponse(objParcelable: LBUtilitiesPhotoParcelable) : LBUtilitiesPhotoResponse {
        val obj = LBUtilitiesPhotoResponse()
        obj.code = objParcelable.code
        obj.userName = objParcelable.userName
        obj.utilityCode = objParcelable.utilityCode
        obj.category = objParcelable.category
        obj.imageUrl = objParcelable.imageUrl
        obj.name = objParcelable.name
        obj.content = objParcelable.content
        obj.latitude = objParcelable.latitude
        obj.longitude = objParcelable.longitude
        obj.latitudeApple = objParcelable.latitudeApple
        obj.longitudeApple = objParcelable.longitudeApple
        obj.updateDate = objParcelable.updateDate
        obj.status = objParcelable.status
        obj.utilityName = objParcelable.utilityName
        obj.regionCode = objParcelable.regionCode
        obj.regionName = objParcelable.regionName
        obj.categoryName = objParcelable.categoryName
        obj.hostImageUrl = objParcelable.hostImageUrl
        return obj
    }
}
