/*
 * Registers a new user from a form with a user name, a password and a full name, then reports the
 * sign-up to a system access endpoint. onCreate reads the locale state. onCreateView binds the
 * views and the click listener, and onViewCreated sets Vietnamese or English labels. A valid click
 * sends the account through LBUsersAccountViewModel and observes the reply. On success, the first
 * returned account is saved and syncSystemAccess posts an access record, whose reply shows a
 * message and pops the back stack. regionCode and languageCode are set during onCreate and read
 * later when the record is built.
 */
package vn.elvivik.ui.users

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider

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

class LBUsersRegisterFragment : LBBaseFragment() {

    private lateinit var doneButton: Button
    private lateinit var userNameTextInputEditText: TextInputEditText
    private lateinit var passwordTextInputEditText: TextInputEditText
    private lateinit var fullNameTextInputEditText: TextInputEditText

    /**
     * These are lateinit and filled only by initState in onCreate, so syncSystemAccess depends on
     * onCreate having run before it.
     */
    private lateinit var regionCode: String
    private lateinit var languageCode: String
    /**
     * Picks between the Vietnamese and English strings in initLanguage.
     */
    private var isVN: Boolean = false

    private var usersAccountViewModel: LBUsersAccountViewModel? = null
    /**
     * Holds the accounts from the latest insert reply, and only index 0 is used.
     */
    private var dataList: ArrayList<LBUsersAccountResponse> = ArrayList()

    private var systemAccessViewModel: LBSystemAccessViewModel? = null

