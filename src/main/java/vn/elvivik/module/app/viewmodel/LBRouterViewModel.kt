/*
 * Loads and edits routers through one Retrofit method, getListRouter, by sending a Gson JsonObject
 * whose "api" string names the operation, plus the language code and either filters or the full
 * record. Replies with a body go through postValue into LiveData holders: mList for most calls or,
 * for the numbered category query, one of four holders chosen by the caller's index, so several
 * category lists can be loaded side by side. Requests run asynchronously, so a holder shows the
 * reply posted last. Top-level constants restate the api names and field keys as values equal to
 * the literals the requests use.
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
import vn.elvivik.module.app.response.LBRouterListResponse
import vn.elvivik.module.app.response.LBRouterResponse
import vn.elvivik.module.app.services.LBRouterService
import vn.elvivik.utils.LBCommonUtil

/**
 * Owns four result holders and the request methods that fill them. No other state is kept between
 * calls; each call builds its own service proxy and JSON body.
 */
class LBRouterViewModel : ViewModel() {
    /**
     * Default target for every reply except the numbered category query with an index other than
     * 0; routerListObservables exposes it. It holds no value until a reply with a body is posted.
     */
    var mList = MutableLiveData<LBRouterListResponse>()
    /**
     * Extra holders filled only by getListRouterViewSelectByRegionCodeAndCategoryAndNumberList,
     * for indices 1, 2 and 3 respectively, so up to four category lists can be kept without one
     * overwriting another. They have no observable getter and are read through these public
     * properties.
     */
    var mListFirst = MutableLiveData<LBRouterListResponse>()
    var mListSecond = MutableLiveData<LBRouterListResponse>()
    var mListThird = MutableLiveData<LBRouterListResponse>()

    /**
     * Fetches all routers in the current language; the context only supplies the language code for
     * the request.
     */
    fun getListRouterSelectAll(context: Context) {
        val apiService = LBBaseRetrofitRequest.retrofitInstance().create(LBRouterService::class.java)
        val jsonObject = JsonObject()
        // The api names here are literals. Their values match the LB_API_NAME_ROUTER_* constants
        // at the end of the file, but the two are not linked, so changing a constant does not
        // change what is sent.
        jsonObject.addProperty("api", "lb_api_router_select_all")
        jsonObject.addProperty("language_code", LBCommonUtil.getMInstance().myLanguageCode(context))

        val call = apiService.getListRouter(jsonObject)
        call.enqueue(object : Callback<LBRouterListResponse> {
            // Failures such as no network or an unparsable reply only log the api name. The
            // throwable is not used and no holder changes.
            override fun onFailure(call: Call<LBRouterListResponse>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: lb_api_router_select_all")
            }

            override fun onResponse(
                call: Call<LBRouterListResponse>,
                response: Response<LBRouterListResponse>
            ) {
                // A null body, which Retrofit returns for non-2xx replies, ends the callback with
                // nothing posted. The later !! calls depend on this check; body() returns the same
                // stored object each time, so it cannot turn null in between.
                if (response.body() == null) return
                mList.postValue(response.body()!!)
                // For a five-row reply the log reads "lb_api_router_select_all:5row [...]". It
                // runs after postValue has only queued the update.
                Log.e("Response", "lb_api_router_select_all:" + response.body()!!.data.size + "row " + response.body()!!.data)
            }
        })
    }

    /**
     * Fetches the routers of one region using the "region_code" filter. Its reply competes with
     * the other queries for mList, so the holder ends up with whichever reply is posted last.
     */
    fun getListRouterSelectByRegionCode(context: Context, regionCode: String) {
        val apiService = LBBaseRetrofitRequest.retrofitInstance().create(LBRouterService::class.java)
        val jsonObject = JsonObject()
        jsonObject.addProperty("api", "lb_api_router_select_by_region_code")
        jsonObject.addProperty("language_code", LBCommonUtil.getMInstance().myLanguageCode(context))
        jsonObject.addProperty("region_code", regionCode)

        val call = apiService.getListRouter(jsonObject)
        call.enqueue(object : Callback<LBRouterListResponse> {
            override fun onFailure(call: Call<LBRouterListResponse>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_ROUTER_SELECT_BY_REGION_CODE")
            }

            override fun onResponse(
                call: Call<LBRouterListResponse>,
                response: Response<LBRouterListResponse>
            ) {
                if (response.body() == null) return
                mList.postValue(response.body()!!)
                Log.e("Response", "lb_api_router_select_by_region_code:" + response.body()!!.data.size + "row " + response.body()!!.data)
            }
        })
    }

