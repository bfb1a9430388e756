/*
 * Fetches and changes restaurant records on a remote JSON API and exposes the replies as LiveData
 * for screens to observe. Every public method builds a Gson JsonObject whose "api" field names the
 * server operation and adds that operation's keys (all but delete also send language_code), then
 * sends it with an asynchronous Retrofit enqueue through the same getListRestaurants call. A reply
 * that has a body is posted to mList, except in the numbered variant, which can route it to
 * mListFirst, mListSecond or mListThird instead; a failure is only logged and a null body is
 * ignored. All methods but the numbered variant share mList, so the reply that arrives last sets
 * what observers see, whatever order the calls were made in. The top-level constants at the end
 * hold the same operation names and JSON keys as strings.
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
import vn.elvivik.module.app.response.LBRestaurantsListResponse
import vn.elvivik.module.app.response.LBRestaurantsResponse
import vn.elvivik.module.app.services.LBRestaurantsService
import vn.elvivik.utils.LBCommonUtil

/**
 * Keeps no request state beyond the four LiveData fields. Each method returns Unit at once and
 * delivers its result later, so callers learn the outcome only by observing.
 */
class LBRestaurantsViewModel : ViewModel() {

    /**
     * Main result holder. Every method posts here when a reply has a body, and the numbered
     * variant does so only for numberList 0. Insert, update and delete post here too, so observers
     * of a list also receive the server's reply to those writes.
     */
    var mList = MutableLiveData<LBRestaurantsListResponse>()
    /**
     * This field and the next two are written only by
     * getListRestaurantsViewSelectByRegionCodeAndCategoryAndNumberList, for numberList 1, 2 and 3,
     * so up to three region-and-category lists can load at once without overwriting each other or
     * mList.
     */
    var mListFirst = MutableLiveData<LBRestaurantsListResponse>()
    var mListSecond = MutableLiveData<LBRestaurantsListResponse>()
    var mListThird = MutableLiveData<LBRestaurantsListResponse>()
    /**
     * Reads mList on each access. The fields are var, so an observer attached before mList is
     * replaced stays on the old object and receives nothing posted to the new one.
     */
    val restaurantsListObservables: MutableLiveData<LBRestaurantsListResponse>
        get() = mList

    /** Function form of restaurantsListObservables, for the screens that call it so. */
    @JvmName("restaurantsListObservables")
    fun getRestaurantsListObservables() = mList

    /**
     * Asks for every restaurant in the current language. The reply replaces mList's value for all
     * of its observers.
     */
    fun getListRestaurantsSelectAll(context: Context) {
        // A service proxy is created from retrofitInstance() on every call. Every operation in
        // this class goes through getListRestaurants, so the server tells operations apart only by
        // the "api" field of the body.
        val service = LBBaseRetrofitRequest.retrofitInstance().create(
            LBRestaurantsService::class.java
        )
        // The body is a JsonObject rather than a typed class, so keys are plain strings whose
        // spelling is checked only by the server.
        val params = JsonObject()
        params.addProperty(
            "api",
            "lb_api_restaurants_select_all"
        )
        // The context is read here, before enqueue, and the callback below does not refer to it.
        params.addProperty("language_code", LBCommonUtil.getMInstance().myLanguageCode(context))
        // Creating the Call sends nothing. enqueue starts the request and returns at once, so this
        // method finishes before any reply arrives.
        val call = service.getListRestaurants(params)
        call.enqueue(object : Callback<LBRestaurantsListResponse> {
            // Retrofit calls onResponse for any HTTP reply, error statuses included, and body() is
            // null for a non-2xx status.
            override fun onResponse(
                call: Call<LBRestaurantsListResponse>,
                response: Response<LBRestaurantsListResponse>
            ) {
                // A null body leaves mList untouched, so observers keep the previous list and get
                // no signal that this call ended.
                if (response.body() == null) return
                // postValue queues the value for the main thread, so it works on whichever thread
                // runs this callback. If several posts arrive before the main thread runs, only
                // the last is delivered.
                mList.postValue(response.body()!!)
                // Logs at error level even on success. For a reply whose data holds three rows the
                // message reads "lb_api_restaurants_select_all:3row " followed by data's toString.
                Log.e(
                    "Response",
                    "lb_api_restaurants_select_all:" + response.body()!!.data.size + "row " + response.body()!!.data
                )
            }

            // Network errors, timeouts, cancellations and conversion failures end here. Only a
            // fixed line is logged, the throwable itself is not, and no LiveData changes.
            override fun onFailure(call: Call<LBRestaurantsListResponse>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: lb_api_restaurants_select_all")
            }
        })
    }



