/*
 * Sends feedback requests to a remote API and publishes each reply through one LiveData. Every
 * request method builds a JSON body whose "api" property names the operation, adds the language
 * code and the operation's fields, and sends it through the same service method for reads and
 * writes alike. Replies arrive asynchronously through Retrofit's enqueue and go into mList with
 * postValue, so observers see whichever reply landed last, whatever operation produced it. The
 * JvmName annotation puts the top-level constants below on the class LBUsersFeedbacksViewModelKt
 * for Java callers.
 */
@file:JvmName("LBUsersFeedbacksViewModelKt")

package vn.elvivik.module.users.viewmodel

import android.content.Context
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.gson.JsonObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import vn.elvivik.base.LBBaseRetrofitRequest
import vn.elvivik.module.users.response.LBUsersFeedbacksListResponse
import vn.elvivik.module.users.response.LBUsersFeedbacksResponse
import vn.elvivik.module.users.services.LBUsersFeedbacksService
import vn.elvivik.utils.LBCommonUtil

class LBUsersFeedbacksViewModel : ViewModel() {
    /**
     * Every successful reply from all six operations replaces the whole value here, so a screen
     * that both lists and edits feedback sees its list replaced by whatever a write call returned.
     * Because this is a var, reassigning it leaves observers attached earlier on the old instance.
     */
    var mList: MutableLiveData<LBUsersFeedbacksListResponse> = MutableLiveData()

    /**
     * Returns the mList instance itself, so observers registered here receive the values posted by
     * each callback below.
     */
    val usersFeedbacksListObservables: MutableLiveData<LBUsersFeedbacksListResponse>
        get() = mList

    /**
     * The rows arrive later in mList, not as a return value, and a failed call leaves the earlier
     * value in place.
     */
    fun getListUsersFeedbacksSelectAll(context: Context) {
        // A new service proxy is built on every call from whatever retrofitInstance returns at
        // that moment.
        val service = LBBaseRetrofitRequest.retrofitInstance()
            .create(LBUsersFeedbacksService::class.java)
        var jsonObject = JsonObject()
        // Only this "api" value and the extra fields tell the six requests apart, since each one
        // goes through getListUsersFeedbacks.
        jsonObject.addProperty("api", LB_API_NAME_USERS_FEEDBACKS_SELECT_ALL)
        // The language code is read from the context when the request is built, so a language
        // change affects only later requests.
        jsonObject.addProperty("language_code", LBCommonUtil.mInstance.myLanguageCode(context))
        val call = service.getListUsersFeedbacks(jsonObject)
        // enqueue returns at once and the callback runs after the reply or failure, so the caller
        // has nothing to wait on, and overlapping calls may complete in any order.
        call.enqueue(object : Callback<LBUsersFeedbacksListResponse> {
            override fun onResponse(
                call: Call<LBUsersFeedbacksListResponse>,
                response: Response<LBUsersFeedbacksListResponse>
            ) {
                // Retrofit calls onResponse for any HTTP reply, including error codes, and body()
                // is null then or when the body cannot be parsed, so such a reply is skipped here
                // and does not reach onFailure.
                if (response.body() == null) return
                // If several values are posted before the main thread runs, observers receive only
                // the last one.
                mList.postValue(response.body()!!)
                // Logged at error level as the api name, a colon, the row count and the list's
                // string form; a three-row reply gives "...:3row " followed by the list.
                Log.e(
                    "Response", LB_API_NAME_USERS_FEEDBACKS_SELECT_ALL + ":" +
                            response.body()!!.data.size + "row " + response.body()!!.data
                )
            }

            // A network or conversion failure is only logged, so observers get no signal that this
            // request failed.
            override fun onFailure(call: Call<LBUsersFeedbacksListResponse>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: " + LB_API_NAME_USERS_FEEDBACKS_SELECT_ALL)
            }
        })
    }

    /**
     * Same flow as the select-all request, with from_user_name set to fromUserName to narrow the
     * rows.
     */
    fun getListUsersFeedbacksSelectByFromUserName(context: Context, fromUserName: String) {
        val service = LBBaseRetrofitRequest.retrofitInstance()
            .create(LBUsersFeedbacksService::class.java)
        var jsonObject = JsonObject()
        jsonObject.addProperty("api", LB_API_NAME_USERS_FEEDBACKS_SELECT_BY_FROM_USER_NAME)
        jsonObject.addProperty("language_code", LBCommonUtil.mInstance.myLanguageCode(context))
        jsonObject.addProperty(LB_API_USERS_FEEDBACKS_FROM_USER_NAME, fromUserName)
        val call = service.getListUsersFeedbacks(jsonObject)
        call.enqueue(object : Callback<LBUsersFeedbacksListResponse> {
            override fun onResponse(
                call: Call<LBUsersFeedbacksListResponse>,
                response: Response<LBUsersFeedbacksListResponse>
            ) {
                if (response.body() == null) return
                mList.postValue(response.body()!!)
                Log.e(
                    "Response", LB_API_NAME_USERS_FEEDBACKS_SELECT_BY_FROM_USER_NAME + ":" + response.body()!!.data.size +
                            "row " + response.body()!!.data
                )
            }

            override fun onFailure(call: Call<LBUsersFeedbacksListResponse>, throwable: Throwable) {
                Log.e(
                    "Fail",
                    "API_NAME: LB_API_NAME_USERS_FEEDBACKS_SELECT_BY_FROM_USER_NAME"
                )
            }
        })
    }

