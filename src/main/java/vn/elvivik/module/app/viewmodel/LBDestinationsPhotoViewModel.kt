/*
 * Sends JSON requests for destination photos through one Retrofit service method and publishes
 * each reply into a single shared LiveData. Every request method builds a JsonObject whose "api"
 * field names the operation, adds the device language code (except for delete) and the operation's
 * own fields, then enqueues the call asynchronously. Each success callback posts a non-null body
 * to mList, so selects, inserts, updates and deletes all overwrite the same observed value.
 * Whichever response arrives last wins, whatever order the calls were made in. Failures and null
 * bodies are only logged, and the top-level constants hold the same operation names and field keys
 * as text.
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
import vn.elvivik.module.app.response.LBDestinationsPhotoListResponse
import vn.elvivik.module.app.response.LBDestinationsPhotoResponse
import vn.elvivik.module.app.services.LBDestinationsPhotoService
import vn.elvivik.utils.LBCommonUtil

class LBDestinationsPhotoViewModel : ViewModel() {
    /**
     * Single holder for every response from every method in this class; because it is a var,
     * observers registered on the instance returned earlier would keep watching the old object if
     * the field were reassigned.
     */
    var mList = MutableLiveData<LBDestinationsPhotoListResponse>()

    /**
     * Hands out the same MutableLiveData instance rather than a read-only view, so callers can
     * observe it and can also set values into it.
     */
    fun getDestinationsPhotoListObservables(): MutableLiveData<LBDestinationsPhotoListResponse> {
        return mList
    }

    /** Property form of getDestinationsPhotoListObservables(), for the screens that read it so. */
    @get:JvmName("destinationsPhotoListObservables")
    val destinationsPhotoListObservables get() = mList

    /**
     * Requests all photos for the current language; the result reaches callers only through mList,
     * not through a return value.
     */
    fun getListDestinationsPhotoSelectAll(context: Context) {
        // The !! throws a NullPointerException on the calling thread if no Retrofit instance is
        // available, before any request is queued.
        val retrofit = LBBaseRetrofitRequest.retrofitInstance()!!
        // A new service proxy is created on each call; every method in this class uses the same
        // getListDestinationsPhoto endpoint, so the body alone tells the operations apart.
        val service = retrofit.create(LBDestinationsPhotoService::class.java)
        val jsonObject = JsonObject()
        // This "api" value is the only field that selects the server operation; a typo here still
        // sends the request, to the same endpoint, with a different operation name.
        jsonObject.addProperty("api", "lb_api_destinations_photo_select_all")
        // The language code is read from the given context at the moment of the call, so a
        // language change affects only later requests.
        jsonObject.addProperty("language_code", LBCommonUtil.mInstance.myLanguageCode(context))

        val call: Call<LBDestinationsPhotoListResponse> = service.getListDestinationsPhoto(jsonObject)
        // enqueue returns immediately; Retrofit on Android delivers the callback on the main
        // thread, and postValue also works from a background thread.
        call.enqueue(object : Callback<LBDestinationsPhotoListResponse> {
            override fun onResponse(
                call: Call<LBDestinationsPhotoListResponse>,
                response: Response<LBDestinationsPhotoListResponse>
            ) {
                // In Retrofit an HTTP error such as a 500 still arrives in onResponse with a null
                // body; the elvis return then skips both the post and the log, leaving mList at
                // its previous value.
                mList.postValue(response.body() ?: return)
                // Logs at error level even on success, printing the row count and the whole data
                // list; if data is null both parts print as "null".
                Log.e(
                    "Response",
                    "lb_api_destinations_photo_select_all" + ":" + response.body()?.data?.size + "row " + response.body()?.data
                )
            }

            // Called for network or conversion failures; the Throwable is not logged and mList is
            // left unchanged, so observers keep showing the last value.
            override fun onFailure(call: Call<LBDestinationsPhotoListResponse>, t: Throwable) {
                Log.e("Fail", "API_NAME: lb_api_destinations_photo_select_all")
            }
        })
    }

    /**
     * Same flow as the select-all request, with the results narrowed by one destination code.
     */
    fun getListDestinationsPhotoSelectByDestinationCode(context: Context, destinationCode: String) {
        val retrofit = LBBaseRetrofitRequest.retrofitInstance()!!
        val service = retrofit.create(LBDestinationsPhotoService::class.java)
        val jsonObject = JsonObject()
        jsonObject.addProperty("api", "lb_api_destinations_photo_select_by_destination_code")
        jsonObject.addProperty("language_code", LBCommonUtil.mInstance.myLanguageCode(context))
        // The destination code is sent as given; an empty string is not filtered out here and goes
        // to the server as is.
        jsonObject.addProperty("destination_code", destinationCode)

        val call: Call<LBDestinationsPhotoListResponse> = service.getListDestinationsPhoto(jsonObject)
        call.enqueue(object : Callback<LBDestinationsPhotoListResponse> {
            override fun onResponse(
                call: Call<LBDestinationsPhotoListResponse>,
                response: Response<LBDestinationsPhotoListResponse>
            ) {
                mList.postValue(response.body() ?: return)
                Log.e(
                    "Response",
                    "lb_api_destinations_photo_select_by_destination_code" + ":" + response.body()?.data?.size + "row " + response.body()?.data
                )
            }

            override fun onFailure(call: Call<LBDestinationsPhotoListResponse>, t: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_DESTINATIONS_PHOTO_SELECT_BY_DESTINATION_CODE")
            }
        })
    }

    /**
     * Fetches by primary key, yet still expects a list-shaped response and posts it into the same
     * mList as the list queries.
     */
    fun getListDestinationsPhotoSelectByPrimaryKey(context: Context, key: String) {
        val retrofit = LBBaseRetrofitRequest.retrofitInstance()!!
        val service = retrofit.create(LBDestinationsPhotoService::class.java)
        val jsonObject = JsonObject()
        jsonObject.addProperty("api", "lb_api_destinations_photo_select_by_primary_key")
        jsonObject.addProperty("language_code", LBCommonUtil.mInstance.myLanguageCode(context))
        // The key travels under the "code" field, the same field name the insert and update bodies
        // use for obj.code.
        jsonObject.addProperty("code", key)

        val call: Call<LBDestinationsPhotoListResponse> = service.getListDestinationsPhoto(jsonObject)
        call.enqueue(object : Callback<LBDestinationsPhotoListResponse> {
            override fun onResponse(
                call: Call<LBDestinationsPhotoListResponse>,
                response: Response<LBDestinationsPhotoListResponse>
            ) {
                mList.postValue(response.body() ?: return)
                Log.e(
                    "Response",
                    "lb_api_destinations_photo_select_by_primary_key" + ":" + response.body()?.data?.size + "row " + response.body()?.data
                )
            }

            override fun onFailure(call: Call<LBDestinationsPhotoListResponse>, t: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_DESTINATIONS_PHOTO_SELECT_BY_PRIMARY_KEY")
            }
        })
    }

    /**
     * Sends every field of obj to the insert operation; Gson's addProperty turns a null field into
     * JSON null instead of leaving it out.
     */
    fun getDestinationsPhotoInsert(context: Context, obj: LBDestinationsPhotoResponse) {
        val retrofit = LBBaseRetrofitRequest.retrofitInstance()!!
        val service = retrofit.create(LBDestinationsPhotoService::class.java)
        val jsonObject = JsonObject()
        jsonObject.addProperty("api", "lb_api_destinations_photo_insert")
        jsonObject.addProperty("language_code", LBCommonUtil.mInstance.myLanguageCode(context))
        // Field order in the body does not matter to JSON, but the key names must match what the
        // server reads, the same strings held by the constants below.
        jsonObject.addProperty("code", obj.code)
        jsonObject.addProperty("user_name", obj.userName)
        jsonObject.addProperty("destination_code", obj.destinationCode)
        jsonObject.addProperty("longbalan_code", obj.longbalanCode)
        jsonObject.addProperty("photo_url", obj.photoUrl)
        jsonObject.addProperty("name", obj.name)
        jsonObject.addProperty("content", obj.content)
        jsonObject.addProperty("latitude", obj.latitude)
        jsonObject.addProperty("longitude", obj.longitude)
        jsonObject.addProperty("latitude_apple", obj.latitudeApple)
        jsonObject.addProperty("longitude_apple", obj.longitudeApple)
        jsonObject.addProperty("update_date", obj.updateDate)
        jsonObject.addProperty("status", obj.status)

        // The insert reply is posted to mList too, so an observer showing a photo list receives
        // whatever this operation returns in its place.
        val call: Call<LBDestinationsPhotoListResponse> = service.getListDestinationsPhoto(jsonObject)
        call.enqueue(object : Callback<LBDestinationsPhotoListResponse> {
            override fun onResponse(
                call: Call<LBDestinationsPhotoListResponse>,
                response: Response<LBDestinationsPhotoListResponse>
            ) {
                mList.postValue(response.body() ?: return)
                Log.e(
                    "Response",
                    "lb_api_destinations_photo_insert" + ":" + response.body()?.data?.size + "row " + response.body()?.data
                )
            }

            override fun onFailure(call: Call<LBDestinationsPhotoListResponse>, t: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_DESTINATIONS_PHOTO_INSERT")
            }
        })
    }

    /**
     * Builds the same body as the insert method, field for field, with only the "api" value
     * differing; a field added to one should be added to the other.
     */
    fun getDestinationsPhotoUpdate(context: Context, obj: LBDestinationsPhotoResponse) {
        val retrofit = LBBaseRetrofitRequest.retrofitInstance()!!
        val service = retrofit.create(LBDestinationsPhotoService::class.java)
        val jsonObject = JsonObject()
        // Only this value distinguishes an update from an insert, since both bodies carry the same
        // thirteen data fields.
        jsonObject.addProperty("api", "lb_api_destinations_photo_update")
        jsonObject.addProperty("language_code", LBCommonUtil.mInstance.myLanguageCode(context))
        jsonObject.addProperty("code", obj.code)
        jsonObject.addProperty("user_name", obj.userName)
        jsonObject.addProperty("destination_code", obj.destinationCode)
        jsonObject.addProperty("longbalan_code", obj.longbalanCode)
        jsonObject.addProperty("photo_url", obj.photoUrl)
        jsonObject.addProperty("name", obj.name)
        jsonObject.addProperty("content", obj.content)
        jsonObject.addProperty("latitude", obj.latitude)
        jsonObject.addProperty("longitude", obj.longitude)
        jsonObject.addProperty("latitude_apple", obj.latitudeApple)
        jsonObject.addProperty("longitude_apple", obj.longitudeApple)
        jsonObject.addProperty("update_date", obj.updateDate)
        jsonObject.addProperty("status", obj.status)

        val call: Call<LBDestinationsPhotoListResponse> = service.getListDestinationsPhoto(jsonObject)
        call.enqueue(object : Callback<LBDestinationsPhotoListResponse> {
            override fun onResponse(
                call: Call<LBDestinationsPhotoListResponse>,
                response: Response<LBDestinationsPhotoListResponse>
            ) {
                mList.postValue(response.body() ?: return)
                Log.e(
                    "Response",
                    "lb_api_destinations_photo_update" + ":" + response.body()?.data?.size + "row " + response.body()?.data
                )
            }

            override fun onFailure(call: Call<LBDestinationsPhotoListResponse>, t: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_DESTINATIONS_PHOTO_UPDATE")
            }
        })
    }

    /**
     * Takes no Context, so unlike every other request this body carries no language_code, only the
     * operation name and the key.
     */
    fun getDestinationsPhotoDelete(key: String) {
        val retrofit = LBBaseRetrofitRequest.retrofitInstance()!!
        val service = retrofit.create(LBDestinationsPhotoService::class.java)
        val jsonObject = JsonObject()
        jsonObject.addProperty("api", "lb_api_destinations_photo_delete")
        // The key is sent under "code", matching the field used by the primary-key select.
        jsonObject.addProperty("code", key)

        val call: Call<LBDestinationsPhotoListResponse> = service.getListDestinationsPhoto(jsonObject)
        call.enqueue(object : Callback<LBDestinationsPhotoListResponse> {
            override fun onResponse(
                call: Call<LBDestinationsPhotoListResponse>,
                response: Response<LBDestinationsPhotoListResponse>
            ) {
                // A delete reply replaces the current list value for observers, just as the other
                // operations do.
                mList.postValue(response.body() ?: return)
                Log.e(
                    "Response",
                    "lb_api_destinations_photo_delete" + ":" + response.body()?.data?.size + "row " + response.body()?.data
                )
            }

            override fun onFailure(call: Call<LBDestinationsPhotoListResponse>, t: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_DESTINATIONS_PHOTO_DELETE")
            }
        })
    }

    /**
     * Queries the view variant of the operation by destination code; the request body has the same
     * shape as the plain destination-code select, differing only in the "api" name.
     */
    fun getListDestinationsPhotoViewSelectByDestinationCode(context: Context,destinationCode: String) {
        val retrofit = LBBaseRetrofitRequest.retrofitInstance()!!
        val service = retrofit.create(LBDestinationsPhotoService::class.java)
        val jsonObject = JsonObject()
        jsonObject.addProperty("api", "lb_api_destinations_photo_view_select_by_destination_code")
        jsonObject.addProperty("language_code", LBCommonUtil.mInstance.myLanguageCode(context))
        jsonObject.addProperty("destination_code", destinationCode)

        val call: Call<LBDestinationsPhotoListResponse> = service.getListDestinationsPhoto(jsonObject)
        call.enqueue(object : Callback<LBDestinationsPhotoListResponse> {
            override fun onResponse(
                call: Call<LBDestinationsPhotoListResponse>,
                response: Response<LBDestinationsPhotoListResponse>
            ) {
                mList.postValue(response.body() ?: return)
                Log.e(
                    "Response",
                    "lb_api_destinations_photo_view_select_by_destination_code" + ":" + response.body()?.data?.size + "row " + response.body()?.data
                )
            }

            override fun onFailure(call: Call<LBDestinationsPhotoListResponse>, t: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_DESTINATIONS_PHOTO_VIEW_SELECT_BY_DESTINATION_CODE")
            }
        })
    }

    /**
     * Narrows by both the destination code and the second code; both are sent as given, so an
     * empty value reaches the server unchanged.
     */
    fun getListDestinationsPhotoViewSelectByDestinationCodeAndLongbalanCode(context: Context,destinationCode: String, longbalanCode: String) {
        val retrofit = LBBaseRetrofitRequest.retrofitInstance()!!
        val service = retrofit.create(LBDestinationsPhotoService::class.java)
        val jsonObject = JsonObject()
        jsonObject.addProperty("api", "lb_api_destinations_photo_view_select_by_destination_code_and_longbalan_code")
        jsonObject.addProperty("language_code", LBCommonUtil.mInstance.myLanguageCode(context))
        jsonObject.addProperty("destination_code", destinationCode);
        jsonObject.addProperty("longbalan_code", longbalanCode);

        val call: Call<LBDestinationsPhotoListResponse> = service.getListDestinationsPhoto(jsonObject)
        call.enqueue(object : Callback<LBDestinationsPhotoListResponse> {
            override fun onResponse(
                call: Call<LBDestinationsPhotoListResponse>,
                response: Response<LBDestinationsPhotoListResponse>
            ) {
                mList.postValue(response.body() ?: return)
                Log.e(
                    "Response",
                    "lb_api_destinations_photo_view_select_by_destination_code_and_longbalan_code" + ":" + response.body()?.data?.size + "row " + response.body()?.data
                )
            }

            override fun onFailure(call: Call<LBDestinationsPhotoListResponse>, t: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_DESTINATIONS_PHOTO_VIEW_SELECT_BY_DESTINATION_CODE_AND_LONGBALAN_CODE")
            }
        })
    }

    /**
     * Filters by album code, the only request here that sends an "album_code" field.
     */
    fun getListDestinationsPhotoViewSelectByAlbumCode(context: Context,albumCode: String) {
        val retrofit = LBBaseRetrofitRequest.retrofitInstance()!!
        val service = retrofit.create(LBDestinationsPhotoService::class.java)
        val jsonObject = JsonObject()
        jsonObject.addProperty("api", "lb_api_destinations_photo_view_select_by_album_code")
        jsonObject.addProperty("language_code", LBCommonUtil.mInstance.myLanguageCode(context))
        jsonObject.addProperty("album_code", albumCode)

        val call: Call<LBDestinationsPhotoListResponse> = service.getListDestinationsPhoto(jsonObject)
        call.enqueue(object : Callback<LBDestinationsPhotoListResponse> {
            override fun onResponse(
                call: Call<LBDestinationsPhotoListResponse>,
                response: Response<LBDestinationsPhotoListResponse>
            ) {
                mList.postValue(response.body() ?: return)
                Log.e(
                    "Response",
                    "lb_api_destinations_photo_view_select_by_album_code" + ":" + response.body()?.data?.size + "row " + response.body()?.data
                )
            }

            override fun onFailure(call: Call<LBDestinationsPhotoListResponse>, t: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_DESTINATIONS_PHOTO_VIEW_SELECT_BY_ALBUM_CODE")
            }
        })
    }

}