    /**
     * Looks up a router by the key sent as "code" and delivers it in the list-shaped response
     * through mList, like the other queries.
     */
    fun getListRouterSelectByPrimaryKey(context: Context, key: String) {
        val apiService = LBBaseRetrofitRequest.retrofitInstance().create(LBRouterService::class.java)
        val jsonObject = JsonObject()
        jsonObject.addProperty("api", "lb_api_router_select_by_primary_key")
        jsonObject.addProperty("language_code", LBCommonUtil.getMInstance().myLanguageCode(context))
        jsonObject.addProperty("code", key)

        val call = apiService.getListRouter(jsonObject)
        call.enqueue(object : Callback<LBRouterListResponse> {
            override fun onFailure(call: Call<LBRouterListResponse>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_ROUTER_SELECT_BY_PRIMARY_KEY")
            }

            override fun onResponse(
                call: Call<LBRouterListResponse>,
                response: Response<LBRouterListResponse>
            ) {
                if (response.body() == null) return
                mList.postValue(response.body()!!)
                Log.e("Response", "lb_api_router_select_by_primary_key:" + response.body()!!.data.size + "row " + response.body()!!.data)
            }
        })
    }

    /**
     * Sends the whole LBRouterResponse as flat properties, from code and region through media
     * URLs, counts, dates, status and the host URLs, then posts the server's reply to mList. A
     * null field becomes a JSON null through addProperty, so its key stays present.
     */
    fun getRouterInsert(context: Context,obj:LBRouterResponse) {
        val apiService = LBBaseRetrofitRequest.retrofitInstance().create(LBRouterService::class.java)
        val jsonObject = JsonObject()


        jsonObject.addProperty("api", "lb_api_router_insert")
        jsonObject.addProperty("language_code", LBCommonUtil.getMInstance().myLanguageCode(context))
        // These key strings equal the LB_API_ROUTER_* constants at the end of the file but are
        // typed out, so the builder and the constants must be kept equal by hand.
        jsonObject.addProperty("code", obj.code)
        jsonObject.addProperty("region_code", obj.regionCode)
        jsonObject.addProperty("category", obj.category)
        jsonObject.addProperty("company", obj.company)
        jsonObject.addProperty("user_name", obj.userName)
        jsonObject.addProperty("name", obj.name)
        jsonObject.addProperty("short_content", obj.shortContent)
        jsonObject.addProperty("content", obj.content)
        jsonObject.addProperty("color_code", obj.colorCode)
        jsonObject.addProperty("keyword", obj.keyword)
        jsonObject.addProperty("slug", obj.slug)
        jsonObject.addProperty("tags", obj.tags)
        jsonObject.addProperty("schedule_work", obj.scheduleWork)
        jsonObject.addProperty("note", obj.note)
        jsonObject.addProperty("tel", obj.tel)
        jsonObject.addProperty("tel_full", obj.telFull)


        jsonObject.addProperty("image_url", obj.imageUrl)
        jsonObject.addProperty("audio_url", obj.audioUrl)
        jsonObject.addProperty("video_url", obj.videoUrl)
        jsonObject.addProperty("vr_url", obj.vrUrl)
        jsonObject.addProperty("prices", obj.prices)
        jsonObject.addProperty("web", obj.web)
        jsonObject.addProperty("facebook", obj.facebook)
        jsonObject.addProperty("web_book", obj.webBook)
        jsonObject.addProperty("order_number", obj.orderNumber)
        jsonObject.addProperty("number_star", obj.numberStar)
        jsonObject.addProperty("mark", obj.mark)
        jsonObject.addProperty("create_date", obj.createDate)
        jsonObject.addProperty("update_date", obj.updateDate)
        jsonObject.addProperty("status", obj.status)
        jsonObject.addProperty("region_name", obj.regionName)
        jsonObject.addProperty("category_name", obj.categoryName)
        jsonObject.addProperty("host_image_url", obj.hostImageUrl)
        jsonObject.addProperty("host_audio_url", obj.hostAudioUrl)
        jsonObject.addProperty("host_video_url", obj.hostVideoUrl)
        jsonObject.addProperty("host_vr_url", obj.hostVrUrl)
        jsonObject.addProperty("host_map_image_url", obj.hostMapImageUrl)
        jsonObject.addProperty("number_stop", obj.numberStop)

        // The insert also uses getListRouter and expects a list response; only the "api" value
        // marks it as a write.
        val call = apiService.getListRouter(jsonObject)
        call.enqueue(object : Callback<LBRouterListResponse> {
            override fun onFailure(call: Call<LBRouterListResponse>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_ROUTER_INSERT")
            }

            override fun onResponse(
                call: Call<LBRouterListResponse>,
                response: Response<LBRouterListResponse>
            ) {
                if (response.body() == null) return
                // Whatever the insert reply contains replaces mList, so observers of
                // routerListObservables receive this reply in place of the list they had.
                mList.postValue(response.body()!!)
                Log.e("Response", "lb_api_router_insert:" + response.body()!!.data.size + "row " + response.body()!!.data)
            }
        })
    }

