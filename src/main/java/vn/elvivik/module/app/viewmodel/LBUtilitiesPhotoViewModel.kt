/*
 * Sends photo requests for utilities to one backend call and publishes each response through a
 * single LiveData list. Every method builds a JsonObject whose "api" property names the operation.
 * It adds "language_code" and the method's own fields using the key constants above, then sends
 * the object through LBUtilitiesPhotoService.getListUtilitiesPhoto with an asynchronous enqueue.
 * Selects, insert, update and delete all share mList, so the last response to arrive is what
 * observers see, whatever request produced it. Observers attach through
 * utilitiesPhotoListObservables before or after calling any method, since LiveData replays the
 * latest value.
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
import vn.elvivik.module.app.response.LBUtilitiesPhotoListResponse
import vn.elvivik.module.app.response.LBUtilitiesPhotoResponse
import vn.elvivik.module.app.services.LBUtilitiesPhotoService
import vn.elvivik.utils.LBCommonUtil

//API NAMES
const val LB_API_NAME_UTILITIES_PHOTO_SELECT_ALL = "lb_api_utilities_photo_select_all"

/**
 * Each LB_API_NAME_ constant is only ever used as the value of the "api" property, which selects
 * the operation behind the single getListUtilitiesPhoto call.
 */
const val LB_API_NAME_UTILITIES_PHOTO_SELECT_BY_UTILITY_CODE =
    "lb_api_utilities_photo_select_by_utility_code"

const val LB_API_NAME_UTILITIES_PHOTO_SELECT_BY_PRIMARY_KEY =
    "lb_api_utilities_photo_select_by_primary_key"

const val LB_API_NAME_UTILITIES_PHOTO_INSERT = "lb_api_utilities_photo_insert"

const val LB_API_NAME_UTILITIES_PHOTO_UPDATE = "lb_api_utilities_photo_update"

const val LB_API_NAME_UTILITIES_PHOTO_DELETE = "lb_api_utilities_photo_delete"

const val LB_API_NAME_UTILITIES_PHOTO_VIEW_SELECT_BY_UTILITY_CODE =
    "lb_api_utilities_photo_view_select_by_utility_code"

const val LB_API_NAME_UTILITIES_PHOTO_VIEW_SELECT_BY_UTILITY_CODE_AND_CATEGORY =
    "lb_api_utilities_photo_view_select_by_utility_code_and_category"

//API FIELD NAMES
const val LB_API_UTILITIES_PHOTO_CODE = "code"
/**
 * These are the JSON keys written into request bodies; insert and update write every one of them
 * from the matching property of LBUtilitiesPhotoResponse.
 */
const val LB_API_UTILITIES_PHOTO_USER_NAME = "user_name"
const val LB_API_UTILITIES_PHOTO_UTILITY_CODE = "utility_code"
const val LB_API_UTILITIES_PHOTO_CATEGORY = "category"
const val LB_API_UTILITIES_PHOTO_IMAGE_URL = "image_url"
const val LB_API_UTILITIES_PHOTO_NAME = "name"
const val LB_API_UTILITIES_PHOTO_CONTENT = "content"
const val LB_API_UTILITIES_PHOTO_LATITUDE = "latitude"
const val LB_API_UTILITIES_PHOTO_LONGITUDE = "longitude"
const val LB_API_UTILITIES_PHOTO_LATITUDE_APPLE = "latitude_apple"
const val LB_API_UTILITIES_PHOTO_LONGITUDE_APPLE = "longitude_apple"
const val LB_API_UTILITIES_PHOTO_UPDATE_DATE = "update_date"
const val LB_API_UTILITIES_PHOTO_STATUS = "status"
const val LB_API_UTILITIES_PHOTO_UTILITY_NAME = "utility_name"
const val LB_API_UTILITIES_PHOTO_REGION_CODE = "region_code"
const val LB_API_UTILITIES_PHOTO_REGION_NAME = "region_name"
const val LB_API_UTILITIES_PHOTO_CATEGORY_NAME = "category_name"
const val LB_API_UTILITIES_PHOTO_HOST_IMAGE_URL = "host_image_url"

