/*
 * Sends notification requests to one Retrofit endpoint and publishes each successful reply into a
 * single shared LiveData. Each method builds a JsonObject whose "api" field names the server
 * operation, adds "language_code" (except delete) plus its own keys, and enqueues the call
 * asynchronously. All eight methods, including insert, update and delete, call the same
 * getListNotifications and post into mList. Observers therefore see whichever reply arrived last,
 * which is not necessarily the last request made. A failure or a null body only logs or returns,
 * so the previous value stays in place. The top-level constants supply the "api" names and the
 * JSON keys used in the bodies.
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
import vn.elvivik.module.app.response.LBNotificationsListResponse
import vn.elvivik.module.app.response.LBNotificationsResponse
import vn.elvivik.module.app.services.LBNotificationsService
import vn.elvivik.utils.LBCommonUtil

/**
 * Holds one LiveData for every request kind. The methods keep no other state and return nothing,
 * so callers must observe notificationsListObservables to see any result.
 */
class LBNotificationsViewModel : ViewModel() {

    // UI
    var mList = MutableLiveData<LBNotificationsListResponse>()
    /**
     * Returns the same object as mList, so an observer attached here receives values posted by any
     * method below, whether a select or a write.
     */
    val notificationsListObservables: MutableLiveData<LBNotificationsListResponse>
        get() = mList

    // lb_api_notifications_select_all
    fun getListNotificationsSelectAll(context: Context) {

        // Retrofit
        val service = LBBaseRetrofitRequest.retrofitInstance().create(LBNotificationsService::class.java)

        // Json Object
        val jsonObject = JsonObject()
        // Every method sends its body through the same service call, so this string is the only
        // thing that tells the server which operation to run.
        jsonObject.addProperty("api", LB_API_NAME_NOTIFICATIONS_SELECT_ALL)
        // The language code is read from LBCommonUtil for the given context on each call, so a
        // language change applies to the next request.
        jsonObject.addProperty("language_code", LBCommonUtil.getMInstance().myLanguageCode(context = context))

        // Building the Call sends nothing yet; the request goes out only when enqueue is called on
        // the next line.
        val call = service.getListNotifications(jsonObject)
        // enqueue returns at once, and the callback runs when the reply or error arrives. If
        // several requests overlap, their callbacks can run in any order.
        call.enqueue(object : Callback<LBNotificationsListResponse> {
            override fun onResponse(call: Call<LBNotificationsListResponse>, response: Response<LBNotificationsListResponse>) {
                // postValue is used because Retrofit callbacks may run off the main thread, and
                // only the latest posted value reaches observers. A null body, as on an error
                // status, posts nothing.
                val body = response.body() ?: return
                mList.postValue(body)
                // Logs the row count and the full data list. A non-null body is assumed to carry a
                // non-null data list here.
                Log.e("Response","${LB_API_NAME_NOTIFICATIONS_SELECT_ALL}:${body.data.size}row ${body.data}")
            }
            // Retrofit calls this for network errors or when the request or reply cannot be
            // processed. Only a log line is written, so observers keep the last posted value and
            // get no sign of the failure.
            override fun onFailure(call: Call<LBNotificationsListResponse>, throwable: Throwable) {
                Log.e("Fail","API_NAME: ${LB_API_NAME_NOTIFICATIONS_SELECT_ALL}")
            }
        })

    }

