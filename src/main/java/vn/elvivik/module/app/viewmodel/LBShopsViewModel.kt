/*
 * Wraps a family of shop requests to one remote endpoint and exposes their results through
 * LiveData for screens to observe. Each request method builds a Gson JsonObject whose "api"
 * property names the operation, then adds a language code and the operation's arguments. It sends
 * that object through LBShopsService.getListShops, so every read, insert, update and delete shares
 * one service call and one response type. Replies arrive asynchronously through Retrofit's
 * enqueue; a non-null body is posted to mList, except in the numbered variant, which can route it
 * to mListFirst, mListSecond or mListThird instead. Because these methods share mList, the last
 * reply posted replaces the one before it, whichever method issued it.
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
import vn.elvivik.module.app.response.LBShopsListResponse
import vn.elvivik.module.app.response.LBShopsResponse
import vn.elvivik.module.app.services.LBShopsService
import vn.elvivik.utils.LBCommonUtil

/**
 * As a ViewModel this outlives configuration changes of the screen that owns it. No method returns
 * a response; callers start a request and read the outcome only by observing one of the LiveData
 * fields below.
 */
class LBShopsViewModel : ViewModel() {

    /**
     * Shared target of every request method except the numbered variant with numberList 1 to 3.
     * Being a var, the field can be swapped for a new LiveData; observers attached to the old
     * instance would then stop getting posts, so reassign it only before anything observes it.
     */
    var mList : MutableLiveData<LBShopsListResponse> = MutableLiveData()
    /**
     * This field and the next two receive results only from
     * getListShopsViewSelectByRegionCodeAndCategoryAndNumberList with numberList 1, 2 and 3
     * respectively. A screen can therefore hold up to three category lists at once without them
     * overwriting each other or mList.
     */
    var mListFirst : MutableLiveData<LBShopsListResponse> = MutableLiveData()
    var mListSecond : MutableLiveData<LBShopsListResponse> = MutableLiveData()
    var mListThird : MutableLiveData<LBShopsListResponse> = MutableLiveData()

    /* Function to get list Shops*/
    val shopsListObservables : MutableLiveData<LBShopsListResponse>
        get() {
            // From Java this getter compiles to getShopsListObservables(), which is why the
            // function form below carries @JvmName("shopsListObservables"); without that
            // annotation the two would clash on the JVM. Both return this same mList object, so
            // observing either one sees the same posts.
            return mList;
        }

    /** Function form of shopsListObservables, for the screens that call it so. */
    @JvmName("shopsListObservables")
    fun getShopsListObservables() = mList

    /* Function get list shops select all*/
    fun getListShopsSelectAll(context: Context) {
        // A service proxy is created on every call from whatever retrofitInstance returns. The
        // body carries no filter fields, only the operation name and the language.
        val apiService = LBBaseRetrofitRequest.retrofitInstance().create(LBShopsService::class.java)
        val jsonObject = JsonObject()
        jsonObject.addProperty("api", "lb_api_shops_select_all")
        // The language code is read from the context at request time, so a language change applies
        // to the next request and not to lists already posted.
        jsonObject.addProperty("language_code", LBCommonUtil.mInstance.myLanguageCode(context))
        val call : Call<LBShopsListResponse> = apiService.getListShops(jsonObject)
        // enqueue returns at once and the request runs in the background. The callback fires
        // later, possibly after the caller has moved on, and the result reaches the screen only
        // through LiveData.
        call.enqueue(object : Callback<LBShopsListResponse> {
            override fun onResponse(
                call: Call<LBShopsListResponse>,
                response: Response<LBShopsListResponse>
            ) {
                // Retrofit gives a null body for non-2xx statuses and for 204 or 205 replies. In
                // that case the method returns quietly: nothing is posted and nothing is logged,
                // so observers keep the previous value.
                val body = response.body() ?: return
                // postValue hands the value to the main thread and can be called from any thread.
                // If two replies post before the main thread runs, observers see only the second.
                mList.postValue(body)
                Log.e("Response", "lb_api_shops_select_all" + ":" + body.data.size + "row " + body.data)
            }

            // Network and parsing failures end here. Only the operation name is logged and no
            // LiveData changes, so observers get no signal that the request failed.
            override fun onFailure(call: Call<LBShopsListResponse>, t: Throwable) {
                Log.e("Fail", "API_NAME: " + "lb_api_shops_select_all")
            }
        })
    }

