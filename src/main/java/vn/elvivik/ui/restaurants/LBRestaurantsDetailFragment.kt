/*
 * Shows the detail screen for one restaurant passed in as a parcelable argument: a photo carousel,
 * short HTML content, the address, a map marker, menu buttons and horizontal lists of nearby
 * places of five kinds. Setup is split across the fragment lifecycle. onCreate reads the argument
 * into model and reads the locale flags; onCreateView finds the views and wires the click
 * handlers; onViewCreated binds the model, starts the map, logs a view event and sends the photo
 * and nearby-restaurant requests. Each request goes through a ViewModel whose observer, tied to
 * the view lifecycle, sorts the results by distance from this restaurant and binds them to a new
 * adapter; the other four nearby lists are fetched only while the show-around toggle is on.
 * Adapter clicks come back through the implemented callbacks, which switch on a type tag and open
 * a new fragment with the clicked item as an extra.
 */
package vn.elvivik.ui.restaurants

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.text.Html
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

import java.util.Locale

import vn.elvivik.R
import vn.elvivik.adapter.LBCollectionAdapter
import vn.elvivik.adapter.LBCommentTableAdapter
import vn.elvivik.adapter.LBNearCollectionAdapter
import vn.elvivik.base.LBBaseFragment
import vn.elvivik.module.app.response.LBDestinationsResponse
import vn.elvivik.module.app.response.LBHomesResponse
import vn.elvivik.module.app.response.LBRestaurantsParcelable
import vn.elvivik.module.app.response.LBRestaurantsPhotoResponse
import vn.elvivik.module.app.response.LBRestaurantsResponse
import vn.elvivik.module.app.response.LBShopsResponse
import vn.elvivik.module.app.response.LBStopResponse
import vn.elvivik.module.app.viewmodel.LBDestinationsViewModel
import vn.elvivik.module.app.viewmodel.LBHomesViewModel
import vn.elvivik.module.app.viewmodel.LBRestaurantsPhotoViewModel
import vn.elvivik.module.app.viewmodel.LBRestaurantsViewModel
import vn.elvivik.module.app.viewmodel.LBShopsViewModel
import vn.elvivik.module.app.viewmodel.LBStopViewModel
import vn.elvivik.module.system.response.LBSystemAccessListResponse
import vn.elvivik.module.system.response.LBSystemAccessResponse
import vn.elvivik.module.system.viewmodel.LBSystemAccessViewModel
import vn.elvivik.ui.common.carousel.LBHorizontalCarouselRecyclerView
import vn.elvivik.ui.common.map.LBMapPointFragment
import vn.elvivik.ui.common.photo.LBCommonPhotoFragment
import vn.elvivik.ui.common.photo.LBPhotosGroupFragment
import vn.elvivik.ui.common.photo.LBPhotosMapFragment
import vn.elvivik.ui.common.text.LBCommonTextFragment
import vn.elvivik.ui.common.web.LBCommonWebFragment
import vn.elvivik.ui.destinations.LBDestinationsDetailFragment
import vn.elvivik.ui.destinations.LBDestinationsGroupFragment
import vn.elvivik.ui.homes.LBHomesDetailFragment
import vn.elvivik.ui.homes.LBHomesGroupFragment
import vn.elvivik.ui.shops.LBShopsDetailFragment
import vn.elvivik.ui.shops.LBShopsGroupFragment
import vn.elvivik.ui.stop.LBStopDetailFragment
import vn.elvivik.ui.stop.LBStopGroupFragment
import vn.elvivik.utils.LBCommonUtil
import vn.elvivik.utils.LBLocationsUtil
import vn.elvivik.utils.LBPhoneUtil

/**
 * Serves as the click listener for its own carousel and nearby adapters, as the TextToSpeech init
 * listener and as the map-ready callback. Every adapter built here gets this fragment as its
 * listener, so taps come back through onItemClick or onNearItemClick.
 */
