/*
 * Fetches and changes "destinations small" records on a remote API and hands every reply to one
 * LiveData stream that screens observe. Each public method builds a Gson JsonObject whose "api"
 * field names the server operation, adds a language code from LBCommonUtil (all but delete) plus
 * the method's arguments, and sends it through the single service call getListDestinationsSmall on
 * the Retrofit instance from LBBaseRetrofitRequest. Replies arrive asynchronously, and a non-null
 * body is posted to mList. Selects, insert, update and delete therefore all overwrite the same
 * value, and the latest delivered reply wins. The top-level constants repeat the operation names
 * and request keys that the methods write as literals.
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
import vn.elvivik.module.app.response.LBDestinationsSmallListResponse
import vn.elvivik.module.app.response.LBDestinationsSmallResponse
import vn.elvivik.module.app.services.LBDestinationsSmallService
import vn.elvivik.utils.LBCommonUtil

/**
 * Keeps no request state between calls, because each method creates its own service proxy and
 * Call. Several requests can be in flight at once, and their replies reach mList in the order the
 * server answers, not the order of the calls.
 */
class LBDestinationsSmallViewModel : ViewModel() {

    /**
     * The one shared result holder for every method below. It starts with no value, so an observer
     * sees nothing until the first successful reply. Insert's failure path can also set it to
     * null. Because it is a public var, assigning a new MutableLiveData after observers attach
     * would leave them on the old instance, and they would stop getting replies.
     */
    var mList: MutableLiveData<LBDestinationsSmallListResponse> = MutableLiveData()

    /**
     * Returns the current mList object itself, so observing this and observing mList are the same.
     * Its type is mutable, so callers can also post into it through this getter.
     */
    val destinationsSmallListObservables: MutableLiveData<LBDestinationsSmallListResponse> get() {
        return mList
    }

    /**
     * Asks for every record in the caller's language. The Context is used only to read the
     * language code and is not kept after the request is queued.
     */
    fun getListDestinationsSmallSelectAll(context: Context) {
        // The proxy is rebuilt on every call rather than held in a field.
        val service = LBBaseRetrofitRequest.retrofitInstance().create(LBDestinationsSmallService::class.java)
        val jsonObj = JsonObject()
        // The server chooses the operation from this value, since every method posts to the same
        // service call. It equals LB_API_NAME_DESTINATIONS_SMALL_SELECT_ALL below.
        jsonObj.addProperty("api", "lb_api_destinations_small_select_all")
        // The language code is read at call time, so a language change affects the next request
        // but not replies already in flight.
        jsonObj.addProperty("language_code", LBCommonUtil.getMInstance().myLanguageCode(context))
        // A Retrofit Call runs once; enqueue below is its only use.
        val call = service.getListDestinationsSmall(jsonObj)
        // enqueue returns at once and runs the request off the calling thread. Nothing here
        // cancels it, so a reply can still arrive and be posted after the screen that asked has
        // stopped observing.
        call.enqueue(object : Callback<LBDestinationsSmallListResponse> {
            // onResponse is also called for HTTP error statuses; in that case body() is null and
            // the reply is ignored: the callback returns before anything is posted.
            override fun onResponse(call: Call<LBDestinationsSmallListResponse>, response: Response<LBDestinationsSmallListResponse>) {
                val body = response.body() ?: return
                // postValue hands the value to the main thread, so it works from whatever thread
                // Retrofit calls back on. If two replies are posted before the main thread runs,
                // observers see only the later one.
                mList.postValue(body)
                // body() is read once here, and an empty data list logs "0row".
                Log.e("Response", "lb_api_destinations_small_select_all:" + body.data.size + "row " + body.data)
            }

            // On a network or conversion failure nothing is posted. Observers keep the previous
            // value, which may be the reply of an earlier, different request, and only the log
            // shows the failure.
            override fun onFailure(call: Call<LBDestinationsSmallListResponse>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: lb_api_destinations_small_select_all")
            }
        })
    }