/**
 * Holds no state besides mList; every request method creates its own service and JsonObject, so
 * calls do not share request data.
 */
class LBUtilitiesPhotoViewModel : ViewModel() {

    /**
     * LBUtilitiesPhotoListResponse
     */
    var mList = MutableLiveData<LBUtilitiesPhotoListResponse>()

    /**
     * OBSERVALES
     */
    val utilitiesPhotoListObservables: MutableLiveData<LBUtilitiesPhotoListResponse> get() {
        // Reads mList on each access, so if mList is reassigned, observers already attached to the
        // previous instance stop receiving updates.
        return mList
    }

    /**
     * API SERVICES
     */
    fun getListUtilitiesPhotoSelectAll(context: Context) {
        // A new service proxy is created on every call from whatever retrofitInstance returns;
        // nothing is cached in the view model.
        val service = LBBaseRetrofitRequest.retrofitInstance()
                .create(LBUtilitiesPhotoService::class.java)

        //calling the api
        val jsonObject = JsonObject()
        // The "api" value goes first in the body and decides which operation the shared endpoint
        // runs, e.g. "lb_api_utilities_photo_select_all" here.
        jsonObject.addProperty("api", LB_API_NAME_UTILITIES_PHOTO_SELECT_ALL)
        // The Context is used only to look up the language code sent with the request.
        jsonObject.addProperty("language_code",
                LBCommonUtil.getMInstance().myLanguageCode(context))
        val call =
                service.getListUtilitiesPhoto(jsonObject)
        // enqueue returns at once; the result reaches observers later through mList, so callers
        // must observe rather than read mList right after this call.
        call.enqueue(object : Callback<LBUtilitiesPhotoListResponse> {
            override fun onResponse(
                    call: Call<LBUtilitiesPhotoListResponse>,
                    response: Response<LBUtilitiesPhotoListResponse>
            ) {
                // Retrofit gives a null body for unsuccessful HTTP responses or an empty payload;
                // in that case nothing is posted or logged and observers keep the previous value.
                val body = response.body() ?: return
                // postValue can be called from any thread and hands the value to the main thread;
                // if several values are posted before that happens, only the last one is
                // delivered.
                mList.postValue(body)
                // Logs the row count and rows of data at error level even on success.
                Log.e("Response",
                        LB_API_NAME_UTILITIES_PHOTO_SELECT_ALL + ":" + body.data.size + "row " + body.data)
            }

            // On a network or conversion failure this select posts nothing, so observers keep
            // whatever list was last published.
            override fun onFailure(call: Call<LBUtilitiesPhotoListResponse>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: " + LB_API_NAME_UTILITIES_PHOTO_SELECT_ALL)
            }
        })
    }


    /**
     * Same flow as the select-all method; the only extra field is the utility code.
     */
    fun getListUtilitiesPhotoSelectByUtilityCode(context: Context, utilityCode: String) {
        val service = LBBaseRetrofitRequest.retrofitInstance()
                .create(LBUtilitiesPhotoService::class.java)

        //calling the api
        val jsonObject = JsonObject()
        jsonObject.addProperty("api", LB_API_NAME_UTILITIES_PHOTO_SELECT_BY_UTILITY_CODE)
        jsonObject.addProperty("language_code",
                LBCommonUtil.getMInstance().myLanguageCode(context))
        // Example body:
        // {"api":"lb_api_utilities_photo_select_by_utility_code","language_code":<current
        // code>,"utility_code":"U1"} for utilityCode "U1".
        jsonObject.addProperty(LB_API_UTILITIES_PHOTO_UTILITY_CODE, utilityCode)
        val call =
                service.getListUtilitiesPhoto(jsonObject)
        call.enqueue(object : Callback<LBUtilitiesPhotoListResponse> {
            override fun onResponse(
                    call: Call<LBUtilitiesPhotoListResponse>,
                    response: Response<LBUtilitiesPhotoListResponse>
            ) {
                val body = response.body() ?: return
                mList.postValue(body)
                Log.e("Response",
                        LB_API_NAME_UTILITIES_PHOTO_SELECT_BY_UTILITY_CODE + ":" + body.data.size + "row " + body.data)
            }

            override fun onFailure(call: Call<LBUtilitiesPhotoListResponse>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_UTILITIES_PHOTO_SELECT_BY_UTILITY_CODE")
            }
        })
    }