    /**
     * Same flow, with the code key carrying the given value; the reply is still parsed as the list
     * response, so observers get a data list here too.
     */
    fun getListUsersFeedbacksSelectByPrimaryKey(context: Context, code: String) {
        val service = LBBaseRetrofitRequest.retrofitInstance()
            .create(LBUsersFeedbacksService::class.java)
        var jsonObject = JsonObject()
        jsonObject.addProperty("api", LB_API_NAME_USERS_FEEDBACKS_SELECT_BY_PRIMARY_KEY)
        jsonObject.addProperty("language_code", LBCommonUtil.mInstance.myLanguageCode(context))
        jsonObject.addProperty(LB_API_USERS_FEEDBACKS_CODE, code)
        val call = service.getListUsersFeedbacks(jsonObject)
        call.enqueue(object : Callback<LBUsersFeedbacksListResponse> {
            override fun onResponse(
                call: Call<LBUsersFeedbacksListResponse>,
                response: Response<LBUsersFeedbacksListResponse>
            ) {
                if (response.body() == null) return
                mList.postValue(response.body()!!)
                Log.e(
                    "Response", LB_API_NAME_USERS_FEEDBACKS_SELECT_BY_PRIMARY_KEY + ":" + response.body()!!.data.size +
                            "row " + response.body()!!.data
                )
            }

            override fun onFailure(call: Call<LBUsersFeedbacksListResponse>, throwable: Throwable) {
                Log.e(
                    "Fail",
                    "API_NAME: LB_API_NAME_USERS_FEEDBACKS_SELECT_BY_PRIMARY_KEY"
                )
            }
        })
    }

    /**
     * Sends every field of obj under the keys defined below; the reply is parsed as a list
     * response and replaces mList like any select, so whatever rows the server returns for an
     * insert become the observed value.
     */
    fun getUsersFeedbacksInsert(context: Context, obj: LBUsersFeedbacksResponse) {
        val service = LBBaseRetrofitRequest.retrofitInstance()
            .create(LBUsersFeedbacksService::class.java)
        var jsonObject = JsonObject()
        jsonObject.addProperty("api", LB_API_NAME_USERS_FEEDBACKS_INSERT)
        jsonObject.addProperty("language_code", LBCommonUtil.mInstance.myLanguageCode(context))
        jsonObject.addProperty(LB_API_USERS_FEEDBACKS_CODE, obj.code)
        jsonObject.addProperty(LB_API_USERS_FEEDBACKS_LONGBALAN_CODE, obj.longbalanCode)
        jsonObject.addProperty(LB_API_USERS_FEEDBACKS_FROM_USER_NAME, obj.fromUserName)
        jsonObject.addProperty(LB_API_USERS_FEEDBACKS_TO_USER_NAME, obj.toUserName)
        jsonObject.addProperty(LB_API_USERS_FEEDBACKS_CONTENT, obj.content)
        jsonObject.addProperty(LB_API_USERS_FEEDBACKS_CREATE_DATE, obj.createDate)
        jsonObject.addProperty(LB_API_USERS_FEEDBACKS_UPDATE_DATE, obj.updateDate)
        jsonObject.addProperty(LB_API_USERS_FEEDBACKS_STATUS, obj.status)
        // Writes also go through getListUsersFeedbacks; only the api value set above makes this an
        // insert.
        val call = service.getListUsersFeedbacks(jsonObject)
        call.enqueue(object : Callback<LBUsersFeedbacksListResponse> {
            override fun onResponse(
                call: Call<LBUsersFeedbacksListResponse>,
                response: Response<LBUsersFeedbacksListResponse>
            ) {
                if (response.body() == null) return
                mList.postValue(response.body()!!)
                Log.e(
                    "Response", LB_API_NAME_USERS_FEEDBACKS_INSERT + ":" + response.body()!!.data.size +
                            "row " + response.body()!!.data
                )
            }

            override fun onFailure(call: Call<LBUsersFeedbacksListResponse>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_USERS_FEEDBACKS_INSERT")
            }
        })
    }

