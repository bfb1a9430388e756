/*
 * Sends shop photo requests to a server through Retrofit and hands each parsed list response to
 * one shared LiveData that screens observe. Every public method builds a JSON body whose "api"
 * field names the operation. Most methods also add the device language code from the Context and
 * the operation's key fields, and all of them enqueue the call on the same service method,
 * getListShopsPhoto. Reads, inserts, updates and deletes all end in onResponse posting the body to
 * mList, so observers get whatever arrived last, with nothing marking which request produced it.
 * Failures are only logged, and no call is kept or cancelled.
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
import vn.elvivik.module.app.response.LBShopsPhotoListResponse
import vn.elvivik.module.app.response.LBShopsPhotoResponse
import vn.elvivik.module.app.services.LBShopsPhotoService
import vn.elvivik.utils.LBCommonUtil

/**
 * Values sent in the "api" field of each body. Every method calls the same service method, so
 * besides the key fields this string is what tells the operations apart.
 */
const val LB_API_NAME_SHOPS_PHOTO_SELECT_ALL = "lb_api_shops_photo_select_all"
const val LB_API_NAME_SHOPS_PHOTO_SELECT_BY_SHOP_CODE = "lb_api_shops_photo_select_by_shop_code"
const val LB_API_NAME_SHOPS_PHOTO_SELECT_BY_PRIMARY_KEY = "lb_api_shops_photo_select_by_primary_key"
const val LB_API_NAME_SHOPS_PHOTO_INSERT = "lb_api_shops_photo_insert"
const val LB_API_NAME_SHOPS_PHOTO_UPDATE = "lb_api_shops_photo_update"
const val LB_API_NAME_SHOPS_PHOTO_DELETE = "lb_api_shops_photo_delete"
const val LB_API_NAME_SHOPS_PHOTO_VIEW_SELECT_BY_SHOP_CODE = "lb_api_shops_photo_view_select_by_shop_code"
const val LB_API_NAME_SHOPS_PHOTO_VIEW_SELECT_BY_SHOP_CODE_AND_LONGBALAN_CODE = "lb_api_shops_photo_view_select_by_shop_code_and_longbalan_code"

/**
 * JSON keys for a shop photo record. Insert and update fill every one of them from
 * LBShopsPhotoResponse, and the select and delete methods reuse code, shop_code and longbalan_code
 * as filters.
 */
const val LB_API_SHOPS_PHOTO_CODE = "code"
const val LB_API_SHOPS_PHOTO_USER_NAME = "user_name"
const val LB_API_SHOPS_PHOTO_SHOP_CODE = "shop_code"
const val LB_API_SHOPS_PHOTO_LONGBALAN_CODE = "longbalan_code"
const val LB_API_SHOPS_PHOTO_PHOTO_URL = "photo_url"
const val LB_API_SHOPS_PHOTO_NAME = "name"
const val LB_API_SHOPS_PHOTO_CONTENT = "content"
const val LB_API_SHOPS_PHOTO_LATITUDE: String = "latitude"
const val LB_API_SHOPS_PHOTO_LONGITUDE: String = "longitude"
const val LB_API_SHOPS_PHOTO_LATITUDE_APPLE: String = "latitude_apple"
const val LB_API_SHOPS_PHOTO_LONGITUDE_APPLE: String = "longitude_apple"
const val LB_API_SHOPS_PHOTO_UPDATE_DATE = "update_date"
const val LB_API_SHOPS_PHOTO_STATUS = "status"

/**
 * Keys for host_photo_url, shop_name and longbalan_name. Insert and update send these as well as
 * the keys above.
 */
const val LB_API_SHOPS_PHOTO_HOST_PHOTO_URL = "host_photo_url"
const val LB_API_SHOPS_PHOTO_SHOP_NAME = "shop_name"
const val LB_API_SHOPS_PHOTO_LONGBALAN_NAME = "longbalan_name"

/**
 * Region keys, sent only by insert and update.
 */
const val LB_API_SHOPS_PHOTO_REGION_CODE = "region_code"
const val LB_API_SHOPS_PHOTO_REGION_NAME = "region_name"


/**
 * Holds a single LiveData for all results. One instance can run several requests at once, and each
 * callback posts to the same mList, so a slow earlier request can overwrite the result of a later
 * one.
 */
