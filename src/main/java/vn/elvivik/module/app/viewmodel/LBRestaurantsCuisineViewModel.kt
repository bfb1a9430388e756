/*
 * Wraps a restaurant–cuisine JSON API in an Android ViewModel. Each public method builds a
 * JsonObject whose "api" property names the server operation, adds the caller's language code and
 * any key or record fields, and sends it through the one getListRestaurantsCuisine endpoint. Every
 * call is asynchronous through enqueue. Each non-null response body, whatever the operation, is
 * posted into the single shared mList that screens read through
 * getRestaurantsCuisineListObservables. Failures and null bodies are only logged and leave mList
 * as it was, while the constants at the end supply the operation names and JSON keys.
 */
@file:JvmName("LBRestaurantsCuisineViewModelKt")

package vn.elvivik.module.app.viewmodel

import android.content.Context
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.gson.JsonObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import vn.elvivik.base.LBBaseRetrofitRequest
import vn.elvivik.module.app.response.LBRestaurantsCuisineListResponse
import vn.elvivik.module.app.response.LBRestaurantsCuisineResponse
import vn.elvivik.module.app.services.LBRestaurantsCuisineService
import vn.elvivik.utils.LBCommonUtil

/**
 * Enqueued calls are not bound to this ViewModel's lifecycle, so a response that arrives late
 * still posts to mList and reaches any observers still attached.
 */
class LBRestaurantsCuisineViewModel : ViewModel() {

    /**
     * Single result holder shared by all six request methods. When requests overlap, observers see
     * whichever response arrived last, and nothing in the value marks which operation produced it.
     */
    var mList: MutableLiveData<LBRestaurantsCuisineListResponse> =
        MutableLiveData<LBRestaurantsCuisineListResponse>()

    /**
     * Returns the same instance every time; mList is never reassigned here, so an observer
     * attached once receives every later post.
     */
    fun getRestaurantsCuisineListObservables(): MutableLiveData<LBRestaurantsCuisineListResponse> {
        return mList
    }

    /**
     * Requests the full list, and the body carries only the operation name and the language code
     * read from the given context through LBCommonUtil.
     */
    fun getListRestaurantsCuisineSelectAll(context:Context) {
        // A new service proxy is created from the shared Retrofit instance on every call; each
        // method below repeats this step.
        val service =
            LBBaseRetrofitRequest.retrofitInstance().create(LBRestaurantsCuisineService::class.java)
        val jsonObj = JsonObject()
        jsonObj.addProperty("api", LB_API_NAME_RESTAURANTS_CUISINE_SELECT_ALL)
        jsonObj.addProperty("language_code",  LBCommonUtil.mInstance.myLanguageCode(context))

        // All six operations go through this one service method, and only the "api" value tells
        // the server which to run. The reply is therefore always parsed as
        // LBRestaurantsCuisineListResponse, even for insert, update and delete.
        val call = service.getListRestaurantsCuisine(jsonObj)
        call.enqueue(object : Callback<LBRestaurantsCuisineListResponse> {
            override fun onResponse(
                call: Call<LBRestaurantsCuisineListResponse>,
                response: Response<LBRestaurantsCuisineListResponse>
            ) {
                // postValue is used because it is safe from any thread. If the body is null, for
                // example on a non-2xx response, nothing is posted.
                mList.postValue(response.body() ?: return)
                // Reached only when the body was non-null, because the guard above returns
                // otherwise, so the !! calls read the body just posted; the log shows the row
                // count followed by the rows.
                Log.e("Response", "lb_api_restaurants_cuisine_select_all:" +  response.body()!!.data.size +  "row " + response.body()!!.data)
            }

            // Network or conversion failures end here, and because mList is not touched, observers
            // get no signal that the request failed.
            override fun onFailure(call: Call<LBRestaurantsCuisineListResponse>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: ${LB_API_NAME_RESTAURANTS_CUISINE_SELECT_ALL}")
            }
        })
    }

    /**
     * Same shape as the select-all request plus the filter, e.g.
     * {"api":"lb_api_restaurants_cuisine_select_by_cuisine_code","language_code":…,"cuisine_code":cuisineCode}.
     */
    fun getListRestaurantsCuisineSelectByCuisineCode(context:Context, cuisineCode: String) {
        val service =
            LBBaseRetrofitRequest.retrofitInstance().create(LBRestaurantsCuisineService::class.java)

        val jsonObj = JsonObject()
        jsonObj.addProperty("api", LB_API_NAME_RESTAURANTS_CUISINE_SELECT_BY_CUISINE_CODE)
        jsonObj.addProperty("language_code",  LBCommonUtil.mInstance.myLanguageCode(context))
        jsonObj.addProperty(LB_API_RESTAURANTS_CUISINE_CUISINE_CODE, cuisineCode)

        val call = service.getListRestaurantsCuisine(jsonObj)
        call.enqueue(object : Callback<LBRestaurantsCuisineListResponse> {
            override fun onResponse(
                call: Call<LBRestaurantsCuisineListResponse>,
                response: Response<LBRestaurantsCuisineListResponse>
            ) {
                mList.postValue(response.body() ?: return)
                Log.e("Response", "lb_api_restaurants_cuisine_select_by_cuisine_code:" +   response.body()!!.data.size +  "row " + response.body()!!.data)
            }

            override fun onFailure(call: Call<LBRestaurantsCuisineListResponse>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_RESTAURANTS_CUISINE_SELECT_BY_CUISINE_CODE")
            }
        })
    }