/**
 * Hold the operation names that the methods above write as inline literals, so a rename has to
 * change both the constant and the literal to keep them equal.
 */
const val LB_API_NAME_DESTINATIONS_PHOTO_SELECT_BY_DESTINATION_CODE = "lb_api_destinations_photo_select_by_destination_code"

const val LB_API_NAME_DESTINATIONS_PHOTO_DELETE = "lb_api_destinations_photo_delete"

const val LB_API_NAME_DESTINATIONS_PHOTO_INSERT = "lb_api_destinations_photo_insert"

const val LB_API_NAME_DESTINATIONS_PHOTO_SELECT_ALL = "lb_api_destinations_photo_select_all"

const val LB_API_NAME_DESTINATIONS_PHOTO_SELECT_BY_PRIMARY_KEY = "lb_api_destinations_photo_select_by_primary_key"

const val LB_API_NAME_DESTINATIONS_PHOTO_UPDATE = "lb_api_destinations_photo_update"

const val LB_API_NAME_DESTINATIONS_PHOTO_VIEW_SELECT_BY_ALBUM_CODE = "lb_api_destinations_photo_view_select_by_album_code"

const val LB_API_NAME_DESTINATIONS_PHOTO_VIEW_SELECT_BY_DESTINATION_CODE = "lb_api_destinations_photo_view_select_by_destination_code"

