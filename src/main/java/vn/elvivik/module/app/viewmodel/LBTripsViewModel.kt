/*
 * Fetches and modifies trip records over the network and publishes each decoded response through
 * LiveData for screens to observe. Every public method builds a JSON body whose "api" field names
 * a server operation. It adds that operation's parameters, sends the body through the same
 * getListTrips service call and returns at once. The response arrives later in a callback. All
 * methods except the number-list variant write to the one shared mList. That variant can route its
 * result to one of three extra holders, so several lists can be loaded side by side. The top-level
 * constants hold the request keys and "api" values as strings.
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
import vn.elvivik.module.app.response.LBTripsListResponse
import vn.elvivik.module.app.response.LBTripsResponse
import vn.elvivik.module.app.services.LBTripsService
import vn.elvivik.utils.LBCommonUtil

/**
 * Owns four LiveData holders and no other state. Each request method is independent, so callers
 * may fire several at once. For mList, whichever response arrives last decides what observers see.
 */
class LBTripsViewModel : ViewModel() {

    /**
     * Shared result for select, insert, update, delete and view calls, and for the number-list
     * call with 0. A later response replaces an earlier one regardless of which request was sent
     * first.
     */
    var mList: MutableLiveData<LBTripsListResponse>
    /**
     * Written only by getListTripsViewSelectByRegionCodeAndCategoryAndNumberList with numberList
     * 1, and likewise 2 and 3 for the next two holders. No other method touches them.
     */
    var mListFirst: MutableLiveData<LBTripsListResponse>
    var mListSecond: MutableLiveData<LBTripsListResponse>
    var mListThird: MutableLiveData<LBTripsListResponse>
    
    /**
     * The holders start empty. An observer attached before any response arrives gets no callback
     * until the first postValue.
     */
    init {
        mList = MutableLiveData<LBTripsListResponse>()
        mListFirst = MutableLiveData<LBTripsListResponse>()
        mListSecond = MutableLiveData<LBTripsListResponse>()
        mListThird = MutableLiveData<LBTripsListResponse>()
    }

    /**
     * Hands back the same mList instance every time and starts no request. Callers observe this
     * and then invoke one of the fetch methods to fill it.
     */
    fun getTripsListObservables(): MutableLiveData<LBTripsListResponse> {
        return mList
    }
    
    //region lb_trips_select_all
    fun getListTripsSelectAll(context: Context) {
        // A service proxy is created on every call from the shared Retrofit instance. This method
        // keeps no reference to it.
        val service = LBBaseRetrofitRequest.retrofitInstance().create(LBTripsService::class.java)

        // The server tells operations apart by the "api" value in the body, not by the endpoint,
        // because every method below uses the same service call.
        val jsonParams = JsonObject()
        jsonParams.addProperty("api", "lb_api_trips_select_all")
        // The language code is read from the given context at request time, so a language change
        // applies to the next call without recreating this view model.
        jsonParams.addProperty("language_code", LBCommonUtil.mInstance.myLanguageCode(context))

        // The response is decoded as LBTripsListResponse here and in every other method, including
        // insert, update and delete.
        val call = service.getListTrips(jsonParams)

        // enqueue runs the request asynchronously, so this method returns before any data exists.
        // postValue is used instead of setValue because it may be called from any thread. If
        // several values are posted before the main thread runs, observers see only the last.
        call.enqueue(object : Callback<LBTripsListResponse> {
            override fun onResponse(call: Call<LBTripsListResponse>, response: Response<LBTripsListResponse>) {
                // response.body() is null for a non-2xx status or an empty body, and the update is
                // then skipped. Observers of mList only ever
                // receive non-null bodies.
                val body = response.body() ?: return
                mList.postValue(body)
                // Logs the number of rows in body.data and their text form after posting. The log
                // call does not affect what observers receive.
                Log.e("Response", "lb_api_trips_select_all:" + body.data.size + "row " + body.data.toString())
            }

            // Called for transport or decoding failures. Nothing is posted, so observers keep
            // whatever value mList already held, and the throwable itself is not logged.
            override fun onFailure(call: Call<LBTripsListResponse>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: lb_api_trips_select_all")
            }
        })
    }
    //End lb_trips_select_all
    
    //region lb_trips_select_by_region_code

