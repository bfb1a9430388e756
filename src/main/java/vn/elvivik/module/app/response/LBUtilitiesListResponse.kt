/*
 * Wraps a Gson-decoded list reply: a numeric code, an optional message and LBUtilitiesResponse
 * items under data.
 */
package vn.elvivik.module.app.response

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class LBUtilitiesListResponse(
        @SerializedName("code")
        var code: Int,
        @SerializedName("message")
        var message: String?,
        @SerializedName("data")
        var data: ArrayList<LBUtilitiesResponse>)
