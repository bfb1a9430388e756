/*
 * Shows the stops for a region code as a horizontal carousel of top stops, a horizontal menu of
 * groups and a vertical table of the stops in the selected group. Once the view exists,
 * LBLongbalanViewModel loads the groups of category "stop" and LBStopViewModel loads the top
 * stops. When the groups arrive, the one at indexSelected sets groupCode and starts the fetch of
 * its stops. Every stop list goes through getListPlacesFilter, which sets distances, filters by
 * star level and sorts, before it replaces the table. A result from the filter screen changes
 * numberStar and sortType and filters the cached dataList again without a new request.
 */
package vn.elvivik.ui.stop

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

import com.google.android.material.floatingactionbutton.FloatingActionButton

import vn.elvivik.R
import vn.elvivik.adapter.LBCollectionAdapter
import vn.elvivik.adapter.LBMenuAdapter
import vn.elvivik.adapter.LBTableAdapter
import vn.elvivik.base.LBBaseFragment
import vn.elvivik.module.app.response.LBLongbalanResponse
import vn.elvivik.module.app.response.LBStopResponse
import vn.elvivik.module.app.viewmodel.LBLongbalanViewModel
import vn.elvivik.module.app.viewmodel.LBStopViewModel
import vn.elvivik.ui.common.carousel.LBHorizontalCarouselRecyclerView
import vn.elvivik.ui.common.filter.LBFilterFragment
import vn.elvivik.ui.common.map.LBMapFilterFragment
import vn.elvivik.utils.LBCommonUtil
import vn.elvivik.utils.LBLocationsUtil