    fun getListTripsSelectByRegionCode(context: Context, regionCode: String) {
        // Same flow as select all, plus a region_code parameter. The filtered result also lands in
        // mList, replacing any unfiltered list posted earlier.
        val service = LBBaseRetrofitRequest.retrofitInstance().create(LBTripsService::class.java)

        val jsonParams = JsonObject()
        jsonParams.addProperty("api", "lb_api_trips_select_by_region_code")
        jsonParams.addProperty("language_code", LBCommonUtil.mInstance.myLanguageCode(context))
        // The region code is passed through as given. An empty string is sent as an empty value,
        // not omitted.
        jsonParams.addProperty("region_code", regionCode)

        val call = service.getListTrips(jsonParams)

        call.enqueue(object : Callback<LBTripsListResponse> {
            override fun onResponse(call: Call<LBTripsListResponse>, response: Response<LBTripsListResponse>) {
                val body = response.body() ?: return
                mList.postValue(body)
                Log.e("Response", "lb_api_trips_select_by_region_code:" + body.data.size + "row " + body.data.toString())
            }

            override fun onFailure(call: Call<LBTripsListResponse>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_TRIPS_SELECT_BY_REGION_CODE")
            }
        })
    }
    //End lb_trips_select_by_region_code

    //region lb_trips_select_by_primary_key
    fun getListTripsSelectByPrimaryKey(context: Context, key: String) {
        // Looks up trips by key. The result is still a list response posted to mList, so observers
        // handle a single match the same way as a full list.
        val service = LBBaseRetrofitRequest.retrofitInstance().create(LBTripsService::class.java)

        val jsonParams = JsonObject()
        jsonParams.addProperty("api", "lb_api_trips_select_by_primary_key")
        jsonParams.addProperty("language_code", LBCommonUtil.mInstance.myLanguageCode(context))
        // The key travels under "code", the same name insert and update use for the trip's own
        // code field.
        jsonParams.addProperty("code", key)

        val call = service.getListTrips(jsonParams)

        call.enqueue(object : Callback<LBTripsListResponse> {
            override fun onResponse(call: Call<LBTripsListResponse>, response: Response<LBTripsListResponse>) {
                val body = response.body() ?: return
                mList.postValue(body)
                Log.e("Response", "lb_api_trips_select_by_primary_key:" + body.data.size + "row " + body.data.toString())
            }

            override fun onFailure(call: Call<LBTripsListResponse>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_TRIPS_SELECT_BY_PRIMARY_KEY")
            }
        })
    }
    //End lb_trips_select_by_primary_key

    //region lb_trips_insert
    fun getTripsInsert(context: Context, obj: LBTripsResponse) {
        // Sends a whole LBTripsResponse for insertion. Each of its fields becomes one body
        // property named in snake case. The server's reply is posted to mList like any fetch, so
        // list observers are notified after an insert.
        val service = LBBaseRetrofitRequest.retrofitInstance().create(LBTripsService::class.java)

        val jsonParams = JsonObject()
        jsonParams.addProperty("api", "lb_api_trips_insert")
        jsonParams.addProperty("language_code", LBCommonUtil.mInstance.myLanguageCode(context))
        // The property names match the LB_API_TRIPS_* constants below. Adding a field to
        // LBTripsResponse means adding a line here and in the update method, or the server never
        // sees it.
        jsonParams.addProperty("code", obj.code)
        jsonParams.addProperty("user_name", obj.userName)
        jsonParams.addProperty("region_code", obj.regionCode)
        jsonParams.addProperty("name", obj.name)
        jsonParams.addProperty("short_content", obj.shortContent)
        jsonParams.addProperty("content", obj.content)
        jsonParams.addProperty("note", obj.note)
        jsonParams.addProperty("total_day", obj.totalDay)
        jsonParams.addProperty("image_url", obj.imageUrl)
        jsonParams.addProperty("video_url", obj.videoUrl)
        jsonParams.addProperty("vr_url", obj.vrUrl)
        jsonParams.addProperty("from_region", obj.fromRegion)
        jsonParams.addProperty("to_region_list", obj.toRegionList)
        jsonParams.addProperty("region_range", obj.regionRange)
        jsonParams.addProperty("category", obj.category)
        jsonParams.addProperty("type_guest", obj.typeGuest)
        jsonParams.addProperty("transport", obj.transport)
        jsonParams.addProperty("time_range", obj.timeRange)
        jsonParams.addProperty("day_range", obj.dayRange)
        jsonParams.addProperty("month_range", obj.monthRange)
        jsonParams.addProperty("number_star", obj.numberStar)
        // Gson's addProperty overloads accept strings, numbers, booleans and characters. Each
        // value keeps the JSON type of the matching field in LBTripsResponse.
        jsonParams.addProperty("prices", obj.prices)
        jsonParams.addProperty("create_date", obj.createDate)
        jsonParams.addProperty("update_date", obj.updateDate)
        jsonParams.addProperty("status", obj.status)
        jsonParams.addProperty("region_name", obj.regionName)
        jsonParams.addProperty("from_region_name", obj.fromRegionName)
        jsonParams.addProperty("to_region_list_name", obj.toRegionListName)
        jsonParams.addProperty("region_range_name", obj.regionRangeName)
        jsonParams.addProperty("category_name", obj.categoryName)
        jsonParams.addProperty("type_guest_name", obj.typeGuestName)
        jsonParams.addProperty("transport_name", obj.transportName)
        jsonParams.addProperty("time_range_name", obj.timeRangeName)
        jsonParams.addProperty("day_range_name", obj.dayRangeName)
        jsonParams.addProperty("month_range_name", obj.monthRangeName)
        jsonParams.addProperty("host_image_url", obj.hostImageUrl)
        jsonParams.addProperty("host_video_url", obj.hostVideoUrl)
        jsonParams.addProperty("host_vr_url", obj.hostVrUrl)

        // The call is named getListTrips but serves writes too, because the operation is chosen by
        // the "api" property set above.
        val call = service.getListTrips(jsonParams)

        call.enqueue(object : Callback<LBTripsListResponse> {
            override fun onResponse(call: Call<LBTripsListResponse>, response: Response<LBTripsListResponse>) {
                val body = response.body() ?: return
                // Whatever list the server returns after an insert replaces the one observers
                // currently show.
                mList.postValue(body)
                Log.e("Response", "lb_api_trips_insert:" + body.data.size + "row " + body.data.toString())
            }

            override fun onFailure(call: Call<LBTripsListResponse>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_TRIPS_INSERT")
            }
        })
    }
    //End lb_trips_insert


