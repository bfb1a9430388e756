/*
 * Fetches and changes restaurant photo records on a remote API and hands each reply to observers
 * through one LiveData. Every public method builds a Gson JSON body whose "api" property names the
 * server operation, sends it through the one service method getListRestaurantsPhoto, and posts the
 * reply to that LiveData when the reply has a body. Selects, insert, update and delete all share
 * the same LiveData, so an observer sees whichever reply arrived last and cannot tell from the
 * value which request produced it. The top-level constants repeat the operation names and the JSON
 * key names used in the payloads.
 */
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
import vn.elvivik.module.app.response.LBRestaurantsPhotoListResponse
import vn.elvivik.module.app.response.LBRestaurantsPhotoResponse
import vn.elvivik.module.app.services.LBRestaurantsPhotoService
import vn.elvivik.utils.LBCommonUtil

/**
 * Takes no constructor arguments, so it can be obtained through the default ViewModelProvider
 * factory.
 */
class LBRestaurantsPhotoViewModel : ViewModel() {
    /**
     * The single holder for every reply; it is created without a value in init, so observers
     * receive nothing until something is posted.
     */
    var mList: MutableLiveData<LBRestaurantsPhotoListResponse>

    init {
        mList = MutableLiveData()
    }

    /**
     * Returns the same instance as mList, not a copy or a read-only view, so a caller holding it
     * can also set values that observers receive alongside server replies.
     */
    val restaurantsPhotoListObservables: MutableLiveData<LBRestaurantsPhotoListResponse>
        get() = mList

    /**
     * Requests every photo row in the current language; the reply replaces whatever the LiveData
     * held before, including a reply from a filtered select or a write.
     */
    fun getListRestaurantsPhotoSelectAll(context: Context) {
        // A service proxy is built from retrofitInstance() on each call; this class keeps no
        // reference to it.
        val service = LBBaseRetrofitRequest.Companion.retrofitInstance().create(LBRestaurantsPhotoService::class.java)

        // Create Json Params
        val jsonObject = JsonObject()
        // Every method goes through the same service call, so this "api" value is the only thing
        // that tells the operations apart; the same text is kept in
        // LB_API_NAME_RESTAURANTS_PHOTO_SELECT_ALL below.
        jsonObject.addProperty("api", "lb_api_restaurants_photo_select_all")
        // The Context is read only here, for the language code, and is not stored, so the
        // ViewModel holds no reference to it once the method returns.
        jsonObject.addProperty("language_code", LBCommonUtil.Companion.mInstance.myLanguageCode(context))

        val call = service.getListRestaurantsPhoto(jsonObject)
        // enqueue returns at once and the callback fires later, so several calls in a row can
        // finish in any order, and the last reply to arrive is the one left in the LiveData.
        call.enqueue(object : Callback<LBRestaurantsPhotoListResponse?> {
            override fun onResponse(call: Call<LBRestaurantsPhotoListResponse?>,
                                    response: Response<LBRestaurantsPhotoListResponse?>) {
                // A non-2xx reply has a null body; nothing is posted then, as with a failure.
                val body = response.body() ?: return
                // postValue works from whichever thread the callback runs on; if two replies are
                // posted before the main thread dispatches, observers receive only the later one.
                mList.postValue(body)
                // Logged at error level even on success; for a three-row reply the text reads
                // "lb_api_restaurants_photo_select_all:3row" followed by the list.
                Log.e("Response", "lb_api_restaurants_photo_select_all:" + body.data.size + "row " + body.data)
            }

            // For network or conversion failures only the API name is logged; the LiveData keeps
            // its previous value and observers are not notified.
            override fun onFailure(call: Call<LBRestaurantsPhotoListResponse?>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: lb_api_restaurants_photo_select_all")
            }
        })
    }

