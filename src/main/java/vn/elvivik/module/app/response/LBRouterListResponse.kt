/*
 * Gson target for a router list reply, holding a numeric code, an optional message and a list of
 * LBRouterResponse entries.
 */
package vn.elvivik.module.app.response

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class LBRouterListResponse(
    @SerializedName("code")
    var code: Int,
    @SerializedName("message")
    var message: String?,
    @SerializedName("data")
    var data: ArrayList<LBRouterResponse>
)
