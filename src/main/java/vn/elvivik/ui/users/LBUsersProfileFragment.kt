/*
 * Shows the signed-in user's account record (full name, phone, email) and lets the user edit and
 * save it, or open the change-password screen. Setup runs in order: onCreate reads locale and user
 * name, onCreateView binds views and click handlers, and onViewCreated sets the labels and fetches
 * the record. The fetched record lives in usersAccountOriginal, which the screen displays, the
 * update button edits and the update reply replaces. A successful update then posts a
 * system-access entry, and only that entry's reply refills the fields and shows "Update Done".
 */
package vn.elvivik.ui.users

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider

import com.google.android.gms.maps.model.LatLng
import com.google.android.material.textfield.TextInputEditText
import org.json.JSONObject

import vn.elvivik.R
import vn.elvivik.base.LBBaseFragment
import vn.elvivik.module.system.response.LBSystemAccessResponse
import vn.elvivik.module.system.viewmodel.LBSystemAccessViewModel
import vn.elvivik.module.users.response.LBUsersAccountResponse
import vn.elvivik.module.users.viewmodel.LBUsersAccountViewModel
import vn.elvivik.utils.LBCommonUtil
import vn.elvivik.utils.LBPhoneUtil
import java.net.URLEncoder

class LBUsersProfileFragment : LBBaseFragment() {


    /**
     * Filled by initState during onCreate, before any view exists; it picks between Vietnamese and
     * English labels.
     */
    private var isVN: Boolean = false
    /**
     * Read in onViewCreated, so it depends on initState having run in onCreate first.
     */
    private lateinit var userName: String
    private lateinit var regionCode: String
    private lateinit var languageCode: String
    private lateinit var updateButton: Button
    private lateinit var changeButton: Button
    private lateinit var deleteButton: Button

    private lateinit var telTextInputEditText: TextInputEditText
    private lateinit var emailTextInputEditText: TextInputEditText
    private lateinit var fullNameTextInputEditText: TextInputEditText
    /**
     * Starts as an empty record and is replaced by the first element of each non-empty fetch or
     * update reply; bindingView and the update click both read it.
     */
    private var usersAccountOriginal: LBUsersAccountResponse = LBUsersAccountResponse()
    private var dataList: ArrayList<LBUsersAccountResponse> = ArrayList()
    /**
     * ViewModelProvider(this) returns the same fragment-scoped instance on every call, so the
     * fetch and the update share this model and its LiveData.
     */
    private var usersAccountViewModel: LBUsersAccountViewModel? = null

