package vn.elvivik.module.app.response

import com.google.gson.annotations.SerializedName

/**
 * Gson model of one photo album of a destination; strings stay null when their JSON keys are
 * absent, status stays 0.
 */
class LBDestinationsAlbumResponse {
    @SerializedName("code")
    var code: String? = null

    @SerializedName("user_name")
    var userName: String? = null

    @SerializedName("destination_code")
    var destinationCode: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("image_url")
    var imageUrl: String? = null

    @SerializedName("content")
    var content: String? = null

    @SerializedName("update_date")
    var updateDate: String? = null

    /**
     * Being a non-null Int, status cannot show a missing key; 0 means absent or sent as 0.
     */
    @SerializedName("status")
    var status = 0

    @SerializedName("destination_name")
    var destinationName: String? = null

    @SerializedName("region_code")
    var regionCode: String? = null

    @SerializedName("region_name")
    var regionName: String? = null

    /**
     * A separate key from image_url; nothing here derives one from the other.
     */
    @SerializedName("host_image_url")
    var hostImageUrl: String? = null
}
