/*
 * Builds JSON request bodies for a cuisine web API, sends them asynchronously through Retrofit and
 * publishes each successful reply on LiveData for observers. Every method follows the same path.
 * It gets a LBCuisineService from the shared Retrofit instance and fills a Gson JsonObject whose
 * "api" property names the server operation. It then adds the language code and the method's
 * parameters, and enqueues the call. Reads, inserts, updates and deletes all go through the same
 * getListCuisine endpoint and all expect a LBCuisineListResponse back. Most replies land in one
 * shared mList, and only the numbered-list variant can route a reply into the three extra lists.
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
import vn.elvivik.module.app.response.LBCuisineListResponse
import vn.elvivik.module.app.response.LBCuisineResponse
import vn.elvivik.module.app.services.LBCuisineService
import vn.elvivik.utils.LBCommonUtil

/**
 * Holds no request state besides the four LiveData fields. Each public method returns immediately
 * and reports only through those fields or the log. As a ViewModel obtained through a
 * ViewModelProvider, an instance survives configuration changes, so a reply that arrives after a
 * rotation still reaches the LiveData the recreated screen observes.
 */
class LBCuisineViewModel() : ViewModel() {
    /**
     * Receives the reply of every request method, and of the numbered-list variant only when
     * numberList is 0. When requests overlap, the reply posted last is the one observers keep, and
     * nothing in the value says which request produced it. Because the field is a var, assigning a
     * new MutableLiveData would leave existing observers attached to the old one.
     */
    var mList: MutableLiveData<LBCuisineListResponse> = MutableLiveData()
    /**
     * Written only by getListCuisineViewSelectByRegionCodeAndCategoryAndNumberList when numberList
     * is 1. The next two fields follow the same scheme for 2 and 3, so up to four such requests
     * can run at once without their replies overwriting each other.
     */
    var mListFirst: MutableLiveData<LBCuisineListResponse> = MutableLiveData()
    var mListSecond: MutableLiveData<LBCuisineListResponse> = MutableLiveData()
    var mListThird: MutableLiveData<LBCuisineListResponse> = MutableLiveData()

    /**
     * Exposes only mList, so the other three lists are reached through the public fields directly.
     * Returning the mutable type also lets callers post into it.
     */
    fun getCuisineListObservables(): MutableLiveData<LBCuisineListResponse> {
        return mList
    }

    /**
     * Requests every cuisine in the user's language, and the Context is used only to look up that
     * language code through LBCommonUtil. The !! on retrofitInstance() throws NullPointerException
     * on the calling thread before any request is made if no instance is returned.
     */
    fun getListCuisineSelectAll(context: Context) {
        val service = LBBaseRetrofitRequest.retrofitInstance()!!
            .create(LBCuisineService::class.java)
        val jsonObject = JsonObject()
        // Every method here calls the same getListCuisine endpoint, so this "api" value is the
        // only thing that tells the server which operation to run.
        jsonObject.addProperty("api", "lb_api_cuisine_select_all")
        jsonObject.addProperty(
            "language_code",
            LBCommonUtil.getMInstance().myLanguageCode(context)
        )
        val call = service.getListCuisine(jsonObject)
        // enqueue returns at once and the callback fires later, possibly after replies from other
        // requests of this ViewModel have already been posted.
        call!!.enqueue(object : Callback<LBCuisineListResponse?> {
            override fun onResponse(
                call: Call<LBCuisineListResponse?>,
                response: Response<LBCuisineListResponse?>
            ) {
                // Retrofit gives a null body for a non-2xx reply. In that case the method returns
                // without posting or logging, so observers keep the previous value and get no
                // error signal.
                val body = response.body() ?: return
                // postValue is legal from any thread, and if several posts arrive before the main
                // thread runs, observers see only the last one.
                mList.postValue(body)
                // Success is logged with Log.e as well, and the message joins the row count and
                // the list: for example, three rows give "lb_api_cuisine_select_all:3row [...]".
                Log.e("Response", "lb_api_cuisine_select_all:" + body.data.size + "row " + body.data)
            }

            // A network or conversion failure only logs the API name. The throwable itself is not
            // logged and mList is left unchanged.
            override fun onFailure(call: Call<LBCuisineListResponse?>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: lb_api_cuisine_select_all")
            }
        })
    }

