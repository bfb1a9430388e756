/*
 * Holds one home listing as Gson reads it from JSON and converts it both ways to and from
 * LBHomesParcelable. Gson fills the annotated properties by their snake_case keys;
 * convertParcelable then copies them into an LBHomesParcelable, and convertResponse rebuilds a new
 * LBHomesResponse from one. Both converters read only their argument, never the receiver, so any
 * instance, even a blank one, can serve as the caller. The two unannotated Float fields take no
 * part in either conversion.
 */
package vn.elvivik.module.app.response

import com.google.gson.annotations.SerializedName

/**
 * The class has only the implicit no-argument constructor, so Gson runs the property initializers
 * first. Any key missing from the JSON leaves its String at null and its Int at 0.
 */
class LBHomesResponse {

    /**
     * This is a String, unlike the Int code on LBLongbalanListResponse.
     */
    @SerializedName("code")
    var code: String? = null
    @SerializedName("region_note")
    var regionNote: String? = null
    @SerializedName("image_url")
    var imageUrl: String? = null
    @SerializedName("vr_url")
    var vrUrl: String? = null
    @SerializedName("location_code")
    var locationCode: String? = null
    @SerializedName("web")
    var web: String? = null
    @SerializedName("region_name")
    var regionName: String? = null
    @SerializedName("address")
    var address: String? = null
    @SerializedName("services")
    var services: String? = null
    @SerializedName("video_url")
    var videoUrl: String? = null
    @SerializedName("update_date")
    var updateDate: String? = null
    /**
     * With Gson, a missing key and an explicit 0 both end up as 0 in this and the other Int
     * fields, so code reading them cannot tell the two apart.
     */
    @SerializedName("mark")
    var mark: Int = 0
    @SerializedName("status")
    var status: Int = 0
    @SerializedName("host_vr_url")
    var hostVrUrl: String? = null
    @SerializedName("check_in_time")
    var checkInTime: String? = null
    @SerializedName("check_out_time")
    var checkOutTime: String? = null
    @SerializedName("common_space")
    var commonSpace: String? = null
    @SerializedName("tags")
    var tags: String? = null
    @SerializedName("facebook")
    var facebook: String? = null
    @SerializedName("category")
    var category: String? = null
    @SerializedName("host_audio_url")
    var hostAudioUrl: String? = null
    @SerializedName("host_video_url")
    var hostVideoUrl: String? = null
    @SerializedName("service_name")
    var serviceName: String? = null
    @SerializedName("company")
    var company: String? = null
    @SerializedName("keyword")
    var keyword: String? = null
    @SerializedName("tel")
    var tel: String? = null
    @SerializedName("host_image_url")
    var hostImageUrl: String? = null
    @SerializedName("prices")
    var prices: String? = null
    @SerializedName("policy")
    var policy: String? = null
    @SerializedName("audio_url")
    var audioUrl: String? = null
    @SerializedName("order_number")
    var orderNumber: Int = 0
    @SerializedName("max_guest")
    var maxGuest: Int = 0
    @SerializedName("content")
    var content: String? = null
    @SerializedName("slug")
    var slug: String? = null
    @SerializedName("short_content")
    var shortContent: String? = null
    @SerializedName("address_full")
    var addressFull: String? = null
    @SerializedName("region_code")
    var regionCode: String? = null
    @SerializedName("number_star")
    var numberStar: Int = 0
    @SerializedName("name")
    var name: String? = null
    var distancePlace: Float = 0.toFloat()
    @SerializedName("note")
    var note: String? = null
    /**
     * Like distancePlace, this is matched by Gson on its own name and is left out of both
     * converters. A value set here is lost when the object goes through convertParcelable and
     * convertResponse.
     */
    var distance: Float = 0.toFloat()
    /**
     * Coordinates arrive as Strings, so any caller that needs numbers must parse them and handle
     * null or malformed text.
     */
    @SerializedName("latitude")
    var latitude: String? = null
    @SerializedName("facilities")
    var facilities: String? = null
    /**
     * This pair is stored and copied apart from latitude and longitude, and the converters never
     * mix the two pairs.
     */
    @SerializedName("longitude_apple")
    var longitudeApple: String? = null
    @SerializedName("facilities_name")
    var facilitiesName: String? = null
    @SerializedName("longitude")
    var longitude: String? = null
    @SerializedName("latitude_apple")
    var latitudeApple: String? = null
    @SerializedName("user_name")
    var userName: String? = null
    @SerializedName("tel_full")
    var telFull: String? = null
    @SerializedName("category_name")
    var categoryName: String? = null
    @SerializedName("radius")
    var radius: Int = 0
    @SerializedName("max_room")
    var maxRoom: Int = 0
    @SerializedName("schedule_work")
    var scheduleWork: String? = null
    @SerializedName("web_book")
    var webBook: String? = null
    @SerializedName("create_date")
    var createDate: String? = null

