/*
 * Builds an explore tab for the user's region: it reads language and region settings, fetches a
 * group list, and takes the first four groups as the captions and category codes of four
 * destination sections. The first section is a carousel and the other three are horizontal lists.
 * The order of calls matters. onCreate runs initState, onCreateView finds and wires the views, and
 * onViewCreated sets the title and starts the group request. The group observer then starts four
 * destination requests on one shared ViewModel, and each section observes its own LiveData. Item
 * clicks, the near and map buttons and the search menu all go through
 * replaceFragmentAddToBackStackWithIntent, with an Intent that carries the extras.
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
import android.widget.ImageButton
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import vn.elvivik.R
import vn.elvivik.adapter.LBCollectionAdapter
import vn.elvivik.base.LBBaseFragment
import vn.elvivik.module.app.response.LBDestinationsResponse
import vn.elvivik.module.app.response.LBLongbalanResponse
import vn.elvivik.module.app.viewmodel.LBDestinationsViewModel
import vn.elvivik.module.app.viewmodel.LBLongbalanViewModel
import vn.elvivik.ui.common.carousel.LBHorizontalCarouselRecyclerView
import vn.elvivik.ui.common.map.LBCommonMapGroupFragment
import vn.elvivik.ui.destinations.LBDestinationsDetailFragment
import vn.elvivik.ui.destinations.LBDestinationsNearMeFragment
import vn.elvivik.ui.destinations.LBDestinationsSearchFragment
import vn.elvivik.utils.LBCommonUtil

/**
 * This suppression silences the warnings for deprecated calls such as ViewModelProviders.of and
 * setHasOptionsMenu used below.
 */
@Suppress("DEPRECATION")
class LBTabTopAttractionsFragment : LBBaseFragment(), LBCollectionAdapter.OnItemClickListener {

    /**
     * regionCode and the other lateinit settings are assigned in initState from onCreate. Reading
     * regionCode before that, in initData or bindingDataGroup, would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var regionCode: String
    private lateinit var regionName: String
    private lateinit var languageCode: String
    /**
     * Picks the Vietnamese or English text for the toolbar title and the search menu item. It
     * stays false until initState runs.
     */
    private var isVN: Boolean = false

    private lateinit var nearImageButton: ImageButton
    private lateinit var mapImageButton: ImageButton
    private lateinit var topCaptionTextView: TextView
    private lateinit var firstCaptionTextView: TextView
    private lateinit var secondCaptionTextView: TextView
    private lateinit var thirdCaptionTextView: TextView
    private lateinit var footerCaptionTextView: TextView

    /**
     * Holds the latest group list. It is assigned only when a response carries non-null data.
     */
    private lateinit var dataListGroup: ArrayList<LBLongbalanResponse>
    /**
     * Lazily scoped to this fragment, so the ViewModel is created on first use in
     * getListGroupMenuTopByRegionCode and kept by the fragment's ViewModel store.
     */
    private val groupViewModel: LBLongbalanViewModel by lazy {
        ViewModelProviders.of(this).get(LBLongbalanViewModel::class.java)
    }

    private lateinit var dataListTop: ArrayList<LBDestinationsResponse>
    private lateinit var topCarouselRecyclerView: LBHorizontalCarouselRecyclerView
    private lateinit var topAdapter: LBCollectionAdapter

    private lateinit var dataListFirst: ArrayList<LBDestinationsResponse>
    private lateinit var firstRecyclerView: RecyclerView
    private lateinit var firstAdapter: LBCollectionAdapter

    private lateinit var dataListSecond: ArrayList<LBDestinationsResponse>
    private lateinit var secondRecyclerView: RecyclerView
    private lateinit var secondAdapter: LBCollectionAdapter

    private lateinit var dataListThird: ArrayList<LBDestinationsResponse>
    private lateinit var thirdRecyclerView: RecyclerView
    private lateinit var thirdAdapter: LBCollectionAdapter

    /**
     * A single ViewModel serves all four sections. They are told apart by the index passed to the
     * request and by the separate LiveData each one observes.
     */
    private val destinationsViewModel: LBDestinationsViewModel by lazy {
        ViewModelProviders.of(this).get(LBDestinationsViewModel::class.java)
    }

    /**
     * These codes come from the first four group entries in bindingDataGroup and are sent as the
     * category of each destination request.
     */
    private lateinit var groupTop:String
    private lateinit var groupFirst:String
    private lateinit var groupSecond:String
    private lateinit var groupThird:String

    private fun initLanguage() {
        val title = if (isVN) "Khám phá" else "Explore"
        setTitleNavigation(title)
    }

