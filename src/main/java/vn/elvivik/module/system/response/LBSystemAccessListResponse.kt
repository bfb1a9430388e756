/*
 * Gson fills this envelope from JSON: a numeric code, a nullable message and an array of access
 * records.
 */
package vn.elvivik.module.system.response

import com.google.gson.annotations.SerializedName

data class LBSystemAccessListResponse (
    @SerializedName("code")     var code: Int,
    @SerializedName("message")  var message: String?,
    @SerializedName("data")     var data: ArrayList<LBSystemAccessResponse>
)