    /**
     * Builds the LBHomesParcelable from obj alone and ignores this instance's fields. Null Strings
     * and zero Ints pass through unchanged.
     */
    fun convertParcelable(obj: LBHomesResponse): LBHomesParcelable {
        // Arguments are passed by position, so this order must match LBHomesParcelable's
        // constructor parameter order exactly. Swapping two String slots would still compile but
        // would silently put values in the wrong fields, for example tel into telFull.
        return LBHomesParcelable(
                obj.code,
                obj.regionCode,
                obj.category,
                obj.company,
                obj.userName,
                obj.name,
                obj.shortContent,
                obj.content,
                obj.address,
                obj.addressFull,
                obj.keyword,
                obj.slug,
                obj.tags,
                obj.scheduleWork,
                obj.note,
                obj.tel,
                obj.telFull,
                obj.policy,
                obj.facilities,
                obj.services,
                obj.commonSpace,
                obj.maxGuest,
                obj.maxRoom,
                obj.checkInTime,
                obj.checkOutTime,
                obj.latitude,
                obj.longitude,
                obj.latitudeApple,
                obj.longitudeApple,
                obj.locationCode,
                obj.radius,
                obj.imageUrl,
                obj.audioUrl,
                obj.videoUrl,
                obj.vrUrl,
                obj.prices,
                obj.web,
                obj.facebook,
                obj.webBook,
                obj.orderNumber,
                obj.numberStar,
                obj.mark,
                obj.createDate,
                obj.updateDate,
                obj.status,
                obj.regionName,
                obj.regionNote,
                obj.categoryName,
                obj.facilitiesName,
                obj.serviceName,
                obj.hostImageUrl,
                obj.hostAudioUrl,
                obj.hostVideoUrl,
                obj.hostVrUrl)
    }

    /**
     * Inverse of convertParcelable: it copies each parcelable field onto a fresh LBHomesResponse,
     * so the receiver is not changed and the result shares no identity with it.
     */
    fun convertResponse(objParcelable: LBHomesParcelable): LBHomesResponse {
        // Starting from a new instance leaves distancePlace and distance at 0.0, because no line
        // below sets them.
        val obj = LBHomesResponse()
        obj.code = objParcelable.code
        obj.regionCode = objParcelable.regionCode
        obj.category = objParcelable.category
        obj.company = objParcelable.company
        obj.userName = objParcelable.userName
        obj.name = objParcelable.name
        obj.shortContent = objParcelable.shortContent
        obj.content = objParcelable.content
        obj.address = objParcelable.address
        obj.addressFull = objParcelable.addressFull
        obj.keyword = objParcelable.keyword
        obj.slug = objParcelable.slug
        obj.tags = objParcelable.tags
        obj.scheduleWork = objParcelable.scheduleWork
        obj.note = objParcelable.note
        obj.tel = objParcelable.tel
        obj.telFull = objParcelable.telFull
        obj.policy = objParcelable.policy
        obj.facilities = objParcelable.facilities
        obj.services = objParcelable.services
        obj.commonSpace = objParcelable.commonSpace
        // Int fields are copied as values. A field added to both classes must be added here and in
        // convertParcelable, or it will drop out of the round trip.
        obj.maxGuest = objParcelable.maxGuest
        obj.maxRoom = objParcelable.maxRoom
        obj.checkInTime = objParcelable.checkInTime
        obj.checkOutTime = objParcelable.checkOutTime
        obj.latitude = objParcelable.latitude
        obj.longitude = objParcelable.longitude
        obj.latitudeApple = objParcelable.latitudeApple
        obj.longitudeApple = objParcelable.longitudeApple
        obj.locationCode = objParcelable.locationCode
        obj.radius = objParcelable.radius
        obj.imageUrl = objParcelable.imageUrl
        obj.audioUrl = objParcelable.audioUrl
        obj.videoUrl = objParcelable.videoUrl
        obj.vrUrl = objParcelable.vrUrl
        obj.prices = objParcelable.prices
        obj.web = objParcelable.web
        obj.facebook = objParcelable.facebook
        obj.webBook = objParcelable.webBook
        obj.orderNumber = objParcelable.orderNumber
        obj.numberStar = objParcelable.numberStar
        obj.mark = objParcelable.mark
        obj.createDate = objParcelable.createDate
        obj.updateDate = objParcelable.updateDate
        obj.status = objParcelable.status
        obj.regionName = objParcelable.regionName
        obj.regionNote = objParcelable.regionNote
        obj.categoryName = objParcelable.categoryName
        obj.facilitiesName = objParcelable.facilitiesName
        obj.serviceName = objParcelable.serviceName
        obj.hostImageUrl = objParcelable.hostImageUrl
        obj.hostAudioUrl = objParcelable.hostAudioUrl
        obj.hostVideoUrl = objParcelable.hostVideoUrl
        obj.hostVrUrl = objParcelable.hostVrUrl
        // The returned object holds the same String references as objParcelable, not copies of
        // them.
        return obj
    }
}
