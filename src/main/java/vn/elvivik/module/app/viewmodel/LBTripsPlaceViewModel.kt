/*
 * Fetches and changes trip-place records through one Retrofit endpoint and passes each reply to
 * screens through a single LiveData. Each request method builds a JsonObject whose "api" member
 * picks the server operation. It adds the caller's language code (every method but delete) and any
 * keys or record fields, then enqueues service.getListTripsPlace asynchronously. Every successful
 * reply with a non-null body is posted into the shared mList, whatever operation produced it, so
 * observers see select, insert, update and delete replies alike. Failures are only logged and
 * leave mList unchanged. The constants at the end hold the operation names and the JSON member
 * names the requests use.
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
import vn.elvivik.module.app.response.LBTripsPlaceListResponse
import vn.elvivik.module.app.response.LBTripsPlaceResponse
import vn.elvivik.module.app.services.LBTripsPlaceService
import vn.elvivik.utils.LBCommonUtil

/**
 * Each method takes a Context only to read the language code while the request is built. No
 * Context is stored in a field.
 */
class LBTripsPlaceViewModel : ViewModel() {
    /**
     * Shared by every request below, and each successful reply replaces its value. It is a public
     * var, and the getter and the callbacks read whatever mList holds at that moment. So assigning
     * a new MutableLiveData would leave observers that were registered on the old instance without
     * further updates.
     */
    var mList: MutableLiveData<LBTripsPlaceListResponse> = MutableLiveData()
    val tripsPlaceListObservables: MutableLiveData<LBTripsPlaceListResponse>
        get() = mList

    /** Function form of tripsPlaceListObservables, for the screens that call it so. */
    @JvmName("tripsPlaceListObservables")
    fun getTripsPlaceListObservables() = mList

    /**
     * Requests every trip-place row in the current language. The service is created anew on each
     * call from LBBaseRetrofitRequest.retrofitInstance().
     */
    fun getListTripsPlaceSelectAll(context: Context) {
        val service = LBBaseRetrofitRequest.retrofitInstance().create(LBTripsPlaceService::class.java)
        // A fresh JsonObject per call, so no members carry over from an earlier request.
        val jsonObject = JsonObject()
        // The "api" value is what tells the seven request methods apart. They all go through the
        // same getListTripsPlace call and differ only here and in the extra members they add.
        jsonObject.addProperty("api", LB_API_NAME_TRIPS_PLACE_SELECT_ALL)
        // The language code is read when the request is built, so a language change applies from
        // the next call onward.
        jsonObject.addProperty("language_code", LBCommonUtil.mInstance.myLanguageCode(context))
        val call: Call<LBTripsPlaceListResponse?> = service.getListTripsPlace(jsonObject)
        // enqueue returns at once, and the reply arrives later in onResponse or onFailure. Callers
        // must observe mList rather than read it straight after this method returns.
        call.enqueue(object : Callback<LBTripsPlaceListResponse?> {
            override fun onResponse(call: Call<LBTripsPlaceListResponse?>, response: Response<LBTripsPlaceListResponse?>) {

                // postValue is used because Retrofit may run callbacks off the main thread. When
                // several posts land before the main thread runs, LiveData delivers only the last
                // one. body() is null for non-2xx replies or an empty body, and then nothing is
                // posted.
                mList.postValue(response.body() ?: return)

                val TAG = "Response"
                // This line is only reached when body() was non-null, because the early return
                // above skips it. Response.body() returns that same stored value, so the !! calls
                // here act on the body already checked.
                val infoString = "$LB_API_NAME_TRIPS_PLACE_SELECT_ALL:${response.body()!!.data.size}row ${response.body()!!.data}"
                // Logged at error level even on success, so these lines show under the "Response"
                // tag when logcat is filtered to errors.
                Log.e(TAG, infoString)
            }

            // Retrofit calls this for network errors and for failures while building the request
            // or reading the reply. mList keeps its previous value, so observers get no signal
            // that this request failed.
            override fun onFailure(call: Call<LBTripsPlaceListResponse?>, throwable: Throwable) {
                val TAG = "Fail"
                // The throwable is not part of the message, so this log names the operation but
                // not the cause.
                val infoString =      "API_NAME: $LB_API_NAME_TRIPS_PLACE_SELECT_ALL"
                Log.e(TAG, infoString)
            }
        })
    }