    /**
     * Looks up by the record's code key, yet the reply still replaces the whole value of mList, so
     * a screen showing the full list would switch to just the returned rows.
     */
    fun getListRestaurantsCuisineSelectByPrimaryKey(context: Context, key: String) {
        val service =
            LBBaseRetrofitRequest.retrofitInstance().create(LBRestaurantsCuisineService::class.java)
        val jsonObj = JsonObject()
        jsonObj.addProperty("api", LB_API_NAME_RESTAURANTS_CUISINE_SELECT_BY_PRIMARY_KEY)
        jsonObj.addProperty("language_code",  LBCommonUtil.mInstance.myLanguageCode(context))
        jsonObj.addProperty(LB_API_RESTAURANTS_CUISINE_CODE, key)

        val call = service.getListRestaurantsCuisine(jsonObj)
        call.enqueue(object : Callback<LBRestaurantsCuisineListResponse> {
            override fun onResponse(
                call: Call<LBRestaurantsCuisineListResponse>,
                response: Response<LBRestaurantsCuisineListResponse>

            ) {
                mList.postValue(response.body() ?: return)
                Log.e("Response", "lb_api_restaurants_cuisine_select_by_primary_key:" +  response.body()!!.data.size +  "row " + response.body()!!.data)
            }

            override fun onFailure(call: Call<LBRestaurantsCuisineListResponse>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_RESTAURANTS_CUISINE_SELECT_BY_PRIMARY_KEY")
            }
        })
    }

    /**
     * Sends every field of obj under the keys defined below, and the server's reply is posted into
     * mList exactly like a query result.
     */
    fun getRestaurantsCuisineInsert(context:Context, obj: LBRestaurantsCuisineResponse) {
        val service =
            LBBaseRetrofitRequest.retrofitInstance().create(LBRestaurantsCuisineService::class.java)
        val jsonObj = JsonObject()
        jsonObj.addProperty("api", LB_API_NAME_RESTAURANTS_CUISINE_INSERT)
        jsonObj.addProperty("language_code",  LBCommonUtil.mInstance.myLanguageCode(context))
        jsonObj.addProperty(LB_API_RESTAURANTS_CUISINE_CODE, obj.code)
        jsonObj.addProperty(LB_API_RESTAURANTS_CUISINE_RESTAURANT_CODE, obj.restaurantCode)
        jsonObj.addProperty(LB_API_RESTAURANTS_CUISINE_CUISINE_CODE, obj.cuisineCode)
        jsonObj.addProperty(LB_API_RESTAURANTS_CUISINE_CREATE_DATE, obj.createDate)
        jsonObj.addProperty(LB_API_RESTAURANTS_CUISINE_UPDATE_DATE, obj.updateDate)
        jsonObj.addProperty(LB_API_RESTAURANTS_CUISINE_RESTAURANT_NAME, obj.restaurantName)
        jsonObj.addProperty(LB_API_RESTAURANTS_CUISINE_CUISINE_NAME, obj.cuisineName)
        jsonObj.addProperty(LB_API_RESTAURANTS_CUISINE_RESTAURANT_HOST_IMAGE_URL, obj.restaurantHostImageUrl)
        jsonObj.addProperty(LB_API_RESTAURANTS_CUISINE_CUISINE_HOST_IMAGE_URL, obj.cuisineHostImageUrl)

        val call = service.getListRestaurantsCuisine(jsonObj)
        call.enqueue(object : Callback<LBRestaurantsCuisineListResponse> {
            override fun onResponse(
                call: Call<LBRestaurantsCuisineListResponse>,
                response: Response<LBRestaurantsCuisineListResponse>
            ) {
                mList.postValue(response.body() ?: return)
                Log.e("Response", "lb_api_restaurants_cuisine_insert:"  +  response.body()!!.data.size +  "row " + response.body()!!.data)
            }

            override fun onFailure(call: Call<LBRestaurantsCuisineListResponse>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_RESTAURANTS_CUISINE_INSERT")
            }
        })
    }

