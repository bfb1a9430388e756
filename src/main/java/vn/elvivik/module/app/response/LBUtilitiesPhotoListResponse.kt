/*
 * Gson target for a photo list reply, carrying a numeric code, an optional message and the list of
 * photo entries.
 */
package vn.elvivik.module.app.response

import com.google.gson.annotations.SerializedName

data class LBUtilitiesPhotoListResponse (
    @SerializedName("code")var code: Int,
    @SerializedName("message")var message: String?,
    @SerializedName("data")var data: ArrayList<LBUtilitiesPhotoResponse>
)
