/*
 * Sends region queries and edits to one remote endpoint and publishes the replies as observable
 * lists. Each request method builds a JSON body whose "api" field names the operation, adds its
 * inputs (in all but the delete, also the caller's language code), hands it to
 * LBRegionsService.getListRegions and enqueues it, so the reply arrives later on a callback. A
 * reply with a body is posted to one of five LiveData holders, while a missing body or a transport
 * failure is only logged. Seven operations share mList, so the last reply to arrive there
 * overwrites any earlier one, while four view queries each have a holder of their own. The
 * top-level constants repeat the operation names and JSON keys that the class writes as literals.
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
import vn.elvivik.module.app.response.LBRegionsListResponse
import vn.elvivik.module.app.response.LBRegionsResponse
import vn.elvivik.module.app.services.LBRegionsService
import vn.elvivik.utils.LBCommonUtil

/**
 * Holds no request state between calls: each method builds its own service and request, so calls
 * may be made in any order and may overlap, and each reply lands in the holder that its method
 * targets.
 */
class LBRegionsViewModel : ViewModel() {

    /**
     * Shared target of the select-all, select-by-parent-code, select-by-primary-key, insert,
     * update, delete and view-by-lev replies, so an observer cannot tell from a value which of
     * those requests produced it. Because the property is a var, assigning a new instance would
     * leave observers attached to the old one with no further updates.
     */
    var mList = MutableLiveData<LBRegionsListResponse>()
    /**
     * Each of these four holders receives only the reply of the view query with the matching name,
     * so screens observing them are not disturbed by traffic on mList.
     */
    var mListViewSelectByPrimaryKey = MutableLiveData<LBRegionsListResponse>()
    var mListViewSelectByParentCode = MutableLiveData<LBRegionsListResponse>()
    var mListViewSelectByListRegionCode = MutableLiveData<LBRegionsListResponse>()
    var mListViewSelectByParentInParentCode = MutableLiveData<LBRegionsListResponse>()
    /**
     * Returns the current mList instance itself, so observers registered on it see every later
     * post to mList.
     */
    fun getRegionsListObservables(): MutableLiveData<LBRegionsListResponse> {
        return mList
    }

    /**
     * Asks for every region in the caller's language and delivers the result to mList.
     */
    fun getListRegionsSelectAll(context: Context) {
        // A service proxy is created on each call. All operations in this class go through the
        // same getListRegions method, and the server learns which operation to run only from the
        // "api" field below.
        val service = LBBaseRetrofitRequest.retrofitInstance().create(LBRegionsService::class.java)
        val jsonObject = JsonObject()
        // This literal equals LB_API_NAME_REGIONS_SELECT_ALL at the bottom of the file, but the
        // constant is not referenced here, so a change to one must be copied to the other.
        jsonObject.addProperty("api", "lb_api_regions_select_all")
        // The language code is the only use of context, which is not kept after this line.
        jsonObject.addProperty("language_code", LBCommonUtil.mInstance.myLanguageCode(context))

        val call = service.getListRegions(jsonObject)
        // enqueue returns at once and runs the request in the background. This method therefore
        // returns before any data exists, and callers must observe mList to get the result.
        call.enqueue(object : Callback<LBRegionsListResponse> {
            override fun onResponse(call: Call<LBRegionsListResponse>, response: Response<LBRegionsListResponse>) {
                // Retrofit yields a null body for non-2xx status codes and for empty replies.
                // Those cases return here without posting, so observers keep the previous value.
                val body = response.body() ?: return
                // postValue may be called from any thread. If several posts happen before the main
                // thread handles them, observers receive only the latest.
                mList.postValue(body)
                // For a reply with 3 rows this logs "lb_api_regions_select_all:3row " followed by
                // the list's string form, with no space between the count and "row".
                Log.e("Response", "lb_api_regions_select_all:" + body.data.size + "row " + body.data)
            }

            // A network or parsing failure is only logged. Nothing is posted, so observers get no
            // signal that the request failed.
            override fun onFailure(call: Call<LBRegionsListResponse>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: lb_api_regions_select_all")
            }
        })
    }

