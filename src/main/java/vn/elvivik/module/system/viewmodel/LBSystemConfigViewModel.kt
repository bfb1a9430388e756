/*
 * A ViewModel that sends system-config requests to the backend and publishes each non-null reply
 * through one shared LiveData. Every public method follows the same path: it creates a Retrofit
 * service, builds a JsonObject with an "api" operation name, usually a "language_code" and any
 * fields that request needs, then queues the call asynchronously through the same
 * getListSystemConfig service method. Every callback writes to the same mList, so observers see
 * the reply that arrived last, whichever request it came from. When requests overlap, the order in
 * which their replies complete is not fixed by this code. Failures and empty bodies are only
 * logged and leave mList unchanged.
 */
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
import vn.elvivik.module.system.response.LBSystemConfigListResponse
import vn.elvivik.module.system.response.LBSystemConfigResponse
import vn.elvivik.module.system.services.LBSystemConfigService
import vn.elvivik.utils.LBCommonUtil

/**
 * Operation names sent as the "api" value. All six requests use the same service method, so this
 * value is the only thing in the body that tells select-all, select-by-email, select-by-key,
 * insert, update and delete apart.
 */
const val LB_API_NAME_SYSTEM_CONFIG_DELETE = "lb_api_system_config_delete"
const val LB_API_NAME_SYSTEM_CONFIG_INSERT = "lb_api_system_config_insert"
const val LB_API_NAME_SYSTEM_CONFIG_SELECT_ALL = "lb_api_system_config_select_all"
const val LB_API_NAME_SYSTEM_CONFIG_SELECT_BY_EMAIL = "lb_api_system_config_select_by_email"
const val LB_API_NAME_SYSTEM_CONFIG_SELECT_BY_PRIMARY_KEY = "lb_api_system_config_select_by_primary_key"
const val LB_API_NAME_SYSTEM_CONFIG_UPDATE = "lb_api_system_config_update"
/**
 * JSON keys for the config record. Insert and update send every one of them, select-by-email sends
 * only the email key, and select-by-primary-key and delete send only the code key.
 */
const val LB_API_SYSTEM_CONFIG_APPSTORE = "appstore"
const val LB_API_SYSTEM_CONFIG_CODE = "code"
const val LB_API_SYSTEM_CONFIG_CREATE_DATE = "create_date"
const val LB_API_SYSTEM_CONFIG_EMAIL = "email"
const val LB_API_SYSTEM_CONFIG_FACEBOOK = "facebook"
const val LB_API_SYSTEM_CONFIG_GOOGLEPLAY = "googleplay"
const val LB_API_SYSTEM_CONFIG_HOST_FILE_IMAGE_STATIC = "host_file_image_static"
const val LB_API_SYSTEM_CONFIG_HOST_URL = "host_url"
const val LB_API_SYSTEM_CONFIG_HOTLINE = "hotline"
const val LB_API_SYSTEM_CONFIG_HOWTOUSE = "howtouse"
const val LB_API_SYSTEM_CONFIG_LINK_API = "link_api"
const val LB_API_SYSTEM_CONFIG_MARKETING = "marketing"
const val LB_API_SYSTEM_CONFIG_POLICY = "policy"
const val LB_API_SYSTEM_CONFIG_PORT = "port"
const val LB_API_SYSTEM_CONFIG_STATUS = "status"
const val LB_API_SYSTEM_CONFIG_TERM = "term"
const val LB_API_SYSTEM_CONFIG_WEB_BACK_END = "web_back_end"
const val LB_API_SYSTEM_CONFIG_WEB_FRONT_END = "web_front_end"
const val LB_API_SYSTEM_CONFIG_YOUTUBE = "youtube"
const val LB_API_SYSTEM_CONFIG_ZALO = "zalo"

class LBSystemConfigViewModel : ViewModel() {
    /**
     * Single sink for every request's reply. Callbacks write to it with postValue, so it can be
     * fed from any thread. It keeps the last reply until a newer one arrives. Because it is a
     * public var, assigning a new instance would leave observers of the old one without updates.
     */
    var mList: MutableLiveData<LBSystemConfigListResponse> = MutableLiveData<LBSystemConfigListResponse>()

    /**
     * Returns the same instance as mList. LiveData replays its latest value to a newly active
     * observer, so subscribing after a request still delivers a reply that has already arrived.
     */
    fun getSystemConfigListObservables(): MutableLiveData<LBSystemConfigListResponse> {
        return mList
    }

