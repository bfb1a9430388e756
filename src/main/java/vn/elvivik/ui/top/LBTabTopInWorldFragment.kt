/*
 * Displays a travel tab with the current region's picture and captions, a horizontal list of
 * regions named by that region's sub-list, and a horizontal list of countries. Each onResume reads
 * cached region settings through LBCommonUtil, redraws the header, then asks the regions view
 * model for the current region, the sub-list regions and the countries; LiveData observers fill
 * the two lists as results arrive. Tapping a sub-region saves it as the current region, reloads
 * everything, records an access entry and opens a destinations screen. Tapping a country records a
 * country access entry and opens a search screen for that country. initView must run before
 * initStateView or initLanguage touch any view, which onCreateView guarantees before onResume.
 */
package vn.elvivik.ui.top

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import vn.elvivik.R
import vn.elvivik.adapter.LBCollectionAdapter
import vn.elvivik.base.LBBaseFragment
import vn.elvivik.module.app.response.LBRegionsParcelable
import vn.elvivik.module.app.response.LBRegionsResponse
import vn.elvivik.module.app.viewmodel.LBRegionsViewModel
import vn.elvivik.module.system.response.LBSystemAccessResponse
import vn.elvivik.module.system.viewmodel.LBSystemAccessViewModel
import vn.elvivik.utils.LBCommonUtil
import vn.elvivik.utils.LBPhoneUtil

class LBTabTopInWorldFragment : LBBaseFragment(), LBCollectionAdapter.OnItemClickListener{

    /**
     * Filled by initState from cached settings. Reading it before onCreate has run initState
     * throws, because it is lateinit.
     */
    private lateinit var languageCode: String
    private lateinit var regionCode: String
    /**
     * Selects the Vietnamese or the English text in initLanguage.
     */
    private var isVN: Boolean = false
    private lateinit var regionName: String
    private lateinit var regionHostIconUrl: String
    /**
     * Passed as the code list for the first list's request. bindingRegion can replace it from
     * model.
     */
    private lateinit var regionListSub: String

    /**
     * Created on first use and scoped to this fragment, so every load shares one instance and its
     * LiveData.
     */
    private val regionsViewModel: LBRegionsViewModel by lazy {
        ViewModelProviders.of(this).get(LBRegionsViewModel::class.java)
    }

    /**
     * Assigned on each sync call. ViewModelProvider returns the same instance for this fragment
     * each time.
     */
    private lateinit var systemAccessViewModel: LBSystemAccessViewModel

    /**
     * The region shown in the header. It is replaced by the current-region load, by a tap on the
     * first list, or by a fragment result.
     */
    private var model= LBRegionsResponse()
    
    private lateinit var firstRecyclerView: RecyclerView
    private lateinit var secondRecyclerView: RecyclerView
    /**
     * Both lists are recreated empty by initData and then replaced whole when results arrive.
     */
    private lateinit var dataListFirst: ArrayList<LBRegionsResponse>
    private lateinit var dataListSecond: ArrayList<LBRegionsResponse>

    private lateinit var firstAdapter: LBCollectionAdapter
    private lateinit var secondAdapter: LBCollectionAdapter

    /**
     * Declared here, but the fragment implements the adapter's listener rather than this one.
     */
    interface OnItemClickListener{
        fun onItemClick(positionClicked: Int,  objType: String, dataList: ArrayList<*>)
    }

    /**
     * Builds an access record for the current region code and submits it. The observer body is
     * empty, so the server's reply is not used here.
     */
    private fun syncSystemAccess() {
        val objSystemAccessResponse = LBSystemAccessResponse()
        val myLocation = LBCommonUtil.getMyLocation(requireContext())

        objSystemAccessResponse?.code = LBPhoneUtil.mInstance.getUUID()
        objSystemAccessResponse?.deviceCode = LBPhoneUtil.mInstance.getUniquePsuedoID()
        objSystemAccessResponse?.userName = LBCommonUtil.getLoginUserName(requireContext())
        objSystemAccessResponse?.notifyToken = LBPhoneUtil.mInstance.getUniquePsuedoID()

        // accessToken is a JSON text joined by hand. app_version and port go in as bare numbers,
        // and every other field is a quoted string.
        val linkEdit = "<a href =\'http://admin.example:6003/admin/project/app/longbalan/regions/edit.aspx?id=" + regionCode + "\'>View Region Detail</a>"
        val accessToken = "{\"link_edit\":\"" + linkEdit + "\",\"action_name\":\"Change regions\"," +
                "\"type\" :\"region\",\"code\" :\"" + regionCode + "\",\"region_code\":\"" + regionCode + " " +
                "\",\"ip\":\"" + LBCommonUtil.getIp(requireContext()) + "\",\"language_code\":\"" + languageCode + "\"," +
                "\"app_id\":\"" + LBCommonUtil.getAppId(requireContext()) + "\"" +
                ",\"app_version\":" + LBPhoneUtil.mInstance.getVersionNumber(requireContext()) + "" +
                ",\"device_name\":\"" + LBPhoneUtil.mInstance.getDeviceName() + "\"" +
                ",\"device_type\":\"" + LBPhoneUtil.mInstance.getDeviceType(requireContext()) + "\",\"port\":6003}"

        objSystemAccessResponse?.accessToken = accessToken

        // Latitude and longitude from the last known location are stored as strings.
        objSystemAccessResponse?.latitude = myLocation.latitude.toString()
        objSystemAccessResponse?.longitude = myLocation.longitude.toString()

        // The observer is tied to the view lifecycle, so this must run while the fragment has a
        // view.
        systemAccessViewModel = ViewModelProvider(this).get(LBSystemAccessViewModel::class.java)
        systemAccessViewModel.getSystemAccessInsert(requireContext(), objSystemAccessResponse)
        systemAccessViewModel.getSystemAccessListObservables().observe(viewLifecycleOwner, Observer { })

    }

