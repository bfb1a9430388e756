/*
 * Runs a homes backend through one Retrofit service method, getListHomes, and publishes the
 * results as LiveData for screens to observe. Each request method builds a JsonObject whose "api"
 * property names the server action, adds the caller's fields, and enqueues the call. The call is
 * asynchronous, so each method returns before any result exists. A non-null response body is
 * posted to the shared mList, except in the numbered variant, which can post to mListFirst,
 * mListSecond or mListThird instead. Failures and null bodies post nothing, so observers keep
 * their previous value. Below the class, constants list the action names and parameter keys.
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
import vn.elvivik.module.app.response.LBHomesListResponse
import vn.elvivik.module.app.response.LBHomesResponse
import vn.elvivik.module.app.services.LBHomesService
import vn.elvivik.utils.LBCommonUtil

/**
 * As an AndroidX ViewModel it keeps its LiveData across configuration changes. The holders are
 * vars, so assigning a new instance to one would leave observers attached to the old one, and they
 * would get no further values.
 */
class LBHomesViewModel: ViewModel() {

    // List
    var mList = MutableLiveData<LBHomesListResponse>()
    /**
     * Written only by getListHomesViewSelectByRegionCodeAndCategoryAndNumberList when numberList
     * is 1. No other method in this class touches it, so it keeps its last value while the other
     * requests run.
     */
    var mListFirst = MutableLiveData<LBHomesListResponse>()
    /**
     * Written only by the numbered variant when numberList is 2.
     */
    var mListSecond = MutableLiveData<LBHomesListResponse>()
    /**
     * Written only by the numbered variant when numberList is 3.
     */
    var mListThird = MutableLiveData<LBHomesListResponse>()

    // LiveData List
    val homesListObservables: MutableLiveData<LBHomesListResponse>
        get() {
            // This property and the function below return the same mList instance, so observers of
            // either see every value that the request methods post. The function needs @JvmName
            // because its default JVM name would clash with this property's getter.
            return mList
        }

    /** Function form of homesListObservables, for the screens that call it so. */
    @JvmName("homesListObservables")
    fun getHomesListObservables() = mList

    // API SELECT ALL
    fun getListHomesSelectAll(context: Context) {
        // Call interface
        val service = LBBaseRetrofitRequest.retrofitInstance().create(LBHomesService::class.java)
        // Parameter
        val parameters = JsonObject()
        // Every method here sends through the same getListHomes call, so this string alone tells
        // the server which operation to run.
        parameters.addProperty("api", "lb_api_homes_select_all")
        // The language code is read from the LBCommonUtil singleton using the given Context. It is
        // sent with every request in this class except delete.
        parameters.addProperty("language_code", LBCommonUtil.getMInstance().myLanguageCode(context))
        // Call request
        val call = service.getListHomes(parameters)
        // enqueue returns at once, and the result arrives only through this callback. Callers must
        // observe mList instead of reading it right after calling this method.
        call.enqueue(object : Callback<LBHomesListResponse> {
            override fun onResponse(call: Call<LBHomesListResponse>, response: Response<LBHomesListResponse>) {
                // Retrofit gives a null body for non-2xx responses. The early return then posts
                // nothing, and observers keep whatever mList held before.
                val body = response.body() ?: return
                // postValue works from any thread. If several values are posted before the main
                // thread handles them, observers receive only the last one. Most methods here
                // share mList, so whichever response lands last decides what observers see.
                mList.postValue(body)
                // Logs at error level after the value is already queued for observers.
                Log.e("Response", "lb_api_homes_select_all:" + body.data.size + "row " + body.data)
            }
            // Network and conversion failures end here. Only the action name is logged, and no
            // holder is changed.
            override fun onFailure(call: Call<LBHomesListResponse>, t: Throwable) {
                Log.e("Fail", "API_NAME: lb_api_homes_select_all")
            }
        })
    }