    /**
     * Fetches every config row. The body carries only the operation name and the language code.
     */
    fun getListSystemConfigSelectAll(context: Context) {
        // make retrofit call
        val service = LBBaseRetrofitRequest.retrofitInstance().create(LBSystemConfigService::class.java)
        // A new service proxy and a new request body are built on each call. Nothing is cached
        // between requests.
        val mJsonObject = JsonObject()
        mJsonObject.addProperty("api", LB_API_NAME_SYSTEM_CONFIG_SELECT_ALL)
        // The context is used only to resolve the language code sent with the request.
        mJsonObject.addProperty("language_code", LBCommonUtil.mInstance.myLanguageCode(context))
        val mCall = service.getListSystemConfig(mJsonObject)
        // enqueue returns at once and runs the request in the background. One of the two callbacks
        // below fires later, and on Android Retrofit delivers it on the main thread by default.
        mCall.enqueue(object: Callback<LBSystemConfigListResponse> {
            override fun onResponse(
                call: Call<LBSystemConfigListResponse>,
                response: Response<LBSystemConfigListResponse>
            ) {
                // Retrofit gives a null body for non-2xx responses, so an HTTP error ends here
                // silently and the LiveData keeps its previous value.
                val body = response.body() ?: return
                mList.postValue(body)
                // Logs the reply at error level even on success. With three rows, the message
                // reads "lb_api_system_config_select_all:3row [...]" followed by the rows.
                Log.e("Response", LB_API_NAME_SYSTEM_CONFIG_SELECT_ALL + ":" + body.data.size + "row "+ body.data)
            }

            override fun onFailure(call: Call<LBSystemConfigListResponse>, t: Throwable) {
                // Only the operation name is logged. The Throwable's message and stack trace are
                // dropped.
                Log.e("Fail", "API_NAME: $LB_API_NAME_SYSTEM_CONFIG_SELECT_ALL")
            }
        })
    }

    /**
     * Same flow as select-all, with the email key added to the body. The reply replaces whatever
     * mList held before, including a select-all result.
     */
    fun getListSystemConfigSelectByEmail(context: Context, email: String) {
        // make retrofit call
        val service = LBBaseRetrofitRequest.retrofitInstance().create(LBSystemConfigService::class.java)
        val mJsonObject = JsonObject()
        mJsonObject.addProperty("api", LB_API_NAME_SYSTEM_CONFIG_SELECT_BY_EMAIL)
        mJsonObject.addProperty("language_code", LBCommonUtil.mInstance.myLanguageCode(context))
        mJsonObject.addProperty(LB_API_SYSTEM_CONFIG_EMAIL, email)
        val mCall = service.getListSystemConfig(mJsonObject)
        mCall.enqueue(object: Callback<LBSystemConfigListResponse> {
            override fun onResponse(
                call: Call<LBSystemConfigListResponse>,
                response: Response<LBSystemConfigListResponse>
            ) {
                // A null body, for example from an HTTP error, returns without posting.
                val body = response.body() ?: return
                mList.postValue(body)
                Log.e("Response", LB_API_NAME_SYSTEM_CONFIG_SELECT_BY_EMAIL + ":" + body.data.size + "row "+ body.data)
            }

            override fun onFailure(call: Call<LBSystemConfigListResponse>, t: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_SYSTEM_CONFIG_SELECT_BY_EMAIL")
            }
        })
    }

    /**
     * Looks up config by the code key, which the constant names treat as the primary key. The
     * reply comes back in the same list shape as the other selects, and observers cannot tell it
     * apart from them.
     */
    fun getListSystemConfigSelectByPrimaryKey(context: Context, code: String) {
        // make retrofit call
        val service = LBBaseRetrofitRequest.retrofitInstance().create(LBSystemConfigService::class.java)
        val mJsonObject = JsonObject()
        mJsonObject.addProperty("api", LB_API_NAME_SYSTEM_CONFIG_SELECT_BY_PRIMARY_KEY)
        mJsonObject.addProperty("language_code", LBCommonUtil.mInstance.myLanguageCode(context))
        mJsonObject.addProperty(LB_API_SYSTEM_CONFIG_CODE, code)
        val mCall = service.getListSystemConfig(mJsonObject)
        mCall.enqueue(object: Callback<LBSystemConfigListResponse> {
            override fun onResponse(
                call: Call<LBSystemConfigListResponse>,
                response: Response<LBSystemConfigListResponse>
            ) {
                // As in the other callbacks, only a non-null body reaches the shared LiveData.
                val body = response.body() ?: return
                mList.postValue(body)
                Log.e("Response", LB_API_NAME_SYSTEM_CONFIG_SELECT_BY_PRIMARY_KEY + ":" + body.data.size + "row "+ body.data)
            }

            override fun onFailure(call: Call<LBSystemConfigListResponse>, t: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_SYSTEM_CONFIG_SELECT_BY_PRIMARY_KEY")
            }
        })
    }

