/*
 * Gson envelope for a stop-list reply: a numeric code, an optional message and the list of stops.
 */
package vn.elvivik.module.app.response

import com.google.gson.annotations.SerializedName

data class LBRouterStopListResponse (
    @SerializedName("code")
    var code: Int,
    @SerializedName("message")
    var message: String?,
    @SerializedName("data")
    var data: ArrayList<LBRouterStopResponse>
)