class LBShopsPhotoViewModel : ViewModel() {

    /**
     * Shared result holder for every request. It is a var: if it is reassigned, observers attached
     * through the getter keep watching the old instance and stop receiving posts.
     */
    var mList = MutableLiveData<LBShopsPhotoListResponse>()

    /**
     * Returns the current mList itself, so callers holding it can also post to it. The property
     * below reads the same field, and its getter is renamed for the JVM because the default name
     * getShopsPhotoListObservables would clash with this function.
     */
    fun getShopsPhotoListObservables() : MutableLiveData<LBShopsPhotoListResponse>{
        return mList
    }

    /** Property form of getShopsPhotoListObservables(), for the screens that read it so. */
    @get:JvmName("shopsPhotoListObservables")
    val shopsPhotoListObservables get() = mList

    fun getListShopsPhotoSelectAll(context: Context) {
        // A new service proxy is created from retrofitInstance() on every call of this method and
        // of each method below.
        val apiService = LBBaseRetrofitRequest.retrofitInstance().create((LBShopsPhotoService::class.java))

        val jsonObject = JsonObject()
        // Select-all sends only this and language_code, e.g.
        // {"api":"lb_api_shops_photo_select_all","language_code":<code>}.
        jsonObject.addProperty("api", LB_API_NAME_SHOPS_PHOTO_SELECT_ALL)
        // Context is used only to read the language code. getShopsPhotoDelete takes no Context and
        // sends no language_code.
        jsonObject.addProperty("language_code", LBCommonUtil.mInstance.myLanguageCode(context))

        val call = apiService.getListShopsPhoto(jsonObject)
        // enqueue returns at once and onResponse or onFailure runs later. The method therefore
        // returns nothing useful, and results reach callers only through mList.
        call.enqueue(object: Callback<LBShopsPhotoListResponse>{
            override fun onResponse(call: Call<LBShopsPhotoListResponse>, response: Response<LBShopsPhotoListResponse>) {
                val body = response.body() ?: return
                // A response with no body (any non-2xx status, or an empty body) makes body()
                // return null and the callback returns early, so errors never reach the
                // observers as a value.
                mList.postValue(body)
                // Logs the row count and the rows at error level even on success, so every result
                // list shows up in logcat.
                Log.e("Response", "$LB_API_NAME_SHOPS_PHOTO_SELECT_ALL:${body.data.size}row ${body.data}")
            }

            // Network and parsing failures end here. mList is left unchanged, so observers keep
            // the previous value and get no signal, and the throwable itself is not logged.
            override fun onFailure(call: Call<LBShopsPhotoListResponse>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: $LB_API_NAME_SHOPS_PHOTO_SELECT_ALL")
            }
        })
    }

    fun getListShopsPhotoSelectByShopCode(context: Context, shopCode: String) {
        val apiService = LBBaseRetrofitRequest.retrofitInstance().create((LBShopsPhotoService::class.java))

        val jsonObject = JsonObject()
        jsonObject.addProperty("api", LB_API_NAME_SHOPS_PHOTO_SELECT_BY_SHOP_CODE)
        jsonObject.addProperty("language_code", LBCommonUtil.mInstance.myLanguageCode(context))
        // shop_code filter. shopCode is sent as given, with no check for empty text.
        jsonObject.addProperty(LB_API_SHOPS_PHOTO_SHOP_CODE, shopCode)

        val call = apiService.getListShopsPhoto(jsonObject)
        call.enqueue(object: Callback<LBShopsPhotoListResponse>{
            override fun onResponse(call: Call<LBShopsPhotoListResponse>, response: Response<LBShopsPhotoListResponse>) {
                val body = response.body() ?: return
                // postValue can be called from any thread and delivers on the main thread. If two
                // responses are posted before the main thread runs, observers see only the later
                // one.
                mList.postValue(body)
                Log.e("Response", "$LB_API_NAME_SHOPS_PHOTO_SELECT_BY_SHOP_CODE:${body.data.size}row ${body.data}")
            }

            override fun onFailure(call: Call<LBShopsPhotoListResponse>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_SHOPS_PHOTO_SELECT_BY_SHOP_CODE")
            }
        })
    }

