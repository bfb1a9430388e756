/*
 * Shows one trip: the trip parcel passed under "trips" is converted to an LBTripsResponse, its
 * header fields are bound, and the trip's places are fetched by trip code through
 * LBTripsPlaceViewModel. The reply is grouped by day number into a LinkedHashMap whose keys carry
 * the day, a summed distance and a place count, and that map feeds an ExpandableListView. The same
 * reply decides which place-type buttons become visible. Tapping a child looks the place up by
 * code in the view model for its type and opens that type's detail screen, while the buttons open
 * the trip map or a per-type place list. Setup is split across onCreate, onCreateView and
 * onViewCreated, and later steps read fields filled by earlier ones, so the call order there must
 * stay as it is.
 */
package vn.elvivik.ui.trips

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.google.android.gms.maps.model.LatLng

import vn.elvivik.R
import vn.elvivik.adapter.LBTripsExpandableListAdapter
import vn.elvivik.base.LBBaseFragment
import vn.elvivik.module.app.response.LBDestinationsResponse
import vn.elvivik.module.app.response.LBHomesResponse
import vn.elvivik.module.app.response.LBRestaurantsResponse
import vn.elvivik.module.app.response.LBShopsResponse
import vn.elvivik.module.app.response.LBStopResponse
import vn.elvivik.module.app.response.LBTripsParcelable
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
import vn.elvivik.utils.LBLocationsUtil
import vn.elvivik.utils.LBPhoneUtil

/**
 * Every lateinit view field is set in initView, so nothing that touches a view may run before
 * onCreateView has called it.
 */
class LBTripsDetailFragment : LBBaseFragment() {

    /**
     * Starts as an empty response and is replaced in initState from the "trips" argument; every
     * button handler re-parcels this same object at click time.
     */
    private var model = LBTripsResponse()

    private lateinit var tripsScrollView: ScrollView

    //UI
    private lateinit var tripsImageView: ImageView
    private lateinit var nameTextView: TextView
    private lateinit var pricesTextView: TextView
    private lateinit var distanceTextView: TextView
    private lateinit var categoryTextView: TextView
    private lateinit var numberReviewTextView: TextView

    private lateinit var expandableListView: ExpandableListView


    private lateinit var planButton: Button
    private lateinit var stopButton: Button
    private lateinit var homeButton: Button
    private lateinit var todoButton: Button
    private lateinit var desButton: Button
    private lateinit var resButton: Button

    /**
     * Running sum of the per-day distances; getDataHashMapTable sets it to 0.1 rather than zero,
     * and each day's own sum also starts at 0.1.
     */
    private var total = 0.1f
    /**
     * Latest place list from the trip-place reply, in server order; both the grouping and the
     * button visibility are derived from it.
     */
    private var dataListTripsPlace = ArrayList<LBTripsPlaceResponse>()
    /**
     * Distinct day numbers; getListDay appends to this list and returns it, so it keeps its days
     * across calls and no code here removes one.
     */
    private var dataListDay: ArrayList<Int> = ArrayList<Int>()
    /**
     * Maps a day label to that day's places; insertion order is the order in which the days were
     * first seen, and that becomes the group order in the list.
     */
    private var dataListLinkedMap: LinkedHashMap<String, ArrayList<LBTripsPlaceResponse>> =
        LinkedHashMap<String, ArrayList<LBTripsPlaceResponse>>()
    var data: LinkedHashMap<String, ArrayList<LBTripsPlaceResponse>> =
        LinkedHashMap<String, ArrayList<LBTripsPlaceResponse>>()

    // ViewModel
    private var modelTripsPlace: LBTripsPlaceViewModel? = null
    private var destinationsViewModel: LBDestinationsViewModel? = null
    private var shopsViewModel: LBShopsViewModel? = null
    private var restaurantsViewModel: LBRestaurantsViewModel? = null
    private var homesViewModel: LBHomesViewModel? = null
    private var stopViewModel: LBStopViewModel? = null

    // use Interface UI state
    var isVN: Boolean = false
    /**
     * Both are set in initState and read by syncSystemAccess; reading either before onCreate
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var languageCode: String
    private lateinit var regionCode: String

    // Exits Type of Trip
    private var existsPlan: Boolean = false
    private var existsStopStation: Boolean = false
    private var existsDestinations: Boolean = false
    private var existsHomes: Boolean = false
    private var existsShops: Boolean = false
    private var existsRestaurants: Boolean = false

    /**
     * Created anew on every trip-place reply that yields a non-empty day map.
     */
    internal var adapter: LBTripsExpandableListAdapter? =
        null
    /**
     * Copy of the map keys indexed by group position; the child click listener resolves a group
     * back to its places through it.
     */
    private var titleList: List<String>? = null

