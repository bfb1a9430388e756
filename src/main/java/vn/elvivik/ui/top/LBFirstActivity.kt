/*
 * Runs the app's first screen. It seeds the default language and region preferences, fetches the
 * public IP on a background thread, and looks up the stored region so the Next button can open the
 * main screen that matches the app type. On the first resume it also sends a device record; once
 * that returns a non-null value, it sends an access record built from the device, region,
 * language, IP and location. The lateinit views and codes are only filled during onResume
 * (initView and initState), so any code that reads them must run after those steps.
 */
package vn.elvivik.ui.top

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import java.io.InputStream
import java.net.URL
import java.net.URLConnection
import java.util.Scanner

import kotlin.random.Random

import vn.elvivik.R
import vn.elvivik.base.LBBaseActivity
import vn.elvivik.module.app.response.LBRegionsResponse
import vn.elvivik.module.app.viewmodel.LBRegionsViewModel
import vn.elvivik.module.system.response.LBSystemAccessResponse
import vn.elvivik.module.system.response.LBSystemDeviceResponse
import vn.elvivik.module.system.viewmodel.LBSystemAccessViewModel
import vn.elvivik.module.system.viewmodel.LBSystemDeviceViewModel
import vn.elvivik.utils.LBCommonUtil
import vn.elvivik.utils.LBPhoneUtil

class LBFirstActivity : LBBaseActivity(){

  private lateinit var logoImageView: ImageView
  private lateinit var nextButton: Button
  private lateinit var appNameTextView: TextView
  private lateinit var enRadioButton: RadioButton
  private lateinit var vnRadioButton: RadioButton

  /**
   * Stays null until the region lookup returns at least one row, and the Next button does nothing
   * while it is null.
   */
  private var model: LBRegionsResponse? = null

  private var isVN: Boolean = false

  /**
   * Filled by initState on each resume and again by getModelData; syncSystemAccess and
   * syncSystemDevice read it and throw UninitializedPropertyAccessException if they run before
   * initState.
   */
  private lateinit var regionCode: String
  private lateinit var languageCode: String
  /**
   * Starts as a placeholder, is replaced in onCreate by getIpv4HostAddress, and may be replaced
   * again later by the getIp thread, so syncSystemDevice sends whichever value is present when it
   * runs.
   */
  private var ipConfig = "0.0.0.0"
  private var systemDeviceViewModel: LBSystemDeviceViewModel? = null
  private var systemAccessViewModel: LBSystemAccessViewModel? = null
  private var isSystemDeviceSynced = false

  /**
   * Created on first access, which is the getModelData call in onCreate, and scoped to this
   * activity.
   */
  private val regionsViewModel: LBRegionsViewModel by lazy {
    ViewModelProviders.of(this)
        .get(LBRegionsViewModel::class.java)
  }