    /* Function get list shops select by region code*/
    fun getListShopsSelectByRegionCode(context: Context, regionCode : String) {
        // Same flow as getListShopsSelectAll, plus one filter key, region_code. The reply lands in
        // the same mList, so a later select-all reply can replace a region list, and the reverse.
        val apiService = LBBaseRetrofitRequest.retrofitInstance().create(LBShopsService::class.java)
        val jsonObject = JsonObject()
        jsonObject.addProperty("api", "lb_api_shops_select_by_region_code")
        jsonObject.addProperty("language_code", LBCommonUtil.mInstance.myLanguageCode(context))
        jsonObject.addProperty("region_code", regionCode)
        val call : Call<LBShopsListResponse> = apiService.getListShops(jsonObject)
        call.enqueue(object : Callback<LBShopsListResponse> {
            override fun onResponse(
                call: Call<LBShopsListResponse>,
                response: Response<LBShopsListResponse>
            ) {
                val body = response.body() ?: return
                mList.postValue(body)
                Log.e("Response", "lb_api_shops_select_by_region_code" + ":" + body.data.size + "row " + body.data)
            }

            override fun onFailure(call: Call<LBShopsListResponse>, t: Throwable) {
                Log.e("Fail", "API_NAME: " + "LB_API_NAME_SHOPS_SELECT_BY_REGION_CODE")
            }
        })
    }

    /* Function get list shops select by primary key*/
    fun getListShopsSelectByPrimaryKey(context: Context, code: String) {
        // code is sent under the key "code". The reply still has the list type and still replaces
        // mList, so a screen showing a full list switches to whatever this lookup returns.
        val apiService = LBBaseRetrofitRequest.retrofitInstance().create(LBShopsService::class.java)
        val jsonObject = JsonObject()
        jsonObject.addProperty("api", "lb_api_shops_select_by_primary_key")
        jsonObject.addProperty("language_code", LBCommonUtil.mInstance.myLanguageCode(context))
        jsonObject.addProperty("code", code)
        val call : Call<LBShopsListResponse> = apiService.getListShops(jsonObject)
        call.enqueue(object : Callback<LBShopsListResponse> {
            override fun onResponse(
                call: Call<LBShopsListResponse>,
                response: Response<LBShopsListResponse>
            ) {
                val body = response.body() ?: return
                mList.postValue(body)
                Log.e("Response", "lb_api_shops_select_by_primary_key" + ":" + body.data.size + "row " + body.data)
            }

            override fun onFailure(call: Call<LBShopsListResponse>, t: Throwable) {
                Log.e("Fail", "API_NAME: " + "LB_API_NAME_SHOPS_SELECT_BY_PRIMARY_KEY")
            }
        })
    }