    /**
     * Same flow as the select-all request, plus a parent filter. For parentCode "X" the body is
     * {"api":"lb_api_regions_select_by_parent_code","language_code":<code>,"parent_code":"X"}, and
     * the reply replaces whatever mList held.
     */
    fun getListRegionsSelectByParentCode(context: Context, parentCode: String) {
        val service = LBBaseRetrofitRequest.retrofitInstance().create(LBRegionsService::class.java)
        val jsonObject = JsonObject()
        jsonObject.addProperty("api", "lb_api_regions_select_by_parent_code")
        jsonObject.addProperty("language_code", LBCommonUtil.mInstance.myLanguageCode(context))
        jsonObject.addProperty("parent_code", parentCode)

        val call = service.getListRegions(jsonObject)
        call.enqueue(object : Callback<LBRegionsListResponse> {
            override fun onResponse(call: Call<LBRegionsListResponse>, response: Response<LBRegionsListResponse>) {
                val body = response.body() ?: return
                mList.postValue(body)
                Log.e("Response", "lb_api_regions_select_by_parent_code:" + body.data.size + "row " + body.data)
            }

            override fun onFailure(call: Call<LBRegionsListResponse>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_REGIONS_SELECT_BY_PARENT_CODE")
            }
        })
    }

    /**
     * Looks up a region by its code, sent under the key "code". The reply goes to mList, not to
     * mListViewSelectByPrimaryKey, which only the view variant fills.
     */
    fun getListRegionsSelectByPrimaryKey(context: Context, key: String) {
        val service = LBBaseRetrofitRequest.retrofitInstance().create(LBRegionsService::class.java)
        val jsonObject = JsonObject()
        jsonObject.addProperty("api", "lb_api_regions_select_by_primary_key")
        jsonObject.addProperty("language_code", LBCommonUtil.mInstance.myLanguageCode(context))
        jsonObject.addProperty("code", key)

        val call = service.getListRegions(jsonObject)
        call.enqueue(object : Callback<LBRegionsListResponse> {
            override fun onResponse(call: Call<LBRegionsListResponse>, response: Response<LBRegionsListResponse>) {
                val body = response.body() ?: return
                mList.postValue(body)
                Log.e("Response", "lb_api_regions_select_by_primary_key:" + body.data.size + "row " + body.data)
            }

            override fun onFailure(call: Call<LBRegionsListResponse>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_REGIONS_SELECT_BY_PRIMARY_KEY")
            }
        })
    }

    /**
     * Sends all sixteen fields of obj together with the operation name and language code. The
     * server's reply is decoded as a region list and posted to mList, just like a query result.
     */
    fun getRegionsInsert(context: Context, obj: LBRegionsResponse) {
        val service = LBBaseRetrofitRequest.retrofitInstance().create(LBRegionsService::class.java)
        val jsonObject = JsonObject()
        jsonObject.addProperty("api", "lb_api_regions_insert")
        jsonObject.addProperty("language_code", LBCommonUtil.mInstance.myLanguageCode(context))
        //Your Input Param
        jsonObject.addProperty("code", obj.code)
        // Gson's addProperty stores a null argument as JSON null, so an unset field on obj is
        // still sent under its key rather than left out.
        jsonObject.addProperty("name", obj.name)
        jsonObject.addProperty("keyword", obj.keyword)
        jsonObject.addProperty("tags", obj.tags)
        jsonObject.addProperty("icon_url", obj.iconUrl)
        jsonObject.addProperty("parent_code", obj.parentCode)
        // addProperty picks the string, number or boolean JSON form from the type that obj
        // declares for each field, so the server receives these values in whatever form the model
        // uses.
        jsonObject.addProperty("lev", obj.lev)
        jsonObject.addProperty("number_sub", obj.numberSub)
        jsonObject.addProperty("list_sub", obj.listSub)
        jsonObject.addProperty("order_number", obj.orderNumber)
        jsonObject.addProperty("latitude", obj.latitude)
        jsonObject.addProperty("longitude", obj.longitude)
        jsonObject.addProperty("radius", obj.radius)
        jsonObject.addProperty("note", obj.note)
        jsonObject.addProperty("create_date", obj.createDate)
        jsonObject.addProperty("status", obj.status)
        // The insert goes through the same getListRegions call as the queries; only the "api"
        // value above makes it an insert.
        val call = service.getListRegions(jsonObject)
        call.enqueue(object : Callback<LBRegionsListResponse> {
            override fun onResponse(call: Call<LBRegionsListResponse>, response: Response<LBRegionsListResponse>) {
                val body = response.body() ?: return
                mList.postValue(body)
                Log.e("Response", "lb_api_regions_insert:" + body.data.size + "row " + body.data)
            }

            override fun onFailure(call: Call<LBRegionsListResponse>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_REGIONS_INSERT")
            }
        })
    }

