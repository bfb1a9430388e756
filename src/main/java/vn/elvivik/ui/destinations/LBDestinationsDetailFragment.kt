/*
 * Shows the detail screen for one destination, which arrives as a parcelable under the
 * "destinations" argument and is converted into the model field. The destination is drawn as short
 * HTML text, an address button and a map marker. Several fragment-scoped ViewModels are asked for
 * its sub-places, its photos, the destinations in its region and, only while "show around" is on,
 * the stops, restaurants, homes and shops in that region; those lists are sorted by distance from
 * the model. Each load runs in two steps: a request and an observer that fills a list and binds a
 * fresh adapter. Adapter clicks return through the listener callbacks and push another fragment on
 * the back stack. Setup must run in this order: onCreateView binds the views, then onViewCreated
 * runs initState, initStateView, initData and initAction, and finally posts an access record; the
 * text-to-speech engine, the message field and the isSpeak flag together drive the audio guide
 * button.
 */
package vn.elvivik.ui.destinations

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
import vn.elvivik.module.app.response.LBDestinationsParcelable
import vn.elvivik.module.app.response.LBDestinationsPhotoResponse
import vn.elvivik.module.app.response.LBDestinationsResponse
import vn.elvivik.module.app.response.LBDestinationsSmallResponse
import vn.elvivik.module.app.response.LBHomesResponse
import vn.elvivik.module.app.response.LBRestaurantsResponse
import vn.elvivik.module.app.response.LBShopsResponse
import vn.elvivik.module.app.response.LBStopResponse
import vn.elvivik.module.app.viewmodel.LBDestinationsPhotoViewModel
import vn.elvivik.module.app.viewmodel.LBDestinationsSmallViewModel
import vn.elvivik.module.app.viewmodel.LBDestinationsViewModel
import vn.elvivik.module.app.viewmodel.LBHomesViewModel
import vn.elvivik.module.app.viewmodel.LBRestaurantsViewModel
import vn.elvivik.module.app.viewmodel.LBShopsViewModel
import vn.elvivik.module.app.viewmodel.LBStopViewModel
import vn.elvivik.module.system.response.LBSystemAccessResponse
import vn.elvivik.module.system.viewmodel.LBSystemAccessViewModel
import vn.elvivik.ui.common.carousel.LBHorizontalCarouselRecyclerView
import vn.elvivik.ui.common.map.LBMapGroupFragment
import vn.elvivik.ui.common.map.LBMapRouterFragment
import vn.elvivik.ui.common.photo.LBCommonPhotoFragment
import vn.elvivik.ui.common.photo.LBPhotosGroupFragment
import vn.elvivik.ui.common.photo.LBPhotosMapFragment
import vn.elvivik.ui.homes.LBHomesDetailFragment
import vn.elvivik.ui.homes.LBHomesGroupFragment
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
 * Implements the click interfaces of three adapters, the TextToSpeech init callback and the
 * map-ready callback, so every list tap, the speech engine's readiness and the map's readiness all
 * report back to this fragment. The adapters tell their items apart by the type string they were
 * built with.
 */
