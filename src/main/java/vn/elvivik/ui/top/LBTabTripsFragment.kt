/*
 * Shows a trips tab with three lists: a horizontal carousel of top trips, a horizontal menu of
 * trip groups, and a vertical table of trips for the chosen group. Each onResume reads the region
 * and language settings, sets the title and sends two view-model requests, one for the groups and
 * one for the top list. When the groups arrive, the menu is rebuilt and the group at indexSelected
 * triggers a trips request whose result fills the table. Tapping a trip or the search action opens
 * LBFragmentActivity with the name of the screen to show.
 */
package vn.elvivik.ui.top

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import vn.elvivik.R
import vn.elvivik.adapter.LBCollectionAdapter
import vn.elvivik.adapter.LBMenuAdapter
import vn.elvivik.adapter.LBTableAdapter
import vn.elvivik.base.LBBaseFragment
import vn.elvivik.module.app.response.LBLongbalanListResponse
import vn.elvivik.module.app.response.LBLongbalanResponse
import vn.elvivik.module.app.response.LBTripsListResponse
import vn.elvivik.module.app.response.LBTripsParcelable
import vn.elvivik.module.app.response.LBTripsResponse
import vn.elvivik.module.app.viewmodel.LBLongbalanViewModel
import vn.elvivik.module.app.viewmodel.LBTripsViewModel
import vn.elvivik.ui.common.carousel.LBHorizontalCarouselRecyclerView
import vn.elvivik.utils.LBCommonUtil

