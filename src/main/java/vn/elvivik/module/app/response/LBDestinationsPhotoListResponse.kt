package vn.elvivik.module.app.response

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * code and data are non-null in Kotlin, but Gson can still leave them null when the JSON lacks
 * them.
 */
data class LBDestinationsPhotoListResponse (

    @SerializedName("code")
    var code: Int,

    @SerializedName("message")
    var message: String?,

    @SerializedName("data")
    var data: ArrayList<LBDestinationsPhotoResponse>
)