    /**
     * Same flow as the select-all request, with the rows narrowed to one restaurant through the
     * restaurant_code key.
     */
    fun getListRestaurantsPhotoSelectByRestaurantCode(context: Context, restaurantCode: String) {
        val service = LBBaseRetrofitRequest.Companion.retrofitInstance().create(LBRestaurantsPhotoService::class.java)

        // Create Json Params
        val jsonObject = JsonObject()
        jsonObject.addProperty("api", "lb_api_restaurants_photo_select_by_restaurant_code")
        jsonObject.addProperty("language_code", LBCommonUtil.Companion.mInstance.myLanguageCode(context))
        jsonObject.addProperty("restaurant_code", restaurantCode)

        val call = service.getListRestaurantsPhoto(jsonObject)
        call.enqueue(object : Callback<LBRestaurantsPhotoListResponse?> {
            override fun onResponse(call: Call<LBRestaurantsPhotoListResponse?>,
                                    response: Response<LBRestaurantsPhotoListResponse?>) {
                val body = response.body() ?: return
                mList.postValue(body)
                Log.e("Response", "lb_api_restaurants_photo_select_by_restaurant_code:" + body.data.size + "row " + body.data)
            }

            override fun onFailure(call: Call<LBRestaurantsPhotoListResponse?>, throwable: Throwable) {
                // The logged text is the constant's identifier spelled out, not the lowercase API
                // string sent in the request.
                Log.e("Fail", "API_NAME: LB_API_NAME_RESTAURANTS_PHOTO_SELECT_BY_RESTAURANT_CODE")
            }
        })
    }

    /**
     * Looks a record up by its code; the reply is still typed as a list response, like every other
     * reply posted to mList.
     */
    fun getListRestaurantsPhotoSelectByPrimaryKey(context: Context, key: String) {
        val service = LBBaseRetrofitRequest.Companion.retrofitInstance().create(LBRestaurantsPhotoService::class.java)

        // Create Json Params
        val jsonObject = JsonObject()
        jsonObject.addProperty("api", "lb_api_restaurants_photo_select_by_primary_key")
        jsonObject.addProperty("language_code", LBCommonUtil.Companion.mInstance.myLanguageCode(context))
        // The key goes out under "code", the same key the insert and update payloads use for the
        // record's own code.
        jsonObject.addProperty("code", key)

        val call = service.getListRestaurantsPhoto(jsonObject)
        call.enqueue(object : Callback<LBRestaurantsPhotoListResponse?> {
            override fun onResponse(call: Call<LBRestaurantsPhotoListResponse?>,
                                    response: Response<LBRestaurantsPhotoListResponse?>) {
                val body = response.body() ?: return
                mList.postValue(body)
                Log.e("Response", "lb_api_restaurants_photo_select_by_primary_key:" + body.data.size + "row " + body.data)
            }

            override fun onFailure(call: Call<LBRestaurantsPhotoListResponse?>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_RESTAURANTS_PHOTO_SELECT_BY_PRIMARY_KEY")
            }
        })
    }

