/*
 * Shows a screen of group menu entries, a horizontal carousel of top shops and a vertical list of
 * shops for the selected group. When the view is created, it requests the group list and the top
 * list from two fragment-scoped view models. When groups arrive, the entry at indexSelected sets
 * groupCode and its shops are fetched, then filtered by star level and sorted before they are
 * bound. A menu tap changes indexSelected and groupCode and fetches again. A result from the
 * filter screen updates numberStar and sortType and filters the last loaded dataList again without
 * a new request.
 */
package vn.elvivik.ui.shops

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView

import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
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
import vn.elvivik.module.app.response.LBShopsResponse
import vn.elvivik.module.app.viewmodel.LBLongbalanViewModel
import vn.elvivik.module.app.viewmodel.LBShopsViewModel
import vn.elvivik.ui.common.carousel.LBHorizontalCarouselRecyclerView
import vn.elvivik.ui.common.filter.LBFilterFragment
import vn.elvivik.ui.common.map.LBMapFilterFragment
import vn.elvivik.utils.LBCommonUtil
import vn.elvivik.utils.LBLocationsUtil

/**
 * A single onItemClick override handles taps from both the carousel and the table adapters, since
 * each adapter is built with this fragment as its listener.
 */
class LBShopsGroupFragment : LBBaseFragment(), LBCollectionAdapter.OnItemClickListener, LBTableAdapter.OnItemClickListener, LBMenuAdapter.OnMenuClickListener {

    private lateinit var topCarouselRecyclerView: LBHorizontalCarouselRecyclerView
    private lateinit var menuRecyclerView: RecyclerView
    private lateinit var tableRecyclerView: RecyclerView
    private lateinit var scrollView: ScrollView

    private lateinit var filterFloatingActionButton: FloatingActionButton
    private lateinit var mapFloatingActionButton: FloatingActionButton

    private lateinit var menuAdapter: LBMenuAdapter
    /**
     * Nullable because it is created only when the top list has at least one shop.
     */
    private var topAdapter: LBCollectionAdapter? = null
    private lateinit var tableAdapter: LBTableAdapter

    /**
     * Each list is replaced whenever its response arrives; dataList holds the shops unfiltered so
     * that a later filter change can filter them again.
     */
    private var dataListTop: ArrayList<LBShopsResponse> = arrayListOf()
    private var dataList: ArrayList<LBShopsResponse> = arrayListOf()
    private var dataListGroup: ArrayList<LBLongbalanResponse> = arrayListOf()

    /**
     * Lazy, so the provider is first asked in initData, after the view exists; both view models
     * are scoped to this fragment.
     */
    private val groupViewModel by lazy {
        ViewModelProviders
            .of(this)
            .get(LBLongbalanViewModel::class.java)
    }
    /**
     * Serves two streams: mList feeds the group's table and mListFirst feeds the top carousel.
     */
    private val viewModel by lazy {
        ViewModelProviders
            .of(this)
            .get(LBShopsViewModel::class.java)
    }

    /**
     * Position in dataListGroup of the selected menu entry; it starts at 0, so the first group
     * loads by default, and it stays in the fragment instance when the view is recreated.
     */
    private var indexSelected: Int = 0

    private lateinit var regionCode: String
    private lateinit var languageCode: String
    private lateinit var groupCode: String

    //Filter Data
    private var numberStar: Int = 0
    /**
     * sortType 0 sorts by distance ascending, 1 by orderNumber descending, and any other value by
     * mark descending; numberStar 0 means no star filter.
     */
    private var sortType: Int = 0

    /**
     * Set in initState and read to choose Vietnamese or English strings for the title and the
     * search item.
     */
    var isVN: Boolean = false

    private fun initView(view: View) {
        topCarouselRecyclerView = view.findViewById(R.id.topCarouselRecyclerView)
        menuRecyclerView = view.findViewById(R.id.menuRecyclerView)
        tableRecyclerView = view.findViewById(R.id.tableRecyclerView)
        topCarouselRecyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        menuRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        tableRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        scrollView = view.findViewById(R.id.scrollView)

        filterFloatingActionButton = view.findViewById(R.id.filterFloatingActionButton)
        mapFloatingActionButton = view.findViewById(R.id.mapFloatingActionButton)
    }

