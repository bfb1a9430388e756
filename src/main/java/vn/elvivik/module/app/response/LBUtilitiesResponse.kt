/*
 * Holds one place record parsed from JSON through Gson's @SerializedName mapping, and converts it
 * to and from LBUtilitiesParcelable. convertParcelable passes every mapped value positionally into
 * the parcelable's constructor, and convertResponse copies them back by name into a new instance.
 * Neither method reads or writes the receiver's own fields, so either can be called on any
 * instance. Only the 44 annotated properties make the round trip.
 */
package vn.elvivik.module.app.response

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so the class has a no-argument constructor. Keys missing from the
 * JSON therefore leave strings null and numeric fields at 0.
 */
class LBUtilitiesResponse {
    @SerializedName("code") var code: String? = null
    @SerializedName("region_code") var regionCode: String? = null
    @SerializedName("category") var category: String? = null
    @SerializedName("company") var company: String? = null
    @SerializedName("user_name") var userName: String? = null
    @SerializedName("name") var name: String? = null
    @SerializedName("short_content") var shortContent: String? = null
    @SerializedName("content") var content: String? = null
    @SerializedName("address") var address: String? = null
    @SerializedName("address_full") var addressFull: String? = null
    @SerializedName("keyword") var keyword: String? = null
    @SerializedName("slug") var slug: String? = null
    @SerializedName("tags") var tags: String? = null
    @SerializedName("schedule_work") var scheduleWork: String? = null
    @SerializedName("note") var note: String? = null
    @SerializedName("tel") var tel: String? = null
    @SerializedName("tel_full") var telFull: String? = null
    /**
     * Coordinates stay as raw strings and are never parsed here. Code that needs numbers must
     * convert them and handle null or non-numeric text itself.
     */
    @SerializedName("latitude") var latitude: String? = null
    @SerializedName("longitude") var longitude: String? = null
    @SerializedName("latitude_apple") var latitudeApple: String? = null
    @SerializedName("longitude_apple") var longitudeApple: String? = null
    /**
     * The Int fields (radius, orderNumber, numberStar, mark, status) use 0 when the key is absent,
     * so 0 cannot be told apart from a missing value.
     */
    @SerializedName("radius") var radius: Int = 0
    @SerializedName("image_url") var imageUrl: String? = null
    @SerializedName("audio_url") var audioUrl: String? = null
    @SerializedName("video_url") var videoUrl: String? = null
    @SerializedName("vr_url") var vrUrl: String? = null
    @SerializedName("prices") var prices: String? = null
    @SerializedName("web") var web: String? = null
    @SerializedName("wikipedia") var wikipedia: String? = null
    @SerializedName("facebook") var facebook: String? = null
    @SerializedName("web_book") var webBook: String? = null
    @SerializedName("order_number") var orderNumber: Int = 0
    @SerializedName("number_star") var numberStar: Int = 0
    @SerializedName("mark") var mark: Int = 0
    @SerializedName("create_date") var createDate: String? = null
    @SerializedName("update_date") var updateDate: String? = null
    @SerializedName("status") var status: Int = 0
    @SerializedName("region_name") var regionName: String? = null
    @SerializedName("region_note") var regionNote: String? = null
    @SerializedName("category_name") var categoryName: String? = null
    @SerializedName("host_image_url") var hostImageUrl: String? = null
    @SerializedName("host_audio_url") var hostAudioUrl: String? = null
    @SerializedName("host_video_url") var hostVideoUrl: String? = null
    @SerializedName("host_vr_url") var hostVrUrl: String? = null

    /**
     * These two fields have no JSON name and neither conversion carries them. After
     * convertResponse(convertParcelable(x)), both read 0 whatever x held.
     */
    var distancePlace: Float = 0.toFloat()
    var distance: Float = 0.toFloat()

    /**
     * The 44 arguments are matched by position, so their order must follow LBUtilitiesParcelable's
     * constructor exactly. Swapping two adjacent String arguments, such as address and
     * addressFull, still compiles but stores each value in the other's field. Any new property
     * must be added here, in the constructor, and in convertResponse.
     */
    fun convertParcelable(obj: LBUtilitiesResponse): LBUtilitiesParcelable {
        return LBUtilitiesParcelable(
            obj.code,
            obj.regionCode, obj.category,
            obj.company, obj.userName,
            obj.name, obj.shortContent, obj.content,
            obj.address, obj.addressFull, obj.keyword,
            obj.slug, obj.tags, obj.scheduleWork, obj.note,
            obj.tel, obj.telFull, obj.latitude, obj.longitude,
            obj.latitudeApple, obj.longitudeApple, obj.radius,
            obj.imageUrl, obj.audioUrl, obj.videoUrl, obj.vrUrl,
            obj.prices, obj.web, obj.wikipedia, obj.facebook, obj.webBook,
            obj.orderNumber, obj.numberStar, obj.mark, obj.createDate,
            obj.updateDate, obj.status, obj.regionName, obj.regionNote,
            obj.categoryName, obj.hostImageUrl, obj.hostAudioUrl,
            obj.hostVideoUrl, obj.hostVrUrl
        )
    }

    /**
     * This copies by property name, so order does not matter here, unlike convertParcelable. It
     * reads only from objParcelable and ignores the receiver.
     */
    fun convertResponse(objParcelable: LBUtilitiesParcelable): LBUtilitiesResponse {
        // A fresh instance keeps both the receiver and objParcelable unchanged. It also means
        // fields the parcelable lacks keep their defaults.
        val obj = LBUtilitiesResponse()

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
        obj.latitude = objParcelable.latitude
        obj.longitude = objParcelable.longitude
        obj.latitudeApple = objParcelable.latitudeApple
        obj.longitudeApple = objParcelable.longitudeApple
        // Int values are assigned directly, so the 0 defaults carry over unchanged.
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

        // distancePlace and distance are still 0 here. Callers that sort or display by distance
        // must compute those values again after this conversion.
        return obj
    }
}
