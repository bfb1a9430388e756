/*
 * Gson maps one shop photo record from the JSON reply onto this class. Two copy methods convert
 * between it and LBShopsPhotoParcelable, so a record can go through a Parcel and be turned back.
 * Each JSON key is bound to a property by SerializedName, and a key missing from the reply leaves
 * its property at the default: null for strings and 0 for status. Both converters copy all
 * eighteen fields one to one.
 */
package vn.elvivik.module.app.response

import com.google.gson.annotations.SerializedName

class LBShopsPhotoResponse {
    @SerializedName("code")
    var code: String? = null

    @SerializedName("user_name")
    var userName: String? = null

    @SerializedName("shop_code")
    var shopCode: String? = null

    @SerializedName("longbalan_code")
    var longbalanCode: String? = null

    @SerializedName("photo_url")
    var photoUrl: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("content")
    var content: String? = null

    /**
     * Coordinates are kept as strings exactly as received, and nothing here parses them into
     * numbers.
     */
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

    @SerializedName("status")
    var status: Int = 0

    @SerializedName("shop_name")
    var shopName: String? = null

    @SerializedName("region_code")
    var regionCode: String? = null

    @SerializedName("region_name")
    var regionName: String? = null

    @SerializedName("longbalan_name")
    var longbalanName: String? = null

    @SerializedName("host_photo_url")
    var hostPhotoUrl: String? = null

    /**
     * Builds the parcelable copy from obj alone and never reads the receiver's own fields, so it
     * works from any instance, e.g. LBShopsPhotoResponse().convertParcelable(item).
     */
    fun convertParcelable(obj: LBShopsPhotoResponse): LBShopsPhotoParcelable {
        return LBShopsPhotoParcelable(
            obj.code,
            obj.userName,
            obj.shopCode,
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
            obj.shopName,
            obj.regionCode,
            obj.regionName,
            obj.longbalanName,
            obj.hostPhotoUrl
        )
    }

    /**
     * Creates a fresh instance and copies each parcelable field into it, so later changes to the
     * result do not affect objParcelable. A field added to both classes must be copied here and in
     * convertParcelable.
     */
    fun convertResponse(objParcelable: LBShopsPhotoParcelable): LBShopsPhotoResponse {
        val obj = LBShopsPhotoResponse()

        obj.code = objParcelable.code
        obj.userName = objParcelable.userName
        obj.shopCode = objParcelable.shopCode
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
        obj.shopName = objParcelable.shopName
        obj.regionCode = objParcelable.regionCode
        obj.regionName = objParcelable.regionName
        obj.longbalanName = objParcelable.longbalanName
        obj.hostPhotoUrl = objParcelable.hostPhotoUrl

        return obj
    }
}