    /**
     * Asks for the records whose destination_code equals the argument, in the caller's language.
     * The reply replaces whatever an earlier request left in mList.
     */
    fun getListDestinationsSmallSelectByDestinationCode(context: Context, destinationCode: String) {
        val service = LBBaseRetrofitRequest.retrofitInstance().create(LBDestinationsSmallService::class.java)
        val jsonObj = JsonObject()
        jsonObj.addProperty("api", "lb_api_destinations_small_select_by_destination_code")
        jsonObj.addProperty("language_code", LBCommonUtil.getMInstance().myLanguageCode(context))
        // destinationCode is not checked before it is sent.
        jsonObj.addProperty("destination_code", destinationCode)
        val call = service.getListDestinationsSmall(jsonObj)
        call.enqueue(object : Callback<LBDestinationsSmallListResponse> {
            override fun onResponse(call: Call<LBDestinationsSmallListResponse>, response: Response<LBDestinationsSmallListResponse>) {
                val body = response.body() ?: return
                mList.postValue(body)
                Log.e("Response", "lb_api_destinations_small_select_by_destination_code:" + body.data.size + "row " + body.data)
            }

            override fun onFailure(call: Call<LBDestinationsSmallListResponse>, throwable: Throwable) {
                // The failure log carries the constant's identifier as literal text, not the "api"
                // value that was sent.
                Log.e("Fail", "API_NAME: LB_API_NAME_DESTINATIONS_SMALL_SELECT_BY_DESTINATION_CODE")
            }
        })
    }

    /**
     * Looks up records by code, but the reply uses the same list type as the other selects, so an
     * observer reads the result from body.data like any other reply.
     */
    fun getListDestinationsSmallSelectByPrimaryKey(context: Context, key: String) {
        val service = LBBaseRetrofitRequest.retrofitInstance().create(LBDestinationsSmallService::class.java)
        val jsonObj = JsonObject()
        jsonObj.addProperty("api", "lb_api_destinations_small_select_by_primary_key")
        jsonObj.addProperty("language_code", LBCommonUtil.getMInstance().myLanguageCode(context))
        // The key is sent under "code", the same field that insert and update use for a record's
        // own code.
        jsonObj.addProperty("code", key)
        val call = service.getListDestinationsSmall(jsonObj)
        call.enqueue(object : Callback<LBDestinationsSmallListResponse> {
            override fun onResponse(call: Call<LBDestinationsSmallListResponse>, response: Response<LBDestinationsSmallListResponse>) {
                val body = response.body() ?: return
                mList.postValue(body)
                Log.e("Response", "lb_api_destinations_small_select_by_primary_key:" + body.data.size + "row " + body.data)
            }

            override fun onFailure(call: Call<LBDestinationsSmallListResponse>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_DESTINATIONS_SMALL_SELECT_BY_PRIMARY_KEY")
            }
        })
    }

    /**
     * Sends a whole record to the server with the insert operation. All 36 record fields are
     * copied from obj one by one, and a field left out of this list is not sent. The reply is the
     * same list type and is posted to mList, so observers of the selects also receive it.
     */
    fun getDestinationsSmallInsert(context: Context, obj: LBDestinationsSmallResponse) {
        val service = LBBaseRetrofitRequest.retrofitInstance().create(LBDestinationsSmallService::class.java)
        val jsonObj = JsonObject()
        jsonObj.addProperty("api", "lb_api_destinations_small_insert")
        jsonObj.addProperty("language_code", LBCommonUtil.getMInstance().myLanguageCode(context))
        // Gson's addProperty writes a null value as JSON null rather than leaving the key out, so
        // every key below is present in each request.
        jsonObj.addProperty("code", obj.code)
        jsonObj.addProperty("destination_code", obj.destinationCode)
        jsonObj.addProperty("category", obj.category)
        jsonObj.addProperty("user_name", obj.userName)
        jsonObj.addProperty("name", obj.name)
        jsonObj.addProperty("short_content", obj.shortContent)
        jsonObj.addProperty("content", obj.content)
        jsonObj.addProperty("address", obj.address)
        jsonObj.addProperty("address_full", obj.addressFull)
        jsonObj.addProperty("keyword", obj.keyword)
        jsonObj.addProperty("slug", obj.slug)
        jsonObj.addProperty("tags", obj.tags)
        jsonObj.addProperty("schedule_work", obj.scheduleWork)
        jsonObj.addProperty("note", obj.note)
        jsonObj.addProperty("tel", obj.tel)
        jsonObj.addProperty("tel_full", obj.telFull)
        // A plain latitude/longitude pair and an "_apple" pair are both sent. This code passes
        // them through unchanged and converts nothing between them.
        jsonObj.addProperty("latitude", obj.latitude)
        jsonObj.addProperty("longitude", obj.longitude)
        jsonObj.addProperty("latitude_apple", obj.latitudeApple)
        jsonObj.addProperty("longitude_apple", obj.longitudeApple)
        jsonObj.addProperty("radius", obj.radius)
        jsonObj.addProperty("image_url", obj.imageUrl)
        jsonObj.addProperty("audio_url", obj.audioUrl)
        jsonObj.addProperty("video_url", obj.videoUrl)
        jsonObj.addProperty("vr_url", obj.vrUrl)
        jsonObj.addProperty("prices", obj.prices)
        jsonObj.addProperty("web", obj.web)
        jsonObj.addProperty("wikipedia", obj.wikipedia)
        jsonObj.addProperty("facebook", obj.facebook)
        jsonObj.addProperty("web_book", obj.webBook)
        jsonObj.addProperty("order_number", obj.orderNumber)
        jsonObj.addProperty("number_star", obj.numberStar)
        jsonObj.addProperty("mark", obj.mark)
        jsonObj.addProperty("create_date", obj.createDate)
        jsonObj.addProperty("update_date", obj.updateDate)
        jsonObj.addProperty("status", obj.status)
        // The same service call serves writes too; only the "api" value above tells the server
        // this is an insert.
        val call = service.getListDestinationsSmall(jsonObj)
        call.enqueue(object : Callback<LBDestinationsSmallListResponse> {
            override fun onResponse(call: Call<LBDestinationsSmallListResponse>, response: Response<LBDestinationsSmallListResponse>) {
                val body = response.body() ?: return
                mList.postValue(body)
                Log.e("Response", "lb_api_destinations_small_insert:" + body.data.size + "row " + body.data)
            }

            // This is the only failure path that posts anything. It sets mList to null, so every
            // observer of this ViewModel must accept a null value. That holds even for an observer
            // that only calls the select methods, since they all share the stream.
            override fun onFailure(call: Call<LBDestinationsSmallListResponse>, throwable: Throwable) {
                mList.postValue(null) // the caller learns that nothing was saved
                Log.e("Fail", "API_NAME: LB_API_NAME_DESTINATIONS_SMALL_INSERT")
            }
        })
    }