    //region lb_trips_update
    fun getTripsUpdate(context: Context, obj: LBTripsResponse) {
        // Builds the same set of properties in the same order as insert. The two bodies differ
        // only in the "api" value, so any change to one field list should be mirrored in the
        // other.
        val service = LBBaseRetrofitRequest.retrofitInstance().create(LBTripsService::class.java)

        val jsonParams = JsonObject()
        jsonParams.addProperty("api", "lb_api_trips_update")
        jsonParams.addProperty("language_code", LBCommonUtil.mInstance.myLanguageCode(context))
        // The code field is sent alongside all other fields, so the whole record is transmitted
        // rather than only changed values.
        jsonParams.addProperty("code", obj.code)
        jsonParams.addProperty("user_name", obj.userName)
        jsonParams.addProperty("region_code", obj.regionCode)
        jsonParams.addProperty("name", obj.name)
        jsonParams.addProperty("short_content", obj.shortContent)
        jsonParams.addProperty("content", obj.content)
        jsonParams.addProperty("note", obj.note)
        jsonParams.addProperty("total_day", obj.totalDay)
        jsonParams.addProperty("image_url", obj.imageUrl)
        jsonParams.addProperty("video_url", obj.videoUrl)
        jsonParams.addProperty("vr_url", obj.vrUrl)
        jsonParams.addProperty("from_region", obj.fromRegion)
        jsonParams.addProperty("to_region_list", obj.toRegionList)
        jsonParams.addProperty("region_range", obj.regionRange)
        jsonParams.addProperty("category", obj.category)
        jsonParams.addProperty("type_guest", obj.typeGuest)
        jsonParams.addProperty("transport", obj.transport)
        jsonParams.addProperty("time_range", obj.timeRange)
        jsonParams.addProperty("day_range", obj.dayRange)
        jsonParams.addProperty("month_range", obj.monthRange)
        jsonParams.addProperty("number_star", obj.numberStar)
        jsonParams.addProperty("prices", obj.prices)
        jsonParams.addProperty("create_date", obj.createDate)
        jsonParams.addProperty("update_date", obj.updateDate)
        jsonParams.addProperty("status", obj.status)
        jsonParams.addProperty("region_name", obj.regionName)
        jsonParams.addProperty("from_region_name", obj.fromRegionName)
        jsonParams.addProperty("to_region_list_name", obj.toRegionListName)
        jsonParams.addProperty("region_range_name", obj.regionRangeName)
        jsonParams.addProperty("category_name", obj.categoryName)
        jsonParams.addProperty("type_guest_name", obj.typeGuestName)
        jsonParams.addProperty("transport_name", obj.transportName)
        jsonParams.addProperty("time_range_name", obj.timeRangeName)
        jsonParams.addProperty("day_range_name", obj.dayRangeName)
        jsonParams.addProperty("month_range_name", obj.monthRangeName)
        jsonParams.addProperty("host_image_url", obj.hostImageUrl)
        jsonParams.addProperty("host_video_url", obj.hostVideoUrl)
        jsonParams.addProperty("host_vr_url", obj.hostVrUrl)

        val call = service.getListTrips(jsonParams)

        call.enqueue(object : Callback<LBTripsListResponse> {
            override fun onResponse(call: Call<LBTripsListResponse>, response: Response<LBTripsListResponse>) {
                val body = response.body() ?: return
                mList.postValue(body)
                Log.e("Response", "lb_api_trips_update:" + body.data.size + "row " + body.data.toString())
            }

            override fun onFailure(call: Call<LBTripsListResponse>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_TRIPS_UPDATE")
            }
        })
    }
    //End lb_trips_update

