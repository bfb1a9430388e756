package vn.elvivik.module.users.response

import com.google.gson.annotations.SerializedName

/**
 * Gson target for one user account; strings stay null when their JSON keys are missing, point and
 * status default to 0. passwordNew is only sent by a password change.
 */
class LBUsersAccountResponse {
    @SerializedName("user_name")
    var userName: String? = null
    /**
     * With Gson's default settings, null properties are left out of the written JSON, so
     * password_new only appears in a request once passwordNew is set.
     */
    @SerializedName("password")
    var password: String? = null
    @SerializedName("password_new")
    var passwordNew: String? = null
    @SerializedName("fullname")
    var fullname: String? = null
    @SerializedName("phone")
    var phone: String? = null
    @SerializedName("email")
    var email: String? = null
    @SerializedName("verify_code")
    var verifyCode: String? = null
    @SerializedName("birth_day")
    var birthDay: String? = null
    @SerializedName("address")
    var address: String? = null
    @SerializedName("note")
    var note: String? = null
    /**
     * point and status are plain Ints, so a missing or null key leaves 0.
     */
    @SerializedName("point")
    var point: Int = 0
    @SerializedName("region_code")
    var regionCode: String? = null
    @SerializedName("hobby")
    var hobby: String? = null
    @SerializedName("country_code")
    var countryCode: String? = null
    @SerializedName("ip")
    var ip: String? = null
    @SerializedName("create_date")
    var createDate: String? = null
    @SerializedName("update_date")
    var updateDate: String? = null
    @SerializedName("status")
    var status: Int = 0
}
