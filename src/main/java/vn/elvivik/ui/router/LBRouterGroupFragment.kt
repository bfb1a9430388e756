/*
 * Shows the routers for the device's region in three lists: a horizontal carousel of top routers,
 * a horizontal menu of router groups and a vertical table of routers for the selected group.
 * onCreate reads the language and region, onCreateView finds the views and sets their layout
 * managers, and onViewCreated sets the title and starts the loads. Groups arrive through
 * LBLongbalanViewModel.mList, and binding them starts a router load for the group at
 * indexSelected, which returns through LBRouterViewModel.mListFirst. Tapping a carousel or table
 * row opens LBRouterDetailFragment with a parcelable router, and the search action opens
 * LBRouterSearchFragment.
 */
package vn.elvivik.ui.router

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

import kotlin.ReplaceWith

import vn.elvivik.R
import vn.elvivik.adapter.LBCollectionAdapter
import vn.elvivik.adapter.LBMenuAdapter
import vn.elvivik.adapter.LBTableAdapter
import vn.elvivik.base.LBBaseFragment
import vn.elvivik.module.app.response.LBLongbalanResponse
import vn.elvivik.module.app.response.LBRouterParcelable
import vn.elvivik.module.app.response.LBRouterResponse
import vn.elvivik.module.app.viewmodel.LBLongbalanViewModel
import vn.elvivik.module.app.viewmodel.LBRouterViewModel
import vn.elvivik.ui.common.carousel.LBHorizontalCarouselRecyclerView
import vn.elvivik.utils.LBCommonUtil