    // API SELECT BY REGION CODE
    fun getListHomesSelectByRegionCode(context: Context, regionCode: String) {
        // Call interface
        val service = LBBaseRetrofitRequest.retrofitInstance().create(LBHomesService::class.java)
        // Parameter
        val parameters = JsonObject()
        // Same request as select-all, plus a region filter. Its result replaces the select-all
        // result in mList.
        parameters.addProperty("api", "lb_api_homes_select_by_region_code")
        parameters.addProperty("language_code", LBCommonUtil.getMInstance().myLanguageCode(context))
        // regionCode is sent exactly as given, with no checking on the client.
        parameters.addProperty("region_code", regionCode)
        // Call request
        val call = service.getListHomes(parameters)
        call.enqueue(object : Callback<LBHomesListResponse> {
            override fun onResponse(call: Call<LBHomesListResponse>, response: Response<LBHomesListResponse>) {
                // Same null-body rule as select-all: nothing is posted.
                val body = response.body() ?: return
                mList.postValue(body)
                Log.e("Response", "lb_api_homes_select_by_region_code:" + body.data.size + "row " + body.data)
            }
            override fun onFailure(call: Call<LBHomesListResponse>, t: Throwable) {
                // The failure text is the constant's name in capitals, not the "api" value that
                // was sent. Log searches for this failure must use that spelling.
                Log.e("Fail", "API_NAME: LB_API_NAME_HOMES_SELECT_BY_REGION_CODE")
            }
        })
    }

    // API SELECT BY PRIMARY KEY
    fun getListHomesSelectByPrimaryKey(context: Context, key: String) {
        // Call interface
        val service = LBBaseRetrofitRequest.retrofitInstance().create(LBHomesService::class.java)
        // Parameter
        val parameters = JsonObject()
        // Even a single-record lookup arrives as an LBHomesListResponse in mList, so screens read
        // the record from the list's data.
        parameters.addProperty("api", "lb_api_homes_select_by_primary_key")
        parameters.addProperty("language_code", LBCommonUtil.getMInstance().myLanguageCode(context))
        // The key goes under "code", the same key that insert, update and delete use to name the
        // record.
        parameters.addProperty("code", key)
        // Call request
        val call = service.getListHomes(parameters)
        call.enqueue(object : Callback<LBHomesListResponse> {
            override fun onResponse(call: Call<LBHomesListResponse>, response: Response<LBHomesListResponse>) {
                val body = response.body() ?: return
                mList.postValue(body)
                Log.e("Response", "lb_api_homes_select_by_primary_key:" + body.data.size + "row " + body.data)
            }
            override fun onFailure(call: Call<LBHomesListResponse>, t: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_HOMES_SELECT_BY_PRIMARY_KEY")
            }
        })
    }

