/*
 * Shows a screen of attractions as three lists: a horizontal carousel of top entries, a horizontal
 * menu of groups, and a vertical table of entries for the selected group. On each resume, initData
 * asks one view model for the group list and another for the carousel list. Once the groups
 * arrive, the entry at indexSelected is chosen and its table list is requested. Table data is
 * cached in dataList and passed through getListDestinationsFilter, which applies the current star
 * filter and sort. The filter screen's fragment result updates numberStar and sortType and filters
 * the cached list again without a new request. Taps on carousel or table items open a detail
 * screen.
 */
package vn.elvivik.ui.destinations

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.Toast

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.floatingactionbutton.FloatingActionButton

import vn.elvivik.R
import vn.elvivik.adapter.LBCollectionAdapter
import vn.elvivik.adapter.LBMenuAdapter
import vn.elvivik.adapter.LBTableAdapter
import vn.elvivik.base.LBBaseFragment
import vn.elvivik.module.app.response.LBDestinationsResponse
import vn.elvivik.module.app.response.LBLongbalanResponse
import vn.elvivik.module.app.viewmodel.LBDestinationsViewModel
import vn.elvivik.module.app.viewmodel.LBLongbalanViewModel
import vn.elvivik.ui.common.carousel.LBHorizontalCarouselRecyclerView
import vn.elvivik.ui.common.filter.LBFilterFragment
import vn.elvivik.ui.common.map.LBMapFilterFragment
import vn.elvivik.utils.LBCommonUtil
import vn.elvivik.utils.LBLocationsUtil