    /**
     * Builds the same body as the insert method except for the operation name, so a field added to
     * LBRestaurantsCuisineResponse must be added to both.
     */
    fun getRestaurantsCuisineUpdate(context:Context,obj: LBRestaurantsCuisineResponse) {
        val service =
            LBBaseRetrofitRequest.retrofitInstance().create(LBRestaurantsCuisineService::class.java)
        val jsonObj = JsonObject()
        jsonObj.addProperty("api", LB_API_NAME_RESTAURANTS_CUISINE_UPDATE)
        jsonObj.addProperty("language_code",  LBCommonUtil.mInstance.myLanguageCode(context))
        jsonObj.addProperty(LB_API_RESTAURANTS_CUISINE_CODE, obj.code)
        jsonObj.addProperty(LB_API_RESTAURANTS_CUISINE_RESTAURANT_CODE, obj.restaurantCode)
        jsonObj.addProperty(LB_API_RESTAURANTS_CUISINE_CUISINE_CODE, obj.cuisineCode)
        jsonObj.addProperty(LB_API_RESTAURANTS_CUISINE_CREATE_DATE, obj.createDate)
        jsonObj.addProperty(LB_API_RESTAURANTS_CUISINE_UPDATE_DATE, obj.updateDate)
        jsonObj.addProperty(LB_API_RESTAURANTS_CUISINE_RESTAURANT_NAME, obj.restaurantName)
        jsonObj.addProperty(LB_API_RESTAURANTS_CUISINE_CUISINE_NAME, obj.cuisineName)
        jsonObj.addProperty(LB_API_RESTAURANTS_CUISINE_RESTAURANT_HOST_IMAGE_URL, obj.restaurantHostImageUrl)
        jsonObj.addProperty(LB_API_RESTAURANTS_CUISINE_CUISINE_HOST_IMAGE_URL, obj.cuisineHostImageUrl)

        val call = service.getListRestaurantsCuisine(jsonObj)
        call.enqueue(object : Callback<LBRestaurantsCuisineListResponse> {
            override fun onResponse(
                call: Call<LBRestaurantsCuisineListResponse>,
                response: Response<LBRestaurantsCuisineListResponse>

            ) {
                mList.postValue(response.body() ?: return)
                Log.e("Response", "lb_api_restaurants_cuisine_update:" +  response.body()!!.data.size +  "row " + response.body()!!.data)
            }

            override fun onFailure(call: Call<LBRestaurantsCuisineListResponse>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_RESTAURANTS_CUISINE_UPDATE")

            }
        })
    }

    /**
     * Unlike the other methods, it takes no Context and sends no language_code, only the operation
     * name and the code of the record to delete.
     */
    fun getRestaurantsCuisineDelete(key: String) {
        val service =
            LBBaseRetrofitRequest.retrofitInstance().create(LBRestaurantsCuisineService::class.java)
        val jsonObj = JsonObject()
        jsonObj.addProperty("api", LB_API_NAME_RESTAURANTS_CUISINE_DELETE)
        jsonObj.addProperty(LB_API_RESTAURANTS_CUISINE_CODE, key)

        val call = service.getListRestaurantsCuisine(jsonObj)
        call.enqueue(object : Callback<LBRestaurantsCuisineListResponse> {
            override fun onResponse(
                call: Call<LBRestaurantsCuisineListResponse>,
                response: Response<LBRestaurantsCuisineListResponse>
            ) {
                mList.postValue(response.body() ?: return)
                Log.e("Response", "lb_api_restaurants_cuisine_delete:"  + response.body()!!.data.size +  "row " + response.body()!!.data)
            }

            override fun onFailure(call: Call<LBRestaurantsCuisineListResponse>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_RESTAURANTS_CUISINE_DELETE")

            }
        })
    }
}

/**
 * Values for the "api" property; each selects the server operation to run, so they must match the
 * names the server accepts.
 */
const val LB_API_NAME_RESTAURANTS_CUISINE_SELECT_ALL: String = "lb_api_restaurants_cuisine_select_all"
const val LB_API_NAME_RESTAURANTS_CUISINE_SELECT_BY_PRIMARY_KEY: String = "lb_api_restaurants_cuisine_select_by_primary_key"
const val LB_API_NAME_RESTAURANTS_CUISINE_SELECT_BY_CUISINE_CODE: String = "lb_api_restaurants_cuisine_select_by_cuisine_code"

const val LB_API_NAME_RESTAURANTS_CUISINE_INSERT: String = "lb_api_restaurants_cuisine_insert"
const val LB_API_NAME_RESTAURANTS_CUISINE_UPDATE: String = "lb_api_restaurants_cuisine_update"
const val LB_API_NAME_RESTAURANTS_CUISINE_DELETE: String = "lb_api_restaurants_cuisine_delete"

/**
 * JSON keys for record fields in request bodies; cuisine_code serves both as a record field for
 * insert and update and as the filter key for the select-by-cuisine request.
 */
const val LB_API_RESTAURANTS_CUISINE_CODE: String = "code"
const val LB_API_RESTAURANTS_CUISINE_RESTAURANT_CODE: String = "restaurant_code"
const val LB_API_RESTAURANTS_CUISINE_CUISINE_CODE: String = "cuisine_code"
const val LB_API_RESTAURANTS_CUISINE_CREATE_DATE: String = "create_date"
const val LB_API_RESTAURANTS_CUISINE_UPDATE_DATE: String = "update_date"
const val LB_API_RESTAURANTS_CUISINE_RESTAURANT_NAME: String = "restaurant_name"
const val LB_API_RESTAURANTS_CUISINE_CUISINE_NAME: String = "cuisine_name"
const val LB_API_RESTAURANTS_CUISINE_RESTAURANT_HOST_IMAGE_URL = "restaurant_host_image_url"
const val LB_API_RESTAURANTS_CUISINE_CUISINE_HOST_IMAGE_URL = "cuisine_host_image_url"
