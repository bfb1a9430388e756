/*
 * Fetches and edits group records through one JSON endpoint and exposes the latest reply as
 * LiveData. Each public method builds a JsonObject, sets its "api" field to one of the operation
 * constants at the bottom, adds its own parameters, and sends it through
 * LBLongbalanService.getListLongbalan. Every reply, whether from a select, insert, update or
 * delete, is parsed as an LBLongbalanListResponse and posted into the one shared mList. Observers
 * of groupListObservables therefore see whichever reply arrived last. A failed call or an empty
 * body leaves the current value in place.
 */
@file:JvmName("LBGroupViewModelKt")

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
 * Holds no request state besides mList, and each call builds its own service and request, so calls
 * can overlap and their replies race to set mList.
 */
class LBGroupViewModel : ViewModel() {
    /**
     * Public and mutable, so callers can observe it and also replace it; it starts with no value,
     * so observers receive nothing until the first reply with a body.
     */
    var mList: MutableLiveData<LBLongbalanListResponse> = MutableLiveData()

    /**
     * Returns the same instance as mList, not a read-only view, so a value posted through either
     * name reaches the same observers.
     */
    val groupListObservables: MutableLiveData<LBLongbalanListResponse>
        get() {
            return mList
        }

    /**
     * Requests all groups in the user's language; language_code is read from LBCommonUtil on every
     * call, so a language change takes effect on the next request.
     */
    fun getListLongbalanSelectAll(context: Context) {
        // A new service proxy is created on every call, and the Retrofit instance behind
        // retrofitInstance() supplies the base URL and the converter that parses the reply.
        val service = LBBaseRetrofitRequest.retrofitInstance().create(LBLongbalanService::class.java)
        val jsonObject = JsonObject()
        jsonObject.addProperty("api", LB_API_NAME_GROUP_SELECT_ALL)
        jsonObject.addProperty("language_code", LBCommonUtil.getMInstance().myLanguageCode(context))

        // enqueue returns at once and the reply arrives later through the callback, so mList has
        // not changed yet when this method returns.
        val call = service.getListLongbalan(jsonObject)
        call.enqueue(object : Callback<LBLongbalanListResponse> {
            override fun onResponse(call: Call<LBLongbalanListResponse>, response: Response<LBLongbalanListResponse>) {
                // Retrofit gives a null body for a non-2xx reply as well as for an empty one; both
                // cases return here with no log line and no change to mList, so observers cannot
                // tell an HTTP error apart from no reply.
                val body = response.body() ?: return
                // postValue may be called from any thread; if two replies are posted before the
                // main thread runs, observers see only the later one.
                mList.postValue(body)
                // The body is logged after posting; this line also needs a non-null data list
                // to build the row count.
                Log.e("Response", LB_API_NAME_GROUP_SELECT_ALL + ":" + body.data.size + "row " + body.data)
            }

            // Only logs; the throwable is discarded and mList keeps its previous value, so
            // observers get no signal that the call failed.
            override fun onFailure(call: Call<LBLongbalanListResponse>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: " + LB_API_NAME_GROUP_SELECT_ALL)
            }
        })

    }

    /**
     * Sends the same body as the select-all call plus parent_code; for example, parentCode "A1"
     * sends api, language_code and parent_code "A1", and the list that comes back replaces mList.
     */
    fun getListLongbalanSelectByParentCode(context: Context, parentCode: String) {
        val service = LBBaseRetrofitRequest.retrofitInstance().create(LBLongbalanService::class.java)
        val jsonObject = JsonObject()
        jsonObject.addProperty("api", LB_API_NAME_GROUP_SELECT_BY_PARENT_CODE)
        jsonObject.addProperty("language_code", LBCommonUtil.getMInstance().myLanguageCode(context))
        // This literal key is the same string as LB_API_GROUP_PARENT_CODE, so it matches the field
        // name used in the insert and update bodies.
        jsonObject.addProperty("parent_code", parentCode)

        val call = service.getListLongbalan(jsonObject)
        call.enqueue(object : Callback<LBLongbalanListResponse> {
            override fun onResponse(call: Call<LBLongbalanListResponse>, response: Response<LBLongbalanListResponse>) {
                val body = response.body() ?: return
                mList.postValue(body)
                Log.e("Response", LB_API_NAME_GROUP_SELECT_BY_PARENT_CODE + ":" + body.data.size + "row " + body.data)
            }

            override fun onFailure(call: Call<LBLongbalanListResponse>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_LONGBALAN_SELECT_BY_PARENT_CODE")
            }
        })

    }

