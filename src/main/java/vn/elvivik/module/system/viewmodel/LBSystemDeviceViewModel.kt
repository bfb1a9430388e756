/*
 * Sends device-record requests to a backend through Retrofit and publishes each parsed reply
 * through one LiveData holder. Every public request method builds a fresh service from the shared
 * Retrofit instance. It then fills a Gson JsonObject whose "api" property names the server
 * operation and enqueues it on the same getListSystemDevice endpoint. Replies that have a body are
 * posted into mList, which the observable getter hands out, so select, insert, update and delete
 * results all land in the same stream. Failures are only logged. The JvmName annotation fixes the
 * Java class name that holds the top-level key constants below.
 */
@file:JvmName("LBSystemDeviceViewModelKt")

package vn.elvivik.module.system.viewmodel

import android.content.Context
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.gson.JsonObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import vn.elvivik.base.LBBaseRetrofitRequest
import vn.elvivik.module.system.response.LBSystemDeviceListResponse
import vn.elvivik.module.system.response.LBSystemDeviceResponse
import vn.elvivik.module.system.services.LBSystemDeviceService
import vn.elvivik.utils.LBCommonUtil

/**
 * Holds no request state besides mList. In-flight calls are not tracked, so several may overlap,
 * and their replies post in whatever order they complete.
 */
class LBSystemDeviceViewModel : ViewModel() {
    // MARK: - Public Variable
    var mList = MutableLiveData<LBSystemDeviceListResponse>()
    // MARK: - Public Method
    fun getSystemDeviceListObservables(): MutableLiveData<LBSystemDeviceListResponse> {
        return mList
    }

    /**
     * Requests every device record. The body carries only the operation name and the language code
     * that LBCommonUtil gives for the passed context.
     */
    fun getListSystemDeviceSelectAll(context: Context) {
        val service = LBBaseRetrofitRequest.retrofitInstance().create(LBSystemDeviceService::class.java)
        val params = JsonObject().apply {
            addProperty("api", LB_API_NAME_SYSTEM_DEVICE_SELECT_ALL)
            addProperty("language_code", LBCommonUtil.mInstance.myLanguageCode(context))
        }
        // Though named for lists, this one service method is used for every operation in this
        // class; the requests differ only in the "api" value and the properties added with it.
        val call = service.getListSystemDevice(params)
        call.enqueue(object : Callback<LBSystemDeviceListResponse> {
            override fun onResponse(call: Call<LBSystemDeviceListResponse>, response: Response<LBSystemDeviceListResponse>) {
                // postValue is used because Retrofit may run this callback off the main thread; a
                // null body, as on an error status, returns here before anything is posted.
                val body = response.body() ?: return
                mList.postValue(body)
                // Logs the operation name and row count. For example, a reply with 3 entries in
                // data prints "lb_api_system_device_select_all:3row" followed by the list itself.
                Log.e("Response", "$LB_API_NAME_SYSTEM_DEVICE_SELECT_ALL:${body.data.size}row ${body.data}")
            }

            override fun onFailure(call: Call<LBSystemDeviceListResponse>, throwable: Throwable) {
                // The throwable is neither logged nor forwarded, and mList keeps its previous
                // value, so observers get no signal that this request failed.
                Log.e("Fail", "API_NAME: $LB_API_NAME_SYSTEM_DEVICE_SELECT_ALL")
            }
        })
    }

    /**
     * Filters by device type; deviceType is sent as given, with no check here for empty input.
     */
    fun getListSystemDeviceSelectByDeviceType(context: Context, deviceType: String) {
        val service = LBBaseRetrofitRequest.retrofitInstance().create(LBSystemDeviceService::class.java)
        val params = JsonObject().apply {
            addProperty("api", LB_API_NAME_SYSTEM_DEVICE_SELECT_BY_DEVICE_TYPE)
            addProperty("language_code", LBCommonUtil.mInstance.myLanguageCode(context))
            addProperty(LB_API_SYSTEM_DEVICE_DEVICE_TYPE, deviceType)
        }
        val call = service.getListSystemDevice(params)
        call.enqueue(object : Callback<LBSystemDeviceListResponse> {
            override fun onResponse(call: Call<LBSystemDeviceListResponse>, response: Response<LBSystemDeviceListResponse>) {
                val body = response.body() ?: return
                mList.postValue(body)
                Log.e("Response", "$LB_API_NAME_SYSTEM_DEVICE_SELECT_BY_DEVICE_TYPE:${body.data.size}row ${body.data}")
            }

            override fun onFailure(call: Call<LBSystemDeviceListResponse>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_SYSTEM_DEVICE_SELECT_BY_DEVICE_TYPE")
            }
        })
    }

