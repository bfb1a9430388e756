/*
 * Sends users-questions requests to the server as JSON bodies and publishes each reply into one
 * shared LiveData. Every operation follows the same path: build a JsonObject whose "api" field
 * names the operation, add the language code and any fields the operation needs, and send it with
 * the same service method, getListUsersQuestions. The call is enqueued asynchronously, and a reply
 * with a non-null body is posted to mList. Because all six operations write to the same mList,
 * observers see whichever reply arrives last, whichever call sent it. The top-level constants
 * supply the "api" values and the JSON keys.
 */
@file:JvmName("LBUsersQuestionsViewModelKt")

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
import vn.elvivik.module.users.response.LBUsersQuestionsListResponse
import vn.elvivik.module.users.response.LBUsersQuestionsResponse
import vn.elvivik.module.users.services.LBUsersQuestionsService
import vn.elvivik.utils.LBCommonUtil

/**
 * Holds no state besides mList. Each operation obtains its own service from
 * LBBaseRetrofitRequest.retrofitInstance() rather than keeping one in a field.
 */
class LBUsersQuestionsViewModel : ViewModel() {

    /**
     * This is the single sink for selects, insert, update and delete alike. It is a var, so
     * assigning a new instance would leave observers still attached to the old one returned
     * earlier by getUsersQuestionsListObservables.
     */
    var mList: MutableLiveData<LBUsersQuestionsListResponse> = MutableLiveData()

    /**
     * Returns the same instance that the callbacks post to. A LiveData observer that attaches
     * after a reply has been posted still receives the latest value it holds.
     */
    fun getUsersQuestionsListObservables(): MutableLiveData<LBUsersQuestionsListResponse> = mList

    /**
     * Asks the server for every question. Results arrive later through mList, not as a return
     * value.
     */
    fun getListUsersQuestionsSelectAll(context: Context) {
        val service = LBBaseRetrofitRequest.retrofitInstance().create(LBUsersQuestionsService::class.java)
        val jsonParams = JsonObject()
        jsonParams.addProperty("api", LB_API_NAME_USERS_QUESTIONS_SELECT_ALL)
        // The Context is used only here to read the language code. The callback does not capture
        // it.
        jsonParams.addProperty("language_code", LBCommonUtil.getMInstance().myLanguageCode(context))
        val call = service.getListUsersQuestions(jsonParams)
        // enqueue returns at once. postValue hands the value to LiveData, which delivers it on the
        // main thread, so the callback thread does not matter to observers.
        call.enqueue(object : Callback<LBUsersQuestionsListResponse> {
            override fun onResponse(call: Call<LBUsersQuestionsListResponse>, response: Response<LBUsersQuestionsListResponse>) {
                // For a reply whose body is null, such as a non-2xx status where Retrofit leaves
                // body() null, the elvis return exits before posting or logging. mList keeps its
                // previous value and onFailure is not called either.
                mList.postValue(response.body() ?: return)
                // This line is only reached when body() was non-null just above, and body()
                // returns the already-converted object. It logs the row count and rows at error
                // level.
                Log.e("Response", LB_API_NAME_USERS_QUESTIONS_SELECT_ALL + ":" + response.body()!!.data.size + "row " + response.body()!!.data)
            }

            // Failures only produce a log line. mList is left unchanged, so observers get no
            // signal that the request failed.
            override fun onFailure(call: Call<LBUsersQuestionsListResponse>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: " + LB_API_NAME_USERS_QUESTIONS_SELECT_ALL)
            }
        })
    }

    /**
     * Same flow as select-all, with the region code added under the "region_code" key.
     */
    fun getListUsersQuestionsSelectByRegionCode(context: Context, regionCode: String) {
        val service = LBBaseRetrofitRequest.retrofitInstance().create(LBUsersQuestionsService::class.java)
        val jsonParams = JsonObject()
        jsonParams.addProperty("api", LB_API_NAME_USERS_QUESTIONS_SELECT_BY_REGION_CODE)
        jsonParams.addProperty("language_code", LBCommonUtil.getMInstance().myLanguageCode(context))
        jsonParams.addProperty(LB_API_USERS_QUESTIONS_REGION_CODE, regionCode)
        val call = service.getListUsersQuestions(jsonParams)
        call.enqueue(object : Callback<LBUsersQuestionsListResponse> {
            override fun onResponse(call: Call<LBUsersQuestionsListResponse>, response: Response<LBUsersQuestionsListResponse>) {
                mList.postValue(response.body() ?: return)
                Log.e("Response", LB_API_NAME_USERS_QUESTIONS_SELECT_BY_REGION_CODE + ":" + response.body()!!.data.size + "row " + response.body()!!.data)
            }

            override fun onFailure(call: Call<LBUsersQuestionsListResponse>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_USERS_QUESTIONS_SELECT_BY_REGION_CODE")
            }
        })
    }

