/*
 * Sends system-access requests through one Retrofit service method and publishes each parsed reply
 * through a single shared LiveData. Every public method builds a JSON body whose "api" field names
 * the operation, adds the language code (delete does not) and the operation's own fields, then
 * enqueues the call asynchronously. Any reply with a body replaces the LiveData value, whether it
 * came from a select, insert, update or delete, so observers see whichever call answered last.
 * Failures and error statuses only log. The top-level constants supply the operation names and the
 * JSON keys the bodies use.
 */
@file:JvmName("LBSystemAccessViewModelKt")

package vn.elvivik.module.system.viewmodel

import android.content.Context
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.gson.JsonObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import vn.elvivik.base.LBBaseRetrofitRequest.Companion.retrofitInstance
import vn.elvivik.module.system.response.LBSystemAccessListResponse
import vn.elvivik.module.system.response.LBSystemAccessResponse
import vn.elvivik.module.system.services.LBSystemAccessService
import vn.elvivik.utils.LBCommonUtil.Companion.mInstance

class LBSystemAccessViewModel : ViewModel() {
    /**
     * Every reply is posted into this one instance, and both getters return it as it currently
     * stands; if the var is reassigned, observers already attached to the old instance stop
     * receiving results.
     */
    var mList = MutableLiveData<LBSystemAccessListResponse>()
    /**
     * Returns the same object as mList, so observing here or through the function below gives
     * identical updates.
     */
    val systemAccessListObservables: MutableLiveData<LBSystemAccessListResponse> get() = mList

    /** Function form of systemAccessListObservables, for the screens that call it so. */
    @JvmName("systemAccessListObservables")
    fun getSystemAccessListObservables() = mList

    /**
     * Requests every record. The body is {"api": "lb_api_system_access_select_all",
     * "language_code": <code from mInstance>}, and the method returns before the reply arrives.
     */
    fun getListSystemAccessSelectAll(context: Context) {
        val mService =
            retrofitInstance().create(
                LBSystemAccessService::class.java
            )
        val mBody = JsonObject()
        mBody.addProperty(
            "api",
            LB_API_NAME_SYSTEM_ACCESS_SELECT_ALL
        )
        mBody.addProperty(
            "language_code",
            mInstance.myLanguageCode(context)
        )
        // All six methods call the same getListSystemAccess; only the "api" value in the body
        // tells the server which operation to run.
        val mCall: Call<LBSystemAccessListResponse> = mService.getListSystemAccess(mBody)
        // enqueue does not block the caller; the reply arrives later through one of the two
        // callbacks below.
        mCall.enqueue(object : Callback<LBSystemAccessListResponse?> {
            override fun onResponse(
                call: Call<LBSystemAccessListResponse?>,
                response: Response<LBSystemAccessListResponse?>
            ) {
                // response.body() is null for a non-2xx status or an empty body, and such a reply
                // posts nothing; an HTTP error never reaches onFailure.
                val mResult = response.body() ?: return
                // postValue may be called from any thread. If several posts land before the main
                // thread dispatches, observers get only the last one.
                mList.postValue(mResult)
                // Logged at error level, for example "lb_api_system_access_select_all:3row "
                // followed by the string form of data; the reply has already been posted by this
                // point.
                Log.e(
                    "Response",
                    LB_API_NAME_SYSTEM_ACCESS_SELECT_ALL + ":" + mResult.data.size + "row " + mResult.data
                )
            }

            override fun onFailure(
                call: Call<LBSystemAccessListResponse?>,
                t: Throwable
            ) {
                // Logs the operation name only; mList keeps its previous value, so observers get
                // no signal that this request failed.
                Log.e(
                    "Fail",
                    "API_NAME: " + LB_API_NAME_SYSTEM_ACCESS_SELECT_ALL
                )
            }
        })
    }

