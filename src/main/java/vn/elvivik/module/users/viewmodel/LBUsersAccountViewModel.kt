/*
 * Handles every users-account request from one ViewModel. Each public method builds a Gson
 * JsonObject whose "api" field names the server operation, adds that operation's parameters, and
 * sends it through the same getListUsersAccount call on an LBUsersAccountService created from
 * LBBaseRetrofitRequest's Retrofit instance. Requests run asynchronously through enqueue, and each
 * non-null reply body is posted into the single shared mList, which callers watch through
 * usersAccountListObservables. Selects, inserts, updates, password changes and deletes all post
 * into that one LiveData, so the observed value is whichever reply arrived last, and nothing marks
 * which request produced it. The constants at the end hold the JSON keys and operation names as
 * strings.
 */
package vn.elvivik.module.users.viewmodel

import android.content.Context
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.gson.JsonObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import vn.elvivik.base.LBBaseRetrofitRequest
import vn.elvivik.module.users.response.LBUsersAccountListResponse
import vn.elvivik.module.users.response.LBUsersAccountResponse
import vn.elvivik.module.users.services.LBUsersAccountService
import vn.elvivik.utils.LBCommonUtil

/**
 * The only state kept between calls is mList. Each method creates its own service and call
 * objects, so concurrent requests stay independent until their results meet in mList.
 */
class LBUsersAccountViewModel : ViewModel() {

    //Observers
    var mList: MutableLiveData<LBUsersAccountListResponse> = MutableLiveData()


    /**
     * Returns the very same MutableLiveData as mList, not a copy or a read-only view, so holders
     * of this property can also set values on it.
     */
    val usersAccountListObservables: MutableLiveData<LBUsersAccountListResponse> get() {
        return mList
    }

    /**
     * 获取账号列表
     * Get Users Account List.
     *
     */

    fun getListUsersAccountSelectAll(context: Context) {
        // A fresh service proxy is created on every call, and each method below repeats this step.
        val service = LBBaseRetrofitRequest.retrofitInstance().create(LBUsersAccountService::class.java)
        //创建JsonObject对象
        val jsonObject = JsonObject()
        // Every method here calls the one service method getListUsersAccount, so this "api" string
        // in the body is what tells the operations apart. The literal equals
        // LB_API_NAME_USERS_ACCOUNT_SELECT_ALL but does not reference it.
        jsonObject.addProperty("api", "lb_api_users_account_select_all")
        // The language code is derived from the context by LBCommonUtil, and this is the only use
        // of context in the method.
        jsonObject.addProperty("language_code", LBCommonUtil.getMInstance().myLanguageCode(context))
        val call = service.getListUsersAccount(jsonObject)
        // enqueue returns at once and the callback fires later, so callers must observe mList
        // rather than read it right after calling this method.
        call.enqueue(object : Callback<LBUsersAccountListResponse> {
            override fun onResponse(call: Call<LBUsersAccountListResponse>, response: Response<LBUsersAccountListResponse>) {
                // Retrofit gives a null body for a non-2xx status, so such replies return here
                // without posting or logging, and observers see no change.
                val body = response.body() ?: return
                // postValue can be called from any thread. If several posts land before the main
                // thread dispatches them, observers receive only the latest one.
                mList.postValue(body)
                // Logs at error level even on success, with the row count and contents of
                // body.data.
                Log.e("Response", "lb_api_users_account_select_all:" + body.data.size + "row " + body.data)
            }

            override fun onFailure(call: Call<LBUsersAccountListResponse>, throwable: Throwable) {
                // A network or conversion failure is only logged here. mList keeps its previous
                // value, so observers cannot tell that this request failed.
                Log.e("Fail", "API_NAME: lb_api_users_account_select_all")
            }
        })
    }

    /**
     * 获取账号列表
     * Get Users Account List.
     *
     */

    fun getListUsersAccountSelectByEmail(context: Context, email: String) {
        val service = LBBaseRetrofitRequest.retrofitInstance().create(LBUsersAccountService::class.java)
        //创建JsonObject对象
        val jsonObject = JsonObject()
        jsonObject.addProperty("api", "lb_api_users_account_select_by_email")
        jsonObject.addProperty("language_code", LBCommonUtil.getMInstance().myLanguageCode(context))
        jsonObject.addProperty("email", email)
        val call = service.getListUsersAccount(jsonObject)
        call.enqueue(object : Callback<LBUsersAccountListResponse> {
            override fun onResponse(call: Call<LBUsersAccountListResponse>, response: Response<LBUsersAccountListResponse>) {
                val body = response.body() ?: return
                mList.postValue(body)
                Log.e("Response", "lb_api_users_account_select_by_email:" + body.data.size + "row " + body.data)
            }

            override fun onFailure(call: Call<LBUsersAccountListResponse>, throwable: Throwable) {
                // The log text is the constant's name, not its value.
                Log.e("Fail", "API_NAME: LB_API_NAME_USERS_ACCOUNT_SELECT_BY_EMAIL")
            }
        })
    }

