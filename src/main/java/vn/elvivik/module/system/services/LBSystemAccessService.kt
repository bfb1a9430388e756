/*
 * Declares a Retrofit endpoint that POSTs a Gson JSON body to the system access path and parses
 * the reply as LBSystemAccessListResponse.
 */
package vn.elvivik.module.system.services

import com.google.gson.JsonObject

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

import vn.elvivik.module.system.response.LBSystemAccessListResponse

/*---------------------------------------------------------------------------------------------------*/
interface LBSystemAccessService {
    /**
     * The path is relative to the Retrofit base URL; the returned Call does nothing until executed
     * or enqueued.
     */
    @POST(LB_URL_SYSTEM_ACCESS_API)
    fun getListSystemAccess(@Body body: JsonObject): Call<LBSystemAccessListResponse>
}
/*---------------------------------------------------------------------------------------------------*/
