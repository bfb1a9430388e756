/*
 * Shows accommodation listings as a horizontal group menu, a top carousel and a vertical table
 * that can be filtered and sorted. onCreate reads the region and language settings, onCreateView
 * binds the views and listeners, and onViewCreated starts loading the group list and the carousel
 * list through two fragment-scoped view models. When the group list arrives, the menu is bound,
 * the group at indexSelected becomes groupCode, and that group's homes are requested. Each homes
 * emission is filtered by numberStar, sorted by sortType and then shown in the table. A fragment
 * result from the filter screen changes both settings and re-filters the homes already in dataList
 * without fetching them again.
 */
package vn.elvivik.ui.homes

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

import kotlin.ReplaceWith

import vn.elvivik.R
import vn.elvivik.adapter.LBCollectionAdapter
import vn.elvivik.adapter.LBMenuAdapter
import vn.elvivik.adapter.LBTableAdapter
import vn.elvivik.base.LBBaseFragment
import vn.elvivik.module.app.response.LBHomesResponse
import vn.elvivik.module.app.response.LBLongbalanResponse
import vn.elvivik.module.app.viewmodel.LBHomesViewModel
import vn.elvivik.module.app.viewmodel.LBLongbalanViewModel
import vn.elvivik.ui.common.carousel.LBHorizontalCarouselRecyclerView
import vn.elvivik.ui.common.filter.LBFilterFragment
import vn.elvivik.ui.common.map.LBMapFilterFragment
import vn.elvivik.utils.LBCommonUtil
import vn.elvivik.utils.LBLocationsUtil

/**
 * Both adapters receive this fragment as their click listener, so taps on carousel or table rows
 * arrive in onItemClick, while menu taps reach onMenuClick through the lambda set in
 * bindingDataToMenuRecyclerView.
 */
