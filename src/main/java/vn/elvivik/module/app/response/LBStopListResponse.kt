/*
 * Gson-mapped envelope that pairs a numeric code and optional message with a list of
 * LBStopResponse items.
 */
package vn.elvivik.module.app.response

import com.google.gson.annotations.SerializedName

data class LBStopListResponse (
	@SerializedName("code") 
	var code : Int,
	@SerializedName("message") 
    var message : String?,
	@SerializedName("data") 
    var data : ArrayList<LBStopResponse> )