    /**
     * Builds the same 38-key body as insert, and only the "api" value differs. The two field lists
     * must therefore be changed together.
     */
    fun getDestinationsSmallUpdate(context: Context, obj: LBDestinationsSmallResponse) {
        val service = LBBaseRetrofitRequest.retrofitInstance().create(LBDestinationsSmallService::class.java)
        val jsonObj = JsonObject()
        jsonObj.addProperty("api", "lb_api_destinations_small_update")
        jsonObj.addProperty("language_code", LBCommonUtil.getMInstance().myLanguageCode(context))
        jsonObj.addProperty("code", obj.code)
        jsonObj.addProperty("destination_code", obj.destinationCode)
        jsonObj.addProperty("category", obj.category)
        jsonObj.addProperty("user_name", obj.userName)
        jsonObj.addProperty("name", obj.name)
        jsonObj.addProperty("short_content", obj.shortContent)
        jsonObj.addProperty("content", obj.content)
        jsonObj.addProperty("address", obj.address)
        jsonObj.addProperty("address_full", obj.addressFull)
        jsonObj.addProperty("keyword", obj.keyword)
        jsonObj.addProperty("slug", obj.slug)
        jsonObj.addProperty("tags", obj.tags)
        jsonObj.addProperty("schedule_work", obj.scheduleWork)
        jsonObj.addProperty("note", obj.note)
        jsonObj.addProperty("tel", obj.tel)
        jsonObj.addProperty("tel_full", obj.telFull)
        jsonObj.addProperty("latitude", obj.latitude)
        jsonObj.addProperty("longitude", obj.longitude)
        jsonObj.addProperty("latitude_apple", obj.latitudeApple)
        jsonObj.addProperty("longitude_apple", obj.longitudeApple)
        jsonObj.addProperty("radius", obj.radius)
        jsonObj.addProperty("image_url", obj.imageUrl)
        jsonObj.addProperty("audio_url", obj.audioUrl)
        jsonObj.addProperty("video_url", obj.videoUrl)
        jsonObj.addProperty("vr_url", obj.vrUrl)
        jsonObj.addProperty("prices", obj.prices)
        jsonObj.addProperty("web", obj.web)
        jsonObj.addProperty("wikipedia", obj.wikipedia)
        jsonObj.addProperty("facebook", obj.facebook)
        jsonObj.addProperty("web_book", obj.webBook)
        jsonObj.addProperty("order_number", obj.orderNumber)
        jsonObj.addProperty("number_star", obj.numberStar)
        jsonObj.addProperty("mark", obj.mark)
        jsonObj.addProperty("create_date", obj.createDate)
        jsonObj.addProperty("update_date", obj.updateDate)
        jsonObj.addProperty("status", obj.status)
        val call = service.getListDestinationsSmall(jsonObj)
        call.enqueue(object : Callback<LBDestinationsSmallListResponse> {
            override fun onResponse(call: Call<LBDestinationsSmallListResponse>, response: Response<LBDestinationsSmallListResponse>) {
                val body = response.body() ?: return
                mList.postValue(body)
                Log.e("Response", "lb_api_destinations_small_update:" + body.data.size + "row " + body.data)
            }

            // Unlike insert, a failed update posts nothing, so observers cannot tell it apart from
            // a request that has not replied yet.
            override fun onFailure(call: Call<LBDestinationsSmallListResponse>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_DESTINATIONS_SMALL_UPDATE")
            }
        })
    }

