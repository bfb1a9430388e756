/*
 * Receives the system configuration from JSON through Gson and converts it to and from the
 * Parcelable form so it can be handed between Android components. Gson fills the mutable
 * properties by the keys named in SerializedName, convertParcelable copies them into the immutable
 * LBSystemConfigParcelable, and convertResponse builds a fresh response from one. Both converters
 * list the same twenty fields in the same order, so a new field must be added to both and to the
 * Parcelable class.
 */
package vn.elvivik.module.system.response

import com.google.gson.annotations.SerializedName

class LBSystemConfigResponse {
    @SerializedName("code")
    var code: String? = null

    @SerializedName("email")
    var email: String? = null

    @SerializedName("hotline")
    var hotline: String? = null

    @SerializedName("zalo")
    var zalo: String? = null

    @SerializedName("youtube")
    var youtube: String? = null

    @SerializedName("appstore")
    var appstore: String? = null

    @SerializedName("googleplay")
    var googleplay: String? = null

    @SerializedName("howtouse")
    var howtouse: String? = null

    @SerializedName("term")
    var term: String? = null

    @SerializedName("policy")
    var policy: String? = null

    @SerializedName("marketing")
    var marketing: String? = null

    @SerializedName("facebook")
    var facebook: String? = null

    @SerializedName("port")
    var port: String? = null

    /**
     * From here on, snake-case JSON keys such as host_url map onto camel-case property names.
     */
    @SerializedName("host_url")
    var hostUrl: String? = null

    @SerializedName("link_api")
    var linkApi: String? = null

    @SerializedName("host_file_image_static")
    var hostFileImageStatic: String? = null

    @SerializedName("web_front_end")
    var webFrontEnd: String? = null

    @SerializedName("web_back_end")
    var webBackEnd: String? = null

    @SerializedName("create_date")
    var createDate: String? = null

    /**
     * The type is inferred as Int; because the class has a no-argument constructor, a JSON body
     * without status leaves it at 0, just as missing string keys stay null.
     */
    @SerializedName("status")
    var status = 0

    /**
     * Reads every value from obj, not from the receiver, so it does not matter which instance it
     * is called on.
     */
    fun convertParcelable(obj: LBSystemConfigResponse): LBSystemConfigParcelable {
        return LBSystemConfigParcelable(
            obj.code, obj.email, obj.hotline, obj.zalo,
            obj.youtube, obj.appstore, obj.googleplay, obj.howtouse,
            obj.term, obj.policy, obj.marketing, obj.facebook,
            obj.port, obj.hostUrl, obj.linkApi,
            obj.hostFileImageStatic, obj.webFrontEnd, obj.webBackEnd,
            obj.createDate, obj.status
        )
    }

    /**
     * Always returns a new object and leaves both the receiver and the argument unchanged; the
     * string references are shared rather than copied.
     */
    fun convertResponse(objParcelable: LBSystemConfigParcelable): LBSystemConfigResponse {
        val obj = LBSystemConfigResponse()
        obj.code = objParcelable.code
        obj.email = objParcelable.email
        obj.hotline = objParcelable.hotline
        obj.zalo = objParcelable.zalo
        obj.youtube = objParcelable.youtube
        obj.appstore = objParcelable.appstore
        obj.googleplay = objParcelable.googleplay
        obj.howtouse = objParcelable.howtouse
        obj.term = objParcelable.term
        obj.policy = objParcelable.policy
        obj.marketing = objParcelable.marketing
        obj.facebook = objParcelable.facebook
        obj.port = objParcelable.port
        obj.hostUrl = objParcelable.hostUrl
        obj.linkApi = objParcelable.linkApi
        obj.hostFileImageStatic = objParcelable.hostFileImageStatic
        obj.webFrontEnd = objParcelable.webFrontEnd
        obj.webBackEnd = objParcelable.webBackEnd
        obj.createDate = objParcelable.createDate
        obj.status = objParcelable.status
        return obj
    }
}