    /**
     * 获取账号列表
     * Get Users Account List.
     *
     */

    fun getListUsersAccountSelectByPrimaryKey(context: Context, userName: String) {
        val service = LBBaseRetrofitRequest.retrofitInstance().create(LBUsersAccountService::class.java)
        //创建JsonObject对象
        val jsonObject = JsonObject()
        jsonObject.addProperty("api", "lb_api_users_account_select_by_primary_key")
        jsonObject.addProperty("language_code", LBCommonUtil.getMInstance().myLanguageCode(context))
        // user_name is the only lookup parameter for the primary-key select. The reply still
        // arrives as the same list response type and replaces mList.
        jsonObject.addProperty("user_name", userName)
        val call = service.getListUsersAccount(jsonObject)
        call.enqueue(object : Callback<LBUsersAccountListResponse> {
            override fun onResponse(call: Call<LBUsersAccountListResponse>, response: Response<LBUsersAccountListResponse>) {
                val body = response.body() ?: return
                mList.postValue(body)
                Log.e("Response", "lb_api_users_account_select_by_primary_key:" + body.data.size + "row " + body.data)
            }

            override fun onFailure(call: Call<LBUsersAccountListResponse>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_USERS_ACCOUNT_SELECT_BY_PRIMARY_KEY")
            }
        })
    }

    /**
     * 添加用户帐号
     * Add a users account.
     *
     */

    fun getUsersAccountInsert(context: Context, obj: LBUsersAccountResponse) {
        val service = LBBaseRetrofitRequest.retrofitInstance().create(LBUsersAccountService::class.java)
        //创建JsonObject对象
        val jsonObject = JsonObject()
        jsonObject.addProperty("api", "lb_api_users_account_insert")
        jsonObject.addProperty("language_code", LBCommonUtil.getMInstance().myLanguageCode(context))
        // Each field of obj is copied under its snake_case key. Gson's addProperty stores a null
        // field as JSON null, so missing values are sent explicitly rather than left out.
        jsonObject.addProperty("user_name", obj.userName)
        jsonObject.addProperty("password", obj.password)
        jsonObject.addProperty("fullname", obj.fullname)
        jsonObject.addProperty("phone", obj.phone)
        jsonObject.addProperty("email", obj.email)
        jsonObject.addProperty("verify_code", obj.verifyCode)
        jsonObject.addProperty("birth_day", obj.birthDay)
        jsonObject.addProperty("address", obj.address)
        jsonObject.addProperty("note", obj.note)
        jsonObject.addProperty("point", obj.point)
        jsonObject.addProperty("region_code", obj.regionCode)
        jsonObject.addProperty("hobby", obj.hobby)
        jsonObject.addProperty("country_code", obj.countryCode)
        jsonObject.addProperty("ip", obj.ip)
        jsonObject.addProperty("create_date", obj.createDate)
        jsonObject.addProperty("update_date", obj.updateDate)
        // create_date, update_date and status are sent exactly as obj holds them. Nothing here
        // fills them in or checks them.
        jsonObject.addProperty("status", obj.status)

        // An insert goes through the same list-returning call as the selects, so a successful
        // reply replaces whatever list observers currently hold.
        val call = service.getListUsersAccount(jsonObject)
        call.enqueue(object : Callback<LBUsersAccountListResponse> {
            override fun onResponse(call: Call<LBUsersAccountListResponse>, response: Response<LBUsersAccountListResponse>) {
                val body = response.body() ?: return
                mList.postValue(body)
                Log.e("Response", "lb_api_users_account_insert:" + body.data.size + "row " + body.data)
            }

            override fun onFailure(call: Call<LBUsersAccountListResponse>, throwable: Throwable) {
                // Unlike the selects, a failure here posts null, so every observer of mList must
                // handle a null value.
                mList.postValue(null) // the caller learns that nothing was saved
                Log.e("Fail", "API_NAME: LB_API_NAME_USERS_ACCOUNT_INSERT")
            }
        })
    }

    /**
     * 更新用户帐号
     * Update a users account.
     *
     */

