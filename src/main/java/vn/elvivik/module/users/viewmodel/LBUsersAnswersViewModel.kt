/*
 * Sends requests to a remote users-answers API and publishes the results through one LiveData.
 * Each of the six operations builds a service from LBBaseRetrofitRequest.retrofitInstance() and
 * fills a JsonObject whose "api" property names the server operation. Every request goes through
 * the same service method, getListUsersAnswers. Replies arrive asynchronously through enqueue, and
 * any non-null body is posted to the shared mList, so observers see the result of whichever call
 * finished last. Failures are only logged, and mList keeps its previous value.
 */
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
import vn.elvivik.module.users.response.LBUsersAnswersListResponse
import vn.elvivik.module.users.response.LBUsersAnswersResponse
import vn.elvivik.module.users.services.LBUsersAnswersService
import vn.elvivik.utils.LBCommonUtil

/**
 * JSON property names for the answer fields. The insert and update methods write all eight from
 * the object they are given, the select-by methods send one as a filter, and delete sends only
 * "code".
 */
public const val LB_API_USERS_ANSWERS_CODE: String = "code"
public const val LB_API_USERS_ANSWERS_QUESTION_CODE: String = "question_code"
public const val LB_API_USERS_ANSWERS_USER_NAME: String = "user_name"
public const val LB_API_USERS_ANSWERS_LONGBALAN_CODE: String = "longbalan_code"
public const val LB_API_USERS_ANSWERS_CONTENT: String = "content"
public const val LB_API_USERS_ANSWERS_CREATE_DATE: String = "create_date"
public const val LB_API_USERS_ANSWERS_UPDATE_DATE: String = "update_date"
public const val LB_API_USERS_ANSWERS_STATUS: String = "status"

/**
 * Values for the "api" property. The server receives every operation through the same service
 * method, so this string is the only thing in the request that tells a select from an insert, an
 * update or a delete.
 */
public const val LB_API_NAME_USERS_ANSWERS_SELECT_ALL: String = "lb_api_users_answers_select_all"
public const val LB_API_NAME_USERS_ANSWERS_SELECT_BY_QUESTION_CODE: String = "lb_api_users_answers_select_by_question_code"
public const val LB_API_NAME_USERS_ANSWERS_SELECT_BY_PRIMARY_KEY: String = "lb_api_users_answers_select_by_primary_key"
public const val LB_API_NAME_USERS_ANSWERS_INSERT: String = "lb_api_users_answers_insert"
public const val LB_API_NAME_USERS_ANSWERS_UPDATE: String = "lb_api_users_answers_update"
public const val LB_API_NAME_USERS_ANSWERS_DELETE: String = "lb_api_users_answers_delete"

class LBUsersAnswersViewModel : ViewModel() {
    /**
     * Shared by all six operations. Calls can finish in any order, so a slow select can overwrite
     * the result of a later insert. With LiveData.postValue, if several posts happen before the
     * main thread runs, observers receive only the last one.
     */
    var mList: MutableLiveData<LBUsersAnswersListResponse> = MutableLiveData()

    /**
     * Returns mList itself, not a copy, so observers attached here get every value posted by any
     * of the request methods below.
     */
    fun getUsersAnswersListObservables(): MutableLiveData<LBUsersAnswersListResponse> {
        return mList
    }

    /**
     * The request carries only "api" and "language_code", with no filter field.
     */
    fun getListUsersAnswersSelectAll(context: Context) {
        val service = LBBaseRetrofitRequest.retrofitInstance().create(LBUsersAnswersService::class.java)
        val jsonData = JsonObject()
        jsonData.addProperty("api", LB_API_NAME_USERS_ANSWERS_SELECT_ALL)
        // The context is used only to look up the language code sent with the request.
        jsonData.addProperty("language_code", LBCommonUtil.mInstance.myLanguageCode(context))
        val call = service.getListUsersAnswers(jsonData)
        // enqueue returns at once and the reply is handled later in the callback, so this method
        // finishes before mList changes.
        call.enqueue(object : Callback<LBUsersAnswersListResponse> {
            override fun onResponse(
                call: Call<LBUsersAnswersListResponse>,
                response: Response<LBUsersAnswersListResponse>
            ) {
                // body() is null on a non-2xx response or an empty body, and the callback then
                // returns early. Nothing is posted to mList in that case.
                val body = response.body() ?: return
                mList.postValue(body)
                // For a body with three rows this logs "lb_api_users_answers_select_all:3row "
                // followed by the rows, at error level even on success.
                Log.e("Response", LB_API_NAME_USERS_ANSWERS_SELECT_ALL + ":" + (body.data.size).toString() + "row " + body.data)
            }

            // This covers the cases where no HTTP response was obtained. The throwable is not
            // logged, and no value is posted, so observers cannot tell a failure from a call that
            // is still pending.
            override fun onFailure(call: Call<LBUsersAnswersListResponse>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: " + LB_API_NAME_USERS_ANSWERS_SELECT_ALL)
            }
        })
    }