    /**
     * Same flow as getListTripsPlaceSelectAll, with the trip code added under "trip_code". The
     * tripCode is sent as given, with no check for an empty value.
     */
    fun getListTripsPlaceSelectByTripCode(context: Context, tripCode: String) {
        val service = LBBaseRetrofitRequest.retrofitInstance().create(LBTripsPlaceService::class.java)
        val jsonObject = JsonObject()
        jsonObject.addProperty("api", LB_API_NAME_TRIPS_PLACE_SELECT_BY_TRIP_CODE)
        jsonObject.addProperty("language_code", LBCommonUtil.mInstance.myLanguageCode(context))
        jsonObject.addProperty(LB_API_TRIPS_PLACE_TRIP_CODE, tripCode)
        val call: Call<LBTripsPlaceListResponse?> = service.getListTripsPlace(jsonObject)
        call.enqueue(object : Callback<LBTripsPlaceListResponse?> {
            override fun onResponse(call: Call<LBTripsPlaceListResponse?>, response: Response<LBTripsPlaceListResponse?>) {

                // Replies for different trip codes land in the same mList. If two calls overlap,
                // observers end up with whichever reply is posted last, which need not be the one
                // requested last.
                mList.postValue(response.body() ?: return)

                val TAG = "Response"
                val infoString =  "$LB_API_NAME_TRIPS_PLACE_SELECT_BY_TRIP_CODE:${response.body()!!.data.size}row ${response.body()!!.data}"
                Log.e(TAG, infoString)
            }

            override fun onFailure(call: Call<LBTripsPlaceListResponse?>, throwable: Throwable) {
                val TAG = "Fail"
                val infoString =      "API_NAME: LB_API_NAME_TRIPS_PLACE_SELECT_BY_TRIP_CODE"
                Log.e(TAG, infoString)
            }
        })
    }

    /**
     * Sends one key under "code" but still reads the reply as LBTripsPlaceListResponse. Observers
     * therefore receive a list-shaped value here as well.
     */
    fun getListTripsPlaceSelectByPrimaryKey(context: Context, key: String) {
        val service = LBBaseRetrofitRequest.retrofitInstance().create(LBTripsPlaceService::class.java)
        val jsonObject = JsonObject()
        jsonObject.addProperty("api", LB_API_NAME_TRIPS_PLACE_SELECT_BY_PRIMARY_KEY)
        jsonObject.addProperty("language_code", LBCommonUtil.mInstance.myLanguageCode(context))
        jsonObject.addProperty(LB_API_TRIPS_PLACE_CODE, key)
        val call: Call<LBTripsPlaceListResponse?> = service.getListTripsPlace(jsonObject)
        call.enqueue(object : Callback<LBTripsPlaceListResponse?> {
            override fun onResponse(call: Call<LBTripsPlaceListResponse?>, response: Response<LBTripsPlaceListResponse?>) {

                mList.postValue(response.body() ?: return)
                val TAG = "Response"
                val infoString =  "$LB_API_NAME_TRIPS_PLACE_SELECT_BY_PRIMARY_KEY:${response.body()!!.data.size}row ${response.body()!!.data}"
                Log.e(TAG, infoString)
            }

            override fun onFailure(call: Call<LBTripsPlaceListResponse?>, throwable: Throwable) {
                val TAG = "Fail"
                val infoString =      "API_NAME: LB_API_NAME_TRIPS_PLACE_SELECT_BY_PRIMARY_KEY"
                Log.e(TAG, infoString)
            }
        })
    }

