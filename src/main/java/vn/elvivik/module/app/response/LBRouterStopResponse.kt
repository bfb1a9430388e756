/*
 * Holds one router stop as parsed by Gson from JSON, with snake_case keys mapped onto camelCase
 * properties, and converts it to and from LBRouterStopParcelable so it can be passed through a
 * Parcel. The two conversion methods copy all 23 fields in the parcelable's constructor order, so
 * convertResponse(convertParcelable(x)) yields an object with the same values as x.
 */
package vn.elvivik.module.app.response

import com.google.gson.annotations.SerializedName

/**
 * Every property is mutable and has a default, which gives Gson a no-argument constructor to
 * instantiate and then fill by field name.
 */
class LBRouterStopResponse {

    @SerializedName("code")
    var code: String? = null

    @SerializedName("router_code")
    var routerCode: String? = null

    @SerializedName("stop_code")
    var stopCode: String? = null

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

    @SerializedName("latitude")
    var latitude: String? = null

    @SerializedName("longitude")
    var longitude: String? = null

    @SerializedName("latitude_apple")
    var latitudeApple: String? = null

    @SerializedName("longitude_apple")
    var longitudeApple: String? = null

    @SerializedName("note")
    var note: String? = null

    /**
     * Int properties default to 0, so a missing order_number, mark or status key leaves 0 rather
     * than null.
     */
    @SerializedName("order_number")
    var orderNumber: Int = 0

    @SerializedName("mark")
    var mark: Int = 0

    @SerializedName("create_date")
    var createDate: String? = null

    @SerializedName("update_date")
    var updateDate: String? = null

    @SerializedName("status")
    var status: Int = 0

    @SerializedName("router_name")
    var routerName: String? = null

    @SerializedName("router_category_name")
    var routerCategoryName: String? = null

    @SerializedName("stop_name")
    var stopName: String? = null

    @SerializedName("router_host_image_url")
    var routerHostImageUrl: String? = null

    @SerializedName("stop_host_image_url")
    var stopHostImageUrl: String? = null

    /**
     * Reads from the obj argument, not from this instance's own fields, and passes the values by
     * position; any change to the parcelable's parameter order must be matched here, or values
     * land in the wrong properties.
     */
    fun convertParcelable(obj: LBRouterStopResponse): LBRouterStopParcelable {
        return LBRouterStopParcelable(
            obj.code,
            obj.routerCode,
            obj.stopCode,
            obj.name,
            obj.shortContent,
            obj.content,
            obj.address,
            obj.addressFull,
            obj.latitude,
            obj.longitude,
            obj.latitudeApple,
            obj.longitudeApple,
            obj.note,
            obj.orderNumber,
            obj.mark,
            obj.createDate,
            obj.updateDate,
            obj.status,
            obj.routerName,
            obj.routerCategoryName,
            obj.stopName,
            obj.routerHostImageUrl,
            obj.stopHostImageUrl
        )
    }

    /**
     * Builds a fresh response object rather than filling the receiver, copying each field by name,
     * so the result does not depend on the receiver's state.
     */
    fun convertResponse(objParcelable: LBRouterStopParcelable): LBRouterStopResponse {
        val obj = LBRouterStopResponse()
        obj.code = objParcelable.code
        obj.routerCode = objParcelable.routerCode
        obj.stopCode = objParcelable.stopCode
        obj.name = objParcelable.name
        obj.shortContent = objParcelable.shortContent
        obj.content = objParcelable.content
        obj.address = objParcelable.address
        obj.addressFull = objParcelable.addressFull
        obj.latitude = objParcelable.latitude
        obj.longitude = objParcelable.longitude
        obj.latitudeApple = objParcelable.latitudeApple
        obj.longitudeApple = objParcelable.longitudeApple
        obj.note = objParcelable.note
        obj.orderNumber = objParcelable.orderNumber
        obj.mark = objParcelable.mark
        obj.createDate = objParcelable.createDate
        obj.updateDate = objParcelable.updateDate
        obj.status = objParcelable.status
        obj.routerName = objParcelable.routerName
        obj.routerCategoryName = objParcelable.routerCategoryName
        obj.stopName = objParcelable.stopName
        obj.routerHostImageUrl = objParcelable.routerHostImageUrl
        obj.stopHostImageUrl = objParcelable.stopHostImageUrl
        return obj
    }
}