    /**
     * Same flow as select-all with region_code added. The reply replaces whatever list mList held,
     * so it competes with every other load into mList.
     */
    fun getListRestaurantsSelectByRegionCode(
        context: Context,regionCode: String
    ) {
        val service = LBBaseRetrofitRequest.retrofitInstance().create(
            LBRestaurantsService::class.java
        )
        val params = JsonObject()
        params.addProperty(
            "api",
            "lb_api_restaurants_select_by_region_code"
        )
        params.addProperty("language_code", LBCommonUtil.getMInstance().myLanguageCode(context))
        // regionCode is sent as given, with no check or trimming here.
        params.addProperty("region_code", regionCode)
        val call = service.getListRestaurants(params)
        call.enqueue(object : Callback<LBRestaurantsListResponse> {
            override fun onResponse(
                call: Call<LBRestaurantsListResponse>,
                response: Response<LBRestaurantsListResponse>
            ) {
                if (response.body() == null) return
                mList.postValue(response.body()!!)
                Log.e(
                    "Response",
                    "lb_api_restaurants_select_by_region_code:" + response.body()!!.data.size + "row " + response.body()!!.data
                )
            }

            override fun onFailure(call: Call<LBRestaurantsListResponse>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_RESTAURANTS_SELECT_BY_REGION_CODE")
            }
        })
    }

    /**
     * Asks for one record by its code, but the reply has the same list type as the queries, so any
     * match is found among data in the value posted to mList.
     */
    fun getListRestaurantsSelectByPrimaryKey(
        context: Context,key: String
    ) {
        val service = LBBaseRetrofitRequest.retrofitInstance().create(
            LBRestaurantsService::class.java
        )
        val params = JsonObject()
        params.addProperty(
            "api",
            "lb_api_restaurants_select_by_primary_key"
        )
        params.addProperty("language_code", LBCommonUtil.getMInstance().myLanguageCode(context))
        // The key travels under "code", the same key that insert, update and delete use for a
        // record's identity.
        params.addProperty("code", key)
        val call = service.getListRestaurants(params)
        call.enqueue(object : Callback<LBRestaurantsListResponse> {
            override fun onResponse(
                call: Call<LBRestaurantsListResponse>,
                response: Response<LBRestaurantsListResponse>
            ) {
                if (response.body() == null) return
                mList.postValue(response.body()!!)
                Log.e(
                    "Response",
                    "lb_api_restaurants_select_by_primary_key:" + response.body()!!.data.size + "row " + response.body()!!.data
                )
            }

            override fun onFailure(call: Call<LBRestaurantsListResponse>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_RESTAURANTS_SELECT_BY_PRIMARY_KEY")
            }
        })
    }

