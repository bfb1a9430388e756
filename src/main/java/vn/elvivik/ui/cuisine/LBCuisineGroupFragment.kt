/*
 * Shows the cuisine screen: a horizontal carousel from the "cuisine-00" list, a horizontal menu of
 * groups from the "cuisine" category, and a vertical list of cuisines for the chosen group. The
 * lifecycle sets the order. onCreate enables the options menu, onCreateView binds the views and
 * the scroll listener, and onViewCreated reads region and language, sets the title, then starts
 * the view model requests. Each LiveData observer rebuilds its adapter when data arrives. Menu
 * taps record the index and reload the table, item taps open the detail screen, and the search
 * action opens the search screen.
 */
package vn.elvivik.ui.cuisine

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

import java.util.ArrayList

import kotlin.ReplaceWith

import vn.elvivik.R
import vn.elvivik.adapter.LBCollectionAdapter
import vn.elvivik.adapter.LBMenuAdapter
import vn.elvivik.adapter.LBTableAdapter
import vn.elvivik.base.LBBaseFragment
import vn.elvivik.module.app.response.LBCuisineParcelable
import vn.elvivik.module.app.response.LBCuisineResponse
import vn.elvivik.module.app.response.LBLongbalanResponse
import vn.elvivik.module.app.viewmodel.LBCuisineViewModel
import vn.elvivik.module.app.viewmodel.LBLongbalanViewModel
import vn.elvivik.ui.common.carousel.LBHorizontalCarouselRecyclerView
import vn.elvivik.utils.LBCommonUtil

/**
 * Acts as the click listener for the carousel adapter, the table adapter and menu taps, so all
 * selection handling happens in this fragment.
 */
class LBCuisineGroupFragment : LBBaseFragment(), LBCollectionAdapter.OnItemClickListener, LBTableAdapter.OnItemClickListener, LBMenuAdapter.OnMenuClickListener {

    private lateinit var topCarouselRecyclerView: LBHorizontalCarouselRecyclerView
    private lateinit var menuRecyclerView: RecyclerView
    private lateinit var tableRecyclerView: RecyclerView
    private lateinit var tableAdapter: LBTableAdapter
    private var topAdapter: LBCollectionAdapter? = null
    private lateinit var menuAdapter: LBMenuAdapter
    private lateinit var scrollView: ScrollView

    /**
     * These hold the latest result of each request. The menu tap handler indexes dataListGroup, so
     * it must be the same list the menu adapter was built from.
     */
    private var dataListTop: ArrayList<LBCuisineResponse> = ArrayList()
    private var dataList: ArrayList<LBCuisineResponse> = ArrayList()
    private var dataListGroup: ArrayList<LBLongbalanResponse> = ArrayList()

    /**
     * Created lazily and scoped to this fragment, so the instance and its LiveData last as long as
     * the fragment rather than its view.
     */
    private val groupViewModel: LBLongbalanViewModel by lazy {
        ViewModelProviders.of(this).get(LBLongbalanViewModel::class.java)
    }

    /**
     * Kept on the fragment, so a rebuilt menu starts on the last group tapped rather than the
     * first.
     */
    private var indexSelected: Int = 0