class LBRouterGroupFragment : LBBaseFragment(), LBCollectionAdapter.OnItemClickListener,
    LBTableAdapter.OnItemClickListener, LBMenuAdapter.OnMenuClickListener {

    /**
     * Position in the group list whose routers are loaded when the menu is bound, and the position
     * LBMenuAdapter is told is selected; it must be below the size of the next group list bound.
     */
    private var indexSelected = 0

    private var languageCode: String? = null
    /**
     * Set in initState during onCreate; every view-model load reads it, so no load may start
     * before onCreate.
     */
    private lateinit var regionCode: String
    /**
     * Chooses between the Vietnamese and English strings for the title and the search item.
     */
    var isVN = false

    private lateinit var topCarouselRecyclerView: LBHorizontalCarouselRecyclerView
    private lateinit var menuRecyclerView: RecyclerView
    private lateinit var tableRecyclerView: RecyclerView

    /**
     * Stays null until the first non-empty top list arrives.
     */
    private var topAdapter: LBCollectionAdapter? = null
    private lateinit var menuAdapter: LBMenuAdapter
    private lateinit var tableAdapter: LBTableAdapter

    private lateinit var scrollView: ScrollView

    private var dataListTop: ArrayList<LBRouterResponse> = ArrayList()
    private var dataList: ArrayList<LBRouterResponse> = ArrayList()
    /**
     * Read by the menu click handler at tap time, so it must be the same list the current menu
     * adapter was built from.
     */
    private var dataListGroup: ArrayList<LBLongbalanResponse> = ArrayList()


    /**
     * The views are lateinit, so this must run before initAction or any binding touches them.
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

        //SCROLL VIEW
        scrollView = view.findViewById(R.id.scrollView)
    }

    private fun initAction() {
        // Hide the top carousel while scrolling the table down, show it again when scrolling up
        tableRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Downward steps of 1 to 30 pixels leave the carousel alone: dy 12 changes
                // nothing, dy 45 hides it. Any upward step shows it again, and dy 0 does nothing.
                if (dy > 0) {
                    if (dy > 30) {
                        topCarouselRecyclerView.visibility = View.GONE
                    }
                } else if (dy < 0) {
                    topCarouselRecyclerView.visibility = View.VISIBLE
                }
            }
        })
    }

    /**
     * Runs in onCreate, before any view exists, so isVN is ready for initLanguage and
     * onPrepareOptionsMenu.
     */
    private fun initState() {
        isVN = LBCommonUtil.mInstance.isVietnamese(context)

        regionCode = LBCommonUtil.mInstance.myRegionCode(context)
        languageCode = LBCommonUtil.mInstance.myLanguageCode(context)
    }

    private fun initLanguage() {
        val title = if (isVN) {
            "Tuyến"
        } else {
            "Router"
        }
        setTitleNavigation(title)
    }

    /**
     * Empties the three lists, then starts two independent loads whose results may arrive in
     * either order.
     */
    private fun initData() {

        dataListGroup = ArrayList()
        dataList = ArrayList()
        dataListTop = ArrayList()

        // The group load is keyed by the category code "router" together with regionCode.
        getListGroupByCategory("router")
        getListViewTopSelectByRegionCode()

    }

    //ROUTER GROUP
    private val groupViewModel: LBLongbalanViewModel by lazy {
        ViewModelProviders.of(this).get(LBLongbalanViewModel::class.java)
    }

    private fun getListGroupByCategory(groupCodeParam: String) {
        groupViewModel.getListLongbalanViewSelectByRegionCodeAndLongbalanCode(requireContext(), regionCode, groupCodeParam)
        // The observer is tied to viewLifecycleOwner, so it is removed when the view is destroyed
        // and added again on the next onViewCreated.
        groupViewModel.mList.observe(viewLifecycleOwner, Observer { list ->
            dataListGroup = list.data
            bindingDataGroup(dataListGroup)
        })
    }

    private fun bindingDataGroup(listData: ArrayList<LBLongbalanResponse>) {
        if (listData.isNotEmpty()) {
            bindingDataToMenuRecyclerView(listData)
        } else {
            // Only an empty group list raises this alert; an empty router list clears the table
            // and leaves the previous carousel adapter in place.
            showAlertMessage("No Data")
        }
    }

    private fun bindingDataToMenuRecyclerView(listData: ArrayList<LBLongbalanResponse>) {
        if (listData.isNotEmpty()) {
            // A new adapter is built each time the group list is delivered, taking the stored
            // indexSelected so the menu keeps its selection.
            menuAdapter = LBMenuAdapter(listData, "group", indexSelected)
            menuRecyclerView.adapter = menuAdapter
            menuAdapter.notifyDataSetChanged()

            if (listData.size > 0) {
                val objSelected = listData[indexSelected]
                // A group with a null code throws here rather than loading an empty table.
                val code = objSelected.code!!
                getListRouterViewSelectByGroupCode(code)
            }

            // onMenuClick stores the tapped position first, so a later rebuild of the menu selects
            // the same group; then the routers of the tapped group are loaded.
            menuAdapter.setOnItemClick { pos, _ ->
                onMenuClick(pos)
                val objMenuClicked = dataListGroup[pos]
                val code = objMenuClicked.code!!
                getListRouterViewSelectByGroupCode(code)
            }
        }
    }

    //ROUTER
    private val viewModel: LBRouterViewModel by lazy {
        ViewModelProviders.of(this).get(LBRouterViewModel::class.java)
    }

    /**
     * Called once when the menu is bound and again on every menu tap; each call adds another
     * observer to mListFirst, and all of them rebind the table with the same list on each new
     * value.
     */
    private fun getListRouterViewSelectByGroupCode(groupCodeParam: String) {
        viewModel.getListRouterViewSelectByRegionCodeAndCategoryAndNumberList(requireContext(), regionCode, groupCodeParam, 1)
        viewModel.mListFirst.observe(viewLifecycleOwner, Observer { list ->
            dataList = list.data
            bindingDataToTableRecyclerView(dataList)
        })
    }

    /**
     * The top carousel does not depend on the selected group; it is loaded once per initData by
     * region alone.
     */
    private fun getListViewTopSelectByRegionCode() {
        viewModel.getListRouterViewSelectByRegionCode(requireContext(), regionCode)
        viewModel.mList.observe(viewLifecycleOwner, Observer { list ->
            dataListTop = list.data
            bindingDataToTopCarouselRecyclerView(dataListTop)
        })
    }

    /**
     * An empty list leaves the carousel's current adapter and its rows in place.
     */
    private fun bindingDataToTopCarouselRecyclerView(listData: ArrayList<LBRouterResponse>) {
        if (listData.isNotEmpty()) {
            topAdapter = LBCollectionAdapter(requireContext(), listData, "router", this)
            topCarouselRecyclerView.adapter = topAdapter
            topAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * A non-empty list replaces the adapter; an empty one detaches it so rows from the previous
     * group do not linger.
     */
    private fun bindingDataToTableRecyclerView(listData: ArrayList<LBRouterResponse>) {
        if (listData.isNotEmpty()) {
            tableAdapter = LBTableAdapter(requireContext(), listData, "router", this)
            tableRecyclerView.adapter = tableAdapter
            tableAdapter.notifyDataSetChanged()
        } else {
            tableRecyclerView.adapter = null
        }
    }

    /**
     * Serves both LBCollectionAdapter and LBTableAdapter; only the "router" type is handled, and
     * listData must be non-null and hold an LBRouterResponse at positionClicked.
     */
    override fun onItemClick(positionClicked: Int, objType: String, listData: ArrayList<*>?) {
        if (objType == "router") {
            val objResponse = listData!![positionClicked] as LBRouterResponse
            val obj: LBRouterParcelable = objResponse.convertParcelable(objResponse)

            // The Intent names a fragment class and carries the extra; it is passed to
            // replaceFragmentAddToBackStackWithIntent together with a new detail fragment and its
            // tag.
            val intent = Intent(context, LBRouterDetailFragment::class.java)
            // obj's type makes putExtra take the Parcelable overload for the detail screen.
            intent.putExtra("router", obj)
            replaceFragmentAddToBackStackWithIntent(LBRouterDetailFragment(), "LBRouterDetailFragment", intent)
        }
    }

    /**
     * Only records the position; the router load for that group is started by the click lambda set
     * in bindingDataToMenuRecyclerView.
     */
    override fun onMenuClick(positionClicked: Int) {
        indexSelected = positionClicked
    }

    @Deprecated("Deprecated in Java", ReplaceWith("inflater.inflate(R.menu.search_menu, menu)", "vn.elvivik.R"))
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // These menu callbacks run because onCreate calls setHasOptionsMenu(true).
        inflater.inflate(R.menu.search_menu, menu)
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the search item is consumed here; other items go to the base implementation.
        return if (item.itemId == R.id.menu_search) {
            val intent = Intent(context, LBRouterSearchFragment::class.java)
            replaceFragmentAddToBackStackWithIntent(LBRouterSearchFragment(), "LBRouterSearchFragment", intent)
            true
        } else
            super.onOptionsItemSelected(item)
    }

    @Deprecated("Deprecated in Java")
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        val itemSearch = menu.findItem(R.id.menu_search)
        // The search item's title follows the same language choice as the screen title.
        itemSearch.title = if (isVN) "Tìm kiếm" else "Search"
    }

    /**
     * initState must come before setHasOptionsMenu so isVN is set by the time the menu is
     * prepared.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initState()
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.router_group_fragment, container, false)

        initView(view)
        initAction()

        return view
    }

    /**
     * Loads start here rather than in onCreateView because the observers need viewLifecycleOwner,
     * which exists only once the view is created.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initLanguage()
        initData()
    }

}