  /**
   * Builds the access record from the device identifiers, login name and current location, then
   * hands it to the access ViewModel for insertion. Both deviceCode and notifyToken are set to the
   * same pseudo ID.
   */
  private fun syncSystemAccess() {
    val objSystemAccessResponse = LBSystemAccessResponse()
    val myLocation = LBCommonUtil.getMyLocation(this)
    objSystemAccessResponse.code = LBPhoneUtil.getMInstance().getUUID()
    objSystemAccessResponse.deviceCode = LBPhoneUtil.getMInstance().getUniquePsuedoID()
    objSystemAccessResponse.userName = LBCommonUtil.getLoginUserName(this)
    objSystemAccessResponse.notifyToken = LBPhoneUtil.getMInstance().getUniquePsuedoID()
    val linkEdit =
        "<a href ='http://appstore.example:6003/admin/project/app/demo/system-device/edit.aspx?id="+
        LBPhoneUtil.getMInstance().getUniquePsuedoID()+ "'>View Device Detail</a>"
    // The access token is a JSON text assembled by hand. Every value except app_version and port
    // is quoted, so the version number is written as a bare number, and a quote inside any value
    // would break the text.
    objSystemAccessResponse.accessToken = "{" +
        "\"link_edit\":\""+ linkEdit+"\""+
        ",\"action_name\":\"Open the first app\"" +
        ",\"type\" :\"device\"" +
        ",\"code\" :\""+
        LBPhoneUtil.getMInstance().getUniquePsuedoID() +
        "\",\"region_code\":\""+
        regionCode +
        " " +
        "\",\"ip\":\""+
        LBCommonUtil.getIp(this) +
        "\",\"language_code\":\""+
        languageCode +
        "\",\"app_id\":\""+
        LBCommonUtil.getAppId(this)+
        "\",\"app_version\":"+
        LBPhoneUtil.getMInstance().getVersionNumber(this)+
        ",\"device_name\":\""+
        LBPhoneUtil.getMInstance().getDeviceName()+
        "\",\"device_type\":\""+
        LBPhoneUtil.getMInstance().getDeviceType(this)+
        "\",\"port\":6003" +
        "}"
    objSystemAccessResponse.latitude = myLocation.latitude.toString()
    objSystemAccessResponse.longitude = myLocation.longitude.toString()
    systemAccessViewModel =
        ViewModelProvider(this).get(LBSystemAccessViewModel::class.java)
    // The ViewModel is fetched again on each call, but ViewModelProvider returns the same instance
    // for this activity.
    systemAccessViewModel!!.getSystemAccessInsert(this, objSystemAccessResponse)
    systemAccessViewModel!!.getSystemAccessListObservables().observe(this) { }
  }

  /**
   * Reads the public IP from a plain-text endpoint on a new thread so that onCreate is not
   * blocked. The lookup address can be overridden with a system property.
   */
  private fun getIp() {
    val thread = object : Thread() {
      override fun run() {
        try {
          val url = URL(System.getProperty("vn.elvivik.ip.url") ?: "https://api.ipify.org")
          val con: URLConnection = url.openConnection()
          con.setRequestProperty("User-Agent", "Mozilla/5.0")
          val ins: InputStream = con.getInputStream()
          // The \A delimiter makes Scanner return the whole response body as one token; an empty
          // body makes next() throw, which the catch below absorbs and leaves the old ipConfig in
          // place.
          ipConfig = Scanner(ins, "UTF-8").useDelimiter("\\A").next()
          ins.close()
          // Saves the address as DF_IP only after a successful read, so a failed fetch leaves any
          // earlier saved value untouched.
          LBCommonUtil.getMInstance().savePrefContent(this@LBFirstActivity, "DF_IP", ipConfig)
        } catch (e: Exception) {
          e.printStackTrace()
        }
      }
    }
    thread.start()
  }

  /**
   * Sends the device description once per activity instance, and its observer then starts
   * syncSystemAccess, so the access record always follows a device insert.
   */
  private fun syncSystemDevice() {
    val objSystemDeviceResponse = LBSystemDeviceResponse()
    objSystemDeviceResponse.code = LBPhoneUtil.getMInstance().getUniquePsuedoID()
    objSystemDeviceResponse.deviceType = LBPhoneUtil.getMInstance().getDeviceType(this)
    objSystemDeviceResponse.deviceName = LBPhoneUtil.getMInstance().getDeviceName()
    objSystemDeviceResponse.deviceOsVersion = LBPhoneUtil.getMInstance().getAndroidVersion()
    objSystemDeviceResponse.deviceWidth = LBPhoneUtil.getDeviceWidth(this)
    objSystemDeviceResponse.phoneName = LBPhoneUtil.getMInstance().getDeviceName()
    objSystemDeviceResponse.appId = LBCommonUtil.getAppId(this)
    objSystemDeviceResponse.appName = LBCommonUtil.getAppNameByAppId(this)
    objSystemDeviceResponse.appVersion = LBPhoneUtil.getMInstance().getVersionNumber(this)
    objSystemDeviceResponse.buildVersion = LBPhoneUtil.getMInstance().getVersionName(this)
    objSystemDeviceResponse.ip = ipConfig
    // languageCode is reused here as the country code, so this relies on initState having run
    // first.
    objSystemDeviceResponse.countryCode = languageCode

    systemDeviceViewModel =
        ViewModelProvider(this).get(LBSystemDeviceViewModel::class.java)
    systemDeviceViewModel!!.getSystemDeviceInsert(this, objSystemDeviceResponse)
    // The observer calls syncSystemAccess each time the device list emits a non-null value.
    systemDeviceViewModel!!.getSystemDeviceListObservables().observe(this) {
      if (it != null) {
        syncSystemAccess()
      }
    }
  }