    /**
     * Looks up one record by its key, yet the result still arrives as a list response in mList,
     * replacing any list shown before.
     */
    fun getListUtilitiesPhotoSelectByPrimaryKey(context: Context, key: String) {
        val service = LBBaseRetrofitRequest.retrofitInstance()
                .create(LBUtilitiesPhotoService::class.java)

        //calling the api
        val jsonObject = JsonObject()
        jsonObject.addProperty("api", LB_API_NAME_UTILITIES_PHOTO_SELECT_BY_PRIMARY_KEY)
        jsonObject.addProperty("language_code",
                LBCommonUtil.getMInstance().myLanguageCode(context))
        // The key is sent under "code", the same field insert, update and delete use to identify a
        // record.
        jsonObject.addProperty(LB_API_UTILITIES_PHOTO_CODE, key)
        val call =
                service.getListUtilitiesPhoto(jsonObject)
        call.enqueue(object : Callback<LBUtilitiesPhotoListResponse> {
            override fun onResponse(
                    call: Call<LBUtilitiesPhotoListResponse>,
                    response: Response<LBUtilitiesPhotoListResponse>
            ) {
                val body = response.body() ?: return
                mList.postValue(body)
                Log.e("Response",
                        LB_API_NAME_UTILITIES_PHOTO_SELECT_BY_PRIMARY_KEY + ":" + body.data.size + "row " + body.data)
            }

            override fun onFailure(call: Call<LBUtilitiesPhotoListResponse>, throwable: Throwable) {
                Log.e(
                        "Fail",
                        "API_NAME: LB_API_NAME_UTILITIES_PHOTO_SELECT_BY_PRIMARY_KEY"
                )
            }
        })
    }


