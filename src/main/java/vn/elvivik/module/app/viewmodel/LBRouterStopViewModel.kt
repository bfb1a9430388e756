/*
 * Wraps a JSON-over-Retrofit interface for router stops in an Android ViewModel. Each public
 * method builds a Gson JsonObject whose "api" property names the operation, adds the language code
 * and any key or record fields, and enqueues it through the single getListRouterStop call of
 * LBRouterStopService. Every reply with a body is posted to the one shared mList LiveData, which
 * is exposed through routerStopListObservables, so list loads, key lookups, inserts, updates and
 * deletes all replace the same observed value. Calls are asynchronous and nothing orders them, so
 * the value seen last is whichever reply is posted last, not the request made last.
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
import vn.elvivik.module.app.response.LBRouterStopListResponse
import vn.elvivik.module.app.response.LBRouterStopResponse
import vn.elvivik.module.app.services.LBRouterStopService
import vn.elvivik.utils.LBCommonUtil

/**
 * Values of the "api" property, one per operation. Each request method below puts exactly one of
 * these into its JSON body, and that value is what tells the requests apart, since they all go
 * through the same service method.
 */
const val LB_API_NAME_ROUTER_STOP_SELECT_ALL : String = "lb_api_router_stop_select_all"
const val LB_API_NAME_ROUTER_STOP_SELECT_BY_ROUTER_CODE : String = "lb_api_router_stop_select_by_router_code"
const val LB_API_NAME_ROUTER_STOP_SELECT_BY_PRIMARY_KEY : String = "lb_api_router_stop_select_by_primary_key"
const val LB_API_NAME_ROUTER_STOP_INSERT : String = "lb_api_router_stop_insert"
const val LB_API_NAME_ROUTER_STOP_UPDATE : String = "lb_api_router_stop_update"
const val LB_API_NAME_ROUTER_STOP_DELETE : String = "lb_api_router_stop_delete"

/**
 * JSON keys for router stop fields, used by the insert and update builders to name each property
 * taken from LBRouterStopResponse. Changing a value here changes the key sent by both builders at
 * once. The select and delete methods write their "router_code" and "code" keys as literals, so
 * they would not follow such a change.
 */
const val LB_API_ROUTER_STOP_NAME : String = "name"
const val LB_API_ROUTER_STOP_CODE : String = "code"
const val LB_API_ROUTER_STOP_ROUTER_CODE : String = "router_code"
const val LB_API_ROUTER_STOP_STOP_CODE : String = "stop_code"
const val LB_API_ROUTER_STOP_SHORT_CONTENT : String = "short_content"
const val LB_API_ROUTER_STOP_CONTENT : String = "content"
const val LB_API_ROUTER_STOP_ADDRESS : String = "address"
const val LB_API_ROUTER_STOP_ADDRESS_FULL : String = "address_full"
const val LB_API_ROUTER_STOP_LATITUDE : String = "latitude"
const val LB_API_ROUTER_STOP_LONGITUDE : String = "longitude"
const val LB_API_ROUTER_STOP_LATITUDE_APPLE : String = "latitude_apple"
const val LB_API_ROUTER_STOP_LONGITUDE_APPLE : String = "longitude_apple"
const val LB_API_ROUTER_STOP_NOTE : String = "note"
const val LB_API_ROUTER_STOP_ORDER_NUMBER : String = "order_number"
const val LB_API_ROUTER_STOP_MARK : String = "mark"
const val LB_API_ROUTER_STOP_CREATE_DATE : String = "create_date"
const val LB_API_ROUTER_STOP_UPDATE_DATE : String = "update_date"
const val LB_API_ROUTER_STOP_STATUS : String = "status"
const val LB_API_ROUTER_STOP_ROUTER_NAME : String = "router_name"
const val LB_API_ROUTER_STOP_ROUTER_CATEGORY_NAME : String = "router_category_name"
const val LB_API_ROUTER_STOP_STOP_NAME : String = "stop_name"
const val LB_API_ROUTER_STOP_ROUTER_HOST_IMAGE_URL : String = "router_host_image_url"
const val LB_API_ROUTER_STOP_STOP_HOST_IMAGE_URL : String = "stop_host_image_url"

/**
 * Holds one LiveData for router stop results and issues the requests that fill it. Because it is a
 * ViewModel, the last reply posted to mList outlives configuration changes of the owner that
 * scoped it.
 */
class LBRouterStopViewModel : ViewModel() {

    /**
     * Shared result holder written by all six request callbacks through postValue. It has no value
     * until the first reply with a body arrives, and a failed or bodiless call leaves it
     * unchanged. Being a public var, it can be replaced outright; observers attached earlier
     * through routerStopListObservables then keep watching the old instance.
     */
    var mList : MutableLiveData<LBRouterStopListResponse> = MutableLiveData()