    /**
     * Every field of obj is sent under the LB_API_TRIPS_PLACE_* keys below, so the order of
     * these calls does not matter. Gson's addProperty writes a null field as JSON null, and it
     * keeps numbers and booleans as their own types.
     */
    fun getTripsPlaceInsert(context: Context, obj: LBTripsPlaceResponse) {
        // The request holds 29 record fields plus "api" and "language_code", 31 members in all,
        // each added with addProperty under its constant key.
        val service = LBBaseRetrofitRequest.retrofitInstance().create(LBTripsPlaceService::class.java)
        val jsonObject = JsonObject()
        jsonObject.addProperty("api", LB_API_NAME_TRIPS_PLACE_INSERT)
        jsonObject.addProperty("language_code", LBCommonUtil.mInstance.myLanguageCode(context))
        jsonObject.addProperty(LB_API_TRIPS_PLACE_CODE, obj.code)
        jsonObject.addProperty(LB_API_TRIPS_PLACE_TRIP_CODE,obj.tripCode)
        jsonObject.addProperty(LB_API_TRIPS_PLACE_PLACE_TYPE,obj.placeType)
        jsonObject.addProperty(LB_API_TRIPS_PLACE_DESTINATION_CODE,obj.destinationCode)
        jsonObject.addProperty(LB_API_TRIPS_PLACE_RESTAURANT_CODE,obj.restaurantCode)
        jsonObject.addProperty(LB_API_TRIPS_PLACE_HOME_CODE,obj.homeCode)
        jsonObject.addProperty(LB_API_TRIPS_PLACE_SHOP_CODE,obj.shopCode)
        jsonObject.addProperty(LB_API_TRIPS_PLACE_STOP_CODE,obj.stopCode)
        jsonObject.addProperty(LB_API_TRIPS_PLACE_TRANSPORT,obj.transport)
        jsonObject.addProperty(LB_API_TRIPS_PLACE_TIME_MINUTE_TO_GO,obj.timeMinuteToGo)
        jsonObject.addProperty(LB_API_TRIPS_PLACE_DAY_NUMBER,obj.dayNumber)
        jsonObject.addProperty(LB_API_TRIPS_PLACE_START_TIME,obj.startTime)
        jsonObject.addProperty(LB_API_TRIPS_PLACE_END_TIME,obj.endTime)
        jsonObject.addProperty(LB_API_TRIPS_PLACE_NOTE,obj.note)
        jsonObject.addProperty(LB_API_TRIPS_PLACE_CONTENT,obj.content)
        jsonObject.addProperty(LB_API_TRIPS_PLACE_UPDATE_DATE,obj.updateDate)
        jsonObject.addProperty(LB_API_TRIPS_PLACE_PLACE_CODE,obj.placeCode)
        jsonObject.addProperty(LB_API_TRIPS_PLACE_PLACE_NAME,obj.placeName)
        jsonObject.addProperty(LB_API_TRIPS_PLACE_PLACE_IMAGE_URL,obj.placeImageUrl)
        jsonObject.addProperty(LB_API_TRIPS_PLACE_PLACE_ADDRESS,obj.placeAddress)
        jsonObject.addProperty(LB_API_TRIPS_PLACE_PLACE_LATITUDE,obj.placeLatitude)
        jsonObject.addProperty(LB_API_TRIPS_PLACE_PLACE_LONGITUDE,obj.placeLongitude)
        jsonObject.addProperty(LB_API_TRIPS_PLACE_PLACE_AUDIO_URL,obj.placeAudioUrl)
        jsonObject.addProperty(LB_API_TRIPS_PLACE_PLACE_VIDEO_URL,obj.placeVideoUrl)
        jsonObject.addProperty(LB_API_TRIPS_PLACE_PLACE_VR_URL,obj.placeVrUrl)
        jsonObject.addProperty(LB_API_TRIPS_PLACE_PLACE_SCHEDULE_WORK,obj.placeScheduleWork)
        jsonObject.addProperty(LB_API_TRIPS_PLACE_PLACE_SHORT_CONTENT,obj.placeShortContent)
        jsonObject.addProperty(LB_API_TRIPS_PLACE_PLACE_REGION_CODE,obj.placeRegionCode)
        jsonObject.addProperty(LB_API_TRIPS_PLACE_TRANSPORT_NAME,obj.transportName)

        // The insert reply is posted to mList just like a select reply. Screens that observe the
        // list receive whatever body the server returns for the insert.
        val call: Call<LBTripsPlaceListResponse?> = service.getListTripsPlace(jsonObject)
        call.enqueue(object : Callback<LBTripsPlaceListResponse?> {
            override fun onResponse(call: Call<LBTripsPlaceListResponse?>, response: Response<LBTripsPlaceListResponse?>) {

                mList.postValue(response.body() ?: return)
                val TAG = "Response"
                val infoString =  "$LB_API_NAME_TRIPS_PLACE_INSERT:${response.body()!!.data.size}row ${response.body()!!.data}"
                Log.e(TAG, infoString)
            }

            override fun onFailure(call: Call<LBTripsPlaceListResponse?>, throwable: Throwable) {
                val TAG = "Fail"
                val infoString =      "API_NAME: LB_API_NAME_TRIPS_PLACE_INSERT"
                Log.e(TAG, infoString)
            }
        })
    }

