/*
 * Lets the user pick a region of one country from a searchable list. onCreate reads the country
 * code and locale state, onCreateView binds the views and the text listener, and onViewCreated
 * sets the title and requests the country's regions by parent code. Each response is reduced to
 * its active regions in dataList. The search box filters that list by name or keyword and binds
 * the result into a fresh table adapter. Tapping a row saves that region as the user's own,
 * reloads the locale state and posts an access log entry; once a new result arrives, the
 * destinations screen opens.
 */
package vn.elvivik.ui.search

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.ArrayList
import java.util.Locale
import vn.elvivik.R
import vn.elvivik.adapter.LBTableAdapter
import vn.elvivik.base.LBBaseFragment
import vn.elvivik.module.app.response.LBRegionsResponse
import vn.elvivik.module.app.viewmodel.LBRegionsViewModel
import vn.elvivik.module.system.response.LBSystemAccessResponse
import vn.elvivik.module.system.viewmodel.LBSystemAccessViewModel
import vn.elvivik.ui.destinations.LBDestinationsTopFragment
import vn.elvivik.utils.LBCommonUtil
import vn.elvivik.utils.LBPhoneUtil

@Suppress(
    "UNCHECKED_CAST"
)
class LBSearchRegionsByCountryCodeFragment : LBBaseFragment(), LBTableAdapter.OnItemClickListener {

    private lateinit var keyEditText: EditText;
    private lateinit var tableRecyclerView: RecyclerView
    private lateinit var tableAdapter: LBTableAdapter
    private val regionsViewModel: LBRegionsViewModel by lazy {
        ViewModelProviders.of(this).get(LBRegionsViewModel::class.java)
    }
    /**
     * Replaced as a whole on each response and never edited in place; filter and the clear-text
     * case both read from it.
     */
    private var dataList: ArrayList<LBRegionsResponse?> = ArrayList()
    private lateinit var title: String
    private lateinit var countryCode: String
    private var systemAccessViewModel: LBSystemAccessViewModel? = null
    private lateinit var languageCode: String
    private lateinit var regionCode: String
    private var parentCode: String? = null
    private var isVN = false

    /**
     * Sends an access record for the region just chosen, carrying device, user and location
     * details, and moves to the destinations screen only after the insert produces a new result.
     */
    private fun syncSystemAccess() {
        val objSystemAccessResponse = LBSystemAccessResponse()
        val myLocation = LBCommonUtil.getMyLocation(requireContext())
        objSystemAccessResponse.code = LBPhoneUtil.mInstance.getUUID()
        objSystemAccessResponse.deviceCode = LBPhoneUtil.mInstance.uniquePsuedoID
        objSystemAccessResponse.userName = LBCommonUtil.getLoginUserName(requireContext())
        objSystemAccessResponse.notifyToken = LBPhoneUtil.mInstance.uniquePsuedoID
        val onclickAdminEdit =
            "<a href ='http://appstore.example:6003/admin/project/app/sampleapp/regions/edit.aspx?id=" + regionCode + "'>View Region Detail</a>";

        // Access log payload is sent as JSON in the access token field
        val token =
            "{\"link_edit\":\"" + onclickAdminEdit + "\",\"action_name\":\"Change regions\",\"type\" :\"region\",\"code\" :\"" + regionCode +
                    "\",\"region_code\":\"" + regionCode + " \",\"ip\":\"" + LBCommonUtil.getIp(
                requireContext()
            ) +
                    "\",\"language_code\":\"" + languageCode + "\",\"app_id\":\"" + LBCommonUtil.getAppId(
                requireContext()
            ) +
                    "\",\"app_version\":" + LBPhoneUtil.mInstance.getVersionNumber(requireContext()) +
                    ",\"device_name\":\"" + LBPhoneUtil.mInstance.deviceName +
                    "\",\"device_type\":\"" + LBPhoneUtil.mInstance.getDeviceType(requireContext()) +
                    "\",\"port\":6003}"
        objSystemAccessResponse.accessToken = token;
        objSystemAccessResponse.latitude = myLocation.latitude.toString()
        objSystemAccessResponse.longitude = myLocation.longitude.toString()
        systemAccessViewModel =
            ViewModelProvider(this).get(LBSystemAccessViewModel::class.java)
        // LiveData hands its current value to a new observer at once. Capturing it before the
        // insert lets the observer below ignore that replayed value and navigate only on a fresh
        // result.
        val previousResult = systemAccessViewModel!!.systemAccessListObservables.value
        // Dropping earlier observers keeps repeated taps from stacking observers that would each
        // navigate.
        systemAccessViewModel!!.systemAccessListObservables.removeObservers(viewLifecycleOwner)
        systemAccessViewModel!!.getSystemAccessInsert(requireContext(), objSystemAccessResponse)
        systemAccessViewModel!!.systemAccessListObservables.observe(
            viewLifecycleOwner
        ) {
            if (it !== null && it !== previousResult) {
                val nextFrag = LBDestinationsTopFragment()
                val intent = Intent(context, LBDestinationsTopFragment::class.java)
                replaceFragmentAddToBackStackWithIntent(
                    nextFrag,
                    "LBDestinationsTopFragment",
                    intent
                )
            }
        }
    }