    /**
     * Takes no Context and sends no language_code, so the request carries only "api" and "code".
     * Its reply, when one comes, is posted like any other and replaces the current list value.
     */
    fun getDestinationsSmallDelete(key: String) {
        val service = LBBaseRetrofitRequest.retrofitInstance().create(LBDestinationsSmallService::class.java)
        val jsonObj = JsonObject()
        jsonObj.addProperty("api", "lb_api_destinations_small_delete")
        jsonObj.addProperty("code", key)
        val call = service.getListDestinationsSmall(jsonObj)
        call.enqueue(object : Callback<LBDestinationsSmallListResponse> {
            override fun onResponse(call: Call<LBDestinationsSmallListResponse>, response: Response<LBDestinationsSmallListResponse>) {
                val body = response.body() ?: return
                mList.postValue(body)
                Log.e("Response", "lb_api_destinations_small_delete:" + body.data.size + "row " + body.data)
            }

            override fun onFailure(call: Call<LBDestinationsSmallListResponse>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_DESTINATIONS_SMALL_DELETE")
            }
        })
    }

    /**
     * Takes the same arguments as getListDestinationsSmallSelectByDestinationCode but names a
     * separate "view" operation. The two methods differ only in the "api" value they send.
     */
    fun getListDestinationsSmallViewSelectByDestinationCode(context: Context, destinationCode: String) {
        val service = LBBaseRetrofitRequest.retrofitInstance().create(LBDestinationsSmallService::class.java)
        val jsonObj = JsonObject()
        jsonObj.addProperty("api", "lb_api_destinations_small_view_select_by_destination_code")
        jsonObj.addProperty("language_code", LBCommonUtil.getMInstance().myLanguageCode(context))
        jsonObj.addProperty("destination_code", destinationCode)
        val call = service.getListDestinationsSmall(jsonObj)
        call.enqueue(object : Callback<LBDestinationsSmallListResponse> {
            override fun onResponse(call: Call<LBDestinationsSmallListResponse>, response: Response<LBDestinationsSmallListResponse>) {
                val body = response.body() ?: return
                mList.postValue(body)
                Log.e("Response", "lb_api_destinations_small_view_select_by_destination_code:" + body.data.size + "row " + body.data)
            }

            override fun onFailure(call: Call<LBDestinationsSmallListResponse>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_DESTINATIONS_SMALL_VIEW_SELECT_BY_DESTINATION_CODE")
            }
        })
    }

    /**
     * Filters by destination code and category together. Both strings are sent unchecked, under
     * the same keys that insert and update use.
     */
    fun getListDestinationsSmallViewSelectByDestinationCodeAndCategory(context: Context, destinationCode: String, category: String) {
        val service = LBBaseRetrofitRequest.retrofitInstance().create(LBDestinationsSmallService::class.java)
        val jsonObj = JsonObject()
        jsonObj.addProperty("api", "lb_api_destinations_small_view_select_by_destination_code_and_category")
        jsonObj.addProperty("language_code", LBCommonUtil.getMInstance().myLanguageCode(context))
        jsonObj.addProperty("destination_code", destinationCode)
        // Category is sent as a string here, while insert and update pass obj.category directly.
        jsonObj.addProperty("category", category)
        val call = service.getListDestinationsSmall(jsonObj)
        call.enqueue(object : Callback<LBDestinationsSmallListResponse> {
            override fun onResponse(call: Call<LBDestinationsSmallListResponse>, response: Response<LBDestinationsSmallListResponse>) {
                val body = response.body() ?: return
                mList.postValue(body)
                Log.e("Response", "lb_api_destinations_small_view_select_by_destination_code_and_category:" + body.data.size + "row " + body.data)
            }

            override fun onFailure(call: Call<LBDestinationsSmallListResponse>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_DESTINATIONS_SMALL_VIEW_SELECT_BY_DESTINATION_CODE_AND_CATEGORY")
            }
        })
    }
}

/**
 * Each constant equals the "api" value of one method above, eight constants for eight methods. The
 * methods write these strings as literals, so renaming a value here changes no request.
 */