    var isVN = false
    private lateinit var regionCode : String
    private var languageCode : String? = null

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
        // Hide the top carousel when scrolling down, show it again when scrolling up
        tableRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Downward steps of 1 to 30 pixels leave the carousel as it is. For example, dy =
                // 12 keeps it shown, dy = 45 hides it, and any upward step such as dy = -3 shows
                // it again.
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
        // Must run before initData, because regionCode is lateinit and every request passes it.
        isVN = LBCommonUtil.mInstance.isVietnamese(context)
        regionCode = LBCommonUtil.mInstance.myRegionCode(context)
        languageCode = LBCommonUtil.mInstance.myLanguageCode(context)
    }

    private fun initLanguage() {
        val title =
            if (isVN) {
                "Ẩm thực"
            } else {
                "Cuisine"
            }
        setTitleNavigation(title)
    }

    private fun initData() {
        dataListGroup= ArrayList()
        dataList= ArrayList()
        dataListTop= ArrayList()

        getListGroupByCategory("cuisine")
        getListViewTopSelectByGroupCode("cuisine-00")
    }

    private fun getListGroupByCategory(groupCodeParam: String) {
        groupViewModel.getListLongbalanViewSelectByRegionCodeAndLongbalanCode(requireContext(), regionCode, groupCodeParam)

        // Observing after the request still works with LiveData, because a value already posted is
        // delivered once the observer becomes active.
        groupViewModel.mList.observe(viewLifecycleOwner) {
            this.dataListGroup = it.data
            bindingDataGroup(this.dataListGroup)
        }
    }

    private fun bindingDataGroup(listData : ArrayList<LBLongbalanResponse>) {
        if (listData.isNotEmpty()) {
            bindingDataToMenuRecyclerView(listData)
        } else {
            showAlertMessage("No Data")
        }
    }

    private fun bindingDataToMenuRecyclerView(listData: ArrayList<LBLongbalanResponse>) {
        if (listData.isNotEmpty()) {
            // The adapter receives indexSelected, and the table is loaded for
            // listData[indexSelected], so both start from the same group. The !! throws if that
            // group's code is null.
            menuAdapter = LBMenuAdapter(listData, "group", indexSelected)
            menuRecyclerView.adapter = menuAdapter
            menuAdapter.notifyDataSetChanged()

            if (listData.size > 0) {
                val objSelected = listData[indexSelected]
                getListCuisineViewSelectByGroupCode(objSelected.code !!)
            }

            // A tap first stores the position through onMenuClick so a later rebuild keeps this
            // group. It then reloads the table using dataListGroup, which the group observer set
            // to this same list.
            menuAdapter.setOnItemClick { pos, _ ->
                onMenuClick(pos)
                val objMenuClicked = dataListGroup[pos]
                getListCuisineViewSelectByGroupCode(objMenuClicked.code !!)
            }
        }
    }

    private fun getListCuisineViewSelectByGroupCode(groupCodeParam: String) {
        viewModel.getListCuisineViewSelectByRegionCodeAndCategory(requireContext(), regionCode, groupCodeParam)

        // Each delivery replaces dataList and rebuilds the table adapter through
        // bindingDataToTableRecyclerView.
        viewModel.mList.observe(viewLifecycleOwner) {
            dataList = it.data
            bindingDataToTableRecyclerView(dataList)
        }
    }

    /**
     * Reads mListFirst, a LiveData separate from the table's mList, so carousel and table results
     * do not overwrite each other. The trailing 1 is passed through as given.
     */
    private fun getListViewTopSelectByGroupCode(groupCodeParam: String) {
        viewModel.getListCuisineViewSelectByRegionCodeAndCategoryAndNumberList(
            requireContext(),
            regionCode,
            groupCodeParam,
            1)

        viewModel.mListFirst.observe(viewLifecycleOwner) {
            dataListTop = it.data
            bindingDataToTopCarouselRecyclerView(dataListTop)
        }
    }

    private val viewModel: LBCuisineViewModel by lazy {
        ViewModelProviders.of(this).get(LBCuisineViewModel::class.java)
    }

    private fun bindingDataToTopCarouselRecyclerView(listData: ArrayList<LBCuisineResponse>) {
        // An empty result keeps whatever carousel adapter was set before, unlike the table, which
        // is cleared.
        if (listData.isNotEmpty()) {
            this.topAdapter = LBCollectionAdapter(requireContext(), listData, "cuisine", this)
            topCarouselRecyclerView.adapter = this.topAdapter
            topAdapter!!.notifyDataSetChanged()
        }
    }

    private fun bindingDataToTableRecyclerView(listData: ArrayList<LBCuisineResponse>) {
        // An empty result replaces any previous adapter, so old rows are cleared. With no adapter
        // yet, an empty result sets none.
        if (listData.isNotEmpty() || ::tableAdapter.isInitialized) {
            tableAdapter = LBTableAdapter(requireContext(), listData, "cuisine", this)
            tableRecyclerView.adapter = tableAdapter
        }
        if (::tableAdapter.isInitialized) {
            // This refresh is redundant right after a new adapter is set.
            tableAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Both the carousel and table adapters are created with type "cuisine", so taps in either list
     * arrive here, and other types are ignored. dataList must be non-null and hold
     * LBCuisineResponse items, or the !! or the cast throws.
     */
    override fun onItemClick(positionClicked: Int, objType: String, dataList: ArrayList<*>?) {
        if (objType == "cuisine") {
            val objResponse = dataList!![positionClicked] as LBCuisineResponse
            // convertParcelable produces the Parcelable form that putExtra below carries.
            val obj = objResponse.convertParcelable(objResponse)

            val intent = Intent(context, LBCuisineDetailFragment::class.java)
            // obj's type picks the Parcelable overload of putExtra so the detail screen can read it
            // back under the "cuisine" key.
            intent.putExtra("cuisine", obj)
            replaceFragmentAddToBackStackWithIntent(LBCuisineDetailFragment(), "LBCuisineDetailFragment", intent)
        }
    }

    override fun onMenuClick(positionClicked: Int) {
        // Only records the position; the table reload happens in the tap handler set in
        // bindingDataToMenuRecyclerView.
        indexSelected = positionClicked
    }

    @Deprecated("Deprecated in Java", ReplaceWith("inflater.inflate(R.menu.search_menu, menu)", "vn.elvivik.R"))
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.search_menu, menu)
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId
        // Returning true marks the search tap as handled, and other items fall through to the
        // default handling.
        return if (itemId == R.id.menu_search) {
            val intent = Intent(context, LBCuisineSearchFragment::class.java)
            replaceFragmentAddToBackStackWithIntent(LBCuisineSearchFragment(), "LBCuisineSearchFragment", intent)
            true
        } else super.onOptionsItemSelected(item)
    }

    @Deprecated("Deprecated in Java")
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        val itemSearch = menu.findItem(R.id.menu_search)
        // Localized the same way as the title, using isVN from initState.
        itemSearch.title = if (isVN) "Tìm kiếm" else "Search"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, the framework does not invoke the options menu callbacks above.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view: View = inflater.inflate(R.layout.cuisine_group_fragment, container, false)

        // Views and the scroll listener are set up here. Data loading waits for onViewCreated,
        // where viewLifecycleOwner backs the observers.
        initView(view)
        initAction()

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters, because initLanguage needs isVN and initData needs regionCode, and
        // initState sets both.
        initState()
        initLanguage()
        initData()
    }
}
