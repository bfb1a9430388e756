/*
 * Holds one stop record as Gson parses it from JSON through the SerializedName keys, and copies it
 * to and from LBStopParcelable. convertParcelable and convertResponse mirror each other field by
 * field, so a field added here must be added to both methods and to the parcelable, or it is
 * dropped on the way through. The two distance fields have no key, and neither conversion copies
 * them, so after a round trip they are back at 0. Neither method reads the receiver's own fields;
 * each works only on its argument.
 */
package vn.elvivik.module.app.response

import com.google.gson.annotations.SerializedName

/**
 * All properties have initializers, so the class has a no-argument constructor; Gson then fills
 * only the keys present in the JSON, and the rest keep 0 or null.
 */
class LBStopResponse {

    @SerializedName("mark")
    var mark:Int = 0

    @SerializedName("number_router")
    var numberRouter:Int = 0

    @SerializedName("code")
    var code:String?=null

    @SerializedName("region_code")
    var regionCode:String?=null

    @SerializedName("category")
    var category:String?=null

    @SerializedName("user_name")
    var userName:String?=null

    @SerializedName("name")
    var name:String?=null

    @SerializedName("short_content")
    var shortContent:String?=null

    @SerializedName("content")
    var content:String?=null

    @SerializedName("address")
    var address:String?=null

    @SerializedName("address_full")
    var addressFull:String?=null

    @SerializedName("keyword")
    var keyword:String?=null

    @SerializedName("slug")
    var slug:String?=null

    @SerializedName("tags")
    var tags:String?=null

    @SerializedName("schedule_work")
    var scheduleWork:String?=null

    @SerializedName("note")
    var note:String?=null

    @SerializedName("tel")
    var tel:String?=null

    @SerializedName("tel_full")
    var telFull:String?=null

    /**
     * Coordinates stay as nullable strings exactly as received, so any caller doing map or
     * distance math must parse them and handle null or malformed text itself.
     */
    @SerializedName("latitude")
    var latitude:String?=null

    @SerializedName("longitude")
    var longitude:String?=null

    @SerializedName("latitude_apple")
    var latitudeApple:String?=null

    @SerializedName("longitude_apple")
    var longitudeApple:String?=null

    /**
     * Like the other Int fields, radius reads 0 both when the key is missing and when the server
     * sends 0, so the two cases cannot be told apart here.
     */
    @SerializedName("radius")
    var radius:Int = 0

    @SerializedName("image_url")
    var imageUrl:String?=null

    @SerializedName("audio_url")
    var audioUrl:String?=null

    @SerializedName("video_url")
    var videoUrl:String?=null

    @SerializedName("vr_url")
    var vrUrl:String?=null

    @SerializedName("order_number")
    var orderNumber:Int = 0

    @SerializedName("number_star")
    var numberStar:Int = 0

    @SerializedName("create_date")
    var createDate:String?=null

    @SerializedName("update_date")
    var updateDate:String?=null

    @SerializedName("status")
    var status:Int = 0

    @SerializedName("region_note")
    var regionNote:String?=null

    @SerializedName("region_name")
    var regionName:String?=null

    @SerializedName("category_name")
    var categoryName:String?=null

    /**
     * The host fields are kept apart from imageUrl, audioUrl, videoUrl and vrUrl; nothing in this
     * class joins a host with its URL, so any caller needing a full address does that itself.
     */
    @SerializedName("host_image_url")
    var hostImageUrl:String?=null

    @SerializedName("host_audio_url")
    var hostAudioUrl:String?=null

    @SerializedName("host_video_url")
    var hostVideoUrl:String?=null

    @SerializedName("host_vr_url")
    var hostVrUrl:String?=null

    //khoang cach
    var distance:Float = 0F

    //khoang cach
    var distancePlace:Float = 0F

    /**
     * Builds a new LBStopParcelable from obj, not from this, by passing every keyed field as a
     * named argument. Naming the arguments keeps the mapping right even though their order differs
     * from the declarations above, mark and numberRouter for example.
     */
    fun convertParcelable(obj: LBStopResponse):LBStopParcelable{
        val objParcelable = LBStopParcelable(
                code = obj.code,
                regionCode = obj.regionCode,
                category = obj.category,
                userName = obj.userName,
                name = obj.name,
                shortContent = obj.shortContent,
                content = obj.content,
                address = obj.address,
                addressFull = obj.addressFull,
                keyword = obj.keyword,
                slug = obj.slug,
                tags = obj.tags,
                scheduleWork = obj.scheduleWork,
                note = obj.note,
                tel = obj.tel,
                telFull = obj.telFull,
                latitude = obj.latitude,
                longitude = obj.longitude,
                latitudeApple = obj.latitudeApple,
                longitudeApple = obj.longitudeApple,
                radius = obj.radius,
                imageUrl = obj.imageUrl,
                audioUrl = obj.audioUrl,
                videoUrl = obj.videoUrl,
                vrUrl = obj.vrUrl,
                orderNumber = obj.orderNumber,
                numberStar = obj.numberStar,
                mark = obj.mark,
                createDate = obj.createDate,
                updateDate = obj.updateDate,
                status = obj.status,
                regionName = obj.regionName,
                regionNote = obj.regionNote,
                categoryName = obj.categoryName,
                hostImageUrl = obj.hostImageUrl,
                hostAudioUrl = obj.hostAudioUrl,
                hostVideoUrl = obj.hostVideoUrl,
                hostVrUrl = obj.hostVrUrl,
                numberRouter = obj.numberRouter
        )
        return objParcelable
    }

    /**
     * Reverse of convertParcelable: creates a fresh LBStopResponse and assigns each field from
     * objParcelable one by one, leaving this untouched.
     */
    fun convertResponse(objParcelable: LBStopParcelable):LBStopResponse{
        val obj = LBStopResponse()
        obj.code = objParcelable.code
        obj.regionCode = objParcelable.regionCode
        obj.category = objParcelable.category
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
        obj.radius = objParcelable.radius
        obj.imageUrl = objParcelable.imageUrl
        obj.audioUrl = objParcelable.audioUrl
        obj.videoUrl = objParcelable.videoUrl
        obj.vrUrl = objParcelable.vrUrl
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
        // distance and distancePlace are not assigned, so the returned object has both at 0 until
        // a caller computes them again.
        obj.numberRouter = objParcelable.numberRouter
        return obj
    }
}
