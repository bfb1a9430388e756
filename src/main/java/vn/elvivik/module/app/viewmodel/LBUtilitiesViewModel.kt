/*
 * Sends JSON requests for utility records to a remote API through Retrofit and publishes the
 * parsed list responses as LiveData for the UI to observe. Every method builds a JsonObject whose
 * "api" property names the server operation, adds the caller's language code and any filter or
 * record fields, and passes it to the single getListUtilities service method. The call is queued
 * asynchronously. A response with a body is posted to mList, or, in the numbered variant, to one
 * of four LiveData fields; a failure or an empty body only logs. The string constants at the end
 * repeat the operation names and JSON keys as top-level values.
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
import vn.elvivik.module.app.response.LBUtilitiesListResponse
import vn.elvivik.module.app.response.LBUtilitiesResponse
import vn.elvivik.module.app.services.LBUtilitiesService
import vn.elvivik.utils.LBCommonUtil

/**
 * Holds no request state between calls: each method builds its own service proxy and payload, so
 * calls can be made in any order and can overlap. Because most methods post to the same mList,
 * when several are in flight the response that arrives last is what observers end up with,
 * whatever order the requests were sent in.
 */
class LBUtilitiesViewModel : ViewModel() {

    /**
     * Shared result holder for every method except the numbered variant with numberList 1 to 3. It
     * is a var, so assigning a new MutableLiveData would leave existing observers attached to the
     * old instance, and they would miss later posts.
     */
    var mList: MutableLiveData<LBUtilitiesListResponse> = MutableLiveData()
    /**
     * These three slots are filled only by
     * getListUtilitiesViewSelectByRegionCodeAndCategoryAndNumberList when numberList is 1, 2 or 3.
     * They let up to three more results be held at once without overwriting one another or mList.
     */
    var mListFirst: MutableLiveData<LBUtilitiesListResponse> = MutableLiveData()
    var mListSecond: MutableLiveData<LBUtilitiesListResponse> = MutableLiveData()
    var mListThird: MutableLiveData<LBUtilitiesListResponse> = MutableLiveData()

    /**
     * Read-only name for mList. The getter reads the field on each access, so it returns whatever
     * instance mList holds at that moment. The numbered slots have no such accessor and are read
     * through their fields.
     */
    val utilitiesListObservables: MutableLiveData<LBUtilitiesListResponse>
        get() = mList

    /**
     * Requests every utility record for the current language; the result replaces the value in
     * mList.
     */
    fun getListUtilitiesSelectAll(context: Context) {
        // A service proxy is created per call from the base Retrofit instance, and the same
        // getListUtilities method serves every operation in this class.
        val service = LBBaseRetrofitRequest.retrofitInstance().create(LBUtilitiesService::class.java)
        val jsonObject = JsonObject()
        // Only this "api" value and the extra properties differ between the methods here, since
        // all of them call the same getListUtilities service method.
        jsonObject.addProperty("api", "lb_api_utilities_select_all")
        // The language code comes from the shared LBCommonUtil instance for the given Context. It
        // is sent with every request in this class except delete.
        jsonObject.addProperty("language_code", LBCommonUtil.mInstance.myLanguageCode(context))
        val call = service.getListUtilities(jsonObject)
        // enqueue returns at once and the result arrives later in one of the two callbacks, so
        // callers must observe mList rather than read it right after this method returns.
        call.enqueue(object : Callback<LBUtilitiesListResponse> {
            override fun onResponse(call: Call<LBUtilitiesListResponse>, response: Response<LBUtilitiesListResponse>) {
                // postValue hands the value to the main thread. If several posts arrive before
                // that thread runs, only the last value is delivered. When the response has no
                // body, the callback returns early and nothing is posted.
                val body = response.body() ?: return
                mList.postValue(body)
                // Logs the row count and the rows at error level on success as well; this line
                // does not signal a failure.
                Log.e("Response", "lb_api_utilities_select_all:" + body.data.size + "row " + body.data)
            }

            // Errors that produce no response end here. Nothing is posted, so observers keep the
            // previous value, and the throwable itself is not logged.
            override fun onFailure(call: Call<LBUtilitiesListResponse>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: lb_api_utilities_select_all")
            }
        })
    }

