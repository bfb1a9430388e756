/*
 * Lists the places of one trip that share a single place type, and opens a detail screen for a
 * tapped place. onCreate reads the type from the arguments, sets the navigation title and converts
 * the "trips" parcelable into modelTrips. Once the view exists, initData asks
 * LBTripsPlaceViewModel for every place of that trip code, keeps only the rows of this type and
 * binds them to the RecyclerView. A row tap comes back through onItemClick, and showPlaceDetail
 * picks one of five per-type lookups keyed by place code. Each lookup turns its first record into
 * a parcelable and opens the matching detail fragment. The order onCreate, onCreateView,
 * onViewCreated matters, because each step reads state that the step before it set.
 */
package vn.elvivik.ui.trips

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import vn.elvivik.R
import vn.elvivik.adapter.LBTableAdapter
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
import vn.elvivik.ui.destinations.LBDestinationsDetailFragment
import vn.elvivik.ui.homes.LBHomesDetailFragment
import vn.elvivik.ui.restaurants.LBRestaurantsDetailFragment
import vn.elvivik.ui.shops.LBShopsDetailFragment
import vn.elvivik.ui.stop.LBStopDetailFragment
import vn.elvivik.utils.LBCommonUtil

/**
 * Shows the places of a trip, filtered by the place type passed in the arguments
 * */
class LBTripsPlaceFragment : LBBaseFragment(), LBTableAdapter.OnItemClickListener {

