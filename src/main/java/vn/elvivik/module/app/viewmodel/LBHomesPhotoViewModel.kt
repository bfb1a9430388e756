/*
 * Builds JSON request bodies for a homes-photo backend and sends them through one Retrofit service
 * method, publishing each successful response body into one shared LiveData. Every public method
 * creates the service from the shared Retrofit instance and fills a JsonObject, whose "api" entry
 * names the server operation, then enqueues the call asynchronously. All eight operations,
 * including insert, update and delete, call getListHomesPhoto and post to the same mList, so
 * observers see whichever response arrives last, whatever call produced it. The top-level
 * constants at the end supply the operation names and the JSON field keys.
 */
@file:JvmName("LBHomesPhotoViewModelKt")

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
import vn.elvivik.module.app.response.LBHomesPhotoListResponse
import vn.elvivik.module.app.response.LBHomesPhotoResponse
import vn.elvivik.module.app.services.LBHomesPhotoService
import vn.elvivik.utils.LBCommonUtil

/**
 * Holds no request state of its own: each method call is independent, and the only thing shared
 * between them is mList, which every successful callback overwrites.
 */
class LBHomesPhotoViewModel : ViewModel() {
    /**
     * Single output for all eight operations; it is a public var, so assigning a new
     * MutableLiveData here would leave observers of the old instance without further updates.
     */
    var mList: MutableLiveData<LBHomesPhotoListResponse> = MutableLiveData()

    /**
     * Returns whatever mList currently refers to, so callers that fetch this once and observe it
     * depend on mList never being reassigned.
     */
    val homesPhotoListObservables: MutableLiveData<LBHomesPhotoListResponse> get() {
        return mList
    }

    // Select All
    fun getListHomesPhotoSelectAll(context: Context) {
        // A fresh service proxy is created on every call rather than cached; the Retrofit instance
        // itself comes from LBBaseRetrofitRequest.
        val service =
            LBBaseRetrofitRequest.retrofitInstance().create(LBHomesPhotoService::class.java)
        // The whole request is this one JSON object; the server tells operations apart only by the
        // "api" value, not by URL or method.
        val jsonObject = JsonObject()
        jsonObject.addProperty("api", LB_API_NAME_HOMES_PHOTO_SELECT_ALL)
        // The language code is looked up through the LBCommonUtil singleton with the caller's
        // context, so it reflects the setting at the moment of the call.
        jsonObject.addProperty("language_code", LBCommonUtil.getMInstance().myLanguageCode(context))

        // getListHomesPhoto is the single endpoint used by every method in this class, including
        // the write operations further down.
        val call = service.getListHomesPhoto(jsonObject)
        // enqueue returns immediately; the result reaches the UI only later, through mList, and
        // the Call object is not kept anywhere.
        call.enqueue(object : Callback<LBHomesPhotoListResponse> {
            override fun onResponse(
                call: Call<LBHomesPhotoListResponse>,
                response: Response<LBHomesPhotoListResponse>
            ) {
                // postValue is used because Retrofit callbacks may run off the main thread.
                // An error response has a null body and is not posted. A body whose data is null
                // is still posted.
                val body = response.body() ?: return
                mList.postValue(body)
                // Logged at error level even on success; with three rows the message starts
                // "lb_api_homes_photo_select_all:3row", and when data is null it reads "nullrow
                // null".
                Log.e(
                    "Response",
                    "$LB_API_NAME_HOMES_PHOTO_SELECT_ALL:" + body.data?.size + "row " + body.data
                )
            }

            override fun onFailure(call: Call<LBHomesPhotoListResponse>, throwable: Throwable) {
                // On a network or parsing failure only a log line is written; mList keeps its
                // previous value, so observers get no signal that the request failed.
                Log.e("Fail", "API_NAME: $LB_API_NAME_HOMES_PHOTO_SELECT_ALL")
            }
        })
    }