    /**
     * Same flow as select all, narrowed by region; regionCode is sent as given, with no check for
     * empty text.
     */
    fun getListUtilitiesSelectByRegionCode(context: Context, regionCode: String) {
        val service = LBBaseRetrofitRequest.retrofitInstance().create(LBUtilitiesService::class.java)
        val jsonObject = JsonObject()
        jsonObject.addProperty("api", "lb_api_utilities_select_by_region_code")
        jsonObject.addProperty("language_code", LBCommonUtil.mInstance.myLanguageCode(context))
        jsonObject.addProperty("region_code", regionCode)
        val call = service.getListUtilities(jsonObject)
        call.enqueue(object : Callback<LBUtilitiesListResponse> {
            override fun onResponse(call: Call<LBUtilitiesListResponse>, response: Response<LBUtilitiesListResponse>) {
                val body = response.body() ?: return
                mList.postValue(body)
                Log.e("Response", "lb_api_utilities_select_by_region_code:" + body.data.size + "row " + body.data)
            }

            override fun onFailure(call: Call<LBUtilitiesListResponse>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_UTILITIES_SELECT_BY_REGION_CODE")
            }
        })
    }

    /**
     * Fetches by key, but the result is still a list response and still replaces mList, so
     * observers of the full list see it too.
     */
    fun getListUtilitiesSelectByPrimaryKey(context: Context, key: String) {
        val service = LBBaseRetrofitRequest.retrofitInstance().create(LBUtilitiesService::class.java)
        val jsonObject = JsonObject()
        jsonObject.addProperty("api", "lb_api_utilities_select_by_primary_key")
        jsonObject.addProperty("language_code", LBCommonUtil.mInstance.myLanguageCode(context))
        // The key is sent under the JSON name "code", the same name insert and update use for a
        // record's code.
        jsonObject.addProperty("code", key)
        val call = service.getListUtilities(jsonObject)
        call.enqueue(object : Callback<LBUtilitiesListResponse> {
            override fun onResponse(call: Call<LBUtilitiesListResponse>, response: Response<LBUtilitiesListResponse>) {
                val body = response.body() ?: return
                mList.postValue(body)
                Log.e("Response", "lb_api_utilities_select_by_primary_key:" + body.data.size + "row " + body.data)
            }

            override fun onFailure(call: Call<LBUtilitiesListResponse>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_UTILITIES_SELECT_BY_PRIMARY_KEY")
            }
        })
    }

    /**
     * Sends a whole record to the insert operation. Every field of obj is copied into the payload
     * under its snake_case key, so a field added to LBUtilitiesResponse needs a matching line here
     * and in getUtilitiesUpdate.
     */
    fun getUtilitiesInsert(context: Context, obj: LBUtilitiesResponse) {
        val service = LBBaseRetrofitRequest.retrofitInstance().create(LBUtilitiesService::class.java)
        val jsonObject = JsonObject()
        jsonObject.addProperty("api", "lb_api_utilities_insert")
        jsonObject.addProperty("language_code", LBCommonUtil.mInstance.myLanguageCode(context))
        // Gson's addProperty writes a null value as JSON null rather than leaving the key out, so
        // a record with unset nullable fields still sends every key.
        jsonObject.addProperty("code", obj.code)
        jsonObject.addProperty("region_code", obj.regionCode)
        jsonObject.addProperty("category", obj.category)
        jsonObject.addProperty("company", obj.company)
        jsonObject.addProperty("user_name", obj.userName)
        jsonObject.addProperty("name", obj.name)
        jsonObject.addProperty("short_content", obj.shortContent)
        jsonObject.addProperty("content", obj.content)
        jsonObject.addProperty("address", obj.address)
        jsonObject.addProperty("address_full", obj.addressFull)
        jsonObject.addProperty("keyword", obj.keyword)
        jsonObject.addProperty("slug", obj.slug)
        jsonObject.addProperty("tags", obj.tags)
        jsonObject.addProperty("schedule_work", obj.scheduleWork)
        jsonObject.addProperty("note", obj.note)
        jsonObject.addProperty("tel", obj.tel)
        jsonObject.addProperty("tel_full", obj.telFull)
        jsonObject.addProperty("latitude", obj.latitude)
        jsonObject.addProperty("longitude", obj.longitude)
        jsonObject.addProperty("latitude_apple", obj.latitudeApple)
        jsonObject.addProperty("longitude_apple", obj.longitudeApple)
        jsonObject.addProperty("radius", obj.radius)
        jsonObject.addProperty("image_url", obj.imageUrl)
        jsonObject.addProperty("audio_url", obj.audioUrl)
        jsonObject.addProperty("video_url", obj.videoUrl)
        jsonObject.addProperty("vr_url", obj.vrUrl)
        jsonObject.addProperty("prices", obj.prices)
        jsonObject.addProperty("web", obj.web)
        jsonObject.addProperty("wikipedia", obj.wikipedia)
        jsonObject.addProperty("facebook", obj.facebook)
        jsonObject.addProperty("web_book", obj.webBook)
        jsonObject.addProperty("order_number", obj.orderNumber)
        jsonObject.addProperty("number_star", obj.numberStar)
        jsonObject.addProperty("mark", obj.mark)
        jsonObject.addProperty("create_date", obj.createDate)
        jsonObject.addProperty("update_date", obj.updateDate)
        jsonObject.addProperty("status", obj.status)
        jsonObject.addProperty("region_name", obj.regionName)
        jsonObject.addProperty("region_note", obj.regionNote)
        jsonObject.addProperty("category_name", obj.categoryName)
        jsonObject.addProperty("host_image_url", obj.hostImageUrl)
        jsonObject.addProperty("host_audio_url", obj.hostAudioUrl)
        jsonObject.addProperty("host_video_url", obj.hostVideoUrl)
        jsonObject.addProperty("host_vr_url", obj.hostVrUrl)
        // The insert reply is read as a list response like the selects, and a body replaces mList,
        // so any screen observing the list sees the insert's reply in place of the last query.
        val call = service.getListUtilities(jsonObject)
        call.enqueue(object : Callback<LBUtilitiesListResponse> {
            override fun onResponse(call: Call<LBUtilitiesListResponse>, response: Response<LBUtilitiesListResponse>) {
                val body = response.body() ?: return
                mList.postValue(body)
                Log.e("Response", "lb_api_utilities_insert:" + body.data.size + "row " + body.data)
            }

            override fun onFailure(call: Call<LBUtilitiesListResponse>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_UTILITIES_INSERT")
            }
        })
    }