    /**
     * Sends a full record for insertion; its reply is posted to the same LiveData as the selects,
     * so an observer showing a list receives the insert reply in place of the list.
     */
    fun getRestaurantsPhotoInsert(context: Context, obj: LBRestaurantsPhotoResponse) {
        val service = LBBaseRetrofitRequest.Companion.retrofitInstance().create(LBRestaurantsPhotoService::class.java)

        // Create Json Params
        val jsonObject = JsonObject()
        // Insert and update send the same 18 record fields and differ only in this "api" value;
        // the two field lists are kept identical by hand.
        jsonObject.addProperty("api", "lb_api_restaurants_photo_insert")
        jsonObject.addProperty("language_code", LBCommonUtil.Companion.mInstance.myLanguageCode(context))
        // Gson's addProperty stores a null argument as JSON null instead of leaving the key out,
        // so every key appears in the body whatever the record holds.
        jsonObject.addProperty("code", obj.code)
        jsonObject.addProperty("user_name", obj.userName)
        jsonObject.addProperty("restaurant_code", obj.restaurantCode)
        jsonObject.addProperty("longbalan_code", obj.longbalanCode)
        jsonObject.addProperty("photo_url", obj.photoUrl)
        jsonObject.addProperty("name", obj.name)
        jsonObject.addProperty("content", obj.content)
        jsonObject.addProperty("latitude", obj.latitude)
        jsonObject.addProperty("longitude", obj.longitude)
        jsonObject.addProperty("latitude_apple", obj.latitudeApple)
        jsonObject.addProperty("longitude_apple", obj.longitudeApple)
        jsonObject.addProperty("update_date", obj.updateDate)
        jsonObject.addProperty("status", obj.status)
        jsonObject.addProperty("restaurant_name", obj.restaurantName)
        jsonObject.addProperty("region_code", obj.regionCode)
        jsonObject.addProperty("region_name", obj.regionName)
        jsonObject.addProperty("longbalan_name", obj.longbalanName)
        jsonObject.addProperty("host_photo_url", obj.hostPhotoUrl)

        // The write goes through the same service method as the selects; only the "api" value in
        // the body marks it as an insert.
        val call = service.getListRestaurantsPhoto(jsonObject)
        call.enqueue(object : Callback<LBRestaurantsPhotoListResponse?> {
            override fun onResponse(call: Call<LBRestaurantsPhotoListResponse?>,
                                    response: Response<LBRestaurantsPhotoListResponse?>) {
                val body = response.body() ?: return
                mList.postValue(body)
                Log.e("Response", "lb_api_restaurants_photo_insert:" + body.data.size + "row " + body.data)
            }

            override fun onFailure(call: Call<LBRestaurantsPhotoListResponse?>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_RESTAURANTS_PHOTO_INSERT")
            }
        })
    }

    /**
     * Builds the same payload as the insert from the given record, with "api" set to the update
     * operation and the record's code sent under "code".
     */
    fun getRestaurantsPhotoUpdate(context: Context, obj: LBRestaurantsPhotoResponse) {
        val service = LBBaseRetrofitRequest.Companion.retrofitInstance().create(LBRestaurantsPhotoService::class.java)

        // Create Json Params
        val jsonObject = JsonObject()
        jsonObject.addProperty("api", "lb_api_restaurants_photo_update")
        jsonObject.addProperty("language_code", LBCommonUtil.Companion.mInstance.myLanguageCode(context))
        jsonObject.addProperty("code", obj.code)
        jsonObject.addProperty("user_name", obj.userName)
        jsonObject.addProperty("restaurant_code", obj.restaurantCode)
        jsonObject.addProperty("longbalan_code", obj.longbalanCode)
        jsonObject.addProperty("photo_url", obj.photoUrl)
        jsonObject.addProperty("name", obj.name)
        jsonObject.addProperty("content", obj.content)
        jsonObject.addProperty("latitude", obj.latitude)
        jsonObject.addProperty("longitude", obj.longitude)
        jsonObject.addProperty("latitude_apple", obj.latitudeApple)
        jsonObject.addProperty("longitude_apple", obj.longitudeApple)
        jsonObject.addProperty("update_date", obj.updateDate)
        jsonObject.addProperty("status", obj.status)
        jsonObject.addProperty("restaurant_name", obj.restaurantName)
        jsonObject.addProperty("region_code", obj.regionCode)
        jsonObject.addProperty("region_name", obj.regionName)
        jsonObject.addProperty("longbalan_name", obj.longbalanName)
        jsonObject.addProperty("host_photo_url", obj.hostPhotoUrl)

        val call = service.getListRestaurantsPhoto(jsonObject)
        call.enqueue(object : Callback<LBRestaurantsPhotoListResponse?> {
            override fun onResponse(call: Call<LBRestaurantsPhotoListResponse?>,
                                    response: Response<LBRestaurantsPhotoListResponse?>) {
                val body = response.body() ?: return
                mList.postValue(body)
                Log.e("Response", "lb_api_restaurants_photo_update:" + body.data.size + "row " + body.data)
            }

            override fun onFailure(call: Call<LBRestaurantsPhotoListResponse?>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_RESTAURANTS_PHOTO_UPDATE")
            }
        })
    }