    /**
     * Sends the whole object's fields to the insert operation and publishes whatever list response
     * the server returns in mList.
     */
    fun getUtilitiesPhotoInsert(context: Context, obj: LBUtilitiesPhotoResponse) {
        val service =
                LBBaseRetrofitRequest.retrofitInstance().create(
                        LBUtilitiesPhotoService::class.java
                )
        val jsonObject = JsonObject()
        jsonObject.addProperty("api", LB_API_NAME_UTILITIES_PHOTO_INSERT)
        jsonObject.addProperty(
                "language_code", LBCommonUtil.getMInstance()
                .myLanguageCode(context)
        )

        // Each field of obj is copied under its key constant; the set and order of fields here
        // match the update method exactly, so a new field must be added to both.
        jsonObject.addProperty(
                LB_API_UTILITIES_PHOTO_CODE,
                obj.code
        )
        jsonObject.addProperty(
                LB_API_UTILITIES_PHOTO_USER_NAME,
                obj.userName
        )
        jsonObject.addProperty(
                LB_API_UTILITIES_PHOTO_UTILITY_CODE,
                obj.utilityCode
        )
        jsonObject.addProperty(
                LB_API_UTILITIES_PHOTO_CATEGORY,
                obj.category
        )
        jsonObject.addProperty(
                LB_API_UTILITIES_PHOTO_IMAGE_URL,
                obj.imageUrl
        )
        jsonObject.addProperty(
                LB_API_UTILITIES_PHOTO_NAME,
                obj.name
        )
        jsonObject.addProperty(
                LB_API_UTILITIES_PHOTO_CONTENT,
                obj.content
        )
        jsonObject.addProperty(
                LB_API_UTILITIES_PHOTO_LATITUDE,
                obj.latitude
        )
        jsonObject.addProperty(
                LB_API_UTILITIES_PHOTO_LONGITUDE,
                obj.longitude
        )
        jsonObject.addProperty(
                LB_API_UTILITIES_PHOTO_LATITUDE_APPLE,
                obj.latitudeApple
        )
        jsonObject.addProperty(
                LB_API_UTILITIES_PHOTO_LONGITUDE_APPLE,
                obj.longitudeApple
        )
        jsonObject.addProperty(
                LB_API_UTILITIES_PHOTO_UPDATE_DATE,
                obj.updateDate
        )
        jsonObject.addProperty(
                LB_API_UTILITIES_PHOTO_STATUS,
                obj.status
        )
        jsonObject.addProperty(
                LB_API_UTILITIES_PHOTO_UTILITY_NAME,
                obj.utilityName
        )
        jsonObject.addProperty(
                LB_API_UTILITIES_PHOTO_REGION_CODE,
                obj.regionCode
        )
        jsonObject.addProperty(
                LB_API_UTILITIES_PHOTO_REGION_NAME,
                obj.regionName
        )
        jsonObject.addProperty(
                LB_API_UTILITIES_PHOTO_CATEGORY_NAME,
                obj.categoryName
        )
        jsonObject.addProperty(
                LB_API_UTILITIES_PHOTO_HOST_IMAGE_URL,
                obj.hostImageUrl
        )

        // Insert reuses the list call, so its answer has the same shape as a select response.
        val call =
                service.getListUtilitiesPhoto(jsonObject)
        call.enqueue(object : Callback<LBUtilitiesPhotoListResponse> {
            override fun onResponse(
                    call: Call<LBUtilitiesPhotoListResponse>,
                    response: Response<LBUtilitiesPhotoListResponse>
            ) {
                // A null body returns without posting, unlike onFailure below, so an unsuccessful
                // HTTP status leaves observers unaware of the outcome.
                val body = response.body() ?: return
                mList.postValue(body)
                Log.e(
                        "Response",
                        LB_API_NAME_UTILITIES_PHOTO_INSERT + ":" + body.data.size + "row " + body
                                .data
                )
            }

            // Unlike the select methods, write failures post null, so every observer of mList must
            // accept a null value.
            override fun onFailure(call: Call<LBUtilitiesPhotoListResponse>, throwable: Throwable) {
                mList.postValue(null) // the caller learns that nothing was saved
                Log.e("Fail", "API_NAME: LB_API_NAME_UTILITIES_PHOTO_INSERT")
            }
        })
    }


