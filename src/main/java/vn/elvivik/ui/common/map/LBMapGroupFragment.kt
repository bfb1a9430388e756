/*
 * Shows a map centred on a place passed in through the fragment arguments, with a horizontal menu
 * of groups and a horizontal list of destinations beneath it. onCreate reads the arguments and the
 * region and language settings. onViewCreated then requests the map asynchronously and loads the
 * groups for the place type. The group list fills the menu, and the selected group's code drives a
 * destinations request. That result fills the item list and, once the map is ready, the map
 * markers. The main marker is tagged 0 and destination markers carry their response object, which
 * the info-window click uses to open the detail screen.
 */
package vn.elvivik.ui.common.map

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.app.ActivityCompat
import androidx.core.content.res.ResourcesCompat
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
import vn.elvivik.module.app.response.LBLongbalanResponse
import vn.elvivik.module.app.viewmodel.LBDestinationsViewModel
import vn.elvivik.module.app.viewmodel.LBLongbalanViewModel
import vn.elvivik.ui.destinations.LBDestinationsDetailFragment
import vn.elvivik.utils.LBCommonUtil

class LBMapGroupFragment : LBBaseFragment(), OnMapReadyCallback, GoogleMap.OnMarkerClickListener,
    LBMenuAdapter.OnMenuClickListener {
    private lateinit var mFusedLocationClient: FusedLocationProviderClient
    private lateinit var mMap: GoogleMap
    private lateinit var languageCode: String
    private lateinit var regionCode: String

    companion object {
        /**
         * Created once when the companion is first used, so every access returns the same fragment
         * object and shares its arguments and fields.
         */
        val mInstance = LBMapGroupFragment()
    }

    /**
     * Stays null when the layout has no child fragment with this id, and then the map!! in
     * onViewCreated throws.
     */
    private var map: SupportMapFragment? = null

    /**
     * The lateinit place fields are set only when onCreate finds arguments; reading them otherwise
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var placeCode: String
    private lateinit var placeType: String
    private var placeName: String? = null
    private var placeLatitude: String? = null
    private var placeLongitude: String? = null
    private var placeAddress: String? = null
    private lateinit var placeLocation: LatLng
    var isVN: Boolean = false
    /**
     * Position of the chosen group, passed to both adapters and used to pick which group's
     * destinations load when the group list arrives.
     */
    private var indexSelected: Int = 0

    private fun initView(view: View) {
        map = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
        menuRecyclerView = view.findViewById(R.id.menuRecyclerView)
        menuRecyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

        recyclerView = view.findViewById(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
    }

    private fun initState() {
        // Runs in onCreate, so regionCode is set before initData issues the first request.
        isVN = LBCommonUtil.mInstance.isVietnamese(context)
        regionCode = LBCommonUtil.mInstance.myRegionCode(context)
        languageCode = LBCommonUtil.mInstance.myLanguageCode(context)
    }

    private fun initData() {
        getListGroupByCategory(placeType)
    }

    private lateinit var groupCode: String
    private var dataListGroup: ArrayList<LBLongbalanResponse> = ArrayList()
    private val groupViewModel: LBLongbalanViewModel by lazy {
        ViewModelProviders.of(this).get(LBLongbalanViewModel::class.java)
    }
    /**
     * Issues the request, then observes the shared mList; LiveData delivers to this observer only
     * while the view lifecycle is active and drops it when the view is destroyed.
     */
    private fun getListGroupByCategory(groupCodeParam: String) {
        groupViewModel.getListLongbalanViewSelectByRegionCodeAndLongbalanCode(
            requireContext(),
            regionCode, groupCodeParam
        )
        groupViewModel.mList.observe(viewLifecycleOwner) { list ->
            dataListGroup = list.data
            bindingDataGroup(dataListGroup)
        }
    }

    /**
     * An empty group list shows an alert and leaves the menu and map untouched.
     */
    private fun bindingDataGroup(listData: ArrayList<LBLongbalanResponse>) {
        if (listData.isNotEmpty()) {
            bindingDataToMenuRecyclerView(listData)
        } else {
            showAlertMessage("No Data")
        }
    }

    private lateinit var menuAdapter: LBMenuAdapter
    private lateinit var menuRecyclerView: RecyclerView
    /**
     * The adapter is rebuilt on every emission and then loads the destinations of the group at
     * indexSelected. For example, with three groups and indexSelected 1, the second group's code
     * is requested. An indexSelected past the end of the list throws IndexOutOfBoundsException.
     */
    private fun bindingDataToMenuRecyclerView(listData: ArrayList<LBLongbalanResponse>) {
        if (listData.isNotEmpty()){
            menuAdapter = LBMenuAdapter(listData, "group", indexSelected)
            menuRecyclerView.adapter = menuAdapter
            menuAdapter.notifyDataSetChanged()
            if (listData.size > 0){
                val objSelected = listData[indexSelected]
                groupCode = objSelected.code!!
                getListDestinationsViewSelectByGroupCode(objSelected.code!!)
            }
            // onMenuClick records the position first, so adapters built afterwards receive it. The
            // group is read from dataListGroup, which holds the same list that was bound here.
            menuAdapter.setOnItemClick { pos, _ ->
                onMenuClick(pos)
                val objMenuClicked = dataListGroup[pos]
                groupCode = objMenuClicked.code!!
                getListDestinationsViewSelectByGroupCode(objMenuClicked.code!!)
            }
        }
    }

    private fun getListDestinationsViewSelectByGroupCode(groupCodeParam: String) {
        // The trailing 0 is passed as the number-list argument of the view model request.
        destinationsViewModel.getListDestinationsViewSelectByRegionCodeAndCategoryAndNumberList(
            requireContext(),regionCode, groupCodeParam, 0
        )
        destinationsViewModel.mList.observe(viewLifecycleOwner) { list ->
            dataList = list.data
            bindingDataToRecyclerView(dataList)
        }
    }

    private val destinationsViewModel: LBDestinationsViewModel by lazy {
        ViewModelProviders.of(this).get(LBDestinationsViewModel::class.java)
    }
    /**
     * Declared with a star type because the element type depends on placeType; it is cast to
     * LBDestinationsResponse only on the "des" paths.
     */
    private lateinit var dataList: ArrayList<*>
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: LBMapsItemAdapter

    /**
     * On a non-empty list with a ready map, clear() also removes the main marker, so
     * initMainMarker re-adds it before the destination markers. An empty list detaches the adapter
     * and leaves only the main marker.
     */
    private fun bindingDataToRecyclerView(listData: ArrayList<*>) {
        if (listData.isNotEmpty()) {
            adapter = LBMapsItemAdapter(requireContext(), listData, "des", indexSelected)
            recyclerView.adapter = adapter
            if (::mMap.isInitialized) {
                mMap.clear()
                initMainMarker()
                addListToMap(mMap, dataList)
            }
            // Centres the map on the tapped destination at zoom 15. The tap does nothing before
            // the map is ready or for any placeType other than "des".
            adapter.setOnItemClick { pos, _ ->
                if (!::mMap.isInitialized) return@setOnItemClick
                if (placeType == "des") {
                    val objClick = dataList[pos] as LBDestinationsResponse
                    val placeFirst = LatLng(objClick.latitudeApple!!.toDouble(), objClick.longitudeApple!!.toDouble())
                    mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(placeFirst, 15f))
                }
            }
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
     * Needs mMap and placeLocation to be set. Tag 0 marks this as the main marker, which the
     * info-window handler skips.
     */
    private fun initMainMarker() {
        val marker = mMap.addMarker(
            MarkerOptions()
                .position(placeLocation)
                .title(placeName)
                .snippet(placeAddress)
                .icon(
                    BitmapDescriptorFactory
                        .fromResource(R.drawable.ic_location)
                )
        )
        marker!!.tag = 0
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap

        // When the helper check passes but neither fine nor coarse location is granted, the return
        // also skips the markers, camera move and listeners below.
        if (LBCommonUtil.checkPermisionLocation(requireActivity())) {
            val permissionLocation = android.Manifest.permission.ACCESS_FINE_LOCATION
            val permissionLocationCoarse = android.Manifest.permission.ACCESS_COARSE_LOCATION
            if (ActivityCompat.checkSelfPermission(requireContext(), permissionLocation) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(requireContext(), permissionLocationCoarse) != PackageManager.PERMISSION_GRANTED
            ) {
                return
            }
            mMap.isMyLocationEnabled = true
        }

        // 0. Tạo icon & Marker
        initMainMarker()
        // Covers destinations that arrived before the map was ready; without this check, reading a
        // lateinit dataList that was never set would throw.
        if (::dataList.isInitialized) addListToMap(mMap, dataList)

        // 1. Di chuyển camera đến vị trí này
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(placeLocation, 15f))
        mMap.uiSettings.isZoomControlsEnabled = true

        mMap.setOnMarkerClickListener(this)

        mMap.setOnInfoWindowClickListener { marker ->
            if (placeType == "des") {
                // Long-press and point-of-interest markers have a null tag and the main marker has
                // 0, so only destination markers open the detail screen.
                if (marker.tag != 0 && marker.tag != null) {
                    val tag = marker.tag as LBDestinationsResponse
                    // The Intent only carries the parcelable under "destinations" into
                    // replaceFragmentAddToBackStackWithIntent together with the new fragment.
                    val obj = tag.convertParcelable(tag)
                    val intent = Intent(context, LBDestinationsDetailFragment::class.java)
                    intent.putExtra("destinations", obj)
                    replaceFragmentAddToBackStackWithIntent(LBDestinationsDetailFragment(), "LBDestinationsDetailFragment", intent)
                }
            }
        }

        // Replaces the listener set above, since a GoogleMap keeps one marker-click listener.
        // Returning true consumes the click, so the map's default centring on the marker does not
        // run.
        mMap.setOnMarkerClickListener { marker ->
            if (marker.isInfoWindowShown) {
                marker.hideInfoWindow()
            } else {
                marker.showInfoWindow()
            }
            true
        }

        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())
        setMapLongClick(mMap)
        setPointClick(mMap)
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        TODO("Not yet implemented")
    }

    /**
     * Only "des" lists are drawn. A destination with a null latitudeApple or longitudeApple throws
     * NullPointerException, and a non-numeric value throws NumberFormatException.
     */
    private fun addListToMap(map: GoogleMap, listData: ArrayList<*>) {
        if (placeType == "des") {
            listData as ArrayList<LBDestinationsResponse>
            listData.forEach {
                val pointLocation = LatLng(it.latitudeApple!!.toDouble(), it.longitudeApple!!.toDouble())
                val vectorDrawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_location, null)!!
                // Each marker carries its response object as its tag, which the info-window and
                // detail navigation read back.
                val marker = map.addMarker(
                    MarkerOptions()
                        .position(pointLocation)
                        .title(it.name)
                )
                marker!!.tag = it
            }
        }
    }

    /**
     * Every long press adds a blue marker titled with the app name. These markers vanish on the
     * next clear() that bindingDataToRecyclerView triggers.
     */
    private fun setMapLongClick(map: GoogleMap) {
        val appName = LBCommonUtil.getAppNameByAppId(requireContext())
        map.setOnMapLongClickListener { latLng ->
            // A Snippet is Additional text that's displayed below the title.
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
     * Tapping a built-in point of interest adds an untagged marker and opens its info window at
     * once.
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

    /**
     * Only stores the position; the destination reload happens in the menu adapter's click
     * handler.
     */
    override fun onMenuClick(positionSelected: Int) {
        indexSelected = positionSelected
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { it ->
            placeCode = it.getString("DF_CODE").toString()
            placeType = it.getString("DF_TYPE").toString()
            placeName = it.getString("DF_NAME").toString()
            placeLatitude = it.getString("DF_LATITUDE").toString()
            placeLongitude = it.getString("DF_LONGITUDE").toString()
            placeAddress = it.getString("DF_ADDRESS").toString()
            placeLocation = LatLng(placeLatitude!!.toDouble(), placeLongitude!!.toDouble())
        }
        initState()
    }

    /**
     * initView runs on the inflated view, so the recycler views exist before onViewCreated binds
     * any data.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.map_group_fragment, container, false)
        initView(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The map can become ready before or after data arrives; bindingDataToRecyclerView reads
        // mMap only once it is set, and onMapReady adds any list that arrived earlier.
        map!!.getMapAsync(this)
        // Needs placeType from onCreate's arguments; without them this throws before any request
        // is made.
        initData()
    }
}
