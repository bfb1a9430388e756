/*
 * Runs the settings tab: it binds the tab's buttons and labels, fills them with Vietnamese or
 * English text chosen by isVN, and sends each button to login, profile, logout sync, language
 * choice, share, store review, guide or feedback email. onCreateView binds the views and attaches
 * the listeners once. onResume reruns initStateView, so the labels follow any login or language
 * change made while another screen was open. Logout goes through LBSystemAccessViewModel and
 * clears the stored account only after the observed result is non-null. Picking a language saves
 * it, reloads the locale state, redraws this tab and tells the host activity to redraw its bottom
 * navigation.
 */
package vn.elvivik.ui.top

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.core.os.ConfigurationCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.play.core.review.ReviewManagerFactory
import org.json.JSONObject
import vn.elvivik.R
import vn.elvivik.base.LBBaseFragment
import vn.elvivik.module.system.response.LBSystemAccessResponse
import vn.elvivik.module.system.viewmodel.LBSystemAccessViewModel
import vn.elvivik.utils.LBCommonUtil
import vn.elvivik.utils.LBPhoneUtil
import java.net.URLEncoder

class LBTabSettingsFragment : LBBaseFragment() {
    private lateinit var infoButton: Button
    private lateinit var loginButton: Button
    private lateinit var versionTextView: TextView
    private lateinit var feedbackButton: Button
    private lateinit var shareAppButton: Button
    private lateinit var reviewAppButton: Button
    private lateinit var guideAppButton: Button
    private lateinit var languageButton: Button

    private lateinit var copyTextView: TextView
    private lateinit var appNameTextView: TextView

    /**
     * These three are assigned only in the authenticated branch of initStateView and read only
     * there, so they stay uninitialized while no user is logged in.
     */
    private lateinit var fullName: String
    private lateinit var userName: String
    private lateinit var pointStr: String
    /**
     * Keeps this default until initState replaces it with the result of getIpv4HostAddress.
     */
    private var ipConfig: String ="0.0.0.0"
    /**
     * Decides between the Vietnamese and English wording of every label and dialog text in this
     * tab.
     */
    var isVN:Boolean = false
    private lateinit var regionCode: String
    private lateinit var languageCode: String
    private lateinit var systemAccessViewModel: LBSystemAccessViewModel

    private fun initView(view: View) {
        infoButton = view.findViewById(R.id.infoButton) as Button
        loginButton = view.findViewById(R.id.loginButton) as Button
        versionTextView = view.findViewById(R.id.versionTextView) as TextView
        feedbackButton = view.findViewById(R.id.feedbackButton) as Button
        shareAppButton = view.findViewById(R.id.shareAppButton) as Button
        reviewAppButton = view.findViewById(R.id.reviewAppButton) as Button
        guideAppButton = view.findViewById(R.id.guideAppButton) as Button
        languageButton = view.findViewById(R.id.languageButton) as Button
        copyTextView = view.findViewById(R.id.copyTextView) as TextView
        appNameTextView = view.findViewById(R.id.appNameTextView) as TextView
    }

    fun fetchData() {}
    private fun initState(){
        // Must run before any label is set, since every text choice reads isVN; changeLanguage
        // runs it again after saving a new code.
        isVN= LBCommonUtil.mInstance.isVietnamese(context)
        regionCode = LBCommonUtil.mInstance.myRegionCode(context)
        languageCode = LBCommonUtil.mInstance.myLanguageCode(context)
        ipConfig=getIpv4HostAddress()
    }
    private fun initStateView() {
        initState()
        // Authentication is checked again on every redraw, so the same method shows the logged-in
        // or guest labels after a login or logout.
        val authenticate = LBCommonUtil.isAuthenticate(context)
        if (authenticate) {
            // Wrapping each preference in a string template turns a null result into the text
            // "null" instead of failing.
            userName = "${LBCommonUtil.mInstance.getPrefContent(context, "DF_LOGIN_USER_NAME")}"
            fullName = "${LBCommonUtil.mInstance.getPrefContent(context, "DF_LOGIN_FULL_NAME")}"
            pointStr = "${LBCommonUtil.mInstance.getPrefContent(context, "DF_LOGIN_POINT")}"
            loginButton.text = if (isVN)"Thoát" else"Logout"
            infoButton.text = if (isVN)"Xin chào:${userName}(${pointStr})" else"Welcome ${userName}(${pointStr})"
        } else {
            loginButton.text = if (isVN)"Đăng nhập" else"Login"
            infoButton.text = if (isVN)"Khám phá điẻm du lịch bằng app ${LBCommonUtil.getAppNameByAppId(requireContext())}" else"Let's Explore The Destination By App ${LBCommonUtil.getAppNameByAppId(requireContext())}"
        }
        appNameTextView.text =LBCommonUtil.getAppNameByAppId(requireContext())
        // Runs after the login-dependent labels, so the fixed labels are also redrawn in the
        // current language.
        initLanguage()
    }

