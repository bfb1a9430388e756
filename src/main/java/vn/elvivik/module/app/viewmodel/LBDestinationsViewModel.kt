/*
 * Fetches and changes destination records through a Retrofit service and passes each reply to
 * screens through LiveData. Each public method builds a Gson JsonObject whose "api" field names
 * the server operation. It adds the device language code and any keys, sends the object through
 * the one getListDestinations call, and enqueues it so the reply arrives later in a callback. Each
 * callback posts the reply body to mList, except the numbered variant, which can post to
 * mListFirst, mListSecond or mListThird instead. Failures are only logged and null bodies are
 * dropped, so observers keep their last value. The constants at the end list the operation names
 * and JSON keys that the requests use.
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
import vn.elvivik.module.app.response.LBDestinationsListResponse
import vn.elvivik.module.app.response.LBDestinationsResponse
import vn.elvivik.module.app.services.LBDestinationsService
import vn.elvivik.utils.LBCommonUtil

/**
 * Keeps no request state between calls, because each method starts an independent call. Several
 * calls in flight therefore race to set the same LiveData, and the reply that arrives last wins,
 * whatever order the calls were made in.
 */
public class LBDestinationsViewModel : ViewModel() {

    /**
     * Shared target for the list, lookup, insert, update and delete replies, so an observer can't
     * tell from the value alone which request produced it. For example, after an insert reply
     * lands, a screen showing the select-all list through mList receives the insert reply in its
     * place.
     */
    var mList: MutableLiveData<LBDestinationsListResponse> = MutableLiveData()
    /**
     * Filled only by the numbered category query with numberList 1, so replies sent here don't
     * overwrite mList or the other two slots.
     */
    var mListFirst: MutableLiveData<LBDestinationsListResponse> = MutableLiveData()
    /**
     * Filled only by the numbered category query with numberList 2.
     */
    var mListSecond: MutableLiveData<LBDestinationsListResponse> = MutableLiveData()
    /**
     * Filled only by the numbered category query with numberList 3.
     */
    var mListThird: MutableLiveData<LBDestinationsListResponse> = MutableLiveData()

    /**
     * Returns the mList object itself, not a copy, so callers can post to it too. Because mList is
     * a var, a caller holding this reference keeps the old object if mList is later replaced.
     */
    fun getDestinationsListObservables(): MutableLiveData<LBDestinationsListResponse> {
        return mList
    }

    /** Property form of getDestinationsListObservables(), for the screens that read it so. */
    @get:JvmName("destinationsListObservables")
    val destinationsListObservables get() = mList

    /**
     * Asks for every destination in the device's language, and the reply lands in mList. Context
     * is used here only to read the language code.
     */
    fun getListDestinationsSelectAll(context : Context) {
        // A new service proxy is created on each call from
        // LBBaseRetrofitRequest.retrofitInstance(), and nothing is kept in the ViewModel between
        // calls.
        var service: LBDestinationsService = LBBaseRetrofitRequest.retrofitInstance().create(LBDestinationsService::class.java)

        val jsonObject = JsonObject()
        // The "api" value selects the server operation. One service method carries all of them, so
        // a wrong name here is only noticed when the server replies.
        jsonObject.addProperty("api", "lb_api_destinations_select_all")
        jsonObject.addProperty("language_code", LBCommonUtil.mInstance.myLanguageCode(context))
        // Creating the Call sends nothing yet; the request goes out only at enqueue below.
        val call: Call<LBDestinationsListResponse> = service.getListDestinations(jsonObject)

        // enqueue returns at once and runs the callback later, so this method returns before mList
        // changes. Callers must observe mList rather than read it right after the call.
        call.enqueue(object : Callback<LBDestinationsListResponse?> {
            // onResponse runs for any HTTP reply, whether the status is a success or an error;
            // only the body check below tells them apart.
            override fun onResponse(call: Call<LBDestinationsListResponse?>, response: Response<LBDestinationsListResponse?>) {
                // Retrofit gives a null body for non-2xx replies, and the elvis return stops the
                // callback there, so such replies post nothing and skip the log. postValue may be
                // called from any thread, and if several posts happen before the main thread runs,
                // observers get only the last one.
                mList.postValue(response.body() ?: return)
                // Logs the row count, then the rows. For example, 3 rows give
                // "lb_api_destinations_select_all:3row [...]". The body was already checked for
                // null on the line above.
                Log.e("Response", "lb_api_destinations_select_all:" + response.body()!!.data.size + "row " + response.body()!!.data)
            }

            override fun onFailure(call: Call<LBDestinationsListResponse?>, throwable: Throwable) {
                // A network or parsing failure only writes this log line. mList keeps its previous
                // value, so an observer gets no signal that the call failed.
                Log.e("Fail", "API_NAME: lb_api_destinations_select_all")
            }
        })
    }