    /**
     * Same flow as select all, with the question code added as a filter under "question_code".
     */
    fun getListUsersAnswersSelectByQuestionCode(context: Context, questionCode: String) {
        val service = LBBaseRetrofitRequest.retrofitInstance().create(LBUsersAnswersService::class.java)
        val jsonData = JsonObject()
        jsonData.addProperty(
            "api",
            LB_API_NAME_USERS_ANSWERS_SELECT_BY_QUESTION_CODE
        )
        jsonData.addProperty("language_code", LBCommonUtil.mInstance.myLanguageCode(context))
        jsonData.addProperty(LB_API_USERS_ANSWERS_QUESTION_CODE, questionCode)
        val call = service.getListUsersAnswers(jsonData)
        call.enqueue(object : Callback<LBUsersAnswersListResponse> {
            override fun onResponse(
                call: Call<LBUsersAnswersListResponse>,
                response: Response<LBUsersAnswersListResponse>
            ) {
                val body = response.body() ?: return
                mList.postValue(body)
                Log.e("Response", LB_API_NAME_USERS_ANSWERS_SELECT_BY_QUESTION_CODE + ":" + (body.data.size).toString() + "row " + body.data)
            }

            override fun onFailure(call: Call<LBUsersAnswersListResponse>, throwable: Throwable) {
                // The message is literal text that contains the constant's name, not its value, so
                // a search of the logs must match that name.
                Log.e("Fail", "API_NAME: LB_API_NAME_USERS_ANSWERS_SELECT_BY_QUESTION_CODE")
            }
        })
    }

    /**
     * Looks up one answer by its "code". The reply is still parsed as a list response and posted
     * to the same mList, so a one-row result replaces any list observers were showing.
     */
    fun getListUsersAnswersSelectByPrimaryKey(context: Context, code: String) {
        val service = LBBaseRetrofitRequest.retrofitInstance().create(LBUsersAnswersService::class.java)
        val jsonData = JsonObject()
        jsonData.addProperty(
            "api",
            LB_API_NAME_USERS_ANSWERS_SELECT_BY_PRIMARY_KEY
        )
        jsonData.addProperty("language_code", LBCommonUtil.mInstance.myLanguageCode(context))
        jsonData.addProperty(LB_API_USERS_ANSWERS_CODE, code)
        val call = service.getListUsersAnswers(jsonData)
        call.enqueue(object : Callback<LBUsersAnswersListResponse> {
            override fun onResponse(
                call: Call<LBUsersAnswersListResponse>,
                response: Response<LBUsersAnswersListResponse>
            ) {
                val body = response.body() ?: return
                mList.postValue(body)
                Log.e("Response", LB_API_NAME_USERS_ANSWERS_SELECT_BY_PRIMARY_KEY + ":" + (body.data.size).toString() + "row " + body.data)
            }

            override fun onFailure(call: Call<LBUsersAnswersListResponse>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_USERS_ANSWERS_SELECT_BY_PRIMARY_KEY")
            }
        })
    }

    /**
     * Copies all eight fields of obj into the request. Gson's addProperty stores a null field as
     * JSON null, so the property is still present in the body.
     */
    fun getUsersAnswersInsert(context: Context, obj: LBUsersAnswersResponse) {
        val service = LBBaseRetrofitRequest.retrofitInstance().create(LBUsersAnswersService::class.java)
        val jsonData = JsonObject()
        jsonData.addProperty("api", LB_API_NAME_USERS_ANSWERS_INSERT)
        jsonData.addProperty("language_code", LBCommonUtil.mInstance.myLanguageCode(context))
        jsonData.addProperty(LB_API_USERS_ANSWERS_CODE, obj.code)
        jsonData.addProperty(LB_API_USERS_ANSWERS_QUESTION_CODE, obj.questionCode)
        jsonData.addProperty(LB_API_USERS_ANSWERS_USER_NAME, obj.userName)
        jsonData.addProperty(LB_API_USERS_ANSWERS_LONGBALAN_CODE, obj.longbalanCode)
        jsonData.addProperty(LB_API_USERS_ANSWERS_CONTENT, obj.content)
        jsonData.addProperty(LB_API_USERS_ANSWERS_CREATE_DATE, obj.createDate)
        jsonData.addProperty(LB_API_USERS_ANSWERS_UPDATE_DATE, obj.updateDate)
        jsonData.addProperty(LB_API_USERS_ANSWERS_STATUS, obj.status)
        // The insert goes through the same list-typed call, and the server's reply is posted to
        // mList like any select result.
        val call = service.getListUsersAnswers(jsonData)
        call.enqueue(object : Callback<LBUsersAnswersListResponse> {
            override fun onResponse(
                call: Call<LBUsersAnswersListResponse>,
                response: Response<LBUsersAnswersListResponse>
            ) {
                val body = response.body() ?: return
                mList.postValue(body)
                Log.e("Response", LB_API_NAME_USERS_ANSWERS_INSERT + ":" + (body.data.size).toString() + "row " + body.data)
            }

            override fun onFailure(call: Call<LBUsersAnswersListResponse>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_USERS_ANSWERS_INSERT")
            }
        })
    }

