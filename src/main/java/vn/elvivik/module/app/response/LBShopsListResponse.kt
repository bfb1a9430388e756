/*
 * Models a shop list reply parsed by Gson: a numeric code, an optional message and the list of
 * shops.
 */
package vn.elvivik.module.app.response

import com.google.gson.annotations.SerializedName

data class LBShopsListResponse(
    @SerializedName("code")
    var code: Int,
    @SerializedName("message")
    var message: String?,
    @SerializedName("data")
    var data: ArrayList<LBShopsResponse>
)