    private fun initLanguage() {
        setTitleNavigation(if (isVN) "Cấu hình" else "Settings")

        feedbackButton.text = if (isVN)"Góp ý - Hỗ Trợ" else"Feedbacks - Support"
        shareAppButton.text =  if (isVN)"Chia sẻ App" else"Share App"
        reviewAppButton.text = if (isVN)"Đánh giá App" else"Review App"
        guideAppButton.text = if (isVN)"Hướng dẫn cách dùng app" else"How to use"

        languageButton.text = if (isVN)"Ngôn ngữ" else"Language"
        // Shows the version name followed by the version number in brackets, for example "1.2(5)".
        versionTextView.text = "${LBPhoneUtil.mInstance.getVersionName(requireContext())}(${LBPhoneUtil.mInstance.getVersionNumber(requireContext())})"
        copyTextView.text="Copyright © contact@mail.example © 2024"
    }

    private fun syncSystemAccessUsersLogout() {
        // Builds one logout access record (ids, user name, location and a JSON event text) and
        // sends it through the view model; the stored login is cleared only after a result
        // arrives.
        val objSystemAccessResponse= LBSystemAccessResponse()
        val myLocation= LBCommonUtil.getMyLocation(requireContext())
        objSystemAccessResponse.setCode(LBPhoneUtil.mInstance.getUUID())
        objSystemAccessResponse.setDeviceCode(LBPhoneUtil.mInstance.getUniquePsuedoID())
        objSystemAccessResponse.setUserName(LBCommonUtil.getLoginUserName(requireContext()))
        objSystemAccessResponse.setNotifyToken(LBPhoneUtil.mInstance.getUniquePsuedoID())
        // The user name is URL-encoded so that a name with spaces or "&" stays a single query
        // value, for example "a b" becomes "a+b".
        val linkEdit="<a href ='http://admin.example:6003/admin/project/app/sampleapp/users-account/edit.aspx?id=${URLEncoder.encode(objSystemAccessResponse.getUserName(), "UTF-8")}'>View User Logout</a>"
        // The logout event details travel as a JSON text in the access token field
        objSystemAccessResponse.setAccessToken("{\"link_edit\":\"${linkEdit}\",\"action_name\":\"users_logout\",\"type\" :\"user\",\"user_name\" :${JSONObject.quote(objSystemAccessResponse.getUserName())},\"region_code\":\"${regionCode} \",\"ip\":\"${LBCommonUtil.getIp(requireContext())}\",\"language_code\":\"${languageCode}\",\"app_id\":\"${LBCommonUtil.getAppId(requireContext())}\",\"app_version\":${LBPhoneUtil.mInstance.getVersionNumber(requireContext())},\"device_name\":\"${LBPhoneUtil.mInstance.getDeviceName()}\",\"device_type\":\"${LBPhoneUtil.mInstance.getDeviceType(requireContext())}\",\"port\":6003}")
        // Latitude and longitude are sent as strings taken from the location read at the start of
        // this method.
        objSystemAccessResponse.setLatitude(myLocation.latitude.toString())
        objSystemAccessResponse.setLongitude(myLocation.longitude.toString())
        // ViewModelProvider(this) returns the same fragment-scoped instance on later logout clicks
        // rather than a new one.
        systemAccessViewModel = ViewModelProvider(this).get(LBSystemAccessViewModel::class.java)
        systemAccessViewModel.getSystemAccessInsert(requireContext(), objSystemAccessResponse)
        // The observer is tied to the view lifecycle. A non-null value removes the stored account,
        // and initStateView then sees no login and shows the guest labels.
        systemAccessViewModel.systemAccessListObservables.observe(viewLifecycleOwner) {
            if (it != null) {
                LBCommonUtil.removeContextLoginUsersAccount(context)
                initStateView()
            }
        }

    }