    /**
     * Same flow as the select-all call plus a region_code key. regionCode is sent exactly as
     * given, with no check here, and the reply replaces mList's value.
     */
    fun getListDestinationsSelectByRegionCode(context : Context, regionCode : String) {
        var service: LBDestinationsService = LBBaseRetrofitRequest.retrofitInstance().create(LBDestinationsService::class.java)

        val jsonObject = JsonObject()
        jsonObject.addProperty("api", "lb_api_destinations_select_by_region_code")
        jsonObject.addProperty("language_code", LBCommonUtil.mInstance.myLanguageCode(context))
        jsonObject.addProperty("region_code", regionCode)
        val call: Call<LBDestinationsListResponse> = service.getListDestinations(jsonObject)

        call.enqueue(object : Callback<LBDestinationsListResponse?> {
            override fun onResponse(call: Call<LBDestinationsListResponse?>, response: Response<LBDestinationsListResponse?>) {
                mList.postValue(response.body() ?: return)
                Log.e("Response", "lb_api_destinations_select_by_region_code:" + response.body()!!.data.size + "row " +response.body()!!.data)
            }

            override fun onFailure(call: Call<LBDestinationsListResponse?>, throwable: Throwable) {

                Log.e("Fail", "API_NAME: LB_API_NAME_DESTINATIONS_SELECT_BY_REGION_CODE")
            }
        })
    }

    /**
     * Differs from getListDestinationsSelectByRegionCode only in its api name, which asks for the
     * view operation. Both post to mList, so a screen that calls both sees whichever reply lands
     * last.
     */
    fun getListDestinationsViewSelectByRegionCode(context : Context, regionCode : String) {
        var service: LBDestinationsService = LBBaseRetrofitRequest.retrofitInstance().create(LBDestinationsService::class.java)

        val jsonObject = JsonObject()
        jsonObject.addProperty("api", "lb_api_destinations_view_select_by_region_code")
        jsonObject.addProperty("language_code", LBCommonUtil.mInstance.myLanguageCode(context))
        jsonObject.addProperty("region_code", regionCode)
        val call: Call<LBDestinationsListResponse> = service.getListDestinations(jsonObject)

        call.enqueue(object : Callback<LBDestinationsListResponse?> {
            override fun onResponse(call: Call<LBDestinationsListResponse?>, response: Response<LBDestinationsListResponse?>) {
                mList.postValue(response.body() ?: return)
                Log.e("Response", "lb_api_destinations_view_select_by_region_code:" + response.body()!!.data.size + "row " +response.body()!!.data)
            }

            override fun onFailure(call: Call<LBDestinationsListResponse?>, throwable: Throwable) {

                Log.e("Fail", "API_NAME: LB_API_NAME_DESTINATIONS_VIEW_SELECT_BY_REGION_CODE")
            }
        })
    }

