/*
 * Wraps the stop API in a ViewModel. Each public method builds a JSON body whose "api" field names
 * the server operation, sends it asynchronously through LBStopService.getListStop, and publishes
 * the parsed LBStopListResponse to LiveData. Queries, insert, update and delete all use that one
 * service method and expect the same list-shaped reply. Every reply lands in the shared mList,
 * except in the numbered variant, which can route it to mListFirst, mListSecond or mListThird, so
 * screens observe mList and see whichever response arrived last. Every request except delete
 * carries a language code read through LBCommonUtil from the passed Context.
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
import vn.elvivik.module.app.response.LBStopListResponse
import vn.elvivik.module.app.response.LBStopResponse
import vn.elvivik.module.app.services.LBStopService
import vn.elvivik.utils.LBCommonUtil

/**
 * The LiveData fields are the only state kept between calls, and as ViewModel fields they outlive
 * configuration changes of the screen that owns them.
 */
class LBStopViewModel : ViewModel() {

    /**
     * Target of every success path except numbered calls with numberList 1 to 3, and of the insert
     * failure path; each post replaces the previous value, so replies to overlapping requests
     * overwrite one another and observers see the latest arrival, not the latest call.
     */
    var mList = MutableLiveData<LBStopListResponse>()
    /**
     * mListFirst, mListSecond and mListThird are written only by
     * getListStopViewSelectByRegionCodeAndCategoryAndNumberList with numberList 1, 2 or 3, so a
     * screen can hold up to three category lists at once besides mList.
     */
    var mListFirst = MutableLiveData<LBStopListResponse>()
    var mListSecond = MutableLiveData<LBStopListResponse>()
    var mListThird = MutableLiveData<LBStopListResponse>()

    /**
     * Returns the field's current instance, not a copy; since mList is a var, observers attached
     * through this getter stay on the old object if the field is ever reassigned.
     */
    fun getStopListObservables(): MutableLiveData<LBStopListResponse> {
        return mList
    }

    /** Property form of getStopListObservables(), for the screens that read it so. */
    @get:JvmName("stopListObservables")
    val stopListObservables get() = mList

    /**
     * Fetches all stops in the current language; a null body, which Retrofit gives for non-success
     * HTTP codes, ends the callback without posting or logging, so observers keep their previous
     * value.
     */
    fun getListStopSelectAll(context: Context) {

        // A new service proxy is created from retrofitInstance() on each call; nothing is cached
        // in this class between requests.
        val service =
            LBBaseRetrofitRequest.retrofitInstance().create(LBStopService::class.java)

        val jsonObject = JsonObject()
        jsonObject.addProperty("api", "lb_api_stop_select_all")
        // The language is read at call time from the Context, so a language change only affects
        // requests sent after it.
        jsonObject.addProperty("language_code", LBCommonUtil.getMInstance().myLanguageCode(context))

        val call = service.getListStop(jsonObject)

        // enqueue returns at once and the reply comes later in this callback, so callers must
        // observe mList rather than read it right after calling this method.
        call.enqueue(object : Callback<LBStopListResponse> {

            override fun onResponse(
                call: Call<LBStopListResponse>,
                response: Response<LBStopListResponse>
            ) {
                if (response.body() == null) return
                // postValue hands the body over to the main thread; if two values are posted
                // before it runs, observers receive only the second.
                mList.postValue(response.body()!!)

                // Logs at error level even on success, writing the row count and the whole data
                // list, so large replies give long log lines.
                Log.e(
                    "Response",
                    "lb_api_stop_select_all" + ":" + response.body()!!.data.size + "row " + response.body()!!.data
                )
            }

            // Network or conversion failures are only logged; nothing is posted, so observers see
            // no change.
            override fun onFailure(call: Call<LBStopListResponse>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: lb_api_stop_select_all")
            }
        })
    }