    /**
     * Builds the same full-field body as the insert and differs only in its api value, so a field
     * added to one of the two bodies must be added to the other for them to stay alike.
     */
    fun getUsersFeedbacksUpdate(context: Context, obj: LBUsersFeedbacksResponse) {
        val service = LBBaseRetrofitRequest.retrofitInstance()
            .create(LBUsersFeedbacksService::class.java)
        var jsonObject = JsonObject()
        jsonObject.addProperty("api", LB_API_NAME_USERS_FEEDBACKS_UPDATE)
        jsonObject.addProperty("language_code", LBCommonUtil.mInstance.myLanguageCode(context))
        jsonObject.addProperty(LB_API_USERS_FEEDBACKS_CODE, obj.code)
        jsonObject.addProperty(LB_API_USERS_FEEDBACKS_LONGBALAN_CODE, obj.longbalanCode)
        jsonObject.addProperty(LB_API_USERS_FEEDBACKS_FROM_USER_NAME, obj.fromUserName)
        jsonObject.addProperty(LB_API_USERS_FEEDBACKS_TO_USER_NAME, obj.toUserName)
        jsonObject.addProperty(LB_API_USERS_FEEDBACKS_CONTENT, obj.content)
        jsonObject.addProperty(LB_API_USERS_FEEDBACKS_CREATE_DATE, obj.createDate)
        jsonObject.addProperty(LB_API_USERS_FEEDBACKS_UPDATE_DATE, obj.updateDate)
        jsonObject.addProperty(LB_API_USERS_FEEDBACKS_STATUS, obj.status)
        val call = service.getListUsersFeedbacks(jsonObject)
        call.enqueue(object : Callback<LBUsersFeedbacksListResponse> {
            override fun onResponse(
                call: Call<LBUsersFeedbacksListResponse>,
                response: Response<LBUsersFeedbacksListResponse>
            ) {
                if (response.body() == null) return
                mList.postValue(response.body()!!)
                Log.e(
                    "Response", LB_API_NAME_USERS_FEEDBACKS_UPDATE + ":" + response.body()!!.data.size +
                            "row " + response.body()!!.data
                )
            }

            override fun onFailure(call: Call<LBUsersFeedbacksListResponse>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_USERS_FEEDBACKS_UPDATE")
            }
        })
    }

    /**
     * Unlike the other requests, this one takes no context and sends no language_code, only the
     * api name and the code of the row to remove.
     */
    fun getUsersFeedbacksDelete(code: String) {
        val service = LBBaseRetrofitRequest.retrofitInstance()
            .create(LBUsersFeedbacksService::class.java)
        var jsonObject = JsonObject()
        jsonObject.addProperty("api", LB_API_NAME_USERS_FEEDBACKS_DELETE)
        jsonObject.addProperty(LB_API_USERS_FEEDBACKS_CODE, code)
        val call = service.getListUsersFeedbacks(jsonObject)
        call.enqueue(object : Callback<LBUsersFeedbacksListResponse> {
            override fun onResponse(
                call: Call<LBUsersFeedbacksListResponse>,
                response: Response<LBUsersFeedbacksListResponse>
            ) {
                // Whatever the delete reply carries replaces the observed list, as with every
                // other operation.
                if (response.body() == null) return
                mList.postValue(response.body()!!)
                Log.e(
                    "Response", LB_API_NAME_USERS_FEEDBACKS_DELETE + ":" + response.body()!!.data.size +
                            "row " + response.body()!!.data
                )
            }

            override fun onFailure(call: Call<LBUsersFeedbacksListResponse>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_USERS_FEEDBACKS_DELETE")
            }
        })
    }
}

/**
 * Operation names sent as the "api" property; each request method puts exactly one of them in its
 * body.
 */
const val LB_API_NAME_USERS_FEEDBACKS_SELECT_ALL = "lb_api_users_feedbacks_select_all"

const val LB_API_NAME_USERS_FEEDBACKS_SELECT_BY_FROM_USER_NAME = "lb_api_users_feedbacks_select_by_from_user_name"

const val LB_API_NAME_USERS_FEEDBACKS_SELECT_BY_PRIMARY_KEY = "lb_api_users_feedbacks_select_by_primary_key"

const val LB_API_NAME_USERS_FEEDBACKS_INSERT = "lb_api_users_feedbacks_insert"

const val LB_API_NAME_USERS_FEEDBACKS_UPDATE = "lb_api_users_feedbacks_update"

const val LB_API_NAME_USERS_FEEDBACKS_DELETE = "lb_api_users_feedbacks_delete"

/**
 * The code key is used by the primary-key select, insert, update and delete, so changing it
 * changes all four requests.
 */
const val LB_API_USERS_FEEDBACKS_CODE = "code"

const val LB_API_USERS_FEEDBACKS_LONGBALAN_CODE = "longbalan_code"

/**
 * from_user_name is both the filter key of the select by sender and a field of the insert and
 * update bodies.
 */
const val LB_API_USERS_FEEDBACKS_FROM_USER_NAME = "from_user_name"

const val LB_API_USERS_FEEDBACKS_TO_USER_NAME = "to_user_name"

const val LB_API_USERS_FEEDBACKS_CONTENT = "content"

const val LB_API_USERS_FEEDBACKS_CREATE_DATE = "create_date"

const val LB_API_USERS_FEEDBACKS_UPDATE_DATE = "update_date"

const val LB_API_USERS_FEEDBACKS_STATUS = "status"
