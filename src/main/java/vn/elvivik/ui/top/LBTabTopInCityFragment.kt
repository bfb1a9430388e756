/*
 * A fragment that shows four horizontal lists for the user's region: highlighted destinations, a
 * menu of groups, suggested trips and cuisine. From each it opens other screens through
 * LBFragmentActivity. onCreate reads region and language state, and onCreateView finds the views
 * and wires the two image buttons. Each onResume reloads that state, sets captions in Vietnamese
 * or English, and asks four view models to load data. Each loader observes its view model's mList
 * with viewLifecycleOwner and builds a fresh adapter when a non-empty list arrives. Item taps come
 * back through onItemClick, which picks the target screen from the type string the adapter was
 * given.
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
import vn.elvivik.adapter.LBCollectionMenuAdapter
import vn.elvivik.base.LBBaseFragment
import vn.elvivik.module.app.response.LBCuisineResponse
import vn.elvivik.module.app.response.LBDestinationsResponse
import vn.elvivik.module.app.response.LBLongbalanResponse
import vn.elvivik.module.app.response.LBTripsResponse
import vn.elvivik.module.app.viewmodel.LBCuisineViewModel
import vn.elvivik.module.app.viewmodel.LBDestinationsViewModel
import vn.elvivik.module.app.viewmodel.LBLongbalanViewModel
import vn.elvivik.module.app.viewmodel.LBTripsViewModel
import vn.elvivik.utils.LBCommonUtil

// Khởi tạo Fragment
class LBTabTopInCityFragment : LBBaseFragment(),
    LBCollectionAdapter.OnItemClickListener,
    LBCollectionMenuAdapter.OnItemClickListener {

    /**
     * Set in initState and used as the filter for every request in initData; being lateinit,
     * initState must run before initData, which onCreate guarantees.
     */
    private lateinit var regionCode: String
    private lateinit var languageCode: String
    private lateinit var regionName: String
    /**
     * Chooses Vietnamese or English text in initLanguage and onPrepareOptionsMenu; re-read on
     * every onResume, so a language change made on another screen shows on return.
     */
    private var isVN: Boolean = false
    private var groupTop: String? = null
    private var groupFirst: String? = null
    private var groupSecond: String? = null
    private var groupThird: String? = null

    private lateinit var topCarouselRecyclerView: RecyclerView
    private lateinit var nearImageButton: ImageButton
    private lateinit var topCaptionTextView: TextView
    private lateinit var footerCaptionTextView: TextView
    private lateinit var mapImageButton: ImageButton
    /**
     * Stays null until the first non-empty list arrives; each later delivery replaces it with a
     * new adapter rather than updating the old one.
     */
    private var topAdapter: LBCollectionAdapter? = null

    private lateinit var firstRecyclerView: RecyclerView
    private lateinit var firstCaptionTextView: TextView
    private var firstAdapter: LBCollectionMenuAdapter? = null

    private lateinit var secondRecyclerView: RecyclerView
    private lateinit var secondCaptionTextView: TextView
    private var secondAdapter: LBCollectionAdapter? = null

    private lateinit var thirdRecyclerView: RecyclerView
    private lateinit var thirdCaptionTextView: TextView
    private var thirdAdapter: LBCollectionAdapter? = null

    /**
     * Lazy, so the view model is first fetched in onResume, once the fragment is attached;
     * ViewModelProviders.of(this) scopes it to this fragment, so the same instance is returned
     * when the view is rebuilt.
     */
    private val destinationsViewModel : LBDestinationsViewModel by lazy {
        ViewModelProviders.of(this)[LBDestinationsViewModel::class.java]
    }
    private val groupViewModel : LBLongbalanViewModel by lazy {
        ViewModelProviders.of(this)[LBLongbalanViewModel::class.java]
    }
    private val cuisineViewModel : LBCuisineViewModel by lazy {
        ViewModelProviders.of(this)[LBCuisineViewModel::class.java]
    }
    private val tripsViewModel : LBTripsViewModel by lazy {
        ViewModelProviders.of(this)[LBTripsViewModel::class.java]
    }

    /**
     * Holds the last list delivered by its view model; it is only read right after being assigned
     * in an observer, so it is never read uninitialized.
     */
    private lateinit var dataListTop : ArrayList<LBDestinationsResponse>
    private lateinit var dataListFirst : ArrayList<LBLongbalanResponse>
    private lateinit var dataListSecond : ArrayList<LBTripsResponse>
    private lateinit var dataListThird : ArrayList<LBCuisineResponse>
    private lateinit var dataListGroup : ArrayList<LBLongbalanResponse>

    /**
     * Writes to caption views, so it needs initView to have run; it is reached from onResume,
     * which comes after onCreateView.
     */
    private fun initLanguage() {
        val _title = if (isVN) "Khám phá" else "Explore"
        setTitleNavigation(_title)
        topCaptionTextView.text = if (isVN) "Điểm Nổi Bật" else "Top Attractions"
        firstCaptionTextView.text = if (isVN) "Danh Mục" else "Menu"
        secondCaptionTextView.text = if (isVN) "Lịch Trình Nổi Bật" else "Top Trips Suggestion"
        thirdCaptionTextView.text = if (isVN) "Món Ăn Nổi Bật" else "Top Cuisine"
    }

    /**
     * Every id here must exist in tab_top_in_city_fragment; all four lists scroll horizontally
     * with reverseLayout false, so the first item sits at the start edge.
     */
    private fun initView(view: View) {
        nearImageButton = view.findViewById(R.id.nearImageButton)
        mapImageButton = view.findViewById(R.id.mapImageButton)
        topCaptionTextView = view.findViewById(R.id.topCaptionTextView)
        firstCaptionTextView = view.findViewById(R.id.firstCaptionTextView)
        secondCaptionTextView = view.findViewById(R.id.secondCaptionTextView)
        thirdCaptionTextView = view.findViewById(R.id.thirdCaptionTextView)
        footerCaptionTextView = view.findViewById(R.id.footerCaptionTextView)
        // The footer caption is hidden here, and nothing in this fragment makes it visible again.
        footerCaptionTextView.visibility = View.GONE
        topCarouselRecyclerView = view.findViewById(R.id.topCarouselRecyclerView)
        topCarouselRecyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL,false)
        firstRecyclerView = view.findViewById(R.id.firstRecyclerView)
        firstRecyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL,false)
        secondRecyclerView = view.findViewById(R.id.secondRecyclerView)
        secondRecyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL,false)
        thirdRecyclerView = view.findViewById(R.id.thirdRecyclerView)
        thirdRecyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL,false)
    }

    /**
     * Both buttons open LBFragmentActivity and name the screen to show in the DF_NAME_FRAGMENT
     * extra; the map button also passes DF_TYPE "des".
     */
    private fun initAction() {
        nearImageButton.setOnClickListener {
            val intent = Intent(context, LBFragmentActivity::class.java)
            intent.putExtra("DF_NAME_FRAGMENT", "LBDestinationsNearMeFragment")
            startActivity(intent)
        }
        mapImageButton.setOnClickListener {
            val intent = Intent(context, LBFragmentActivity::class.java)
            intent.putExtra("DF_TYPE", "des") // DF_TYPE
            intent.putExtra("DF_NAME_FRAGMENT", "LBCommonMapGroupFragment")
            startActivity(intent)
        }
    }

    // Khởi tạo các giá trị trạng thái
    private fun initState(){
        // Needs a non-null context, which holds from onCreate on; it runs in onCreate and again in
        // onResume, so region and language follow the current settings.
        isVN = LBCommonUtil.mInstance.isVietnamese(context)
        regionCode = LBCommonUtil.mInstance.myRegionCode(context)
        languageCode = LBCommonUtil.mInstance.myLanguageCode(context)
        regionName = LBCommonUtil.mInstance.getContextStringByKey(context, "DF_REGION_NAME")
    }

    // Khởi tạo các giá trị danh sách
    private fun initData(){
        // The four requests run independently; their order here does not set the screen order,
        // since each result fills its own RecyclerView whenever it arrives.
        getListDestinationsViewSelectByRegionCodeAndCategory(regionCode, "des-00")
        getListGroupMenuTopByRegionCode(regionCode, "menu-explore")
        getListTripsViewSelectByRegionCodeAndCategory(regionCode, "trip-00")
        getListCuisineViewSelectByRegionCodeAndCategory(regionCode, "cuisine-00")

    }

    /**
     * Pattern shared by all four loaders: start the request, drop earlier observers, then observe.
     * initData runs on every onResume, so without removeObservers each resume would add another
     * observer and one result would rebuild the adapter several times. Using viewLifecycleOwner
     * stops delivery once the view is destroyed.
     */
    private fun getListGroupMenuTopByRegionCode(regionCode: String, longbalanCode: String) {
        groupViewModel.getListLongbalanViewSelectByRegionCodeAndLongbalanCode(requireContext(), regionCode, longbalanCode)
        groupViewModel.mList.removeObservers(viewLifecycleOwner)
        groupViewModel.mList.observe(viewLifecycleOwner) { res ->
            if (res.data != null){
                dataListFirst = res.data
                bindingDataFirstRecyclerView(dataListFirst!!)
            }
        }
    }

    /**
     * Feeds the top carousel with category "des-00" and follows the same observe pattern as the
     * group loader.
     */
    private fun getListDestinationsViewSelectByRegionCodeAndCategory(regionCode: String, category: String) {
        destinationsViewModel.getListDestinationsViewSelectByRegionCodeAndCategory(requireContext(), regionCode, category)
        destinationsViewModel.mList.removeObservers(viewLifecycleOwner)
        destinationsViewModel.mList.observe(viewLifecycleOwner) { res ->
            if (res.data != null){
                dataListTop = res.data
                bindingDataTopCarouselRecyclerView(dataListTop!!)
            }
        }
    }

    private fun getListTripsViewSelectByRegionCodeAndCategory(regionCode: String, category: String) {
        tripsViewModel.getListTripsViewSelectByRegionCodeAndCategory(requireContext(), regionCode, category)
        tripsViewModel.mList.removeObservers(viewLifecycleOwner)
        tripsViewModel.mList.observe(viewLifecycleOwner) { res ->
            if (res.data != null){
                dataListSecond = res.data
                bindingDataSecondRecyclerView(dataListSecond!!)
            }
        }
    }

    private fun getListCuisineViewSelectByRegionCodeAndCategory(regionCode: String, category: String) {
        cuisineViewModel.getListCuisineViewSelectByRegionCodeAndCategory(requireContext(), regionCode, category)
        cuisineViewModel.mList.removeObservers(viewLifecycleOwner)
        cuisineViewModel.mList.observe(viewLifecycleOwner) { res ->
            if (res.data != null){
                dataListThird = res.data
                bindingDataThirdRecyclerView(dataListThird!!)
            }
        }
    }

    /**
     * An empty list is skipped, so the RecyclerView keeps its earlier adapter, or none, instead of
     * being cleared.
     */
    private fun bindingDataFirstRecyclerView(listData: ArrayList<LBLongbalanResponse>) {
        if (listData.isNotEmpty()) {
            // The "group" string is what onItemClick later receives as objType for taps in this
            // list.
            firstAdapter = LBCollectionMenuAdapter(requireContext(), listData, "group", this)
            firstRecyclerView.adapter = firstAdapter
            firstAdapter!!.notifyDataSetChanged()
        }
    }
    private fun bindingDataTopCarouselRecyclerView(listData: ArrayList<LBDestinationsResponse>) {
        if (listData.isNotEmpty()) {
            // "des" routes taps here to the destination-detail branch of onItemClick.
            topAdapter = LBCollectionAdapter(requireContext(), listData, "des", this)
            topCarouselRecyclerView.adapter = topAdapter
            topAdapter!!.notifyDataSetChanged()
        }
    }
    private fun bindingDataSecondRecyclerView(listData: ArrayList<LBTripsResponse>) {
        if (listData.isNotEmpty()) {
            // "trip" routes taps to the trips branch; the adapter is shared with the other lists
            // and told the list kind by this string.
            secondAdapter = LBCollectionAdapter(requireContext(), listData, "trip", this)
            secondRecyclerView.adapter = secondAdapter
            secondAdapter!!.notifyDataSetChanged()
        }
    }
    private fun bindingDataThirdRecyclerView(listData: ArrayList<LBCuisineResponse>) {
        if (listData.isNotEmpty()) {
            // "cuisine" routes taps to the cuisine branch of onItemClick.
            thirdAdapter = LBCollectionAdapter(requireContext(), listData, "cuisine", this)
            thirdRecyclerView.adapter = thirdAdapter
            thirdAdapter!!.notifyDataSetChanged()
        }
    }




    /**
     * The adapter reports the tapped position and the list it holds. objType selects both the
     * branch and the cast, so the string given to each adapter must match its list's element type,
     * or the cast throws ClassCastException. The branches are separate ifs, but only one can match
     * a given objType.
     */
    override fun onItemClick(positionClicked: Int, objType: String, dataList: ArrayList<*>?) {
        if (objType == "des") {
            val obj = dataList!![positionClicked] as LBDestinationsResponse
            // The item is turned into a Parcelable and sent as the "destinations" extra so the
            // detail screen gets the full object.
            val parcelable = obj.convertParcelable(obj)
            val intent = Intent(context, LBFragmentActivity::class.java)
            intent.putExtra("destinations", parcelable)
            intent.putExtra("DF_NAME_FRAGMENT", "LBDestinationsDetailFragment")
            startActivity(intent)
        }
        if (objType == "group") {
            // Group taps do not pass the item on. Its code alone chooses the screen, so code
            // "shop" opens LBShopsGroupFragment, and a code matching no branch opens nothing.
            val obj = dataList!![positionClicked] as LBLongbalanResponse
            val parcelable = obj.convertParcelable(obj)
            if (parcelable.code == "des"){
                val intent = Intent(context, LBFragmentActivity::class.java)
                intent.putExtra("DF_NAME_FRAGMENT", "LBDestinationsGroupFragment")
                startActivity(intent)
            }
            if (parcelable.code == "home"){
                val intent = Intent(context, LBFragmentActivity::class.java)
                intent.putExtra("DF_NAME_FRAGMENT", "LBHomesGroupFragment")
                startActivity(intent)
            }
            if (parcelable.code == "res") {
                val intent = Intent(context, LBFragmentActivity::class.java)
                intent.putExtra("DF_NAME_FRAGMENT", "LBRestaurantsGroupFragment")
                startActivity(intent)
            }
            if (parcelable.code == "shop") {
                val intent = Intent(context, LBFragmentActivity::class.java)
                intent.putExtra("DF_NAME_FRAGMENT", "LBShopsGroupFragment")
                startActivity(intent)
            }
            if (parcelable.code == "stop") {
                val intent = Intent(context, LBFragmentActivity::class.java)
                intent.putExtra("DF_NAME_FRAGMENT", "LBStopGroupFragment")
                startActivity(intent)
            }
            if (parcelable.code == "router") {
                val intent = Intent(context, LBFragmentActivity::class.java)
                intent.putExtra("DF_NAME_FRAGMENT", "LBRouterGroupFragment")
                startActivity(intent)
            }
            if (parcelable.code == "utility") {
                val intent = Intent(context, LBFragmentActivity::class.java)
                intent.putExtra("DF_NAME_FRAGMENT", "LBUtilitiesGroupFragment")
                startActivity(intent)
            }
            if (parcelable.code == "cuisine") {
                val intent = Intent(context, LBFragmentActivity::class.java)
                intent.putExtra("DF_NAME_FRAGMENT", "LBCuisineGroupFragment")
                startActivity(intent)
            }
            if (parcelable.code == "trip") {
                val intent = Intent(context, LBFragmentActivity::class.java)
                intent.putExtra("DF_NAME_FRAGMENT", "LBTripsGroupFragment")
                startActivity(intent)
            }
            if (parcelable.code == "noti") {
                val intent = Intent(context, LBFragmentActivity::class.java)
                intent.putExtra("DF_NAME_FRAGMENT", "LBNotificationsGroupFragment")
                startActivity(intent)
            }
        }
        if (objType == "trip") {
            // Sent as the "trips" extra for the trips detail screen.
            val obj = dataList!![positionClicked] as LBTripsResponse
            val parcelable = obj.convertParcelable(obj)
            val intent = Intent(context, LBFragmentActivity::class.java)
            intent.putExtra("trips", parcelable)
            intent.putExtra("DF_NAME_FRAGMENT", "LBTripsDetailFragment")
            startActivity(intent)
        }
        if (objType == "cuisine") {
            val obj = dataList!![positionClicked] as LBCuisineResponse
            // Sent as the "cuisine" extra for the cuisine detail screen.
            val parcelable = obj.convertParcelable(obj)
            val intent = Intent(context, LBFragmentActivity::class.java)
            intent.putExtra("cuisine", parcelable)
            intent.putExtra("DF_NAME_FRAGMENT", "LBCuisineDetailFragment")
            startActivity(intent)
        }
    }

    // Tìm kiếm
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // This menu only appears because setHasOptionsMenu(true) is called in onCreate and
        // onViewCreated.
        inflater.inflate(R.menu.search_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Returning true marks the tap as handled; any other item goes to the superclass.
            R.id.menu_search -> {
                val intent = Intent(context, LBFragmentActivity::class.java)
                intent.putExtra("DF_NAME_FRAGMENT", "LBDestinationsSearchFragment")
                startActivity(intent)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * The title is set each time the menu is prepared, so it follows isVN as refreshed in
     * onResume; findItem assumes search_menu contains menu_search.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        val menuItemSearch = menu.findItem(R.id.menu_search)
        menuItemSearch.title = if (isVN) {
            "Tìm kiếm"
        } else {
            "Search"
        }
    }

    /**
     * Calling initState here sets the lateinit state fields before any view or data code runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        initState()
    }

    /**
     * initView must come before initAction, because the click listeners attach to buttons found in
     * initView.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.tab_top_in_city_fragment, container, false)
        initView(view)
        initAction()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Turned on again because onDestroyView turns it off, so a rebuilt view gets its menu
        // back.
        setHasOptionsMenu(true)
    }

    private fun initStateView(){
        initLanguage()
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * The order matters. initState refreshes isVN and regionCode, initStateView writes captions
     * using isVN, and initData requests all four lists with regionCode, on every resume.
     */
    override fun onResume() {
        super.onResume()
        initState()
        initStateView()
        initData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Turns the options menu off while the fragment has no view.
        setHasOptionsMenu(false)
    }

}