    /**
     * The three plain lists get horizontal LinearLayoutManagers here. The carousel gets no layout
     * manager in this method and is only set up later through its initialize call. The footer
     * caption is hidden from the start.
     */
    private fun initView(view: View) {
        nearImageButton = view.findViewById(R.id.nearImageButton)
        mapImageButton = view.findViewById(R.id.mapImageButton)
        topCaptionTextView = view.findViewById(R.id.topCaptionTextView)
        firstCaptionTextView = view.findViewById(R.id.firstCaptionTextView)
        secondCaptionTextView = view.findViewById(R.id.secondCaptionTextView)
        thirdCaptionTextView = view.findViewById(R.id.thirdCaptionTextView)
        footerCaptionTextView = view.findViewById(R.id.footerCaptionTextView)
        footerCaptionTextView.visibility = View.GONE

        topCarouselRecyclerView = view.findViewById(R.id.topCarouselRecyclerView)

        firstRecyclerView = view.findViewById(R.id.firstRecyclerView)
        firstRecyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

        secondRecyclerView = view.findViewById(R.id.secondRecyclerView)
        secondRecyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

        thirdRecyclerView = view.findViewById(R.id.thirdRecyclerView)
        thirdRecyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
    }

    private fun initAction() {
        // The Intent names a fragment class, not an Activity, and is not started here. It goes to
        // replaceFragmentAddToBackStackWithIntent with a new fragment and a tag equal to its class
        // name.
        nearImageButton.setOnClickListener {
            val intent = Intent(context, LBDestinationsNearMeFragment::class.java)
            replaceFragmentAddToBackStackWithIntent(LBDestinationsNearMeFragment(), "LBDestinationsNearMeFragment", intent)
        }
        mapImageButton.setOnClickListener {
            val intent = Intent(context, LBCommonMapGroupFragment::class.java)
            // The map screen receives the same "des" type string that the adapters below use for
            // destination items.
            intent.putExtra("DF_TYPE", "des")
            replaceFragmentAddToBackStackWithIntent(LBCommonMapGroupFragment(), "LBCommonMapGroupFragment", intent)
        }
    }

    /**
     * Runs in onCreate, where the fragment is attached, so context is available to the
     * LBCommonUtil lookups.
     */
    private fun initState() {
        isVN = LBCommonUtil.mInstance.isVietnamese(context)
        regionCode = LBCommonUtil.mInstance.myRegionCode(context)
        languageCode = LBCommonUtil.mInstance.myLanguageCode(context)
        regionName = LBCommonUtil.mInstance.getContextStringByKey(context, "DF_REGION_NAME")
    }

    private fun initData() {
        // The fixed group code "menu-top" selects the group list that supplies the four sections.
        getListGroupMenuTopByRegionCode(regionCode, "menu-top")
    }

    private fun getListGroupMenuTopByRegionCode(regionCode: String, group: String) {
        groupViewModel.getListLongbalanSelectByRegionCodeAndLongbalanCode(requireContext(), regionCode, group)
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view registers a new one without keeping the old one. response!! throws if the
        // LiveData emits null. A response with null data binds nothing, and the captions keep
        // their layout text.
        groupViewModel.mList.observe(viewLifecycleOwner, { response ->
            if (response!!.data != null) {
                dataListGroup = response.data!!
                bindingDataGroup(dataListGroup)
            }
        })
    }

    // The first four groups supply the captions and categories of the four sections.
    private fun bindingDataGroup(list: ArrayList<LBLongbalanResponse>) {
        // At least four entries are required. With three or fewer, no caption is set and no
        // destination request is made. With six entries, only indices 0 to 3 are used.
        if (list.isNotEmpty() && list.size > 3) {
            topCaptionTextView.text = list[0].name
            firstCaptionTextView.text = list[1].name
            secondCaptionTextView.text = list[2].name
            thirdCaptionTextView.text = list[3].name

            groupTop = list[0].code.toString()
            groupFirst = list[1].code.toString()
            groupSecond = list[2].code.toString()
            groupThird = list[3].code.toString()

            // The four requests start one after another and finish independently. Each section
            // binds when its own LiveData emits, so the sections can appear in any order.
            getListDestinationsSelectByRegionCodeAndGroupTop(regionCode, groupTop)
            getListDestinationsSelectByRegionCodeAndGroupFirst(regionCode, groupFirst)
            getListDestinationsSelectByRegionCodeAndGroupSecond(regionCode, groupSecond)
            getListDestinationsSelectByRegionCodeAndGroupThird(regionCode, groupThird)
        }
    }

    private fun getListDestinationsSelectByRegionCodeAndGroupTop(regionCode: String, cate: String) {
        // Index 0 with mList feeds the carousel. This mList belongs to the destinations ViewModel,
        // not the group ViewModel observed above.
        destinationsViewModel.getListDestinationsViewSelectByRegionCodeAndCategoryAndNumberList(requireContext(),regionCode, cate, 0)
        destinationsViewModel.mList.observe(viewLifecycleOwner, { response ->
            if (response!!.data != null) {
                dataListTop = response.data!!
                bindingDataTopCarouselRecyclerView(dataListTop)
            }
        })
    }

    private fun getListDestinationsSelectByRegionCodeAndGroupFirst(regionCode: String, cate: String) {
        // Index 1 pairs with mListFirst, and the second and third sections follow the same pattern
        // with indices 2 and 3.
        destinationsViewModel.getListDestinationsViewSelectByRegionCodeAndCategoryAndNumberList(requireContext(),regionCode, cate, 1)
        destinationsViewModel.mListFirst.observe(viewLifecycleOwner, { response ->
            if (response!!.data != null) {
                dataListFirst = response.data!!
                bindingDataFirstRecyclerView(dataListFirst)
            }
        })
    }