    fun getUsersAccountUpdate(context: Context, obj: LBUsersAccountResponse) {
        val service = LBBaseRetrofitRequest.retrofitInstance().create(LBUsersAccountService::class.java)
        //创建JsonObject对象
        val jsonObject = JsonObject()
        // Sends the same full field set as the insert, and only the "api" value differs. Both
        // methods must be kept in step when account fields are added or renamed.
        jsonObject.addProperty("api", "lb_api_users_account_update")
        jsonObject.addProperty("language_code", LBCommonUtil.getMInstance().myLanguageCode(context))
        jsonObject.addProperty("user_name", obj.userName)
        jsonObject.addProperty("password", obj.password)
        jsonObject.addProperty("fullname", obj.fullname)
        jsonObject.addProperty("phone", obj.phone)
        jsonObject.addProperty("email", obj.email)
        jsonObject.addProperty("verify_code", obj.verifyCode)
        jsonObject.addProperty("birth_day", obj.birthDay)
        jsonObject.addProperty("address", obj.address)
        jsonObject.addProperty("note", obj.note)
        jsonObject.addProperty("point", obj.point)
        jsonObject.addProperty("region_code", obj.regionCode)
        jsonObject.addProperty("hobby", obj.hobby)
        jsonObject.addProperty("country_code", obj.countryCode)
        jsonObject.addProperty("ip", obj.ip)
        jsonObject.addProperty("create_date", obj.createDate)
        jsonObject.addProperty("update_date", obj.updateDate)
        jsonObject.addProperty("status", obj.status)

        val call = service.getListUsersAccount(jsonObject)
        call.enqueue(object : Callback<LBUsersAccountListResponse> {
            override fun onResponse(call: Call<LBUsersAccountListResponse>, response: Response<LBUsersAccountListResponse>) {
                val body = response.body() ?: return
                mList.postValue(body)
                Log.e("Response", "lb_api_users_account_update:" + body.data.size + "row " + body.data)
            }

            override fun onFailure(call: Call<LBUsersAccountListResponse>, throwable: Throwable) {
                // Unlike insert, a failure here is only logged, so a failed update leaves mList
                // unchanged.
                Log.e("Fail", "API_NAME: LB_API_NAME_USERS_ACCOUNT_UPDATE")
            }
        })
    }

    /**
     * 修改联系方式
     * Edit the contact information.
     *
     */

    fun getUsersAccountUpdateContact(context: Context, obj: LBUsersAccountResponse) {
        val service = LBBaseRetrofitRequest.retrofitInstance().create(LBUsersAccountService::class.java)
        //创建JsonObject对象
        val jsonObject = JsonObject()
        // No language_code is sent for contact updates. Only user_name and the three contact
        // fields go out, and no other field of obj is read.
        jsonObject.addProperty("api", "lb_api_users_account_update_contact")
        jsonObject.addProperty("user_name", obj.userName)
        jsonObject.addProperty("fullname", obj.fullname)
        jsonObject.addProperty("phone", obj.phone)
        jsonObject.addProperty("email", obj.email)

        val call = service.getListUsersAccount(jsonObject)
        call.enqueue(object : Callback<LBUsersAccountListResponse> {
            override fun onResponse(call: Call<LBUsersAccountListResponse>, response: Response<LBUsersAccountListResponse>) {
                val body = response.body() ?: return
                mList.postValue(body)
                Log.e("Response", "lb_api_users_account_update:" + body.data.size + "row " + body.data)
            }

            override fun onFailure(call: Call<LBUsersAccountListResponse>, throwable: Throwable) {
                // As with insert, a failure posts null so observers can react to an unsaved
                // change.
                mList.postValue(null) // the caller learns that nothing was saved
                Log.e("Fail", "API_NAME: LB_API_NAME_USERS_ACCOUNT_UPDATE")
            }
        })
    }

    /**
     * 更改密码
     * Change Password.
     *
     */

    fun getUsersAccountUpdatePassword(context: Context, obj: LBUsersAccountResponse) {
        val service = LBBaseRetrofitRequest.retrofitInstance().create(LBUsersAccountService::class.java)
        //创建JsonObject对象
        val jsonObject = JsonObject()
        // Uses the same operation name as getListUsersAccountUpdatePassword, but reads the old and
        // new passwords from obj.password and obj.passwordNew. It also sends no language_code and
        // posts null on failure.
        jsonObject.addProperty("api", "lb_api_users_account_update_password")
        jsonObject.addProperty("user_name", obj.userName)
        jsonObject.addProperty("password", obj.password)
        jsonObject.addProperty("password_new", obj.passwordNew)

        val call = service.getListUsersAccount(jsonObject)
        call.enqueue(object : Callback<LBUsersAccountListResponse> {
            override fun onResponse(call: Call<LBUsersAccountListResponse>, response: Response<LBUsersAccountListResponse>) {
                val body = response.body() ?: return
                mList.postValue(body)
                Log.e("Response", "lb_api_users_account_update_password:" + body.data.size + "row " + body.data)
            }

            override fun onFailure(call: Call<LBUsersAccountListResponse>, throwable: Throwable) {
                mList.postValue(null) // the caller learns that nothing was saved
                Log.e("Fail", "API_NAME: LB_API_NAME_USERS_ACCOUNT_UPDATE_PASSWORD")
            }
        })
    }

