/*
 * Shows a searchable list of active regions in one of two modes, tourist areas or countries, and
 * handles a tapped row by recording an access entry before navigating. State loads in onCreate
 * through initState, views and listeners are bound in onCreateView, and onViewCreated sets the
 * labels and starts the first load. Each mode button sets isCountry and calls initData, which
 * requests a list from the regions view model and, when its LiveData emits, keeps the active rows
 * in dataList and rebuilds the adapter. Typing filters dataList by name or keyword, and a tap
 * either stores the row as the user's region or opens the per-country search, each after the
 * system access insert emits a non-null value.
 */
package vn.elvivik.ui.search

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale
import vn.elvivik.R
import vn.elvivik.adapter.LBTableAdapter
import vn.elvivik.base.LBBaseFragment
import vn.elvivik.module.app.response.LBRegionsListResponse
import vn.elvivik.module.app.response.LBRegionsResponse
import vn.elvivik.module.app.viewmodel.LBRegionsViewModel
import vn.elvivik.module.system.response.LBSystemAccessResponse
import vn.elvivik.module.system.viewmodel.LBSystemAccessViewModel
import vn.elvivik.ui.destinations.LBDestinationsTopFragment
import vn.elvivik.utils.LBCommonUtil
import vn.elvivik.utils.LBPhoneUtil

/**
 * Passes itself to every LBTableAdapter it creates, so row taps arrive in onItemClick below.
 */
class LBSearchRegionsInWorldFragment : LBBaseFragment(), LBTableAdapter.OnItemClickListener {

    interface OnItemClickListener {
        fun onItemClick(positionIndex: Int)
    }

    /**
     * Set equal to parentCode by initState.
     */
    private var countryCode: String? = null
    /**
     * These lateinit fields are filled by initState, which onCreate runs, so they exist before any
     * view callback; reading one earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var parentCode: String
    private lateinit var languageCode: String
    private lateinit var regionCode: String

    /**
     * Active rows of the latest response; filter and the empty-search reset both read it, and each
     * response replaces it with a new list.
     */
    private var dataList: ArrayList<LBRegionsResponse> = ArrayList()

    private var typeSearch: String? = null
    private var searchStr: String? = null

    // UI
    private lateinit var tableAdapter: LBTableAdapter

    /**
     * isVN picks Vietnamese or English literal labels in initLanguage; isCountry selects the load
     * in initData and the branch taken in onItemClick.
     */
    private var isVN = false
    private var isCountry = false

    /**
     * Created on first use and scoped to this fragment, so mode switches reuse one instance and
     * its LiveData fields.
     */
    private val regionsViewModel: LBRegionsViewModel by lazy {
        ViewModelProviders.of(this).get(LBRegionsViewModel::class.java)
    }

    /**
     * Reassigned on each sync, but ViewModelProvider(this) returns the same fragment-scoped
     * instance for the same class.
     */
    private lateinit var systemAccessViewModel: LBSystemAccessViewModel

    private lateinit var keyEditText : EditText
    private lateinit var touristAreaButton: Button
    private lateinit var countryButton: Button
    private lateinit var tableRecyclerView: RecyclerView