    /**
     * Builds the same payload as getUtilitiesInsert, field for field; only the "api" value
     * differs, so the two property lists must be kept in step.
     */
    fun getUtilitiesUpdate(context: Context, obj: LBUtilitiesResponse) {
        val service = LBBaseRetrofitRequest.retrofitInstance().create(LBUtilitiesService::class.java)
        val jsonObject = JsonObject()
        jsonObject.addProperty("api", "lb_api_utilities_update")
        jsonObject.addProperty("language_code", LBCommonUtil.mInstance.myLanguageCode(context))
        jsonObject.addProperty("code", obj.code)
        jsonObject.addProperty("region_code", obj.regionCode)
        jsonObject.addProperty("category", obj.category)
        jsonObject.addProperty("company", obj.company)
        jsonObject.addProperty("user_name", obj.userName)
        jsonObject.addProperty("name", obj.name)
        jsonObject.addProperty("short_content", obj.shortContent)
        jsonObject.addProperty("content", obj.content)
        jsonObject.addProperty("address", obj.address)
        jsonObject.addProperty("address_full", obj.addressFull)
        jsonObject.addProperty("keyword", obj.keyword)
        jsonObject.addProperty("slug", obj.slug)
        jsonObject.addProperty("tags", obj.tags)
        jsonObject.addProperty("schedule_work", obj.scheduleWork)
        jsonObject.addProperty("note", obj.note)
        jsonObject.addProperty("tel", obj.tel)
        jsonObject.addProperty("tel_full", obj.telFull)
        jsonObject.addProperty("latitude", obj.latitude)
        jsonObject.addProperty("longitude", obj.longitude)
        jsonObject.addProperty("latitude_apple", obj.latitudeApple)
        jsonObject.addProperty("longitude_apple", obj.longitudeApple)
        jsonObject.addProperty("radius", obj.radius)
        jsonObject.addProperty("image_url", obj.imageUrl)
        jsonObject.addProperty("audio_url", obj.audioUrl)
        jsonObject.addProperty("video_url", obj.videoUrl)
        jsonObject.addProperty("vr_url", obj.vrUrl)
        jsonObject.addProperty("prices", obj.prices)
        jsonObject.addProperty("web", obj.web)
        jsonObject.addProperty("wikipedia", obj.wikipedia)
        jsonObject.addProperty("facebook", obj.facebook)
        jsonObject.addProperty("web_book", obj.webBook)
        jsonObject.addProperty("order_number", obj.orderNumber)
        jsonObject.addProperty("number_star", obj.numberStar)
        jsonObject.addProperty("mark", obj.mark)
        jsonObject.addProperty("create_date", obj.createDate)
        jsonObject.addProperty("update_date", obj.updateDate)
        jsonObject.addProperty("status", obj.status)
        jsonObject.addProperty("region_name", obj.regionName)
        jsonObject.addProperty("region_note", obj.regionNote)
        jsonObject.addProperty("category_name", obj.categoryName)
        jsonObject.addProperty("host_image_url", obj.hostImageUrl)
        jsonObject.addProperty("host_audio_url", obj.hostAudioUrl)
        jsonObject.addProperty("host_video_url", obj.hostVideoUrl)
        jsonObject.addProperty("host_vr_url", obj.hostVrUrl)
        val call = service.getListUtilities(jsonObject)
        call.enqueue(object : Callback<LBUtilitiesListResponse> {
            override fun onResponse(call: Call<LBUtilitiesListResponse>, response: Response<LBUtilitiesListResponse>) {
                val body = response.body() ?: return
                mList.postValue(body)
                Log.e("Response", "lb_api_utilities_update:" + body.data.size + "row " + body.data)
            }

            override fun onFailure(call: Call<LBUtilitiesListResponse>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_UTILITIES_UPDATE")
            }
        })
    }

