/*
 * Sends list, lookup, insert, update and delete requests for user messages and publishes each
 * successful reply body into one LiveData. Each public method creates a service proxy from
 * LBBaseRetrofitRequest, fills a JsonObject with an "api" name from the constants below plus its
 * own parameters, and enqueues the request through getListUsersMessages. All six methods post into
 * mList, so observers see the last reply that arrived, whatever operation produced it. Failures
 * are only logged and null bodies are dropped, so no error value reaches observers. Calls run
 * asynchronously, and their replies can arrive in any order.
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
import vn.elvivik.module.users.response.LBUsersMessagesListResponse
import vn.elvivik.module.users.response.LBUsersMessagesResponse
import vn.elvivik.module.users.services.LBUsersMessagesService
import vn.elvivik.utils.LBCommonUtil

/**
 * Every request goes through the same service method, so the "api" value is the only field that
 * tells the server which operation is meant.
 */
const val LB_API_NAME_USERS_MESSAGES_SELECT_ALL = "lb_api_users_messages_select_all"
const val LB_API_NAME_USERS_MESSAGES_SELECT_BY_FROM_USER_NAME = "lb_api_users_messages_select_by_from_user_name"
const val LB_API_NAME_USERS_MESSAGES_SELECT_BY_PRIMARY_KEY = "lb_api_users_messages_select_by_primary_key"
const val LB_API_NAME_USERS_MESSAGES_INSERT = "lb_api_users_messages_insert"
const val LB_API_NAME_USERS_MESSAGES_UPDATE = "lb_api_users_messages_update"
const val LB_API_NAME_USERS_MESSAGES_DELETE = "lb_api_users_messages_delete"

/**
 * These are the field keys of a message record. The request builders below spell the same keys as
 * string literals, so the literals and these constants have to be kept in step by hand.
 */
const val LB_API_USERS_MESSAGES_CODE = "code"
const val LB_API_USERS_MESSAGES_LONGBALAN_CODE = "longbalan_code"
const val LB_API_USERS_MESSAGES_FROM_USER_NAME = "from_user_name"
const val LB_API_USERS_MESSAGES_TO_USER_NAME = "to_user_name"
const val LB_API_USERS_MESSAGES_CONTENT = "content"
const val LB_API_USERS_MESSAGES_CREATE_DATE = "create_date"
const val LB_API_USERS_MESSAGES_UPDATE_DATE = "update_date"
const val LB_API_USERS_MESSAGES_STATUS = "status"

/**
 * The only state is mList. Because it lives in a ViewModel, its last value outlives configuration
 * changes, and observers that attach later receive it at once.
 */
class LBUsersMessagesViewModel(): ViewModel() {
        //////////////////////////////////////////////////
        ///////// Actions List Users Messages ///////////
        ////////////////////////////////////////////////

    var mList: MutableLiveData<LBUsersMessagesListResponse> = MutableLiveData()

    /**
     * Returns mList itself, so an observer attached here receives the replies of every request
     * method in this class, not only the list queries.
     */
    fun getUsersMessagesListObservables(): MutableLiveData<LBUsersMessagesListResponse>{
        return mList
    }

    /**
     * Asks for all messages. language_code is taken from LBCommonUtil.myLanguageCode for the given
     * context.
     */
    fun getListUsersMessagesSelectAll(context: Context) {
        // A new service proxy is created on every call rather than kept in a field.
        val mServiceApi = LBBaseRetrofitRequest.retrofitInstance().create(LBUsersMessagesService::class.java)

        val jsonObject = JsonObject()
        jsonObject.addProperty("api", LB_API_NAME_USERS_MESSAGES_SELECT_ALL)
        jsonObject.addProperty("language_code", LBCommonUtil.mInstance.myLanguageCode(context))

        val call = mServiceApi.getListUsersMessages(jsonObject)

        // postValue accepts calls from any thread and delivers the value on the main thread.
        // Several posts made before that delivery runs collapse into the last one.
        call.enqueue(object : Callback<LBUsersMessagesListResponse> {
            override fun onResponse(
                call: Call<LBUsersMessagesListResponse>,
                response: Response<LBUsersMessagesListResponse>
            ) {
                val body = response.body() ?: return
                // A null body, which Retrofit returns for non-2xx responses, returns above before
                // anything is posted, so observers get no value.
                mList.postValue(body)
                // The log line is built from the body, for example a reply holding 3 records logs
                // "lb_api_users_messages_select_all:3row" followed by the records.
                Log.e("Response","${LB_API_NAME_USERS_MESSAGES_SELECT_ALL}:${body.data.size}row ${body.data}")
            }

            // Network and conversion errors end here. mList keeps its previous value, so observers
            // cannot tell a failure apart from a reply that has not come yet.
            override fun onFailure(call: Call<LBUsersMessagesListResponse>, throwable: Throwable) {
                Log.e("Fail","API_NAME: ${LB_API_NAME_USERS_MESSAGES_SELECT_ALL}")
            }
        })
    }