    /**
     * Sends the whole record as flat fields. The reply is posted to mList like a query result, so
     * a screen observing mList sees whatever the server returns for the insert in place of its
     * list.
     */
    fun getRestaurantsInsert(
        context: Context,obj: LBRestaurantsResponse
    ) {
        val service = LBBaseRetrofitRequest.retrofitInstance().create(
            LBRestaurantsService::class.java
        )
        // Insert and update send the same fifty-one record keys in the same order and differ only
        // in the api value, so a new record field has to be added to both bodies.
        val params = JsonObject()
        params.addProperty(
            "api",
            "lb_api_restaurants_insert"
        )
        params.addProperty("language_code", LBCommonUtil.getMInstance().myLanguageCode(context))
        // code is taken from obj like every other field. Nothing here generates or checks it.
        params.addProperty("code",obj.code)
        params.addProperty("region_code",obj.regionCode)
        params.addProperty("category",obj.category)
        params.addProperty("company",obj.company)
        params.addProperty("user_name",obj.userName)
        params.addProperty("name",obj.name)
        params.addProperty("short_content",obj.shortContent)
        params.addProperty("content",obj.content)
        params.addProperty("address",obj.address)
        params.addProperty("address_full",obj.addressFull)
        params.addProperty("keyword",obj.keyword)
        params.addProperty("slug",obj.slug)
        params.addProperty("tags",obj.tags)
        params.addProperty("schedule_work",obj.scheduleWork)
        params.addProperty("note",obj.note)
        params.addProperty("tel",obj.tel)
        params.addProperty("tel_full",obj.telFull)
        params.addProperty("policy",obj.policy)
        params.addProperty("smoking",obj.smoking)
        params.addProperty("facilities",obj.facilities)
        params.addProperty("max_guest",obj.maxGuest)
        params.addProperty("common_space",obj.commonSpace)
        params.addProperty("services",obj.services)
        // Both coordinate pairs, plain and _apple, are copied from obj as they are. No conversion
        // between them is done here.
        params.addProperty("latitude",obj.latitude)
        params.addProperty("longitude",obj.longitude)
        params.addProperty("latitude_apple",obj.latitudeApple)
        params.addProperty("longitude_apple",obj.longitudeApple)
        params.addProperty("radius",obj.radius)
        params.addProperty("image_url",obj.imageUrl)
        params.addProperty("audio_url",obj.audioUrl)
        params.addProperty("video_url",obj.videoUrl)
        params.addProperty("vr_url",obj.vrUrl)
        params.addProperty("prices",obj.prices)
        params.addProperty("web",obj.web)
        params.addProperty("facebook",obj.facebook)
        params.addProperty("web_book",obj.webBook)
        params.addProperty("order_number",obj.orderNumber)
        params.addProperty("number_star",obj.numberStar)
        params.addProperty("mark",obj.mark)
        // create_date and update_date come from obj unchanged. This method does not stamp either
        // one.
        params.addProperty("create_date",obj.createDate)
        params.addProperty("update_date",obj.updateDate)
        params.addProperty("status",obj.status)
        // The display fields from region_name down to the host_ URLs are sent back as they stand
        // in obj, along with the editable fields.
        params.addProperty("region_name",obj.regionName)
        params.addProperty("region_note",obj.regionNote)
        params.addProperty("category_name",obj.categoryName)
        params.addProperty("facilities_name",obj.facilitiesName)
        params.addProperty("service_name",obj.serviceName)
        params.addProperty("host_image_url",obj.hostImageUrl)
        params.addProperty("host_audio_url",obj.hostAudioUrl)
        params.addProperty("host_video_url",obj.hostVideoUrl)
        params.addProperty("host_vr_url",obj.hostVrUrl)
        val call = service.getListRestaurants(params)
        call.enqueue(object : Callback<LBRestaurantsListResponse> {
            override fun onResponse(
                call: Call<LBRestaurantsListResponse>,
                response: Response<LBRestaurantsListResponse>
            ) {
                if (response.body() == null) return
                mList.postValue(response.body()!!)
                Log.e(
                    "Response",
                    "lb_api_restaurants_insert:" + response.body()!!.data.size + "row " + response.body()!!.data
                )
            }

            override fun onFailure(call: Call<LBRestaurantsListResponse>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_RESTAURANTS_INSERT")
            }
        })
    }