    /**
     * Defaults to English and is overwritten by initLanguage and bindingModel; both strings are
     * baked into the group keys, so they must be set before getDataHashMapTable runs.
     */
    private var daysStr: String = "Days"
    private var placesStr: String = "Places"

    private var systemAccessViewModel: LBSystemAccessViewModel? = null
    /**
     * Records a view of this trip: fills an LBSystemAccessResponse with device identifiers, the
     * login user name and the current location, and sends it through LBSystemAccessViewModel. Runs
     * last in onViewCreated, after initState has set regionCode and languageCode, which it
     * interpolates.
     */
    private fun syncSystemAccess(objResponse: LBTripsResponse) {

        val objSystemAccessResponse = LBSystemAccessResponse()
        // get Geo Location
        val myLocation: LatLng = LBCommonUtil.getMyLocation(requireContext())
        objSystemAccessResponse.code = LBPhoneUtil.mInstance.getUUID()
        objSystemAccessResponse.deviceCode = LBPhoneUtil.mInstance.uniquePsuedoID
        objSystemAccessResponse.userName = LBCommonUtil.getLoginUserName(requireContext())
        objSystemAccessResponse.notifyToken = LBPhoneUtil.mInstance.uniquePsuedoID

        val link = "<a href ='http://console.example:6003/admin/project/app/demo/trips/edit.aspx?id=" + objResponse.code + "'>View Trips Detail</a>"
        // The extra details go out as a hand-built JSON string stored in accessToken: action name,
        // type and trip code, an edit link, region and language codes, IP, app id and version, and
        // device name and type.
        val extraField = "{\"link_edit\":\"$link\",\"action_name\":\"View trips detail\",\"type\" :\"trip\",\"code\" :\"${objResponse.code}\",\"region_code\":\"${regionCode} \",\"ip\":\"${LBCommonUtil.getIp(requireContext())}\",\"language_code\":\"${languageCode}\",\"app_id\":\"${LBCommonUtil.getAppId(requireContext())}\",\"app_version\":${LBPhoneUtil.mInstance.getVersionNumber(requireContext())},\"device_name\":\"${LBPhoneUtil.mInstance.deviceName}\",\"device_type\":\"${LBPhoneUtil.mInstance.getDeviceType(requireContext())}\",\"port\":6003}"
        objSystemAccessResponse.accessToken = extraField
        objSystemAccessResponse.latitude = myLocation.latitude.toString()
        objSystemAccessResponse.longitude = myLocation.longitude.toString()

        // Scoped to this fragment, so repeated calls during the fragment's life return the same
        // view model instance.
        systemAccessViewModel = ViewModelProvider(this).get(LBSystemAccessViewModel::class.java)
        // insert system access
        systemAccessViewModel!!.getSystemAccessInsert(requireContext(), objSystemAccessResponse)
        systemAccessViewModel!!.systemAccessListObservables.observe(viewLifecycleOwner) {
        }
    }

    /**
     * Runs from onCreate, before any view exists: it reads the locale flags and the trip argument,
     * then sets the navigation title to the trip name. A missing name throws at obj.name!!.
     */
    private fun initState() {
        isVN = LBCommonUtil.mInstance.isVietnamese(context)
        regionCode = LBCommonUtil.mInstance.myRegionCode(context)
        languageCode = LBCommonUtil.mInstance.myLanguageCode(context)

        val obj: LBTripsParcelable = getParcelable("trips", LBTripsParcelable::class.java)
        // convertResponse maps the parcel into the response type that the header binding and the
        // button intents work with.
        model = model.convertResponse(obj)
        val nameByLang = obj.name!!
        setTitleNavigation(nameByLang)
    }