class LBDestinationsGroupFragment : LBBaseFragment(), LBTableAdapter.OnItemClickListener,
    LBMenuAdapter.OnMenuClickListener, LBCollectionAdapter.OnItemClickListener {

    private lateinit var topCarouselRecyclerView: LBHorizontalCarouselRecyclerView
    private lateinit var menuRecyclerView: RecyclerView
    private lateinit var tableRecyclerView: RecyclerView
    private lateinit var menuAdapter: LBMenuAdapter
    private lateinit var tableAdapter: LBTableAdapter
    private var topAdapter: LBCollectionAdapter? = null
    private lateinit var scrollView: ScrollView
    private lateinit var filterFloatingActionButton: FloatingActionButton
    private lateinit var mapFloatingActionButton: FloatingActionButton
    /**
     * Index of the selected group in the menu; it starts at 0, so the first group is chosen. It
     * survives resumes, so a reload selects the group the user last tapped.
     */
    private var indexSelected: Int = 0
    private lateinit var regionCode: String
    private lateinit var groupCode: String
    private lateinit var languageCode: String
    /**
     * sortType 0 and numberStar 0 mean sort by distance with no star filter, until the filter
     * screen returns other values.
     */
    private var sortType: Int = 0
    private var numberStar: Int = 0
    /**
     * Set in initState; it picks Vietnamese or English for the title and the search menu item.
     */
    var isVN: Boolean = false

    private var dataListTop: ArrayList<LBDestinationsResponse> = ArrayList()
    private var dataList: ArrayList<LBDestinationsResponse> = ArrayList()
    private var dataListGroup: ArrayList<LBLongbalanResponse> = ArrayList()
    private val groupViewModel: LBLongbalanViewModel by lazy {
        ViewModelProviders.of(this).get(LBLongbalanViewModel::class.java)
    }
    private val destinationsViewModel: LBDestinationsViewModel by lazy {
        ViewModelProviders.of(this).get(LBDestinationsViewModel::class.java)
    }

    private fun initView(view: View) {
        this.topCarouselRecyclerView = view.findViewById(R.id.topCarouselRecyclerView)
        this.menuRecyclerView = view.findViewById(R.id.menuRecyclerView)
        this.tableRecyclerView = view.findViewById(R.id.tableRecyclerView)
        // The carousel and the menu scroll sideways and the table scrolls down, each with its own
        // LinearLayoutManager.
        this.topCarouselRecyclerView.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        this.menuRecyclerView.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        this.tableRecyclerView.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        this.scrollView = view.findViewById(R.id.scrollView)
        this.filterFloatingActionButton = view.findViewById(R.id.filterFloatingActionButton)
        this.mapFloatingActionButton = view.findViewById(R.id.mapFloatingActionButton)
    }

    private fun initAction() {
        this.tableRecyclerView.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            // Only table scrolling changes the carousel. A downward step over 30 pixels hides it,
            // such as dy 45, while dy 10 leaves it as it is. Any upward step shows it again.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Vertical
                if (dy > 0) {
                    // Scrolling down
                    if (dy > 30) {
                        topCarouselRecyclerView.visibility = View.GONE
                    }
                } else if (dy < 0
                ) {
                    // Scrolling up
                    topCarouselRecyclerView.visibility = View.VISIBLE
                }
            }
        })
        this.filterFloatingActionButton.setOnClickListener {
            val intent = Intent(context, LBFilterFragment::class.java)
            replaceFragmentAddToBackStackWithIntent(
                LBFilterFragment(),
                "LBFilterFragment",
                intent
            )
        }

        this.mapFloatingActionButton.setOnClickListener {
            if (!::groupCode.isInitialized) return@setOnClickListener
            val intent = Intent(context, LBMapFilterFragment::class.java)
            // Tells the map screen to show entries of type "des" for the group currently selected
            // in the menu.
            intent.putExtra("DF_TYPE", "des")
            intent.putExtra("DF_GROUP", this.groupCode)
            replaceFragmentAddToBackStackWithIntent(
                LBMapFilterFragment(),
                "LBMapFilterFragment",
                intent
            )
        }
    }

    private fun initState() {
        // Runs from onCreate, so regionCode and languageCode are set before onResume calls
        // initData, which reads regionCode in every request.
        this.isVN = LBCommonUtil.mInstance.isVietnamese(context)
        this.regionCode = LBCommonUtil.mInstance.myRegionCode(context)
        this.languageCode = LBCommonUtil.mInstance.myLanguageCode(context)
    }

    private fun initLanguage() {
        val title =
            if (this.isVN) "\u0110i\u1ec3m du l\u1ecbch" else "Attractions"
        setTitleNavigation(title)
    }

    private fun initStateView() {
        initLanguage()
    }

    private fun initData() {
        // Fresh lists are made before the requests. The group request runs with category "des" and
        // the carousel request with code "des-00". The table request waits until the group list
        // arrives.
        this.dataListGroup = ArrayList()
        this.dataList = ArrayList()
        this.dataListTop = ArrayList()
        getListGroupByCategory("des")
        getListDestinationsViewTopSelectByGroupCode("des-00")
    }

    private fun getListGroupByCategory(groupCodeParam: String) {
        this.groupViewModel.getListLongbalanViewSelectByRegionCodeAndLongbalanCode(
            requireContext(),
            this.regionCode,
            groupCodeParam
        )
        val mList = this.groupViewModel.mList
        // Removing earlier observers before adding one stops repeated calls on each resume from
        // stacking callbacks that would bind the same data twice.
        mList.removeObservers(viewLifecycleOwner)
        mList.observe(viewLifecycleOwner, { list ->
            this.dataListGroup = list.data
            bindingDataGroup(this.dataListGroup)
        })
    }

    private fun bindingDataGroup(listData: ArrayList<LBLongbalanResponse>) {
        // With an empty group list no menu is built and no table request is made, so the table
        // keeps no data for this load.
        if (listData.isNotEmpty()) {
            bindingDataToMenuRecyclerView(listData)
        } else {
            showAlertMessage("No Data")
        }
    }

    private fun bindingDataToMenuRecyclerView(listData: ArrayList<LBLongbalanResponse>) {
        if (listData.isNotEmpty()) {
            // A new adapter is built on each call, with indexSelected passed in so the menu can
            // mark the stored selection.
            this.menuAdapter =
                LBMenuAdapter(listData, "group", this.indexSelected)
            this.menuRecyclerView.adapter = this.menuAdapter
            this.menuAdapter.notifyDataSetChanged()
            if (listData.size > 0) {
                val objSelected = listData[indexSelected]
                // groupCode is lateinit and is first set here; the map button reads it, so tapping
                // it before the group list arrives does nothing.
                this.groupCode = objSelected.code!!
                getListDestinationsViewSelectByGroupCode(objSelected.code!!)
            }
            // A tap records the position through onMenuClick. It then reads the code at that
            // position in dataListGroup, which is the list this menu was built from, stores it as
            // groupCode and loads that group's table.
            this.menuAdapter.setOnItemClick { pos, _ ->
                onMenuClick(pos)
                val objMenuClicked = this.dataListGroup[pos]
                this.groupCode = objMenuClicked.code!!
                getListDestinationsViewSelectByGroupCode(objMenuClicked.code!!)
            }
        }
    }

    private fun getListDestinationsViewSelectByGroupCode(groupCodeParam: String) {
        // Passing 0 and observing mList feeds the table.
        // getListDestinationsViewTopSelectByGroupCode calls the same method with 1 and observes
        // mListFirst for the carousel.
        destinationsViewModel.getListDestinationsViewSelectByRegionCodeAndCategoryAndNumberList(
            requireContext(),
            this.regionCode,
            groupCodeParam,
            0
        )
        val mList = destinationsViewModel.mList
        mList.removeObservers(viewLifecycleOwner)
        mList.observe(viewLifecycleOwner, { list ->
            this.dataList = list.data
            bindingDataToTableRecyclerView(
                this.getListDestinationsFilter(
                    this.dataList,
                    this.sortType,
                    this.numberStar
                )
            )
        })
    }

    private fun getListDestinationsViewTopSelectByGroupCode(groupCodeParam: String) {
        destinationsViewModel.getListDestinationsViewSelectByRegionCodeAndCategoryAndNumberList(
            requireContext(),
            this.regionCode,
            groupCodeParam,
            1
        )
        val mListFirst = destinationsViewModel.mListFirst
        mListFirst.removeObservers(viewLifecycleOwner)
        mListFirst.observe(viewLifecycleOwner, { list ->
            this.dataListTop = list.data
            bindingDataToTopCarouselRecyclerView(this.dataListTop)
        })
    }

    private fun bindingDataToTopCarouselRecyclerView(listData: ArrayList<LBDestinationsResponse>) {
        // An empty carousel result leaves the adapter already in place, so the carousel keeps what
        // it showed before.
        if (listData.isNotEmpty()) {
            this.topAdapter = LBCollectionAdapter(
                requireContext(),
                listData,
                "des",
                this
            )
            this.topCarouselRecyclerView.adapter = this.topAdapter
            this.topAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * An empty filtered list clears the table, so a filter that matches nothing shows no rows.
     */
    private fun bindingDataToTableRecyclerView(listData: ArrayList<LBDestinationsResponse>) {
        if (listData.isNotEmpty()) {
            this.tableAdapter = LBTableAdapter(
                requireContext(),
                listData,
                "des",
                this
            )
            this.tableRecyclerView.adapter = this.tableAdapter
            this.tableAdapter.notifyDataSetChanged()
        } else {
            this.tableRecyclerView.adapter = null
        }
    }

    /**
     * Both the table and carousel adapters are made with type "des" and this listener, so taps on
     * either list arrive here. The item is converted to a parcelable and put under "destinations"
     * for the detail screen.
     */
    override fun onItemClick(positionClicked: Int, objType: String, listData: ArrayList<*>?) {
        if (objType == "des") {
            val objResponse = listData!![positionClicked] as LBDestinationsResponse
            val obj = objResponse.convertParcelable(objResponse)
            val intent = Intent(context, LBDestinationsDetailFragment::class.java)
            intent.putExtra("destinations", obj)
            replaceFragmentAddToBackStackWithIntent(
                LBDestinationsDetailFragment(),
                "LBDestinationsDetailFragment",
                intent
            )
        }
    }

    override fun onMenuClick(positionClicked: Int) {
        // Only stores the position. The menu's own click handler loads the group's table.
        this.indexSelected = positionClicked
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call the options menu callbacks below are not invoked for this fragment.
        setHasOptionsMenu(true)
        initState()
    }

    @Deprecated(
        "Deprecated in Java",
        ReplaceWith("inflater.inflate(R.menu.search_menu, menu)", "vn.elvivik.R")
    )
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.search_menu, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.destinations_group_fragment, container, false)
        initView(view)
        initAction()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initStateView()
    }

    /**
     * initData runs on every resume, so returning from the detail, filter, map or search screens
     * reloads groups and lists and replaces the view's earlier observers each time.
     */
    override fun onResume() {
        super.onResume()
        initData()
        val requestKey = "DF_REQUEST_KEY_FILTER"
        // The listener is tied to this fragment's lifecycle, and registering it again for the same
        // key replaces the earlier one. The result carries a nested bundle under
        // DF_BUNDLE_KEY_FILTER, and getInt returns 0 for a missing key, which means no star filter
        // and sort by distance.
        this.parentFragmentManager.setFragmentResultListener(
            requestKey,
            this
        ) { _, bundle ->
            val bundleKey = "DF_BUNDLE_KEY_FILTER"
            val bundleResult = bundle.getBundle(bundleKey)!!
            this.numberStar = bundleResult.getInt("DF_NUMBER_STAR")
            this.sortType = bundleResult.getInt("DF_SORT_TYPE")
            this.bindingDataToTableRecyclerView(
                this.getListDestinationsFilter(
                    this.dataList,
                    this.sortType,
                    this.numberStar
                )
            )
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.menu_search) {
            val intent = Intent(context, LBDestinationsSearchFragment::class.java)
            replaceFragmentAddToBackStackWithIntent(
                LBDestinationsSearchFragment(),
                "LBDestinationsSearchFragment",
                intent
            )
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        val itemSearch = menu.findItem(R.id.menu_search)
        // The title is set each time the menu is prepared, following isVN from initState.
        itemSearch.title = if (isVN) "Tìm kiếm" else "Search"
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        showAlertMessage("onActivityResult")
        if (resultCode == Activity.RESULT_OK) {
            // Either extra falls back to 0 when missing, and the toast appears only when at least
            // one of them is not 0.
            val typeSort = data!!.getIntExtra("DF_SORT_TYPE", 0)
            val typeStar = data.getIntExtra("DF_NUMBER_STAR", 0)
            if (typeSort != 0 || typeStar != 0) {
                Toast.makeText(
                    requireContext(),
                    "Group:" + this.groupCode + " Sort Type:" + typeSort + " Start Type:" + typeStar,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    private fun getListDestinationsFilter(
        listData: ArrayList<LBDestinationsResponse>,
        sortType: Int,
        typeStar: Int
    ): ArrayList<LBDestinationsResponse> {
        // Also writes each item's distance field: the value from calculateMyDistance is divided by
        // 1000 before it is stored. The items are the same objects held in dataList, so the cached
        // list is updated as well.
        var listResultStar = ArrayList<LBDestinationsResponse>()
        for (obj in listData) {
            val distance = LBLocationsUtil.calculateMyDistance(
                requireContext(),
                obj.latitudeApple!!.toDouble(),
                obj.longitudeApple!!.toDouble()
            )
            obj.distance = distance / 1000
            // typeStar 0 keeps every item. Values 1, 2 and 3 keep items with numberStar of at
            // least 30, 40 and 45. For example, with stars 25, 35, 42 and 47 and typeStar 2, only
            // 42 and 47 are kept. Any other typeStar keeps nothing, which clears the table.
            if (typeStar == 0) {
                listResultStar.add(obj)
            }
            if (typeStar == 1 && obj.numberStar > 29) {
                listResultStar.add(obj)
            }
            if (typeStar == 2 && obj.numberStar > 39) {
                listResultStar.add(obj)
            }
            if (typeStar == 3 && obj.numberStar > 44) {
                listResultStar.add(obj)
            }
        }
        // sortType 0 sorts by distance, nearest first. A value of 1 sorts by orderNumber, highest
        // first, and any other value sorts by mark, highest first. Each branch copies the result
        // into a new ArrayList.
        when (sortType) {
            0 -> listResultStar =
                ArrayList(listResultStar.sortedBy { a -> a.distance })
            1 -> listResultStar =
                ArrayList(listResultStar.sortedByDescending { a -> a.orderNumber })
            else -> listResultStar =
                ArrayList(listResultStar.sortedByDescending { a -> a.mark })
        }
        return listResultStar
    }
}