    /**
     * Same flow as the select-all call, with one extra key that narrows the server query to a
     * single device.
     */
    fun getListSystemAccessSelectByDeviceCode(
        context: Context, deviceCode: String
    ) {
        val mService = retrofitInstance().create(
            LBSystemAccessService::class.java
        )
        val mBody = JsonObject()
        mBody.addProperty(
            "api",
            LB_API_NAME_SYSTEM_ACCESS_SELECT_BY_DEVICE_CODE
        )
        mBody.addProperty(
            "language_code",
            mInstance.myLanguageCode(context)
        )
        // For deviceCode "D1" the body gains "device_code": "D1" alongside "api" and
        // "language_code".
        mBody.addProperty(LB_API_SYSTEM_ACCESS_DEVICE_CODE, deviceCode)
        val mCall: Call<LBSystemAccessListResponse> = mService.getListSystemAccess(mBody)
        mCall.enqueue(object : Callback<LBSystemAccessListResponse?> {
            override fun onResponse(
                call: Call<LBSystemAccessListResponse?>,
                response: Response<LBSystemAccessListResponse?>
            ) {
                val mResult = response.body() ?: return
                mList.postValue(mResult)
                Log.e(
                    "Response",
                    LB_API_NAME_SYSTEM_ACCESS_SELECT_BY_DEVICE_CODE + ":" + mResult.data.size + "row " + mResult.data
                )
            }

            override fun onFailure(
                call: Call<LBSystemAccessListResponse?>,
                t: Throwable
            ) {
                Log.e(
                    "Fail",
                    "API_NAME: LB_API_NAME_SYSTEM_ACCESS_SELECT_BY_DEVICE_CODE"
                )
            }
        })
    }

    /**
     * Fetches by the record's "code" key. The reply is still read as a list response and posted to
     * the shared list.
     */
    fun getListSystemAccessSelectByPrimaryKey(
        context: Context, code: String
    ) {
        val mService = retrofitInstance().create(
            LBSystemAccessService::class.java
        )
        val mBody = JsonObject()
        mBody.addProperty(
            "api",
            LB_API_NAME_SYSTEM_ACCESS_SELECT_BY_PRIMARY_KEY
        )
        mBody.addProperty(
            "language_code",
            mInstance.myLanguageCode(context)
        )
        // For code "A7" the body gains "code": "A7"; the same key identifies the record in update
        // and delete.
        mBody.addProperty(LB_API_SYSTEM_ACCESS_CODE, code)
        val mCall: Call<LBSystemAccessListResponse> = mService.getListSystemAccess(mBody)
        mCall.enqueue(object : Callback<LBSystemAccessListResponse?> {
            override fun onResponse(
                call: Call<LBSystemAccessListResponse?>,
                response: Response<LBSystemAccessListResponse?>
            ) {
                val mResult = response.body() ?: return
                mList.postValue(mResult)
                Log.e(
                    "Response",
                    LB_API_NAME_SYSTEM_ACCESS_SELECT_BY_PRIMARY_KEY + ":" + mResult.data.size + "row " + mResult.data
                )
            }

            override fun onFailure(
                call: Call<LBSystemAccessListResponse?>,
                t: Throwable
            ) {
                Log.e(
                    "Fail",
                    "API_NAME: LB_API_NAME_SYSTEM_ACCESS_SELECT_BY_PRIMARY_KEY"
                )
            }
        })
    }