    /**
     * Sends every field of obj under its matching key, with the insert operation name. The reply
     * is read as a list response and posted to mList, so it replaces the list that observers
     * currently hold.
     */
    fun getSystemConfigInsert(context: Context, obj: LBSystemConfigResponse) {
        // make retrofit call
        val service = LBBaseRetrofitRequest.retrofitInstance().create(LBSystemConfigService::class.java)
        val mJsonObject = JsonObject()
        mJsonObject.addProperty("api", LB_API_NAME_SYSTEM_CONFIG_INSERT)
        mJsonObject.addProperty("language_code", LBCommonUtil.mInstance.myLanguageCode(context))
        mJsonObject.addProperty(LB_API_SYSTEM_CONFIG_CODE, obj.code)
        mJsonObject.addProperty(LB_API_SYSTEM_CONFIG_EMAIL, obj.email)
        mJsonObject.addProperty(LB_API_SYSTEM_CONFIG_HOTLINE, obj.hotline)
        mJsonObject.addProperty(LB_API_SYSTEM_CONFIG_ZALO, obj.zalo)
        mJsonObject.addProperty(LB_API_SYSTEM_CONFIG_YOUTUBE, obj.youtube)
        mJsonObject.addProperty(LB_API_SYSTEM_CONFIG_APPSTORE, obj.appstore)
        mJsonObject.addProperty(LB_API_SYSTEM_CONFIG_GOOGLEPLAY, obj.googleplay)
        mJsonObject.addProperty(LB_API_SYSTEM_CONFIG_HOWTOUSE, obj.howtouse)
        mJsonObject.addProperty(LB_API_SYSTEM_CONFIG_TERM, obj.term)
        mJsonObject.addProperty(LB_API_SYSTEM_CONFIG_POLICY, obj.policy)
        mJsonObject.addProperty(LB_API_SYSTEM_CONFIG_MARKETING, obj.marketing)
        mJsonObject.addProperty(LB_API_SYSTEM_CONFIG_FACEBOOK, obj.facebook)
        mJsonObject.addProperty(LB_API_SYSTEM_CONFIG_PORT, obj.port)
        mJsonObject.addProperty(LB_API_SYSTEM_CONFIG_HOST_URL, obj.hostUrl)
        mJsonObject.addProperty(LB_API_SYSTEM_CONFIG_LINK_API, obj.linkApi)
        mJsonObject.addProperty(LB_API_SYSTEM_CONFIG_HOST_FILE_IMAGE_STATIC, obj.hostFileImageStatic)
        mJsonObject.addProperty(LB_API_SYSTEM_CONFIG_WEB_FRONT_END, obj.webFrontEnd)
        mJsonObject.addProperty(LB_API_SYSTEM_CONFIG_WEB_BACK_END, obj.webBackEnd)
        mJsonObject.addProperty(LB_API_SYSTEM_CONFIG_CREATE_DATE, obj.createDate)
        mJsonObject.addProperty(LB_API_SYSTEM_CONFIG_STATUS, obj.status)
        val mCall = service.getListSystemConfig(mJsonObject)
        mCall.enqueue(object: Callback<LBSystemConfigListResponse> {
            override fun onResponse(
                call: Call<LBSystemConfigListResponse>,
                response: Response<LBSystemConfigListResponse>
            ) {
                // Whatever list the server returns for the insert is what observers see next.
                val body = response.body() ?: return
                mList.postValue(body)
                Log.e("Response", LB_API_NAME_SYSTEM_CONFIG_INSERT + ":" + body.data.size + "row "+ body.data)
            }

            override fun onFailure(call: Call<LBSystemConfigListResponse>, t: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_SYSTEM_CONFIG_INSERT")
            }
        })
    }