    // Sync system access
    private fun syncSystemAccess() {
        // Builds an access record for the region held in regionCode, which onItemClick refreshes
        // through initState just before calling here.
        val objSystemAccessResponse = LBSystemAccessResponse()
        val latLng = LBCommonUtil.getMyLocation(requireContext())
        // code gets a UUID, while deviceCode and notifyToken both take getUniquePsuedoID.
        objSystemAccessResponse.code = LBPhoneUtil.getMInstance().getUUID()
        objSystemAccessResponse.deviceCode = LBPhoneUtil.getMInstance().getUniquePsuedoID()
        objSystemAccessResponse.userName = LBCommonUtil.getLoginUserName(requireContext())
        objSystemAccessResponse.notifyToken = LBPhoneUtil.getMInstance().getUniquePsuedoID()

        val linkEdit =
            "<a href ='http://admin.example:6003/admin/project/app/demo/regions/edit.aspx?id=$regionCode'>View Region Detail</a>"
        // accessToken carries JSON text assembled by concatenation; app_version and port are
        // written unquoted so they read as numbers.
        objSystemAccessResponse.accessToken =
            "{\"link_edit\":\"" + linkEdit + "\"," +
                    "\"action_name\":\"Change regions\"," +
                    "\"type\" :\"region\"," +
                    "\"code\" :\"" + regionCode + "\"," +
                    "\"region_code\":\"" + regionCode + " \"," +
                    "\"ip\":\"" + LBCommonUtil.getIp(requireContext()) + "\"," +
                    "\"language_code\":\"" + languageCode + "\"," +
                    "\"app_id\":\"" + LBCommonUtil.getAppId(requireContext()) + "\"," +
                    "\"app_version\":" + LBPhoneUtil.getMInstance().getVersionNumber(requireContext()) + "," +
                    "\"device_name\":\"" + LBPhoneUtil.getMInstance().deviceName + "\"," +
                    "\"device_type\":\"" + LBPhoneUtil.getMInstance().getDeviceType(
                requireContext()
            ) + "\"," +
                    "\"port\":6003}"
        // Coordinates from getMyLocation are stored as strings.
        objSystemAccessResponse.latitude = latLng.latitude.toString()
        objSystemAccessResponse.longitude = latLng.longitude.toString()

        systemAccessViewModel = ViewModelProvider(this).get(
            LBSystemAccessViewModel::class.java
        )

        // The insert is requested first, then the list LiveData is observed; a non-null value
        // opens LBDestinationsTopFragment on the back stack.
        systemAccessViewModel.getSystemAccessInsert(requireContext(), objSystemAccessResponse)
        val responseObservables =
            systemAccessViewModel.getSystemAccessListObservables()
        // Bound to viewLifecycleOwner, so the observer stops once the view is destroyed.
        responseObservables.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                // The Intent only carries data into replaceFragmentAddToBackStackWithIntent; here
                // it has no extras.
                val intent = Intent(context, LBDestinationsTopFragment::class.java)
                replaceFragmentAddToBackStackWithIntent(LBDestinationsTopFragment(), "LBDestinationsTopFragment", intent)
            }
        })
    }

    // Sync system access country
    private fun syncSystemAccessCountry(objResponse: LBRegionsResponse) {
        // Same record as syncSystemAccess, but keyed by the tapped row's code instead of
        // regionCode, and the row is not saved as the user's region.
        val objSystemAccessResponse = LBSystemAccessResponse()
        val latLng = LBCommonUtil.getMyLocation(requireContext())
        objSystemAccessResponse.code = LBPhoneUtil.getMInstance().getUUID()
        objSystemAccessResponse.deviceCode = LBPhoneUtil.getMInstance().getUniquePsuedoID()
        objSystemAccessResponse.userName = LBCommonUtil.getLoginUserName(requireContext())
        objSystemAccessResponse.notifyToken = LBPhoneUtil.getMInstance().getUniquePsuedoID()

        val linkEdit =
            "<a href ='http://admin.example:6003/admin/project/app/demo/regions/edit.aspx?id=" + objResponse.code + "'>View Country Detail</a>"
        objSystemAccessResponse.accessToken =
            "{\"link_edit\":\"" + linkEdit + "\"," +
                    "\"action_name\":\"Change country\"," +
                    "\"type\" :\"region\"," +
                    "\"code\" :\"" + objResponse.code + "\"," +
                    "\"region_code\":\"" + objResponse.code + " \"," +
                    "\"ip\":\"" + LBCommonUtil.getIp(requireContext()) + "\"," +
                    "\"language_code\":\"" + languageCode + "\"," +
                    "\"app_id\":\"" + LBCommonUtil.getAppId(requireContext()) + "\"," +
                    "\"app_version\":" + LBPhoneUtil.getMInstance().getVersionNumber(
                requireContext()
            ) + "," +
                    "\"device_name\":\"" + LBPhoneUtil.getMInstance().deviceName + "\"," +
                    "\"device_type\":\"" + LBPhoneUtil.getMInstance().getDeviceType(
                requireContext()
            ) + "\"," +
                    "\"port\":6003}"
        objSystemAccessResponse.latitude = latLng.latitude.toString()
        objSystemAccessResponse.longitude = latLng.longitude.toString()

        systemAccessViewModel = ViewModelProvider(this).get(LBSystemAccessViewModel::class.java)

        systemAccessViewModel.getSystemAccessInsert(requireContext(), objSystemAccessResponse)
        val responseObservables =
            systemAccessViewModel.getSystemAccessListObservables()
        responseObservables.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                val intent =
                    Intent(context, LBSearchRegionsByCountryCodeFragment::class.java)
                // DF_COUNTRY_CODE and DF_TITLE hand the next screen the row's code and name; a row
                // with code C and name N opens a search titled N for country C.
                intent.putExtra(
                    "DF_COUNTRY_CODE",
                    objResponse.code
                )
                intent.putExtra("DF_TITLE", objResponse.name)
                replaceFragmentAddToBackStackWithIntent(
                    LBSearchRegionsByCountryCodeFragment(),
                    "LBSearchRegionsByCountryCodeFragment",
                    intent
                )
            }
        })
    }

    // ************************************************** init view
    private fun initView(view: View) {
        keyEditText = view.findViewById(R.id.keyEditText)
        touristAreaButton = view.findViewById(R.id.touristAreaButton)
        countryButton = view.findViewById(R.id.countryButton)
        tableRecyclerView = view.findViewById(R.id.tableRecyclerView)
        // Vertical, non-reversed layout, so rows stack top to bottom in list order.
        tableRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    }

    // ************************************************** init language
    private fun initLanguage() {
        // Get language
        searchStr = if (isVN) "Tìm kiếm" else "Search"
        // typeSearch and searchStr get the localized text for the current language.
        typeSearch = if (isVN) "Khu du lịch" else "Tourist area"
        touristAreaButton.text = if(isVN) "Khu du lịch" else "Tourist area"
        countryButton.text = if(isVN) "Đất nước" else "Country"
        setTitleNavigation(if (isVN) "Tìm kiếm" else "Search")
    }

    /**
     * Reads the language flag, the stored region, the parent code under key DF_REGION_PARENT_CODE
     * and the language code. onItemClick calls it again after saving a region so regionCode
     * matches the tapped row.
     */
    private fun initState() {
        isVN = LBCommonUtil.getMInstance().isVietnamese(context)
        regionCode = LBCommonUtil.getMInstance().myRegionCode(context)
        parentCode = LBCommonUtil.getMInstance().getContextStringByKey(
            context,
            "DF_REGION_PARENT_CODE"
        )
        languageCode = LBCommonUtil.getMInstance().myLanguageCode(context)
        countryCode = parentCode
    }

    // ************************************************** init action
    private fun initAction() {
        // Each press reruns initData, which issues a new request and attaches another observer to
        // the matching LiveData.
        touristAreaButton.setOnClickListener {
            isCountry = false
            initData()
        }
        countryButton.setOnClickListener {
            isCountry = true
            initData()
        }
        // on search data
        keyEditText.addTextChangedListener(object : TextWatcher {

            // Empty text restores dataList; any other text binds a filtered copy, so dataList
            // itself is never narrowed.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Empty text restores the full list, which stays empty until an API response
                // has arrived.
                if (s.isEmpty()) {
                    bindingData(dataList)
                } else {
                    // Reads the field's current text, which holds the same content as s.
                    val key = keyEditText.getText().toString()
                    Log.d("", "searchtext:$s")
                    val dataListSearch = filter(key)
                    bindingData(dataListSearch)
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable) {}
        })
    }

    /**
     * Case-insensitive substring match using the default locale; keyword "ha" keeps a row named
     * "Hanoi". The keyword is tested only when the name does not match. Every row needs non-null
     * name and keyword, or the !! throws.
     */
    private fun filter(keyword: String): ArrayList<LBRegionsResponse> {
        val dataListFilter = ArrayList<LBRegionsResponse>()
        for (row in dataList) {
            if (row.name!!.lowercase(Locale.getDefault()).contains(keyword.lowercase(
                    Locale.getDefault()
                )) || row.keyword!!.lowercase(Locale.getDefault()).contains(
                    keyword.lowercase(
                        Locale.getDefault()
                    )
                )) {
                dataListFilter.add(row)
            }
        }
        return dataListFilter
    }

    // ************************************************** init data
    private fun initData() {
        // Both modes pass "country" but call different view model methods; the tint swap leaves
        // only the active mode's button with the active color.
        if (isCountry) {
            touristAreaButton.backgroundTintList =
                ColorStateList.valueOf(resources.getColor(R.color.colorButtonBackgroundTintUnActive))
            countryButton.backgroundTintList =
                ColorStateList.valueOf(resources.getColor(R.color.colorButtonBackgroundTintActive))
            callApiGetListRegionsViewSelectByParentCode("country")
        } else {
            callApiGetListRegionsViewSelectByParentInParentCode("country")
            countryButton.backgroundTintList =
                ColorStateList.valueOf(resources.getColor(R.color.colorButtonBackgroundTintUnActive))
            touristAreaButton.backgroundTintList =
                ColorStateList.valueOf(resources.getColor(R.color.colorButtonBackgroundTintActive))
        }
    }

    // ************************************************** methods
    private fun callApiGetListRegionsViewSelectByParentCode(parentCode: String) {
        // The request is issued before the observer is attached, and an emission replaces dataList
        // and rebinds it even while search text is present.
        regionsViewModel.getListRegionsViewSelectByParentCode(requireContext(), parentCode)
        // The observer is tied to this fragment's view.
        regionsViewModel!!.mListViewSelectByParentCode.observe(viewLifecycleOwner,
            Observer<LBRegionsListResponse> { response ->
                dataList = getDataRegionsActive(response.data)
                bindingData(dataList)
            })
    }

    private fun callApiGetListRegionsViewSelectByParentInParentCode(parentCode: String) {
        regionsViewModel.getListRegionsViewSelectByParentInParentCode(requireContext(), parentCode)
        // Same flow as the method above, using the parent-in-parent request and its own LiveData.
        regionsViewModel!!.mListViewSelectByParentInParentCode.observe(viewLifecycleOwner,
            Observer<LBRegionsListResponse> { response ->
                dataList = getDataRegionsActive(response.data)
                bindingData(dataList)
            })
    }

    // *************************************** get data Regions Active
    private fun getDataRegionsActive(listData: ArrayList<LBRegionsResponse>): ArrayList<LBRegionsResponse> {
        // Keeps rows whose status is 1; statuses [1, 0, 1] give a two-row list. Always returns a
        // new list.
        return ArrayList(listData.filter { it.status == 1 })
    }

    // ****************************************** binding data
    private fun bindingData(listData: ArrayList<LBRegionsResponse>) {
        // A new adapter is built for every bind, tagged "region", with this fragment as its click
        // listener.
        tableAdapter =
            LBTableAdapter(requireContext(), listData, "region", this)
        tableRecyclerView.adapter = tableAdapter
        tableAdapter.notifyDataSetChanged()
    }

    /**
     * dataList here is the adapter's list and shadows the field, so positionIndex is correct even
     * when a filtered list is shown.
     */
    override fun onItemClick(positionIndex: Int, objType: String, dataList: ArrayList<*>?) {
        val objResponse = dataList!![positionIndex] as LBRegionsResponse
        // In tourist area mode the row is saved as the user's region and state reloaded before
        // syncing; in country mode only the country sync runs.
        if (!isCountry) {
            objResponse.convertParcelable(objResponse)
            LBCommonUtil.getMInstance()
                .saveContextMyRegions(requireContext(), objResponse)
            initState()
            syncSystemAccess()
        } else {
            syncSystemAccessCountry(objResponse)
        }
    }

    // ********************************************** on create
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any view exists, so the lateinit fields are ready for initView and later
        // callbacks.
        initState()
    }

    // ********************************************** on create View
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.search_regions_in_world_fragment, container, false)
        // initView must come first because initAction attaches listeners to the views it finds.
        initView(view)
        initAction()
        return view
    }

    // ********************************************** on view created
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Labels need the buttons from initView; initData then loads tourist areas first, since
        // isCountry starts false.
        initLanguage()
        initData()
    }
}