    private fun initAction() {
        loginButton.setOnClickListener {
            // Authentication is read at click time, so the same button either starts the logout
            // sync or opens the login screen.
            val authenticate = LBCommonUtil.isAuthenticate(context)
            if (authenticate) {
                syncSystemAccessUsersLogout()
            } else {
                val intent = Intent(context, LBFragmentActivity::class.java)
                intent.putExtra("DF_NAME_FRAGMENT", "LBUsersLoginFragment")
                startActivity(intent)
            }
        }
        // Guests get no action from this button; only a logged-in user is taken to the profile
        // screen.
        infoButton.setOnClickListener {
            val authenticate = LBCommonUtil.isAuthenticate(context)
            if (authenticate) {
                val intent = Intent(context, LBFragmentActivity::class.java)
                intent.putExtra("DF_NAME_FRAGMENT", "LBUsersProfileFragment")
                startActivity(intent)
            }
        }
        feedbackButton.setOnClickListener { feedBackEmail() }
        shareAppButton.setOnClickListener{shareApp() }
        reviewAppButton.setOnClickListener{ reviewApp() }
        guideAppButton.setOnClickListener { guideApp() }

        languageButton.setOnClickListener { changeLanguage() }

    }
    private fun changeLanguage() {
        val titleChoice = if (isVN)"Lựa chọn ngôn ngữ" else "Choice language"
        val vnLanguage = if (isVN)"Tiếng Việt" else "Vietnamese"
        val enLanguage = if (isVN)"Tiếng Anh" else "English"
        // English is listed first, so index 0 is English and index 1 is Vietnamese.
        val listModule = arrayListOf<String>(enLanguage, vnLanguage)
        val items = listModule.toTypedArray()
        AlertDialog.Builder(requireContext()).apply {
            setTitle(titleChoice)
            // The choice is matched by comparing label text. English saves "en" and Vietnamese
            // saves "vn", then the tab and the host's navigation are redrawn in that order.
            setItems(items) { dialog, which ->
                if (items[which] ==enLanguage) {
                    LBCommonUtil.mInstance.savePrefContent(context, "DF_LANGUAGE_CODE", "en")
                    initState()
                    initStateView()
                    setUpBottomNavigationLanguage()
                }
                if (items[which] == vnLanguage) {
                    LBCommonUtil.mInstance.savePrefContent(context, "DF_LANGUAGE_CODE", "vn")
                    initState()
                    initStateView()
                    setUpBottomNavigationLanguage()
                }
            }
            // With a null listener the OK button only closes the dialog; tapping an item also
            // closes it.
            setPositiveButton("OK", null)
            show()

        }

    }
    private fun setUpBottomNavigationLanguage() {
        // Only typeApp values 1, 2 and 3 reach a host activity; any other value leaves the bottom
        // navigation unchanged. The cast assumes the host activity matches the value.
        if (LBCommonUtil.typeApp(requireContext())==1) {(activity as MainActivity).initStateView() }
        if (LBCommonUtil.typeApp(requireContext())==2) {(activity as MainActivityInCountry).initStateView() }
        if (LBCommonUtil.typeApp(requireContext())==3) {(activity as MainActivityInCity).initStateView() }

    }

    private fun guideApp() {
        // Without a network connection only a short toast appears and no screen is opened.
        if (LBCommonUtil.mInstance.isConnectToNetwork(requireContext())) {
            val urlHowToUse=LBCommonUtil.getUrlHowToUseByAppId(requireContext())
            val intent = Intent(context, LBFragmentActivity::class.java)
            // Both branches pass the same guide URL; only the screen title changes with the
            // language.
            if (LBCommonUtil.mInstance.isVietnamese(requireContext())) {
                intent.putExtra("DF_WEB_URL", urlHowToUse)
                intent.putExtra("DF_TITLE", "Hướng dẫn sử dụng")
            } else {
                intent.putExtra("DF_WEB_URL", urlHowToUse)
                intent.putExtra("DF_TITLE", "How To Use")
            }
            intent.putExtra("DF_NAME_FRAGMENT", "LBCommonWebFragment")
            startActivity(intent)
        } else {
            Toast.makeText(requireContext(), "No Internet", Toast.LENGTH_SHORT).show()
        }
    }

