/*
 * Shows one kind of place on a Google map and in a horizontal list, with the kind taken from the
 * "DF_TYPE" argument and the filter from "DF_GROUP" or the device region. The lifecycle sets the
 * order: onCreate reads arguments and region, onCreateView finds the views, onViewCreated requests
 * the map, and onMapReady stores it and starts loading. Each loader triggers a view model and
 * observes its LiveData, and every reply goes through dataBinding, which builds the adapter and
 * adds tagged markers. Tapping an item centres the camera. Tapping a marker's info window opens a
 * detail screen, or for trips returns the region to the caller.
 */
package vn.elvivik.ui.common.map

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMap.OnMarkerClickListener
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

import java.util.Locale

import vn.elvivik.R
import vn.elvivik.adapter.LBMapsItemAdapter
import vn.elvivik.base.LBBaseFragment
import vn.elvivik.module.app.response.LBDestinationsListResponse
import vn.elvivik.module.app.response.LBDestinationsResponse
import vn.elvivik.module.app.response.LBHomesListResponse
import vn.elvivik.module.app.response.LBHomesResponse
import vn.elvivik.module.app.response.LBRegionsListResponse
import vn.elvivik.module.app.response.LBRegionsResponse
import vn.elvivik.module.app.response.LBRestaurantsListResponse
import vn.elvivik.module.app.response.LBRestaurantsResponse
import vn.elvivik.module.app.response.LBShopsListResponse
import vn.elvivik.module.app.response.LBShopsResponse
import vn.elvivik.module.app.response.LBStopListResponse
import vn.elvivik.module.app.response.LBStopResponse
import vn.elvivik.module.app.response.LBTripsListResponse
import vn.elvivik.module.app.response.LBTripsResponse
import vn.elvivik.module.app.viewmodel.LBDestinationsViewModel
import vn.elvivik.module.app.viewmodel.LBHomesViewModel
import vn.elvivik.module.app.viewmodel.LBRegionsViewModel
import vn.elvivik.module.app.viewmodel.LBRestaurantsViewModel
import vn.elvivik.module.app.viewmodel.LBShopsViewModel
import vn.elvivik.module.app.viewmodel.LBStopViewModel
import vn.elvivik.module.app.viewmodel.LBTripsViewModel
import vn.elvivik.ui.destinations.LBDestinationsDetailFragment
import vn.elvivik.ui.homes.LBHomesDetailFragment
import vn.elvivik.ui.restaurants.LBRestaurantsDetailFragment
import vn.elvivik.ui.shops.LBShopsDetailFragment
import vn.elvivik.ui.stop.LBStopDetailFragment
import vn.elvivik.utils.LBCommonUtil

/**
 * Passed as the callback to getMapAsync, so onMapReady runs on this instance once the map object
 * exists.
 */
class LBMapFilterFragment : LBBaseFragment(), OnMapReadyCallback, OnMarkerClickListener {

    companion object{
        /**
         * One shared instance, created the first time the companion object is loaded; fragments
         * built with a direct constructor call are separate objects.
         */
        val mInstance  = LBMapFilterFragment()
    }