    /**
     * Fills the header from the trip and starts the place fetch; it is called once per view
     * creation through initData.
     */
    private fun bindingModel(modelParam: LBTripsResponse) {
        nameTextView.text = modelParam.name
        categoryTextView.text = modelParam.categoryName
        pricesTextView.visibility = View.GONE

        // No space separates the label from the number, so a three-day trip shows "Total days:3".
        var totalDaysStr = if (isVN) "Tổng số ngày:" else "Total days:"
        // placesStr is set here, ahead of the fetch below, because the day keys built from the
        // reply embed it.
        placesStr = if (isVN) "Địa điểm" else "Places"

        numberReviewTextView.text = totalDaysStr + modelParam.totalDay

        // Glide tied to this fragment drops the load if the fragment is destroyed first.
        Glide.with(this).load(modelParam.hostImageUrl).into(tripsImageView)

        // The let only scopes the value; a null trip code still throws at it!! before any fetch is
        // made.
        modelParam.code.let {

            // Import data Days -> data place
            this.getListTripsPlaceViewSelectByTripCode(it!!)

        }
    }

    /**
     * Registers the observer on the fragment-scoped view model, then asks it to load the places
     * for tripCode; the reply drives the list, the total distance and the button visibility.
     */
    private fun getListTripsPlaceViewSelectByTripCode(tripCode: String) {
        modelTripsPlace = ViewModelProvider(this).get(LBTripsPlaceViewModel::class.java)
        modelTripsPlace!!.tripsPlaceListObservables.observe(viewLifecycleOwner) {
            // A null reply only shows a toast; no adapter is set and every type button stays
            // hidden.
            if (it == null) {
                Toast.makeText(context, "No data", Toast.LENGTH_SHORT).show()
                return@observe
            }
            dataListTripsPlace = it.data
            // getListDay returns the dataListDay field itself, so this assignment keeps the same
            // list object.
            dataListDay = getListDay(it.data)
            dataListLinkedMap = getDataHashMapTable(
                dataListTripsPlace
            )
            // When the map is empty, no adapter is set and the list stays blank.
            if (dataListLinkedMap.isEmpty() == false) {
                databindingExpanded()
            }

            // Exits Destination, Stop Station, Restaurant, Todo
            getExistsTypeInTrip(
                dataListTripsPlace
            )
        }
        // The request is issued after observe, so the observer is already attached when the reply
        // is posted.
        modelTripsPlace!!
            .getListTripsPlaceViewSelectByTripCode(requireContext(), tripCode)
    }

    /**
     * Builds the groups from dataListLinkedMap: group i is the i-th key, and its children are that
     * key's places. The child click handler re-reads both fields, so a later reply changes what a
     * tap resolves to.
     */
    private fun databindingExpanded() {


        titleList = ArrayList(dataListLinkedMap.keys)
        adapter = LBTripsExpandableListAdapter(
            requireContext(),
            titleList!!,
            dataListLinkedMap
        )
        expandableListView.setAdapter(adapter)
        // expand the first group
        if (!titleList!!.isEmpty()) {
            // Only the first day opens at start; the others stay collapsed until tapped.
            expandableListView.expandGroup(0)
        }

        expandableListView.setOnGroupExpandListener { groupPosition ->
        }

        // method called on Collapse the Group
        expandableListView.setOnGroupCollapseListener { groupPosition ->
        }

        // method called when the child
        // in any group is clicked
        expandableListView.setOnChildClickListener { parent,
                                                     v,
                                                     groupPosition,
                                                     childPosition,
                                                     id ->
            val value = dataListLinkedMap[titleList!!.get(groupPosition)]
            val objSelected = value!!.get(childPosition)
            showPlaceDetail(objSelected)
            // Returning false leaves the click unconsumed for the list view.
            false
        }
    }

    /**
     * Dispatches on placeType to one lookup per type; the five checks exclude one another because
     * each compares against a different literal. A null or unknown type matches none and the tap
     * does nothing, while a matched type with a null placeCode throws at the !!.
     */
    private fun showPlaceDetail(objPlace: LBTripsPlaceResponse) {

        if (objPlace.placeType.equals("des")) {
            objPlace.placeCode!!.let {
                getDestinationsByPrimaryKey(it)
            }
        }

        if (objPlace.placeType.equals("shop")) {
            objPlace.placeCode!!.let {
                getShopsByPrimaryKey(it)
            }
        }

        if (objPlace.placeType.equals("res")) {
            objPlace.placeCode!!.let {
                getRestaurantsByPrimaryKey(it)
            }
        }

        if (objPlace.placeType.equals("home")) {
            objPlace.placeCode!!.let {
                getHomesByPrimaryKey(it)
            }
        }

        if (objPlace.placeType.equals("stop")) {
            objPlace.placeCode!!.let {
                getStopByPrimaryKey(it)
            }
        }

    }

