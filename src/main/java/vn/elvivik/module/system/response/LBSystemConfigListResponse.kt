/*
 * Gson fills this envelope from JSON: a numeric code, a nullable message and an array of config
 * entries.
 */
package vn.elvivik.module.system.response

import com.google.gson.annotations.SerializedName

data class LBSystemConfigListResponse (
    @SerializedName("code")     var code: Int,
    @SerializedName("message")  var message: String?,
    @SerializedName("data")     var data: ArrayList<LBSystemConfigResponse>
)