    /**
     * Same record as syncSystemAccess, but the link, code and region_code come from the tapped
     * country, and action_name is "Change country".
     */
    private fun syncSystemAccessCountry(objResponse: LBRegionsResponse) {
        val objSystemAccessResponse = LBSystemAccessResponse()
        val myLocation = LBCommonUtil.getMyLocation(requireContext())

        objSystemAccessResponse?.code = LBPhoneUtil.mInstance.getUUID()
        objSystemAccessResponse?.deviceCode = LBPhoneUtil.mInstance.getUniquePsuedoID()
        objSystemAccessResponse?.userName = LBCommonUtil.getLoginUserName(requireContext())
        objSystemAccessResponse?.notifyToken = LBPhoneUtil.mInstance.getUniquePsuedoID()

        val linkEdit = "<a href =\'http://admin.example:6003/admin/project/app/longbalan/regions/edit.aspx?id=" + objResponse.code + "\'>View Country Detail</a>"
        val accessToken = "{\"link_edit\":\"" + linkEdit + "\",\"action_name\":\"Change country\"," +
                "\"type\" :\"region\",\"code\" :\"" + objResponse.code + "\",\"region_code\":\"" + objResponse.code + " " +
                "\",\"ip\":\"" + LBCommonUtil.getIp(requireContext()) + "\",\"language_code\":\"" + languageCode + "\"," +
                "\"app_id\":\"" + LBCommonUtil.getAppId(requireContext()) + "\"" +
                ",\"app_version\":" + LBPhoneUtil.mInstance.getVersionNumber(requireContext()) + "" +
                ",\"device_name\":\"" + LBPhoneUtil.mInstance.getDeviceName() + "\"" +
                ",\"device_type\":\"" + LBPhoneUtil.mInstance.getDeviceType(requireContext()) + "\",\"port\":6003}"

        objSystemAccessResponse?.accessToken = accessToken

        objSystemAccessResponse?.latitude = myLocation.latitude.toString()
        objSystemAccessResponse?.longitude = myLocation.longitude.toString()

        systemAccessViewModel = ViewModelProvider(this).get(LBSystemAccessViewModel::class.java)
        systemAccessViewModel.getSystemAccessInsert(requireContext(), objSystemAccessResponse)
        systemAccessViewModel.getSystemAccessListObservables().observe(viewLifecycleOwner, Observer { })

    }

    /**
     * Reads all cached region values at once. It runs again after saveContextMyRegions so these
     * fields follow a newly chosen region.
     */
    private fun initState() {
        isVN = LBCommonUtil.mInstance.isVietnamese(context)
        regionCode = LBCommonUtil.mInstance.myRegionCode(context)
        languageCode = LBCommonUtil.mInstance.myLanguageCode(context)

        regionName = LBCommonUtil.mInstance.getContextStringByKey(context, "DF_REGION_NAME")
        regionHostIconUrl = LBCommonUtil.mInstance.getContextStringByKey(context, "DF_REGION_HOST_ICON_URL")
        regionListSub = LBCommonUtil.mInstance.getContextStringByKey(context, "DF_REGION_LIST_SUB")
    }

    /**
     * Calls initState first so regionName matches the cache before the captions are built. If isVN
     * is true, for example, the explore button reads "Khám Phá" plus the name.
     */
    private fun initLanguage() {
        initState()
        searchButton.text = if (isVN) "Bạn muốn đi đâu ?" else "Where do you want to go ?"
        exploreButton.text = if (isVN) "Khám Phá $regionName" else "Explore $regionName"
        firstCaptionTextView.text = if (isVN) "Điểm đến phổ biến từ $regionName" else "Popular destination from $regionName"
        secondCaptionTextView.text = if (isVN) "Đất nước thân thiện được khách du lịch yêu thích" else "Friendly country that tourists love"
        
        val title = if (isVN) "Khám phá" else "Explore"
        setTitleNavigation(title)
        
    }