    /**
     * Although this looks up one key, the reply is still a list response posted to the shared
     * mList. It therefore replaces whatever list observers were showing.
     */
    fun getListUsersQuestionsSelectByPrimaryKey(context: Context, code: String) {
        val service = LBBaseRetrofitRequest.retrofitInstance().create(LBUsersQuestionsService::class.java)
        val jsonParams = JsonObject()
        jsonParams.addProperty("api", LB_API_NAME_USERS_QUESTIONS_SELECT_BY_PRIMARY_KEY)
        jsonParams.addProperty("language_code", LBCommonUtil.getMInstance().myLanguageCode(context))
        // The key is sent under the "code" key, the same key that insert, update and delete use.
        jsonParams.addProperty(LB_API_USERS_QUESTIONS_CODE, code)
        val call = service.getListUsersQuestions(jsonParams)
        call.enqueue(object : Callback<LBUsersQuestionsListResponse> {
            override fun onResponse(call: Call<LBUsersQuestionsListResponse>, response: Response<LBUsersQuestionsListResponse>) {
                mList.postValue(response.body() ?: return)
                Log.e("Response", LB_API_NAME_USERS_QUESTIONS_SELECT_BY_PRIMARY_KEY + ":" + response.body()!!.data.size + "row " + response.body()!!.data)
            }

            override fun onFailure(call: Call<LBUsersQuestionsListResponse>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_USERS_QUESTIONS_SELECT_BY_PRIMARY_KEY")
            }
        })
    }

    /**
     * Copies all nine fields of obj into the body, in the order the property constants are
     * declared. The server's reply is posted to mList exactly like a select result.
     */
    fun getUsersQuestionsInsert(context: Context, obj: LBUsersQuestionsResponse) {
        val service = LBBaseRetrofitRequest.retrofitInstance().create(LBUsersQuestionsService::class.java)
        val jsonParams = JsonObject()
        jsonParams.addProperty("api", LB_API_NAME_USERS_QUESTIONS_INSERT)
        jsonParams.addProperty("language_code", LBCommonUtil.getMInstance().myLanguageCode(context))
        jsonParams.addProperty(LB_API_USERS_QUESTIONS_CODE, obj.code)
        jsonParams.addProperty(LB_API_USERS_QUESTIONS_REGION_CODE, obj.regionCode)
        jsonParams.addProperty(LB_API_USERS_QUESTIONS_COUNTRY_CODE, obj.countryCode)
        jsonParams.addProperty(LB_API_USERS_QUESTIONS_USER_NAME, obj.userName)
        jsonParams.addProperty(LB_API_USERS_QUESTIONS_LONGBALAN_CODE, obj.longbalanCode)
        jsonParams.addProperty(LB_API_USERS_QUESTIONS_CONTENT, obj.content)
        jsonParams.addProperty(LB_API_USERS_QUESTIONS_CREATE_DATE, obj.createDate)
        jsonParams.addProperty(LB_API_USERS_QUESTIONS_UPDATE_DATE, obj.updateDate)
        jsonParams.addProperty(LB_API_USERS_QUESTIONS_STATUS, obj.status)
        // Insert reuses the list-returning service method. The server tells the operations apart
        // only by the "api" value set above.
        val call = service.getListUsersQuestions(jsonParams)
        call.enqueue(object : Callback<LBUsersQuestionsListResponse> {
            override fun onResponse(call: Call<LBUsersQuestionsListResponse>, response: Response<LBUsersQuestionsListResponse>) {
                mList.postValue(response.body() ?: return)
                Log.e("Response", LB_API_NAME_USERS_QUESTIONS_INSERT + ":" + response.body()!!.data.size + "row " + response.body()!!.data)
            }

            override fun onFailure(call: Call<LBUsersQuestionsListResponse>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_USERS_QUESTIONS_INSERT")
            }
        })
    }

