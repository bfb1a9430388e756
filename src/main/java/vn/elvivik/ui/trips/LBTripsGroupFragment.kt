/*
 * Shows a trips screen with three lists: a horizontal menu of groups, a vertical table of trips
 * for the selected group, and a top carousel. initData starts two independent requests. The groups
 * for category "trip" fill the menu, which then loads the trips of the group at indexSelected into
 * the table. The "trip-00" items fill the carousel. Every request reads regionCode, so onCreate
 * must run initState before onViewCreated starts loading. Item clicks from both adapters open a
 * detail fragment, and the options menu opens search.
 */
package vn.elvivik.ui.trips

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import vn.elvivik.R
import vn.elvivik.adapter.LBCollectionAdapter
import vn.elvivik.adapter.LBMenuAdapter
import vn.elvivik.adapter.LBTableAdapter
import vn.elvivik.base.LBBaseFragment
import vn.elvivik.module.app.response.LBLongbalanResponse
import vn.elvivik.module.app.response.LBTripsResponse
import vn.elvivik.module.app.viewmodel.LBLongbalanViewModel
import vn.elvivik.module.app.viewmodel.LBTripsViewModel
import vn.elvivik.ui.common.carousel.LBHorizontalCarouselRecyclerView
import vn.elvivik.utils.LBCommonUtil