class LBHomesGroupFragment : LBBaseFragment(), LBCollectionAdapter.OnItemClickListener,LBTableAdapter.OnItemClickListener, LBMenuAdapter.OnMenuClickListener {
    var isVN = false
    private lateinit var regionCode: String
    private lateinit var languageCode: String
    /**
     * Star filter code, not a star count: 0 keeps every item, and 1 to 3 pick the thresholds
     * applied in getListPlacesFilter.
     */
    private var numberStar: Int = 0
    /**
     * Sort code: 0 sorts by ascending distance, 1 by descending orderNumber, and any other value
     * by descending mark.
     */
    private var sortType: Int = 0
    /**
     * Index into the group list that decides which group loads first when the list arrives, and it
     * is passed to the menu adapter; menu taps update it.
     */
    private var indexSelected: Int = 0
    private lateinit var tableAdapter : LBTableAdapter
    private lateinit var topAdapter: LBCollectionAdapter
    private lateinit var menuAdapter: LBMenuAdapter
    private var dataListTop :  ArrayList<LBHomesResponse> = ArrayList<LBHomesResponse>()
    private var dataList :  ArrayList<LBHomesResponse> = ArrayList<LBHomesResponse>()
    private var dataListGroup :  ArrayList<LBLongbalanResponse> = ArrayList<LBLongbalanResponse>()
    private lateinit var topCarouselRecyclerView: LBHorizontalCarouselRecyclerView
    private lateinit var menuRecyclerView: RecyclerView
    private lateinit var tableRecyclerView: RecyclerView
    private lateinit var scrollView: ScrollView
    private lateinit var filterFloatingActionButton: FloatingActionButton
    private lateinit var mapFloatingActionButton: FloatingActionButton
    /**
     * Only assigned once a group list has been bound, which is why the map button checks
     * isInitialized before using it.
     */
    private lateinit var groupCode : String
    private val groupViewModel: LBLongbalanViewModel by lazy {
        ViewModelProviders.of(this).get(LBLongbalanViewModel::class.java)
    }
    private val viewModel: LBHomesViewModel by lazy {
        ViewModelProviders.of(this).get(LBHomesViewModel::class.java)
    }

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
        // Hides the carousel only when one scroll event moves down by more than 30 pixels, and any
        // upward movement shows it again; for example dy 12 changes nothing, dy 45 hides it and dy
        // -3 shows it.
        tableRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                when {
                    dy > 0 -> {

                        if (dy > 30){
                            topCarouselRecyclerView.visibility = View.GONE
                        }

                    }
                    dy < 0 -> {

                        topCarouselRecyclerView.visibility = View.VISIBLE

                    }
                    else -> {
                    }
                }
            }
        })
        filterFloatingActionButton.setOnClickListener {
            // The Intent carries no extras; the chosen filter comes back through the
            // DF_REQUEST_KEY_FILTER result listener registered in onResume.
            val intent = Intent(context, LBFilterFragment::class.java)
            replaceFragmentAddToBackStackWithIntent(LBFilterFragment(), "LBFilterFragment", intent)
        }

        mapFloatingActionButton.setOnClickListener {
            if (!::groupCode.isInitialized) return@setOnClickListener
            val intent = Intent(context, LBMapFilterFragment::class.java)
            // The map screen receives the fixed type "home" together with the currently selected
            // group code.
            intent.putExtra("DF_TYPE", "home");
            intent.putExtra("DF_GROUP", groupCode);
            replaceFragmentAddToBackStackWithIntent(LBMapFilterFragment(), "LBMapFilterFragment", intent)
        }
    }
    private fun initState() {
        // Runs in onCreate, so regionCode is set before initData needs it for both requests.
        isVN = LBCommonUtil.mInstance.isVietnamese(context)
        regionCode = LBCommonUtil.mInstance.myRegionCode(context)
        languageCode = LBCommonUtil.mInstance.myLanguageCode(context)
    }
    private fun initLanguage() {
        setTitleNavigation(if(isVN) "Lưu Trú" else "Accommodations")
    }
    private fun initData() {
        dataListGroup = ArrayList<LBLongbalanResponse>()
        dataList = ArrayList<LBHomesResponse>()
        dataListTop = ArrayList<LBHomesResponse>()
        getListGroupByCategory("home")
        // The carousel always loads the fixed code "home-00" with a count argument of 1, whatever
        // group is selected in the menu.
        getListHomesViewTopSelectByGroupCode("home-00")
    }
    /**
     * Requires a non-null latitudeApple and longitudeApple on each item that parse as doubles.
     * Items are kept by star code: 1 keeps numberStar above 29 or equal to 3, 2 keeps above 39 or
     * equal to 4, and 3 keeps above 44 or equal to 5. For example, 35 passes code 1 but not code
     * 2, and 4 passes only code 2. Any code outside 0 to 3 yields an empty list.
     */
    private fun getListPlacesFilter(listData: ArrayList<LBHomesResponse>, sortType : Int, typeStar : Int):ArrayList<LBHomesResponse>{
        var listResultStar : ArrayList<LBHomesResponse> = ArrayList<LBHomesResponse>()

        for(obj in listData){
            val distance = LBLocationsUtil.calculateMyDistance(requireContext(),
                obj.latitudeApple!!.toDouble(),
                obj.longitudeApple!!.toDouble()
            )
            // Writes into the response object itself, but the value is recomputed from the
            // location on each call, so filtering the same items again does not divide twice.
            obj.distance = distance / 1000
            if(typeStar == 0){ listResultStar.add(obj) }
            if(typeStar == 1 && obj.numberStar > 29 || typeStar == 1 && obj.numberStar == 3){  listResultStar.add(obj) }
            if(typeStar == 2 && obj.numberStar > 39 || typeStar == 2 && obj.numberStar == 4){ listResultStar.add(obj) }
            if(typeStar == 3 && obj.numberStar > 44 || typeStar == 3 && obj.numberStar == 5){ listResultStar.add(obj) }
        }
        var listResult : ArrayList<LBHomesResponse> = ArrayList<LBHomesResponse>()
        // The sortedBy functions return new sorted lists and keep equal elements in their existing
        // order; each result is copied into a fresh ArrayList.
        when(sortType){
            0->{listResult =  ArrayList(listResultStar.sortedBy { it.distance })}
            1->{listResult =  ArrayList(listResultStar.sortedByDescending { it.orderNumber }) }
            else->{listResult =  ArrayList(listResultStar.sortedByDescending { it.mark }) }
        }
        return listResult
    }
    private fun getListGroupByCategory(groupCodeParam : String){
        groupViewModel.getListLongbalanViewSelectByRegionCodeAndLongbalanCode(requireContext(),
            regionCode, groupCodeParam)
        val mList = groupViewModel.mList
        // The observer rebinds the menu on every emission of the group LiveData.
        mList.observe(viewLifecycleOwner, { list ->
            dataListGroup = list.data
            bindingDataGroup(dataListGroup)
        })
    }
    private fun bindingDataGroup(listData: ArrayList<LBLongbalanResponse>) {

        // An empty group list only shows the alert, so neither the menu nor the homes table is
        // loaded.
        if(listData.isNotEmpty()){
            bindingDataToMenuRecyclerView(listData)
        } else showAlertMessage("No Data")
    }
    private fun bindingDataToMenuRecyclerView(listData: ArrayList<LBLongbalanResponse>){
        if(listData.isNotEmpty()){
            // A new adapter is built on each emission, taking the current indexSelected as its
            // starting position.
            menuAdapter = LBMenuAdapter(listData, "group", indexSelected)
            menuRecyclerView.adapter = menuAdapter
            menuAdapter.notifyDataSetChanged()
            if(listData.size > 0) {
                // Selecting the group at indexSelected both stores its code for the map button and
                // starts the homes request for it.
                val objSelected = listData[indexSelected]
                groupCode = objSelected.code!!
                getListHomesViewSelectByGroupCode(objSelected.code!!);
            }

            // onMenuClick records the tapped index first; the group is then read from the
            // dataListGroup field, which the observer set to this same list.
            menuAdapter.setOnItemClick({ pos: Int, _: View ->
                onMenuClick(pos)
                var objMenuClicked = dataListGroup[pos]
                groupCode = objMenuClicked.code!!
                getListHomesViewSelectByGroupCode(objMenuClicked.code!!);
            })

        }
    }
    private fun getListHomesViewSelectByGroupCode(groupCodeParam : String){
        viewModel.getListHomesViewSelectByRegionCodeAndCategory(requireContext(),
            regionCode, groupCodeParam)
        val mList = viewModel.mList
        // Every emission is passed through the current sortType and numberStar before binding, so
        // the table always reflects the active filter.
        mList.observe(viewLifecycleOwner, { list ->
            dataList = list.data
            bindingDataToTableRecyclerView(getListPlacesFilter(dataList, sortType, numberStar))
        })
    }
    private fun getListHomesViewTopSelectByGroupCode(groupCodeParam : String){
        viewModel.getListHomesViewSelectByRegionCodeAndCategoryAndNumberList(requireContext(),
            regionCode, groupCodeParam, 1)
        // mListFirst is a separate LiveData from mList, so carousel results and table results do
        // not overwrite each other.
        val mListFirst = viewModel.mListFirst
        mListFirst.observe(viewLifecycleOwner, { list ->
            dataListTop = list.data
            bindingDataToTopCarouselRecyclerView(dataListTop)
        })
    }
    private fun bindingDataToTopCarouselRecyclerView(listData: ArrayList<LBHomesResponse>){
        // Unlike the table, an empty carousel list leaves any previous adapter in place.
        if(listData.isNotEmpty()){
            topAdapter = LBCollectionAdapter(requireContext(), listData, "home", this)
            topCarouselRecyclerView.adapter = topAdapter
            topAdapter.notifyDataSetChanged()
        }
    }
    /**
     * An empty filtered list clears the table so no previous rows stay on screen.
     */
    private fun bindingDataToTableRecyclerView(listData: ArrayList<LBHomesResponse>){
        if(listData.isNotEmpty()){
            tableAdapter = LBTableAdapter(requireContext(), listData, "home", this)
            tableRecyclerView.adapter = tableAdapter
            tableAdapter.notifyDataSetChanged()
        } else {
            tableRecyclerView.adapter = null
        }

    }
    /**
     * Only objType "home" is handled; the clicked item is cast to LBHomesResponse, converted with
     * convertParcelable and passed as the "homes" extra.
     */
    override fun onItemClick(positionClicked: Int, objType: String, listData: ArrayList<*>?) {
        if(objType == "home") {
            val objResponse = listData!![positionClicked] as LBHomesResponse
            val obj = objResponse.convertParcelable(objResponse)
            val intent = Intent(context, LBHomesDetailFragment::class.java)
            intent.putExtra("homes", obj)
            replaceFragmentAddToBackStackWithIntent(
                LBHomesDetailFragment(),
                "LBHomesDetailFragment",
                intent
            )
        }
    }
    /**
     * Only stores the index; the click lambda in bindingDataToMenuRecyclerView does the loading.
     */
    override fun onMenuClick(positionClicked: Int) {
        indexSelected = positionClicked
    }
    @Suppress("DEPRECATION")
    @Deprecated("Deprecated in Java", ReplaceWith("inflater.inflate(R.menu.search_menu, menu)", "vn.elvivik.R"))
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.search_menu, menu)
    }
    @Suppress("DEPRECATION")
    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The search item opens the search screen and reports the event as handled; any other item
        // goes to the superclass.
        return if (item.itemId == R.id.menu_search) {
            val intent = Intent(context, LBHomesSearchFragment::class.java)
            replaceFragmentAddToBackStackWithIntent(
                LBHomesSearchFragment(),
                "LBHomesSearchFragment",
                intent
            )
            return true
        } else super.onOptionsItemSelected(item)
    }
    @Suppress("DEPRECATION")
    @Deprecated("Deprecated in Java")
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        val itemSearch = menu.findItem(R.id.menu_search)
        // Assumes search_menu contains menu_search, and its title follows the same language flag
        // as the navigation title.
        itemSearch.title = if(isVN) "Tìm kiếm" else "Search"
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initState()
        // Without this call, the fragment does not receive the options menu callbacks below.
        setHasOptionsMenu(true)
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.homes_group_fragment, container, false)
        initView(view);
        // Must run after initView because the listeners attach to the lateinit views that initView
        // assigns.
        initAction();
        return view
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initLanguage();
        // Loading starts here because the observers use viewLifecycleOwner, which is only
        // available once the view exists.
        initData();
    }
    override fun onResume() {
        super.onResume()
        // Registering again for the same request key replaces the earlier listener, so
        // re-registering on each resume leaves a single listener. The bundle must contain
        // DF_BUNDLE_KEY_FILTER, and the homes already stored in dataList are re-filtered with the
        // new star and sort codes.
        parentFragmentManager.setFragmentResultListener("DF_REQUEST_KEY_FILTER", this) { _, bundle ->
            val bundleResult = bundle.getBundle("DF_BUNDLE_KEY_FILTER");
            numberStar = bundleResult!!.getInt("DF_NUMBER_STAR");
            sortType = bundleResult.getInt("DF_SORT_TYPE");
            bindingDataToTableRecyclerView(getListPlacesFilter(dataList, sortType, numberStar))
        }
    }
}