    /**
     * Only overrides the cached name and sub-region list when the model came from the server with
     * an icon; listSub and name must then be non-null or this throws.
     */
    private fun bindingRegion(objRegions: LBRegionsResponse) {
        // Reads the field model, not the objRegions parameter.
        if (model?.hostIconUrl != null) {
            regionListSub = model!!.listSub!!
            regionName = model!!.name!!
            Glide
                .with(this)
                .load(model!!.hostIconUrl)
                .into(regionImageView)
        }
    }

    /**
     * Uses the icon of the loaded region when it has one, and otherwise the cached default icon
     * URL. It then rewrites the texts. The !! cannot fail, since model is never assigned null.
     */
    private fun initStateView() {
        if (model!!.hostIconUrl != null) {
            Glide
                .with(this)
                .load(model!!.hostIconUrl)
                .into(regionImageView)
        }else{
            Glide
                .with(this)
                .load(regionHostIconUrl)
                .into(regionImageView)
        }

        initLanguage()
    }

    /**
     * Starts three independent asynchronous loads. Their results may arrive in any order, and each
     * observer updates only its own part of the screen.
     */
    private fun initData() {

        dataListFirst = ArrayList()
        dataListSecond = ArrayList()
        // The code is read again here so the load uses a region just saved by onItemClick.
        regionCode = LBCommonUtil.mInstance.myRegionCode(context)
        getCurrentRegionsViewSelectByRegionCode((regionCode))
        getListViewSelectByListRegionCode()
        getListRegionsViewSelectByParentCode()
    }

    /**
     * Old observers are removed before a new one is added, so repeated onResume calls do not stack
     * callbacks. LiveData also sends a value it already holds straight to the new observer.
     */
    private fun getCurrentRegionsViewSelectByRegionCode(regionCodeParam: String) {
        regionsViewModel.getListRegionsViewSelectByPrimaryKey( requireContext(), regionCodeParam)
        regionsViewModel.mListViewSelectByPrimaryKey.removeObservers(viewLifecycleOwner)
        regionsViewModel.mListViewSelectByPrimaryKey.observe(viewLifecycleOwner, Observer { obj ->
            if (obj.data != null) {
                // Only the first returned element becomes the current region.
                model= obj.data[0]
                initStateView()
            }
        })
    }

    private fun getListRegionsViewSelectByParentCode() {
        // The fixed parent code "country" requests the countries for the second list.
        regionsViewModel.getListRegionsViewSelectByParentCode( requireContext(), "country")
        regionsViewModel.mListViewSelectByParentCode.removeObservers(viewLifecycleOwner)
        regionsViewModel.mListViewSelectByParentCode.observe(viewLifecycleOwner, Observer { obj ->
            if (obj.data != null) {
                dataListSecond = getDataRegionsSortByDescendingOrderNumber(obj.data)
                bindingDataSecondRecyclerView(dataListSecond)
            }
        })
    }

    /**
     * Sorts the given list in place and returns that same list. For example, order numbers [1, 5,
     * 3] become [5, 3, 1]. A list of zero or one element comes back untouched.
     */
    private fun getDataRegionsSortByDescendingOrderNumber(listData: ArrayList<LBRegionsResponse>): ArrayList<LBRegionsResponse> {
        if(listData.size > 1 ){
            listData.sortByDescending { response: LBRegionsResponse -> response.orderNumber}
            return  listData
        }else{
            return listData
        }
        
    }


    private fun getListViewSelectByListRegionCode() {
        // Uses regionListSub as it stands when the call is made. A current-region result that
        // arrives later does not reissue this request.
        regionsViewModel.getListRegionsViewSelectByListRegionCode( requireContext(), regionListSub)
        regionsViewModel.mListViewSelectByListRegionCode.removeObservers(viewLifecycleOwner)
        regionsViewModel.mListViewSelectByListRegionCode.observe(viewLifecycleOwner, Observer { obj ->
            if (obj.data != null) {
                dataListFirst = obj.data
                bindingDataFirstRecyclerView(dataListFirst)
            }
        })
    }