    /**
     * Follows the same flow as select-all, with an extra from_user_name field that filters
     * messages by sender.
     */
    fun getListUsersMessagesSelectByFromUserName(context: Context, fromUserName: String) {
        val mServiceApi = LBBaseRetrofitRequest.retrofitInstance().create(LBUsersMessagesService::class.java!!)

        val jsonObject = JsonObject()
        jsonObject.addProperty("api", LB_API_NAME_USERS_MESSAGES_SELECT_BY_FROM_USER_NAME)
        jsonObject.addProperty("language_code", LBCommonUtil.mInstance.myLanguageCode(context))
        jsonObject.addProperty("from_user_name", fromUserName)

        val call = mServiceApi.getListUsersMessages(jsonObject)

        call.enqueue(object : Callback<LBUsersMessagesListResponse> {
            override fun onResponse(
                call: Call<LBUsersMessagesListResponse>,
                response: Response<LBUsersMessagesListResponse>
            ) {
                val body = response.body() ?: return
                mList.postValue(body)
                Log.e("Response","${LB_API_NAME_USERS_MESSAGES_SELECT_BY_FROM_USER_NAME}:${body.data.size}row ${body.data}")
            }

            override fun onFailure(call: Call<LBUsersMessagesListResponse>, throwable: Throwable) {
                // The text prints the constant's name literally, because it is not wrapped in ${},
                // so this log shows the name rather than the string value.
                Log.e("Fail","API_NAME: LB_API_NAME_USERS_MESSAGES_SELECT_BY_FROM_USER_NAME")
            }
        })
    }

    /**
     * Looks a message up by its code. The reply is still parsed as the list response type and
     * replaces mList, just like the selects.
     */
    fun getListUsersMessagesSelectByPrimaryKey(context: Context, code: String) {
        val mServiceApi = LBBaseRetrofitRequest.retrofitInstance().create(LBUsersMessagesService::class.java!!)

        val jsonObject = JsonObject()
        jsonObject.addProperty("api", LB_API_NAME_USERS_MESSAGES_SELECT_BY_PRIMARY_KEY)
        jsonObject.addProperty("language_code", LBCommonUtil.mInstance.myLanguageCode(context))
        jsonObject.addProperty("code", code)

        val call = mServiceApi.getListUsersMessages(jsonObject)

        call.enqueue(object : Callback<LBUsersMessagesListResponse> {
            override fun onResponse(
                call: Call<LBUsersMessagesListResponse>,
                response: Response<LBUsersMessagesListResponse>
            ) {
                val body = response.body() ?: return
                mList.postValue(body)
                Log.e("Response","${LB_API_NAME_USERS_MESSAGES_SELECT_BY_PRIMARY_KEY}:${body.data.size}row ${body.data}")
            }

            override fun onFailure(call: Call<LBUsersMessagesListResponse>, throwable: Throwable) {
                Log.e("Fail","API_NAME: LB_API_NAME_USERS_MESSAGES_SELECT_BY_PRIMARY_KEY")
            }
        })
    }