    /**
     * Adds a category key to the view query by region. category is sent as given, and the reply
     * replaces whatever mList held.
     */
    fun getListDestinationsViewSelectByRegionCodeAndCategory(context : Context, regionCode : String, category : String) {
        var service: LBDestinationsService = LBBaseRetrofitRequest.retrofitInstance().create(LBDestinationsService::class.java)

        val jsonObject = JsonObject()
        jsonObject.addProperty("api", "lb_api_destinations_view_select_by_region_code_and_category")
        jsonObject.addProperty("language_code", LBCommonUtil.mInstance.myLanguageCode(context))
        jsonObject.addProperty("region_code", regionCode)
        jsonObject.addProperty("category", category)
        val call: Call<LBDestinationsListResponse> = service.getListDestinations(jsonObject)

        call.enqueue(object : Callback<LBDestinationsListResponse?> {
            override fun onResponse(call: Call<LBDestinationsListResponse?>, response: Response<LBDestinationsListResponse?>) {
                mList.postValue(response.body() ?: return)
                Log.e("Response", "lb_api_destinations_view_select_by_region_code_and_category:" + response.body()!!.data.size + "row " +response.body()!!.data)
            }

            override fun onFailure(call: Call<LBDestinationsListResponse?>, throwable: Throwable) {

                Log.e("Fail", "API_NAME: LB_API_NAME_DESTINATIONS_VIEW_SELECT_BY_REGION_CODE_AND_CATEGORY")
            }
        })
    }

    /**
     * Sends exactly the request of getListDestinationsViewSelectByRegionCodeAndCategory.
     * numberList is never sent to the server; it only picks the LiveData inside the callback.
     */
    fun getListDestinationsViewSelectByRegionCodeAndCategoryAndNumberList(context : Context, regionCode : String, category : String, numberList : Int) {
        var service: LBDestinationsService = LBBaseRetrofitRequest.retrofitInstance().create(LBDestinationsService::class.java)

        val jsonObject = JsonObject()
        jsonObject.addProperty("api", "lb_api_destinations_view_select_by_region_code_and_category")
        jsonObject.addProperty("language_code", LBCommonUtil.mInstance.myLanguageCode(context))
        jsonObject.addProperty("region_code", regionCode)
        jsonObject.addProperty("category", category)
        val call: Call<LBDestinationsListResponse> = service.getListDestinations(jsonObject)

        call.enqueue(object : Callback<LBDestinationsListResponse?> {
            override fun onResponse(call: Call<LBDestinationsListResponse?>, response: Response<LBDestinationsListResponse?>) {
                // numberList picks which LiveData receives the result
                if (response.body() == null) return
                // Example: numberList 2 posts to mListSecond, while 0, 4 or -1 fall to else and
                // post to mList, as the unnumbered method does. Calling this with 1, 2 and 3 fills
                // three separate lists that don't overwrite each other.
                when(numberList) {
                    1 -> mListFirst.postValue(response.body()!!)
                    2 -> mListSecond.postValue(response.body()!!)
                    3 -> mListThird.postValue(response.body()!!)
                    else -> mList.postValue(response.body()!!)
                }
                Log.e("Response", "lb_api_destinations_view_select_by_region_code_and_category:" + response.body()!!.data.size + "row " +response.body()!!.data)
            }

            override fun onFailure(call: Call<LBDestinationsListResponse?>, throwable: Throwable) {

                Log.e("Fail", "API_NAME: LB_API_NAME_DESTINATIONS_VIEW_SELECT_BY_REGION_CODE_AND_CATEGORY")
            }
        })
    }

    /**
     * Looks up one destination by its code. The reply has the same list type as the other queries,
     * so observers read the record from its data.
     */
    fun getListDestinationsSelectByPrimaryKey(context : Context, key : String) {
        var service: LBDestinationsService = LBBaseRetrofitRequest.retrofitInstance().create(LBDestinationsService::class.java)

        val jsonObject = JsonObject()
        jsonObject.addProperty("api", "lb_api_destinations_select_by_primary_key")
        jsonObject.addProperty("language_code", LBCommonUtil.mInstance.myLanguageCode(context))
        // The key goes under "code", the same JSON key that delete uses.
        jsonObject.addProperty("code", key)
        val call: Call<LBDestinationsListResponse> = service.getListDestinations(jsonObject)

        call.enqueue(object : Callback<LBDestinationsListResponse?> {
            override fun onResponse(call: Call<LBDestinationsListResponse?>, response: Response<LBDestinationsListResponse?>) {
                mList.postValue(response.body() ?: return)
                Log.e("Response", "lb_api_destinations_select_by_primary_key:"
                    + response.body()!!.data.size + "row " +response.body()!!.data)
            }

            override fun onFailure(call: Call<LBDestinationsListResponse?>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_DESTINATIONS_SELECT_BY_PRIMARY_KEY")
            }
        })
    }