    /**
     * Mirrors getRouterInsert key for key and in the same order, changing only the "api" value. A
     * field added to one of the two builders needs the same line in the other.
     */
    fun getRouterUpdate(context: Context,obj: LBRouterResponse) {
        val apiService = LBBaseRetrofitRequest.retrofitInstance().create(LBRouterService::class.java)
        val jsonObject = JsonObject()

        jsonObject.addProperty("api", "lb_api_router_update")
        jsonObject.addProperty("language_code", LBCommonUtil.getMInstance().myLanguageCode(context))
        jsonObject.addProperty("code", obj.code)
        jsonObject.addProperty("region_code", obj.regionCode)
        jsonObject.addProperty("category", obj.category)
        jsonObject.addProperty("company", obj.company)
        jsonObject.addProperty("user_name", obj.userName)
        jsonObject.addProperty("name", obj.name)
        jsonObject.addProperty("short_content", obj.shortContent)
        jsonObject.addProperty("content", obj.content)
        jsonObject.addProperty("color_code", obj.colorCode)
        jsonObject.addProperty("keyword", obj.keyword)
        jsonObject.addProperty("slug", obj.slug)
        jsonObject.addProperty("tags", obj.tags)
        jsonObject.addProperty("schedule_work", obj.scheduleWork)
        jsonObject.addProperty("note", obj.note)
        jsonObject.addProperty("tel", obj.tel)
        jsonObject.addProperty("tel_full", obj.telFull)

        jsonObject.addProperty("image_url", obj.imageUrl)
        jsonObject.addProperty("audio_url", obj.audioUrl)
        jsonObject.addProperty("video_url", obj.videoUrl)
        jsonObject.addProperty("vr_url", obj.vrUrl)
        jsonObject.addProperty("prices", obj.prices)
        jsonObject.addProperty("web", obj.web)
        jsonObject.addProperty("facebook", obj.facebook)
        jsonObject.addProperty("web_book", obj.webBook)
        jsonObject.addProperty("order_number", obj.orderNumber)
        jsonObject.addProperty("number_star", obj.numberStar)
        jsonObject.addProperty("mark", obj.mark)
        jsonObject.addProperty("create_date", obj.createDate)
        jsonObject.addProperty("update_date", obj.updateDate)
        jsonObject.addProperty("status", obj.status)
        jsonObject.addProperty("region_name", obj.regionName)
        jsonObject.addProperty("category_name", obj.categoryName)
        jsonObject.addProperty("host_image_url", obj.hostImageUrl)
        jsonObject.addProperty("host_audio_url", obj.hostAudioUrl)
        jsonObject.addProperty("host_video_url", obj.hostVideoUrl)
        jsonObject.addProperty("host_vr_url", obj.hostVrUrl)
        jsonObject.addProperty("host_map_image_url", obj.hostMapImageUrl)
        jsonObject.addProperty("number_stop", obj.numberStop)

        val call = apiService.getListRouter(jsonObject)
        call.enqueue(object : Callback<LBRouterListResponse> {
            override fun onFailure(call: Call<LBRouterListResponse>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_ROUTER_UPDATE")
            }

            override fun onResponse(
                call: Call<LBRouterListResponse>,
                response: Response<LBRouterListResponse>
            ) {
                if (response.body() == null) return
                mList.postValue(response.body()!!)
                Log.e("Response", "lb_api_router_update:" + response.body()!!.data.size + "row " + response.body()!!.data)
            }
        })
    }