const val LB_API_NAME_DESTINATIONS_SMALL_DELETE: String = "lb_api_destinations_small_delete"
const val LB_API_NAME_DESTINATIONS_SMALL_INSERT: String = "lb_api_destinations_small_insert"
const val LB_API_NAME_DESTINATIONS_SMALL_SELECT_ALL: String = "lb_api_destinations_small_select_all"
const val LB_API_NAME_DESTINATIONS_SMALL_UPDATE: String = "lb_api_destinations_small_update"


const val LB_API_NAME_DESTINATIONS_SMALL_VIEW_SELECT_BY_DESTINATION_CODE: String = "lb_api_destinations_small_view_select_by_destination_code"
const val LB_API_NAME_DESTINATIONS_SMALL_SELECT_BY_DESTINATION_CODE: String = "lb_api_destinations_small_select_by_destination_code"
const val LB_API_NAME_DESTINATIONS_SMALL_SELECT_BY_PRIMARY_KEY: String = "lb_api_destinations_small_select_by_primary_key"
const val LB_API_NAME_DESTINATIONS_SMALL_VIEW_SELECT_BY_DESTINATION_CODE_AND_CATEGORY: String = "lb_api_destinations_small_view_select_by_destination_code_and_category"


/**
 * Request keys, one per record field that insert and update send, 36 in all. As with the names
 * above, the builders use literals, so a key changed here must also be changed in both of them.
 */
const val LB_API_DESTINATIONS_SMALL_CODE: String = "code"
const val LB_API_DESTINATIONS_SMALL_NAME: String = "name"
const val LB_API_DESTINATIONS_SMALL_SLUG: String = "slug"
const val LB_API_DESTINATIONS_SMALL_ADDRESS: String = "address"
const val LB_API_DESTINATIONS_SMALL_ADDRESS_FULL: String = "address_full"
const val LB_API_DESTINATIONS_SMALL_KEYWORD: String = "keyword"
const val LB_API_DESTINATIONS_SMALL_IMAGE_URL: String = "image_url"
const val LB_API_DESTINATIONS_SMALL_AUDIO_URL: String = "audio_url"
const val LB_API_DESTINATIONS_SMALL_VIDEO_URL: String = "video_url"
const val LB_API_DESTINATIONS_SMALL_VR_URL: String = "vr_url"
const val LB_API_DESTINATIONS_SMALL_CATEGORY: String = "category"
const val LB_API_DESTINATIONS_SMALL_LONGITUDE: String = "longitude"
const val LB_API_DESTINATIONS_SMALL_LATITUDE: String = "latitude"
const val LB_API_DESTINATIONS_SMALL_LATITUDE_APPLE: String = "latitude_apple"
const val LB_API_DESTINATIONS_SMALL_LONGITUDE_APPLE: String = "longitude_apple"
const val LB_API_DESTINATIONS_SMALL_RADIUS: String = "radius"
const val LB_API_DESTINATIONS_SMALL_USER_NAME: String = "user_name"
const val LB_API_DESTINATIONS_SMALL_CREATE_DATE: String = "create_date"
const val LB_API_DESTINATIONS_SMALL_PRICES: String = "prices"
const val LB_API_DESTINATIONS_SMALL_TEL: String = "tel"
const val LB_API_DESTINATIONS_SMALL_TEL_FULL: String = "tel_full"
const val LB_API_DESTINATIONS_SMALL_SCHEDULE_WORK: String = "schedule_work"
const val LB_API_DESTINATIONS_SMALL_MARK: String = "mark"
const val LB_API_DESTINATIONS_SMALL_NOTE: String = "note"
const val LB_API_DESTINATIONS_SMALL_ORDER_NUMBER: String = "order_number"
const val LB_API_DESTINATIONS_SMALL_NUMBER_STAR: String = "number_star"
const val LB_API_DESTINATIONS_SMALL_STATUS: String = "status"
const val LB_API_DESTINATIONS_SMALL_TAGS: String = "tags"
const val LB_API_DESTINATIONS_SMALL_DESTINATION_CODE: String = "destination_code"
const val LB_API_DESTINATIONS_SMALL_CONTENT: String = "content"
const val LB_API_DESTINATIONS_SMALL_WEB_BOOK: String = "web_book"
const val LB_API_DESTINATIONS_SMALL_WEB: String = "web"
const val LB_API_DESTINATIONS_SMALL_FACEBOOK: String = "facebook"
const val LB_API_DESTINATIONS_SMALL_WIKIPEDIA: String = "wikipedia"
const val LB_API_DESTINATIONS_SMALL_SHORT_CONTENT: String = "short_content"
const val LB_API_DESTINATIONS_SMALL_UPDATE_DATE: String = "update_date"
