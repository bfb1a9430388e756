package vn.elvivik.module.users.response

import com.google.gson.annotations.SerializedName

/**
 * Gson target for one answer to a user question; nullable fields stay null when their JSON keys
 * are missing, and status defaults to 0.
 */
class LBUsersAnswersResponse {
    /**
     * Properties may be renamed freely, but if a SerializedName string changes, Gson leaves that
     * property null.
     */
    @SerializedName("code")
    var code: String? = null
    @SerializedName("question_code")
    var questionCode: String? = null
    @SerializedName("user_name")
    var userName: String? = null
    @SerializedName("longbalan_code")
    var longbalanCode: String? = null
    @SerializedName("content")
    var content: String? = null
    @SerializedName("create_date")
    var createDate: String? = null
    @SerializedName("update_date")
    var updateDate: String? = null
    @SerializedName("status")
    var status: Int = 0
}