    // API INSERT
    fun getHomesInsert(context: Context, obj: LBHomesResponse) {
        // Call interface
        val service = LBBaseRetrofitRequest.retrofitInstance().create(LBHomesService::class.java)
        // Parameter
        val parameters = JsonObject()
        // Sends every field of obj. The update payload below uses the same keys in the same order,
        // so a field added to one must be added to the other.
        parameters.addProperty("api", "lb_api_homes_insert")
        parameters.addProperty("language_code", LBCommonUtil.getMInstance().myLanguageCode(context))
        // code is the record key. getHomesDelete and both primary-key selects send it under the
        // same name.
        parameters.addProperty("code", obj.code)
        parameters.addProperty("region_code", obj.regionCode)
        parameters.addProperty("category", obj.category)
        parameters.addProperty("company", obj.company)
        parameters.addProperty("user_name", obj.userName)
        parameters.addProperty("name", obj.name)
        parameters.addProperty("short_content", obj.shortContent)
        parameters.addProperty("content", obj.content)
        parameters.addProperty("address", obj.address)
        parameters.addProperty("address_full", obj.addressFull)
        parameters.addProperty("keyword", obj.keyword)
        parameters.addProperty("slug", obj.slug)
        parameters.addProperty("tags", obj.tags)
        parameters.addProperty("schedule_work", obj.scheduleWork)
        parameters.addProperty("note", obj.note)
        parameters.addProperty("tel", obj.tel)
        parameters.addProperty("tel_full", obj.telFull)
        parameters.addProperty("policy", obj.policy)
        parameters.addProperty("facilities", obj.facilities)
        parameters.addProperty("services", obj.services)
        parameters.addProperty("common_space", obj.commonSpace)
        // Kotlin chooses the addProperty overload from each field's static type (String, Number,
        // Boolean or Char). A field's declared type therefore decides its JSON type, for example a
        // number rather than a string.
        parameters.addProperty("max_guest", obj.maxGuest)
        parameters.addProperty("max_room", obj.maxRoom)
        parameters.addProperty("check_in_time", obj.checkInTime)
        parameters.addProperty("check_out_time", obj.checkOutTime)
        // The plain latitude/longitude pair and the "_apple" pair are sent as separate keys.
        parameters.addProperty("latitude", obj.latitude)
        parameters.addProperty("longitude", obj.longitude)
        parameters.addProperty("latitude_apple", obj.latitudeApple)
        parameters.addProperty("longitude_apple", obj.longitudeApple)
        parameters.addProperty("location_code", obj.locationCode)
        parameters.addProperty("radius", obj.radius)
        parameters.addProperty("image_url", obj.imageUrl)
        parameters.addProperty("audio_url", obj.audioUrl)
        parameters.addProperty("video_url", obj.videoUrl)
        parameters.addProperty("vr_url", obj.vrUrl)
        parameters.addProperty("prices", obj.prices)
        parameters.addProperty("web", obj.web)
        parameters.addProperty("facebook", obj.facebook)
        parameters.addProperty("web_book", obj.webBook)
        parameters.addProperty("order_number", obj.orderNumber)
        parameters.addProperty("number_star", obj.numberStar)
        parameters.addProperty("mark", obj.mark)
        // Both dates are copied from obj as they are; this method does not stamp them.
        parameters.addProperty("create_date", obj.createDate)
        parameters.addProperty("update_date", obj.updateDate)
        parameters.addProperty("status", obj.status)
        // The display fields from here down are also part of the payload, so obj must carry them
        // filled in or they go out as they stand.
        parameters.addProperty("region_name", obj.regionName)
        parameters.addProperty("region_note", obj.regionNote)
        parameters.addProperty("category_name", obj.categoryName)
        parameters.addProperty("facilities_name", obj.facilitiesName)
        parameters.addProperty("service_name", obj.serviceName)
        parameters.addProperty("host_image_url", obj.hostImageUrl)
        parameters.addProperty("host_audio_url", obj.hostAudioUrl)
        parameters.addProperty("host_video_url", obj.hostVideoUrl)
        parameters.addProperty("host_vr_url", obj.hostVrUrl)
        // Call request
        val call = service.getListHomes(parameters)
        call.enqueue(object : Callback<LBHomesListResponse> {
            override fun onResponse(call: Call<LBHomesListResponse>, response: Response<LBHomesListResponse>) {
                val body = response.body() ?: return
                // The insert response also replaces mList, so a list screen observing mList will
                // show whatever this action returns.
                mList.postValue(body)
                Log.e("Response", "lb_api_homes_insert:" + body.data.size + "row " + body.data)
            }
            override fun onFailure(call: Call<LBHomesListResponse>, t: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_HOMES_INSERT")
            }
        })
    }