    private var systemAccessViewModel: LBSystemAccessViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs here so that userName and the locale fields are set before onViewCreated uses them.
        initState()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.users_profile_fragment, container, false)
        // Views must be bound before initAction, because the click listeners use these lateinit
        // fields.
        initView(view)
        initAction()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Labels are set here because the views already exist; bindingView sets them again after
        // data arrives.
        initLanguage()
        getUserAccountByPrimaryKey(userName)
    }


    /**
     * Save record system access
     */
    private fun syncSystemAccess() {
        val objSystemAccessResponse = LBSystemAccessResponse()
        val myLocation: LatLng = LBCommonUtil.getMyLocation(requireContext())
        // The record code comes from uuid, while deviceCode and notifyToken below both take
        // uniquePsuedoID.
        objSystemAccessResponse.code = LBPhoneUtil.mInstance.uuid
        objSystemAccessResponse.deviceCode = LBPhoneUtil.mInstance.uniquePsuedoID
        objSystemAccessResponse.userName = LBCommonUtil.getLoginUserName(requireContext())
        objSystemAccessResponse.notifyToken = LBPhoneUtil.mInstance.uniquePsuedoID
        val strLinkEdit = "<a href ='http://portal.example:6003/admin/project/app/sample/users-account/edit.aspx?id=" + URLEncoder.encode(objSystemAccessResponse.userName, "UTF-8") + "'>View Users Change Profile</a>"
        // The JSON is built by plain concatenation; only userName is escaped, so a quote in the
        // device name still breaks the document. region_code gets a trailing space inside
        // its quotes, and app_version is written unquoted, so it must render as a valid JSON
        // number.
        objSystemAccessResponse.accessToken = "{\"link_edit\":\"" + strLinkEdit + "\"," +
                "\"action_name\":\"users_change_profile\",\"type\" :\"user\"," +
                "\"user_name\" :" + JSONObject.quote(objSystemAccessResponse.userName) + "," +
                "\"region_code\":\"" + regionCode + " \"," +
                "\"ip\":\"" + LBCommonUtil.getIp(requireContext()) + "\"," +
                "\"language_code\":\"" + languageCode + "\"," +
                "\"app_id\":\"" + LBCommonUtil.getAppId(requireContext()) + "\"," +
                "\"app_version\":" + LBPhoneUtil.mInstance.getVersionNumber(requireContext()) + "," +
                "\"device_name\":\"" + LBPhoneUtil.mInstance.deviceName + "\"," +
                "\"device_type\":\"" + LBPhoneUtil.mInstance.getDeviceType(requireContext()) + "\"," +
                "\"port\":6003}"

        objSystemAccessResponse.latitude = myLocation.latitude.toString()
        objSystemAccessResponse.longitude = myLocation.longitude.toString()
        // Same fragment-scoped instance each time this runs.
        systemAccessViewModel = ViewModelProvider(this)[LBSystemAccessViewModel::class.java]
        systemAccessViewModel!!.getSystemAccessInsert(requireContext(), objSystemAccessResponse)
        //Async: callback of data
        systemAccessViewModel!!.systemAccessListObservables.observe(viewLifecycleOwner) { systemAccessListResponse ->
            if (systemAccessListResponse != null) {
                // usersAccountOriginal already holds the record returned by the update, so the
                // fields show the saved values.
                bindingView()
                showAlertMessage("Update Done")
            }
        }
    }


    /**************************Initialize screen*********************************************/
    private fun initView(view: View) {
        updateButton = view.findViewById(R.id.updateButton)
        changeButton = view.findViewById(R.id.changeButton)
        deleteButton = view.findViewById(R.id.deleteButton)
        telTextInputEditText = view.findViewById(R.id.telTextInputEditText)
        emailTextInputEditText = view.findViewById(R.id.emailTextInputEditText)
        fullNameTextInputEditText = view.findViewById(R.id.fullNameTextInputEditText)
    }


    /**
     * Set state: isVN, regionCode, languageCode, userName
     */
    private fun initState() {
        // Each value uses the fragment's context as it is in onCreate; nothing here is reread if
        // the locale changes later.
        isVN = LBCommonUtil.mInstance.isVietnamese(context)
        regionCode = LBCommonUtil.mInstance.myRegionCode(context)
        languageCode = LBCommonUtil.mInstance.myLanguageCode(context)
        userName = LBCommonUtil.getLoginUserName(context).toString()
    }

    /**
     * Each label and hint is a two-way choice on isVN, with no other languages.
     */
    private fun initLanguage() {
        val titleNavigation = if (isVN) {
            "Tài khoản"
        } else {
            "Account info"
        }
        setTitleNavigation(titleNavigation)
        updateButton.text = if (isVN) {
            "Cập nhật"
        } else {
            "Update"
        }
        changeButton.text = if (isVN) {
            "Đổi mật khẩu"
        } else {
            "Change password"
        }

        deleteButton.text = if (isVN) {
            "Xoá tài khoản"
        } else {
            "Delete account"
        }
        telTextInputEditText.hint = if (isVN) {
            "Số điện thoại"
        } else {
            "Phone number"
        }
        fullNameTextInputEditText.hint = if (isVN) {
            "Họ và Tên"
        } else {
            "Full Name"
        }
    }


    /**
     * Settings all action
     */
    private fun initAction() {
        //Update contact info
        updateButton.setOnClickListener {
            val tel = telTextInputEditText.text.toString()
            val email = emailTextInputEditText.text.toString()
            val fullName = fullNameTextInputEditText.text.toString()
            // Minimum lengths are 3 for phone, 5 for email and 2 for full name. For example, a
            // phone of "12" (length 2) shows the alert and sends nothing.
            if (tel.length < 3 || email.length < 5 || fullName.length < 2) {
                showAlertMessage("Input user and password wrong")
            } else if (usersAccountOriginal.userName!!.isNotEmpty()) {
                // The edit changes the loaded record in place, so fields not shown on screen keep
                // their loaded values in the update request.
                usersAccountOriginal.phone = tel
                usersAccountOriginal.email = email
                usersAccountOriginal.fullname = fullName
                // The fields on screen are not refreshed until the update and the system-access
                // insert both reply.
                getUserAccountUpdateContact(usersAccountOriginal)
            }

        }
        //Open change password screen
        changeButton.setOnClickListener {
            val intent = Intent(context, LBUsersChangePasswordFragment::class.java)
            // The intent built above goes with a new change-password fragment, added to the back
            // stack under its class name as the tag.
            replaceFragmentAddToBackStackWithIntent(LBUsersChangePasswordFragment(), "LBUsersChangePasswordFragment", intent)
        }
    }



    /**
     * Get record user profile by userName
     * @param keyCode
     */
    private fun getUserAccountByPrimaryKey(keyCode : String) {
        usersAccountViewModel = ViewModelProvider(this)[LBUsersAccountViewModel::class.java]
        // The reply arrives later through usersAccountListObservables, not as a return value.
        usersAccountViewModel!!.getListUsersAccountSelectByPrimaryKey(requireContext(), keyCode)
        //Async: callback of data
        usersAccountViewModel!!.usersAccountListObservables.observe(viewLifecycleOwner) { usersAccountListResponse ->
            if (null != usersAccountListResponse) {
                dataList = usersAccountListResponse.data
                // Only the first record of the reply is used; any other entries are ignored.
                if (dataList.isNotEmpty()) {
                    usersAccountOriginal = dataList[0]
                    bindingView()
                }else{
                    //close screen if record not found
                    onBackPressedPopBackStack()
                }
            }
        }

    }


    /**
     * Show user profile info
     */
    private fun bindingView() {
        // Full name, phone and email must all be non-null; the !! operator throws otherwise.
        fullNameTextInputEditText.setText(usersAccountOriginal.fullname!!)
        telTextInputEditText.setText(usersAccountOriginal.phone!!)
        emailTextInputEditText.setText(usersAccountOriginal.email!!)
        // Labels and hints are applied again on every bind, using the same isVN choice.
        initLanguage()
    }


    /**
     * Get user update info contact
     * @param obj
     */
    private fun getUserAccountUpdateContact(obj: LBUsersAccountResponse) {
        // Same model instance as the fetch, so a fresh mList is needed before this request.
        usersAccountViewModel = ViewModelProvider(this)[LBUsersAccountViewModel::class.java]
        usersAccountViewModel!!.mList = MutableLiveData() // a new observer must not get the previous reply
        usersAccountViewModel!!.getUsersAccountUpdateContact(requireContext(), obj)
        //Async: callback of data
        usersAccountViewModel!!.usersAccountListObservables.observe(viewLifecycleOwner) { usersAccountListResponse ->
            if (null != usersAccountListResponse) {
                dataList = usersAccountListResponse.data
                // A non-empty reply is treated as a successful save. The returned record replaces
                // the local copy before the access entry is written.
                if (dataList.isNotEmpty()) {
                    usersAccountOriginal = dataList[0]
                    //Save record change profile to system_access
                    syncSystemAccess()
                } else {
                    // An empty reply leaves usersAccountOriginal holding the edited values that
                    // were sent.
                    showAlertMessage("Update wrong")
                }
            }
        }
    }

}