    /**
     * Delete a users account.
     * 删除用户帐号
     *
     */

    fun getUsersAccountDelete(userName: String) {
        // Only user_name identifies the account. No context parameter exists because no
        // language_code is sent.
        val service = LBBaseRetrofitRequest.retrofitInstance().create(LBUsersAccountService::class.java)
        //创建JsonObject对象
        val jsonObject = JsonObject()
        jsonObject.addProperty("api", "lb_api_users_account_delete")
        jsonObject.addProperty("user_name", userName)

        val call = service.getListUsersAccount(jsonObject)
        call.enqueue(object : Callback<LBUsersAccountListResponse> {
            override fun onResponse(call: Call<LBUsersAccountListResponse>, response: Response<LBUsersAccountListResponse>) {
                val body = response.body() ?: return
                // A successful delete also replaces mList with its reply, overwriting any list
                // posted earlier by a select.
                mList.postValue(body)
                Log.e("Response", "lb_api_users_account_delete:" + body.data.size + "row " + body.data)
            }

            override fun onFailure(call: Call<LBUsersAccountListResponse>, throwable: Throwable) {
                // A failed delete is only logged, and mList keeps its previous value.
                Log.e("Fail", "API_NAME: LB_API_NAME_USERS_ACCOUNT_DELETE")
            }
        })
    }


    /**
     * 获取账号列表
     * Get Users Account List.
     *
     */

    fun getListUsersAccountSelectByUserNameAndPassword(context: Context, userName: String, password: String) {
        val service = LBBaseRetrofitRequest.retrofitInstance().create(LBUsersAccountService::class.java)
        //创建JsonObject对象
        val jsonObject = JsonObject()
        jsonObject.addProperty("api", "lb_api_users_account_select_by_user_name_and_password")
        jsonObject.addProperty("language_code", LBCommonUtil.getMInstance().myLanguageCode(context))
        jsonObject.addProperty("user_name", userName)
        // Both credentials go into the request body exactly as passed, and no transformation is
        // applied here.
        jsonObject.addProperty("password", password)

        val call = service.getListUsersAccount(jsonObject)
        call.enqueue(object : Callback<LBUsersAccountListResponse> {
            override fun onResponse(call: Call<LBUsersAccountListResponse>, response: Response<LBUsersAccountListResponse>) {
                val body = response.body() ?: return
                // The lookup result goes into the same mList as every other request. An observer
                // waiting for this reply can receive another method's reply first if both are in
                // flight.
                mList.postValue(body)
                Log.e("Response", "lb_api_users_account_select_by_user_name_and_password:" + body.data.size + "row " + body.data)
            }

            override fun onFailure(call: Call<LBUsersAccountListResponse>, throwable: Throwable) {
                // On failure mList is not touched, so an observer may still hold a result from an
                // earlier request.
                Log.e("Fail", "API_NAME: LB_API_NAME_USERS_ACCOUNT_SELECT_BY_USER_NAME_AND_PASSWORD")
            }
        })
    }

    /**
     * 更改密码
     * Change Password; the current password is sent along with the new one.
     *
     */

    fun getListUsersAccountUpdatePassword(context: Context, userName: String, oldPassword: String, newPassword: String) {
        // Differs from getUsersAccountUpdatePassword by taking plain strings and adding
        // language_code. On failure it only logs instead of posting null.
        val service = LBBaseRetrofitRequest.retrofitInstance().create(LBUsersAccountService::class.java)
        //创建JsonObject对象
        val jsonObject = JsonObject()
        jsonObject.addProperty("api", "lb_api_users_account_update_password")
        jsonObject.addProperty("language_code", LBCommonUtil.getMInstance().myLanguageCode(context))
        jsonObject.addProperty("user_name", userName)
        jsonObject.addProperty("password", oldPassword)
        // The current password goes under "password" and the replacement under "password_new", the
        // same keys the obj-based variant uses.
        jsonObject.addProperty("password_new", newPassword)

        val call = service.getListUsersAccount(jsonObject)
        call.enqueue(object : Callback<LBUsersAccountListResponse> {
            override fun onResponse(call: Call<LBUsersAccountListResponse>, response: Response<LBUsersAccountListResponse>) {
                val body = response.body() ?: return
                mList.postValue(body)
                Log.e("Response", "lb_api_users_account_update_password:" + body.data.size + "row " + body.data)
            }

            override fun onFailure(call: Call<LBUsersAccountListResponse>, throwable: Throwable) {
                Log.e("Fail", "API_NAME: LB_API_NAME_USERS_ACCOUNT_UPDATE_PASSWORD")
            }
        })
    }
}