    /**
     * Builds exactly the same payload as insert, and only the "api" value differs. If a field is
     * added to the record, it has to be added in both methods to keep them consistent.
     */
    fun getSystemConfigUpdate(context: Context, obj: LBSystemConfigResponse) {
        // make retrofit call
        val service = LBBaseRetrofitRequest.retrofitInstance().create(LBSystemConfigService::class.java)
        val mJsonObject = JsonObject()
        mJsonObject.addProperty("api", LB_API_NAME_SYSTEM_CONFIG_UPDATE)
        mJsonObject.addProperty("language_code", LBCommonUtil.mInstance.myLanguageCode(context))
        mJsonObject.addProperty(LB_API_SYSTEM_CONFIG_CODE, obj.code)
        mJsonObject.addProperty(LB_API_SYSTEM_CONFIG_EMAIL, obj.email)
        mJsonObject.addProperty(LB_API_SYSTEM_CONFIG_HOTLINE, obj.hotline)
        mJsonObject.addProperty(LB_API_SYSTEM_CONFIG_ZALO, obj.zalo)
        mJsonObject.addProperty(LB_API_SYSTEM_CONFIG_YOUTUBE, obj.youtube)
        mJsonObject.addProperty(LB_API_SYSTEM_CONFIG_APPSTORE, obj.appstore)
        mJsonObject.addProperty(LB_API_SYSTEM_CONFIG_GOOGLEPLAY, obj.googleplay)
        mJsonObject.addProperty(LB_API_SYSTEM_CONFIG_HOWTOUSE, obj.howtouse)
        mJsonObject.addProperty(LB_API_SYSTEM_CONFIG_TERM, obj.term)
        mJsonObject.addProperty(LB_API_SYSTEM_CONFIG_POLICY, obj.policy)
        mJsonObject.addProperty(LB_API_SYSTEM_CONFIG_MARKETING, obj.marketing)
        mJsonObject.addProperty(LB_API_SYSTEM_CONFIG_FACEBOOK, obj.facebook)
        mJsonObject.addProperty(LB_API_SYSTEM_CONFIG_PORT, obj.port)
        mJsonObject.addProperty(LB_API_SYSTEM_CONFIG_HOST_URL, obj.hostUrl)
        mJsonObject.addProperty(LB_API_SYSTEM_CONFIG_LINK_API, obj.linkApi)
        mJsonObject.addProperty(LB_API_SYSTEM_CONFIG_HOST_FILE_IMAGE_STATIC, obj.hostFileImageStatic)
        mJsonObject.addProperty(LB_API_SYSTEM_CONFIG_WEB_FRONT_END, obj.webFrontEnd)
        mJsonObject.addProperty(LB_API_SYSTEM_CONFIG_WEB_BACK_END, obj.webBackEnd)
        mJsonObject.addProperty(LB_API_SYSTEM_CONFIG_CREATE_DATE, obj.createDate)
        mJsonObject.addProperty(LB_API_SYSTEM_CONFIG_STATUS, obj.status)
        val mCall = service.getListSystemConfig(mJsonObject)
        mCall.enqueue(object: Callback<LBSystemConfigListResponse> {
            override fun onResponse(
                call: Call<LBSystemConfigListResponse>,
                response: Response<LBSystemConfigListResponse>
            ) {
                // An update reply is posted to the same LiveData as the select results.
                val body = response.body() ?: return
                mList.postValue(body)
                Log.e("Response", LB_API_NAME_SYSTEM_CONFIG_UPDATE + ":" + body.data.size + "row "+ body.data)
            }

            override fun onFailure(call: Call<LBSystemConfigListResponse>, t: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_SYSTEM_CONFIG_UPDATE")
            }
        })
    }

    /**
     * Unlike the other five methods, this one takes no Context, so the body carries only the
     * operation name and the code, with no language_code.
     */
    fun getSystemConfigDelete(code: String) {
        // make retrofit call
        val service = LBBaseRetrofitRequest.retrofitInstance().create(LBSystemConfigService::class.java)
        val mJsonObject = JsonObject()
        mJsonObject.addProperty("api", LB_API_NAME_SYSTEM_CONFIG_DELETE)
        mJsonObject.addProperty(LB_API_SYSTEM_CONFIG_CODE, code)
        val mCall = service.getListSystemConfig(mJsonObject)
        mCall.enqueue(object: Callback<LBSystemConfigListResponse> {
            override fun onResponse(
                call: Call<LBSystemConfigListResponse>,
                response: Response<LBSystemConfigListResponse>
            ) {
                val body = response.body() ?: return
                // The delete reply is also posted to mList, so observers receive it as if it were
                // a fresh list.
                mList.postValue(body)
                Log.e("Response", LB_API_NAME_SYSTEM_CONFIG_DELETE + ":" + body.data.size + "row "+ body.data)
            }

            override fun onFailure(call: Call<LBSystemConfigListResponse>, t: Throwable) {
                // Failures here are logged and dropped, the same as for the other operations.
                Log.e("Fail", "API_NAME: LB_API_NAME_SYSTEM_CONFIG_DELETE")
            }
        })
    }
}
