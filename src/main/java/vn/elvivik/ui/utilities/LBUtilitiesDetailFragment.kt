/*
 * Shows the detail page for one utility place passed in as a parcelable: a header image or photo
 * carousel, a map with a marker, menu buttons, an expanded-options dialog and five horizontal
 * sections of nearby places of different kinds. onCreate reads the place into `model` along with
 * the device language and region. onCreateView finds the views and wires click handlers, then
 * onViewCreated fills the views, starts the photo and nearby-utility requests and logs the visit
 * through the system access view model. Each list arrives through a view model LiveData, is sorted
 * by distance from `model` and bound to an adapter whose type tag later routes item clicks to
 * onNearItemClick or onItemClick. In-app navigation goes through
 * replaceFragmentAddToBackStackWithIntent with an Intent holding extras, and visible text is
 * picked between Vietnamese and English from isVN.
 */
package vn.elvivik.ui.utilities

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.speech.tts.TextToSpeech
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
import vn.elvivik.module.app.response.LBDestinationsParcelable
import vn.elvivik.module.app.response.LBDestinationsResponse
import vn.elvivik.module.app.response.LBHomesParcelable
import vn.elvivik.module.app.response.LBHomesResponse
import vn.elvivik.module.app.response.LBRestaurantsParcelable
import vn.elvivik.module.app.response.LBRestaurantsResponse
import vn.elvivik.module.app.response.LBShopsParcelable
import vn.elvivik.module.app.response.LBShopsResponse
import vn.elvivik.module.app.response.LBStopParcelable
import vn.elvivik.module.app.response.LBStopResponse
import vn.elvivik.module.app.response.LBUtilitiesParcelable
import vn.elvivik.module.app.response.LBUtilitiesPhotoResponse
import vn.elvivik.module.app.response.LBUtilitiesResponse
import vn.elvivik.module.app.viewmodel.LBDestinationsViewModel
import vn.elvivik.module.app.viewmodel.LBHomesViewModel
import vn.elvivik.module.app.viewmodel.LBRestaurantsViewModel
import vn.elvivik.module.app.viewmodel.LBShopsViewModel
import vn.elvivik.module.app.viewmodel.LBUtilitiesPhotoViewModel
import vn.elvivik.module.app.viewmodel.LBUtilitiesViewModel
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
import vn.elvivik.ui.shops.LBShopsDetailFragment
import vn.elvivik.ui.shops.LBShopsGroupFragment
import vn.elvivik.ui.stop.LBStopDetailFragment
import vn.elvivik.utils.LBCommonUtil
import vn.elvivik.utils.LBLocationsUtil
import vn.elvivik.utils.LBPhoneUtil

/**
 * Besides being a fragment, it serves as the click listener for the photo carousel adapter, the
 * nearby-list adapters and the comment adapter, as the TextToSpeech init listener and as the
 * map-ready callback. Every one of these callbacks therefore runs on this instance and reads its
 * shared fields, above all `model`.
 */