    /**
     * Sends every field of obj under the record keys. The server's reply, parsed as a list
     * response, becomes the new value of mList, so a screen observing the message list receives
     * the insert reply in its place.
     */
    fun getUsersMessagesInsert(context: Context, obj: LBUsersMessagesResponse){
        val mServiceApi = LBBaseRetrofitRequest.retrofitInstance().create(LBUsersMessagesService::class.java!!)

        val jsonObject = JsonObject()
        jsonObject.addProperty("api", LB_API_NAME_USERS_MESSAGES_INSERT)
        jsonObject.addProperty("language_code", LBCommonUtil.mInstance.myLanguageCode(context))
        // In Gson's JsonObject, a null field value is written as JSON null instead of being
        // skipped, so the server receives every key even when some are empty.
        jsonObject.addProperty("code", obj.code)
        jsonObject.addProperty("longbalan_code", obj.longbalanCode)
        jsonObject.addProperty("from_user_name", obj.fromUserName)
        jsonObject.addProperty("to_user_name", obj.toUserName)
        jsonObject.addProperty("content", obj.content)
        jsonObject.addProperty("create_date", obj.createDate)
        jsonObject.addProperty("update_date", obj.updateDate)
        jsonObject.addProperty("status", obj.status)

        val call = mServiceApi.getListUsersMessages(jsonObject)

        call.enqueue(object : Callback<LBUsersMessagesListResponse> {
            override fun onResponse(call: Call<LBUsersMessagesListResponse>, response: Response<LBUsersMessagesListResponse>) {
                val body = response.body() ?: return
                mList.postValue(body)
                Log.e("Response","${LB_API_NAME_USERS_MESSAGES_INSERT}:${body.data.size}row ${body.data}")
            }

            override fun onFailure(call: Call<LBUsersMessagesListResponse>, throwable: Throwable) {
                Log.e("Fail","API_NAME: LB_API_NAME_USERS_MESSAGES_INSERT")
            }
        })
    }

    /**
     * Sends the same full field set as insert, and only the api name differs, so the server always
     * gets the whole record, not just the changed fields.
     */
    fun getUsersMessagesUpdate(context: Context, obj: LBUsersMessagesResponse){
        val mServiceApi = LBBaseRetrofitRequest.retrofitInstance().create(LBUsersMessagesService::class.java!!)

        val jsonObject = JsonObject()
        jsonObject.addProperty("api", LB_API_NAME_USERS_MESSAGES_UPDATE)
        jsonObject.addProperty("language_code", LBCommonUtil.mInstance.myLanguageCode(context))
        jsonObject.addProperty("code", obj.code)
        jsonObject.addProperty("longbalan_code", obj.longbalanCode)
        jsonObject.addProperty("from_user_name", obj.fromUserName)
        jsonObject.addProperty("to_user_name", obj.toUserName)
        jsonObject.addProperty("content", obj.content)
        jsonObject.addProperty("create_date", obj.createDate)
        jsonObject.addProperty("update_date", obj.updateDate)
        jsonObject.addProperty("status", obj.status)

        val call = mServiceApi.getListUsersMessages(jsonObject)

        call.enqueue(object : Callback<LBUsersMessagesListResponse> {
            override fun onResponse(
                call: Call<LBUsersMessagesListResponse>,
                response: Response<LBUsersMessagesListResponse>
            ) {
                val body = response.body() ?: return
                mList.postValue(body)
                Log.e("Response","${LB_API_NAME_USERS_MESSAGES_UPDATE}:${body.data.size}row ${body.data}")
            }

            override fun onFailure(call: Call<LBUsersMessagesListResponse>, throwable: Throwable) {
                Log.e("Fail","API_NAME: LB_API_NAME_USERS_MESSAGES_UPDATE")
            }
        })
    }

    /**
     * Takes no Context, so unlike the other methods it sends no language_code. Only api and code
     * go out.
     */
    fun getUsersMessagesDelete(code: String){
        val mServiceApi = LBBaseRetrofitRequest.retrofitInstance().create(LBUsersMessagesService::class.java!!)

        val jsonObject = JsonObject()
        jsonObject.addProperty("api", LB_API_NAME_USERS_MESSAGES_DELETE)
        jsonObject.addProperty("code", code)

        val call = mServiceApi.getListUsersMessages(jsonObject)

        call.enqueue(object : Callback<LBUsersMessagesListResponse> {
            override fun onResponse(
                call: Call<LBUsersMessagesListResponse>,
                response: Response<LBUsersMessagesListResponse>
            ) {
                // The delete reply is posted into the same mList, which replaces any list an
                // observer was showing with this reply.
                val body = response.body() ?: return
                mList.postValue(body)
                Log.e("Response","${LB_API_NAME_USERS_MESSAGES_DELETE}:${body.data.size}row ${body.data}")
            }

            override fun onFailure(call: Call<LBUsersMessagesListResponse>, throwable: Throwable) {
                Log.e("Fail","API_NAME: LB_API_NAME_USERS_MESSAGES_DELETE")
            }

        })
    }

}