    /**
     * Builds the same body as insert under api lb_api_restaurants_update, with code sent among the
     * other fields. The reply is posted to mList like every other reply.
     */
    fun getRestaurantsUpdate(
        context: Context,obj: LBRestaurantsResponse
    ) {
        val service = LBBaseRetrofitRequest.retrofitInstance().create(
            LBRestaurantsService::class.java
        )
        val params = JsonObject()
        params.addProperty(
            "api",
            "lb_api_restaurants_update"
        )
        // Reads the language from the context before enqueue, as the other methods do.
        params.addProperty("language_code", LBCommonUtil.getMInstance().myLanguageCode(context))
        params.addProperty("code",obj.code)
        params.addProperty("region_code",obj.regionCode)
        params.addProperty("category",obj.category)
        params.addProperty("company",obj.company)
        params.addProperty("user_name",obj.userName)
        params.addProperty("name",obj.name)
        params.addProperty("short_content",obj.shortContent)
        params.addProperty("content",obj.content)
        params.addProperty("address",obj.address)
        params.addProperty("address_full",obj.addressFull)
        params.addProperty("keyword",obj.keyword)
        params.addProperty("slug",obj.slug)
        params.addProperty("tags",obj.tags)
        params.addProperty("schedule_work",obj.scheduleWork)
        params.addProperty("note",obj.note)
        params.addProperty("tel",obj.tel)
        params.addProperty("tel_full",obj.telFull)
        params.addProperty("policy",obj.policy)
        params.addProperty("smoking",obj.smoking)
        params.addProperty("facilities",obj.facilities)
        params.addProperty("max_guest",obj.maxGuest)
        params.addProperty("common_space",obj.commonSpace)
        params.addProperty("services",obj.services)
        params.addProperty("latitude",obj.latitude)
        params.addProperty("longitude",obj.longitude)
        params.addProperty("latitude_apple",obj.latitudeApple)
        params.addProperty("longitude_apple",obj.longitudeApple)
        params.addProperty("radius",obj.radius)
        params.addProperty("image_url",obj.imageUrl)
        params.addProperty("audio_url",obj.audioUrl)
        params.addProperty("video_url",obj.videoUrl)
        params.addProperty("vr_url",obj.vrUrl)
        params.addProperty("prices",obj.prices)
        params.addProperty("web",obj.web)
        params.addProperty("facebook",obj.facebook)
        params.addProperty("web_book",obj.webBook)
        params.addProperty("order_number",obj.orderNumber)
        params.addProperty("number_star",obj.numberStar)
        params.addProperty("mark",obj.mark)
        params.addProperty("create_date",obj.createDate)
        params.addProperty("update_date",obj.updateDate)
        params.addProperty("status",obj.status)
        params.addProperty("region_name",obj.regionName)
        params.addProperty("region_note",obj.regionNote)
        params.addProperty("category_name",obj.categoryName)
        params.addProperty("facilities_name",obj.facilitiesName)
        params.addProperty("service_name",obj.serviceName)
        params.addProperty("host_image_url",obj.hostImageUrl)
        params.addProperty("host_audio_url",obj.hostAudioUrl)
        params.addProperty("host_video_url",obj.hostVideoUrl)
        params.addProperty("host_vr_url",obj.hostVrUrl)
        val call = service.getListRestaurants(params)
        call.enqueue(object : Callback<LBRestaurantsListResponse> {
            override fun onResponse(
                call: Call<LBRestaurantsListResponse>,
                response: Response<LBRestaurantsListResponse>
            ) {
                if (response.body() == null) return
                mList.postValue(response.body()!!)
                Log.e(
                    "Response",
                    "lb_api_restaurants_update:" + response.body()!!.data.size + "row " + response.body()!!.data
                )
            }

            override fun onFailure(call: Call<LBRestaurantsListResponse>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_RESTAURANTS_UPDATE")
            }
        })
    }

    /**
     * Takes no Context, so the body carries only api and code and no language_code. The reply
     * still replaces mList's value.
     */
    fun getRestaurantsDelete(
        key: String
    ) {
        val service = LBBaseRetrofitRequest.retrofitInstance().create(
            LBRestaurantsService::class.java
        )
        val params = JsonObject()
        params.addProperty(
            "api",
            "lb_api_restaurants_delete"
        )
        params.addProperty("code", key)
        val call = service.getListRestaurants(params)
        call.enqueue(object : Callback<LBRestaurantsListResponse> {
            override fun onResponse(
                call: Call<LBRestaurantsListResponse>,
                response: Response<LBRestaurantsListResponse>
            ) {
                if (response.body() == null) return
                mList.postValue(response.body()!!)
                Log.e(
                    "Response",
                    "lb_api_restaurants_delete:" + response.body()!!.data.size + "row " + response.body()!!.data
                )
            }

            override fun onFailure(call: Call<LBRestaurantsListResponse>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_RESTAURANTS_DELETE")
            }
        })
    }

    /**
     * Sends the view_ operation for a region. On the client side it differs from
     * getListRestaurantsSelectByRegionCode only in the api string.
     */
    fun getListRestaurantsViewSelectByRegionCode(
        context: Context,regionCode: String
    ) {
        val service = LBBaseRetrofitRequest.retrofitInstance().create(
            LBRestaurantsService::class.java
        )
        val params = JsonObject()
        params.addProperty(
            "api",
            "lb_api_restaurants_view_select_by_region_code"
        )
        params.addProperty("language_code", LBCommonUtil.getMInstance().myLanguageCode(context))
        params.addProperty("region_code", regionCode)
        val call = service.getListRestaurants(params)
        call.enqueue(object : Callback<LBRestaurantsListResponse> {
            override fun onResponse(
                call: Call<LBRestaurantsListResponse>,
                response: Response<LBRestaurantsListResponse>
            ) {
                if (response.body() == null) return
                mList.postValue(response.body()!!)
                Log.e(
                    "Response",
                    "lb_api_restaurants_select_by_region_code:" + response.body()!!.data.size + "row " + response.body()!!.data
                )
            }

            override fun onFailure(call: Call<LBRestaurantsListResponse>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_RESTAURANTS_SELECT_BY_REGION_CODE")
            }
        })
    }