    // LB_API_NAME_NOTIFICATIONS_SELECT_BY_REGION_CODE
    fun getListNotificationsSelectByRegionCode(context: Context, regionCode: String) {

        // Retrofit
        val service = LBBaseRetrofitRequest.retrofitInstance().create(LBNotificationsService::class.java)

        // Json Object
        val jsonObject = JsonObject()
        jsonObject.addProperty("api", LB_API_NAME_NOTIFICATIONS_SELECT_BY_REGION_CODE)
        jsonObject.addProperty("language_code", LBCommonUtil.getMInstance().myLanguageCode(context = context))
        // The region filter goes under the "region_code" key. The string is sent as given, with no
        // check for empty input.
        jsonObject.addProperty(LB_API_NOTIFICATIONS_REGION_CODE, regionCode)

        // The request and callback match the select-all path, so every reply, including an empty
        // list, replaces what observers currently hold.
        val call = service.getListNotifications(jsonObject)
        call.enqueue(object : Callback<LBNotificationsListResponse> {
            override fun onResponse(call: Call<LBNotificationsListResponse>, response: Response<LBNotificationsListResponse>) {
                val body = response.body() ?: return
                mList.postValue(body)
                // The size is kept in a local only for the log message; nothing else reads it.
                val size = body.data.size
                Log.e("Response","${LB_API_NAME_NOTIFICATIONS_SELECT_BY_REGION_CODE}:${size}row ${body.data}")
            }
            override fun onFailure(call: Call<LBNotificationsListResponse>, throwable: Throwable) {
                Log.e("Fail","API_NAME: LB_API_NAME_NOTIFICATIONS_SELECT_BY_REGION_CODE")
            }
        })
    }

    // LB_API_NAME_NOTIFICATIONS_SELECT_BY_PRIMARY_KEY
    fun getListNotificationsSelectByPrimaryKey(context: Context, key: String) {

        // Retrofit
        val service = LBBaseRetrofitRequest.retrofitInstance().create(LBNotificationsService::class.java)

        // Json Object
        val jsonObject = JsonObject()
        jsonObject.addProperty("api", LB_API_NAME_NOTIFICATIONS_SELECT_BY_PRIMARY_KEY)
        jsonObject.addProperty("language_code", LBCommonUtil.getMInstance().myLanguageCode(context = context))
        // The primary key is sent under the "code" key, the same key that insert, update and
        // delete use to identify a record.
        jsonObject.addProperty(LB_API_NOTIFICATIONS_CODE, key)

        val call = service.getListNotifications(jsonObject)
        call.enqueue(object : Callback<LBNotificationsListResponse> {
            override fun onResponse(call: Call<LBNotificationsListResponse>, response: Response<LBNotificationsListResponse>) {
                val body = response.body() ?: return
                // The select-by-key reply is still typed as a list response and posted into the
                // shared list. Observers of the full list will see it replace the earlier list.
                mList.postValue(body)
                Log.e("Response","${LB_API_NAME_NOTIFICATIONS_SELECT_BY_PRIMARY_KEY}:${body.data.size}row ${body.data}")
            }
            override fun onFailure(call: Call<LBNotificationsListResponse>, throwable: Throwable) {
                Log.e("Fail","API_NAME: LB_API_NAME_NOTIFICATIONS_SELECT_BY_PRIMARY_KEY")
            }
        })
    }