    /**
     * Deletes the router whose key is sent as "code". There is no Context parameter, so this
     * request carries no language_code, unlike the other requests here.
     */
    fun getRouterDelete(key: String) {
        val apiService = LBBaseRetrofitRequest.retrofitInstance().create(LBRouterService::class.java)
        val jsonObject = JsonObject()
        jsonObject.addProperty("api", "lb_api_router_delete")
        jsonObject.addProperty("code", key)

        val call = apiService.getListRouter(jsonObject)
        call.enqueue(object : Callback<LBRouterListResponse> {
            override fun onFailure(call: Call<LBRouterListResponse>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_ROUTER_DELETE")
            }

            override fun onResponse(
                call: Call<LBRouterListResponse>,
                response: Response<LBRouterListResponse>
            ) {
                if (response.body() == null) return
                // The delete reply also lands in mList and replaces the previous value for its
                // observers.
                mList.postValue(response.body()!!)
                Log.e("Response", "lb_api_router_delete:" + response.body()!!.data.size + "row " + response.body()!!.data)
            }
        })
    }

    /**
     * Getter over mList only; results sent to mListFirst, mListSecond and mListThird are not
     * reachable through it. It returns mList's current instance, so observers bound before mList
     * is reassigned stay on the old holder.
     */
    val routerListObservables: MutableLiveData<LBRouterListResponse>
        get() = mList

    /**
     * Fetches the router view rows for a region. regionCode may be null here; Gson's addProperty
     * then stores a JSON null under "region_code" rather than leaving the key out of the object.
     */
    fun getListRouterViewSelectByRegionCode(context: Context, regionCode: String?) {
        val apiService = LBBaseRetrofitRequest.retrofitInstance().create(LBRouterService::class.java)
        val jsonObject = JsonObject()
        jsonObject.addProperty("api", "lb_api_router_view_select_by_region_code")
        jsonObject.addProperty("language_code", LBCommonUtil.getMInstance().myLanguageCode(context))
        jsonObject.addProperty("region_code", regionCode)

        val call = apiService.getListRouter(jsonObject)
        call.enqueue(object : Callback<LBRouterListResponse> {
            override fun onFailure(call: Call<LBRouterListResponse>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_ROUTER_VIEW_SELECT_BY_REGION_CODE")
            }

            override fun onResponse(
                call: Call<LBRouterListResponse>,
                response: Response<LBRouterListResponse>
            ) {
                if (response.body() == null) return
                mList.postValue(response.body()!!)
                Log.e("Response", "lb_api_router_view_select_by_region_code:" + response.body()!!.data.size + "row " + response.body()!!.data)
            }
        })
    }

    /**
     * Same request shape as the region view query but with the top-list api name; the reply goes
     * to mList like the others.
     */
    fun getListRouterViewSelectTopByRegionCode(context: Context, regionCode: String) {
        val apiService = LBBaseRetrofitRequest.retrofitInstance().create(LBRouterService::class.java)
        val jsonObject = JsonObject()
        jsonObject.addProperty("api", "lb_api_router_view_select_top_by_region_code")
        jsonObject.addProperty("language_code", LBCommonUtil.getMInstance().myLanguageCode(context))
        jsonObject.addProperty("region_code", regionCode)

        val call = apiService.getListRouter(jsonObject)
        call.enqueue(object : Callback<LBRouterListResponse> {
            override fun onFailure(call: Call<LBRouterListResponse>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_ROUTER_VIEW_SELECT_TOP_BY_REGION_CODE")
            }

            override fun onResponse(
                call: Call<LBRouterListResponse>,
                response: Response<LBRouterListResponse>
            ) {
                if (response.body() == null) return
                mList.postValue(response.body()!!)
                Log.e("Response", "lb_api_router_view_select_top_by_region_code:" + response.body()!!.data.size + "row " + response.body()!!.data)
            }
        })
    }