class LBStopGroupFragment : LBBaseFragment(),
    LBCollectionAdapter.OnItemClickListener,
    LBTableAdapter.OnItemClickListener,
    LBMenuAdapter.OnMenuClickListener {

    /**
     * Nullable because it is assigned only when the top list is non-empty; until then the carousel
     * has no adapter.
     */
    private var topAdapter : LBCollectionAdapter? = null
    /**
     * Checked with isInitialized in bindingDataToTableRecyclerView, so an empty result can still
     * clear an existing table.
     */
    private lateinit var tableAdapter: LBTableAdapter
    private lateinit var menuAdapter : LBMenuAdapter
    private lateinit var topCarouselRecyclerView : LBHorizontalCarouselRecyclerView
    private lateinit var menuRecyclerView: RecyclerView
    private lateinit var tableRecyclerView: RecyclerView
    private lateinit var scrollView: ScrollView

    private lateinit var filterFloatingActionButton: FloatingActionButton
    private lateinit var mapFloatingActionButton: FloatingActionButton

    private var dataListTop = ArrayList<LBStopResponse>()
    /**
     * Latest unfiltered stops of the selected group; the filter result listener filters this list
     * again instead of fetching.
     */
    private var dataList = ArrayList<LBStopResponse>()
    private var dataListGroup = ArrayList<LBLongbalanResponse>()
    /**
     * Index into the group list. It picks the group bound after each group load, and is passed to
     * LBMenuAdapter. onMenuClick updates it before the clicked group's stops are fetched.
     */
    private var indexSelected : Int = 0
    /**
     * 0 sorts by ascending distance, 1 by descending orderNumber, and any other value by
     * descending mark.
     */
    private var sortType : Int = 0
    /**
     * 0 keeps every stop, and 1 to 3 keep only matching star levels; any other value keeps none.
     */
    private var numberStar : Int = 0

    /**
     * Chooses between the Vietnamese and English literal strings for the title and the search menu
     * item.
     */
    var isVN = false
    private lateinit var regionCode : String
    private lateinit var groupCode : String
    private var languageCode: String? = null

    /**
     * Created on first use and scoped to this fragment through ViewModelProviders.of(this).
     */
    private val groupViewModel: LBLongbalanViewModel by lazy {
        ViewModelProviders.of(this)[LBLongbalanViewModel::class.java]
    }
    private val viewModel: LBStopViewModel by lazy {
        ViewModelProviders.of(this)[LBStopViewModel::class.java]
    }

    private fun initView(view: View){

        topCarouselRecyclerView = view.findViewById(R.id.topCarouselRecyclerView)
        menuRecyclerView = view.findViewById(R.id.menuRecyclerView)
        tableRecyclerView = view.findViewById(R.id.tableRecyclerView)

        topCarouselRecyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        menuRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        tableRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        scrollView = view.findViewById(R.id.scrollView)

        filterFloatingActionButton = view.findViewById(R.id.filterFloatingActionButton)
        mapFloatingActionButton = view.findViewById(R.id.mapFloatingActionButton)
    }

    private fun initAction(){
        // Hides the carousel only when a single scroll event moves down more than 30 pixels, and
        // shows it on any upward movement. For example, dy = 20 leaves it as it is, dy = 35 hides
        // it and dy = -5 shows it.
        tableRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy > 0) {
                    if (dy > 30){
                        topCarouselRecyclerView.visibility = View.GONE
                    }
                }
                else if (dy < 0) {
                    topCarouselRecyclerView.visibility = View.VISIBLE
                }
            }
        })

        // The chosen star level and sort come back through the fragment result listener registered
        // in onResume.
        filterFloatingActionButton.setOnClickListener {
            val intent = Intent(context, LBFilterFragment::class.java)
            replaceFragmentAddToBackStackWithIntent(
                LBFilterFragment(),
                "LBFilterFragment",
                intent
            )
        }

        mapFloatingActionButton.setOnClickListener {
            val intent = Intent(context, LBMapFilterFragment::class.java)
            // Tells the map screen to show stops of the current group.
            intent.putExtra("DF_TYPE", "stop")
            // groupCode is lateinit and set only once the group list arrives, so the map opens
            // only after that.
            if (!::groupCode.isInitialized) return@setOnClickListener
            intent.putExtra("DF_GROUP", groupCode)
            replaceFragmentAddToBackStackWithIntent(
                LBMapFilterFragment(),
                "LBMapFilterFragment",
                intent
            )
        }
    }

    /**
     * Runs in onCreate so regionCode, which is lateinit, is set before initData uses it in
     * onViewCreated.
     */
    private fun initState(){
        isVN = LBCommonUtil.mInstance.isVietnamese(context)
        regionCode = LBCommonUtil.mInstance.myRegionCode(context)
        languageCode = LBCommonUtil.mInstance.myLanguageCode(context)
    }

    private fun initLanguage(){
        val title = if (isVN) "Trạm dừng" else "Stop"
        setTitleNavigation(title)
    }

    /**
     * Starts the two independent loads; the table load waits until the groups arrive.
     */
    private fun initData() {
        dataListGroup = ArrayList()
        dataList = ArrayList()
        dataListTop = ArrayList()

        getListGroupByCategory("stop")
        getListViewTopSelectByRegionCode()
    }

    /**
     * Writes distance into each stop before filtering, so stops that are dropped are changed too.
     * The stored value is the calculated distance divided by 1000. A null latitudeApple or
     * longitudeApple throws. Each star level accepts two forms: for typeStar 2, numberStar 4 or 42
     * passes, while 35 does not.
     */
    private fun getListPlacesFilter(listData : ArrayList<LBStopResponse>, sortType : Int, typeStar: Int): ArrayList<LBStopResponse> {
        val listResultStar = ArrayList<LBStopResponse>()
        for (obj in listData) {
            val distance = LBLocationsUtil.calculateMyDistance(requireContext(), obj.latitudeApple!!.toDouble(), obj.longitudeApple!!.toDouble())
            obj.distance = (distance / 1000)
            if (typeStar == 0) listResultStar.add(obj)
            if (typeStar == 1 && obj.numberStar > 29 || typeStar == 1 && obj.numberStar == 3) listResultStar.add(obj)
            if (typeStar == 2 && obj.numberStar > 39 || typeStar == 2 && obj.numberStar == 4) listResultStar.add(obj)
            if (typeStar == 3 && obj.numberStar > 44 || typeStar == 3 && obj.numberStar == 5)  listResultStar.add(obj)
        }
        // sortedBy returns a new list, so the input order is left as it was and the copy is
        // wrapped in an ArrayList.
        return when (sortType) {
            0 -> ArrayList(listResultStar.sortedBy { it.distance })
            1 -> ArrayList(listResultStar.sortedByDescending { it.orderNumber })
            else -> ArrayList(listResultStar.sortedByDescending { it.mark })
        }
    }

    private fun getListGroupByCategory(groupCodeParam : String){
        groupViewModel.getListLongbalanViewSelectByRegionCodeAndLongbalanCode(requireContext(), regionCode, groupCodeParam)
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed. Each emission
        // replaces dataListGroup and rebuilds the menu.
        groupViewModel.mList.observe(viewLifecycleOwner) { list ->
            dataListGroup = list.data
            bindingDataGroup(dataListGroup)
        }
    }

    private fun bindingDataGroup(listData: ArrayList<LBLongbalanResponse>){
        if (listData.isNotEmpty()) {
            bindingDataToMenuRecyclerView(listData)
        } else {
            // An empty group list leaves the menu and table unbound and leaves groupCode unset, so
            // the map button does nothing.
            showAlertMessage("No Data")
        }
    }

    private fun bindingDataToMenuRecyclerView(listData: ArrayList<LBLongbalanResponse>){
        if (listData.isNotEmpty()){
            // The menu adapter is rebuilt on every group emission rather than updated in place.
            menuAdapter = LBMenuAdapter(listData, "group", indexSelected)
            menuRecyclerView.adapter = menuAdapter
            menuAdapter.notifyDataSetChanged()
            if (listData.size > 0) {
                val objSelected = listData[indexSelected]
                // Setting groupCode here is what makes the map button usable.
                groupCode = objSelected.code!!
                getListStopViewSelectByGroupCode(objSelected.code!!)
            }

            // The click handler reads dataListGroup, which the group observer keeps equal to the
            // list bound here.
            menuAdapter.setOnItemClick { pos, _ ->
                onMenuClick(pos)
                val objMenuClicked = dataListGroup[pos]
                groupCode = objMenuClicked.code!!
                getListStopViewSelectByGroupCode(objMenuClicked.code!!)
            }
        }
    }

    /**
     * Requests the stops of one group, passing 1 as the last argument. The results arrive through
     * mListFirst and are filtered with whatever sortType and numberStar are current at that
     * moment.
     */
    private fun getListStopViewSelectByGroupCode(groupCodeParam : String){
        viewModel.getListStopViewSelectByRegionCodeAndCategoryAndNumberList(requireContext(), regionCode, groupCodeParam, 1)
        viewModel.mListFirst.observe(viewLifecycleOwner) { list ->
            dataList = list.data
            bindingDataToTableRecyclerView(getListPlacesFilter(dataList, sortType, numberStar))
        }
    }

    private fun getListViewTopSelectByRegionCode(){
        viewModel.getListStopViewSelectTopByRegionCode(requireContext(), regionCode)
        // Uses mList, a different LiveData from the mListFirst that carries the group stops, so
        // the two loads do not overwrite each other.
        viewModel.mList.observe(viewLifecycleOwner) { list ->
            dataListTop = list.data
            bindingDataToTopCarouselRecyclerView(dataListTop)
        }
    }

    private fun bindingDataToTopCarouselRecyclerView(listData: ArrayList<LBStopResponse>){
        // An empty top list leaves any earlier carousel adapter in place.
        if (listData.isNotEmpty()){
            topAdapter = LBCollectionAdapter(requireContext(), listData, "stop", this)
            topCarouselRecyclerView.adapter = topAdapter
            topAdapter!!.notifyDataSetChanged()
        }
    }

    private fun bindingDataToTableRecyclerView(listData: ArrayList<LBStopResponse>){
        // An empty result still replaces an existing adapter, so when a filter matches nothing the
        // table no longer shows the previous rows.
        if (listData.isNotEmpty() || ::tableAdapter.isInitialized){
            tableAdapter = LBTableAdapter(requireContext(), listData, "stop", this)
            tableRecyclerView.adapter = tableAdapter
            tableAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Only "stop" items open the detail screen. The list passed in must hold LBStopResponse
     * objects, otherwise the cast throws.
     */
    override fun onItemClick(positionClicked : Int, objType : String, listData : ArrayList<*>?) {
        if (objType == "stop") {
            val obj = listData!![positionClicked] as LBStopResponse
            val objParcelable = obj.convertParcelable(obj)
            val intent = Intent(context, LBStopDetailFragment::class.java)
            intent.putExtra("stop", objParcelable)
            replaceFragmentAddToBackStackWithIntent(
                LBStopDetailFragment(),
                "LBStopDetailFragment",
                intent
            )
        }
    }

    /**
     * Only records the index; the caller in bindingDataToMenuRecyclerView loads the group's stops.
     */
    override fun onMenuClick(positionClicked : Int){
        indexSelected = positionClicked
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu would not be invoked and the search item would
        // never appear.
        setHasOptionsMenu(true)
        initState()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.stop_group_fragment, container, false)
        // The views must be found before initAction attaches listeners to them.
        initView(view)
        initAction()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initLanguage()
        // The load runs here, not in onCreateView, because the observers need viewLifecycleOwner,
        // which is available only after onCreateView returns.
        initData()
    }

    @Deprecated("Deprecated in Java", ReplaceWith("inflater.inflate(R.menu.search_menu, menu)", "vn.elvivik.R"))
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.search_menu, menu)
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_search -> {
                val intent = Intent(context, LBStopSearchFragment::class.java)
                replaceFragmentAddToBackStackWithIntent(
                    LBStopSearchFragment(),
                    "LBStopSearchFragment",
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
        // The title is set on every menu preparation, so it follows isVN.
        itemSearch.title = if (isVN) "Tìm kiếm" else "Search"
    }

    override fun onResume() {
        super.onResume()
        // Registering again on each resume replaces the previous listener for the same key. The
        // listener only fires while this fragment is at least started.
        parentFragmentManager.setFragmentResultListener(
            "DF_REQUEST_KEY_FILTER",
            this
        ) { _: String, bundle: Bundle ->
            val bundleResult = bundle.getBundle("DF_BUNDLE_KEY_FILTER")!!
            // getInt returns 0 when a key is missing, which means all star levels or sorting by
            // distance.
            this.numberStar = bundleResult.getInt("DF_NUMBER_STAR")
            this.sortType = bundleResult.getInt("DF_SORT_TYPE")

            // Re-filters the cached list, so no request is made when the filter changes.
            bindingDataToTableRecyclerView(getListPlacesFilter(dataList, sortType, numberStar))
        }
    }
}
