/*
 * Builds an explore screen for the user's region: it loads a list of groups, uses the first four
 * as section captions, and fills four horizontal lists with destinations from those groups. In
 * onCreate the language and region values are read. In onCreateView the views and button handlers
 * are bound. In onViewCreated the title is set and the group request starts. The group observer
 * then starts four destination requests, passing slot numbers 0 to 3, and each result is read from
 * its own LiveData on destinationsViewModel. Taps on items, the near-me and map buttons, and the
 * search menu item each push another screen onto the back stack.
 */
package vn.elvivik.ui.destinations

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
import vn.elvivik.ui.common.map.LBCommonMapGroupFragment
import vn.elvivik.utils.LBCommonUtil

class LBDestinationsTopFragment : LBBaseFragment(), LBCollectionAdapter.OnItemClickListener {

    private lateinit var nearImageButton: ImageButton
    private lateinit var mapImageButton: ImageButton
    private lateinit var topCaptionTextView: TextView
    private lateinit var firstCaptionTextView: TextView
    private lateinit var secondCaptionTextView: TextView
    private lateinit var thirdCaptionTextView: TextView
    private lateinit var topCarouselRecyclerView: RecyclerView
    private lateinit var firstRecyclerView: RecyclerView
    private lateinit var secondRecyclerView: RecyclerView
    private lateinit var thirdRecyclerView: RecyclerView
    private lateinit var footerCaptionTextView: TextView

    /**
     * Set in initState. It picks the Vietnamese or English literal for the navigation title and
     * the search item title.
     */
    private var isVN: Boolean = false
    /**
     * The same region code is sent with the group request and with all four destination requests.
     */
    private lateinit var regionCode: String
    private lateinit var languageCode: String
    private lateinit var regionName: String

    /** GROUP */
    private lateinit var groupTop: String
    /**
     * Each of these three holds the code of group entry 1, 2 or 3, while groupTop holds entry 0.
     * They are assigned only after a group list with more than three entries arrives.
     */
    private lateinit var groupFirst: String
    private lateinit var groupSecond: String
    private lateinit var groupThird: String

    /** LIST_DATA */
    private lateinit var dataListGroup: ArrayList<LBLongbalanResponse>
    /**
     * Each list keeps the latest emission for its section and is handed to a new adapter when it
     * is non-empty.
     */
    private lateinit var dataListTop: ArrayList<LBDestinationsResponse>
    private lateinit var dataListFirst: ArrayList<LBDestinationsResponse>
    private lateinit var dataListSecond: ArrayList<LBDestinationsResponse>
    private lateinit var dataListThird: ArrayList<LBDestinationsResponse>

    /** Adapter */
    private var topAdapter: LBCollectionAdapter? = null
    /**
     * These stay null until a non-empty list arrives for their section, and each new emission
     * replaces them.
     */
    private var firstAdapter: LBCollectionAdapter? = null
    private var secondAdapter: LBCollectionAdapter? = null
    private var thirdAdapter: LBCollectionAdapter? = null

    /** ViewModel */
    private val destinationsViewModel: LBDestinationsViewModel by lazy {
        // Both view models are created on first access, in initData or the group observer, and are
        // scoped to the fragment, so they outlive a destroyed and recreated view.
        ViewModelProviders.of(this).get(LBDestinationsViewModel::class.java)
    }
    private val groupViewModel: LBLongbalanViewModel by lazy {
        ViewModelProviders.of(this).get(LBLongbalanViewModel::class.java)
    }

