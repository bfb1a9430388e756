/*
 * Holds one region record that Gson fills from JSON by the keys in the SerializedName annotations,
 * and copies it both ways with LBRegionsParcelable so it can travel in an Android Parcel. Data
 * goes from JSON into this object, through convertParcelable into the parcelable, and back through
 * convertResponse into a new instance. Both convert methods read only their argument, so any
 * instance, even an empty one, can run them. The two methods together touch every one of the 18
 * mutable properties, so adding a property means editing both.
 */
package vn.elvivik.module.app.response

import com.google.gson.annotations.SerializedName

/**
 * Gson model of one region filled by field name; convert methods move it to and from
 * LBRegionsParcelable for passing between Android components.
 */
class LBRegionsResponse {
    @SerializedName("code")
    var code: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("keyword")
    var keyword: String? = null

    @SerializedName("tags")
    var tags: String? = null

    @SerializedName("icon_url")
    var iconUrl: String? = null

    @SerializedName("parent_code")
    var parentCode: String? = null

    /**
     * Int properties such as this one start at 0, so a key missing from the JSON reads as 0 and
     * can't be told apart from a sent 0; String properties stay null instead.
     */
    @SerializedName("lev")
    var lev = 0

    @SerializedName("number_sub")
    var numberSub = 0

    @SerializedName("list_sub")
    var listSub: String? = null

    @SerializedName("order_number")
    var orderNumber = 0

    @SerializedName("latitude")
    var latitude: String? = null

    @SerializedName("longitude")
    var longitude: String? = null

    @SerializedName("radius")
    var radius = 0

    @SerializedName("note")
    var note: String? = null

    @SerializedName("create_date")
    var createDate: String? = null

    @SerializedName("status")
    var status = 0

    @SerializedName("parent_name")
    var parentName: String? = null

    @SerializedName("host_icon_url")
    var hostIconUrl: String? = null

    /**
     * Builds the parcelable from obj, not from this. The 18 arguments are positional, so their
     * order must follow LBRegionsParcelable's constructor; swapping two String arguments would
     * still compile.
     */
    fun convertParcelable(obj: LBRegionsResponse): LBRegionsParcelable {
        return LBRegionsParcelable(
            obj.code,
            obj.name,
            obj.keyword,
            obj.tags,
            obj.iconUrl,
            obj.parentCode,
            obj.lev,
            obj.numberSub,
            obj.listSub,
            obj.orderNumber,
            obj.latitude,
            obj.longitude,
            obj.radius,
            obj.note,
            obj.createDate,
            obj.status,
            obj.parentName,
            obj.hostIconUrl)
    }

    fun convertResponse(objParcelable: LBRegionsParcelable): LBRegionsResponse {
        // Starts from a new instance whose defaults are then overwritten by all 18 values, so
        // nothing from the object the call is made on leaks in.
        val obj = LBRegionsResponse()
        obj.code = objParcelable.code
        obj.name = objParcelable.name
        obj.keyword = objParcelable.keyword
        obj.tags = objParcelable.tags
        obj.iconUrl = objParcelable.iconUrl
        obj.parentCode = objParcelable.parentCode
        obj.lev = objParcelable.lev
        obj.numberSub = objParcelable.numberSub
        obj.listSub = objParcelable.listSub
        obj.orderNumber = objParcelable.orderNumber
        obj.latitude = objParcelable.latitude
        obj.longitude = objParcelable.longitude
        obj.radius = objParcelable.radius
        obj.note = objParcelable.note
        obj.createDate = objParcelable.createDate
        obj.status = objParcelable.status
        obj.parentName = objParcelable.parentName
        obj.hostIconUrl = objParcelable.hostIconUrl
        return obj
    }
}
