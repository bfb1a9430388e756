/*
 * Declares a Retrofit endpoint that POSTs a Gson JSON body to the system device path and parses
 * the reply as LBSystemDeviceListResponse.
 */
package vn.elvivik.module.system.services

import com.google.gson.JsonObject

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

import vn.elvivik.module.system.response.LBSystemDeviceListResponse

/*---------------------------------------------------------------------------------------------------*/
interface LBSystemDeviceService {
    /**
     * The path is relative to the Retrofit base URL; the returned Call does nothing until executed
     * or enqueued.
     */
    @POST(LB_URL_SYSTEM_DEVICE_API)
    fun getListSystemDevice(@Body body: JsonObject): Call<LBSystemDeviceListResponse>
}
/*---------------------------------------------------------------------------------------------------*/
