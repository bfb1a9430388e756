/*
 * Builds a utilities screen with three lists: a horizontal carousel of top utilities, a horizontal
 * menu of groups in the "utility" category, and a vertical table of utilities for the chosen
 * group. onCreate reads language and region, onCreateView finds the views and attaches the scroll
 * listener, and onViewCreated sets the title and starts the loads. When the group list arrives,
 * the menu adapter is built, and the group at indexSelected drives the first table query. Tapping
 * a menu entry records its position and requests that group's utilities. Tapping a carousel or
 * table item opens a detail fragment, and the search option opens a search fragment.
 */
package vn.elvivik.ui.utilities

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

import vn.elvivik.R
import vn.elvivik.adapter.LBCollectionAdapter
import vn.elvivik.adapter.LBMenuAdapter
import vn.elvivik.adapter.LBTableAdapter
import vn.elvivik.base.LBBaseFragment
import vn.elvivik.module.app.response.LBLongbalanResponse
import vn.elvivik.module.app.response.LBUtilitiesResponse
import vn.elvivik.module.app.viewmodel.LBLongbalanViewModel
import vn.elvivik.module.app.viewmodel.LBUtilitiesViewModel
import vn.elvivik.ui.common.carousel.LBHorizontalCarouselRecyclerView
import vn.elvivik.utils.LBCommonUtil