    /**
     * Builds exactly the same sixteen-field payload as getRegionsInsert, and the two requests
     * differ only in their "api" value. A field added to one must therefore be added to the other
     * to keep them in step.
     */
    fun getRegionsUpdate(context: Context, obj: LBRegionsResponse) {
        val service = LBBaseRetrofitRequest.retrofitInstance().create(LBRegionsService::class.java)
        val jsonObject = JsonObject()
        jsonObject.addProperty("api", "lb_api_regions_update")
        jsonObject.addProperty("language_code", LBCommonUtil.mInstance.myLanguageCode(context))
        //Your Input Param
        jsonObject.addProperty("code", obj.code)
        jsonObject.addProperty("name", obj.name)
        jsonObject.addProperty("keyword", obj.keyword)
        jsonObject.addProperty("tags", obj.tags)
        jsonObject.addProperty("icon_url", obj.iconUrl)
        jsonObject.addProperty("parent_code", obj.parentCode)
        jsonObject.addProperty("lev", obj.lev)
        jsonObject.addProperty("number_sub", obj.numberSub)
        jsonObject.addProperty("list_sub", obj.listSub)
        jsonObject.addProperty("order_number", obj.orderNumber)
        jsonObject.addProperty("latitude", obj.latitude)
        jsonObject.addProperty("longitude", obj.longitude)
        jsonObject.addProperty("radius", obj.radius)
        jsonObject.addProperty("note", obj.note)
        jsonObject.addProperty("create_date", obj.createDate)
        jsonObject.addProperty("status", obj.status)
        val call = service.getListRegions(jsonObject)
        call.enqueue(object : Callback<LBRegionsListResponse> {
            override fun onResponse(call: Call<LBRegionsListResponse>, response: Response<LBRegionsListResponse>) {
                val body = response.body() ?: return
                mList.postValue(body)
                Log.e("Response", "lb_api_regions_update:" + body.data.size + "row " + body.data)
            }

            override fun onFailure(call: Call<LBRegionsListResponse>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_REGIONS_UPDATE")
            }
        })
    }

    /**
     * Unlike the other request methods, this one takes no context and sends no language_code, only
     * the operation name and the region code. Any reply body is posted to mList.
     */
    fun getRegionsDelete(key: String) {
        val service = LBBaseRetrofitRequest.retrofitInstance().create(LBRegionsService::class.java)
        val jsonObject = JsonObject()
        jsonObject.addProperty("api", "lb_api_regions_delete")
        //Your Input Param
        jsonObject.addProperty("code", key)
        val call = service.getListRegions(jsonObject)
        call.enqueue(object : Callback<LBRegionsListResponse> {
            override fun onResponse(call: Call<LBRegionsListResponse>, response: Response<LBRegionsListResponse>) {
                val body = response.body() ?: return
                mList.postValue(body)
                Log.e("Response", "lb_api_regions_delete:" + body.data.size + "row " + body.data)
            }

            override fun onFailure(call: Call<LBRegionsListResponse>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_REGIONS_DELETE")
            }
        })
    }


    /**
     * Fetches one region by code through the view operation and posts it to
     * mListViewSelectByPrimaryKey, leaving mList untouched.
     */
    fun getListRegionsViewSelectByPrimaryKey(context: Context, key: String) {
        val service = LBBaseRetrofitRequest.retrofitInstance().create(LBRegionsService::class.java)
        val jsonObject = JsonObject()
        jsonObject.addProperty("api", "lb_api_regions_view_select_by_primary_key")
        jsonObject.addProperty("language_code", LBCommonUtil.mInstance.myLanguageCode(context))
        jsonObject.addProperty("code", key)
        val call = service.getListRegions(jsonObject)
        call.enqueue(object : Callback<LBRegionsListResponse> {
            override fun onResponse(call: Call<LBRegionsListResponse>, response: Response<LBRegionsListResponse>) {
                val body = response.body() ?: return
                mListViewSelectByPrimaryKey.postValue(body)
                Log.e("Response", "lb_api_regions_view_select_by_primary_key:" + body.data.size + "row " + body.data)
            }

            override fun onFailure(call: Call<LBRegionsListResponse>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_REGIONS_VIEW_SELECT_BY_PRIMARY_KEY")
            }
        })
    }