    /**
     * Same flow as getListStopSelectAll, narrowed by region_code; the reply replaces whatever
     * mList held, including a list from another region.
     */
    fun getListStopSelectByRegionCode(context: Context, regionCode: String) {

        val service =
            LBBaseRetrofitRequest.retrofitInstance().create(LBStopService::class.java)

        val jsonObject = JsonObject()
        jsonObject.addProperty("api", "lb_api_stop_select_by_region_code")
        jsonObject.addProperty("language_code", LBCommonUtil.getMInstance().myLanguageCode(context))
        jsonObject.addProperty("region_code", regionCode)

        val call = service.getListStop(jsonObject)
        call.enqueue(object : Callback<LBStopListResponse> {

            override fun onResponse(
                call: Call<LBStopListResponse>,
                response: Response<LBStopListResponse>
            ) {
                if (response.body() == null) return
                mList.postValue(response.body()!!)

                Log.e(
                    "Response",
                    "lb_api_stop_select_by_region_code" + ":" + response.body()!!.data.size + "row " + response.body()!!.data
                )
            }

            override fun onFailure(call: Call<LBStopListResponse>, throwable: Throwable) {
                // The message spells out a constant's name as text rather than the api value sent,
                // so searching logs for the request's api string will not find these failures.
                Log.e("Fail", "API_NAME: LB_API_NAME_STOP_SELECT_BY_REGION_CODE")
            }
        })
    }

    /**
     * Looks a stop up by its code, but the reply still uses the list response type and reaches
     * observers through mList like any query.
     */
    fun getListStopSelectByPrimaryKey(context: Context, key: String) {

        val service =
            LBBaseRetrofitRequest.retrofitInstance().create(LBStopService::class.java)

        val jsonObject = JsonObject()
        jsonObject.addProperty("api", "lb_api_stop_select_by_primary_key")
        jsonObject.addProperty("language_code", LBCommonUtil.getMInstance().myLanguageCode(context))
        jsonObject.addProperty("code", key)

        val call = service.getListStop(jsonObject)
        call.enqueue(object : Callback<LBStopListResponse> {

            override fun onResponse(
                call: Call<LBStopListResponse>,
                response: Response<LBStopListResponse>
            ) {
                if (response.body() == null) return
                mList.postValue(response.body()!!)

                Log.e(
                    "Response",
                    "lb_api_stop_select_by_primary_key" + ":" + response.body()!!.data.size + "row " + response.body()!!.data
                )
            }

            override fun onFailure(call: Call<LBStopListResponse>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_STOP_SELECT_BY_PRIMARY_KEY")
            }
        })
    }

    /**
     * Sends every field of obj under api lb_api_stop_insert; the server's reply is posted to mList
     * like a query result, so list observers also receive the insert reply.
     */
    fun getStopInsert(context: Context, obj: LBStopResponse) {

        val service =
            LBBaseRetrofitRequest.retrofitInstance().create(LBStopService::class.java)

        val jsonObject = JsonObject()
        jsonObject.addProperty("api", "lb_api_stop_insert")
        jsonObject.addProperty("language_code", LBCommonUtil.getMInstance().myLanguageCode(context))
        // These keys are the same strings held in the LB_API_STOP_* constants at the bottom but
        // are written inline, so a renamed key must change here, in getStopUpdate and in the
        // constants.
        jsonObject.addProperty("code", obj.code)
        jsonObject.addProperty("region_code", obj.regionCode)
        jsonObject.addProperty("category", obj.category)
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
        // latitude, longitude, latitude_apple and longitude_apple go out as four separate keys,
        // each copied straight from obj with no conversion here.
        jsonObject.addProperty("latitude", obj.latitude)
        jsonObject.addProperty("longitude", obj.longitude)
        jsonObject.addProperty("latitude_apple", obj.latitudeApple)
        jsonObject.addProperty("longitude_apple", obj.longitudeApple)
        jsonObject.addProperty("radius", obj.radius)
        jsonObject.addProperty("image_url", obj.imageUrl)
        jsonObject.addProperty("audio_url", obj.audioUrl)
        jsonObject.addProperty("video_url", obj.videoUrl)
        jsonObject.addProperty("vr_url", obj.vrUrl)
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
        jsonObject.addProperty("number_router", obj.numberRouter)

        // Insert also goes through getListStop: what the server does is chosen by the api field in
        // the body, not by the service method.
        val call = service.getListStop(jsonObject)
        call.enqueue(object : Callback<LBStopListResponse> {

            override fun onResponse(
                call: Call<LBStopListResponse>,
                response: Response<LBStopListResponse>
            ) {
                if (response.body() == null) return
                mList.postValue(response.body()!!)

                Log.e(
                    "Response",
                    "lb_api_stop_insert" + ":" + response.body()!!.data.size + "row " + response.body()!!.data
                )

            }

            // Of all the methods here, only a failed insert posts null, so observers of mList must
            // accept a null value even though the LiveData's type argument is non-null.
            override fun onFailure(call: Call<LBStopListResponse>, throwable: Throwable) {
                mList.postValue(null) // the caller learns that nothing was saved
                Log.e("Fail", "API_NAME: LB_API_NAME_STOP_INSERT")
            }
        })
    }