    /**
     * The getter returns whatever instance mList holds at the moment of reading, so it is the same
     * object callers would get from mList itself.
     */
    val routerStopListObservables: MutableLiveData<LBRouterStopListResponse>
        get() = mList

    /**
     * Requests every router stop in the current language and posts the reply to mList. The context
     * is used only to read the language code.
     */
    fun getListRouterStopSelectAll(context: Context){
        // A Retrofit proxy for LBRouterStopService is built on each call from the instance
        // LBBaseRetrofitRequest returns; no service object is kept in a field.
        val retrofit = LBBaseRetrofitRequest.retrofitInstance()
        val myService = retrofit.create(LBRouterStopService::class.java)

        val params = JsonObject()

        params.addProperty("api", LB_API_NAME_ROUTER_STOP_SELECT_ALL)
        // The language code is read from the context at request time, so a language change takes
        // effect on the next call, not on results already posted.
        params.addProperty("language_code", LBCommonUtil.getMInstance().myLanguageCode(context))

        // enqueue returns at once and the reply arrives later in one of the two callbacks, so this
        // method finishes before mList changes.
        val call : Call<LBRouterStopListResponse> = myService.getListRouterStop(params)
        call.enqueue(object : Callback<LBRouterStopListResponse> {
            override fun onResponse(
                call: Call<LBRouterStopListResponse>,
                response: Response<LBRouterStopListResponse>
            ) {
                // postValue is used because Retrofit runs this callback off the main thread on
                // plain JVM setups. On Android it is delivered on the main thread, where postValue
                // still works. A response with no body, such as an HTTP error, is ignored here:
                // the callback returns and nothing is posted.
                val body = response.body()
                if (body == null) return
                mList.postValue(body)
                // Logs the api name, row count and rows after posting, for example
                // "lb_api_router_stop_select_all:3row [...]" for a three-row reply. postValue only
                // queues the update, so this log can print before observers see the new value.
                Log.e("Response", "${LB_API_NAME_ROUTER_STOP_SELECT_ALL}:${body.data.size}row ${body.data}")
            }

            // Retrofit calls this for network errors or a reply that cannot be converted. Only the
            // api name is logged and mList keeps its previous value, so nothing is delivered to
            // observers.
            override fun onFailure(call: Call<LBRouterStopListResponse>, t: Throwable) {
                Log.e("Fail", "API_NAME: ${LB_API_NAME_ROUTER_STOP_SELECT_ALL}")
            }
        })

    }

    /**
     * Same flow as the select-all request, with "router_code" added as a filter. Because the reply
     * lands in the same mList, if this and a select-all are both in flight, the one posted later
     * wins: a filtered list can be replaced by the full list, or the reverse.
     */
    fun getListRouterStopSelectByRouterCode(context: Context, routerCode: String){
        val retrofit = LBBaseRetrofitRequest.retrofitInstance()
        val myService = retrofit.create(LBRouterStopService::class.java)

        val params = JsonObject()

        params.addProperty("api", LB_API_NAME_ROUTER_STOP_SELECT_BY_ROUTER_CODE)
        params.addProperty("language_code", LBCommonUtil.getMInstance().myLanguageCode(context))
        params.addProperty("router_code", routerCode)

        val call : Call<LBRouterStopListResponse> = myService.getListRouterStop(params)
        call.enqueue(object : Callback<LBRouterStopListResponse> {
            override fun onResponse(
                call: Call<LBRouterStopListResponse>,
                response: Response<LBRouterStopListResponse>
            ) {
                val body = response.body()
                if (body == null) return
                mList.postValue(body)
                Log.e("Response", "${LB_API_NAME_ROUTER_STOP_SELECT_BY_ROUTER_CODE}:${body.data.size}row ${body.data}")
            }

            override fun onFailure(call: Call<LBRouterStopListResponse>, t: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_ROUTER_STOP_SELECT_BY_ROUTER_CODE")
            }
        })

    }