    /* Function insert shops */
    fun getShopsInsert(context: Context, obj : LBShopsResponse) {
        // Copies every field of obj into the request, each under its snake_case key. Gson's
        // addProperty writes a null value as JSON null rather than leaving the key out, so unset
        // fields still appear in the body.
        val apiService = LBBaseRetrofitRequest.retrofitInstance().create(LBShopsService::class.java)
        val jsonObject = JsonObject()
        jsonObject.addProperty("api", "lb_api_shops_insert")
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
        // The plain and _apple coordinates are sent as separate keys from separate fields of obj;
        // setting one pair does not fill the other.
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
        jsonObject.addProperty("facebook", obj.facebook)
        jsonObject.addProperty("web_book", obj.webBook)
        jsonObject.addProperty("order_number", obj.orderNumber)
        jsonObject.addProperty("number_star", obj.numberStar)
        jsonObject.addProperty("mark", obj.mark)
        // create_date and update_date are taken from obj as they are; nothing here stamps the
        // current time.
        jsonObject.addProperty("create_date", obj.createDate)
        jsonObject.addProperty("update_date", obj.updateDate)
        jsonObject.addProperty("status", obj.status)
        // Display fields such as region_name and category_name are sent as well, because the body
        // mirrors obj field for field.
        jsonObject.addProperty("region_name", obj.regionName)
        jsonObject.addProperty("region_note", obj.regionNote)
        jsonObject.addProperty("category_name", obj.categoryName)
        jsonObject.addProperty("host_image_url", obj.hostImageUrl)
        jsonObject.addProperty("host_audio_url", obj.hostAudioUrl)
        jsonObject.addProperty("host_video_url", obj.hostVideoUrl)
        jsonObject.addProperty("host_vr_url", obj.hostVrUrl)
        // The insert reuses getListShops and LBShopsListResponse, and its reply goes to mList like
        // any list. Screens observing mList therefore receive the insert's reply in place of their
        // current list.
        val call : Call<LBShopsListResponse> = apiService.getListShops(jsonObject)
        call.enqueue(object : Callback<LBShopsListResponse> {
            override fun onResponse(
                call: Call<LBShopsListResponse>,
                response: Response<LBShopsListResponse>
            ) {
                val body = response.body() ?: return
                mList.postValue(body)
                Log.e("Response", "lb_api_shops_insert" + ":" + body.data.size + "row " + body.data)
            }

            override fun onFailure(call: Call<LBShopsListResponse>, t: Throwable) {
                Log.e("Fail", "API_NAME: " + "LB_API_NAME_SHOPS_INSERT")
            }
        })
    }

    /* Function to update shops */
    fun getShopsUpdate(context: Context, obj : LBShopsResponse) {
        // Sends the same keys as getShopsInsert in the same order and differs only in the api
        // value. A new field added to LBShopsResponse has to be added to both methods before it
        // reaches the server.
        val apiService = LBBaseRetrofitRequest.retrofitInstance().create(LBShopsService::class.java)
        val jsonObject = JsonObject()
        jsonObject.addProperty("api", "lb_api_shops_update")
        jsonObject.addProperty("language_code", LBCommonUtil.mInstance.myLanguageCode(context))
        // code is the same key that the primary-key lookups and getShopsDelete send.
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
        val call : Call<LBShopsListResponse> = apiService.getListShops(jsonObject)
        call.enqueue(object : Callback<LBShopsListResponse> {
            override fun onResponse(
                call: Call<LBShopsListResponse>,
                response: Response<LBShopsListResponse>
            ) {
                val body = response.body() ?: return
                mList.postValue(body)
                Log.e("Response", "lb_api_shops_update" + ":" + body.data.size + "row " + body.data)
            }

            override fun onFailure(call: Call<LBShopsListResponse>, t: Throwable) {
                Log.e("Fail", "API_NAME: " + "LB_API_NAME_SHOPS_UPDATE")
            }
        })
    }

    /* Function delete shops */
    fun getShopsDelete(code: String) {
        // Unlike every other request here, this one takes no Context and sends no language_code.
        // The body holds only the api name and code.
        val apiService = LBBaseRetrofitRequest.retrofitInstance().create(LBShopsService::class.java)
        val jsonObject = JsonObject()
        jsonObject.addProperty("api", "lb_api_shops_delete")
        jsonObject.addProperty("code", code)
        val call : Call<LBShopsListResponse> = apiService.getListShops(jsonObject)
        call.enqueue(object : Callback<LBShopsListResponse> {
            override fun onResponse(
                call: Call<LBShopsListResponse>,
                response: Response<LBShopsListResponse>
            ) {
                val body = response.body() ?: return
                // Whatever the delete reply contains replaces mList, just as a read's reply would.
                mList.postValue(body)
                Log.e("Response", "lb_api_shops_delete" + ":" + body.data.size + "row " + body.data)
            }

            override fun onFailure(call: Call<LBShopsListResponse>, t: Throwable) {
                Log.e("Fail", "API_NAME: " + "LB_API_NAME_SHOPS_DELETE")
            }
        })
    }

