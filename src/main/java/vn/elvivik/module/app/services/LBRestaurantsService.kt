package vn.elvivik.module.app.services

import com.google.gson.JsonObject

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

import vn.elvivik.module.app.response.LBRestaurantsListResponse

/*---------------------------------------------------------------------------------------------------*/
interface LBRestaurantsService {
    /**
     * Path is relative and gets joined to the Retrofit base URL; the JSON body is sent as-is, so
     * callers build the request fields, and its "api" value names the operation.
     */
    @POST(LB_URL_RESTAURANTS_API)
    fun getListRestaurants(@Body body: JsonObject): Call<LBRestaurantsListResponse>
}
/*---------------------------------------------------------------------------------------------------*/
