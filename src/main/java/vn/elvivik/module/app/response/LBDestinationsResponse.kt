/*
 * Holds one destination record that Gson fills from JSON, matching each field to the key in its
 * SerializedName annotation. It extends LBBaseResponse, which supplies any shared response fields.
 * The two convert methods copy the record to and from LBDestinationsParcelable field by field.
 * Neither method reads the instance it is called on; both work only on their argument. The two
 * distance fields are local extras and are not carried through that copy.
 */
package vn.elvivik.module.app.response

import com.google.gson.annotations.SerializedName

import vn.elvivik.base.LBBaseResponse

open class LBDestinationsResponse : LBBaseResponse() {

    @SerializedName("code")
    var code: String? = null

    @SerializedName("region_code")
    var regionCode: String? = null

    @SerializedName("category")
    var category: String? = null

    @SerializedName("user_name")
    var userName: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("short_content")
    var shortContent: String? = null

    @SerializedName("content")
    var content: String? = null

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

    @SerializedName("address")
    var address: String? = null

    @SerializedName("address_full")
    var addressFull: String? = null

    /**
     * Coordinates stay as the raw JSON strings, so callers must parse them before any numeric use,
     * and null means the key was absent or null.
     */
    @SerializedName("latitude")
    var latitude: String? = null

    @SerializedName("longitude")
    var longitude: String? = null

    @SerializedName("latitude_apple")
    var latitudeApple: String? = null//Location apple

    @SerializedName("longitude_apple")
    var longitudeApple: String? = null//Location apple

    /**
     * Because every property has an initializer, the class has a no-argument constructor that Gson
     * can use, so an absent "radius" key leaves this at 0. The same holds for orderNumber,
     * numberStar, mark and status.
     */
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

    @SerializedName("wikipedia")
    var wikipedia: String? = null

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

    @SerializedName("host_image_url")
    var hostImageUrl: String? = null

    @SerializedName("host_audio_url")
    var hostAudioUrl: String? = null

    @SerializedName("host_video_url")
    var hostVideoUrl: String? = null

    @SerializedName("host_vr_url")
    var hostVrUrl: String? = null

    /**
     * This field and distance have no SerializedName, so Gson would only fill them from JSON keys
     * with these exact names. Otherwise they start at 0f and are set by whatever code computes
     * distances.
     */
    var distancePlace = 0f

    var distance = 0f

    /**
     * The arguments are positional and must follow the LBDestinationsParcelable constructor order
     * exactly. Many of them are adjacent String? values, so swapping two of them still compiles
     * but silently mixes up fields. distancePlace, distance and any LBBaseResponse fields are not
     * passed.
     */
    fun convertParcelable(obj: LBDestinationsResponse): LBDestinationsParcelable {
        return LBDestinationsParcelable(
            obj.code, obj.regionCode, obj.category, obj.userName, obj.name,
            obj.shortContent, obj.content, obj.keyword, obj.slug, obj.tags,
            obj.scheduleWork, obj.note, obj.tel, obj.telFull, obj.address, obj.addressFull,
            obj.latitude, obj.longitude, obj.latitudeApple, obj.longitudeApple,
            obj.radius, obj.imageUrl, obj.audioUrl, obj.videoUrl, obj.vrUrl,
            obj.prices, obj.web, obj.wikipedia, obj.facebook, obj.webBook, obj.orderNumber,
            obj.numberStar, obj.mark, obj.createDate, obj.updateDate, obj.status,
            obj.regionName, obj.regionNote, obj.categoryName,
            obj.hostImageUrl, obj.hostAudioUrl, obj.hostVideoUrl, obj.hostVrUrl
        )
    }

    /**
     * Builds a fresh instance instead of changing this one. distancePlace and distance are never
     * assigned here, so after a round trip through the parcelable both are back at 0f and must be
     * computed again.
     */
    fun convertResponse(objParcelable: LBDestinationsParcelable): LBDestinationsResponse {
        val obj = LBDestinationsResponse()
        // Each value, including null, is copied as it stands, so a null in the parcelable becomes
        // null here rather than keeping any earlier value.
        obj.code = objParcelable.code
        obj.regionCode = objParcelable.regionCode
        obj.category = objParcelable.category
        obj.userName = objParcelable.userName
        obj.name = objParcelable.name
        obj.shortContent = objParcelable.shortContent
        obj.content = objParcelable.content
        obj.keyword = objParcelable.keyword
        obj.slug = objParcelable.slug
        obj.tags = objParcelable.tags
        obj.scheduleWork = objParcelable.scheduleWork
        obj.note = objParcelable.note
        obj.tel = objParcelable.tel
        obj.telFull = objParcelable.telFull
        obj.address = objParcelable.address
        obj.addressFull = objParcelable.addressFull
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
        obj.wikipedia = objParcelable.wikipedia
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
        obj.hostImageUrl = objParcelable.hostImageUrl
        obj.hostAudioUrl = objParcelable.hostAudioUrl
        obj.hostVideoUrl = objParcelable.hostVideoUrl
        obj.hostVrUrl = objParcelable.hostVrUrl
        return obj
    }
}