class LBUtilitiesDetailFragment() : LBBaseFragment(), LBCollectionAdapter.OnItemClickListener,
    TextToSpeech.OnInitListener, LBNearCollectionAdapter.OnNearItemClickListener, LBCommentTableAdapter.OnCommentItemClickListener,
    OnMapReadyCallback
{
    // Callback shape with the same arguments as the adapter callbacks below: the clicked position,
    // a type tag naming the list kind, and the list itself, so the receiver can cast the element
    // at that position.
    interface OnItemClickListener
    {
        fun onItemClick(positionClicked: Int, objType: String , dataList: ArrayList<*>)
    }

    // The place shown on this page, replaced in initState by the converted parcelable; every view
    // fill, dialog option, distance sort and log record reads from it.
    private var model = LBUtilitiesResponse()
    private var expandedButton: Button? = null
    private var directionImageButton: ImageButton? = null
    private var mapImageButton: ImageButton? = null
    private var menuFirstButton: Button? = null
    private var menuSecondButton: Button? = null
    private var menuThirdButton: Button? = null
    private var showAroundButton: Button? = null
    private var topImageView: ImageView? = null
    private var shortContentTextView: TextView? = null
    private var locationsCaptionTextView: TextView? = null
    private var parentScrollView: ScrollView? = null
    private var shortContentScrollView: ScrollView? = null
    private var topCarouselRecyclerView: LBHorizontalCarouselRecyclerView? = null
    private var topAdapter: LBCollectionAdapter? = null
    // Created once in initState if still null; the engine reports readiness asynchronously through
    // onInit, and speakOut relies on it being non-null.
    private var tts: TextToSpeech? = null
    // Text handed to speakOut as soon as the engine finishes initialising with a supported
    // language.
    var message = ""
    private var isSpeak = false
    // Chooses between Vietnamese and English for every label, dialog entry, menu title and the
    // speech locale.
    private var isVN: Boolean = false
    // Set in initState together with regionCode and regionNote; syncSystemAccess writes both codes
    // into the log payload, so reading them before onCreate throws
    // UninitializedPropertyAccessException.
    private lateinit var languageCode: String
    private lateinit var regionCode: String
    private lateinit var regionNote: String
    // Whether the four non-utility nearby sections are expanded; starts false and flips on each
    // press of showAroundButton.
    private var isShowAround = false
    // Read from LBCommonUtil in initState; decides whether showAroundButton is shown at all.
    private var isShowButtonAround = false

    //Near
    private lateinit var nearFirstView: View
    // Each of the five nearby sections has the same set of fields: a container view, a "view all"
    // button, a caption button, a horizontal RecyclerView and an adapter built once its data
    // arrives. Section one lists utilities, two destinations, three restaurants, four homes and
    // five shops.
    private lateinit var nearFirstViewAllButton: Button
    private lateinit var nearFirstCaptionButton: Button
    private lateinit var nearFirstRecyclerView: RecyclerView
    private var nearFirstCollectionAdapter: LBNearCollectionAdapter? = null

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

    private lateinit var nearFourView: View
    private lateinit var nearFourViewAllButton: Button
    private lateinit var nearFourCaptionButton: Button
    private lateinit var nearFourRecyclerView: RecyclerView
    private var nearFourCollectionAdapter: LBNearCollectionAdapter? = null

    private lateinit var nearFiveView: View
    private lateinit var nearFiveViewAllButton: Button
    private lateinit var nearFiveCaptionButton: Button
    private lateinit var nearFiveRecyclerView: RecyclerView
    private var nearFiveCollectionAdapter: LBNearCollectionAdapter? = null

    // All photos for this place as returned by the photo view model; the carousel and both derived
    // lists below come from it.
    private var dataListPhoto = arrayListOf<LBUtilitiesPhotoResponse>()
    // Photos whose category matches the map category; a non-empty list enables the options menu
    // that opens the photo map.
    private var dataListPhotoMap = arrayListOf<LBUtilitiesPhotoResponse>()
    private var dataListPhotoTop = arrayListOf<LBUtilitiesPhotoResponse>()

    // Latest sorted results per nearby section; each is replaced whole when its LiveData emits and
    // is what the adapter of that section is built from.
    private var dataListNearFirst = arrayListOf<LBUtilitiesResponse>()
    private var dataListNearSecond = arrayListOf<LBDestinationsResponse>()
    private var dataListNearThird = arrayListOf<LBRestaurantsResponse>()
    private var dataListNearFour = arrayListOf<LBHomesResponse>()
    private var dataListNearFive = arrayListOf<LBShopsResponse>()

    // Each is obtained from ViewModelProvider(this) right before its request, so repeated calls
    // get the same view model instance for this fragment.
    private lateinit var utilitiesViewModel: LBUtilitiesViewModel
    private lateinit var destinationsViewModel: LBDestinationsViewModel
    private lateinit var restaurantsViewModel: LBRestaurantsViewModel
    private lateinit var shopsViewModel: LBShopsViewModel
    private lateinit var homesViewModel: LBHomesViewModel
    private lateinit var photoViewModel: LBUtilitiesPhotoViewModel
    private lateinit var systemAccessViewModel: LBSystemAccessViewModel

    // Assigned only in onMapReady; touching it before the map is ready throws.
    private lateinit var mMap: GoogleMap
    // The map fragment nested in the layout, looked up through childFragmentManager; initStateView
    // asks it for the map asynchronously.
    private var map: SupportMapFragment? = null

    // Logs a "view utilities detail" visit. It fills a system access record with a fresh UUID,
    // device identifiers, the logged-in user name and the current location, puts a hand-built JSON
    // string into accessToken, and sends it through LBSystemAccessViewModel.
    private fun syncSystemAccess(objResponse: LBUtilitiesResponse)
    {
        val objSystemAccessResponse = LBSystemAccessResponse()
        val myLocation = LBCommonUtil.getMyLocation(requireContext())

        // code is a new UUID for every call, so two visits produce two records; the pseudo device
        // ID is stored both as deviceCode and as notifyToken.
        objSystemAccessResponse.code = LBPhoneUtil.mInstance.getUUID()
        objSystemAccessResponse.deviceCode = LBPhoneUtil.mInstance.getUniquePsuedoID()
        objSystemAccessResponse.userName = LBCommonUtil.getLoginUserName(requireContext())
        objSystemAccessResponse.notifyToken = LBPhoneUtil.mInstance.getUniquePsuedoID()
        val link = "<a href ='http://portal.example:6003/admin/project/app/travel/utilities/edit.aspx?id="+ objResponse.code+"'>View Utilities Detail</a>"
        // The JSON text is built by string concatenation: link_edit holds an HTML anchor keyed by
        // the place code, followed by action name, type "utility", code, region, ip, language, app
        // id, an unquoted app_version, device name and type, and port. Values are inserted as they
        // are, so a quote inside any of them changes the JSON structure.
        objSystemAccessResponse.accessToken = "{\"link_edit\":\""+link+"\",\"action_name\":\"View utilities detail\",\"type\" :\"utility\",\"code\" :\""+
                objResponse.code +"\",\"region_code\":\""+regionCode+" \""+
                ",\"ip\":\"" + LBCommonUtil.getIp(requireContext())+
                "\",\"language_code\":\"" + languageCode+
                "\",\"app_id\":\"" + LBCommonUtil.getAppId(requireContext())+
                "\",\"app_version\":" + LBPhoneUtil.mInstance.getVersionNumber(requireContext()) +
                ",\"device_name\":\"" + LBPhoneUtil.mInstance.getDeviceName() +
                "\",\"device_type\":\"" + LBPhoneUtil.mInstance.getDeviceType(requireContext())+ "\",\"port\":6003}"

        // The location from LBCommonUtil.getMyLocation is stored as decimal strings.
        objSystemAccessResponse.latitude = myLocation.latitude.toString()
        objSystemAccessResponse.longitude = myLocation.longitude.toString()

        // The same view model instance is returned to syncSystemAccessOpenModuleVr, so both
        // methods share one systemAccessListObservables LiveData.
        systemAccessViewModel = ViewModelProvider(this)[LBSystemAccessViewModel::class.java]
        systemAccessViewModel.getSystemAccessInsert(requireContext(), objSystemAccessResponse)
        // The result is observed but ignored; this visit log opens no screen.
        systemAccessViewModel.systemAccessListObservables.observe(viewLifecycleOwner) { _ -> }

    }

    // Same record as syncSystemAccess but labelled "View Vr" with an extra link_vr_url anchor; the
    // VR view opens only after the insert reports a non-null result, so the log call comes before
    // the viewer.
    private fun syncSystemAccessOpenModuleVr(objResponse: LBUtilitiesResponse)
    {
        val objSystemAccessResponse = LBSystemAccessResponse()
        val myLocation = LBCommonUtil.getMyLocation(requireContext())

        objSystemAccessResponse.code = LBPhoneUtil.mInstance.getUUID()
        objSystemAccessResponse.deviceCode = LBPhoneUtil.mInstance.getUniquePsuedoID()
        objSystemAccessResponse.userName = LBCommonUtil.getLoginUserName(requireContext())
        objSystemAccessResponse.notifyToken = LBPhoneUtil.mInstance.getUniquePsuedoID()
        val link = "<a href ='http://portal.example:6003/admin/project/app/travel/utilities/edit.aspx?id="+ objResponse.code+"'>View Utilities Vr</a>"
        // Wraps hostVrUrl, the full VR address, rather than vrUrl, which filterModule checks to
        // decide whether to offer VR.
        val linkMediaUrl = "<a href ='"+objResponse.hostVrUrl+"'>Link Vr</a>"
        objSystemAccessResponse.accessToken = "{\"link_edit\":\""+link+
                "\",\"link_vr_url\":\""+linkMediaUrl+
                "\",\"action_name\":\"View Vr\",\"type\" :\"utility\",\"code\" :\""+
                objResponse.code +"\",\"region_code\":\""+regionCode+" \""+
                ",\"ip\":\"" + LBCommonUtil.getIp(requireContext())+
                "\",\"language_code\":\"" + languageCode+
                "\",\"app_id\":\"" + LBCommonUtil.getAppId(requireContext())+
                "\",\"app_version\":" + LBPhoneUtil.mInstance.getVersionNumber(requireContext()) +
                ",\"device_name\":\"" + LBPhoneUtil.mInstance.getDeviceName() +
                "\",\"device_type\":\"" + LBPhoneUtil.mInstance.getDeviceType(requireContext())+ "\",\"port\":6003}"

        objSystemAccessResponse.latitude = myLocation.latitude.toString()
        objSystemAccessResponse.longitude = myLocation.longitude.toString()

        systemAccessViewModel = ViewModelProvider(this)[LBSystemAccessViewModel::class.java]
        systemAccessViewModel.getSystemAccessInsert(requireContext(), objSystemAccessResponse)
        // The observer is bound to viewLifecycleOwner and removes itself once the VR view opens,
        // so a later response does not open it again.
        systemAccessViewModel.systemAccessListObservables.observe(viewLifecycleOwner) {
                objSystemAccessListResponse ->
            if (objSystemAccessListResponse != null)
            {
                // Every argument uses !!, so a null name, hostVrUrl or shortContent on the model
                // throws inside the observer.
                moduleViewVr(model.name!!, model.hostVrUrl!!, model.shortContent!!)
                systemAccessViewModel.systemAccessListObservables.removeObservers(viewLifecycleOwner)
            }

        }
    }

    // Finds every view in the inflated layout and gives the carousel and the five nearby lists
    // horizontal LinearLayoutManagers; it has to run before initAction and initStateView, which
    // dereference these fields with !! or as lateinit.
    private fun initView(view: View) {

        // findFragmentById returns null if the layout has no fragment with id map, and the later
        // map!!.getMapAsync would then throw.
        map = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?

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
        // Without a layout manager the RecyclerView lays out no items, so each list gets one here
        // before any adapter is attached.
        topCarouselRecyclerView!!.layoutManager = LinearLayoutManager( requireContext(), LinearLayoutManager.HORIZONTAL, false)
        showAroundButton = view.findViewById(R.id.showAroundButton)

        //Near
        nearFirstView = view.findViewById(R.id.nearFirstView)
        nearFirstViewAllButton = view.findViewById(R.id.nearFirstViewAllButton)
        nearFirstCaptionButton = view.findViewById(R.id.nearFirstCaptionButton)
        nearFirstRecyclerView = view.findViewById(R.id.nearFirstRecyclerView)
        nearFirstRecyclerView.layoutManager = LinearLayoutManager( requireContext(), LinearLayoutManager.HORIZONTAL, false)

        nearSecondView = view.findViewById(R.id.nearSecondView)
        nearSecondViewAllButton = view.findViewById(R.id.nearSecondViewAllButton)
        nearSecondCaptionButton = view.findViewById(R.id.nearSecondCaptionButton)
        nearSecondRecyclerView = view.findViewById(R.id.nearSecondRecyclerView)
        nearSecondRecyclerView.layoutManager = LinearLayoutManager( requireContext(), LinearLayoutManager.HORIZONTAL, false)

        nearThirdView = view.findViewById(R.id.nearThirdView)
        nearThirdViewAllButton = view.findViewById(R.id.nearThirdViewAllButton)
        nearThirdCaptionButton = view.findViewById(R.id.nearThirdCaptionButton)
        nearThirdRecyclerView = view.findViewById(R.id.nearThirdRecyclerView)
        nearThirdRecyclerView.layoutManager = LinearLayoutManager( requireContext(), LinearLayoutManager.HORIZONTAL, false)

        nearFourView = view.findViewById(R.id.nearFourView)
        nearFourViewAllButton = view.findViewById(R.id.nearFourViewAllButton)
        nearFourCaptionButton = view.findViewById(R.id.nearFourCaptionButton)
        nearFourRecyclerView = view.findViewById(R.id.nearFourRecyclerView)
        nearFourRecyclerView.layoutManager = LinearLayoutManager( requireContext(), LinearLayoutManager.HORIZONTAL, false)

        nearFiveView = view.findViewById(R.id.nearFiveView)
        nearFiveViewAllButton = view.findViewById(R.id.nearFiveViewAllButton)
        nearFiveCaptionButton = view.findViewById(R.id.nearFiveCaptionButton)
        nearFiveRecyclerView = view.findViewById(R.id.nearFiveRecyclerView)
        nearFiveRecyclerView.layoutManager = LinearLayoutManager( requireContext(), LinearLayoutManager.HORIZONTAL, false)

    }

    // Runs from onCreate, before any view exists. It reads language, region and the show-around
    // switch, creates the speech engine, and converts the "utilities" parcelable argument into
    // `model`.
    private fun initState() {

        // mInstance!! throws if the LBCommonUtil singleton has not been created yet.
        isVN = LBCommonUtil.mInstance!!.isVietnamese(context)
        regionCode = LBCommonUtil.mInstance!!.myRegionCode(context)
        languageCode = LBCommonUtil.mInstance!!.myLanguageCode(context)
        regionNote = LBCommonUtil.mInstance!!.myRegionNote(context)
        isShowButtonAround = LBCommonUtil.mInstance!!.isShowAround(context)


        // The null check keeps a single engine per fragment instance; passing `this` makes onInit
        // the callback that sets the language and speaks.
        if (tts == null) {
            tts = TextToSpeech(requireContext(), this)
        }

        // getParcelable reads the "utilities" extra; the fragment cannot be built without it,
        // since `model` and the title depend on it.
        val obj: LBUtilitiesParcelable = getParcelable("utilities", LBUtilitiesParcelable::class.java)
        model=model.convertResponse(obj)
        // name!! throws if the parcelable has no name.
        setTitleNavigation(obj.name!!)


    }

    // Sets menu, caption and "view all" texts for the current language; only static labels are set
    // here, and the show-around label is changed again by showDataAround.
    private fun initLanguage() {
        menuFirstButton!!.text = if (isVN) "Ảnh" else "Photos"
        menuSecondButton!!.text = if (isVN) "Giờ Làm" else "Time work"
        menuThirdButton!!.text = if (isVN) "Web" else "Web"

        expandedButton!!.text = if (isVN) "Thông tin mở rộng" else "Expanded information"
        showAroundButton!!.text = if (isVN) "Xem xung quanh" else "Show Around"

        nearFirstCaptionButton!!.text = if (isVN) "Tiện ích" else "Utilities"
        nearSecondCaptionButton!!.text = if (isVN) "Điểm thăm quan" else "Attractions"
        nearThirdCaptionButton!!.text = if (isVN) "Ăn & uống " else "Eat & Drink"
        nearFourCaptionButton!!.text = if (isVN) "Lưu trú" else "Accommodations"
        nearFiveCaptionButton!!.text = if (isVN) "Hoạt động" else "Shop & Relax"


        nearFirstViewAllButton!!.text = if (isVN) "Xem hết " else "View All"
        nearSecondViewAllButton!!.text = if (isVN) "Xem hết " else "View All"
        nearThirdViewAllButton!!.text = if (isVN) "Xem hết " else "View All"
        nearFourViewAllButton!!.text = if (isVN) "Xem hết " else "View All"
        nearFiveViewAllButton!!.text = if (isVN) "Xem hết " else "View All"
    }

    // Fills views from `model` after the view exists: around-button visibility and section state,
    // labels, menu buttons, the async map request, address, category text and the header image.
    private fun initStateView() {

        // Only the button is controlled here; the sections' visibility comes from showDataAround
        // on the next call.
        if (isShowButtonAround == true) {
            showAroundButton!!.visibility = View.VISIBLE
        } else {
            showAroundButton!!.visibility = View.GONE
        }
        // Called before initLanguage, which later sets showAroundButton's text to the "show"
        // label.
        showDataAround(isShowAround)

        initLanguage()
        loadMenuButtonViewState()


        // onMapReady runs later with the map; the marker therefore appears after this method
        // returns.
        map!!.getMapAsync(this)

        // The text view named for short content receives the category name; the short content
        // itself is offered through the speech option of filterModule.
        shortContentTextView!!.text = model.categoryName
        locationsCaptionTextView!!.text = model.address!!
        topImageView!!.visibility = View.VISIBLE
        // Glide loads hostImageUrl into the header image as a placeholder until the photo request
        // decides between image and carousel.
        var builder = Glide.with(this)
            .load(model.hostImageUrl)
        builder.into(topImageView!!)
        // The photos button stays hidden until the photo list loads with at least one item.
        menuFirstButton!!.visibility = View.GONE


    }

    // A field counts as present only when longer than two characters: a web value "ab" hides the
    // Web button while "abc" shows it. The schedule button follows the same rule; both fields use
    // !!, so a null value throws.
    private fun loadMenuButtonViewState() {
        if (model!!.web!!.length > 2) {
            menuThirdButton!!.visibility = View.VISIBLE
        } else {
            menuThirdButton!!.visibility = View.GONE
        }
        if (model!!.scheduleWork!!.length > 2) {
            menuSecondButton!!.visibility = View.VISIBLE
        } else {
            menuSecondButton!!.visibility = View.GONE
        }
    }


    // Wires all click and touch handlers; it runs from onCreateView, after initView has assigned
    // every view it uses.
    fun initAction() {

        menuFirstButton!!.setOnClickListener {

            // The parcelable is used only for its code, passed with type "utility" so the photo
            // group screen can load this place's photos.
            val obj:LBUtilitiesParcelable=model.convertParcelable(model)
            // The Intent only carries extras for the next fragment; the class argument does not
            // start anything by itself.
            val intent = Intent(context, LBPhotosGroupFragment::class.java)
            intent.putExtra("DF_TYPE", "utility")
            intent.putExtra("DF_CODE", obj.code)
            // Adds the new fragment to the back stack under the given tag, so Back returns to this
            // detail page.
            replaceFragmentAddToBackStackWithIntent(LBPhotosGroupFragment(),
                "LBPhotosGroupFragment",intent)
        }

        // Opens the working-hours text with the place name as title; this button is visible only
        // when scheduleWork is longer than two characters.
        menuSecondButton!!.setOnClickListener {

            val intent = Intent(context, LBCommonTextFragment::class.java)
            intent.putExtra("DF_TITLE", model.name)
            intent.putExtra("LB_CONTENT", model.scheduleWork)
            replaceFragmentAddToBackStackWithIntent(LBCommonTextFragment(), "LBCommonTextFragment" , intent)
        }

        // Opens the place's web address in the in-app web fragment, under the place name.
        menuThirdButton!!.setOnClickListener {
            val intent = Intent(context, LBCommonWebFragment::class.java)
            intent.putExtra("DF_TITLE", model.name)
            intent.putExtra("DF_WEB_URL", model.web)
            replaceFragmentAddToBackStackWithIntent(LBCommonWebFragment(), "LBCommonWebFragment",intent)
        }
        expandedButton!!.setOnClickListener {
            filterModule()
        }
        // Opens the single-point map screen with name, address and the place's coordinates.
        mapImageButton!!.setOnClickListener {
            val intent = Intent(context, LBMapPointFragment::class.java)
            intent.putExtra("DF_TITLE", model.name)
            intent.putExtra("DF_SUB_TITLE", model.address)
            intent.putExtra("DF_LATITUDE", model.latitudeApple)
            intent.putExtra("DF_LONGITUDE", model.longitudeApple)
            replaceFragmentAddToBackStackWithIntent(LBMapPointFragment(), "LBMapPointFragment"   ,intent)
        }

        // Opens turn-by-turn navigation to the place, first in the Google Maps app and, when that
        // app cannot handle the intent, in a browser.
        directionImageButton!!.setOnClickListener {

            // For a latitude of 10.77 and a longitude of 106.7 this builds "geo:10.77,106.7", the
            // geo URI scheme understood by map apps.
            val urlLocationString = "geo:" + model.latitudeApple
                .toString() + "," + model.longitudeApple.toString()
            val gmmIntentUri =
                Uri.parse(urlLocationString)
            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
            // Restricting the intent to the Google Maps package means resolveActivity returns null
            // when that app is not installed, which selects the browser branch.
            mapIntent.setPackage("com.google.android.apps.maps")
            if (mapIntent.resolveActivity(requireActivity().packageManager) != null) {
                startActivity(mapIntent)
            } else {
                // The browser fallback uses the same two coordinates in a Google Maps web query.
                val uri = "https://www.google.com/maps?q=loc:" + model.latitudeApple
                    .toString() + "," + model.longitudeApple.toString()
                val intentOther = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                startActivity(intentOther)
            }


        }

        // The content text has its own ScrollView inside the page ScrollView. A touch that starts
        // on the outer view gives control back to the parent, and one that starts on the inner
        // view asks the parent not to intercept, so the inner text can scroll on its own.
        // Both return false so normal scrolling still runs.
        parentScrollView!!.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                shortContentScrollView!!.parent
                    .requestDisallowInterceptTouchEvent(false)
            }
            false
        }


        shortContentScrollView!!.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                v.parent.requestDisallowInterceptTouchEvent(true)
            }
            false
        }


        // Each press flips the flag and redraws; turning it on requests all four lists again.
        showAroundButton!!.setOnClickListener {
            isShowAround = !isShowAround
            showDataAround(isShowAround)
        }

        // Each "view all" button opens the group screen of its kind with no extras, so the group
        // list is not filtered by this place.
        nearFirstViewAllButton!!.setOnClickListener {
            val intent = Intent(context, LBUtilitiesGroupFragment::class.java)
            replaceFragmentAddToBackStackWithIntent(LBUtilitiesGroupFragment(),
                "LBUtilitiesGroupFragment",intent)
        }

        nearSecondViewAllButton!!.setOnClickListener {
            val intent = Intent(context, LBDestinationsGroupFragment::class.java)
            replaceFragmentAddToBackStackWithIntent(LBDestinationsGroupFragment(),
                "LBDestinationsGroupFragment",intent)
        }

        nearThirdViewAllButton!!.setOnClickListener {
            val intent = Intent(context, LBRestaurantsGroupFragment::class.java)
            replaceFragmentAddToBackStackWithIntent(LBRestaurantsGroupFragment(),
                "LBRestaurantsGroupFragment",intent)
        }
        nearFourViewAllButton!!.setOnClickListener {
            val intent = Intent(context, LBHomesGroupFragment::class.java)
            replaceFragmentAddToBackStackWithIntent(LBHomesGroupFragment(),
                "LBHomesGroupFragment",intent)
        }
        nearFiveViewAllButton!!.setOnClickListener {
            val intent = Intent(context, LBShopsGroupFragment::class.java)
            replaceFragmentAddToBackStackWithIntent(LBShopsGroupFragment(),
                "LBShopsGroupFragment",intent)
        }
    }

    // With true, it requests destinations, restaurants, homes and shops for the place's region and
    // shows sections two to five; with false it hides them. Section one, the utilities list, is
    // loaded by initData and stays visible either way.
    private fun showDataAround(isShowData: Boolean)
    {
        if (isShowData == true) {

            // Each request registers its own observer, and the lists fill in whenever their
            // responses arrive, independent of the order of these calls.
            getListDestinationsViewSelectByPlaceRegionCode()
            getListRestaurantsViewSelectByPlaceRegionCode()
            getListHomesViewSelectByPlaceRegionCode()
            getListShopsViewSelectByPlaceRegionCode()

            nearSecondView!!.visibility = View.VISIBLE
            nearSecondCaptionButton!!.visibility = View.VISIBLE
            nearSecondViewAllButton!!.visibility = View.VISIBLE
            nearSecondRecyclerView!!.visibility = View.VISIBLE

            nearThirdView!!.visibility = View.VISIBLE
            nearThirdCaptionButton!!.visibility = View.VISIBLE
            nearThirdViewAllButton!!.visibility = View.VISIBLE
            nearThirdRecyclerView!!.visibility = View.VISIBLE

            nearFourView!!.visibility = View.VISIBLE
            nearFourCaptionButton!!.visibility = View.VISIBLE
            nearFourViewAllButton!!.visibility = View.VISIBLE
            nearFourRecyclerView!!.visibility = View.VISIBLE

            nearFiveView!!.visibility = View.VISIBLE
            nearFiveCaptionButton!!.visibility = View.VISIBLE
            nearFiveViewAllButton!!.visibility = View.VISIBLE
            nearFiveRecyclerView!!.visibility = View.VISIBLE
            // The button text becomes the hide label while the sections are open.
            showAroundButton!!.text = if (isVN) "Ẩn xung quanh" else "Hidden Around"
        } else {
            // Hiding leaves the fetched lists and adapters in place; only visibility changes.
            nearSecondView!!.visibility = View.GONE
            nearSecondCaptionButton!!.visibility = View.GONE
            nearSecondViewAllButton!!.visibility = View.GONE
            nearSecondRecyclerView!!.visibility = View.GONE

            nearThirdView!!.visibility = View.GONE
            nearThirdCaptionButton!!.visibility = View.GONE
            nearThirdViewAllButton!!.visibility = View.GONE
            nearThirdRecyclerView!!.visibility = View.GONE

            nearFourView!!.visibility = View.GONE
            nearFourCaptionButton!!.visibility = View.GONE
            nearFourViewAllButton!!.visibility = View.GONE
            nearFourRecyclerView!!.visibility = View.GONE

            nearFiveView!!.visibility = View.GONE
            nearFiveCaptionButton!!.visibility = View.GONE
            nearFiveViewAllButton!!.visibility = View.GONE
            nearFiveRecyclerView!!.visibility = View.GONE

            showAroundButton!!.text = if (isVN) "Xem xung quanh" else "Show Around"
        }
    }

    // Builds a dialog of the extra options this place actually has, based on which model fields
    // are filled, and runs the chosen option's module.
    private fun filterModule() {
        val title: String = if (isVN) "Lựa chọn danh mục" else "Choice menu "

        val vr: String = if (isVN) "Tour ảo" else "VR Tour"
        val scheduleWork: String = if (isVN) "Giờ làm" else "Schedule Work"
        val tel: String = if (isVN) "Điện thoại" else "Tel"
        val audio: String = if (isVN) "Âm thanh thuyết minh" else "Audio guide"
        val speech: String = if (isVN) "Thuyết minh tự động" else "Speech guide"

        // Labels are added in a fixed order, which is the order shown in the dialog; an option
        // missing from the model is simply not added.
        val listModule = ArrayList<String>()
        // Active members are offered VR for a .jpg or any http vrUrl.
        if (LBCommonUtil.isMemberActive(context))
        {
            if (model!!.vrUrl!!.contains(".jpg")==true || model!!.vrUrl!!.contains("http"))
            {
                listModule.add(vr)
            }
        }
        else
        {
            // Non-members get no backend tour links, but .jpg panoramas are always offered
            if (model!!.vrUrl!!.contains(".jpg")==true)
            {
                listModule.add(vr)
            }
            else if (model!!.vrUrl!!.contains("http"))
            {
                if (model!!.vrUrl!!.contains("backend/tour.aspx")==false)
                {
                    listModule.add(vr)
                }
            }
        }

        if (LBCommonUtil.isMemberActive(context))
        {
            // Only active members get the YouTube option, which appears for an 11-character
            // videoUrl or one containing "youtube".
            if (model!!.videoUrl!!.length==11 || model!!.videoUrl!!.contains("youtube"))
            {
                listModule.add("Youtube")
            }
        }

        // Here any non-empty web or webBook value is enough, while the Web menu button needs more
        // than two characters, so a value of length 1 or 2 appears only in this dialog.
        if (model!!.web!!.length > 0) {
            listModule.add("Web")
        }
        if (model!!.webBook!!.length > 0) {
            listModule.add("Web Book")
        }
        if (model!!.scheduleWork!!.length > 0) {
            listModule.add(scheduleWork)
        }
        // The phone option needs more than two characters in tel, but dialling uses telFull.
        if (model!!.tel!!.length > 2) {
            listModule.add(tel)
        }
        // Matches "mp3" or "m4a" anywhere in audioUrl, not only as an extension; playback uses
        // hostAudioUrl.
        if (model!!.audioUrl!!.contains("mp3")==true ||model!!.audioUrl!!.contains("m4a")==true ) {
            listModule.add(audio)
        }
        // Text-to-speech is offered whenever the short content is longer than two characters.
        if (model!!.shortContent!!.length > 2) {
            listModule.add(speech)
        }

        // An ".mp4" videoUrl adds the plain video option for everyone, whether or not YouTube was
        // also added.
        if (model!!.videoUrl!!.contains(".mp4")==true) {
            listModule.add("Video")
        }



        // AlertDialog.setItems needs a CharSequence array; the index `which` in the click handler
        // refers to this array.
        val items = listModule.toTypedArray<CharSequence>()
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(title)
        // The choice is matched by label text, compared with the same variables that built the
        // list, so the match holds in either language; if two options ever shared a label, a tap
        // would run both.
        builder.setItems(items, DialogInterface.OnClickListener { dialog, which ->
            if (items[which] == vr) {
                // VR first logs the visit; the VR view opens from that call's observer.
                syncSystemAccessOpenModuleVr(model)

            }
            if (items[which] == "Web") {
                moduleViewWeb(model.name!!, model.web!!, model.shortContent!!)
            }
            if (items[which] == "Web Book") {
                moduleViewWeb(model.name!!, model.webBook!!, model.shortContent!!)
            }
            if (items[which] == scheduleWork) {
                moduleViewText(model.name!!, model.scheduleWork!!)
            }
            if (items[which] == tel) {
                moduleCallPhoneNumber(model.telFull!!)
            }
            if (items[which] == audio) {
                modulePlayerMp3(model.name!!, model.hostAudioUrl!!)
            }
            if (items[which] == speech) {
                moduleTextSpeech(model.name!!, model.shortContent!!)
            }
            if (items[which] == "Video") {
                moduleVideoMp4(model.name!!, model.hostVideoUrl!!)
            }
            if (items[which] == "Youtube") {
                moduleVideoYoutube(model.name!!, model.videoUrl!!)
            }
        })
        // The OK button only closes the dialog.
        builder.setPositiveButton("OK", null)
        builder.show()
    }
    // Starts the two requests that always run on a new view: this place's photos and nearby
    // utilities in its region.
    private fun initData()
    {
        getListUtilitiesPhotoViewSelectByUtilityCode(model.code!!)
        getListUtilitiesViewSelectByPlaceRegionCode()
    }

    // Requests photos for the given place code and, on response, switches the header between the
    // photo carousel and the single image.
    private fun getListUtilitiesPhotoViewSelectByUtilityCode(keyCode: String) {

        photoViewModel = ViewModelProvider(this)[LBUtilitiesPhotoViewModel ::class.java]
        photoViewModel.getListUtilitiesPhotoViewSelectByUtilityCode(requireContext(), keyCode)
        // Registered with the fragment itself as owner, while the nearby lists use
        // viewLifecycleOwner.
        photoViewModel.utilitiesPhotoListObservables.observe(this) { objPhotoResponse ->
            if (objPhotoResponse == null)
            {
                Toast.makeText(context, "No data", Toast.LENGTH_SHORT).show()
            }
            else
            {
                // The response list replaces the field; the carousel adapter receives this same
                // list.
                dataListPhoto = objPhotoResponse.data
                if (dataListPhoto.isNotEmpty())
                {
                    topCarouselRecyclerView!!.visibility = View.VISIBLE
                    // Both filtered lists are rebuilt from the full list on every emission.
                    dataListPhotoMap = getListUtilitiesPhotoMapByListPhoto(dataListPhoto)
                    dataListPhotoTop = getListUtilitiesPhotoTopByListPhoto(dataListPhoto)
                    bindingDataToTopCarouselRecyclerView(dataListPhoto)
                    // The options menu with the local photo map appears only if at least one
                    // map-category photo exists.
                    if (dataListPhotoMap.size > 0)
                    {
                        setHasOptionsMenu(true)
                    }
                    else
                    {
                        setHasOptionsMenu(false)
                    }
                    if (dataListPhoto.size > 0)
                    {
                        menuFirstButton!!.visibility = View.VISIBLE
                    }
                    else
                    {
                        menuFirstButton!!.visibility = View.GONE
                    }
                    // Once the carousel has photos, it takes the header's place.
                    topImageView!!.visibility = View.GONE
                }
                else
                {
                    // With no photos the photos button stays hidden and the header image is loaded
                    // again.
                    menuFirstButton!!.visibility = View.GONE
                    topImageView!!.visibility = View.VISIBLE
                    var builder = Glide.with(this)
                        .load(model.hostImageUrl)
                    builder.into(topImageView!!)
                }
            }
        }
    }

    // Builds a new adapter each time with tag "utility-photo", which onItemClick checks; an empty
    // list leaves the previous adapter in place.
    private fun bindingDataToTopCarouselRecyclerView(listData: ArrayList<LBUtilitiesPhotoResponse>) {
        if (listData.isNotEmpty()) {
            topAdapter = LBCollectionAdapter(
                requireContext(),
                listData,
                "utility-photo",
                this
            )

            topCarouselRecyclerView!!.adapter = topAdapter
            topAdapter!!.notifyDataSetChanged()
        }
    }

    //Near
    private fun getListDestinationsViewSelectByPlaceRegionCode() {
        // The four region requests below follow the same pattern: fetch by the place's regionCode,
        // sort by distance from `model`, and show the section's list only when the result is not
        // empty.
        destinationsViewModel = ViewModelProvider(this)[LBDestinationsViewModel::class.java]
        // Uses the region of the shown place, not the device region read in initState.
        destinationsViewModel.getListDestinationsViewSelectByRegionCode(requireContext(), model.regionCode!!)
        destinationsViewModel.destinationsListObservables.observe(viewLifecycleOwner) { objUserResponse ->
            if (objUserResponse == null)
            {
                Toast.makeText(context, "No data", Toast.LENGTH_SHORT).show()
            }
            else
            {
                // A null response shows a "No data" toast and leaves the previous list; a non-null
                // one is sorted before binding.
                dataListNearSecond =  sortListDestinationsByDistancePlace(model,objUserResponse.data)
                if (dataListNearSecond.isNotEmpty())
                {
                    nearSecondRecyclerView!!.visibility = View.VISIBLE
                    bindingDataDestinationsNearViewModel(dataListNearSecond)

                }
                else
                {
                    // An empty region result hides only the list; the caption and "view all"
                    // button stay as showDataAround left them.
                    nearSecondRecyclerView!!.visibility = View.GONE
                }

            }
        }
    }

    private fun getListRestaurantsViewSelectByPlaceRegionCode() {
        restaurantsViewModel = ViewModelProvider(this)[LBRestaurantsViewModel::class.java]
        restaurantsViewModel.getListRestaurantsViewSelectByRegionCode(requireContext(), model.regionCode!!)
        restaurantsViewModel.restaurantsListObservables.observe(viewLifecycleOwner) { objUserResponse ->
            if (objUserResponse == null)
            {
                Toast.makeText(context, "No data", Toast.LENGTH_SHORT).show()
            }
            else
            {
                dataListNearThird =  sortListRestaurantsByDistancePlace(model,objUserResponse.data)
                if (dataListNearThird.isNotEmpty())
                {
                    nearThirdRecyclerView!!.visibility = View.VISIBLE
                    bindingDataRestaurantsNearViewModel(dataListNearThird)

                }
                else
                {
                    nearThirdRecyclerView!!.visibility = View.GONE
                }

            }
        }
    }

    private fun getListHomesViewSelectByPlaceRegionCode() {
        homesViewModel = ViewModelProvider(this)[LBHomesViewModel::class.java]
        homesViewModel.getListHomesViewSelectByRegionCode(requireContext(), model.regionCode!!)
        homesViewModel.homesListObservables.observe(viewLifecycleOwner) { objUserResponse ->
            if (objUserResponse == null)
            {
                Toast.makeText(context, "No data", Toast.LENGTH_SHORT).show()
            }
            else
            {
                dataListNearFour =  sortListHomesByDistancePlace(model,objUserResponse.data)
                if (dataListNearFour.isNotEmpty())
                {
                    nearFourRecyclerView!!.visibility = View.VISIBLE
                    bindingDataHomesNearViewModel(dataListNearFour)

                }
                else
                {
                    nearFourRecyclerView!!.visibility = View.GONE
                }

            }
        }
    }

    private fun getListShopsViewSelectByPlaceRegionCode() {
        shopsViewModel = ViewModelProvider(this)[LBShopsViewModel::class.java]
        shopsViewModel.getListShopsViewSelectByRegionCode(requireContext(), model.regionCode!!)
        shopsViewModel.shopsListObservables.observe(viewLifecycleOwner) { objUserResponse ->
            if (objUserResponse == null)
            {
                Toast.makeText(context, "No data", Toast.LENGTH_SHORT).show()
            }
            else
            {
                dataListNearFive =  sortListShopsByDistancePlace(model,objUserResponse.data)
                if (dataListNearFive.isNotEmpty())
                {
                    nearFiveRecyclerView!!.visibility = View.VISIBLE
                    bindingDataShopsNearViewModel(dataListNearFive)

                }
                else
                {
                    nearFiveRecyclerView!!.visibility = View.GONE
                }

            }
        }
    }

    // Utilities of the same region, which can include the place on this page.
    private fun getListUtilitiesViewSelectByPlaceRegionCode() {
        utilitiesViewModel = ViewModelProvider(this)[LBUtilitiesViewModel::class.java]
        utilitiesViewModel.getListUtilitiesViewSelectByRegionCode(requireContext(), model.regionCode!!)
        utilitiesViewModel.utilitiesListObservables.observe(viewLifecycleOwner) { objUserResponse ->
            if (objUserResponse == null)
            {
                Toast.makeText(context, "No data", Toast.LENGTH_SHORT).show()
            }
            else
            {
                dataListNearFirst =  sortListUtilitiesByDistancePlace(model,objUserResponse.data)
                if (dataListNearFirst.isNotEmpty())
                {
                    nearFirstRecyclerView!!.visibility = View.VISIBLE
                    bindingDataUtilitiesNearViewModel(dataListNearFirst)

                }
                else
                {
                    nearFirstRecyclerView!!.visibility = View.GONE
                }

            }
        }
    }

    // The five sort methods share one pattern: for each item, compute the distance from the place
    // to the item, store that distance divided by 1000 in distancePlace, and return a new list
    // ordered by that value, nearest first.
    private fun sortListDestinationsByDistancePlace(objPlace: LBUtilitiesResponse,
                                            listData: ArrayList<LBDestinationsResponse>): ArrayList<LBDestinationsResponse>
    {
        val listSort =  arrayListOf<LBDestinationsResponse>()
        for (obj in listData) {
            val distance = LBLocationsUtil.calculateDistance(
                objPlace.latitudeApple!!.toDouble(),
                objPlace.longitudeApple!!.toDouble(),
                obj.latitudeApple!!.toDouble(),
                obj.longitudeApple!!.toDouble()
            )
            // The item itself is changed, so the distance stays on the response object the adapter
            // later displays from.
            obj.distancePlace=(distance/1000)
            listSort.add(obj)
        }

        // sortedBy is stable, so items at equal distance keep the order in which the server
        // returned them.
        return ArrayList(listSort.sortedBy { it.distancePlace })
    }

    private fun sortListUtilitiesByDistancePlace(objPlace: LBUtilitiesResponse,
                                            listData: ArrayList<LBUtilitiesResponse>): ArrayList<LBUtilitiesResponse>
    {
        val listSort =  arrayListOf<LBUtilitiesResponse>()
        for (obj in listData) {
            val distance = LBLocationsUtil.calculateDistance(
                objPlace.latitudeApple!!.toDouble(),
                objPlace.longitudeApple!!.toDouble(),
                obj.latitudeApple!!.toDouble(),
                obj.longitudeApple!!.toDouble()
            )
            obj.distancePlace=(distance/1000)
            listSort.add(obj)
        }

        return ArrayList(listSort.sortedBy { it.distancePlace })
    }

    private fun sortListHomesByDistancePlace(objPlace: LBUtilitiesResponse,
                                       listData: ArrayList<LBHomesResponse>): ArrayList<LBHomesResponse>
    {
        val listSort =  arrayListOf<LBHomesResponse>()
        for (obj in listData) {
            val distance = LBLocationsUtil.calculateDistance(
                objPlace.latitudeApple!!.toDouble(),
                objPlace.longitudeApple!!.toDouble(),
                obj.latitudeApple!!.toDouble(),
                obj.longitudeApple!!.toDouble()
            )
            obj.distancePlace=(distance/1000)
            listSort.add(obj)
        }

        return ArrayList(listSort.sortedBy { it.distancePlace })
    }

    private fun sortListShopsByDistancePlace(objPlace: LBUtilitiesResponse,
                                             listData: ArrayList<LBShopsResponse>): ArrayList<LBShopsResponse>
    {
        val listSort =  arrayListOf<LBShopsResponse>()
        for (obj in listData) {
            val distance = LBLocationsUtil.calculateDistance(
                objPlace.latitudeApple!!.toDouble(),
                objPlace.longitudeApple!!.toDouble(),
                obj.latitudeApple!!.toDouble(),
                obj.longitudeApple!!.toDouble()
            )
            obj.distancePlace=(distance/1000)
            listSort.add(obj)
        }

        return ArrayList(listSort.sortedBy { it.distancePlace })
    }

    private fun sortListRestaurantsByDistancePlace(objPlace: LBUtilitiesResponse,
                                            listData: ArrayList<LBRestaurantsResponse>): ArrayList<LBRestaurantsResponse>
    {
        val listSort =  arrayListOf<LBRestaurantsResponse>()
        for (obj in listData) {
            val distance = LBLocationsUtil.calculateDistance(
                objPlace.latitudeApple!!.toDouble(),
                objPlace.longitudeApple!!.toDouble(),
                obj.latitudeApple!!.toDouble(),
                obj.longitudeApple!!.toDouble()
            )
            obj.distancePlace=(distance/1000)
            listSort.add(obj)
        }

        return ArrayList(listSort.sortedBy { it.distancePlace })
    }

    // The five binding methods share one pattern: create a fresh near-collection adapter with a
    // type tag ("utility-near", "des-near", "res-near", "home-near", "shop-near") that
    // onNearItemClick uses to cast the clicked element; an empty list leaves any earlier adapter
    // unchanged.
    private fun bindingDataUtilitiesNearViewModel(listData: ArrayList<LBUtilitiesResponse>) {
        if (listData.isNotEmpty()) {
            nearFirstCollectionAdapter = LBNearCollectionAdapter(
                requireContext(),
                listData,
                "utility-near",
                this
            )

            nearFirstRecyclerView!!.adapter = nearFirstCollectionAdapter
            nearFirstCollectionAdapter!!.notifyDataSetChanged()
        }
    }

    private fun bindingDataDestinationsNearViewModel(listData: ArrayList<LBDestinationsResponse>) {
        if (listData.isNotEmpty()) {
            nearSecondCollectionAdapter = LBNearCollectionAdapter(
                requireContext(),
                listData,
                "des-near",
                this
            )

            nearSecondRecyclerView!!.adapter = nearSecondCollectionAdapter
            nearSecondCollectionAdapter!!.notifyDataSetChanged()
        }
    }

    private fun bindingDataRestaurantsNearViewModel(listData: ArrayList<LBRestaurantsResponse>) {
        if (listData.isNotEmpty()) {
            nearThirdCollectionAdapter = LBNearCollectionAdapter(
                requireContext(),
                listData,
                "res-near",
                this
            )

            nearThirdRecyclerView!!.adapter = nearThirdCollectionAdapter
            nearThirdCollectionAdapter!!.notifyDataSetChanged()
        }
    }
    private fun bindingDataHomesNearViewModel(listData: ArrayList<LBHomesResponse>) {
        if (listData.isNotEmpty()) {
            nearFourCollectionAdapter = LBNearCollectionAdapter(
                requireContext(),
                listData,
                "home-near",
                this
            )

            nearFourRecyclerView!!.adapter = nearFourCollectionAdapter
            nearFourCollectionAdapter!!.notifyDataSetChanged()
        }
    }
    private fun bindingDataShopsNearViewModel(listData: ArrayList<LBShopsResponse>) {
        if (listData.isNotEmpty()) {
            nearFiveCollectionAdapter = LBNearCollectionAdapter(
                requireContext(),
                listData,
                "shop-near",
                this
            )

            nearFiveRecyclerView!!.adapter = nearFiveCollectionAdapter
            nearFiveCollectionAdapter!!.notifyDataSetChanged()
        }
    }

    // Comment clicks do nothing on this page.
    override fun onCommentItemClick(positionIndex: Int, objType: String, dataList: java.util.ArrayList<*>?) {

    }

    // Routes a click from any nearby list by its type tag: the element at the clicked position is
    // cast to the matching response type, converted to its parcelable, and passed under that
    // screen's extra key to the matching detail fragment. A tag paired with a list of another type
    // throws ClassCastException.
    override fun onNearItemClick(positionClicked: Int, objType: String, dataList: java.util.ArrayList<*>?) {
        if (objType=="des-near")
        {
            val objResponse = dataList!![positionClicked] as LBDestinationsResponse
            val obj:LBDestinationsParcelable=objResponse.convertParcelable(objResponse)
            val intent = Intent(context, LBDestinationsDetailFragment::class.java)
            intent.putExtra("destinations",  obj)
            replaceFragmentAddToBackStackWithIntent(LBDestinationsDetailFragment(),
                "LBDestinationsDetailFragment",intent)

        }
        if (objType=="stop-near")
        {
            val objResponse = dataList!![positionClicked] as LBStopResponse
            val obj:LBStopParcelable= objResponse.convertParcelable(objResponse)
            val intent = Intent(context, LBStopDetailFragment::class.java)
            intent.putExtra("stop",  obj)
            replaceFragmentAddToBackStackWithIntent(LBStopDetailFragment(),
                "LBStopDetailFragment",intent)

        }
        if (objType=="res-near")
        {
            val objResponse = dataList!![positionClicked] as LBRestaurantsResponse
            val obj:LBRestaurantsParcelable=objResponse.convertParcelable(objResponse)
            val intent = Intent(context, LBRestaurantsDetailFragment::class.java)
            intent.putExtra("restaurants",  obj)
            replaceFragmentAddToBackStackWithIntent(LBRestaurantsDetailFragment(),
                "LBRestaurantsDetailFragment",intent)
        }
        if (objType=="home-near")
        {
            val objResponse = dataList!![positionClicked] as LBHomesResponse
            val obj:LBHomesParcelable=objResponse.convertParcelable(objResponse)
            val intent = Intent(context, LBHomesDetailFragment::class.java)
            intent.putExtra("homes",  obj)
            replaceFragmentAddToBackStackWithIntent(LBHomesDetailFragment(),
                "LBHomesDetailFragment",intent)

        }
        if (objType=="shop-near")
        {
            val objResponse = dataList!![positionClicked] as LBShopsResponse
            val obj:LBShopsParcelable=objResponse.convertParcelable(objResponse)
            val intent = Intent(context, LBShopsDetailFragment::class.java)
            intent.putExtra("shops",  obj)
            replaceFragmentAddToBackStackWithIntent(LBShopsDetailFragment(),
                "LBShopsDetailFragment",intent)

        }

        // A nearby utility opens a fresh instance of this same fragment, which reads the new place
        // from the "utilities" extra.
        if (objType=="utility-near")
        {
            val objResponse = dataList!![positionClicked] as LBUtilitiesResponse
            val obj:LBUtilitiesParcelable=objResponse.convertParcelable(objResponse)
            val intent = Intent(context, LBUtilitiesDetailFragment::class.java)
            intent.putExtra("utilities",  obj)
            replaceFragmentAddToBackStackWithIntent(LBUtilitiesDetailFragment(),
                "LBUtilitiesDetailFragment",intent)
        }
    }

    // Handles only the photo carousel: the tapped photo's full image URL and name go to the
    // single-photo screen, and other tags are ignored.
    override fun onItemClick(positionClicked: Int, objType: String, dataList: java.util.ArrayList<*>?) {
        if (objType=="utility-photo")
        {
            val objClicked = dataList!![positionClicked] as LBUtilitiesPhotoResponse
            val intent = Intent(context, LBCommonPhotoFragment::class.java)
            intent.putExtra("DF_IMAGE_URL", objClicked.hostImageUrl)
            intent.putExtra("DF_NAME", objClicked.name)
            intent.putExtra("DF_TITLE", objClicked.name)
            replaceFragmentAddToBackStackWithIntent(LBCommonPhotoFragment(),
                "LBCommonPhotoFragment",intent)
        }

    }

    // QUEUE_FLUSH drops anything still being spoken and starts the new text at once.
    private fun speakOut(message: String) {
        tts!!.speak(message, TextToSpeech.QUEUE_FLUSH, null, null)
    }

    // Inflates the menu with rightItem; onCreateOptionsMenu is called only after
    // setHasOptionsMenu(true) in the photo observer.
    @Deprecated("Deprecated in Java", ReplaceWith("inflater.inflate(R.menu.right_menu, menu)", "vn.elvivik.R"))
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.right_menu, menu)
    }

    @Deprecated("Deprecated in Java")
    @SuppressLint("NonConstantResourceId")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // rightItem opens the photo map for this place's code with type "utility"; any other item
        // goes to the default handling.
        when (item.itemId) {
            R.id.rightItem -> {
                val intent = Intent(context, LBPhotosMapFragment::class.java)
                intent.putExtra("DF_CODE", model.code)
                intent.putExtra("DF_TYPE", "utility")
                intent.putExtra("DF_TITLE", model.name)

                replaceFragmentAddToBackStackWithIntent(LBPhotosMapFragment(), "LBPhotosMapFragment", intent)
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    // Sets the menu item title each time the menu is prepared, so it follows the current language.
    @Deprecated("Deprecated in Java")
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        val item = menu.findItem(R.id.rightItem)
        item.title = if (isVN) "Bản đồ" else "Local Map"
    }

    // Called once the map from initStateView's getMapAsync is ready; it marks the place and
    // centres on it.
    override fun onMapReady(googleMap: GoogleMap) {

        mMap = googleMap

        val placeLocation = LatLng(model!!.latitudeApple!!.toDouble(), model!!.longitudeApple!!.toDouble())
        mMap.addMarker(MarkerOptions()
            .position(placeLocation)
            .title(model!!.name!!.trim()))

        // Zoom level 15 centres on street level around the marker, without animation.
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(placeLocation, 15f))
        mMap.uiSettings.isZoomControlsEnabled  = true

    }

    // Keeps photos whose category equals "photo-utility-03"; equals on a nullable category gives
    // false for null, so such photos are skipped.
    private fun getListUtilitiesPhotoMapByListPhoto(listPhoto: java.util.ArrayList<LBUtilitiesPhotoResponse>) : java.util.ArrayList<LBUtilitiesPhotoResponse>
    {

        val listPhotoMap =  arrayListOf<LBUtilitiesPhotoResponse>()
        for (objPhoto in listPhoto) {
            if (objPhoto.category.equals("photo-utility-03")) {
                listPhotoMap.add(objPhoto)
            }
        }
        return listPhotoMap
    }

    // Keeps photos whose status is exactly 3, preserving their order.
    private fun getListUtilitiesPhotoTopByListPhoto(listPhoto: java.util.ArrayList<LBUtilitiesPhotoResponse>) : java.util.ArrayList<LBUtilitiesPhotoResponse>
    {

        val listPhotoTop =  arrayListOf<LBUtilitiesPhotoResponse>()
        for (objPhoto in listPhoto) {
            if (objPhoto.status==3) {
                listPhotoTop.add(objPhoto)
            }
        }
        return listPhotoTop
    }

    // TextToSpeech callback. On success it picks the Vietnamese or US English locale from isVN and
    // speaks `message` if that language is usable; otherwise it shows a toast.
    override fun onInit(i: Int) {
        if (i == TextToSpeech.SUCCESS) {
            val locale_vn = Locale("vi", "VN")
            val locale_us = Locale.US
            val result: Int
            // setLanguage returns a status code, and the when below inspects it.
            result = if (isVN==true) {
                tts!!.setLanguage(locale_vn)
            } else {
                tts!!.setLanguage(locale_us)
            }
            // Missing data or an unsupported language shows a toast and nothing is spoken; any
            // other status speaks.
            when (result) {
                TextToSpeech.LANG_MISSING_DATA, TextToSpeech.LANG_NOT_SUPPORTED -> Toast.makeText(
                    activity,
                    "This Language is not supported", Toast.LENGTH_SHORT
                ).show()
                else -> speakOut(message)
            }
        } else {
            Toast.makeText(activity, "Initialization Failed!", Toast.LENGTH_SHORT).show()
        }
    }

    // State is read here, before any view exists, so `model` and the codes are ready for
    // onCreateView and onViewCreated.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initState()
    }
    // Steps must stay in order: views are found first, because initAction dereferences them with
    // !!.
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout must contain every id looked up in initView, including the nested map
        // fragment with id map.
        val view: View = inflater.inflate(R.layout.places_detail_fragment, container, false)
        initView(view)
        initAction()
        return view
    }

    // Fills the views, starts the data requests and logs the visit; the observers here can use
    // viewLifecycleOwner because the view now exists.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initStateView()
        initData()
        // The visit log reads `model` and the region and language codes set in initState.
        syncSystemAccess(model)

    }

    // Stops speech and releases the engine when the fragment itself is destroyed.
    override fun onDestroy() {
        if (tts != null) {
            tts!!.stop()
            tts!!.shutdown()
            isSpeak = false
        }
        super.onDestroy()
    }

    // Stops speech and releases the engine when the view goes away, so speech does not keep
    // playing after the page leaves the screen.
    override fun onDestroyView() {
        if (tts != null) {
            tts!!.stop()
            tts!!.shutdown()
            isSpeak = false
        }

        super.onDestroyView()
    }
}