    /**
     * Asks the view operation for the regions under parentCode and posts the reply only to
     * mListViewSelectByParentCode.
     */
    fun getListRegionsViewSelectByParentCode(context: Context, parentCode: String) {
        val service = LBBaseRetrofitRequest.retrofitInstance().create(LBRegionsService::class.java)
        val jsonObject = JsonObject()
        jsonObject.addProperty("api", "lb_api_regions_view_select_by_parent_code")
        jsonObject.addProperty("language_code", LBCommonUtil.mInstance.myLanguageCode(context))
        jsonObject.addProperty("parent_code", parentCode)

        val call = service.getListRegions(jsonObject)
        call.enqueue(object : Callback<LBRegionsListResponse> {
            override fun onResponse(call: Call<LBRegionsListResponse>, response: Response<LBRegionsListResponse>) {
                val body = response.body() ?: return
                mListViewSelectByParentCode.postValue(body)
                Log.e("Response", "lb_api_regions_view_select_by_parent_code:" + body.data.size + "row " + body.data)
            }

            override fun onFailure(call: Call<LBRegionsListResponse>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_REGIONS_VIEW_SELECT_BY_PARENT_CODE")
            }
        })
    }

    fun getListRegionsViewSelectByListRegionCode(context: Context, listRegionCode: String) {
        val service = LBBaseRetrofitRequest.retrofitInstance().create(LBRegionsService::class.java)
        val jsonObject = JsonObject()
        jsonObject.addProperty("api", "lb_api_regions_view_select_by_list_region_code")
        jsonObject.addProperty("language_code", LBCommonUtil.mInstance.myLanguageCode(context))
        // listRegionCode is sent as a single string under list_region_code; this code neither
        // splits nor checks its contents.
        jsonObject.addProperty("list_region_code", listRegionCode)

        val call = service.getListRegions(jsonObject)
        call.enqueue(object : Callback<LBRegionsListResponse> {
            override fun onResponse(call: Call<LBRegionsListResponse>, response: Response<LBRegionsListResponse>) {
                val body = response.body() ?: return
                mListViewSelectByListRegionCode.postValue(body)
                Log.e("Response", "lb_api_regions_view_select_by_list_region_code:" + body.data.size + "row " + body.data)
            }

            override fun onFailure(call: Call<LBRegionsListResponse>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_REGIONS_VIEW_SELECT_BY_LIST_REGION_CODE")
            }
        })
    }

    /**
     * Filters by level. Unlike the other view queries, which have their own holders, this one
     * posts its reply to the shared mList.
     */
    fun getListRegionsViewSelectByLev(context: Context, lev: Int) {
        val service = LBBaseRetrofitRequest.retrofitInstance().create(LBRegionsService::class.java)
        val jsonObject = JsonObject()
        jsonObject.addProperty("api", "lb_api_regions_view_select_by_lev")
        jsonObject.addProperty("language_code", LBCommonUtil.mInstance.myLanguageCode(context))
        // The Int goes through Gson's Number overload, so a lev of 2 is sent as the JSON number 2,
        // not the string "2".
        jsonObject.addProperty("lev", lev)

        val call = service.getListRegions(jsonObject)
        call.enqueue(object : Callback<LBRegionsListResponse> {
            override fun onResponse(call: Call<LBRegionsListResponse>, response: Response<LBRegionsListResponse>) {
                val body = response.body() ?: return
                mList.postValue(body)
                Log.e("Response", "lb_api_regions_view_select_by_lev:" + body.data.size + "row " + body.data)
            }

            override fun onFailure(call: Call<LBRegionsListResponse>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_REGIONS_VIEW_SELECT_BY_LEV")
            }
        })
    }

