/*
 * Shows the detail screen for one shop passed in as a parcelable: its short text, address, a map
 * marker, a photo carousel and horizontal lists of nearby shops, attractions, restaurants,
 * accommodations and stops. The code relies on Android calling onCreate, onCreateView and
 * onViewCreated in that order: onCreate reads the shop into model and the locale flags,
 * onCreateView finds the views and wires the handlers, and onViewCreated binds text, starts the
 * map, loads photos and nearby shops and records the visit. Each list arrives through a view
 * model's LiveData observed with the view lifecycle, is sorted by distance from the shop and is
 * bound to a new adapter. Taps come back through adapter callbacks carrying a type tag, and each
 * tag opens the matching screen on the back stack.
 */
package vn.elvivik.ui.shops

import android.annotation.SuppressLint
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
import vn.elvivik.module.app.response.LBRestaurantsResponse
import vn.elvivik.module.app.response.LBShopsParcelable
import vn.elvivik.module.app.response.LBShopsPhotoResponse
import vn.elvivik.module.app.response.LBShopsResponse
import vn.elvivik.module.app.response.LBStopResponse
import vn.elvivik.module.app.viewmodel.LBDestinationsViewModel
import vn.elvivik.module.app.viewmodel.LBHomesViewModel
import vn.elvivik.module.app.viewmodel.LBRestaurantsViewModel
import vn.elvivik.module.app.viewmodel.LBShopsPhotoViewModel
import vn.elvivik.module.app.viewmodel.LBShopsViewModel
import vn.elvivik.module.app.viewmodel.LBStopViewModel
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
import vn.elvivik.ui.restaurants.LBRestaurantsDetailFragment
import vn.elvivik.ui.restaurants.LBRestaurantsGroupFragment
import vn.elvivik.ui.stop.LBStopDetailFragment
import vn.elvivik.ui.stop.LBStopGroupFragment
import vn.elvivik.utils.LBCommonUtil
import vn.elvivik.utils.LBLocationsUtil
import vn.elvivik.utils.LBPhoneUtil

/**
 * Implements the adapter click callbacks, TextToSpeech.OnInitListener and OnMapReadyCallback, so
 * the adapters, the speech engine and the map all report back into this one instance. The Suppress
 * annotation silences the listed compiler and lint warning categories for the whole class.
 */
@Suppress("unused", "unchecked", "DEPRECATION", "UNUSED_PARAMETER", "PrivatePropertyName", "RedundantSetter")