    /**
     * Filters the router view by region and category and posts to mList. The numbered variant
     * below sends this same body.
     */
    fun getListRouterViewSelectByRegionCodeAndCategory(context: Context, regionCode: String, category: String) {
        val apiService = LBBaseRetrofitRequest.retrofitInstance().create(LBRouterService::class.java)
        val jsonObject = JsonObject()
        jsonObject.addProperty("api", "lb_api_router_view_select_by_region_code_and_category")
        jsonObject.addProperty("language_code", LBCommonUtil.getMInstance().myLanguageCode(context))
        jsonObject.addProperty("region_code", regionCode)
        jsonObject.addProperty("category", category)

        val call = apiService.getListRouter(jsonObject)
        call.enqueue(object : Callback<LBRouterListResponse> {
            override fun onFailure(call: Call<LBRouterListResponse>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_ROUTER_VIEW_SELECT_BY_REGION_CODE_AND_CATEGORY")
            }

            override fun onResponse(
                call: Call<LBRouterListResponse>,
                response: Response<LBRouterListResponse>
            ) {
                if (response.body() == null) return
                mList.postValue(response.body()!!)
                Log.e("Response", "lb_api_router_view_select_by_region_code_and_category:" + response.body()!!.data.size + "row " + response.body()!!.data)
            }
        })
    }

    /**
     * Sends the exact body of getListRouterViewSelectByRegionCodeAndCategory. numberList is never
     * put into the JSON; it only decides locally which holder receives the reply. Several category
     * lists can be loaded at once by giving each its own index: for example, numberList 2 puts the
     * reply into mListSecond, while replies for 0, 1 and 3 fill the other holders independently.
     */
    fun getListRouterViewSelectByRegionCodeAndCategoryAndNumberList(context: Context, regionCode: String, category: String, numberList: Int) {
        val apiService = LBBaseRetrofitRequest.retrofitInstance().create(LBRouterService::class.java)
        val jsonObject = JsonObject()
        jsonObject.addProperty("api", "lb_api_router_view_select_by_region_code_and_category")
        jsonObject.addProperty("language_code", LBCommonUtil.getMInstance().myLanguageCode(context))
        jsonObject.addProperty("region_code", regionCode)
        jsonObject.addProperty("category", category)

        val call = apiService.getListRouter(jsonObject)
        call.enqueue(object : Callback<LBRouterListResponse> {
            override fun onFailure(call: Call<LBRouterListResponse>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_ROUTER_VIEW_SELECT_BY_REGION_CODE_AND_CATEGORY")
            }

            override fun onResponse(
                call: Call<LBRouterListResponse>,
                response: Response<LBRouterListResponse>
            ) {
                // A bodiless reply ends here for any index, so no holder changes.
                if (response.body() == null) return
                // numberList picks which LiveData receives the result
                if(numberList==0){
                    mList.postValue(response.body()!!)
                }
                // The checks are separate ifs rather than else-if, but the values are exclusive,
                // so at most one holder is written. An index outside 0..3, such as 4 or -1,
                // matches none: the reply is dropped and only the log below runs.
                if(numberList==1){
                    mListFirst.postValue(response.body()!!)
                }

                if(numberList==2){
                    mListSecond.postValue(response.body()!!)
                }
                if(numberList==3){
                    mListThird.postValue(response.body()!!)
                }

                // Runs for any reply with a body whatever the index, so a log entry does not by
                // itself mean a holder was updated.
                Log.e("Response", "lb_api_router_view_select_by_region_code_and_category:" + response.body()!!.data.size + "row " + response.body()!!.data)
            }
        })
    }
    /**
     * Fetches the router view rows linked to one stop, sent under "stop_code", and posts them to
     * mList.
     */
    fun getListRouterViewSelectByStopCode(context: Context, stopCode: String) {
        val apiService = LBBaseRetrofitRequest.retrofitInstance().create(LBRouterService::class.java)
        val jsonObject = JsonObject()
        jsonObject.addProperty("api", "lb_api_router_view_select_by_stop_code")
        jsonObject.addProperty("language_code", LBCommonUtil.getMInstance().myLanguageCode(context))
        jsonObject.addProperty("stop_code", stopCode)

        val call = apiService.getListRouter(jsonObject)
        call.enqueue(object : Callback<LBRouterListResponse> {
            override fun onFailure(call: Call<LBRouterListResponse>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_ROUTER_VIEW_SELECT_BY_STOP_CODE")
            }

            override fun onResponse(
                call: Call<LBRouterListResponse>,
                response: Response<LBRouterListResponse>
            ) {
                if (response.body() == null) return
                mList.postValue(response.body()!!)
                Log.e("Response", "lb_api_router_view_select_by_stop_code:" + response.body()!!.data.size + "row " + response.body()!!.data)
            }
        })
    }

}

