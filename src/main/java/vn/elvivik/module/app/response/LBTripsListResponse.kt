/*
 * Gson envelope for a trip list: a numeric code, an optional message, and LBTripsResponse items
 * under data.
 */
package vn.elvivik.module.app.response

import com.google.gson.annotations.SerializedName

data class LBTripsListResponse (
        @SerializedName("code")
        var code: Int,

        @SerializedName("message")
        var message: String?,


        @SerializedName("data")
        var data: ArrayList<LBTripsResponse>

)