    /**
     * Each lookup below opens the detail screen for data.get(0) only. A null result shows a toast
     * instead of navigating. The view models are kept per place code, so a reply still held from
     * an earlier tap never opens another place.
     */
    private fun getDestinationsByPrimaryKey(keyParam: String) {
        destinationsViewModel = ViewModelProvider(this).get(keyParam, LBDestinationsViewModel::class.java)
        // Removing this owner's earlier observers first means a repeat tap on the same place
        // leaves a single observer, so one reply opens one screen.
        destinationsViewModel!!.destinationsListObservables.removeObservers(viewLifecycleOwner)
        destinationsViewModel!!.getListDestinationsViewSelectByPrimaryKey(requireContext(), keyParam)
        destinationsViewModel!!.destinationsListObservables.observe(
            viewLifecycleOwner,
            {
                if (it == null) {
                    Toast.makeText(context, "No data", Toast.LENGTH_SHORT).show()
                    return@observe
                }
                val objResponse: LBDestinationsResponse = it.data.get(0) as LBDestinationsResponse
                // convertParcelable turns the response into the parcel sent as the "destinations"
                // extra, just as this screen reads its own trip from "trips".
                val obj = objResponse.convertParcelable(objResponse)
                // The Intent serves as an extras carrier, handed with a fresh fragment instance
                // and the class simple name to replaceFragmentAddToBackStackWithIntent.
                val intent = Intent(context, LBDestinationsDetailFragment::class.java)
                intent.putExtra("destinations", obj)

                replaceFragmentAddToBackStackWithIntent(
                    LBDestinationsDetailFragment(),
                    LBDestinationsDetailFragment::class.java.simpleName,
                    intent
                )
            })
    }

    /**
     * Same flow as the destinations lookup, with shop types and the "shops" extra.
     */
    private fun getShopsByPrimaryKey(keyParam: String) {
        shopsViewModel = ViewModelProvider(this).get(keyParam, LBShopsViewModel::class.java)
        shopsViewModel!!.shopsListObservables.removeObservers(viewLifecycleOwner)
        shopsViewModel!!.getListShopsViewSelectByPrimaryKey(requireContext(), keyParam)
        shopsViewModel!!.shopsListObservables.observe(
            viewLifecycleOwner,
            { shopsModelObservable ->
                if (shopsModelObservable == null) {
                    Toast.makeText(context, "No data", Toast.LENGTH_SHORT).show()
                    return@observe
                }
                // The index assumes the response holds at least one shop.
                val objResponse: LBShopsResponse = shopsModelObservable.data.get(0)
                val obj = objResponse.convertParcelable(objResponse)

                val intent = Intent(context, LBShopsDetailFragment::class.java)
                intent.putExtra("shops", obj)

                replaceFragmentAddToBackStackWithIntent(
                    LBShopsDetailFragment(),
                    LBShopsDetailFragment::class.java.simpleName,
                    intent
                )
            })
    }

    /**
     * Same flow as the destinations lookup, with home types and the "homes" extra.
     */
    private fun getHomesByPrimaryKey(keyParam: String) {
        homesViewModel = ViewModelProvider(this).get(keyParam, LBHomesViewModel::class.java)
        homesViewModel!!.homesListObservables.removeObservers(viewLifecycleOwner)
        homesViewModel!!.getListHomesViewSelectByPrimaryKey(requireContext(), keyParam)
        homesViewModel!!.homesListObservables.observe(
            viewLifecycleOwner,
            {
                if (it == null) {
                    Toast.makeText(context, "No data", Toast.LENGTH_SHORT).show()
                    return@observe
                }
                // The index assumes the response holds at least one home.
                val objResponse: LBHomesResponse = it.data.get(0)
                val obj = objResponse.convertParcelable(objResponse)

                val intent = Intent(context, LBHomesDetailFragment::class.java)
                intent.putExtra("homes", obj)

                replaceFragmentAddToBackStackWithIntent(
                    LBHomesDetailFragment(),
                    LBHomesDetailFragment::class.java.simpleName,
                    intent
                )
            })
    }