    /**
     * Looks up one record by its code, yet the reply is parsed as the same list response type as
     * the other selects, so callers read the result from data like any list.
     */
    fun getListSystemDeviceSelectByPrimaryKey(context: Context, code: String) {
        val service = LBBaseRetrofitRequest.retrofitInstance().create(LBSystemDeviceService::class.java)
        val params = JsonObject().apply {
            addProperty("api", LB_API_NAME_SYSTEM_DEVICE_SELECT_BY_PRIMARY_KEY)
            addProperty("language_code", LBCommonUtil.mInstance.myLanguageCode(context))
            addProperty(LB_API_SYSTEM_DEVICE_CODE, code)
        }
        val call = service.getListSystemDevice(params)
        call.enqueue(object : Callback<LBSystemDeviceListResponse> {
            override fun onResponse(call: Call<LBSystemDeviceListResponse>, response: Response<LBSystemDeviceListResponse>) {
                val body = response.body() ?: return
                mList.postValue(body)
                Log.e("Response", "$LB_API_NAME_SYSTEM_DEVICE_SELECT_BY_PRIMARY_KEY:${body.data.size}row ${body.data}")
            }

            override fun onFailure(call: Call<LBSystemDeviceListResponse>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_SYSTEM_DEVICE_SELECT_BY_PRIMARY_KEY")
            }
        })
    }

    /**
     * Sends every field of obj as a separate property. Insert and update build the identical
     * property set and differ only in the "api" value.
     */
    fun getSystemDeviceInsert(context: Context, obj: LBSystemDeviceResponse) {
        val service = LBBaseRetrofitRequest.retrofitInstance().create(LBSystemDeviceService::class.java)
        val params = JsonObject().apply {
            addProperty("api", LB_API_NAME_SYSTEM_DEVICE_INSERT)
            addProperty("language_code", LBCommonUtil.mInstance.myLanguageCode(context))
            // Gson's addProperty stores a null value as JSON null, so null fields in obj are sent
            // explicitly rather than omitted from the body.
            addProperty(LB_API_SYSTEM_DEVICE_CODE, obj.code)
            addProperty(LB_API_SYSTEM_DEVICE_DEVICE_TYPE, obj.deviceType)
            addProperty(LB_API_SYSTEM_DEVICE_DEVICE_NAME, obj.deviceName)
            addProperty(LB_API_SYSTEM_DEVICE_DEVICE_OS_VERSION, obj.deviceOsVersion)
            addProperty(LB_API_SYSTEM_DEVICE_DEVICE_WIDTH, obj.deviceWidth)
            addProperty(LB_API_SYSTEM_DEVICE_PHONE_NAME, obj.phoneName)
            addProperty(LB_API_SYSTEM_DEVICE_APP_ID, obj.appId)
            addProperty(LB_API_SYSTEM_DEVICE_APP_NAME, obj.appName)
            addProperty(LB_API_SYSTEM_DEVICE_APP_VERSION, obj.appVersion)
            addProperty(LB_API_SYSTEM_DEVICE_BUILD_VERSION, obj.buildVersion)
            addProperty(LB_API_SYSTEM_DEVICE_IP, obj.ip)
            addProperty(LB_API_SYSTEM_DEVICE_COUNTRY_CODE, obj.countryCode)
            addProperty(LB_API_SYSTEM_DEVICE_CREATE_DATE, obj.createDate)
            addProperty(LB_API_SYSTEM_DEVICE_UPDATE_DATE, obj.updateDate)
            addProperty(LB_API_SYSTEM_DEVICE_STATUS, obj.status)
        }
        val call = service.getListSystemDevice(params)
        call.enqueue(object : Callback<LBSystemDeviceListResponse> {
            override fun onResponse(call: Call<LBSystemDeviceListResponse>, response: Response<LBSystemDeviceListResponse>) {
                val body = response.body() ?: return
                // The reply to a write is posted into the same mList as select results, so a
                // screen observing the list receives whatever data the server returns for this
                // insert.
                mList.postValue(body)
                Log.e("Response", "$LB_API_NAME_SYSTEM_DEVICE_INSERT:${body.data.size}row ${body.data}")
            }

            override fun onFailure(call: Call<LBSystemDeviceListResponse>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_SYSTEM_DEVICE_INSERT")
            }
        })
    }

