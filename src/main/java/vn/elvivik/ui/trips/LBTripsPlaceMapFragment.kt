/*
 * Shows one trip's places on a map one day at a time, above a horizontal list of day numbers and a
 * horizontal list of that day's places. When the view is created, the trip from the arguments keys
 * a fetch of its places. The distinct day numbers are then collected, and the first day's places
 * are bound to the list and drawn once the map is ready, as a red polyline with numbered markers.
 * Tapping a day redraws the map, tapping a listed place centers the camera on it, and tapping a
 * marker scrolls the list to it. Tapping a marker's info window fetches that place's record by
 * type and code and opens the matching detail fragment.
 */
package vn.elvivik.ui.trips

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions

import de.hdodenhof.circleimageview.CircleImageView

import java.util.ArrayList

import vn.elvivik.R
import vn.elvivik.adapter.LBMapsItemAdapter
import vn.elvivik.adapter.LBMenuAdapter
import vn.elvivik.base.LBBaseFragment
import vn.elvivik.module.app.response.LBDestinationsListResponse
import vn.elvivik.module.app.response.LBHomesListResponse
import vn.elvivik.module.app.response.LBRestaurantsListResponse
import vn.elvivik.module.app.response.LBShopsListResponse
import vn.elvivik.module.app.response.LBStopListResponse
import vn.elvivik.module.app.response.LBTripsParcelable
import vn.elvivik.module.app.response.LBTripsPlaceListResponse
import vn.elvivik.module.app.response.LBTripsPlaceResponse
import vn.elvivik.module.app.response.LBTripsResponse
import vn.elvivik.module.app.viewmodel.LBDestinationsViewModel
import vn.elvivik.module.app.viewmodel.LBHomesViewModel
import vn.elvivik.module.app.viewmodel.LBRestaurantsViewModel
import vn.elvivik.module.app.viewmodel.LBShopsViewModel
import vn.elvivik.module.app.viewmodel.LBStopViewModel
import vn.elvivik.module.app.viewmodel.LBTripsPlaceViewModel
import vn.elvivik.module.system.response.LBSystemAccessResponse
import vn.elvivik.module.system.viewmodel.LBSystemAccessViewModel
import vn.elvivik.ui.destinations.LBDestinationsDetailFragment
import vn.elvivik.ui.homes.LBHomesDetailFragment
import vn.elvivik.ui.restaurants.LBRestaurantsDetailFragment
import vn.elvivik.ui.shops.LBShopsDetailFragment
import vn.elvivik.ui.stop.LBStopDetailFragment
import vn.elvivik.utils.LBCommonUtil
import vn.elvivik.utils.LBPhoneUtil