    /**
     * Same flow as the destinations lookup, with restaurant types and the "restaurants" extra.
     */
    private fun getRestaurantsByPrimaryKey(keyParam: String) {
        restaurantsViewModel = ViewModelProvider(this).get(keyParam, LBRestaurantsViewModel::class.java)
        restaurantsViewModel!!.restaurantsListObservables.removeObservers(viewLifecycleOwner)
        restaurantsViewModel!!.getListRestaurantsViewSelectByPrimaryKey(requireContext(), keyParam)
        restaurantsViewModel!!.restaurantsListObservables.observe(
            viewLifecycleOwner,
            {
                if (it == null) {
                    Toast.makeText(context, "No data", Toast.LENGTH_SHORT).show()
                    return@observe
                }
                // The index assumes the response holds at least one restaurant.
                val objResponse: LBRestaurantsResponse = it.data.get(0)
                val obj = objResponse.convertParcelable(objResponse)
                val intent = Intent(context, LBRestaurantsDetailFragment::class.java)
                intent.putExtra("restaurants", obj)

                replaceFragmentAddToBackStackWithIntent(
                    LBRestaurantsDetailFragment(),
                    LBRestaurantsDetailFragment::class.java.simpleName,
                    intent
                )
            })
    }

    /**
     * Same flow as the destinations lookup, with stop types and the "stop" extra.
     */
    private fun getStopByPrimaryKey(keyParam: String) {
        stopViewModel = ViewModelProvider(this).get(keyParam, LBStopViewModel::class.java)
        stopViewModel!!.stopListObservables.removeObservers(viewLifecycleOwner)
        stopViewModel!!.getListStopViewSelectByPrimaryKey(requireContext(), keyParam)
        stopViewModel!!.stopListObservables.observe(
            viewLifecycleOwner,
            {
                if (it == null) {
                    Toast.makeText(context, "No data", Toast.LENGTH_SHORT).show()
                    return@observe
                }
                // The index assumes the response holds at least one stop.
                val objResponse: LBStopResponse = it.data.get(0)
                val obj = objResponse.convertParcelable(objResponse)
                val intent = Intent(context, LBStopDetailFragment::class.java)
                intent.putExtra("stop", obj)

                replaceFragmentAddToBackStackWithIntent(
                    LBStopDetailFragment(),
                    LBStopDetailFragment::class.java.simpleName,
                    intent
                )
            })
    }

    /**
     * Adds each day number not yet in dataListDay, in the order first seen, and returns
     * dataListDay itself. For day numbers 1, 1, 2, 1, 3 on an empty field it appends 1, 2, 3; a
     * second call with the same places appends nothing, which is why getDataHashMapTable can call
     * it again safely.
     */
    private fun getListDay(listData: ArrayList<LBTripsPlaceResponse>): ArrayList<Int> {

        for (obj in listData) {
            if (isExistsDayInListDay(obj.dayNumber) == false) {
                dataListDay.add(obj.dayNumber)
            }
        }
        dataListDay.sortedByDescending { it }
        return dataListDay
    }

