/*
 * Shows the detail screen for one stop, passed in as a parcelable under the key "stop". The screen
 * holds the stop's description, its address, a map marker, a carousel of routers for the stop, and
 * horizontal lists of nearby stops, destinations, restaurants, homes and shops in the same region,
 * sorted by distance. Lifecycle order matters: onCreate reads the arguments and locale settings
 * into model, regionCode and languageCode; onCreateView binds views and handlers; onViewCreated
 * fills the views, requests the map and starts the loads. Each list comes from a ViewModel whose
 * LiveData observer sorts the results and binds them to an adapter tagged with a type string that
 * the click callbacks later switch on. A dialog built from the model's fields offers VR, schedule,
 * phone, audio, speech and video actions, and views of the screen and of VR are reported through
 * LBSystemAccessViewModel.
 */
package vn.elvivik.ui.stop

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
import vn.elvivik.module.app.response.LBRestaurantsResponse
import vn.elvivik.module.app.response.LBRouterResponse
import vn.elvivik.module.app.response.LBShopsResponse
import vn.elvivik.module.app.response.LBStopParcelable
import vn.elvivik.module.app.response.LBStopResponse
import vn.elvivik.module.app.viewmodel.LBDestinationsViewModel
import vn.elvivik.module.app.viewmodel.LBHomesViewModel
import vn.elvivik.module.app.viewmodel.LBRestaurantsViewModel
import vn.elvivik.module.app.viewmodel.LBRouterViewModel
import vn.elvivik.module.app.viewmodel.LBShopsViewModel
import vn.elvivik.module.app.viewmodel.LBStopViewModel
import vn.elvivik.module.system.response.LBSystemAccessListResponse
import vn.elvivik.module.system.response.LBSystemAccessResponse
import vn.elvivik.module.system.viewmodel.LBSystemAccessViewModel
import vn.elvivik.ui.common.carousel.LBHorizontalCarouselRecyclerView
import vn.elvivik.ui.common.map.LBMapPointFragment
import vn.elvivik.ui.common.map.LBMapRouterFragment
import vn.elvivik.ui.common.photo.LBPhotosMapFragment
import vn.elvivik.ui.destinations.LBDestinationsDetailFragment
import vn.elvivik.ui.destinations.LBDestinationsGroupFragment
import vn.elvivik.ui.homes.LBHomesDetailFragment
import vn.elvivik.ui.homes.LBHomesGroupFragment
import vn.elvivik.ui.restaurants.LBRestaurantsDetailFragment
import vn.elvivik.ui.restaurants.LBRestaurantsGroupFragment
import vn.elvivik.ui.shops.LBShopsDetailFragment
import vn.elvivik.ui.shops.LBShopsGroupFragment
import vn.elvivik.utils.LBCommonUtil
import vn.elvivik.utils.LBLocationsUtil
import vn.elvivik.utils.LBPhoneUtil

/**
 * Implements the adapter, speech-engine and map callbacks so all of them call back into this one
 * fragment; the adapter callbacks depend on the type tags chosen in the binding methods below.
 */