    /**
     * Sends the same 29 record fields as getTripsPlaceInsert under the same keys, and only the
     * "api" value differs. A field added to one list must also be added to the other for the two
     * payloads to stay alike.
     */
    fun getTripsPlaceUpdate(context: Context, obj: LBTripsPlaceResponse) {
        val service = LBBaseRetrofitRequest.retrofitInstance().create(LBTripsPlaceService::class.java)
        val jsonObject = JsonObject()
        jsonObject.addProperty("api", LB_API_NAME_TRIPS_PLACE_UPDATE)
        jsonObject.addProperty("language_code", LBCommonUtil.mInstance.myLanguageCode(context))
        jsonObject.addProperty(LB_API_TRIPS_PLACE_CODE, obj.code)
        jsonObject.addProperty(LB_API_TRIPS_PLACE_TRIP_CODE,obj.tripCode)
        jsonObject.addProperty(LB_API_TRIPS_PLACE_PLACE_TYPE,obj.placeType)
        jsonObject.addProperty(LB_API_TRIPS_PLACE_DESTINATION_CODE,obj.destinationCode)
        jsonObject.addProperty(LB_API_TRIPS_PLACE_RESTAURANT_CODE,obj.restaurantCode)
        jsonObject.addProperty(LB_API_TRIPS_PLACE_HOME_CODE,obj.homeCode)
        jsonObject.addProperty(LB_API_TRIPS_PLACE_SHOP_CODE,obj.shopCode)
        jsonObject.addProperty(LB_API_TRIPS_PLACE_STOP_CODE,obj.stopCode)
        jsonObject.addProperty(LB_API_TRIPS_PLACE_TRANSPORT,obj.transport)
        jsonObject.addProperty(LB_API_TRIPS_PLACE_TIME_MINUTE_TO_GO,obj.timeMinuteToGo)
        jsonObject.addProperty(LB_API_TRIPS_PLACE_DAY_NUMBER,obj.dayNumber)
        jsonObject.addProperty(LB_API_TRIPS_PLACE_START_TIME,obj.startTime)
        jsonObject.addProperty(LB_API_TRIPS_PLACE_END_TIME,obj.endTime)
        jsonObject.addProperty(LB_API_TRIPS_PLACE_NOTE,obj.note)
        jsonObject.addProperty(LB_API_TRIPS_PLACE_CONTENT,obj.content)
        jsonObject.addProperty(LB_API_TRIPS_PLACE_UPDATE_DATE,obj.updateDate)
        jsonObject.addProperty(LB_API_TRIPS_PLACE_PLACE_CODE,obj.placeCode)
        jsonObject.addProperty(LB_API_TRIPS_PLACE_PLACE_NAME,obj.placeName)
        jsonObject.addProperty(LB_API_TRIPS_PLACE_PLACE_IMAGE_URL,obj.placeImageUrl)
        jsonObject.addProperty(LB_API_TRIPS_PLACE_PLACE_ADDRESS,obj.placeAddress)
        jsonObject.addProperty(LB_API_TRIPS_PLACE_PLACE_LATITUDE,obj.placeLatitude)
        jsonObject.addProperty(LB_API_TRIPS_PLACE_PLACE_LONGITUDE,obj.placeLongitude)
        jsonObject.addProperty(LB_API_TRIPS_PLACE_PLACE_AUDIO_URL,obj.placeAudioUrl)
        jsonObject.addProperty(LB_API_TRIPS_PLACE_PLACE_VIDEO_URL,obj.placeVideoUrl)
        jsonObject.addProperty(LB_API_TRIPS_PLACE_PLACE_VR_URL,obj.placeVrUrl)
        jsonObject.addProperty(LB_API_TRIPS_PLACE_PLACE_SCHEDULE_WORK,obj.placeScheduleWork)
        jsonObject.addProperty(LB_API_TRIPS_PLACE_PLACE_SHORT_CONTENT,obj.placeShortContent)
        jsonObject.addProperty(LB_API_TRIPS_PLACE_PLACE_REGION_CODE,obj.placeRegionCode)
        jsonObject.addProperty(LB_API_TRIPS_PLACE_TRANSPORT_NAME,obj.transportName)

        val call: Call<LBTripsPlaceListResponse?> = service.getListTripsPlace(jsonObject)
        call.enqueue(object : Callback<LBTripsPlaceListResponse?> {
            override fun onResponse(call: Call<LBTripsPlaceListResponse?>, response: Response<LBTripsPlaceListResponse?>) {

                mList.postValue(response.body() ?: return)
                val TAG = "Response"
                val infoString =  "$LB_API_NAME_TRIPS_PLACE_UPDATE:${response.body()!!.data.size}row ${response.body()!!.data}"
                Log.e(TAG, infoString)
            }

            override fun onFailure(call: Call<LBTripsPlaceListResponse?>, throwable: Throwable) {
                val TAG = "Fail"
                val infoString =      "API_NAME: LB_API_NAME_TRIPS_PLACE_UPDATE"
                Log.e(TAG, infoString)
            }
        })
    }

