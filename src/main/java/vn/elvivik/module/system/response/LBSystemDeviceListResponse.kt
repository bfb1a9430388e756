/*
 * Gson fills this from a device list reply: a numeric code, a message and the devices.
 */
package vn.elvivik.module.system.response

import com.google.gson.annotations.SerializedName

data class LBSystemDeviceListResponse (
    @SerializedName("code")
    var code: Int,
    @SerializedName("message")
    var message: String?,
    @SerializedName("data")
    var data: ArrayList<LBSystemDeviceResponse>
)