    fun getListShopsPhotoSelectByPrimaryKey(context: Context, key: String) {
        val apiService = LBBaseRetrofitRequest.retrofitInstance().create((LBShopsPhotoService::class.java))

        val jsonObject = JsonObject()
        jsonObject.addProperty("api", LB_API_NAME_SHOPS_PHOTO_SELECT_BY_PRIMARY_KEY)
        jsonObject.addProperty("language_code", LBCommonUtil.mInstance.myLanguageCode(context))
        // The primary key goes under "code". The reply is still parsed as a list response and
        // posted to the same mList as the list queries.
        jsonObject.addProperty(LB_API_SHOPS_PHOTO_CODE, key)

        val call = apiService.getListShopsPhoto(jsonObject)
        call.enqueue(object: Callback<LBShopsPhotoListResponse>{
            override fun onResponse(call: Call<LBShopsPhotoListResponse>, response: Response<LBShopsPhotoListResponse>) {
                val body = response.body() ?: return
                mList.postValue(body)
                Log.e("Response", "$LB_API_NAME_SHOPS_PHOTO_SELECT_BY_PRIMARY_KEY:${body.data.size}row ${body.data}")
            }

            override fun onFailure(call: Call<LBShopsPhotoListResponse>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_SHOPS_PHOTO_SELECT_BY_PRIMARY_KEY")
            }
        })
    }

    /**
     * Copies 18 fields of obj into the body after api and language_code, 20 keys in all. The reply
     * is parsed as a list response and replaces whatever list observers were showing.
     */
    fun getShopsPhotoInsert(context: Context, obj: LBShopsPhotoResponse) {
        val apiService = LBBaseRetrofitRequest.retrofitInstance().create((LBShopsPhotoService::class.java))

        val jsonObject = JsonObject()
        jsonObject.addProperty("api", LB_API_NAME_SHOPS_PHOTO_INSERT)
        jsonObject.addProperty("language_code", LBCommonUtil.mInstance.myLanguageCode(context))

        // A null field of obj is added as JsonNull by Gson's addProperty, so its key is still
        // present in the JsonObject.
        jsonObject.addProperty(LB_API_SHOPS_PHOTO_CODE, obj.code)
        jsonObject.addProperty(LB_API_SHOPS_PHOTO_USER_NAME, obj.userName)
        jsonObject.addProperty(LB_API_SHOPS_PHOTO_SHOP_CODE, obj.shopCode)
        jsonObject.addProperty(LB_API_SHOPS_PHOTO_LONGBALAN_CODE, obj.longbalanCode)
        jsonObject.addProperty(LB_API_SHOPS_PHOTO_PHOTO_URL, obj.photoUrl)
        jsonObject.addProperty(LB_API_SHOPS_PHOTO_NAME, obj.name)
        jsonObject.addProperty(LB_API_SHOPS_PHOTO_CONTENT, obj.content)
        // Coordinates are copied as obj holds them, with no range check or rounding. The *_apple
        // pair is sent beside them under separate keys.
        jsonObject.addProperty(LB_API_SHOPS_PHOTO_LATITUDE, obj.latitude)
        jsonObject.addProperty(LB_API_SHOPS_PHOTO_LONGITUDE, obj.longitude)
        jsonObject.addProperty(LB_API_SHOPS_PHOTO_LATITUDE_APPLE, obj.latitudeApple)
        jsonObject.addProperty(LB_API_SHOPS_PHOTO_LONGITUDE_APPLE, obj.longitudeApple)
        // update_date comes from obj; nothing here sets it to the current time.
        jsonObject.addProperty(LB_API_SHOPS_PHOTO_UPDATE_DATE, obj.updateDate)
        jsonObject.addProperty(LB_API_SHOPS_PHOTO_STATUS, obj.status)

        jsonObject.addProperty(LB_API_SHOPS_PHOTO_SHOP_NAME, obj.shopName)

        jsonObject.addProperty(LB_API_SHOPS_PHOTO_REGION_CODE, obj.regionCode)
        jsonObject.addProperty(LB_API_SHOPS_PHOTO_REGION_NAME, obj.regionName)

        jsonObject.addProperty(LB_API_SHOPS_PHOTO_LONGBALAN_NAME, obj.longbalanName)
        jsonObject.addProperty(LB_API_SHOPS_PHOTO_HOST_PHOTO_URL, obj.hostPhotoUrl)

        // Uses the same service method as the queries.
        val call = apiService.getListShopsPhoto(jsonObject)
        call.enqueue(object: Callback<LBShopsPhotoListResponse>{
            override fun onResponse(call: Call<LBShopsPhotoListResponse>, response: Response<LBShopsPhotoListResponse>) {
                val body = response.body() ?: return
                mList.postValue(body)
                Log.e("Response", "$LB_API_NAME_SHOPS_PHOTO_INSERT:${body.data.size}row ${body.data}")
            }

            override fun onFailure(call: Call<LBShopsPhotoListResponse>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_SHOPS_PHOTO_INSERT")
            }
        })
    }

