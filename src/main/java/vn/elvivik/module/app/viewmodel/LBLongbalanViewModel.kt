/*
 * Sends asynchronous Retrofit requests for longbalan records and publishes each successful
 * response body through LiveData. Every request method builds a new LBLongbalanService and fills a
 * new JsonObject whose "api" property names the server operation. Most methods also add the
 * language code from LBCommonUtil, and every method sends its request through the same service
 * method, getListLongbalan. All callbacks except the group lookup write to the same mList, so list
 * observers see whichever response arrives last, including insert, update and delete responses.
 * Failures are at most logged and leave the LiveData untouched. The top-level constants hold the
 * same operation names and request keys as strings.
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
import vn.elvivik.module.app.response.LBLongbalanListResponse
import vn.elvivik.module.app.response.LBLongbalanResponse
import vn.elvivik.module.app.services.LBLongbalanService
import vn.elvivik.utils.LBCommonUtil

/**
 * Each method returns as soon as its call is enqueued, and results arrive later only through the
 * two LiveData holders, which outlive configuration changes as any ViewModel field does.
 */
class LBLongbalanViewModel: ViewModel() {

    /**
     * This is the shared sink for every request method except the group lookup. A new response
     * replaces the previous value whatever operation produced it, so after an insert a list
     * observer sees the insert's response body rather than a reloaded list.
     */
    var mList: MutableLiveData<LBLongbalanListResponse> = MutableLiveData()
    /**
     * This is declared var, so reassigning it would cut off observers that already hold the old
     * instance from getGroupListObservables. Values must be posted into the existing instance
     * instead.
     */
    var mListGroup: MutableLiveData<LBLongbalanListResponse> = MutableLiveData()

    // MARK -> Get list longbalan
    fun getListLongbalanSelectAll(context: Context) {
        // A new service proxy is created from the shared Retrofit instance on every call. The call
        // object is not stored, so nothing in this class can cancel it.
        val service = LBBaseRetrofitRequest
                .retrofitInstance()
                .create(LBLongbalanService::class.java)
        // A fresh JsonObject is built per request, so properties from one call never leak into
        // another.
        val jsonObject = JsonObject()

        // The "api" property picks the server operation. All methods use the same service method
        // and differ only in this value and the extra keys.
        jsonObject.addProperty("api", "lb_api_longbalan_select_all")
        // The language code is read from the LBCommonUtil singleton with the caller's context. The
        // context is used for nothing else and is not kept.
        jsonObject.addProperty("language_code", LBCommonUtil.getMInstance().myLanguageCode(context))
        val call = service.getListLongbalan(jsonObject)
        // enqueue returns at once, and the callback runs when a response or an error comes back.
        // Overlapping requests may complete in any order, and the last one to arrive is what mList
        // holds.
        call.enqueue(object : Callback<LBLongbalanListResponse> {
            override fun onResponse(call: Call<LBLongbalanListResponse>, response: Response<LBLongbalanListResponse>) {
                // Retrofit gives a null body for an unsuccessful HTTP status, and the elvis return
                // then ends the callback. In that case nothing is posted or logged, so observers
                // keep the old value.
                val body = response.body() ?: return
                // postValue may be called from any thread and delivers the value on the main
                // thread. Two posts made before delivery collapse into the last one.
                mList.postValue(body)
                // This logs at error level even on success and prints the row count from
                // body.data.size. For example, three rows give "lb_api_longbalan_select_all:3row
                // [...]".
                Log.e("Response",
                        "lb_api_longbalan_select_all" + ":" + body.data.size + "row " + body.data)
            }
            // A transport or conversion failure is logged with the operation name only. The
            // throwable is dropped and mList is not changed.
            override fun onFailure(call: Call<LBLongbalanListResponse>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: lb_api_longbalan_select_all")
            }
        })
    }