  /**
   * The order matters: the default preferences must be written before initData reads
   * DF_REGION_CODE, or the region lookup has no code to query.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    setContentView(R.layout.first_activity)

    initConfigFirstStartedApplication()

    // Sets a local address first, so ipConfig has a value even if the public lookup below fails or
    // has not finished.
    ipConfig = getIpv4HostAddress()

    getIp()

    initData()
  }

  /**
   * initView must come first because initAction, initState and initLanguage all use the lateinit
   * views, and initState must run before syncSystemDevice because it fills regionCode and
   * languageCode.
   */
  override fun onResume() {
    super.onResume()
    initView()
    initAction()
    initState()
    initLanguage()

    // This runs on the first resume only, so a single device insert is sent and a single
    // observer is added on the ViewModel.
    if (!isSystemDeviceSynced) {
      isSystemDeviceSynced = true
      syncSystemDevice()
    }
  }

  /**
   * Reloads language and region from the shared utility and checks the matching radio button, so
   * the choice made on a previous screen is shown again when the user comes back.
   */
  private fun initState() {

    isVN = LBCommonUtil.getMInstance().isVietnamese(this)
    regionCode = LBCommonUtil.getMInstance().myRegionCode(this)
    languageCode = LBCommonUtil.getMInstance().myLanguageCode(this)
    if (isVN) {
      vnRadioButton.isChecked = true
    } else {
      enRadioButton.isChecked = true
    }

  }

  /**
   * Sets the button and radio labels to Vietnamese or English from the current language setting,
   * and uses the app name as the window title.
   */
  private fun initLanguage() {
    isVN = LBCommonUtil.getMInstance().isVietnamese(this)

    nextButton.text = if (isVN) {
      "Tiếp Theo"
    } else {
      "Next"
    }
    enRadioButton.text = if (isVN) {
      "Tiếng Anh"
    } else {
      "English"
    }
    vnRadioButton.text = if (isVN) {
      "Tiếng Việt"
    } else {
      "Vietnamese"
    }
    val appName:String = LBCommonUtil.getAppNameByAppId(baseContext).toString()
    title = appName
  }

  /**
   * Writes defaults only for keys that are not stored yet, so a returning user's language and
   * region choices are kept.
   */
  private fun initConfigFirstStartedApplication() {

    // mặc định khi lần đầu mở app sẽ sét ngôn ngữ là Tiếng Anh cho toàn cầu
    if (!LBCommonUtil.getMInstance().checkPrefContent(
        this, "DF_LANGUAGE_CODE"
      )
    ) {
      LBCommonUtil.getMInstance().savePrefContent(this, "DF_LANGUAGE_CODE", "en")
    }

    // lần đầu mở app chưa có vùng thì thiết lập vùng mặc định
    if (!LBCommonUtil.getMInstance().checkPrefContent(
        this, "DF_REGION_CODE"
      )
    ) {
      setUpRegionTheFirstOpenApp()
    }

  }