    /**
     * Takes no Context, so unlike the other methods it sends no language_code. The payload is only
     * "api" and "code".
     */
    fun getTripsPlaceDelete(key: String) {
        val service = LBBaseRetrofitRequest.retrofitInstance().create(LBTripsPlaceService::class.java)
        val jsonObject = JsonObject()
        jsonObject.addProperty("api", LB_API_NAME_TRIPS_PLACE_DELETE)
        jsonObject.addProperty(LB_API_TRIPS_PLACE_CODE, key)
        val call: Call<LBTripsPlaceListResponse?> = service.getListTripsPlace(jsonObject)
        call.enqueue(object : Callback<LBTripsPlaceListResponse?> {
            override fun onResponse(call: Call<LBTripsPlaceListResponse?>, response: Response<LBTripsPlaceListResponse?>) {

                // A delete reply also replaces the value in mList, so observers receive it as a
                // list update like any select.
                mList.postValue(response.body() ?: return)

                val TAG = "Response"
                val infoString =  "$LB_API_NAME_TRIPS_PLACE_DELETE:${response.body()!!.data.size}row ${response.body()!!.data}"
                Log.e(TAG, infoString)
            }

            override fun onFailure(call: Call<LBTripsPlaceListResponse?>, throwable: Throwable) {
                val TAG = "Fail"
                val infoString =      "API_NAME: LB_API_NAME_TRIPS_PLACE_DELETE"
                Log.e(TAG, infoString)
            }
        })
    }

    /**
     * Uses its own operation name but the same "trip_code" key and reply type as
     * getListTripsPlaceSelectByTripCode. Both write to mList, so calling both leaves whichever
     * reply is posted last.
     */
    fun getListTripsPlaceViewSelectByTripCode(context: Context, tripCode: String) {
        val service = LBBaseRetrofitRequest.retrofitInstance().create(LBTripsPlaceService::class.java)
        val jsonObject = JsonObject()
        jsonObject.addProperty("api", LB_API_NAME_TRIPS_PLACE_VIEW_SELECT_BY_TRIP_CODE)
        jsonObject.addProperty("language_code", LBCommonUtil.mInstance.myLanguageCode(context))
        jsonObject.addProperty(LB_API_TRIPS_PLACE_TRIP_CODE, tripCode)
        val call: Call<LBTripsPlaceListResponse?> = service.getListTripsPlace(jsonObject)
        call.enqueue(object : Callback<LBTripsPlaceListResponse?> {
            override fun onResponse(call: Call<LBTripsPlaceListResponse?>, response: Response<LBTripsPlaceListResponse?>) {

                mList.postValue(response.body() ?: return)
                val TAG = "Response"
                val infoString =  "$LB_API_NAME_TRIPS_PLACE_VIEW_SELECT_BY_TRIP_CODE:${response.body()!!.data.size}row ${response.body()!!.data}"
                Log.e(TAG, infoString)
            }

            override fun onFailure(call: Call<LBTripsPlaceListResponse?>, throwable: Throwable) {
                val TAG = "Fail"
                val infoString =      "API_NAME: LB_API_NAME_TRIPS_PLACE_VIEW_SELECT_BY_TRIP_CODE"
                Log.e(TAG, infoString)
            }
        })
    }
}

