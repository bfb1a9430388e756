/*
 * Holds one restaurant record that Gson decodes from JSON, with each annotated field bound to the
 * key in its @SerializedName, plus two unannotated Float fields, distance and distancePlace.
 * convertParcelable passes the serialized fields to LBRestaurantsParcelable's constructor in one
 * positional call. convertResponse copies them back one by one into a new instance. The distance
 * fields are never passed to the parcelable, so a round trip through both methods returns them as
 * 0. Neither method touches the receiver, so either can be called on any instance.
 */
package vn.elvivik.module.app.response

import com.google.gson.annotations.SerializedName

class LBRestaurantsResponse {
    @SerializedName("code")
    var code: String? = null

    @SerializedName("region_code")
    var regionCode: String? = null

    @SerializedName("category")
    var category: String? = null

    @SerializedName("company")
    var company: String? = null

    @SerializedName("user_name")
    var userName: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("short_content")
    var shortContent: String? = null

    @SerializedName("content")
    var content: String? = null

    @SerializedName("address")
    var address: String? = null

    @SerializedName("address_full")
    var addressFull: String? = null

    @SerializedName("keyword")
    var keyword: String? = null

    @SerializedName("slug")
    var slug: String? = null

    @SerializedName("tags")
    var tags: String? = null

    @SerializedName("schedule_work")
    var scheduleWork: String? = null

    @SerializedName("note")
    var note: String? = null

    @SerializedName("tel")
    var tel: String? = null

    @SerializedName("tel_full")
    var telFull: String? = null

    @SerializedName("policy")
    var policy: String? = null

    @SerializedName("smoking")
    var smoking: String? = null

    @SerializedName("facilities")
    var facilities: String? = null

    /**
     * Int fields such as this one keep 0 when the JSON leaves out the key, because the property
     * initializers run in the no-arg constructor before Gson fills the keys that are present. A
     * missing value therefore looks the same as a 0 that was actually sent.
     */
    @SerializedName("max_guest")
    var maxGuest: Int = 0

    @SerializedName("common_space")
    var commonSpace: String? = null

    @SerializedName("services")
    var services: String? = null

    /**
     * Coordinates are kept as strings, so callers must parse them before any distance math. Gson
     * also reads a JSON number here into its text form.
     */
    @SerializedName("latitude")
    var latitude: String? = null

    @SerializedName("longitude")
    var longitude: String? = null

    /**
     * A second coordinate pair is kept apart from latitude and longitude, and both pairs pass
     * through the parcelable unchanged.
     */
    @SerializedName("latitude_apple")
    var latitudeApple: String? = null

    @SerializedName("longitude_apple")
    var longitudeApple: String? = null

    @SerializedName("radius")
    var radius: Int = 0

    @SerializedName("image_url")
    var imageUrl: String? = null

    @SerializedName("audio_url")
    var audioUrl: String? = null

    @SerializedName("video_url")
    var videoUrl: String? = null

    @SerializedName("vr_url")
    var vrUrl: String? = null

    @SerializedName("prices")
    var prices: String? = null

    @SerializedName("web")
    var web: String? = null

    @SerializedName("facebook")
    var facebook: String? = null

    @SerializedName("web_book")
    var webBook: String? = null

    @SerializedName("order_number")
    var orderNumber: Int = 0

    @SerializedName("number_star")
    var numberStar: Int = 0

    @SerializedName("mark")
    var mark: Int = 0

    @SerializedName("create_date")
    var createDate: String? = null

    @SerializedName("update_date")
    var updateDate: String? = null

    @SerializedName("status")
    var status: Int = 0

    @SerializedName("region_name")
    var regionName: String? = null

    @SerializedName("region_note")
    var regionNote: String? = null

    @SerializedName("category_name")
    var categoryName: String? = null

    @SerializedName("facilities_name")
    var facilitiesName: String? = null

    @SerializedName("service_name")
    var serviceName: String? = null

    @SerializedName("host_image_url")
    var hostImageUrl: String? = null

    @SerializedName("host_audio_url")
    var hostAudioUrl: String? = null

    @SerializedName("host_video_url")
    var hostVideoUrl: String? = null

    @SerializedName("host_vr_url")
    var hostVrUrl: String? = null

    var distance: Float = 0.toFloat()
    /**
     * Like distance, this field is left out of both conversions, and 0.toFloat() is simply 0.0f.
     */
    var distancePlace: Float = 0.toFloat()

    /**
     * The method passes 51 values positionally, so the order here must follow
     * LBRestaurantsParcelable's parameter order exactly. Most neighbouring values are String?, so
     * a swapped pair, such as tel and telFull trading places, would compile and silently mislabel
     * data. The Int values (maxGuest, radius, orderNumber, numberStar, mark, status) sit between
     * the strings and are copied as plain numbers.
     */
    fun convertParcelable(obj: LBRestaurantsResponse): LBRestaurantsParcelable {

        return LBRestaurantsParcelable(obj.code,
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
            obj.smoking,
            obj.facilities,
            obj.maxGuest,
            obj.commonSpace,
            obj.services,
            obj.latitude,
            obj.longitude,
            obj.latitudeApple,
            obj.longitudeApple,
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
     * The response is rebuilt by named assignment, so the order here does not matter, unlike in
     * convertParcelable. Any field added to the class must also be added to both methods and to
     * the parcelable, or it will drop out of a round trip.
     */
    fun convertResponse(objParcelable: LBRestaurantsParcelable): LBRestaurantsResponse {
        // Because the copy starts from a fresh instance, the fields not copied below, distance and
        // distancePlace, keep their 0 defaults.
        val obj = LBRestaurantsResponse()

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
        obj.smoking = objParcelable.smoking
        obj.facilities = objParcelable.facilities
        obj.maxGuest = objParcelable.maxGuest
        obj.commonSpace = objParcelable.commonSpace
        obj.services = objParcelable.services
        obj.latitude = objParcelable.latitude
        obj.longitude = objParcelable.longitude
        obj.latitudeApple = objParcelable.latitudeApple
        obj.longitudeApple = objParcelable.longitudeApple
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

        return obj
    }

}
