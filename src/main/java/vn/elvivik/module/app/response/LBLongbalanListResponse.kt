/*
 * Gson envelope that pairs an integer code and an optional message with a list of
 * LBLongbalanResponse items.
 */
package vn.elvivik.module.app.response

import com.google.gson.annotations.SerializedName

data class LBLongbalanListResponse(
        @SerializedName(value = "code") var code: Int,
        @SerializedName(value = "message") var message: String?,
        @SerializedName(value = "data") var data: ArrayList<LBLongbalanResponse>)