    /**
     * This follows the same flow as the select-all request, adding a parent_code filter. The
     * result replaces whatever mList held, including a select-all result still being observed.
     */
    fun getListLongbalanSelectByParentCode(context: Context,
                                           parentCode: String) {
        val service = LBBaseRetrofitRequest
                .retrofitInstance()
                .create(LBLongbalanService::class.java)
        val jsonObject = JsonObject()

        jsonObject.addProperty("api", "lb_api_longbalan_select_by_parent_code")
        jsonObject.addProperty("language_code", LBCommonUtil.getMInstance().myLanguageCode(context))
        jsonObject.addProperty("parent_code", parentCode)

        val call = service.getListLongbalan(jsonObject)
        call.enqueue(object : Callback<LBLongbalanListResponse> {
            override fun onResponse(call: Call<LBLongbalanListResponse>, response: Response<LBLongbalanListResponse>) {
                val body = response.body() ?: return
                mList.postValue(body)
                Log.e("Response", "lb_api_longbalan_select_by_parent_code" + ":" + body.data.size + "row " + body.data)
            }
            override fun onFailure(call: Call<LBLongbalanListResponse>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_LONGBALAN_SELECT_BY_PARENT_CODE")
            }
        })
    }

    /**
     * The key is sent as "code", but the response is still typed as a list. A single-record lookup
     * therefore arrives in mList as a list body, and observers can tell it apart from other
     * results only by its content.
     */
    fun getListLongbalanSelectByPrimaryKey(context: Context, key: String) {
        val service = LBBaseRetrofitRequest
                .retrofitInstance()
                .create(LBLongbalanService::class.java)
        val jsonObject = JsonObject()

        jsonObject.addProperty("api", "lb_api_longbalan_select_by_primary_key")
        jsonObject.addProperty("language_code", LBCommonUtil.getMInstance().myLanguageCode(context))
        jsonObject.addProperty("code", key)

        val call = service.getListLongbalan(jsonObject)
        call.enqueue(object : Callback<LBLongbalanListResponse> {
            override fun onResponse(call: Call<LBLongbalanListResponse>, response: Response<LBLongbalanListResponse>) {
                val body = response.body() ?: return
                mList.postValue(body)
                Log.e("Response", "lb_api_longbalan_select_by_primary_key" + ":" + body.data.size + "row " + body.data)
            }
            override fun onFailure(call: Call<LBLongbalanListResponse>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_LONGBALAN_SELECT_BY_PRIMARY_KEY")
            }
        })
    }

    /**
     * Every field of obj is copied into the request under snake_case keys, the same keys listed as
     * LB_API_LONGBALAN_* at the end. The response is posted to mList just as a read's would be.
     */
    fun getLongbalanInsert(context: Context, obj: LBLongbalanResponse) {
        val service = LBBaseRetrofitRequest
                .retrofitInstance()
                .create(LBLongbalanService::class.java)
        val jsonObject = JsonObject()

        jsonObject.addProperty("api", "lb_api_longbalan_insert")
        jsonObject.addProperty("language_code", LBCommonUtil.getMInstance().myLanguageCode(context))
        // The code is sent exactly as the caller set it; this method neither generates nor checks
        // it.
        jsonObject.addProperty("code", obj.code)
        jsonObject.addProperty("name", obj.name)
        jsonObject.addProperty("icon_url", obj.iconUrl)
        jsonObject.addProperty("parent_code", obj.parentCode)
        jsonObject.addProperty("lev", obj.lev)
        jsonObject.addProperty("number_sub", obj.numberSub)
        jsonObject.addProperty("list_sub", obj.listSub)
        jsonObject.addProperty("order_number", obj.orderNumber)
        jsonObject.addProperty("create_date", obj.createDate)
        jsonObject.addProperty("update_date", obj.updateDate)
        jsonObject.addProperty("status", obj.status)
        jsonObject.addProperty("parent_name", obj.parentName)
        jsonObject.addProperty("host_icon_url", obj.hostIconUrl)

        // This uses the same service method as the reads; only the api value tells the server to
        // insert.
        val call = service.getListLongbalan(jsonObject)
        call.enqueue(object : Callback<LBLongbalanListResponse> {
            override fun onResponse(call: Call<LBLongbalanListResponse>, response: Response<LBLongbalanListResponse>) {
                val body = response.body() ?: return
                mList.postValue(body)
                Log.e("Response", "lb_api_longbalan_insert" + ":" + body.data.size + "row " + body.data)
            }
            override fun onFailure(call: Call<LBLongbalanListResponse>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_LONGBALAN_INSERT")
            }
        })
    }

