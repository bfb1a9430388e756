/*
 * Gson envelope for trip places: a numeric code, an optional message, and LBTripsPlaceResponse
 * items under data.
 */
package vn.elvivik.module.app.response

import com.google.gson.annotations.SerializedName

data class LBTripsPlaceListResponse(
        @SerializedName("code")
        var code: Int,

        @SerializedName("message")
        var message: String?,


        @SerializedName("data")
        var data: ArrayList<LBTripsPlaceResponse>

)