    /**
     * Sends the key under "code", the same string as LB_API_GROUP_CODE; the reply is still read as
     * the list response type, like every other call here.
     */
    fun getListLongbalanSelectByPrimaryKey(context: Context, key: String) {
        val service = LBBaseRetrofitRequest.retrofitInstance().create(LBLongbalanService::class.java)
        val jsonObject = JsonObject()
        jsonObject.addProperty("api", LB_API_NAME_GROUP_SELECT_BY_PRIMARY_KEY)
        jsonObject.addProperty("language_code", LBCommonUtil.getMInstance().myLanguageCode(context))
        jsonObject.addProperty("code", key)

        val call = service.getListLongbalan(jsonObject)
        call.enqueue(object : Callback<LBLongbalanListResponse> {
            override fun onResponse(call: Call<LBLongbalanListResponse>, response: Response<LBLongbalanListResponse>) {
                val body = response.body() ?: return
                mList.postValue(body)
                Log.e("Response", LB_API_NAME_GROUP_SELECT_BY_PRIMARY_KEY + ":" + body.data.size + "row " + body.data)
            }

            override fun onFailure(call: Call<LBLongbalanListResponse>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_LONGBALAN_SELECT_BY_PRIMARY_KEY")
            }
        })

    }

    /**
     * Sends every field of obj under the column names of the LB_API_GROUP_* constants below; the reply is parsed
     * as a list and posted to mList, replacing the displayed list.
     */
    fun getLongbalanInsert(context: Context, obj: LBLongbalanResponse) {
        // addProperty keeps one entry per key, so the 13 column constants used below must stay
        // distinct, or a later field would overwrite an earlier one in the body.
        val service = LBBaseRetrofitRequest.retrofitInstance().create(LBLongbalanService::class.java)
        val jsonObject = JsonObject()
        // The field set matches the update call exactly; only this api value tells the server to
        // insert rather than update.
        jsonObject.addProperty("api", LB_API_NAME_GROUP_INSERT)
        jsonObject.addProperty("language_code", LBCommonUtil.getMInstance().myLanguageCode(context))
        jsonObject.addProperty(LB_API_GROUP_CODE, obj.code)
        jsonObject.addProperty(LB_API_GROUP_NAME, obj.name)
        jsonObject.addProperty(LB_API_GROUP_ICON_URL, obj.iconUrl)
        jsonObject.addProperty(LB_API_GROUP_PARENT_CODE, obj.parentCode)
        jsonObject.addProperty(LB_API_GROUP_LEV, obj.lev)
        jsonObject.addProperty(LB_API_GROUP_NUMBER_SUB, obj.numberSub)
        jsonObject.addProperty(LB_API_GROUP_LIST_SUB, obj.listSub)
        jsonObject.addProperty(LB_API_GROUP_ORDER_NUMBER, obj.orderNumber)
        jsonObject.addProperty(LB_API_GROUP_CREATE_DATE, obj.createDate)
        jsonObject.addProperty(LB_API_GROUP_UPDATE_DATE, obj.updateDate)
        jsonObject.addProperty(LB_API_GROUP_STATUS, obj.status)
        jsonObject.addProperty(LB_API_GROUP_PARENT_NAME, obj.parentName)
        jsonObject.addProperty(LB_API_GROUP_HOST_ICON_URL, obj.hostIconUrl)

        val call = service.getListLongbalan(jsonObject)
        call.enqueue(object : Callback<LBLongbalanListResponse> {
            override fun onResponse(call: Call<LBLongbalanListResponse>, response: Response<LBLongbalanListResponse>) {
                val body = response.body() ?: return
                mList.postValue(body)
                Log.e("Response", LB_API_NAME_GROUP_INSERT + ":" + body.data.size + "row " + body.data)
            }

            override fun onFailure(call: Call<LBLongbalanListResponse>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_LONGBALAN_INSERT")
            }
        })

    }

