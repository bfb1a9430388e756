/*
 * Shows the detail screen for one home: its text, address, a photo carousel or a single fallback
 * image, a map marker, and horizontal lists of nearby homes, destinations, restaurants, shops and
 * stops ordered by distance. onCreate runs initState to read language and region flags, start the
 * speech engine and turn the "homes" parcelable into model. onCreateView then finds the views and
 * wires the listeners, and onViewCreated binds model, requests the map, starts the photo and
 * nearby-home loads and records an access entry. Each load asks a fragment-scoped ViewModel for
 * data and binds the results in a LiveData observer tied to viewLifecycleOwner. Every navigation
 * builds an Intent of extras and hands it, with a new fragment instance, to
 * replaceFragmentAddToBackStackWithIntent.
 */
package vn.elvivik.ui.homes

import android.app.AlertDialog
import android.content.DialogInterface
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
import android.view.View.GONE
import android.view.View.VISIBLE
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

import java.util.Collections
import java.util.Locale

import kotlin.ReplaceWith

import vn.elvivik.R
import vn.elvivik.adapter.LBCollectionAdapter
import vn.elvivik.adapter.LBCommentTableAdapter
import vn.elvivik.adapter.LBNearCollectionAdapter
import vn.elvivik.base.LBBaseFragment
import vn.elvivik.module.app.response.LBDestinationsListResponse
import vn.elvivik.module.app.response.LBDestinationsResponse
import vn.elvivik.module.app.response.LBHomesListResponse
import vn.elvivik.module.app.response.LBHomesParcelable
import vn.elvivik.module.app.response.LBHomesPhotoListResponse
import vn.elvivik.module.app.response.LBHomesPhotoResponse
import vn.elvivik.module.app.response.LBHomesResponse
import vn.elvivik.module.app.response.LBRestaurantsListResponse
import vn.elvivik.module.app.response.LBRestaurantsResponse
import vn.elvivik.module.app.response.LBShopsListResponse
import vn.elvivik.module.app.response.LBShopsResponse
import vn.elvivik.module.app.response.LBStopListResponse
import vn.elvivik.module.app.response.LBStopResponse
import vn.elvivik.module.app.viewmodel.LBDestinationsViewModel
import vn.elvivik.module.app.viewmodel.LBHomesPhotoViewModel
import vn.elvivik.module.app.viewmodel.LBHomesViewModel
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
import vn.elvivik.ui.restaurants.LBRestaurantsDetailFragment
import vn.elvivik.ui.restaurants.LBRestaurantsGroupFragment
import vn.elvivik.ui.shops.LBShopsDetailFragment
import vn.elvivik.ui.shops.LBShopsGroupFragment
import vn.elvivik.ui.stop.LBStopDetailFragment
import vn.elvivik.ui.stop.LBStopGroupFragment
import vn.elvivik.utils.LBCommonUtil
import vn.elvivik.utils.LBLocationsUtil
import vn.elvivik.utils.LBPhoneUtil

/**
 * Implements the adapter listener interfaces so the photo carousel and the nearby lists call back
 * into onItemClick and onNearItemClick. It also implements the speech engine's init callback
 * (onInit) and the map callback (onMapReady), so all these events arrive here.
 */