    /**
     * Deletes by key. It takes no Context, so unlike every other method here it sends no
     * language_code, only the operation name and code.
     */
    fun getUtilitiesDelete(key: String) {
        val service = LBBaseRetrofitRequest.retrofitInstance().create(LBUtilitiesService::class.java)
        val jsonObject = JsonObject()
        jsonObject.addProperty("api", "lb_api_utilities_delete")
        jsonObject.addProperty("code", key)
        val call = service.getListUtilities(jsonObject)
        call.enqueue(object : Callback<LBUtilitiesListResponse> {
            override fun onResponse(call: Call<LBUtilitiesListResponse>, response: Response<LBUtilitiesListResponse>) {
                val body = response.body() ?: return
                // Whatever body the delete returns replaces mList, the same as a query result.
                mList.postValue(body)
                Log.e("Response", "lb_api_utilities_delete:" + body.data.size + "row " + body.data)
            }

            override fun onFailure(call: Call<LBUtilitiesListResponse>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_UTILITIES_DELETE")
            }
        })
    }

    /**
     * Differs from getListUtilitiesSelectByRegionCode only in the "api" value it sends; the
     * payload keys and the target mList are the same.
     */
    fun getListUtilitiesViewSelectByRegionCode(context: Context, regionCode: String) {
        val service = LBBaseRetrofitRequest.retrofitInstance().create(LBUtilitiesService::class.java)
        val jsonObject = JsonObject()
        jsonObject.addProperty("api", "lb_api_utilities_view_select_by_region_code")
        jsonObject.addProperty("language_code", LBCommonUtil.mInstance.myLanguageCode(context))
        jsonObject.addProperty("region_code", regionCode)
        val call = service.getListUtilities(jsonObject)
        call.enqueue(object : Callback<LBUtilitiesListResponse> {
            override fun onResponse(call: Call<LBUtilitiesListResponse>, response: Response<LBUtilitiesListResponse>) {
                val body = response.body() ?: return
                mList.postValue(body)
                Log.e("Response", "lb_api_utilities_view_select_by_region_code:" + body.data.size + "row " + body.data)
            }

            override fun onFailure(call: Call<LBUtilitiesListResponse>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_UTILITIES_VIEW_SELECT_BY_REGION_CODE")
            }
        })
    }

    /**
     * Filters by both region and category and posts to mList. The numbered variant below sends the
     * same request but can route the reply elsewhere.
     */
    fun getListUtilitiesViewSelectByRegionCodeAndCategory(context: Context, regionCode: String, category: String) {
        val service = LBBaseRetrofitRequest.retrofitInstance().create(LBUtilitiesService::class.java)
        val jsonObject = JsonObject()
        jsonObject.addProperty("api", "lb_api_utilities_view_select_by_region_code_and_category")
        jsonObject.addProperty("language_code", LBCommonUtil.mInstance.myLanguageCode(context))
        jsonObject.addProperty("region_code", regionCode)
        jsonObject.addProperty("category", category)
        val call = service.getListUtilities(jsonObject)
        call.enqueue(object : Callback<LBUtilitiesListResponse> {
            override fun onResponse(call: Call<LBUtilitiesListResponse>, response: Response<LBUtilitiesListResponse>) {
                val body = response.body() ?: return
                mList.postValue(body)
                Log.e("Response", "lb_api_utilities_view_select_by_region_code_and_category:" + body.data.size + "row " + body.data)
            }

            override fun onFailure(call: Call<LBUtilitiesListResponse>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_UTILITIES_VIEW_SELECT_BY_REGION_CODE_AND_CATEGORY")
            }
        })
    }