    private fun initLanguage() {
        // The title is chosen only from isVN, so initState must have run first. It does, because
        // it is called in onCreate.
        val itemTitle: String = if (isVN) {
            "Khám phá"
        } else {
            "Explore"
        }
        setTitleNavigation(itemTitle)
    }
    private fun initView(view: View) {
        nearImageButton = view.findViewById(R.id.nearImageButton)
        mapImageButton = view.findViewById(R.id.mapImageButton)
        topCaptionTextView = view.findViewById(R.id.topCaptionTextView)
        firstCaptionTextView = view.findViewById(R.id.firstCaptionTextView)
        secondCaptionTextView = view.findViewById(R.id.secondCaptionTextView)
        thirdCaptionTextView = view.findViewById(R.id.thirdCaptionTextView)
        footerCaptionTextView = view.findViewById(R.id.footerCaptionTextView)
        // The footer caption is hidden each time the view is built, and nothing in this class
        // shows it again.
        footerCaptionTextView.visibility = View.GONE

        topCarouselRecyclerView = view.findViewById(R.id.topCarouselRecyclerView)
        // Every section uses a horizontal, non-reversed LinearLayoutManager.
        topCarouselRecyclerView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        firstRecyclerView = view.findViewById(R.id.firstRecyclerView)
        firstRecyclerView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        secondRecyclerView = view.findViewById(R.id.secondRecyclerView)
        secondRecyclerView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        thirdRecyclerView = view.findViewById(R.id.thirdRecyclerView)
        thirdRecyclerView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
    }
    private fun initAction() {
        nearImageButton.setOnClickListener {
            // The Intent names the target screen's class. The base class helper receives both it
            // and a new instance to put on the back stack under the given tag.
            val intent = Intent(context, LBDestinationsNearMeFragment::class.java)
            replaceFragmentAddToBackStackWithIntent(LBDestinationsNearMeFragment(), "LBDestinationsNearMeFragment", intent)
        }
        mapImageButton.setOnClickListener {
            val intent = Intent(context, LBCommonMapGroupFragment::class.java)
            // The map screen receives the type string "des" under DF_TYPE, the same string given
            // to the adapters and checked in onItemClick.
            intent.putExtra("DF_TYPE", "des")
            replaceFragmentAddToBackStackWithIntent(LBCommonMapGroupFragment(), "LBCommonMapGroupFragment", intent)
        }
    }
    private fun initState() {
        // This runs in onCreate, before a view exists, so the locale and region fields are ready
        // when onViewCreated needs them.
        isVN = LBCommonUtil.mInstance.isVietnamese(context)
        regionCode = LBCommonUtil.mInstance.myRegionCode(context)
        languageCode = LBCommonUtil.mInstance.myLanguageCode(context)
        regionName = LBCommonUtil.mInstance.getContextStringByKey(context, "DF_REGION_NAME")
    }
    private fun initData() {
        getListGroupMenuTopByRegionCode(regionCode, "menu-top")
    }

    private fun getListGroupMenuTopByRegionCode(regionCode: String, group: String) {
        // The request is sent before the observer is attached. Because LiveData hands its latest
        // value to a newly active observer, a value left over from an earlier view is also
        // delivered once the new view is started.
        groupViewModel.getListLongbalanSelectByRegionCodeAndLongbalanCode(requireContext(), regionCode, group)
        // The observer is tied to viewLifecycleOwner, so it is removed in onDestroyView, and the
        // next onViewCreated adds a fresh one.
        groupViewModel.mList.observe(viewLifecycleOwner, Observer{
            dataListGroup = it.data
            bindingDataGroup(dataListGroup)
        })
    }
    private fun bindingDataGroup(listData: ArrayList<LBLongbalanResponse>) {
        // Check Array Size
        if (listData.isNotEmpty() && listData.size > 3) {
            topCaptionTextView.text = listData[0]!!.name
            firstCaptionTextView.text = listData[1]!!.name
            secondCaptionTextView.text = listData[2]!!.name
            thirdCaptionTextView.text = listData[3]!!.name

            // Set Group Code
            groupTop = listData[0]!!.code.toString()
            groupFirst = listData[1]!!.code.toString()
            groupSecond = listData[2]!!.code.toString()
            groupThird = listData[3]!!.code.toString()

            // Get List Data
            getListDestinationsSelectByRegionCodeAndGroupTop(regionCode, groupTop)
            getListDestinationsSelectByRegionCodeAndGroupFirst(regionCode, groupFirst)
            getListDestinationsSelectByRegionCodeAndGroupSecond(regionCode, groupSecond)
            getListDestinationsSelectByRegionCodeAndGroupThird(regionCode, groupThird)
        }
    }

    private fun getListDestinationsSelectByRegionCodeAndGroupTop(regionCode: String, category: String) {
        // The top carousel sends slot 0 and reads mList. The other sections send 1, 2 and 3 and
        // read mListFirst, mListSecond and mListThird.
        destinationsViewModel.getListDestinationsViewSelectByRegionCodeAndCategoryAndNumberList(requireContext(), regionCode, category, 0)
        destinationsViewModel.mList.observe(viewLifecycleOwner, Observer{
            dataListTop = it.data
            bindingDataTopCarouselRecyclerView(dataListTop)
        })
    }
    private fun getListDestinationsSelectByRegionCodeAndGroupFirst(regionCode: String, category: String) {
        destinationsViewModel.getListDestinationsViewSelectByRegionCodeAndCategoryAndNumberList(requireContext(), regionCode, category, 1)
        destinationsViewModel.mListFirst.observe(viewLifecycleOwner, Observer{
            dataListFirst = it.data
            bindingDataFirstRecyclerView(dataListFirst)
        })
    }
    private fun getListDestinationsSelectByRegionCodeAndGroupSecond(regionCode: String, category: String) {
        destinationsViewModel.getListDestinationsViewSelectByRegionCodeAndCategoryAndNumberList(requireContext(), regionCode, category, 2)
        destinationsViewModel.mListSecond.observe(viewLifecycleOwner, Observer{
            dataListSecond = it.data
            bindingDataSecondRecyclerView(dataListSecond)
        })
    }
    private fun getListDestinationsSelectByRegionCodeAndGroupThird(regionCode: String, category: String) {
        destinationsViewModel.getListDestinationsViewSelectByRegionCodeAndCategoryAndNumberList(requireContext(), regionCode, category, 3)
        destinationsViewModel.mListThird.observe(viewLifecycleOwner, Observer{
            dataListThird = it.data
            bindingDataThirdRecyclerView(dataListThird)
        })
    }