    /**
     * Filters by both region and category. Each call overwrites mList, so two category lists
     * cannot be held at once through this method. The numbered variant below routes replies to
     * separate holders.
     */
    fun getListRestaurantsViewSelectByRegionCodeAndCategory(
        context: Context,regionCode: String,category: String
    ) {
        val service = LBBaseRetrofitRequest.retrofitInstance().create(
            LBRestaurantsService::class.java
        )
        val params = JsonObject()
        params.addProperty(
            "api",
            "lb_api_restaurants_view_select_by_region_code_and_category"
        )
        params.addProperty("language_code", LBCommonUtil.getMInstance().myLanguageCode(context))
        params.addProperty("region_code", regionCode)
        params.addProperty("category", category)
        val call = service.getListRestaurants(params)
        call.enqueue(object : Callback<LBRestaurantsListResponse> {
            override fun onResponse(
                call: Call<LBRestaurantsListResponse>,
                response: Response<LBRestaurantsListResponse>
            ) {
                if (response.body() == null) return
                mList.postValue(response.body()!!)
                Log.e(
                    "Response",
                    "lb_api_restaurants_view_select_by_region_code_and_category:" + response.body()!!.data.size + "row " + response.body()!!.data
                )
            }

            override fun onFailure(call: Call<LBRestaurantsListResponse>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_RESTAURANTS_VIEW_SELECT_BY_REGION_CODE_AND_CATEGORY")
            }
        })
    }

    /**
     * Sends exactly the request of the method above. numberList never leaves the device and only
     * picks which LiveData receives the reply.
     */
    fun getListRestaurantsViewSelectByRegionCodeAndCategoryAndNumberList(
        context: Context,regionCode: String,category: String,numberList: Int
    ) {
        val service = LBBaseRetrofitRequest.retrofitInstance().create(
            LBRestaurantsService::class.java
        )
        val params = JsonObject()
        params.addProperty(
            "api",
            "lb_api_restaurants_view_select_by_region_code_and_category"
        )
        params.addProperty("language_code", LBCommonUtil.getMInstance().myLanguageCode(context))
        params.addProperty("region_code", regionCode)
        params.addProperty("category", category)
        // Two calls with the same region and category but different numberList values send
        // identical requests.
        val call = service.getListRestaurants(params)
        call.enqueue(object : Callback<LBRestaurantsListResponse> {
            override fun onResponse(
                call: Call<LBRestaurantsListResponse>,
                response: Response<LBRestaurantsListResponse>
            ) {
               // The callback captures numberList as it was at call time, so overlapping calls
               // with different numbers each land in their own LiveData.
               if (response.body() == null) return
               // For example, numberList 2 posts only to mListSecond. Any value outside 0 to 3,
               // such as 4 or -1, posts nothing while the row count is still logged below.
               if(numberList == 0){
                   mList.postValue(response.body()!!)
               }
                // These are separate ifs rather than else-ifs, but at most one can match because
                // numberList holds a single value.
                if(numberList == 1){
                    mListFirst.postValue(response.body()!!)
                }
                if(numberList == 2){
                    mListSecond.postValue(response.body()!!)
                }
                if(numberList == 3){
                    mListThird.postValue(response.body()!!)
                }
                Log.e(
                    "Response",
                    "lb_api_restaurants_view_select_by_region_code_and_category:" + response.body()!!.data.size + "row " + response.body()!!.data
                )
            }

            override fun onFailure(call: Call<LBRestaurantsListResponse>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_RESTAURANTS_VIEW_SELECT_BY_REGION_CODE_AND_CATEGORY")
            }
        })
    }

