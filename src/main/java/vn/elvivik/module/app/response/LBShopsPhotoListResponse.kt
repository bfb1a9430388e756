/*
 * Holds a JSON reply parsed by Gson: a numeric code, an optional message and a list of shop photo
 * records.
 */
package vn.elvivik.module.app.response

import com.google.gson.annotations.SerializedName

data class LBShopsPhotoListResponse(
    @SerializedName("code")
    var code: Int,
    @SerializedName("message")
    var message: String?,
    @SerializedName("data")
    var data: ArrayList<LBShopsPhotoResponse>
)