    /**
     * Follows the same flow as getListCuisineSelectAll but adds a region_code filter. The reply
     * replaces whatever mList held, including the result of an earlier select-all.
     */
    fun getListCuisineSelectByRegionCode(context: Context, regionCode: String) {
        val service = LBBaseRetrofitRequest.retrofitInstance()!!
            .create(LBCuisineService::class.java)
        val jsonObject = JsonObject()
        jsonObject.addProperty("api", "lb_api_cuisine_select_by_region_code")
        jsonObject.addProperty(
            "language_code",
            LBCommonUtil.getMInstance().myLanguageCode(context)
        )
        jsonObject.addProperty("region_code", regionCode)
        val call = service.getListCuisine(jsonObject)
        call!!.enqueue(object : Callback<LBCuisineListResponse?> {
            override fun onResponse(
                call: Call<LBCuisineListResponse?>,
                response: Response<LBCuisineListResponse?>
            ) {
                val body = response.body() ?: return
                mList.postValue(body)
                Log.e("Response", "lb_api_cuisine_select_by_region_code:" + body.data.size + "row " + body.data)
            }

            override fun onFailure(call: Call<LBCuisineListResponse?>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_CUISINE_SELECT_BY_REGION_CODE")
            }
        })
    }

    /**
     * Looks up a cuisine by its code, sent under the "code" property. The reply still arrives as a
     * list in mList, so observers read the match from that list's data.
     */
    fun getListCuisineSelectByPrimaryKey(context: Context, key: String) {
        val service = LBBaseRetrofitRequest.retrofitInstance()!!
            .create(LBCuisineService::class.java)
        val jsonObject = JsonObject()
        jsonObject.addProperty("api", "lb_api_cuisine_select_by_primary_key")
        jsonObject.addProperty(
            "language_code",
            LBCommonUtil.getMInstance().myLanguageCode(context)
        )
        jsonObject.addProperty("code", key)
        val call = service.getListCuisine(jsonObject)
        call!!.enqueue(object : Callback<LBCuisineListResponse?> {
            override fun onResponse(
                call: Call<LBCuisineListResponse?>,
                response: Response<LBCuisineListResponse?>
            ) {
                val body = response.body() ?: return
                mList.postValue(body)
                Log.e("Response", "lb_api_cuisine_select_by_primary_key:" + body.data.size + "row " + body.data)
            }

            override fun onFailure(call: Call<LBCuisineListResponse?>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_CUISINE_SELECT_BY_PRIMARY_KEY")
            }
        })
    }

