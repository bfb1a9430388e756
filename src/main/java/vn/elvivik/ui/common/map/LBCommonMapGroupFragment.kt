/*
 * Shows a Google map of one region with two horizontal lists: a menu of groups fetched for the
 * category passed as DF_TYPE, and the places in the selected group. onCreate reads the category
 * and the region settings. onViewCreated starts loading the map and fetching the groups. The
 * selected group then triggers a fetch from the view model that matches the category, and that
 * result fills the lower list and redraws the map markers. The map can become ready before or
 * after the data arrives, so onMapReady and bindingDataToRecyclerView each check what the other
 * has set.
 */
package vn.elvivik.ui.common.map

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.app.ActivityCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

import java.util.Locale

import vn.elvivik.R
import vn.elvivik.adapter.LBMapsItemAdapter
import vn.elvivik.adapter.LBMenuAdapter
import vn.elvivik.base.LBBaseFragment
import vn.elvivik.module.app.response.LBDestinationsResponse
import vn.elvivik.module.app.response.LBHomesResponse
import vn.elvivik.module.app.response.LBLongbalanResponse
import vn.elvivik.module.app.response.LBRestaurantsResponse
import vn.elvivik.module.app.response.LBShopsResponse
import vn.elvivik.module.app.response.LBStopResponse
import vn.elvivik.module.app.response.LBUtilitiesResponse
import vn.elvivik.module.app.viewmodel.LBDestinationsViewModel
import vn.elvivik.module.app.viewmodel.LBHomesViewModel
import vn.elvivik.module.app.viewmodel.LBLongbalanViewModel
import vn.elvivik.module.app.viewmodel.LBRestaurantsViewModel
import vn.elvivik.module.app.viewmodel.LBShopsViewModel
import vn.elvivik.module.app.viewmodel.LBStopViewModel
import vn.elvivik.module.app.viewmodel.LBUtilitiesViewModel
import vn.elvivik.ui.destinations.LBDestinationsDetailFragment
import vn.elvivik.utils.LBCommonUtil

/**
 * Serves as the map's ready callback and as the menu's click listener. placeType, one of des, res,
 * home, shop, stop or utility, decides which view model and which response type every branch uses.
 */