    /**
     * This sends the same thirteen record fields as getLongbalanInsert, so the whole record goes
     * out, not just changed fields. Any field left at its old value in obj is sent with that old
     * value.
     */
    fun getLongbalanUpdate(context: Context, obj: LBLongbalanResponse) {
        val service = LBBaseRetrofitRequest
                .retrofitInstance()
                .create(LBLongbalanService::class.java)
        val jsonObject = JsonObject()

        jsonObject.addProperty("api", "lb_api_longbalan_update")
        jsonObject.addProperty("language_code", LBCommonUtil.getMInstance().myLanguageCode(context))
        jsonObject.addProperty("code", obj.code)
        jsonObject.addProperty("name", obj.name)
        jsonObject.addProperty("icon_url", obj.iconUrl)
        jsonObject.addProperty("parent_code", obj.parentCode)
        jsonObject.addProperty("lev", obj.lev)
        jsonObject.addProperty("number_sub", obj.numberSub)
        jsonObject.addProperty("list_sub", obj.listSub)
        jsonObject.addProperty("order_number", obj.orderNumber)
        jsonObject.addProperty("create_date", obj.createDate)
        jsonObject.addProperty("update_date", obj.updateDate)
        jsonObject.addProperty("status", obj.status)
        jsonObject.addProperty("parent_name", obj.parentName)
        jsonObject.addProperty("host_icon_url", obj.hostIconUrl)

        val call = service.getListLongbalan(jsonObject)
        call.enqueue(object : Callback<LBLongbalanListResponse> {
            override fun onResponse(call: Call<LBLongbalanListResponse>, response: Response<LBLongbalanListResponse>) {
                val body = response.body() ?: return
                mList.postValue(body)
                Log.e("Response", "lb_api_longbalan_update" + ":" + body.data.size + "row " + body.data)
            }
            override fun onFailure(call: Call<LBLongbalanListResponse>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_LONGBALAN_UPDATE")
            }
        })
    }

    /**
     * This takes no context and sends no language_code, only the api name and the code. Its
     * response still replaces mList.
     */
    fun getLongbalanDelete(key: String) {
        val service = LBBaseRetrofitRequest
                .retrofitInstance()
                .create(LBLongbalanService::class.java)
        val jsonObject = JsonObject()

        jsonObject.addProperty("api", "lb_api_longbalan_delete")
        jsonObject.addProperty("code", key)

        val call = service.getListLongbalan(jsonObject)
        call.enqueue(object : Callback<LBLongbalanListResponse> {
            override fun onResponse(call: Call<LBLongbalanListResponse>, response: Response<LBLongbalanListResponse>) {
                val body = response.body() ?: return
                mList.postValue(body)
                Log.e("Response", "lb_api_longbalan_delete" + ":" + body.data.size + "row " + body.data)
            }
            override fun onFailure(call: Call<LBLongbalanListResponse>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_LONGBALAN_DELETE")
            }
        })
    }

    /**
     * Results are filtered by both region_code and longbalan_code. Nothing here checks either
     * value before it is sent.
     */
    fun getListLongbalanSelectByRegionCodeAndLongbalanCode(context: Context, regionCode: String, longbalanCode: String) {
        val service = LBBaseRetrofitRequest
                .retrofitInstance()
                .create(LBLongbalanService::class.java)
        val jsonObject = JsonObject()

        jsonObject.addProperty("api", "lb_api_longbalan_select_by_region_code_and_longbalan_code")
        jsonObject.addProperty("language_code", LBCommonUtil.getMInstance().myLanguageCode(context))
        jsonObject.addProperty("region_code", regionCode)
        jsonObject.addProperty("longbalan_code", longbalanCode)

        val call = service.getListLongbalan(jsonObject)
        call.enqueue(object : Callback<LBLongbalanListResponse> {
            override fun onResponse(call: Call<LBLongbalanListResponse>, response: Response<LBLongbalanListResponse>) {
                val body = response.body() ?: return
                mList.postValue(body)
                Log.e("Response", "lb_api_longbalan_select_by_region_code_and_longbalan_code" + ":" + body.data.size + "row " + body.data)
            }
            override fun onFailure(call: Call<LBLongbalanListResponse>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_LONGBALAN_SELECT_BY_REGION_CODE_AND_LONGBALAN_CODE")
            }
        })
    }