    /**
     * Sends exactly the same field set as insert; only the "api" value differs, and the server
     * uses it to decide between the two operations.
     */
    fun getUsersAnswersUpdate(context: Context, obj: LBUsersAnswersResponse) {
        val service = LBBaseRetrofitRequest.retrofitInstance().create(LBUsersAnswersService::class.java)
        val jsonData = JsonObject()
        jsonData.addProperty("api", LB_API_NAME_USERS_ANSWERS_UPDATE)
        jsonData.addProperty("language_code", LBCommonUtil.mInstance.myLanguageCode(context))
        jsonData.addProperty(LB_API_USERS_ANSWERS_CODE, obj.code)
        jsonData.addProperty(LB_API_USERS_ANSWERS_QUESTION_CODE, obj.questionCode)
        jsonData.addProperty(LB_API_USERS_ANSWERS_USER_NAME, obj.userName)
        jsonData.addProperty(LB_API_USERS_ANSWERS_LONGBALAN_CODE, obj.longbalanCode)
        jsonData.addProperty(LB_API_USERS_ANSWERS_CONTENT, obj.content)
        jsonData.addProperty(LB_API_USERS_ANSWERS_CREATE_DATE, obj.createDate)
        jsonData.addProperty(LB_API_USERS_ANSWERS_UPDATE_DATE, obj.updateDate)
        jsonData.addProperty(LB_API_USERS_ANSWERS_STATUS, obj.status)
        val call = service.getListUsersAnswers(jsonData)
        call.enqueue(object : Callback<LBUsersAnswersListResponse> {
            override fun onResponse(
                call: Call<LBUsersAnswersListResponse>,
                response: Response<LBUsersAnswersListResponse>
            ) {
                val body = response.body() ?: return
                mList.postValue(body)
                Log.e("Response", LB_API_NAME_USERS_ANSWERS_UPDATE + ":" + (body.data.size).toString() + "row " + body.data)
            }

            override fun onFailure(call: Call<LBUsersAnswersListResponse>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_USERS_ANSWERS_UPDATE")
            }
        })
    }

    /**
     * Takes no Context, so unlike the other five operations its request has no "language_code"; it
     * carries only "api" and "code".
     */
    fun getUsersAnswersDelete(code: String) {
        val service = LBBaseRetrofitRequest.retrofitInstance().create(LBUsersAnswersService::class.java)
        val jsonData = JsonObject()
        jsonData.addProperty("api", LB_API_NAME_USERS_ANSWERS_DELETE)
        jsonData.addProperty(LB_API_USERS_ANSWERS_CODE, code)
        val call = service.getListUsersAnswers(jsonData)
        call.enqueue(object : Callback<LBUsersAnswersListResponse> {
            override fun onResponse(
                call: Call<LBUsersAnswersListResponse>,
                response: Response<LBUsersAnswersListResponse>
            ) {
                val body = response.body() ?: return
                // The reply to a delete is also posted, so whatever list the server returns here
                // replaces the observers' current data.
                mList.postValue(body)
                Log.e("Response", LB_API_NAME_USERS_ANSWERS_DELETE + ":" + (body.data.size).toString() + "row " + body.data)
            }

            override fun onFailure(call: Call<LBUsersAnswersListResponse>, throwable: Throwable) {
                // As with the other failures, only the operation is logged and mList stays
                // unchanged.
                Log.e("Fail", "API_NAME: LB_API_NAME_USERS_ANSWERS_DELETE")
            }
        })
    }
}
