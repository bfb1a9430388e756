/*
 * Holds one destination record as Gson reads it from JSON, with each property bound to its
 * snake_case key by @SerializedName. It also converts such records to and from
 * LBDestinationsSmallParcelable. convertParcelable and convertResponse read only their argument
 * and never the receiver. A record therefore goes from response to parcelable through the
 * constructor call, and back into a freshly built response through property assignments.
 */
package vn.elvivik.module.app.response

import com.google.gson.annotations.SerializedName

import vn.elvivik.base.LBBaseResponse

/**
 * Every property has a default value, so the class has a no-argument constructor. Gson can build
 * it through that constructor, and a key missing from the JSON leaves the property at null, or at
 * 0 for the Int ones.
 */
class LBDestinationsSmallResponse : LBBaseResponse() {
    @SerializedName("address")
    var address: String? = null

    @SerializedName("address_full")
    var addressFull: String? = null

    @SerializedName("audio_url")
    var audioUrl: String? = null

    @SerializedName("category")
    var category: String? = null

    @SerializedName("category_name")
    var categoryName: String? = null

    @SerializedName("code")
    var code: String? = null

    @SerializedName("content")
    var content: String? = null

    @SerializedName("create_date")
    var createDate: String? = null

    @SerializedName("destination_code")
    var destinationCode: String? = null

    @SerializedName("destination_name")
    var destinationName: String? = null

    @SerializedName("facebook")
    var facebook: String? = null

    @SerializedName("host_audio_url")
    var hostAudioUrl: String? = null

    @SerializedName("host_image_url")
    var hostImageUrl: String? = null

    @SerializedName("host_video_url")
    var hostVideoUrl: String? = null

    @SerializedName("host_vr_url")
    var hostVrUrl: String? = null

    @SerializedName("image_url")
    var imageUrl: String? = null

    @SerializedName("keyword")
    var keyword: String? = null

    /**
     * Coordinates are kept as text rather than numbers, so any code that needs them as numbers has
     * to parse them and deal with null or unparsable values itself.
     */
    @SerializedName("latitude")
    var latitude: String? = null

    /**
     * latitudeApple and longitudeApple come from separate keys than latitude and longitude, and
     * both converters carry them alongside. Nothing here relates the two pairs.
     */
    @SerializedName("latitude_apple")
    var latitudeApple: String? = null

    @SerializedName("longitude")
    var longitude: String? = null

    @SerializedName("longitude_apple")
    var longitudeApple: String? = null

    /**
     * mark, numberStar, orderNumber, radius and status are non-null Int, so a stored 0 cannot be
     * told apart from an absent key.
     */
    @SerializedName("mark")
    var mark: Int = 0

    @SerializedName("name")
    var name: String? = null

    @SerializedName("note")
    var note: String? = null

    @SerializedName("number_star")
    var numberStar: Int = 0

    @SerializedName("order_number")
    var orderNumber: Int = 0

    @SerializedName("prices")
    var prices: String? = null

    @SerializedName("radius")
    var radius: Int = 0

    @SerializedName("region_code")
    var regionCode: String? = null

    @SerializedName("region_name")
    var regionName: String? = null

    @SerializedName("schedule_work")
    var scheduleWork: String? = null

    @SerializedName("short_content")
    var shortContent: String? = null

    @SerializedName("slug")
    var slug: String? = null

    @SerializedName("status")
    var status: Int = 0

    @SerializedName("tags")
    var tags: String? = null

    @SerializedName("tel")
    var tel: String? = null

    @SerializedName("tel_full")
    var telFull: String? = null

    @SerializedName("update_date")
    var updateDate: String? = null

    @SerializedName("user_name")
    var userName: String? = null

    @SerializedName("video_url")
    var videoUrl: String? = null

    @SerializedName("vr_url")
    var vrUrl: String? = null

    @SerializedName("web")
    var web: String? = null

    @SerializedName("web_book")
    var webBook: String? = null

    @SerializedName("wikipedia")
    var wikipedia: String? = null

    /**
     * Passes every field to the LBDestinationsSmallParcelable constructor positionally, so the
     * argument order must match that constructor's parameter order exactly. Swapping two
     * neighbouring String arguments, such as latitude and longitude, still compiles and silently
     * exchanges the values. Only obj is read, not the receiver.
     */
    fun convertParcelable(obj: LBDestinationsSmallResponse): LBDestinationsSmallParcelable {
        val parcelable = LBDestinationsSmallParcelable(
            obj.code,
            obj.destinationCode,
            obj.category,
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
            obj.wikipedia,
            obj.facebook,
            obj.webBook,
            obj.orderNumber,
            obj.numberStar,
            obj.mark,
            obj.createDate,
            obj.updateDate,
            obj.status,
            obj.destinationName,
            obj.regionCode,
            obj.regionName,
            obj.categoryName,
            obj.hostImageUrl,
            obj.hostAudioUrl,
            obj.hostVideoUrl,
            obj.hostVrUrl
        )
        return parcelable
    }

    /**
     * Reverses convertParcelable by starting from a new default instance and assigning each
     * property by name, so the order of these lines does not matter, unlike the positional call
     * above. Members inherited from LBBaseResponse are not assigned here. Adding a field means
     * updating the class, both converters and the parcelable together.
     */
    fun convertResponse(obj: LBDestinationsSmallParcelable): LBDestinationsSmallResponse {
        val objResponse = LBDestinationsSmallResponse()
        objResponse.code = obj.code
        objResponse.destinationCode = obj.destinationCode
        objResponse.category = obj.category
        objResponse.userName = obj.userName
        objResponse.name = obj.name
        objResponse.shortContent = obj.shortContent
        objResponse.content = obj.content
        objResponse.address = obj.address
        objResponse.addressFull = obj.addressFull
        objResponse.keyword = obj.keyword
        objResponse.slug = obj.slug
        objResponse.tags = obj.tags
        objResponse.scheduleWork = obj.scheduleWork
        objResponse.note = obj.note
        objResponse.tel = obj.tel
        objResponse.telFull = obj.telFull
        objResponse.latitude = obj.latitude
        objResponse.longitude = obj.longitude
        objResponse.latitudeApple = obj.latitudeApple
        objResponse.longitudeApple = obj.longitudeApple
        // radius, orderNumber, numberStar, mark and status are Int here, so the parcelable's
        // matching properties must yield non-null Int values for these assignments to compile.
        objResponse.radius = obj.radius
        objResponse.imageUrl = obj.imageUrl
        objResponse.audioUrl = obj.audioUrl
        objResponse.videoUrl = obj.videoUrl
        objResponse.vrUrl = obj.vrUrl
        objResponse.prices = obj.prices
        objResponse.web = obj.web
        objResponse.wikipedia = obj.wikipedia
        objResponse.facebook = obj.facebook
        objResponse.webBook = obj.webBook
        objResponse.orderNumber = obj.orderNumber
        objResponse.numberStar = obj.numberStar
        objResponse.mark = obj.mark
        objResponse.createDate = obj.createDate
        objResponse.updateDate = obj.updateDate
        objResponse.status = obj.status
        objResponse.destinationName = obj.destinationName
        objResponse.regionCode = obj.regionCode
        objResponse.regionName = obj.regionName
        objResponse.categoryName = obj.categoryName
        objResponse.hostImageUrl = obj.hostImageUrl
        objResponse.hostAudioUrl = obj.hostAudioUrl
        objResponse.hostVideoUrl = obj.hostVideoUrl
        objResponse.hostVrUrl = obj.hostVrUrl
        return objResponse
    }
}