    /**
     * Sends the same request as getListUtilitiesViewSelectByRegionCodeAndCategory. numberList is
     * never sent; it only picks the LiveData that receives the body. For example, numberList 2
     * with region "R" and category "C" fills mListSecond and leaves mList unchanged.
     */
    fun getListUtilitiesViewSelectByRegionCodeAndCategoryAndNumberList(context: Context, regionCode: String, category: String, numberList: Int) {
        val service = LBBaseRetrofitRequest.retrofitInstance().create(LBUtilitiesService::class.java)
        val jsonObject = JsonObject()
        jsonObject.addProperty("api", "lb_api_utilities_view_select_by_region_code_and_category")
        jsonObject.addProperty("language_code", LBCommonUtil.mInstance.myLanguageCode(context))
        jsonObject.addProperty("region_code", regionCode)
        jsonObject.addProperty("category", category)
        val call = service.getListUtilities(jsonObject)
        call.enqueue(object : Callback<LBUtilitiesListResponse> {
            // Each branch posts the same body. If the body is null (for example on a
            // non-success HTTP status), the callback returns early before
            // anything is posted.
            override fun onResponse(call: Call<LBUtilitiesListResponse>, response: Response<LBUtilitiesListResponse>) {
                // numberList selects which live data receives the result
                val body = response.body() ?: return
                // The checks are independent ifs on exact values, so only 0 to 3 post anything. A
                // value such as 4 or -1 posts nothing, and no observer hears back.
                if (numberList == 0) {
                    mList.postValue(body)
                }
                if (numberList == 1) {
                    mListFirst.postValue(body)
                }
                if (numberList == 2) {
                    mListSecond.postValue(body)
                }
                if (numberList == 3) {
                    mListThird.postValue(body)
                }
                // This log runs whether or not a branch matched, so a row count in the log does
                // not show that any LiveData was updated.
                Log.e("Response", "lb_api_utilities_view_select_by_region_code_and_category:" + body.data.size + "row " + body.data)
            }

            override fun onFailure(call: Call<LBUtilitiesListResponse>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_UTILITIES_VIEW_SELECT_BY_REGION_CODE_AND_CATEGORY")
            }
        })
    }

    /**
     * Asks for the top utilities of a region under its own "api" value and, like the other
     * single-list methods, replaces mList with the reply.
     */
    fun getListUtilitiesViewSelectTopByRegionCode(context: Context, regionCode: String) {
        val service = LBBaseRetrofitRequest.retrofitInstance().create(LBUtilitiesService::class.java)
        val jsonObject = JsonObject()
        jsonObject.addProperty("api", "lb_api_utilities_view_select_top_by_region_code")
        jsonObject.addProperty("language_code", LBCommonUtil.mInstance.myLanguageCode(context))
        jsonObject.addProperty("region_code", regionCode)
        val call = service.getListUtilities(jsonObject)
        call.enqueue(object : Callback<LBUtilitiesListResponse> {
            override fun onResponse(call: Call<LBUtilitiesListResponse>, response: Response<LBUtilitiesListResponse>) {
                val body = response.body() ?: return
                mList.postValue(body)
                Log.e("Response", "lb_api_utilities_view_select_by_region_code:" + body.data.size + "row " + body.data)
            }

            override fun onFailure(call: Call<LBUtilitiesListResponse>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_UTILITIES_VIEW_SELECT_BY_REGION_CODE")
            }
        })
    }
}

/**
 * Constant utilities
 */
const val LB_API_NAME_UTILITIES_SELECT_ALL					= "lb_api_utilities_select_all"
/**
 * Operation names, each equal to the "api" literal that one of the methods above sends. The
 * methods write the literals directly, so changing a constant here does not change any request.
 */
