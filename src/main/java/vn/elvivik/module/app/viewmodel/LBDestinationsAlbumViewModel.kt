/*
 * Builds JSON requests for destination-album operations, sends them through Retrofit, and hands
 * each parsed reply to observers through one LiveData. Every method follows the same path: create
 * the service, fill a JsonObject whose "api" property names the server operation, enqueue it, and
 * post the body on success. All calls share mList, so whichever reply arrives last is what
 * observers see, even when it came from a write rather than a query. Failures and empty bodies are
 * only logged or ignored, and the previous value stays in place. The top-level constants repeat
 * the api names and JSON keys used in the requests.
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
import vn.elvivik.module.app.response.LBDestinationsAlbumListResponse
import vn.elvivik.module.app.response.LBDestinationsAlbumResponse
import vn.elvivik.module.app.services.LBDestinationsAlbumService
import vn.elvivik.utils.LBCommonUtil

/**
 * ViewModel with no constructor arguments, so it can be created by the default ViewModelProvider
 * factory. The Context each method needs is passed per call and is not stored.
 */
class LBDestinationsAlbumViewModel()  : ViewModel() {
    /**
     * Holds the most recent reply from any of the nine request methods. Each success replaces the
     * value wholesale; nothing is merged or appended.
     */
    var mList : MutableLiveData<LBDestinationsAlbumListResponse> = MutableLiveData()

    /**
     * Exposes the same MutableLiveData instance as mList, not a copy, so observers of either name
     * see the same updates.
     */
    val destinationsAlbumListObservables: MutableLiveData<LBDestinationsAlbumListResponse> get() {
        return mList
    }