    // API UPDATE
    fun getHomesUpdate(context: Context, obj: LBHomesResponse) {
        // Call interface
        val service = LBBaseRetrofitRequest.retrofitInstance().create(LBHomesService::class.java)
        // Parameter
        val parameters = JsonObject()
        // Identical to the insert payload except for this action name, so the server tells the two
        // apart only by "api".
        parameters.addProperty("api", "lb_api_homes_update")
        parameters.addProperty("language_code", LBCommonUtil.getMInstance().myLanguageCode(context))
        // code identifies the existing record to change.
        parameters.addProperty("code", obj.code)
        parameters.addProperty("region_code", obj.regionCode)
        parameters.addProperty("category", obj.category)
        parameters.addProperty("company", obj.company)
        parameters.addProperty("user_name", obj.userName)
        parameters.addProperty("name", obj.name)
        parameters.addProperty("short_content", obj.shortContent)
        parameters.addProperty("content", obj.content)
        parameters.addProperty("address", obj.address)
        parameters.addProperty("address_full", obj.addressFull)
        parameters.addProperty("keyword", obj.keyword)
        parameters.addProperty("slug", obj.slug)
        parameters.addProperty("tags", obj.tags)
        parameters.addProperty("schedule_work", obj.scheduleWork)
        parameters.addProperty("note", obj.note)
        parameters.addProperty("tel", obj.tel)
        parameters.addProperty("tel_full", obj.telFull)
        parameters.addProperty("policy", obj.policy)
        parameters.addProperty("facilities", obj.facilities)
        parameters.addProperty("services", obj.services)
        parameters.addProperty("common_space", obj.commonSpace)
        parameters.addProperty("max_guest", obj.maxGuest)
        parameters.addProperty("max_room", obj.maxRoom)
        parameters.addProperty("check_in_time", obj.checkInTime)
        parameters.addProperty("check_out_time", obj.checkOutTime)
        parameters.addProperty("latitude", obj.latitude)
        parameters.addProperty("longitude", obj.longitude)
        parameters.addProperty("latitude_apple", obj.latitudeApple)
        parameters.addProperty("longitude_apple", obj.longitudeApple)
        parameters.addProperty("location_code", obj.locationCode)
        parameters.addProperty("radius", obj.radius)
        parameters.addProperty("image_url", obj.imageUrl)
        parameters.addProperty("audio_url", obj.audioUrl)
        parameters.addProperty("video_url", obj.videoUrl)
        parameters.addProperty("vr_url", obj.vrUrl)
        parameters.addProperty("prices", obj.prices)
        parameters.addProperty("web", obj.web)
        parameters.addProperty("facebook", obj.facebook)
        parameters.addProperty("web_book", obj.webBook)
        parameters.addProperty("order_number", obj.orderNumber)
        parameters.addProperty("number_star", obj.numberStar)
        parameters.addProperty("mark", obj.mark)
        parameters.addProperty("create_date", obj.createDate)
        parameters.addProperty("update_date", obj.updateDate)
        parameters.addProperty("status", obj.status)
        parameters.addProperty("region_name", obj.regionName)
        parameters.addProperty("region_note", obj.regionNote)
        parameters.addProperty("category_name", obj.categoryName)
        parameters.addProperty("facilities_name", obj.facilitiesName)
        parameters.addProperty("service_name", obj.serviceName)
        parameters.addProperty("host_image_url", obj.hostImageUrl)
        parameters.addProperty("host_audio_url", obj.hostAudioUrl)
        parameters.addProperty("host_video_url", obj.hostVideoUrl)
        parameters.addProperty("host_vr_url", obj.hostVrUrl)
        // Call request
        val call = service.getListHomes(parameters)
        call.enqueue(object : Callback<LBHomesListResponse> {
            override fun onResponse(call: Call<LBHomesListResponse>, response: Response<LBHomesListResponse>) {
                val body = response.body() ?: return
                // As with insert, the update response replaces the list that observers of mList
                // are showing.
                mList.postValue(body)
                Log.e("Response", "lb_api_homes_update:" + body.data.size + "row " + body.data)
            }
            override fun onFailure(call: Call<LBHomesListResponse>, t: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_HOMES_UPDATE")
            }
        })
    }

    // Note : API DELETE
    fun getHomesDelete(key: String) {
        // Call interface
        val service = LBBaseRetrofitRequest.retrofitInstance().create(LBHomesService::class.java)
        // Parameter
        val parameters = JsonObject()
        // Delete takes no Context and sends no language_code, only the action and the key.
        parameters.addProperty("api", "lb_api_homes_delete")
        // The key goes under "code", the same key the primary-key select uses.
        parameters.addProperty("code", key)
        // Call request
        val call = service.getListHomes(parameters)
        call.enqueue(object : Callback<LBHomesListResponse> {
            override fun onResponse(call: Call<LBHomesListResponse>, response: Response<LBHomesListResponse>) {
                val body = response.body() ?: return
                // The delete response is also posted to mList, so observers receive whatever this
                // action returns in place of the previous list.
                mList.postValue(body)
                Log.e("Response", "lb_api_homes_delete:" + body.data.size + "row " + body.data)
            }
            override fun onFailure(call: Call<LBHomesListResponse>, t: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_HOMES_DELETE")
            }
        })
    }