    //region lb_trips_delete
    fun getTripsDelete(key: String ) {
        // Unlike every other method, this takes no context and sends no language_code. The body
        // holds only "api" and "code".
        val service = LBBaseRetrofitRequest.retrofitInstance().create(LBTripsService::class.java)

        val jsonParams = JsonObject()
        jsonParams.addProperty("api", "lb_api_trips_delete")
        // The key is sent under "code", as in select_by_primary_key.
        jsonParams.addProperty("code", key)

        val call = service.getListTrips(jsonParams)

        call.enqueue(object : Callback<LBTripsListResponse> {
            override fun onResponse(call: Call<LBTripsListResponse>, response: Response<LBTripsListResponse>) {
                val body = response.body() ?: return
                // The delete reply is decoded as a list and posted to mList, so observers of the
                // shared list are updated by a delete as well.
                mList.postValue(body)
                Log.e("Response", "lb_api_trips_delete:" + body.data.size + "row " + body.data.toString())
            }

            override fun onFailure(call: Call<LBTripsListResponse>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_TRIPS_DELETE")
            }
        })
    }
    //End lb_trips_delete
    
    //region lb_trips_view_select_by_region_code

    fun getListTripsViewSelectByRegionCode(context: Context, regionCode: String) {
        // Sends the same parameters as getListTripsSelectByRegionCode and differs only in the
        // "api" value, so the server decides how the two results differ.
        val service = LBBaseRetrofitRequest.retrofitInstance().create(LBTripsService::class.java)

        val jsonParams = JsonObject()
        jsonParams.addProperty("api", "lb_api_trips_view_select_by_region_code")
        jsonParams.addProperty("language_code", LBCommonUtil.mInstance.myLanguageCode(context))
        jsonParams.addProperty("region_code", regionCode)

        val call = service.getListTrips(jsonParams)

        call.enqueue(object : Callback<LBTripsListResponse> {
            override fun onResponse(call: Call<LBTripsListResponse>, response: Response<LBTripsListResponse>) {
                val body = response.body() ?: return
                mList.postValue(body)
                Log.e("Response", "lb_api_trips_view_select_by_region_code:" + body.data.size + "row " + body.data.toString())
            }

            override fun onFailure(call: Call<LBTripsListResponse>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_TRIPS_VIEW_SELECT_BY_REGION_CODE")
            }
        })
    }

    //End lb_trips_view_select_by_region_code


    //region lb_trips_view_select_by_region_code_and_category
    fun getListTripsViewSelectByRegionCodeAndCategory(context: Context, regionCode: String,category: String) {
        // Filters on region and category together. Both values go into the body as given, and the
        // result goes to the shared mList.
        val service = LBBaseRetrofitRequest.retrofitInstance().create(LBTripsService::class.java)

        val jsonParams = JsonObject()
        jsonParams.addProperty("api", "lb_api_trips_view_select_by_region_code_and_category")
        jsonParams.addProperty("language_code", LBCommonUtil.mInstance.myLanguageCode(context))
        jsonParams.addProperty("region_code", regionCode)
        // The category key matches LB_API_TRIPS_CATEGORY.
        jsonParams.addProperty("category", category)

        val call = service.getListTrips(jsonParams)

        call.enqueue(object : Callback<LBTripsListResponse> {
            override fun onResponse(call: Call<LBTripsListResponse>, response: Response<LBTripsListResponse>) {
                val body = response.body() ?: return
                mList.postValue(body)
                Log.e("Response", "lb_api_trips_view_select_by_region_code_and_category:" + body.data.size + "row " + body.data.toString())
            }

            override fun onFailure(call: Call<LBTripsListResponse>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_TRIPS_VIEW_SELECT_BY_REGION_CODE_AND_CATEGORY")
            }
        })
    }
    //End lb_trips_view_select_by_region_code_and_category