    /**
     * The body is built exactly like insert's, differing only in the "api" value. Any change to
     * the field set must be made in both methods.
     */
    fun getUsersQuestionsUpdate(context: Context, obj: LBUsersQuestionsResponse) {
        val service = LBBaseRetrofitRequest.retrofitInstance().create(LBUsersQuestionsService::class.java)
        val jsonParams = JsonObject()
        jsonParams.addProperty("api", LB_API_NAME_USERS_QUESTIONS_UPDATE)
        jsonParams.addProperty("language_code", LBCommonUtil.getMInstance().myLanguageCode(context))
        jsonParams.addProperty(LB_API_USERS_QUESTIONS_CODE, obj.code)
        jsonParams.addProperty(LB_API_USERS_QUESTIONS_REGION_CODE, obj.regionCode)
        jsonParams.addProperty(LB_API_USERS_QUESTIONS_COUNTRY_CODE, obj.countryCode)
        jsonParams.addProperty(LB_API_USERS_QUESTIONS_USER_NAME, obj.userName)
        jsonParams.addProperty(LB_API_USERS_QUESTIONS_LONGBALAN_CODE, obj.longbalanCode)
        jsonParams.addProperty(LB_API_USERS_QUESTIONS_CONTENT, obj.content)
        jsonParams.addProperty(LB_API_USERS_QUESTIONS_CREATE_DATE, obj.createDate)
        jsonParams.addProperty(LB_API_USERS_QUESTIONS_UPDATE_DATE, obj.updateDate)
        jsonParams.addProperty(LB_API_USERS_QUESTIONS_STATUS, obj.status)
        val call = service.getListUsersQuestions(jsonParams)
        call.enqueue(object : Callback<LBUsersQuestionsListResponse> {
            override fun onResponse(call: Call<LBUsersQuestionsListResponse>, response: Response<LBUsersQuestionsListResponse>) {
                mList.postValue(response.body() ?: return)
                Log.e("Response", LB_API_NAME_USERS_QUESTIONS_UPDATE + ":" + response.body()!!.data.size + "row " + response.body()!!.data)
            }

            override fun onFailure(call: Call<LBUsersQuestionsListResponse>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_USERS_QUESTIONS_UPDATE")
            }
        })
    }

    /**
     * Unlike the other operations, delete takes no Context and sends no language_code. The body
     * carries only "api" and "code".
     */
    fun getUsersQuestionsDelete(code: String) {
        val service = LBBaseRetrofitRequest.retrofitInstance().create(LBUsersQuestionsService::class.java)
        val jsonParams = JsonObject()
        jsonParams.addProperty("api", LB_API_NAME_USERS_QUESTIONS_DELETE)
        jsonParams.addProperty(LB_API_USERS_QUESTIONS_CODE, code)
        val call = service.getListUsersQuestions(jsonParams)
        call.enqueue(object : Callback<LBUsersQuestionsListResponse> {
            override fun onResponse(call: Call<LBUsersQuestionsListResponse>, response: Response<LBUsersQuestionsListResponse>) {
                mList.postValue(response.body() ?: return)
                Log.e("Response", LB_API_NAME_USERS_QUESTIONS_DELETE + ":" + response.body()!!.data.size + "row " + response.body()!!.data)
            }

            override fun onFailure(call: Call<LBUsersQuestionsListResponse>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_USERS_QUESTIONS_DELETE")
            }
        })
    }

}

/**
 * These are the values placed in the "api" field. The server uses them to choose the operation for
 * each request.
 */
const val LB_API_NAME_USERS_QUESTIONS_SELECT_ALL = "lb_api_users_questions_select_all"

const val LB_API_NAME_USERS_QUESTIONS_SELECT_BY_REGION_CODE = "lb_api_users_questions_select_by_region_code"

const val LB_API_NAME_USERS_QUESTIONS_SELECT_BY_PRIMARY_KEY = "lb_api_users_questions_select_by_primary_key"

const val LB_API_NAME_USERS_QUESTIONS_INSERT = "lb_api_users_questions_insert"

const val LB_API_NAME_USERS_QUESTIONS_UPDATE = "lb_api_users_questions_update"

const val LB_API_NAME_USERS_QUESTIONS_DELETE = "lb_api_users_questions_delete"

// Properties
const val LB_API_USERS_QUESTIONS_CODE = "code"
/**
 * These are the JSON keys for question fields, shared by the select-by-key, select-by-region,
 * insert, update and delete bodies. Renaming one changes the request format for every operation
 * that uses it.
 */
const val LB_API_USERS_QUESTIONS_REGION_CODE = "region_code"
const val LB_API_USERS_QUESTIONS_COUNTRY_CODE = "country_code"
const val LB_API_USERS_QUESTIONS_USER_NAME = "user_name"
const val LB_API_USERS_QUESTIONS_LONGBALAN_CODE = "longbalan_code"
const val LB_API_USERS_QUESTIONS_CONTENT = "content"
const val LB_API_USERS_QUESTIONS_CREATE_DATE = "create_date"
const val LB_API_USERS_QUESTIONS_UPDATE_DATE = "update_date"
const val LB_API_USERS_QUESTIONS_STATUS = "status"