const val LB_API_NAME_DESTINATIONS_PHOTO_VIEW_SELECT_BY_DESTINATION_CODE_AND_LONGBALAN_CODE = "lb_api_destinations_photo_view_select_by_destination_code_and_longbalan_code"

/**
 * Field keys used in the request bodies above; these must match the JSON names the server expects
 * for each photo field.
 */
const val LB_API_DESTINATIONS_PHOTO_CODE = "code"

const val LB_API_DESTINATIONS_PHOTO_CONTENT = "content"

const val LB_API_DESTINATIONS_PHOTO_DESTINATION_CODE = "destination_code"

const val LB_API_DESTINATIONS_PHOTO_LATITUDE = "latitude"

const val LB_API_DESTINATIONS_PHOTO_LATITUDE_APPLE = "latitude_apple"

const val LB_API_DESTINATIONS_PHOTO_LONGBALAN_CODE = "longbalan_code"

const val LB_API_DESTINATIONS_PHOTO_LONGITUDE = "longitude"

const val LB_API_DESTINATIONS_PHOTO_LONGITUDE_APPLE = "longitude_apple"

const val LB_API_DESTINATIONS_PHOTO_NAME = "name"

const val LB_API_DESTINATIONS_PHOTO_PHOTO_URL = "photo_url"

const val LB_API_DESTINATIONS_PHOTO_STATUS = "status"

const val LB_API_DESTINATIONS_PHOTO_UPDATE_DATE = "update_date"

const val LB_API_DESTINATIONS_PHOTO_USER_NAME = "user_name"