    /**
     * The body matches getStopInsert key for key and only the api value differs; unlike insert, a
     * failure here posts nothing, so observers keep the previous value.
     */
    fun getStopUpdate(context: Context, obj: LBStopResponse) {

        val service =
            LBBaseRetrofitRequest.retrofitInstance().create(LBStopService::class.java)

        val jsonObject = JsonObject()
        jsonObject.addProperty("api", "lb_api_stop_update")
        jsonObject.addProperty("language_code", LBCommonUtil.getMInstance().myLanguageCode(context))
        jsonObject.addProperty("code", obj.code)
        jsonObject.addProperty("region_code", obj.regionCode)
        jsonObject.addProperty("category", obj.category)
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
        jsonObject.addProperty("number_router", obj.numberRouter)

        val call = service.getListStop(jsonObject)
        call.enqueue(object : Callback<LBStopListResponse> {

            override fun onResponse(
                call: Call<LBStopListResponse>,
                response: Response<LBStopListResponse>
            ) {
                if (response.body() == null) return
                mList.postValue(response.body()!!)

                Log.e(
                    "Response",
                    "lb_api_stop_update" + ":" + response.body()!!.data.size + "row " + response.body()!!.data
                )

            }

            override fun onFailure(call: Call<LBStopListResponse>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_STOP_UPDATE")
            }
        })
    }

    /**
     * Takes no Context and sends no language_code, only the api name and the stop code.
     */
    fun getStopDelete(key: String) {

        val service =
            LBBaseRetrofitRequest.retrofitInstance().create(LBStopService::class.java)

        val jsonObject = JsonObject()
        jsonObject.addProperty("api", "lb_api_stop_delete")
        jsonObject.addProperty("code", key)

        val call = service.getListStop(jsonObject)
        call.enqueue(object : Callback<LBStopListResponse> {

            override fun onResponse(
                call: Call<LBStopListResponse>,
                response: Response<LBStopListResponse>
            ) {
                // A delete reply is handled like a query result: any non-null body replaces the
                // value in mList.
                if (response.body() == null) return
                mList.postValue(response.body()!!)

                Log.e(
                    "Response",
                    "lb_api_stop_delete" + ":" + response.body()!!.data.size + "row " + response.body()!!.data
                )
            }

            override fun onFailure(call: Call<LBStopListResponse>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_STOP_DELETE")
            }
        })
    }