    /*
        API FOR VIEW
     */

    // API SELECT BY REGION CODE
    fun getListHomesViewSelectByRegionCode(context: Context, regionCode: String) {
        // Call interface
        val service = LBBaseRetrofitRequest.retrofitInstance().create(LBHomesService::class.java)
        // Parameter
        val parameters = JsonObject()
        // The "view" actions are separate server actions from the plain selects above; the request
        // fields are the same.
        parameters.addProperty("api", "lb_api_homes_view_select_by_region_code")
        parameters.addProperty("language_code", LBCommonUtil.getMInstance().myLanguageCode(context))
        parameters.addProperty("region_code", regionCode)
        // Call request
        val call = service.getListHomes(parameters)
        call.enqueue(object : Callback<LBHomesListResponse> {
            override fun onResponse(call: Call<LBHomesListResponse>, response: Response<LBHomesListResponse>) {
                val body = response.body() ?: return
                mList.postValue(body)
                Log.e("Response", "lb_api_homes_view_select_by_region_code:" + body.data.size + "row " + body.data)
            }
            override fun onFailure(call: Call<LBHomesListResponse>, t: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_HOMES_VIEW_SELECT_BY_REGION_CODE")
            }
        })
    }

    // API SELECT BY REGION CODE AND CATEGORY
    fun getListHomesViewSelectByRegionCodeAndCategory(context: Context, regionCode: String, category: String) {
        // Call interface
        val service = LBBaseRetrofitRequest.retrofitInstance().create(LBHomesService::class.java)
        // Parameter
        val parameters = JsonObject()
        parameters.addProperty("api", "lb_api_homes_view_select_by_region_code_and_category")
        parameters.addProperty("language_code", LBCommonUtil.getMInstance().myLanguageCode(context))
        parameters.addProperty("region_code", regionCode)
        // category is added alongside region_code, so the server receives both filters in one
        // request.
        parameters.addProperty("category", category)
        // Call request
        val call = service.getListHomes(parameters)
        call.enqueue(object : Callback<LBHomesListResponse> {
            override fun onResponse(call: Call<LBHomesListResponse>, response: Response<LBHomesListResponse>) {
                val body = response.body() ?: return
                // The result replaces mList, just like every other single-target method.
                mList.postValue(body)
                Log.e("Response", "lb_api_homes_view_select_by_region_code_and_category:" + body.data.size + "row " + body.data)
            }
            override fun onFailure(call: Call<LBHomesListResponse>, t: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_HOMES_VIEW_SELECT_BY_REGION_CODE_AND_CATEGORY")
            }
        })
    }

    // API SELECT BY REGION CODE AND CATEGORY AND NUMBER LIST
    fun getListHomesViewSelectByRegionCodeAndCategoryAndNumberList(context: Context, regionCode: String, category: String, numberList: Int) {
        // Call interface
        val service = LBBaseRetrofitRequest.retrofitInstance().create(LBHomesService::class.java)
        // Parameter
        val parameters = JsonObject()
        // Sends the same action and fields as the method above. numberList is never sent to the
        // server; it only chooses which holder receives the result.
        parameters.addProperty("api", "lb_api_homes_view_select_by_region_code_and_category")
        parameters.addProperty("language_code", LBCommonUtil.getMInstance().myLanguageCode(context))
        parameters.addProperty("region_code", regionCode)
        parameters.addProperty("category", category)
        // Call request
        val call = service.getListHomes(parameters)
        call.enqueue(object : Callback<LBHomesListResponse> {
            override fun onResponse(call: Call<LBHomesListResponse>, response: Response<LBHomesListResponse>) {
                val body = response.body() ?: return
                // Mark : All List
                if (numberList == 0) {
                    // numberList 0 goes to mList. For example, numberList 2 lands in mListSecond,
                    // while 4 or -1 matches no branch, so a successful body is dropped.
                    mList.postValue(body)
                    Log.e("Response", "lb_api_homes_view_select_by_region_code_and_category:" + body.data.size + "row " + body.data)
                // Mark : First
                } else if (numberList == 1) {
                    // Value 1 is the only one that writes mListFirst.
                    mListFirst.postValue(body)
                    Log.e("Response", "lb_api_homes_view_select_by_region_code_and_category:" + body.data.size + "row " + body.data)
                // Mark : Second
                } else if (numberList == 2) {
                    // Value 2 writes mListSecond.
                    mListSecond.postValue(body)
                    Log.e("Response", "lb_api_homes_view_select_by_region_code_and_category:" + body.data.size + "row " + body.data)
                // Mark : Third
                } else if (numberList == 3) {
                    // Value 3 writes mListThird.
                    mListThird.postValue(body)
                    Log.e("Response", "lb_api_homes_view_select_by_region_code_and_category:" + body.data.size + "row " + body.data)
                }
            }
            // Whatever numberList is, a failure posts to none of the four holders.
            override fun onFailure(call: Call<LBHomesListResponse>, t: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_HOMES_VIEW_SELECT_BY_REGION_CODE_AND_CATEGORY")
            }
        })
    }