class LBShopsDetailFragment : LBBaseFragment(), LBCollectionAdapter.OnItemClickListener
    , TextToSpeech.OnInitListener, LBNearCollectionAdapter.OnNearItemClickListener
    , LBCommentTableAdapter.OnCommentItemClickListener, OnMapReadyCallback {
    // Set from the locale helper in initState. Every bilingual label, the speech language in
    // onInit and the options-menu title take their Vietnamese or English text from this flag.
    private var isVN: Boolean = false
    // When false, initStateView hides the show-around button. showDataAround(true) is reached only
    // from that button, so sections two to five then stay hidden for the life of the screen.
    private var isShowButtonAround: Boolean = false
    // regionCode and languageCode are lateinit and filled in initState, which runs in onCreate.
    // Both sync methods read them, so neither may run before onCreate.
    private lateinit var regionCode: String
    private lateinit var languageCode: String
    private lateinit var regionNote: String
    // Text that onInit speaks once the engine reports success. It is read only at that moment;
    // speakOut has no other caller here, so assigning message later does not start speech.
    var message: String = ""
    // Created once in initState and stopped and shut down in onDestroyView and onDestroy. speakOut
    // and onInit dereference it with !!, so both assume initState has already run.
    private var tts: TextToSpeech? = null
    // Starts as an empty response and is replaced in initState by the converted parcelable. Most
    // methods below force-unwrap its fields with !!, so a shop missing one of those fields throws
    // when that method runs.
    private var model: LBShopsResponse = LBShopsResponse()
    // Assigned only in onMapReady. Reading it before the map has loaded throws
    // UninitializedPropertyAccessException.
    private lateinit var mMap: GoogleMap
    // Toggled by showAroundButton. It starts false, so sections two to five begin hidden.
    private var isShowAround: Boolean = false
    private var isSpeak: Boolean = false

    // Each view model is fetched through ViewModelProvider(this) when it is first needed. Repeated
    // fetches in the same fragment return the same instance, and that instance's LiveData keeps
    // its last result.
    private lateinit var systemAccessViewModel: LBSystemAccessViewModel
    private lateinit var shopsViewModel: LBShopsViewModel
    private lateinit var destinationsViewModel: LBDestinationsViewModel
    private lateinit var restaurantsViewModel: LBRestaurantsViewModel
    private lateinit var homesViewModel: LBHomesViewModel
    private lateinit var stopViewModel: LBStopViewModel
    private lateinit var photoViewModel: LBShopsPhotoViewModel

    // Full photo list from the latest photo response. The next two fields hold subsets filtered
    // from it by getListShopsPhotoMapByListPhoto and getListShopsPhotoTopByListPhoto.
    private var dataListPhoto: ArrayList<LBShopsPhotoResponse> = ArrayList()
    private var dataListPhotoMap: ArrayList<LBShopsPhotoResponse> = ArrayList()
    private var dataListPhotoTop: ArrayList<LBShopsPhotoResponse> = ArrayList()

    // Distance-sorted results for the five near sections, in the order shops, destinations,
    // restaurants, homes and stops. Each section's adapter is built over the list stored here.
    private var dataListNearFirst: ArrayList<LBShopsResponse> = ArrayList()
    private var dataListNearSecond: ArrayList<LBDestinationsResponse> = ArrayList()
    private var dataListNearThird: ArrayList<LBRestaurantsResponse> = ArrayList()
    private var dataListNearFour: ArrayList<LBHomesResponse> = ArrayList()
    private var dataListNearFive: ArrayList<LBStopResponse> = ArrayList()

    /// main
    private var map: SupportMapFragment? = null
    private lateinit var mapImageButton: ImageButton
    private lateinit var directionImageButton: ImageButton
    private lateinit var shortContentTextView: TextView
    private lateinit var locationsCaptionTextView: TextView
    // Visible only when isShowButtonAround is true. showDataAround switches its label between the
    // show and hide texts.
    private lateinit var showAroundButton: Button

    private lateinit var menuFirstButton: Button
    private lateinit var menuSecondButton: Button
    private lateinit var menuThirdButton: Button
    private lateinit var topImageView: ImageView
    private lateinit var topCarouselRecyclerView: LBHorizontalCarouselRecyclerView

    // Created in bindingDataToTopCarouselRecyclerView only when photos exist, so for a shop with
    // no photos it is never initialised.
    private lateinit var topAdapter: LBCollectionAdapter

    private lateinit var expandedButton: Button
    // parentScrollView wraps the whole page and shortContentScrollView scrolls the short text
    // inside it. The touch listeners in initAction decide which of the two receives a drag.
    private lateinit var parentScrollView: ScrollView
    private lateinit var shortContentScrollView: ScrollView

    /// near
    private lateinit var nearFirstCollectionAdapter: LBNearCollectionAdapter
    // Like nearFirstCollectionAdapter, each of these is assigned only after its section's list
    // arrives non-empty.
    private lateinit var nearSecondCollectionAdapter: LBNearCollectionAdapter
    private lateinit var nearThirdCollectionAdapter: LBNearCollectionAdapter
    private lateinit var nearFourCollectionAdapter: LBNearCollectionAdapter
    private lateinit var nearFiveCollectionAdapter: LBNearCollectionAdapter

    // showDataAround never hides section one (shops). Only its RecyclerView changes visibility,
    // and only in response to the data.
    private lateinit var nearFirstView: View
    private lateinit var nearFirstCaptionButton: Button
    private lateinit var nearFirstViewAllButton: Button
    private lateinit var nearFirstRecyclerView: RecyclerView

    // Sections two to five each have a container view, caption, view-all button and list.
    // showDataAround shows or hides all four parts together.
    private lateinit var nearSecondView: View
    private lateinit var nearSecondCaptionButton: Button
    private lateinit var nearSecondViewAllButton: Button
    private lateinit var nearSecondRecyclerView: RecyclerView

    private lateinit var nearThirdView: View
    private lateinit var nearThirdCaptionButton: Button
    private lateinit var nearThirdViewAllButton: Button
    private lateinit var nearThirdRecyclerView: RecyclerView

    private lateinit var nearFourView: View
    private lateinit var nearFourCaptionButton: Button
    private lateinit var nearFourViewAllButton: Button
    private lateinit var nearFourRecyclerView: RecyclerView

    private lateinit var nearFiveView: View
    private lateinit var nearFiveCaptionButton: Button
    private lateinit var nearFiveViewAllButton: Button
    private lateinit var nearFiveRecyclerView: RecyclerView

    // Records that this shop's detail was viewed. It fills an LBSystemAccessResponse with device
    // and user identifiers, the device location and a JSON string, then asks
    // LBSystemAccessViewModel to insert it. It runs from onViewCreated, after initState has set
    // regionCode and languageCode, which it reads.
    private fun syncSystemAccess(objResponse: LBShopsResponse) {
        val objSystemAccessResponse = LBSystemAccessResponse()
        val myLocation = LBCommonUtil.getMyLocation(requireContext())

        objSystemAccessResponse.code = LBPhoneUtil.mInstance.getUUID()
        objSystemAccessResponse.deviceCode = LBPhoneUtil.mInstance.getUniquePsuedoID()
        objSystemAccessResponse.userName = LBCommonUtil.getLoginUserName(requireContext())
        objSystemAccessResponse.notifyToken = LBPhoneUtil.mInstance.getUniquePsuedoID()

        // Builds an HTML anchor whose target contains this shop's code. The anchor is embedded as
        // a string value in the JSON below.
        val link = "<a href ='http://admin-portal.example:6003/admin/project/app/longbalan/shops/edit.aspx?id=" + objResponse.code + "'>View Shops Detail</a>"
        // Values are joined into the string by concatenation. app_version and port are written
        // without quotes, so they appear as JSON numbers, while every other value is a quoted
        // string. The finished JSON is stored in accessToken rather than in a field of its own.
        val jsonData = "{\"link_edit\":\"" + link + "\",\"action_name\":\"View shops detail\",\"type\" :\"shop\",\"code\" :\"" + objResponse.code + "\",\"region_code\":\"" + this.regionCode + " \",\"ip\":\"" + LBCommonUtil.getIp(requireContext()) + "\",\"language_code\":\"" + this.languageCode + "\",\"app_id\":\"" + LBCommonUtil.getAppId(requireContext()) + "\",\"app_version\":" + LBPhoneUtil.mInstance.getVersionNumber(requireContext()) + ",\"device_name\":\"" + LBPhoneUtil.mInstance.getDeviceName() + "\",\"device_type\":\"" + LBPhoneUtil.mInstance.getDeviceType(requireContext()) + "\",\"port\":" + 6003 + "}"
        objSystemAccessResponse.accessToken = jsonData

        // The coordinates from LBCommonUtil.getMyLocation are stored as strings.
        objSystemAccessResponse.latitude = myLocation.latitude.toString()
        objSystemAccessResponse.longitude = myLocation.longitude.toString()

        systemAccessViewModel = ViewModelProvider(this).get(LBSystemAccessViewModel::class.java)
        systemAccessViewModel.getSystemAccessInsert(requireContext(), objSystemAccessResponse)

        systemAccessViewModel.getSystemAccessListObservables().observe(getViewLifecycleOwner()) { }
    }

    // Records a VR open the same way syncSystemAccess records a view, adding a link_vr_url anchor
    // built from hostVrUrl. It then opens the VR module through moduleViewVr once the
    // system-access LiveData reports a non-null value. Its only caller is the VR choice in
    // filterModule.
    private fun syncSystemAccessOpenModuleVr(objResponse: LBShopsResponse) {
        val objSystemAccessResponse = LBSystemAccessResponse()
        val myLocation = LBCommonUtil.getMyLocation(requireContext())

        objSystemAccessResponse.code = LBPhoneUtil.mInstance.getUUID()
        objSystemAccessResponse.deviceCode = LBPhoneUtil.mInstance.getUniquePsuedoID()
        objSystemAccessResponse.userName = LBCommonUtil.getLoginUserName(requireContext())
        objSystemAccessResponse.notifyToken = LBPhoneUtil.mInstance.getUniquePsuedoID()

        val link = "<a href ='http://admin-portal.example:6003/admin/project/app/longbalan/shops/edit.aspx?id=" + objResponse.code + "'>View Shops Vr</a>"
        // Anchor around hostVrUrl. It goes into the JSON as link_vr_url.
        val linkMediaUrl = "<a href ='" + objResponse.hostVrUrl + "'>Link Vr</a>"

        val jsonData = "{\"link_edit\":\"" + link + "\",\"link_vr_url\":\"" + linkMediaUrl + "\",\"action_name\":\"View Vr\",\"type\" :\"shop\",\"code\" :\"" + objResponse.code + "\",\"region_code\":\"" + this.regionCode + " \",\"ip\":\"" + LBCommonUtil.getIp(requireContext()) + "\",\"language_code\":\"" + this.languageCode + "\",\"app_id\":\"" + LBCommonUtil.getAppId(requireContext()) + "\",\"app_version\":" + LBPhoneUtil.mInstance.getVersionNumber(requireContext()) + ",\"device_name\":\"" + LBPhoneUtil.mInstance.getDeviceName() + "\",\"device_type\":\"" + LBPhoneUtil.mInstance.getDeviceType(requireContext()) + "\",\"port\":" + 6003 + "}"
        objSystemAccessResponse.accessToken = jsonData

        objSystemAccessResponse.latitude = myLocation.latitude.toString()
        objSystemAccessResponse.longitude = myLocation.longitude.toString()

        systemAccessViewModel = ViewModelProvider(this).get(LBSystemAccessViewModel::class.java)
        systemAccessViewModel.getSystemAccessInsert(requireContext(), objSystemAccessResponse)
        // ViewModelProvider(this) returns the same LBSystemAccessViewModel instance for this
        // fragment. The observer removes itself once VR opens, so a later emission (such as this
        // insert's answer) does not open it again.
        systemAccessViewModel.getSystemAccessListObservables().observe(getViewLifecycleOwner()) {
            // LiveData hands its current value to a new observer. If the view-log insert from
            // syncSystemAccess has already produced a non-null result, this observer receives it
            // at once, and VR opens without waiting for the answer to this insert.
            if (it != null) {
                // name, hostVrUrl and shortContent are force-unwrapped here, so a null in any of
                // them throws inside the observer.
                moduleViewVr(model.name!!, model.hostVrUrl!!, model.shortContent!!)
                // removeObservers clears every observer registered for viewLifecycleOwner on this
                // LiveData, including the one syncSystemAccess added.
                systemAccessViewModel.getSystemAccessListObservables().removeObservers(viewLifecycleOwner)
            }
        }
    }

    // Looks up every view once and stores it in the lateinit fields. It must run before initAction
    // and initStateView, which use those fields. Each horizontal list gets its own
    // LinearLayoutManager because a layout manager can be attached to only one RecyclerView.
    private fun initView(view: View) {
        // The map is a child SupportMapFragment found by its id. The cast allows null, but
        // initStateView force-unwraps the result, so the layout must contain that fragment.
        this.map = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?

        shortContentTextView = view.findViewById(R.id.shortContentTextView)
        locationsCaptionTextView = view.findViewById(R.id.locationsCaptionTextView)
        expandedButton = view.findViewById(R.id.expandedButton)

        directionImageButton = view.findViewById(R.id.directionImageButton)

        /// button
        menuFirstButton = view.findViewById(R.id.menuFirstButton)
        menuSecondButton = view.findViewById(R.id.menuSecondButton)
        menuThirdButton = view.findViewById(R.id.menuThirdButton)

        this.topImageView = view.findViewById(R.id.topImageView)
        mapImageButton = view.findViewById(R.id.mapImageButton)
        parentScrollView = view.findViewById(R.id.parentScrollView)
        shortContentScrollView = view.findViewById(R.id.shortContentScrollView)

        // Carousel

        topCarouselRecyclerView = view.findViewById(R.id.topCarouselRecyclerView)
        topCarouselRecyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

        showAroundButton = view.findViewById(R.id.showAroundButton)
        /// near
        nearFirstView = view.findViewById(R.id.nearFirstView)
        nearFirstViewAllButton = view.findViewById(R.id.nearFirstViewAllButton)
        nearFirstCaptionButton = view.findViewById(R.id.nearFirstCaptionButton)
        nearFirstRecyclerView = view.findViewById(R.id.nearFirstRecyclerView)
        nearFirstRecyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

        nearSecondView = view.findViewById(R.id.nearSecondView)
        nearSecondViewAllButton = view.findViewById(R.id.nearSecondViewAllButton)
        nearSecondCaptionButton = view.findViewById(R.id.nearSecondCaptionButton)
        nearSecondRecyclerView = view.findViewById(R.id.nearSecondRecyclerView)
        nearSecondRecyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

        nearThirdView = view.findViewById(R.id.nearThirdView)
        nearThirdViewAllButton = view.findViewById(R.id.nearThirdViewAllButton)
        nearThirdCaptionButton = view.findViewById(R.id.nearThirdCaptionButton)
        nearThirdRecyclerView = view.findViewById(R.id.nearThirdRecyclerView)
        nearThirdRecyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

        nearFourView = view.findViewById(R.id.nearFourView)
        nearFourViewAllButton = view.findViewById(R.id.nearFourViewAllButton)
        nearFourCaptionButton = view.findViewById(R.id.nearFourCaptionButton)
        nearFourRecyclerView = view.findViewById(R.id.nearFourRecyclerView)
        nearFourRecyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

        nearFiveView = view.findViewById(R.id.nearFiveView)
        nearFiveViewAllButton = view.findViewById(R.id.nearFiveViewAllButton)
        nearFiveCaptionButton = view.findViewById(R.id.nearFiveCaptionButton)
        nearFiveRecyclerView = view.findViewById(R.id.nearFiveRecyclerView)
        nearFiveRecyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
    }

    // Runs from onCreate, before any view exists. It loads the locale settings, starts the speech
    // engine and reads the shop parcelable into model, and every later step reads the fields it
    // sets.
    private fun initState() {
        this.isVN = LBCommonUtil.mInstance.isVietnamese(context)
        this.regionCode = LBCommonUtil.mInstance.myRegionCode(context)
        this.languageCode = LBCommonUtil.mInstance.myLanguageCode(context)
        this.regionNote = LBCommonUtil.mInstance.myRegionNote(context)
        this.isShowButtonAround = LBCommonUtil.mInstance.isShowAround(context)

        // The null guard keeps one engine per fragment instance. This fragment is passed as the
        // OnInitListener, so onInit runs once the engine is ready.
        if (this.tts == null) {
            this.tts = TextToSpeech(requireContext(), this)
        }
        // Reads the parcelable stored under the key shops, the same key onNearItemClick uses when
        // it opens another shop. Its name must be non-null, or the lines below throw.
        val obj = getParcelable("shops", LBShopsParcelable::class.java)
        // convertResponse turns the parcelable into the response type the rest of the class reads.
        model = model.convertResponse(obj)
        val name = obj.name!!
        setTitleNavigation(name)
    }

    // Fills the short text and the address, hiding each one when its string is shorter than 3
    // characters. For example, a two-character address hides the caption and a three-character
    // address is shown. Both fields are force-unwrapped, so a null throws instead of hiding the
    // view.
    private fun bindingView() {
        if (model.shortContent!!.length < 3) {
            shortContentTextView.visibility = View.GONE
            shortContentScrollView.visibility = View.GONE
        } else {
            // The short content is parsed as HTML, so any tags in it render as formatting rather
            // than appearing as text.
            shortContentTextView.text = Html.fromHtml(model.shortContent!!)
        }

        if (model.address!!.length < 3) {
            locationsCaptionTextView.visibility = View.GONE
        } else {
            locationsCaptionTextView.text = model.address!!
        }
    }

    // Sets every fixed label from isVN. The two labels that change at run time, the show-around
    // button and the map menu item, are set again in showDataAround and onPrepareOptionsMenu.
    private fun initLanguage() {
        menuFirstButton.text = if (isVN) "Ảnh" else "Photos"
        menuSecondButton.text = if (isVN) "Giờ Làm" else "Time work"
        menuThirdButton.text = if (isVN) "Web" else "Web"

        expandedButton.text = if (isVN) "Thông tin mở rộng" else "Expanded information"
        showAroundButton.text = if (isVN) "Xem xung quanh" else "Show Around"

        // Caption buttons for the five near sections, in the same order as the dataListNear
        // fields.
        nearFirstCaptionButton.text = if (isVN) "Hoạt động" else "Shop & Relax"
        nearSecondCaptionButton.text = if (isVN) "Điểm thăm quan" else "Attractions"
        nearThirdCaptionButton.text = if (isVN) "Ăn & uống " else "Eat & Drink"
        nearFourCaptionButton.text = if (isVN) "Lưu trú" else "Accommodations"
        nearFiveCaptionButton.text = if (isVN) "Trạm dừng" else "Stop"

        nearFirstViewAllButton.text = if (isVN) "Xem hết " else "View All"
        nearSecondViewAllButton.text = if (isVN) "Xem hết " else "View All"
        nearThirdViewAllButton.text = if (isVN) "Xem hết " else "View All"
        nearFourViewAllButton.text = if (isVN) "Xem hết " else "View All"
        nearFiveViewAllButton.text = if (isVN) "Xem hết " else "View All"
    }

    // Puts the view into its first state. It is called from onViewCreated, so every view field
    // from initView is already set.
    private fun initStateView() {
        bindingView()
        if (this.isShowButtonAround) {
            this.showAroundButton.visibility = View.VISIBLE
        } else {
            this.showAroundButton.visibility = View.GONE
        }
        // Applies the current isShowAround value, which is false on first entry. That hides
        // sections two to five and sets the button's show label.
        showDataAround(isShowAround)
        // initLanguage runs after showDataAround, so the show-around label it sets is the one left
        // on the button.
        initLanguage()
        loadMenuButtonViewState()
        // Starts loading the map asynchronously. onMapReady is called later on the main thread
        // with the GoogleMap.
        this.map!!.getMapAsync(this)
    }

    // Shows the Web and schedule buttons only when their strings are longer than 2 characters. The
    // photo observer controls the photos button separately.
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

    // Attaches every click and touch handler and is called from onCreateView right after initView.
    // The handlers read model when tapped, so they use the shop loaded in initState.
    @SuppressLint("ClickableViewAccessibility")
    fun initAction() {
        // Each navigation handler builds an Intent only to carry extras and passes it, with a new
        // fragment instance and a tag, to replaceFragmentAddToBackStackWithIntent. The photos
        // handler converts the shop to its parcelable only to read its code.
        menuFirstButton.setOnClickListener {
            val obj = model.convertParcelable(model)
            val intent = Intent(context, LBPhotosGroupFragment::class.java)
            intent.putExtra("DF_TYPE", "shop")
            intent.putExtra("DF_CODE", obj.code)
            replaceFragmentAddToBackStackWithIntent(LBPhotosGroupFragment(), "LBPhotosGroupFragment", intent)
        }

        // Passes the raw scheduleWork text to a text screen under LB_CONTENT.
        menuSecondButton.setOnClickListener {
            val intent = Intent(context, LBCommonTextFragment::class.java)
            intent.putExtra("DF_TITLE", model.name)
            intent.putExtra("LB_CONTENT", model.scheduleWork)
            replaceFragmentAddToBackStackWithIntent(LBCommonTextFragment(), "LBCommonTextFragment", intent)
        }

        menuThirdButton.setOnClickListener {
            val intent = Intent(context, LBCommonWebFragment::class.java)
            intent.putExtra("DF_TITLE", model.name)
            intent.putExtra("DF_WEB_URL", model.web)
            replaceFragmentAddToBackStackWithIntent(LBCommonWebFragment(), "LBCommonWebFragment", intent)
        }

        expandedButton.setOnClickListener {
            filterModule()
        }

        // Opens an in-app map screen at the shop's latitudeApple and longitudeApple, with the
        // address as subtitle.
        mapImageButton.setOnClickListener {
            val intent = Intent(context, LBMapPointFragment::class.java)
            intent.putExtra("DF_TITLE", model.name)
            intent.putExtra("DF_SUB_TITLE", model.address)
            intent.putExtra("DF_LATITUDE", model.latitudeApple)
            intent.putExtra("DF_LONGITUDE", model.longitudeApple)
            replaceFragmentAddToBackStackWithIntent(LBMapPointFragment(), "LBMapPointFragment", intent)
        }

        directionImageButton.setOnClickListener {
            // Create a Uri from an intent string. Use the result to create an Intent.
            val urlLocationString = "geo:" + model.latitudeApple + "," + model.longitudeApple
            val gmmIntentUri = Uri.parse(urlLocationString)

            // Create an Intent from gmmIntentUri. Set the action to ACTION_VIEW
            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
            // Make the Intent explicit by setting the Google Maps package

            mapIntent.setPackage("com.google.android.apps.maps")

            // Attempt to start an activity that can handle the Intent
            if (mapIntent.resolveActivity(requireActivity().packageManager) != null) {
                startActivity(mapIntent)
            } else {
                // No maps app available, open the location on the web instead
                val uri = "https://www.google.com/maps?q=loc:" + model.latitudeApple + "," + model.longitudeApple
                // The fallback opens a web maps query for the same coordinates in whatever app
                // handles the https link. If no app handles it, startActivity throws
                // ActivityNotFoundException.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                startActivity(intent)
            }
        }

        // Each new touch that reaches the outer scroll view lifts any earlier lock on
        // interception, so a drag that starts outside the short text scrolls the page.
        parentScrollView.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                shortContentScrollView.parent.requestDisallowInterceptTouchEvent(false)
            }
            // Returning false lets the scroll view carry on with its own handling of the event.
            false
        }

        // When a touch starts on the short text, its parent chain is told not to intercept, so the
        // inner scroll view keeps the drag instead of the page taking it.
        shortContentScrollView.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                v.parent.requestDisallowInterceptTouchEvent(true)
            }
            false
        }

        // Flips the flag and applies it again. Each time the sections are shown, the four near
        // requests are issued anew.
        this.showAroundButton.setOnClickListener {
            isShowAround = !isShowAround
            showDataAround(isShowAround)
        }

        // The view-all buttons open the group list for their section with an intent that carries
        // no extras, so the list screen gets no region or shop data from here.
        nearFirstViewAllButton.setOnClickListener {
            val intent = Intent(context, LBShopsGroupFragment::class.java)
            replaceFragmentAddToBackStackWithIntent(LBShopsGroupFragment(), "LBShopsGroupFragment", intent)
        }

        nearSecondViewAllButton.setOnClickListener {
            val intent = Intent(context, LBDestinationsGroupFragment::class.java)
            replaceFragmentAddToBackStackWithIntent(LBDestinationsGroupFragment(), "LBDestinationsGroupFragment", intent)
        }

        nearThirdViewAllButton.setOnClickListener {
            val intent = Intent(context, LBRestaurantsGroupFragment::class.java)
            replaceFragmentAddToBackStackWithIntent(LBRestaurantsGroupFragment(), "LBRestaurantsGroupFragment", intent)
        }

        nearFourViewAllButton.setOnClickListener {
            val intent = Intent(context, LBHomesGroupFragment::class.java)
            replaceFragmentAddToBackStackWithIntent(LBHomesGroupFragment(), "LBHomesGroupFragment", intent)
        }

        nearFiveViewAllButton.setOnClickListener {
            val intent = Intent(context, LBStopGroupFragment::class.java)
            replaceFragmentAddToBackStackWithIntent(LBStopGroupFragment(), "LBStopGroupFragment", intent)
        }
    }

    // Shows or hides sections two to five together and never touches section one. Showing starts
    // the four region queries every time, so that data is fetched only when the user asks for it.
    // Hiding leaves the loaded lists and adapters in place.
    private fun showDataAround(isShowData: Boolean) {
        if (isShowData) {
            showAroundButton.text = if (this.isVN) "Ẩn xung quanh" else "Hidden Around"
            getListDestinationsViewSelectByPlaceRegionCode()
            getListRestaurantsViewSelectByPlaceRegionCode()
            getListHomesViewSelectByPlaceRegionCode()
            getListStopViewSelectByPlaceRegionCode()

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
        } else {
            showAroundButton.text = if (this.isVN) "Xem xung quanh" else "Show Around"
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
        }
    }

    // Builds a chooser of extra actions from the model fields that hold usable values, shows it as
    // a list dialog and runs the action picked. Entries appear in the order they are added below.
    private fun filterModule() {
        val titleChoice = if (isVN) "Lựa chọn danh mục" else "Choice menu "
        val vrStr = if (isVN) "Tour ảo" else "VR Tour"
        val scheduleWorkStr = if (isVN) "Giờ làm" else "Schedule Work"
        val telStr = if (isVN) "Điện thoại" else "Tel"
        val audioStr = if (isVN) "Âm thanh thuyết minh" else "Audio guide"
        val speechStr = if (isVN) "Thuyết minh tự động" else "Speech guide"
        val bookingStr = if (isVN) "Đặt" else "Booking"

        val listModule = ArrayList<String>()

        // Active members get a VR entry for any vrUrl that contains .jpg or http.
        if (LBCommonUtil.isMemberActive(context)) {
            if (model.vrUrl!!.contains(".jpg") || model.vrUrl!!.contains("http")) {
                listModule.add(vrStr)
            }
        } else {
            // && binds tighter than ||, so this reads as .jpg OR (http AND NOT backend/tour.aspx).
            // A vrUrl of a.jpg is offered, an http URL containing backend/tour.aspx is not, and a
            // URL containing both backend/tour.aspx and .jpg is still offered.
            if (model.vrUrl!!.contains(".jpg") || model.vrUrl!!.contains("http") && !model.vrUrl!!.contains("backend/tour.aspx")) {
                listModule.add(vrStr)
            }
        }

        // Youtube is offered only to active members, and only for a videoUrl that is exactly 11
        // characters long or contains youtube.
        if (LBCommonUtil.isMemberActive(context)) {
            if (model.videoUrl!!.length == 11 || model.videoUrl!!.contains("youtube")) {
                listModule.add("Youtube")
            }
        }
        // Web and booking appear for any non-empty string. This is a looser test than the length >
        // 2 that loadMenuButtonViewState uses for the Web button.
        if (model.web!!.isNotEmpty()) {
            listModule.add("Web")
        }
        if (model.webBook!!.isNotEmpty()) {
            listModule.add(bookingStr)
        }
        if (model.scheduleWork!!.isNotEmpty()) {
            listModule.add(scheduleWorkStr)
        }
        // The test reads tel but the call uses telFull. In the same way, audio and video check
        // audioUrl and videoUrl but play hostAudioUrl and hostVideoUrl.
        if (model.tel!!.length > 2) {
            listModule.add(telStr)
        }
        if (model.audioUrl!!.contains("mp3") || model.audioUrl!!.contains("m4a")) {
            listModule.add(audioStr)
        }
        // The speech guide is offered when the short content has more than 2 characters to read.
        if (model.shortContent!!.length > 2) {
            listModule.add(speechStr)
        }
        if (model.videoUrl!!.contains(".mp4")) {
            listModule.add("Video")
        }

        // The picked item is matched back by its label text, so every label in the list must stay
        // distinct. Web, Video and Youtube use the same text in both languages.
        val items = listModule.toTypedArray<CharSequence>()
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(titleChoice)
        builder.setItems(items) { _, which ->
            if (items[which] == vrStr) {
                // VR does not open here. It opens from the observer in
                // syncSystemAccessOpenModuleVr.
                syncSystemAccessOpenModuleVr(model)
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
        // OK has no listener, so pressing it only closes the dialog.
        builder.setPositiveButton("OK", null)
        builder.show()
    }

    // Starts the two loads every visit needs: the shop's photos and the shops in its region for
    // section one. The other sections wait for showDataAround.
    private fun initData() {
        getListShopsPhotoViewSelectByShopCode(model.code!!)
        getListShopsViewSelectByPlaceRegionCode()
    }

    // Loads the photos for the given shop code and updates the carousel, the fallback image, the
    // photos button and the options menu from the response. The observer is attached before the
    // request is issued.
    private fun getListShopsPhotoViewSelectByShopCode(keyCode: String) {
        this.photoViewModel = ViewModelProvider(this).get(LBShopsPhotoViewModel::class.java)

        photoViewModel.getShopsPhotoListObservables().observe(viewLifecycleOwner) {
            // A null response only shows a toast, and the views keep their layout defaults.
            if (it == null) {
                Toast.makeText(context, "No data", Toast.LENGTH_SHORT).show()
            } else {
                // it.data replaces the stored list, and both subsets are derived again from it on
                // every response.
                this.dataListPhoto = it.data
                if (dataListPhoto.isNotEmpty()) {
                    topCarouselRecyclerView.visibility = View.VISIBLE
                    // Map
                    this.dataListPhotoMap = getListShopsPhotoMapByListPhoto(this.dataListPhoto)
                    this.dataListPhotoTop = getListShopsPhotoTopByListPhoto(this.dataListPhoto)

                    bindingDataToTopCarouselRecyclerView(this.dataListPhoto)
                    // The map menu item is offered only when at least one photo passes the map
                    // filter. setHasOptionsMenu makes the host rebuild the options menu.
                    if (dataListPhotoMap.size > 0) setHasOptionsMenu(true) else setHasOptionsMenu(false)

                    if (dataListPhoto.size > 0) {
                        menuFirstButton.visibility = View.VISIBLE
                    } else {
                        menuFirstButton.visibility = View.GONE
                    }
                } else {
                    // With no photos, the photos button is hidden and Glide loads the single top
                    // image from hostImageUrl in place of the carousel.
                    menuFirstButton.visibility = View.GONE
                    topImageView.visibility = View.VISIBLE
                    Glide.with(this)
                        .load(model.hostImageUrl)
                        .into(topImageView)
                }
            }
        }
        photoViewModel.getListShopsPhotoViewSelectByShopCode(requireContext(), keyCode)
    }

    // Creates a new adapter over the given list with the shop-photo tag that onItemClick matches.
    // An empty list leaves any earlier adapter in place.
    private fun bindingDataToTopCarouselRecyclerView(listData: ArrayList<LBShopsPhotoResponse>) {
        if (listData.isNotEmpty()) {
            this.topAdapter = LBCollectionAdapter(requireContext(), listData, "shop-photo", this)

            topCarouselRecyclerView.adapter = topAdapter
            topAdapter.notifyDataSetChanged()
        }
    }

    // Loads the shops for the shop's regionCode into section one. Here the request is issued
    // before the observer is added. The observer sorts the results by distance from this shop and
    // binds them only when the list is non-empty.
    private fun getListShopsViewSelectByPlaceRegionCode() {
        this.shopsViewModel = ViewModelProvider(this).get(LBShopsViewModel::class.java)
        this.shopsViewModel.getListShopsViewSelectByRegionCode(requireContext(), model.regionCode!!)

        this.shopsViewModel.getShopsListObservables().observe(viewLifecycleOwner) {
            if (it == null) {
                Toast.makeText(context, "No data", Toast.LENGTH_SHORT).show()
            } else {
                // Sorting writes distancePlace into each object received from the view model.
                dataListNearFirst = sortListShopsByDistancePlace(model, it.data)
                if (dataListNearFirst.isNotEmpty()) {
                    nearFirstRecyclerView.visibility = View.VISIBLE
                    bindingDataShopsNearViewModel(dataListNearFirst)
                } else {
                    // An empty result hides only the list. The caption and view-all button stay
                    // visible.
                    nearFirstRecyclerView.visibility = View.GONE
                }
            }
        }
    }

    // Follows the same pattern as the shops query, filling section two with destinations.
    // showDataAround calls it each time the sections are shown.
    private fun getListDestinationsViewSelectByPlaceRegionCode() {
        this.destinationsViewModel = ViewModelProvider(this).get(LBDestinationsViewModel::class.java)

        this.destinationsViewModel.getListDestinationsViewSelectByRegionCode(requireContext(), model.regionCode!!)
        this.destinationsViewModel.getDestinationsListObservables().observe(viewLifecycleOwner) {
            if (it == null) {
                Toast.makeText(context, "No data", Toast.LENGTH_SHORT).show()
            } else {
                this.dataListNearSecond = sortListDestinationsByDistancePlace(model, it.data)
                if (dataListNearSecond.isNotEmpty()) {
                    nearSecondRecyclerView.visibility = View.VISIBLE
                    bindingDataDestinationsNearViewModel(dataListNearSecond)
                } else {
                    nearSecondRecyclerView.visibility = View.GONE
                }
            }
        }
    }

    // Follows the same pattern for restaurants in section three.
    private fun getListRestaurantsViewSelectByPlaceRegionCode() {
        this.restaurantsViewModel = ViewModelProvider(this).get(LBRestaurantsViewModel::class.java)

        this.restaurantsViewModel.getListRestaurantsViewSelectByRegionCode(requireContext(), model.regionCode!!)
        this.restaurantsViewModel.getRestaurantsListObservables().observe(viewLifecycleOwner) {
            if (it == null) {
                Toast.makeText(context, "No data", Toast.LENGTH_SHORT).show()
            } else {
                this.dataListNearThird = sortListRestaurantsByDistancePlace(model, it.data)
                if (dataListNearThird.isNotEmpty()) {
                    nearThirdRecyclerView.visibility = View.VISIBLE
                    bindingDataRestaurantsNearViewModel(dataListNearThird)
                } else {
                    nearThirdRecyclerView.visibility = View.GONE
                }
            }
        }
    }

    // Follows the same pattern for homes in section four.
    private fun getListHomesViewSelectByPlaceRegionCode() {
        this.homesViewModel = ViewModelProvider(this).get(LBHomesViewModel::class.java)

        this.homesViewModel.getListHomesViewSelectByRegionCode(requireContext(), model.regionCode!!)
        this.homesViewModel.getHomesListObservables().observe(viewLifecycleOwner) {
            if (it == null) {
                Toast.makeText(context, "No data", Toast.LENGTH_SHORT).show()
            } else {
                this.dataListNearFour = sortListHomesByDistancePlace(model, it.data)
                if (dataListNearFour.isNotEmpty()) {
                    nearFourRecyclerView.visibility = View.VISIBLE
                    bindingDataHomesNearViewModel(dataListNearFour)
                } else {
                    nearFourRecyclerView.visibility = View.GONE
                }
            }
        }
    }

    // Follows the same pattern for stops in section five.
    private fun getListStopViewSelectByPlaceRegionCode() {
        this.stopViewModel = ViewModelProvider(this).get(LBStopViewModel::class.java)

        this.stopViewModel.getListStopViewSelectByRegionCode(requireContext(), model.regionCode!!)
        this.stopViewModel.getStopListObservables().observe(viewLifecycleOwner) {
            if (it == null) {
                Toast.makeText(context, "No data", Toast.LENGTH_SHORT).show()
            } else {
                this.dataListNearFive = sortListStopByDistancePlace(model, it.data)
                if (dataListNearFive.isNotEmpty()) {
                    nearFiveRecyclerView.visibility = View.VISIBLE
                    bindingDataStopNearViewModel(this.dataListNearFive)
                } else {
                    nearFiveRecyclerView.visibility = View.GONE
                }
            }
        }
    }

    // Sets each item's distancePlace to LBLocationsUtil.calculateDistance from the shop to that
    // item, divided by 1000, and returns a new list ordered nearest first. For example, raw
    // results of 2500 and 800 become 2.5 and 0.8 when the result is a Double, so the 0.8 item
    // comes first. The items are the same objects as in listData, so the caller's objects carry
    // the new distance. A null or non-numeric coordinate on the shop or on any item throws before
    // sorting.
    private fun sortListDestinationsByDistancePlace(objPlace: LBShopsResponse, listData: ArrayList<LBDestinationsResponse>): ArrayList<LBDestinationsResponse> {
        val listSort = ArrayList<LBDestinationsResponse>()
        for (obj in listData) {
            obj.distancePlace = LBLocationsUtil.calculateDistance(
                objPlace.latitudeApple!!.toDouble(), objPlace.longitudeApple!!.toDouble(),
                obj.latitudeApple!!.toDouble(), obj.longitudeApple!!.toDouble()
            ) / 1000
            listSort.add(obj)
        }
        // sortedBy keeps the original order for equal distances. Wrapping the result in ArrayList
        // matches the declared return type.
        return ArrayList(listSort.sortedBy { it.distancePlace })
    }

    // Same calculation as sortListDestinationsByDistancePlace, applied to stops.
    private fun sortListStopByDistancePlace(objPlace: LBShopsResponse, listData: ArrayList<LBStopResponse>): ArrayList<LBStopResponse> {
        val listSort = ArrayList<LBStopResponse>()
        for (obj in listData) {
            obj.distancePlace = LBLocationsUtil.calculateDistance(
                objPlace.latitudeApple!!.toDouble(), objPlace.longitudeApple!!.toDouble(),
                obj.latitudeApple!!.toDouble(), obj.longitudeApple!!.toDouble()
            ) / 1000
            listSort.add(obj)
        }
        return ArrayList(listSort.sortedBy { it.distancePlace })
    }

    // Same calculation, applied to homes.
    private fun sortListHomesByDistancePlace(objPlace: LBShopsResponse, listData: ArrayList<LBHomesResponse>): ArrayList<LBHomesResponse> {
        val listSort = ArrayList<LBHomesResponse>()
        for (obj in listData) {
            obj.distancePlace = LBLocationsUtil.calculateDistance(
                objPlace.latitudeApple!!.toDouble(), objPlace.longitudeApple!!.toDouble(),
                obj.latitudeApple!!.toDouble(), obj.longitudeApple!!.toDouble()
            ) / 1000
            listSort.add(obj)
        }
        return ArrayList(listSort.sortedBy { it.distancePlace })
    }

    // Same calculation, applied to shops.
    private fun sortListShopsByDistancePlace(objPlace: LBShopsResponse, listData: ArrayList<LBShopsResponse>): ArrayList<LBShopsResponse> {
        val listSort = ArrayList<LBShopsResponse>()
        for (obj in listData) {
            obj.distancePlace = LBLocationsUtil.calculateDistance(
                objPlace.latitudeApple!!.toDouble(), objPlace.longitudeApple!!.toDouble(),
                obj.latitudeApple!!.toDouble(), obj.longitudeApple!!.toDouble()
            ) / 1000
            listSort.add(obj)
        }
        return ArrayList(listSort.sortedBy { it.distancePlace })
    }

    // Same calculation, applied to restaurants.
    private fun sortListRestaurantsByDistancePlace(objPlace: LBShopsResponse, listData: ArrayList<LBRestaurantsResponse>): ArrayList<LBRestaurantsResponse> {
        val listSort = ArrayList<LBRestaurantsResponse>()
        for (obj in listData) {
            obj.distancePlace = LBLocationsUtil.calculateDistance(
                objPlace.latitudeApple!!.toDouble(), objPlace.longitudeApple!!.toDouble(),
                obj.latitudeApple!!.toDouble(), obj.longitudeApple!!.toDouble()
            ) / 1000
            listSort.add(obj)
        }
        return ArrayList(listSort.sortedBy { it.distancePlace })
    }

    // Same binding rule as the photo carousel: section one gets a new adapter tagged shop-near
    // only when the list is non-empty.
    private fun bindingDataShopsNearViewModel(listData: ArrayList<LBShopsResponse>) {
        if (!listData.isNullOrEmpty()) {
            this.nearFirstCollectionAdapter = LBNearCollectionAdapter(requireContext(), listData, "shop-near", this)

            nearFirstRecyclerView.adapter = nearFirstCollectionAdapter
            nearFirstCollectionAdapter.notifyDataSetChanged()
        }
    }

    // The des-near tag routes taps to the destination branch of onNearItemClick.
    private fun bindingDataDestinationsNearViewModel(listData: ArrayList<LBDestinationsResponse>) {
        if (listData.isNotEmpty()) {
            this.nearSecondCollectionAdapter = LBNearCollectionAdapter(requireContext(), listData, "des-near", this)

            nearSecondRecyclerView.adapter = nearSecondCollectionAdapter
            nearSecondCollectionAdapter.notifyDataSetChanged()
        }
    }

    // The res-near tag routes taps to the restaurant branch of onNearItemClick.
    private fun bindingDataRestaurantsNearViewModel(listData: ArrayList<LBRestaurantsResponse>) {
        if (listData.isNotEmpty()) {
            this.nearThirdCollectionAdapter = LBNearCollectionAdapter(requireContext(), listData, "res-near", this)

            nearThirdRecyclerView.adapter = nearThirdCollectionAdapter
            nearThirdCollectionAdapter.notifyDataSetChanged()
        }
    }

    // The home-near tag routes taps to the homes branch of onNearItemClick.
    private fun bindingDataHomesNearViewModel(listData: ArrayList<LBHomesResponse>) {
        if (listData.isNotEmpty()) {
            this.nearFourCollectionAdapter = LBNearCollectionAdapter(requireContext(), listData, "home-near", this)

            nearFourRecyclerView.adapter = nearFourCollectionAdapter
            nearFourCollectionAdapter.notifyDataSetChanged()
        }
    }

    // The stop-near tag routes taps to the stop branch of onNearItemClick.
    private fun bindingDataStopNearViewModel(listData: ArrayList<LBStopResponse>) {
        if (listData.isNotEmpty()) {
            this.nearFiveCollectionAdapter = LBNearCollectionAdapter(requireContext(), listData, "stop-near", this)

            nearFiveRecyclerView.adapter = nearFiveCollectionAdapter
            nearFiveCollectionAdapter.notifyDataSetChanged()
        }
    }

    // Required by OnCommentItemClickListener and does nothing on this screen.
    override fun onCommentItemClick(positionIndex: Int, objType: String, dataList: ArrayList<*>?) {
    }

    // Routes a tap from any near list using the tag its adapter was built with. It casts the
    // tapped element to that section's type and opens the matching detail fragment with the
    // converted parcelable. dataList must be non-null and the tag must match the element type, or
    // the cast throws.
    override fun onNearItemClick(positionClicked: Int, objType: String, dataList: ArrayList<*>?) {

        if (objType == "des-near") {
            val objResponse = dataList!![positionClicked] as LBDestinationsResponse
            val obj = objResponse.convertParcelable(objResponse)
            val intent = Intent(context, LBDestinationsDetailFragment::class.java)
            intent.putExtra("destinations", obj)
            replaceFragmentAddToBackStackWithIntent(LBDestinationsDetailFragment(), "LBDestinationsDetailFragment", intent)
        }

        if (objType == "stop-near") {
            val objResponse = dataList!![positionClicked] as LBStopResponse
            val obj = objResponse.convertParcelable(objResponse)
            val intent = Intent(context, LBStopDetailFragment::class.java)
            intent.putExtra("stop", obj)
            replaceFragmentAddToBackStackWithIntent(LBStopDetailFragment(), "LBStopDetailFragment", intent)
        }

        if (objType == "res-near") {
            val objResponse = dataList!![positionClicked] as LBRestaurantsResponse
            val obj = objResponse.convertParcelable(objResponse)
            val intent = Intent(context, LBRestaurantsDetailFragment::class.java)
            intent.putExtra("restaurants", obj)
            replaceFragmentAddToBackStackWithIntent(LBRestaurantsDetailFragment(), "LBRestaurantsDetailFragment", intent)
        }

        if (objType == "home-near") {
            val objResponse = dataList!![positionClicked] as LBHomesResponse
            val obj = objResponse.convertParcelable(objResponse)
            val intent = Intent(context, LBHomesDetailFragment::class.java)
            intent.putExtra("homes", obj)
            replaceFragmentAddToBackStackWithIntent(LBHomesDetailFragment(), "LBHomesDetailFragment", intent)
        }

        // A nearby shop opens another instance of this fragment under the shops key that initState
        // reads.
        if (objType == "shop-near") {
            val objResponse = dataList!![positionClicked] as LBShopsResponse
            val obj = objResponse.convertParcelable(objResponse)
            val intent = Intent(context, LBShopsDetailFragment::class.java)
            intent.putExtra("shops", obj)
            replaceFragmentAddToBackStackWithIntent(LBShopsDetailFragment(), "LBShopsDetailFragment", intent)
        }
    }

    // Its onItemClick takes a non-null list. The override below comes from
    // LBCollectionAdapter.OnItemClickListener instead and accepts a nullable one.
    interface OnItemClickListener {
        fun onItemClick(positionClicked: Int, objType: String, dataList: ArrayList<*>)
    }

    // Handles taps in the top carousel. The shop-photo tag set in
    // bindingDataToTopCarouselRecyclerView opens LBCommonPhotoFragment with the tapped photo's URL
    // and name.
    override fun onItemClick(positionClicked: Int, objType: String, dataList: ArrayList<*>?) {
        if (objType == "shop-photo") {
            val objClicked = dataList!![positionClicked] as LBShopsPhotoResponse

            val intent = Intent(context, LBCommonPhotoFragment::class.java)
            intent.putExtra("DF_IMAGE_URL", objClicked.hostPhotoUrl)
            intent.putExtra("DF_NAME", objClicked.name)
            intent.putExtra("DF_TITLE", objClicked.name)
            replaceFragmentAddToBackStackWithIntent(LBCommonPhotoFragment(), "LBCommonPhotoFragment", intent)
        }
    }

    // QUEUE_FLUSH drops anything still queued or being spoken before it starts the new text.
    private fun speakOut(message: String) {
        tts!!.speak(message, TextToSpeech.QUEUE_FLUSH, null, null)
    }

    // Called only after setHasOptionsMenu(true) from the photo observer.
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.right_menu, menu)
    }

    // The right-hand item opens a map of the shop's photos, identified by code and type. Any other
    // item falls through to the default handling.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.rightItem) {
            val intent = Intent(context, LBPhotosMapFragment::class.java)
            intent.putExtra("DF_CODE", model.code)
            intent.putExtra("DF_TYPE", "shop")
            intent.putExtra("DF_TITLE", model.name)
            replaceFragmentAddToBackStackWithIntent(LBPhotosMapFragment(), "LBPhotosMapFragment", intent)
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    // Localises the map item's title each time the menu is prepared. findItem returns null if
    // right_menu lacks rightItem, and the next line would then throw.
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        val item = menu.findItem(R.id.rightItem)
        item.title = if (isVN) "Bản đồ" else "Local Map"
    }

    // Called once the map started in initStateView has loaded. It stores the map, adds one marker
    // titled with the trimmed shop name and centres the camera on the shop.
    override fun onMapReady(googleMap: GoogleMap) {
        this.mMap = googleMap

        //Initial location
        val placeLocation = LatLng(model.latitudeApple!!.toDouble(), model.longitudeApple!!.toDouble())

        mMap.addMarker(MarkerOptions().position(placeLocation).title(model.name!!.trim()))
        // moveCamera applies zoom 15 at once, with no animation.
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(placeLocation, 15f))
        mMap.uiSettings.isZoomControlsEnabled = true
    }

    // Returns the photos whose longbalanCode equals photo-shop-03, in their original order. The
    // photo observer uses the size of this list to decide whether the map menu appears.
    private fun getListShopsPhotoMapByListPhoto(listPhoto: ArrayList<LBShopsPhotoResponse>): ArrayList<LBShopsPhotoResponse> {
        val listPhotoMap = ArrayList<LBShopsPhotoResponse>()
        for (objPhoto in listPhoto) {
            if (objPhoto.longbalanCode == "photo-shop-03") {
                listPhotoMap.add(objPhoto)
            }
        }
        return listPhotoMap
    }

    // Returns the photos whose status is 3, in their original order.
    private fun getListShopsPhotoTopByListPhoto(listPhoto: ArrayList<LBShopsPhotoResponse>): ArrayList<LBShopsPhotoResponse> {
        val listPhotoTop = ArrayList<LBShopsPhotoResponse>()
        for (objPhoto in listPhoto) {
            if (objPhoto.status == 3) {
                listPhotoTop.add(objPhoto)
            }
        }
        return listPhotoTop
    }

    // Callback from the engine created in initState. On success it chooses Vietnamese or US
    // English from isVN and, if that language is usable, speaks message.
    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            val vn = Locale("vi", "VN")
            val us = Locale.US

            val result: Int = if (isVN) {
                tts!!.setLanguage(vn)
            } else {
                tts!!.setLanguage(us)
            }
            // setLanguage returns a negative code for missing data or an unsupported language. Any
            // other result, including country or variant availability, counts as usable here.
            when (result) {
                TextToSpeech.LANG_MISSING_DATA, TextToSpeech.LANG_NOT_SUPPORTED -> Toast.makeText(activity, "This Language is not supported", Toast.LENGTH_SHORT).show()
                else -> speakOut(this.message)
            }
        } else {
            Toast.makeText(activity, "Initialization Failed!", Toast.LENGTH_SHORT).show()
        }
    }

    // initState needs the arguments but no views, so it runs here, before the layout exists.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initState()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.places_detail_fragment, container, false)

        // initView must run before initAction, which attaches listeners to the fields initView
        // sets.
        initView(view)
        initAction()

        return view
    }

    // Runs after onCreateView: initStateView needs the views, initData starts the loads and
    // syncSystemAccess records the visit.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initStateView()
        initData()
        syncSystemAccess(model)
    }

    // Releases the engine as well. The null check skips the calls when no engine was created.
    override fun onDestroy() {
        // Release the text-to-speech engine
        if (tts != null) {
            tts!!.stop()
            tts!!.shutdown()
            isSpeak = false
        }
        super.onDestroy()
    }

    // Stops any speech and shuts the engine down when the view is torn down, which happens before
    // the fragment itself is destroyed.
    override fun onDestroyView() {
        if (tts != null) {
            this.tts!!.stop()
            tts!!.shutdown()
            this.isSpeak = false
        }
        super.onDestroyView()
    }
}