    /**
     * Sends every field of obj to the insert operation. The reply is posted to mList and replaces
     * any list that observers were showing.
     */
    fun getDestinationsInsert(context: Context, obj : LBDestinationsResponse) {

        var service: LBDestinationsService = LBBaseRetrofitRequest.retrofitInstance().create(LBDestinationsService::class.java)

        val jsonObject = JsonObject()
        jsonObject.addProperty("api", "lb_api_destinations_insert")
        // language_code is sent on insert as well, just as on the queries.
        jsonObject.addProperty("language_code", LBCommonUtil.mInstance.myLanguageCode(context))

        // Each field goes under its snake_case key. Gson's addProperty stores a null value as JSON
        // null, so unset fields are sent as null rather than left out.
        jsonObject.addProperty("code", obj.code )

        jsonObject.addProperty("region_code", obj.regionCode )

        jsonObject.addProperty("category", obj.category )

        jsonObject.addProperty("user_name", obj.userName )

        jsonObject.addProperty("name", obj.name )

        jsonObject.addProperty("short_content", obj.shortContent )

        jsonObject.addProperty("content", obj.content )

        jsonObject.addProperty("keyword", obj.keyword )

        jsonObject.addProperty("slug", obj.slug )

        jsonObject.addProperty("tags", obj.tags )

        jsonObject.addProperty("schedule_work", obj.scheduleWork )

        jsonObject.addProperty("note", obj.note )

        jsonObject.addProperty("tel", obj.tel )

        jsonObject.addProperty("tel_full", obj.telFull )

        jsonObject.addProperty("address", obj.address )

        jsonObject.addProperty("address_full", obj.addressFull )

        jsonObject.addProperty("latitude", obj.latitude )

        jsonObject.addProperty("longitude", obj.longitude )

        jsonObject.addProperty("latitude_apple", obj.latitudeApple )

        jsonObject.addProperty("longitude_apple", obj.longitudeApple )

        jsonObject.addProperty("radius", obj.radius )

        jsonObject.addProperty("image_url", obj.imageUrl )

        jsonObject.addProperty("audio_url", obj.audioUrl )

        jsonObject.addProperty("video_url", obj.videoUrl )

        jsonObject.addProperty("vr_url", obj.vrUrl )

        jsonObject.addProperty("prices", obj.prices )

        jsonObject.addProperty("web", obj.web )

        jsonObject.addProperty("wikipedia", obj.wikipedia )

        jsonObject.addProperty("facebook", obj.facebook )

        jsonObject.addProperty("web_book", obj.webBook )

        jsonObject.addProperty("order_number", obj.orderNumber )

        jsonObject.addProperty("number_star", obj.numberStar )

        jsonObject.addProperty("mark", obj.mark )

        // Dates, region_name, category_name and the host_* values are taken from obj as they
        // stand; nothing here fills them in or checks them.
        jsonObject.addProperty("create_date", obj.createDate )

        jsonObject.addProperty("update_date", obj.updateDate )

        jsonObject.addProperty("status", obj.status )

        jsonObject.addProperty("region_name", obj.regionName )

        jsonObject.addProperty("region_note", obj.regionNote )

        jsonObject.addProperty("category_name", obj.categoryName )

        jsonObject.addProperty("host_image_url", obj.hostImageUrl )

        jsonObject.addProperty("host_audio_url", obj.hostAudioUrl )

        jsonObject.addProperty("host_video_url", obj.hostVideoUrl )

        jsonObject.addProperty("host_vr_url", obj.hostVrUrl )

        // Insert goes through the same getListDestinations call as the queries; only the api value
        // marks this request as a write.
        val call: Call<LBDestinationsListResponse> = service.getListDestinations(jsonObject)

        call.enqueue(object : Callback<LBDestinationsListResponse?> {
            override fun onResponse(call: Call<LBDestinationsListResponse?>, response: Response<LBDestinationsListResponse?>) {
                mList.postValue(response.body() ?: return)
                Log.e("Response", "lb_api_destinations_insert:"
                    + response.body()!!.data.size + "row " +response.body()!!.data)
            }

            override fun onFailure(call: Call<LBDestinationsListResponse?>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_DESTINATIONS_INSERT")
            }
        })
    }

/**
 * This is a member of the class despite its indentation, so it posts to the same mList. It sends
 * the same keys as insert, including code, with the api name switched to update.
 */
fun getDestinationsUpdate(context: Context, obj : LBDestinationsResponse) {

    var service: LBDestinationsService = LBBaseRetrofitRequest.retrofitInstance().create(LBDestinationsService::class.java)

    val jsonObject = JsonObject()
    jsonObject.addProperty("api", "lb_api_destinations_update")
    jsonObject.addProperty("language_code", LBCommonUtil.mInstance.myLanguageCode(context))

    jsonObject.addProperty("code", obj.code )

    jsonObject.addProperty("region_code", obj.regionCode )

    jsonObject.addProperty("category", obj.category )

    jsonObject.addProperty("user_name", obj.userName )

    jsonObject.addProperty("name", obj.name )

    jsonObject.addProperty("short_content", obj.shortContent )

    jsonObject.addProperty("content", obj.content )

    jsonObject.addProperty("keyword", obj.keyword )

    jsonObject.addProperty("slug", obj.slug )

    jsonObject.addProperty("tags", obj.tags )

    jsonObject.addProperty("schedule_work", obj.scheduleWork )

    jsonObject.addProperty("note", obj.note )

    jsonObject.addProperty("tel", obj.tel )

    jsonObject.addProperty("tel_full", obj.telFull )

    jsonObject.addProperty("address", obj.address )

    jsonObject.addProperty("address_full", obj.addressFull )

    jsonObject.addProperty("latitude", obj.latitude )

    jsonObject.addProperty("longitude", obj.longitude )

    jsonObject.addProperty("latitude_apple", obj.latitudeApple )

    jsonObject.addProperty("longitude_apple", obj.longitudeApple )

    jsonObject.addProperty("radius", obj.radius )

    jsonObject.addProperty("image_url", obj.imageUrl )

    jsonObject.addProperty("audio_url", obj.audioUrl )

    jsonObject.addProperty("video_url", obj.videoUrl )

    jsonObject.addProperty("vr_url", obj.vrUrl )

    jsonObject.addProperty("prices", obj.prices )

    jsonObject.addProperty("web", obj.web )

    jsonObject.addProperty("wikipedia", obj.wikipedia )

    jsonObject.addProperty("facebook", obj.facebook )

    jsonObject.addProperty("web_book", obj.webBook )

    jsonObject.addProperty("order_number", obj.orderNumber )

    jsonObject.addProperty("number_star", obj.numberStar )

    jsonObject.addProperty("mark", obj.mark )

    jsonObject.addProperty("create_date", obj.createDate )

    jsonObject.addProperty("update_date", obj.updateDate )

    jsonObject.addProperty("status", obj.status )

    jsonObject.addProperty("region_name", obj.regionName )

    jsonObject.addProperty("region_note", obj.regionNote )

    jsonObject.addProperty("category_name", obj.categoryName )

    jsonObject.addProperty("host_image_url", obj.hostImageUrl )

    jsonObject.addProperty("host_audio_url", obj.hostAudioUrl )

    jsonObject.addProperty("host_video_url", obj.hostVideoUrl )

    jsonObject.addProperty("host_vr_url", obj.hostVrUrl )
    val call: Call<LBDestinationsListResponse> = service.getListDestinations(jsonObject)

    call.enqueue(object : Callback<LBDestinationsListResponse?> {
        override fun onResponse(call: Call<LBDestinationsListResponse?>, response: Response<LBDestinationsListResponse?>) {
            // A non-null update reply replaces mList's value, so list observers receive this reply
            // next.
            mList.postValue(response.body() ?: return)
            Log.e("Response", "lb_api_destinations_update:"
                + response.body()!!.data.size + "row " +response.body()!!.data)
        }

        override fun onFailure(call: Call<LBDestinationsListResponse?>, throwable: Throwable) {
            Log.e("Fail", "API_NAME: LB_API_NAME_DESTINATIONS_UPDATE")
        }
    })
}