    /**
     * Builds a body identical to getShopsPhotoInsert's except for the api value. Any change to the
     * field list has to be made in both methods to keep them matching.
     */
    fun getShopsPhotoUpdate(context: Context, obj: LBShopsPhotoResponse) {
        val apiService = LBBaseRetrofitRequest.retrofitInstance().create((LBShopsPhotoService::class.java))

        val jsonObject = JsonObject()
        jsonObject.addProperty("api", LB_API_NAME_SHOPS_PHOTO_UPDATE)
        jsonObject.addProperty("language_code", LBCommonUtil.mInstance.myLanguageCode(context))

        jsonObject.addProperty(LB_API_SHOPS_PHOTO_CODE, obj.code)
        jsonObject.addProperty(LB_API_SHOPS_PHOTO_USER_NAME, obj.userName)
        jsonObject.addProperty(LB_API_SHOPS_PHOTO_SHOP_CODE, obj.shopCode)
        jsonObject.addProperty(LB_API_SHOPS_PHOTO_LONGBALAN_CODE, obj.longbalanCode)
        jsonObject.addProperty(LB_API_SHOPS_PHOTO_PHOTO_URL, obj.photoUrl)
        jsonObject.addProperty(LB_API_SHOPS_PHOTO_NAME, obj.name)
        jsonObject.addProperty(LB_API_SHOPS_PHOTO_CONTENT, obj.content)
        jsonObject.addProperty(LB_API_SHOPS_PHOTO_LATITUDE, obj.latitude)
        jsonObject.addProperty(LB_API_SHOPS_PHOTO_LONGITUDE, obj.longitude)
        jsonObject.addProperty(LB_API_SHOPS_PHOTO_LATITUDE_APPLE, obj.latitudeApple)
        jsonObject.addProperty(LB_API_SHOPS_PHOTO_LONGITUDE_APPLE, obj.longitudeApple)
        jsonObject.addProperty(LB_API_SHOPS_PHOTO_UPDATE_DATE, obj.updateDate)
        jsonObject.addProperty(LB_API_SHOPS_PHOTO_STATUS, obj.status)

        jsonObject.addProperty(LB_API_SHOPS_PHOTO_SHOP_NAME, obj.shopName)

        jsonObject.addProperty(LB_API_SHOPS_PHOTO_REGION_CODE, obj.regionCode)
        jsonObject.addProperty(LB_API_SHOPS_PHOTO_REGION_NAME, obj.regionName)

        jsonObject.addProperty(LB_API_SHOPS_PHOTO_LONGBALAN_NAME, obj.longbalanName)
        jsonObject.addProperty(LB_API_SHOPS_PHOTO_HOST_PHOTO_URL, obj.hostPhotoUrl)

        val call = apiService.getListShopsPhoto(jsonObject)
        call.enqueue(object: Callback<LBShopsPhotoListResponse>{
            override fun onResponse(call: Call<LBShopsPhotoListResponse>, response: Response<LBShopsPhotoListResponse>) {
                val body = response.body() ?: return
                // The update reply also goes to mList, so list observers receive the update's
                // response rather than a fresh select.
                mList.postValue(body)
                Log.e("Response", "$LB_API_NAME_SHOPS_PHOTO_UPDATE:${body.data.size}row ${body.data}")
            }

            override fun onFailure(call: Call<LBShopsPhotoListResponse>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_SHOPS_PHOTO_UPDATE")
            }
        })
    }