    /**
     * Builds the same body as the insert. The code field is sent alongside the other fields, and
     * nothing here separates the key from the values being changed.
     */
    fun getSystemDeviceUpdate(context: Context, obj: LBSystemDeviceResponse) {
        val service = LBBaseRetrofitRequest.retrofitInstance().create(LBSystemDeviceService::class.java)
        val params = JsonObject().apply {
            addProperty("api", LB_API_NAME_SYSTEM_DEVICE_UPDATE)
            addProperty("language_code", LBCommonUtil.mInstance.myLanguageCode(context))
            addProperty(LB_API_SYSTEM_DEVICE_CODE, obj.code)
            addProperty(LB_API_SYSTEM_DEVICE_DEVICE_TYPE, obj.deviceType)
            addProperty(LB_API_SYSTEM_DEVICE_DEVICE_NAME, obj.deviceName)
            addProperty(LB_API_SYSTEM_DEVICE_DEVICE_OS_VERSION, obj.deviceOsVersion)
            addProperty(LB_API_SYSTEM_DEVICE_DEVICE_WIDTH, obj.deviceWidth)
            addProperty(LB_API_SYSTEM_DEVICE_PHONE_NAME, obj.phoneName)
            addProperty(LB_API_SYSTEM_DEVICE_APP_ID, obj.appId)
            addProperty(LB_API_SYSTEM_DEVICE_APP_NAME, obj.appName)
            addProperty(LB_API_SYSTEM_DEVICE_APP_VERSION, obj.appVersion)
            addProperty(LB_API_SYSTEM_DEVICE_BUILD_VERSION, obj.buildVersion)
            addProperty(LB_API_SYSTEM_DEVICE_IP, obj.ip)
            addProperty(LB_API_SYSTEM_DEVICE_COUNTRY_CODE, obj.countryCode)
            addProperty(LB_API_SYSTEM_DEVICE_CREATE_DATE, obj.createDate)
            addProperty(LB_API_SYSTEM_DEVICE_UPDATE_DATE, obj.updateDate)
            addProperty(LB_API_SYSTEM_DEVICE_STATUS, obj.status)
        }
        val call = service.getListSystemDevice(params)
        call.enqueue(object : Callback<LBSystemDeviceListResponse> {
            override fun onResponse(call: Call<LBSystemDeviceListResponse>, response: Response<LBSystemDeviceListResponse>) {
                val body = response.body() ?: return
                mList.postValue(body)
                Log.e("Response", "$LB_API_NAME_SYSTEM_DEVICE_UPDATE:${body.data.size}row ${body.data}")
            }

            override fun onFailure(call: Call<LBSystemDeviceListResponse>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_SYSTEM_DEVICE_UPDATE")
            }
        })
    }

    /**
     * Unlike the other request methods, takes no Context and sends no language_code, only the
     * operation name and the record code.
     */
    fun getSystemDeviceDelete(code: String) {
        val service = LBBaseRetrofitRequest.retrofitInstance().create(LBSystemDeviceService::class.java)
        val params = JsonObject().apply {
            addProperty("api", LB_API_NAME_SYSTEM_DEVICE_DELETE)
            addProperty(LB_API_SYSTEM_DEVICE_CODE, code)
        }
        val call = service.getListSystemDevice(params)
        call.enqueue(object : Callback<LBSystemDeviceListResponse> {
            override fun onResponse(call: Call<LBSystemDeviceListResponse>, response: Response<LBSystemDeviceListResponse>) {
                val body = response.body() ?: return
                mList.postValue(body)
                Log.e("Response", "$LB_API_NAME_SYSTEM_DEVICE_DELETE:${body.data.size}row ${body.data}")
            }

            override fun onFailure(call: Call<LBSystemDeviceListResponse>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_SYSTEM_DEVICE_DELETE")
            }
        })
    }
}

/**
 * Operation names; each request method sends exactly one of these as its "api" property.
 */
const val LB_API_NAME_SYSTEM_DEVICE_SELECT_ALL = "lb_api_system_device_select_all"
const val LB_API_NAME_SYSTEM_DEVICE_SELECT_BY_DEVICE_TYPE = "lb_api_system_device_select_by_device_type"
const val LB_API_NAME_SYSTEM_DEVICE_SELECT_BY_PRIMARY_KEY = "lb_api_system_device_select_by_primary_key"
const val LB_API_NAME_SYSTEM_DEVICE_INSERT = "lb_api_system_device_insert"
const val LB_API_NAME_SYSTEM_DEVICE_UPDATE = "lb_api_system_device_update"
const val LB_API_NAME_SYSTEM_DEVICE_DELETE = "lb_api_system_device_delete"
/**
 * JSON keys for the device fields. Insert and update send all fifteen, select by type or by key
 * and delete send only device_type or code, and select all sends none.
 */
const val LB_API_SYSTEM_DEVICE_CODE = "code"
const val LB_API_SYSTEM_DEVICE_DEVICE_TYPE = "device_type"
const val LB_API_SYSTEM_DEVICE_DEVICE_NAME = "device_name"
const val LB_API_SYSTEM_DEVICE_DEVICE_OS_VERSION = "device_os_version"
const val LB_API_SYSTEM_DEVICE_DEVICE_WIDTH = "device_width"
const val LB_API_SYSTEM_DEVICE_PHONE_NAME = "phone_name"
const val LB_API_SYSTEM_DEVICE_APP_ID = "app_id"
const val LB_API_SYSTEM_DEVICE_APP_NAME = "app_name"
const val LB_API_SYSTEM_DEVICE_APP_VERSION = "app_version"
const val LB_API_SYSTEM_DEVICE_BUILD_VERSION = "build_version"
const val LB_API_SYSTEM_DEVICE_IP = "ip"
const val LB_API_SYSTEM_DEVICE_COUNTRY_CODE = "country_code"
const val LB_API_SYSTEM_DEVICE_CREATE_DATE = "create_date"
const val LB_API_SYSTEM_DEVICE_UPDATE_DATE = "update_date"
const val LB_API_SYSTEM_DEVICE_STATUS = "status"