/**
 * Api names equal to the literals sent in the requests above. The region-and-category value covers
 * both the plain and the numbered category queries, since both send the same api string.
 */
const val LB_API_NAME_ROUTER_SELECT_ALL = "lb_api_router_select_all"
const val LB_API_NAME_ROUTER_SELECT_BY_PRIMARY_KEY = "lb_api_router_select_by_primary_key"
const val LB_API_NAME_ROUTER_SELECT_BY_REGION_CODE = "lb_api_router_select_by_region_code"
const val LB_API_NAME_ROUTER_VIEW_SELECT_BY_STOP_CODE= "lb_api_router_view_select_by_stop_code"
const val LB_API_NAME_ROUTER_VIEW_SELECT_BY_REGION_CODE = "lb_api_router_view_select_by_region_code"
const val LB_API_NAME_ROUTER_VIEW_SELECT_TOP_BY_REGION_CODE = "lb_api_router_view_select_top_by_region_code"
const val LB_API_NAME_ROUTER_VIEW_SELECT_BY_REGION_CODE_AND_CATEGORY = "lb_api_router_view_select_by_region_code_and_category"
const val LB_API_NAME_ROUTER_INSERT = "lb_api_router_insert"
const val LB_API_NAME_ROUTER_UPDATE = "lb_api_router_update"
const val LB_API_NAME_ROUTER_DELETE = "lb_api_router_delete"

/**
 * One constant for each of the 38 keys that getRouterInsert and getRouterUpdate send; for example,
 * LB_API_ROUTER_HOST_MAP_IMAGE_URL is "host_map_image_url". A new field needs both a constant here
 * and a line in each builder if the three are to stay in step.
 */
const val LB_API_ROUTER_CODE = "code"
const val LB_API_ROUTER_REGION_CODE = "region_code"
const val LB_API_ROUTER_REGION_NAME = "region_name"
const val LB_API_ROUTER_CATEGORY = "category"
const val LB_API_ROUTER_CATEGORY_NAME = "category_name"
const val LB_API_ROUTER_COMPANY = "company"
const val LB_API_ROUTER_USER_NAME = "user_name"
const val LB_API_ROUTER_NAME = "name"
const val LB_API_ROUTER_SLUG = "slug"
const val LB_API_ROUTER_TAGS = "tags"
const val LB_API_ROUTER_KEYWORD = "keyword"
const val LB_API_ROUTER_SHORT_CONTENT = "short_content"
const val LB_API_ROUTER_CONTENT = "content"
const val LB_API_ROUTER_NUMBER_STOP = "number_stop"
const val LB_API_ROUTER_AUDIO_URL = "audio_url"
const val LB_API_ROUTER_IMAGE_URL = "image_url"
const val LB_API_ROUTER_VIDEO_URL = "video_url"
const val LB_API_ROUTER_VR_URL = "vr_url"
const val LB_API_ROUTER_PRICES = "prices"
const val LB_API_ROUTER_TEL = "tel"
const val LB_API_ROUTER_TEL_FULL = "tel_full"
const val LB_API_ROUTER_FACEBOOK = "facebook"
const val LB_API_ROUTER_WEB = "web"
const val LB_API_ROUTER_WEB_BOOK = "web_book"
const val LB_API_ROUTER_NOTE = "note"
const val LB_API_ROUTER_COLOR_CODE = "color_code"
const val LB_API_ROUTER_ORDER_NUMBER = "order_number"
const val LB_API_ROUTER_MARK = "mark"
const val LB_API_ROUTER_HOST_MAP_IMAGE_URL = "host_map_image_url"
const val LB_API_ROUTER_HOST_IMAGE_URL = "host_image_url"
const val LB_API_ROUTER_HOST_AUDIO_URL = "host_audio_url"
const val LB_API_ROUTER_HOST_VIDEO_URL = "host_video_url"
const val LB_API_ROUTER_HOST_VR_URL = "host_vr_url"
const val LB_API_ROUTER_UPDATE_DATE = "update_date"
const val LB_API_ROUTER_NUMBER_STAR = "number_star"
const val LB_API_ROUTER_SCHEDULE_WORK = "schedule_work"
const val LB_API_ROUTER_CREATE_DATE = "create_date"
const val LB_API_ROUTER_STATUS = "status"