    // Select By Home Code
    fun getListHomesPhotoSelectByHomeCode(context: Context, homeCode: String) {
        val service =
            LBBaseRetrofitRequest.retrofitInstance().create(LBHomesPhotoService::class.java)
        val jsonObject = JsonObject()
        jsonObject.addProperty("api", LB_API_NAME_HOMES_PHOTO_SELECT_BY_HOME_CODE)
        jsonObject.addProperty("language_code", LBCommonUtil.getMInstance().myLanguageCode(context))
        // Adds the home code filter under the "home_code" key; an empty string is sent as-is, with
        // no local check.
        jsonObject.addProperty(LB_API_HOMES_PHOTO_HOME_CODE, homeCode)

        val call = service.getListHomesPhoto(jsonObject)
        call.enqueue(object : Callback<LBHomesPhotoListResponse> {
            override fun onResponse(
                call: Call<LBHomesPhotoListResponse>,
                response: Response<LBHomesPhotoListResponse>
            ) {
                val body = response.body() ?: return
                mList.postValue(body)
                Log.e(
                    "Response",
                    "$LB_API_NAME_HOMES_PHOTO_SELECT_BY_HOME_CODE:" + body.data?.size + "row " + body.data
                )
            }

            override fun onFailure(call: Call<LBHomesPhotoListResponse>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_HOMES_PHOTO_SELECT_BY_HOME_CODE")
            }
        })
    }

    // Select By Primary Key
    fun getListHomesPhotoSelectByPrimaryKey(context: Context, key: String) {
        val service =
            LBBaseRetrofitRequest.retrofitInstance().create(LBHomesPhotoService::class.java)
        val jsonObject = JsonObject()
        jsonObject.addProperty("api", LB_API_NAME_HOMES_PHOTO_SELECT_BY_PRIMARY_KEY)
        jsonObject.addProperty("language_code", LBCommonUtil.getMInstance().myLanguageCode(context))
        // The primary key is sent under the generic "code" key, the same key insert, update and
        // delete use for the record's identifier.
        jsonObject.addProperty(LB_API_HOMES_PHOTO_CODE, key)

        val call = service.getListHomesPhoto(jsonObject)
        call.enqueue(object : Callback<LBHomesPhotoListResponse> {
            override fun onResponse(
                call: Call<LBHomesPhotoListResponse>,
                response: Response<LBHomesPhotoListResponse>
            ) {
                val body = response.body() ?: return
                // The single-record lookup still posts a list response into the shared LiveData,
                // replacing any list loaded earlier.
                mList.postValue(body)
                Log.e(
                    "Response",
                    "$LB_API_NAME_HOMES_PHOTO_SELECT_BY_PRIMARY_KEY:" + body.data?.size + "row " + body.data
                )
            }

            override fun onFailure(call: Call<LBHomesPhotoListResponse>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_HOMES_PHOTO_SELECT_BY_PRIMARY_KEY")
            }
        })
    }

    // Insert
    fun getHomesPhotoInsert(context: Context, obj: LBHomesPhotoResponse) {
        val service =
            LBBaseRetrofitRequest.retrofitInstance().create(LBHomesPhotoService::class.java)
        val jsonObject = JsonObject()
        jsonObject.addProperty("api", LB_API_NAME_HOMES_PHOTO_INSERT)
        jsonObject.addProperty("language_code", LBCommonUtil.getMInstance().myLanguageCode(context))
        // Each property of the model is copied one by one; with Gson's JsonObject, a null property
        // value is stored as JSON null rather than being left out.
        jsonObject.addProperty(LB_API_HOMES_PHOTO_CODE, obj.code)
        jsonObject.addProperty(LB_API_HOMES_PHOTO_USER_NAME, obj.userName)
        jsonObject.addProperty(LB_API_HOMES_PHOTO_HOME_CODE, obj.homeCode)
        jsonObject.addProperty(LB_API_HOMES_PHOTO_LONGBALAN_CODE, obj.longbalanCode)
        jsonObject.addProperty(LB_API_HOMES_PHOTO_PHOTO_URL, obj.photoUrl)
        jsonObject.addProperty(LB_API_HOMES_PHOTO_NAME, obj.name)
        jsonObject.addProperty(LB_API_HOMES_PHOTO_CONTENT, obj.content)
        // Two coordinate pairs are sent, latitude/longitude and the separate
        // latitude_apple/longitude_apple keys, each taken from its own model property.
        jsonObject.addProperty(LB_API_HOMES_PHOTO_LATITUDE, obj.latitude)
        jsonObject.addProperty(LB_API_HOMES_PHOTO_LONGITUDE, obj.longitude)
        jsonObject.addProperty(LB_API_HOMES_PHOTO_LATITUDE_APPLE, obj.latitudeApple)
        jsonObject.addProperty(LB_API_HOMES_PHOTO_LONGITUDE_APPLE, obj.longitudeApple)
        jsonObject.addProperty(LB_API_HOMES_PHOTO_UPDATE_DATE, obj.updateDate)
        jsonObject.addProperty(LB_API_HOMES_PHOTO_STATUS, obj.status)
        jsonObject.addProperty(LB_API_HOMES_PHOTO_HOME_NAME, obj.homeName)
        jsonObject.addProperty(LB_API_HOMES_PHOTO_REGION_CODE, obj.regionCode)
        jsonObject.addProperty(LB_API_HOMES_PHOTO_REGION_NAME, obj.regionName)
        jsonObject.addProperty(LB_API_HOMES_PHOTO_LONGBALAN_NAME, obj.longbalanName)
        jsonObject.addProperty(LB_API_HOMES_PHOTO_HOST_PHOTO_URL, obj.hostPhotoUrl)

        val call = service.getListHomesPhoto(jsonObject)
        call.enqueue(object : Callback<LBHomesPhotoListResponse> {
            override fun onResponse(
                call: Call<LBHomesPhotoListResponse>,
                response: Response<LBHomesPhotoListResponse>
            ) {
                val body = response.body() ?: return
                // The insert's response body replaces the current list in mList, so an observer
                // showing photos receives whatever the server returns for the insert.
                mList.postValue(body)
                Log.e(
                    "Response",
                    "$LB_API_NAME_HOMES_PHOTO_INSERT:" + body.data?.size + "row " + body.data
                )
            }

            override fun onFailure(call: Call<LBHomesPhotoListResponse>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_HOMES_PHOTO_INSERT")
            }
        })
    }