    /**
     * Requests every album, with only the api name and language code in the body. The call returns
     * immediately, and the result arrives later through mList.
     */
    fun getListDestinationsAlbumSelectAll(context:Context) {
        // A service proxy is created on every call; nothing is cached in the ViewModel.
        val service = LBBaseRetrofitRequest.retrofitInstance().create(LBDestinationsAlbumService::class.java)
        val jsonObject = JsonObject()
        jsonObject.addProperty("api", "lb_api_destinations_album_select_all")
        // The language code is read from the given Context at request time, so a language change
        // applies to the next request.
        jsonObject.addProperty("language_code", LBCommonUtil.getMInstance().myLanguageCode(context))
        val call: Call<LBDestinationsAlbumListResponse> = service.getListDestinationsAlbum(jsonObject)
        call.enqueue(object :  Callback<LBDestinationsAlbumListResponse>{

            override fun onResponse(call: Call<LBDestinationsAlbumListResponse>, response: Response<LBDestinationsAlbumListResponse>) {
                // response.body()!! assumes a successful response with a body. A null body, as
                // Retrofit returns for non-2xx status codes, returns here before anything is posted
                // or logged. postValue can be called from any thread. Values posted close together
                // may be merged, so observers might only see the latest one.
                if (response.body() == null) return
                mList.postValue(response.body()!!)
                // With three rows, the message reads "lb_api_destinations_album_select_all:3row
                // [...]", because there is no space between the count and "row". It uses
                // data.size, so it assumes the parsed body has a non-null data list.
                Log.e("Response","lb_api_destinations_album_select_all:"+response.body()!!.data.size+"row "+response.body()!!.data)
            }
            // On network or parsing failure only a log line is written. mList is not touched, so
            // observers keep the last successful list and get no error signal.
            override fun onFailure(call: Call<LBDestinationsAlbumListResponse>, t: Throwable) {
                Log.e("Fail","API_NAME: lb_api_destinations_album_select_all")
            }
        })

    }
    /**
     * Same flow as the select-all request, with destination_code added to filter the albums on the
     * server side.
     */
    fun getListDestinationsAlbumSelectByDestinationCode(context:Context, destinationCode:String) {
        val service = LBBaseRetrofitRequest.retrofitInstance().create(LBDestinationsAlbumService::class.java)
        val jsonObject = JsonObject()
        jsonObject.addProperty("api", "lb_api_destinations_album_select_by_destination_code")
        jsonObject.addProperty("language_code", LBCommonUtil.getMInstance().myLanguageCode(context))
        jsonObject.addProperty("destination_code",destinationCode)
        val call: Call<LBDestinationsAlbumListResponse> = service.getListDestinationsAlbum(jsonObject)
        call.enqueue(object :  Callback<LBDestinationsAlbumListResponse>{

            override fun onResponse(call: Call<LBDestinationsAlbumListResponse>, response: Response<LBDestinationsAlbumListResponse>) {
                // Returns without posting when there is no body, so a 404 or 500 leaves the
                // previous list visible.
                if (response.body() == null) return
                mList.postValue(response.body()!!)
                Log.e("Response","lb_api_destinations_album_select_by_destination_code:"+response.body()!!.data.size+"row "+response.body()!!.data)
            }
            override fun onFailure(call: Call<LBDestinationsAlbumListResponse>, t: Throwable) {
                Log.e("Fail","API_NAME: LB_API_NAME_DESTINATIONS_ALBUM_SELECT_BY_DESTINATION_CODE")
            }
        })
    }
    /**
     * Fetches by primary key. The key is sent under the JSON name "code", the same key that
     * insert, update and delete use for the album identifier.
     */
    fun getListDestinationsAlbumSelectByPrimaryKey(context:Context, key:String) {
        val service = LBBaseRetrofitRequest.retrofitInstance().create(LBDestinationsAlbumService::class.java)
        val jsonObject = JsonObject()
        jsonObject.addProperty("api", "lb_api_destinations_album_select_by_primary_key")
        jsonObject.addProperty("language_code", LBCommonUtil.getMInstance().myLanguageCode(context))
        jsonObject.addProperty("code",key)
        val call: Call<LBDestinationsAlbumListResponse> = service.getListDestinationsAlbum(jsonObject)
        call.enqueue(object :  Callback<LBDestinationsAlbumListResponse>{

            override fun onResponse(call: Call<LBDestinationsAlbumListResponse>, response: Response<LBDestinationsAlbumListResponse>) {
                if (response.body() == null) return
                mList.postValue(response.body()!!)
                Log.e("Response","lb_api_destinations_album_select_by_primary_key:"+response.body()!!.data.size+"row "+response.body()!!.data)
            }
            override fun onFailure(call: Call<LBDestinationsAlbumListResponse>, t: Throwable) {
                Log.e("Fail","API_NAME: LB_API_NAME_DESTINATIONS_ALBUM_SELECT_BY_PRIMARY_KEY")
            }
        })
    }
    /**
     * Sends a new album built from obj. All twelve of its fields plus api and language_code go
     * into the body, 14 properties in total. With Gson's addProperty, a null field is written as
     * JSON null rather than left out.
     */
    fun getDestinationsAlbumInsert(context:Context, obj: LBDestinationsAlbumResponse){
        val service = LBBaseRetrofitRequest.retrofitInstance().create(LBDestinationsAlbumService::class.java)
        val jsonObject = JsonObject()
        jsonObject.addProperty("api", "lb_api_destinations_album_insert")
        jsonObject.addProperty("language_code", LBCommonUtil.getMInstance().myLanguageCode(context))
        jsonObject.addProperty("code",obj.code)
        jsonObject.addProperty("user_name",obj.userName)
        jsonObject.addProperty("destination_code",obj.destinationCode)
        jsonObject.addProperty("name",obj.name)
        jsonObject.addProperty("image_url",obj.imageUrl)
        jsonObject.addProperty("content",obj.content)
        jsonObject.addProperty("update_date",obj.updateDate)
        jsonObject.addProperty("status",obj.status)
        jsonObject.addProperty("destination_name",obj.destinationName)
        jsonObject.addProperty("region_code",obj.regionCode)
        jsonObject.addProperty("region_name",obj.regionName)
        jsonObject.addProperty("host_image_url",obj.hostImageUrl)
        // Writes go through the same service method as the queries. The reply is parsed as a list
        // response and handled exactly like a query result.
        val call: Call<LBDestinationsAlbumListResponse> = service.getListDestinationsAlbum(jsonObject)
        call.enqueue(object :  Callback<LBDestinationsAlbumListResponse>{

            override fun onResponse(call: Call<LBDestinationsAlbumListResponse>, response: Response<LBDestinationsAlbumListResponse>) {
                if (response.body() == null) return
                // Whatever list the server returns for an insert replaces the list that observers
                // were showing. A screen that shows a query result and then inserts will therefore
                // display the insert's reply.
                mList.postValue(response.body()!!)
                Log.e("Response","lb_api_destinations_album_insert:"+response.body()!!.data.size+"row "+response.body()!!.data)
            }
            override fun onFailure(call: Call<LBDestinationsAlbumListResponse>, t: Throwable) {
                Log.e("Fail","API_NAME: LB_API_NAME_DESTINATIONS_ALBUM_INSERT")
            }
        })
    }
    /**
     * Identical to the insert body except for the api value. The server is expected to find the
     * row by "code", so obj.code must hold an existing key.
     */
    fun getDestinationsAlbumUpdate(context:Context, obj: LBDestinationsAlbumResponse){
        val service = LBBaseRetrofitRequest.retrofitInstance().create(LBDestinationsAlbumService::class.java)
        val jsonObject = JsonObject()
        jsonObject.addProperty("api", "lb_api_destinations_album_update")
        jsonObject.addProperty("language_code", LBCommonUtil.getMInstance().myLanguageCode(context))
        jsonObject.addProperty("code",obj.code)
        jsonObject.addProperty("user_name",obj.userName)
        jsonObject.addProperty("destination_code",obj.destinationCode)
        jsonObject.addProperty("name",obj.name)
        jsonObject.addProperty("image_url",obj.imageUrl)
        jsonObject.addProperty("content",obj.content)
        jsonObject.addProperty("update_date",obj.updateDate)
        jsonObject.addProperty("status",obj.status)
        jsonObject.addProperty("destination_name",obj.destinationName)
        jsonObject.addProperty("region_code",obj.regionCode)
        jsonObject.addProperty("region_name",obj.regionName)
        jsonObject.addProperty("host_image_url",obj.hostImageUrl)
        val call: Call<LBDestinationsAlbumListResponse> = service.getListDestinationsAlbum(jsonObject)
        call.enqueue(object :  Callback<LBDestinationsAlbumListResponse>{

            override fun onResponse(call: Call<LBDestinationsAlbumListResponse>, response: Response<LBDestinationsAlbumListResponse>) {
                if (response.body() == null) return
                mList.postValue(response.body()!!)
                Log.e("Response","lb_api_destinations_album_update:"+response.body()!!.data.size+"row "+response.body()!!.data)
            }
            override fun onFailure(call: Call<LBDestinationsAlbumListResponse>, t: Throwable) {
                Log.e("Fail","API_NAME: LB_API_NAME_DESTINATIONS_ALBUM_UPDATE")
            }
        })
    }
    /**
     * Takes no Context, so unlike every other request it sends no language_code. The body has only
     * the api name and the code.
     */
    fun getDestinationsAlbumDelete(key:String){
        val service = LBBaseRetrofitRequest.retrofitInstance().create(LBDestinationsAlbumService::class.java)
        val jsonObject = JsonObject()
        jsonObject.addProperty("api",  "lb_api_destinations_album_delete")
        jsonObject.addProperty("code",key)
        val call: Call<LBDestinationsAlbumListResponse> = service.getListDestinationsAlbum(jsonObject)
        call.enqueue(object :  Callback<LBDestinationsAlbumListResponse>{

            override fun onResponse(call: Call<LBDestinationsAlbumListResponse>, response: Response<LBDestinationsAlbumListResponse>) {
                // A successful delete also posts its reply into mList, replacing any list
                // currently shown.
                if (response.body() == null) return
                mList.postValue(response.body()!!)
                Log.e("Response","lb_api_destinations_album_delete:"+response.body()!!.data.size+"row "+response.body()!!.data)
            }
            override fun onFailure(call: Call<LBDestinationsAlbumListResponse>, t: Throwable) {
                Log.e("Fail","API_NAME: LB_API_NAME_DESTINATIONS_ALBUM_DELETE")
            }
        })
    }
    /**
     * Queries the "view" variant by region_code; the view names correspond to the region_name and
     * destination_name fields of the album type. Because results share mList, a region query and a
     * destination query started together overwrite each other in whatever order they complete.
     */
    fun getListDestinationsAlbumViewSelectByRegionCode(context:Context, regionCode:String) {
        val service = LBBaseRetrofitRequest.retrofitInstance().create(LBDestinationsAlbumService::class.java)
        val jsonObject = JsonObject()
        jsonObject.addProperty("api","lb_api_destinations_album_view_select_by_region_code")
        jsonObject.addProperty("language_code", LBCommonUtil.getMInstance().myLanguageCode(context))
        jsonObject.addProperty("region_code", regionCode)
        val call: Call<LBDestinationsAlbumListResponse> = service.getListDestinationsAlbum(jsonObject)
        call.enqueue(object :  Callback<LBDestinationsAlbumListResponse>{

            override fun onResponse(call: Call<LBDestinationsAlbumListResponse>, response: Response<LBDestinationsAlbumListResponse>) {
                if (response.body() == null) return
                mList.postValue(response.body()!!)
                Log.e("Response","lb_api_destinations_album_view_select_by_region_code:"+response.body()!!.data.size+"row "+response.body()!!.data)
            }
            override fun onFailure(call: Call<LBDestinationsAlbumListResponse>, t: Throwable) {
                Log.e("Fail","API_NAME: LB_API_NAME_DESTINATIONS_ALBUM_VIEW_SELECT_BY_REGION_CODE")
            }
        })
    }
    /**
     * View query filtered by destination_code. It differs from
     * getListDestinationsAlbumSelectByDestinationCode only in the api value sent.
     */
    fun getListDestinationsAlbumViewSelectByDestinationCode(context:Context, destinationCode: String) {
        val service = LBBaseRetrofitRequest.retrofitInstance().create(LBDestinationsAlbumService::class.java)
        val jsonObject = JsonObject()
        jsonObject.addProperty("api","lb_api_destinations_album_view_select_by_destination_code")
        jsonObject.addProperty("language_code", LBCommonUtil.getMInstance().myLanguageCode(context))
        jsonObject.addProperty("destination_code", destinationCode)
        val call: Call<LBDestinationsAlbumListResponse> = service.getListDestinationsAlbum(jsonObject)
        call.enqueue(object :  Callback<LBDestinationsAlbumListResponse>{

            override fun onResponse(call: Call<LBDestinationsAlbumListResponse>, response: Response<LBDestinationsAlbumListResponse>) {
                if (response.body() == null) return
                mList.postValue(response.body()!!)
                Log.e("Response","lb_api_destinations_album_view_select_by_destination_code:"+response.body()!!.data.size+"row "+response.body()!!.data)
            }
            override fun onFailure(call: Call<LBDestinationsAlbumListResponse>, t: Throwable) {
                Log.e("Fail","API_NAME: LB_API_NAME_DESTINATIONS_ALBUM_VIEW_SELECT_BY_DESTINATION_CODE")
            }
        })
    }
    /**
     * View query by primary key, again sending the key as "code".
     */
    fun getListDestinationsAlbumViewSelectByPrimaryKey(context:Context, key:String) {
        val service = LBBaseRetrofitRequest.retrofitInstance().create(LBDestinationsAlbumService::class.java)
        val jsonObject = JsonObject()
        jsonObject.addProperty("api", "lb_api_destinations_album_view_select_by_primary_key")
        jsonObject.addProperty("language_code", LBCommonUtil.getMInstance().myLanguageCode(context))
        jsonObject.addProperty("code",key)
        val call: Call<LBDestinationsAlbumListResponse> = service.getListDestinationsAlbum(jsonObject)
        call.enqueue(object :  Callback<LBDestinationsAlbumListResponse>{

            override fun onResponse(call: Call<LBDestinationsAlbumListResponse>, response: Response<LBDestinationsAlbumListResponse>) {
                if (response.body() == null) return
                // As in the other handlers, the body is posted before logging. If logging throws
                // because data is null, observers have still received the value.
                mList.postValue(response.body()!!)
                Log.e("Response","lb_api_destinations_album_view_select_by_primary_key:"+response.body()!!.data.size+"row "+response.body()!!.data)
            }
            override fun onFailure(call: Call<LBDestinationsAlbumListResponse>, t: Throwable) {
                Log.e("Fail","API_NAME: LB_API_NAME_DESTINATIONS_ALBUM_VIEW_SELECT_BY_PRIMARY_KEY")
            }
        })
    }
}