class LBHomesDetailFragment : LBBaseFragment(), LBCollectionAdapter.OnItemClickListener,
    TextToSpeech.OnInitListener, LBNearCollectionAdapter.OnNearItemClickListener,
    LBCommentTableAdapter.OnCommentItemClickListener, OnMapReadyCallback {
    /**
     * Set in initState from LBCommonUtil; it is lateinit, so it must not be read before onCreate.
     * It is written into the JSON of both access records.
     */
    private lateinit var languageCode: String
    /**
     * Assigned only in onMapReady, which runs after getMapAsync completes, so any use before that
     * callback throws UninitializedPropertyAccessException.
     */
    private lateinit var mMap: GoogleMap
    /**
     * Child map fragment looked up in initView; it is null when the layout has no child with
     * R.id.map, and initStateView then throws on map!!.
     */
    private var map: SupportMapFragment? = null
    /**
     * Each ViewModel field is filled at the start of its load method with ViewModelProvider(this),
     * which returns the same instance for this fragment on repeated calls, so later loads reuse
     * the existing LiveData.
     */
    private var destinationsViewModel: LBDestinationsViewModel? = null
    private var photoViewModel: LBHomesPhotoViewModel? = null
    private var homesViewModel: LBHomesViewModel? = null
    private var restaurantsViewModel: LBRestaurantsViewModel? = null
    private var shopsViewModel: LBShopsViewModel? = null
    private var stopViewModel: LBStopViewModel? = null
    /**
     * App-level region from LBCommonUtil, used only in the access-record JSON; the nearby queries
     * use model.regionCode instead.
     */
    private lateinit var regionCode: String
    private lateinit var regionNote: String
    private lateinit var shortContentTextView: TextView
    private lateinit var topImageView: ImageView
    private lateinit var locationsCaptionTextView: TextView
    private lateinit var expandedButton: Button
    private lateinit var directionImageButton: ImageButton
    private lateinit var menuFirstButton: Button
    private lateinit var menuSecondButton: Button
    private lateinit var menuThirdButton: Button
    private lateinit var mapImageButton: ImageButton
    private lateinit var parentScrollView: ScrollView
    private lateinit var shortContentScrollView: ScrollView
    /**
     * Horizontal carousel of the home's photos; the photo observer makes it visible only when the
     * photo list is non-empty.
     */
    private lateinit var topCarouselRecyclerView: LBHorizontalCarouselRecyclerView
    private lateinit var showAroundButton: Button
    private var systemAccessViewModel: LBSystemAccessViewModel? = null
    /**
     * Starts as an empty LBHomesResponse and is replaced in initState; later code reads its string
     * fields with !!, so the converted parcelable must supply non-null shortContent, address, web,
     * webBook, scheduleWork, tel, audioUrl, videoUrl, vrUrl, code, regionCode, name and
     * coordinates.
     */
    private var model: LBHomesResponse = LBHomesResponse()
    private lateinit var nearFirstView: View
    private lateinit var nearFirstViewAllButton: Button
    private lateinit var nearFirstCaptionButton: Button
    /**
     * Whether the four extra nearby categories are shown. It starts false and showAroundButton
     * flips it; because it is a fragment field, it survives view recreation, and initStateView
     * reapplies it through showDataAround.
     */
    private var isShowAround = false
    private lateinit var nearFirstRecyclerView: RecyclerView
    private var nearFirstCollectionAdapter: LBNearCollectionAdapter? = null
    private lateinit var nearFourView: View
    private lateinit var nearFourViewAllButton: Button
    private lateinit var nearFourCaptionButton: Button
    private lateinit var nearFourRecyclerView: RecyclerView
    private var nearFourCollectionAdapter: LBNearCollectionAdapter? = null
    private lateinit var nearSecondView: View
    private lateinit var nearSecondViewAllButton: Button
    private lateinit var nearSecondCaptionButton: Button
    private lateinit var nearSecondRecyclerView: RecyclerView
    private var nearSecondCollectionAdapter: LBNearCollectionAdapter? = null
    private lateinit var nearThirdView: View
    private lateinit var nearThirdViewAllButton: Button
    private lateinit var nearThirdCaptionButton: Button
    private lateinit var nearThirdRecyclerView: RecyclerView
    private var nearThirdCollectionAdapter: LBNearCollectionAdapter? = null
    private lateinit var nearFiveView: View
    private lateinit var nearFiveViewAllButton: Button
    private lateinit var nearFiveCaptionButton: Button
    private lateinit var nearFiveRecyclerView: RecyclerView
    /**
     * Created once in initState; the engine reports readiness asynchronously through onInit, and
     * only after that is speakOut usable.
     */
    private var tts: TextToSpeech? = null
    /**
     * Chooses Vietnamese or English for every label, dialog item and the speech locale; read once
     * in initState.
     */
    private var isVN = false
    private var isSpeak = false
    /**
     * Controls only whether showAroundButton is visible, not whether nearby data is loaded.
     */
    private var isShowButtonAround = false
    private var topAdapter: LBCollectionAdapter? = null
    /**
     * Text passed to speakOut from onInit when the engine starts with a supported language; onInit
     * is the only place in this class that reads it.
     */
    var message: String = ""
    /**
     * Full photo list from the last photo response; the map and top subsets below are rebuilt from
     * it on each emission.
     */
    private var dataListPhoto = ArrayList<LBHomesPhotoResponse>()
    /**
     * Photos whose longbalanCode equals a fixed code; its size alone decides whether the options
     * menu is enabled.
     */
    private var dataListPhotoMap = ArrayList<LBHomesPhotoResponse>()
    private var dataListPhotoTop = ArrayList<LBHomesPhotoResponse>()
    /**
     * One list per nearby category, each replaced by a freshly sorted copy whenever its observer
     * receives data.
     */
    private var dataListNearFirst = ArrayList<LBHomesResponse>()
    private var dataListNearSecond = ArrayList<LBDestinationsResponse>()
    private var dataListNearThird = ArrayList<LBRestaurantsResponse>()
    private var dataListNearFour = ArrayList<LBShopsResponse>()
    private var dataListNearFive = ArrayList<LBStopResponse>()

    /**
     * Builds an access record for opening this home and sends it through LBSystemAccessViewModel.
     * The device identifiers, user name, IP, app and device details and location go into fields
     * and into a JSON string stored as accessToken. The observer that follows has an empty body.
     */
    private fun syncSystemAccess(objResponse: LBHomesResponse) {
        val objSystemAccessResponse = LBSystemAccessResponse()
        // The location is read once here, and its latitude and longitude are turned into strings
        // at the end of the method.
        val location = LBCommonUtil.getMyLocation(requireContext())
        // code gets a new UUID for each record, while deviceCode and notifyToken both take the
        // same getUniquePsuedoID value.
        objSystemAccessResponse.code = LBPhoneUtil.mInstance.getUUID()
        objSystemAccessResponse.deviceCode = LBPhoneUtil.mInstance.getUniquePsuedoID()
        objSystemAccessResponse.userName = LBCommonUtil.getLoginUserName(requireContext())
        objSystemAccessResponse.notifyToken = LBPhoneUtil.mInstance.getUniquePsuedoID()
        // The anchor uses single quotes around its href, so it can sit inside the double-quoted
        // JSON string below without ending it.
        val linkEdit =
            "<a href ='http://admin.example:6003/admin/project/app/homes/edit.aspx?id=" + objResponse.code + "'>View Home Detail</a>"
        // Hand-built JSON from string templates. app_version is written without quotes, so it
        // becomes a JSON number and getVersionNumber must render as digits; every other value is
        // quoted.
        objSystemAccessResponse.accessToken =
            "{\"link_edit\":\"${linkEdit}\",\"action_name\":\"View home detail\",\"type\" :\"home\",\"code\" :\"${objResponse.code}\",\"region_code\":\"$regionCode \",\"ip\":\"${
                LBCommonUtil.getIp(requireContext())
            }\",\"language_code\":\"$languageCode\",\"app_id\":\"${
                LBCommonUtil.getAppId(
                    requireContext()
                )
            }\",\"app_version\":${
                LBPhoneUtil.mInstance.getVersionNumber(requireContext())
            },\"device_name\":\"${LBPhoneUtil.mInstance.deviceName}\",\"device_type\":\"${
                LBPhoneUtil.mInstance.getDeviceType(requireContext())
            }\",\"port\":6003}"
        objSystemAccessResponse.latitude = location.latitude.toString()
        objSystemAccessResponse.longitude = location.longitude.toString()
        // The same ViewModel instance serves syncSystemAccessOpenModuleVr, so both methods share
        // systemAccessListObservables.
        systemAccessViewModel =
            ViewModelProvider(this).get(LBSystemAccessViewModel::class.java)
        // The insert is requested before the observer is attached; LiveData still delivers its
        // latest value to an observer once it becomes active.
        systemAccessViewModel!!.getSystemAccessInsert(requireContext(), objSystemAccessResponse)
        systemAccessViewModel!!.systemAccessListObservables.observe(
            viewLifecycleOwner
        ) { obj: LBSystemAccessListResponse? -> }
    }

    /**
     * Sends the same kind of access record as syncSystemAccess, adding an anchor to hostVrUrl and
     * the action name "View Vr". The VR module opens only after the insert's response arrives.
     */
    private fun syncSystemAccessOpenModuleVr(objResponse: LBHomesResponse) {
        val objSystemAccessResponse = LBSystemAccessResponse()
        val location = LBCommonUtil.getMyLocation(requireContext())
        objSystemAccessResponse.code = LBPhoneUtil.mInstance.getUUID()
        objSystemAccessResponse.deviceCode = LBPhoneUtil.mInstance.getUniquePsuedoID()
        objSystemAccessResponse.userName = LBCommonUtil.getLoginUserName(requireContext())
        objSystemAccessResponse.notifyToken = LBPhoneUtil.mInstance.getUniquePsuedoID()
        val linkEdit =
            "<a href ='http://admin.example:6003/admin/project/app/homes/edit.aspx?id=" + objResponse.code + "'>View Homes Vr</a>"
        // Like linkEdit, this uses single quotes so it can be embedded in the double-quoted JSON
        // value.
        val linkVrUrl = "<a href ='" + objResponse.hostVrUrl + "'>Link Vr</a>"
        objSystemAccessResponse.accessToken =
            "{\"link_edit\":\"${linkEdit}\",\"link_vr_url\":\"${linkVrUrl}\",\"action_name\":\"View Vr\",\"type\" :\"home\",\"code\" :\"${objResponse.code}\",\"region_code\":\"$regionCode \",\"ip\":\"${
                LBCommonUtil.getIp(requireContext())
            }\",\"language_code\":\"$languageCode\",\"app_id\":\"${
                LBCommonUtil.getAppId(
                    requireContext()
                )
            }\",\"app_version\":${
                LBPhoneUtil.mInstance.getVersionNumber(requireContext())
            },\"device_name\":\"${LBPhoneUtil.mInstance.deviceName}\",\"device_type\":\"${
                LBPhoneUtil.mInstance.getDeviceType(requireContext())
            }\",\"port\":6003}"
        objSystemAccessResponse.latitude = location.latitude.toString()
        objSystemAccessResponse.longitude = location.longitude.toString()
        systemAccessViewModel =
            ViewModelProvider(this).get(LBSystemAccessViewModel::class.java)
        systemAccessViewModel!!.getSystemAccessInsert(requireContext(), objSystemAccessResponse)
        // Waits for a non-null response before opening VR, so a null emission leaves the observer
        // in place for the next value.
        systemAccessViewModel!!.systemAccessListObservables.observe(
            viewLifecycleOwner
        ) { obj: LBSystemAccessListResponse? ->
            if (obj != null) {
                // Reads model rather than objResponse; the only caller passes model, so both are
                // the same object, and name, hostVrUrl and shortContent must be non-null.
                moduleViewVr(model.name!!, model.hostVrUrl!!, model.shortContent!!)
                // Removes every observer this view owner has on the shared LiveData, including the
                // one added by syncSystemAccess, so the VR screen opens at most once per request.
                systemAccessViewModel!!.systemAccessListObservables.removeObservers(viewLifecycleOwner)
            }
        }
    }

    /**
     * Looks up every view kept in a lateinit field. It must run in onCreateView before initAction,
     * because the listeners capture these fields and would throw if the fields were still unset.
     */
    private fun initView(view: View) {
        // The map lives in the child fragment manager because it is declared inside this
        // fragment's own layout.
        map = childFragmentManager
            .findFragmentById(R.id.map) as SupportMapFragment?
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
        topCarouselRecyclerView = view.findViewById(R.id.topCarouselRecyclerView)
        // Each RecyclerView gets a horizontal LinearLayoutManager; without a layout manager a
        // RecyclerView lays out no items even after an adapter is set.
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
     * Runs from onCreate before any view exists, so it sets only non-view state: language and
     * region values, the speech engine and model.
     */
    private fun initState() {
        //language - region
        isVN = LBCommonUtil.mInstance.isVietnamese(context)
        regionCode = LBCommonUtil.mInstance.myRegionCode(context)
        languageCode = LBCommonUtil.mInstance.myLanguageCode(context)
        regionNote = LBCommonUtil.mInstance.myRegionNote(context)
        isShowButtonAround = LBCommonUtil.mInstance.isShowAround(context)
        //tts
        if (tts == null) {
            tts = TextToSpeech(requireContext(), this)
        }
        //binding data
        val obj =
            LBHomesParcelable::class.java.let { getParcelable("homes", it) }
        model = model.convertResponse(obj)
        // The title comes from the parcelable, not model; a null name throws here.
        setTitleNavigation(obj.name!!)
    }

    /**
     * Hides a field whose text has fewer than three characters. For example "ab" (length 2) hides
     * both the short-content text and its scroll container, while "abc" is shown. The short
     * content is rendered as HTML, so tags in it are interpreted, not displayed.
     */
    private fun bindingView() {
        //content
        if (model.shortContent!!.length < 3) {
            shortContentTextView.visibility = GONE
            shortContentScrollView.visibility = GONE
        } else {
            shortContentTextView.text = Html.fromHtml(model.shortContent!!)
        }
        //address
        if (model.address!!.length < 3) {
            locationsCaptionTextView.visibility = GONE
        } else {
            locationsCaptionTextView.text = model.address!!
        }
    }

    /**
     * Fills the fixed labels in one of two languages from isVN. It runs after showDataAround in
     * initStateView, so the showAroundButton text set here replaces the one showDataAround just
     * set.
     */
    private fun initLanguage() {
        //menu
        menuFirstButton.text = if (isVN) "Ảnh" else "Photos"
        menuSecondButton.text = if (isVN) "Giờ Làm" else "Time work"
        menuThirdButton.text = if (isVN) "Web" else "Web"
        //button
        expandedButton.text = if (isVN) "Thông tin mở rộng" else "Expanded information"
        showAroundButton.text = if (isVN) "Xem xung quanh" else "Show Around"
        nearFirstCaptionButton.text = if (isVN) "Lưu trú" else "Accommodations"
        nearSecondCaptionButton.text = if (isVN) "Điểm thăm quan" else "Attractions"
        nearThirdCaptionButton.text = if (isVN) "Ăn uống" else "Eat & drink"
        nearFourCaptionButton.text = if (isVN) "Mua sắm & giải trí" else "Shop & Relax"
        nearFiveCaptionButton.text = if (isVN) "Trạm dừng" else "Stop"
        //button all item
        nearFirstViewAllButton.text = if (isVN) "Xem hết " else "View All"
        nearSecondViewAllButton.text = if (isVN) "Xem hết " else "View All"
        nearThirdViewAllButton.text = if (isVN) "Xem hết " else "View All"
        nearFourViewAllButton.text = if (isVN) "Xem hết " else "View All"
        nearFiveViewAllButton.text = if (isVN) "Xem hết " else "View All"
    }

    /**
     * Applies model and state to the freshly created views. showDataAround starts the nearby loads
     * when the toggle is already on, getMapAsync defers the marker to onMapReady, and the menu
     * buttons are shown or hidden last.
     */
    private fun initStateView() {
        bindingView()
        if (isShowButtonAround) {
            showAroundButton.visibility = VISIBLE
        } else {
            showAroundButton.visibility = GONE
        }
        showDataAround(isShowAround)
        initLanguage()
        //maps
        map!!.getMapAsync(this)
        loadMenuButtonViewState()
    }

    /**
     * A web URL or work schedule needs at least three characters (length over 2) to show its
     * button. The photos button is handled separately, by the photo observer.
     */
    private fun loadMenuButtonViewState() {
        if (model.web!!.length > 2) {
            menuThirdButton.visibility = VISIBLE
        } else {
            menuThirdButton.visibility = GONE
        }
        if (model.scheduleWork!!.length > 2) {
            menuSecondButton.visibility = VISIBLE
        } else {
            menuSecondButton.visibility = GONE
        }
    }

    /**
     * Attaches every click and touch listener. None of these Intents is started; each only carries
     * extras to replaceFragmentAddToBackStackWithIntent along with a new fragment instance, so the
     * keys used here must match what the target fragment reads.
     */
    fun initAction() {
        //menu
        menuFirstButton.setOnClickListener {
            //get data
            val obj = model.convertParcelable(model)
            //binding data
            val intent = Intent(context, LBPhotosGroupFragment::class.java)
            intent.putExtra("DF_TYPE", "home")
            intent.putExtra("DF_CODE", obj.code)
            replaceFragmentAddToBackStackWithIntent(
                LBPhotosGroupFragment(),
                "LBPhotosGroupFragment",
                intent
            )
        }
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
        // Shown only when model.web has at least three characters, as decided in
        // loadMenuButtonViewState.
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
        //expanded
        expandedButton.setOnClickListener {
            filterModule()
        }
        //map
        mapImageButton.setOnClickListener {
            // Passes the home's coordinates as the latitudeApple and longitudeApple fields,
            // together with its name and address.
            val intent = Intent(context, LBMapPointFragment::class.java)
            intent.putExtra("DF_TITLE", model.name)
            intent.putExtra("DF_SUB_TITLE", model.address)
            intent.putExtra("DF_LATITUDE", model.latitudeApple)
            intent.putExtra("DF_LONGITUDE", model.longitudeApple)
            replaceFragmentAddToBackStackWithIntent(
                LBMapPointFragment(),
                "LBMapPointFragment",
                intent
            )
        }
        //directions
        directionImageButton.setOnClickListener {
            // Builds a geo URI from the stored coordinates; for example, latitude 10.77 and
            // longitude 106.70 give "geo:10.77,106.70".
            val gmmIntentUri = Uri.parse("geo:" + model.latitudeApple + "," + model.longitudeApple)
            // Create a Uri from an intent string. Use the result to create an Intent.
            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
            // Make the Intent explicit by setting the Google Maps package
            mapIntent.setPackage("com.google.android.apps.maps")
            // Attempt to start an activity that can handle the Intent
            if (mapIntent.resolveActivity(requireActivity().packageManager) != null) {
                // Opens the Google Maps app directly when resolveActivity finds it for this
                // intent.
                startActivity(mapIntent)
            } else {
                // Fallback when the Maps app is not resolved: the same coordinates go into a web
                // maps URL that any handler for ACTION_VIEW can open.
                val uri =
                    "https://www.google.com/maps?q=loc:" + model.latitudeApple + "," + model.longitudeApple
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                startActivity(intent)
            }
        }
        //scroll
        parentScrollView.setOnTouchListener { _: View?, event: MotionEvent ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                // Let the parent scroll intercept touches again
                shortContentScrollView.parent
                    .requestDisallowInterceptTouchEvent(false)
            }
            // Returning false keeps the scroll view's own touch handling, so scrolling still
            // happens.
            false
        }
        // A finger going down on the inner content scroll view tells its ancestors not to
        // intercept, so the inner view scrolls instead of the page.
        shortContentScrollView.setOnTouchListener { v: View, event: MotionEvent ->
            if (event.action == MotionEvent.ACTION_DOWN) { // Disallow the touch request for parent scroll on touch of child view
                v.parent.requestDisallowInterceptTouchEvent(true)
            }
            false
        }
        // Each switch to "on" calls the four load methods again, so data is fetched anew;
        // switching off only hides the views.
        showAroundButton.setOnClickListener {
            isShowAround = !isShowAround
            showDataAround(isShowAround)
        }
        // The "View All" buttons open the category lists with an Intent that carries no extras.
        nearFirstViewAllButton.setOnClickListener {
            val newIntent = Intent(context, LBHomesGroupFragment::class.java)
            replaceFragmentAddToBackStackWithIntent(
                LBHomesGroupFragment(),
                "LBHomesGroupFragment",
                newIntent
            )
        }
        nearSecondViewAllButton.setOnClickListener {
            val newIntent = Intent(context, LBDestinationsGroupFragment::class.java)
            replaceFragmentAddToBackStackWithIntent(
                LBDestinationsGroupFragment(),
                "LBDestinationsGroupFragment",
                newIntent
            )
        }
        nearThirdViewAllButton.setOnClickListener {
            val newIntent = Intent(context, LBRestaurantsGroupFragment::class.java)
            replaceFragmentAddToBackStackWithIntent(
                LBRestaurantsGroupFragment(),
                "LBRestaurantsGroupFragment",
                newIntent
            )
        }
        nearFourViewAllButton.setOnClickListener {
            val newIntent = Intent(context, LBShopsGroupFragment::class.java)
            replaceFragmentAddToBackStackWithIntent(
                LBShopsGroupFragment(),
                "LBShopsGroupFragment",
                newIntent
            )
        }
        nearFiveViewAllButton.setOnClickListener {
            val newIntent = Intent(context, LBStopGroupFragment::class.java)
            replaceFragmentAddToBackStackWithIntent(
                LBStopGroupFragment(),
                "LBStopGroupFragment",
                newIntent
            )
        }
    }

    /**
     * Shows or hides the second to fifth nearby sections and starts their loads when showing. The
     * nearby homes section is never touched here; initData loads it regardless of the toggle.
     * Hiding neither cancels the loads nor clears the lists.
     */
    private fun showDataAround(isShowData: Boolean) {
        if (isShowData) {
            //getdata
            getListDestinationsViewSelectByPlaceRegionCode()
            getListRestaurantsViewSelectByPlaceRegionCode()
            getListShopsViewSelectByPlaceRegionCode()
            getListStopViewSelectByPlaceRegionCode()

            nearSecondView.visibility = VISIBLE
            nearSecondCaptionButton.visibility = VISIBLE
            nearSecondViewAllButton.visibility = VISIBLE
            nearSecondRecyclerView.visibility = VISIBLE
            nearThirdView.visibility = VISIBLE
            nearThirdCaptionButton.visibility = VISIBLE
            nearThirdViewAllButton.visibility = VISIBLE
            nearThirdRecyclerView.visibility = VISIBLE
            nearFourView.visibility = VISIBLE
            nearFourCaptionButton.visibility = VISIBLE
            nearFourViewAllButton.visibility = VISIBLE
            nearFourRecyclerView.visibility = VISIBLE
            nearFiveView.visibility = VISIBLE
            nearFiveCaptionButton.visibility = VISIBLE
            nearFiveViewAllButton.visibility = VISIBLE
            nearFiveRecyclerView.visibility = VISIBLE
            showAroundButton.text = if (isVN) "Ẩn xung quanh" else "Hidden Around"
        } else {
            nearSecondView.visibility = GONE
            nearSecondCaptionButton.visibility = GONE
            nearSecondViewAllButton.visibility = GONE
            nearSecondRecyclerView.visibility = GONE
            nearThirdView.visibility = GONE
            nearThirdCaptionButton.visibility = GONE
            nearThirdViewAllButton.visibility = GONE
            nearThirdRecyclerView.visibility = GONE
            nearFourView.visibility = GONE
            nearFourCaptionButton.visibility = GONE
            nearFourViewAllButton.visibility = GONE
            nearFourRecyclerView.visibility = GONE
            nearFiveView.visibility = GONE
            nearFiveCaptionButton.visibility = GONE
            nearFiveViewAllButton.visibility = GONE
            nearFiveRecyclerView.visibility = GONE
            showAroundButton.text = if (isVN) "Xem xung quanh" else "Show Around"
        }
    }

    /**
     * Builds a dialog of actions that depends on which model fields hold usable values, then runs
     * the chosen action. A clicked item is matched back to its action by comparing its label text,
     * so each label must stay unique within one language.
     */
    private fun filterModule() {
        //LOCAL VARIABLE
        //initLocalVariable
        val titleChoice = if (isVN) "Lựa chọn danh mục" else "Choice menu "
        val vrStr = if (isVN) "Tour ảo" else "VR Tour"
        val scheduleWorkStr = if (isVN) "Giờ làm" else "Schedule Work"
        val telStr = if (isVN) "Điện thoại" else "Tel"
        val audioStr = if (isVN) "Âm thanh thuyết minh" else "Audio guide"
        val speechStr = if (isVN) "Thuyết minh tự động" else "Speech guide"
        val booking = if (isVN) "Đặt" else "Booking"
        //item
        val listModule = ArrayList<String>()
        //VR
        if (LBCommonUtil.isMemberActive(context)) {
            if (model.vrUrl!!.contains(".jpg") || model.vrUrl!!.contains("http")) {
                listModule.add(vrStr)
            }
        } else {
            if (model.vrUrl!!.contains(".jpg") || (model.vrUrl!!.contains("http") && !model.vrUrl!!.contains(
                    "backend/tour.aspx"
                ))
            ) {
                listModule.add(vrStr)
            }
        }
        // Web, booking and schedule need only one character (length over 0), unlike the
        // three-character rule used for the buttons in loadMenuButtonViewState.
        if (model.web!!.length > 0) {
            listModule.add("Web")
        }
        if (model.webBook!!.length > 0) {
            listModule.add(booking)
        }
        if (model.scheduleWork!!.length > 0) {
            listModule.add(scheduleWorkStr)
        }
        // The test uses tel, but the call action uses telFull, so both must be filled for the item
        // to work.
        if (model.tel!!.length > 2) {
            listModule.add(telStr)
        }
        // Substring match anywhere in audioUrl, so a URL that merely contains "mp3" qualifies;
        // playback then uses hostAudioUrl.
        if (model.audioUrl!!.contains("mp3") || model.audioUrl!!.contains("m4a")) {
            listModule.add(audioStr)
        }
        // Same three-character threshold as bindingView, so speech is offered exactly when the
        // short content is displayed.
        if (model.shortContent!!.length > 2) {
            listModule.add(speechStr)
        }
        // Offered only when videoUrl contains ".mp4", while playback uses hostVideoUrl.
        if (model.videoUrl!!.contains(".mp4")) {
            listModule.add("Video")
        }
        //cast item To array String
        val arrayStr = listModule.toTypedArray()
        //bind module
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(titleChoice)
        builder.setItems(arrayStr) { _: DialogInterface, which: Int ->
            if (arrayStr[which] == "Web") {
                moduleViewWeb(model.name!!, model.web!!, model.shortContent!!)
            }
            if (arrayStr[which] == vrStr) {
                // VR opens only through the access-record round trip; the observer in
                // syncSystemAccessOpenModuleVr calls moduleViewVr once the response arrives.
                syncSystemAccessOpenModuleVr(model)
            }
            if (arrayStr[which] == booking) {
                moduleViewWeb(model.name!!, model.webBook!!, model.shortContent!!)
            }
            if (arrayStr[which] == scheduleWorkStr) {
                moduleViewText(model.name!!, model.scheduleWork!!)
            }
            if (arrayStr[which] == telStr) {
                moduleCallPhoneNumber(model.telFull!!)
            }
            if (arrayStr[which] == audioStr) {
                modulePlayerMp3(model.name!!, model.hostAudioUrl!!)
            }
            if (arrayStr[which] == speechStr) {
                moduleTextSpeech(model.name!!, model.shortContent!!)
            }
            if (arrayStr[which] == "Video") {
                moduleVideoMp4(model.name!!, model.hostVideoUrl!!)
            }
            if (arrayStr[which] == "Youtube") {
                moduleVideoYoutube(model.name!!, model.videoUrl!!)
            }
        }
        // The null listener makes OK simply dismiss the dialog.
        builder.setPositiveButton("OK", null)
        builder.show()
    }

    /**
     * Photos and nearby homes load on every view creation; the other categories wait for the
     * toggle. code must be non-null.
     */
    private fun initData() {
        val code = model.code!!
        getListHomesPhotoViewSelectByHomeCode(code)
        //get
        getListHomesViewSelectByPlaceRegionCode()
    }

    /**
     * Unlike the nearby loads, the observer is attached before the request is made. A null
     * response shows a toast. An empty list falls back to the single top image. A non-empty list
     * fills the carousel and decides whether the options menu appears.
     */
    private fun getListHomesPhotoViewSelectByHomeCode(keyCode: String) {
        photoViewModel = ViewModelProvider(
            this
        ).get(LBHomesPhotoViewModel::class.java)

        photoViewModel!!.homesPhotoListObservables.observe(
            viewLifecycleOwner,
            Observer { obj: LBHomesPhotoListResponse? ->
                if (obj == null) {
                    Toast.makeText(context, "No data", Toast.LENGTH_SHORT).show()
                } else {
                    dataListPhoto = obj.data
                    if (dataListPhoto.isNotEmpty()) {
                        //binding data
                        topCarouselRecyclerView.visibility = VISIBLE
                        // Derives both subsets from the full list; only dataListPhotoMap affects
                        // the UI, through the options menu.
                        dataListPhotoMap = getListHomesPhotoMapByListPhoto(dataListPhoto)
                        dataListPhotoTop = getListHomesPhotoTopByListPhoto(dataListPhoto)
                        bindingDataToTopCarouselRecyclerView(dataListPhoto)
                        //action
                        if (dataListPhotoMap.size > 0) {
                            // Enables the options menu only when at least one photo matches the
                            // map code. This triggers onCreateOptionsMenu and
                            // onPrepareOptionsMenu, which add the local map item.
                            setHasOptionsMenu(true)
                        } else {
                            setHasOptionsMenu(false)
                        }
                        if (dataListPhoto.size > 0) {
                            menuFirstButton.visibility = VISIBLE
                        } else {
                            menuFirstButton.visibility = GONE
                        }
                    } else {
                        menuFirstButton.visibility = GONE
                        topImageView.visibility = VISIBLE
                        //bind data
                        Glide.with(this).load(model.hostImageUrl).into(topImageView)
                    }
                }
            })

        photoViewModel!!.getListHomesPhotoViewSelectByHomeCode(requireContext(), keyCode)
    }

    /**
     * Builds a new adapter on each call with type "home-photo", which is the string onItemClick
     * checks before opening a photo.
     */
    private fun bindingDataToTopCarouselRecyclerView(listData: ArrayList<LBHomesPhotoResponse>) {
        if (listData.isNotEmpty()) {
            topAdapter =
                LBCollectionAdapter(requireContext(), listData, "home-photo", this)
            topCarouselRecyclerView.adapter = topAdapter
            topAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Requests shops for model.regionCode, then observes the shared list LiveData. Results are
     * sorted nearest first by sortListShopsByDistancePlace, and the recycler is hidden when the
     * sorted list is empty.
     */
    private fun getListShopsViewSelectByPlaceRegionCode() {
        shopsViewModel = ViewModelProvider(
            this
        )[LBShopsViewModel::class.java]
        shopsViewModel!!.getListShopsViewSelectByRegionCode(requireContext(), model.regionCode!!)
        shopsViewModel!!.shopsListObservables.observe(
            viewLifecycleOwner
        ) { obj: LBShopsListResponse? ->
            if (obj == null) {
                Toast.makeText(context, "No data", Toast.LENGTH_SHORT).show()
            } else {
                dataListNearFour = sortListShopsByDistancePlace(model, obj.data)
                if (!dataListNearFour.isNullOrEmpty()) {
                    nearFourRecyclerView.visibility = VISIBLE
                    //RECYCLE
                    bindingDataShopsNearViewModel(dataListNearFour)
                } else {
                    nearFourRecyclerView.visibility = GONE
                }
            }
        }
    }

    /**
     * Same pattern for destinations: the request is sent first, then a non-null response is sorted
     * by distance from this home and bound to the second nearby list.
     */
    private fun getListDestinationsViewSelectByPlaceRegionCode() {
        destinationsViewModel =
            ViewModelProvider(this).get(LBDestinationsViewModel::class.java)
        destinationsViewModel!!.getListDestinationsViewSelectByRegionCode(
            requireContext(),
            model.regionCode!!
        )
        destinationsViewModel!!.destinationsListObservables.observe(
            viewLifecycleOwner
        ) { obj: LBDestinationsListResponse? ->
            if (obj == null) {
                Toast.makeText(context, "No data", Toast.LENGTH_SHORT).show()
            } else {
                dataListNearSecond =
                    sortListDestinationsByDistancePlace(model, obj.data)
                if (!dataListNearSecond.isNullOrEmpty()) {
                    nearSecondRecyclerView.visibility = VISIBLE
                    //RECYCLE
                    bindingDataDestinationsNearViewModel(dataListNearSecond)
                } else {
                    nearSecondRecyclerView.visibility = GONE
                }
            }
        }
    }

    /**
     * Restaurants feed the third nearby list; a null response gives a toast and leaves the
     * previous list and visibility unchanged.
     */
    private fun getListRestaurantsViewSelectByPlaceRegionCode() {
        //INITIAL
        restaurantsViewModel =
            ViewModelProvider(this).get(
                LBRestaurantsViewModel::class.java
            )
        restaurantsViewModel!!.getListRestaurantsViewSelectByRegionCode(
            requireContext(),
            model.regionCode!!
        )
        restaurantsViewModel!!.restaurantsListObservables.observe(
            viewLifecycleOwner
        ) { obj: LBRestaurantsListResponse? ->
            if (obj == null) {
                Toast.makeText(context, "No data", Toast.LENGTH_SHORT).show()
            } else {
                dataListNearThird =
                    sortListRestaurantsByDistancePlace(model, obj.data)
                if (!dataListNearThird.isNullOrEmpty()) {
                    nearThirdRecyclerView.visibility = VISIBLE
                    //RECYCLE
                    bindingDataRestaurantsNearViewModel(dataListNearThird)
                } else {
                    nearThirdRecyclerView.visibility = GONE
                }
            }
        }
    }

    /**
     * Nearby homes load on every view creation from initData; they are sorted and bound to the
     * first list, which showDataAround never hides.
     */
    private fun getListHomesViewSelectByPlaceRegionCode() {
        //INITIAL
        homesViewModel = ViewModelProvider(
            this
        )[LBHomesViewModel::class.java]
        homesViewModel!!.getListHomesViewSelectByRegionCode(requireContext(), model.regionCode!!)
        homesViewModel!!.homesListObservables.observe(
            viewLifecycleOwner
        ) { obj: LBHomesListResponse? ->
            if (obj == null) {
                Toast.makeText(context, "No data", Toast.LENGTH_SHORT).show()
            } else {
                dataListNearFirst = sortListHomesByDistancePlace(model, obj.data)
                if (!dataListNearFirst.isNullOrEmpty()) {
                    nearFirstRecyclerView.visibility = VISIBLE
                    //RECYCLE
                    bindingDataHomesNearViewModel(dataListNearFirst)
                } else {
                    nearFirstRecyclerView.visibility = GONE
                }
            }
        }
    }

    /**
     * Stops feed the fifth list, using the same request-then-observe order and the same empty-list
     * hiding as the other categories.
     */
    private fun getListStopViewSelectByPlaceRegionCode() {
        //INITIAL
        stopViewModel = ViewModelProvider(
            this
        )[LBStopViewModel::class.java]
        stopViewModel!!.getListStopViewSelectByRegionCode(requireContext(), model.regionCode!!)
        stopViewModel!!.stopListObservables.observe(
            viewLifecycleOwner,
            Observer { obj: LBStopListResponse? ->
                if (obj == null) {
                    Toast.makeText(context, "No data", Toast.LENGTH_SHORT).show()
                } else {
                    dataListNearFive = sortListStopByDistancePlace(model, obj.data)
                    if (!dataListNearFive.isNullOrEmpty()) {
                        nearFiveRecyclerView.visibility = VISIBLE
                        //RECYCLE
                        bindingDataStopNearViewModel(dataListNearFive)
                    } else {
                        nearFiveRecyclerView.visibility = GONE
                    }
                }
            })
    }

    private fun sortListDestinationsByDistancePlace(
        objPlace: LBHomesResponse,
        listData: ArrayList<LBDestinationsResponse>
    ): ArrayList<LBDestinationsResponse> {
        val listSort: MutableList<LBDestinationsResponse> = ArrayList()
        for (obj in listData) {
            val distance = LBLocationsUtil.calculateDistance(
                objPlace.latitudeApple!!.toDouble(),
                objPlace.longitudeApple!!.toDouble(),
                obj.latitudeApple!!.toDouble(),
                obj.longitudeApple!!.toDouble()
            )
            obj.distancePlace = distance / 1000
            listSort.add(obj)
        }
        //sort by list distance place
        Collections.sort(
            listSort
        ) { o1: LBDestinationsResponse, o2: LBDestinationsResponse ->
            o1.distancePlace.compareTo(o2.distancePlace)
        }
        return ArrayList(listSort)
    }

    /**
     * Same distance-and-sort procedure for stops, with this home's coordinates as the origin of
     * every distance.
     */
    private fun sortListStopByDistancePlace(
        objPlace: LBHomesResponse,
        listData: ArrayList<LBStopResponse>
    ): ArrayList<LBStopResponse> {
        val listSort: MutableList<LBStopResponse> = ArrayList()
        for (obj in listData) {
            val distance = LBLocationsUtil.calculateDistance(
                objPlace.latitudeApple!!.toDouble(),
                objPlace.longitudeApple!!.toDouble(),
                obj.latitudeApple!!.toDouble(),
                obj.longitudeApple!!.toDouble()
            )
            obj.distancePlace = distance / 1000
            listSort.add(obj)
        }
        //sort by list distance place
        Collections.sort(
            listSort
        ) { o1: LBStopResponse, o2: LBStopResponse ->
            o1.distancePlace.compareTo(o2.distancePlace)
        }
        return ArrayList(listSort)
    }

    /**
     * Same procedure for homes; the list may include any home in the region that the server
     * returns.
     */
    private fun sortListHomesByDistancePlace(
        objPlace: LBHomesResponse,
        listData: ArrayList<LBHomesResponse>
    ): ArrayList<LBHomesResponse> {
        val listSort: MutableList<LBHomesResponse> = ArrayList()
        for (obj in listData) {
            val distance = LBLocationsUtil.calculateDistance(
                objPlace.latitudeApple!!.toDouble(),
                objPlace.longitudeApple!!.toDouble(),
                obj.latitudeApple!!.toDouble(),
                obj.longitudeApple!!.toDouble()
            )
            obj.distancePlace = distance / 1000
            listSort.add(obj)
        }
        //sort by list distance place
        Collections.sort(
            listSort
        ) { o1: LBHomesResponse, o2: LBHomesResponse ->
            o1.distancePlace.compareTo(o2.distancePlace)
        }
        return ArrayList(listSort)
    }

    /**
     * Same procedure for shops; the division by 1000 matches the other sorters, so distances are
     * comparable across lists.
     */
    private fun sortListShopsByDistancePlace(
        objPlace: LBHomesResponse,
        listData: ArrayList<LBShopsResponse>
    ): ArrayList<LBShopsResponse> {
        val listSort: MutableList<LBShopsResponse> = ArrayList()
        for (obj in listData) {
            val distance = LBLocationsUtil.calculateDistance(
                objPlace.latitudeApple!!.toDouble(),
                objPlace.longitudeApple!!.toDouble(),
                obj.latitudeApple!!.toDouble(),
                obj.longitudeApple!!.toDouble()
            )
            obj.distancePlace = distance / 1000
            listSort.add(obj)
        }
        //sort by list distance place
        Collections.sort(
            listSort
        ) { o1: LBShopsResponse, o2: LBShopsResponse ->
            o1.distancePlace.compareTo(o2.distancePlace)
        }
        return ArrayList(listSort)
    }

    /**
     * Same procedure for restaurants, returning an ArrayList copy so the adapter receives the type
     * it expects.
     */
    private fun sortListRestaurantsByDistancePlace(
        objPlace: LBHomesResponse,
        listData: ArrayList<LBRestaurantsResponse>
    ): ArrayList<LBRestaurantsResponse> {

        val listSort: MutableList<LBRestaurantsResponse> = ArrayList()
        for (obj in listData) {
            val distance = LBLocationsUtil.calculateDistance(
                objPlace.latitudeApple!!.toDouble(),
                objPlace.longitudeApple!!.toDouble(),
                obj.latitudeApple!!.toDouble(),
                obj.longitudeApple!!.toDouble()
            )
            obj.distancePlace = distance / 1000
            listSort.add(obj)
        }
        //sort by list distance place
        Collections.sort(
            listSort
        ) { o1: LBRestaurantsResponse, o2: LBRestaurantsResponse ->
            o1.distancePlace.compareTo(o2.distancePlace)
        }
        return ArrayList(listSort)
    }

    /**
     * The "home-near" tag set here is the string onNearItemClick checks; a new adapter replaces
     * the old one on each emission.
     */
    private fun bindingDataHomesNearViewModel(listData: ArrayList<LBHomesResponse>) {
        if (listData.isNotEmpty()) {
            nearFirstCollectionAdapter =
                LBNearCollectionAdapter(
                    requireContext(),
                    listData,
                    "home-near",
                    this
                )
            nearFirstRecyclerView.adapter = nearFirstCollectionAdapter
            nearFirstCollectionAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Tag "des-near" routes clicks to the destination detail screen.
     */
    private fun bindingDataDestinationsNearViewModel(listData: ArrayList<LBDestinationsResponse>) {
        if (listData.isNotEmpty()) {
            nearSecondCollectionAdapter =
                LBNearCollectionAdapter(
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
     * Tag "res-near" routes clicks to the restaurant detail screen.
     */
    private fun bindingDataRestaurantsNearViewModel(listData: ArrayList<LBRestaurantsResponse>) {
        if (listData.isNotEmpty()) {
            nearThirdCollectionAdapter =
                LBNearCollectionAdapter(requireContext(), listData, "res-near", this)
            nearThirdRecyclerView.adapter = nearThirdCollectionAdapter
            nearThirdCollectionAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Tag "shop-near" routes clicks to the shop detail screen.
     */
    private fun bindingDataShopsNearViewModel(listData: ArrayList<LBShopsResponse>) {
        if (listData.isNotEmpty()) {
            nearFourCollectionAdapter =
                LBNearCollectionAdapter(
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
     * Holds the stop adapter; it is declared here, next to the only method that assigns it.
     */
    private var nearFiveCollectionAdapter: LBNearCollectionAdapter? = null
    /**
     * Tag "stop-near" routes clicks to the stop detail screen.
     */
    private fun bindingDataStopNearViewModel(listData: ArrayList<LBStopResponse>) {
        if (listData.isNotEmpty()) {
            nearFiveCollectionAdapter =
                LBNearCollectionAdapter(requireContext(), listData, "stop-near", this)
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
     * Dispatches on the tag given when the adapter was built, casts the clicked item to the
     * matching response type and passes its parcelable under the key the target detail screen
     * reads. A tag that does not match the item type throws ClassCastException.
     */
    override fun onNearItemClick(
        positionClicked: Int,
        objType: String,
        dataList: ArrayList<*>?
    ) {
        if (objType == "des-near") {
            //get data
            val objResponse =
                dataList!![positionClicked] as LBDestinationsResponse
            val obj = objResponse.convertParcelable(objResponse)
            val intent =
                Intent(context, LBDestinationsDetailFragment::class.java)
            intent.putExtra("destinations", obj)
            replaceFragmentAddToBackStackWithIntent(
                LBDestinationsDetailFragment(),
                "LBDestinationsDetailFragment",
                intent
            )
        }
        if (objType == "stop-near") {
            //get data
            val objResponse = dataList!![positionClicked] as LBStopResponse
            val obj = objResponse.convertParcelable(objResponse)
            val intent = Intent(context, LBStopDetailFragment::class.java)
            intent.putExtra("stop", obj)
            replaceFragmentAddToBackStackWithIntent(
                LBStopDetailFragment(),
                "LBStopDetailFragment",
                intent
            )
        }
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
        // A nearby home opens a new instance of this same fragment on the back stack, keyed
        // "homes" to match initState.
        if (objType == "home-near") {
            val objResponse =
                dataList!![positionClicked] as LBHomesResponse
            val obj = objResponse.convertParcelable(objResponse)
            val intent =
                Intent(context, LBHomesDetailFragment::class.java)
            intent.putExtra("homes", obj)
            replaceFragmentAddToBackStackWithIntent(
                LBHomesDetailFragment(),
                "LBHomesDetailFragment",
                intent
            )
        }
        if (objType == "shop-near") {
            val objResponse = dataList!![positionClicked] as LBShopsResponse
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
     * Only "home-photo" items are handled; the clicked photo's name is sent both as the name and
     * as the title of the single-photo screen.
     */
    override fun onItemClick(positionClicked: Int, objType: String, dataList: ArrayList<*>?) {
        if (objType == "home-photo") {
            val objClicked = dataList!![positionClicked]!! as LBHomesPhotoResponse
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
     * QUEUE_FLUSH drops anything already speaking or queued. tts must exist, which holds whenever
     * it is reached from onInit.
     */
    private fun speakOut(message: String) {
        tts!!.speak(message, TextToSpeech.QUEUE_FLUSH, null, null)
    }

    @Deprecated("Deprecated in Java", ReplaceWith("inflater.inflate(R.menu.right_menu, menu)", "vn.elvivik.R"))
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Called only after setHasOptionsMenu(true), which happens when some photo matches the map
        // code.
        inflater.inflate(R.menu.right_menu, menu)
    }

    //chon
    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The right-hand item opens the photo map for this home and returns true, so the selection
        // is not passed on.
        if (item.itemId == R.id.rightItem) {
            val intent = Intent(context, LBPhotosMapFragment::class.java)
            intent.putExtra("DF_CODE", model.code)
            intent.putExtra("DF_TYPE", "home")
            intent.putExtra("DF_TITLE", model.name)
            replaceFragmentAddToBackStackWithIntent(
                LBPhotosMapFragment(),
                "LBPhotosMapFragment",
                intent
            )
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    //hien
    @Deprecated("Deprecated in Java")
    override fun onPrepareOptionsMenu(menu: Menu) {
        // Runs each time the menu is prepared and relabels the item by language; findItem returns
        // null if the inflated menu lacks rightItem.
        super.onPrepareOptionsMenu(menu)

        val right = menu.findItem(R.id.rightItem)
        right.title = if (isVN) "Bản đồ" else "Local Map"
    }

    /**
     * Places a marker at the home's coordinates, titled with the trimmed name. It moves the camera
     * there at a fixed zoom of 15 and turns on zoom controls. Coordinates that are null or not
     * numeric throw when parsed.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        val placeLocation = LatLng(model.latitudeApple!!.toDouble(), model.longitudeApple!!.toDouble())
        val options = MarkerOptions().position(placeLocation)
        mMap.addMarker(options.title(model.name!!.trim()))
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(placeLocation, 15f))
        mMap.uiSettings.isZoomControlsEnabled = true
    }

    /**
     * Keeps the photos whose longbalanCode equals the fixed code; an empty input gives an empty
     * list, which leaves the options menu off.
     */
    private fun getListHomesPhotoMapByListPhoto(listPhoto: ArrayList<LBHomesPhotoResponse>): ArrayList<LBHomesPhotoResponse> {
        val listPhotoMap: ArrayList<LBHomesPhotoResponse> = ArrayList()
        for (objPhoto in listPhoto) {
            if (objPhoto.longbalanCode == "photo-home-03") {
                listPhotoMap.add(objPhoto)
            }
        }
        return listPhotoMap
    }

    /**
     * Keeps the photos whose status is 3, preserving their order in the input list.
     */
    private fun getListHomesPhotoTopByListPhoto(listPhoto: ArrayList<LBHomesPhotoResponse>): ArrayList<LBHomesPhotoResponse> {
        val listPhotoTop: ArrayList<LBHomesPhotoResponse> = ArrayList()
        for (objPhoto in listPhoto) {
            if (objPhoto.status == 3) {
                listPhotoTop.add(objPhoto)
            }
        }
        return listPhotoTop
    }

    /**
     * Called by the speech engine after construction. On success it picks the Vietnamese or US
     * English locale from isVN. Missing data or an unsupported language gives a toast, and any
     * other setLanguage result speaks message. A failed init shows a toast.
     */
    override fun onInit(i: Int) {
        if (i == TextToSpeech.SUCCESS) {
            // set the tts language from the app language
            val localeVN = Locale("vi", "VN")
            val localeUS = Locale.US
            val result = if (isVN) tts!!.setLanguage(localeVN) else tts!!.setLanguage(localeUS)
            when (result) {
                TextToSpeech.LANG_MISSING_DATA, TextToSpeech.LANG_NOT_SUPPORTED -> Toast.makeText(
                    activity,
                    "This Language is not supported",
                    Toast.LENGTH_SHORT
                ).show()
                else -> speakOut(message)
            }
        } else {
            Toast.makeText(activity, "Initialization Failed!", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * initState runs here so model and the language flags are ready before any view is created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //loadStateFragment
        initState()
    }

    /**
     * Inflates the shared places layout, finds the views and attaches the listeners, in that
     * order, because the listeners read the lateinit view fields.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.places_detail_fragment, container, false)
        //binding view
        initView(view)
        //binding action
        initAction()
        return view
    }

    /**
     * Data loads start here because their observers need viewLifecycleOwner, which exists only
     * once the view has been created. The access record is sent last, after the loads are
     * requested.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //loadView
        initStateView()
        //loadData
        initData()
        //synData
        syncSystemAccess(model)
    }

    /**
     * Stops and shuts down the speech engine when the fragment itself is destroyed.
     */
    override fun onDestroy() {
        // Don't forget to shutdown tts!
        if (tts != null) {
            tts!!.stop()
            tts!!.shutdown()
            isSpeak = false
        }
        super.onDestroy()
    }

    /**
     * Also stops the engine when only the view is destroyed, for example when another fragment
     * replaces this one on the back stack.
     */
    override fun onDestroyView() {
        // Don't forget to shutdown tts!
        if (tts != null) {
            tts!!.stop()
            tts!!.shutdown()
            isSpeak = false
        }
        super.onDestroyView()
    }

    /**
     * Separate from LBCollectionAdapter.OnItemClickListener, which this class implements; this
     * nested interface takes a non-null list.
     */
    interface OnItemClickListener {
        fun onItemClick(positionClicked: Int, objType: String, dataList: ArrayList<*>)
    }
}