    // LB_API_NAME_NOTIFICATIONS_INSERT
    fun getNotificationsInsert(context: Context, obj: LBNotificationsResponse) {

        // Retrofit
        val service = LBBaseRetrofitRequest.retrofitInstance().create(LBNotificationsService::class.java)

        // Json Object
        val jsonObject = JsonObject()
        jsonObject.addProperty("api", LB_API_NAME_NOTIFICATIONS_INSERT)
        jsonObject.addProperty("language_code", LBCommonUtil.getMInstance().myLanguageCode(context = context))
        // Insert copies twelve fields of obj into the body, each under its matching key constant.
        // The server receives whatever values obj holds, since nothing here validates them.
        jsonObject.addProperty(LB_API_NOTIFICATIONS_CODE, obj.code)
        jsonObject.addProperty(LB_API_NOTIFICATIONS_REGION_CODE, obj.regionCode)
        jsonObject.addProperty(LB_API_NOTIFICATIONS_LONGBALAN_CODE, obj.longbalanCode)
        jsonObject.addProperty(LB_API_NOTIFICATIONS_NAME, obj.name)
        jsonObject.addProperty(LB_API_NOTIFICATIONS_IMAGE_URL, obj.imageUrl)
        jsonObject.addProperty(LB_API_NOTIFICATIONS_WEB, obj.web)
        jsonObject.addProperty(LB_API_NOTIFICATIONS_CONTENT, obj.content)
        jsonObject.addProperty(LB_API_NOTIFICATIONS_UPDATE_DATE, obj.updateDate)
        jsonObject.addProperty(LB_API_NOTIFICATIONS_STATUS, obj.status)
        jsonObject.addProperty(LB_API_NOTIFICATIONS_REGION_NAME, obj.regionName)
        jsonObject.addProperty(LB_API_NOTIFICATIONS_LONGBALAN_NAME, obj.longbalanName)
        jsonObject.addProperty(LB_API_NOTIFICATIONS_HOST_IMAGE_URL, obj.hostImageUrl)

        // Writes reuse the list-returning service method, so the reply is parsed as
        // LBNotificationsListResponse like every select.
        val call = service.getListNotifications(jsonObject)
        call.enqueue(object : Callback<LBNotificationsListResponse> {
            override fun onResponse(call: Call<LBNotificationsListResponse>, response: Response<LBNotificationsListResponse>) {
                // Observers of the list also receive the insert response, and a null body posts
                // nothing.
                val body = response.body() ?: return
                mList.postValue(body)
                Log.e("Response","${LB_API_NAME_NOTIFICATIONS_INSERT}:${body.data.size}row ${body.data}")
            }
            override fun onFailure(call: Call<LBNotificationsListResponse>, throwable: Throwable) {
                Log.e("Fail","API_NAME: LB_API_NAME_NOTIFICATIONS_INSERT")
            }
        })
    }

    // LB_API_NAME_NOTIFICATIONS_UPDATE
    fun getNotificationsUpdate(context: Context, obj: LBNotificationsResponse) {

        // Retrofit
        val service = LBBaseRetrofitRequest.retrofitInstance().create(LBNotificationsService::class.java)

        // Json Object
        val jsonObject = JsonObject()
        jsonObject.addProperty("api", LB_API_NAME_NOTIFICATIONS_UPDATE)
        jsonObject.addProperty("language_code", LBCommonUtil.getMInstance().myLanguageCode(context = context))
        // Update sends the same twelve fields as insert, and only the "api" value differs. A field
        // added to one method must also be added to the other, or that endpoint will not receive
        // it.
        jsonObject.addProperty(LB_API_NOTIFICATIONS_CODE, obj.code)
        jsonObject.addProperty(LB_API_NOTIFICATIONS_REGION_CODE, obj.regionCode)
        jsonObject.addProperty(LB_API_NOTIFICATIONS_LONGBALAN_CODE, obj.longbalanCode)
        jsonObject.addProperty(LB_API_NOTIFICATIONS_NAME, obj.name)
        jsonObject.addProperty(LB_API_NOTIFICATIONS_IMAGE_URL, obj.imageUrl)
        jsonObject.addProperty(LB_API_NOTIFICATIONS_WEB, obj.web)
        jsonObject.addProperty(LB_API_NOTIFICATIONS_CONTENT, obj.content)
        jsonObject.addProperty(LB_API_NOTIFICATIONS_UPDATE_DATE, obj.updateDate)
        jsonObject.addProperty(LB_API_NOTIFICATIONS_STATUS, obj.status)
        jsonObject.addProperty(LB_API_NOTIFICATIONS_REGION_NAME, obj.regionName)
        jsonObject.addProperty(LB_API_NOTIFICATIONS_LONGBALAN_NAME, obj.longbalanName)
        jsonObject.addProperty(LB_API_NOTIFICATIONS_HOST_IMAGE_URL, obj.hostImageUrl)

        val call = service.getListNotifications(jsonObject)
        call.enqueue(object : Callback<LBNotificationsListResponse> {
            override fun onResponse(call: Call<LBNotificationsListResponse>, response: Response<LBNotificationsListResponse>) {
                // A null body, as Retrofit gives for a non-success status, makes the callback
                // return without posting or logging.
                val body = response.body() ?: return
                mList.postValue(body)
                Log.e("Response","${LB_API_NAME_NOTIFICATIONS_UPDATE}:${body.data.size}row ${body.data}")
            }
            override fun onFailure(call: Call<LBNotificationsListResponse>, throwable: Throwable) {
                Log.e("Fail","API_NAME: LB_API_NAME_NOTIFICATIONS_UPDATE")
            }
        })
    }