/**
 * Api operation names. Each one equals the string literal that the matching method above writes
 * into the "api" property; the methods use the literals rather than these constants, so a change
 * here does not change what is sent.
 */
const val LB_API_NAME_DESTINATIONS_ALBUM_DELETE = "lb_api_destinations_album_delete"

const val LB_API_NAME_DESTINATIONS_ALBUM_INSERT = "lb_api_destinations_album_insert"

const val LB_API_NAME_DESTINATIONS_ALBUM_UPDATE = "lb_api_destinations_album_update"

const val LB_API_NAME_DESTINATIONS_ALBUM_SELECT_ALL = "lb_api_destinations_album_select_all"

const val LB_API_NAME_DESTINATIONS_ALBUM_SELECT_BY_PRIMARY_KEY = "lb_api_destinations_album_select_by_primary_key"

const val LB_API_NAME_DESTINATIONS_ALBUM_SELECT_BY_DESTINATION_CODE = "lb_api_destinations_album_select_by_destination_code"

const val LB_API_NAME_DESTINATIONS_ALBUM_VIEW_SELECT_BY_PRIMARY_KEY = "lb_api_destinations_album_view_select_by_primary_key"

const val LB_API_NAME_DESTINATIONS_ALBUM_VIEW_SELECT_BY_DESTINATION_CODE = "lb_api_destinations_album_view_select_by_destination_code"

