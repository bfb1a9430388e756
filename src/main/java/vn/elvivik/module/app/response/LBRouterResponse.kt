/*
 * Holds one route record as Gson reads it from JSON, with each property bound to a snake_case key
 * by @SerializedName, and converts it to and from LBRouterParcelable. Gson fills the public
 * mutable properties. convertParcelable copies them all into a new LBRouterParcelable, and
 * convertResponse copies every value of such an object back into a fresh instance. Both converters
 * read only their argument, never this, so any instance, even an empty one, can perform the
 * conversion.
 */
package vn.elvivik.module.app.response

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so the class has a no-argument constructor that Gson uses. Keys
 * absent from the JSON leave strings null and numbers 0.
 */
class LBRouterResponse {
    @SerializedName("category")
    var category: String? = null
    @SerializedName("code")
    var code: String? = null
    @SerializedName("company")
    var company: String? = null
    @SerializedName("region_code")
    var regionCode: String? = null
    @SerializedName("region_name")
    var regionName: String? = null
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
    /**
     * Held apart from imageUrl, and each converter copies the two independently.
     */
    @SerializedName("host_image_url")
    var hostImageUrl: String? = null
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
    /**
     * A missing or null order_number stays 0, so 0 cannot be told apart from an absent value. A
     * JSON value that is not a number makes Gson fail the whole parse.
     */
    @SerializedName("order_number")
    var orderNumber: Int = 0
    @SerializedName("number_star")
    var numberStar: Int = 0
    @SerializedName("mark")
    var mark: Int = 0
    /**
     * Dates stay as the raw strings from the JSON, and nothing here parses or checks their format.
     */
    @SerializedName("create_date")
    var createDate: String? = null
    @SerializedName("update_date")
    var updateDate: String? = null
    @SerializedName("status")
    var status: Int = 0
    @SerializedName("category_name")
    var categoryName: String? = null
    @SerializedName("color_code")
    var colorCode: String? = null
    @SerializedName("host_audio_url")
    var hostAudioUrl: String? = null
    @SerializedName("host_video_url")
    var hostVideoUrl: String? = null
    @SerializedName("host_vr_url")
    var hostVrUrl: String? = null
    @SerializedName("host_map_image_url")
    var hostMapImageUrl: String? = null
    @SerializedName("number_stop")
    var numberStop: Int = 0

    /**
     * Builds a new LBRouterParcelable from obj using named arguments, so listing them in a
     * different order from the properties has no effect, and string references are passed as they
     * are. A property added to this class must also be added here and in convertResponse, or it is
     * lost on the round trip.
     */
    fun convertParcelable(obj: LBRouterResponse) : LBRouterParcelable {
        val objParcelable = LBRouterParcelable(
            code = obj.code,
            regionCode = obj.regionCode,
            category = obj.category,
            company = obj.company,
            userName = obj.userName,
            name = obj.name,
            shortContent = obj.shortContent,
            content = obj.content,
            colorCode = obj.colorCode,
            keyword = obj.keyword,
            slug = obj.slug,
            tags = obj.tags,
            scheduleWork = obj.scheduleWork,
            note = obj.note,
            tel = obj.tel,
            telFull = obj.telFull,
            imageUrl = obj.imageUrl,
            audioUrl = obj.audioUrl,
            videoUrl = obj.videoUrl,
            vrUrl = obj.vrUrl,
            prices = obj.prices,
            web = obj.web,
            facebook = obj.facebook,
            webBook = obj.webBook,
            orderNumber = obj.orderNumber,
            numberStar = obj.numberStar,
            mark = obj.mark,
            createDate = obj.createDate,
            updateDate = obj.updateDate,
            status = obj.status,
            regionName = obj.regionName,
            categoryName = obj.categoryName,
            hostImageUrl = obj.hostImageUrl,
            hostAudioUrl = obj.hostAudioUrl,
            hostVideoUrl = obj.hostVideoUrl,
            hostVrUrl = obj.hostVrUrl,
            hostMapImageUrl = obj.hostMapImageUrl,
            numberStop = obj.numberStop
        )
        return objParcelable
    }

    /**
     * Reverse of convertParcelable: it starts from an all-default instance and overwrites each
     * property. A value that came from convertParcelable therefore comes back with the same values
     * after the round trip.
     */
    fun convertResponse(objParcelable: LBRouterParcelable) : LBRouterResponse {
        // A new object is built, so the receiver is left unchanged.
        val obj = LBRouterResponse()
        obj.code = objParcelable.code
        obj.regionCode = objParcelable.regionCode
        obj.category = objParcelable.category
        obj.company = objParcelable.company
        obj.userName = objParcelable.userName
        obj.name = objParcelable.name
        obj.shortContent = objParcelable.shortContent
        obj.content = objParcelable.content
        obj.colorCode = objParcelable.colorCode
        obj.keyword = objParcelable.keyword
        obj.slug = objParcelable.slug
        obj.tags = objParcelable.tags
        obj.scheduleWork = objParcelable.scheduleWork
        obj.note = objParcelable.note
        obj.tel = objParcelable.tel
        obj.telFull = objParcelable.telFull
        obj.imageUrl = objParcelable.imageUrl
        obj.audioUrl = objParcelable.audioUrl
        obj.videoUrl = objParcelable.videoUrl
        obj.vrUrl = objParcelable.vrUrl
        obj.prices = objParcelable.prices
        obj.web = objParcelable.web
        obj.facebook = objParcelable.facebook
        obj.webBook = objParcelable.webBook
        // Numeric fields are copied as plain Ints, so whatever the parcelable holds, including 0
        // for a missing value, passes through unchanged.
        obj.orderNumber = objParcelable.orderNumber
        obj.numberStar = objParcelable.numberStar
        obj.mark = objParcelable.mark
        obj.createDate = objParcelable.createDate
        obj.updateDate = objParcelable.updateDate
        obj.status = objParcelable.status
        obj.regionName = objParcelable.regionName
        obj.categoryName = objParcelable.categoryName
        obj.hostImageUrl = objParcelable.hostImageUrl
        obj.hostAudioUrl = objParcelable.hostAudioUrl
        obj.hostVideoUrl = objParcelable.hostVideoUrl
        obj.hostVrUrl = objParcelable.hostVrUrl
        obj.hostMapImageUrl = objParcelable.hostMapImageUrl
        obj.numberStop = objParcelable.numberStop
        return obj
    }

}
