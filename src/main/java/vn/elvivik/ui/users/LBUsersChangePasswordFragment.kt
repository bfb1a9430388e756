/*
 * Lets the signed-in user change their password. onCreateView binds the four views, then onStart
 * reads the locale and login name, starts a lookup of that user's account, sets Vietnamese or
 * English labels and wires the button. A click checks the three fields and, once the lookup has
 * filled usersAccountOriginal, puts the old and new passwords on that account and sends an update.
 * A non-empty update reply starts a system-access insert, and when that insert reports back the
 * fragment shows an alert and pops itself off the back stack.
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

class LBUsersChangePasswordFragment : LBBaseFragment() {

    private lateinit var updateButton: Button
    private lateinit var oldPasswordTextInputEditText: TextInputEditText
    private lateinit var passwordTextInputEditText: TextInputEditText
    private lateinit var confirmPasswordTextInputEditText: TextInputEditText

    private var usersAccountViewModel: LBUsersAccountViewModel? = null
    private var systemAccessViewModel: LBSystemAccessViewModel? = null
    /**
     * Starts as an empty response and is replaced by the first row of the lookup or update reply;
     * the click handler only submits once its userName is non-empty.
     */
    private var usersAccountOriginal: LBUsersAccountResponse = LBUsersAccountResponse()
    private var dataList: ArrayList<LBUsersAccountResponse> = ArrayList()

    private lateinit var regionCode: String
    private lateinit var languageCode: String
    private lateinit var userName: String

    private var isVN = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view: View = inflater.inflate(R.layout.users_change_password_fragment, container, false)
        this.initView(view)
        return view
    }

    override fun onStart() {
        super.onStart()

        // Order matters: initState sets isVN, which initLanguage reads to pick each label's
        // language.
        this.initState()
        this.initLanguage()
        this.initAction()
    }

    private fun initView(view: View) {
        updateButton = view.findViewById(R.id.updateButton)
        oldPasswordTextInputEditText = view.findViewById(R.id.oldPasswordTextInputEditText)
        passwordTextInputEditText = view.findViewById(R.id.passwordTextInputEditText)
        confirmPasswordTextInputEditText = view.findViewById(R.id.confirmPasswordTextInputEditText)
    }

    private fun initState() {
        isVN = LBCommonUtil.getMInstance().isVietnamese(context)

        regionCode = LBCommonUtil.getMInstance().myRegionCode(context)
        languageCode = LBCommonUtil.getMInstance().myLanguageCode(context)
        // The login name keys the account lookup below, so the click handler has nothing to submit
        // until that lookup's reply arrives.
        userName = LBCommonUtil.getLoginUserName(context).toString()

        getUserAccountByPrimaryKey(userName)

        this.initLanguage()

    }

    private fun initLanguage() {
        val titleNavigation = if (isVN) "Tài khoản" else "Account info"
        setTitleNavigation(titleNavigation)

        updateButton.text = if (isVN) "Đổi mật khẩu" else "Change password"
        oldPasswordTextInputEditText.hint = if (isVN) "Mật khẩu cũ" else "Old Password"
        passwordTextInputEditText.hint = if (isVN) "Mật khẩu mới" else "New Password"
        confirmPasswordTextInputEditText.hint = if (isVN) "Xác thực mật khẩu mới" else "Confirm New Password"
    }

    private fun initAction() {
        updateButton.setOnClickListener {
            val oldPassword = oldPasswordTextInputEditText.text.toString()
            val newPassword = passwordTextInputEditText.text.toString()
            val confirmNewPassword = confirmPasswordTextInputEditText.text.toString()

            // Example: old "abc" (3), new "hello" (5) and confirm "hello" pass; new "hell" (4) or
            // a confirm that differs from the new password shows the alert instead.
            if(oldPassword.length >= 3 &&
                newPassword.length >= 5 &&
                confirmNewPassword.length >= 2 &&
                newPassword == confirmNewPassword) {

                // Only submit once the account has been loaded
                if (usersAccountOriginal.userName!!.isNotEmpty()) {
                    // The old password travels in the password field and the new one in
                    // passwordNew, on the same object the lookup returned.
                    usersAccountOriginal.password = oldPassword
                    usersAccountOriginal.passwordNew = newPassword

                    getUserAccountUpdatePassword(usersAccountOriginal)
                }

            } else {
                showAlertMessage("Input user and password wrong")
            }
        }
    }

    private fun syncSystemAccess() {
        val objSystemAccessResponse = LBSystemAccessResponse()
        // Supplies the latitude and longitude set further down in this method.
        val myLocation = LBCommonUtil.getMyLocation(requireContext())

        objSystemAccessResponse.code = LBPhoneUtil.getMInstance().uuid
        objSystemAccessResponse.deviceCode = LBPhoneUtil.getMInstance().uniquePsuedoID
        objSystemAccessResponse.userName = LBCommonUtil.getLoginUserName(requireContext())
        objSystemAccessResponse.notifyToken = LBPhoneUtil.getMInstance().uniquePsuedoID

        // The user name is URL-encoded as UTF-8 so it can sit in the link's query string.
        val link = "<a href ='http://admin.example:6003/admin/project/app/sample/users-account/edit.aspx?id=${URLEncoder.encode(objSystemAccessResponse.userName, "UTF-8")}'>View Users Change Password</a>"
        // The token is JSON written by hand, so string values are quoted inline; JSONObject.quote
        // adds the quotes and escapes any quote or backslash in the user name, while app_version
        // and port go in as bare JSON values.
        objSystemAccessResponse.accessToken = "{\"link_edit\":\"$link\",\"action_name\":\"users_change_password\",\"type\" :\"user\",\"user_name\" :${JSONObject.quote(objSystemAccessResponse.userName)},\"region_code\":\"${regionCode} \",\"ip\":\"${LBCommonUtil.getIp(
            requireContext()
        )}\",\"language_code\":\"${languageCode}\",\"app_id\":\"${LBCommonUtil.getAppId(
            requireContext()
        )}\",\"app_version\":${LBPhoneUtil.getMInstance()
            .getVersionNumber(requireContext())},\"device_name\":\"${LBPhoneUtil.getMInstance()
            .deviceName}\",\"device_type\":\"${LBPhoneUtil.getMInstance()
            .getDeviceType(requireContext())}\",\"port\":6003}"

        objSystemAccessResponse.latitude = myLocation.latitude.toString()
        objSystemAccessResponse.longitude = myLocation.longitude.toString()

        systemAccessViewModel =
            ViewModelProvider(this).get(LBSystemAccessViewModel::class.java)
        systemAccessViewModel!!.getSystemAccessInsert(
            requireContext(),
            objSystemAccessResponse
        )
        // Only a non-null reply ends the flow, with "Update Done" and a pop back to the previous
        // screen.
        systemAccessViewModel!!.systemAccessListObservables
            .observe(viewLifecycleOwner) {
                if (it != null) {
                    this.showAlertMessage("Update Done")
                    this.onBackPressedPopBackStack()
                }
            }
    }

    /**
     * Loads the account that the password change is applied to; only the first row of a non-empty
     * reply is kept, and an empty reply leaves usersAccountOriginal unchanged.
     */
    private fun getUserAccountByPrimaryKey(keyCode: String) {
        usersAccountViewModel =
            ViewModelProvider(this).get(LBUsersAccountViewModel::class.java)
        usersAccountViewModel!!.getListUsersAccountSelectByPrimaryKey(
            requireContext(),
            keyCode
        )
        // The observer is tied to the view's lifecycle, so a reply that arrives after the view is
        // destroyed is not delivered.
        usersAccountViewModel!!.usersAccountListObservables
            .observe(viewLifecycleOwner) {
                if (it != null) {
                    dataList = it.data
                    if (dataList.isNotEmpty()) {
                        usersAccountOriginal = dataList[0]
                    }
                }
            }
    }

    /**
     * Sends the password update and handles its reply: a non-empty reply replaces the stored
     * account with the returned row and starts the access record, and an empty one shows "Update
     * wrong".
     */
    private fun getUserAccountUpdatePassword(obj: LBUsersAccountResponse) {
        usersAccountViewModel =
            ViewModelProvider(this).get(LBUsersAccountViewModel::class.java)
        usersAccountViewModel!!.mList = MutableLiveData() // a new observer must not get the previous reply
        usersAccountViewModel!!.getUsersAccountUpdatePassword(
            requireContext(),
            obj
        )
        usersAccountViewModel!!.usersAccountListObservables
            .observe(viewLifecycleOwner) {
                if (it != null) {
                    dataList = it.data
                    if (dataList.isNotEmpty()) {
                        usersAccountOriginal = dataList[0]
                        // The access record is only sent after the update has succeeded, and it is
                        // this record's reply that closes the screen.
                        this.syncSystemAccess()
                    } else this.showAlertMessage("Update wrong")
                }
            }
    }
}