    /**
     * View variants use api names containing stop_view and post to the same mList, so a view
     * result replaces a plain select result and the reverse.
     */
    fun getListStopViewSelectByRegionCode(context: Context, regionCode: String) {

        val service =
            LBBaseRetrofitRequest.retrofitInstance().create(LBStopService::class.java)

        val jsonObject = JsonObject()
        jsonObject.addProperty("api", "lb_api_stop_view_select_by_region_code")
        jsonObject.addProperty("language_code", LBCommonUtil.getMInstance().myLanguageCode(context))
        jsonObject.addProperty("region_code", regionCode)

        val call = service.getListStop(jsonObject)
        call.enqueue(object : Callback<LBStopListResponse> {

            override fun onResponse(
                call: Call<LBStopListResponse>,
                response: Response<LBStopListResponse>
            ) {
                if (response.body() == null) return
                mList.postValue(response.body()!!)

                Log.e(
                    "Response",
                    "lb_api_stop_view_select_by_region_code" + ":" + response.body()!!.data.size + "row " + response.body()!!.data
                )
            }

            override fun onFailure(call: Call<LBStopListResponse>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_STOP_VIEW_SELECT_BY_REGION_CODE")
            }
        })
    }
    /**
     * Selects by router_code, a key that appears in no other request body here and has no constant
     * below.
     */
    fun getListStopViewSelectByRouterCode(context: Context, routerCode: String) {

        val service =
            LBBaseRetrofitRequest.retrofitInstance().create(LBStopService::class.java)

        val jsonObject = JsonObject()
        jsonObject.addProperty("api", "lb_api_stop_view_select_by_router_code")
        jsonObject.addProperty("language_code", LBCommonUtil.getMInstance().myLanguageCode(context))
        jsonObject.addProperty("router_code", routerCode)

        val call = service.getListStop(jsonObject)
        call.enqueue(object : Callback<LBStopListResponse> {

            override fun onResponse(
                call: Call<LBStopListResponse>,
                response: Response<LBStopListResponse>
            ) {
                if (response.body() == null) return
                mList.postValue(response.body()!!)

                Log.e(
                    "Response",
                    "lb_api_stop_view_select_by_router_code" + ":" + response.body()!!.data.size + "row " + response.body()!!.data
                )
            }

            override fun onFailure(call: Call<LBStopListResponse>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_STOP_VIEW_SELECT_BY_ROUTER_CODE")
            }
        })
    }
    /**
     * Filters on both region_code and category; the reply overwrites mList, while the numbered
     * variant below can route such replies to separate fields.
     */
    fun getListStopViewSelectByRegionCodeAndCategory(context: Context, regionCode: String, category: String) {

        val service =
            LBBaseRetrofitRequest.retrofitInstance().create(LBStopService::class.java)

        val jsonObject = JsonObject()
        jsonObject.addProperty("api", "lb_api_stop_view_select_by_region_code_and_category")
        jsonObject.addProperty("language_code", LBCommonUtil.getMInstance().myLanguageCode(context))
        jsonObject.addProperty("region_code", regionCode)
        jsonObject.addProperty("category", category)

        val call = service.getListStop(jsonObject)
        call.enqueue(object : Callback<LBStopListResponse> {

            override fun onResponse(
                call: Call<LBStopListResponse>,
                response: Response<LBStopListResponse>
            ) {
                if (response.body() == null) return
                mList.postValue(response.body()!!)

                Log.e(
                    "Response",
                    "lb_api_stop_view_select_by_region_code_and_category" + ":" + response.body()!!.data.size + "row " + response.body()!!.data
                )
            }

            override fun onFailure(call: Call<LBStopListResponse>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_STOP_VIEW_SELECT_BY_REGION_CODE_AND_CATEGORY")
            }
        })
    }
    /**
     * Sends exactly the request getListStopViewSelectByRegionCodeAndCategory sends; numberList is
     * not put in the body and only picks which LiveData receives the reply.
     */
    fun getListStopViewSelectByRegionCodeAndCategoryAndNumberList(context: Context, regionCode: String, category: String, numberList: Int) {

        val service =
            LBBaseRetrofitRequest.retrofitInstance().create(LBStopService::class.java)

        val jsonObject = JsonObject()
        jsonObject.addProperty("api", "lb_api_stop_view_select_by_region_code_and_category")
        jsonObject.addProperty("language_code", LBCommonUtil.getMInstance().myLanguageCode(context))
        jsonObject.addProperty("region_code", regionCode)
        jsonObject.addProperty("category", category)

        val call = service.getListStop(jsonObject)
        call.enqueue(object : Callback<LBStopListResponse> {

            override fun onResponse(
                call: Call<LBStopListResponse>,
                response: Response<LBStopListResponse>
            ) {
                // Checked before the branches, so a null body leaves all four LiveData fields
                // unchanged.
                if (response.body() == null) return
                // Each branch tests one value, so at most one field is posted: 0 goes to mList, 1
                // to mListFirst, 2 to mListSecond, 3 to mListThird; with numberList 5 or -1 no
                // branch matches and the reply is only logged.
                if (numberList == 0){
                    mList.postValue(response.body()!!)
                }
                if (numberList == 1){
                    mListFirst.postValue(response.body()!!)
                }
                if (numberList == 2){
                    mListSecond.postValue(response.body()!!)
                }
                if (numberList == 3){
                    mListThird.postValue(response.body()!!)
                }

                Log.e(
                    "Response",
                    "lb_api_stop_view_select_by_region_code_and_category" + ":" + response.body()!!.data.size + "row " + response.body()!!.data
                )
            }

            override fun onFailure(call: Call<LBStopListResponse>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_STOP_VIEW_SELECT_BY_REGION_CODE_AND_CATEGORY")
            }
        })
    }
    /**
     * Top stops for a region under their own api name; the reply goes to mList like the plain
     * region select.
     */
    fun getListStopViewSelectTopByRegionCode(context: Context, regionCode: String) {

        val service =
            LBBaseRetrofitRequest.retrofitInstance().create(LBStopService::class.java)

        val jsonObject = JsonObject()
        jsonObject.addProperty("api", "lb_api_stop_view_select_top_by_region_code")
        jsonObject.addProperty("language_code", LBCommonUtil.getMInstance().myLanguageCode(context))
        jsonObject.addProperty("region_code", regionCode)

        val call = service.getListStop(jsonObject)
        call.enqueue(object : Callback<LBStopListResponse> {

            override fun onResponse(
                call: Call<LBStopListResponse>,
                response: Response<LBStopListResponse>
            ) {
                if (response.body() == null) return
                mList.postValue(response.body()!!)

                Log.e(
                    "Response",
                    "lb_api_stop_view_select_top_by_region_code" + ":" + response.body()!!.data.size + "row " + response.body()!!.data
                )
            }

            override fun onFailure(call: Call<LBStopListResponse>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_STOP_VIEW_SELECT_TOP_BY_REGION_CODE")
            }
        })
    }
    /**
     * View lookup by code, the view counterpart of getListStopSelectByPrimaryKey, with the same
     * list-shaped reply posted to mList.
     */
    fun getListStopViewSelectByPrimaryKey(context: Context, key: String) {

        val service =
            LBBaseRetrofitRequest.retrofitInstance().create(LBStopService::class.java)

        val jsonObject = JsonObject()
        jsonObject.addProperty("api", "lb_api_stop_view_select_by_primary_key")
        jsonObject.addProperty("language_code", LBCommonUtil.getMInstance().myLanguageCode(context))
        jsonObject.addProperty("code", key)

        val call = service.getListStop(jsonObject)
        call.enqueue(object : Callback<LBStopListResponse> {

            override fun onResponse(
                call: Call<LBStopListResponse>,
                response: Response<LBStopListResponse>
            ) {
                if (response.body() == null) return
                mList.postValue(response.body()!!)

                Log.e(
                    "Response",
                    "lb_api_stop_view_select_by_primary_key" + ":" + response.body()!!.data.size + "row " + response.body()!!.data
                )
            }

            override fun onFailure(call: Call<LBStopListResponse>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_STOP_VIEW_SELECT_BY_PRIMARY_KEY")
            }
        })
    }