    /** RecyclerView */
    private fun bindingDataTopCarouselRecyclerView(listData: ArrayList<LBDestinationsResponse>) {
        // An empty list leaves the section's current adapter and items untouched.
        if(listData.isNotEmpty()) {
            // A new adapter is built on each emission. It gets "des" as its type and this fragment
            // as its click listener, so taps come back to onItemClick.
            topAdapter = LBCollectionAdapter(requireContext(), listData, "des", this@LBDestinationsTopFragment)
            topCarouselRecyclerView.adapter = topAdapter
            topAdapter!!.notifyDataSetChanged()
        }
    }
    private fun bindingDataFirstRecyclerView(listData: ArrayList<LBDestinationsResponse>) {
        if(listData.isNotEmpty()) {
            firstAdapter = LBCollectionAdapter(requireContext(), listData, "des", this@LBDestinationsTopFragment)
            firstRecyclerView.adapter = firstAdapter
            firstAdapter!!.notifyDataSetChanged()
        }
    }
    private fun bindingDataSecondRecyclerView(listData: ArrayList<LBDestinationsResponse>) {
        if(listData.isNotEmpty()) {
            secondAdapter = LBCollectionAdapter(requireContext(), listData, "des", this@LBDestinationsTopFragment)
            secondRecyclerView.adapter = secondAdapter
            secondAdapter!!.notifyDataSetChanged()
        }
    }
    private fun bindingDataThirdRecyclerView(listData: ArrayList<LBDestinationsResponse>) {
        if(listData.isNotEmpty()) {
            thirdAdapter = LBCollectionAdapter(requireContext(), listData, "des", this@LBDestinationsTopFragment)
            thirdRecyclerView.adapter = thirdAdapter
            thirdAdapter!!.notifyDataSetChanged()
        }
    }

    /** onItemClick */
    override fun onItemClick(positionClicked: Int, objType: String, dataList: ArrayList<*>?) {
        // Only the "des" type is handled, and any other type string is ignored. The adapter passes
        // its own list, so for positionClicked 2 the third destination of that section opens.
        if (objType == "des") {
            val objResponse = dataList!![positionClicked]!! as LBDestinationsResponse
            // The response is converted by convertParcelable before it is put into the Intent
            // under the key "destinations".
            val obj = objResponse.convertParcelable(objResponse)

            val intent = Intent(context, LBDestinationsDetailFragment::class.java)
            intent.putExtra("destinations", obj)
            replaceFragmentAddToBackStackWithIntent(LBDestinationsDetailFragment(), "LBDestinationsDetailFragment", intent)
        }
    }

    /** Menu */
    @Deprecated("Deprecated in Java", ReplaceWith("inflater.inflate(R.menu.search_menu, menu)", "vn.elvivik.R"))
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The menu is only requested because setHasOptionsMenu(true) is called in onCreate and
        // again in onViewCreated.
        inflater.inflate(R.menu.search_menu, menu)
    }
    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Search opens the search screen and reports the item as handled by returning true.
            // Any other item goes to the superclass.
            R.id.menu_search -> {
                val intent = Intent(context, LBDestinationsSearchFragment::class.java)
                replaceFragmentAddToBackStackWithIntent(LBDestinationsSearchFragment(), "LBDestinationsSearchFragment", intent)
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }
    @Deprecated("Deprecated in Java")
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        val itemSearch = menu.findItem(R.id.menu_search)
        // The title is set from isVN each time the menu is prepared, which replaces whatever title
        // the menu resource gives.
        itemSearch.title = if (isVN) {
            "Tìm kiếm"
        } else {
            "Search"
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This call covers the first creation. The matching call in onViewCreated turns the menu
        // back on for a view recreated after onDestroyView.
        setHasOptionsMenu(true)
        initState()
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.destinations_top_fragment, container, false)
        initView(view)
        initAction()
        return view
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        // The title is set before initData starts loading, so it does not wait for any network
        // result.
        initStateView()
        /** Get List Data Source */
        initData()
    }
    private fun initStateView() {
        /** Language */
        initLanguage()
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // The options menu is turned off while no view exists and on again in onViewCreated.
        setHasOptionsMenu(false)
    }
}
