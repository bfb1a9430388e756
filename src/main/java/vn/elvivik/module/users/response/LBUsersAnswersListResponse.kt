/*
 * Gson envelope for answers: a numeric code, an optional message and the list of answer rows.
 */
package vn.elvivik.module.users.response

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class LBUsersAnswersListResponse (
    @SerializedName("code")
    var code: Int,
    @SerializedName("message")
    var message: String?,
    @SerializedName("data")
    var data: ArrayList<LBUsersAnswersResponse>
)