    // API SELECT BY PRIMARY KEY
    fun getListHomesViewSelectByPrimaryKey(context: Context, key: String) {
        // Call interface
        val service = LBBaseRetrofitRequest.retrofitInstance().create(LBHomesService::class.java)
        // Parameter
        val parameters = JsonObject()
        // A separate view action for a single key. Its result still replaces mList.
        parameters.addProperty("api", "lb_api_homes_view_select_by_primary_key")
        parameters.addProperty("language_code", LBCommonUtil.getMInstance().myLanguageCode(context))
        parameters.addProperty("code", key)
        // Call request
        val call = service.getListHomes(parameters)
        call.enqueue(object : Callback<LBHomesListResponse> {
            override fun onResponse(call: Call<LBHomesListResponse>, response: Response<LBHomesListResponse>) {
                val body = response.body() ?: return
                // The posted body replaces any list that observers of mList showed before.
                mList.postValue(body)
                Log.e("Response", "lb_api_homes_view_select_by_primary_key:" + body.data.size + "row " + body.data)
            }
            override fun onFailure(call: Call<LBHomesListResponse>, t: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_HOMES_VIEW_SELECT_BY_PRIMARY_KEY")
            }
        })
    }

}

/** ===== API NAMES ===== */
internal const val LB_API_NAME_HOMES_SELECT_ALL = "lb_api_homes_select_all"
/**
 * The methods in the class write these action names as literals, so changing a constant here does
 * not change what those methods send.
 */
internal const val LB_API_NAME_HOMES_SELECT_BY_PRIMARY_KEY = "lb_api_homes_select_by_primary_key"
internal const val LB_API_NAME_HOMES_SELECT_BY_REGION_CODE = "lb_api_homes_select_by_region_code"
internal const val LB_API_NAME_HOMES_VIEW_SELECT_BY_PRIMARY_KEY =
    "lb_api_homes_view_select_by_primary_key"
internal const val LB_API_NAME_HOMES_VIEW_SELECT_BY_REGION_CODE =
    "lb_api_homes_view_select_by_region_code"
/**
 * The numbered variant reuses this same action, which is why it has no constant of its own.
 */
internal const val LB_API_NAME_HOMES_VIEW_SELECT_BY_REGION_CODE_AND_CATEGORY =
    "lb_api_homes_view_select_by_region_code_and_category"
internal const val LB_API_NAME_HOMES_INSERT = "lb_api_homes_insert"
internal const val LB_API_NAME_HOMES_UPDATE = "lb_api_homes_update"
/**
 * Delete is the one action in the class sent without language_code.
 */
internal const val LB_API_NAME_HOMES_DELETE = "lb_api_homes_delete"

/** ===== PARAMETERS ===== */
internal const val LB_API_HOMES_KEYWORD = "keyword"
/**
 * Together these keys cover every key in the insert and update payloads; "api" and "language_code"
 * have no constant here. For example, "code" is the key that the primary-key selects, insert,
 * update and delete all send.
 */