/**
 * JSON keys for request bodies. The methods above write the same strings as literals, so editing a
 * constant here does not change what they send.
 */
public const val LB_API_USERS_ACCOUNT_USER_NAME: String = "user_name"
public const val LB_API_USERS_ACCOUNT_PASSWORD: String = "password"
public const val LB_API_USERS_ACCOUNT_FULLNAME: String = "fullname"
public const val LB_API_USERS_ACCOUNT_POINT: String = "point"
public const val LB_API_USERS_ACCOUNT_VERIFY_CODE: String = "verify_code"
public const val LB_API_USERS_ACCOUNT_IP: String = "ip"
public const val LB_API_USERS_ACCOUNT_PHONE: String = "phone"
public const val LB_API_USERS_ACCOUNT_EMAIL: String = "email"
public const val LB_API_USERS_ACCOUNT_BIRTH_DAY: String = "birth_day"
public const val LB_API_USERS_ACCOUNT_COUNTRY_CODE: String = "country_code"
public const val LB_API_USERS_ACCOUNT_REGION_CODE: String = "region_code"
public const val LB_API_USERS_ACCOUNT_ADDRESS: String = "address"
public const val LB_API_USERS_ACCOUNT_HOBBY: String = "hobby"
public const val LB_API_USERS_ACCOUNT_CREATE_DATE: String = "create_date"
public const val LB_API_USERS_ACCOUNT_UPDATE_DATE: String = "update_date"
public const val LB_API_USERS_ACCOUNT_NOTE: String = "note"
public const val LB_API_USERS_ACCOUNT_STATUS: String = "status"
/**
 * password_new appears only in the two password-change requests, next to the current password.
 */
public const val LB_API_USERS_ACCOUNT_PASSWORD_NEW: String = "password_new"

/**
 * Values for the "api" body field. They equal literals written inline in the methods above, so
 * each place must change together with its constant.
 */
public const val LB_API_NAME_USERS_ACCOUNT_SELECT_ALL: String =
    "lb_api_users_account_select_all"
public const val LB_API_NAME_USERS_ACCOUNT_SELECT_BY_PRIMARY_KEY: String =
    "lb_api_users_account_select_by_primary_key"
public const val LB_API_NAME_USERS_ACCOUNT_INSERT: String = "lb_api_users_account_insert"
public const val LB_API_NAME_USERS_ACCOUNT_UPDATE: String = "lb_api_users_account_update"
public const val LB_API_NAME_USERS_ACCOUNT_DELETE: String = "lb_api_users_account_delete"
public const val LB_API_NAME_USERS_ACCOUNT_DELETE_BY_USER_NAME: String =
    "lb_api_users_account_delete_by_user_name"
public const val LB_API_NAME_USERS_ACCOUNT_SELECT_BY_ROLE_CODE: String =
    "lb_api_users_account_select_by_role_code"
public const val LB_API_NAME_USERS_ACCOUNT_SELECT_BY_MESSAGE_USER_NAME: String =
    "lb_api_users_account_select_by_message_user_name"
public const val LB_API_NAME_USERS_ACCOUNT_SELECT_BY_FEEDBACK_USER_NAME: String =
    "lb_api_users_account_select_by_feedback_user_name"
public const val LB_API_NAME_USERS_ACCOUNT_SELECT_BY_EMAIL: String =
    "lb_api_users_account_select_by_email"
public const val LB_API_NAME_USERS_ACCOUNT_SELECT_BY_USER_NAME_AND_PASSWORD: String =
    "lb_api_users_account_select_by_user_name_and_password"
public const val LB_API_NAME_USERS_ACCOUNT_UPDATE_CONTACT: String =
    "lb_api_users_account_update_contact"
/**
 * Both password-change methods send this operation name.
 */
public const val LB_API_NAME_USERS_ACCOUNT_UPDATE_PASSWORD: String =
    "lb_api_users_account_update_password"