    private fun getListDestinationsSelectByRegionCodeAndGroupSecond(regionCode: String, cate: String) {
        destinationsViewModel.getListDestinationsViewSelectByRegionCodeAndCategoryAndNumberList(requireContext(),regionCode, cate, 2)
        destinationsViewModel.mListSecond.observe(viewLifecycleOwner, { response ->
            if (response!!.data != null) {
                dataListSecond = response.data!!
                bindingDataSecondRecyclerView(dataListSecond)
            }
        })
    }

    private fun getListDestinationsSelectByRegionCodeAndGroupThird(regionCode: String, cate: String) {
        destinationsViewModel.getListDestinationsViewSelectByRegionCodeAndCategoryAndNumberList(requireContext(),regionCode, cate, 3)

        destinationsViewModel.mListThird.observe(viewLifecycleOwner, { response ->
            if (response!!.data != null) {
                dataListThird = response.data!!
                bindingDataThirdRecyclerView(dataListThird)
            }
        })
    }

    /**
     * An empty list leaves the carousel as it was. Each non-empty emission builds a new adapter
     * with the "des" type tag and this fragment as click listener, and that tag comes back in
     * onItemClick.
     */
    private fun bindingDataTopCarouselRecyclerView(list: ArrayList<LBDestinationsResponse>) {
        if (list.isNotEmpty()) {
            topAdapter = LBCollectionAdapter(requireContext(), list, "des", this)
            topCarouselRecyclerView.initialize(topAdapter)
            topAdapter.notifyDataSetChanged()
        }
    }

    /**
     * As with the carousel, a new adapter replaces the old one on every non-empty emission instead
     * of updating the existing adapter's data.
     */
    private fun bindingDataFirstRecyclerView(list: ArrayList<LBDestinationsResponse>) {
        if (list.isNotEmpty()) {
            firstAdapter = LBCollectionAdapter(requireContext(), list, "des", this)
            firstRecyclerView.adapter = firstAdapter
            firstAdapter.notifyDataSetChanged()
        }
    }

    private fun bindingDataSecondRecyclerView(list: ArrayList<LBDestinationsResponse>) {
        if (list.isNotEmpty()) {
            secondAdapter = LBCollectionAdapter(requireContext(), list, "des", this)
            secondRecyclerView.adapter = secondAdapter
            secondAdapter.notifyDataSetChanged()
        }
    }

    private fun bindingDataThirdRecyclerView(list: ArrayList<LBDestinationsResponse>) {
        if (list.isNotEmpty()) {
            thirdAdapter = LBCollectionAdapter(requireContext(), list, "des", this)
            thirdRecyclerView.adapter = thirdAdapter
            thirdAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Only the "des" type is handled, and any other type does nothing. dataList!! throws if the
     * adapter passes null, and positionClicked must be a valid index. The clicked element goes
     * through convertParcelable with itself as argument and is sent as the "destinations" extra.
     */
    override fun onItemClick(positionClicked: Int, objType: String, dataList: ArrayList<*>?) {
        when (objType) {
            "des" -> {
                val obj = (dataList!![positionClicked] as LBDestinationsResponse).convertParcelable(dataList[positionClicked] as LBDestinationsResponse)
                val intent = Intent(context, LBDestinationsDetailFragment::class.java)
                intent.putExtra("destinations", obj)
                replaceFragmentAddToBackStackWithIntent(LBDestinationsDetailFragment(), "LBDestinationsDetailFragment", intent)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The menu appears only while setHasOptionsMenu(true) is in effect, and its title is set
        // in onPrepareOptionsMenu.
        inflater.inflate(R.menu.search_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when(item.itemId){
            // Returns true so the click counts as handled. Other items go to the superclass.
            R.id.menu_search -> {
                val intent = Intent(context, LBDestinationsSearchFragment::class.java)
                replaceFragmentAddToBackStackWithIntent(LBDestinationsSearchFragment(), "LBDestinationsSearchFragment", intent)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Assigning to a non-null MenuItem means a menu without R.id.menu_search would throw here.
        val itemSearch: MenuItem = menu.findItem(R.id.menu_search)
        itemSearch.title = if (isVN) "Tìm kiếm" else "Search"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The search menu is enabled here and again with each new view, and switched off in
        // onDestroyView.
        setHasOptionsMenu(true)
        // Running initState before any view exists makes isVN and regionCode ready for
        // initLanguage, initData and the menu title.
        initState()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.tab_top_attractions_fragment, container, false)
        initView(view)
        initAction()
        return view
    }

    /**
     * Data loading starts here, not in onCreateView, because viewLifecycleOwner, which the
     * observers need, is only available once onCreateView has returned a view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        initStateView()
        initData()
    }

    private fun initStateView() {
        initLanguage()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Switching the options menu off with the view pairs with the calls in onCreate and
     * onViewCreated, which switch it back on for the next view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        setHasOptionsMenu(false)
    }
}