    /**
     * Reveals a button for each place type present in listData. This method only ever makes
     * buttons visible and never hides one; with zero places the loop never runs, so every button
     * stays hidden.
     */
    private fun getExistsTypeInTrip(listData: ArrayList<LBTripsPlaceResponse>) {
        for (obj in listData) {
            // The size test sits inside the loop, so it passes only when the list holds at least
            // two places; a single-place trip shows no map button.
            if (listData.size > 1) {
                existsPlan = true
                planButton.visibility = View.VISIBLE
            }

            if (obj.placeType.equals("des")) {
                existsDestinations = true
                desButton.visibility = View.VISIBLE
            }

            if (obj.placeType.equals("home")) {
                existsHomes = true
                homeButton.visibility = View.VISIBLE
            }

            if (obj.placeType.equals("res")) {
                existsRestaurants = true
                resButton.visibility = View.VISIBLE
            }

            if (obj.placeType.equals("shop")) {
                existsShops = true
                todoButton.visibility = View.VISIBLE
            }

            if (obj.placeType.equals("stop")) {
                existsStopStation = true
                stopButton.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Filters the full place list down to one day while keeping server order; that order is the
     * leg order used in the distance sum.
     */
    private fun getListPlaceByDayNumber( listPlaceInTrips: ArrayList<LBTripsPlaceResponse>, dayNumberParam:Int): ArrayList<LBTripsPlaceResponse> {
        val listPlaceInDay = ArrayList<LBTripsPlaceResponse>()
        for (obj in listPlaceInTrips) {
            if (obj.dayNumber == dayNumberParam) {
                listPlaceInDay.add(obj)
            }
        }
        return listPlaceInDay
    }

    /**
     * Linear scan with no early exit; returns true if any stored day equals dayNumber.
     */
    private fun isExistsDayInListDay(dayNumber: Int): Boolean {
        var isExists: Boolean = false
        for (objNumber in dataListDay) {
            if (objNumber == dayNumber) isExists = true
        }
        return isExists
    }

    /**
     * Groups places by day and labels each group. For each day in dataListDay order, it sums the
     * distances between each place and the next, writes the grand total into distanceTextView and
     * returns the map used by the expandable list. Because it touches a view, it must run only
     * after initView.
     */
    private fun getDataHashMapTable(listPlaceInTrip: ArrayList<LBTripsPlaceResponse>): LinkedHashMap<String, ArrayList<LBTripsPlaceResponse>> {
        // preparing days data; the total restarts, as the list is rebuilt when the view comes back
        total = 0.1f
        val listData: LinkedHashMap<String, ArrayList<LBTripsPlaceResponse>> =
            LinkedHashMap<String, ArrayList<LBTripsPlaceResponse>>()

        // Returns dataListDay, which the observer has already filled from this same list, so no
        // new days are added here.
        val listDays = getListDay( listPlaceInTrip)

        for (i in listDays) {

            val listPlace = getListPlaceByDayNumber(listPlaceInTrip, i)

            // Total Distance by Day
            var totalDistanceByDay: Float = 0.1f
            val size = listPlace.size
            // The last index pairs the final place with itself. If calculateDistance gives 2.0 and
            // 3.5 for the two real legs of a three-place day and 0 for the self pair, the day sum
            // is 0.1 + 2.0 + 3.5 + 0 = 5.6.
            for (index in 0..size - 1) {
                var next: LBTripsPlaceResponse
                if (index < listPlace.size - 1) {
                    next = listPlace.get(index + 1)
                } else {
                    next = listPlace.get(listPlace.size - 1)
                }
                val current: LBTripsPlaceResponse = listPlace.get(index)
                var latitude1 = current.placeLatitude!!.toDouble()
                var longitude1 = current.placeLongitude!!.toDouble()
                var latitude2 = next.placeLatitude!!.toDouble()
                var longitude2 = next.placeLongitude!!.toDouble()
                val distance:Float = LBLocationsUtil.calculateDistance(latitude1, longitude1, latitude2, longitude2)
                totalDistanceByDay += distance
            }
            // Each day adds its whole sum, including its own 0.1 start, so days of 5.6 and 1.1
            // make a total of 0.1 + 5.6 + 1.1 = 6.8.
            total += totalDistanceByDay
            val totalDistanceString = LBCommonUtil.getDistanceKMString(totalDistanceByDay)
            // A key reads like "Days:2,<distance text>,4 Places"; the day number makes every key
            // distinct, so no day overwrites another in the map.
            listData.put(daysStr + ":" + i + ","  + totalDistanceString + "," + listPlace.size +" " + placesStr, listPlace)
        }
        // Total Distance
        val totalDistanceString = LBCommonUtil.getDistanceKMString(total)
        var distanceStr = if (isVN) "Tổng quãng đường:" else "Total distance:"
        // Label and value are joined with no space, as in the total-days line.
        distanceTextView.text = distanceStr +  totalDistanceString

        return listData
    }

    /**
     * Must run before initData, because the daysStr set here goes into the group keys built once
     * the place reply arrives.
     */
    private fun initLanguage() {
        planButton.text = if (isVN) "Sơ đồ lộ trình" else "Trip Map"
        stopButton.text = if (isVN) "Trạm dừng" else "Stop Station"
        homeButton.text = if (isVN) "Lưu trú" else "Stays"
        desButton.text = if (isVN) "Điểm du lịch" else "Visit"
        resButton.text = if (isVN) "Ăn Uống" else "Eat & Drink"
        todoButton.text = if (isVN) "Hoạt Động" else "Activity"
        daysStr = if (isVN) "Ngày" else "Days"
    }

    private fun initView(view: View) {
        tripsScrollView = view.findViewById(R.id.tripsScrollView)
        // Posting defers the scroll until after the first layout pass, so the screen opens at the
        // top.
        tripsScrollView.post { tripsScrollView.smoothScrollTo(0, 0) }

        tripsImageView = view.findViewById(R.id.tripsImageView)
        nameTextView = view.findViewById(R.id.nameTextView)
        distanceTextView = view.findViewById(R.id.distanceTextView)
        pricesTextView = view.findViewById(R.id.pricesTextView)
        categoryTextView = view.findViewById(R.id.categoryTextView)
        numberReviewTextView = view.findViewById(R.id.numberReviewTextView)

        expandableListView = view.findViewById(R.id.expandableListView)

        planButton = view.findViewById(R.id.planButton)
        stopButton = view.findViewById(R.id.stopButton)
        homeButton = view.findViewById(R.id.homeButton)
        desButton = view.findViewById(R.id.desButton)
        resButton = view.findViewById(R.id.resButton)

        todoButton = view.findViewById(R.id.todoButton)

        // All type buttons start hidden until getExistsTypeInTrip() finds a matching place.
        desButton.visibility = View.GONE
        homeButton.visibility = View.GONE
        resButton.visibility = View.GONE
        todoButton.visibility = View.GONE
        stopButton.visibility = View.GONE
        planButton.visibility = View.GONE
    }

    /**
     * Each type button passes the trip under "trips" and a DF_TYPE equal to the placeType literal
     * that getExistsTypeInTrip matched to make it visible; the map button sends no DF_TYPE.
     */
    private fun initAction() {
        planButton.setOnClickListener {
            val intent = Intent(context, LBTripsPlaceMapFragment::class.java)
            val obj = model.convertParcelable(model)
            intent.putExtra("trips", obj)

            replaceFragmentAddToBackStackWithIntent(
                LBTripsPlaceMapFragment(),
                LBTripsPlaceMapFragment::class.java.simpleName,
                intent
            )
        }

        desButton.setOnClickListener {

            val intent = Intent(context, LBTripsPlaceFragment::class.java)
            val obj = model.convertParcelable(model)
            intent.putExtra("trips", obj)
            intent.putExtra("DF_TYPE", "des")

            replaceFragmentAddToBackStackWithIntent(
                LBTripsPlaceFragment(),
                LBTripsPlaceFragment::class.java.simpleName,
                intent
            )
        }

        homeButton.setOnClickListener {
            val intent = Intent(context, LBTripsPlaceFragment::class.java)
            val obj = model.convertParcelable(model)
            intent.putExtra("trips", obj)
            intent.putExtra("DF_TYPE", "home")

            replaceFragmentAddToBackStackWithIntent(
                LBTripsPlaceFragment(),
                LBTripsPlaceFragment::class.java.simpleName,
                intent
            )
        }

        resButton.setOnClickListener {

            val intent = Intent(context, LBTripsPlaceFragment::class.java)
            val obj = model.convertParcelable(model)
            intent.putExtra("trips", obj)
            intent.putExtra("DF_TYPE", "res")

            replaceFragmentAddToBackStackWithIntent(
                LBTripsPlaceFragment(),
                LBTripsPlaceFragment::class.java.simpleName,
                intent
            )
        }

        todoButton.setOnClickListener {
            val intent = Intent(context, LBTripsPlaceFragment::class.java)
            val obj = model.convertParcelable(model)
            intent.putExtra("trips", obj)
            intent.putExtra("DF_TYPE", "shop")

            replaceFragmentAddToBackStackWithIntent(
                LBTripsPlaceFragment(),
                LBTripsPlaceFragment::class.java.simpleName,
                intent
            )
        }

        stopButton.setOnClickListener {
            val intent = Intent(context, LBTripsPlaceFragment::class.java)
            val obj = model.convertParcelable(model)
            intent.putExtra("trips", obj)
            intent.putExtra("DF_TYPE", "stop")

            replaceFragmentAddToBackStackWithIntent(
                LBTripsPlaceFragment(),
                LBTripsPlaceFragment::class.java.simpleName,
                intent
            )

        }
    }

    /**
     * Binds the loaded model and starts the fetch; it needs the views from initView and the labels
     * from initLanguage.
     */
    private fun initData() {
        bindingModel(model)
    }

    /**
     * initState runs here, before any view, so the title, locale fields and model are ready by
     * onCreateView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initState()
    }

    /**
     * Only binds views and click listeners; no data appears until onViewCreated.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.trips_detail_fragment, container, false)
        initView(view)
        initAction()
        return view
    }

    /**
     * Order matters: initLanguage sets daysStr before initData starts the fetch, the observers use
     * viewLifecycleOwner, which exists only from here on, and syncSystemAccess runs last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initLanguage()
        initData()
        syncSystemAccess(model)
    }


}