class LBTabTripsFragment : LBBaseFragment(),
    LBCollectionAdapter.OnItemClickListener,
    LBTableAdapter.OnItemClickListener,
    LBMenuAdapter.OnMenuClickListener {

    /**
     * Set only in initState; initData and every fetch read it, so it must run first or Kotlin
     * throws an uninitialized-property error.
     */
    private lateinit var regionCode: String
    private var languageCode: String? = null
    private var groupViewModel: LBLongbalanViewModel? = null

    /**
     * Chooses between the Vietnamese and English strings for the title and the search menu label.
     */
    var isVN: Boolean = false
    /**
     * Kept as a fragment field, so after a menu tap the same group is reselected when the next
     * onResume reloads the groups.
     */
    private var indexSelected: Int = 0

    private lateinit var topCarouselRecyclerView: LBHorizontalCarouselRecyclerView
    private var topAdapter: LBCollectionAdapter? = null
    private lateinit var menuRecyclerView: RecyclerView
    private lateinit var menuAdapter: LBMenuAdapter
    private lateinit var tableRecyclerView: RecyclerView
    private lateinit var tableAdapter: LBTableAdapter
    private lateinit var scrollView: ScrollView

    /**
     * DATA
     */
    private var dataListTop: ArrayList<LBTripsResponse> = ArrayList()
    private var dataList: ArrayList<LBTripsResponse> = ArrayList()
    private var dataListGroup: ArrayList<LBLongbalanResponse> = ArrayList()

    /**
     * Created on first access, which happens in initData during the first onResume, and scoped to
     * this fragment.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this).get(LBTripsViewModel::class.java)
    }

    private fun initView(view: View) {
        topCarouselRecyclerView = view.findViewById(R.id.topCarouselRecyclerView)
        menuRecyclerView = view.findViewById(R.id.menuRecyclerView)
        tableRecyclerView = view.findViewById(R.id.tableRecyclerView)

        topCarouselRecyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        menuRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        tableRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        scrollView = view.findViewById(R.id.scrollView)
    }

    private fun initAction() {
        // Hide the top carousel while scrolling the table down, show it again when scrolling up
        tableRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy > 0) {
                    // Small downward moves leave the carousel alone: dy = 12 changes nothing, dy =
                    // 40 hides it, and any upward move such as dy = -5 shows it.
                    if (dy > 30) topCarouselRecyclerView.visibility = View.GONE
                } else if (dy < 0) {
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
        val title = if (isVN) "Lịch trình" else "Trips"
        setTitleNavigation(title)
    }

    /**
     * The group request in turn starts the table request once the groups arrive; the top carousel
     * request runs on its own.
     */
    private fun initData() {
        dataListGroup = ArrayList()
        dataList = ArrayList()
        dataListTop = ArrayList()
        getListGroupByCategory("trip")
        getListViewTopSelectByGroupCode("trip-00")
    }

    private fun getListGroupByCategory(groupCodeParam: String) {
        // ViewModelProvider(this) returns the same instance for this fragment on each resume, so
        // the LiveData observed below is shared across calls.
        groupViewModel = ViewModelProvider(this).get(LBLongbalanViewModel::class.java)
        val groupListObservables = groupViewModel!!.getGroupListObservables()
        // initData runs on every onResume, so older observers tied to the view owner are removed
        // first; otherwise each resume would add another and rebind the menu once per observer.
        groupListObservables.removeObservers(viewLifecycleOwner)
        groupListObservables.observe(viewLifecycleOwner) { response: LBLongbalanListResponse? ->
            dataListGroup = response!!.data ?: ArrayList()
            bindingDataToMenuRecyclerView(dataListGroup)
        }
        groupViewModel!!.getListGroupViewSelectByRegionCodeAndGroupCode(requireContext(), regionCode, groupCodeParam)
    }

    private fun bindingDataGroup(listData: ArrayList<LBLongbalanResponse>) {
        if (listData.isNotEmpty()) {
            bindingDataToMenuRecyclerView(ArrayList())
        }
    }

    /**
     * Rebuilds the menu adapter on every emission. Example: indexSelected 4 with 3 groups resets
     * to 0; with 0 groups it also becomes 0, but no item is read because the size check below
     * fails.
     */
    private fun bindingDataToMenuRecyclerView(listData: ArrayList<LBLongbalanResponse>) {
        if (indexSelected >= listData.size) indexSelected = 0
        menuAdapter = LBMenuAdapter(listData, "group", indexSelected)
        menuRecyclerView.adapter = menuAdapter
        menuAdapter.notifyDataSetChanged()

        if (listData.size > 0) {
            menuRecyclerView.visibility = View.VISIBLE

            // indexSelected comes from the last menu click and indexes the freshly fetched group
            // list. It is reset to 0 above when it no longer fits the list.
            val objSelected: LBLongbalanResponse = listData[indexSelected]
            val code = objSelected.code!!
            getListTripsViewSelectByGroupCode(code)
        } else {
            menuRecyclerView.visibility = View.GONE
        }

        // The tap stores its position for the next reload through onMenuClick, then loads trips
        // for the tapped group right away.
        menuAdapter.setOnItemClick { position: Int, _: View ->
            onMenuClick(position)
            val objMenuClicked: LBLongbalanResponse = dataListGroup[position]
            val code = objMenuClicked.code!!
            getListTripsViewSelectByGroupCode(code)
        }
    }

    private fun getListTripsViewSelectByGroupCode(groupCodeParam: String) {
        // The request is sent before the observer is attached; LiveData still hands its latest
        // value to an observer once it becomes active, so the result reaches the table.
        viewModel.getListTripsViewSelectByRegionCodeAndCategory(requireContext(), regionCode, groupCodeParam)
        viewModel.mList.removeObservers(viewLifecycleOwner)
        viewModel.mList.observe(viewLifecycleOwner) { list: LBTripsListResponse ->
            dataList = (list.data)
            bindingDataToTableRecyclerView(dataList)
        }
    }

    private fun getListViewTopSelectByGroupCode(groupCodeParam: String) {
        // Asks for the top carousel data with a fixed group code, regardless of which menu group
        // is selected.
        viewModel.getListTripsViewSelectByRegionCodeAndCategoryAndNumberList(requireContext(), regionCode, groupCodeParam, 1)
        viewModel.mListFirst.removeObservers(viewLifecycleOwner)
        viewModel.mListFirst.observe(viewLifecycleOwner) { list: LBTripsListResponse ->
            dataListTop = list.data
            bindingDataToTopCarouselRecyclerView(dataListTop)
        }
    }

    /**
     * BINDING
     */
    private fun bindingDataToTopCarouselRecyclerView(listData: ArrayList<LBTripsResponse>) {
        if (listData.isEmpty()) {
        } else {
        }
        // A fresh adapter is made for each result; the "trip" tag passed here is the same string
        // onItemClick tests for.
        topAdapter = LBCollectionAdapter(requireContext(), listData, "trip", this)
        topCarouselRecyclerView.adapter = topAdapter
        topAdapter!!.notifyDataSetChanged()
    }

    private fun bindingDataToTableRecyclerView(listData: ArrayList<LBTripsResponse>) {
        if (listData.isEmpty()) {
        } else {
        }
        // Same pattern as the carousel: a new table adapter per result, with this fragment as the
        // click listener.
        tableAdapter = LBTableAdapter(requireContext(), listData, "trip", this)
        tableRecyclerView.adapter = tableAdapter
        tableAdapter.notifyDataSetChanged()
    }

    /**
     * LISTENER
     */
    override fun onItemClick(positionClicked: Int, objType: String, listData: ArrayList<*>?) {
        // Only "trip" clicks open a screen; clicks with any other type string do nothing.
        if (objType == "trip") {
            // listData is the adapter's list, so positionClicked indexes the exact list that was
            // shown.
            val objResponse: LBTripsResponse = listData!![positionClicked] as LBTripsResponse
            val obj: LBTripsParcelable = objResponse.convertParcelable(objResponse);
            val intent: Intent = Intent(context, LBFragmentActivity::class.java)
            // obj's type selects the Parcelable overload of putExtra, so the receiving screen reads
            // it back under the key "trips".
            intent.putExtra("trips", obj)
            // LBFragmentActivity receives the name of the detail screen under "DF_NAME_FRAGMENT"
            // alongside the trip.
            intent.putExtra("DF_NAME_FRAGMENT", "LBTripsDetailFragment")
            startActivity(intent)
        }
    }

    override fun onMenuClick(positionClicked: Int) {
        // Only records the position; bindingDataToMenuRecyclerView uses it to select the group on
        // the next reload.
        indexSelected = positionClicked
    }

    /**
     * MENU
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.search_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Search opens the same host activity with a different screen name and no trip data.
        if (item.itemId == R.id.menu_search) {
            val intent: Intent = Intent(context, LBFragmentActivity::class.java)
            intent.putExtra("DF_NAME_FRAGMENT", "LBTripsSearchFragment")
            startActivity(intent)
            return true
        } else {
            return super.onOptionsItemSelected(item!!)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        val itemSearch: MenuItem = menu.findItem(R.id.menu_search)
        // Relabels the inflated search item at run time instead of using a translated resource.
        itemSearch.setTitle(if (isVN) "Tìm kiếm" else "Search")
    }

    /**
     * FRAGMENT
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call the fragment would not receive onCreateOptionsMenu, and the search
        // action would not appear.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Only builds and wires the views here; data loading waits until onResume.
        val view: View = inflater.inflate(R.layout.tab_trips_fragment, container, false)
        initView(view)
        initAction()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // The order matters: initState sets regionCode and isVN before initLanguage reads isVN and
        // initData sends requests using regionCode.
        initState()
        initLanguage()
        initData()
    }

}