    /**
     * Builds a file name from the code alone, so code "A12" gives "Stop_A12.json"; it sends no
     * request and touches no LiveData.
     */
    fun generateNameFileRegion(code: String): String{
        return "Stop_$code.json"
    }
}

/**
 * Operation names equal to the api values the methods above send; those methods write the values
 * inline, so editing a constant here does not change any request.
 */
const val LB_API_NAME_STOP_SELECT_ALL: String = "lb_api_stop_select_all"
const val LB_API_NAME_STOP_VIEW_SELECT_BY_PRIMARY_KEY: String = "lb_api_stop_view_select_by_primary_key"
const val LB_API_NAME_STOP_SELECT_BY_PRIMARY_KEY: String = "lb_api_stop_select_by_primary_key"
const val LB_API_NAME_STOP_VIEW_SELECT_BY_REGION_CODE_AND_CATEGORY: String = "lb_api_stop_view_select_by_region_code_and_category"
const val LB_API_NAME_STOP_VIEW_SELECT_BY_REGION_CODE: String = "lb_api_stop_view_select_by_region_code"
const val LB_API_NAME_STOP_SELECT_BY_REGION_CODE: String = "lb_api_stop_select_by_region_code"
const val LB_API_NAME_STOP_INSERT: String = "lb_api_stop_insert"
const val LB_API_NAME_STOP_UPDATE: String = "lb_api_stop_update"
const val LB_API_NAME_STOP_DELETE: String = "lb_api_stop_delete"
const val LB_API_NAME_STOP_VIEW_SELECT_BY_ROUTER_CODE: String = "lb_api_stop_view_select_by_router_code"
const val LB_API_NAME_STOP_VIEW_SELECT_TOP_BY_REGION_CODE: String = "lb_api_stop_view_select_top_by_region_code"