    /**
     * Sends every field of obj, including region_name, category_name, the host URLs and
     * number_restaurant, under the "lb_api_cuisine_insert" operation. Whatever list the server
     * returns is posted to mList, so an observer showing a cuisine list sees that reply in place
     * of its earlier contents.
     */
    fun getCuisineInsert(context: Context, obj: LBCuisineResponse) {
        val service = LBBaseRetrofitRequest.retrofitInstance()!!
            .create(LBCuisineService::class.java)
        val jsonObject = JsonObject()
        jsonObject.addProperty("api", "lb_api_cuisine_insert")
        jsonObject.addProperty(
            "language_code",
            LBCommonUtil.getMInstance().myLanguageCode(context)
        )
        jsonObject.addProperty("code", obj.code)
        jsonObject.addProperty("region_code", obj.regionCode)
        jsonObject.addProperty("category", obj.category)
        jsonObject.addProperty("name", obj.name)
        jsonObject.addProperty("image_url", obj.imageUrl)
        jsonObject.addProperty("content", obj.content)
        jsonObject.addProperty("order_number", obj.orderNumber)
        jsonObject.addProperty("video_url", obj.videoUrl)
        jsonObject.addProperty("prices", obj.prices)
        jsonObject.addProperty("create_date", obj.createDate)
        jsonObject.addProperty("update_date", obj.updateDate)
        jsonObject.addProperty("status", obj.status)

        jsonObject.addProperty("region_name", obj.regionName)
        jsonObject.addProperty("category_name", obj.categoryName)
        jsonObject.addProperty("host_image_url", obj.hostImageUrl)
        jsonObject.addProperty("host_video_url", obj.hostVideoUrl)
        jsonObject.addProperty("number_restaurant", obj.numberRestaurant)

        val call = service.getListCuisine(jsonObject)
        call!!.enqueue(object : Callback<LBCuisineListResponse?> {
            override fun onResponse(
                call: Call<LBCuisineListResponse?>,
                response: Response<LBCuisineListResponse?>
            ) {
                val body = response.body() ?: return
                mList.postValue(body)
                Log.e("Response", "lb_api_cuisine_insert:" + body.data.size + "row " + body.data)
            }

            override fun onFailure(call: Call<LBCuisineListResponse?>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_CUISINE_INSERT")
            }
        })
    }

    /**
     * Builds the same body as getCuisineInsert and differs only in the "api" value. A field added
     * to one must be added to the other to keep the two requests in step.
     */
    fun getCuisineUpdate(context: Context, obj: LBCuisineResponse) {
        val service = LBBaseRetrofitRequest.retrofitInstance()!!
            .create(LBCuisineService::class.java)
        val jsonObject = JsonObject()
        jsonObject.addProperty("api", "lb_api_cuisine_update")
        jsonObject.addProperty(
            "language_code",
            LBCommonUtil.getMInstance().myLanguageCode(context)
        )
        jsonObject.addProperty("code", obj.code)
        jsonObject.addProperty("region_code", obj.regionCode)
        jsonObject.addProperty("category", obj.category)
        jsonObject.addProperty("name", obj.name)
        jsonObject.addProperty("image_url", obj.imageUrl)
        jsonObject.addProperty("content", obj.content)
        jsonObject.addProperty("order_number", obj.orderNumber)
        jsonObject.addProperty("video_url", obj.videoUrl)
        jsonObject.addProperty("prices", obj.prices)
        jsonObject.addProperty("create_date", obj.createDate)
        jsonObject.addProperty("update_date", obj.updateDate)
        jsonObject.addProperty("status", obj.status)

        jsonObject.addProperty("region_name", obj.regionName)
        jsonObject.addProperty("category_name", obj.categoryName)
        jsonObject.addProperty("host_image_url", obj.hostImageUrl)
        jsonObject.addProperty("host_video_url", obj.hostVideoUrl)
        jsonObject.addProperty("number_restaurant", obj.numberRestaurant)

        val call = service.getListCuisine(jsonObject)
        call!!.enqueue(object : Callback<LBCuisineListResponse?> {
            override fun onResponse(
                call: Call<LBCuisineListResponse?>,
                response: Response<LBCuisineListResponse?>
            ) {
                val body = response.body() ?: return
                mList.postValue(body)
                Log.e("Response", "lb_api_cuisine_update:" + body.data.size + "row " + body.data)
            }

            override fun onFailure(call: Call<LBCuisineListResponse?>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_CUISINE_UPDATE")
            }
        })
    }

