package vn.elvivik.module.system.response

import com.google.gson.annotations.SerializedName

/**
 * Gson-filled model of one registered device, in the field order of LBSystemDeviceParcelable;
 * strings stay null when their JSON keys are absent, the Int fields stay 0.
 */
class LBSystemDeviceResponse {
    /**
     * Properties may be renamed freely. If a SerializedName string changes, that property is left
     * null.
     */
    @SerializedName("code")
    var code: String? = null

    @SerializedName("device_type")
    var deviceType: String? = null

    @SerializedName("device_name")
    var deviceName: String? = null

    @SerializedName("device_os_version")
    var deviceOsVersion: String? = null

    /**
     * If device_width is missing it stays 0, which cannot be told apart from a width sent as 0;
     * status below behaves the same.
     */
    @SerializedName("device_width")
    var deviceWidth = 0

    @SerializedName("phone_name")
    var phoneName: String? = null

    @SerializedName("app_id")
    var appId: String? = null

    @SerializedName("app_name")
    var appName: String? = null

    @SerializedName("app_version")
    var appVersion: String? = null

    @SerializedName("build_version")
    var buildVersion: String? = null

    @SerializedName("ip")
    var ip: String? = null

    @SerializedName("country_code")
    var countryCode: String? = null

    @SerializedName("create_date")
    var createDate: String? = null

    @SerializedName("update_date")
    var updateDate: String? = null

    @SerializedName("status")
    var status = 0
}