    /**
     * This sends the same keys as the previous method but uses the view operation. Its callback
     * posts without logging and its failure branch is empty, so a failed call leaves no trace
     * here.
     */
    fun getListLongbalanViewSelectByRegionCodeAndLongbalanCode(context: Context,
                                                               regionCode: String,
                                                               longbalanCode: String) {
        val service = LBBaseRetrofitRequest
                .retrofitInstance()
                .create(LBLongbalanService::class.java)
        val jsonObject = JsonObject()

        jsonObject.addProperty("api", "lb_api_longbalan_view_select_by_region_code_and_longbalan_code")
        jsonObject.addProperty("language_code", LBCommonUtil.getMInstance().myLanguageCode(context))
        jsonObject.addProperty("region_code", regionCode)
        jsonObject.addProperty("longbalan_code", longbalanCode)

        val call = service.getListLongbalan(jsonObject)
        call.enqueue(object : Callback<LBLongbalanListResponse> {
            override fun onResponse(call: Call<LBLongbalanListResponse>, response: Response<LBLongbalanListResponse>) {
                // The elvis return sits inside the argument, so a null body returns before
                // postValue runs and nothing is posted.
                mList.postValue(response.body() ?: return)
            }
            override fun onFailure(call: Call<LBLongbalanListResponse>, throwable: Throwable) {

            }
        })
    }

    /**
     * This sends the view operation with groupCode under longbalan_code, the same request that
     * getListLongbalanViewSelectByRegionCodeAndLongbalanCode makes. Only the destination LiveData
     * differs.
     */
    fun getListGroupViewSelectByRegionCodeAndGroupCode(context: Context,
                                                               regionCode: String,
                                                               groupCode: String) {
        val service = LBBaseRetrofitRequest
                .retrofitInstance()
                .create(LBLongbalanService::class.java)
        val jsonObject = JsonObject()

        jsonObject.addProperty("api", "lb_api_longbalan_view_select_by_region_code_and_longbalan_code")
        jsonObject.addProperty("language_code", LBCommonUtil.getMInstance().myLanguageCode(context))
        jsonObject.addProperty("region_code", regionCode)
        jsonObject.addProperty("longbalan_code", groupCode)

        val call = service.getListLongbalan(jsonObject)
        call.enqueue(object : Callback<LBLongbalanListResponse> {
            override fun onResponse(call: Call<LBLongbalanListResponse>, response: Response<LBLongbalanListResponse>) {
                // Posts to mListGroup rather than mList, which keeps group observers apart from
                // list observers.
                mListGroup.postValue(response.body() ?: return)
            }
            override fun onFailure(call: Call<LBLongbalanListResponse>, throwable: Throwable) {

            }
        })
    }