class LBTripsPlaceMapFragment : LBBaseFragment() , OnMapReadyCallback, GoogleMap.OnInfoWindowClickListener,
    LBMenuAdapter.OnMenuClickListener {
    /**
     * Set in initState from the locale helper.
     */
    var isVN = false
    /**
     * Places of the day being shown. onMapReady, the marker tap and the list tap all read it, and
     * whether it is empty decides if places are fetched again.
     */
    lateinit var listPlacesInDay: ArrayList<LBTripsPlaceResponse>
    /**
     * Every place of the trip as fetched; each day's list is filtered from it.
     */
    private var listPlaceInTrips: ArrayList<LBTripsPlaceResponse> = ArrayList<LBTripsPlaceResponse> ()
    /**
     * Distinct day numbers in the order first seen in the fetched data. A position here is the
     * position in the days adapter.
     */
    private var listDaysInTrips : ArrayList<Int> = ArrayList<Int>()
    /**
     * Filled from the "trips" argument in initState; its code keys the place fetch and the access
     * record.
     */
    private var objTrips: LBTripsResponse = LBTripsResponse();
    private lateinit var modelTripsPlace: LBTripsPlaceViewModel;
    private lateinit var destinationsViewModel : LBDestinationsViewModel;
    private lateinit var systemAccessViewModel: LBSystemAccessViewModel
    private lateinit var stopViewModel : LBStopViewModel;
    private lateinit var homesViewModel : LBHomesViewModel;
    private lateinit var restaurantsViewModel : LBRestaurantsViewModel;
    private lateinit var shopsViewModel : LBShopsViewModel;
    private lateinit var daysRecyclerView : RecyclerView ;
    private lateinit var mapItemRecyclerView : RecyclerView ;
    private lateinit var daysAdapter : LBMenuAdapter ;
    private lateinit var placesAdapter : LBMapsItemAdapter ;
    /**
     * Handed to each new days adapter as its selected index; onMenuClick updates it.
     */
    private var indexSelected: Int = 0
    /**
     * Set in initState and written into the access record with languageCode.
     */
    private lateinit var regionCode : String
    private lateinit var languageCode : String
    /**
     * Child map fragment found in initView; getMapAsync is called on it with !!, so the layout
     * must contain it.
     */
    private var map: SupportMapFragment? = null
    /**
     * Set only in onMapReady. Day and place taps check isInitialized first, because the lists can
     * be tapped before the map is ready.
     */
    lateinit var mMap: GoogleMap
//region Sync System Access
    private fun syncSystemAccess(objResponse: LBTripsResponse) {
        // Builds a usage record for opening this trip's map and sends it through the system access
        // view model. The observer on the result is empty, so the reply is not used here.
        var objSystemAccessResponse = LBSystemAccessResponse()
        val myLocation = LBCommonUtil.getMyLocation(requireContext())

        objSystemAccessResponse.code = LBPhoneUtil.mInstance.uuid
        objSystemAccessResponse.deviceCode = LBPhoneUtil.mInstance.uniquePsuedoID
        objSystemAccessResponse.userName = LBCommonUtil.getLoginUserName(requireContext())
        // notifyToken receives the same pseudo ID as deviceCode.
        objSystemAccessResponse.notifyToken = LBPhoneUtil.mInstance.uniquePsuedoID

        val link = "<a href ='http://portal.example:6003/admin/project/app/demo/trips-place/list.aspx?trip_code="+ objResponse.code + "'>View Trips Place Map By Trip Code</a>"
        // The token is JSON text built by concatenation: each value goes between quotes as it
        // stands, and app_version and port are written as bare numbers.
        objSystemAccessResponse.accessToken =
            "{\"link_edit\":\""+link+
                    "\",\"action_name\":\"View trips place map\"" +
                    ",\"type\" :\"trip-place\"" +
                    ",\"code\" :\"" + objResponse.code +
                    "\",\"region_code\":\"" + regionCode+ " "+
                    "\",\"ip\":\"" + LBCommonUtil.getIp(requireContext()) +
                    "\",\"language_code\":\"" + languageCode +
                    "\",\"app_id\":\"" + LBCommonUtil.getAppId(requireContext()) +
                    "\",\"app_version\":" + LBPhoneUtil.mInstance.getVersionNumber(
                requireContext()
            ) +
                    ",\"device_name\":\"" + LBPhoneUtil.mInstance.deviceName +
                    "\",\"device_type\":\"" + LBPhoneUtil.mInstance.getDeviceType(
                requireContext()
            ) +
                    "\",\"port\":6003}"
        // The current location from the common helper is stored as strings.
        objSystemAccessResponse.latitude = myLocation.latitude.toString()
        objSystemAccessResponse.longitude = myLocation.longitude.toString()

        // The view model is scoped to this fragment, and the insert is started before its result
        // is observed.
        systemAccessViewModel = ViewModelProvider(this).get(LBSystemAccessViewModel::class.java);
        systemAccessViewModel.getSystemAccessInsert(requireContext(), objSystemAccessResponse)
        systemAccessViewModel.systemAccessListObservables.observe(
            viewLifecycleOwner,
            Observer { it1->
            })
    }
//endregion Sync System Access

    private fun initView(view: View) {
        // The map is a child fragment declared in the layout, so it is looked up in
        // childFragmentManager rather than in the view tree.
        map = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
        daysRecyclerView = view.findViewById(R.id.daysRecyclerView) as RecyclerView
        mapItemRecyclerView = view.findViewById(R.id.mapItemRecyclerView) as RecyclerView

        // Both lists scroll horizontally, left to right.
        daysRecyclerView.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        mapItemRecyclerView.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
    }

    /**
     * Runs from onCreate, before any view exists, so it only reads the locale settings and the
     * arguments.
     */
    private fun initState() {
        isVN = LBCommonUtil.mInstance.isVietnamese(context)
        regionCode = LBCommonUtil.mInstance.myRegionCode(context)
        languageCode = LBCommonUtil.mInstance.myLanguageCode(context)

        // The !! on the trip and on its name makes a missing trip or name throw here, during
        // onCreate.
        val obj = getParcelable("trips", LBTripsParcelable::class.java)

        // The converted object replaces the empty default, and its code is used by initData and
        // syncSystemAccess.
        objTrips = objTrips.convertResponse(obj)
        setTitleNavigation(obj!!.name!!)
    }

    /**
     * objTrips.code must be non-null, since it is asserted here.
     */
    private fun initData() {
        //region call data: trips place
        getListTripsPlaceViewSelectByTripCode(objTrips.code!!)
        //endregion call data: trips place
    }

    /**
     * A fetch happens when listPlacesInDay is empty, which is the case for a new instance because
     * onCreate resets it. Otherwise the lists already held are rebound without fetching, as when
     * the view is recreated on the same fragment instance.
     */
    private fun getListTripsPlaceViewSelectByTripCode(tripCode: String) {
        if (listPlacesInDay.isEmpty()) {
            // The observer is added before the request below is started, so the result posted by
            // the request reaches it.
            modelTripsPlace = ViewModelProvider(this).get(LBTripsPlaceViewModel::class.java);
            modelTripsPlace.tripsPlaceListObservables.observe(
                this.viewLifecycleOwner,
                Observer<LBTripsPlaceListResponse> { it ->
                    if (it == null) {
                        // A null result shows a toast and leaves the lists and map empty.
                        Toast.makeText(context, "No data", Toast.LENGTH_SHORT).show()
                    } else {
                        listPlaceInTrips = it.data
                        // getListDay appends to the field itself and returns that list. For
                        // example, day numbers 2, 1, 2, 3 give [2, 1, 3].
                        listDaysInTrips = getListDay(it.data)

                        databindingDays(listDaysInTrips, listPlaceInTrips)

                        // The first entry of the days list is the day shown when the map opens. If
                        // the trip has no places, the days list is empty and nothing is drawn.
                        if (listDaysInTrips.isNotEmpty()) {
                            listPlacesInDay = getListPlaceByDayNumber(listPlaceInTrips, listDaysInTrips[0])

                            databindingPlacesByDay(listPlacesInDay)

                            // onMapReady draws whatever listPlacesInDay holds when the map becomes
                            // available.
                            map!!.getMapAsync(this)
                        }
                    }
                })
            modelTripsPlace.getListTripsPlaceViewSelectByTripCode(requireContext(), tripCode)
        } else {
            // listDaysInTrips has at least one entry here, because listPlacesInDay is only ever
            // filled from a day in that list. The view returns to the first day, not to the day
            // last tapped.
            databindingDays(listDaysInTrips, listPlaceInTrips)

            listPlacesInDay = getListPlaceByDayNumber(listPlaceInTrips, listDaysInTrips[0])

            databindingPlacesByDay(listPlacesInDay)

            // A recreated view has a new map fragment, so onMapReady runs again and mMap is set to
            // the new map.
            map!!.getMapAsync(this)
        }
    }

    /**
     * Appends each day number not already present to listDaysInTrips and returns that same object.
     * Repeated days are skipped using the scan in isExistsDayInListDay.
     */
    private fun getListDay(listData: ArrayList<LBTripsPlaceResponse>): java.util.ArrayList<Int> {
        listData.forEach { obj ->
            if (!isExistsDayInListDay(obj.dayNumber)) {
                listDaysInTrips.add(obj.dayNumber)
            }
        }
        listDaysInTrips.sortedByDescending { it }
        return listDaysInTrips
    }

    /**
     * Returns a new list of the places whose dayNumber equals the given day, in input order. A day
     * with no places gives an empty list.
     */
    fun getListPlaceByDayNumber(
        listPlaceInTrips: ArrayList<LBTripsPlaceResponse>,
        dayNumberParam: Int
    ): java.util.ArrayList<LBTripsPlaceResponse> {
        val listPlaceInDay = ArrayList<LBTripsPlaceResponse>()
        listPlaceInTrips.forEach { obj ->
            if (obj.dayNumber == dayNumberParam) {
                listPlaceInDay.add(obj)
            }
        }
        return listPlaceInDay
    }

    /**
     * A new days adapter is built on each call. Its click handler reads the lists passed at bind
     * time, so a tapped position is looked up in those lists.
     */
    private fun databindingDays(
        listDays: ArrayList<Int>,
        listPlaceInTrip: java.util.ArrayList<LBTripsPlaceResponse>
    ) {
        daysAdapter = LBMenuAdapter(listDays, "days", indexSelected)
        daysAdapter.setOnItemClick { position, _ ->

            val dayNumber: Int = listDays[position]

            listPlacesInDay = getListPlaceByDayNumber(listPlaceInTrip, (dayNumber))

            databindingPlacesByDay(listPlacesInDay)

            // mMap is set in onMapReady. A day tap before the map is ready only updates
            // listPlacesInDay, which onMapReady draws later. Clearing the map removes the previous
            // day's polyline and markers before the new day is drawn.
            if (::mMap.isInitialized) {
                mMap.clear()
                createPolylineOnMap(mMap,listPlacesInDay)
            }
        }

        // Attaching the new adapter replaces any adapter from an earlier bind.
        daysRecyclerView.adapter = daysAdapter
        daysAdapter.notifyDataSetChanged()
    }

    /**
     * Builds a new places adapter over the given list. The click lambda captures that parameter,
     * which is the list bound at this call, so a position maps to the day shown.
     */
    fun databindingPlacesByDay(listPlacesInDay: ArrayList<LBTripsPlaceResponse>) {
        placesAdapter = LBMapsItemAdapter(requireContext(), listPlacesInDay, "trips-place", 0)
        placesAdapter.setOnItemClick { position, _ ->
            if (!::mMap.isInitialized) return@setOnItemClick
            val objClick : LBTripsPlaceResponse = listPlacesInDay[position]
            zoomOnMap(objClick)
        }
        mapItemRecyclerView.adapter = placesAdapter
        placesAdapter.notifyDataSetChanged()
    }

    /**
     * Scans every entry without stopping early. Its cost grows with the number of days, and it
     * runs once per place in getListDay.
     */
    private fun isExistsDayInListDay(dayNumber: Int): Boolean {
        var isExists: Boolean = false

        listDaysInTrips.forEach { objNumber ->
            if (objNumber.toInt() == dayNumber) {
                isExists = true
            }
        }

        return isExists
    }

    /**
     * Runs once per getMapAsync call. It stores the map, draws the current day, and then installs
     * the marker and info window listeners.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap

        createPolylineOnMap(googleMap, listPlacesInDay)

        // The map holds only one info window listener, so this registration is replaced by the
        // lambda set further down.
        mMap.setOnInfoWindowClickListener(this)
        //marker click listener
        mMap.setOnMarkerClickListener { marker ->
            // Retrieve the data from the marker.
            val objClicked:LBTripsPlaceResponse = marker.tag as LBTripsPlaceResponse
            // Finds the clicked place's position by equality. If several entries are equal the
            // last one wins; if none matches, the list scrolls to 0.
            var index = 0
            var updateIndex: Int = 0

            listPlacesInDay.forEach { i ->
                if (i == objClicked) {
                    updateIndex = index
                }
                index++
            }

            // Brings the matching card into view in the places list.
            mapItemRecyclerView.layoutManager!!.scrollToPosition(updateIndex)

            // Toggle the info window of the clicked marker.
            if (marker.isInfoWindowShown) {
                marker.hideInfoWindow()
            } else {
                marker.showInfoWindow()
            }
            // Returning true consumes the click, so the map does not run its default marker
            // handling. The info window is toggled by hand above instead.
            true
        }

        // The tag read here is the place stored on each marker in createFlagOnMap.
        mMap.setOnInfoWindowClickListener { marker ->
            // Get the Place passed to the Marker
            val objClicked:LBTripsPlaceResponse = marker.tag as LBTripsPlaceResponse

            //Show detail
            showPlaceDetail(objClicked)
        }
    }

    /**
     * Moves the camera without animation to zoom level 15 on the place. The coordinates are
     * strings parsed as doubles, so a null or non-numeric value throws.
     */
    fun zoomOnMap(obj: LBTripsPlaceResponse){
        val placeFirst =
            LatLng(obj!!.placeLatitude!!.toDouble(), obj.placeLongitude!!.toDouble())
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(placeFirst, 15.0f))
    }

    /**
     * Centers on the first place, then draws one red 5-pixel line through the places in list
     * order, then adds the markers. listPlaces must hold at least one place, because its first
     * entry is read directly.
     */
    fun createPolylineOnMap(
        map: GoogleMap,
        listPlaces: ArrayList<LBTripsPlaceResponse>
    ) {
        val firstPlace = listPlaces[0]
        zoomOnMap(firstPlace)

        var decodedPath: MutableList<LatLng> = mutableListOf()
        listPlaces.forEach{ i ->
            val pointLocation = LatLng(i!!.placeLatitude!!.toDouble(), i.placeLongitude!!.toDouble())
            decodedPath .add(pointLocation)
        }
        map.addPolyline(
            PolylineOptions().addAll(
                decodedPath
            )
                .width(5f)
                .color(Color.RED)
        )

        createFlagOnMap(map, listPlaces)
    }

    private fun createFlagOnMap(map: GoogleMap, listPlaces: ArrayList<LBTripsPlaceResponse>) {
        // Markers are numbered from 1 in list order. The number prefixes the title and is drawn
        // inside the icon, so the third place, named X, gets the title "3 X" and an icon showing
        // 3.
        var position: Int = 0
        listPlaces.forEach { i ->
            position++

            val pointLocation = LatLng(i!!.placeLatitude!!.toDouble(), i.placeLongitude!!.toDouble())
            // The trimmed address becomes the info window snippet; a null address throws.
            val snippet = i.placeAddress!!.trim().toString()

            if ((i.placeType.equals("des"))){
            }
            else if ((i.placeType.equals("home"))){
            }
            else if ((i.placeType.equals("res"))){
            }
            else if ((i.placeType.equals("shop"))){
            }
            else if ((i.placeType.equals("utility"))){
            }

            // The result of addMarker is asserted non-null so that the place can be stored as the
            // marker's tag.
            map.addMarker(
                MarkerOptions().position(pointLocation)
                    .title(position.toString()+" "+i.placeName)
                    .snippet(snippet).icon(BitmapDescriptorFactory.fromBitmap(createMarker(requireContext(), R.drawable.ic_round_selected, position.toString())))
            )!!.tag = i
        }
    }

    /**
     * Renders custom_marker_layout off screen into a bitmap. It sets the icon resource and label,
     * measures and lays out the view, then draws it onto a canvas the size of its measured
     * dimensions.
     */
    private fun createMarker(context : Context, resource : Int, nameParam: String): Bitmap {

        val marker = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
            R.layout.custom_marker_layout, null
        )
        val circleImageView = marker.findViewById(R.id.circleImageView) as CircleImageView
        circleImageView.setImageResource(resource)

        val textView = marker.findViewById(R.id.textView) as TextView
        textView.text = nameParam

        // context must be an Activity, because its window manager supplies the display size used
        // below.
        val displayMetrics = DisplayMetrics()
        (context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)

        // The marker's layout width is set to 52 pixels, with its height wrapping the content.
        marker.layoutParams = ViewGroup.LayoutParams(52, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The display size is passed to measure and layout. The bitmap below takes its size from
        // measuredWidth and measuredHeight.
        marker.measure(displayMetrics.widthPixels, displayMetrics.heightPixels)
        marker.layout(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels)
        marker.buildDrawingCache()

        val bitmap = Bitmap.createBitmap(
            marker.measuredWidth,
            marker.measuredHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        // Drawing on a canvas backed by the bitmap copies the rendered view into it.
        marker.draw(canvas)

        return bitmap
    }

    override fun onMenuClick(positionSelected: Int) {
        // Used by the next days adapter built in databindingDays.
        indexSelected = positionSelected
    }

    override fun onInfoWindowClick(p0: Marker) {
        TODO("Not yet implemented")
    }

    //region lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initState runs first, and the three lists are reset after it. A new instance therefore
        // starts with an empty listPlacesInDay and always fetches.
        initState()

        listDaysInTrips = ArrayList<Int>()
        listPlacesInDay = ArrayList<LBTripsPlaceResponse>()
        listPlaceInTrips = ArrayList<LBTripsPlaceResponse> ()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view: View = inflater.inflate(R.layout.trips_place_map_fragment, container, false)
        // Finds the lists and the map fragment, so they exist before onViewCreated binds data to
        // them.
        initView(view)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs here rather than in onCreate, because the fetch observers use viewLifecycleOwner
        // and binding needs the views.
        initData()
        syncSystemAccess(objTrips)
    }
    //endregion lifecycle

    //region Show detail
    private fun showPlaceDetail(objPlace: LBTripsPlaceResponse) {
        // Dispatches on placeType to the matching fetch. The checks are independent ifs, and types
        // other than des, shop, res, home and stop open nothing.
        if (objPlace!!.placeType == "des") {
            getDestinationsByPrimaryKey(objPlace.placeCode!!)
        }
        if (objPlace.placeType == "shop") {
            getShopsByPrimaryKey(objPlace.placeCode!!)
        }
        if (objPlace.placeType == "res") {
            getRestaurantsByPrimaryKey(objPlace.placeCode!!)
        }
        if (objPlace.placeType == "home") {
            getHomesByPrimaryKey(objPlace.placeCode!!)
        }
        if (objPlace.placeType == "stop") {
            getStopByPrimaryKey(objPlace.placeCode!!)
        }
    }

    //region show destination detail
    private fun getDestinationsByPrimaryKey(keyParam : String) {
        // The view model is keyed by place code, so each place gets its own instance under this
        // fragment, and a repeated tap on the same place reuses it.
        destinationsViewModel =
            ViewModelProvider(this).get(keyParam, LBDestinationsViewModel::class.java);
        destinationsViewModel.getListDestinationsViewSelectByPrimaryKey(requireContext(), keyParam)
        // The request is started before the observer is added. The view model is kept per place
        // code, so a value it already holds is this place's and observing opens it at once.
        destinationsViewModel.destinationsListObservables.observe(
            this.viewLifecycleOwner,
            Observer<LBDestinationsListResponse> { it ->
                if (it == null) {
                    Toast.makeText(context, "No data", Toast.LENGTH_SHORT).show()
                } else {
                    // Only the first record is used, so data must hold at least one entry.
                    val objResponse = it.data[0]
                    val obj = objResponse!!.convertParcelable(objResponse)

                    // The record is put under "destinations" and handed, with a new detail
                    // fragment and its tag, to replaceFragmentAddToBackStackWithIntent.
                    val intent = Intent(context, LBDestinationsDetailFragment::class.java);
                    intent.putExtra("destinations", obj)

                    replaceFragmentAddToBackStackWithIntent(
                        LBDestinationsDetailFragment(),
                        "LBDestinationsDetailFragment",intent);
                }
            })
    }
    //endregion show destination detail

    //region show shop detail
    private fun getShopsByPrimaryKey(keyParam : String) {
        // Follows the same flow as the destination lookup, with the view model keyed by place code
        // and the record put under "shops".
        shopsViewModel =
            ViewModelProvider(this).get(keyParam, LBShopsViewModel::class.java);
        shopsViewModel.getListShopsViewSelectByPrimaryKey(requireContext(), keyParam)
        shopsViewModel.shopsListObservables.observe(
            this.viewLifecycleOwner,
            Observer<LBShopsListResponse> { it ->
                if (it == null) {
                    Toast.makeText(context, "No data", Toast.LENGTH_SHORT).show()
                } else {
                    val objResponse = it.data[0]
                    val obj = objResponse!!.convertParcelable(objResponse)

                    val intent = Intent(context, LBShopsDetailFragment::class.java);
                    intent.putExtra("shops", obj)

                    replaceFragmentAddToBackStackWithIntent(
                        LBShopsDetailFragment(),
                        "LBShopsDetailFragment",intent);
                }
            })
    }
    //endregion show shop detail

    //region show homes detail
    private fun getHomesByPrimaryKey(keyParam : String) {
        // Follows the same flow as the destination lookup, with the record put under "homes".
        homesViewModel =
            ViewModelProvider(this).get(keyParam, LBHomesViewModel::class.java);
        homesViewModel.getListHomesViewSelectByPrimaryKey(requireContext(), keyParam)
        homesViewModel.homesListObservables.observe(
            this.viewLifecycleOwner,
            Observer<LBHomesListResponse> { it ->
                if (it == null) {
                    Toast.makeText(context, "No data", Toast.LENGTH_SHORT).show()
                } else {
                    val objResponse = it.data[0]
                    val obj = objResponse!!.convertParcelable(objResponse)

                    val intent = Intent(context, LBHomesDetailFragment::class.java);
                    intent.putExtra("homes", obj)

                    replaceFragmentAddToBackStackWithIntent(
                        LBHomesDetailFragment(),
                        "LBHomesDetailFragment",intent);
                }
            })
    }
    //endregion show homes detail

    //region show restaurants detail
    private fun getRestaurantsByPrimaryKey(keyParam : String) {
        // Follows the same flow as the destination lookup, with the record put under
        // "restaurants".
        restaurantsViewModel =
            ViewModelProvider(this).get(keyParam, LBRestaurantsViewModel::class.java);
        restaurantsViewModel.getListRestaurantsViewSelectByPrimaryKey(requireContext(), keyParam)
        restaurantsViewModel.restaurantsListObservables.observe(
            this.viewLifecycleOwner,
            Observer<LBRestaurantsListResponse> { it ->
                if (it == null) {
                    Toast.makeText(context, "No data", Toast.LENGTH_SHORT).show()
                } else {
                    val objResponse = it.data[0]
                    val obj = objResponse!!.convertParcelable(objResponse)

                    val intent = Intent(context, LBRestaurantsDetailFragment::class.java);
                    intent.putExtra("restaurants", obj)

                    replaceFragmentAddToBackStackWithIntent(
                        LBRestaurantsDetailFragment(),
                        "LBRestaurantsDetailFragment",intent);
                }
            })
    }
    //endregion show restaurants detail

    //region show stop detail
    private fun getStopByPrimaryKey(keyParam: String) {
        // Follows the same flow as the destination lookup, with the record put under "stop".
        stopViewModel =
            ViewModelProvider(this).get(keyParam, LBStopViewModel::class.java);
        stopViewModel.getListStopViewSelectByPrimaryKey(requireContext(), keyParam)
        stopViewModel.stopListObservables.observe(
            this.viewLifecycleOwner,
            Observer<LBStopListResponse> { it ->
                if (it == null) {
                    Toast.makeText(context, "No data", Toast.LENGTH_SHORT).show()
                } else {
                    val objResponse = it.data[0]
                    val obj = objResponse!!.convertParcelable(objResponse)

                    val intent = Intent(context, LBStopDetailFragment::class.java);
                    intent.putExtra("stop", obj)

                    replaceFragmentAddToBackStackWithIntent(
                        LBStopDetailFragment(),
                        "LBStopDetailFragment",intent);
                }
            })
    }
    //endregion show stop detail
    //endregion Show detail
}
