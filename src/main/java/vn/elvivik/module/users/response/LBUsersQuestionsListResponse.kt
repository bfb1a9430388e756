/*
 * Gson model of the questions list reply: the "code", "message" and "data" JSON keys fill its
 * three properties.
 */
package vn.elvivik.module.users.response

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class LBUsersQuestionsListResponse(
        @SerializedName("code") var code : Int,
        @SerializedName("message") var message: String?,
        @SerializedName("data") var data : ArrayList<LBUsersQuestionsResponse>
)