    /**
     * Unlike the other methods it takes no Context and sends no language_code, so the body holds
     * just two keys: "api" and "code".
     */
    fun getRestaurantsPhotoDelete(key: String) {
        val service = LBBaseRetrofitRequest.Companion.retrofitInstance().create(LBRestaurantsPhotoService::class.java)

        // Create Json Params
        val jsonObject = JsonObject()
        jsonObject.addProperty("api", "lb_api_restaurants_photo_delete")
        jsonObject.addProperty("code", key)

        val call = service.getListRestaurantsPhoto(jsonObject)
        call.enqueue(object : Callback<LBRestaurantsPhotoListResponse?> {
            override fun onResponse(call: Call<LBRestaurantsPhotoListResponse?>,
                                    response: Response<LBRestaurantsPhotoListResponse?>) {
                // A delete reply is handled like a select reply, so whatever list the server
                // returns here becomes the LiveData's current value.
                val body = response.body() ?: return
                mList.postValue(body)
                Log.e("Response", "lb_api_restaurants_photo_delete:" + body.data.size + "row " + body.data)
            }

            override fun onFailure(call: Call<LBRestaurantsPhotoListResponse?>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_RESTAURANTS_PHOTO_DELETE")
            }
        })
    }

    /**
     * Selects from the photo view by restaurant code; the body has the same keys as
     * getListRestaurantsPhotoSelectByRestaurantCode and differs only in the "api" value.
     */
    fun getListRestaurantsPhotoViewSelectByRestaurantCode(context: Context, restaurantCode: String) {
        val service = LBBaseRetrofitRequest.Companion.retrofitInstance().create(LBRestaurantsPhotoService::class.java)

        // Create Json Params
        val jsonObject = JsonObject()
        jsonObject.addProperty("api", "lb_api_restaurants_photo_view_select_by_restaurant_code")
        jsonObject.addProperty("language_code", LBCommonUtil.Companion.mInstance.myLanguageCode(context))
        jsonObject.addProperty("restaurant_code", restaurantCode)

        val call = service.getListRestaurantsPhoto(jsonObject)
        call.enqueue(object : Callback<LBRestaurantsPhotoListResponse?> {
            override fun onResponse(call: Call<LBRestaurantsPhotoListResponse?>,
                                    response: Response<LBRestaurantsPhotoListResponse?>) {
                val body = response.body() ?: return
                mList.postValue(body)
                Log.e("Response", "lb_api_restaurants_photo_view_select_by_restaurant_code:" + body.data.size + "row " + body.data)
            }

            override fun onFailure(call: Call<LBRestaurantsPhotoListResponse?>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_RESTAURANTS_PHOTO_VIEW_SELECT_BY_RESTAURANT_CODE")
            }
        })
    }

    /**
     * Filters on two values in one request: restaurantCode under "restaurant_code" and groupCode
     * under "longbalan_code".
     */
    fun getListRestaurantsPhotoViewSelectByRestaurantCodeAndGroupCode(context: Context, restaurantCode: String, groupCode: String) {
        val service = LBBaseRetrofitRequest.Companion.retrofitInstance().create(LBRestaurantsPhotoService::class.java)

        // Create Json Params
        val jsonObject = JsonObject()
        jsonObject.addProperty("api", "lb_api_restaurants_photo_view_select_by_restaurant_code_and_longbalan_code")
        jsonObject.addProperty("language_code", LBCommonUtil.Companion.mInstance.myLanguageCode(context))
        jsonObject.addProperty("restaurant_code", restaurantCode)
        jsonObject.addProperty("longbalan_code", groupCode)

        val call = service.getListRestaurantsPhoto(jsonObject)
        call.enqueue(object : Callback<LBRestaurantsPhotoListResponse?> {
            override fun onResponse(call: Call<LBRestaurantsPhotoListResponse?>,
                                    response: Response<LBRestaurantsPhotoListResponse?>) {
                val body = response.body() ?: return
                mList.postValue(body)
                Log.e("Response", "lb_api_restaurants_photo_view_select_by_restaurant_code_and_longbalan_code:" + body.data.size + "row " + body.data)
            }

            // As with the other failures, observers keep the last posted value and learn nothing
            // of this request.
            override fun onFailure(call: Call<LBRestaurantsPhotoListResponse?>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_RESTAURANTS_PHOTO_VIEW_SELECT_BY_RESTAURANT_CODE_AND_LONGBALAN_CODE")
            }
        })
    }
}