    /**
     * Looks up by the record key sent under "code", yet the reply is typed and posted as the list
     * response, so observers receive the lookup result through the same list-shaped value as the
     * other queries.
     */
    fun getListRouterStopSelectByPrimaryKey(context: Context, key: String){
        val retrofit = LBBaseRetrofitRequest.retrofitInstance()
        val myService = retrofit.create(LBRouterStopService::class.java)

        val params = JsonObject()

        params.addProperty("api", LB_API_NAME_ROUTER_STOP_SELECT_BY_PRIMARY_KEY)
        params.addProperty("language_code", LBCommonUtil.getMInstance().myLanguageCode(context))
        params.addProperty("code", key)

        val call : Call<LBRouterStopListResponse> = myService.getListRouterStop(params)
        call.enqueue(object : Callback<LBRouterStopListResponse> {
            override fun onResponse(
                call: Call<LBRouterStopListResponse>,
                response: Response<LBRouterStopListResponse>
            ) {
                val body = response.body()
                if (body == null) return
                mList.postValue(body)
                Log.e("Response", "${LB_API_NAME_ROUTER_STOP_SELECT_BY_PRIMARY_KEY}:${body.data.size}row ${body.data}")
            }

            override fun onFailure(call: Call<LBRouterStopListResponse>, t: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_ROUTER_STOP_SELECT_BY_PRIMARY_KEY")
            }
        })

    }

    /**
     * Sends every field of obj, including its code, display names and image URLs, under the keys
     * defined above, and posts whatever list the server returns for the insert into mList. Gson's
     * addProperty stores a null field as a JSON null, so an unset property still occupies its key
     * in the object.
     */
    fun getRouterStopInsert(context: Context, obj: LBRouterStopResponse){
        val retrofit = LBBaseRetrofitRequest.retrofitInstance()
        val myService = retrofit.create(LBRouterStopService::class.java)

        val params = JsonObject()

        params.addProperty("api", LB_API_NAME_ROUTER_STOP_INSERT)
        params.addProperty("language_code", LBCommonUtil.getMInstance().myLanguageCode(context))
        params.addProperty(LB_API_ROUTER_STOP_CODE, obj.code)
        params.addProperty(LB_API_ROUTER_STOP_ROUTER_CODE, obj.routerCode)
        params.addProperty(LB_API_ROUTER_STOP_STOP_CODE, obj.stopCode)
        params.addProperty(LB_API_ROUTER_STOP_NAME, obj.name)
        params.addProperty(LB_API_ROUTER_STOP_SHORT_CONTENT, obj.shortContent)
        params.addProperty(LB_API_ROUTER_STOP_CONTENT, obj.content)
        params.addProperty(LB_API_ROUTER_STOP_ADDRESS, obj.address)
        params.addProperty(LB_API_ROUTER_STOP_ADDRESS_FULL, obj.addressFull)
        params.addProperty(LB_API_ROUTER_STOP_LATITUDE, obj.latitude)
        params.addProperty(LB_API_ROUTER_STOP_LONGITUDE, obj.longitude)
        params.addProperty(LB_API_ROUTER_STOP_LATITUDE_APPLE, obj.latitudeApple)
        params.addProperty(LB_API_ROUTER_STOP_LONGITUDE_APPLE, obj.longitudeApple)
        params.addProperty(LB_API_ROUTER_STOP_NOTE, obj.note)
        params.addProperty(LB_API_ROUTER_STOP_ORDER_NUMBER, obj.orderNumber)
        params.addProperty(LB_API_ROUTER_STOP_MARK, obj.mark)
        params.addProperty(LB_API_ROUTER_STOP_CREATE_DATE, obj.createDate)
        params.addProperty(LB_API_ROUTER_STOP_UPDATE_DATE, obj.updateDate)
        params.addProperty(LB_API_ROUTER_STOP_STATUS, obj.status)
        params.addProperty(LB_API_ROUTER_STOP_ROUTER_NAME, obj.routerName)
        params.addProperty(LB_API_ROUTER_STOP_ROUTER_CATEGORY_NAME, obj.routerCategoryName)
        params.addProperty(LB_API_ROUTER_STOP_STOP_NAME, obj.stopName)
        params.addProperty(LB_API_ROUTER_STOP_ROUTER_HOST_IMAGE_URL, obj.routerHostImageUrl)
        params.addProperty(LB_API_ROUTER_STOP_STOP_HOST_IMAGE_URL, obj.stopHostImageUrl)

        // The insert goes through the same getListRouterStop call as the reads; only the "api"
        // value distinguishes it.
        val call : Call<LBRouterStopListResponse> = myService.getListRouterStop(params)
        call.enqueue(object : Callback<LBRouterStopListResponse> {
            override fun onResponse(
                call: Call<LBRouterStopListResponse>,
                response: Response<LBRouterStopListResponse>
            ) {
                val body = response.body()
                if (body == null) return
                // The insert's reply replaces the value currently held for observers of mList, so
                // they receive this reply rather than their previous list with the new stop added.
                mList.postValue(body)
                Log.e("Response", "${LB_API_NAME_ROUTER_STOP_INSERT}:${body.data.size}row ${body.data}")
            }

            override fun onFailure(call: Call<LBRouterStopListResponse>, t: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_ROUTER_STOP_INSERT")
            }
        })

    }