/**
 * Values for the "api" member, one per request method above. They are top-level constants, so they
 * can be used outside the class as well.
 */
const val LB_API_NAME_TRIPS_PLACE_SELECT_ALL = "lb_api_trips_place_select_all"

const val LB_API_NAME_TRIPS_PLACE_SELECT_BY_TRIP_CODE = "lb_api_trips_place_select_by_trip_code"

const val LB_API_NAME_TRIPS_PLACE_SELECT_BY_PRIMARY_KEY = "lb_api_trips_place_select_by_primary_key"

const val LB_API_NAME_TRIPS_PLACE_INSERT = "lb_api_trips_place_insert"

const val LB_API_NAME_TRIPS_PLACE_UPDATE = "lb_api_trips_place_update"

const val LB_API_NAME_TRIPS_PLACE_DELETE = "lb_api_trips_place_delete"

const val LB_API_NAME_TRIPS_PLACE_VIEW_SELECT_BY_TRIP_CODE = "lb_api_trips_place_view_select_by_trip_code"

/**
 * JSON member names for trip-place fields. "code" also serves as the key for select-by-primary-key
 * and delete, and "trip_code" for both by-trip-code requests. Only insert and update fill the
 * remaining members.
 */
const val LB_API_TRIPS_PLACE_CODE = "code"
const val LB_API_TRIPS_PLACE_TRIP_CODE = "trip_code"
const val LB_API_TRIPS_PLACE_PLACE_TYPE = "place_type"
const val LB_API_TRIPS_PLACE_DESTINATION_CODE = "destination_code"
const val LB_API_TRIPS_PLACE_RESTAURANT_CODE = "restaurant_code"
const val LB_API_TRIPS_PLACE_HOME_CODE = "home_code"
const val LB_API_TRIPS_PLACE_SHOP_CODE = "shop_code"
const val LB_API_TRIPS_PLACE_STOP_CODE = "stop_code"
const val LB_API_TRIPS_PLACE_TRANSPORT = "transport"
const val LB_API_TRIPS_PLACE_TIME_MINUTE_TO_GO = "time_minute_to_go"
const val LB_API_TRIPS_PLACE_DAY_NUMBER = "day_number"
const val LB_API_TRIPS_PLACE_START_TIME = "start_time"
const val LB_API_TRIPS_PLACE_END_TIME = "end_time"
const val LB_API_TRIPS_PLACE_NOTE = "note"
const val LB_API_TRIPS_PLACE_CONTENT = "content"
const val LB_API_TRIPS_PLACE_UPDATE_DATE = "update_date"
const val LB_API_TRIPS_PLACE_PLACE_CODE = "place_code"
const val LB_API_TRIPS_PLACE_PLACE_NAME = "place_name"
const val LB_API_TRIPS_PLACE_PLACE_IMAGE_URL = "place_image_url"
const val LB_API_TRIPS_PLACE_PLACE_ADDRESS = "place_address"
const val LB_API_TRIPS_PLACE_PLACE_LATITUDE = "place_latitude"
const val LB_API_TRIPS_PLACE_PLACE_LONGITUDE = "place_longitude"
const val LB_API_TRIPS_PLACE_PLACE_AUDIO_URL = "place_audio_url"
const val LB_API_TRIPS_PLACE_PLACE_VIDEO_URL = "place_video_url"
const val LB_API_TRIPS_PLACE_PLACE_VR_URL = "place_vr_url"
const val LB_API_TRIPS_PLACE_PLACE_SCHEDULE_WORK = "place_schedule_work"
const val LB_API_TRIPS_PLACE_PLACE_SHORT_CONTENT = "place_short_content"
const val LB_API_TRIPS_PLACE_PLACE_REGION_CODE = "place_region_code"
/**
 * transport_name is the last field added in insert and update. A new key defined here is sent only
 * once a matching addProperty line is added to both methods.
 */
const val LB_API_TRIPS_PLACE_TRANSPORT_NAME = "transport_name"