    /**
     * Results are filtered by place_type and place_code and parsed into the same list type as the
     * other calls. The result is posted to mList, replacing any longbalan list observers were
     * showing.
     */
    fun getListLongbalanPlacePhotoSelectByPlaceTypeAndPlaceCode(context: Context, placeType: String, placeCode: String) {
        val service = LBBaseRetrofitRequest
                .retrofitInstance()
                .create(LBLongbalanService::class.java)
        val jsonObject = JsonObject()

        jsonObject.addProperty("api", "lb_api_longbalan_place_photo_select_by_place_type_and_place_code")
        jsonObject.addProperty("language_code", LBCommonUtil.getMInstance().myLanguageCode(context))
        jsonObject.addProperty("place_type",placeType )
        jsonObject.addProperty("place_code", placeCode)

        val call = service.getListLongbalan(jsonObject)
        call.enqueue(object : Callback<LBLongbalanListResponse> {
            override fun onResponse(call: Call<LBLongbalanListResponse>, response: Response<LBLongbalanListResponse>) {
                val body = response.body() ?: return
                mList.postValue(body)
                Log.e("Response", "lb_api_longbalan_place_photo_select_by_place_type_and_place_code" + ":" + body.data.size + "row " + body.data)
            }
            override fun onFailure(call: Call<LBLongbalanListResponse>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_LONGBALAN_PLACE_PHOTO_SELECT_BY_PLACE_TYPE_AND_PLACE_CODE")
            }
        })
    }

    /**
     * This returns the mList instance itself, so observers registered through it see every
     * response that any request method posts.
     */
    fun getLongbalanListObservables(): MutableLiveData<LBLongbalanListResponse> {
        return mList
    }

    /**
     * Exposes mListGroup, which only the group view lookup writes to.
     */
    fun getGroupListObservables(): MutableLiveData<LBLongbalanListResponse> {
        // Observers receive one value per successful group lookup, apart from rapid posts that
        // postValue collapses into one.
        return mListGroup
    }
}

/**
 * Each value equals the api string that the matching method above writes into its request.
 */
const val LB_API_NAME_LONGBALAN_SELECT_BY_REGION_CODE_AND_LONGBALAN_CODE    = "lb_api_longbalan_select_by_region_code_and_longbalan_code"
const val LB_API_NAME_LONGBALAN_VIEW_SELECT_BY_REGION_CODE_AND_LONGBALAN_CODE    = "lb_api_longbalan_view_select_by_region_code_and_longbalan_code"

/**
 * Following the same pattern, each value here is the api string that one of the request methods
 * sends.
 */
const val LB_API_NAME_LONGBALAN_SELECT_ALL          = "lb_api_longbalan_select_all"
const val LB_API_NAME_LONGBALAN_SELECT_BY_PARENT_CODE          = "lb_api_longbalan_select_by_parent_code"
const val LB_API_NAME_LONGBALAN_SELECT_BY_PRIMARY_KEY   = "lb_api_longbalan_select_by_primary_key"
const val LB_API_NAME_LONGBALAN_INSERT              = "lb_api_longbalan_insert"
const val LB_API_NAME_LONGBALAN_UPDATE              = "lb_api_longbalan_update"
const val LB_API_NAME_LONGBALAN_DELETE              = "lb_api_longbalan_delete"
const val LB_API_NAME_LONGBALAN_PLACE_PHOTO_SELECT_BY_PLACE_TYPE_AND_PLACE_CODE              = "lb_api_longbalan_place_photo_select_by_place_type_and_place_code"

/**
 * These are the request keys that the insert and update methods write for the record fields.
 * "code" is also the key used by the primary-key lookup and by delete.
 */
const val LB_API_LONGBALAN_CODE       = "code"
const val LB_API_LONGBALAN_NAME       = "name"
const val LB_API_LONGBALAN_ICON_URL    = "icon_url"
const val LB_API_LONGBALAN_UPDATE_DATE       = "update_date"
const val LB_API_LONGBALAN_CREATE_DATE       = "create_date"
const val LB_API_LONGBALAN_LEV       = "lev"
const val LB_API_LONGBALAN_PARENT_CODE       = "parent_code"
const val LB_API_LONGBALAN_PARENT_NAME       = "parent_name"
const val LB_API_LONGBALAN_ORDER_NUMBER       = "order_number"
const val LB_API_LONGBALAN_STATUS       = "status"
const val LB_API_LONGBALAN_HOST_ICON_URL       = "host_icon_url"
const val LB_API_LONGBALAN_NUMBER_SUB       = "number_sub"
const val LB_API_LONGBALAN_LIST_SUB       = "list_sub"