    // Update
    fun getHomesPhotoUpdate(context: Context, obj: LBHomesPhotoResponse) {
        val service =
            LBBaseRetrofitRequest.retrofitInstance().create(LBHomesPhotoService::class.java)
        val jsonObject = JsonObject()
        // Sends exactly the same field set as insert; only this "api" value tells the server to
        // update instead of create.
        jsonObject.addProperty("api", LB_API_NAME_HOMES_PHOTO_UPDATE)
        jsonObject.addProperty("language_code", LBCommonUtil.getMInstance().myLanguageCode(context))
        jsonObject.addProperty(LB_API_HOMES_PHOTO_CODE, obj.code)
        jsonObject.addProperty(LB_API_HOMES_PHOTO_USER_NAME, obj.userName)
        jsonObject.addProperty(LB_API_HOMES_PHOTO_HOME_CODE, obj.homeCode)
        jsonObject.addProperty(LB_API_HOMES_PHOTO_LONGBALAN_CODE, obj.longbalanCode)
        jsonObject.addProperty(LB_API_HOMES_PHOTO_PHOTO_URL, obj.photoUrl)
        jsonObject.addProperty(LB_API_HOMES_PHOTO_NAME, obj.name)
        jsonObject.addProperty(LB_API_HOMES_PHOTO_CONTENT, obj.content)
        jsonObject.addProperty(LB_API_HOMES_PHOTO_LATITUDE, obj.latitude)
        jsonObject.addProperty(LB_API_HOMES_PHOTO_LONGITUDE, obj.longitude)
        jsonObject.addProperty(LB_API_HOMES_PHOTO_LATITUDE_APPLE, obj.latitudeApple)
        jsonObject.addProperty(LB_API_HOMES_PHOTO_LONGITUDE_APPLE, obj.longitudeApple)
        jsonObject.addProperty(LB_API_HOMES_PHOTO_UPDATE_DATE, obj.updateDate)
        jsonObject.addProperty(LB_API_HOMES_PHOTO_STATUS, obj.status)
        jsonObject.addProperty(LB_API_HOMES_PHOTO_HOME_NAME, obj.homeName)
        jsonObject.addProperty(LB_API_HOMES_PHOTO_REGION_CODE, obj.regionCode)
        jsonObject.addProperty(LB_API_HOMES_PHOTO_REGION_NAME, obj.regionName)
        jsonObject.addProperty(LB_API_HOMES_PHOTO_LONGBALAN_NAME, obj.longbalanName)
        jsonObject.addProperty(LB_API_HOMES_PHOTO_HOST_PHOTO_URL, obj.hostPhotoUrl)

        val call = service.getListHomesPhoto(jsonObject)
        call.enqueue(object : Callback<LBHomesPhotoListResponse> {
            override fun onResponse(
                call: Call<LBHomesPhotoListResponse>,
                response: Response<LBHomesPhotoListResponse>
            ) {
                val body = response.body() ?: return
                // As with insert, the update's response becomes the new value of the shared list.
                mList.postValue(body)
                Log.e(
                    "Response",
                    "$LB_API_NAME_HOMES_PHOTO_UPDATE:" + body.data?.size + "row " + body.data
                )
            }

            override fun onFailure(call: Call<LBHomesPhotoListResponse>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_HOMES_PHOTO_UPDATE")
            }
        })
    }