    private fun initView(view: View) {
        keyEditText = view.findViewById(R.id.keyEditText)
        tableRecyclerView = view.findViewById(R.id.tableRecyclerView)
        tableRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    }

    private fun initLanguage() {
        val languageName =
            if (isVN) "T\u00ecm ki\u1ebfm" else "Search"
        setTitleNavigation(languageName)
    }

    /**
     * Reads the Vietnamese flag, region, parent region and language from stored app state. It runs
     * again after a tap so that regionCode holds the newly saved region.
     */
    private fun initState() {
        isVN = LBCommonUtil.mInstance.isVietnamese(context)
        regionCode = LBCommonUtil.mInstance.myRegionCode(context)
        parentCode = LBCommonUtil.mInstance.getContextStringByKey(context, "DF_REGION_PARENT_CODE")
        languageCode = LBCommonUtil.mInstance.myLanguageCode(context)
    }

    private fun initAction() {
        keyEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Clearing the text restores the full active list, which stays empty until the
                // region list has arrived.
                if (s.isEmpty()) {
                    bindingData(dataList)
                } else {
                    val keyString = keyEditText.text.toString()
                    Log.d("", "searchtext:$s")
                    bindingData(filter(keyString))
                }
            }
        })
    }

    /**
     * Keeps rows whose name or keyword contains the keyword, comparing both lowercased in the
     * default locale. For example, "HA" keeps a row named "Hanoi". The result keeps the order of
     * dataList.
     */
    private fun filter(keyword: String): ArrayList<LBRegionsResponse?> {
        val dataListFilter = ArrayList<LBRegionsResponse?>()
        for (row in dataList) {
            if (row!!.name!!.lowercase(Locale.getDefault())
                    .contains(keyword.lowercase(Locale.getDefault())) || row.keyword!!.lowercase(
                    Locale.getDefault()
                ).contains(
                    keyword.lowercase(
                        Locale.getDefault()
                    )
                )
            ) {
                dataListFilter.add(row)
            }
        }
        return dataListFilter
    }

    private fun initData() {
        // countryCode comes from the fragment arguments read in onCreate and is used as the parent
        // code of the regions to list.
        callApiGetListRegionsViewSelectByParentCode(countryCode);
    }

    private fun callApiGetListRegionsViewSelectByParentCode(parentCode: String) {
        regionsViewModel.getListRegionsViewSelectByParentCode(requireContext(), parentCode)
        // Observed with the view lifecycle as owner, so the observer is removed when this
        // fragment's view is destroyed.
        regionsViewModel.mListViewSelectByParentCode.observe(
            viewLifecycleOwner
        ) {
            dataList = getDataRegionsActive(it.data)
            bindingData(dataList)
        }
    }

    /**
     * Keeps only rows whose status equals 1, so statuses 1, 0, 1 yield two rows.
     */
    private fun getDataRegionsActive(listData: List<LBRegionsResponse?>): ArrayList<LBRegionsResponse?> {
        return ArrayList(listData.filter { it!!.status == 1 })
    }

    /**
     * Builds a new adapter on every call instead of updating the old one, so the adapter holds
     * exactly the list passed in. That same list is what onItemClick later receives.
     */
    private fun bindingData(listData: ArrayList<LBRegionsResponse?>) {
        tableAdapter = LBTableAdapter(requireContext(), listData, "region", this)
        tableRecyclerView.adapter = tableAdapter
        tableAdapter.notifyDataSetChanged()
    }

    override fun onItemClick(
        positionIndex: Int,
        objType: String,
        dataList: ArrayList<*>?,
    ) {
        // Indexes the list the adapter was built with, which may be a filtered list. This
        // parameter shadows the dataList field.
        val objResponse = dataList!![positionIndex] as LBRegionsResponse;
        objResponse.convertParcelable(objResponse)
        LBCommonUtil.mInstance.saveContextMyRegions(requireContext(), objResponse)
        // Must run after the region is saved so that syncSystemAccess builds its record from the
        // new regionCode.
        initState();
        syncSystemAccess();
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // countryCode has to be set here because initData reads it. A missing key becomes the text
        // "null" through the string template.
        arguments?.let { arg ->
            countryCode = "${arg.getString("DF_COUNTRY_CODE")}"
            title = "${arg.getString("DF_TITLE")}"
        }
        initState()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.search_regions_by_country_code_fragment, container, false)
        initView(view);
        initAction();
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // isVN is already set by initState in onCreate. initData needs viewLifecycleOwner, which
        // exists only once the view has been created.
        initLanguage();
        initData();
    }


    interface OnItemClickListener {
        fun onItemClick(positionIndex: Int)
    }
}
