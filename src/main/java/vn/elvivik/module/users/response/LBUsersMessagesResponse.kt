/*
 * Gson fills this mutable record from one JSON message item, mapping the snake_case keys onto the
 * properties. Its two helpers copy every field to and from LBUsersMessagesParcelable, so a record
 * can be put into a Parcel and rebuilt afterwards.
 */
package vn.elvivik.module.users.response

import com.google.gson.annotations.SerializedName

class LBUsersMessagesResponse {
    @SerializedName("code")
    var code: String? = null
    @SerializedName("longbalan_code")
    var longbalanCode: String? = null
    @SerializedName("from_user_name")
    var fromUserName: String? = null
    @SerializedName("to_user_name")
    var toUserName: String? = null
    @SerializedName("content")
    var content: String? = null
    @SerializedName("create_date")
    var createDate: String? = null
    @SerializedName("update_date")
    var updateDate: String? = null
    /**
     * Stays 0 when the JSON omits status, because the initializer runs in the no-argument
     * constructor.
     */
    @SerializedName("status")
    var status: Int = 0

    /**
     * Reads only from obj and never from this, so any instance can do the conversion.
     */
    fun convertParcelable(obj: LBUsersMessagesResponse): LBUsersMessagesParcelable {
        return LBUsersMessagesParcelable(obj.code, obj.longbalanCode, obj.fromUserName, obj.toUserName, obj.content, obj.createDate, obj.updateDate, obj.status)
    }

    /**
     * Builds a fresh instance rather than changing this one; null strings pass through unchanged.
     */
    fun convertResponse(objParcelable: LBUsersMessagesParcelable): LBUsersMessagesResponse {
        val obj = LBUsersMessagesResponse()
        obj.code = objParcelable.code
        obj.longbalanCode = objParcelable.longbalanCode
        obj.fromUserName = objParcelable.fromUserName
        obj.toUserName = objParcelable.toUserName
        obj.content = objParcelable.content
        obj.createDate = objParcelable.createDate
        obj.updateDate = objParcelable.updateDate
        obj.status = objParcelable.status
        return obj
    }
}