    /**
     * Sends parentCode under parent_code, the same key used by
     * getListRegionsViewSelectByParentCode, so the server tells the two apart only by operation
     * name. The reply goes to mListViewSelectByParentInParentCode.
     */
    fun getListRegionsViewSelectByParentInParentCode(context: Context, parentCode: String) {
        val service = LBBaseRetrofitRequest.retrofitInstance().create(LBRegionsService::class.java)
        val jsonObject = JsonObject()
        jsonObject.addProperty("api", "lb_api_regions_view_select_by_parent_in_parent_code")
        jsonObject.addProperty("language_code", LBCommonUtil.mInstance.myLanguageCode(context))
        jsonObject.addProperty("parent_code", parentCode)

        val call = service.getListRegions(jsonObject)
        call.enqueue(object : Callback<LBRegionsListResponse> {
            override fun onResponse(call: Call<LBRegionsListResponse>, response: Response<LBRegionsListResponse>) {
                val body = response.body() ?: return
                mListViewSelectByParentInParentCode.postValue(body)
                Log.e("Response", "lb_api_regions_view_select_by_parent_in_parent_code:" + body.data.size + "row " + body.data)
            }

            override fun onFailure(call: Call<LBRegionsListResponse>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_REGIONS_VIEW_SELECT_BY_PARENT_IN_PARENT_CODE")
            }
        })
    }

}

/**
 * The suppression annotation applies only to the declaration directly below it, not to the rest of
 * the list. These operation names equal the literal "api" strings written in the class above.
 */
@Suppress("SpellCheckingInspection")
const val LB_API_NAME_REGIONS_SELECT_ALL: String = "lb_api_regions_select_all"
const val LB_API_NAME_REGIONS_VIEW_SELECT_BY_PRIMARY_KEY: String = "lb_api_regions_view_select_by_primary_key"
const val LB_API_NAME_REGIONS_VIEW_SELECT_BY_PARENT_CODE: String = "lb_api_regions_view_select_by_parent_code"
const val LB_API_NAME_REGIONS_VIEW_SELECT_BY_LEV: String = "lb_api_regions_view_select_by_lev"
const val LB_API_NAME_REGIONS_VIEW_SELECT_BY_LIST_REGION_CODE: String = "lb_api_regions_view_select_by_list_region_code"
const val LB_API_NAME_REGIONS_VIEW_SELECT_BY_PARENT_IN_PARENT_CODE: String = "lb_api_regions_view_select_by_parent_in_parent_code"
const val LB_API_NAME_REGIONS_SELECT_BY_PRIMARY_KEY: String = "lb_api_regions_select_by_primary_key"
const val LB_API_NAME_REGIONS_SELECT_BY_PARENT_CODE: String = "lb_api_regions_select_by_parent_code"
const val LB_API_NAME_REGIONS_INSERT: String = "lb_api_regions_insert"
const val LB_API_NAME_REGIONS_UPDATE: String = "lb_api_regions_update"
const val LB_API_NAME_REGIONS_DELETE: String = "lb_api_regions_delete"


/**
 * These JSON keys match the literal keys that the request builders write. The "api" and
 * "language_code" keys have no constant here.
 */
const val LB_API_REGIONS_CODE: String = "code"
const val LB_API_REGIONS_PARENT_CODE: String = "parent_code"
const val LB_API_REGIONS_LEV: String = "lev"
const val LB_API_REGIONS_LIST_REGION_CODE: String = "list_region_code"
const val LB_API_REGIONS_LIST_SUB: String = "list_sub"
const val LB_API_REGIONS_NUMBER_SUB: String = "number_sub"
const val LB_API_REGIONS_NAME: String = "name"
const val LB_API_REGIONS_ICON_URL: String = "icon_url"
const val LB_API_REGIONS_RADIUS: String = "radius"
const val LB_API_REGIONS_NOTE: String = "note"
const val LB_API_REGIONS_TAGS: String = "tags"
const val LB_API_REGIONS_KEYWORD: String = "keyword"
const val LB_API_REGIONS_LATITUDE: String = "latitude"
const val LB_API_REGIONS_LONGITUDE: String = "longitude"
const val LB_API_REGIONS_ORDER_NUMBER: String = "order_number"
const val LB_API_REGIONS_STATUS: String = "status"
const val LB_API_REGIONS_CREATE_DATE: String = "create_date"