    // Variables
    var isVN: Boolean = false
    private var regionCode: String? = null
    private var languageCode: String? = null
    /**
     * Holds only the rows whose placeType equals this fragment's type, and is replaced whole each
     * time the trip-place observable emits.
     */
    private var dataListTripsPlace: ArrayList<LBTripsPlaceResponse> = arrayListOf()
    /**
     * Starts as an empty response and is overwritten in initState from the "trips" parcelable;
     * initData needs its code to be non-null.
     */
    private var modelTrips = LBTripsResponse()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        if (bundle != null) {
            // Kotlin's toString on a null String gives the text "null", so a missing DF_TYPE key
            // leaves placeType as "null", which matches no title branch and no row. If arguments
            // itself is null, placeType stays unset, and reading it in the list observer throws.
            placeType = bundle.getString("DF_TYPE").toString()
            if (placeType == "des") {
                setTitleNavigation("Destinations")
            }
            if (placeType == "shop") {
                setTitleNavigation("Shops")
            }
            if (placeType == "todo") {
                setTitleNavigation("Activity")
            }
            if (placeType == "home") {
                setTitleNavigation("Homes")
            }
            if (placeType == "res") {
                setTitleNavigation("Restaurants")
            }
            if (placeType == "stop") {
                setTitleNavigation("Stop")
            }
        }
        /* Initialization of property values */
        initState()
    }

    /**
     * Init State
     * */
    private fun initState() {
        isVN = LBCommonUtil.mInstance.isVietnamese(context)
        regionCode = LBCommonUtil.mInstance.myRegionCode(context)
        languageCode = LBCommonUtil.mInstance.myLanguageCode(context)
        val tripsParcelable: LBTripsParcelable =
            getParcelable("trips", LBTripsParcelable::class.java)
        // getParcelable throws on a missing parcel; initData reads code from the converted model.
        this.modelTrips = this.modelTrips.convertResponse(tripsParcelable)
    }

    /**
     * Set only in onCreate from the arguments; the list observer reads it as the filter value.
     */
    private lateinit var placeType: String

    /**
     * Properties
     * */
    private lateinit var tableAdapter: LBTableAdapter
    /**
     * Assigned in initView during onCreateView; the list observer sets its adapter, so the view
     * must exist before any data is bound.
     */
    private lateinit var tableRecyclerView: RecyclerView
    /**
     * Obtained with the default key, so this fragment gets the same instance back across
     * configuration changes.
     */
    private var modelTripsPlace: LBTripsPlaceViewModel? = null
    /**
     * Each of these five is fetched again on every tap, with the place code as key, so each field
     * holds only the latest lookup of its type.
     */
    private var destinationsViewModel: LBDestinationsViewModel? = null
    private var shopsViewModel: LBShopsViewModel? = null
    private var homesViewModel: LBHomesViewModel? = null
    private var restaurantsViewModel: LBRestaurantsViewModel? = null
    private var stopViewModel: LBStopViewModel? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.trips_place_fragment, container, false)
        // Setting the layout manager here, before onViewCreated starts the data load, lets the
        // first bind lay out rows at once.
        initView(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loading starts only after the view exists, because the observer is tied to
        // viewLifecycleOwner, which throws if read before onCreateView returns a view.
        this.initData()
    }

    private fun initView(view: View) {
        tableRecyclerView = view.findViewById(R.id.tableRecyclerView)
        tableRecyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }

    /**
     * Init Data
     * */
    private fun initData() {
        /* View trips-place */
        val trips = this.modelTrips
        // The trip code is required; a parcel converted without one throws here at !!.
        val itemCode = trips.code!!
        this.getListTripsPlaceViewSelectByTripCode(itemCode)
    }

    /**
     *  Show list dataListTripsPlace by type
     * */
    private fun getListTripsPlaceViewSelectByTripCode(itemCode: String) {

        modelTripsPlace = ViewModelProvider(this).get(LBTripsPlaceViewModel::class.java)
        modelTripsPlace!!.getListTripsPlaceViewSelectByTripCode(requireContext(), itemCode)

        // Observing through viewLifecycleOwner ties delivery to the view, so results stop arriving
        // once the view is destroyed.
        modelTripsPlace!!.getTripsPlaceListObservables()
            .observe(viewLifecycleOwner, Observer { result ->
                when (result) {
                    // A null result shows only a toast, and the list keeps whatever it showed
                    // before.
                    null -> {
                        Toast.makeText(context, "No data", Toast.LENGTH_SHORT).show()
                    }
                    else -> {
                        val temp = result.data
                        // The filtering is done here rather than in the request: all places of the
                        // trip are fetched, then narrowed to this fragment's type.
                        this.dataListTripsPlace = this.getListPlaceByPlaceType(temp, placeType)
                        this.bindingDataToRecyclerView(this.dataListTripsPlace)
                    }
                }
            })
    }

    /**
     *  Get List Place By Place Type
     * */
    private fun getListPlaceByPlaceType(
        listPlaceInTrips: ArrayList<LBTripsPlaceResponse>, placeType: String
    ): ArrayList<LBTripsPlaceResponse> {
        // Keeps the source order and tests exact string equality. For rows typed des, shop, des
        // and placeType "des", the result holds the first and third rows. An empty input, or a
        // type that no row carries, gives an empty list.
        var listPlaceResult: ArrayList<LBTripsPlaceResponse> = arrayListOf()
        for (objResponse in listPlaceInTrips) {
            val pType = objResponse.placeType
            if (pType == placeType) {
                listPlaceResult.add(objResponse)
            }

        }
        return listPlaceResult
    }

    /**
     *  Binding data to Recyclerview tableRecyclerView
     * */
    private fun bindingDataToRecyclerView(listData: ArrayList<LBTripsPlaceResponse>) {
        // An empty filtered list returns early, so the recycler keeps its previous adapter, or has
        // none on the first load, instead of being cleared.
        if (listData.isNotEmpty()) {
            // A new adapter is built on every emission; "trips-place" is the type string passed to
            // it, and this fragment receives its row clicks.
            tableAdapter = LBTableAdapter(
                requireContext(), listData, "trips-place", this@LBTripsPlaceFragment
            )
            tableRecyclerView.adapter = tableAdapter
            tableAdapter.notifyDataSetChanged()
        }
    }

    /**
     *  User clicks on the item row (OnItemClickListener)
     *  The clicked item is a LBTripsPlaceResponse
     * */
    override fun onItemClick(
        positionIndex: Int, objType: String, dataList: ArrayList<*>?
    ) {
        // Relies on the adapter to pass its own list and a valid index. A null list throws at !!,
        // and any element that is not an LBTripsPlaceResponse fails the cast.
        val objResponse = dataList!![positionIndex] as LBTripsPlaceResponse
        this.showPlaceDetail(objResponse)
    }

    /**
     *  Redirect to Detail Page by PlaceCode
     * */
    private fun showPlaceDetail(objPlace: LBTripsPlaceResponse) {

        when {
            objPlace.placeType == "des" -> {
                val itemCode = objPlace.placeCode!!
                this.getDestinationsByPrimaryKey(itemCode)
            }
            objPlace.placeType == "shop" -> {
                val itemCode = objPlace.placeCode!!
                this.getShopsByPrimaryKey(itemCode)
            }
            objPlace.placeType == "res" -> {
                val itemCode = objPlace.placeCode!!
                this.getRestaurantsByPrimaryKey(itemCode)
            }
            objPlace.placeType == "home" -> {
                val itemCode = objPlace.placeCode!!
                this.getHomesByPrimaryKey(itemCode)
            }
            objPlace.placeType == "stop" -> {
                val itemCode = objPlace.placeCode!!
                this.getStopByPrimaryKey(itemCode)
            }
            else -> {}
        }

    }

    /**
     *  Get Destination Detail
     * */
    private fun getDestinationsByPrimaryKey(keyParam: String) {

        // One view model per place code, so a value held from an earlier tap is that same place.
        destinationsViewModel = ViewModelProvider(this).get(keyParam, LBDestinationsViewModel::class.java)
        // Starts the lookup for the one destination with this code; the result arrives through the
        // observable below.
        destinationsViewModel!!.getListDestinationsViewSelectByPrimaryKey(
            requireContext(), keyParam
        )

        destinationsViewModel!!.getDestinationsListObservables()
            .observe(viewLifecycleOwner, Observer { result ->
                when (result) {
                    null -> {
                        Toast.makeText(context, "No data", Toast.LENGTH_SHORT).show()
                    }
                    else -> {
                        // Only the first record is used, so the lookup must return at least one,
                        // and an empty data list throws. The explicit cast fixes the element type
                        // as a destination response before conversion.
                        val objResponse = result.data[0] as LBDestinationsResponse
                        // convertParcelable turns the response into the form that is placed in the
                        // intent extra below.
                        val objItem = objResponse.convertParcelable(objResponse)
                        val intent = Intent(context, LBDestinationsDetailFragment::class.java)
                        intent.putExtra("destinations", objItem)
                        // The intent carries the item under the key "destinations" and is handed
                        // to the base-class helper together with a new detail fragment and its
                        // tag.
                        replaceFragmentAddToBackStackWithIntent(
                            LBDestinationsDetailFragment(), "LBDestinationsDetailFragment", intent
                        )
                    }
                }
            })

    }

    /**
     *  Get Shop Detail
     * */
    private fun getShopsByPrimaryKey(keyParam: String) {

        // Same flow as the destination lookup: a view model keyed by the shop code, a request,
        // then an observer that opens the detail screen for the first record.
        shopsViewModel = ViewModelProvider(this).get(keyParam, LBShopsViewModel::class.java)
        shopsViewModel!!.getListShopsViewSelectByPrimaryKey(
            requireContext(), keyParam
        )

        shopsViewModel!!.getShopsListObservables()
            .observe(viewLifecycleOwner, Observer { result ->
                when (result) {
                    null -> {
                        Toast.makeText(context, "No data", Toast.LENGTH_SHORT).show()
                    }
                    else -> {
                        // Unlike the destination path, there is no cast here; the element type
                        // comes from the shops observable's data list. An empty list throws at
                        // index 0.
                        val objResponse = result.data[0]
                        val objItem = objResponse.convertParcelable(objResponse)
                        val intent = Intent(context, LBShopsDetailFragment::class.java)
                        intent.putExtra("shops", objItem)
                        replaceFragmentAddToBackStackWithIntent(
                            LBShopsDetailFragment(), "LBShopsDetailFragment", intent
                        )
                    }
                }
            })
    }

    /**
     *  Get Homes Detail
     * */
    private fun getHomesByPrimaryKey(keyParam: String) {

        // Keyed by the home code, so two different homes get separate view models and never share
        // a held result.
        homesViewModel = ViewModelProvider(this).get(keyParam, LBHomesViewModel::class.java)
        homesViewModel!!.getListHomesViewSelectByPrimaryKey(
            requireContext(), keyParam
        )

        homesViewModel!!.getHomesListObservables()
            .observe(viewLifecycleOwner, Observer { result ->
                when (result) {
                    null -> {
                        Toast.makeText(context, "No data", Toast.LENGTH_SHORT).show()
                    }
                    else -> {
                        // Only the first record is used, and empty data throws.
                        val objResponse = result.data[0]
                        val objItem = objResponse.convertParcelable(objResponse)
                        val intent = Intent(context, LBHomesDetailFragment::class.java)
                        intent.putExtra("homes", objItem)
                        replaceFragmentAddToBackStackWithIntent(
                            LBHomesDetailFragment(), "LBHomesDetailFragment", intent
                        )
                    }
                }
            })
    }

    /**
     *  Get Restaurants Detail
     * */
    private fun getRestaurantsByPrimaryKey(keyParam: String) {

        // Keyed by the restaurant code, so tapping the same restaurant again returns the view
        // model created for it before.
        restaurantsViewModel = ViewModelProvider(this).get(keyParam, LBRestaurantsViewModel::class.java)
        restaurantsViewModel!!.getListRestaurantsViewSelectByPrimaryKey(
            requireContext(), keyParam
        )

        restaurantsViewModel!!.getRestaurantsListObservables()
            .observe(viewLifecycleOwner, Observer { result ->
                when (result) {
                    null -> {
                        Toast.makeText(context, "No data", Toast.LENGTH_SHORT).show()
                    }
                    else -> {
                        // Only the first record is used, so the lookup must return at least one
                        // restaurant.
                        val objResponse = result.data[0]
                        val objItem = objResponse.convertParcelable(objResponse)
                        val intent = Intent(context, LBRestaurantsDetailFragment::class.java)
                        intent.putExtra("restaurants", objItem)
                        replaceFragmentAddToBackStackWithIntent(
                            LBRestaurantsDetailFragment(), "LBRestaurantsDetailFragment", intent
                        )
                    }
                }
            })
    }

    /**
     *  Get Stop Detail
     * */
    private fun getStopByPrimaryKey(keyParam: String) {

        // Keyed by the stop code, following the same request-then-observe order as the other four
        // lookups.
        stopViewModel = ViewModelProvider(this).get(keyParam, LBStopViewModel::class.java)
        stopViewModel!!.getListStopViewSelectByPrimaryKey(
            requireContext(), keyParam
        )

        // A null result shows only the toast and leaves the current screen in place.
        stopViewModel!!.getStopListObservables().observe(viewLifecycleOwner, Observer { result ->
            when (result) {
                null -> {
                    Toast.makeText(context, "No data", Toast.LENGTH_SHORT).show()
                }
                else -> {
                    // Only the first record is used; an empty data list throws here.
                    val objResponse = result.data[0]
                    val objItem = objResponse.convertParcelable(objResponse)
                    val intent = Intent(context, LBStopDetailFragment::class.java)
                    intent.putExtra("stop", objItem)
                    replaceFragmentAddToBackStackWithIntent(
                        LBStopDetailFragment(), "LBStopDetailFragment", intent
                    )
                }
            }
        })
    }
}
