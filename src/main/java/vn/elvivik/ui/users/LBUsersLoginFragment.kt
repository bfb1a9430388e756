/*
 * Runs the login screen: it checks the typed user name and password, asks the account view model
 * for matching accounts, and on a match saves the first account and sends a system-access record.
 * Locale state is read in onCreate and used both for the on-screen labels and inside that record.
 * The client IP starts as the local interface address and is replaced by a background fetch when
 * that succeeds. The fragment pops itself off the back stack only after the access insert returns
 * a non-null list.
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
import java.net.URL
import java.net.URLEncoder
import java.util.ArrayList
import java.util.Scanner
import vn.elvivik.R
import vn.elvivik.base.LBBaseFragment
import vn.elvivik.module.system.response.LBSystemAccessListResponse
import vn.elvivik.module.system.response.LBSystemAccessResponse
import vn.elvivik.module.system.viewmodel.LBSystemAccessViewModel
import vn.elvivik.module.users.response.LBUsersAccountListResponse
import vn.elvivik.module.users.response.LBUsersAccountResponse
import vn.elvivik.module.users.viewmodel.LBUsersAccountViewModel
import vn.elvivik.utils.LBCommonUtil
import vn.elvivik.utils.LBPhoneUtil

class LBUsersLoginFragment : LBBaseFragment() {

    /**
     * Holds the data list from the latest login reply; its first entry is taken as the logged-in
     * account.
     */
    private var dataList: ArrayList<LBUsersAccountResponse?>  = arrayListOf()

    private var usersAccountViewModel: LBUsersAccountViewModel? = null
    private var systemAccessViewModel: LBSystemAccessViewModel? = null

    private lateinit var loginButton: Button
    private lateinit var registerButton: Button

    private lateinit var userNameTextInputEditText: TextInputEditText
    private lateinit var passwordTextInputEditText: TextInputEditText

    /**
     * Read by syncSystemAccess in whatever state it is at that moment: the placeholder, the local
     * address set in onCreateView, or the fetched address.
     */
    private var ipConfig: String = "0.0.0.0"

    private var isVN: Boolean = false
    /**
     * Set in initState during onCreate, so it is ready before initLanguage or syncSystemAccess
     * read it.
     */
    private lateinit var regionCode: String
    private lateinit var languageCode: String

    /**
     * Builds an access record from device identifiers, the stored login user name and the current
     * location, posts it, and leaves the screen once a non-null list comes back.
     */
    private fun syncSystemAccess() {

        val objItem = LBSystemAccessResponse()
        val latLng: LatLng  = LBCommonUtil.getMyLocation(requireContext())

        objItem.code = LBPhoneUtil.mInstance.uuid
        objItem.deviceCode = LBPhoneUtil.mInstance.uniquePsuedoID
        objItem.userName = LBCommonUtil.getLoginUserName(requireContext())
        objItem.notifyToken = LBPhoneUtil.mInstance.uniquePsuedoID
        // Assembled as JSON text by concatenation: only the user name is quoted with
        // JSONObject.quote and URL-encoded for the link, while the other values are inserted raw
        // and app_version is inserted without quotes.
        objItem.accessToken = "{\"link_edit\":\"" + "<a href ='http://appstore.example:6003/admin/project/app/longbalan/users-account/edit.aspx?id=" + URLEncoder.encode(objItem.userName, "UTF-8")  + "'>View User Login</a>" + "\",\"action_name\":\"users_login\",\"type\" :\"user\",\"user_name\" :" + JSONObject.quote(objItem.userName) + "," + "\"region_code\":\"" + regionCode + " \",\"ip\":\"" + ipConfig + "\",\"language_code\":\"" + languageCode + "\",\"app_id\":\"" + LBCommonUtil.getAppId(requireContext()) + "\",\"app_version\":" + LBPhoneUtil.mInstance.getVersionNumber(requireContext()) + ",\"device_name\":\"" + LBPhoneUtil.mInstance.deviceName + "\",\"device_type\":\"" + LBPhoneUtil.mInstance.getDeviceType(requireContext()) +"\",\"port\":6003}"
        objItem.latitude = latLng.latitude.toString()
        objItem.longitude = latLng.longitude.toString()

        // ViewModelProvider(this) is scoped to this fragment, so repeated calls reuse one
        // instance, but each call here adds another observer.
        systemAccessViewModel = ViewModelProvider(this).get(LBSystemAccessViewModel::class.java)
        systemAccessViewModel!!.getSystemAccessInsert(requireContext(), objItem)
        // A null list leaves the screen open; any non-null list navigates back.
        systemAccessViewModel!!.systemAccessListObservables.observe(viewLifecycleOwner) { list: LBSystemAccessListResponse? ->
            if(list != null) {
                onBackPressedPopBackStack()
            }
        }
    }

    override
    fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the view exists so that the locale fields are set before onViewCreated calls
        // initLanguage.
        initState()
    }

    override
    fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.users_login_fragment, container, false)
        initView(view)
        // The local address is taken first so the record has a value even if the background fetch
        // fails.
        ipConfig = getIpv4HostAddress()
        getIp()
        initAction()
        return view
    }

    override
    fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initLanguage()
    }

    private fun getIp() {
        // The request runs on a new thread because Android does not allow network calls on the
        // main thread; the URL comes from a system property, with a default when that property is
        // unset.
        Thread {
            try {

                val url = URL(System.getProperty("vn.elvivik.ip.url") ?: "https://api.ipify.org")
                val urlConnection = url.openConnection()
                urlConnection.setRequestProperty("User-Agent", "Mozilla/5.0")

                val inputStream = urlConnection.getInputStream()
                // With the delimiter "\A" the Scanner returns the whole body as one token; an
                // empty body makes next() throw, which the catch below absorbs.
                val ip = Scanner(inputStream, "UTF-8").useDelimiter("\\A").next()

                //value of ip in text form
                ipConfig = ip
                // requireContext throws if the fragment has been detached by the time the reply
                // arrives; that exception is also caught below.
                LBCommonUtil.mInstance.savePrefContent(requireContext(),
                    "DF_IP", ipConfig)
                inputStream.close()

            } catch (e: Exception) {
                // On any failure ipConfig keeps its previous value.
                e.printStackTrace()
            }
        }.start()
    }

    private fun initView(view: View) {
        loginButton = view.findViewById(R.id.loginButton)
        registerButton = view.findViewById(R.id.registerButton)

        userNameTextInputEditText = view.findViewById(R.id.userNameTextInputEditText)
        passwordTextInputEditText = view.findViewById(R.id.passwordTextInputEditText)
    }

    private fun initAction() {
        loginButton.setOnClickListener(View.OnClickListener {
            val userName: String = userNameTextInputEditText.text.toString()
            val password: String = passwordTextInputEditText.text.toString()
            // Rejected before any request: for example, the user name "ab" (2 characters) or the
            // password "1234" (4 characters).
            if(userName.length < 3 || password.length < 5) {
                showAlertMessage("Input user and password wrong")
                return@OnClickListener
            }
            getListUserAccountSelectByUserNameAndPassword(userName, password)
        })
        registerButton.setOnClickListener(View.OnClickListener {
            val intent = Intent(context, LBUsersRegisterFragment::class.java)
            replaceFragmentAddToBackStackWithIntent(LBUsersRegisterFragment(), "LBUsersRegisterFragment",intent)
        })
    }

    private fun initState() {
        isVN = LBCommonUtil.mInstance.isVietnamese(context)
        regionCode = LBCommonUtil.mInstance.myRegionCode(context)
        languageCode = LBCommonUtil.mInstance.myLanguageCode(context)
    }

    private fun initLanguage() {
        // Texts are chosen in code from isVN rather than from resources.
        setTitleNavigation(if (isVN) "Đăng nhập" else "Login")
        loginButton.text = if (isVN) "Đăng nhập" else "Login"
        registerButton.text = if (isVN) "Đăng ký" else "Register"
        userNameTextInputEditText.hint = if (isVN) "Tên Đăng Nhập" else "User Name"
        passwordTextInputEditText.hint = if (isVN) "Mật Khẩu" else "Password"
    }

    private fun getListUserAccountSelectByUserNameAndPassword(userName: String, password: String) {

        usersAccountViewModel = ViewModelProvider(this).get(LBUsersAccountViewModel::class.java)
        usersAccountViewModel!!.mList = MutableLiveData() // a new observer must not get the previous reply
        usersAccountViewModel!!.getListUsersAccountSelectByUserNameAndPassword(requireContext(), userName, password)
        usersAccountViewModel!!.usersAccountListObservables.observe(viewLifecycleOwner) { bean: LBUsersAccountListResponse? ->
            if (bean == null) {
                showAlertMessage("Login wrong")
                return@observe
            }

            dataList = bean.data
            // A non-empty list counts as success and its first entry is used; an empty list falls
            // through to the failure message.
            if(dataList?.size != 0) {
                showAlertMessage("Login Done")
                val objUsersAccount:LBUsersAccountResponse = dataList!![0]!!
                // The account is saved before syncSystemAccess runs, and that method then reads
                // the login user name from storage.
                loginDone(objUsersAccount)
                syncSystemAccess()
                return@observe
            }

            showAlertMessage("Login wrong")
        }
    }

    /**
     * Only persists the account through LBCommonUtil; navigation happens later, in
     * syncSystemAccess.
     */
    private fun loginDone(objUsersAccount: LBUsersAccountResponse) {
        LBCommonUtil.saveContextLoginUsersAccount(context, objUsersAccount)
    }

}