    // Delete
    fun getHomesPhotoDelete(key: String) {
        val service =
            LBBaseRetrofitRequest.retrofitInstance().create(LBHomesPhotoService::class.java)
        val jsonObject = JsonObject()
        jsonObject.addProperty("api", LB_API_NAME_HOMES_PHOTO_DELETE)
        // The key goes under "code", matching the field used by select-by-primary-key, insert and
        // update.
        jsonObject.addProperty(LB_API_HOMES_PHOTO_CODE, key)

        val call = service.getListHomesPhoto(jsonObject)
        call.enqueue(object : Callback<LBHomesPhotoListResponse> {
            override fun onResponse(
                call: Call<LBHomesPhotoListResponse>,
                response: Response<LBHomesPhotoListResponse>
            ) {
                val body = response.body() ?: return
                // A delete response also replaces the shared list, so observers expecting photos
                // receive the server's reply to the delete.
                mList.postValue(body)
                Log.e(
                    "Response",
                    "$LB_API_NAME_HOMES_PHOTO_DELETE:" + body.data?.size + "row " + body.data
                )
            }

            override fun onFailure(call: Call<LBHomesPhotoListResponse>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_HOMES_PHOTO_DELETE")
            }
        })
    }

    // View Select By Home Code
    fun getListHomesPhotoViewSelectByHomeCode(context: Context, homeCode: String) {
        val service =
            LBBaseRetrofitRequest.retrofitInstance().create(LBHomesPhotoService::class.java)
        val jsonObject = JsonObject()
        // Uses the "view" variant of the home-code lookup, a separate server operation from the
        // one in getListHomesPhotoSelectByHomeCode although the fields sent are identical.
        jsonObject.addProperty("api", LB_API_NAME_HOMES_PHOTO_VIEW_SELECT_BY_HOME_CODE)
        jsonObject.addProperty("language_code", LBCommonUtil.getMInstance().myLanguageCode(context))
        jsonObject.addProperty(LB_API_HOMES_PHOTO_HOME_CODE, homeCode)

        val call = service.getListHomesPhoto(jsonObject)
        call.enqueue(object : Callback<LBHomesPhotoListResponse> {
            override fun onResponse(
                call: Call<LBHomesPhotoListResponse>,
                response: Response<LBHomesPhotoListResponse>
            ) {
                val body = response.body() ?: return
                mList.postValue(body)
                Log.e(
                    "Response",
                    "$LB_API_NAME_HOMES_PHOTO_VIEW_SELECT_BY_HOME_CODE:" + body.data?.size + "row " + body.data
                )
            }

            override fun onFailure(call: Call<LBHomesPhotoListResponse>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_HOMES_PHOTO_VIEW_SELECT_BY_HOME_CODE")
            }
        })
    }