internal const val LB_API_HOMES_CODE = "code"
internal const val LB_API_HOMES_REGION_CODE = "region_code"
internal const val LB_API_HOMES_CATEGORY = "category"
internal const val LB_API_HOMES_NAME = "name"
internal const val LB_API_HOMES_ORDER_NUMBER = "order_number"
internal const val LB_API_HOMES_SHORT_CONTENT = "short_content"
internal const val LB_API_HOMES_ADDRESS = "address"
internal const val LB_API_HOMES_LATITUDE = "latitude"
internal const val LB_API_HOMES_LONGITUDE = "longitude"
internal const val LB_API_HOMES_LATITUDE_APPLE = "latitude_apple"
internal const val LB_API_HOMES_LONGITUDE_APPLE = "longitude_apple"
internal const val LB_API_HOMES_IMAGE_URL = "image_url"
internal const val LB_API_HOMES_AUDIO_URL = "audio_url"
internal const val LB_API_HOMES_VIDEO_URL = "video_url"
internal const val LB_API_HOMES_VR_URL = "vr_url"
internal const val LB_API_HOMES_TEL = "tel"
internal const val LB_API_HOMES_WEB = "web"
internal const val LB_API_HOMES_FACEBOOK = "facebook"
internal const val LB_API_HOMES_CONTENT = "content"
internal const val LB_API_HOMES_MARK = "mark"
internal const val LB_API_HOMES_SLUG = "slug"
internal const val LB_API_HOMES_RADIUS = "radius"
internal const val LB_API_HOMES_USER_NAME = "user_name"
internal const val LB_API_HOMES_UPDATE_DATE = "update_date"
internal const val LB_API_HOMES_CREATE_DATE = "create_date"
internal const val LB_API_HOMES_CATEGORY_NAME = "category_name"
internal const val LB_API_HOMES_FACILITIES_NAME = "facilities_name"
internal const val LB_API_HOMES_SERVICE_NAME = "service_name"
internal const val LB_API_HOMES_PRICES = "prices"
internal const val LB_API_HOMES_REGION_NAME = "region_name"
internal const val LB_API_HOMES_LOCATION_CODE = "location_code"
internal const val LB_API_HOMES_CHECK_IN_TIME = "check_in_time"
internal const val LB_API_HOMES_CHECK_OUT_TIME = "check_out_time"
internal const val LB_API_HOMES_MAX_ROOM = "max_room"
internal const val LB_API_HOMES_NOTE = "note"
internal const val LB_API_HOMES_COMMON_SPACE = "common_space"

/**
 * The plural "services" here differs from the singular "service_name" above, and both spellings
 * are what the payloads send.
 */
internal const val LB_API_HOMES_FACILITIES = "facilities"
internal const val LB_API_HOMES_SERVICES = "services"
internal const val LB_API_HOMES_COMPANY = "company"
internal const val LB_API_HOMES_TAGS = "tags"
internal const val LB_API_HOMES_MAX_GUEST = "max_guest"

/**
 * status is sent with insert and update like any other field; the client sets no default for it.
 */
internal const val LB_API_HOMES_STATUS = "status"
internal const val LB_API_HOMES_REGION_NOTE = "region_note"

/**
 * schedule_work is sent with insert and update straight from obj.scheduleWork.
 */
internal const val LB_API_HOMES_SCHEDULE_WORK = "schedule_work"
internal const val LB_API_HOMES_HOST_IMAGE_URL = "host_image_url"

/**
 * tel_full is sent alongside tel as its own key, and both come straight from obj.
 */
internal const val LB_API_HOMES_TEL_FULL = "tel_full"
internal const val LB_API_HOMES_POLICY = "policy"
internal const val LB_API_HOMES_WEB_BOOK = "web_book"
internal const val LB_API_HOMES_NUMBER_STAR = "number_star"

/**
 * The host media keys parallel image_url, audio_url, video_url and vr_url and are sent as separate
 * fields.
 */
internal const val LB_API_HOMES_HOST_VIDEO_URL = "host_video_url"
internal const val LB_API_HOMES_HOST_AUDIO_URL = "host_audio_url"
internal const val LB_API_HOMES_ADDRESS_FULL = "address_full"
internal const val LB_API_HOMES_HOST_VR_URL = "host_vr_url"