class LBDestinationsDetailFragment : LBBaseFragment(),
    LBCollectionAdapter.OnItemClickListener,
    TextToSpeech.OnInitListener,
    LBNearCollectionAdapter.OnNearItemClickListener,
    LBCommentTableAdapter.OnCommentItemClickListener,
    OnMapReadyCallback {
    /**
     * Looked up in the child fragment manager by R.id.map. It is nullable, but initStateView
     * dereferences it with !!, so the inflated layout must hold a SupportMapFragment with that id.
     */
    private var map: SupportMapFragment? = null

    /**
     * Filled by initState from the app's locale and region settings. The three access-logging
     * methods read regionCode and languageCode, so they must not run before initState or the
     * lateinit read throws.
     */
    private lateinit var regionCode: String
    private lateinit var languageCode: String
    private lateinit var regionNote: String
    /**
     * Each ViewModel field is assigned by its loader through ViewModelProvider(this). That call
     * returns the same instance for the same class while this fragment is alive, so calling a
     * loader again reuses the earlier ViewModel.
     */
    private lateinit var stopViewModel: LBStopViewModel
    private lateinit var restaurantsViewModel: LBRestaurantsViewModel
    private lateinit var homesViewModel: LBHomesViewModel
    private lateinit var shopsViewModel: LBShopsViewModel
    private lateinit var destinationsViewModel: LBDestinationsViewModel
    private lateinit var destinationsSmallViewModel: LBDestinationsSmallViewModel
    private lateinit var destinationsPhotoViewModel: LBDestinationsPhotoViewModel
    private lateinit var systemAccessViewModel: LBSystemAccessViewModel

    /**
     * isVN chooses every Vietnamese or English label and the speech locale in onInit.
     */
    private var isVN: Boolean = false
    /**
     * Read from settings in initState; it only decides whether the show-around toggle button is
     * visible.
     */
    private var isShowButtonAround: Boolean = false
    /**
     * Starts false, so lists two to five begin hidden. It is a plain field, so it outlives a
     * destroyed view on the back stack, and initStateView replays it through showDataAround when
     * the view is rebuilt.
     */
    private var isShowAround: Boolean = false
    /**
     * Starts as an empty response and is replaced in initState by the converted parcelable. All
     * later bindings, listeners, loaders and access records read this field.
     */
    private var model: LBDestinationsResponse = LBDestinationsResponse()

    private lateinit var menuFirstButton: Button
    private lateinit var menuSecondButton: Button
    private lateinit var menuThirdButton: Button
    private lateinit var directionButton: Button
    private lateinit var expandedButton: Button
    private lateinit var audioGuideButton: Button
    private lateinit var topImageView: ImageView
    private lateinit var photoCaptionTextView: TextView
    private lateinit var shortContentTextView: TextView
    private lateinit var parentScrollView: ScrollView
    private lateinit var shortContentScrollView: ScrollView

    private lateinit var mapImageButton: ImageButton
    private lateinit var showAroundButton: Button

    private lateinit var nearFirstView: View
    private lateinit var nearFirstViewAllButton: Button
    private lateinit var nearFirstCaptionButton: Button
    private lateinit var nearFirstRecyclerView: RecyclerView

    private lateinit var nearSecondView: View
    private lateinit var nearSecondViewAllButton: Button
    private lateinit var nearSecondCaptionButton: Button
    private lateinit var nearSecondRecyclerView: RecyclerView

    private lateinit var nearThirdView: View
    private lateinit var nearThirdViewAllButton: Button
    private lateinit var nearThirdCaptionButton: Button
    private lateinit var nearThirdRecyclerView: RecyclerView

    private lateinit var nearFourView: View
    private lateinit var nearFourViewAllButton: Button
    private lateinit var nearFourCaptionButton: Button
    private lateinit var nearFourRecyclerView: RecyclerView

    private lateinit var nearFiveView: View
    private lateinit var nearFiveViewAllButton: Button
    private lateinit var nearFiveCaptionButton: Button
    private lateinit var nearFiveRecyclerView: RecyclerView

    /**
     * Carousel of sub-places, shown only when the sub-place load returns items.
     */
    private lateinit var topCarouselRecyclerView: LBHorizontalCarouselRecyclerView
    private lateinit var topAdapter: LBCollectionAdapter

    /**
     * Strip of highlight photos, which holds only the status-3 photos (see
     * getListDestinationsPhotoTopByListPhoto).
     */
    private lateinit var photoRecyclerView: RecyclerView
    private lateinit var destinationsPhotoAdapter: LBCollectionAdapter

    private lateinit var nearFirstCollectionAdapter: LBNearCollectionAdapter
    private lateinit var nearSecondCollectionAdapter: LBNearCollectionAdapter
    private lateinit var nearThirdCollectionAdapter: LBNearCollectionAdapter
    private lateinit var nearFourCollectionAdapter: LBNearCollectionAdapter
    private lateinit var nearFiveCollectionAdapter: LBNearCollectionAdapter

    /**
     * Each list is replaced as a whole by its observer and is never appended to. The photo list
     * holds every photo; the Top and Map lists are filtered copies made from it.
     */
    private var dataListDestinationsSmall = ArrayList<LBDestinationsSmallResponse>()
    private var dataListDestinationsPhoto = ArrayList<LBDestinationsPhotoResponse>()
    private var dataListDestinationsPhotoTop = ArrayList<LBDestinationsPhotoResponse>()
    private var dataListDestinationsPhotoMap = ArrayList<LBDestinationsPhotoResponse>()

    /**
     * The five nearby lists hold destinations, stops, restaurants, homes and shops, each sorted
     * ascending by distancePlace before it is bound.
     */
    private var dataListNearFirst = ArrayList<LBDestinationsResponse>()
    private var dataListNearSecond = ArrayList<LBStopResponse>()
    private var dataListNearThird = ArrayList<LBRestaurantsResponse>()
    private var dataListNearFour = ArrayList<LBHomesResponse>()
    private var dataListNearFive = ArrayList<LBShopsResponse>()

    /**
     * Tracks whether the audio guide button is in "stop" mode. Both destroy hooks reset it to
     * false.
     */
    private var isSpeak: Boolean = false
    /**
     * Null until initState creates the engine, and null again after onDestroyView. Both speakOut
     * and the stop branch of the audio button dereference it with !!.
     */
    private var tts: TextToSpeech? = null
    /**
     * The text last requested by the audio button. onInit speaks it too, so a click that had to
     * create a new engine is still heard once that engine finishes initializing.
     */
    var message = ""

    /**
     * Posts one "View destination" access record for the shown destination. The record carries the
     * device identifiers, the login user name, the current coordinates and an accessToken string
     * that bundles the action name, destination code, region, IP, language, app id and version,
     * and device name and type. It is called once, as the last step of onViewCreated.
     */
    private fun syncSystemAccess(objResponse: LBDestinationsResponse) {
        val objSystemAccessResponse = LBSystemAccessResponse()
        val coordinate = LBCommonUtil.getMyLocation(requireContext())
        objSystemAccessResponse.let {
            var link =
                "<a href ='http://admin-host.example:6003/admin/project/app/longbalan/destinations/edit.aspx?id=" + objResponse.code + "'>View Destinations Detail</a>"

            // The record code comes from the phone util's uuid, while deviceCode and notifyToken
            // are both set to the same pseudo id.
            it.code = LBPhoneUtil.mInstance.uuid
            it.deviceCode = LBPhoneUtil.mInstance.uniquePsuedoID
            it.userName = LBCommonUtil.getLoginUserName(requireContext())
            it.notifyToken = LBPhoneUtil.mInstance.uniquePsuedoID
            // The token is put together by string templates: every value is wrapped in quotes
            // except app_version, which is inserted bare, so the version number appears unquoted
            // in the text.
            it.accessToken =
                "{\"link_edit\":\"${link}\",\"action_name\":\"View destination\",\"type\" :\"des\",\"code\" :\"${objResponse.code}\",\"region_code\":\"${regionCode}" +
                        " \",\"ip\":\"${LBCommonUtil.getIp(requireContext())}\",\"language_code\":\"${languageCode}\"," +
                        "\"app_id\":\"${LBCommonUtil.getAppId(requireContext())}\",\"app_version\":${
                            LBPhoneUtil.mInstance.getVersionNumber(
                                requireContext()
                            )
                        },\"device_name\":\"${LBPhoneUtil.mInstance.getDeviceName()}\"," +
                        "\"device_type\":\"${LBPhoneUtil.mInstance.getDeviceType(requireContext())}\",\"port\":6003}"

            // The coordinates are stored as strings, taken from the location that
            // LBCommonUtil.getMyLocation returns for this context.
            it.latitude = coordinate.latitude.toString()
            it.longitude = coordinate.longitude.toString()
        }
        systemAccessViewModel = ViewModelProvider(this).get(LBSystemAccessViewModel::class.java)
        // Hands the record to the ViewModel. The result comes back through
        // systemAccessListObservables, which the audio and VR variants also watch on this same
        // ViewModel instance.
        systemAccessViewModel.getSystemAccessInsert(requireContext(), objSystemAccessResponse)

        systemAccessViewModel.systemAccessListObservables.observe(viewLifecycleOwner) {
        }
    }

    /**
     * Records an "audio played" access and then opens the mp3 player from the observer. Each call
     * fetches the same fragment-scoped ViewModel; the observer removes itself once it has opened
     * the player.
     */
    private fun syncSystemAccessOpenModuleAudio(objResponse: LBDestinationsResponse) {
        // Builds the same record as syncSystemAccess, with action "Destination Play Audio" and an
        // extra link_audio_url entry that wraps hostAudioUrl in an anchor tag.
        val objSystemAccessResponse = LBSystemAccessResponse()
        val coordinate = LBCommonUtil.getMyLocation(requireContext())
        objSystemAccessResponse.let {
            var link =
                "<a href ='http://admin-host.example:6003/admin/project/app/longbalan/destinations/edit.aspx?id=" + objResponse.code + "'>View Destinations Play Audio Guide</a>"

            var linkMediaUrl =
                "<a href ='${objResponse.hostAudioUrl}'>Link Audio Url</a>"

            it.code = LBPhoneUtil.mInstance.uuid
            it.deviceCode = LBPhoneUtil.mInstance.uniquePsuedoID
            it.userName = LBCommonUtil.getLoginUserName(requireContext())
            it.notifyToken = LBPhoneUtil.mInstance.uniquePsuedoID
            it.accessToken =
                "{\"link_edit\":\"${link}\",\"link_audio_url\":\"${linkMediaUrl}\",\"action_name\":\"Destination Play Audio\",\"type\" :\"des\",\"code\" :\"${objResponse.code}\",\"region_code\":\"${regionCode}" +
                        " \",\"ip\":\"${LBCommonUtil.getIp(requireContext())}\",\"language_code\":\"${languageCode}\"," +
                        "\"app_id\":\"${LBCommonUtil.getAppId(requireContext())}\",\"app_version\":${
                            LBPhoneUtil.mInstance.getVersionNumber(
                                requireContext()
                            )
                        },\"device_name\":\"${LBPhoneUtil.mInstance.getDeviceName()}\"," +
                        "\"device_type\":\"${LBPhoneUtil.mInstance.getDeviceType(requireContext())}\",\"port\":6003}"

            it.latitude = coordinate.latitude.toString()
            it.longitude = coordinate.longitude.toString()
        }

        systemAccessViewModel = ViewModelProvider(this).get(LBSystemAccessViewModel::class.java)
        systemAccessViewModel.getSystemAccessInsert(requireContext(), objSystemAccessResponse)

        systemAccessViewModel.systemAccessListObservables.observe(viewLifecycleOwner) {
            if (it != null) {
                // Reads model rather than objResponse; filterModule always passes model, so both
                // name the same object. A null name or hostAudioUrl throws here.
                modulePlayerMp3(model.name!!, model.hostAudioUrl!!)
                systemAccessViewModel.systemAccessListObservables.removeObservers(viewLifecycleOwner)
            }
        }
    }

    /**
     * VR counterpart of the audio method. It logs "Destination View Vr" with a link_vr_url entry
     * built from hostVrUrl. When the observer first sees a non-null result, it opens the VR module
     * with the name, VR URL and short content, then removes the observers registered for
     * viewLifecycleOwner.
     */
    private fun syncSystemAccessOpenModuleVr(objResponse: LBDestinationsResponse) {
        val objSystemAccessResponse = LBSystemAccessResponse()
        val coordinate = LBCommonUtil.getMyLocation(requireContext())
        objSystemAccessResponse.let {
            var link =
                "<a href ='http://admin-host.example:6003/admin/project/app/longbalan/destinations/edit.aspx?id=" + objResponse.code + "'>View Destinations Vr</a>"

            var linkMediaUrl =
                "<a href ='${objResponse.hostVrUrl}'>Link Vr</a>"

            it.code = LBPhoneUtil.mInstance.uuid
            it.deviceCode = LBPhoneUtil.mInstance.uniquePsuedoID
            it.userName = LBCommonUtil.getLoginUserName(requireContext())
            it.notifyToken = LBPhoneUtil.mInstance.uniquePsuedoID
            it.accessToken =
                "{\"link_edit\":\"${link}\",\"link_vr_url\":\"${linkMediaUrl}\",\"action_name\":\"Destination View Vr\",\"type\" :\"des\",\"code\" :\"${objResponse.code}\",\"region_code\":\"${regionCode}" +
                        " \",\"ip\":\"${LBCommonUtil.getIp(requireContext())}\",\"language_code\":\"${languageCode}\"," +
                        "\"app_id\":\"${LBCommonUtil.getAppId(requireContext())}\",\"app_version\":${
                            LBPhoneUtil.mInstance.getVersionNumber(
                                requireContext()
                            )
                        },\"device_name\":\"${LBPhoneUtil.mInstance.getDeviceName()}\"," +
                        "\"device_type\":\"${LBPhoneUtil.mInstance.getDeviceType(requireContext())}\",\"port\":6003}"

            it.latitude = coordinate.latitude.toString()
            it.longitude = coordinate.longitude.toString()
        }

        systemAccessViewModel = ViewModelProvider(this).get(LBSystemAccessViewModel::class.java)
        systemAccessViewModel.getSystemAccessInsert(requireContext(), objSystemAccessResponse)

        systemAccessViewModel.systemAccessListObservables.observe(viewLifecycleOwner) {
            if (it != null) {
                // Each of name, hostVrUrl and shortContent must be non-null or the !! throws
                // inside the observer.
                moduleViewVr(model.name!!, model.hostVrUrl!!, model.shortContent!!)
                systemAccessViewModel.systemAccessListObservables.removeObservers(viewLifecycleOwner)
            }
        }
    }

    /**
     * Runs from onCreateView, before any other setup, and fills every lateinit view field. Each
     * cast throws if the layout's view type differs, for example if topCarouselRecyclerView is not
     * an LBHorizontalCarouselRecyclerView. Every list gets a horizontal LinearLayoutManager here,
     * so the binding methods later only need to attach an adapter.
     */
    private fun initView(view: View) {
        map = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?

        shortContentTextView = view.findViewById<View>(R.id.shortContentTextView) as TextView
        photoCaptionTextView = view.findViewById<View>(R.id.photoCaptionTextView) as TextView

        audioGuideButton = view.findViewById<View>(R.id.audioGuideButton) as Button
        expandedButton = view.findViewById<View>(R.id.expandedButton) as Button
        directionButton = view.findViewById<View>(R.id.directionButton) as Button

        menuFirstButton = view.findViewById<View>(R.id.menuFirstButton) as Button
        menuSecondButton = view.findViewById<View>(R.id.menuSecondButton) as Button
        menuThirdButton = view.findViewById<View>(R.id.menuThirdButton) as Button

        topImageView = view.findViewById<View>(R.id.topImageView) as ImageView
        mapImageButton = view.findViewById<View>(R.id.mapImageButton) as ImageButton

        parentScrollView = view.findViewById<View>(R.id.parentScrollView) as ScrollView
        shortContentScrollView = view.findViewById<View>(R.id.shortContentScrollView) as ScrollView

        topCarouselRecyclerView =
            view.findViewById<View>(R.id.topCarouselRecyclerView) as LBHorizontalCarouselRecyclerView
        topCarouselRecyclerView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

        photoRecyclerView = view.findViewById<View>(R.id.photoRecyclerView) as RecyclerView
        photoRecyclerView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

        showAroundButton = view.findViewById<View>(R.id.showAroundButton) as Button

        // Each of the five nearby sections has the same four parts: a container, a caption button,
        // a "view all" button and a horizontal RecyclerView. showDataAround toggles these as a
        // group for sections two to five.
        nearFirstView = view.findViewById<View>(R.id.nearFirstView)
        nearFirstViewAllButton =
            view.findViewById<View>(R.id.nearFirstViewAllButton) as Button
        nearFirstCaptionButton =
            view.findViewById<View>(R.id.nearFirstCaptionButton) as Button
        nearFirstRecyclerView =
            view.findViewById<View>(R.id.nearFirstRecyclerView) as RecyclerView
        nearFirstRecyclerView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

        nearSecondView = view.findViewById<View>(R.id.nearSecondView)
        nearSecondViewAllButton =
            view.findViewById<View>(R.id.nearSecondViewAllButton) as Button
        nearSecondCaptionButton =
            view.findViewById<View>(R.id.nearSecondCaptionButton) as Button
        nearSecondRecyclerView =
            view.findViewById<View>(R.id.nearSecondRecyclerView) as RecyclerView
        nearSecondRecyclerView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

        nearThirdView = view.findViewById<View>(R.id.nearThirdView)
        nearThirdViewAllButton =
            view.findViewById<View>(R.id.nearThirdViewAllButton) as Button
        nearThirdCaptionButton =
            view.findViewById<View>(R.id.nearThirdCaptionButton) as Button
        nearThirdRecyclerView =
            view.findViewById<View>(R.id.nearThirdRecyclerView) as RecyclerView
        nearThirdRecyclerView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

        nearFourView = view.findViewById<View>(R.id.nearFourView)
        nearFourViewAllButton =
            view.findViewById<View>(R.id.nearFourViewAllButton) as Button
        nearFourCaptionButton =
            view.findViewById<View>(R.id.nearFourCaptionButton) as Button
        nearFourRecyclerView =
            view.findViewById<View>(R.id.nearFourRecyclerView) as RecyclerView
        nearFourRecyclerView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

        nearFiveView = view.findViewById<View>(R.id.nearFiveView)
        nearFiveViewAllButton =
            view.findViewById<View>(R.id.nearFiveViewAllButton) as Button
        nearFiveCaptionButton =
            view.findViewById<View>(R.id.nearFiveCaptionButton) as Button
        nearFiveRecyclerView =
            view.findViewById<View>(R.id.nearFiveRecyclerView) as RecyclerView
        nearFiveRecyclerView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
    }

    /**
     * Loads the language, region and show-around settings, creates the speech engine, and turns
     * the parcelable argument into model. It must run before initStateView and initData, because
     * both read model through !!.
     */
    private fun initState() {
        isVN = LBCommonUtil.mInstance.isVietnamese(context)
        regionCode = LBCommonUtil.mInstance.myRegionCode(context)
        languageCode = LBCommonUtil.mInstance.myLanguageCode(context)
        regionNote = LBCommonUtil.mInstance.myRegionNote(context)

        isShowButtonAround = LBCommonUtil.mInstance.isShowAround(context)

        // The engine is created only if none exists; onDestroyView shuts it down and clears the field.
        if (tts == null) {
            // Created here so the engine can finish initializing while the user reads the page.
            // onInit is called back on this fragment when it does.
            tts = TextToSpeech(requireContext(), this)
        }

        // The key must match the one onNearItemClick uses when it opens another destination, which
        // also passes "destinations".
        val obj = getParcelable("destinations", LBDestinationsParcelable::class.java)
        model = model.convertResponse(obj)

        // A null name in the parcelable throws here, before the title is set.
        setTitleNavigation(obj.name!!)
    }

    /**
     * Sets every fixed label to Vietnamese or English according to isVN, including the five
     * caption and five "view all" buttons.
     */
    @SuppressLint("SetTextI18n")
    private fun initLanguage() {
        menuFirstButton.text = if (isVN) "Ảnh" else "Photos"
        menuSecondButton.text = if (isVN) "Địa điểm chính" else "Main attraction"
        menuThirdButton.text = if (isVN) "Bản đồ" else "Map"
        audioGuideButton.text = if (isVN) "Nghe thuyết minh" else "Audio guide"
        expandedButton.text = if (isVN) "Thông tin mở rộng" else "Expanded information"
        photoCaptionTextView.text = if (isVN) "Ảnh nổi bật" else "Highlight photos"
        directionButton.text = if (isVN) "Chỉ Đường" else "Direction"
        showAroundButton.text = if (isVN) "Xem xung quanh" else "Show Around"

        nearFirstCaptionButton.text = if (isVN) "Điểm thăm quan" else "Attractions"
        nearSecondCaptionButton.text = if (isVN) "Trạm dừng" else "Stop"
        nearThirdCaptionButton.text = if (isVN) "Ăn uống" else "Eat & Drink"
        nearFourCaptionButton.text = if (isVN) "Lưu trú" else "Accommodations"
        nearFiveCaptionButton.text = if (isVN) "Hoạt động" else "Shop & Relax"

        nearFirstViewAllButton.text = if (isVN) "Xem hết " else "View All"
        nearSecondViewAllButton.text = if (isVN) "Xem hết " else "View All"
        nearThirdViewAllButton.text = if (isVN) "Xem hết " else "View All"
        nearFourViewAllButton.text = if (isVN) "Xem hết " else "View All"
        nearFiveViewAllButton.text = if (isVN) "Xem hết " else "View All"
    }

    /**
     * Applies the model to the views in this order: text and address, show-around button
     * visibility, the saved show-around state, the labels, and finally an asynchronous map request
     * that ends in onMapReady.
     */
    private fun initStateView() {
        bindingDestinations(model)

        if (isShowButtonAround) {
            showAroundButton.visibility = View.VISIBLE
        } else {
            showAroundButton.visibility = View.GONE
        }

        showDataAround(isShowAround)
        initLanguage()

        // Throws if no map fragment was found in initView.
        map!!.getMapAsync(this@LBDestinationsDetailFragment)
    }

    /**
     * Reads the fragment's model; its only caller passes that same object. A field shorter than 3
     * characters counts as empty. For example, a shortContent of "ab" hides both the text and its
     * scroll container, while "abc" is rendered as HTML. An address shorter than 3 characters
     * hides the direction button; otherwise the button shows the address as its label.
     */
    private fun bindingDestinations(obj: LBDestinationsResponse) {
        if (model.shortContent!!.length < 3) {
            shortContentTextView.visibility = View.GONE
            shortContentScrollView.visibility = View.GONE
        } else {
            shortContentTextView.text = Html.fromHtml(model.shortContent!!)
        }

        if (model.address!!.length < 3) {
            directionButton.visibility = View.GONE
        } else {
            directionButton.text = model.address!!
        }
    }

    /**
     * Wires every button and touch handler. It runs after initStateView, so labels and visibility
     * are already in place when the listeners are attached.
     */
    fun initAction() {
        // Opens the map group fragment with the destination's code, name, address and coordinates,
        // typed "des".
        menuThirdButton.setOnClickListener {
            val intent = Intent(context, LBMapGroupFragment::class.java)
            intent.putExtra("DF_CODE", model.code)
            intent.putExtra("DF_NAME", model.name)
            intent.putExtra("DF_ADDRESS", model.address)
            intent.putExtra("DF_LATITUDE", model.latitudeApple)
            intent.putExtra("DF_LONGITUDE", model.longitudeApple)
            intent.putExtra("DF_TYPE", "des")
            replaceFragmentAddToBackStackWithIntent(
                LBMapGroupFragment(),
                "LBMapGroupFragment",
                intent
            )
        }

        // Opens the router map for this destination's sub-places, typed "des-small". The button is
        // shown only when the sub-place load returns items.
        menuSecondButton.setOnClickListener {
            val intent = Intent(context, LBMapRouterFragment::class.java)
            intent.putExtra("DF_GROUP", model.code)
            intent.putExtra("DF_TITLE", model.name)
            intent.putExtra("DF_TYPE", "des-small")
            replaceFragmentAddToBackStackWithIntent(
                LBMapRouterFragment(),
                "LBMapRouterFragment",
                intent
            )
        }

        // Only the code of the converted parcelable is passed on, together with type "des".
        menuFirstButton.setOnClickListener {
            val obj = model.convertParcelable(model)
            val intent = Intent(context, LBPhotosGroupFragment::class.java)
            intent.putExtra("DF_TYPE", "des")
            intent.putExtra("DF_CODE", obj.code)
            replaceFragmentAddToBackStackWithIntent(
                LBPhotosGroupFragment(),
                "LBPhotosGroupFragment",
                intent
            )
        }

        // Toggles between speaking and stopping. It speaks the text displayed in
        // shortContentTextView, which is the HTML already rendered to plain text, not the raw
        // markup. If the engine was cleared, a new one is created; an engine that has not finished
        // initializing may not speak right away, which is why onInit speaks message again once it
        // is ready.
        audioGuideButton.setOnClickListener {
            if (!isSpeak) {
                if (tts == null) {
                    tts = TextToSpeech(requireContext(), this)
                }

                val context = shortContentTextView.text
                message = context.toString()
                speakOut(message)

                audioGuideButton.text = if (isVN) "Dừng nghe" else "Stop Audio"
                isSpeak = true
            } else {
                audioGuideButton.text = if (isVN) "Nghe thuyết minh" else "Audio guide"
                isSpeak = false
                // The stop branch relies on tts being non-null; the play branch always leaves it
                // set.
                tts!!.stop()
            }
        }

        expandedButton.setOnClickListener {
            filterModule()
        }

        mapImageButton.setOnClickListener {
            val intent = Intent(context, LBCommonPhotoFragment::class.java)
            intent.putExtra("DF_IMAGE_URL", model.hostImageUrl)
            intent.putExtra("DF_NAME", model.name)
            intent.putExtra("DF_TITLE", model.name)
            replaceFragmentAddToBackStackWithIntent(
                LBCommonPhotoFragment(),
                "LBCommonPhotoFragment",
                intent
            )
        }

        mapImageButton.setOnClickListener {
            val urlLocationString = "geo:" + model.latitudeApple + "," + model.longitudeApple
            val gmmIntentUri = Uri.parse(urlLocationString)
            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
            mapIntent.setPackage("com.google.android.apps.maps")

            if (mapIntent.resolveActivity(requireActivity().packageManager) != null) {
                startActivity(mapIntent)
            } else {
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://www.google.com/maps?q=loc:" + model.latitudeApple + "," + model.longitudeApple)
                )
                startActivity(intent)
            }
        }

        // Builds a web directions URL that names only the destination, for example
        // ".../maps/dir//10.77,106.70". openWebPage does nothing if no app can handle it.
        directionButton.setOnClickListener {
            val webUrlLocationString =
                "https://www.google.com/maps/dir//" + model.latitudeApple + "," + model.longitudeApple

            this.openWebPage(webUrlLocationString)
        }

        // On each new touch in the outer scroll view, the parent of the inner scroll view is
        // allowed to intercept touches again, so the page scrolls as a whole. Returning false lets
        // the ScrollView handle the event normally.
        parentScrollView.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                shortContentScrollView.parent.requestDisallowInterceptTouchEvent(false)
            }
            false
        }

        // On touch down inside the short text box, the parent is asked not to intercept, so
        // dragging scrolls the inner text instead of the page. Returning false keeps the inner
        // ScrollView's own scrolling.
        shortContentScrollView.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                v.parent.requestDisallowInterceptTouchEvent(true)
            }
            if (event.action == MotionEvent.ACTION_UP) {
                true
            } else {
                false
            }
            false
        }

        // Flips the state and reapplies it. Every switch to "shown" runs the four regional loads
        // again.
        showAroundButton.setOnClickListener {
            isShowAround = !isShowAround
            showDataAround(isShowAround)
        }

        // Each "view all" button opens its group fragment with an empty intent; nothing about this
        // destination is passed along.
        nearFirstViewAllButton.setOnClickListener {
            val intent = Intent(context, LBDestinationsGroupFragment::class.java)
            replaceFragmentAddToBackStackWithIntent(
                LBDestinationsGroupFragment(),
                "LBDestinationsGroupFragment",
                intent
            )
        }

        nearSecondViewAllButton.setOnClickListener {
            val intent = Intent(context, LBStopGroupFragment::class.java)
            replaceFragmentAddToBackStackWithIntent(
                LBStopGroupFragment(),
                "LBStopGroupFragment",
                intent
            )
        }

        nearThirdViewAllButton.setOnClickListener {
            val intent = Intent(context, LBRestaurantsGroupFragment::class.java)
            replaceFragmentAddToBackStackWithIntent(
                LBRestaurantsGroupFragment(),
                "LBRestaurantsGroupFragment",
                intent
            )
        }

        nearFourViewAllButton.setOnClickListener {
            val intent = Intent(context, LBHomesGroupFragment::class.java)
            replaceFragmentAddToBackStackWithIntent(
                LBHomesGroupFragment(),
                "LBHomesGroupFragment",
                intent
            )
        }

        nearFiveViewAllButton.setOnClickListener {
            val intent = Intent(context, LBShopsGroupFragment::class.java)
            replaceFragmentAddToBackStackWithIntent(
                LBShopsGroupFragment(),
                "LBShopsGroupFragment",
                intent
            )
        }
    }

    /**
     * Opens the URL only if some activity can resolve the ACTION_VIEW intent; otherwise the tap is
     * silently ignored.
     */
    private fun openWebPage(url: String) {
        val webpage = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, webpage)
        if (intent.resolveActivity(requireActivity().packageManager) != null) {
            startActivity(intent)
        }
    }

    /**
     * Shows or hides sections two to five (stops, restaurants, homes, shops) and switches the
     * toggle label between its show and hide wording. Data is requested only on the "show" path,
     * so those four lists are never fetched while hidden. Hiding changes only visibility and
     * leaves the loaded lists and adapters in place. The first section, nearby destinations, is
     * not touched here.
     */
    @SuppressLint("SetTextI18n")
    private fun showDataAround(isShowData: Boolean) {
        val viewHidden: Int = View.GONE
        val viewVisible: Int = View.VISIBLE

        if (isShowData) {
            getListStopViewSelectByPlaceRegionCode()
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

            showAroundButton.text = if (isVN) "Ẩn xung quanh" else "Hidden Around"
        } else {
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

            showAroundButton.text = if (isVN) "Xem xung quanh" else "Show Around"
        }
    }

    /**
     * Builds a dialog that lists only the extra modules this destination has data for, in a fixed
     * order: VR, YouTube, Web, Booking, Wikipedia, schedule, phone, audio, speech, video. The
     * label strings also act as keys: the click handler matches the chosen label by equality and
     * runs its action. For example, web "a", tel "12" and shortContent "abc" produce ["Web",
     * "Speech guide"], because tel needs more than 2 characters.
     */
    private fun filterModule() {
        val titleChoice = if (isVN) {
            "Lựa chọn danh mục"
        } else {
            "Choice menu "
        }

        val vrStr = if (isVN) "Tour ảo" else "VR Tour"
        val scheduleWorkStr = if (isVN) "Giờ làm" else "Schedule Work"
        val telStr = if (isVN) "Điện thoại" else "Tel"
        val audioStr = if (isVN) "Âm thanh thuyết minh" else "Audio guide"
        val speechStr = if (isVN) "Thuyết minh tự động" else "Speech guide"
        val bookingStr = if (isVN) "Đặt" else "Booking"

        val listModule = ArrayList<String>()

        //module VR
        if (LBCommonUtil.isMemberActive(context)) {
            if (model.vrUrl!!.contains(".jpg")) {
                listModule.add(vrStr)
            } else if (model.vrUrl!!.contains("http")) {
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

        //module youtube
        if (LBCommonUtil.isMemberActive(context)) {
            if (model.videoUrl!!.length == 11) {
                listModule.add("Youtube")
            } else if (model.videoUrl!!.contains("youtube")) {
                listModule.add("Youtube")
            }
        }

        // Web and Wikipedia need only one character, booking needs more than 3, and the schedule
        // needs any text at all.
        if (model.web!!.isNotEmpty()) listModule.add("Web")
        if (model.webBook!!.isNotEmpty()) {
            if (model.webBook!!.length > 3) listModule.add(bookingStr)
        }
        if (model.wikipedia!!.isNotEmpty()) listModule.add("Wikipedia")
        if (model.scheduleWork!!.isNotEmpty()) listModule.add(scheduleWorkStr)
        if (model.tel!!.length > 2) listModule.add(telStr)

        // Audio is listed when audioUrl contains "mp3" or "m4a". Choosing it logs the access first
        // and then plays hostAudioUrl from the observer.
        if (model.audioUrl!!.contains("mp3")) {
            listModule.add(audioStr)
        } else if (model.audioUrl!!.contains("m4a")) {
            listModule.add(audioStr)
        }

        //module speech
        if (model.shortContent!!.length > 2) listModule.add(speechStr)

        //module video mp4
        if (model.videoUrl!!.contains(".mp4")) {
            listModule.add("Video")
        }

        // The array keeps the order in which entries were added, so setItems reports "which" as an
        // index into this same array.
        val items = listModule.toTypedArray()
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(titleChoice)
        builder.setItems(items) { dialog, which ->
            if (items[which] == vrStr) {
                syncSystemAccessOpenModuleVr(model)
            }

            if (items[which] == "Web") {
                moduleViewWeb(model.name!!, model.web!!, model.shortContent!!)
            }

            if (items[which] == bookingStr) {
                moduleViewWeb(model.name!!, model.webBook!!, model.shortContent!!)
            }

            if (items[which] == "Wikipedia") {
                moduleViewWeb(model.name!!, model.wikipedia!!, model.shortContent!!)
            }

            if (items[which] == scheduleWorkStr) {
                moduleViewText(model.name!!, model.scheduleWork!!)
            }

            if (items[which] == telStr) {
                // Dials telFull, not the shorter tel field used in the check above; telFull must
                // be non-null.
                moduleCallPhoneNumber(model.telFull!!)
            }

            if (items[which] == audioStr) {
                syncSystemAccessOpenModuleAudio(model)
            }

            if (items[which] == speechStr) {
                moduleTextSpeech(model.name!!, model.shortContent!!)
            }

            if (items[which] == "Video") {
                // The check reads videoUrl, but playback uses hostVideoUrl.
                moduleVideoMp4(model.name!!, model.hostVideoUrl!!)
            }

            if (items[which] == "Youtube") {
                moduleVideoYoutube(model.name!!, model.videoUrl!!)
            }
        }
        // The OK button has no listener; it only dismisses the dialog.
        builder.setPositiveButton("OK", null)
        builder.show()
    }

    /**
     * Starts the three loads that run on every view creation: sub-places, photos and destinations
     * in the same region. The four other regional lists wait for showDataAround.
     */
    private fun initData() {
        getListDestinationsSmallViewSelectByDestinationCode(model)
        getListDestinationsPhotoViewSelectByDestinationCode(model)
        getListDestinationsViewSelectByRegionCode()
    }

    /**
     * A null result shows a "No data" toast. A non-empty result fills the carousel and shows the
     * router button. An empty result shows the destination's main image through Glide instead and
     * hides the router button.
     */
    private fun getListDestinationsSmallViewSelectByDestinationCode(obj: LBDestinationsResponse) {
        destinationsSmallViewModel =
            ViewModelProvider(this).get(LBDestinationsSmallViewModel::class.java)
        destinationsSmallViewModel.getListDestinationsSmallViewSelectByDestinationCode(
            requireContext(),
            obj.code!!
        )
        destinationsSmallViewModel.destinationsSmallListObservables.observe(viewLifecycleOwner, {
            if (it == null) {
                Toast.makeText(context, "No data", Toast.LENGTH_SHORT).show()
            } else {
                dataListDestinationsSmall = it.data
                if (dataListDestinationsSmall.isNotEmpty()) {
                    topCarouselRecyclerView.visibility = View.VISIBLE
                    bindingDataDestinationsSmallViewModel(it.data)

                    menuSecondButton.visibility = View.VISIBLE
                } else {
                    topImageView.visibility = View.VISIBLE

                    Glide
                        .with(this)
                        .load(obj.hostImageUrl)
                        .into(topImageView)

                    menuSecondButton.visibility = View.GONE
                }
            }
        })
    }

    /**
     * Binds a fresh adapter on each call. The "des-small" tag routes taps back to onItemClick.
     */
    private fun bindingDataDestinationsSmallViewModel(listData: ArrayList<LBDestinationsSmallResponse>) {
        if (listData.isNotEmpty()) {
            topAdapter = LBCollectionAdapter(requireContext(), listData, "des-small", this)
            topCarouselRecyclerView.adapter = topAdapter
            topAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Registers the observer before sending the request. Of the returned photos, only those with
     * status 3 fill the highlight strip, and the options menu is enabled only if at least one
     * photo has code "photo-des-03". For example, 5 photos with 2 at status 3 and 1 matching that
     * code show 2 in the strip and turn the menu on.
     */
    private fun getListDestinationsPhotoViewSelectByDestinationCode(obj: LBDestinationsResponse) {
        destinationsPhotoViewModel =
            ViewModelProvider(this).get(LBDestinationsPhotoViewModel::class.java)
        destinationsPhotoViewModel.destinationsPhotoListObservables.observe(viewLifecycleOwner,
            {
                if (it == null) {
                    Toast.makeText(context, "No data", Toast.LENGTH_SHORT).show()
                } else {
                    dataListDestinationsPhoto = it.data
                    if (dataListDestinationsPhoto.isNotEmpty()) {
                        menuFirstButton.visibility = View.VISIBLE
                        photoRecyclerView.visibility = View.VISIBLE

                        dataListDestinationsPhotoMap =
                            getListDestinationsPhotoMapByListPhoto(dataListDestinationsPhoto)
                        dataListDestinationsPhotoTop =
                            getListDestinationsPhotoTopByListPhoto(dataListDestinationsPhoto)

                        if (dataListDestinationsPhotoTop.size > 0) {
                            bindingDataDestinationsPhotoViewModel(dataListDestinationsPhotoTop)
                        } else {
                            photoRecyclerView.visibility = View.GONE
                            // With no highlight photos, the strip is hidden and its caption is
                            // blanked, but the photos menu button stays visible because other
                            // photos exist.
                            photoCaptionTextView.text = ""
                        }

                        setHasOptionsMenu(dataListDestinationsPhotoMap.size > 0)
                    } else {
                        photoRecyclerView.visibility = View.GONE
                        photoCaptionTextView.text = ""
                        menuFirstButton.visibility = View.GONE
                    }
                }
            })

        destinationsPhotoViewModel.getListDestinationsPhotoViewSelectByDestinationCode(
            requireContext(),
            obj.code!!
        )
    }

    /**
     * Keeps the photos whose longbalanCode is "photo-des-03", in their original order. A null
     * element throws at the !!.
     */
    private fun getListDestinationsPhotoMapByListPhoto(listDestinationsPhoto: ArrayList<LBDestinationsPhotoResponse>): ArrayList<LBDestinationsPhotoResponse> {
        val listDestinationsPhotoMap = ArrayList<LBDestinationsPhotoResponse>()
        for (objPhoto in listDestinationsPhoto) {
            if (objPhoto!!.longbalanCode == "photo-des-03") {
                listDestinationsPhotoMap.add(objPhoto)
            }
        }
        return listDestinationsPhotoMap
    }

    /**
     * Keeps the photos whose status equals 3, in their original order.
     */
    private fun getListDestinationsPhotoTopByListPhoto(listDestinationsPhoto: ArrayList<LBDestinationsPhotoResponse>): ArrayList<LBDestinationsPhotoResponse> {
        val listDestinationsPhotoTop = ArrayList<LBDestinationsPhotoResponse>()
        for (objPhoto in listDestinationsPhoto) {
            if (objPhoto!!.status == 3) {
                listDestinationsPhotoTop.add(objPhoto)
            }
        }
        return listDestinationsPhotoTop
    }

    /**
     * Binds a fresh adapter tagged "des-photo"; a tap opens that photo full screen through
     * onItemClick.
     */
    private fun bindingDataDestinationsPhotoViewModel(listData: ArrayList<LBDestinationsPhotoResponse>) {
        if (listData.isNotEmpty()) {
            destinationsPhotoAdapter =
                LBCollectionAdapter(requireContext(), listData, "des-photo", this)
            photoRecyclerView.adapter = destinationsPhotoAdapter
            destinationsPhotoAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Loads the destinations in the model's region and sorts them by distance from the model. If
     * that list contains this destination itself, it sorts first, with a distance of 0.
     */
    private fun getListDestinationsViewSelectByRegionCode() {
        destinationsViewModel = ViewModelProvider(this).get(LBDestinationsViewModel::class.java)
        destinationsViewModel.getListDestinationsViewSelectByRegionCode(
            requireContext(),
            model.regionCode!!
        )
        destinationsViewModel.destinationsListObservables.observe(viewLifecycleOwner, {
            if (it == null) {
                Toast.makeText(context, "No data", Toast.LENGTH_SHORT).show()
            } else {
                dataListNearFirst = sortListDestinationsByDistancePlace(model, it.data)
                if (dataListNearFirst.isNotEmpty()) {
                    nearFirstRecyclerView.visibility = View.VISIBLE

                    bindingDataDestinationsNearViewModel(dataListNearFirst)
                } else {
                    nearFirstRecyclerView.visibility = View.GONE
                }
            }
        })
    }

    /**
     * Stops in the model's region, sorted by distance and bound to section two. Any call registers
     * another observer on the same ViewModel's stopListObservables.
     */
    private fun getListStopViewSelectByPlaceRegionCode() {
        stopViewModel = ViewModelProvider(this).get(LBStopViewModel::class.java)
        stopViewModel.getListStopViewSelectByRegionCode(requireContext(), model.regionCode!!)
        stopViewModel.stopListObservables.observe(viewLifecycleOwner, {
            if (it == null) {
                Toast.makeText(context, "No data", Toast.LENGTH_SHORT).show()
            } else {
                dataListNearSecond = sortListStopByDistancePlace(model, it.data)
                if (dataListNearSecond.isNotEmpty()) {
                    nearSecondRecyclerView.visibility = View.VISIBLE

                    bindingDataStopNearViewModel(dataListNearSecond)
                } else {
                    nearSecondRecyclerView.visibility = View.GONE
                }
            }
        })
    }

    /**
     * Restaurants in the region, sorted by distance and bound to section three.
     */
    private fun getListRestaurantsViewSelectByPlaceRegionCode() {
        restaurantsViewModel = ViewModelProvider(this).get(LBRestaurantsViewModel::class.java)
        restaurantsViewModel.getListRestaurantsViewSelectByRegionCode(
            requireContext(),
            model.regionCode!!,
        )
        restaurantsViewModel.restaurantsListObservables.observe(viewLifecycleOwner, {
            if (it == null) {
                Toast.makeText(context, "No data", Toast.LENGTH_SHORT).show()
            } else {
                dataListNearThird = sortListRestaurantsByDistancePlace(model, it.data)
                if (dataListNearThird.isNotEmpty()) {
                    nearThirdRecyclerView.visibility = View.VISIBLE

                    bindingDataRestaurantsNearViewModel(dataListNearThird)
                } else {
                    nearThirdRecyclerView.visibility = View.GONE
                }
            }
        })
    }

    /**
     * Homes in the region, sorted by distance and bound to section four.
     */
    private fun getListHomesViewSelectByPlaceRegionCode() {
        homesViewModel = ViewModelProvider(this).get(LBHomesViewModel::class.java)
        homesViewModel.getListHomesViewSelectByRegionCode(requireContext(), model.regionCode!!)
        homesViewModel.homesListObservables.observe(viewLifecycleOwner, {
            if (it == null) {
                Toast.makeText(context, "No data", Toast.LENGTH_SHORT).show()
            } else {
                dataListNearFour = sortListHomesByDistancePlace(model, it.data)
                if (dataListNearFour.isNotEmpty()) {
                    nearFourRecyclerView.visibility = View.VISIBLE

                    bindingDataHomesNearViewModel(dataListNearFour)
                } else {
                    nearFourRecyclerView.visibility = View.GONE
                }
            }
        })
    }

    /**
     * Shops in the region, sorted by distance and bound to section five.
     */
    private fun getListShopsViewSelectByPlaceRegionCode() {
        shopsViewModel = ViewModelProvider(this).get(LBShopsViewModel::class.java)
        shopsViewModel.getListShopsViewSelectByRegionCode(requireContext(), model.regionCode!!)
        shopsViewModel.shopsListObservables.observe(viewLifecycleOwner, {
            if (it == null) {
                Toast.makeText(context, "No data", Toast.LENGTH_SHORT).show()
            } else {
                dataListNearFive = sortListShopsByDistancePlace(model, it.data)
                if (dataListNearFive.isNotEmpty()) {
                    nearFiveRecyclerView.visibility = View.VISIBLE

                    bindingDataShopsNearViewModel(dataListNearFive)
                } else {
                    nearFiveRecyclerView.visibility = View.GONE
                }
            }
        })
    }

    /**
     * Writes each item's distance from the reference destination, divided by 1000, into that
     * item's distancePlace field, so the objects passed in are changed. It then returns a new list
     * sorted ascending. For example, raw distances 2500 and 800 become 2.5 and 0.8, and the 0.8
     * item comes first. Coordinates are parsed from strings, so a null or non-numeric latitude or
     * longitude throws.
     */
    private fun sortListDestinationsByDistancePlace(
        objDestinations: LBDestinationsResponse,
        listData: ArrayList<LBDestinationsResponse>
    ): ArrayList<LBDestinationsResponse> {
        val listSort = ArrayList<LBDestinationsResponse>()
        for (obj in listData) {
            val distance = LBLocationsUtil.calculateDistance(
                objDestinations.latitudeApple!!.toDouble(), objDestinations.longitudeApple!!.toDouble(),
                obj!!.latitudeApple!!.toDouble(), obj.longitudeApple!!.toDouble()
            )
            obj.distancePlace = distance / 1000
            listSort.add(obj)
        }
        // sortedBy is stable, so items at equal distances keep their server order.
        return listSort.sortedBy { it.distancePlace }.toCollection(ArrayList())
    }

    /**
     * Same distance calculation and sort as for destinations, applied to stops.
     */
    private fun sortListStopByDistancePlace(
        objDestinations: LBDestinationsResponse,
        listData: ArrayList<LBStopResponse>
    ): ArrayList<LBStopResponse> {
        val listSort = ArrayList<LBStopResponse>()
        for (obj in listData) {
            val distance = LBLocationsUtil.calculateDistance(
                objDestinations.latitudeApple!!.toDouble(), objDestinations.longitudeApple!!.toDouble(),
                obj!!.latitudeApple!!.toDouble(), obj.longitudeApple!!.toDouble()
            )
            obj.distancePlace = distance / 1000
            listSort.add(obj)
        }
        return listSort.sortedBy { it.distancePlace }.toCollection(ArrayList())
    }

    /**
     * Same distance calculation and sort, applied to homes.
     */
    private fun sortListHomesByDistancePlace(
        objPlace: LBDestinationsResponse,
        listData: ArrayList<LBHomesResponse>
    ): ArrayList<LBHomesResponse> {
        val listSort = ArrayList<LBHomesResponse>()
        for (obj in listData) {
            val distance = LBLocationsUtil.calculateDistance(
                objPlace.latitudeApple!!.toDouble(), objPlace.longitudeApple!!.toDouble(),
                obj!!.latitudeApple!!.toDouble(), obj.longitudeApple!!.toDouble()
            )
            obj.distancePlace = distance / 1000
            listSort.add(obj)
        }
        return listSort.sortedBy { it.distancePlace }.toCollection(ArrayList())
    }

    /**
     * Same distance calculation and sort, applied to shops.
     */
    private fun sortListShopsByDistancePlace(
        objPlace: LBDestinationsResponse,
        listData: ArrayList<LBShopsResponse>
    ): ArrayList<LBShopsResponse> {
        val listSort = ArrayList<LBShopsResponse>()
        for (obj in listData) {
            val distance = LBLocationsUtil.calculateDistance(
                objPlace.latitudeApple!!.toDouble(), objPlace.longitudeApple!!.toDouble(),
                obj!!.latitudeApple!!.toDouble(), obj.longitudeApple!!.toDouble()
            )
            obj.distancePlace = distance / 1000
            listSort.add(obj)
        }
        return listSort.sortedBy { it.distancePlace }.toCollection(ArrayList())
    }

    /**
     * Same distance calculation and sort, applied to restaurants.
     */
    private fun sortListRestaurantsByDistancePlace(
        objPlace: LBDestinationsResponse,
        listData: ArrayList<LBRestaurantsResponse>
    ): ArrayList<LBRestaurantsResponse> {
        val listSort = ArrayList<LBRestaurantsResponse>()
        for (obj in listData) {
            val distance = LBLocationsUtil.calculateDistance(
                objPlace.latitudeApple!!.toDouble(), objPlace.longitudeApple!!.toDouble(),
                obj!!.latitudeApple!!.toDouble(), obj.longitudeApple!!.toDouble()
            )
            obj.distancePlace = distance / 1000
            listSort.add(obj)
        }
        return listSort.sortedBy { it.distancePlace }.toCollection(ArrayList())
    }

    /**
     * Each nearby binding builds a new adapter with a tag ("des-near", "stop-near", "res-near",
     * "home-near", "shop-near"). onNearItemClick switches on that tag, so the two must stay in
     * step.
     */
    private fun bindingDataDestinationsNearViewModel(listData: ArrayList<LBDestinationsResponse>) {
        if (listData.isNotEmpty()) {
            nearFirstCollectionAdapter =
                LBNearCollectionAdapter(requireContext(), listData, "des-near", this)
            nearFirstRecyclerView.adapter = nearFirstCollectionAdapter
            nearFirstCollectionAdapter.notifyDataSetChanged()
        }
    }

    private fun bindingDataStopNearViewModel(listData: ArrayList<LBStopResponse>) {
        if (listData.isNotEmpty()) {
            nearSecondCollectionAdapter =
                LBNearCollectionAdapter(requireContext(), listData, "stop-near", this)
            nearSecondRecyclerView.adapter = nearSecondCollectionAdapter
            nearSecondCollectionAdapter.notifyDataSetChanged()
        }
    }

    private fun bindingDataRestaurantsNearViewModel(listData: ArrayList<LBRestaurantsResponse>) {
        if (listData.isNotEmpty()) {
            nearThirdCollectionAdapter =
                LBNearCollectionAdapter(requireContext(), listData, "res-near", this)
            nearThirdRecyclerView.adapter = nearThirdCollectionAdapter
            nearThirdCollectionAdapter.notifyDataSetChanged()
        }
    }

    private fun bindingDataHomesNearViewModel(listData: ArrayList<LBHomesResponse>) {
        if (listData.isNotEmpty()) {
            nearFourCollectionAdapter =
                LBNearCollectionAdapter(requireContext(), listData, "home-near", this)
            nearFourRecyclerView.adapter = nearFourCollectionAdapter
            nearFourCollectionAdapter.notifyDataSetChanged()
        }
    }

    private fun bindingDataShopsNearViewModel(listData: ArrayList<LBShopsResponse>) {
        if (listData.isNotEmpty()) {
            nearFiveCollectionAdapter =
                LBNearCollectionAdapter(requireContext(), listData, "shop-near", this)
            nearFiveRecyclerView.adapter = nearFiveCollectionAdapter
            nearFiveCollectionAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Required by LBCommentTableAdapter.OnCommentItemClickListener; this screen binds no comment
     * adapter, and the method does nothing.
     */
    override fun onCommentItemClick(positionIndex: Int, objType: String, dataList: ArrayList<*>?) {
    }

    /**
     * Reads the tag to decide how to cast the tapped element. It converts the element to its
     * parcelable and pushes the matching detail fragment under the key that fragment reads. A tag
     * that does not match any branch does nothing. A mismatched element type throws
     * ClassCastException.
     */
    override fun onNearItemClick(positionClicked: Int, objType: String, dataList: ArrayList<*>?) {
        if (objType == "des-near") {
            val objResponse = dataList!![positionClicked] as LBDestinationsResponse
            val obj = objResponse.convertParcelable(objResponse)

            // Opens a new instance of this same screen for the tapped destination, passing the
            // "destinations" key that initState reads.
            val intent = Intent(context, LBDestinationsDetailFragment::class.java)
            intent.putExtra("destinations", obj)
            replaceFragmentAddToBackStackWithIntent(
                LBDestinationsDetailFragment(),
                "LBDestinationsDetailFragment",
                intent
            )
        }

        if (objType == "stop-near") {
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
            val objResponse = dataList!![positionClicked] as LBRestaurantsResponse
            val obj = objResponse.convertParcelable(objResponse)

            val intent = Intent(context, LBRestaurantsDetailFragment::class.java)
            intent.putExtra("restaurants", obj)
            replaceFragmentAddToBackStackWithIntent(
                LBRestaurantsDetailFragment(),
                "LBRestaurantsDetailFragment",
                intent
            )
        }

        if (objType == "home-near") {
            val objResponse = dataList!![positionClicked] as LBHomesResponse
            val obj = objResponse.convertParcelable(objResponse)

            val intent = Intent(context, LBHomesDetailFragment::class.java)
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

    // Interface Listener
    interface OnItemClickListener {
        fun onItemClick(
            positionClicked: Int,
            objType: String,
            dataList: ArrayList<*>
        )
    }

    /**
     * Handles taps from the two LBCollectionAdapter lists. "des-small" opens the sub-place
     * fragment with its parcelable, and "des-photo" opens the tapped photo's hostPhotoUrl full
     * screen.
     */
    override fun onItemClick(positionClicked: Int, objType: String, dataList: ArrayList<*>?) {
        if (objType == "des-small") {
            val objClicked =
                dataList!![positionClicked]!! as LBDestinationsSmallResponse
            val objParcelable = objClicked.convertParcelable(objClicked)

            val intent = Intent(context, LBDestinationsSmallFragment::class.java)
            intent.putExtra("DestinationsSmallFragment", objParcelable)
            replaceFragmentAddToBackStackWithIntent(
                LBDestinationsSmallFragment(),
                "DestinationsSmallFragment",
                intent
            )
        }

        if (objType == "des-photo") {
            val objClicked = dataList!![positionClicked]!! as LBDestinationsPhotoResponse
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
     * Called by the engine once it has initialized. On success it sets Vietnamese (vi-VN) or US
     * English according to isVN. If the language data is missing or not supported, it shows a
     * toast; otherwise it speaks message. When the engine was created in initState, message is
     * still empty at that point, so no page text is queued.
     */
    override fun onInit(i: Int) {
        if (i == TextToSpeech.SUCCESS) {
            val vi = Locale("vi", "VN")
            val us = Locale.US

            val result: Int
            result = if (isVN) {
                tts!!.setLanguage(vi)
            } else {
                tts!!.setLanguage(us)
            }

            when (result) {
                TextToSpeech.LANG_MISSING_DATA,
                TextToSpeech.LANG_NOT_SUPPORTED -> Toast.makeText(
                    activity,
                    "This Language is not supported",
                    Toast.LENGTH_SHORT
                ).show()
                else ->
                    speakOut(message)
            }

        } else {
            Toast.makeText(activity, "Initialization Failed!", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * QUEUE_FLUSH drops whatever is being spoken and replaces it with this message. It throws if
     * the engine is null.
     */
    private fun speakOut(message: String?) {
        tts!!.speak(message, TextToSpeech.QUEUE_FLUSH, null, null)
    }

    @Deprecated(
        "Deprecated in Java",
        ReplaceWith("inflater.inflate(R.menu.right_menu, menu)", "vn.elvivik.R")
    )
    /**
     * Called only after the photo observer has passed true to setHasOptionsMenu, that is, when at
     * least one map photo exists.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.right_menu, menu)
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The right menu item opens the photo map for this destination, typed "des".
        return if (item.itemId == R.id.rightItem) {
            val intent = Intent(context, LBPhotosMapFragment::class.java)
            intent.putExtra("DF_CODE", model.code)
            intent.putExtra("DF_TYPE", "des")
            intent.putExtra("DF_TITLE", model.name)
            replaceFragmentAddToBackStackWithIntent(
                LBPhotosMapFragment(),
                "LBPhotosMapFragment",
                intent
            )
            true
        } else super.onOptionsItemSelected(item)
    }

    @SuppressLint("SetTextI18n")
    @Deprecated("Deprecated in Java")
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        val item = menu.findItem(R.id.rightItem)
        // Renames the right menu item each time the menu is prepared.
        item.title = if (isVN) "Bản đồ" else "Local Map"
    }

    /**
     * Assigned only in onMapReady; reading it before the map is ready throws.
     */
    private lateinit var mMap: GoogleMap

    /**
     * Places a marker titled with the trimmed name at the model's coordinates, moves the camera
     * there at zoom 15 and enables the zoom buttons. Coordinates are parsed from strings, so null
     * or non-numeric values throw.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap

        val placeLocation = LatLng(
            model.latitudeApple!!.toDouble(),
            model.longitudeApple!!.toDouble()
        )
        val options = MarkerOptions().position(placeLocation)

        mMap.addMarker(options.title(model.name!!.trim()))
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(placeLocation, 15F))
        mMap.uiSettings.isZoomControlsEnabled = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates the layout and binds the views only. No settings or data are read yet.
        val view = inflater.inflate(R.layout.destinations_detail_fragment, container, false)
        initView(view)
        return view
    }

    /**
     * The order matters: initState sets model and the region codes, initStateView binds the model
     * and asks for the map, initData starts the loads, initAction attaches the listeners, and the
     * access record is posted last, once regionCode and languageCode exist.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initState()
        initStateView()

        initData()
        initAction()

        syncSystemAccess(model)
    }

    /**
     * Normally finds tts already null, because onDestroyView has cleared it. It shuts the engine
     * down only if one is still there.
     */
    override fun onDestroy() {
        if (tts != null) {
            tts!!.stop()
            tts!!.shutdown()
            isSpeak = false
        }

        super.onDestroy()
    }

    /**
     * Stops and shuts down the engine and clears the field. When the fragment returns from the
     * back stack, initState then creates a new engine, and the audio button starts again in play
     * mode because isSpeak is false.
     */
    override fun onDestroyView() {
        if (tts != null) {
            tts!!.stop()
            tts!!.shutdown()
            tts = null
            isSpeak = false
        }

        super.onDestroyView()
    }
}