    /**
     * Filters by cuisine_code, a key sent by no other method here. The reply goes to mList.
     */
    fun getListRestaurantsViewSelectByCuisineCode(
        context: Context,cuisineCode: String
    ) {
        val service = LBBaseRetrofitRequest.retrofitInstance().create(
            LBRestaurantsService::class.java
        )
        val params = JsonObject()
        params.addProperty(
            "api",
            "lb_api_restaurants_view_select_by_cuisine_code"
        )
        params.addProperty("language_code", LBCommonUtil.getMInstance().myLanguageCode(context))
        // cuisineCode is sent as given, with no check here.
        params.addProperty("cuisine_code", cuisineCode)
        val call = service.getListRestaurants(params)
        call.enqueue(object : Callback<LBRestaurantsListResponse> {
            override fun onResponse(
                call: Call<LBRestaurantsListResponse>,
                response: Response<LBRestaurantsListResponse>
            ) {
                if (response.body() == null) return
                mList.postValue(response.body()!!)
                Log.e(
                    "Response",
                    "lb_api_restaurants_view_select_by_cuisine_code:" + response.body()!!.data.size + "row " + response.body()!!.data
                )
            }

            override fun onFailure(call: Call<LBRestaurantsListResponse>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_RESTAURANTS_VIEW_SELECT_BY_CUISINE_CODE")
            }
        })
    }

    /**
     * The view_ counterpart of getListRestaurantsSelectByPrimaryKey. It uses the same "code" key
     * and posts into mList the same way.
     */
    fun getListRestaurantsViewSelectByPrimaryKey(
        context: Context,key: String
    ) {
        val service = LBBaseRetrofitRequest.retrofitInstance().create(
            LBRestaurantsService::class.java
        )
        val params = JsonObject()
        params.addProperty(
            "api",
            "lb_api_restaurants_view_select_by_primary_key"
        )
        params.addProperty("language_code", LBCommonUtil.getMInstance().myLanguageCode(context))
        // The key is passed through unchanged.
        params.addProperty("code", key)
        val call = service.getListRestaurants(params)
        call.enqueue(object : Callback<LBRestaurantsListResponse> {
            override fun onResponse(
                call: Call<LBRestaurantsListResponse>,
                response: Response<LBRestaurantsListResponse>
            ) {
                if (response.body() == null) return
                mList.postValue(response.body()!!)
                Log.e(
                    "Response",
                    "lb_api_restaurants_view_select_by_primary_key:" + response.body()!!.data.size + "row " + response.body()!!.data
                )
            }

            override fun onFailure(call: Call<LBRestaurantsListResponse>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_RESTAURANTS_VIEW_SELECT_BY_PRIMARY_KEY")
            }
        })
    }


}

/**
 * These are top-level, so they are package members that other files can import. Their values equal
 * the api strings written inline in the methods above, so changing one side alone makes them
 * disagree.
 */
const val LB_API_NAME_RESTAURANTS_INSERT: String = "lb_api_restaurants_insert"
const val LB_API_NAME_RESTAURANTS_SELECT_BY_PRIMARY_KEY: String = "lb_api_restaurants_select_by_primary_key"
const val LB_API_NAME_RESTAURANTS_SELECT_BY_REGION_CODE: String = "lb_api_restaurants_select_by_region_code"
const val LB_API_NAME_RESTAURANTS_SELECT_ALL: String = "lb_api_restaurants_select_all"
const val LB_API_NAME_RESTAURANTS_UPDATE: String = "lb_api_restaurants_update"
const val LB_API_NAME_RESTAURANTS_DELETE: String = "lb_api_restaurants_delete"

/**
 * View operation names. The numbered variant reuses the region-and-category name, so it has no
 * constant of its own.
 */
const val LB_API_NAME_RESTAURANTS_VIEW_SELECT_BY_PRIMARY_KEY: String = "lb_api_restaurants_view_select_by_primary_key"
const val LB_API_NAME_RESTAURANTS_VIEW_SELECT_BY_REGION_CODE: String = "lb_api_restaurants_view_select_by_region_code"
const val LB_API_NAME_RESTAURANTS_VIEW_SELECT_BY_REGION_CODE_AND_CATEGORY: String = "lb_api_restaurants_view_select_by_region_code_and_category"
const val LB_API_NAME_RESTAURANTS_VIEW_SELECT_BY_CUISINE_CODE: String = "lb_api_restaurants_view_select_by_cuisine_code"