class LBStopDetailFragment :
    LBBaseFragment(),
    LBCollectionAdapter.OnItemClickListener,
    TextToSpeech.OnInitListener,
    LBNearCollectionAdapter.OnNearItemClickListener,
    LBCommentTableAdapter.OnCommentItemClickListener,
    OnMapReadyCallback {

    /**
     * Whether the destinations, restaurants, homes and shops sections are shown; starts false and
     * is flipped by showAroundButton, and each flip to true requests those four lists again.
     */
    private var isShowAround: Boolean = false
    /**
     * Read from settings in initState; when false the toggle button is hidden, so isShowAround
     * stays false and the four sections stay hidden.
     */
    private var isShowButtonAround: Boolean = false
    /**
     * Chooses Vietnamese or English for every label and dialog entry and for the speech language
     * picked in onInit.
     */
    private var isVN: Boolean = false

    private var isSpeak = false
    /**
     * Starts empty and is replaced in initState from the parcelable; later reads dereference its
     * string fields with !!, so a null field throws NullPointerException where it is used.
     */
    private var model = LBStopResponse()
    /**
     * Both are set in initState before any view exists; syncSystemAccess reads them, so reading
     * them earlier would throw UninitializedPropertyAccessException.
     */
    private lateinit var regionCode: String
    private lateinit var languageCode: String

    private lateinit var shortContentTextView: TextView
    private lateinit var locationsCaptionTextView: TextView
    private lateinit var expandedButton: Button
    private lateinit var directionImageButton: ImageButton
    private lateinit var topImageView: ImageView
    private lateinit var mapImageButton: ImageButton

    private lateinit var parentScrollView: ScrollView
    private lateinit var shortContentScrollView: ScrollView

    private lateinit var topCarouselRecyclerView: LBHorizontalCarouselRecyclerView
    /**
     * Adapters stay null until a non-empty list arrives; a new adapter is created on each such
     * emission.
     */
    private var topAdapter: LBCollectionAdapter? = null
    private lateinit var showAroundButton: Button

    private lateinit var nearFirstView: View
    private lateinit var nearFirstCaptionButton: Button
    private lateinit var nearFirstViewAllButton: Button
    private lateinit var nearFirstRecyclerView: RecyclerView
    private var nearFirstCollectionAdapter: LBNearCollectionAdapter? = null

    private lateinit var nearSecondView: View
    private lateinit var nearSecondCaptionButton: Button
    private lateinit var nearSecondViewAllButton: Button
    private lateinit var nearSecondRecyclerView: RecyclerView
    private var nearSecondCollectionAdapter: LBNearCollectionAdapter? = null

    private lateinit var nearThirdView: View
    private lateinit var nearThirdCaptionButton: Button
    private lateinit var nearThirdViewAllButton: Button
    private lateinit var nearThirdRecyclerView: RecyclerView
    private var nearThirdCollectionAdapter: LBNearCollectionAdapter? = null

    private lateinit var nearFourView: View
    private lateinit var nearFourCaptionButton: Button
    private lateinit var nearFourViewAllButton: Button
    private lateinit var nearFourRecyclerView: RecyclerView
    private var nearFourCollectionAdapter: LBNearCollectionAdapter? = null

    private lateinit var nearFiveView: View
    private lateinit var nearFiveCaptionButton: Button
    private lateinit var nearFiveViewAllButton: Button
    private lateinit var nearFiveRecyclerView: RecyclerView
    private var nearFiveCollectionAdapter: LBNearCollectionAdapter? = null

    /**
     * Text spoken by onInit when the engine reports success; it is public and starts empty.
     */
    var message: String = ""
    /**
     * Created once in initState with this fragment as the init listener; it is stopped and shut
     * down in both onDestroyView and onDestroy.
     */
    private var tts: TextToSpeech? = null
    private var regionNote: String? = null

    /**
     * Each ViewModel comes from ViewModelProvider(this), which returns the same instance for this
     * fragment on every call, so repeated loads reuse one LiveData per list.
     */
    private var routerViewModel: LBRouterViewModel? = null
    private var destinationsViewModel: LBDestinationsViewModel? = null
    private var restaurantsViewModel: LBRestaurantsViewModel? = null
    private var homesViewModel: LBHomesViewModel? = null
    private var shopsViewModel: LBShopsViewModel? = null
    private var stopViewModel: LBStopViewModel? = null

    private var systemAccessViewModel: LBSystemAccessViewModel? = null

    /**
     * Latest list for each section; each observer emission replaces it with the sorted copy.
     */
    private var dataListRouter: ArrayList<LBRouterResponse> = arrayListOf()
    private var dataListNearFirst: ArrayList<LBStopResponse> = arrayListOf()
    private var dataListNearSecond: ArrayList<LBDestinationsResponse> = arrayListOf()
    private var dataListNearThird: ArrayList<LBRestaurantsResponse> = arrayListOf()
    private var dataListNearFour: ArrayList<LBHomesResponse> = arrayListOf()
    private var dataListNearFive: ArrayList<LBShopsResponse> = arrayListOf()

    /**
     * Assigned only in onMapReady; reading it before the map callback throws.
     */
    private lateinit var mMap: GoogleMap
    /**
     * Found in initView through the child fragment manager; initStateView dereferences it with !!,
     * so the layout must contain a SupportMapFragment with id map.
     */
    private var map: SupportMapFragment? = null


    /**
     * Reports that this stop's detail was viewed. The report holds device identifiers, the login
     * name and the current GPS position, plus a JSON object built by hand in accessToken with the
     * action, type, stop code, region, language, IP, app and device fields.
     * LBSystemAccessViewModel is then asked to insert it, and the result goes to the no-op
     * syncSystemAccessObserver.
     */
    private fun syncSystemAccess(objResponse: LBStopResponse) {
        val objSystemAccessResponse = LBSystemAccessResponse()

        val objGPS = LBCommonUtil.getMyLocation(this.requireContext())

        objSystemAccessResponse.code = LBPhoneUtil.mInstance.uuid
        objSystemAccessResponse.deviceCode = LBPhoneUtil.mInstance.uniquePsuedoID
        objSystemAccessResponse.userName = LBCommonUtil.getLoginUserName(this.requireContext())
        // notifyToken gets the same pseudo ID as deviceCode.
        objSystemAccessResponse.notifyToken = LBPhoneUtil.mInstance.uniquePsuedoID

        // HTML anchor to an edit page keyed by this stop's code; it is embedded as a string value
        // inside the JSON below.
        val linkEdit =
            "<a href ='http://backoffice.example:6003/admin/project/app/longbalan/stop/edit.aspx?id=" + objResponse.code + "'>View Stop Detail</a>"

        // Fields are joined by plain string concatenation, so values go in as they are. Every
        // field line ends with a comma, and the closing brace comes with the last field, port.
        var userAccess = "{"

        userAccess += "\"link_edit\":" + "\"" + linkEdit + "\","

        userAccess += "\"action_name\":" + "\"View stop detail\","
        userAccess += "\"type\" :" + "\"stop\","
        userAccess += "\"code\" :" + "\"" + objResponse.code + "\","

        userAccess += "\"region_code\":" + "\"" + regionCode + " \","
        userAccess += "\"ip\":" + "\"" + LBCommonUtil.getIp(this.requireContext()) + "\","
        userAccess += "\"language_code\":" + "\"" + languageCode + "\","
        userAccess += "\"app_id\":" + "\"" + LBCommonUtil.getAppId(this.requireContext()) + "\","
        userAccess += "\"app_version\":" + LBPhoneUtil.mInstance.getVersionNumber(
            this.requireContext()
        ) + ","
        userAccess += "\"device_name\":" + "\"" + LBPhoneUtil.mInstance.getDeviceName() + "\","
        userAccess += "\"device_type\":" + "\"" + LBPhoneUtil.mInstance.getDeviceType(
            this.requireContext()
        ) + "\","
        userAccess += "\"port\":" + "6003" + "}"

        objSystemAccessResponse.accessToken = userAccess

        objSystemAccessResponse.latitude = objGPS.latitude.toString()
        objSystemAccessResponse.longitude = objGPS.longitude.toString()

        // Same ViewModel instance as syncSystemAccessOpenModuleVr gets, so both share one
        // systemAccessListObservables.
        systemAccessViewModel =
            ViewModelProvider(this)[LBSystemAccessViewModel::class.java]

        systemAccessViewModel!!.getSystemAccessInsert(this.requireContext(), objSystemAccessResponse)
        // Bound to viewLifecycleOwner, so the observer is dropped when the view is destroyed.
        systemAccessViewModel!!.systemAccessListObservables.observe(
            this.viewLifecycleOwner, syncSystemAccessObserver
        )
    }
    /**
     * Receives insert results and discards them; it only gives the LiveData an active observer.
     */
    private val syncSystemAccessObserver = Observer<LBSystemAccessListResponse> {
        return@Observer
    }

    /**
     * Sends the same kind of report as syncSystemAccess, but for opening the VR tour, and adds a
     * link_vr_url anchor built from hostVrUrl. The VR view itself opens only from the observer,
     * once the insert LiveData emits a non-null value.
     */
    private fun syncSystemAccessOpenModuleVr(
        objResponse: LBStopResponse,
    ) {
        val objSystemAccessResponse = LBSystemAccessResponse()

        val objGPS = LBCommonUtil.getMyLocation(this.requireContext())

        objSystemAccessResponse.code = LBPhoneUtil.mInstance.uuid
        objSystemAccessResponse.deviceCode = LBPhoneUtil.mInstance.uniquePsuedoID
        objSystemAccessResponse.userName = LBCommonUtil.getLoginUserName(this.requireContext())
        objSystemAccessResponse.notifyToken = LBPhoneUtil.mInstance.uniquePsuedoID

        val linkEdit =
            "<a href ='http://backoffice.example:6003/admin/project/app/longbalan/stop/edit.aspx?id=" + objResponse.code + "'>View Stop Vr</a>"


        val linkMediaUrl =
            "<a href ='" + objResponse.hostVrUrl + "'>Link Vr</a>"

        var userAccess = "{"

        userAccess += "\"link_edit\":" + "\"" + linkEdit + "\","
        userAccess += "\"link_vr_url\":" + "\"" + linkMediaUrl + "\","

        userAccess += "\"action_name\":" + "\"View Vr\","
        userAccess += "\"type\" :" + "\"stop\","
        userAccess += "\"code\" :" + "\"" + objResponse.code + "\","

        userAccess += "\"region_code\":" + "\"" + regionCode + " \","
        userAccess += "\"ip\":" + "\"" + LBCommonUtil.getIp(this.requireContext()) + "\","
        userAccess += "\"language_code\":" + "\"" + languageCode + "\","
        userAccess += "\"app_id\":" + "\"" + LBCommonUtil.getAppId(this.requireContext()) + "\","
        userAccess += "\"app_version\":" + LBPhoneUtil.mInstance.getVersionNumber(
            this.requireContext()
        ) + ","
        userAccess += "\"device_name\":" + "\"" + LBPhoneUtil.mInstance.getDeviceName() + "\","
        userAccess += "\"device_type\":" + "\"" + LBPhoneUtil.mInstance.getDeviceType(
            this.requireContext()
        ) + "\","
        userAccess += "\"port\":" + "6003" + "}"

        objSystemAccessResponse.accessToken = userAccess

        objSystemAccessResponse.latitude = objGPS.latitude.toString()
        objSystemAccessResponse.longitude = objGPS.longitude.toString()

        systemAccessViewModel =
            ViewModelProvider(this)[LBSystemAccessViewModel::class.java]

        systemAccessViewModel!!.getSystemAccessInsert(this.requireContext(), objSystemAccessResponse)
        // On the first non-null emission, VR opens with the model's name, VR URL and short
        // content. removeObservers then drops every observer this view lifecycle holds on that
        // LiveData, including syncSystemAccessObserver, so a later emission does not reopen VR.
        systemAccessViewModel!!.systemAccessListObservables.observe(viewLifecycleOwner) {
            if (it != null) {
                moduleViewVr(model.name!!, model.hostVrUrl!!, model.shortContent!!)
                systemAccessViewModel!!.systemAccessListObservables.removeObservers(viewLifecycleOwner)
            }
        }
    }

    /**
     * Binds every view reference and gives each list a horizontal LinearLayoutManager; it must run
     * before initAction and initStateView, which use these lateinit fields.
     */
    private fun initView(view: View) {
        // The map is a nested fragment, so it is looked up in childFragmentManager rather than in
        // the view tree; the nullable cast yields null if it is absent.
        map = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?

        shortContentTextView = view.findViewById(R.id.shortContentTextView)
        locationsCaptionTextView = view.findViewById(R.id.locationsCaptionTextView)
        expandedButton = view.findViewById(R.id.expandedButton)
        directionImageButton = view.findViewById(R.id.directionImageButton)
        topImageView = view.findViewById(R.id.topImageView)
        mapImageButton = view.findViewById(R.id.mapImageButton)

        parentScrollView = view.findViewById(R.id.parentScrollView)
        shortContentScrollView = view.findViewById(R.id.shortContentScrollView)

        topCarouselRecyclerView = view.findViewById(R.id.topCarouselRecyclerView)
        topCarouselRecyclerView.layoutManager =
            LinearLayoutManager(this.requireContext(), LinearLayoutManager.HORIZONTAL, false)

        showAroundButton = view.findViewById(R.id.showAroundButton)

        nearFirstView = view.findViewById(R.id.nearFirstView)
        nearFirstViewAllButton = view.findViewById(R.id.nearFirstViewAllButton)
        nearFirstCaptionButton = view.findViewById(R.id.nearFirstCaptionButton)
        nearFirstRecyclerView = view.findViewById(R.id.nearFirstRecyclerView)
        nearFirstRecyclerView.layoutManager =
            LinearLayoutManager(this.requireContext(), LinearLayoutManager.HORIZONTAL, false)

        nearSecondView = view.findViewById(R.id.nearSecondView)
        nearSecondViewAllButton = view.findViewById(R.id.nearSecondViewAllButton)
        nearSecondCaptionButton = view.findViewById(R.id.nearSecondCaptionButton)
        nearSecondRecyclerView = view.findViewById(R.id.nearSecondRecyclerView)
        nearSecondRecyclerView.layoutManager =
            LinearLayoutManager(this.requireContext(), LinearLayoutManager.HORIZONTAL, false)

        nearThirdView = view.findViewById(R.id.nearThirdView)
        nearThirdViewAllButton = view.findViewById(R.id.nearThirdViewAllButton)
        nearThirdCaptionButton = view.findViewById(R.id.nearThirdCaptionButton)
        nearThirdRecyclerView = view.findViewById(R.id.nearThirdRecyclerView)
        nearThirdRecyclerView.layoutManager =
            LinearLayoutManager(this.requireContext(), LinearLayoutManager.HORIZONTAL, false)

        nearFourView = view.findViewById(R.id.nearFourView)
        nearFourViewAllButton = view.findViewById(R.id.nearFourViewAllButton)
        nearFourCaptionButton = view.findViewById(R.id.nearFourCaptionButton)
        nearFourRecyclerView = view.findViewById(R.id.nearFourRecyclerView)
        nearFourRecyclerView.layoutManager =
            LinearLayoutManager(this.requireContext(), LinearLayoutManager.HORIZONTAL, false)

        nearFiveView = view.findViewById(R.id.nearFiveView)
        nearFiveViewAllButton = view.findViewById(R.id.nearFiveViewAllButton)
        nearFiveCaptionButton = view.findViewById(R.id.nearFiveCaptionButton)
        nearFiveRecyclerView = view.findViewById(R.id.nearFiveRecyclerView)
        nearFiveRecyclerView.layoutManager =
            LinearLayoutManager(this.requireContext(), LinearLayoutManager.HORIZONTAL, false)
    }

    /**
     * Runs in onCreate, before any view exists. It reads the locale and settings flags, creates
     * the speech engine if there is none yet, and converts the "stop" parcelable into model. The
     * navigation title comes from the parcelable's name, which must be non-null.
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

        // The key "stop" matches the extra that onNearItemClick puts when a nearby stop is tapped,
        // so that path opens this screen for the tapped stop.
        val obj = this.getParcelable("stop", LBStopParcelable::class.java)
        model = model.convertResponse(obj)

        setTitleNavigation(obj.name!!)
    }

    /**
     * Hides the description and the address when they are shorter than 3 characters. An empty
     * value or one like "ab" is hidden; "abc" is shown. A longer description is rendered as HTML.
     * Both fields must be non-null.
     */
    private fun bindingView() {
        if (model.shortContent!!.length < 3) {
            shortContentTextView.visibility = View.GONE
            shortContentScrollView.visibility = View.GONE
        } else {
            shortContentTextView.text = Html.fromHtml(model.shortContent!!)
        }

        if (model.address!!.length < 3) {
            locationsCaptionTextView.visibility = View.GONE
        } else {
            locationsCaptionTextView.text = model.address!!
        }
    }

    /**
     * Sets fixed labels, Vietnamese when isVN and English otherwise. It runs after showDataAround
     * in initStateView and writes showAroundButton's text again; on first display isShowAround is
     * false, so the show label is right.
     */
    private fun initLanguage() {
        expandedButton.text =
            if (isVN) "Thông tin mở rộng" else "Expanded information"
        showAroundButton.text = if (isVN) "Xem xung quanh" else "Show Around"

        nearFirstCaptionButton.text = if (isVN) "Trạm dừng" else "Stop"
        nearSecondCaptionButton.text = if (isVN) "Điểm thăm quan" else "Attractions"
        nearThirdCaptionButton.text = if (isVN) "Ăn & uống " else "Eat & Drink"
        nearFourCaptionButton.text = if (isVN) "Lưu trú" else "Accommodations"
        nearFiveCaptionButton.text = if (isVN) "Hoạt động" else "Shop & Relax"

        nearFirstViewAllButton.text = if (isVN) "Xem hết " else "View All"
        nearSecondViewAllButton.text = if (isVN) "Xem hết " else "View All"
        nearThirdViewAllButton.text = if (isVN) "Xem hết " else "View All"
        nearFourViewAllButton.text = if (isVN) "Xem hết " else "View All"
        nearFiveViewAllButton.text = if (isVN) "Xem hết " else "View All"
    }

    /**
     * Fills the screen after the view exists: content, toggle visibility, the around sections,
     * labels, then the asynchronous map request.
     */
    private fun initStateView() {
        bindingView()

        //showAround
        if (isShowButtonAround) {
            showAroundButton.visibility = View.VISIBLE
        } else {
            showAroundButton.visibility = View.GONE
        }
        showDataAround(isShowAround)

        initLanguage()

        // onMapReady runs later and reads the model's coordinates, which initState has already
        // set.
        map!!.getMapAsync(this)
    }

    /**
     * Attaches all click and touch handlers; onCreateView calls it right after initView because it
     * uses the bound views.
     */
    fun initAction() {
        expandedButton.setOnClickListener {
            filterModule()
        }
        // Opens LBMapPointFragment, passing the stop's name, address and coordinates as Intent
        // extras.
        mapImageButton.setOnClickListener {
            val intent = Intent(context, LBMapPointFragment::class.java)
            intent.putExtra("DF_TITLE", model.name)
            intent.putExtra("DF_SUB_TITLE", model.address)
            intent.putExtra("DF_LATITUDE", model.latitudeApple)
            intent.putExtra("DF_LONGITUDE", model.longitudeApple)

            this.replaceFragmentAddToBackStackWithIntent(
                LBMapPointFragment(),
                "LBMapPointFragment",
                intent
            )
        }
        // Builds a geo URI from the model's coordinates and targets the Google Maps app by
        // package. Coordinates 10.77 and 106.70, for example, give geo:10.77,106.70.
        directionImageButton.setOnClickListener {
            val urlLocationString =
                "geo:" + model.latitudeApple + "," + model.longitudeApple
            val gmmIntentUri: Uri = Uri.parse(urlLocationString)
            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
            mapIntent.setPackage("com.google.android.apps.maps");
            if (mapIntent.resolveActivity(requireActivity().packageManager) != null) {
                startActivity(mapIntent)
            } else {
                // No installed activity resolves the package-bound intent, so a Google Maps web
                // URL with the same coordinates goes to any ACTION_VIEW handler instead.
                val uri =
                    "https://www.google.com/maps?q=loc:" + model.latitudeApple + "," + model.longitudeApple
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                startActivity(intent)
            }
        }

        // The description sits in its own ScrollView inside parentScrollView. A press on the outer
        // view lets the inner view's parent intercept again, and a press on the inner view forbids
        // it, so drags that start in the description scroll the description rather than the page.
        // Both listeners return false, so normal touch handling still runs.
        parentScrollView.setOnTouchListener(View.OnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> shortContentScrollView.parent.requestDisallowInterceptTouchEvent(
                    false
                )
            }
            false
        })

        shortContentScrollView.setOnTouchListener(View.OnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> v.parent.requestDisallowInterceptTouchEvent(true)
            }
            false
        })

        // Toggles the four around sections; showing them triggers fresh requests through
        // showDataAround.
        showAroundButton.setOnClickListener {
            isShowAround = !isShowAround
            showDataAround(isShowAround)
        }

        // Each View All button opens the matching group fragment with an Intent that carries no
        // extras.
        nearFirstViewAllButton.setOnClickListener {
            val intent = Intent(context, LBStopGroupFragment::class.java)
            this.replaceFragmentAddToBackStackWithIntent(
                LBStopGroupFragment(),
                "LBStopGroupFragment",
                intent
            )
        }
        nearSecondViewAllButton.setOnClickListener {
            val intent = Intent(context, LBDestinationsGroupFragment::class.java)
            this.replaceFragmentAddToBackStackWithIntent(
                LBDestinationsGroupFragment(),
                "LBDestinationsGroupFragment",
                intent
            )
        }
        nearThirdViewAllButton.setOnClickListener {
            val intent = Intent(context, LBRestaurantsGroupFragment::class.java)
            this.replaceFragmentAddToBackStackWithIntent(
                LBRestaurantsGroupFragment(),
                "LBRestaurantsGroupFragment",
                intent
            )
        }

        nearFourViewAllButton.setOnClickListener {
            val intent = Intent(context, LBHomesGroupFragment::class.java)
            this.replaceFragmentAddToBackStackWithIntent(
                LBHomesGroupFragment(),
                "LBHomesGroupFragment",
                intent
            )
        }

        nearFiveViewAllButton.setOnClickListener {
            val intent = Intent(context, LBShopsGroupFragment::class.java)
            this.replaceFragmentAddToBackStackWithIntent(
                LBShopsGroupFragment(),
                "LBShopsGroupFragment",
                intent
            )
        }
    }

    /**
     * With true, it requests the four region lists and makes their sections visible; with false,
     * it only hides them. The stop section (nearFirst) is loaded once in initData and does not
     * depend on this flag.
     */
    private fun showDataAround(isShowData: Boolean) {
        val viewHidden = View.GONE
        val viewVisible = View.VISIBLE
        if (isShowData) {
            //show data...............
            getListDestinationsViewSelectByPlaceRegionCode()
            getListRestaurantsViewSelectByPlaceRegionCode()
            getListHomesViewSelectByPlaceRegionCode()
            getListShopsViewSelectByPlaceRegionCode()

            nearSecondView.visibility = viewVisible
            nearSecondCaptionButton.visibility = viewVisible
            nearSecondViewAllButton.visibility = viewVisible
            nearSecondRecyclerView.visibility = viewVisible

            nearThirdView.visibility = viewVisible
            nearThirdCaptionButton.visibility = viewVisible
            nearThirdViewAllButton.visibility = viewVisible
            nearThirdRecyclerView.visibility = viewVisible

            nearFourView.visibility = viewVisible
            nearFourCaptionButton.visibility = viewVisible
            nearFourViewAllButton.visibility = viewVisible
            nearFourRecyclerView.visibility = viewVisible

            nearFiveView.visibility = viewVisible
            nearFiveCaptionButton.visibility = viewVisible
            nearFiveViewAllButton.visibility = viewVisible
            nearFiveRecyclerView.visibility = viewVisible

            // While the sections are visible, the button offers to hide them.
            showAroundButton.text = if (isVN) "Ẩn xung quanh" else "Hidden Around"
        } else {
            //hidden data...............
            nearSecondView.visibility = viewHidden
            nearSecondCaptionButton.visibility = viewHidden
            nearSecondViewAllButton.visibility = viewHidden
            nearSecondRecyclerView.visibility = viewHidden

            nearThirdView.visibility = viewHidden
            nearThirdCaptionButton.visibility = viewHidden
            nearThirdViewAllButton.visibility = viewHidden
            nearThirdRecyclerView.visibility = viewHidden

            nearFourView.visibility = viewHidden
            nearFourCaptionButton.visibility = viewHidden
            nearFourViewAllButton.visibility = viewHidden
            nearFourRecyclerView.visibility = viewHidden

            nearFiveView.visibility = viewHidden
            nearFiveCaptionButton.visibility = viewHidden
            nearFiveViewAllButton.visibility = viewHidden
            nearFiveRecyclerView.visibility = viewHidden

            showAroundButton.text =
                if (isVN) "Xem xung quanh" else "Show Around"
        }
    }

    /**
     * Builds the action dialog from the model. Each entry appears only when its field passes a
     * check, so the list and its order vary from stop to stop. Labels are the localized strings
     * above plus the fixed "Youtube" and "Video", and the click handler matches the tapped label
     * against them.
     */
    private fun filterModule() {
        val titleChoice =
            if (isVN) "Lựa chọn danh mục" else "Choice menu "
        val vrStr =
            if (isVN) "Tour ảo" else "VR Tour"
        val scheduleWorkStr =
            if (isVN) "Giờ làm" else "Schedule Work"
        val telStr =
            if (isVN) "Điện thoại" else "Tel"
        val audioStr =
            if (isVN) "Âm thanh thuyết minh" else "Audio guide"
        val speechStr =
            if (isVN) "Thuyết minh tự động" else "Speech guide"

        val listModule = ArrayList<String>()

        // The VR entry depends on membership; for active members it appears whenever vrUrl
        // contains ".jpg" or "http".
        if (LBCommonUtil.isMemberActive(context)) {
            if (model.vrUrl!!.contains(".jpg") || model.vrUrl!!.contains("http")) {
                listModule.add(vrStr)
            }
        } else {
            if (
                model.vrUrl!!.contains(".jpg") || model.vrUrl!!.contains("http")
                && !model.vrUrl!!.contains("backend/tour.aspx")
            ) {
                listModule.add(vrStr)
            }
        }

        // The Youtube entry is offered only to active members.
        if (LBCommonUtil.isMemberActive(context)) {
            if (model.videoUrl!!.length == 11 || model.videoUrl!!.contains("youtube")) {
                listModule.add("Youtube")
            }
        }

        if (model.scheduleWork!!.isNotEmpty() && model.scheduleWork!!.length > 0) {
            listModule.add(scheduleWorkStr)
        }
        // The entry appears when tel has more than 2 characters, but the call uses telFull.
        if (model.tel!!.length > 2) {
            listModule.add(telStr)
        }
        // Needs "mp3" or "m4a" anywhere in audioUrl; playback uses hostAudioUrl instead.
        if (model.audioUrl!!.contains("mp3") || model.audioUrl!!.contains("m4a")) {
            listModule.add(audioStr)
        }
        // Uses the same threshold as bindingView: a description longer than 2 characters can be
        // spoken.
        if (model.shortContent!!.length > 2) {
            listModule.add(speechStr)
        }
        // Needs ".mp4" in videoUrl; this entry and Youtube can both appear for the same URL.
        if (model.videoUrl!!.contains(".mp4")) {
            listModule.add("Video")
        }
        // If no check passes, items is empty and the dialog shows only its title and the OK
        // button.
        val items: Array<CharSequence> = listModule.toTypedArray<CharSequence>()

        val builder: android.app.AlertDialog.Builder =
            android.app.AlertDialog.Builder(requireContext())
        builder.setTitle(titleChoice)

        // Compares the tapped label with each label by string equality; the labels are distinct,
        // so one branch runs per tap. VR goes through syncSystemAccessOpenModuleVr, which opens VR
        // only after the access report returns.
        builder.setItems(items) { dialog, which ->
            if (items[which] == vrStr) {
                syncSystemAccessOpenModuleVr(model)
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

        builder.setPositiveButton("OK", null)
        builder.show()
    }

    /**
     * The router carousel and nearby stops load on every view creation, unlike the four sections
     * that depend on isShowAround.
     */
    private fun initData() {
        getListRouterViewSelectByStopCode(model.code!!)
        getListStopViewSelectByPlaceRegionCode()
    }

    /**
     * The observer is attached before the request. A null emission shows a "No data" toast. An
     * empty list shows the stop's main image, loaded with Glide into topImageView, in place of the
     * carousel.
     */
    private fun getListRouterViewSelectByStopCode(keyCode: String) {
        routerViewModel = ViewModelProvider(this).get(LBRouterViewModel::class.java)
        routerViewModel!!.routerListObservables.observe(this.viewLifecycleOwner) {
            if (it == null) {
                Toast.makeText(context, "No data", Toast.LENGTH_SHORT).show()
            } else {
                dataListRouter = it.data
                if (dataListRouter.isNotEmpty()) {
                    topCarouselRecyclerView.visibility = View.VISIBLE
                    this.bindingDataToTopCarouselRecyclerView(dataListRouter)
                } else {
                    topImageView.visibility = View.VISIBLE
                    Glide.with(this)
                        .load(model.hostImageUrl)
                        .into(topImageView)
                }
            }
        }

        routerViewModel!!.getListRouterViewSelectByStopCode(
            this.requireContext(),
            keyCode
        )
    }

    /**
     * The tag "router" is what onItemClick checks before opening the route map.
     */
    private fun bindingDataToTopCarouselRecyclerView(listData: ArrayList<LBRouterResponse>) {
        if (listData.isNotEmpty()) {
            topAdapter = LBCollectionAdapter(
                this.requireContext(),
                listData,
                "router",
                this
            )
            topCarouselRecyclerView.adapter = topAdapter
            topAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Loads destinations for the stop's region, then sorts them by distance from this stop and
     * binds them to the second section, or hides that list when the result is empty. A null
     * emission only shows a toast.
     */
    private fun getListDestinationsViewSelectByPlaceRegionCode() {
        destinationsViewModel = ViewModelProvider(this).get(LBDestinationsViewModel::class.java)
        destinationsViewModel!!.getListDestinationsViewSelectByRegionCode(
            this.requireContext(),
            model.regionCode!!
        )
        destinationsViewModel!!.destinationsListObservables.observe(this.viewLifecycleOwner) {
            if (it == null) {
                Toast.makeText(context, "No data", Toast.LENGTH_SHORT).show()
            } else {
                dataListNearSecond = it.data
                dataListNearSecond = this.sortListDestinationsByDistancePlace(model, dataListNearSecond)
                if (dataListNearSecond.isNotEmpty()) {
                    nearSecondRecyclerView.visibility = View.VISIBLE
                    this.bindingDataDestinationsNearViewModel(dataListNearSecond)
                } else {
                    nearSecondRecyclerView.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Same flow as the destinations load, for restaurants in the third section.
     */
    private fun getListRestaurantsViewSelectByPlaceRegionCode() {
        restaurantsViewModel = ViewModelProvider(this).get(LBRestaurantsViewModel::class.java)
        restaurantsViewModel!!.getListRestaurantsViewSelectByRegionCode(
            this.requireContext(),
            model.regionCode!!
        )
        restaurantsViewModel!!.restaurantsListObservables.observe(this.viewLifecycleOwner) {
            if (it == null) {
                Toast.makeText(context, "No data", Toast.LENGTH_SHORT).show()
            } else {
                dataListNearThird = it.data
                dataListNearThird = this.sortListRestaurantsByDistancePlace(model, dataListNearThird)
                if (dataListNearThird.isNotEmpty()) {
                    nearThirdRecyclerView.visibility = View.VISIBLE
                    this.bindingDataRestaurantsNearViewModel(dataListNearThird)
                } else {
                    nearThirdRecyclerView.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Same flow as the destinations load, for homes in the fourth section.
     */
    private fun getListHomesViewSelectByPlaceRegionCode() {
        homesViewModel = ViewModelProvider(this).get(LBHomesViewModel::class.java)
        homesViewModel!!.getListHomesViewSelectByRegionCode(
            this.requireContext(),
            model.regionCode!!
        )
        homesViewModel!!.homesListObservables.observe(this.viewLifecycleOwner) {
            if (it == null) {
                Toast.makeText(context, "No data", Toast.LENGTH_SHORT).show()
            } else {
                dataListNearFour = it.data
                dataListNearFour = this.sortListHomesByDistancePlace(model, dataListNearFour)
                if (dataListNearFour.isNotEmpty()) {
                    nearFourRecyclerView.visibility = View.VISIBLE
                    this.bindingDataHomesNearViewModel(dataListNearFour)
                } else {
                    nearFourRecyclerView.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Same flow as the destinations load, for shops in the fifth section.
     */
    private fun getListShopsViewSelectByPlaceRegionCode() {
        shopsViewModel = ViewModelProvider(this).get(LBShopsViewModel::class.java)
        shopsViewModel!!.getListShopsViewSelectByRegionCode(
            this.requireContext(),
            model.regionCode!!
        )
        shopsViewModel!!.shopsListObservables.observe(this.viewLifecycleOwner) {
            if (it == null) {
                Toast.makeText(context, "No data", Toast.LENGTH_SHORT).show()
            } else {
                dataListNearFive = it.data
                dataListNearFive = this.sortListShopsByDistancePlace(model, dataListNearFive)
                if (dataListNearFive.isNotEmpty()) {
                    nearFiveRecyclerView.visibility = View.VISIBLE
                    this.bindingDataShopsNearViewModel(dataListNearFive)
                } else {
                    nearFiveRecyclerView.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Same flow as the destinations load, for stops in the first section.
     */
    private fun getListStopViewSelectByPlaceRegionCode() {
        stopViewModel = ViewModelProvider(this).get(LBStopViewModel::class.java)
        stopViewModel!!.getListStopViewSelectByRegionCode(
            this.requireContext(),
            model.regionCode!!
        )
        stopViewModel!!.stopListObservables.observe(this.viewLifecycleOwner) {
            if (it == null) {
                Toast.makeText(context, "No data", Toast.LENGTH_SHORT).show()
            } else {
                dataListNearFirst = it.data
                dataListNearFirst = this.sortListStopByDistancePlace(model, dataListNearFirst)
                if (dataListNearFirst.isNotEmpty()) {
                    nearFirstRecyclerView.visibility = View.VISIBLE
                    this.bindingDataStopNearViewModel(dataListNearFirst)
                } else {
                    nearFirstRecyclerView.visibility = View.GONE
                }
            }
        }
    }

    private fun sortListDestinationsByDistancePlace(objPlace: LBStopResponse, listData: ArrayList<LBDestinationsResponse>): ArrayList<LBDestinationsResponse> {
        var listSort  = listData.apply {
            for (obj in listData){
                val distance =
                    LBLocationsUtil.calculateDistance(objPlace.latitudeApple!!.toDouble(),objPlace.longitudeApple!!.toDouble(), obj.latitudeApple!!.toDouble(),obj.longitudeApple!!.toDouble())
                obj.distancePlace = distance/1000
            }
        }

        // sortedBy is stable, so items at equal distance keep the order they arrived in.
        listSort =ArrayList(listSort.sortedBy { it.distancePlace })

        return listSort
    }

    /**
     * Same procedure as sortListDestinationsByDistancePlace, for stops.
     */
    private fun sortListStopByDistancePlace(objPlace: LBStopResponse, listData: ArrayList<LBStopResponse>): ArrayList<LBStopResponse> {
        var listSort  = listData.apply {
            for (obj in listData){
                val distance =
                    LBLocationsUtil.calculateDistance(objPlace.latitudeApple!!.toDouble(),objPlace.longitudeApple!!.toDouble(), obj.latitudeApple!!.toDouble(),obj.longitudeApple!!.toDouble())
                obj.distancePlace = distance/1000
            }
        }

        listSort =ArrayList(listSort.sortedBy { it.distancePlace })
        return listSort
    }

    /**
     * Same procedure as sortListDestinationsByDistancePlace, for homes.
     */
    private fun sortListHomesByDistancePlace(objPlace: LBStopResponse, listData: ArrayList<LBHomesResponse>): ArrayList<LBHomesResponse> {
        var listSort  = listData.apply {
            for (obj in listData){
                val distance =
                    LBLocationsUtil.calculateDistance(objPlace.latitudeApple!!.toDouble(),objPlace.longitudeApple!!.toDouble(), obj.latitudeApple!!.toDouble(),obj.longitudeApple!!.toDouble())
                obj.distancePlace = distance/1000
            }
        }

        listSort =ArrayList(listSort.sortedBy { it.distancePlace })
        return listSort
    }

    /**
     * Same procedure as sortListDestinationsByDistancePlace, for shops.
     */
    private fun sortListShopsByDistancePlace(objPlace: LBStopResponse, listData: ArrayList<LBShopsResponse>): ArrayList<LBShopsResponse> {
        var listSort  = listData.apply {
            for (obj in listData){
                val distance =
                    LBLocationsUtil.calculateDistance(objPlace.latitudeApple!!.toDouble(),objPlace.longitudeApple!!.toDouble(), obj.latitudeApple!!.toDouble(),obj.longitudeApple!!.toDouble())
                obj.distancePlace = distance/1000
            }
        }

        listSort =ArrayList(listSort.sortedBy { it.distancePlace })
        return listSort
    }

    /**
     * Same procedure as sortListDestinationsByDistancePlace, for restaurants.
     */
    private fun sortListRestaurantsByDistancePlace(objPlace: LBStopResponse, listData: ArrayList<LBRestaurantsResponse>): ArrayList<LBRestaurantsResponse> {
        var listSort  = listData.apply {
            for (obj in listData){
                val distance =
                    LBLocationsUtil.calculateDistance(objPlace.latitudeApple!!.toDouble(),objPlace.longitudeApple!!.toDouble(), obj.latitudeApple!!.toDouble(),obj.longitudeApple!!.toDouble())
                obj.distancePlace = distance/1000
            }
        }

        listSort =ArrayList(listSort.sortedBy { it.distancePlace })
        return listSort
    }

    /**
     * The tag "stop-near" makes onNearItemClick cast taps to LBStopResponse and open a new
     * LBStopDetailFragment.
     */
    private fun bindingDataStopNearViewModel(listData: ArrayList<LBStopResponse>) {
        if (listData.isNotEmpty()) {
            nearFirstCollectionAdapter = LBNearCollectionAdapter(
                this.requireContext(),
                listData,
                "stop-near",
                this
            )
            nearFirstRecyclerView.adapter = nearFirstCollectionAdapter
            nearFirstCollectionAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * The tag "des-near" routes taps to LBDestinationsDetailFragment.
     */
    private fun bindingDataDestinationsNearViewModel(listData: ArrayList<LBDestinationsResponse>) {
        if (listData.isNotEmpty()) {
            nearSecondCollectionAdapter = LBNearCollectionAdapter(
                this.requireContext(),
                listData,
                "des-near",
                this
            )
            nearSecondRecyclerView.adapter = nearSecondCollectionAdapter
            nearSecondCollectionAdapter!!.notifyDataSetChanged()
        }
    }



    /**
     * The tag "res-near" routes taps to LBRestaurantsDetailFragment.
     */
    private fun bindingDataRestaurantsNearViewModel(listData: ArrayList<LBRestaurantsResponse>) {
        if (listData.isNotEmpty()) {
            nearThirdCollectionAdapter = LBNearCollectionAdapter(
                this.requireContext(),
                listData,
                "res-near",
                this
            )
            nearThirdRecyclerView.adapter = nearThirdCollectionAdapter
            nearThirdCollectionAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * The tag "home-near" routes taps to LBHomesDetailFragment.
     */
    private fun bindingDataHomesNearViewModel(listData: ArrayList<LBHomesResponse>) {
        if (listData.isNotEmpty()) {
            nearFourCollectionAdapter = LBNearCollectionAdapter(
                this.requireContext(),
                listData,
                "home-near",
                this
            )
            nearFourRecyclerView.adapter = nearFourCollectionAdapter
            nearFourCollectionAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * The tag "shop-near" routes taps to LBShopsDetailFragment.
     */
    private fun bindingDataShopsNearViewModel(listData: ArrayList<LBShopsResponse>) {
        if (listData.isNotEmpty()) {
            nearFiveCollectionAdapter = LBNearCollectionAdapter(
                this.requireContext(),
                listData,
                "shop-near",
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
     * Switches on the tag set by the binding method that created the adapter. The tag decides
     * which response type the item is cast to and the extra key its parcelable travels under. An
     * unknown tag does nothing, and a null dataList throws on !!.
     */
    override fun onNearItemClick(
        positionClicked: Int,
        objType: String,
        dataList: ArrayList<*>?
    ) {
        if (objType == "des-near") {
            val objResponse = dataList!![positionClicked] as LBDestinationsResponse
            val obj = objResponse.convertParcelable(objResponse)
            val intent = Intent(context, LBDestinationsDetailFragment::class.java)
            intent.putExtra("destinations", obj)

            this.replaceFragmentAddToBackStackWithIntent(LBDestinationsDetailFragment(),"LBDestinationsDetailFragment", intent)
        }

        // Opens another instance of this fragment, which reads the "stop" extra in its own
        // initState.
        if (objType == "stop-near") {
            val objResponse = dataList!![positionClicked] as LBStopResponse

            val obj = objResponse.convertParcelable(objResponse)
            val intent = Intent(context, LBStopDetailFragment::class.java)
            intent.putExtra("stop", obj)

            this.replaceFragmentAddToBackStackWithIntent(LBStopDetailFragment(),"LBStopDetailFragment", intent)
        }

        if (objType == "res-near") {
            val objResponse = dataList!![positionClicked] as LBRestaurantsResponse
            val obj = objResponse.convertParcelable(objResponse)
            val intent = Intent(context, LBRestaurantsDetailFragment::class.java)
            intent.putExtra("restaurants", obj)

            this.replaceFragmentAddToBackStackWithIntent(LBRestaurantsDetailFragment(),"LBRestaurantsDetailFragment", intent)
        }

        if (objType == "home-near") {
            val objResponse = dataList!![positionClicked] as LBHomesResponse
            val obj = objResponse.convertParcelable(objResponse)
            val intent = Intent(context, LBHomesDetailFragment::class.java)
            intent.putExtra("homes", obj)

            this.replaceFragmentAddToBackStackWithIntent(LBHomesDetailFragment(),"LBHomesDetailFragment", intent)
        }

        if (objType == "shop-near") {
            val objResponse = dataList!![positionClicked] as LBShopsResponse
            val obj = objResponse.convertParcelable(objResponse)
            val intent = Intent(context, LBShopsDetailFragment::class.java)
            intent.putExtra("shops", obj)

            this.replaceFragmentAddToBackStackWithIntent(LBShopsDetailFragment(),"LBShopsDetailFragment", intent)
        }
    }

    /**
     * Opens the route map for the tapped router with its code, its name and the type "stop"; other
     * tags are ignored.
     */
    override fun onItemClick(positionClicked: Int, objType: String, dataList: ArrayList<*>?) {
        if (objType == "router") {
            val objClicked = dataList!![positionClicked]!! as LBRouterResponse
            val intent = Intent(context, LBMapRouterFragment::class.java)
            intent.putExtra("DF_GROUP", objClicked.code)
            intent.putExtra("DF_TITLE", objClicked.name)
            intent.putExtra("DF_TYPE", "stop")
            this.replaceFragmentAddToBackStackWithIntent(
                LBMapRouterFragment(),
                "LBMapRouterFragment",
                intent
            )
        }

    }

    @Deprecated("Deprecated in Java",
        ReplaceWith("inflater.inflate(R.menu.right_menu, menu)", "vn.elvivik.R")
    )
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.right_menu, menu)
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.rightItem -> {
                val intent = Intent(context, LBPhotosMapFragment::class.java)
                intent.putExtra("DF_CODE", model.code)
                intent.putExtra("DF_TYPE", "shop")
                intent.putExtra("DF_TITLE", model.name)

                this.replaceFragmentAddToBackStackWithIntent(
                    LBPhotosMapFragment(),
                    "LBPhotosMapFragment",
                    intent
                )

                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * Sets the item title in the current language each time the menu is prepared.
     */
    @Deprecated("Deprecated in Java")
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        val rightItem = menu.findItem(R.id.rightItem)
        rightItem.title = if (isVN) "Bản đồ" else "Local Map"
    }

    /**
     * Places one marker at the stop, titled with its trimmed name, and moves the camera there at
     * zoom 15 without animation; the zoom buttons are enabled.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        val placeLocation =
            LatLng(model.latitudeApple!!.toDouble(), model.longitudeApple!!.toDouble())
        mMap.addMarker(MarkerOptions().position(placeLocation).title(model.name!!.trim()))
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(placeLocation, 15F))

        mMap.uiSettings.isZoomControlsEnabled = true
    }

    /**
     * initState must run here so model and the locale fields exist before onCreateView and
     * onViewCreated use them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initState()
    }

    /**
     * Inflates the layout, binds views and attaches handlers; content is filled only in
     * onViewCreated.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.stop_detail_fragment, container, false)
        initView(view)
        initAction()
        return view
    }

    /**
     * Fills the views, starts the map and the data loads, then reports the view; the observers use
     * viewLifecycleOwner, which is available from this callback on.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initStateView()

        initData()

        syncSystemAccess(model)
    }


    /**
     * Called by the engine created in initState. On success it sets Vietnamese (vi-VN) or US
     * English according to isVN, then shows a toast if that language's data is missing or
     * unsupported and otherwise speaks message. Any other status shows an initialization failure
     * toast.
     */
    override fun onInit(i: Int) {
        if (i == TextToSpeech.SUCCESS) {
            val localeVN = Locale("vi", "VN")
            val localeEN: Locale = Locale.US

            val result = if (isVN) tts!!.setLanguage(localeVN) else tts!!.setLanguage(localeEN)

            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Toast.makeText(activity, "This Language is not supported", Toast.LENGTH_SHORT)
                    .show()
            } else {
                //Start speaking
                speakOut(message)
            }

        } else {
            Toast.makeText(activity, "Initialization Failed!", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * QUEUE_FLUSH drops anything still queued or being spoken before this text starts.
     */
    private fun speakOut(message: String) {
        tts!!.speak(message, TextToSpeech.QUEUE_FLUSH, null, null)
    }

    /**
     * Stops speech and releases the engine when the fragment is destroyed, and resets isSpeak.
     */
    override fun onDestroy() {
        if (tts != null) {
            tts!!.stop();
            tts!!.shutdown();
            isSpeak = false
        }
        super.onDestroy()
    }

    /**
     * Also stops and releases the engine when the view goes away, so speech does not go on after
     * the screen is gone.
     */
    override fun onDestroyView() {
        if (tts != null) {
            tts!!.stop();
            tts!!.shutdown();
            isSpeak = false
        }
        super.onDestroyView()
    }

    /**
     * Nested callback contract taking a non-null list; the onItemClick override above belongs to
     * LBCollectionAdapter.OnItemClickListener, not to this interface.
     */
    interface OnItemClickListener {
        fun onItemClick(positionClicked: Int, objType: String, dataList: ArrayList<out Any>)
    }
}
