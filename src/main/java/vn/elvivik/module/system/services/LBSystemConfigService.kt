/*
 * Declares a Retrofit endpoint that POSTs a Gson JSON body to the system config path and parses
 * the reply as LBSystemConfigListResponse.
 */
package vn.elvivik.module.system.services

import com.google.gson.JsonObject

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

import vn.elvivik.module.system.response.LBSystemConfigListResponse

/*---------------------------------------------------------------------------------------------------*/
interface LBSystemConfigService {
    /**
     * The path is relative to the Retrofit base URL; the returned Call does nothing until executed
     * or enqueued.
     */
    @POST(LB_URL_SYSTEM_CONFIG_API)
    fun getListSystemConfig(@Body body: JsonObject): Call<LBSystemConfigListResponse>
}
/*---------------------------------------------------------------------------------------------------*/
