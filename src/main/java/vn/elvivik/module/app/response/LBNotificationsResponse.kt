/*
 * Holds one notification as Gson parses it from JSON, with each snake_case key mapped to a
 * property through SerializedName. Every String property starts as null, and status starts as 0,
 * so a key missing from the JSON leaves that default in place. convertParcelable and
 * convertResponse copy all twelve fields between this class and LBNotificationsParcelable by hand.
 * Adding a field therefore means changing both classes and both methods.
 */
package vn.elvivik.module.app.response

import com.google.gson.annotations.SerializedName

class LBNotificationsResponse {

    @SerializedName("code")
    var code: String? = null

    @SerializedName("region_code")
    var regionCode: String? = null

    @SerializedName("longbalan_code")
    var longbalanCode: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("image_url")
    var imageUrl: String? = null

    @SerializedName("web")
    var web: String? = null

    @SerializedName("content")
    var content: String? = null

    @SerializedName("update_date")
    var updateDate: String? = null

    @SerializedName("status")
    var status: Int = 0

    @SerializedName("region_name")
    var regionName: String? = null

    @SerializedName("longbalan_name")
    var longbalanName: String? = null

    @SerializedName("host_image_url")
    var hostImageUrl: String? = null

    /**
     * Reads only the argument, not the receiver's own properties, and passes the values in the
     * parcelable constructor's order.
     */
    fun convertParcelable(obj: LBNotificationsResponse): LBNotificationsParcelable {
        return LBNotificationsParcelable(
            obj.code,
            obj.regionCode,
            obj.longbalanCode,
            obj.name,
            obj.imageUrl,
            obj.web,
            obj.content,
            obj.updateDate,
            obj.status,
            obj.regionName,
            obj.longbalanName,
            obj.hostImageUrl
        )
    }

    /**
     * Builds a new object instead of filling the receiver, so the receiver is left unchanged.
     * Converting back and forth keeps every field value.
     */
    fun convertResponse(objParcelable: LBNotificationsParcelable): LBNotificationsResponse {
        val obj = LBNotificationsResponse()
        obj.code = objParcelable.code
        obj.regionCode = objParcelable.regionCode
        obj.longbalanCode = objParcelable.longbalanCode
        obj.name = objParcelable.name
        obj.imageUrl = objParcelable.imageUrl
        obj.web = objParcelable.web
        obj.content = objParcelable.content
        obj.updateDate = objParcelable.updateDate
        obj.status = objParcelable.status
        obj.regionName = objParcelable.regionName
        obj.longbalanName = objParcelable.longbalanName
        obj.hostImageUrl = objParcelable.hostImageUrl
        return obj
    }
}
