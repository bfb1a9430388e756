/*
 * Gson model of a reply pairing a numeric code and optional message with a list of LBHomesResponse
 * entries.
 */
package vn.elvivik.module.app.response

import com.google.gson.annotations.SerializedName

data class LBHomesListResponse(
    @SerializedName("code")
    var code: Int,
    @SerializedName("message")
    var message: String?,
    @SerializedName("data")
    var data: ArrayList<LBHomesResponse>
)