/**
 * Each value is the snake_case key that follows the LB_API_RESTAURANTS_ prefix; for example,
 * LB_API_RESTAURANTS_TEL_FULL is "tel_full". The 29 keys in this group and the 22 below make up
 * exactly the 51 record keys that insert and update send, in a different order.
 */
const val LB_API_RESTAURANTS_CODE = "code"
const val LB_API_RESTAURANTS_REGION_CODE = "region_code"
const val LB_API_RESTAURANTS_CATEGORY = "category"
const val LB_API_RESTAURANTS_MARK = "mark"
const val LB_API_RESTAURANTS_NAME = "name"
const val LB_API_RESTAURANTS_COMPANY = "company"
const val LB_API_RESTAURANTS_REGION_NAME = "region_name"
const val LB_API_RESTAURANTS_CATEGORY_NAME = "category_name"
const val LB_API_RESTAURANTS_AUDIO_URL = "audio_url"
const val LB_API_RESTAURANTS_USER_NAME = "user_name"
const val LB_API_RESTAURANTS_IMAGE_URL = "image_url"
const val LB_API_RESTAURANTS_VIDEO_URL = "video_url"
const val LB_API_RESTAURANTS_VR_URL = "vr_url"
const val LB_API_RESTAURANTS_ORDER_NUMBER = "order_number"
const val LB_API_RESTAURANTS_TEL = "tel"
const val LB_API_RESTAURANTS_WEB = "web"
const val LB_API_RESTAURANTS_FACEBOOK = "facebook"
const val LB_API_RESTAURANTS_ADDRESS = "address"
const val LB_API_RESTAURANTS_LONGITUDE = "longitude"
const val LB_API_RESTAURANTS_LONGITUDE_APPLE = "longitude_apple"
const val LB_API_RESTAURANTS_LATITUDE = "latitude"
const val LB_API_RESTAURANTS_LATITUDE_APPLE = "latitude_apple"
const val LB_API_RESTAURANTS_RADIUS = "radius"
const val LB_API_RESTAURANTS_TAGS = "tags"
const val LB_API_RESTAURANTS_STATUS = "status"
const val LB_API_RESTAURANTS_CREATE_DATE = "create_date"
const val LB_API_RESTAURANTS_UPDATE_DATE = "update_date"
const val LB_API_RESTAURANTS_PRICES = "prices"
const val LB_API_RESTAURANTS_SLUG = "slug"

/**
 * Second group of record keys, covering the service, facility, text, contact and host_ media
 * fields. Together with the group above it matches the insert and update bodies key for key.
 */
const val LB_API_RESTAURANTS_SERVICES = "services"
const val LB_API_RESTAURANTS_SERVICE_NAME = "service_name"
const val LB_API_RESTAURANTS_FACILITIES = "facilities"
const val LB_API_RESTAURANTS_FACILITIES_NAME = "facilities_name"
const val LB_API_RESTAURANTS_WEB_BOOK = "web_book"
const val LB_API_RESTAURANTS_SHORT_CONTENT = "short_content"
const val LB_API_RESTAURANTS_SCHEDULE_WORK = "schedule_work"
const val LB_API_RESTAURANTS_CONTENT = "content"
const val LB_API_RESTAURANTS_MAX_GUEST = "max_guest"
const val LB_API_RESTAURANTS_NOTE = "note"
const val LB_API_RESTAURANTS_KEYWORD = "keyword"
const val LB_API_RESTAURANTS_COMMON_SPACE = "common_space"
const val LB_API_RESTAURANTS_POLICY = "policy"
const val LB_API_RESTAURANTS_REGION_NOTE = "region_note"
const val LB_API_RESTAURANTS_TEL_FULL = "tel_full"
const val LB_API_RESTAURANTS_ADDRESS_FULL = "address_full"
const val LB_API_RESTAURANTS_NUMBER_STAR = "number_star"
const val LB_API_RESTAURANTS_SMOKING = "smoking"
/**
 * The four host_ keys match the last four keys that insert and update send.
 */
const val LB_API_RESTAURANTS_HOST_IMAGE_URL = "host_image_url"
const val LB_API_RESTAURANTS_HOST_VIDEO_URL = "host_video_url"
const val LB_API_RESTAURANTS_HOST_VR_URL = "host_vr_url"
const val LB_API_RESTAURANTS_HOST_AUDIO_URL = "host_audio_url"