    /**
     * Takes no Context, so unlike the other methods it sends no language_code, and the body holds
     * only the api name and the code. The server's list reply, if any, is posted to mList just
     * like a fetch result.
     */
    fun getCuisineDelete(key: String) {
        val service = LBBaseRetrofitRequest.retrofitInstance()!!
            .create(LBCuisineService::class.java)
        val jsonObject = JsonObject()
        jsonObject.addProperty("api", "lb_api_cuisine_delete")
        jsonObject.addProperty("code", key)

        val call = service.getListCuisine(jsonObject)
        call!!.enqueue(object : Callback<LBCuisineListResponse?> {
            override fun onResponse(
                call: Call<LBCuisineListResponse?>,
                response: Response<LBCuisineListResponse?>
            ) {
                val body = response.body() ?: return
                mList.postValue(body)
                Log.e("Response", "lb_api_cuisine_delete:" + body.data.size + "row " + body.data)
            }

            override fun onFailure(call: Call<LBCuisineListResponse?>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_CUISINE_DELETE")
            }
        })
    }

    /**
     * Calls the view_select operation, which is separate on the server from
     * lb_api_cuisine_select_by_region_code even though it takes the same parameters. Both post
     * into mList.
     */
    fun getListCuisineViewSelectByRegionCode(context: Context, regionCode: String) {
        val service = LBBaseRetrofitRequest.retrofitInstance()!!
            .create(LBCuisineService::class.java)
        val jsonObject = JsonObject()
        jsonObject.addProperty("api", "lb_api_cuisine_view_select_by_region_code")
        jsonObject.addProperty("language_code", LBCommonUtil.getMInstance().myLanguageCode(context))
        jsonObject.addProperty("region_code", regionCode)
        val call = service.getListCuisine(jsonObject)
        call!!.enqueue(object : Callback<LBCuisineListResponse?> {
            override fun onResponse(
                call: Call<LBCuisineListResponse?>,
                response: Response<LBCuisineListResponse?>
            ) {
                val body = response.body() ?: return
                mList.postValue(body)
                Log.e("Response", "lb_api_cuisine_view_select_by_region_code:" + body.data.size + "row " + body.data)
            }

            override fun onFailure(call: Call<LBCuisineListResponse?>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_CUISINE_VIEW_SELECT_BY_REGION_CODE")
            }
        })
    }

    /**
     * Filters by region and category together, and both strings are sent as given, including empty
     * ones, so the server decides how to treat them.
     */
    fun getListCuisineViewSelectByRegionCodeAndCategory(
        context: Context,
        regionCode: String,
        category: String
    ) {
        val service = LBBaseRetrofitRequest.retrofitInstance()!!
            .create(LBCuisineService::class.java)
        val jsonObject = JsonObject()
        jsonObject.addProperty("api", "lb_api_cuisine_view_select_by_region_code_and_category")
        jsonObject.addProperty("language_code", LBCommonUtil.getMInstance().myLanguageCode(context))
        jsonObject.addProperty("region_code", regionCode)
        jsonObject.addProperty("category", category)
        val call = service.getListCuisine(jsonObject)
        call!!.enqueue(object : Callback<LBCuisineListResponse?> {
            override fun onResponse(
                call: Call<LBCuisineListResponse?>,
                response: Response<LBCuisineListResponse?>
            ) {
                val body = response.body() ?: return
                mList.postValue(body)
                Log.e("Response", "lb_api_cuisine_view_select_by_region_code_and_category:" + body.data.size + "row " + body.data)
            }

            override fun onFailure(call: Call<LBCuisineListResponse?>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_CUISINE_VIEW_SELECT_BY_REGION_CODE_AND_CATEGORY")
            }
        })
    }
    /**
     * Sends exactly the same body as getListCuisineViewSelectByRegionCodeAndCategory. numberList
     * never leaves the device; the callback captures it only to choose the destination LiveData.
     */
    fun getListCuisineViewSelectByRegionCodeAndCategoryAndNumberList(
        context: Context,
        regionCode: String,
        category: String,
        numberList: Int
    ) {
        val service = LBBaseRetrofitRequest.retrofitInstance()!!
            .create(LBCuisineService::class.java)
        val jsonObject = JsonObject()
        jsonObject.addProperty("api", "lb_api_cuisine_view_select_by_region_code_and_category")
        jsonObject.addProperty("language_code", LBCommonUtil.getMInstance().myLanguageCode(context))
        jsonObject.addProperty("region_code", regionCode)
        jsonObject.addProperty("category", category)

        val call = service.getListCuisine(jsonObject)
        call!!.enqueue(object : Callback<LBCuisineListResponse?> {
            override fun onResponse(
                call: Call<LBCuisineListResponse?>,
                response: Response<LBCuisineListResponse?>
            ) {
                val body = response.body() ?: return
                // numberList selects which of the four lists receives the result
                if(numberList == 0)
                    mList.postValue(body)
                if(numberList == 1)
                    mListFirst.postValue(body)
                if(numberList == 2)
                    mListSecond.postValue(body)
                if(numberList == 3)
                    mListThird.postValue(body)

                Log.e("Response", "lb_api_cuisine_view_select_by_region_code:" + body.data.size + "row " + body.data)
            }

            override fun onFailure(call: Call<LBCuisineListResponse?>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_CUISINE_VIEW_SELECT_BY_REGION_CODE")
            }
        })
    }


}