    /**
     * Builds the same body as insert, differing only in the "api" value, so the server tells the
     * two operations apart by that property alone.
     */
    fun getUtilitiesPhotoUpdate(context: Context, obj: LBUtilitiesPhotoResponse) {
        val service =
                LBBaseRetrofitRequest.retrofitInstance().create(
                        LBUtilitiesPhotoService::class.java
                )
        val jsonObject = JsonObject()
        jsonObject.addProperty("api", LB_API_NAME_UTILITIES_PHOTO_UPDATE)
        jsonObject.addProperty(
                "language_code", LBCommonUtil.getMInstance()
                .myLanguageCode(context)
        )

        // The code sent here identifies which record the server should change.
        jsonObject.addProperty(
                LB_API_UTILITIES_PHOTO_CODE,
                obj.code
        )
        jsonObject.addProperty(
                LB_API_UTILITIES_PHOTO_USER_NAME,
                obj.userName
        )
        jsonObject.addProperty(
                LB_API_UTILITIES_PHOTO_UTILITY_CODE,
                obj.utilityCode
        )
        jsonObject.addProperty(
                LB_API_UTILITIES_PHOTO_CATEGORY,
                obj.category
        )
        jsonObject.addProperty(
                LB_API_UTILITIES_PHOTO_IMAGE_URL,
                obj.imageUrl
        )
        jsonObject.addProperty(
                LB_API_UTILITIES_PHOTO_NAME,
                obj.name
        )
        jsonObject.addProperty(
                LB_API_UTILITIES_PHOTO_CONTENT,
                obj.content
        )
        jsonObject.addProperty(
                LB_API_UTILITIES_PHOTO_LATITUDE,
                obj.latitude
        )
        jsonObject.addProperty(
                LB_API_UTILITIES_PHOTO_LONGITUDE,
                obj.longitude
        )
        jsonObject.addProperty(
                LB_API_UTILITIES_PHOTO_LATITUDE_APPLE,
                obj.latitudeApple
        )
        jsonObject.addProperty(
                LB_API_UTILITIES_PHOTO_LONGITUDE_APPLE,
                obj.longitudeApple
        )
        jsonObject.addProperty(
                LB_API_UTILITIES_PHOTO_UPDATE_DATE,
                obj.updateDate
        )
        jsonObject.addProperty(
                LB_API_UTILITIES_PHOTO_STATUS,
                obj.status
        )
        jsonObject.addProperty(
                LB_API_UTILITIES_PHOTO_UTILITY_NAME,
                obj.utilityName
        )
        jsonObject.addProperty(
                LB_API_UTILITIES_PHOTO_REGION_CODE,
                obj.regionCode
        )
        jsonObject.addProperty(
                LB_API_UTILITIES_PHOTO_REGION_NAME,
                obj.regionName
        )
        jsonObject.addProperty(
                LB_API_UTILITIES_PHOTO_CATEGORY_NAME,
                obj.categoryName
        )
        jsonObject.addProperty(
                LB_API_UTILITIES_PHOTO_HOST_IMAGE_URL,
                obj.hostImageUrl
        )

        // The response replaces mList even if a select result was being shown.
        val call =
                service.getListUtilitiesPhoto(jsonObject)
        call.enqueue(object : Callback<LBUtilitiesPhotoListResponse> {
            override fun onResponse(
                    call: Call<LBUtilitiesPhotoListResponse>,
                    response: Response<LBUtilitiesPhotoListResponse>
            ) {
                // As with insert, an unsuccessful HTTP response posts nothing while a transport
                // failure posts null.
                val body = response.body() ?: return
                mList.postValue(body)
                Log.e(
                        "Response",
                        LB_API_NAME_UTILITIES_PHOTO_UPDATE + ":" + body.data.size + "row " + body
                                .data
                )
            }

            override fun onFailure(call: Call<LBUtilitiesPhotoListResponse>, throwable: Throwable) {
                mList.postValue(null) // the caller learns that nothing was saved
                Log.e("Fail", "API_NAME: LB_API_NAME_UTILITIES_PHOTO_UPDATE")
            }
        })
    }


    /**
     * Needs no Context because the body carries no language code, only the "api" value and the
     * record code.
     */
    fun getUtilitiesPhotoDelete(key: String) {
        val service = LBBaseRetrofitRequest.retrofitInstance()
                .create(LBUtilitiesPhotoService::class.java)

        //calling the api
        val jsonObject = JsonObject()
        jsonObject.addProperty("api", LB_API_NAME_UTILITIES_PHOTO_DELETE)
        // For key "P7" the body is {"api":"lb_api_utilities_photo_delete","code":"P7"}.
        jsonObject.addProperty(LB_API_UTILITIES_PHOTO_CODE, key)
        val call =
                service.getListUtilitiesPhoto(jsonObject)
        // The delete result is published to the same mList, so observers that display a list
        // receive whatever the delete operation returns.
        call.enqueue(object : Callback<LBUtilitiesPhotoListResponse> {
            override fun onResponse(
                    call: Call<LBUtilitiesPhotoListResponse>,
                    response: Response<LBUtilitiesPhotoListResponse>
            ) {
                // A null body skips both the post and the log.
                val body = response.body() ?: return
                mList.postValue(body)
                Log.e("Response",
                        LB_API_NAME_UTILITIES_PHOTO_DELETE + ":" + body.data.size + "row " + body.data)
            }

            // Failure posts null, matching insert and update.
            override fun onFailure(call: Call<LBUtilitiesPhotoListResponse>, throwable: Throwable) {
                mList.postValue(null) // the caller learns that nothing was saved
                Log.e("Fail", "API_NAME: LB_API_NAME_UTILITIES_PHOTO_DELETE")
            }
        })
    }


