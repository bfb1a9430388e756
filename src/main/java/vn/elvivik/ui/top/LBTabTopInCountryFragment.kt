/*
 * Shows a region's explore screen: four horizontal lists of destinations whose captions and
 * contents come from a group list fetched for the region. Each onResume rereads language and
 * region, sets the title and requests the "menu-top" groups. When at least four groups arrive, the
 * first four group codes each drive a separate destination request whose LiveData fills its own
 * RecyclerView, so groups must load before any list can fill. Item taps, the two image buttons and
 * the options menu all start LBFragmentActivity, naming the fragment to show in DF_NAME_FRAGMENT
 * and adding any data it needs.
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
import androidx.lifecycle.Observer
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
import vn.elvivik.utils.LBCommonUtil

class LBTabTopInCountryFragment : LBBaseFragment(), LBCollectionAdapter.OnItemClickListener {

    /**
     * Scoped to this fragment and created on first use, which is the group request made from
     * initData in onResume.
     */
    private val groupViewModel by lazy {
        ViewModelProviders.of(this).get(LBLongbalanViewModel::class.java)
    }

    /**
     * One view model serves all four lists: the code pairs index 0 with mList, 1 with mListFirst,
     * 2 with mListSecond and 3 with mListThird, so an index and its LiveData must be changed
     * together.
     */
    private val destinationsViewModel by lazy {
        ViewModelProviders.of(this).get(LBDestinationsViewModel::class.java)
    }

    /**
     * Set by initState in onCreate and again in every onResume; read by initData, the title and
     * the menu labels.
     */
    private lateinit var regionCode: String
    private lateinit var languageCode: String
    private var isVN: Boolean = false

    /**
     * Last non-null response for each request, replaced whole on each emission and passed straight
     * to its binding method.
     */
    private var dataListGroup: ArrayList<LBLongbalanResponse>? = null
    private var dataListTop: ArrayList<LBDestinationsResponse>? = null
    private var dataListFirst: ArrayList<LBDestinationsResponse>? = null
    private var dataListSecond: ArrayList<LBDestinationsResponse>? = null
    private var dataListThird: ArrayList<LBDestinationsResponse>? = null

    /**
     * Each is replaced by a new adapter on every non-empty emission rather than updated in place.
     */
    private var topAdapter: LBCollectionAdapter? = null
    private var firstAdapter: LBCollectionAdapter? = null
    private var secondAdapter: LBCollectionAdapter? = null
    private var thirdAdapter: LBCollectionAdapter? = null

    private lateinit var nearImageButton: ImageButton
    private lateinit var mapImageButton: ImageButton
    private lateinit var regionName: String
    private lateinit var footerCaptionTextView: TextView
    private lateinit var firstCaptionTextView: TextView
    private lateinit var secondCaptionTextView: TextView
    private lateinit var thirdCaptionTextView: TextView
    private lateinit var topCaptionTextView: TextView
    private lateinit var topCarouselRecyclerView: RecyclerView
    private lateinit var firstRecyclerView: RecyclerView
    private lateinit var secondRecyclerView: RecyclerView
    private lateinit var thirdRecyclerView: RecyclerView

    /**
     * Assigned only in bindingDataGroup once at least four groups arrive, and read right after
     * assignment there; until then they are uninitialized lateinit fields.
     */
    private lateinit var groupTop: String
    private lateinit var groupFirst: String
    private lateinit var groupSecond: String
    private lateinit var groupThird: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        initState()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.tab_top_in_country_fragment, container, false)
        // Called here as well as in onCreate because onDestroyView turns the menu off; this call
        // restores it when the view is recreated.
        setHasOptionsMenu(true)

        // initView must run first, since initAction sets listeners on the buttons that initView
        // looks up.
        initView(v)
        initAction()

        return v
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    private fun initState() {
        // Rereading these on each onResume means a language or region change made while paused
        // shows up in the title, the menu labels and the next data request.
        isVN = LBCommonUtil.mInstance.isVietnamese(context)
        regionCode = LBCommonUtil.mInstance.myRegionCode(context)
        languageCode = LBCommonUtil.mInstance.myLanguageCode(context)
        regionName = LBCommonUtil.mInstance.getContextStringByKey(context, "DF_REGION_NAME")
    }

    private fun initStateView() {
        initLanguage()
    }

    private fun initLanguage() {
        // Example: if DF_REGION_NAME resolves to Hanoi, Vietnamese gives "Khám phá Hanoi" and any
        // other language "Explore Hanoi".
        val title = if (isVN) "Khám phá $regionName" else "Explore $regionName"
        setTitleNavigation(title)
    }

    private fun initView(view: View) {
        nearImageButton = view.findViewById(R.id.nearImageButton)
        mapImageButton = view.findViewById(R.id.mapImageButton)

        topCaptionTextView = view.findViewById(R.id.topCaptionTextView)
        firstCaptionTextView = view.findViewById(R.id.firstCaptionTextView)
        secondCaptionTextView = view.findViewById(R.id.secondCaptionTextView)
        thirdCaptionTextView = view.findViewById(R.id.thirdCaptionTextView)
        footerCaptionTextView = view.findViewById(R.id.footerCaptionTextView)

        // The footer caption is hidden here and is not touched anywhere else in this fragment.
        footerCaptionTextView.visibility = View.GONE

        topCarouselRecyclerView = view.findViewById(R.id.topCarouselRecyclerView)
        // All four lists scroll horizontally; each gets its adapter only once its data arrives.
        topCarouselRecyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

        firstRecyclerView = view.findViewById(R.id.firstRecyclerView)
        firstRecyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

        secondRecyclerView = view.findViewById(R.id.secondRecyclerView)
        secondRecyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

        thirdRecyclerView = view.findViewById(R.id.thirdRecyclerView)
        thirdRecyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
    }

    private fun initAction() {
        // Both buttons open LBFragmentActivity with the fragment to show named in
        // DF_NAME_FRAGMENT; the map button also passes DF_TYPE "des".
        nearImageButton.setOnClickListener {
            val intent = Intent(context, LBFragmentActivity::class.java)
            intent.putExtra("DF_NAME_FRAGMENT", "LBDestinationsNearMeFragment")
            startActivity(intent)
        }

        mapImageButton.setOnClickListener {
            val intent = Intent(context, LBFragmentActivity::class.java)
            intent.putExtra("DF_TYPE", "des")
            intent.putExtra("DF_NAME_FRAGMENT", "LBCommonMapGroupFragment")
            startActivity(intent)
        }
    }

    private fun initData() {
        // Starts the chain: the group list has to load first because its codes decide what the
        // four destination lists request.
        getListGroupMenuTopByRegionCode(regionCode, "menu-top")
    }

    private fun getListGroupMenuTopByRegionCode(regionCodeParam: String, groupParam: String) {
        groupViewModel.getListLongbalanSelectByRegionCodeAndLongbalanCode(requireContext(), regionCodeParam, groupParam)
        // The request is issued before the observer is attached. Removing earlier observers
        // matters because onResume runs this on every resume; without it each resume would add
        // another observer, and each group emission would start the four destination requests once
        // per observer.
        groupViewModel.mList.removeObservers(viewLifecycleOwner)
        groupViewModel.mList.observe(viewLifecycleOwner, Observer { response ->
            if (response.data != null) {
                dataListGroup = response.data
                dataListGroup?.let {
                    bindingDataGroup(it)
                }
            }
        })
    }

    // Needs at least four groups: the top carousel plus three lists.
    private fun bindingDataGroup(listData: ArrayList<LBLongbalanResponse>) {
        // Only indexes 0 to 3 are used: six groups fill the captions from groups 0-3 and ignore 4
        // and 5. With three or fewer, the captions, codes and lists stay as they were.
        if (listData.isEmpty() || listData.size <= 3) return

        topCaptionTextView.text = listData[0].name
        firstCaptionTextView.text = listData[1].name
        secondCaptionTextView.text = listData[2].name
        thirdCaptionTextView.text = listData[3].name

        groupTop = listData[0].code.toString()
        groupFirst = listData[1].code.toString()
        groupSecond = listData[2].code.toString()
        groupThird = listData[3].code.toString()

        // Each list fills independently, whenever its own LiveData emits a response with non-null
        // data.
        getListDestinationsSelectByRegionCodeAndGroupTop(regionCode, groupTop)
        getListDestinationsSelectByRegionCodeAndGroupFirst(regionCode, groupFirst)
        getListDestinationsSelectByRegionCodeAndGroupSecond(regionCode, groupSecond)
        getListDestinationsSelectByRegionCodeAndGroupThird(regionCode, groupThird)
    }

    private fun getListDestinationsSelectByRegionCodeAndGroupTop(regionCodeParam: String, categoryParam: String) {
        // Index 0 is read back from mList; the three methods below follow the same request,
        // remove-observers, observe pattern with their own index and LiveData.
        destinationsViewModel.getListDestinationsViewSelectByRegionCodeAndCategoryAndNumberList(requireContext(), regionCodeParam, categoryParam, 0)
        destinationsViewModel.mList.removeObservers(viewLifecycleOwner)
        destinationsViewModel.mList.observe(viewLifecycleOwner, Observer { response ->
            if (response.data != null) {
                dataListTop = response.data
                dataListTop?.let {
                    bindingDataTopCarouselRecyclerView(it)
                }
            }
        })
    }

    /**
     * Same flow as the top list, with index 1 read back from mListFirst.
     */
    private fun getListDestinationsSelectByRegionCodeAndGroupFirst(regionCodeParam: String, categoryParam: String) {
        destinationsViewModel.getListDestinationsViewSelectByRegionCodeAndCategoryAndNumberList(requireContext(), regionCodeParam, categoryParam, 1)
        destinationsViewModel.mListFirst.removeObservers(viewLifecycleOwner)
        destinationsViewModel.mListFirst.observe(viewLifecycleOwner, Observer { response ->
            if (response.data != null) {
                dataListFirst = response.data
                dataListFirst?.let {
                    bindingDataFirstRecyclerView(it)
                }
            }
        })
    }

    /**
     * Same flow as the top list, with index 2 read back from mListSecond.
     */
    private fun getListDestinationsSelectByRegionCodeAndGroupSecond(regionCodeParam: String, categoryParam: String) {
        destinationsViewModel.getListDestinationsViewSelectByRegionCodeAndCategoryAndNumberList(requireContext(), regionCodeParam, categoryParam, 2)
        destinationsViewModel.mListSecond.removeObservers(viewLifecycleOwner)
        destinationsViewModel.mListSecond.observe(viewLifecycleOwner, Observer { response ->
            if (response.data != null) {
                dataListSecond = response.data
                dataListSecond?.let {
                    bindingDataSecondRecyclerView(it)
                }
            }
        })
    }

    /**
     * Same flow as the top list, with index 3 read back from mListThird.
     */
    private fun getListDestinationsSelectByRegionCodeAndGroupThird(regionCodeParam: String, categoryParam: String) {
        destinationsViewModel.getListDestinationsViewSelectByRegionCodeAndCategoryAndNumberList(requireContext(), regionCodeParam, categoryParam, 3)
        destinationsViewModel.mListThird.removeObservers(viewLifecycleOwner)
        destinationsViewModel.mListThird.observe(viewLifecycleOwner, Observer { response ->
            if (response.data != null) {
                dataListThird = response.data
                dataListThird?.let {
                    bindingDataThirdRecyclerView(it)
                }
            }
        })
    }

    private fun bindingDataTopCarouselRecyclerView(listData: ArrayList<LBDestinationsResponse>) {
        // An empty result leaves any previous adapter showing. A non-empty one builds a new
        // adapter tagged "des" with this fragment as click listener, which is what onItemClick
        // matches on.
        if (listData.isNotEmpty()) {
            topAdapter = LBCollectionAdapter(requireContext(), listData, "des", this)
            topCarouselRecyclerView.adapter = topAdapter
            topAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Same as the top carousel, for the first list.
     */
    private fun bindingDataFirstRecyclerView(listData: ArrayList<LBDestinationsResponse>) {
        if (listData.isNotEmpty()) {
            firstAdapter = LBCollectionAdapter(requireContext(), listData, "des", this)
            firstRecyclerView.adapter = firstAdapter
            firstAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Same as the top carousel, for the second list.
     */
    private fun bindingDataSecondRecyclerView(listData: ArrayList<LBDestinationsResponse>) {
        if (listData.isNotEmpty()) {
            secondAdapter = LBCollectionAdapter(requireContext(), listData, "des", this)
            secondRecyclerView.adapter = secondAdapter
            secondAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Same as the top carousel, for the third list.
     */
    private fun bindingDataThirdRecyclerView(listData: ArrayList<LBDestinationsResponse>) {
        if (listData.isNotEmpty()) {
            thirdAdapter = LBCollectionAdapter(requireContext(), listData, "des", this)
            thirdRecyclerView.adapter = thirdAdapter
            thirdAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Only the "des" type is handled, matching the tag every adapter here is given; other types
     * are ignored. The clicked item is cast to LBDestinationsResponse, run through
     * convertParcelable and sent as the "destinations" extra to the detail fragment, relying on
     * the adapter to pass its list as dataList.
     */
    override fun onItemClick(positionClicked: Int, objType: String, dataList: ArrayList<*>?) {
        when (objType) {
            "des" -> {
                val obj = (dataList!![positionClicked] as LBDestinationsResponse).convertParcelable(dataList[positionClicked] as LBDestinationsResponse)
                val intent = Intent(context, LBFragmentActivity::class.java)
                intent.putExtra("destinations", obj)
                intent.putExtra("DF_NAME_FRAGMENT", "LBDestinationsDetailFragment")
                startActivity(intent)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.top_menu_in_country, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_search_regions -> {
                val intent = Intent(context, LBFragmentActivity::class.java)
                intent.putExtra("DF_NAME_FRAGMENT", "LBSearchRegionsByCountryCodeFragment")
                // The regions search is fixed to country code "vn", and its title is localized the
                // same way as the rest of the screen.
                intent.putExtra("DF_COUNTRY_CODE", "vn")
                val countryName = if (isVN) "Việt Nam" else "Vietnam"
                intent.putExtra("DF_TITLE", countryName)
                startActivity(intent)
                true
            }
            R.id.menu_search_destinations -> {
                val intent = Intent(context, LBFragmentActivity::class.java)
                intent.putExtra("DF_NAME_FRAGMENT", "LBDestinationsSearchFragment")
                startActivity(intent)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Runs each time the menu is prepared, so the labels follow the current isVN. Both items must
     * exist in top_menu_in_country, since the findItem results are used directly.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        val itemSearchDestination = menu.findItem(R.id.menu_search_destinations)
        val itemSearchRegions = menu.findItem(R.id.menu_search_regions)
        itemSearchDestination.title = if (isVN) "Tìm điểm du lịch" else "Search attractions"
        itemSearchRegions.title = if (isVN) "Chọn khu vực" else "Choice Regions"
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        // State, title and all data are reloaded on every resume, not just the first; this is why
        // each observer method removes old observers before adding a new one.
        super.onResume()
        initState()
        initStateView()
        initData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Turns the menu off along with the view; onCreateView turns it back on.
        setHasOptionsMenu(false)
    }

}