    private fun reviewApp() {
        // Google Play's in-app review runs in two steps: first a review request is completed, then
        // its ReviewInfo is used to launch the review flow.
        val manager = ReviewManagerFactory.create(requireContext())
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener {
            // If the request fails, nothing happens and the user sees no message.
            task -> if (task.isSuccessful) {
                // We can get the ReviewInfo object
               val reviewInfo= task.result
                manager.launchReviewFlow(requireActivity(), reviewInfo).addOnCompleteListener {
                        _ ->
                    // The flow has finished; nothing else to do.
                }
            }
        }
    }

    private fun shareApp() {
        // This local isVN hides the field and is read again here, so the share text follows the
        // current setting even if initState has not rerun.
        val isVN= LBCommonUtil.mInstance.isVietnamese(requireContext())
        val appName= LBCommonUtil.getAppNameByAppId(requireContext())
        val urlGooglePlay=LBCommonUtil.getUrlGooglePlayByAppId(requireContext())
        val subjectEN = "I am using your ${appName} is Great and i want share for you:"
        val subjectVN = "Tôi sử dụng app $appName thấy tốt và muốn chia sẻ cho bạn:"
        val subject = if (isVN) subjectVN else subjectEN
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        // Only the store link is shared as the message text; the subject is used only as the title
        // of the chooser.
        shareIntent.putExtra(Intent.EXTRA_TEXT, urlGooglePlay)
        startActivity(Intent.createChooser(shareIntent, subject))
    }

    private fun feedBackEmail() {
        val appName= LBCommonUtil.getAppNameByAppId(requireContext())
        val deviceName= LBPhoneUtil.mInstance.getDeviceName()
        val uuId= LBPhoneUtil.mInstance.getUniquePsuedoID()
        // The first entry is the device's preferred locale, and it is added to the feedback body
        // as is.
        val locales = ConfigurationCompat.getLocales(resources.configuration)
        val currentLocale= locales[0]
        val osVersion= LBPhoneUtil.mInstance.getDeviceBaseOS(requireContext())
        val versionSDKNumber= LBPhoneUtil.mInstance.getDeviceSDKNumber(requireContext())
        // The body contains the app name, the OS base version with the SDK number, the device
        // name, a device id and the locale, separated by "<br>" markup inside a plain text extra.
        val bodyEN = "App:$appName Version $osVersion($versionSDKNumber)<br><br>Device:$deviceName <br><br>UUID:$uuId<br><br>Locale:$currentLocale"
        val bodyVN = "App:$appName Phiên bản $osVersion($versionSDKNumber)<br><br>Thiết bị:$deviceName <br><br>UUID:$uuId<br><br>Ngôn ngữ:$currentLocale"
        val isVN= LBCommonUtil.mInstance.isVietnamese(requireContext())
        val subjectEN = "I am using your ${appName} and this my suggestion:"
        val subjectVN = "Tôi sử dụng app $appName và góp ý của tôi là:"
        val bodyMessage = if (isVN) bodyVN else bodyEN
        val subject = if (isVN) subjectVN else subjectEN
        val addresses =arrayOf("feedback@mail.example","contact@mail.example")

        val intent = Intent(Intent.ACTION_SENDTO).apply {
            // A bare "mailto:" with ACTION_SENDTO limits the targets to email apps; recipients,
            // subject and body come from the extras.
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_EMAIL, addresses)
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, bodyMessage)
        }
        // When no app can handle the intent, the click does nothing instead of throwing.
        if (intent.resolveActivity(requireContext().packageManager) != null) {
            startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Views are bound before initAction because every listener is set on the lateinit button
        // fields.
        val view = inflater.inflate(R.layout.tab_settings_fragment, container, false)
        initView(view)
        initAction()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Labels are set here rather than in onCreateView, so they are refreshed each time the tab
        // becomes visible again.
        initStateView()
    }
}
