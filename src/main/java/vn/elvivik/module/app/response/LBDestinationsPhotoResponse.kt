/*
 * Maps a destination photo JSON object onto mutable properties through Gson, with each snake_case
 * key bound by its SerializedName annotation. The class also converts to and from
 * LBDestinationsPhotoParcelable, which has the same 18 fields, so a record can be passed in a
 * Parcel and turned back into this form. The two converters copy field for field, in both
 * directions. Each converter reads only its argument and never the receiver's own properties, so
 * any instance can call them.
 */
package vn.elvivik.module.app.response

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so a key missing from the JSON leaves that property null, or 0 for
 * status.
 */
class LBDestinationsPhotoResponse {

    @SerializedName("code")
    var code: String? = null
    @SerializedName("user_name")
    var userName: String? = null
    @SerializedName("destination_code")
    var destinationCode: String? = null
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
     * The only non-nullable property; it is copied to and from the parcelable's Int field
     * unchanged.
     */
    @SerializedName("status")
    var status: Int = 0
    @SerializedName("destination_name")
    var destinationName: String? = null
    @SerializedName("region_code")
    var regionCode: String? = null
    @SerializedName("region_name")
    var regionName: String? = null
    @SerializedName("longbalan_name")
    var longbalanName: String? = null
    @SerializedName("host_photo_url")
    var hostPhotoUrl: String? = null

    /**
     * Passes every property of obj to the parcelable's named constructor arguments, nulls
     * included. The receiver's own values play no part, so obj must be the object being converted.
     */
    fun convertParcelable(obj: LBDestinationsPhotoResponse): LBDestinationsPhotoParcelable {
        return LBDestinationsPhotoParcelable(
                code = obj.code,
                userName = obj.userName,
                destinationCode = obj.destinationCode,
                longbalanCode = obj.longbalanCode,
                photoUrl = obj.photoUrl,
                name = obj.name,
                content = obj.content,
                latitude = obj.latitude,
                longitude = obj.longitude,
                latitudeApple = obj.latitudeApple,
                longitudeApple = obj.longitudeApple,
                updateDate = obj.updateDate,
                status = obj.status,
                destinationName = obj.destinationName,
                regionCode = obj.regionCode,
                regionName = obj.regionName,
                longbalanName = obj.longbalanName,
                hostPhotoUrl = obj.hostPhotoUrl
        )
    }

    /**
     * Creates a new instance and assigns each parcelable field to the matching property.
     * Afterwards, changing the returned object does not affect objParcelable, whose properties are
     * read-only.
     */
    fun convertResponse(objParcelable: LBDestinationsPhotoParcelable): LBDestinationsPhotoResponse {
        val obj = LBDestinationsPhotoResponse()
        obj.code = objParcelable.code
        obj.userName = objParcelable.userName
        obj.destinationCode = objParcelable.destinationCode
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
        obj.destinationName = objParcelable.destinationName
        obj.regionCode = objParcelable.regionCode
        obj.regionName = objParcelable.regionName
        obj.longbalanName = objParcelable.longbalanName
        obj.hostPhotoUrl = objParcelable.hostPhotoUrl
        return obj
    }

}