    /**
     * Found among the child fragments in initView. onViewCreated dereferences it with !!, so the
     * inflated layout must hold a SupportMapFragment with the id map.
     */
    private var map: SupportMapFragment? = null
    /**
     * Each view model is created lazily on first use and scoped to this fragment through
     * ViewModelProviders.of(this), so first access must come after the fragment is attached. That
     * holds here because the loaders run from onMapReady.
     */
    private val destinationsViewModel by lazy { ViewModelProviders.of(this).get(LBDestinationsViewModel::class.java) }
    private val homesViewModel by lazy { ViewModelProviders.of(this).get(LBHomesViewModel::class.java) }
    private val restaurantsViewModel by lazy { ViewModelProviders.of(this).get(LBRestaurantsViewModel::class.java) }
    private val shopsViewModel by lazy { ViewModelProviders.of(this).get(LBShopsViewModel::class.java) }
    private val stopViewModel by lazy { ViewModelProviders.of(this).get(LBStopViewModel::class.java) }
    private val tripsViewModel by lazy { ViewModelProviders.of(this).get(LBTripsViewModel::class.java) }
    private val regionsViewModel by lazy { ViewModelProviders.of(this).get(LBRegionsViewModel::class.java) }
    /**
     * Holds the latest list from whichever view model replied. Its element type depends on
     * typePlace, which is why it is declared as ArrayList<*> and cast back per branch.
     */
    private lateinit var dataList: ArrayList<*>
    /**
     * Set only in onMapReady. dataBinding, addListToMap and the item click handler all use it, so
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mMap: GoogleMap
    /**
     * Read from "DF_TYPE" in onCreate. The keys handled are des, home, shop, res, stop, cuisine
     * and trip. Any other value, including the text "null" produced when the argument is absent,
     * matches no branch, so nothing loads.
     */
    private lateinit var typePlace: String
    /**
     * Used as the category filter for most types, as the cuisine code for "cuisine", and not at
     * all for "trip".
     */
    private lateinit var groupCode: String
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: LBMapsItemAdapter
    var isVN: Boolean = false
    /**
     * The device's region code from LBCommonUtil. It filters the category queries and is the only
     * filter for trips.
     */
    private lateinit var regionCode: String
    private lateinit var languageCode: String

    private lateinit var mFusedLocationClient: FusedLocationProviderClient