  /**
   * The region writes run in sequence and the last one wins: "hanoi" is written first, then the
   * random pick replaces it, and then the typeApp branch replaces that again. For example, with
   * typeApp 2 the stored region always ends as "vietnam".
   */
  private fun setUpRegionTheFirstOpenApp() {

    // mặc định cho HÀ NỘI
    LBCommonUtil.getMInstance().savePrefContent(
        this@LBFirstActivity,
        "DF_REGION_CODE",
        "hanoi"
    )

    /** phiên bản mặc định : Cả Nước -> chọn ngẫu nhiên một vùng bất kỳ của Việt Nam*/
    setUpRandomRegionInVietnam()

    if (LBCommonUtil.typeApp(this) == 1) {
      setUpRandomRegionInVietnam()
    }

    if (LBCommonUtil.typeApp(this) == 2) {

      LBCommonUtil.getMInstance().savePrefContent(
          this@LBFirstActivity,
          "DF_REGION_CODE",
          "vietnam"
      )
    }


    // For typeApp 3 the package name decides the city and later matches override earlier ones, so
    // a package containing both "hanoi" and "saigon" ends with "hochiminh". getPackageName must
    // not return null here, or the !! throws.
    if (LBCommonUtil.typeApp(this) == 3) {
      val packageName: String? = LBPhoneUtil.getMInstance().getPackageName(this)

      if (packageName!!.contains("hanoi")) {
        LBCommonUtil.getMInstance().savePrefContent(
            this@LBFirstActivity,
            "DF_REGION_CODE",
            "hanoi"
        )
      }

      if (packageName.contains("lbtravelapp")) {
        LBCommonUtil.getMInstance().savePrefContent(
            this@LBFirstActivity,
            "DF_REGION_CODE",
            "hanoi"
        )
      }

      if (packageName.contains("danang")) {
        LBCommonUtil.getMInstance().savePrefContent(
            this@LBFirstActivity,
            "DF_REGION_CODE",
            "danang"
        )
      }

      if (packageName.contains("saigon")) {
        LBCommonUtil.getMInstance().savePrefContent(
            this@LBFirstActivity,
            "DF_REGION_CODE",
            "hochiminh"
        )
      }
    }
  }

  private fun setUpRandomRegionInVietnam() {
    // nextInt(1, 8) returns a value from 1 to 7, since the upper bound is exclusive; values 1 to 7
    // each map to one region code below.
    val randomNumber = Random.nextInt(1, 8)
    if (randomNumber == 1) {
      LBCommonUtil.getMInstance().savePrefContent(
          this@LBFirstActivity,
          "DF_REGION_CODE",
          "nhatrang"
      )
    }

    if (randomNumber == 2) {
      LBCommonUtil.getMInstance().savePrefContent(
          this@LBFirstActivity,
          "DF_REGION_CODE",
          "hue"
      )
    }

    if (randomNumber == 3) {
      LBCommonUtil.getMInstance().savePrefContent(
          this@LBFirstActivity,
          "DF_REGION_CODE",
          "quangbinh"
      )
    }

    if (randomNumber == 4) {
      LBCommonUtil.getMInstance().savePrefContent(
          this@LBFirstActivity,
          "DF_REGION_CODE",
          "dalat"
      )
    }

    if (randomNumber == 5) {
      LBCommonUtil.getMInstance().savePrefContent(
          this@LBFirstActivity,
          "DF_REGION_CODE",
          "phanthiet"
      )
    }

    if (randomNumber == 6) {
      LBCommonUtil.getMInstance().savePrefContent(
          this@LBFirstActivity,
          "DF_REGION_CODE",
          "quynhon"
      )
    }

    if (randomNumber == 7) {
      LBCommonUtil.getMInstance().savePrefContent(
          this@LBFirstActivity,
          "DF_REGION_CODE",
          "quangninh"
      )
    }

    if (randomNumber == 8) {
      LBCommonUtil.getMInstance().savePrefContent(
          this@LBFirstActivity,
          "DF_REGION_CODE",
          "kiengiang"
      )
    }
  }

  /**
   * Runs on every resume and binds the same views again, which is harmless because findViewById
   * returns the existing views.
   */
  private fun initView() {
    logoImageView = findViewById(R.id.logoImageView)
    nextButton = findViewById(R.id.nextButton)
    enRadioButton = findViewById(R.id.enRadioButton)
    vnRadioButton = findViewById(R.id.vnRadioButton)
    appNameTextView = findViewById(R.id.appNameTextView)
  }