class LBUtilitiesGroupFragment : LBBaseFragment(), LBCollectionAdapter.OnItemClickListener,
    LBTableAdapter.OnItemClickListener, LBMenuAdapter.OnMenuClickListener {

    /**
     * Set in onCreate; picks Vietnamese or English text for the navigation title and the search
     * menu item.
     */
    var isVN: Boolean = false
    /**
     * Assigned in onCreate, before any view-model request reads it; a request made earlier would
     * throw because the property is lateinit.
     */
    private lateinit var regionCode: String
    private var languageCode: String? = null
    /**
     * Menu position whose group fills the table; it starts at 0, so the first load shows the first
     * group, and it lives in the fragment rather than the view, so a rebuilt menu adapter starts
     * from the last tapped group.
     */
    private var indexSelected: Int = 0

    private lateinit var topCarouselRecyclerView: LBHorizontalCarouselRecyclerView
    private lateinit var menuRecyclerView: RecyclerView
    private lateinit var tableRecyclerView: RecyclerView
    private lateinit var menuAdapter: LBMenuAdapter
    private lateinit var tableAdapter: LBTableAdapter
    /**
     * Nullable because the carousel only gets an adapter once a non-empty top list arrives.
     */
    private var topAdapter: LBCollectionAdapter? = null

    private var dataListTop: ArrayList<LBUtilitiesResponse> = ArrayList()
    private var dataList: ArrayList<LBUtilitiesResponse> = ArrayList()
    /**
     * Replaced on each group emission; the menu tap handler reads it to turn a position into a
     * group code.
     */
    private var dataListGroup: ArrayList<LBLongbalanResponse> = ArrayList()
    private lateinit var scrollView: ScrollView

    /**
     * Obtained lazily from this fragment's ViewModel store, so the same instance is reused when
     * the view is recreated.
     */
    private val groupViewModel: LBLongbalanViewModel by lazy {
        ViewModelProviders.of(this).get(LBLongbalanViewModel::class.java)
    }
    private val viewModel: LBUtilitiesViewModel by lazy {
        ViewModelProviders.of(this).get(LBUtilitiesViewModel::class.java)
    }

    private fun initView(view: View) {

        topCarouselRecyclerView = view.findViewById(R.id.topCarouselRecyclerView)
        menuRecyclerView = view.findViewById(R.id.menuRecyclerView)
        tableRecyclerView = view.findViewById(R.id.tableRecyclerView)

        topCarouselRecyclerView.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        menuRecyclerView.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        tableRecyclerView.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        scrollView = view.findViewById(R.id.scrollView)
    }

    private fun initAction() {

        // Hide the top carousel while scrolling down, show it again when scrolling up
        tableRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Example: a downward scroll step of dy = 20 keeps the carousel, dy = 31 hides it, any
            // negative dy shows it again, and dy = 0 changes nothing.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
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

    private fun initState() {

        // Runs from onCreate, so these values are ready before onViewCreated sets the title and
        // sends requests.
        isVN = LBCommonUtil.mInstance.isVietnamese(context)
        regionCode = LBCommonUtil.mInstance.myRegionCode(context)
        languageCode = LBCommonUtil.mInstance.myLanguageCode(context)
    }

    private fun initLanguage() {

        val title = if (isVN) "Tiện ích" else "Utilities"
        setTitleNavigation(title)
    }

    private fun initData() {

        // Fresh lists are set before the requests, so the menu tap handler does not read groups
        // from an earlier load.
        dataListGroup = ArrayList()
        dataList = ArrayList()
        dataListTop = ArrayList()

        getListGroupByCategory("utility")
        getListViewTopSelectByRegionCode()
    }

    private fun getListGroupByCategory(groupCodeParam: String) {

        groupViewModel.getListLongbalanViewSelectByRegionCodeAndLongbalanCode(
            requireContext(),
            regionCode,
            groupCodeParam
        )
        // Bound to viewLifecycleOwner, so emissions stop reaching the views once this fragment's
        // view is destroyed.
        groupViewModel.mList.observe(viewLifecycleOwner, Observer {
            dataListGroup = it.data
            bindingDataGroup(dataListGroup)
        })
    }

    private fun bindingDataGroup(listData: ArrayList<LBLongbalanResponse>) {

        // An empty group result only shows an alert; the menu keeps no adapter and the table is
        // never queried.
        if (listData.isNotEmpty()) {
            bindingDataToMenuRecyclerView(listData)
        } else {
            showAlertMessage("No Data")
        }
    }

    private fun bindingDataToMenuRecyclerView(listData: ArrayList<LBLongbalanResponse>) {

        if (listData.isNotEmpty()) {

            menuAdapter = LBMenuAdapter(listData, "group", indexSelected)
            menuRecyclerView.adapter = menuAdapter
            menuAdapter.notifyDataSetChanged()

            if (listData.size > 0) {
                // The group at indexSelected selects the first table query, for example index 0
                // gives the first group's code.
                val objSelected = listData[indexSelected]
                val code = objSelected.code!!
                getListUtilitiesViewSelectByGroupCode(code)
            }

            // The tap handler first stores the position through onMenuClick, then looks up the
            // tapped group's code in dataListGroup and reloads the table for it.
            menuAdapter.setOnItemClick { pos, _ ->
                onMenuClick(pos)

                val objMenuClicked = dataListGroup[pos]
                val code = objMenuClicked.code!!

                getListUtilitiesViewSelectByGroupCode(code)
            }
        }
    }

    private fun getListUtilitiesViewSelectByGroupCode(groupCodeParam: String) {

        // The selected group's code is sent in the category slot, together with the region code
        // read in onCreate.
        viewModel.getListUtilitiesViewSelectByRegionCodeAndCategoryAndNumberList(
            requireContext(),
            regionCode,
            groupCodeParam,
            1
        )
        // The table reads mListFirst while the carousel reads mList on the same view model, so the
        // two results stay apart.
        viewModel.mListFirst.observe(viewLifecycleOwner, Observer {
            dataList = it.data
            bindingDataToTableRecyclerView(dataList)
        })
    }

    private fun getListViewTopSelectByRegionCode() {

        viewModel.getListUtilitiesViewSelectTopByRegionCode(requireContext(), regionCode)
        viewModel.mList.observe(viewLifecycleOwner, Observer {
            dataListTop = it.data
            bindingDataToTopCarouselRecyclerView(dataListTop)
        })
    }

    private fun bindingDataToTopCarouselRecyclerView(listData: ArrayList<LBUtilitiesResponse>) {

        // An empty top result leaves any earlier carousel adapter in place.
        if (listData.isNotEmpty()) {
            topAdapter = LBCollectionAdapter(requireContext(), listData, "utility", this)
            topCarouselRecyclerView.adapter = topAdapter
            topAdapter!!.notifyDataSetChanged()
        }
    }

    private fun bindingDataToTableRecyclerView(listData: ArrayList<LBUtilitiesResponse>) {

        // Unlike the carousel, an empty table result clears the previous rows.
        if (listData.isNotEmpty()) {
            tableAdapter = LBTableAdapter(requireContext(), listData, "utility", this)
            tableRecyclerView.adapter = tableAdapter
            tableAdapter.notifyDataSetChanged()
        } else {
            tableRecyclerView.adapter = null
        }
    }

    /**
     * Both the carousel and the table adapters are built with type "utility" and this fragment as
     * listener, so taps in either list arrive here; the chosen item is turned into a parcelable,
     * put in the "utilities" extra, and handed with a new detail fragment to the base class
     * navigation helper.
     */
    override fun onItemClick(positionClicked: Int, objType: String, listData: ArrayList<*>?) {

        if (objType == "utility") {

            val objResponse = listData!![positionClicked] as LBUtilitiesResponse
            val obj = objResponse.convertParcelable(objResponse)

            val intent = Intent(context, LBUtilitiesDetailFragment::class.java)
            intent.putExtra("utilities", obj)
            replaceFragmentAddToBackStackWithIntent(
                LBUtilitiesDetailFragment(),
                "LBUtilitiesDetailFragment",
                intent
            )
        }
    }

    /**
     * Only records the position; the menu adapter's click lambda does the table reload.
     */
    override fun onMenuClick(positionClicked: Int) {
        indexSelected = positionClicked
    }

    @Deprecated(
        "Deprecated in Java",
        ReplaceWith("inflater.inflate(R.menu.search_menu, menu)", "vn.elvivik.R")
    )
    /**
     * Called because setHasOptionsMenu(true) is set in onCreate.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.search_menu, menu)
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // Any other item falls through to the base implementation, whose result is returned
        // unchanged.
        return if (item.itemId == R.id.menu_search) {

            val intent = Intent(context, LBUtilitiesSearchFragment::class.java)
            replaceFragmentAddToBackStackWithIntent(
                LBUtilitiesSearchFragment(),
                "LBUtilitiesSearchFragment",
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
        // The search title is localized each time the menu is prepared, from the isVN value read
        // in onCreate.
        itemSearch.title = if (isVN) "Tìm kiếm" else "Search"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initState()
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.utilities_group_fragment, container, false)

        initView(view)
        initAction()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The loads start here because their observers need viewLifecycleOwner, which is only
        // available once onCreateView has returned a view.
        initLanguage()
        initData()
    }
}