/**
 * Body keys; with the groups below they cover each field key that getStopInsert and getStopUpdate
 * send, apart from api and language_code.
 */
const val LB_API_STOP_CODE: String = "code"
const val LB_API_STOP_CATEGORY: String = "category"
const val LB_API_STOP_REGION_CODE: String = "region_code"

const val LB_API_STOP_NAME: String = "name"
const val LB_API_STOP_SHORT_CONTENT: String = "short_content"
const val LB_API_STOP_ADDRESS: String = "address"

const val LB_API_STOP_CONTENT: String = "content"
const val LB_API_STOP_SLUG: String = "slug"
const val LB_API_STOP_TAGS: String = "tags"
const val LB_API_STOP_KEYWORD: String = "keyword"

const val LB_API_STOP_LATITUDE: String = "latitude"
const val LB_API_STOP_LATITUDE_APPLE: String = "latitude_apple"
const val LB_API_STOP_LONGITUDE: String = "longitude"
const val LB_API_STOP_LONGITUDE_APPLE: String = "longitude_apple"
const val LB_API_STOP_VR_URL: String = "vr_url"

const val LB_API_STOP_IMAGE_URL: String = "image_url"
const val LB_API_STOP_AUDIO_URL: String = "audio_url"
const val LB_API_STOP_VIDEO_URL: String = "video_url"

const val LB_API_STOP_HOST_IMAGE_URL: String = "host_image_url"
const val LB_API_STOP_HOST_AUDIO_URL: String = "host_audio_url"
const val LB_API_STOP_HOST_VIDEO_URL: String = "host_video_url"
const val LB_API_STOP_HOST_VR_URL: String = "host_vr_url"

const val LB_API_STOP_TEL: String = "tel"

const val LB_API_STOP_SCHEDULE_WORK: String = "schedule_work"

const val LB_API_STOP_MARK: String = "mark"
const val LB_API_STOP_RADIUS: String = "radius"
const val LB_API_STOP_NOTE: String = "note"

const val LB_API_STOP_TEL_FULL: String = "tel_full"
const val LB_API_STOP_REGION_NAME: String = "region_name"
const val LB_API_STOP_REGION_NOTE: String = "region_note"
const val LB_API_STOP_CATEGORY_NAME: String = "category_name"

const val LB_API_STOP_ADDRESS_FULL: String = "address_full"
const val LB_API_STOP_ORDER_NUMBER: String = "order_number"
const val LB_API_STOP_NUMBER_STAR: String = "number_star"
const val LB_API_STOP_NUMBER_ROUTER: String = "number_router"

const val LB_API_STOP_USER_NAME: String = "user_name"
const val LB_API_STOP_STATUS: String = "status"
const val LB_API_STOP_CREATE_DATE: String = "create_date"
const val LB_API_STOP_UPDATE_DATE: String = "update_date"