    private fun initAction() {
        // A downward scroll step above 30 hides the carousel and any upward step shows it again; a
        // step of, say, dy = 20 leaves it as it is.
        tableRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                when {
                    dy > 0 -> { //Scroll Down
                        if (dy > 30) {
                            topCarouselRecyclerView.visibility = View.GONE
                        }

                    }
                    dy < 0 -> { // Scroll Up
                        topCarouselRecyclerView.visibility = View.VISIBLE
                    }
                    else -> {

                    }
                }
            }
        })

        filterFloatingActionButton.setOnClickListener {
            // The Intent is used only to carry arguments to the filter screen.
            val args: Intent = Intent(context, LBFilterFragment::class.java)
            replaceFragmentAddToBackStackWithIntent(LBFilterFragment(), "LBFilterFragment", args)
        }

        mapFloatingActionButton.setOnClickListener {
            val args: Intent = Intent(context, LBMapFilterFragment::class.java)
            // Carries the item type and the currently selected group code to the map screen.
            args.putExtra("DF_TYPE", "shop")
            // groupCode is lateinit and is set only after groups load. Tapping the map button
            // before then does nothing.
            if (!::groupCode.isInitialized) return@setOnClickListener
            args.putExtra("DF_GROUP", groupCode)
            replaceFragmentAddToBackStackWithIntent(LBMapFilterFragment(), "LBMapFilterFragment", args)
        }

    }

    private fun initState() {
        // Runs in onCreate, so regionCode is set before initData uses it in any request.
        isVN = LBCommonUtil.mInstance.isVietnamese(context)
        regionCode = LBCommonUtil.mInstance.myRegionCode(context)
        languageCode = LBCommonUtil.mInstance.myLanguageCode(context)
    }

    private fun initLanguage() {
        val title = if (isVN) "Hoạt động" else "Thing To Do"
        setTitleNavigation(title)
    }

    private fun initData() {
        // Fresh empty lists are set before the requests, so nothing from an earlier view stays
        // bound.
        dataListGroup = arrayListOf()
        dataList = arrayListOf()
        dataListTop = arrayListOf()
        getListGroupByCategory("todo")
        getListViewTopSelectByGroupCode("todo-00")
    }

    /**
     * Writes a distance into every shop, even those it drops. The value is the calculateMyDistance
     * result divided by 1000. A shop with a null latitudeApple or longitudeApple throws. A
     * typeStar outside 0 to 3 gives an empty list.
     */
    private fun getListPlacesFilter(listData: ArrayList<LBShopsResponse>, sortType: Int, typeStar: Int): ArrayList<LBShopsResponse> {
        val listResultStar: ArrayList<LBShopsResponse> = arrayListOf()
        listData.forEach {
            it.distance = LBLocationsUtil.calculateMyDistance(
                requireContext(),
                it.latitudeApple!!.toDouble(),
                it.longitudeApple!!.toDouble()
            ) / 1000

            if (typeStar == 0) {
                listResultStar.add(it)
            }

            // && binds tighter than ||, so this reads (typeStar 1 and numberStar > 29) or
            // (typeStar 1 and numberStar == 3); a shop with 42 passes levels 1 and 2 but not 3.
            if (typeStar == 1 && it.numberStar > 29 || (typeStar == 1 && it.numberStar == 3)) {
                listResultStar.add((it))
            }

            if (typeStar == 2 && it.numberStar > 39 || (typeStar == 2 && it.numberStar == 4)) {
                listResultStar.add((it))
            }

            if (typeStar == 3 && it.numberStar > 44 || (typeStar == 3 && it.numberStar == 5)) {
                listResultStar.add((it))
            }
        }

        // The sorted copies are wrapped in new ArrayLists, so listResultStar itself stays in
        // filter order.
        return when (sortType) {
            0 -> ArrayList(listResultStar.sortedBy { it.distance })
            1 -> ArrayList(listResultStar.sortedByDescending { it.orderNumber })
            else -> ArrayList(listResultStar.sortedByDescending { it.mark })
        }
    }

    private fun getListGroupByCategory(groupCodeParam: String) {
        groupViewModel.getListLongbalanViewSelectByRegionCodeAndLongbalanCode(
            requireContext(),
            regionCode,
            groupCodeParam
        )
        // The observer is tied to the view's lifecycle, so it stops when the view is destroyed.
        groupViewModel.mList.observe(viewLifecycleOwner, { response ->
            dataListGroup = response.data
            bindingDataGroup(dataListGroup)
        })
    }

    /**
     * An empty group list leaves the menu and table as they are and shows a message.
     */
    private fun bindingDataGroup(listData: ArrayList<LBLongbalanResponse>) {
        if (listData.isNotEmpty()) {
            bindingDataToMenuRecyclerView(listData)
        }else{
            showAlertMessage("No Data")
        }
    }

    private fun bindingDataToMenuRecyclerView(listData: ArrayList<LBLongbalanResponse>) {
        if (listData.isNotEmpty()) {
            menuAdapter = LBMenuAdapter(listData, "group", indexSelected)
            menuRecyclerView.adapter = menuAdapter
            menuAdapter.notifyDataSetChanged()

            if (listData.size > 0) {
                // The selected entry's code becomes groupCode before the request, so the map
                // button can send it at once.
                val objSelected = listData[indexSelected]
                groupCode = objSelected.code!!
                getListShopsViewSelectByGroupCode(objSelected.code!!)
            }

            // The tap position is stored first, then the code is read from dataListGroup, the same
            // list that was passed here.
            menuAdapter.setOnItemClick { positionClicked, _ ->
                onMenuClick(positionClicked)
                val objMenuClicked = dataListGroup[positionClicked]
                groupCode = objMenuClicked.code!!
                getListShopsViewSelectByGroupCode(objMenuClicked.code!!)
            }
        }
    }

    /**
     * Every response is filtered with the current sortType and numberStar before it is bound.
     */
    private fun getListShopsViewSelectByGroupCode(groupCodeParam: String) {
        viewModel.getListShopsViewSelectByRegionCodeAndCategory(
            requireContext(),
            regionCode,
            groupCodeParam
        )
        viewModel.mList.observe(viewLifecycleOwner, { response ->
            dataList = response.data
            bindingDataToTableRecyclerView(getListPlacesFilter(dataList, sortType, numberStar))
        })
    }

    private fun getListViewTopSelectByGroupCode(groupCodeParam: String) {
        viewModel.getListShopsViewSelectByRegionCodeAndCategoryAndNumberList(
            requireContext(),
            regionCode,
            groupCodeParam,
            1
        )
        viewModel.mListFirst.observe(viewLifecycleOwner, { response ->
            dataListTop = response.data
            bindingDataToTopCarouselRecyclerView(dataListTop)
        })
    }

    /**
     * Unlike the table, an empty top list keeps the previous carousel adapter.
     */
    private fun bindingDataToTopCarouselRecyclerView(listData: ArrayList<LBShopsResponse>) {
        if (listData.isNotEmpty()) {
            topAdapter = LBCollectionAdapter(requireContext(), listData, "shop", this)
            topCarouselRecyclerView.adapter = topAdapter
            topAdapter!!.notifyDataSetChanged()
        }
    }

    private fun bindingDataToTableRecyclerView(listData: ArrayList<LBShopsResponse>) {
        // An empty result removes the previous adapter, so a filter that matches nothing shows
        // no shops.
        if (listData.isNotEmpty()) {
            tableAdapter = LBTableAdapter(requireContext(), listData, "shop", this)
            tableRecyclerView.adapter = tableAdapter
            tableAdapter.notifyDataSetChanged()
        } else {
            tableRecyclerView.adapter = null
        }
    }

    /**
     * Both adapters are created with type "shop", so listData is cast to LBShopsResponse; other
     * types are ignored. The tapped shop is converted and passed under the "shops" extra.
     */
    override fun onItemClick(positionClicked: Int, objType: String, listData: ArrayList<*>?) {
        if (objType == "shop") {
            val objResponse = listData!![positionClicked] as LBShopsResponse
            val obj = objResponse.convertParcelable(objResponse)
            val args: Intent = Intent(context, LBShopsDetailFragment::class.java)
            args.putExtra("shops", obj)
            replaceFragmentAddToBackStackWithIntent(LBShopsDetailFragment(), "LBShopsDetailFragment", args)
        }
    }

    /**
     * Only records the index; the menu adapter's click lambda does the reload.
     */
    override fun onMenuClick(positionClicked: Int) {
        indexSelected = positionClicked
    }

    private fun moveSearch() {
        val args: Intent = Intent(context, LBShopsSearchFragment::class.java)
        replaceFragmentAddToBackStackWithIntent(
            LBShopsSearchFragment(),
            "LBShopsSearchFragment",
            args
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initState()
    }

    /**
     * Views and listeners are wired here, before onViewCreated starts loading data into them.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view: View = inflater.inflate(R.layout.shops_group_fragment, container, false)
        initView(view)
        initAction()
        return view
    }

    /**
     * Loading starts here because the observers need viewLifecycleOwner, which exists only once
     * the view is created.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initLanguage()
        initData()

        (requireActivity() as MenuHost).addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.search_menu, menu)
            }

            override fun onPrepareMenu(menu: Menu) {
                super.onPrepareMenu(menu)
                val itemMenu: MenuItem = menu.findItem(R.id.menu_search)
                itemMenu.title = if (isVN) "Tìm kiếm" else "Search"
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                when (menuItem.itemId) {
                    R.id.menu_search -> moveSearch()
                }
                // Returns true for every item that reaches this provider, including ones other
                // than search.
                return true
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    override fun onResume() {
        super.onResume()
        // Registered on every resume; registering again for the same key replaces the earlier
        // listener. For example, a result with star level 2 and sort type 1 keeps shops rated
        // above 39, or exactly 4, ordered by orderNumber descending.
        parentFragmentManager.setFragmentResultListener(
            "DF_REQUEST_KEY_FILTER",
            this
        ) { _, bundle ->
            val bundleResult = bundle.getBundle("DF_BUNDLE_KEY_FILTER")
            // A result without the inner bundle throws; a missing key reads as 0, which means no
            // star filter and sorting by distance.
            numberStar = bundleResult!!.getInt("DF_NUMBER_STAR")
            sortType = bundleResult.getInt("DF_SORT_TYPE")
            bindingDataToTableRecyclerView(getListPlacesFilter(dataList, sortType, numberStar))
        }
    }
}