    /**
     * Builds the same 13-field body as getLongbalanInsert and differs only in the api value; a
     * column added to one body also needs adding to the other to keep the two requests aligned.
     */
    fun getLongbalanUpdate(context: Context, obj: LBLongbalanResponse) {
        val service = LBBaseRetrofitRequest.retrofitInstance().create(LBLongbalanService::class.java)
        val jsonObject = JsonObject()
        jsonObject.addProperty("api", LB_API_NAME_GROUP_UPDATE)
        jsonObject.addProperty("language_code", LBCommonUtil.getMInstance().myLanguageCode(context))
        jsonObject.addProperty(LB_API_GROUP_CODE, obj.code)
        jsonObject.addProperty(LB_API_GROUP_NAME, obj.name)
        jsonObject.addProperty(LB_API_GROUP_ICON_URL, obj.iconUrl)
        jsonObject.addProperty(LB_API_GROUP_PARENT_CODE, obj.parentCode)
        jsonObject.addProperty(LB_API_GROUP_LEV, obj.lev)
        jsonObject.addProperty(LB_API_GROUP_NUMBER_SUB, obj.numberSub)
        jsonObject.addProperty(LB_API_GROUP_LIST_SUB, obj.listSub)
        jsonObject.addProperty(LB_API_GROUP_ORDER_NUMBER, obj.orderNumber)
        jsonObject.addProperty(LB_API_GROUP_CREATE_DATE, obj.createDate)
        jsonObject.addProperty(LB_API_GROUP_UPDATE_DATE, obj.updateDate)
        jsonObject.addProperty(LB_API_GROUP_STATUS, obj.status)
        jsonObject.addProperty(LB_API_GROUP_PARENT_NAME, obj.parentName)
        jsonObject.addProperty(LB_API_GROUP_HOST_ICON_URL, obj.hostIconUrl)

        val call = service.getListLongbalan(jsonObject)
        call.enqueue(object : Callback<LBLongbalanListResponse> {
            override fun onResponse(call: Call<LBLongbalanListResponse>, response: Response<LBLongbalanListResponse>) {
                val body = response.body() ?: return
                // A successful update reply replaces the whole value of mList with whatever list
                // the server returns, not just the one edited row.
                mList.postValue(body)
                Log.e("Response", LB_API_NAME_GROUP_UPDATE + ":" + body.data.size + "row " + body.data)
            }

            override fun onFailure(call: Call<LBLongbalanListResponse>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_LONGBALAN_UPDATE")
            }
        })

    }

    /**
     * Takes no Context, so unlike every other request here the body carries no language_code; only
     * api and code are sent.
     */
    fun getLongbalanDelete(key: String) {
        val service = LBBaseRetrofitRequest.retrofitInstance().create(LBLongbalanService::class.java)
        val jsonObject = JsonObject()
        jsonObject.addProperty("api", LB_API_NAME_GROUP_DELETE)
        jsonObject.addProperty("code", key)

        val call = service.getListLongbalan(jsonObject)
        call.enqueue(object : Callback<LBLongbalanListResponse> {
            override fun onResponse(call: Call<LBLongbalanListResponse>, response: Response<LBLongbalanListResponse>) {
                val body = response.body() ?: return
                // The delete reply goes into the same mList, so observers receive whatever list
                // the server returns for a delete.
                mList.postValue(body)
                Log.e("Response", LB_API_NAME_GROUP_DELETE + ":" + body.data.size + "row " + body.data)
            }

            override fun onFailure(call: Call<LBLongbalanListResponse>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_LONGBALAN_DELETE")
            }
        })

    }

    /**
     * Filters on region_code and longbalan_code together; both strings are sent as given, with no
     * check for blank values.
     */
    fun getListLongbalanSelectByRegionCodeAndLongbalanCode(context: Context, regionCode: String, longbalanCode: String) {
        val service = LBBaseRetrofitRequest.retrofitInstance().create(LBLongbalanService::class.java)
        val jsonObject = JsonObject()
        jsonObject.addProperty("api", LB_API_NAME_GROUP_SELECT_BY_REGION_CODE_AND_LONGBALAN_CODE)
        jsonObject.addProperty("language_code", LBCommonUtil.getMInstance().myLanguageCode(context))
        jsonObject.addProperty("region_code", regionCode)
        jsonObject.addProperty("longbalan_code", longbalanCode)

        val call = service.getListLongbalan(jsonObject)
        call.enqueue(object : Callback<LBLongbalanListResponse> {
            override fun onResponse(call: Call<LBLongbalanListResponse>, response: Response<LBLongbalanListResponse>) {
                val body = response.body() ?: return
                mList.postValue(body)
                Log.e("Response", LB_API_NAME_GROUP_SELECT_BY_REGION_CODE_AND_LONGBALAN_CODE + ":" + body.data.size + "row " + body.data)
            }

            override fun onFailure(call: Call<LBLongbalanListResponse>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_LONGBALAN_SELECT_BY_REGION_CODE_AND_LONGBALAN_CODE")
            }
        })

    }