    /**
     * Sends only api and code, with no language_code, which is why no Context is needed. The reply
     * still goes to mList.
     */
    fun getDestinationsDelete(key : String) {
        var service: LBDestinationsService = LBBaseRetrofitRequest.retrofitInstance().create(LBDestinationsService::class.java)

        val jsonObject = JsonObject()
        jsonObject.addProperty("api", "lb_api_destinations_delete")
        jsonObject.addProperty("code", key)
        val call: Call<LBDestinationsListResponse> = service.getListDestinations(jsonObject)

        call.enqueue(object : Callback<LBDestinationsListResponse?> {
            override fun onResponse(call: Call<LBDestinationsListResponse?>, response: Response<LBDestinationsListResponse?>) {
                // Like the others, a null body posts nothing, and a non-null one replaces the list
                // observers were showing.
                mList.postValue(response.body() ?: return)
                Log.e("Response", "lb_api_destinations_delete:"
                    + response.body()!!.data.size + "row " +response.body()!!.data)
            }

            override fun onFailure(call: Call<LBDestinationsListResponse?>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_DESTINATIONS_DELETE")
            }
        })
    }

    /**
     * View counterpart of the primary-key lookup: the same "code" key under a different api name,
     * with the same mList target.
     */
    fun getListDestinationsViewSelectByPrimaryKey(context : Context, key : String) {
        var service: LBDestinationsService = LBBaseRetrofitRequest.retrofitInstance().create(LBDestinationsService::class.java)

        val jsonObject = JsonObject()
        jsonObject.addProperty("api", "lb_api_destinations_view_select_by_primary_key")
        jsonObject.addProperty("language_code", LBCommonUtil.mInstance.myLanguageCode(context))
        jsonObject.addProperty("code", key)
        val call: Call<LBDestinationsListResponse> = service.getListDestinations(jsonObject)

        call.enqueue(object : Callback<LBDestinationsListResponse?> {
            override fun onResponse(call: Call<LBDestinationsListResponse?>, response: Response<LBDestinationsListResponse?>) {
                mList.postValue(response.body() ?: return)
                Log.e("Response", "lb_api_destinations_view_select_by_primary_key:"
                    + response.body()!!.data.size + "row " +response.body()!!.data)
            }

            override fun onFailure(call: Call<LBDestinationsListResponse?>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_DESTINATIONS_VIEW_SELECT_BY_PRIMARY_KEY")
            }
        })
    }

}