    /**
     * Builds the same 23 field properties as the insert, in the same order, and differs only in
     * the "api" value. Any field added to one builder has to be added to the other to keep the two
     * requests in step.
     */
    fun getRouterStopUpdate(context: Context, obj: LBRouterStopResponse){
        val retrofit = LBBaseRetrofitRequest.retrofitInstance()
        val myService = retrofit.create(LBRouterStopService::class.java)

        val params = JsonObject()

        params.addProperty("api", LB_API_NAME_ROUTER_STOP_UPDATE)
        params.addProperty("language_code", LBCommonUtil.getMInstance().myLanguageCode(context))
        params.addProperty(LB_API_ROUTER_STOP_CODE, obj.code)
        params.addProperty(LB_API_ROUTER_STOP_ROUTER_CODE, obj.routerCode)
        params.addProperty(LB_API_ROUTER_STOP_STOP_CODE, obj.stopCode)
        params.addProperty(LB_API_ROUTER_STOP_NAME, obj.name)
        params.addProperty(LB_API_ROUTER_STOP_SHORT_CONTENT, obj.shortContent)
        params.addProperty(LB_API_ROUTER_STOP_CONTENT, obj.content)
        params.addProperty(LB_API_ROUTER_STOP_ADDRESS, obj.address)
        params.addProperty(LB_API_ROUTER_STOP_ADDRESS_FULL, obj.addressFull)
        params.addProperty(LB_API_ROUTER_STOP_LATITUDE, obj.latitude)
        params.addProperty(LB_API_ROUTER_STOP_LONGITUDE, obj.longitude)
        params.addProperty(LB_API_ROUTER_STOP_LATITUDE_APPLE, obj.latitudeApple)
        params.addProperty(LB_API_ROUTER_STOP_LONGITUDE_APPLE, obj.longitudeApple)
        params.addProperty(LB_API_ROUTER_STOP_NOTE, obj.note)
        params.addProperty(LB_API_ROUTER_STOP_ORDER_NUMBER, obj.orderNumber)
        params.addProperty(LB_API_ROUTER_STOP_MARK, obj.mark)
        params.addProperty(LB_API_ROUTER_STOP_CREATE_DATE, obj.createDate)
        params.addProperty(LB_API_ROUTER_STOP_UPDATE_DATE, obj.updateDate)
        params.addProperty(LB_API_ROUTER_STOP_STATUS, obj.status)
        params.addProperty(LB_API_ROUTER_STOP_ROUTER_NAME, obj.routerName)
        params.addProperty(LB_API_ROUTER_STOP_ROUTER_CATEGORY_NAME, obj.routerCategoryName)
        params.addProperty(LB_API_ROUTER_STOP_STOP_NAME, obj.stopName)
        params.addProperty(LB_API_ROUTER_STOP_ROUTER_HOST_IMAGE_URL, obj.routerHostImageUrl)
        params.addProperty(LB_API_ROUTER_STOP_STOP_HOST_IMAGE_URL, obj.stopHostImageUrl)

        val call : Call<LBRouterStopListResponse> = myService.getListRouterStop(params)
        call.enqueue(object : Callback<LBRouterStopListResponse> {
            override fun onResponse(
                call: Call<LBRouterStopListResponse>,
                response: Response<LBRouterStopListResponse>
            ) {
                val body = response.body()
                if (body == null) return
                mList.postValue(body)
                Log.e("Response", "${LB_API_NAME_ROUTER_STOP_UPDATE}:${body.data.size}row ${body.data}")
            }

            override fun onFailure(call: Call<LBRouterStopListResponse>, t: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_ROUTER_STOP_UPDATE")
            }
        })

    }

    /**
     * Deletes by the key sent as "code". It takes no Context, so unlike the other five requests
     * its body carries no language_code.
     */
    fun getRouterStopDelete(key: String){
        val retrofit = LBBaseRetrofitRequest.retrofitInstance()
        val myService = retrofit.create(LBRouterStopService::class.java)

        val params = JsonObject()

        params.addProperty("api", LB_API_NAME_ROUTER_STOP_DELETE)
        params.addProperty("code", key)

        val call : Call<LBRouterStopListResponse> = myService.getListRouterStop(params)
        call.enqueue(object : Callback<LBRouterStopListResponse> {
            override fun onResponse(
                call: Call<LBRouterStopListResponse>,
                response: Response<LBRouterStopListResponse>
            ) {
                val body = response.body()
                if (body == null) return
                mList.postValue(body)
                Log.e("Response", "${LB_API_NAME_ROUTER_STOP_DELETE}:${body.data.size}row ${body.data}")
            }

            override fun onFailure(call: Call<LBRouterStopListResponse>, t: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_ROUTER_STOP_DELETE")
            }
        })

    }

}