    // LB_API_NAME_NOTIFICATIONS_DELETE
    fun getNotificationsDelete(key: String) {

        // Retrofit
        val service = LBBaseRetrofitRequest.retrofitInstance().create(LBNotificationsService::class.java)

        // Json Object
        val jsonObject = JsonObject()
        // Delete takes no Context and sends no "language_code"; the body holds only the "api" name
        // and the record code.
        jsonObject.addProperty("api", LB_API_NAME_NOTIFICATIONS_DELETE)
        jsonObject.addProperty(LB_API_NOTIFICATIONS_CODE, key)

        val call = service.getListNotifications(jsonObject)
        call.enqueue(object : Callback<LBNotificationsListResponse> {
            override fun onResponse(call: Call<LBNotificationsListResponse>, response: Response<LBNotificationsListResponse>) {
                val body = response.body() ?: return
                // The delete reply is posted into the same LiveData that list screens observe, so
                // it replaces the displayed list with whatever the server returns for a delete.
                mList.postValue(body)
                Log.e("Response","${LB_API_NAME_NOTIFICATIONS_DELETE}:${body.data.size}row ${body.data}")
            }
            override fun onFailure(call: Call<LBNotificationsListResponse>, throwable: Throwable) {
                Log.e("Fail","API_NAME: LB_API_NAME_NOTIFICATIONS_DELETE")
            }
        })
    }

    /**
     * The body has the same shape as getListNotificationsSelectByRegionCode; only the "api" value
     * sent to the server differs.
     */
    fun getListNotificationsViewSelectByRegionCode(context: Context, regionCode: String) {

        // Retrofit
        val service = LBBaseRetrofitRequest.retrofitInstance().create(LBNotificationsService::class.java)

        // Json Object
        val jsonObject = JsonObject()
        jsonObject.addProperty("api", LB_API_NAME_NOTIFICATIONS_VIEW_SELECT_BY_REGION_CODE)
        jsonObject.addProperty("language_code", LBCommonUtil.getMInstance().myLanguageCode(context = context))
        jsonObject.addProperty(LB_API_NOTIFICATIONS_REGION_CODE, regionCode)

        val call = service.getListNotifications(jsonObject)
        call.enqueue(object : Callback<LBNotificationsListResponse> {
            override fun onResponse(call: Call<LBNotificationsListResponse>, response: Response<LBNotificationsListResponse>) {
                val body = response.body() ?: return
                // This reply also replaces the shared list, so calling this method and the
                // non-view region method together leaves observers with whichever reply arrives
                // second.
                mList.postValue(body)
                val size = body.data.size
                Log.e("Response","${LB_API_NAME_NOTIFICATIONS_SELECT_BY_REGION_CODE}:${size}row ${body.data}")
            }
            override fun onFailure(call: Call<LBNotificationsListResponse>, throwable: Throwable) {
                Log.e("Fail","API_NAME: LB_API_NAME_NOTIFICATIONS_SELECT_BY_REGION_CODE")
            }
        })
    }