    /**
     * An empty result leaves whatever adapter was shown before. Otherwise a new adapter is built,
     * tagged "firstRegions" so onItemClick can tell which list was tapped.
     */
    private fun bindingDataFirstRecyclerView(listData: java.util.ArrayList<LBRegionsResponse>) {
        if(listData.isNotEmpty()) {
            firstAdapter = LBCollectionAdapter(requireContext(), listData,"firstRegions", this)
            firstRecyclerView.adapter = firstAdapter
            firstAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Same as the first list, but tagged "secondRegions".
     */
    private fun bindingDataSecondRecyclerView(listData: java.util.ArrayList<LBRegionsResponse>) {
        if(listData.isNotEmpty()) {
            secondAdapter = LBCollectionAdapter(requireContext(), listData, "secondRegions", this)
            secondRecyclerView.adapter = secondAdapter
            secondAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Uses the tag to route the tap and casts the adapter's list items to LBRegionsResponse.
     */
    override fun onItemClick(positionClicked: Int,  objType: String, dataList: ArrayList<*>?) {
        if(objType == "firstRegions") {
            val objClicked = dataList!![positionClicked] as LBRegionsResponse
            model = objClicked
            // The steps run in this order on purpose. Saving first lets initState, initStateView
            // and initData pick up the tapped region. syncSystemAccess then logs the regionCode
            // that initData has just reread.
            LBCommonUtil.mInstance.saveContextMyRegions(requireContext(), objClicked)
            initState()
            initStateView()
            initData()
            syncSystemAccess()

            val intent = Intent(context, LBFragmentActivity::class.java)
            intent.putExtra("DF_NAME_FRAGMENT", "LBDestinationsTopFragment")
            startActivity(intent)
        }

        // The two tags differ, so at most one branch runs per tap.
        if (objType == "secondRegions") {
            val objResponse = dataList!![positionClicked] as LBRegionsResponse
            syncSystemAccessCountry(objResponse)

            val intent = Intent(context, LBFragmentActivity::class.java)
            intent.putExtra("DF_NAME_FRAGMENT", "LBSearchRegionsByCountryCodeFragment")
            // The receiving screen reads the country code and title from these extras.
            intent.putExtra("DF_COUNTRY_CODE", objResponse.code)
            intent.putExtra("DF_TITLE", objResponse.name)
            startActivity(intent)
        }

    }


    private lateinit var searchButton: Button
    private lateinit var searchImageButton: ImageButton
    private lateinit var regionImageView: ImageView
    private lateinit var exploreButton: Button
    private lateinit var firstCaptionTextView: TextView
    private lateinit var secondCaptionTextView: TextView

    private fun initView(view: View) {
        searchButton = view.findViewById(R.id.searchButton)
        searchImageButton = view.findViewById(R.id.searchImageButton)
        regionImageView = view.findViewById(R.id.regionImageView)
        exploreButton = view.findViewById(R.id.exploreButton)
        firstCaptionTextView = view.findViewById(R.id.firstCaptionTextView)
        secondCaptionTextView = view.findViewById(R.id.secondCaptionTextView)

        firstRecyclerView = view.findViewById(R.id.firstRecyclerView)
        // Both lists scroll horizontally and are not reversed.
        firstRecyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

        secondRecyclerView = view.findViewById(R.id.secondRecyclerView)
        secondRecyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

    }

    /**
     * The search button and the search image button open the same search screen.
     */
    private fun initAction() {

        exploreButton.setOnClickListener {
            val intent = Intent(context, LBFragmentActivity::class.java)
            intent.putExtra("DF_NAME_FRAGMENT", "LBDestinationsTopFragment")
            startActivity(intent)
        }

        searchButton.setOnClickListener {
            val intent = Intent(context, LBFragmentActivity::class.java)
            intent.putExtra("DF_NAME_FRAGMENT", "LBSearchRegionsInWorldFragment")
            startActivity(intent)
        }

        searchImageButton.setOnClickListener {
            val intent = Intent(context, LBFragmentActivity::class.java)
            intent.putExtra("DF_NAME_FRAGMENT", "LBSearchRegionsInWorldFragment")
            startActivity(intent)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills the lateinit settings fields early, before any view exists.
        initState()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.tab_top_in_world_fragment, container, false)
        initView(view)
        initAction()
        return view
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }


    /**
     * The tab fully refreshes every time it comes back to the foreground.
     */
    override fun onResume() {
        super.onResume()
        initState()
        initStateView()
        initData()

        // Registering again under the same key replaces the earlier listener, so repeated resumes
        // keep only one. The listener is tied to this fragment's lifecycle.
        parentFragmentManager.setFragmentResultListener("DF_REQUEST_KEY_FILTER_REGION", this) { _, bundle ->
            val bundleResult: Bundle = bundle.getBundle("DF_BUNDLE_KEY_FILTER_REGION")!!
            val obj = bundleResult.getParcelable("regions", LBRegionsParcelable::class.java)
            // Turns the returned parcelable into model and shows its name. The header and the
            // lists are not redrawn here.
            model = model!!.convertResponse(obj!!)
            showAlertMessage(model!!.name!!)
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        // Options menu participation is switched off when the fragment stops and again when its
        // view is destroyed.
        setHasOptionsMenu(false)
        super.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        setHasOptionsMenu(false)
    }

}