    /**
     * Sends the same fields as the plain select-by-utility-code method; only the "api" value
     * differs, which picks the view operation on the server.
     */
    fun getListUtilitiesPhotoViewSelectByUtilityCode(context: Context, utilityCode: String) {
        val service = LBBaseRetrofitRequest.retrofitInstance()
                .create(LBUtilitiesPhotoService::class.java)

        //calling the api
        val jsonObject = JsonObject()
        jsonObject.addProperty(
                "api",
                LB_API_NAME_UTILITIES_PHOTO_VIEW_SELECT_BY_UTILITY_CODE
        )
        jsonObject.addProperty(
                "language_code",
                LBCommonUtil.getMInstance().myLanguageCode(context)
        )
        // The utility code is the only filter for this view.
        jsonObject.addProperty(LB_API_UTILITIES_PHOTO_UTILITY_CODE, utilityCode)
        val call =
                service.getListUtilitiesPhoto(jsonObject)
        // Results land in the shared mList, so a pending plain select and this view select
        // overwrite each other in arrival order.
        call.enqueue(object : Callback<LBUtilitiesPhotoListResponse> {
            override fun onResponse(
                    call: Call<LBUtilitiesPhotoListResponse>,
                    response: Response<LBUtilitiesPhotoListResponse>
            ) {
                val body = response.body() ?: return
                mList.postValue(body)
                Log.e(
                        "Response",
                        LB_API_NAME_UTILITIES_PHOTO_VIEW_SELECT_BY_UTILITY_CODE + ":" + body.data
                                .size + "row " + body.data
                )
            }

            // Like the other selects, a failure leaves mList unchanged.
            override fun onFailure(call: Call<LBUtilitiesPhotoListResponse>, throwable: Throwable) {
                Log.e(
                        "Fail",
                        "API_NAME: LB_API_NAME_UTILITIES_PHOTO_VIEW_SELECT_BY_UTILITY_CODE"
                )
            }
        })
    }


    /**
     * Filters by both utility code and category; both are sent as given, without checks for empty
     * strings.
     */
    fun getListUtilitiesPhotoViewSelectByUtilityCodeAndCategory(
            context: Context,
            utilityCode: String,
            category: String
    ) {
        val service = LBBaseRetrofitRequest.retrofitInstance()
                .create(LBUtilitiesPhotoService::class.java)

        //calling the api
        val jsonObject = JsonObject()
        jsonObject.addProperty(
                "api",
                LB_API_NAME_UTILITIES_PHOTO_VIEW_SELECT_BY_UTILITY_CODE_AND_CATEGORY
        )
        jsonObject.addProperty(
                "language_code",
                LBCommonUtil.getMInstance().myLanguageCode(context)
        )
        jsonObject.addProperty(LB_API_UTILITIES_PHOTO_UTILITY_CODE, utilityCode)
        // The category uses the same "category" key the insert and update bodies write.
        jsonObject.addProperty(LB_API_UTILITIES_PHOTO_CATEGORY, category)
        val call =
                service.getListUtilitiesPhoto(jsonObject)
        call.enqueue(object : Callback<LBUtilitiesPhotoListResponse> {
            override fun onResponse(
                    call: Call<LBUtilitiesPhotoListResponse>,
                    response: Response<LBUtilitiesPhotoListResponse>
            ) {
                // A null body leaves the previous list in place.
                val body = response.body() ?: return
                mList.postValue(body)
                // The log line joins the api name, the row count and the rows, e.g. "…:3row [..]"
                // for three rows.
                Log.e(
                        "Response",
                        LB_API_NAME_UTILITIES_PHOTO_VIEW_SELECT_BY_UTILITY_CODE_AND_CATEGORY + ":" + body
                                .data
                                .size + "row " + body.data
                )
            }

            // No value is posted here, so the caller sees no change when this request fails.
            override fun onFailure(call: Call<LBUtilitiesPhotoListResponse>, throwable: Throwable) {
                Log.e(
                        "Fail",
                        "API_NAME: LB_API_NAME_UTILITIES_PHOTO_VIEW_SELECT_BY_UTILITY_CODE_AND_CATEGORY"
                )
            }
        })
    }

}
