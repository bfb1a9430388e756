/*
 * Shows restaurants for the user's region as a horizontal menu of groups, a top carousel and a
 * vertical table that can be filtered by stars and sorted. onCreate reads region, language and
 * Vietnamese flag, onCreateView binds views and click handlers, and onViewCreated sets the title
 * and starts two loads: the group list for category "res" and the top list for "res-00". When
 * groups arrive, the group at indexSelected supplies groupCode, which drives the table load;
 * tapping a group records its index and reloads. Filter results arriving as a fragment result
 * update numberStar and sortType and re-filter the cached dataList without a new request.
 */
package vn.elvivik.ui.restaurants

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.floatingactionbutton.FloatingActionButton

import vn.elvivik.R
import vn.elvivik.adapter.LBCollectionAdapter
import vn.elvivik.adapter.LBMenuAdapter
import vn.elvivik.adapter.LBTableAdapter
import vn.elvivik.base.LBBaseFragment
import vn.elvivik.module.app.response.LBLongbalanResponse
import vn.elvivik.module.app.response.LBRestaurantsResponse
import vn.elvivik.module.app.viewmodel.LBLongbalanViewModel
import vn.elvivik.module.app.viewmodel.LBRestaurantsViewModel
import vn.elvivik.ui.common.carousel.LBHorizontalCarouselRecyclerView
import vn.elvivik.ui.common.filter.LBFilterFragment
import vn.elvivik.ui.common.map.LBMapFilterFragment
import vn.elvivik.utils.LBCommonUtil
import vn.elvivik.utils.LBLocationsUtil

/**
 * Both the carousel and the table adapter receive this as their listener, so their taps go to
 * onItemClick; the menu adapter uses a lambda instead.
 */