    //region lb_trips_view_select_by_region_code_and_category_and_number_list
    // numberList picks the live data that receives the result: 0 mList, 1 mListFirst, 2 mListSecond, 3 mListThird
    fun getListTripsViewSelectByRegionCodeAndCategoryAndNumberList(context: Context, regionCode: String,category: String,numberList:Int) {
        // Issues the same request as getListTripsViewSelectByRegionCodeAndCategory, with the same
        // "api" value and parameters. Only the destination of the result differs, so a screen can
        // load several category lists without them overwriting one another.
        val service = LBBaseRetrofitRequest.retrofitInstance().create(LBTripsService::class.java)

        val jsonParams = JsonObject()
        // numberList is not sent to the server. It is captured by the callback and used only to
        // pick the target holder.
        jsonParams.addProperty("api", "lb_api_trips_view_select_by_region_code_and_category")
        jsonParams.addProperty("language_code", LBCommonUtil.mInstance.myLanguageCode(context))
        jsonParams.addProperty("region_code", regionCode)
        jsonParams.addProperty("category", category)

        val call = service.getListTrips(jsonParams)

        call.enqueue(object : Callback<LBTripsListResponse> {
            override fun onResponse(call: Call<LBTripsListResponse>, response: Response<LBTripsListResponse>) {
                val body = response.body() ?: return
                // The four checks are separate ifs, but at most one can match because numberList
                // is fixed for the call. For example, numberList 2 posts only to mListSecond and
                // leaves mList untouched. With numberList 5 or -1 nothing is posted, and the
                // response is still logged below.
                if (numberList == 0){
                    mList.postValue(body)
                }
                if (numberList == 1){
                    mListFirst.postValue(body)
                }
                if (numberList == 2){
                    mListSecond.postValue(body)
                }
                if (numberList == 3){
                    mListThird.postValue(body)
                }

                // Logged for every successful body, including when numberList matched no holder.
                Log.e("Response", "lb_api_trips_view_select_by_region_code_and_category:" + body.data.size + "row " + body.data.toString())
            }

            override fun onFailure(call: Call<LBTripsListResponse>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_TRIPS_VIEW_SELECT_BY_REGION_CODE_AND_CATEGORY")
            }
        })
    }
    //End lb_trips_view_select_by_region_code_and_category_and_number_list

    //region lb_trips_view_select_by_region_code_and_to_region_list
    fun getListTripsViewSelectByRegionCodeAndToRegionList(context: Context, regionCode: String,toRegionList: String) {
        // Filters by region and destination list. The toRegionList string is passed as one value,
        // so any joining of several regions into it is done by the caller.
        val service = LBBaseRetrofitRequest.retrofitInstance().create(LBTripsService::class.java)

        val jsonParams = JsonObject()
        jsonParams.addProperty("api", "lb_api_trips_view_select_by_region_code_and_to_region_list")
        jsonParams.addProperty("language_code", LBCommonUtil.mInstance.myLanguageCode(context))
        jsonParams.addProperty("region_code", regionCode)
        // Sent under the same key that insert and update use for a trip's destination list.
        jsonParams.addProperty("to_region_list", toRegionList)

        val call = service.getListTrips(jsonParams)

        call.enqueue(object : Callback<LBTripsListResponse> {
            override fun onResponse(call: Call<LBTripsListResponse>, response: Response<LBTripsListResponse>) {
                val body = response.body() ?: return
                mList.postValue(body)
                Log.e("Response", "lb_api_trips_view_select_by_region_code_and_to_region_list:" + body.data.size + "row " + body.data.toString())
            }

            override fun onFailure(call: Call<LBTripsListResponse>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_TRIPS_VIEW_SELECT_BY_REGION_CODE_AND_TO_REGION_LIST")
            }
        })
    }
    //End lb_trips_view_select_by_region_code_and_to_region_list
}