  /**
   * Reads the stored region code and asks the regions ViewModel for that region's row; the
   * observer fills model and caches its fields in preferences.
   */
  private fun getModelData() {
    regionCode = LBCommonUtil.getMInstance().myRegionCode(this)

    regionsViewModel.getListRegionsViewSelectByPrimaryKey(this, regionCode)
    regionsViewModel.mListViewSelectByPrimaryKey
        .observe(this) { data ->
          if (data.data.size > 0) {
            model = data.data[0]!!

            // Caches the region's sub-list, note, name, parent code, coordinates and icon host
            // under DF_REGION_* keys so that later screens can read them without a new lookup.
            LBCommonUtil.getMInstance().savePrefContent(
                this, "DF_REGION_LIST_SUB", model!!.listSub
            )
            LBCommonUtil.getMInstance().savePrefContent(
                this, "DF_REGION_NOTE", model!!.note
            )
            LBCommonUtil.getMInstance().savePrefContent(
                this, "DF_REGION_NAME", model!!.name
            )
            LBCommonUtil.getMInstance().savePrefContent(
                this, "DF_REGION_PARENT_CODE", model!!.parentCode
            )
            LBCommonUtil.getMInstance().savePrefContent(
                this, "DF_REGION_LATITUDE", model!!.latitude
            )
            LBCommonUtil.getMInstance().savePrefContent(
                this, "DF_REGION_LONGITUDE", model!!.longitude
            )
            LBCommonUtil.getMInstance().savePrefContent(
                this, "DF_REGION_HOST_ICON_URL", model!!.hostIconUrl
            )
          }
        }

  }

  private fun initData() {
    getModelData()
  }

  /**
   * These listeners are set again on every resume, and each setOnClickListener call replaces the
   * previous listener.
   */
  private fun initAction() {
    // Writes the language code that matches the checked state, then calls initLanguage to redraw
    // the labels.
    enRadioButton.setOnClickListener {
      if (enRadioButton.isChecked) {
        LBCommonUtil.getMInstance().savePrefContent(this, "DF_LANGUAGE_CODE", "en")
        initLanguage()
      } else {
        LBCommonUtil.getMInstance().savePrefContent(this, "DF_LANGUAGE_CODE", "vn")
        initLanguage()
      }
    }
    vnRadioButton.setOnClickListener {
      if (vnRadioButton.isChecked) {
        LBCommonUtil.getMInstance().savePrefContent(this, "DF_LANGUAGE_CODE", "vn")
        initLanguage()
      } else {
        LBCommonUtil.getMInstance().savePrefContent(this, "DF_LANGUAGE_CODE", "en")
        initLanguage()
      }
    }
    // Navigation is blocked until the region lookup has produced a model, which also protects the
    // model!! calls in the move methods.
    nextButton.setOnClickListener {

      if (model != null) {
        moveMainActivity()
      }
    }
  }

  private fun moveMainActivity() {
    moveNextActivity()
  }

  /**
   * Chooses the destination from typeApp: 1 opens MainActivity, 2 opens the country screen and 3
   * opens the city screen. Any other value opens no screen.
   */
  private fun moveNextActivity() {
    if (LBCommonUtil.typeApp(this) == 1) {
      moveMainActivityInWorld()
    }

    if (LBCommonUtil.typeApp(this) == 2) {
      moveMainActivityInCountry()
    }

    if (LBCommonUtil.typeApp(this) == 3) {
      moveMainActivityInCity()
    }
  }

  /**
   * Passes the region to the next screen as a Parcelable under the "regions" extra. The country
   * and world variants below send the same extra, so every destination reads the same key.
   */
  private fun moveMainActivityInCity() {
    val intent: Intent = Intent(
        this@LBFirstActivity, MainActivityInCity::class.java
    )
    val objParcelable = model!!.convertParcelable(model!!)
    intent.putExtra("regions", objParcelable)
    startActivity(intent)
  }

  private fun moveMainActivityInCountry() {
    val intent: Intent = Intent(
        this@LBFirstActivity, MainActivityInCountry::class.java
    )
    val objParcelable = model!!.convertParcelable(model!!)
    intent.putExtra("regions", objParcelable)
    startActivity(intent)
  }

  private fun moveMainActivityInWorld() {
    val intent: Intent = Intent(
        this@LBFirstActivity, MainActivity::class.java
    )
    val objParcelable = model!!.convertParcelable(model!!)
    intent.putExtra("regions", objParcelable)
    startActivity(intent)
  }

}