    /* Function get list shops view select by region code*/
    fun getListShopsViewSelectByRegionCode(context: Context, regionCode : String) {
        // Apart from the api value it sends, this matches getListShopsSelectByRegionCode in
        // parameters, body keys and handling of the reply.
        val apiService = LBBaseRetrofitRequest.retrofitInstance().create(LBShopsService::class.java)
        val jsonObject = JsonObject()
        jsonObject.addProperty("api", "lb_api_shops_view_select_by_region_code")
        jsonObject.addProperty("language_code", LBCommonUtil.mInstance.myLanguageCode(context))
        jsonObject.addProperty("region_code", regionCode)
        val call : Call<LBShopsListResponse> = apiService.getListShops(jsonObject)
        call.enqueue(object : Callback<LBShopsListResponse> {
            override fun onResponse(
                call: Call<LBShopsListResponse>,
                response: Response<LBShopsListResponse>
            ) {
                val body = response.body() ?: return
                mList.postValue(body)
                Log.e("Response", "lb_api_shops_view_select_by_region_code" + ":" + body.data.size + "row " + body.data)
            }

            override fun onFailure(call: Call<LBShopsListResponse>, t: Throwable) {
                Log.e("Fail", "API_NAME: " + "LB_API_NAME_SHOPS_VIEW_SELECT_BY_REGION_CODE")
            }
        })
    }

    /* Function get list shops view select by region code and category*/
    fun getListShopsViewSelectByRegionCodeAndCategory(context: Context, regionCode : String, category : String) {
        val apiService = LBBaseRetrofitRequest.retrofitInstance().create(LBShopsService::class.java)
        val jsonObject = JsonObject()
        // Both filters go in the same body, and the reply replaces mList.
        jsonObject.addProperty("api", "lb_api_shops_view_select_by_region_code_and_category")
        jsonObject.addProperty("language_code", LBCommonUtil.mInstance.myLanguageCode(context))
        jsonObject.addProperty("region_code", regionCode)
        jsonObject.addProperty("category", category)
        val call : Call<LBShopsListResponse> = apiService.getListShops(jsonObject)
        call.enqueue(object : Callback<LBShopsListResponse> {
            override fun onResponse(
                call: Call<LBShopsListResponse>,
                response: Response<LBShopsListResponse>
            ) {
                val body = response.body() ?: return
                mList.postValue(body)
                Log.e("Response", "lb_api_shops_view_select_by_region_code_and_category" + ":" + body.data.size + "row " + body.data)
            }

            override fun onFailure(call: Call<LBShopsListResponse>, t: Throwable) {
                Log.e("Fail", "API_NAME: " + "LB_API_NAME_SHOPS_VIEW_SELECT_BY_REGION_CODE_AND_CATEGORY")
            }
        })
    }