    /**
     * Sends the same parameters as the previous method; only the api value differs.
     */
    fun getListLongbalanViewSelectByRegionCodeAndLongbalanCode(context: Context, regionCode: String, longbalanCode: String) {
        val service = LBBaseRetrofitRequest.retrofitInstance().create(LBLongbalanService::class.java)
        val jsonObject = JsonObject()
        jsonObject.addProperty("api", LB_API_NAME_GROUP_VIEW_SELECT_BY_REGION_CODE_AND_LONGBALAN_CODE)
        jsonObject.addProperty("language_code", LBCommonUtil.getMInstance().myLanguageCode(context))
        jsonObject.addProperty("region_code", regionCode)
        jsonObject.addProperty("longbalan_code", longbalanCode)

        val call = service.getListLongbalan(jsonObject)
        call.enqueue(object : Callback<LBLongbalanListResponse> {
            override fun onResponse(call: Call<LBLongbalanListResponse>, response: Response<LBLongbalanListResponse>) {
                val body = response.body() ?: return
                mList.postValue(body)
                Log.e("Response", LB_API_NAME_GROUP_VIEW_SELECT_BY_REGION_CODE_AND_LONGBALAN_CODE + ":" + body.data.size + "row " + body.data)
            }

            override fun onFailure(call: Call<LBLongbalanListResponse>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_LONGBALAN_VIEW_SELECT_BY_REGION_CODE_AND_LONGBALAN_CODE")
            }
        })

    }

    /**
     * The reply is read as the same group list type and shares mList, so this query's result
     * replaces any list observers are currently showing.
     */
    fun getListLongbalanPlacePhotoSelectByPlaceTypeAndPlaceCode(context: Context, placeType: String, placeCode: String) {
        val service = LBBaseRetrofitRequest.retrofitInstance().create(LBLongbalanService::class.java)
        val jsonObject = JsonObject()
        jsonObject.addProperty("api", LB_API_NAME_GROUP_PLACE_PHOTO_SELECT_BY_PLACE_TYPE_AND_PLACE_CODE)
        jsonObject.addProperty("language_code", LBCommonUtil.getMInstance().myLanguageCode(context))
        jsonObject.addProperty("place_type", placeType)
        jsonObject.addProperty("place_code", placeCode)

        val call = service.getListLongbalan(jsonObject)
        call.enqueue(object : Callback<LBLongbalanListResponse> {
            override fun onResponse(call: Call<LBLongbalanListResponse>, response: Response<LBLongbalanListResponse>) {
                val body = response.body() ?: return
                mList.postValue(body)
                Log.e("Response", LB_API_NAME_GROUP_PLACE_PHOTO_SELECT_BY_PLACE_TYPE_AND_PLACE_CODE + ":" + body.data.size + "row " + body.data)
            }

            override fun onFailure(call: Call<LBLongbalanListResponse>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_LONGBALAN_PLACE_PHOTO_SELECT_BY_PLACE_TYPE_AND_PLACE_CODE")
            }
        })

    }
}

//API Name
const val LB_API_NAME_GROUP_SELECT_ALL = "lb_api_longbalan_select_all"
/**
 * These strings go in the "api" field and select the server operation; each method above sends
 * exactly one of them, and no two methods share one.
 */
const val LB_API_NAME_GROUP_SELECT_BY_PARENT_CODE = "lb_api_longbalan_select_by_parent_code"
const val LB_API_NAME_GROUP_SELECT_BY_PRIMARY_KEY = "lb_api_longbalan_select_by_primary_key"
const val LB_API_NAME_GROUP_INSERT = "lb_api_longbalan_insert"
const val LB_API_NAME_GROUP_UPDATE = "lb_api_longbalan_update"
const val LB_API_NAME_GROUP_DELETE = "lb_api_longbalan_delete"
const val LB_API_NAME_GROUP_SELECT_BY_REGION_CODE_AND_LONGBALAN_CODE = "lb_api_longbalan_select_by_region_code_and_longbalan_code"
const val LB_API_NAME_GROUP_VIEW_SELECT_BY_REGION_CODE_AND_LONGBALAN_CODE = "lb_api_longbalan_view_select_by_region_code_and_longbalan_code"
const val LB_API_NAME_GROUP_PLACE_PHOTO_SELECT_BY_PLACE_TYPE_AND_PLACE_CODE = "lb_api_longbalan_place_photo_select_by_place_type_and_place_code"

//Column's name
const val LB_API_GROUP_CODE = "code"
/**
 * Keys for the insert and update bodies; the select and delete methods write "code" and
 * "parent_code" as literals, and those literals match these constants.
 */
const val LB_API_GROUP_NAME = "name"
const val LB_API_GROUP_ICON_URL = "icon_url"
const val LB_API_GROUP_PARENT_CODE = "parent_code"
const val LB_API_GROUP_LEV = "lev"
const val LB_API_GROUP_NUMBER_SUB = "number_sub"
const val LB_API_GROUP_LIST_SUB = "list_sub"
const val LB_API_GROUP_ORDER_NUMBER = "order_number"
const val LB_API_GROUP_CREATE_DATE = "create_date"
const val LB_API_GROUP_UPDATE_DATE = "update_date"
const val LB_API_GROUP_STATUS = "status"
const val LB_API_GROUP_PARENT_NAME = "parent_name"
const val LB_API_GROUP_HOST_ICON_URL = "host_icon_url"
