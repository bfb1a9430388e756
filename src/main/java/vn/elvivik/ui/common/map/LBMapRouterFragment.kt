/*
 * Shows the places of one group, either small destinations or the stops of a router, as a
 * horizontal list and as a numbered red route on a Google map. onCreate reads the fragment
 * arguments and locale state, and onCreateView finds the map and the list. onViewCreated then asks
 * a view model for the group's data and logs an access record. When a non-empty list arrives, the
 * observer binds it to the adapter and requests the map. onMapReady then draws the polyline and
 * numbered markers, each tagged with its data object. placeType picks which response type every
 * step casts to, and dataList is the state shared between the data observer and the map callback.
 */
package vn.elvivik.ui.common.map

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProvider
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
import com.google.android.gms.maps.model.PolylineOptions

import de.hdodenhof.circleimageview.CircleImageView

import java.util.ArrayList
import java.util.Locale

import vn.elvivik.R
import vn.elvivik.adapter.LBMapsItemAdapter
import vn.elvivik.base.LBBaseFragment
import vn.elvivik.module.app.response.LBDestinationsSmallResponse
import vn.elvivik.module.app.response.LBStopResponse
import vn.elvivik.module.app.viewmodel.LBDestinationsSmallViewModel
import vn.elvivik.module.app.viewmodel.LBStopViewModel
import vn.elvivik.module.system.response.LBSystemAccessResponse
import vn.elvivik.module.system.viewmodel.LBSystemAccessViewModel
import vn.elvivik.ui.destinations.LBDestinationsSmallFragment
import vn.elvivik.ui.stop.LBStopDetailFragment
import vn.elvivik.utils.LBCommonUtil
import vn.elvivik.utils.LBPhoneUtil

/**
 * Implements OnMapReadyCallback so that getMapAsync(this) hands the ready map back to onMapReady.
 */