    // View Select By Home Code And Longbalan Code
    fun getListHomesPhotoViewSelectByHomeCodeAndGroupCode(context: Context, homeCode: String, groupCode: String) {
        val service =
            LBBaseRetrofitRequest.retrofitInstance().create(LBHomesPhotoService::class.java)
        val jsonObject = JsonObject()
        jsonObject.addProperty("api", LB_API_NAME_HOMES_PHOTO_VIEW_SELECT_BY_HOME_CODE_AND_LONGBALAN_CODE)
        jsonObject.addProperty("language_code", LBCommonUtil.getMInstance().myLanguageCode(context))
        jsonObject.addProperty(LB_API_HOMES_PHOTO_HOME_CODE, homeCode)
        // The group code is written under the "longbalan_code" key, the same key insert and update
        // fill from the model's longbalanCode.
        jsonObject.addProperty(LB_API_HOMES_PHOTO_LONGBALAN_CODE, groupCode)

        val call = service.getListHomesPhoto(jsonObject)
        call.enqueue(object : Callback<LBHomesPhotoListResponse> {
            override fun onResponse(
                call: Call<LBHomesPhotoListResponse>,
                response: Response<LBHomesPhotoListResponse>
            ) {
                val body = response.body() ?: return
                // Posts into the same mList as every other operation, so results from two
                // overlapping lookups replace each other in arrival order.
                mList.postValue(body)
                Log.e(
                    "Response",
                    "$LB_API_NAME_HOMES_PHOTO_VIEW_SELECT_BY_HOME_CODE_AND_LONGBALAN_CODE:" + body.data?.size + "row " + body.data
                )
            }

            override fun onFailure(call: Call<LBHomesPhotoListResponse>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_HOMES_PHOTO_VIEW_SELECT_BY_HOME_CODE_AND_LONGBALAN_CODE")
            }
        })
    }
}

/**
 * Operation names sent as the "api" value; the server dispatches on these strings, so each must
 * match a server-side operation exactly.
 */
const val LB_API_NAME_HOMES_PHOTO_SELECT_ALL = "lb_api_homes_photo_select_all"

const val LB_API_NAME_HOMES_PHOTO_SELECT_BY_HOME_CODE = "lb_api_homes_photo_select_by_home_code"

const val LB_API_NAME_HOMES_PHOTO_SELECT_BY_PRIMARY_KEY = "lb_api_homes_photo_select_by_primary_key"

const val LB_API_NAME_HOMES_PHOTO_INSERT = "lb_api_homes_photo_insert"

const val LB_API_NAME_HOMES_PHOTO_UPDATE = "lb_api_homes_photo_update"

const val LB_API_NAME_HOMES_PHOTO_DELETE = "lb_api_homes_photo_delete"

const val LB_API_NAME_HOMES_PHOTO_VIEW_SELECT_BY_HOME_CODE = "lb_api_homes_photo_view_select_by_home_code"

/**
 * Selects the view filtered by both home code and longbalan code, used only by
 * getListHomesPhotoViewSelectByHomeCodeAndGroupCode.
 */
const val LB_API_NAME_HOMES_PHOTO_VIEW_SELECT_BY_HOME_CODE_AND_LONGBALAN_CODE = "lb_api_homes_photo_view_select_by_home_code_and_longbalan_code"

/**
 * JSON field keys shared by requests in this class; insert and update use all of them, while the
 * lookups use only home_code, longbalan_code or code.
 */
const val LB_API_HOMES_PHOTO_USER_NAME = "user_name"

const val LB_API_HOMES_PHOTO_HOME_CODE = "home_code"

const val LB_API_HOMES_PHOTO_NAME = "name"

const val LB_API_HOMES_PHOTO_STATUS = "status"

const val LB_API_HOMES_PHOTO_LONGBALAN_CODE = "longbalan_code"

const val LB_API_HOMES_PHOTO_PHOTO_URL = "photo_url"

const val LB_API_HOMES_PHOTO_CONTENT = "content"

const val LB_API_HOMES_PHOTO_LATITUDE = "latitude"

const val LB_API_HOMES_PHOTO_LONGITUDE = "longitude"

/**
 * Separate key from "latitude"; both are sent in insert and update bodies, each from its own model
 * property.
 */
const val LB_API_HOMES_PHOTO_LATITUDE_APPLE = "latitude_apple"

const val LB_API_HOMES_PHOTO_LONGITUDE_APPLE = "longitude_apple"

const val LB_API_HOMES_PHOTO_UPDATE_DATE = "update_date"

const val LB_API_HOMES_PHOTO_HOME_NAME = "home_name"

const val LB_API_HOMES_PHOTO_REGION_CODE = "region_code"

const val LB_API_HOMES_PHOTO_REGION_NAME = "region_name"

const val LB_API_HOMES_PHOTO_LONGBALAN_NAME = "longbalan_name"

const val LB_API_HOMES_PHOTO_HOST_PHOTO_URL = "host_photo_url"

/**
 * Record identifier key, filled from obj.code in insert and update and from the key argument in
 * primary-key lookup and delete.
 */
const val LB_API_HOMES_PHOTO_CODE = "code"