    // Reports the new registration to the admin backend as a system access record
    private fun syncSystemAccess() {
        val objSystemAccessResponse=LBSystemAccessResponse()
        // Supplies the latitude and longitude that are copied into the record after the token is
        // built.
        val myLocation = LBCommonUtil.getMyLocation(requireContext())

        objSystemAccessResponse.code =
            LBPhoneUtil.mInstance.getUUID()
        objSystemAccessResponse.deviceCode = LBPhoneUtil.mInstance.uniquePsuedoID
        objSystemAccessResponse.userName = LBCommonUtil.getLoginUserName(requireContext())
        objSystemAccessResponse.notifyToken = LBPhoneUtil.mInstance.uniquePsuedoID

        // The user name is URL-encoded as UTF-8, so a name such as "an nguyen" appears in the
        // query as "an+nguyen".
        val ssLinkEdit =
            "<a href ='http://admin-server.example:6003/admin/project/app/longbalan/users-account/edit.aspx?id=" + URLEncoder.encode(objSystemAccessResponse.userName, "UTF-8") + "'>View Users New Register</a>"
        // accessToken is a JSON text assembled by concatenation. Only user_name goes through
        // JSONObject.quote, which adds its own quotes and escapes quote and backslash characters.
        // app_version and port are written without quotes, so they are JSON numbers.
        objSystemAccessResponse.accessToken =
            "{" +
                    "\"link_edit\":\"" + ssLinkEdit +
                    "\",\"action_name\":\"users_new_register\"" +
                    ",\"type\" :\"user\"" +
                    ",\"user_name\" :" + JSONObject.quote(objSystemAccessResponse.userName) +
                    ",\"region_code\":\"" + regionCode + " " +
                    "\",\"ip\":\"" + LBCommonUtil.getIp(requireContext()) +
                    "\",\"language_code\":\"" + languageCode +
                    "\",\"app_id\":\"" + LBCommonUtil.getAppId(requireContext()) +
                    "\",\"app_version\":" + LBPhoneUtil.mInstance.getVersionNumber(
                requireContext()
            ) +
                    ",\"device_name\":\"" + LBPhoneUtil.mInstance.deviceName +
                    "\",\"device_type\":\"" + LBPhoneUtil.mInstance.getDeviceType(
                requireContext()
            ) +
                    "\",\"port\":6003" +
                    "}"

        objSystemAccessResponse.latitude = myLocation.latitude.toString()
        objSystemAccessResponse.longitude = myLocation.longitude.toString()
        // ViewModelProvider(this) scopes the view model to this fragment, so repeated calls get
        // the same instance.
        systemAccessViewModel = ViewModelProvider(this).get(LBSystemAccessViewModel::class.java)
        systemAccessViewModel!!.getSystemAccessInsert(
            requireContext(), objSystemAccessResponse
        )

        // The observer is bound to viewLifecycleOwner, so it stops once the view is destroyed. Any
        // non-null reply is treated as completion.
        systemAccessViewModel!!.systemAccessListObservables.observe(
            viewLifecycleOwner
        ) { data ->
            if (data != null) {
                showAlertMessage("Register Done")
                onBackPressedPopBackStack()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // State is read here, before any view exists, so initLanguage can rely on isVN when
        // onViewCreated runs.
        initState()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.users_register_fragment, container, false)
        // initView must come before initAction, because the click listener reads the lateinit
        // fields bound here.
        initView(view)
        initAction()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initLanguage()
    }

    private fun initView(view: View) {
        doneButton = view.findViewById(R.id.doneButton)
        userNameTextInputEditText = view.findViewById(R.id.userNameTextInputEditText)
        passwordTextInputEditText = view.findViewById(R.id.passwordTextInputEditText)
        fullNameTextInputEditText = view.findViewById(R.id.fullNameTextInputEditText)
    }

    private fun initAction() {
        doneButton.setOnClickListener {
            val userName = userNameTextInputEditText.text.toString()
            val password = passwordTextInputEditText.text.toString()
            val fullName = fullNameTextInputEditText.text.toString()
            // Minimum lengths are 3 for the user name, 5 for the password and 2 for the full name.
            // For example, "ab" with a valid password and name fails on the user name alone, and
            // every short field gives the same alert.
            if (userName.length < 3 || password.length < 5 || fullName.length < 2) {
                showAlertMessage("Input user and password wrong")
            } else {
                val objInsert = LBUsersAccountResponse()
                objInsert.userName = userName
                objInsert.password = password
                objInsert.fullname = fullName
                getUserAccountInsert(objInsert)
            }
        }
    }

    private fun initState() {
        isVN = LBCommonUtil.mInstance.isVietnamese(context)
        regionCode = LBCommonUtil.mInstance.myRegionCode(context)
        languageCode = LBCommonUtil.mInstance.myLanguageCode(context)
    }

    private fun initLanguage() {
        val titleNavigation = if (isVN) "Đăng ký" else "Register"
        setTitleNavigation(titleNavigation)

        doneButton.text = if (isVN) "Đăng ký" else "Register"
        userNameTextInputEditText.hint = if (isVN) "Tên đăng nhập" else "User Name"
        passwordTextInputEditText.hint = if (isVN) "Mật khẩu" else "Password"
        fullNameTextInputEditText.hint = if (isVN) "Họ và Tên" else "Full Name"
    }

    private fun getUserAccountInsert(obj: LBUsersAccountResponse) {
        usersAccountViewModel = ViewModelProvider(this).get(LBUsersAccountViewModel::class.java)
        usersAccountViewModel!!.mList = MutableLiveData() // a new observer must not get the previous reply
        usersAccountViewModel!!.getUsersAccountInsert(requireContext(), obj)

        // A null reply and a reply with an empty data list both end in "Register wrong". Otherwise
        // the first account continues the flow.
        usersAccountViewModel!!.usersAccountListObservables.observe(viewLifecycleOwner) { data ->
            if (data == null) {
                showAlertMessage("Register wrong")
            } else {
                dataList = data.data
                if (dataList.size > 0) {
                    val account = dataList[0]
                    // The account is stored before syncSystemAccess runs, because that method
                    // takes the user name from LBCommonUtil.getLoginUserName rather than from this
                    // reply.
                    registerDone(account)
                    syncSystemAccess()
                } else {
                    showAlertMessage("Register wrong")
                }
            }
        }
    }

    private fun registerDone(objUsersAccount: LBUsersAccountResponse) {
        // Passes the nullable context property, unlike the requireContext calls used elsewhere.
        LBCommonUtil.saveContextLoginUsersAccount(context, objUsersAccount)
    }
}
