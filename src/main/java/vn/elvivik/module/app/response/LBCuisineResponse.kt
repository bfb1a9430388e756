/*
 * Holds one cuisine record decoded from JSON and copies it field by field to and from
 * LBCuisineParcelable. Both copy methods ignore the receiver's own fields and work only on their
 * argument, so any instance, even a fresh empty one, can serve as the converter. Each copy carries
 * all 17 fields, so adding a field means touching the property list, both methods and the
 * parcelable.
 */
package vn.elvivik.module.app.response

import com.google.gson.annotations.SerializedName

/**
 * Gson model of one cuisine, in the field order of LBCuisineParcelable; convert methods move it to
 * and from that parcelable for passing between screens.
 */
class LBCuisineResponse {
    @SerializedName("code")
    var code: String? = null

    @SerializedName("region_code")
    var regionCode: String? = null

    @SerializedName("category")
    var category: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("image_url")
    var imageUrl: String? = null

    @SerializedName("content")
    var content: String? = null

    /**
     * Numeric fields default to 0 and stay there when the JSON omits their keys, so a 0 cannot be
     * told apart from an absent value.
     */
    @SerializedName("order_number")
    var orderNumber = 0

    @SerializedName("video_url")
    var videoUrl: String? = null

    /**
     * Decoded as a Float here, so a JSON number such as 12.5 keeps its fraction.
     */
    @SerializedName("prices")
    var prices = 0f

    @SerializedName("create_date")
    var createDate: String? = null

    @SerializedName("update_date")
    var updateDate: String? = null

    @SerializedName("status")
    var status = 0

    @SerializedName("region_name")
    var regionName: String? = null

    @SerializedName("category_name")
    var categoryName: String? = null

    @SerializedName("host_image_url")
    var hostImageUrl: String? = null

    @SerializedName("host_video_url")
    var hostVideoUrl: String? = null

    @SerializedName("number_restaurant")
    var numberRestaurant = 0

    /**
     * Arguments are positional, so their order must follow the LBCuisineParcelable constructor's
     * parameter order. Two swapped String fields would still compile and silently trade values.
     */
    fun convertParcelable(obj: LBCuisineResponse): LBCuisineParcelable {
        return LBCuisineParcelable(
            obj.code,
            obj.regionCode,
            obj.category,
            obj.name,
            obj.imageUrl,
            obj.content,
            obj.orderNumber,
            obj.videoUrl,
            obj.prices,
            obj.createDate,
            obj.updateDate,
            obj.status,
            obj.regionName,
            obj.categoryName,
            obj.hostImageUrl,
            obj.hostVideoUrl,
            obj.numberRestaurant)
    }

    fun convertResponse(objParcelable: LBCuisineParcelable): LBCuisineResponse {
        // Builds a new instance instead of filling this one, so the receiver is left unchanged.
        val obj = LBCuisineResponse()
        obj.code = objParcelable.code
        obj.regionCode = objParcelable.regionCode
        obj.category = objParcelable.category
        obj.name = objParcelable.name
        obj.imageUrl = objParcelable.imageUrl
        obj.content = objParcelable.content
        obj.orderNumber = objParcelable.orderNumber
        obj.videoUrl = objParcelable.videoUrl
        obj.prices = objParcelable.prices
        obj.createDate = objParcelable.createDate
        obj.updateDate = objParcelable.updateDate
        obj.status = objParcelable.status
        obj.regionName = objParcelable.regionName
        obj.categoryName = objParcelable.categoryName
        obj.hostImageUrl = objParcelable.hostImageUrl
        obj.hostVideoUrl = objParcelable.hostVideoUrl
        obj.numberRestaurant = objParcelable.numberRestaurant
        return obj
    }
}