class LBTripsGroupFragment : LBBaseFragment(),
    LBCollectionAdapter.OnItemClickListener, LBTableAdapter.OnItemClickListener,
    LBMenuAdapter.OnMenuClickListener {

    /**
     * Assigned only in initState; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var regionCode: String
    private var languageCode: String? = null
    /**
     * Chooses between the Vietnamese and English strings for the toolbar title and the search
     * item.
     */
    var isVN: Boolean = false

    private lateinit var topCarouselRecyclerView: LBHorizontalCarouselRecyclerView
    private lateinit var menuRecyclerView : RecyclerView
    private lateinit var tableRecyclerView: RecyclerView
    private lateinit var scrollView: ScrollView

    /**
     * The three lists are replaced whole by each observer emission, never edited in place.
     */
    private var dataListTop: ArrayList<LBTripsResponse> = ArrayList()
    private var dataList: ArrayList<LBTripsResponse> = ArrayList()
    private var dataListGroup: ArrayList<LBLongbalanResponse> = ArrayList()

    private var topAdapter: LBCollectionAdapter? = null
    private lateinit var menuAdapter: LBMenuAdapter
    private lateinit var tableAdapter: LBTableAdapter

    /**
     * Position of the chosen menu group; it starts at 0 so the first group's trips load on first
     * bind, and it survives menu rebuilds.
     */
    private var indexSelected: Int = 0

    /**
     * Scoped to this fragment and created on first use, which is inside getListGroupByCategory.
     */
    private val groupViewModel: LBLongbalanViewModel by lazy {
        ViewModelProviders.of(this).get(LBLongbalanViewModel::class.java)
    }

    /**
     * Serves both the table (mList) and the carousel (mListFirst); the separate LiveData keep one
     * result from overwriting the other.
     */
    private val viewModel: LBTripsViewModel by lazy {
        ViewModelProviders.of(this).get(LBTripsViewModel::class.java)
    }

    private fun initView(view: View) {
        topCarouselRecyclerView = view.findViewById(R.id.topCarouselRecyclerView)
        menuRecyclerView = view.findViewById(R.id.menuRecyclerView)
        tableRecyclerView = view.findViewById(R.id.tableRecyclerView)

        topCarouselRecyclerView.layoutManager = LinearLayoutManager(requireContext(),
            RecyclerView.HORIZONTAL, false)
        menuRecyclerView.layoutManager = LinearLayoutManager(context,
            RecyclerView.HORIZONTAL, false)
        tableRecyclerView.layoutManager = LinearLayoutManager(context,
            RecyclerView.VERTICAL, false)

        scrollView = view.findViewById(R.id.scrollView)
    }

    private fun initAction() {
        tableRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Hides the carousel only on a downward step above 30 px and shows it on any
                // upward step, e.g. dy=45 hides, dy=12 changes nothing, dy=-3 shows.
                if (dy > 0) {
                    // Scrolling down
                    if (dy > 30) {
                        topCarouselRecyclerView.visibility = View.GONE
                    }
                } else if (dy < 0) {
                    // Scrolling up
                    topCarouselRecyclerView.visibility = View.VISIBLE
                }
            }
        })
    }

    private fun initState() {
        isVN = LBCommonUtil.mInstance.isVietnamese(context)
        regionCode = LBCommonUtil.mInstance.myRegionCode(context)
        languageCode = LBCommonUtil.mInstance.myLanguageCode(context)
    }

    private fun initLanguage() {
        val title = if (isVN) {
            "Lịch trình"
        } else {
            "Trips"
        }
        setTitleNavigation(title)
    }

    /**
     * The two requests below do not depend on each other and may complete in either order.
     */
    private fun initData() {
        dataListGroup = ArrayList()
        dataList = ArrayList()
        dataListTop = ArrayList()

        getListGroupByCategory("trip")
        getListViewTopSelectByGroupCode("trip-00")
    }

    private fun getListGroupByCategory(groupCodeParam: String) {
        groupViewModel.getListLongbalanViewSelectByRegionCodeAndLongbalanCode(requireContext(), regionCode, groupCodeParam)
        // Bound to viewLifecycleOwner so delivery stops when the view is destroyed; each emission
        // rebuilds the menu.
        groupViewModel.mList.observe(viewLifecycleOwner) { list ->
            dataListGroup = list.data
            bindingDataGroup(dataListGroup)
        }
    }

    private fun bindingDataGroup(listData: ArrayList<LBLongbalanResponse>) {
        // With no groups an alert appears and no trips request is made, so the table stays empty.
        if (listData.isNotEmpty()) {
            bindingDataToMenuRecyclerView(listData)
        } else {
            showAlertMessage("No Data")
        }
    }

    private fun bindingDataToMenuRecyclerView(listData: ArrayList<LBLongbalanResponse>) {
        if (listData.isNotEmpty()) {
            // A new adapter is built on every emission and given indexSelected.
            menuAdapter = LBMenuAdapter(listData, "group", indexSelected)
            menuRecyclerView.adapter = menuAdapter
            menuAdapter.notifyDataSetChanged()

            if (listData.size > 0) {
                // indexSelected must be below listData.size; a null code makes !! throw a
                // NullPointerException.
                val objSelected: LBLongbalanResponse = listData[indexSelected]
                getListTripsViewSelectByGroupCode(objSelected.code!!)
            }

            // Stores the position first, then reads dataListGroup, which the observer set to this
            // same list, and loads that group's trips.
            menuAdapter.setOnItemClick { pos, _ ->
                onMenuClick(pos)
                val objMenuClicked: LBLongbalanResponse = dataListGroup[pos]
                getListTripsViewSelectByGroupCode(objMenuClicked.code!!)
            }
        }
    }

    private fun getListTripsViewSelectByGroupCode(groupCodeParam: String) {
        viewModel.getListTripsViewSelectByRegionCodeAndCategory(requireContext(), regionCode, groupCodeParam)
        // Each emission of mList rebuilds the table through bindingDataToTableRecyclerView.
        viewModel.mList.observe(viewLifecycleOwner) { list ->
            dataList = list.data
            bindingDataToTableRecyclerView(dataList)
        }
    }

    private fun getListViewTopSelectByGroupCode(groupCodeParam: String) {
        // The result arrives on mListFirst, not mList, so it only feeds the carousel.
        viewModel.getListTripsViewSelectByRegionCodeAndCategoryAndNumberList(requireContext(), regionCode, groupCodeParam, 1)
        viewModel.mListFirst.observe(viewLifecycleOwner) { list ->
            dataListTop = list.data
            bindingDataToTopCarouselRecyclerView(dataListTop)
        }
    }

    private fun bindingDataToTopCarouselRecyclerView(listData: ArrayList<LBTripsResponse>) {
        // An empty result keeps whatever the carousel already shows.
        if (listData.isNotEmpty()) {
            // This fragment is passed as the click listener, so carousel taps arrive in
            // onItemClick.
            topAdapter = LBCollectionAdapter(requireContext(), listData, "trip", this)
            topCarouselRecyclerView.adapter = topAdapter
            topAdapter!!.notifyDataSetChanged()
        }
    }

    private fun bindingDataToTableRecyclerView(listData: ArrayList<LBTripsResponse>) {
        // An empty result removes the previous adapter so the table is cleared.
        if (listData.isNotEmpty()) {
            // Also receives this fragment as listener with the "trip" type that onItemClick
            // checks.
            tableAdapter = LBTableAdapter(requireContext(), listData, "trip", this)
            tableRecyclerView.adapter = tableAdapter
            tableAdapter.notifyDataSetChanged()
        } else {
            tableRecyclerView.adapter = null
        }
    }

    override fun onItemClick(positionClicked: Int, objType: String, listData: ArrayList<*>?) {
        // Other type strings are ignored; listData!! throws if the adapter passes null.
        if (objType == "trip") {
            val objResponse = listData!![positionClicked] as LBTripsResponse
            val obj = objResponse.convertParcelable(objResponse)
            // The intent only carries the extra; the base-class helper performs the fragment
            // transaction and adds it to the back stack, so Back returns here.
            val intent = Intent(context, LBTripsDetailFragment::class.java)
            // obj's type selects the Parcelable overload of putExtra; the detail
            // screen reads it under the "trips" key.
            intent.putExtra("trips", obj)
            replaceFragmentAddToBackStackWithIntent(LBTripsDetailFragment(), "LBTripsDetailFragment", intent)
        }
    }

    override fun onMenuClick(positionClicked: Int) {
        // Only records the choice; the trips reload happens in the click lambda set in
        // bindingDataToMenuRecyclerView.
        indexSelected = positionClicked
    }

    @Deprecated("Deprecated in Java",
        ReplaceWith("inflater.inflate(R.menu.search_menu, menu)", "vn.elvivik.R"))
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Called only because onCreate calls setHasOptionsMenu(true).
        inflater.inflate(R.menu.search_menu, menu)
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Consumes the search tap by returning true; every other item goes to the superclass.
        if (item.itemId == R.id.menu_search) {
            val intent = Intent(context, LBTripsSearchFragment::class.java)
            replaceFragmentAddToBackStackWithIntent(LBTripsSearchFragment(), "LBTripsSearchFragment", intent)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    @Deprecated("Deprecated in Java")
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // findItem would return null if search_menu lacked menu_search, and the title assignment
        // would then throw.
        val itemSearch = menu.findItem(R.id.menu_search)
        itemSearch.title = if (isVN) {
            "Tìm kiếm"
        } else {
            "Search"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any view exists, so isVN and regionCode are ready for onPrepareOptionsMenu
        // and initData.
        initState()
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.trips_group_fragment, container, false)
        // initView must come first because initAction attaches its listener to the lateinit
        // tableRecyclerView.
        initView(view)
        initAction()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initLanguage()
        // Loading starts here because the observers need viewLifecycleOwner, which exists only
        // after onCreateView has returned a view.
        initData()
    }
}