class LBCommonMapGroupFragment : LBBaseFragment(), OnMapReadyCallback,
    GoogleMap.OnMarkerClickListener,
    LBMenuAdapter.OnMenuClickListener {

    companion object {
        /**
         * Created once when the companion is first used, so every caller gets this same fragment
         * object.
         */
        val mInstance = LBCommonMapGroupFragment()
    }

    private lateinit var recyclerView: RecyclerView
    private lateinit var menuRecyclerView: RecyclerView
    private lateinit var adapter: LBMapsItemAdapter
    private lateinit var menuAdapter: LBMenuAdapter
    private lateinit var mMap: GoogleMap
    /**
     * Category read from the DF_TYPE argument. It is also passed as the group code when the menu
     * is fetched. A missing DF_TYPE becomes the string "null", which matches no branch, so no
     * places load.
     */
    private lateinit var placeType: String
    /**
     * Holds the latest place list of whatever response type placeType selects. It stays
     * uninitialized until the first place fetch delivers, which is why onMapReady checks it before
     * drawing markers.
     */
    private lateinit var dataList: ArrayList<*>
    /**
     * Latest group list; menu clicks read from it by position.
     */
    private var dataListGroup: ArrayList<LBLongbalanResponse> = arrayListOf()
    private var map: SupportMapFragment? = null
    private lateinit var mFusedLocationClient: FusedLocationProviderClient
    /**
     * Position of the selected group. It starts at 0, is updated by onMenuClick, and is handed to
     * both adapters when they are built.
     */
    private var indexSelected = 0
    private lateinit var regionCode: String
    private var languageCode: String? = null
    private lateinit var groupCode: String
    var isVN: Boolean = false

    /**
     * Each view model is scoped to this fragment and created on first access. Apart from this
     * group view model, only the one whose branch matches placeType is ever touched.
     */
    private val groupViewModel: LBLongbalanViewModel by lazy {
        ViewModelProviders.of(this).get(LBLongbalanViewModel::class.java)
    }
    private val destinationsViewModel: LBDestinationsViewModel by lazy {
        ViewModelProviders.of(this).get(LBDestinationsViewModel::class.java)
    }
    private val homesViewModel: LBHomesViewModel by lazy {
        ViewModelProviders.of(this).get(LBHomesViewModel::class.java)
    }

    private val shopsViewModel: LBShopsViewModel by lazy {
        ViewModelProviders.of(this).get(LBShopsViewModel::class.java)
    }

    private val restaurantsViewModel: LBRestaurantsViewModel by lazy {
        ViewModelProviders.of(this).get(LBRestaurantsViewModel::class.java)
    }

    private val stopViewModel: LBStopViewModel by lazy {
        ViewModelProviders.of(this).get(LBStopViewModel::class.java)
    }

    private val utilitiesViewModel: LBUtilitiesViewModel by lazy {
        ViewModelProviders.of(this).get(LBUtilitiesViewModel::class.java)
    }

    private fun initView(view: View) {
        // This can be null if the layout has no map fragment, but onViewCreated dereferences it
        // with !!, so the layout must contain one under R.id.map.
        map =
            childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?

        menuRecyclerView = view.findViewById(R.id.menuRecyclerView)
        // Both lists scroll sideways and are not reversed.
        menuRecyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)

        recyclerView = view.findViewById(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)

    }

    /**
     * Runs from onCreate, so regionCode is set before initData and every fetch read it.
     */
    private fun initState() {
        isVN = LBCommonUtil.mInstance.isVietnamese(context)
        regionCode = LBCommonUtil.mInstance.myRegionCode(context)
        languageCode = LBCommonUtil.mInstance.myLanguageCode(context)
    }

    private fun initData() {
        // The category itself serves as the group code for the menu fetch.
        getListGroupByCategory(placeType)
    }

    private fun getListGroupByCategory(groupCodeParam:String) {
        groupViewModel.getListLongbalanViewSelectByRegionCodeAndLongbalanCode(requireContext(), regionCode,groupCodeParam)
        // Each call adds a new observer tied to the view's lifecycle. LiveData hands its latest
        // value to a new observer right away, so this can run with an earlier result before the
        // fresh fetch completes.
        groupViewModel.mList.observe(viewLifecycleOwner, Observer { list ->
            dataListGroup = list.data

            bindingDataGroup(dataListGroup)
        })
    }

    private fun bindingDataGroup(listData: ArrayList<LBLongbalanResponse>) {
        // An empty group list shows an alert and leaves both lists and the map unchanged.
        if (listData.isNotEmpty()) {
            bindingDataToMenuRecyclerView(listData)
        } else {
            showAlertMessage("No Data")
        }
    }

    private fun bindingDataToMenuRecyclerView(listData: ArrayList<LBLongbalanResponse>) {
        if (listData.isNotEmpty()) {
            // The "group" argument and the current index are passed through to the menu adapter.
            menuAdapter = LBMenuAdapter(listData,"group",indexSelected)
            menuRecyclerView.adapter = menuAdapter
            menuAdapter.notifyDataSetChanged()

            if (listData.size > 0) {
                // Requires indexSelected to be smaller than the list size. For example, with three
                // groups and an index of 1 left from an earlier click, the second group loads
                // again.
                val objSelected = listData[indexSelected]
                groupCode = objSelected.code!!

                // Example: placeType "res" with a first group coded "r1" fetches the restaurants
                // of r1. Any other placeType triggers no place fetch at all.
                if (placeType == "des")
                    getListDestinationsViewSelectByGroupCode(objSelected.code!!)
                if (placeType == "res")
                    getListRestaurantsViewSelectByGroupCode(objSelected.code!!)
                if (placeType == "home")
                    getListHomesViewSelectByGroupCode(objSelected.code!!)
                if (placeType == "shop")
                    getListShopsViewSelectByGroupCode(objSelected.code!!)
                if (placeType == "stop")
                    getListStopViewSelectByGroupCode(objSelected.code!!)
                if (placeType == "utility")
                    getListUtilitiesViewSelectByGroupCode(objSelected.code!!)

            }

            // A menu tap records the new index first, so the place adapter built from the coming
            // result receives it. It then fetches the places of the tapped group, using the same
            // dispatch as above.
            menuAdapter.setOnItemClick { post, _ ->
                onMenuClick(post)
                // This reads dataListGroup rather than listData. The observer assigns it before
                // binding, so it holds the most recent group list.
                val objMenuClicked = dataListGroup[post]
                groupCode = objMenuClicked.code!!

                if (placeType == "des")
                    getListDestinationsViewSelectByGroupCode(objMenuClicked.code!!)
                if (placeType == "res")
                    getListRestaurantsViewSelectByGroupCode(objMenuClicked.code!!)
                if (placeType == "home")
                    getListHomesViewSelectByGroupCode(objMenuClicked.code!!)
                if (placeType == "shop")
                    getListShopsViewSelectByGroupCode(objMenuClicked.code!!)
                if (placeType == "stop")
                    getListStopViewSelectByGroupCode(objMenuClicked.code!!)
                if (placeType == "utility")
                    getListUtilitiesViewSelectByGroupCode(objMenuClicked.code!!)
            }
        }
    }

    private fun getListHomesViewSelectByGroupCode(groupCodeParam: String) {
        homesViewModel.getListHomesViewSelectByRegionCodeAndCategory(
            requireContext(),
            regionCode,
            groupCodeParam
        )
        homesViewModel.mList.observe(viewLifecycleOwner, Observer { list ->
            dataList = list.data

            bindingDataToRecyclerView(dataList)
        })
    }

    private fun getListShopsViewSelectByGroupCode(groupCodeParam: String) {
        shopsViewModel.getListShopsViewSelectByRegionCodeAndCategory(
            requireContext(),
            regionCode,
            groupCodeParam
        )
        shopsViewModel.mList.observe(viewLifecycleOwner, Observer { list ->
            dataList = list.data

            bindingDataToRecyclerView(dataList)
        })
    }

    private fun getListRestaurantsViewSelectByGroupCode(groupCodeParam: String) {
        restaurantsViewModel.getListRestaurantsViewSelectByRegionCodeAndCategory(
            requireContext(),
            regionCode,
            groupCodeParam
        )
        restaurantsViewModel.mList.observe(viewLifecycleOwner, Observer { list ->
            dataList = list.data

            bindingDataToRecyclerView(dataList)
        })
    }

    private fun getListStopViewSelectByGroupCode(groupCodeParam: String) {
        stopViewModel.getListStopViewSelectByRegionCodeAndCategory(
            requireContext(),
            regionCode,
            groupCodeParam
        )
        stopViewModel.mList.observe(viewLifecycleOwner, Observer { list ->
            dataList = list.data

            bindingDataToRecyclerView(dataList)
        })
    }

    private fun getListUtilitiesViewSelectByGroupCode(groupCodeParam: String) {
        utilitiesViewModel.getListUtilitiesViewSelectByRegionCodeAndCategory(
            requireContext(),
            regionCode,
            groupCodeParam
        )
        utilitiesViewModel.mList.observe(viewLifecycleOwner, Observer { list ->
            dataList = list.data

            bindingDataToRecyclerView(dataList)
        })
    }

    private fun getListDestinationsViewSelectByGroupCode(groupCodeParam: String) {
        // Unlike the other fetches, the destination fetch takes a further numeric argument, passed
        // here as 0.
        destinationsViewModel.getListDestinationsViewSelectByRegionCodeAndCategoryAndNumberList(
            requireContext(),
            regionCode,
            groupCodeParam,
            0
        )
        destinationsViewModel.mList.observe(viewLifecycleOwner, Observer { list ->
            dataList = list.data

            bindingDataToRecyclerView(dataList)
        })
    }

    /**
     * Rebuilds the place list and redraws the markers from the shared dataList. Note that
     * addListToMap receives the field, not the parameter; the two are the same because every
     * observer assigns the field first.
     */
    private fun bindingDataToRecyclerView(listData: ArrayList<*>) {
        // An empty result clears the previous list and its markers; the camera stays where it was.
        if (listData.isNotEmpty()) {

            // The adapter receives placeType so it can handle the element type, and the current
            // group index.
            adapter = LBMapsItemAdapter(requireContext(), listData,placeType,indexSelected)
            recyclerView.adapter = adapter

            // Clearing the map also removes the region's main marker, so it is added again before
            // the list's markers. This is skipped until onMapReady has set mMap; onMapReady then
            // adds the list's markers itself.
            if (::mMap.isInitialized) {
                mMap.clear()
                initMainMarker()
                addListToMap(mMap, dataList)
            }

            // Item taps move the camera only after the map exists. Each branch casts dataList to
            // the response type that placeType implies.
            adapter.setOnItemClick { post, _ ->
                if (!::mMap.isInitialized) return@setOnItemClick

                // Moves straight to the place at zoom 15. A null latitudeApple or longitudeApple
                // throws at the !!.
                if (placeType == "des") {
                    val objClick = dataList[post] as LBDestinationsResponse
                    val placeFirst = LatLng(
                        objClick.latitudeApple!!.toDouble(),
                        objClick.longitudeApple!!.toDouble()
                    )
                    mMap.moveCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            placeFirst,
                            15f
                        )
                    )
                }

                if (placeType == "home") {
                    val objClick = dataList[post] as LBHomesResponse
                    val placeFirst = LatLng(
                        objClick.latitudeApple!!.toDouble(),
                        objClick.longitudeApple!!.toDouble()
                    )
                    mMap.moveCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            placeFirst,
                            15f
                        )
                    )
                }

                if (placeType == "res") {
                    val objClick = dataList[post] as LBRestaurantsResponse
                    val placeFirst = LatLng(
                        objClick.latitudeApple!!.toDouble(),
                        objClick.longitudeApple!!.toDouble()
                    )
                    mMap.moveCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            placeFirst,
                            15f
                        )
                    )
                }

                if (placeType == "shop") {
                    val objClick = dataList[post] as LBShopsResponse
                    val placeFirst = LatLng(
                        objClick.latitudeApple!!.toDouble(),
                        objClick.longitudeApple!!.toDouble()
                    )
                    mMap.moveCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            placeFirst,
                            15f
                        )
                    )
                }

                if (placeType == "stop") {
                    val objClick = dataList[post] as LBStopResponse
                    val placeFirst = LatLng(
                        objClick.latitudeApple!!.toDouble(),
                        objClick.longitudeApple!!.toDouble()
                    )
                    mMap.moveCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            placeFirst,
                            15f
                        )
                    )
                }

                if (placeType == "utility") {
                    val objClick = dataList[post] as LBUtilitiesResponse
                    val placeFirst = LatLng(
                        objClick.latitudeApple!!.toDouble(),
                        objClick.longitudeApple!!.toDouble()
                    )
                    mMap.moveCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            placeFirst,
                            15f
                        )
                    )
                }

            }

            // The adapter was just created, so this redraws its rows with the new list.
            adapter.notifyDataSetChanged()

        } else {
            recyclerView.adapter = null
            if (::mMap.isInitialized) {
                mMap.clear()
                initMainMarker()
            }
        }

    }

    /**
     * Adds the region's own marker at the default location and moves the camera there. Every
     * rebind therefore brings the view back to the region, even after a place was tapped.
     */
    private fun initMainMarker() {
        val placeLocation = LBCommonUtil.getDefaultLocation(context)
        val placeName = LBCommonUtil.getRegionName(context)

        val marker = mMap.addMarker(
            MarkerOptions().position(placeLocation).title(placeName).icon(
                BitmapDescriptorFactory.fromResource(R.drawable.ic_location)
            )
        )
        // Tag 0 marks the region's main marker
        marker!!.tag = 0
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(placeLocation, 15f))
    }

    /**
     * Stores the map so that later list results can draw on it. It then adds the region marker,
     * any list that arrived earlier, the click handlers, the location client and the long-press
     * and point-of-interest handlers.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap

        // The my-location layer is turned on only when the shared check passes and a fine or
        // coarse grant is present. If the shared check passes but neither grant is present, the
        // method returns here, before any marker or listener is set.
        if (LBCommonUtil.checkPermisionLocation(requireActivity())) {
            if (ActivityCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return
            }
            mMap.isMyLocationEnabled = true
        }

        // Adds the region marker first; if a place list arrived before the map was ready, its
        // markers go on next.
        initMainMarker()
        if (::dataList.isInitialized) {
            addListToMap(mMap, dataList)
        }
        mMap.uiSettings.isZoomControlsEnabled = true
        mMap.setOnMarkerClickListener(this)

        // Opens the destination detail screen only for destination markers. The region marker
        // carries tag 0 and long-press or point-of-interest markers carry no tag, so both are
        // skipped.
        mMap.setOnInfoWindowClickListener { marker ->
            if (placeType == "des") {
                if (marker.tag != 0 && marker.tag !== null) {
                    val objResponse = marker.tag as LBDestinationsResponse

                    // The response is converted into a parcelable object so it can travel as the
                    // "destinations" extra of the intent handed to the detail fragment.
                    val obj = objResponse.convertParcelable(objResponse)

                    val intent = Intent(context, LBDestinationsDetailFragment::class.java)
                    intent.putExtra("destinations",obj)

                    replaceFragmentAddToBackStackWithIntent(
                        LBDestinationsDetailFragment(),
                        "LBDestinationsDetailFragment",
                        intent

                    )
                }
            }

        }

        // Toggles the marker's info window. Returning true consumes the tap, so the map's default
        // move to the marker does not happen.
        mMap.setOnMarkerClickListener { marker ->
            if (marker.isInfoWindowShown) {
                marker.hideInfoWindow()
            } else {
                marker.showInfoWindow()
            }
            true
        }

        // A fused location client is created here, once the map is ready.
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())

        setMapLongClick(mMap)
        setPointClick(mMap)
    }


    /**
     * Only destinations get markers. For the other categories this draws nothing, so the map shows
     * just the region marker and places are reached by tapping the list.
     */
    private fun addListToMap(
        map: GoogleMap,
        listData: ArrayList<*>
    ) {


        if (placeType == "des") {
            for (i in listData as ArrayList<LBDestinationsResponse>) {
                val pointLocation = LatLng(
                    i.latitudeApple!!.toDouble(),
                    i.longitudeApple!!.toDouble()
                )

                val vectorDrawable: Drawable = ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.ic_location,
                    null
                )!!

                val marker = map.addMarker(
                    MarkerOptions().position(pointLocation).title(i.name)
                )
                // The tag holds the response object, which the info-window handler casts back to
                // open its detail screen.
                marker!!.tag = i
            }
        }

    }

    /**
     * A long press drops a blue marker titled with the app name. It has no tag, so tapping its
     * info window does nothing, and the next list rebind clears it.
     */
    private fun setMapLongClick(map: GoogleMap) {
        val appName = LBCommonUtil.getAppNameByAppId(requireContext())

        map.setOnMapLongClickListener { latLng ->
            val snippet = String.format(
                Locale.getDefault(),
                appName
            )
            map.addMarker(
                MarkerOptions()
                    .position(latLng)
                    .title(appName)
                    .snippet(snippet)
                    .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_BLUE))
            )
        }
    }

    /**
     * Tapping a point of interest drops an untagged marker with its name and opens its info window
     * at once. Repeated taps on the same point add further markers.
     */
    private fun setPointClick(map: GoogleMap) {
        map.setOnPoiClickListener { poi ->
            val poiMarker = map.addMarker(
                MarkerOptions()
                    .position(poi.latLng)
                    .title(poi.name)
            )
            poiMarker!!.showInfoWindow()
        }
    }

    override fun onMarkerClick(p0: Marker) = TODO("Not yet implemented")

    /**
     * Only records the index. The menu adapter's click callback makes the fetch itself.
     */
    override fun onMenuClick(positionSelected: Int) {
        indexSelected = positionSelected
    }


    /**
     * Reads DF_TYPE and the region settings before any view exists. If the fragment has no
     * arguments at all, placeType stays uninitialized and initData fails when it reads it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // toString on a missing value gives the text "null" rather than an exception.
            placeType = it.getString("DF_TYPE").toString()
        }
        initState()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The inflated layout is not attached to the container at this point; the fragment manager
        // attaches it later.
        val view = inflater.inflate(R.layout.map_group_fragment, container, false)
        initView(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Map loading is asynchronous. onMapReady may run before or after the first data arrives,
        // and both orders are handled.
        map!!.getMapAsync(this)

        // Starts the group fetch, which in turn starts the place fetch for the selected group.
        initData()
    }

}