    /**
     * Called from onCreateView before the view is returned, so both lookups run against the
     * freshly inflated layout.
     */
    private fun initView(view: View) {
        map = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
        recyclerView = view.findViewById(R.id.recyclerView)
        // Horizontal and not reversed, so item 0 sits at the left edge.
        recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL,false)
    }

    /**
     * The keys are distinct, so at most one branch runs even though the chain uses plain ifs.
     */
    private fun initData(){
        if (typePlace == "des"){
            getListDestinationsViewSelectByGroupCode(groupCode)
        }
        if (typePlace == "home"){
            getListHomesViewSelectByGroupCode(groupCode)
        }
        if (typePlace == "shop"){
            getListShopsViewSelectByGroupCode(groupCode)
        }
        if (typePlace == "res"){
            getListRestaurantsViewSelectByGroupCode(groupCode)
        }
        if (typePlace == "stop"){
            getListStopViewSelectByGroupCode(groupCode)
        }
        // "cuisine" reuses the restaurant view model but filters by cuisine code only, without
        // regionCode.
        if (typePlace == "cuisine"){
            getListRestaurantsViewSelectByCuisineCode(groupCode)
        }
        // Trips take regionCode instead of groupCode and go through a second query before anything
        // is shown.
        if (typePlace == "trip"){
            getListTripsViewSelectByRegionCode(regionCode)
        }
    }

    /**
     * Runs in onCreate, so regionCode is set before initData reads it in onMapReady.
     */
    private fun initState(){
        isVN = LBCommonUtil.mInstance.isVietnamese(context)
        regionCode = LBCommonUtil.mInstance.myRegionCode(context)
        languageCode = LBCommonUtil.mInstance.myLanguageCode(context)
    }
    /**
     * Starts the load first and then observes. LiveData hands the latest value to a new observer,
     * so a reply that lands before observe still reaches dataBinding. viewLifecycleOwner removes
     * the observer when the view is destroyed.
     */
    private fun getListDestinationsViewSelectByGroupCode(groupCode: String) {
        destinationsViewModel.getListDestinationsViewSelectByRegionCodeAndCategory(requireContext(),regionCode, groupCode)
        val mList = destinationsViewModel.mList
        mList.observe(viewLifecycleOwner) { list: LBDestinationsListResponse ->
            dataList  = list.data
            dataBinding(dataList)
        }
    }

    /**
     * Same load-then-observe pattern as destinations, backed by the homes view model.
     */
    private fun getListHomesViewSelectByGroupCode(groupCode: String) {
        homesViewModel.getListHomesViewSelectByRegionCodeAndCategory(requireContext(),regionCode, groupCode)
        val mList = homesViewModel.mList
        mList.observe(viewLifecycleOwner) { list: LBHomesListResponse ->
            dataList = list.data
            dataBinding(dataList)
        }
    }

    /**
     * Same pattern, backed by the shops view model.
     */
    private fun getListShopsViewSelectByGroupCode(groupCode: String) {
        shopsViewModel.getListShopsViewSelectByRegionCodeAndCategory(requireContext(),regionCode, groupCode)
        val mList = shopsViewModel.mList
        mList.observe(viewLifecycleOwner) { list: LBShopsListResponse ->
            dataList = list.data
            dataBinding(dataList)
        }
    }

    /**
     * Shares restaurantsViewModel.mList with the cuisine loader. Only one of the two runs for a
     * given typePlace.
     */
    private fun getListRestaurantsViewSelectByGroupCode(groupCode: String) {
        restaurantsViewModel.getListRestaurantsViewSelectByRegionCodeAndCategory(requireContext(),regionCode, groupCode)
        val mList = restaurantsViewModel.mList
        mList.observe(viewLifecycleOwner) { list: LBRestaurantsListResponse ->
            dataList = list.data
            dataBinding(dataList)
        }
    }

    /**
     * Same pattern with the stop view model, observing mList directly.
     */
    private fun getListStopViewSelectByGroupCode(groupCode: String) {
        stopViewModel.getListStopViewSelectByRegionCodeAndCategory(requireContext(),regionCode, groupCode)
        stopViewModel.mList.observe(viewLifecycleOwner) { list: LBStopListResponse ->
            dataList = list.data
            dataBinding(dataList)
        }
    }

    /**
     * Replies arrive on the same mList as the category query and go through the same dataBinding
     * path.
     */
    private fun getListRestaurantsViewSelectByCuisineCode(groupCode: String) {
        restaurantsViewModel.getListRestaurantsViewSelectByCuisineCode(requireContext(),groupCode)
        val mList = restaurantsViewModel.mList
        mList.observe(viewLifecycleOwner) { list: LBRestaurantsListResponse ->
            dataList = list.data
            dataBinding(dataList)
        }
    }

    /**
     * Trip replies are not bound directly. Their destination regions are collected, and only the
     * regions query feeds the map and list. An empty code string ends the chain, so the map keeps
     * only the region marker.
     */
    private fun getListTripsViewSelectByRegionCode(regionCode: String) {
        tripsViewModel.getListTripsViewSelectByRegionCode(requireContext(),regionCode)
        val mList = tripsViewModel.mList
        mList.observe(viewLifecycleOwner) { list: LBTripsListResponse ->
            val listRegionCode   = getListRegionCodeByListTrip(list.data)
            if (listRegionCode.isNotEmpty()) {
               getListRegionsViewSelectByListRegionCode(listRegionCode)
            }
        }
    }

    // Collects the distinct destination region codes of all trips as a comma-separated list
    private fun getListRegionCodeByListTrip(listTrip: ArrayList<LBTripsResponse>): String {
        // Ends up empty when there are no trips, which makes the caller skip the regions query.
        var regionListResult    = ""
        // Keeps first-seen order, so the joined string follows trip order and then the order
        // within each toRegionList.
        val listRegion          = ArrayList<String>()
        listTrip.forEach { obj ->
            val listToRegionList   = obj.toRegionList!!.split(",")
            // split always returns at least one element, so an empty toRegionList contributes an
            // empty code.
            if (listToRegionList.isNotEmpty()){
                listToRegionList.forEach { objRegion ->
                    if (!listRegion.contains(objRegion)){
                        listRegion.add(objRegion)
                    }
                }
            }
        }
        if (listRegion.size > 0){
            // k counts items so that only the last one is written without a trailing comma.
            var k = 0
            listRegion.forEach { objRegion ->
                regionListResult += if (++k == listRegion.size){
                    objRegion
                }else{
                    "$objRegion,"
                }
            }
        }
        return regionListResult
    }

    /**
     * Observes a separate LiveData, mListViewSelectByListRegionCode. An empty reply still replaces
     * dataList but is not bound, so the list and markers stay as they were.
     */
    private fun getListRegionsViewSelectByListRegionCode(listRegionCode: String) {
        regionsViewModel.getListRegionsViewSelectByListRegionCode(requireContext(),listRegionCode)
        val mListViewSelectByListRegionCode = regionsViewModel.mListViewSelectByListRegionCode
        mListViewSelectByListRegionCode.observe(viewLifecycleOwner) { list: LBRegionsListResponse ->
            dataList = list.data
            if (dataList.size > 0){
                dataBinding(dataList)
            }
        }
    }

    /**
     * Handles only request code 1. Each denied permission is checked separately, so a toast
     * appears once for every denied entry.
     */
    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            1 -> {
                for (index in permissions.indices) {
                    if (grantResults[index] == PackageManager.PERMISSION_DENIED) {
                        // After a denial, a false rationale flag means the user asked not to be
                        // asked again. Below Android M the flag is taken as false. Either case
                        // falls through to the settings branch.
                        val requestAgain = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && shouldShowRequestPermissionRationale(permissions[index])
                        if (requestAgain) {
                            Toast.makeText(requireContext(), "Permission denied", Toast.LENGTH_SHORT).show()
                        } else {
                            Toast.makeText(requireContext(), "Go to settings and enable the permission", Toast.LENGTH_SHORT).show()
                            // Runs once per permanently denied permission, after the toast.
                            LBCommonUtil.openAppSettings(requireActivity())

                        }
                    }
                }
            }
        }
    }

    private fun addListToMap(map: GoogleMap, listData: ArrayList<*>){
        if (typePlace == "des"){
            // The cast checks only that the list is an ArrayList. Each element is cast when
            // forEach reads it, so the list must come from the view model that matches typePlace.
            listData as ArrayList<LBDestinationsResponse>
            listData.forEach {
                val pointLocation = LatLng(it.latitudeApple!!.toDouble(), it.longitudeApple!!.toDouble())
                ResourcesCompat.getDrawable(resources, R.drawable.ic_location, null)!!
                val destination = map.addMarker(
                    MarkerOptions()
                        .position(pointLocation)
                        .title(it.name)
                )
                // The tag links the marker back to its response object, which the info window
                // listener casts by typePlace.
                destination!!.tag = it
            }
        }
        // Homes use the same latitudeApple and longitudeApple fields as destinations.
        if (typePlace == "home"){
            listData as ArrayList<LBHomesResponse>
            listData.forEach {
                val pointLocation = LatLng(it.latitudeApple!!.toDouble(), it.longitudeApple!!.toDouble())
                ResourcesCompat.getDrawable(resources, R.drawable.ic_location, null)!!
                val destination = map.addMarker(
                    MarkerOptions()
                        .position(pointLocation)
                        .title(it.name)
                )
                destination!!.tag = it
            }
        }
        // Restaurants from the category query.
        if (typePlace == "res"){
            listData as ArrayList<LBRestaurantsResponse>
            listData.forEach {
                val pointLocation = LatLng(it.latitudeApple!!.toDouble(), it.longitudeApple!!.toDouble())
                ResourcesCompat.getDrawable(resources, R.drawable.ic_location, null)!!
                val destination = map.addMarker(
                    MarkerOptions()
                        .position(pointLocation)
                        .title(it.name)
                )
                destination!!.tag = it
            }
        }
        // Cuisine results are restaurant objects too, so the marker and tag handling match "res".
        if (typePlace == "cuisine"){
            listData as ArrayList<LBRestaurantsResponse>
            listData.forEach {
                val pointLocation = LatLng(it.latitudeApple!!.toDouble(), it.longitudeApple!!.toDouble())
                ResourcesCompat.getDrawable(resources, R.drawable.ic_location, null)!!
                val destination = map.addMarker(
                    MarkerOptions()
                        .position(pointLocation)
                        .title(it.name)
                )
                destination!!.tag = it
            }
        }
        // Shops, placed the same way.
        if (typePlace == "shop"){
            listData as ArrayList<LBShopsResponse>
            listData.forEach {
                val pointLocation = LatLng(it.latitudeApple!!.toDouble(), it.longitudeApple!!.toDouble())
                ResourcesCompat.getDrawable(resources, R.drawable.ic_location, null)!!
                val destination = map.addMarker(
                    MarkerOptions()
                        .position(pointLocation)
                        .title(it.name)
                )
                destination!!.tag = it
            }
        }
        // Stops, placed the same way.
        if (typePlace == "stop"){
            listData as ArrayList<LBStopResponse>
            listData.forEach {
                val pointLocation = LatLng(it.latitudeApple!!.toDouble(), it.longitudeApple!!.toDouble())
                ResourcesCompat.getDrawable(resources, R.drawable.ic_location, null)!!
                val destination = map.addMarker(
                    MarkerOptions()
                        .position(pointLocation)
                        .title(it.name)
                )
                destination!!.tag = it
            }
        }
        // For trips the items are regions, placed by their latitude and longitude fields rather
        // than the Apple pair.
        if (typePlace == "trip"){
            listData as ArrayList<LBRegionsResponse>
            listData.forEach {
                val pointLocation = LatLng(it.latitude!!.toDouble(), it.longitude!!.toDouble())
                ResourcesCompat.getDrawable(resources, R.drawable.ic_location, null)!!
                val destination = map.addMarker(
                    MarkerOptions()
                        .position(pointLocation)
                        .title(it.name)
                )
                destination!!.tag = it
            }
        }
    }

    /**
     * Reached only from the loaders that initData starts for known keys, so one branch below sets
     * adapter before setOnItemClick uses it. Each reply builds a new adapter.
     */
    private fun dataBinding(dataList: ArrayList<*>) {
        if (typePlace == "des"){
            adapter = LBMapsItemAdapter(requireContext(),dataList,"des",0)
            addListToMap(mMap,dataList)
        }
        if (typePlace == "shop"){
            adapter = LBMapsItemAdapter(requireContext(),dataList,"shop",0)
            addListToMap(mMap,dataList)
        }
        if (typePlace == "home"){
            adapter = LBMapsItemAdapter(requireContext(),dataList,"home",0)
            addListToMap(mMap,dataList)
        }
        if (typePlace == "res"){
            adapter = LBMapsItemAdapter(requireContext(),dataList,"res",0)
            addListToMap(mMap,dataList)
        }
        if (typePlace == "cuisine"){
            // Cuisine passes "res" so the adapter lays items out as restaurants.
            adapter = LBMapsItemAdapter(requireContext(),dataList,"res",0)
            addListToMap(mMap,dataList)
        }
        if (typePlace == "stop"){
            adapter = LBMapsItemAdapter(requireContext(),dataList,"stop",0)
            addListToMap(mMap,dataList)
        }
        if (typePlace == "trip"){
            // Trips pass "region" because the items bound here are LBRegionsResponse objects.
            adapter = LBMapsItemAdapter(requireContext(),dataList,"region",0)
            addListToMap(mMap,dataList)
        }
        // pos indexes the same list handed to the adapter. The camera jumps to the item at zoom 15
        // with no animation.
        adapter.setOnItemClick { pos, _ ->
            if (typePlace == "des"){
                val objClick = dataList[pos] as LBDestinationsResponse
                val location = LatLng(objClick.latitudeApple!!.toDouble(), objClick.longitudeApple!!.toDouble())
                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 15.0f))
            }
            if (typePlace == "shop"){
                val objClick = dataList[pos] as LBShopsResponse
                val location = LatLng(objClick.latitudeApple!!.toDouble(), objClick.longitudeApple!!.toDouble())
                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 15.0f))
            }
            if (typePlace == "home"){
                val objClick = dataList[pos] as LBHomesResponse
                val location = LatLng(objClick.latitudeApple!!.toDouble(), objClick.longitudeApple!!.toDouble())
                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 15.0f))
            }
            if (typePlace == "res"){
                val objClick = dataList[pos] as LBRestaurantsResponse
                val location = LatLng(objClick.latitudeApple!!.toDouble(), objClick.longitudeApple!!.toDouble())
                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 15.0f))
            }
            if (typePlace == "cuisine"){
                val objClick = dataList[pos] as LBRestaurantsResponse
                val location = LatLng(objClick.latitudeApple!!.toDouble(), objClick.longitudeApple!!.toDouble())
                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 15.0f))
            }
            if (typePlace == "stop"){
                val objClick = dataList[pos] as LBStopResponse
                val location = LatLng(objClick.latitudeApple!!.toDouble(), objClick.longitudeApple!!.toDouble())
                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 15.0f))
            }
            if (typePlace == "trip"){
                val objClick = dataList[pos] as LBRegionsResponse
                val location = LatLng(objClick.latitude!!.toDouble(), objClick.longitude!!.toDouble())
                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 15.0f))
            }
        }
        // Replacing the adapter means the list shows only the most recent reply.
        recyclerView.adapter = adapter
        adapter.notifyDataSetChanged()
    }

    /**
     * Store the map first: everything after this line, and every later reply, reads mMap.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        // Loading starts once mMap is set, because each reply adds its markers to mMap.
        initData()
        // Enables the location layer only when LBCommonUtil.checkPermisionLocation returns true
        // and at least one of fine or coarse location is granted.
        if (LBCommonUtil.checkPermisionLocation(requireActivity())){
            if (ActivityCompat.checkSelfPermission(requireContext(),android.Manifest.permission.ACCESS_FINE_LOCATION,) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(requireContext(),android.Manifest.permission.ACCESS_COARSE_LOCATION,) != PackageManager.PERMISSION_GRANTED) {
                // This return leaves onMapReady, so in that case the region marker, camera move
                // and click listeners below are not set up.
                return
            }
            mMap.isMyLocationEnabled = true
        }
        // The opening camera centres on the user's region at zoom 15, with an untagged marker
        // titled by the trimmed region name.
        val city = LBCommonUtil.getRegionsLocation(requireContext())
        mMap.addMarker(MarkerOptions().position(city).title(LBCommonUtil.getRegionName(requireContext()).trim().toString()))
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(city, 15.0f))
        val uiSettings = mMap.uiSettings
        uiSettings.isZoomControlsEnabled = true
        mMap.setOnMarkerClickListener(this)
        // Markers from long press, POI clicks and the region marker carry no tag, and are skipped.
        mMap.setOnInfoWindowClickListener { marker->
            if (marker.tag == null) return@setOnInfoWindowClickListener
            // Each branch converts the tagged response to a parcelable, puts it in an Intent under
            // a type-specific key and navigates with a matching back-stack tag. The key, fragment
            // class and tag must stay paired.
            if (typePlace == "des"){
                val objResponse = marker.tag as LBDestinationsResponse
                val obj = objResponse.convertParcelable(objResponse)
                val intent = Intent(context, LBDestinationsDetailFragment::class.java)
                intent.putExtra("destinations", obj)
                replaceFragmentAddToBackStackWithIntent(LBDestinationsDetailFragment(), "LBDestinationsDetailFragment",intent)
                // Runs after navigation is requested. The !! throws if the item has no name.
                showAlertMessage(objResponse.name!!)
            }
            if (typePlace == "home"){
                val objResponse = marker.tag as LBHomesResponse
                val obj = objResponse.convertParcelable(objResponse)
                val intent = Intent(context, LBHomesDetailFragment::class.java)
                intent.putExtra("homes", obj)
                replaceFragmentAddToBackStackWithIntent(LBHomesDetailFragment(), "LBHomesDetailFragment",intent)
                showAlertMessage(objResponse.name!!)
            }
            if (typePlace == "shop"){
                val objResponse = marker.tag as LBShopsResponse
                val obj = objResponse.convertParcelable(objResponse)
                val intent = Intent(context, LBShopsDetailFragment::class.java)
                intent.putExtra("shops", obj)
                replaceFragmentAddToBackStackWithIntent(LBShopsDetailFragment(), "LBShopsDetailFragment",intent)
                showAlertMessage(objResponse.name!!)
            }
            if (typePlace == "res"){
                val objResponse = marker.tag as LBRestaurantsResponse
                val obj = objResponse.convertParcelable(objResponse)
                val intent = Intent(context, LBRestaurantsDetailFragment::class.java)
                intent.putExtra("restaurants", obj)
                replaceFragmentAddToBackStackWithIntent(LBRestaurantsDetailFragment(), "LBRestaurantsDetailFragment",intent)
                showAlertMessage(objResponse.name!!)
            }
            // Cuisine opens the restaurant detail screen with the same "restaurants" key as "res".
            if (typePlace == "cuisine"){
                val objResponse = marker.tag as LBRestaurantsResponse
                val obj = objResponse.convertParcelable(objResponse)
                val intent = Intent(context, LBRestaurantsDetailFragment::class.java)
                intent.putExtra("restaurants", obj)
                replaceFragmentAddToBackStackWithIntent(LBRestaurantsDetailFragment(), "LBRestaurantsDetailFragment",intent)
                showAlertMessage(objResponse.name!!)
            }
            if (typePlace == "stop"){
                val objResponse = marker.tag as LBStopResponse
                val obj = objResponse.convertParcelable(objResponse)
                val intent = Intent(context, LBStopDetailFragment::class.java)
                intent.putExtra("stop", obj)
                replaceFragmentAddToBackStackWithIntent(LBStopDetailFragment(), "LBStopDetailFragment",intent)
                showAlertMessage(objResponse.name!!)
            }
            // Trips do not open a detail screen. The chosen region goes back to the parent
            // fragment manager, and then this screen is popped.
            if (typePlace == "trip"){
                if (marker.tag != null){
                    val objResponse = marker.tag as LBRegionsResponse
                    val objParcelable = objResponse.convertParcelable(objResponse)
                    val bundle = Bundle()
                    bundle.putParcelable("regions", objParcelable)
                    val fragmentManager = parentFragmentManager
                    // The parcelable is nested: outer key "DF_BUNDLE_KEY_FILTER_REGION" holds a
                    // Bundle, and that Bundle holds "regions". A listener on
                    // "DF_REQUEST_KEY_FILTER_REGION" must unwrap both levels.
                    fragmentManager.setFragmentResult("DF_REQUEST_KEY_FILTER_REGION", bundleOf("DF_BUNDLE_KEY_FILTER_REGION" to bundle)
                    )
                    fragmentManager.popBackStack()
                }
            }
        }
        // The map keeps one marker-click listener, so this lambda replaces the one set just above.
        // Returning true consumes the click, skipping the default centring, and the info window is
        // toggled here instead.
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
    /**
     * The app name is read once. Each long press then adds a blue marker using it as title and as
     * the String.format pattern for the snippet.
     */
    private fun setMapLongClick(map: GoogleMap) {
        val appName = LBCommonUtil.getAppNameByAppId(requireContext())
        map.setOnMapLongClickListener { latLng ->
            val snippet = String.format(Locale.getDefault(),appName)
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
     * Every POI tap adds a new marker, even on a POI tapped before, and opens its info window at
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
    override fun onMarkerClick(p0: Marker): Boolean {
        TODO("Not yet implemented")
    }
    /**
     * Arguments must be present. Without them typePlace and groupCode stay unset, and initData
     * throws on first read. A missing key becomes the text "null" through toString.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            typePlace   = it.getString("DF_TYPE").toString()
            groupCode   = it.getString("DF_GROUP").toString()
        }
        initState()
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching, because the fragment manager attaches the returned view
        // itself.
        val view    = inflater.inflate(R.layout.map_filter_fragment, container, false)
        initView(view)
        return view
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onMapReady starts loading, so no reply arrives before mMap is set.
        map!!.getMapAsync(this)
    }
}