    /**
     * Sends both region and longbalan codes, so the server can filter on both at once.
     */
    fun getListNotificationsViewSelectByRegionCodeAndLongbalanCode(context: Context, regionCode: String, longbalanCode: String) {

        // Retrofit
        val service = LBBaseRetrofitRequest.retrofitInstance().create(LBNotificationsService::class.java)

        // Json Object
        val jsonObject = JsonObject()
        jsonObject.addProperty("api", LB_API_NAME_NOTIFICATIONS_VIEW_SELECT_BY_REGION_CODE_AND_LONGBALAN_CODE)
        jsonObject.addProperty("language_code", LBCommonUtil.getMInstance().myLanguageCode(context = context))
        jsonObject.addProperty(LB_API_NOTIFICATIONS_REGION_CODE, regionCode)
        // The longbalan code uses the same key constant that insert and update use for
        // obj.longbalanCode.
        jsonObject.addProperty(LB_API_NOTIFICATIONS_LONGBALAN_CODE, longbalanCode)

        val call = service.getListNotifications(jsonObject)
        call.enqueue(object : Callback<LBNotificationsListResponse> {
            override fun onResponse(call: Call<LBNotificationsListResponse>, response: Response<LBNotificationsListResponse>) {
                val body = response.body() ?: return
                // As with every other method, an empty result list is still posted and clears what
                // observers showed before.
                mList.postValue(body)
                val size = body.data.size
                Log.e("Response","${LB_API_NAME_NOTIFICATIONS_VIEW_SELECT_BY_REGION_CODE_AND_LONGBALAN_CODE}:${size}row ${body.data}")
            }
            override fun onFailure(call: Call<LBNotificationsListResponse>, throwable: Throwable) {
                Log.e("Fail","API_NAME: LB_API_NAME_NOTIFICATIONS_VIEW_SELECT_BY_REGION_CODE_AND_LONGBALAN_CODE")
            }
        })
    }

}

/**
 * These strings are sent as the "api" field, and each request method uses exactly one of them,
 * which keeps the log tags and the requests in step.
 */
const val LB_API_NAME_NOTIFICATIONS_SELECT_ALL                  = "lb_api_notifications_select_all"
const val LB_API_NAME_NOTIFICATIONS_SELECT_BY_REGION_CODE       = "lb_api_notifications_select_by_region_code"
const val LB_API_NAME_NOTIFICATIONS_VIEW_SELECT_BY_REGION_CODE       = "lb_api_notifications_view_select_by_region_code"
const val LB_API_NAME_NOTIFICATIONS_VIEW_SELECT_BY_REGION_CODE_AND_LONGBALAN_CODE = "lb_api_notifications_view_select_by_region_code_and_longbalan_code"
const val LB_API_NAME_NOTIFICATIONS_SELECT_BY_PRIMARY_KEY       = "lb_api_notifications_select_by_primary_key"
const val LB_API_NAME_NOTIFICATIONS_INSERT                      = "lb_api_notifications_insert"
const val LB_API_NAME_NOTIFICATIONS_UPDATE                      = "lb_api_notifications_update"
const val LB_API_NAME_NOTIFICATIONS_DELETE                      = "lb_api_notifications_delete"

/**
 * JSON keys shared by all request bodies. Insert and update add twelve of them in the same order,
 * and the select and delete methods reuse the code, region and longbalan keys.
 */
const val LB_API_NOTIFICATIONS_CODE                     = "code"
const val LB_API_NOTIFICATIONS_REGION_CODE              = "region_code"
const val LB_API_NOTIFICATIONS_LONGBALAN_CODE           = "longbalan_code"
const val LB_API_NOTIFICATIONS_NAME                     = "name"
const val LB_API_NOTIFICATIONS_IMAGE_URL                = "image_url"
const val LB_API_NOTIFICATIONS_WEB                      = "web"
const val LB_API_NOTIFICATIONS_CONTENT                  = "content"
const val LB_API_NOTIFICATIONS_UPDATE_DATE              = "update_date"
const val LB_API_NOTIFICATIONS_STATUS                   = "status"
const val LB_API_NOTIFICATIONS_REGION_NAME              = "region_name"
const val LB_API_NOTIFICATIONS_LONGBALAN_NAME           = "longbalan_name"
const val LB_API_NOTIFICATIONS_HOST_IMAGE_URL           = "host_image_url"