const val LB_API_NAME_UTILITIES_SELECT_BY_PRIMARY_KEY		= "lb_api_utilities_select_by_primary_key"
const val LB_API_NAME_UTILITIES_VIEW_SELECT_BY_REGION_CODE  = "lb_api_utilities_view_select_by_region_code"
const val LB_API_NAME_UTILITIES_SELECT_BY_REGION_CODE		= "lb_api_utilities_select_by_region_code"
const val LB_API_NAME_UTILITIES_VIEW_SELECT_TOP_BY_REGION_CODE	= "lb_api_utilities_view_select_top_by_region_code"
const val LB_API_NAME_UTILITIES_VIEW_SELECT_BY_REGION_CODE_AND_CATEGORY	= "lb_api_utilities_view_select_by_region_code_and_category"
const val LB_API_NAME_UTILITIES_INSERT						= "lb_api_utilities_insert"
const val LB_API_NAME_UTILITIES_UPDATE						= "lb_api_utilities_update"
const val LB_API_NAME_UTILITIES_DELETE						= "lb_api_utilities_delete"
/**
 * JSON property names for record fields, matching the keys written by getUtilitiesInsert and
 * getUtilitiesUpdate; the request keys api and language_code have no constant.
 */
const val LB_API_UTILITIES_REGION_CODE						= "region_code"
const val LB_API_UTILITIES_REGION_NAME						= "region_name"
const val LB_API_UTILITIES_REGION_NOTE						= "region_note"
const val LB_API_UTILITIES_CODE								= "code"
const val LB_API_UTILITIES_CONTENT							= "content"
const val LB_API_UTILITIES_SHORT_CONTENT					= "short_content"
const val LB_API_UTILITIES_CATEGORY							= "category"
const val LB_API_UTILITIES_CATEGORY_NAME					= "category_name"
const val LB_API_UTILITIES_IMAGE_URL						= "image_url"
const val LB_API_UTILITIES_VIDEO_URL						= "video_url"
const val LB_API_UTILITIES_AUDIO_URL						= "audio_url"
const val LB_API_UTILITIES_VR_URL							= "vr_url"
const val LB_API_UTILITIES_ADDRESS							= "address"
const val LB_API_UTILITIES_ADDRESS_FULL						= "address_full"
const val LB_API_UTILITIES_TEL								= "tel"
const val LB_API_UTILITIES_TEL_FULL							= "tel_full"
const val LB_API_UTILITIES_WEB								= "web"
const val LB_API_UTILITIES_FACEBOOK							= "facebook"
const val LB_API_UTILITIES_MARK								= "mark"
const val LB_API_UTILITIES_NOTE								= "note"
const val LB_API_UTILITIES_ORDER_NUMBER						= "order_number"
const val LB_API_UTILITIES_RADIUS							= "radius"
const val LB_API_UTILITIES_LATITUDE							= "latitude"
const val LB_API_UTILITIES_LONGITUDE						= "longitude"
const val LB_API_UTILITIES_LATITUDE_APPLE					= "latitude_apple"
const val LB_API_UTILITIES_LONGITUDE_APPLE					= "longitude_apple"
const val LB_API_UTILITIES_STATUS							= "status"

const val LB_API_UTILITIES_CREATE_DATE						= "create_date"
const val LB_API_UTILITIES_UPDATE_DATE						= "update_date"
const val LB_API_UTILITIES_COMPANY							= "company"
const val LB_API_UTILITIES_NAME								= "name"
const val LB_API_UTILITIES_PRICES							= "prices"
const val LB_API_UTILITIES_SCHEDULE_WORK					= "schedule_work"
const val LB_API_UTILITIES_KEYWORD							= "keyword"
const val LB_API_UTILITIES_NUMBER_STAR						= "number_star"
const val LB_API_UTILITIES_WEB_BOOK							= "web_book"
const val LB_API_UTILITIES_WIKIPEDIA						= "wikipedia"
const val LB_API_UTILITIES_SLUG								= "slug"
const val LB_API_UTILITIES_USER_NAME						= "user_name"

const val LB_API_UTILITIES_TAGS								= "tags"

/**
 * Keys for the host fields that insert and update send alongside image_url, audio_url, video_url
 * and vr_url.
 */
const val LB_API_UTILITIES_HOST_IMAGE_URL					= "host_image_url"
const val LB_API_UTILITIES_HOST_VIDEO_URL					= "host_video_url"
const val LB_API_UTILITIES_HOST_AUDIO_URL					= "host_audio_url"
const val LB_API_UTILITIES_HOST_VR_URL						= "host_vr_url"