    /**
     * Sends every field of obj under the keys defined at the bottom of the file. Gson's
     * addProperty stores a null value as JSON null, so an unset field is sent rather than left
     * out.
     */
    fun getSystemAccessInsert(context: Context, obj: LBSystemAccessResponse) {
        val mService = retrofitInstance().create(
            LBSystemAccessService::class.java
        )
        val mBody = JsonObject()
        mBody.addProperty(
            "api",
            LB_API_NAME_SYSTEM_ACCESS_INSERT
        )
        mBody.addProperty(
            "language_code",
            mInstance.myLanguageCode(context)
        )
        // The keys written from here on are the same as in the update method; only the "api" value
        // differs between the two.
        mBody.addProperty(LB_API_SYSTEM_ACCESS_CODE, obj.code)
        mBody.addProperty(
            LB_API_SYSTEM_ACCESS_DEVICE_CODE,
            obj.deviceCode
        )
        mBody.addProperty(LB_API_SYSTEM_ACCESS_USER_NAME, obj.userName)
        mBody.addProperty(
            LB_API_SYSTEM_ACCESS_NOTIFY_TOKEN,
            obj.notifyToken
        )
        mBody.addProperty(
            LB_API_SYSTEM_ACCESS_ACCESS_TOKEN,
            obj.accessToken
        )
        mBody.addProperty(
            LB_API_SYSTEM_ACCESS_LATITUDE,
            obj.latitude
        )
        mBody.addProperty(
            LB_API_SYSTEM_ACCESS_LONGITUDE,
            obj.longitude
        )
        mBody.addProperty(
            LB_API_SYSTEM_ACCESS_CREATE_DATE,
            obj.createDate
        )
        mBody.addProperty(LB_API_SYSTEM_ACCESS_STATUS, obj.status)
        // The insert reply is parsed as a list response and posted to mList, so list observers
        // receive it as if it were a select result.
        val mCall: Call<LBSystemAccessListResponse> = mService.getListSystemAccess(mBody)
        mCall.enqueue(object : Callback<LBSystemAccessListResponse?> {
            override fun onResponse(
                call: Call<LBSystemAccessListResponse?>,
                response: Response<LBSystemAccessListResponse?>
            ) {
                val mResult = response.body() ?: return
                mList.postValue(mResult)
                Log.e(
                    "Response",
                    LB_API_NAME_SYSTEM_ACCESS_INSERT + ":" + mResult.data.size + "row " + mResult.data
                )
            }

            override fun onFailure(
                call: Call<LBSystemAccessListResponse?>,
                t: Throwable
            ) {
                Log.e(
                    "Fail",
                    "API_NAME: LB_API_NAME_SYSTEM_ACCESS_INSERT"
                )
            }
        })
    }

    /**
     * Builds exactly the same body as the insert method apart from the "api" value. A field added
     * to one should be added to the other to keep the two requests in step.
     */
    fun getSystemAccessUpdate(context: Context, obj: LBSystemAccessResponse) {
        val mService = retrofitInstance().create(
            LBSystemAccessService::class.java
        )
        val mBody = JsonObject()
        mBody.addProperty(
            "api",
            LB_API_NAME_SYSTEM_ACCESS_UPDATE
        )
        mBody.addProperty(
            "language_code",
            mInstance.myLanguageCode(context)
        )
        mBody.addProperty(LB_API_SYSTEM_ACCESS_CODE, obj.code)
        mBody.addProperty(
            LB_API_SYSTEM_ACCESS_DEVICE_CODE,
            obj.deviceCode
        )
        mBody.addProperty(LB_API_SYSTEM_ACCESS_USER_NAME, obj.userName)
        mBody.addProperty(
            LB_API_SYSTEM_ACCESS_NOTIFY_TOKEN,
            obj.notifyToken
        )
        mBody.addProperty(
            LB_API_SYSTEM_ACCESS_ACCESS_TOKEN,
            obj.accessToken
        )
        mBody.addProperty(
            LB_API_SYSTEM_ACCESS_LATITUDE,
            obj.latitude
        )
        mBody.addProperty(
            LB_API_SYSTEM_ACCESS_LONGITUDE,
            obj.longitude
        )
        mBody.addProperty(
            LB_API_SYSTEM_ACCESS_CREATE_DATE,
            obj.createDate
        )
        mBody.addProperty(LB_API_SYSTEM_ACCESS_STATUS, obj.status)
        // As with insert, whatever list the server returns for an update replaces the value that
        // list observers currently hold.
        val mCall: Call<LBSystemAccessListResponse> = mService.getListSystemAccess(mBody)
        mCall.enqueue(object : Callback<LBSystemAccessListResponse?> {
            override fun onResponse(
                call: Call<LBSystemAccessListResponse?>,
                response: Response<LBSystemAccessListResponse?>
            ) {
                val mResult = response.body() ?: return
                mList.postValue(mResult)
                Log.e(
                    "Response",
                    LB_API_NAME_SYSTEM_ACCESS_UPDATE + ":" + mResult.data.size + "row " + mResult.data
                )
            }

            override fun onFailure(
                call: Call<LBSystemAccessListResponse?>,
                t: Throwable
            ) {
                Log.e(
                    "Fail",
                    "API_NAME: LB_API_NAME_SYSTEM_ACCESS_UPDATE"
                )
            }
        })
    }