    /* Function get list shops view select by region code and category and numberList*/
    fun getListShopsViewSelectByRegionCodeAndCategoryAndNumberList(context: Context, regionCode : String, category : String, numberList : Int) {
        // numberList is never sent. The request carries the same api name and keys as
        // getListShopsViewSelectByRegionCodeAndCategory, and numberList, captured by the callback,
        // only decides where the reply is stored.
        val apiService = LBBaseRetrofitRequest.retrofitInstance().create(LBShopsService::class.java)
        val jsonObject = JsonObject()
        jsonObject.addProperty("api", "lb_api_shops_view_select_by_region_code_and_category")
        jsonObject.addProperty("language_code", LBCommonUtil.mInstance.myLanguageCode(context))
        jsonObject.addProperty("region_code", regionCode)
        jsonObject.addProperty("category", category)
        val call : Call<LBShopsListResponse> = apiService.getListShops(jsonObject)
        call.enqueue(object : Callback<LBShopsListResponse> {
            override fun onResponse(
                call: Call<LBShopsListResponse>,
                response: Response<LBShopsListResponse>
            ) {
                // numberList picks which LiveData receives the result
                val body = response.body() ?: return
                // The checks are separate ifs, but the values exclude each other, so at most one
                // fires; numberList 2, for example, posts only to mListSecond. A value outside 0
                // to 3, such as 4 or -1, posts nowhere and only the log line runs.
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
                // The log runs for every numberList, including values that stored nothing.
                Log.e("Response", "lb_api_shops_view_select_by_region_code_and_category" + ":" + body.data.size + "row " + body.data)
            }

            // On failure none of the four LiveData fields changes, whatever numberList was.
            override fun onFailure(call: Call<LBShopsListResponse>, t: Throwable) {
                Log.e("Fail", "API_NAME: " + "LB_API_NAME_SHOPS_VIEW_SELECT_BY_REGION_CODE_AND_CATEGORY")
            }
        })
    }

    /* Function get list shops view select by primary key*/
    fun getListShopsViewSelectByPrimaryKey(context: Context, code : String) {
        // Apart from the api value it sends, this matches getListShopsSelectByPrimaryKey; the
        // reply replaces mList.
        val apiService = LBBaseRetrofitRequest.retrofitInstance().create(LBShopsService::class.java)
        val jsonObject = JsonObject()
        jsonObject.addProperty("api", "lb_api_shops_view_select_by_primary_key")
        jsonObject.addProperty("language_code", LBCommonUtil.mInstance.myLanguageCode(context))
        jsonObject.addProperty("code", code)
        val call : Call<LBShopsListResponse> = apiService.getListShops(jsonObject)
        call.enqueue(object : Callback<LBShopsListResponse> {
            override fun onResponse(
                call: Call<LBShopsListResponse>,
                response: Response<LBShopsListResponse>
            ) {
                val body = response.body() ?: return
                mList.postValue(body)
                Log.e("Response", "lb_api_shops_view_select_by_primary_key" + ":" + body.data.size + "row " + body.data)
            }

            override fun onFailure(call: Call<LBShopsListResponse>, t: Throwable) {
                Log.e("Fail", "API_NAME: " + "LB_API_NAME_SHOPS_VIEW_SELECT_BY_PRIMARY_KEY")
            }
        })
    }

    /**
     * A pure string helper that makes no request and reads no ViewModel state. It wraps the code
     * without any change, so code "A1" gives "Shops_A1.json".
     */
    fun generateNameFileRegion(code: String): String{
        return "Shops_${code}.json"
    }
}

/**
 * API names for the operations above. Each value is spelled the same as the api value one of the
 * request methods writes; for example, the first one matches the body built by
 * getListShopsSelectAll.
 */
const val LB_API_NAME_SHOPS_SELECT_ALL: String = "lb_api_shops_select_all"
const val LB_API_NAME_SHOPS_VIEW_SELECT_BY_PRIMARY_KEY: String = "lb_api_shops_view_select_by_primary_key"
const val LB_API_NAME_SHOPS_SELECT_BY_PRIMARY_KEY: String = "lb_api_shops_select_by_primary_key"
const val LB_API_NAME_SHOPS_VIEW_SELECT_BY_REGION_CODE_AND_CATEGORY: String = "lb_api_shops_view_select_by_region_code_and_category"
const val LB_API_NAME_SHOPS_VIEW_SELECT_BY_REGION_CODE: String = "lb_api_shops_view_select_by_region_code"
const val LB_API_NAME_SHOPS_SELECT_BY_REGION_CODE: String = "lb_api_shops_select_by_region_code"
const val LB_API_NAME_SHOPS_INSERT: String = "lb_api_shops_insert"
const val LB_API_NAME_SHOPS_UPDATE: String = "lb_api_shops_update"
const val LB_API_NAME_SHOPS_DELETE: String = "lb_api_shops_delete"

