package vn.elvivik.module.app.response

import com.google.gson.annotations.SerializedName

/*
 * Model list notifications response from Server to App
 */
data class LBNotificationsListResponse(
    @SerializedName("code")
    var code: Int,
    @SerializedName("message")
    var message: String?,
    @SerializedName("data")
    var data: ArrayList<LBNotificationsResponse>
)