    /**
     * Takes no Context, so the body carries no "language_code". It holds only {"api":
     * "lb_api_system_access_delete", "code": code}.
     */
    fun getSystemAccessDelete(code: String) {
        val mService = retrofitInstance().create(
            LBSystemAccessService::class.java
        )
        val mBody = JsonObject()
        mBody.addProperty(
            "api",
            LB_API_NAME_SYSTEM_ACCESS_DELETE
        )
        mBody.addProperty(LB_API_SYSTEM_ACCESS_CODE, code)
        val mCall: Call<LBSystemAccessListResponse> = mService.getListSystemAccess(mBody)
        mCall.enqueue(object : Callback<LBSystemAccessListResponse?> {
            override fun onResponse(
                call: Call<LBSystemAccessListResponse?>,
                response: Response<LBSystemAccessListResponse?>
            ) {
                // A reply with no body, or any non-2xx status, returns here. Observers then keep
                // the list from before the delete.
                val mResult = response.body() ?: return
                mList.postValue(mResult)
                Log.e(
                    "Response",
                    LB_API_NAME_SYSTEM_ACCESS_DELETE + ":" + mResult.data.size + "row " + mResult.data
                )
            }

            override fun onFailure(
                call: Call<LBSystemAccessListResponse?>,
                t: Throwable
            ) {
                Log.e(
                    "Fail",
                    "API_NAME: LB_API_NAME_SYSTEM_ACCESS_DELETE"
                )
            }
        })
    }
}

/**
 * Values for the "api" field. Each one selects the server operation that a method above requests.
 */
const val LB_API_NAME_SYSTEM_ACCESS_SELECT_ALL: String = "lb_api_system_access_select_all"

const val LB_API_NAME_SYSTEM_ACCESS_SELECT_BY_DEVICE_CODE: String = "lb_api_system_access_select_by_device_code"

const val LB_API_NAME_SYSTEM_ACCESS_SELECT_BY_PRIMARY_KEY: String = "lb_api_system_access_select_by_primary_key"

const val LB_API_NAME_SYSTEM_ACCESS_INSERT: String = "lb_api_system_access_insert"

const val LB_API_NAME_SYSTEM_ACCESS_UPDATE: String = "lb_api_system_access_update"

const val LB_API_NAME_SYSTEM_ACCESS_DELETE: String = "lb_api_system_access_delete"

/**
 * JSON key for the record's primary key. Select-by-primary-key, insert, update and delete all use
 * it.
 */
const val LB_API_SYSTEM_ACCESS_CODE: String = "code"

/**
 * JSON key for the device filter in select-by-device-code, and a stored field in insert and
 * update.
 */
const val LB_API_SYSTEM_ACCESS_DEVICE_CODE: String = "device_code"

/**
 * The keys from here to status appear only in the insert and update bodies, each filled from the
 * matching field of LBSystemAccessResponse.
 */
const val LB_API_SYSTEM_ACCESS_USER_NAME: String = "user_name"

const val LB_API_SYSTEM_ACCESS_NOTIFY_TOKEN: String = "notify_token"

const val LB_API_SYSTEM_ACCESS_ACCESS_TOKEN: String = "access_token"

const val LB_API_SYSTEM_ACCESS_LATITUDE: String = "latitude"

const val LB_API_SYSTEM_ACCESS_LONGITUDE: String = "longitude"

const val LB_API_SYSTEM_ACCESS_CREATE_DATE: String = "create_date"

const val LB_API_SYSTEM_ACCESS_STATUS: String = "status"