/**
 * Top-level constants outside the class. Their values equal the body and response property names
 * used by the request methods above.
 */
const val LB_API_TRIPS_CODE = "code"

/**
 * Each *_NAME key pairs with the code-valued key of the same stem, for example category with
 * category_name. Insert and update send both forms.
 */
const val LB_API_TRIPS_NAME = "name"
const val LB_API_TRIPS_DAY_RANGE = "day_range"
const val LB_API_TRIPS_DAY_RANGE_NAME = "day_range_name"
const val LB_API_TRIPS_MONTH_RANGE = "month_range"
const val LB_API_TRIPS_MONTH_RANGE_NAME = "month_range_name"
const val LB_API_TRIPS_TIME_RANGE = "time_range"
const val LB_API_TRIPS_TIME_RANGE_NAME = "time_range_name"
const val LB_API_TRIPS_CATEGORY = "category"
const val LB_API_TRIPS_CATEGORY_NAME = "category_name"
const val LB_API_TRIPS_TRANSPORT = "transport"
const val LB_API_TRIPS_TRANSPORT_NAME = "transport_name"
const val LB_API_TRIPS_IMAGE_URL = "image_url"
const val LB_API_TRIPS_VIDEO_URL = "video_url"
const val LB_API_TRIPS_VR_URL = "vr_url"
const val LB_API_TRIPS_HOST_IMAGE_URL = "host_image_url"
const val LB_API_TRIPS_HOST_VIDEO_URL = "host_video_url"
const val LB_API_TRIPS_HOST_VR_URL = "host_vr_url"
const val LB_API_TRIPS_TYPE_GUEST = "type_guest"
const val LB_API_TRIPS_TYPE_GUEST_NAME = "type_guest_name"
const val LB_API_TRIPS_REGION_CODE = "region_code"
const val LB_API_TRIPS_REGION_NAME = "region_name"
const val LB_API_TRIPS_REGION_RANGE = "region_range"
const val LB_API_TRIPS_REGION_RANGE_NAME = "region_range_name"
const val LB_API_TRIPS_FROM_REGION = "from_region"
const val LB_API_TRIPS_FROM_REGION_NAME = "from_region_name"
const val LB_API_TRIPS_TO_REGION_LIST = "to_region_list"
const val LB_API_TRIPS_TO_REGION_LIST_NAME = "to_region_list_name"
const val LB_API_TRIPS_TOTAL_DAY = "total_day"
const val LB_API_TRIPS_SHORT_CONTENT = "short_content"
const val LB_API_TRIPS_CONTENT = "content"
const val LB_API_TRIPS_NUMBER_STAR = "number_star"
const val LB_API_TRIPS_NOTE = "note"
const val LB_API_TRIPS_PRICES = "prices"
const val LB_API_TRIPS_USER_NAME = "user_name"
const val LB_API_TRIPS_CREATE_DATE = "create_date"
const val LB_API_TRIPS_UPDATE_DATE = "update_date"
const val LB_API_TRIPS_STATUS = "status"

/**
 * The values equal the "api" strings written out in the request methods.
 */
const val LB_API_NAME_TRIPS_DELETE: String = "lb_api_trips_delete"
const val LB_API_NAME_TRIPS_INSERT: String = "lb_api_trips_insert"
const val LB_API_NAME_TRIPS_SELECT_ALL: String = "lb_api_trips_select_all"
const val LB_API_NAME_TRIPS_SELECT_BY_PRIMARY_KEY: String = "lb_api_trips_select_by_primary_key"
const val LB_API_NAME_TRIPS_SELECT_BY_REGION_CODE: String = "lb_api_trips_select_by_region_code"
const val LB_API_NAME_TRIPS_UPDATE: String = "lb_api_trips_update"

/**
 * View operations. The category value is used by two methods: the plain one and the number-list
 * variant.
 */
const val LB_API_NAME_TRIPS_VIEW_SELECT_BY_REGION_CODE = "lb_api_trips_view_select_by_region_code"
const val LB_API_NAME_TRIPS_VIEW_SELECT_BY_REGION_CODE_AND_TO_REGION_LIST = "lb_api_trips_view_select_by_region_code_and_to_region_list"
const val LB_API_NAME_TRIPS_VIEW_SELECT_BY_REGION_CODE_AND_CATEGORY = "lb_api_trips_view_select_by_region_code_and_category"