/**
 * Operation names for the "api" field. The methods above write these same strings inline rather
 * than using the constants, so changing a constant here doesn't change what is sent.
 */
const val LB_API_NAME_DESTINATIONS_DELETE: String = "lb_api_destinations_delete"
const val LB_API_NAME_DESTINATIONS_INSERT: String = "lb_api_destinations_insert"
const val LB_API_NAME_DESTINATIONS_SELECT_ALL: String = "lb_api_destinations_select_all"
const val LB_API_NAME_DESTINATIONS_UPDATE: String = "lb_api_destinations_update"

const val LB_API_NAME_DESTINATIONS_VIEW_SELECT_BY_REGION_CODE: String = "lb_api_destinations_view_select_by_region_code"
const val LB_API_NAME_DESTINATIONS_SELECT_BY_REGION_CODE: String = "lb_api_destinations_select_by_region_code"
const val LB_API_NAME_DESTINATIONS_SELECT_BY_PRIMARY_KEY: String = "lb_api_destinations_select_by_primary_key"
const val LB_API_NAME_DESTINATIONS_VIEW_SELECT_BY_PRIMARY_KEY: String = "lb_api_destinations_view_select_by_primary_key"
const val LB_API_NAME_DESTINATIONS_VIEW_SELECT_BY_REGION_CODE_AND_CATEGORY: String = "lb_api_destinations_view_select_by_region_code_and_category"