class LBMapRouterFragment : LBBaseFragment(), OnMapReadyCallback,
        GoogleMap.OnMarkerClickListener {

    /**
     * All three are lateinit and set only in onCreate from arguments; if arguments is null they
     * stay unset and the first read throws UninitializedPropertyAccessException.
     */
    private lateinit var title: String
    /**
     * Only "des-small" and "stop" select a branch anywhere below; any other value loads no data,
     * logs no accessToken and draws nothing.
     */
    private lateinit var placeType: String
    private lateinit var groupCode: String
    /**
     * Looked up in initView from the child fragment manager; the observers dereference it with !!,
     * so a layout without R.id.map fails at the first non-empty data emission.
     */
    private var map: SupportMapFragment? = null
    private lateinit var mFusedLocationClient: FusedLocationProviderClient
    /**
     * Scoped to this fragment and created on first access, which happens only when placeType is
     * "des-small".
     */
    private val destinationsSmallViewModel by lazy {
        ViewModelProviders.of(this).get(LBDestinationsSmallViewModel::class.java)
    }
    /**
     * Star-projected because it holds either LBDestinationsSmallResponse or LBStopResponse items,
     * chosen by placeType. The observer assigns it before calling getMapAsync, so onMapReady
     * always finds it set.
     */
    private lateinit var dataList: ArrayList<*>
    private val stopViewModel by lazy {
        ViewModelProviders.of(this).get(LBStopViewModel::class.java)
    }
    /**
     * Set only in onMapReady; the list item click checks isInitialized so that taps arriving
     * before the map is ready are ignored.
     */
    private lateinit var mMap: GoogleMap
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: LBMapsItemAdapter
    private var systemAccessViewModel: LBSystemAccessViewModel? = null
    private lateinit var regionCode: String
    private lateinit var languageCode: String
    var isVN = false

    /**
     * Builds an access record from device identifiers, the login user name and the current
     * location. For the two known place types it adds a JSON string in accessToken, assembled by
     * plain concatenation, that embeds groupCode, regionCode, languageCode and app and device
     * details. It then submits the record through the view model.
     */
    private fun syncSystemAccess() {
        val objSystemAccessResponse = LBSystemAccessResponse()

        val myLocation = LBCommonUtil.getMyLocation(requireContext())
        objSystemAccessResponse.code = LBPhoneUtil.mInstance.getUUID()
        objSystemAccessResponse.deviceCode = LBPhoneUtil.mInstance.getUniquePsuedoID()
        objSystemAccessResponse.userName = LBCommonUtil.getLoginUserName(requireContext())
        objSystemAccessResponse.notifyToken = LBPhoneUtil.mInstance.getUniquePsuedoID()

        // The two accessToken blocks differ only in link, action name and type; for other
        // placeType values accessToken is left at its default.
        if (placeType == "des-small") {
            val linkEdit = "<a href ='http://portal.example:6003/admin/project/app/sample/destinations-small/list.aspx?destination_code=" + groupCode + "'>View List Destinations Small By Destinations Code</a>"
            val accessToken =
                "{\"link_edit\":\"" + linkEdit + "\",\"action_name\":\"View map list destination small by destinations\",\"type\" :\"des-small\",\"code\" :\"" + groupCode + "\"" + ",\"region_code\":\"" + regionCode + " \"," +
                        "\"ip\":\"" + LBCommonUtil.getIp(requireContext()) + "\",\"language_code\":\"" + languageCode + "\",\"app_id\":\"" + LBCommonUtil.getAppId(requireContext()) + "\"" +
                        ",\"app_version\":" + LBPhoneUtil.mInstance.getVersionNumber(requireContext()) + "," +
                        "\"device_name\":\"" + LBPhoneUtil.mInstance.getDeviceName() + "\",\"device_type\":\"" + LBPhoneUtil.mInstance.getDeviceType(
                    requireContext()
                ) + "\",\"port\":6003}"
            objSystemAccessResponse.accessToken = accessToken
        }

        if (placeType == "stop") {
            val linkEdit = "<a href ='http://portal.example:6003/admin/project/app/sample/router-stop/stop.aspx?router_code=" + groupCode + "'>View List Stop By Router Code</a>"
            val accessToken =
                "{\"link_edit\":\"" + linkEdit + "\",\"action_name\":\"View List Stop By Router Code\",\"type\" :\"stop\",\"code\" :\"" + groupCode + "\"" + ",\"region_code\":\"" + regionCode + " \"," +
                        "\"ip\":\"" + LBCommonUtil.getIp(requireContext()) + "\",\"language_code\":\"" + languageCode + "\",\"app_id\":\"" + LBCommonUtil.getAppId(requireContext()) + "\"" +
                        ",\"app_version\":" + LBPhoneUtil.mInstance.getVersionNumber(requireContext()) + "," +
                        "\"device_name\":\"" + LBPhoneUtil.mInstance.getDeviceName() + "\",\"device_type\":\"" + LBPhoneUtil.mInstance.getDeviceType(
                    requireContext()
                ) + "\",\"port\":6003}"
            objSystemAccessResponse.accessToken = accessToken
        }

        // Coordinates are stored as strings, as the response object expects them.
        objSystemAccessResponse.latitude = myLocation.latitude.toString()
        objSystemAccessResponse.longitude = myLocation.longitude.toString()
        systemAccessViewModel = ViewModelProvider(this)[LBSystemAccessViewModel::class.java]
        systemAccessViewModel!!.getSystemAccessInsert(requireContext(), objSystemAccessResponse)
        // The observer ignores every emission; binding it to viewLifecycleOwner removes it when
        // the view is destroyed.
        systemAccessViewModel!!.getSystemAccessListObservables().observe(
            viewLifecycleOwner, { })
    }

    /**
     * Both loaders query by groupCode and differ only in which view model and response type they
     * use.
     */
    private fun initData() {
        if (placeType == "des-small") {
            getListDestinationsSmallViewSelectByDestinationCode(groupCode)
        }
        if (placeType == "stop") {
            getListStopViewSelectByRouterCode(groupCode)
        }
    }

    /**
     * Must run after the layout is inflated, because the map fragment is a child declared in
     * R.layout.map_router_fragment; a missing fragment yields null instead of an exception here.
     */
    private fun initView(view: View) {
        map = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
        recyclerView = view.findViewById(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
    }

    /**
     * Uses the nullable context, and runs from onCreate after the arguments are read.
     */
    private fun initState() {
        isVN = LBCommonUtil.mInstance.isVietnamese(context)
        regionCode = LBCommonUtil.mInstance.myRegionCode(context)
        languageCode = LBCommonUtil.mInstance.myLanguageCode(context)
    }

    /**
     * Triggers the load and then observes mList; every emission replaces dataList. A non-empty
     * list rebinds the adapter and requests the map again, while an empty list leaves both
     * untouched.
     */
    private fun getListDestinationsSmallViewSelectByDestinationCode(groupCodeParam: String) {
        destinationsSmallViewModel.getListDestinationsSmallViewSelectByDestinationCode(
            requireContext(), groupCodeParam
        )
        destinationsSmallViewModel.mList.observe(
            viewLifecycleOwner
        ) {
            dataList = it.data
            if (dataList.size > 0) {
                dataBindingToRecyclerView(dataList)
                map!!.getMapAsync(this)
            }
        }
    }

    /**
     * Same flow as the destinations loader, but for stops of the router identified by groupCode.
     */
    private fun getListStopViewSelectByRouterCode(groupCodeParam: String) {
        stopViewModel.getListStopViewSelectByRouterCode(requireContext(), groupCodeParam)
        stopViewModel.mList.observe(
            viewLifecycleOwner
        ) {
            dataList = it.data
            if (dataList.size > 0) {
                dataBindingToRecyclerView(dataList)
                map!!.getMapAsync(this)
            }
        }
    }

    /**
     * A new adapter is built on each call with the current list and placeType.
     */
    private fun dataBindingToRecyclerView(dataList: ArrayList<*>) {
        adapter = LBMapsItemAdapter(requireContext(), dataList, placeType, 0)
        adapter.setOnItemClick { position, _ ->
            if (!::mMap.isInitialized) return@setOnItemClick
            if (placeType == "des-small") {
                val objClick = dataList[position] as LBDestinationsSmallResponse
                val placeLocation = LatLng(
                    objClick.latitudeApple!!.toDouble(), objClick.longitudeApple!!.toDouble()
                )
                // Destinations zoom to level 18, closer than the level 15 used for stops and for
                // the initial route view.
                mMap.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        placeLocation,
                        18F
                    )
                )
                val snippet = ""
                val selectedMarker = mMap.addMarker(
                    MarkerOptions().position(placeLocation)
                        .title("${position + 1} ${objClick.name}")
                        .snippet(snippet).icon(
                            BitmapDescriptorFactory.fromBitmap(
                                createMarker(
                                    requireContext(),
                                    R.drawable.ic_round_selected, (position + 1).toString()
                                )
                            )
                        )
                )
                selectedMarker?.showInfoWindow()

                // The tag lets the info-window handler cast the marker back to the data object and
                // open its detail screen.
                selectedMarker!!.tag = objClick
            }
            if (placeType == "stop") {
                val objClick = dataList[position] as LBStopResponse
                val placeLocation = LatLng(
                    objClick.latitudeApple!!.toDouble(), objClick.longitudeApple!!.toDouble()
                )
                mMap.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        placeLocation,
                        15F
                    )
                )
                val snippet = ""
                val selectedMarker = mMap.addMarker(
                    MarkerOptions().position(placeLocation)
                        .title("${position + 1} ${objClick.name}")
                        .snippet(snippet).icon(
                            BitmapDescriptorFactory.fromBitmap(
                                createMarker(
                                    requireContext(),
                                    R.drawable.ic_round_selected, (position + 1).toString()
                                )
                            )
                        )
                )
                selectedMarker?.showInfoWindow()

                selectedMarker!!.tag = objClick
            }

        }
        recyclerView.adapter = adapter
        // The adapter was just attached, so this refresh only makes the list draw the freshly
        // bound data.
        adapter.notifyDataSetChanged()
    }

    //kiểm tra quyền truy cập
    override fun onMapReady(googleMap: GoogleMap) {
        // Stored before anything else so that list item clicks, which check isInitialized, start
        // working even if the permission check below returns early.
        mMap = googleMap
        // The my-location layer is enabled only if the helper reports permission and fine or
        // coarse location is actually granted. If the helper passes but neither permission is
        // granted, the early return also skips drawing the route and markers.
        if (LBCommonUtil.checkPermisionLocation(requireActivity())) {

            if (ActivityCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return
            }
            mMap.isMyLocationEnabled = true
        }
        // Both branches make the same call; createPolylineOnMap does its own type dispatch, so
        // other placeType values draw nothing.
        if (placeType == "des-small") {
            createPolylineOnMap(googleMap, dataList)
        }
        if (placeType == "stop") {
            createPolylineOnMap(googleMap, dataList)
        }
    }

    /**
     * Reads listPlaces[0] without a size check; callers reach this only through onMapReady after
     * the observer checked that the list is non-empty. It centers the camera on the first place
     * and joins all places in list order with a red polyline of width 5. It then adds the numbered
     * flags and registers the click listeners. The map parameter and mMap are the same object,
     * from onMapReady.
     */
    private fun createPolylineOnMap(
        map: GoogleMap,
        listPlaces: ArrayList<*>
    ) {
        if (placeType == "des-small") {
            val placeFirst = LatLng(
                (listPlaces[0] as LBDestinationsSmallResponse).latitudeApple!!.toDouble(),
                (listPlaces[0] as LBDestinationsSmallResponse).longitudeApple!!.toDouble()
            )
            mMap.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    placeFirst,
                    15F
                )
            )
            val decodedPath = ArrayList<LatLng>()
            // The unchecked cast holds because dataList came from the view model matching
            // placeType.
            for (i in listPlaces as ArrayList<LBDestinationsSmallResponse>) {
                val pointLocation = LatLng(
                    i.latitudeApple!!.toDouble(),
                    i.longitudeApple!!.toDouble()
                )
                decodedPath.add(pointLocation)
            }
            //add to map
            map.addPolyline(PolylineOptions().addAll(decodedPath).width(5f).color(Color.RED))
            createFlagOnMap(map, listPlaces)
        }
        if (placeType == "stop") {
            val placeFirst = LatLng(
                (listPlaces[0] as LBStopResponse).latitudeApple!!.toDouble(),
                (listPlaces[0] as LBStopResponse).longitudeApple!!.toDouble()
            )
            mMap.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    placeFirst,
                    15F
                )
            )
            val decodedPath = ArrayList<LatLng>()
            for (i in listPlaces as ArrayList<LBStopResponse>) {
                val pointLocation = LatLng(
                    i.latitudeApple!!.toDouble(),
                    i.longitudeApple!!.toDouble()
                )
                decodedPath.add(pointLocation)
            }
            //add to map
            map.addPolyline(PolylineOptions().addAll(decodedPath).width(5f).color(Color.RED))
            createFlagOnMap(map, listPlaces)
        }
        mMap.uiSettings.isZoomControlsEnabled = true
        // Both registrations are replaced by the lambda set further down, since GoogleMap keeps
        // only one marker-click listener.
        mMap.setOnMarkerClickListener(this)
        mMap.setOnMarkerClickListener(this)

        // The marker tag is cast by placeType. A marker added by a long-press or a POI click has
        // no tag, and is skipped.
        mMap.setOnInfoWindowClickListener { marker ->
            if (marker.tag == null) return@setOnInfoWindowClickListener
            // The tag is converted to a parcelable and put on an Intent that is never started
            // here. The Intent only carries the object to replaceFragmentAddToBackStackWithIntent,
            // together with a new detail fragment and its back-stack tag.
            if (placeType == "des-small") {
                val objClicked = marker.tag as LBDestinationsSmallResponse
                val objParcelable = objClicked.convertParcelable(objClicked)
                val intent = Intent(context, LBDestinationsSmallFragment::class.java)
                intent.putExtra("DestinationsSmallFragment", objParcelable)
                replaceFragmentAddToBackStackWithIntent(
                    LBDestinationsSmallFragment(),
                    "DestinationsSmallFragment",
                    intent = intent
                )
            }
            if (placeType == "stop") {
                // The casts match because createFlagOnMap and the list click tag markers only with
                // the type that placeType selects.
                val objResponse = marker.tag as LBStopResponse
                val obj = objResponse.convertParcelable(objResponse)
                val intent = Intent(context, LBStopDetailFragment::class.java)
                intent.putExtra("stop", obj)
                replaceFragmentAddToBackStackWithIntent(
                    LBStopDetailFragment(),
                    "LBStopDetailFragment",
                    intent = intent
                )
                // Shows the stop name after the navigation call; a null name throws here.
                showAlertMessage(objResponse.name!!)
            }
        }

        // Toggles the info window on each tap. Returning true consumes the event, so the map's
        // default centering and info-window behavior does not run.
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

    //vị trí click trên map
    private fun setMapLongClick(map: GoogleMap) {
        // The app name is looked up once, when the listener is registered. Every long press adds a
        // new blue default marker whose title and snippet are that name; these markers carry no
        // tag.
        val appName = LBCommonUtil.getAppNameByAppId(requireContext())
        map.setOnMapLongClickListener { point ->
            val snippet = String.format(
                Locale.getDefault(),
                appName
            )
            map.addMarker(
                MarkerOptions().position(point).title(appName).snippet(snippet).icon(
                    BitmapDescriptorFactory.defaultMarker(
                        BitmapDescriptorFactory.HUE_BLUE
                    )
                )
            )
        }
    }

    //đánh dấu vị trí điểm click trên map
    private fun setPointClick(map: GoogleMap) {
        // Each POI tap adds another marker titled with the POI name and opens its info window.
        map.setOnPoiClickListener { poi ->
            val poiMarker = map.addMarker(
                MarkerOptions()
                    .position(poi.latLng)
                    .title(poi.name)
            )
            poiMarker!!.showInfoWindow()
        }
    }

    //run flag tren map
    private fun createFlagOnMap(
        map: GoogleMap,
        listPlaces: ArrayList<*>
    ) {
        // The counter is incremented before use, so the first place is labeled 1; the third place
        // gets title "3 name" and an icon showing "3". The counter and the list order give the
        // same numbers as the polyline order.
        var position = 0
        if (placeType == "des-small") {
            for (i in listPlaces as ArrayList<LBDestinationsSmallResponse>) {
                position += 1
                val pointLocation = LatLng(
                    i.latitudeApple!!.toDouble(), i.longitudeApple!!.toDouble()
                )
                val snippet: String
                // The snippet is the trimmed address only when the uppercased address differs from
                // the literal "UPDATE LATER". Otherwise the snippet is empty. address must be
                // non-null.
                snippet = if (i.address!!.uppercase() != "UPDATE LATER") {
                    i.address!!.trim()
                } else {
                    ""
                }

                val marker =
                    map.addMarker(
                        MarkerOptions()
                            .position(pointLocation)
                            .title("$position ${i.name}")
                            .snippet(snippet).icon(
                                BitmapDescriptorFactory.fromBitmap(
                                    createMarker(
                                        requireContext(),
                                        R.drawable.ic_round_selected, position.toString()
                                    )
                                )
                            )
                    )
                // The tag lets the info-window handler cast the marker back to the data object.
                marker!!.tag = i
            }
        }
        if (placeType == "stop") {
            for (i in listPlaces as ArrayList<LBStopResponse>) {
                position += 1
                val pointLocation = LatLng(
                    i.latitudeApple!!.toDouble(), i.longitudeApple!!.toDouble()
                )
                // Unlike destinations, stops always use the trimmed address as the snippet, with
                // no placeholder check; a null address throws.
                val snippet = i.address!!.trim()

                val marker =
                    map.addMarker(
                        MarkerOptions()
                            .position(pointLocation)
                            .title("$position ${i.name}")
                            .snippet(snippet).icon(
                                BitmapDescriptorFactory.fromBitmap(
                                    createMarker(
                                        requireContext(),
                                        R.drawable.ic_round_selected, position.toString()
                                    )
                                )
                            )
                    )
                marker!!.tag = i
            }
        }
    }

    /**
     * Inflates R.layout.custom_marker_layout, sets the given drawable and label text, and lays the
     * view out against the screen's pixel size. It then draws the view into an ARGB_8888 bitmap
     * sized to its measured width and height. The context must be an Activity for the window
     * manager cast to succeed.
     */
    private fun createMarker(context: Context, @DrawableRes res: Int, title: String): Bitmap {
        val marker: View =
            (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                R.layout.custom_marker_layout,
                null
            )

        val circleImageView = marker.findViewById<CircleImageView>(R.id.circleImageView)
        circleImageView.setImageResource(res)

        val nameTextView = marker.findViewById<TextView>(R.id.textView)
        nameTextView.text = title

        val displayMetrics = DisplayMetrics()

        val size = 52
        (context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
        // The view is detached, so these params are attached here directly rather than by a
        // parent.
        marker.layoutParams = ViewGroup.LayoutParams(size, ViewGroup.LayoutParams.WRAP_CONTENT)
        marker.measure(displayMetrics.widthPixels, displayMetrics.heightPixels)
        marker.layout(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels)
        marker.buildDrawingCache()
        val bitmap = Bitmap.createBitmap(
            marker.measuredWidth,
            marker.measuredHeight, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        marker.draw(canvas)
        return bitmap
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        TODO("Not yet implemented")
    }

    /**
     * A missing key is turned into the string "null" by toString, so a missing DF_TYPE sets
     * placeType to "null" and no branch runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            placeType = it.getString("DF_TYPE").toString()
            groupCode = it.getString("DF_GROUP").toString()
            title = it.getString("DF_TITLE").toString()
        }
        initState()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching; the fragment manager adds the returned view to the
        // container.
        val view: View = inflater.inflate(R.layout.map_router_fragment, container, false)
        initView(view)
        return view
    }

    /**
     * viewLifecycleOwner is valid only from here, so the observers in initData and
     * syncSystemAccess must be registered here rather than in onCreate.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initData()
        syncSystemAccess()
    }

    companion object {
        /**
         * A single instance is created with no arguments when the companion is first used; unless
         * arguments are set before onCreate, its lateinit fields stay unset.
         */
        val mInstance = LBMapRouterFragment()
    }
}