class LBRestaurantsDetailFragment : LBBaseFragment(), LBCollectionAdapter.OnItemClickListener,
    TextToSpeech.OnInitListener, LBNearCollectionAdapter.OnNearItemClickListener,
    LBCommentTableAdapter.OnCommentItemClickListener, OnMapReadyCallback {
    /**
     * Horizontal carousel for every photo of the restaurant. topAdapter is assigned only when a
     * non-empty photo list arrives, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var topCarouselRecyclerView: LBHorizontalCarouselRecyclerView
    private lateinit var topAdapter: LBCollectionAdapter
    
    /**
     * The outer scroll view of the screen and the inner one that holds the short content; the
     * touch listeners in initAction pass vertical drags between the two.
     */
    private lateinit var parentScrollView: ScrollView
    private lateinit var shortContentScrollView: ScrollView
    private lateinit var topImageView: ImageView
    private lateinit var shortContentTextView: TextView

    /**
     * Set once in initState from the app language setting; chooses Vietnamese or English for every
     * caption, dialog entry and the TextToSpeech locale.
     */
    private var isVN = false
    private var isSpeak = false
    /**
     * Created in initState only when still null, and stopped and shut down in onDestroyView and
     * onDestroy; onInit uses it once the engine reports its status.
     */
    private var tts: TextToSpeech? = null
    /**
     * Fetched through ViewModelProvider(this), so both sync methods get the same fragment-scoped
     * instance and share its systemAccessListObservables.
     */
    private var systemAccessViewModel: LBSystemAccessViewModel? = null

    /**
     * Child SupportMapFragment found in initView; initStateView dereferences it with !!, so the
     * layout must contain a map fragment with the id map.
     */
    private var map: SupportMapFragment? = null
    private var photoViewModel: LBRestaurantsPhotoViewModel? = null

    private var restaurantsViewModel: LBRestaurantsViewModel? = null
    private var destinationsViewModel: LBDestinationsViewModel? = null
    private var homesViewModel: LBHomesViewModel? = null
    private var shopsViewModel: LBShopsViewModel? = null
    private var stopViewModel: LBStopViewModel? = null

    /**
     * Assigned only in onMapReady; because it is lateinit, reading it before the map callback
     * throws.
     */
    private lateinit var mMap: GoogleMap
    /**
     * isShowAround is the current state of the four extra nearby sections and starts false, so
     * they begin hidden. isShowButtonAround comes from settings and only decides whether the
     * toggle button is visible.
     */
    private var isShowAround: Boolean = false
    private var isShowButtonAround: Boolean = false
    /**
     * The restaurant being shown. This default instance is replaced in initState by the converted
     * argument, and every binder, click handler, sort and the map read from it.
     */
    private var model = LBRestaurantsResponse()
    /**
     * All photos from the last photo response. dataListPhotoMap and dataListPhotoTop are subsets
     * filtered from it each time the photo observer fires.
     */
    private var dataListPhoto = ArrayList<LBRestaurantsPhotoResponse>()
    private var dataListPhotoMap = ArrayList<LBRestaurantsPhotoResponse>()
    private var dataListPhotoTop = ArrayList<LBRestaurantsPhotoResponse>()
    /**
     * Nearby lists, one per section and each sorted nearest first: restaurants, destinations,
     * homes, shops and stops.
     */
    private var dataListNearFirst = ArrayList<LBRestaurantsResponse>()
    private var dataListNearSecond = ArrayList<LBDestinationsResponse>()
    private var dataListNearThird = ArrayList<LBHomesResponse>()
    private var dataListNearFour = ArrayList<LBShopsResponse>()
    private var dataListNearFive = ArrayList<LBStopResponse>()
    
    /**
     * Text that onInit speaks once the engine is ready and its language has been accepted.
     */
    var message = ""
    
    /**
     * Filled in initState from app settings; languageCode and regionCode are copied into each
     * access-log JSON payload.
     */
    private lateinit var languageCode: String
    private lateinit var regionCode: String
    private lateinit var regionNote: String
    private lateinit var locationsCaptionTextView: TextView
    private lateinit var expandedButton: Button
    private lateinit var directionImageButton: ImageButton
    private lateinit var menuFirstButton: Button
    private lateinit var menuSecondButton: Button
    private lateinit var menuThirdButton: Button

    private lateinit var mapImageButton: ImageButton
    private lateinit var showAroundButton: Button

    private lateinit var nearFirstCaptionButton: Button
    private lateinit var nearFirstViewAllButton: Button
    private lateinit var nearFirstView: View
    private lateinit var nearFirstRecyclerView: RecyclerView
    /**
     * Each nearby adapter stays null until a non-empty result arrives for its section; the binders
     * replace the adapter on every result instead of updating it.
     */
    private var nearFirstCollectionAdapter: LBNearCollectionAdapter? = null

    private lateinit var nearSecondCaptionButton: Button
    private lateinit var nearSecondViewAllButton: Button
    private lateinit var nearSecondView: View
    private lateinit var nearSecondRecyclerView: RecyclerView
    private var nearSecondCollectionAdapter: LBNearCollectionAdapter? = null

    private lateinit var nearThirdCaptionButton: Button
    private lateinit var nearThirdViewAllButton: Button
    private lateinit var nearThirdView: View
    private lateinit var nearThirdRecyclerView: RecyclerView
    private var nearThirdCollectionAdapter: LBNearCollectionAdapter? = null

    private lateinit var nearFourCaptionButton: Button
    private lateinit var nearFourViewAllButton: Button
    private lateinit var nearFourView: View
    private lateinit var nearFourRecyclerView: RecyclerView
    private var nearFourCollectionAdapter: LBNearCollectionAdapter? = null

    private lateinit var nearFiveCaptionButton: Button
    private lateinit var nearFiveViewAllButton: Button
    private lateinit var nearFiveView: View
    private lateinit var nearFiveRecyclerView: RecyclerView
    private var nearFiveCollectionAdapter: LBNearCollectionAdapter? = null

    /**
     * Builds an access record for viewing this restaurant and sends it through
     * getSystemAccessInsert. The record carries a fresh UUID as its code, the device id in both
     * deviceCode and notifyToken, the logged-in user name, the current location as strings and, in
     * accessToken, a JSON object built by concatenation. The observer registered at the end
     * ignores every emission.
     */
    private fun syncSystemAccess(objResponse: LBRestaurantsResponse) {
        val objSystemAccessResponse = LBSystemAccessResponse()
        val myLocation = LBCommonUtil.getMyLocation(requireContext())

        objSystemAccessResponse.code = LBPhoneUtil.mInstance.getUUID()
        objSystemAccessResponse.deviceCode = LBPhoneUtil.mInstance.uniquePsuedoID
        objSystemAccessResponse.userName = LBCommonUtil.getLoginUserName(requireContext())
        objSystemAccessResponse.notifyToken = LBPhoneUtil.mInstance.uniquePsuedoID

        // HTML anchor to the restaurant's edit page, keyed by objResponse.code; it is embedded as
        // the link_edit value of the JSON below.
        val link =
            "<a href =\'http://backoffice.example:6003/admin/project/app/sampleapp/restaurants/edit.aspx?id=" + objResponse.code + "\'>View Restaurant Detail</a>"

        // Values are spliced in exactly as they are, so each must be free of double quotes for the
        // result to stay valid JSON. app_version is written without quotes, so getVersionNumber
        // must produce text that reads as a JSON number.
        val jsonData =
            "{\"link_edit\":\"" + link + "\",\"action_name\":\"View restaurants detail\",\"type\" :\"res\",\"code\" :\"" + objResponse.code + "\",\"region_code\":\"" + regionCode + " \",\"ip\":\"" + LBCommonUtil.getIp(
                requireContext()
            ) + "\",\"language_code\":\"" + languageCode + "\",\"app_id\":\"" + LBCommonUtil.getAppId(
                requireContext()
            ) + "\",\"app_version\":" + LBPhoneUtil.mInstance.getVersionNumber(requireContext()) + ",\"device_name\":\"" + LBPhoneUtil.mInstance.deviceName + "\",\"device_type\":\"" + LBPhoneUtil.mInstance.getDeviceType(
                requireContext()
            ) + "\",\"port\":6003}"
        objSystemAccessResponse.accessToken = jsonData

        // Latitude and longitude come from getMyLocation at call time and are stored as their
        // Double.toString text.
        objSystemAccessResponse.latitude = myLocation.latitude.toString()
        objSystemAccessResponse.longitude = myLocation.longitude.toString()

        // ViewModelProvider(this) returns the same instance on every call from this fragment, so
        // after the first call this line fetches the existing ViewModel instead of creating a new
        // one.
        systemAccessViewModel = ViewModelProvider(this).get(LBSystemAccessViewModel::class.java)
        systemAccessViewModel!!.getSystemAccessInsert(requireContext(), objSystemAccessResponse)
        systemAccessViewModel!!.systemAccessListObservables.observe(viewLifecycleOwner,
            Observer<LBSystemAccessListResponse> { })
    }

    /**
     * Logs a "View Vr" access event and opens the VR module only after the insert reports back.
     * The observer removes itself once VR opens, so a later emission of the shared LiveData does
     * not open it again.
     */
    private fun syncSystemAccessOpenModuleVr(objResponse: LBRestaurantsResponse) {
        // Builds the same record as syncSystemAccess, with a different action name and an extra
        // link_vr_url anchor built from hostVrUrl.
        val objSystemAccessResponse = LBSystemAccessResponse()
        val myLocation = LBCommonUtil.getMyLocation(requireContext())

        objSystemAccessResponse.code = LBPhoneUtil.mInstance.getUUID()
        objSystemAccessResponse.deviceCode = LBPhoneUtil.mInstance.uniquePsuedoID
        objSystemAccessResponse.userName = LBCommonUtil.getLoginUserName(requireContext())
        objSystemAccessResponse.notifyToken = LBPhoneUtil.mInstance.uniquePsuedoID

        val link =
            "<a href =\'http://backoffice.example:6003/admin/project/app/sampleapp/restaurants/edit.aspx?id=" + objResponse.code + "\'>View Restaurants Vr</a>"

        // Kotlin string concatenation turns a null hostVrUrl into the text null inside the anchor.
        val linkMediaUrl = "<a href =\'" + objResponse.hostVrUrl + "\'>Link Vr</a>"

        val jsonData =
            "{\"link_edit\":\"" + link + "\",\"link_vr_url\":\"" + linkMediaUrl + "\",\"action_name\":\"View Vr\",\"type\" :\"res\",\"code\" :\"" + objResponse.code + "\",\"region_code\":\"" + regionCode + " \",\"ip\":\"" + LBCommonUtil.getIp(
                requireContext()
            ) + "\",\"language_code\":\"" + languageCode + "\",\"app_id\":\"" + LBCommonUtil.getAppId(
                requireContext()
            ) + "\",\"app_version\":" + LBPhoneUtil.mInstance.getVersionNumber(requireContext()) + ",\"device_name\":\"" + LBPhoneUtil.mInstance.deviceName + "\",\"device_type\":\"" + LBPhoneUtil.mInstance.getDeviceType(
                requireContext()
            ) + "\",\"port\":6003}"
        objSystemAccessResponse.accessToken = jsonData

        objSystemAccessResponse.latitude = myLocation.latitude.toString()
        objSystemAccessResponse.longitude = myLocation.longitude.toString()

        systemAccessViewModel = ViewModelProvider(this).get(LBSystemAccessViewModel::class.java)
        systemAccessViewModel!!.getSystemAccessInsert(requireContext(), objSystemAccessResponse)
        // VR opens only on a non-null emission. The model fields are read with !!, so name,
        // hostVrUrl and shortContent must all be non-null at that moment.
        systemAccessViewModel!!.systemAccessListObservables.observe(viewLifecycleOwner,
            Observer<LBSystemAccessListResponse> { it ->
                if (it != null) {
                    moduleViewVr(model.name!!, model.hostVrUrl!!, model.shortContent!!)
                    systemAccessViewModel!!.systemAccessListObservables.removeObservers(viewLifecycleOwner)
                }
            })
    }

    /**
     * Resolves every view reference from the inflated layout and gives each horizontal list a
     * LinearLayoutManager. It must run before initAction and initStateView, because both use the
     * lateinit fields set here.
     */
    private fun initView(view: View) {
        // Looked up through childFragmentManager because the map is a nested fragment declared in
        // this fragment's own layout.
        map =
            childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?

        shortContentTextView = view.findViewById(R.id.shortContentTextView)
        locationsCaptionTextView = view.findViewById(R.id.locationsCaptionTextView)
        expandedButton = view.findViewById(R.id.expandedButton)
        directionImageButton = view.findViewById(R.id.directionImageButton)
        menuFirstButton = view.findViewById(R.id.menuFirstButton)
        menuSecondButton = view.findViewById(R.id.menuSecondButton)
        menuThirdButton = view.findViewById(R.id.menuThirdButton)

        topImageView = view.findViewById(R.id.topImageView)
        mapImageButton = view.findViewById(R.id.mapImageButton)
        parentScrollView = view.findViewById(R.id.parentScrollView)
        shortContentScrollView = view.findViewById(R.id.shortContentScrollView)

        // Horizontal, non-reversed layout; the five nearby lists below use the same setup.
        topCarouselRecyclerView =
            view.findViewById(R.id.topCarouselRecyclerView)
        topCarouselRecyclerView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

        showAroundButton = view.findViewById(R.id.showAroundButton)

        nearFirstView = view.findViewById(R.id.nearFirstView)
        nearFirstViewAllButton = view.findViewById(R.id.nearFirstViewAllButton)
        nearFirstCaptionButton = view.findViewById(R.id.nearFirstCaptionButton)
        nearFirstRecyclerView = view.findViewById(R.id.nearFirstRecyclerView)
        nearFirstRecyclerView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

        nearSecondView = view.findViewById(R.id.nearSecondView)
        nearSecondViewAllButton = view.findViewById(R.id.nearSecondViewAllButton)
        nearSecondCaptionButton = view.findViewById(R.id.nearSecondCaptionButton)
        nearSecondRecyclerView = view.findViewById(R.id.nearSecondRecyclerView)
        nearSecondRecyclerView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

        nearThirdView = view.findViewById(R.id.nearThirdView)
        nearThirdViewAllButton = view.findViewById(R.id.nearThirdViewAllButton)
        nearThirdCaptionButton = view.findViewById(R.id.nearThirdCaptionButton)
        nearThirdRecyclerView = view.findViewById(R.id.nearThirdRecyclerView)
        nearThirdRecyclerView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

        nearFourView = view.findViewById(R.id.nearFourView)
        nearFourViewAllButton = view.findViewById(R.id.nearFourViewAllButton)
        nearFourCaptionButton = view.findViewById(R.id.nearFourCaptionButton)
        nearFourRecyclerView = view.findViewById(R.id.nearFourRecyclerView)
        nearFourRecyclerView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

        nearFiveView = view.findViewById(R.id.nearFiveView)
        nearFiveViewAllButton = view.findViewById(R.id.nearFiveViewAllButton)
        nearFiveCaptionButton = view.findViewById(R.id.nearFiveCaptionButton)
        nearFiveRecyclerView = view.findViewById(R.id.nearFiveRecyclerView)
        nearFiveRecyclerView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

    }

    /**
     * Runs from onCreate, before any view exists, so it reads only settings and the argument. The
     * TextToSpeech engine starts initialising here and reports back later through onInit.
     */
    private fun initState() {
        isVN = LBCommonUtil.mInstance.isVietnamese(context)

        regionCode = LBCommonUtil.mInstance.myRegionCode(context)
        languageCode = LBCommonUtil.mInstance.myLanguageCode(context)
        regionNote = LBCommonUtil.mInstance.myRegionNote(context)

        isShowButtonAround = LBCommonUtil.mInstance.isShowAround(context)

        if (tts == null) {
            tts = TextToSpeech(requireContext(), this)
        }

        // The argument must be stored under the key restaurants, the same key onNearItemClick uses
        // when it opens another restaurant. The name must be non-null because of the !! in the
        // title call.
        val obj = getParcelable(
            "restaurants",
            LBRestaurantsParcelable::class.java
        )
        model = model.convertResponse(obj)
        setTitleNavigation(obj.name!!)
    }

    /**
     * Hides the short content and address blocks when their text is shorter than three characters.
     * For example, a shortContent of length 2 hides both the text and its scroll view, while
     * length 3 or more is rendered as HTML. The text is read from model, so both fields must be
     * non-null.
     */
    private fun bindingRestaurants(obj: LBRestaurantsResponse) {
        if (model.shortContent!!.length < 3) {
            shortContentTextView.visibility = View.GONE
            shortContentScrollView.visibility = View.GONE
        } else {
            // The single-argument Html.fromHtml renders tags such as <b> and <br> as styled text
            // instead of showing them literally.
            shortContentTextView.text = Html.fromHtml(model.shortContent!!)
        }
        if (model.address!!.length < 3) {
            locationsCaptionTextView.visibility = View.GONE
        } else {
            locationsCaptionTextView.text = model.address!!
        }

    }

    /**
     * Sets fixed Vietnamese or English captions on the menu buttons, the expanded button, the
     * toggle and every nearby section; the web button reads Web in both languages.
     */
    private fun initLanguage() {
        menuFirstButton.text = if (isVN) {
            "Ảnh"
        } else {
            "Photos"
        }

        menuSecondButton.text = if (isVN) {
            "Giờ Làm"
        } else {
            "Time work"
        }

        menuThirdButton.text = if (isVN) {
            "Web"
        } else {
            "Web"
        }

        expandedButton.text = if (isVN) {
            "Thông tin mở rộng"
        } else {
            "Expanded information"
        }

        showAroundButton.text = if (isVN) {
            "Xem xung quanh"
        } else {
            "Show Around"
        }

        nearFirstCaptionButton.text = if (isVN) {
            "Ăn uống"
        } else {
            "Eat & drink"
        }
        nearSecondCaptionButton.text = if (isVN) {
            "Điểm thăm quan"
        } else {
            "Attractions"
        }
        nearThirdCaptionButton.text = if (isVN) {
            "Lưu trú"
        } else {
            "Accommodations"
        }
        nearFourCaptionButton.text = if (isVN) {
            "Mua sắm & giải trí"
        } else {
            "Shop & Relax"
        }
        nearFiveCaptionButton.text = if (isVN) {
            "Trạm dừng"
        } else {
            "Stop"
        }

        nearFirstViewAllButton.text = if (isVN) {
            "Xem hết "
        } else {
            "View All"
        }
        nearSecondViewAllButton.text = if (isVN) {
            "Xem hết "
        } else {
            "View All"
        }

        nearThirdViewAllButton.text = if (isVN) {
            "Xem hết "
        } else {
            "View All"
        }

        nearFourViewAllButton.text = if (isVN) {
            "Xem hết "
        } else {
            "View All"
        }

        nearFiveViewAllButton.text = if (isVN) {
            "Xem hết "
        } else {
            "View All"
        }


    }

    /**
     * Runs from onViewCreated, after the views exist. It binds the model, shows or hides the
     * toggle from settings, then applies showDataAround for the current state; initLanguage runs
     * after that and sets the toggle caption again.
     */
    private fun initStateView() {
        bindingRestaurants(model)
        if (isShowButtonAround) {
            showAroundButton.visibility = View.VISIBLE
        } else {
            showAroundButton.visibility = View.GONE
        }
        showDataAround(isShowAround)

        initLanguage()
        // The map calls onMapReady once it is ready, and onMapReady places the restaurant marker.
        map!!.getMapAsync(this)
        loadMenuButtonViewState()
    }

    /**
     * Shows the web and schedule buttons only when their text is longer than two characters: a web
     * value of "ab" hides the button and "abc" shows it. filterModule lists the same fields once
     * they have a single character, and both fields must be non-null here.
     */
    private fun loadMenuButtonViewState() {
        if (model.web!!.length > 2) {
            menuThirdButton.visibility = View.VISIBLE
        } else {
            menuThirdButton.visibility = View.GONE
        }
        if (model.scheduleWork!!.length > 2) {
            menuSecondButton.visibility = View.VISIBLE
        } else {
            menuSecondButton.visibility = View.GONE
        }
    }

    /**
     * Wires every click and touch handler for the current view. Each navigation handler builds an
     * Intent naming the target fragment class, adds its extras, and passes the Intent with a new
     * fragment instance and a tag string to replaceFragmentAddToBackStackWithIntent.
     */
    fun initAction() {
        // Opens the photo group for this restaurant, identified by DF_TYPE res and DF_CODE.
        menuFirstButton.setOnClickListener {
            val intent = Intent(context, LBPhotosGroupFragment::class.java)
            intent.putExtra("DF_TYPE", "res")
            intent.putExtra("DF_CODE", model.code)
            replaceFragmentAddToBackStackWithIntent(
                LBPhotosGroupFragment(),
                "LBPhotosGroupFragment", intent
            )
        }

        // Passes the raw scheduleWork text under LB_CONTENT, with the name as title.
        menuSecondButton.setOnClickListener {
            val intent = Intent(context, LBCommonTextFragment::class.java)
            intent.putExtra("DF_TITLE", model.name)
            intent.putExtra("LB_CONTENT", model.scheduleWork)
            replaceFragmentAddToBackStackWithIntent(
                LBCommonTextFragment(),
                "LBCommonTextFragment",
                intent
            )
        }

        menuThirdButton.setOnClickListener {
            val intent = Intent(context, LBCommonWebFragment::class.java)
            intent.putExtra("DF_TITLE", model.name)
            intent.putExtra("DF_WEB_URL", model.web)
            replaceFragmentAddToBackStackWithIntent(
                LBCommonWebFragment(),
                "LBCommonWebFragment",
                intent
            )
        }

        expandedButton.setOnClickListener {
            filterModule()
        }

        // Opens a single-point map with the name as title, the address as subtitle and the
        // latitudeApple and longitudeApple values.
        mapImageButton.setOnClickListener {
            val intent = Intent(context, LBMapPointFragment::class.java)
            intent.putExtra("DF_TITLE", model.name)
            intent.putExtra("DF_SUB_TITLE", model.address)


            intent.putExtra("DF_LATITUDE", model.latitudeApple)
            intent.putExtra("DF_LONGITUDE", model.longitudeApple)
            replaceFragmentAddToBackStackWithIntent(
                LBMapPointFragment(),
                "LBMapPointFragment", intent
            )
        }

        // Asks the Google Maps app to open a geo: URI; for example, latitude 10.77 and longitude
        // 106.70 give geo:10.77,106.70. If no activity in that package resolves it, the same
        // coordinates open as a web maps query with a plain ACTION_VIEW.
        directionImageButton.setOnClickListener {

            val urlLocationString = "geo:" + model.latitudeApple + "," + model.longitudeApple
            val gmmIntentUri = Uri.parse(urlLocationString)
            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
            mapIntent.setPackage("com.google.android.apps.maps")
            if (mapIntent.resolveActivity(requireActivity().packageManager) != null) {
                startActivity(mapIntent)
            } else {
                val uri =
                    "https://www.google.com/maps?q=loc:" + model.latitudeApple + "," + model.longitudeApple
                val intent1 = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                startActivity(intent1)
            }

        }

        // Without these two listeners, the outer ScrollView takes over any vertical drag that
        // starts in the inner one. Each ACTION_DOWN resets whether the inner view's parent may
        // intercept, depending on which view was touched.
        parentScrollView.setOnTouchListener { view, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                // Let the parent intercept touch events again.
                shortContentScrollView.parent.requestDisallowInterceptTouchEvent(false)
            }
            // Don't consume the event.
            false
        }

        shortContentScrollView.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                // Keep the parent from intercepting while the content scrolls.
                v.parent.requestDisallowInterceptTouchEvent(true)
            }
            // Don't consume the event.
            false
        }

        // Flips the toggle and applies it; each time it turns on, the four extra lists are
        // requested again.
        showAroundButton.setOnClickListener {
            isShowAround = !isShowAround
            showDataAround(isShowAround)
        }

        // Each View All button opens the matching group screen with no extras.
        nearFirstViewAllButton.setOnClickListener {
            val intent = Intent(context, LBRestaurantsGroupFragment::class.java)
            replaceFragmentAddToBackStackWithIntent(
                LBRestaurantsGroupFragment(),
                "LBRestaurantsGroupFragment",
                intent
            )
        }
        nearSecondViewAllButton.setOnClickListener {
            val intent = Intent(context, LBDestinationsGroupFragment::class.java)
            replaceFragmentAddToBackStackWithIntent(
                LBDestinationsGroupFragment(),
                "LBDestinationsGroupFragment",
                intent
            )
        }
        nearThirdViewAllButton.setOnClickListener {
            val intent = Intent(context, LBHomesGroupFragment::class.java)
            replaceFragmentAddToBackStackWithIntent(
                LBHomesGroupFragment(),
                "LBHomesGroupFragment",
                intent
            )
        }
        nearFourViewAllButton.setOnClickListener {
            val intent = Intent(context, LBShopsGroupFragment::class.java)
            replaceFragmentAddToBackStackWithIntent(
                LBShopsGroupFragment(),
                "LBShopsGroupFragment",
                intent
            )
        }

        nearFiveViewAllButton.setOnClickListener {
            val intent = Intent(context, LBStopGroupFragment::class.java)
            replaceFragmentAddToBackStackWithIntent(
                LBStopGroupFragment(),
                "LBStopGroupFragment",
                intent
            )
        }
    }

    /**
     * When true, it requests destinations, homes, shops and stops for the restaurant's region and
     * shows each section's caption, View All button, container and list; when false, it hides all
     * four. The first section is not touched here, so nearby restaurants stay visible either way.
     * The toggle caption switches between its show and hide wording in the current language.
     */
    private fun showDataAround(isShowData: Boolean) {

        if (isShowData) {
            getListDestinationsViewSelectByPlaceRegionCode()
            getListHomesViewSelectByPlaceRegionCode()
            getListShopsViewSelectByPlaceRegionCode()
            getListStopViewSelectByPlaceRegionCode()

            // The lists are made visible before their data arrives; each observer later hides its
            // own list if the sorted result is empty.
            nearSecondView.visibility = View.VISIBLE
            nearSecondCaptionButton.visibility = View.VISIBLE

            nearSecondViewAllButton.visibility = View.VISIBLE
            nearSecondRecyclerView.visibility = View.VISIBLE

            nearThirdView.visibility = View.VISIBLE
            nearThirdCaptionButton.visibility = View.VISIBLE

            nearThirdViewAllButton.visibility = View.VISIBLE
            nearThirdRecyclerView.visibility = View.VISIBLE

            nearFourView.visibility = View.VISIBLE
            nearFourCaptionButton.visibility = View.VISIBLE
            nearFourViewAllButton.visibility = View.VISIBLE
            nearFourRecyclerView.visibility = View.VISIBLE

            nearFiveView.visibility = View.VISIBLE
            nearFiveCaptionButton.visibility = View.VISIBLE
            nearFiveViewAllButton.visibility = View.VISIBLE
            nearFiveRecyclerView.visibility = View.VISIBLE

            showAroundButton.text = if (isVN) {
                "Ẩn xung quanh"
            } else {
                "Hidden Around"
            }
        } else {
            nearSecondView.visibility = View.GONE
            nearSecondCaptionButton.visibility = View.GONE
            nearSecondViewAllButton.visibility = View.GONE
            nearSecondRecyclerView.visibility = View.GONE

            nearThirdView.visibility = View.GONE
            nearThirdCaptionButton.visibility = View.GONE
            nearThirdViewAllButton.visibility = View.GONE
            nearThirdRecyclerView.visibility = View.GONE

            nearFourView.visibility = View.GONE
            nearFourCaptionButton.visibility = View.GONE
            nearFourViewAllButton.visibility = View.GONE
            nearFourRecyclerView.visibility = View.GONE

            nearFiveView.visibility = View.GONE
            nearFiveCaptionButton.visibility = View.GONE
            nearFiveViewAllButton.visibility = View.GONE
            nearFiveRecyclerView.visibility = View.GONE

            showAroundButton.text = if (isVN) {
                "Xem xung quanh"
            } else {
                "Show Around"
            }
        }
    }


    /**
     * Builds the expanded-information dialog from only those actions the model has data for, in a
     * fixed order: VR, Youtube, Web, Booking, Schedule, Tel, Audio, Speech and Video. Every field
     * read here is dereferenced with !!, so each must be non-null.
     */
    private fun filterModule() {
        val titleChoice = if (isVN) {
            "Lựa chọn danh mục"
        } else {
            "Choice menu "
        }
        val vrStr = if (isVN) {
            "Tour ảo"
        } else {
            "VR Tour"
        }
        val scheduleWorkStr = if (isVN) {
            "Giờ làm"
        } else {
            "Schedule Work"
        }

        val telStr = if (isVN) {
            "Điện thoại"
        } else {
            "Tel"
        }

        val audioStr = if (isVN) {
            "Âm thanh thuyết minh"
        } else {
            "Audio guide"
        }

        val speechStr = if (isVN) {
            "Thuyết minh tự động"
        } else {
            "Speech guide"
        }
        val bookingStr = if (isVN) {
            "Đặt"
        } else {
            "Booking"
        }

        var listModule = ArrayList<String>()

        // Active members see VR for any vrUrl that contains .jpg or http. Other users see it for
        // .jpg, or for an http URL that does not contain backend/tour.aspx. For example, a
        // non-member whose vrUrl contains both http and backend/tour.aspx gets no VR entry.
        if (LBCommonUtil.isMemberActive(context)) {
            if (model.vrUrl!!.contains(".jpg") or model.vrUrl!!.contains("http")) {
                listModule.add(vrStr)
            }
        } else {
            if (model.vrUrl!!.contains(".jpg")) {
                listModule.add(vrStr)
            } else if (model.vrUrl!!.contains("http")) {
                if (!model.vrUrl!!.contains("backend/tour.aspx")) {
                    listModule.add(vrStr)
                }
            }
        }
        // Youtube is offered only to active members, and only when videoUrl is exactly 11
        // characters long or contains youtube.
        if (LBCommonUtil.isMemberActive(context)) {
            if (model.videoUrl!!.length == 11) {
                listModule.add("Youtube")
            } else if (model.videoUrl!!.contains("youtube")) {
                listModule.add("Youtube")
            }
        }

        if (model.web!!.length > 0) {
            listModule.add("Web")
        }

        if (model.webBook!!.length > 0) {
            listModule.add(bookingStr)
        }

        if (model.scheduleWork!!.length > 0) {
            listModule.add(scheduleWorkStr)
        }

        // The phone entry appears when tel is longer than two characters, but dialing uses
        // telFull.
        if (model.tel!!.length > 2) {
            listModule.add(telStr)
        }

        // Matches mp3 or m4a anywhere in audioUrl, while playback uses hostAudioUrl.
        if ((model.audioUrl!!.contains("mp3") or model.audioUrl!!.contains("m4a"))) {
            listModule.add(audioStr)
        }

        if (model.shortContent!!.length > 2) {
            listModule.add(speechStr)
        }

        // A videoUrl can add both Youtube and Video, for example a member URL that contains
        // youtube and .mp4.
        if ((model.videoUrl!!.contains(".mp4"))) {
            listModule.add("Video")
        }

        // Each label is both shown and used to identify the choice, so every label in a language
        // set must stay distinct for the click handler to dispatch correctly.
        val items = listModule.toTypedArray()

        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(titleChoice)
        // which is an index into the same items array the dialog shows, so items[which] is the
        // tapped label. VR goes through the access-log call and opens only after the insert
        // responds; every other choice opens directly.
        builder.setItems(items) { dialog, which ->
            if (items[which] == vrStr) {
                syncSystemAccessOpenModuleVr(objResponse = model)
            }

            if (items[which] == "Web") {
                moduleViewWeb(model.name!!, model.web!!, model.shortContent!!)
            }

            if (items[which] == bookingStr) {
                moduleViewWeb(model.name!!, model.webBook!!, model.shortContent!!)
            }

            if (items[which] == scheduleWorkStr) {
                moduleViewText(model.name!!, model.scheduleWork!!)
            }

            if (items[which] == telStr) {
                moduleCallPhoneNumber(model.telFull!!)
            }

            if (items[which] == audioStr) {
                modulePlayerMp3(model.name!!, model.hostAudioUrl!!)
            }

            if (items[which] == speechStr) {
                moduleTextSpeech(model.name!!, model.shortContent!!)
            }
            if (items[which] == "Video") {
                moduleVideoMp4(model.name!!, model.hostVideoUrl!!)
            }

            if (items[which] == "Youtube") {
                moduleVideoYoutube(model.name!!, model.videoUrl!!)
            }
        }
        // OK has no listener, so it only dismisses the dialog.
        builder.setPositiveButton("OK", null)
        builder.show()
    }

    /**
     * Requests the photos for this restaurant's code and the nearby restaurants for its region;
     * code and regionCode must both be non-null.
     */
    private fun initData() {
        getListRestaurantsPhotoViewSelectByRestaurantCode(model.code!!)
        getListRestaurantsViewSelectByPlaceRegionCode()
    }

    /**
     * Registers the observer before sending the request. A null response shows a No data toast. An
     * empty list hides the photos button and loads the single hostImageUrl image through Glide
     * instead of the carousel. A non-empty list fills the carousel and turns on the options menu
     * only when at least one photo passes the longbalanCode filter.
     */
    private fun getListRestaurantsPhotoViewSelectByRestaurantCode(keyCode: String) {
        photoViewModel = ViewModelProvider(this).get(LBRestaurantsPhotoViewModel::class.java)
        photoViewModel!!.restaurantsPhotoListObservables.observe(viewLifecycleOwner,
            Observer { it ->
                if (it == null) {
                    Toast.makeText(context, "No data", Toast.LENGTH_SHORT).show()
                } else {
                    dataListPhoto = it.data
                    if (dataListPhoto.isNotEmpty()) {
                        topCarouselRecyclerView.visibility = View.VISIBLE
                        dataListPhotoMap = getListRestaurantsPhotoMapByListPhoto(dataListPhoto)
                        dataListPhotoTop = getListRestaurantsPhotoTopByListPhoto(dataListPhoto)

                        bindingDataToTopCarouselRecyclerView(dataListPhoto)
                        if (dataListPhotoMap.size > 0) {
                            // setHasOptionsMenu(true) makes the host call onCreateOptionsMenu and
                            // onPrepareOptionsMenu for this fragment.
                            setHasOptionsMenu(true)
                        } else {
                            setHasOptionsMenu(false)
                        }
                        if (dataListPhoto.size > 0) {
                            menuFirstButton.visibility = View.VISIBLE
                        } else {
                            menuFirstButton.visibility = View.GONE
                        }
                    } else {
                        menuFirstButton.visibility = View.GONE
                        topImageView.visibility = View.VISIBLE
                        // Glide.with(this) ties the image load to this fragment's lifecycle.
                        Glide.with(this).load(model.hostImageUrl).into(topImageView)
                    }

                }
            })
        photoViewModel!!.getListRestaurantsPhotoViewSelectByRestaurantCode(
            requireContext(),
            keyCode
        )
    }

    /**
     * Replaces the carousel adapter with a new one tagged res-photo, so taps reach onItemClick
     * with that tag; an empty list leaves the current adapter in place.
     */
    private fun bindingDataToTopCarouselRecyclerView(listData: ArrayList<LBRestaurantsPhotoResponse>) {
        if (listData.isNotEmpty()) {
            topAdapter = LBCollectionAdapter(
                requireContext(),
                listData,
                "res-photo",
                this
            )
            topCarouselRecyclerView.adapter = topAdapter
            topAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Sends the region request, then observes the result. A non-null result is sorted by distance
     * from this restaurant and bound, and the list is hidden when the sorted result is empty.
     */
    private fun getListRestaurantsViewSelectByPlaceRegionCode() {
        restaurantsViewModel = ViewModelProvider(this).get(LBRestaurantsViewModel::class.java)
        restaurantsViewModel!!.getListRestaurantsViewSelectByRegionCode(
            requireContext(),
            model.regionCode!!
        )
        restaurantsViewModel!!.restaurantsListObservables.observe(viewLifecycleOwner, Observer { it ->
            if (it == null) {
                Toast.makeText(context, "No data", Toast.LENGTH_SHORT).show()
            } else {
                // The sort also writes distancePlace into each item before the adapter shows it.
                dataListNearFirst = sortListRestaurantsByDistancePlace(model, it.data)

                if (dataListNearFirst.isNotEmpty()) {
                    nearFirstRecyclerView.visibility = View.VISIBLE
                    bindingDataRestaurantsNearViewModel(dataListNearFirst)
                } else {
                    nearFirstRecyclerView.visibility = View.GONE
                }


            }
        })
    }

    /**
     * Same flow as the restaurant request, for destinations in the restaurant's region, feeding
     * the second section.
     */
    private fun getListDestinationsViewSelectByPlaceRegionCode() {
        destinationsViewModel = ViewModelProvider(this).get(LBDestinationsViewModel::class.java)
        destinationsViewModel!!.getListDestinationsViewSelectByRegionCode(
            requireContext(),
            model.regionCode!!
        )
        destinationsViewModel!!.destinationsListObservables.observe(viewLifecycleOwner, Observer { it ->
            if (it == null) {
                Toast.makeText(context, "No data", Toast.LENGTH_SHORT).show()
            } else {
                dataListNearSecond = sortListDestinationsByDistancePlace(model, it.data)

                if (dataListNearSecond.isNotEmpty()) {
                    nearSecondRecyclerView.visibility = View.VISIBLE
                    bindingDataDestinationsNearViewModel(dataListNearSecond)
                } else {
                    nearSecondRecyclerView.visibility = View.GONE
                }

            }
        })
    }

    /**
     * Same flow for homes, feeding the third section.
     */
    private fun getListHomesViewSelectByPlaceRegionCode() {
        homesViewModel = ViewModelProvider(this).get(LBHomesViewModel::class.java)
        homesViewModel!!.getListHomesViewSelectByRegionCode(requireContext(), model.regionCode!!)
        homesViewModel!!.homesListObservables.observe(viewLifecycleOwner, Observer { it ->
            if (it == null) {
                Toast.makeText(context, "No data", Toast.LENGTH_SHORT).show()
            } else {
                dataListNearThird = sortListHomesByDistancePlace(model,it.data)

                if (dataListNearThird.isNotEmpty()) {
                    nearThirdRecyclerView.visibility = View.VISIBLE
                    bindingDataHomesNearViewModel(dataListNearThird)
                } else {
                    nearThirdRecyclerView.visibility = View.GONE
                }
            }
        })
    }

    /**
     * Same flow for shops, feeding the fourth section.
     */
    private fun getListShopsViewSelectByPlaceRegionCode() {
        shopsViewModel = ViewModelProvider(this).get(LBShopsViewModel::class.java)
        shopsViewModel!!.getListShopsViewSelectByRegionCode(requireContext(), model.regionCode!!)
        shopsViewModel!!.shopsListObservables.observe(viewLifecycleOwner, Observer { it ->
            if (it == null) {
                Toast.makeText(context, "No data", Toast.LENGTH_SHORT).show()
            } else {
                dataListNearFour = sortListShopsByDistancePlace(model,it.data)

                if (dataListNearFour.isNotEmpty()) {
                    nearFourRecyclerView.visibility = View.VISIBLE
                    bindingDataShopsNearViewModel(dataListNearFour)
                } else {
                    nearFourRecyclerView.visibility = View.GONE
                }
            }
        })
    }

    /**
     * Same flow for stops, feeding the fifth section.
     */
    private fun getListStopViewSelectByPlaceRegionCode() {
        stopViewModel = ViewModelProvider(this).get(LBStopViewModel::class.java)
        stopViewModel!!.getListStopViewSelectByRegionCode(requireContext(), model.regionCode!!)
        stopViewModel!!.stopListObservables.observe(viewLifecycleOwner, Observer { it ->
            if (it == null) {
                Toast.makeText(context, "No data", Toast.LENGTH_SHORT).show()
            } else {
                dataListNearFive = sortListStopByDistancePlace(model,it.data)

                if (dataListNearFive.isNotEmpty()) {
                    nearFiveRecyclerView.visibility = View.VISIBLE
                    bindingDataStopNearViewModel(dataListNearFive)
                } else {
                    nearFiveRecyclerView.visibility = View.GONE
                }
            }
        })
    }

    private fun sortListDestinationsByDistancePlace(
        objPlace: LBRestaurantsResponse,
        listData: ArrayList<LBDestinationsResponse>
    ): ArrayList<LBDestinationsResponse> {
        var listSort = ArrayList<LBDestinationsResponse>()
        listData.forEach { obj ->
            val distance = LBLocationsUtil.calculateDistance(
                (objPlace.latitudeApple!!.toDouble()),
                objPlace.longitudeApple!!.toDouble(),
                (obj.latitudeApple!!.toDouble()),
                obj.longitudeApple!!.toDouble()
            )
            obj.distancePlace = distance / 1000

            listSort.add(obj)
        }
        return ArrayList(listSort.sortedBy { it.distancePlace })
    }

    /**
     * Same distance computation and ascending sort as the destinations version, for stops.
     */
    private fun sortListStopByDistancePlace(
        objPlace: LBRestaurantsResponse,
        listData: ArrayList<LBStopResponse>
    ): ArrayList<LBStopResponse> {
        var listSort = ArrayList<LBStopResponse>()
        listData.forEach { obj ->
            val distance = LBLocationsUtil.calculateDistance(
                (objPlace.latitudeApple!!.toDouble()),
                objPlace.longitudeApple!!.toDouble(),
                (obj.latitudeApple!!.toDouble()),
                obj.longitudeApple!!.toDouble()
            )
            obj.distancePlace = distance / 1000

            listSort.add(obj)
        }
        return ArrayList(listSort.sortedBy { it.distancePlace })
    }

    /**
     * Same distance computation and ascending sort, for homes.
     */
    private fun sortListHomesByDistancePlace(
        objPlace: LBRestaurantsResponse,
        listData: ArrayList<LBHomesResponse>
    ): ArrayList<LBHomesResponse> {
        var listSort = ArrayList<LBHomesResponse>()
        listData.forEach { obj ->
            val distance = LBLocationsUtil.calculateDistance(
                (objPlace.latitudeApple!!.toDouble()),
                objPlace.longitudeApple!!.toDouble(),
                (obj.latitudeApple!!.toDouble()),
                obj.longitudeApple!!.toDouble()
            )
            obj.distancePlace = distance / 1000

            listSort.add(obj)
        }
        return ArrayList(listSort.sortedBy { it.distancePlace })
    }

    /**
     * Same distance computation and ascending sort, for shops.
     */
    private fun sortListShopsByDistancePlace(
        objPlace: LBRestaurantsResponse,
        listData: ArrayList<LBShopsResponse>
    ): ArrayList<LBShopsResponse> {
        var listSort = ArrayList<LBShopsResponse>()
        listData.forEach { obj ->
            val distance = LBLocationsUtil.calculateDistance(
                (objPlace.latitudeApple!!.toDouble()),
                objPlace.longitudeApple!!.toDouble(),
                (obj.latitudeApple!!.toDouble()),
                obj.longitudeApple!!.toDouble()
            )
            obj.distancePlace = distance / 1000

            listSort.add(obj)
        }
        return ArrayList(listSort.sortedBy { it.distancePlace })
    }

    /**
     * Same distance computation and ascending sort, for restaurants in the region.
     */
    private fun sortListRestaurantsByDistancePlace(
        objPlace: LBRestaurantsResponse,
        listData: ArrayList<LBRestaurantsResponse>
    ): ArrayList<LBRestaurantsResponse> {
        var listSort = ArrayList<LBRestaurantsResponse>()
        listData.forEach { obj ->
            val distance = LBLocationsUtil.calculateDistance(
                (objPlace.latitudeApple!!.toDouble()),
                objPlace.longitudeApple!!.toDouble(),
                (obj.latitudeApple!!.toDouble()),
                obj.longitudeApple!!.toDouble()
            )
            obj.distancePlace = distance / 1000

            listSort.add(obj)
        }
        return ArrayList(listSort.sortedBy { it.distancePlace })
    }

    /**
     * Creates a new adapter tagged res-near for a non-empty list; onNearItemClick switches on that
     * tag to choose the detail screen.
     */
    private fun bindingDataRestaurantsNearViewModel(listData: ArrayList<LBRestaurantsResponse>) {
        if (listData.isNotEmpty()) {
            nearFirstCollectionAdapter = LBNearCollectionAdapter(
                requireContext(),
                listData,
                "res-near",
                this
            )
            nearFirstRecyclerView.adapter = nearFirstCollectionAdapter
            nearFirstCollectionAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Same as the restaurant binder, with the tag des-near for the second section.
     */
    private fun bindingDataDestinationsNearViewModel(listData: ArrayList<LBDestinationsResponse>) {
        if (listData.isNotEmpty()) {
            nearSecondCollectionAdapter = LBNearCollectionAdapter(
                requireContext(),
                listData,
                "des-near",
                this
            )
            nearSecondRecyclerView.adapter = nearSecondCollectionAdapter
            nearSecondCollectionAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Same binder, with the tag home-near for the third section.
     */
    private fun bindingDataHomesNearViewModel(listData: ArrayList<LBHomesResponse>) {
        if (listData.isNotEmpty()) {
            nearThirdCollectionAdapter = LBNearCollectionAdapter(
                requireContext(),
                listData,
                "home-near",
                this
            )
            nearThirdRecyclerView.adapter = nearThirdCollectionAdapter
            nearThirdCollectionAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Same binder, with the tag shop-near for the fourth section.
     */
    private fun bindingDataShopsNearViewModel(listData: ArrayList<LBShopsResponse>) {
        if (listData.isNotEmpty()) {
            nearFourCollectionAdapter = LBNearCollectionAdapter(
                requireContext(),
                listData,
                "shop-near",
                this
            )
            nearFourRecyclerView.adapter = nearFourCollectionAdapter
            nearFourCollectionAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Same binder, with the tag stop-near for the fifth section.
     */
    private fun bindingDataStopNearViewModel(listData: ArrayList<LBStopResponse>) {
        if (listData.isNotEmpty()) {
            nearFiveCollectionAdapter = LBNearCollectionAdapter(
                requireContext(),
                listData,
                "stop-near",
                this
            )
            nearFiveRecyclerView.adapter = nearFiveCollectionAdapter
            nearFiveCollectionAdapter!!.notifyDataSetChanged()
        }
    }

    override fun onCommentItemClick(
        positionIndex: Int,
        objType: String,
        dataList: ArrayList<*>?
    ) {
    }

    /**
     * Switches on the tag set by the nearby binders, casts the clicked element to the matching
     * response type, converts it to its parcelable form and opens that type's detail screen with
     * it as an extra. A tag that matches none of the five does nothing. dataList must be non-null
     * and hold the type the tag names, or the cast throws ClassCastException.
     */
    override fun onNearItemClick(
        positionClicked: Int,
        objType: String,
        dataList: ArrayList<*>?
    ) {
        if (objType == "des-near") {
            val objResponse =
                dataList!![positionClicked] as LBDestinationsResponse
            val obj = objResponse.convertParcelable(objResponse)

            val intent = Intent(context, LBDestinationsDetailFragment::class.java)
            intent.putExtra("destinations", obj)
            replaceFragmentAddToBackStackWithIntent(
                LBDestinationsDetailFragment(),
                "LBDestinationsDetailFragment",
                intent
            )
        }
        if (objType == "stop-near") {
            val objResponse =
                dataList!![positionClicked] as LBStopResponse
            val obj = objResponse.convertParcelable(objResponse)

            val intent =
                Intent(context, LBStopDetailFragment::class.java)
            intent.putExtra("stop", obj)
            replaceFragmentAddToBackStackWithIntent(
                LBStopDetailFragment(),
                "LBStopDetailFragment",
                intent
            )
        }

        // A nearby restaurant opens another instance of this fragment under the key restaurants,
        // the same key initState reads.
        if (objType == "res-near") {
            val objResponse =
                dataList!![positionClicked] as LBRestaurantsResponse
            val obj = objResponse.convertParcelable(objResponse)

            val intent =
                Intent(context, LBRestaurantsDetailFragment::class.java)
            intent.putExtra("restaurants", obj)
            replaceFragmentAddToBackStackWithIntent(
                LBRestaurantsDetailFragment(),
                "LBRestaurantsDetailFragment",
                intent
            )
        }
        if (objType == "home-near") {
            val objResponse =
                dataList!![positionClicked] as LBHomesResponse
            val obj = objResponse.convertParcelable(objResponse)

            val intent = Intent(context, LBHomesDetailFragment::class.java)
            intent.putExtra("homes", obj)
            replaceFragmentAddToBackStackWithIntent(
                LBHomesDetailFragment(),
                "LBHomesDetailFragment", intent
            )
        }
        if (objType == "shop-near") {
            val objResponse =
                dataList!![positionClicked] as LBShopsResponse
            val obj = objResponse.convertParcelable(objResponse)

            val intent = Intent(context, LBShopsDetailFragment::class.java)
            intent.putExtra("shops", obj)
            replaceFragmentAddToBackStackWithIntent(
                LBShopsDetailFragment(),
                "LBShopsDetailFragment",
                intent
            )
        }
    }

    /**
     * Handles carousel taps tagged res-photo by opening the single-photo screen with the photo's
     * hostPhotoUrl, using its name as both name and title.
     */
    override fun onItemClick(positionClicked: Int, objType: String, dataList: ArrayList<*>?) {
        if (objType == "res-photo") {
            val objClicked =
                dataList!![positionClicked]!! as LBRestaurantsPhotoResponse
            val intent = Intent(context, LBCommonPhotoFragment::class.java)
            intent.putExtra("DF_IMAGE_URL", objClicked.hostPhotoUrl)
            intent.putExtra("DF_NAME", objClicked.name)
            intent.putExtra("DF_TITLE", objClicked.name)
            replaceFragmentAddToBackStackWithIntent(
                LBCommonPhotoFragment(),
                "LBCommonPhotoFragment",
                intent
            )
        }
    }

    /**
     * Called by the engine after it is constructed in initState. On SUCCESS it sets vi-VN or US
     * English according to isVN and speaks message, unless setLanguage reports missing data or no
     * support, which shows a toast instead. Any other status shows an initialisation failure
     * toast.
     */
    override fun onInit(i: Int) {
        if (i == TextToSpeech.SUCCESS) {
            val localeVN = Locale("vi", "VN")
            val localeUS = Locale.US

            var result = if (isVN) {
                tts!!.setLanguage(localeVN)
            } else {
                tts!!.setLanguage(localeUS)
            }

            when (result) {
                TextToSpeech.LANG_MISSING_DATA,
                TextToSpeech.LANG_NOT_SUPPORTED -> {
                    Toast.makeText(activity, "This Language is not supported", Toast.LENGTH_SHORT)
                        .show()
                }
                else -> {
                    speakOut(message)
                }
            }
        } else {
            Toast.makeText(activity, "Initialization Failed!", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * QUEUE_FLUSH drops anything still queued, so only this text plays; the null params and null
     * utterance id leave the engine defaults in place.
     */
    private fun speakOut(message: String) {
        tts!!.speak(message, TextToSpeech.QUEUE_FLUSH, null, null)
    }

    /**
     * Stops any speech and releases the engine before the fragment itself is destroyed.
     */
    override fun onDestroy() {
        // Shutdown TTS
        if (tts != null) {
            tts!!.stop()
            tts!!.shutdown()
            isSpeak = false
        }
        super.onDestroy()
    }

    /**
     * Stops and shuts down the engine when the view is torn down, which happens before onDestroy.
     */
    override fun onDestroyView() {
        // Shutdown TTS
        if (tts != null) {
            tts!!.stop()
            tts!!.shutdown()
            isSpeak = false
        }
        super.onDestroyView()
    }

    /**
     * Nested callback type whose dataList is non-null, unlike the nullable list in the overrides
     * above.
     */
    interface OnItemClickListener {
        fun onItemClick(positionClicked: Int, objType: String, dataList: ArrayList<*>)
    }


    /**
     * initState runs here so that model and the locale flags are ready before onCreateView and
     * onViewCreated use them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initState()
    }

    /**
     * Inflates the shared place detail layout, then finds the views and wires the handlers;
     * initView must come before initAction.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(
            R.layout.places_detail_fragment, container, false
        )

        initView(view)
        initAction()

        return view
    }

    /**
     * viewLifecycleOwner, which every observer uses, is available from this point, so view
     * binding, the access log and the data requests all start here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initStateView()
        syncSystemAccess(model)
        initData()
    }

    @Deprecated(
        "Deprecated in Java",
        ReplaceWith("inflater.inflate(R.menu.right_menu, menu)", "vn.elvivik.R")
    )
    /**
     * The host calls this only after setHasOptionsMenu(true), which the photo observer sets when a
     * filtered photo exists.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.right_menu, menu)
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.rightItem) {

            val intent = Intent(context, LBPhotosMapFragment::class.java)
            intent.putExtra("DF_CODE", model.code)
            intent.putExtra("DF_TYPE", "res")
            intent.putExtra("DF_TITLE", model.name)
            replaceFragmentAddToBackStackWithIntent(
                LBPhotosMapFragment(),
                "LBPhotosMapFragment",
                intent
            )

            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        val menuItem = menu.findItem(R.id.rightItem)
        menuItem.title = if (isVN) {
            "Bản đồ"
        } else {
            "Local Map"
        }
    }

    /**
     * Places one marker at the restaurant, titled with its trimmed name, centres the camera there
     * at zoom level 15 and turns on the zoom buttons. latitudeApple, longitudeApple and name must
     * be non-null, and the coordinates must parse as numbers.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap

        // Add a marker at the restaurant and move the camera
        val placeLocation =
            LatLng(model.latitudeApple!!.toDouble(), model.longitudeApple!!.toDouble())

        val myLocationMarker = MarkerOptions().position(placeLocation)
        mMap.addMarker(myLocationMarker.title(model.name!!.trim()))
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(placeLocation, 15f))
        mMap.uiSettings.isZoomControlsEnabled = true
    }

    /**
     * Returns the photos whose longbalanCode equals photo-res-03, in input order. An empty input
     * or no match gives an empty list, and the photo observer then keeps the options menu off.
     */
    private fun getListRestaurantsPhotoMapByListPhoto(listPhoto: ArrayList<LBRestaurantsPhotoResponse>): ArrayList<LBRestaurantsPhotoResponse> {
        val listPhotoMap = ArrayList<LBRestaurantsPhotoResponse>()
        listPhoto.forEach { objPhoto ->
            if (objPhoto.longbalanCode == "photo-res-03") {
                listPhotoMap.add(objPhoto)
            }
        }
        return listPhotoMap

    }

    /**
     * Returns the photos whose status equals 3, in input order; the photo observer stores the
     * result in dataListPhotoTop.
     */
    private fun getListRestaurantsPhotoTopByListPhoto(listPhoto: ArrayList<LBRestaurantsPhotoResponse>): ArrayList<LBRestaurantsPhotoResponse> {
        val listPhotoTop = ArrayList<LBRestaurantsPhotoResponse>()
        listPhoto.forEach { objPhoto ->
            if (objPhoto.status == 3) {
                listPhotoTop.add(objPhoto)
            }
        }
        return listPhotoTop

    }

}