/**
 * Key names for shop fields. Each equals the snake_case key that getShopsInsert and getShopsUpdate
 * use for the matching LBShopsResponse property; code, category and region_code are also the
 * filter keys of the lookups.
 */
const val LB_API_SHOPS_CODE: String = "code"
const val LB_API_SHOPS_CATEGORY: String = "category"
const val LB_API_SHOPS_REGION_CODE: String = "region_code"

const val LB_API_SHOPS_NAME: String = "name"
const val LB_API_SHOPS_SHORT_CONTENT: String = "short_content"
const val LB_API_SHOPS_ADDRESS: String = "address"

const val LB_API_SHOPS_CONTENT: String = "content"
const val LB_API_SHOPS_SLUG: String = "slug"
const val LB_API_SHOPS_TAGS: String = "tags"
const val LB_API_SHOPS_KEYWORD: String = "keyword"

/**
 * Coordinates come as two pairs with separate keys, mirroring the separate latitude and longitude
 * fields that insert and update send.
 */
const val LB_API_SHOPS_LATITUDE: String = "latitude"
const val LB_API_SHOPS_LATITUDE_APPLE: String = "latitude_apple"
const val LB_API_SHOPS_LONGITUDE: String = "longitude"
const val LB_API_SHOPS_LONGITUDE_APPLE: String = "longitude_apple"
const val LB_API_SHOPS_VR_URL: String = "vr_url"

const val LB_API_SHOPS_IMAGE_URL: String = "image_url"
const val LB_API_SHOPS_AUDIO_URL: String = "audio_url"
const val LB_API_SHOPS_VIDEO_URL: String = "video_url"

/**
 * The host_ keys are separate from the plain media URL keys above, and insert and update send both
 * sets.
 */
const val LB_API_SHOPS_HOST_IMAGE_URL: String = "host_image_url"
const val LB_API_SHOPS_HOST_AUDIO_URL: String = "host_audio_url"
const val LB_API_SHOPS_HOST_VIDEO_URL: String = "host_video_url"
const val LB_API_SHOPS_HOST_VR_URL: String = "host_vr_url"

const val LB_API_SHOPS_TEL: String = "tel"
const val LB_API_SHOPS_FACEBOOK: String = "facebook"
const val LB_API_SHOPS_WEB: String = "web"

const val LB_API_SHOPS_SCHEDULE_WORK: String = "schedule_work"

const val LB_API_SHOPS_MARK: String = "mark"
const val LB_API_SHOPS_RADIUS: String = "radius"
const val LB_API_SHOPS_NOTE: String = "note"

/**
 * tel_full, region_name, region_note and category_name sit beside tel and the codes, and insert
 * and update send them together with those fields.
 */
const val LB_API_SHOPS_TEL_FULL: String = "tel_full"
const val LB_API_SHOPS_REGION_NAME: String = "region_name"
const val LB_API_SHOPS_REGION_NOTE: String = "region_note"
const val LB_API_SHOPS_CATEGORY_NAME: String = "category_name"

const val LB_API_SHOPS_ADDRESS_FULL: String = "address_full"
const val LB_API_SHOPS_PRICES: String = "prices"
const val LB_API_SHOPS_ORDER_NUMBER: String = "order_number"
const val LB_API_SHOPS_NUMBER_STAR: String = "number_star"
const val LB_API_SHOPS_WEB_BOOK: String = "web_book"
const val LB_API_SHOPS_COMPANY: String = "company"

/**
 * Record metadata keys. Insert and update send the dates straight from the object; nothing in this
 * file sets them.
 */
const val LB_API_SHOPS_USER_NAME: String = "user_name"
const val LB_API_SHOPS_STATUS: String = "status"
const val LB_API_SHOPS_CREATE_DATE: String = "create_date"
const val LB_API_SHOPS_UPDATE_DATE: String = "update_date"
