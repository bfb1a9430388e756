/*
 * Gson maps a JSON envelope of code, nullable message and a list of LBCuisineResponse items.
 */
package vn.elvivik.module.app.response

import com.google.gson.annotations.SerializedName

data class LBCuisineListResponse(
    @SerializedName("code") var code: Int,
    @SerializedName("message") var message: String?,
    @SerializedName("data") var data: ArrayList<LBCuisineResponse>
)