/**
 * These names equal the "api" strings the methods above write out as literals; the methods do not
 * reference them, so changing a value here changes no request.
 */
const val LB_API_NAME_RESTAURANTS_PHOTO_INSERT: String = "lb_api_restaurants_photo_insert"
const val LB_API_NAME_RESTAURANTS_PHOTO_SELECT_BY_PRIMARY_KEY: String = "lb_api_restaurants_photo_select_by_primary_key"
const val LB_API_NAME_RESTAURANTS_PHOTO_SELECT_BY_RESTAURANT_CODE: String = "lb_api_restaurants_photo_select_by_restaurant_code"
const val LB_API_NAME_RESTAURANTS_PHOTO_SELECT_ALL: String = "lb_api_restaurants_photo_select_all"
const val LB_API_NAME_RESTAURANTS_PHOTO_UPDATE: String = "lb_api_restaurants_photo_update"
const val LB_API_NAME_RESTAURANTS_PHOTO_DELETE: String = "lb_api_restaurants_photo_delete"

/**
 * Names of the two view-based selects, also written out as literals in their methods.
 */
const val LB_API_NAME_RESTAURANTS_PHOTO_VIEW_SELECT_BY_RESTAURANT_CODE: String = "lb_api_restaurants_photo_view_select_by_restaurant_code"
const val LB_API_NAME_RESTAURANTS_PHOTO_VIEW_SELECT_BY_RESTAURANT_CODE_AND_LONGBALAN_CODE: String = "lb_api_restaurants_photo_view_select_by_restaurant_code_and_longbalan_code"

/**
 * JSON key names for a photo record; they equal the literal keys in the insert and update
 * payloads, and LB_API_RESTAURANTS_PHOTO_LONGBALAN_CODE is also the key the group code is sent
 * under.
 */
const val LB_API_RESTAURANTS_PHOTO_CODE = "code"
const val LB_API_RESTAURANTS_PHOTO_RESTAURANT_CODE = "restaurant_code"
const val LB_API_RESTAURANTS_PHOTO_RESTAURANT_NAME = "restaurant_name"
const val LB_API_RESTAURANTS_PHOTO_REGION_CODE = "region_code"
const val LB_API_RESTAURANTS_PHOTO_REGION_NAME = "region_name"
const val LB_API_RESTAURANTS_PHOTO_LONGBALAN_CODE = "longbalan_code"
const val LB_API_RESTAURANTS_PHOTO_LONGBALAN_NAME = "longbalan_name"
const val LB_API_RESTAURANTS_PHOTO_NAME = "name"
const val LB_API_RESTAURANTS_PHOTO_STATUS = "status"
const val LB_API_RESTAURANTS_PHOTO_PHOTO_URL = "photo_url"
const val LB_API_RESTAURANTS_PHOTO_LONGITUDE = "longitude"
const val LB_API_RESTAURANTS_PHOTO_LONGITUDE_APPLE = "longitude_apple"
const val LB_API_RESTAURANTS_PHOTO_LATITUDE = "latitude"
const val LB_API_RESTAURANTS_PHOTO_LATITUDE_APPLE = "latitude_apple"
const val LB_API_RESTAURANTS_PHOTO_USER_NAME = "user_name"
const val LB_API_RESTAURANTS_PHOTO_HOST_PHOTO_URL = "host_photo_url"
const val LB_API_RESTAURANTS_PHOTO_CONTENT = "content"
const val LB_API_RESTAURANTS_PHOTO_UPDATE_DATE = "update_date"
