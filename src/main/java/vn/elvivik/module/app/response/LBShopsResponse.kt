/*
 * Holds one shop record that Gson decodes from JSON, binding each annotated property to the
 * snake_case key named in its annotation. Text values start as null and numbers as 0, so a key
 * missing from the JSON leaves that default in place. Two converter methods copy the record to and
 * from LBShopsParcelable. Converting one way and then back keeps every annotated field, but the
 * two distance floats are not carried and return as 0f.
 */
package vn.elvivik.module.app.response

import com.google.gson.annotations.SerializedName

class LBShopsResponse {
	@SerializedName("tel_full") 
	var telFull: String? = null
	@SerializedName("audio_url") 
	var audioUrl: String? = null
	@SerializedName("user_name") 
	var userName: String? = null
	@SerializedName("region_code") 
	var regionCode: String? = null
	@SerializedName("short_content") 
	var shortContent: String? = null
	@SerializedName("schedule_work") 
	var scheduleWork: String? = null
	@SerializedName("video_url") 
	var videoUrl: String? = null
	/**
	 * The coordinates here and in latitude/longitude are stored as text, so any numeric use has to
	 * parse them first.
	 */
	@SerializedName("latitude_apple") 
	var latitudeApple: String? = null
	@SerializedName("longitude_apple") 
	var longitudeApple: String? = null
	@SerializedName("vr_url") 
	var vrUrl: String? = null
	@SerializedName("host_video_url") 
	var hostVideoUrl: String? = null
	@SerializedName("host_vr_url") 
	var hostVrUrl: String? = null
	@SerializedName("prices") 
	var prices: String? = null
	/**
	 * Int fields like this one default to 0, so after decoding, a missing key and an explicit 0
	 * look the same.
	 */
	@SerializedName("order_number") 
	var orderNumber: Int = 0
	@SerializedName("code") 
    var code: String? = null
	@SerializedName("keyword") 
    var keyword: String? = null
	@SerializedName("web_book") 
    var webBook: String? = null
	@SerializedName("company") 
    var company: String? = null
	@SerializedName("host_audio_url") 
    var hostAudioUrl: String? = null
    @SerializedName("host_image_url")
    var hostImageUrl: String? = null
	@SerializedName("update_date") 
    var updateDate: String? = null
	@SerializedName("create_date") 
    var createDate: String? = null
	@SerializedName("region_note") 
    var regionNote: String? = null
	@SerializedName("image_url") 
    var imageUrl: String? = null
	@SerializedName("number_star") 
    var numberStar: Int = 0
	@SerializedName("category_name") 
    var categoryName: String? = null
    @SerializedName("tags")
    var tags: String? = null
    @SerializedName("radius")
    var radius: Int = 0
    @SerializedName("name")
    var name: String? = null
	@SerializedName("address_full") 
    var addressFull: String? = null
	@SerializedName("status") 
    var status: Int = 0
	@SerializedName("slug") 
    var slug: String? = null
    @SerializedName("address")
    var address: String? = null
    @SerializedName("latitude")
    var latitude: String? = null
    @SerializedName("facebook")
    var facebook: String? = null
    @SerializedName("tel")
    var tel: String? = null
    @SerializedName("note")
    var note: String? = null
    @SerializedName("region_name")
    var regionName: String? = null
    @SerializedName("mark")
    var mark: Int = 0
    @SerializedName("category")
    var category: String? = null
    @SerializedName("longitude")
    var longitude: String? = null
    @SerializedName("content")
    var content: String? = null
    @SerializedName("web")
    var web: String? = null

    /**
     * This and distance have no annotation and neither converter copies them, so their values fall
     * back to 0f when a record passes through LBShopsParcelable and back.
     */
    var distancePlace: Float = 0f
    var distance: Float = 0f
	
	/**
	 * Reads only from obj and never from this, so any instance, even a blank one, can act as the
	 * converter. The arguments are positional, so their order must match the LBShopsParcelable
	 * constructor. Most of them are String?, so swapping two neighbours would still compile but
	 * put values in the wrong slots. For example, passing obj.tel before obj.note would store the
	 * phone number as the note.
	 */
	fun convertParcelable(obj: LBShopsResponse): LBShopsParcelable {
		val objParcelable = LBShopsParcelable(obj.code, obj.regionCode, obj.category, obj.company, obj.userName, obj.name, obj.shortContent, obj.content,
                obj.address, obj.addressFull, obj.keyword, obj.slug, obj.tags, obj.scheduleWork, obj.note, obj.tel, obj.telFull, obj.latitude, obj.longitude,
                obj.latitudeApple, obj.longitudeApple, obj.radius, obj.imageUrl, obj.audioUrl, obj.videoUrl, obj.vrUrl, obj.prices, obj.web, obj.facebook, obj.webBook,
                obj.orderNumber, obj.numberStar, obj.mark, obj.createDate, obj.updateDate, obj.status, obj.regionName, obj.regionNote, obj.categoryName,
                obj.hostImageUrl, obj.hostAudioUrl, obj.hostVideoUrl, obj.hostVrUrl)
		return objParcelable
	}
	
	/**
	 * Builds a fresh record and copies the parcelable's values field by field, so the result
	 * shares no state with this and its distancePlace and distance stay 0f. A new field must be
	 * added here, in convertParcelable and in LBShopsParcelable, or it will be left at its
	 * default.
	 */
	fun convertResponse(objParcelable: LBShopsParcelable): LBShopsResponse {
		val obj = LBShopsResponse()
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
        obj.hostImageUrl = objParcelable.hostImageUrl
        obj.hostAudioUrl = objParcelable.hostAudioUrl
        obj.hostVideoUrl = objParcelable.hostVideoUrl
        obj.hostVrUrl = objParcelable.hostVrUrl
		return obj
	}
}
