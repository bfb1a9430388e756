package vn.elvivik.module.users.response

import com.google.gson.annotations.SerializedName

/**
 * Gson target for one user question, in the field order of LBUsersQuestionsParcelable; nullable
 * fields stay null when their JSON keys are missing, and status defaults to 0.
 */
class LBUsersQuestionsResponse {
    /**
     * Renaming a property is harmless. Changing its SerializedName string leaves it null on every
     * reply.
     */
    @SerializedName("code")
    var code: String? = null
    @SerializedName("region_code")
    var regionCode: String? = null
    @SerializedName("country_code")
    var countryCode: String? = null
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
    /**
     * status is an Int, so a missing or null key leaves 0, the same as a status sent as 0.
     */
    @SerializedName("status")
    var status: Int = 0
}
