/*
 * Gson envelope that pairs an integer status code and an optional message with a list of
 * LBDestinationsSmallResponse entries.
 */
package vn.elvivik.module.app.response

import com.google.gson.annotations.SerializedName

data class LBDestinationsSmallListResponse(
    @SerializedName("code")
    var code: Int,
    @SerializedName("message")
    var message: String?,
    @SerializedName("data")
    var data: ArrayList<LBDestinationsSmallResponse>,
)