class LBRestaurantsGroupFragment : LBBaseFragment(), LBCollectionAdapter.OnItemClickListener,
    LBMenuAdapter.OnMenuClickListener, LBTableAdapter.OnItemClickListener {

    private var topAdapter: LBCollectionAdapter? = null
    private lateinit var menuAdapter: LBMenuAdapter
    private lateinit var tableAdapter: LBTableAdapter
    private lateinit var topCarouselRecyclerView: LBHorizontalCarouselRecyclerView
    private lateinit var menuRecyclerView: RecyclerView
    private lateinit var tableRecyclerView: RecyclerView
    private lateinit var scrollView: ScrollView
    private lateinit var filterFloatingActionButton: FloatingActionButton
    private lateinit var mapFloatingActionButton: FloatingActionButton
    /**
     * Latest server lists; dataList is kept so a new filter choice can be reapplied without
     * fetching again.
     */
    private var dataListTop: ArrayList<LBRestaurantsResponse> = ArrayList()
    private var dataList: ArrayList<LBRestaurantsResponse> = ArrayList()
    private var dataListGroup: ArrayList<LBLongbalanResponse> = ArrayList()
    private lateinit var groupCode: String
    private lateinit var regionCode: String
    private var languageCode: String? = null
    /**
     * Position in the group menu; it is passed to each new LBMenuAdapter and used to pick
     * groupCode, so a rebuilt menu reselects the same position.
     */
    private var indexSelected: Int = 0
    var isVN = false
    /**
     * 0 sorts by distance, 1 by orderNumber descending, any other value by mark descending.
     */
    private var sortType: Int = 0
    /**
     * Star band for getListPlacesFilter: 0 keeps everything, 1 to 3 keep progressively higher
     * ratings.
     */
    private var numberStar: Int = 0
    /**
     * Both view models are scoped to this fragment and created lazily, on first use after the
     * fragment is attached.
     */
    private val groupViewModel by lazy {
        ViewModelProviders.of(this)[LBLongbalanViewModel::class.java]
    }

    private val viewModel by lazy {
        ViewModelProviders.of(this)[LBRestaurantsViewModel::class.java]
    }

    /**
     * Must run before initAction, which attaches listeners to these lateinit views.
     */
    private fun initView(view: View) {
        topCarouselRecyclerView =
            view.findViewById(R.id.topCarouselRecyclerView) as LBHorizontalCarouselRecyclerView
        menuRecyclerView = view.findViewById(R.id.menuRecyclerView) as RecyclerView
        tableRecyclerView = view.findViewById(R.id.tableRecyclerView) as RecyclerView
        topCarouselRecyclerView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        menuRecyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        tableRecyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        scrollView = view.findViewById(R.id.scrollView)
        filterFloatingActionButton = view.findViewById(R.id.filterFloatingActionButton)
        mapFloatingActionButton = view.findViewById(R.id.mapFloatingActionButton)
    }

    private fun initAction() {

        // Hide the top carousel while scrolling down the list, show it again when scrolling up
        tableRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

                // Example: a scroll step with dy 20 leaves the carousel as it is, dy 31 hides it,
                // and any upward step shows it again; dy 0 changes nothing.
                if (dy > 0) {
                    if (dy > 30) {
                        topCarouselRecyclerView.visibility = View.GONE
                    }
                } else if (dy < 0) {
                    topCarouselRecyclerView.visibility = View.VISIBLE
                }
            }
        })

        // The chosen filter comes back through the fragment result listener registered in
        // onResume.
        filterFloatingActionButton.setOnClickListener {
            val intent = Intent(
                context,
                LBFilterFragment::class.java
            )
            replaceFragmentAddToBackStackWithIntent(
                LBFilterFragment(),
                "LBFilterFragment",
                intent
            )
        }

        mapFloatingActionButton.setOnClickListener {
            if (!::groupCode.isInitialized) return@setOnClickListener
            val intent = Intent(
                context,
                LBMapFilterFragment::class.java
            )
            // The map screen receives the type "res" and the currently selected group code.
            intent.putExtra("DF_TYPE", "res")
            intent.putExtra("DF_GROUP", groupCode)
            replaceFragmentAddToBackStackWithIntent(
                LBMapFilterFragment(),
                "LBMapFilterFragment",
                intent
            )
        }
    }

    /**
     * Runs from onCreate, before any load; every request reads the lateinit regionCode set here.
     */
    private fun initState() {
        isVN = LBCommonUtil.mInstance.isVietnamese(context)
        regionCode = LBCommonUtil.mInstance.myRegionCode(context)
        languageCode = LBCommonUtil.mInstance.myLanguageCode(context)
    }

    private fun initLanguage() {
        val title = if (isVN) "Ăn & Uống" else "Eat & Drink"
        setTitleNavigation(titleString = title)
    }

    /**
     * The two loads are independent; the table load starts only once the group list has arrived.
     */
    private fun initData() {
        dataListGroup = ArrayList()
        dataList = ArrayList()
        dataListTop = ArrayList()
        getListGroupByCategory(category = "res")
        getListViewTopSelectByGroupCode(groupCode = "res-00")
    }

    /**
     * Sets each item's distance to the value from calculateMyDistance divided by 1000, writing it
     * into the objects in listData, then keeps those in the star band and returns a new sorted
     * list. Every item needs non-null coordinates. Example: numberStar 35 or 3 passes band 1,
     * while 45 passes bands 1, 2 and 3 because it is above 29, 39 and 44.
     */
    private fun getListPlacesFilter(
        listData: ArrayList<LBRestaurantsResponse>,
        sortType: Int,
        typeStar: Int
    ): ArrayList<LBRestaurantsResponse> {

        val listResultStar: ArrayList<LBRestaurantsResponse> = ArrayList()
        var list: ArrayList<LBRestaurantsResponse> = ArrayList()
        for (obj in listData) {
            val distance = LBLocationsUtil.calculateMyDistance(
                requireContext(),
                obj!!.latitudeApple!!.toDouble(),
                obj.longitudeApple!!.toDouble()
            )
            obj.distance = distance / 1000
            if (typeStar == 0) listResultStar.add(obj)
            if (typeStar == 1 && obj.numberStar > 29 || typeStar == 1 && obj.numberStar == 3) listResultStar.add(
                obj
            )
            if (typeStar == 2 && obj.numberStar > 39 || typeStar == 2 && obj.numberStar == 4) listResultStar.add(
                obj
            )
            // typeStar 3 keeps numberStar == 5 or above 44. Any typeStar outside 0..3 keeps
            // nothing, so the table is cleared.
            if (typeStar == 3 && obj.numberStar > 44 || typeStar == 3 && obj.numberStar == 5) listResultStar.add(
                obj
            )
        }

        // Kotlin's sortedBy is stable, so items with equal keys keep their server order.
        when (sortType) {
            0 -> {
                list = ArrayList(listResultStar.sortedBy { it.distance })
            }
            1 -> {
                list = ArrayList(listResultStar.sortedByDescending { it.orderNumber })
            }
            else -> {
                list = ArrayList(listResultStar.sortedByDescending { it.mark })
            }
        }
        return list
    }

    /**
     * Starts the fetch, then observes mList with the view lifecycle owner, so updates stop
     * arriving once the view is destroyed.
     */
    private fun getListGroupByCategory(category: String) {
        groupViewModel.getListLongbalanViewSelectByRegionCodeAndLongbalanCode(
            requireContext(),
            regionCode,
            category
        )
        groupViewModel.mList.observe(viewLifecycleOwner, Observer { list ->
            dataListGroup = list.data
            bindingDataGroup(listData = dataListGroup)
        })
    }

    /**
     * With an empty group list only the alert is shown; groupCode is never set, so the table does
     * not load.
     */
    private fun bindingDataGroup(listData: ArrayList<LBLongbalanResponse>) {
        if (listData.isNotEmpty()) {
            bindingDataToMenuRecyclerView(listData = listData)
        } else showAlertMessage(message = "No Data")
    }

    /**
     * A new adapter is built on every emission with the current indexSelected highlighted, and the
     * selected group's restaurants are requested at once.
     */
    private fun bindingDataToMenuRecyclerView(listData: ArrayList<LBLongbalanResponse>) {
        if (listData.isNotEmpty()) {
            menuAdapter = LBMenuAdapter(
                listData,
                type = "group",
                indexSelected = indexSelected
            )
            menuRecyclerView.adapter = menuAdapter
            menuAdapter.notifyDataSetChanged()
            if (listData.size > 0) {
                val objSelected = listData[indexSelected] as LBLongbalanResponse
                // groupCode is lateinit and first set here; the map button reads it and does
                // nothing before any group has loaded.
                groupCode = objSelected.code!!
                getListRestaurantsViewSelectByGroupCode(groupCode = objSelected.code!!)
            }
            // onMenuClick runs first, so indexSelected already holds the new position if the menu
            // is rebuilt; the code is read from dataListGroup, the latest observed list.
            menuAdapter.setOnItemClick { pos, _ ->
                onMenuClick(pos)
                val objMenuClicked = dataListGroup[pos] as LBLongbalanResponse
                groupCode = objMenuClicked.code!!
                getListRestaurantsViewSelectByGroupCode(groupCode = objMenuClicked.code!!)
            }
        }
    }

    /**
     * Each emission is filtered with whatever sortType and numberStar hold at that moment, so a
     * filter chosen earlier still applies to a newly selected group.
     */
    private fun getListRestaurantsViewSelectByGroupCode(groupCode: String) {
        viewModel.getListRestaurantsViewSelectByRegionCodeAndCategory(
            requireContext(),
            regionCode,
            groupCode
        )
        viewModel.mList.observe(viewLifecycleOwner, Observer { list ->
            dataList = list.data
            bindingDataToTableRecyclerView(
                getListPlacesFilter(
                    dataList,
                    sortType,
                    numberStar
                )
            )
        })
    }

    /**
     * Results arrive on mListFirst, a separate LiveData from the table's mList, so the carousel
     * and table loads do not overwrite each other.
     */
    private fun getListViewTopSelectByGroupCode(groupCode: String) {
        viewModel.getListRestaurantsViewSelectByRegionCodeAndCategoryAndNumberList(
            requireContext(),
            regionCode,
            groupCode,
            1
        )
        viewModel.mListFirst.observe(viewLifecycleOwner, Observer { list ->
            dataListTop = list.data
            bindingDataToTopCarouselRecyclerView(listData = dataListTop)
        })
    }

    /**
     * Unlike the table, an empty top list leaves the previous carousel adapter in place.
     */
    private fun bindingDataToTopCarouselRecyclerView(listData: ArrayList<LBRestaurantsResponse>) {
        if (listData.isNotEmpty()) {
            topAdapter = LBCollectionAdapter(
                requireContext(),
                listData,
                type = "res",
                this
            )
            topCarouselRecyclerView.adapter = topAdapter
            topAdapter!!.notifyDataSetChanged()
        }
    }

    private fun bindingDataToTableRecyclerView(listData: ArrayList<LBRestaurantsResponse>) {
        // An empty result removes the previous adapter, so the old rows are cleared.
        if (listData.isNotEmpty()) {
            tableAdapter = LBTableAdapter(
                requireContext(),
                listData,
                type = "res",
                this
            )
            tableRecyclerView.adapter = tableAdapter
            tableAdapter.notifyDataSetChanged()
        } else {
            tableRecyclerView.adapter = null
        }
    }

    /**
     * Only "res" taps are handled, from both the carousel and the table; the tapped item is
     * converted to a parcelable and passed under the "restaurants" extra.
     */
    override fun onItemClick(positionClicked: Int, objType: String, listData: ArrayList<*>?) {
        when (objType) {
            "res" -> {
                val objResponse = listData!![positionClicked] as LBRestaurantsResponse
                val obj = objResponse.convertParcelable(objResponse)
                val intent = Intent(
                    context,
                    LBRestaurantsDetailFragment::class.java
                )
                intent.putExtra("restaurants", obj)
                replaceFragmentAddToBackStackWithIntent(
                    LBRestaurantsDetailFragment(),
                    "LBRestaurantsDetailFragment",
                    intent
                )
            }
        }
    }

    /**
     * Only records the index; the reload for the tapped group happens in the lambda set in
     * bindingDataToMenuRecyclerView.
     */
    override fun onMenuClick(positionClicked: Int) {
        indexSelected = positionClicked
    }

    @Deprecated(
        "Deprecated in Java",
        ReplaceWith("inflater.inflate(R.menu.search_menu, menu)", "vn.elvivik.R")
    )
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.search_menu, menu)
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_search -> {
                val intent = Intent(
                    context,
                    LBRestaurantsSearchFragment::class.java
                )
                replaceFragmentAddToBackStackWithIntent(
                    LBRestaurantsSearchFragment(),
                    "LBRestaurantsSearchFragment",
                    intent
                )
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        val itemSearch = menu.findItem(R.id.menu_search)
        // isVN was set in initState during onCreate, before the menu is prepared.
        itemSearch.title = if (isVN) "Tìm kiếm" else "Search"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call the options menu callbacks below would not be invoked.
        setHasOptionsMenu(true)
        initState()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.restaurants_group_fragment, container, false)
        initView(view)
        initAction()
        return view
    }

    /**
     * The loads observe with viewLifecycleOwner, which exists only once the view is created, so
     * they start here rather than in onCreate.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initLanguage()
        initData()
    }

    override fun onResume() {
        super.onResume()
        // Registered with this fragment as lifecycle owner, so results are delivered only while it
        // is at least started; registering the same key again on a later resume replaces the
        // earlier listener.
        parentFragmentManager.setFragmentResultListener(
            "DF_REQUEST_KEY_FILTER",
            this
        ) { _, bundle ->
            val bundleResult: Bundle? = bundle.getBundle("DF_BUNDLE_KEY_FILTER")
            // getInt returns 0 for a missing key, so an absent value means no star filter or
            // distance sorting; the result is applied to the cached dataList without a new
            // request.
            numberStar = bundleResult!!.getInt("DF_NUMBER_STAR")
            sortType = bundleResult.getInt("DF_SORT_TYPE")
            bindingDataToTableRecyclerView(
                getListPlacesFilter(
                    dataList,
                    sortType,
                    numberStar
                )
            )
        }
    }
}