/**
 * JSON keys that match the literals in the insert and update builders. As with the names above,
 * those builders don't read these constants, so a key has to be changed in both places to stay in
 * step.
 */
const val LB_API_DESTINATIONS_CODE: String = "code"
const val LB_API_DESTINATIONS_NAME: String = "name"
const val LB_API_DESTINATIONS_SLUG: String = "slug"
const val LB_API_DESTINATIONS_ADDRESS: String = "address"
const val LB_API_DESTINATIONS_ADDRESS_FULL: String = "address_full"
const val LB_API_DESTINATIONS_KEYWORD: String = "keyword"
const val LB_API_DESTINATIONS_IMAGE_URL: String = "image_url"
const val LB_API_DESTINATIONS_AUDIO_URL: String = "audio_url"
const val LB_API_DESTINATIONS_VIDEO_URL: String = "video_url"
const val LB_API_DESTINATIONS_VR_URL: String = "vr_url"
const val LB_API_DESTINATIONS_CATEGORY: String = "category"
const val LB_API_DESTINATIONS_LONGITUDE: String = "longitude"
const val LB_API_DESTINATIONS_LATITUDE: String = "latitude"
const val LB_API_DESTINATIONS_LATITUDE_APPLE: String = "latitude_apple"
const val LB_API_DESTINATIONS_LONGITUDE_APPLE: String = "longitude_apple"
const val LB_API_DESTINATIONS_RADIUS: String = "radius"
const val LB_API_DESTINATIONS_USER_NAME: String = "user_name"
const val LB_API_DESTINATIONS_CREATE_DATE: String = "create_date"
const val LB_API_DESTINATIONS_PRICES: String = "prices"
const val LB_API_DESTINATIONS_TEL: String = "tel"
const val LB_API_DESTINATIONS_TEL_FULL: String = "tel_full"
const val LB_API_DESTINATIONS_SCHEDULE_WORK: String = "schedule_work"
const val LB_API_DESTINATIONS_MARK: String = "mark"
const val LB_API_DESTINATIONS_NOTE: String = "note"
const val LB_API_DESTINATIONS_ORDER_NUMBER: String = "order_number"
const val LB_API_DESTINATIONS_NUMBER_STAR: String = "number_star"
const val LB_API_DESTINATIONS_STATUS: String = "status"
const val LB_API_DESTINATIONS_TAGS: String = "tags"
const val LB_API_DESTINATIONS_REGION_CODE: String = "region_code"
const val LB_API_DESTINATIONS_REGION_NAME: String = "region_name"
const val LB_API_DESTINATIONS_REGION_NOTE: String = "region_note"
const val LB_API_DESTINATIONS_CONTENT: String = "content"
const val LB_API_DESTINATIONS_WEB_BOOK: String = "web_book"
const val LB_API_DESTINATIONS_WEB: String = "web"
const val LB_API_DESTINATIONS_FACEBOOK: String = "facebook"
const val LB_API_DESTINATIONS_WIKIPEDIA: String = "wikipedia"
const val LB_API_DESTINATIONS_SHORT_CONTENT: String = "short_content"
const val LB_API_DESTINATIONS_CATEGORY_NAME: String = "category_name"
const val LB_API_DESTINATIONS_HOST_IMAGE_URL: String = "host_image_url"
const val LB_API_DESTINATIONS_HOST_AUDIO_URL: String = "host_audio_url"
const val LB_API_DESTINATIONS_HOST_VIDEO_URL: String = "host_video_url"
const val LB_API_DESTINATIONS_HOST_VR_URL: String = "host_vr_url"
const val LB_API_DESTINATIONS_UPDATE_DATE: String = "update_date"