    /**
     * Takes only the key, so the body is {"api":"lb_api_shops_photo_delete","code":key} with no
     * language_code.
     */
    fun getShopsPhotoDelete(key: String) {
        val apiService = LBBaseRetrofitRequest.retrofitInstance().create((LBShopsPhotoService::class.java))

        val jsonObject = JsonObject()
        jsonObject.addProperty("api", LB_API_NAME_SHOPS_PHOTO_DELETE)
        jsonObject.addProperty(LB_API_SHOPS_PHOTO_CODE, key)

        val call = apiService.getListShopsPhoto(jsonObject)
        call.enqueue(object: Callback<LBShopsPhotoListResponse>{
            override fun onResponse(call: Call<LBShopsPhotoListResponse>, response: Response<LBShopsPhotoListResponse>) {
                val body = response.body() ?: return
                // Whatever list the delete reply carries replaces the observed value, the same as
                // for the selects.
                mList.postValue(body)
                Log.e("Response", "$LB_API_NAME_SHOPS_PHOTO_DELETE:${body.data.size}row ${body.data}")
            }

            override fun onFailure(call: Call<LBShopsPhotoListResponse>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_SHOPS_PHOTO_DELETE")
            }
        })
    }

    /**
     * Uses the same filter key as getListShopsPhotoSelectByShopCode, and only the api name
     * differs. Both post to the same mList, so the last reply to arrive decides what observers
     * see.
     */
    fun getListShopsPhotoViewSelectByShopCode(context: Context, shopCode: String) {
        val apiService = LBBaseRetrofitRequest.retrofitInstance().create((LBShopsPhotoService::class.java))

        val jsonObject = JsonObject()
        jsonObject.addProperty("api", LB_API_NAME_SHOPS_PHOTO_VIEW_SELECT_BY_SHOP_CODE)
        jsonObject.addProperty("language_code", LBCommonUtil.mInstance.myLanguageCode(context))
        jsonObject.addProperty(LB_API_SHOPS_PHOTO_SHOP_CODE, shopCode)

        val call = apiService.getListShopsPhoto(jsonObject)
        call.enqueue(object: Callback<LBShopsPhotoListResponse>{
            override fun onResponse(call: Call<LBShopsPhotoListResponse>, response: Response<LBShopsPhotoListResponse>) {
                val body = response.body() ?: return
                mList.postValue(body)
                Log.e("Response", "$LB_API_NAME_SHOPS_PHOTO_VIEW_SELECT_BY_SHOP_CODE:${body.data.size}row ${body.data}")
            }

            override fun onFailure(call: Call<LBShopsPhotoListResponse>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_SHOPS_PHOTO_VIEW_SELECT_BY_SHOP_CODE")
            }
        })
    }

    /**
     * Both filters travel in one body: groupCode goes under the longbalan_code key, beside
     * shop_code.
     */
    fun getListShopsPhotoViewSelectByShopCodeAndGroupCode(context: Context, shopCode: String, groupCode: String) {
        val apiService = LBBaseRetrofitRequest.retrofitInstance().create((LBShopsPhotoService::class.java))

        val jsonObject = JsonObject()
        jsonObject.addProperty("api", LB_API_NAME_SHOPS_PHOTO_VIEW_SELECT_BY_SHOP_CODE_AND_LONGBALAN_CODE)
        jsonObject.addProperty("language_code", LBCommonUtil.mInstance.myLanguageCode(context))
        jsonObject.addProperty(LB_API_SHOPS_PHOTO_SHOP_CODE, shopCode)
        jsonObject.addProperty(LB_API_SHOPS_PHOTO_LONGBALAN_CODE, groupCode)

        val call = apiService.getListShopsPhoto(jsonObject)
        call.enqueue(object: Callback<LBShopsPhotoListResponse>{
            override fun onResponse(call: Call<LBShopsPhotoListResponse>, response: Response<LBShopsPhotoListResponse>) {
                val body = response.body() ?: return
                mList.postValue(body)
                Log.e("Response", "$LB_API_NAME_SHOPS_PHOTO_VIEW_SELECT_BY_SHOP_CODE_AND_LONGBALAN_CODE:${body.data.size}row ${body.data}")
            }

            override fun onFailure(call: Call<LBShopsPhotoListResponse>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_SHOPS_PHOTO_VIEW_SELECT_BY_SHOP_CODE_AND_LONGBALAN_CODE")
            }
        })
    }
}