/**
 * These values match the "api" strings the methods above send. The methods write string literals
 * instead, so editing a constant here changes no request.
 */
const val LB_API_NAME_CUISINE_SELECT_ALL                            = "lb_api_cuisine_select_all"
const val LB_API_NAME_CUISINE_SELECT_BY_REGION_CODE                 = "lb_api_cuisine_select_by_region_code"
const val LB_API_NAME_CUISINE_VIEW_SELECT_BY_REGION_CODE            = "lb_api_cuisine_view_select_by_region_code"
const val LB_API_NAME_CUISINE_VIEW_SELECT_BY_REGION_CODE_AND_CATEGORY = "lb_api_cuisine_view_select_by_region_code_and_category"
const val LB_API_NAME_CUISINE_SELECT_BY_PRIMARY_KEY                 = "lb_api_cuisine_select_by_primary_key"
const val LB_API_NAME_CUISINE_INSERT                                = "lb_api_cuisine_insert"
const val LB_API_NAME_CUISINE_UPDATE                                = "lb_api_cuisine_update"
const val LB_API_NAME_CUISINE_DELETE                                = "lb_api_cuisine_delete"

/**
 * These property keys have the same spellings as the literals in the request bodies above, so a
 * key renamed in one place has to be renamed in the other to keep them in agreement.
 */
const val LB_API_CUISINE_CODE               = "code"
const val LB_API_CUISINE_IMAGE_URL          = "image_url"
const val LB_API_CUISINE_NAME               = "name"
const val LB_API_CUISINE_CATEGORY           = "category"
const val LB_API_CUISINE_CONTENT            = "content"
const val LB_API_CUISINE_PRICES             = "prices"
const val LB_API_CUISINE_VIDEO_URL          = "video_url"
const val LB_API_CUISINE_STATUS             = "status"
const val LB_API_CUISINE_CREATE_DATE        = "create_date"
const val LB_API_CUISINE_UPDATE_DATE        = "update_date"
const val LB_API_CUISINE_ORDER_NUMBER       = "order_number"

/**
 * Holds the region, category-name and restaurant-count keys, which insert and update send
 * alongside the cuisine's own columns.
 */
const val LB_API_CUISINE_REGION_CODE        = "region_code"
const val LB_API_CUISINE_REGION_NAME        = "region_name"
const val LB_API_CUISINE_CATEGORY_NAME      = "category_name"
const val LB_API_CUISINE_NUMBER_RESTAURANT  = "number_restaurant"

/**
 * Holds the keys for the two host URL values that insert and update copy from obj.
 */
const val LB_API_CUISINE_HOST_IMAGE_URL     = "host_image_url"
const val LB_API_CUISINE_HOST_VIDEO_URL     = "host_video_url"