const val LB_API_NAME_DESTINATIONS_ALBUM_VIEW_SELECT_BY_REGION_CODE = "lb_api_destinations_album_view_select_by_region_code"

/**
 * JSON property keys for album fields. They match the names that insert and update write; "code"
 * is also the key used for lookups and delete.
 */
const val LB_API_DESTINATIONS_ALBUM_CODE = "code"

const val LB_API_DESTINATIONS_ALBUM_USER_NAME = "user_name"

const val LB_API_DESTINATIONS_ALBUM_UPDATE_DATE = "update_date"

const val LB_API_DESTINATIONS_ALBUM_NAME = "name"

const val LB_API_DESTINATIONS_ALBUM_CONTENT = "content"

const val LB_API_DESTINATIONS_ALBUM_IMAGE_URL = "image_url"

/**
 * Key for the host_image_url field, sent alongside image_url on insert and update.
 */
const val LB_API_DESTINATIONS_ALBUM_HOST_IMAGE_URL = "host_image_url"

const val LB_API_DESTINATIONS_ALBUM_DESTINATION_CODE = "destination_code"

const val LB_API_DESTINATIONS_ALBUM_DESTINATION_NAME = "destination_name"

/**
 * Key for region_code, the filter used by the view query by region.
 */
const val LB_API_DESTINATIONS_ALBUM_REGION_CODE = "region_code"

const val LB_API_DESTINATIONS_ALBUM_REGION_NAME = "region_name"

/**
 * Key for the status field, which insert and update copy from obj.status.
 */
const val LB_API_DESTINATIONS_ALBUM_STATUS = "status"
