/*
 * Holds a Gson-parsed JSON envelope: an integer code, a nullable message and a list of message
 * records.
 */
package vn.elvivik.module.users.response

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class LBUsersMessagesListResponse (
        @SerializedName("code")
        var code: Int,
        @SerializedName("message")
        var message: String?,
        @SerializedName("data")
        var data: ArrayList<LBUsersMessagesResponse>
)
