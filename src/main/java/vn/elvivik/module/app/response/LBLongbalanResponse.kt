/*
 * Holds one record as Gson parses it from JSON, and converts it to and from its Parcelable form.
 * SerializedName maps snake_case keys such as icon_url onto the camel-case properties. Every
 * property has a default, so a key missing from the JSON keeps null for strings or 0 for the ints.
 * Both converters read only their argument and ignore the receiver's fields, so any instance, even
 * a fresh empty one, can be used to call them.
 */
package vn.elvivik.module.app.response

import com.google.gson.annotations.SerializedName

class LBLongbalanResponse {
    @SerializedName("code")
    var code: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("icon_url")
    var iconUrl: String? = null

    @SerializedName("parent_code")
    var parentCode: String? = null

    @SerializedName("lev")
    var lev = 0

    @SerializedName("number_sub")
    var numberSub = 0

    @SerializedName("list_sub")
    var listSub: String? = null

    @SerializedName("order_number")
    var orderNumber = 0

    @SerializedName("create_date")
    var createDate: String? = null

    @SerializedName("update_date")
    var updateDate: String? = null

    @SerializedName("status")
    var status = 0

    @SerializedName("parent_name")
    var parentName: String? = null

    @SerializedName("host_icon_url")
    var hostIconUrl: String? = null

    @SerializedName("host_image_url")
    var hostImageUrl: String? = null

    /**
     * Passes the fields in the order of the Parcelable's primary constructor. Many neighbouring
     * parameters share the type String?, so swapping two of them would still compile but would put
     * values in the wrong fields.
     */
    fun convertParcelable(obj: LBLongbalanResponse): LBLongbalanParcelable {
        return LBLongbalanParcelable(
            obj.code,
            obj.name,
            obj.iconUrl,
            obj.parentCode,
            obj.lev,
            obj.numberSub,
            obj.listSub,
            obj.orderNumber,
            obj.createDate,
            obj.updateDate,
            obj.status,
            obj.parentName,
            obj.hostIconUrl,
            obj.hostImageUrl)
    }

    /**
     * Builds a new instance and copies all fourteen fields into it, leaving the argument
     * unchanged. Passing the result back through convertParcelable gives a Parcelable equal to the
     * original.
     */
    fun convertResponse(objParcelable: LBLongbalanParcelable): LBLongbalanResponse {
        val obj = LBLongbalanResponse()
        obj.code = objParcelable.code
        obj.name = objParcelable.name
        obj.iconUrl = objParcelable.iconUrl
        obj.parentCode = objParcelable.parentCode
        obj.lev = objParcelable.lev
        obj.numberSub = objParcelable.numberSub
        obj.listSub = objParcelable.listSub
        obj.orderNumber = objParcelable.orderNumber
        obj.createDate = objParcelable.createDate
        obj.updateDate = objParcelable.updateDate
        obj.status = objParcelable.status
        obj.parentName = objParcelable.parentName
        obj.hostIconUrl = objParcelable.hostIconUrl
        obj.hostImageUrl = objParcelable.hostImageUrl
        return obj
    }
}
