/*
 * Shows a searchable list of the notifications for the user's region. It filters that list in
 * memory as the user types. When a row is tapped, it records an access event and then opens a text
 * screen with that notification's title and content. onCreateView finds the views and attaches the
 * listeners, and onViewCreated reads the locale values, sets the labels and starts the load. Each
 * loaded list is stored in dataList by a LiveData observer, and filter and bindingData work from
 * dataList and typeGroupSearch. regionCode and languageCode are lateinit, so initState must run
 * before the first load or the first click.
 */
package vn.elvivik.ui.notifications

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

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList
import java.util.Locale

import vn.elvivik.R
import vn.elvivik.adapter.LBSearchTableAdapter
import vn.elvivik.base.LBBaseFragment
import vn.elvivik.module.app.response.LBNotificationsResponse
import vn.elvivik.module.app.viewmodel.LBNotificationsViewModel
import vn.elvivik.module.system.response.LBSystemAccessListResponse
import vn.elvivik.module.system.response.LBSystemAccessResponse
import vn.elvivik.module.system.viewmodel.LBSystemAccessViewModel
import vn.elvivik.ui.common.text.LBCommonTextFragment
import vn.elvivik.utils.LBCommonUtil
import vn.elvivik.utils.LBPhoneUtil

class LBNotificationsSearchFragment : LBBaseFragment(), LBSearchTableAdapter.OnItemClickListener {
    private lateinit var adapter: LBSearchTableAdapter
    private val viewModel by lazy { ViewModelProviders.of(this)[LBNotificationsViewModel::class.java] }
    private lateinit var tableRecyclerView: RecyclerView
    private lateinit var allButton: Button
    private lateinit var nameButton: Button
    private lateinit var keyEditText: EditText
    /**
     * Search mode. 0 matches the keyword in the name or the content, 1 matches it in the name
     * only, and in filter any other value matches no row.
     */
    private var typeGroupSearch = 0
    private var isVN = false
    /**
     * The latest full list from the view model. filter always searches this list, not the filtered
     * rows on screen.
     */
    private var dataList = arrayListOf<LBNotificationsResponse>()
    /**
     * These English defaults are replaced in initLanguage once isVN is known.
     */
    private var searchStr = "Search"
    private var allStr = "All"
    private var nameStr = "Name"
    /**
     * Set in initState. Reading either field before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var regionCode: String
    private lateinit var languageCode: String

    /**
     * Fetched again on every click, but ViewModelProvider(this) returns the same instance for this
     * fragment. That is why the earlier click's result is still there to compare against.
     */
    private var systemAccessViewModel: LBSystemAccessViewModel? = null

    /**
     * Fills an access record from the device ids, the login user name, the IP, the app info and
     * the current location. It sends the record as an insert and opens the notification's text
     * only when a new result arrives.
     */
    private fun syncSystemAccess(objResponse: LBNotificationsResponse) {
        val objSystemAccessResponse = LBSystemAccessResponse()
        val myLocation = LBCommonUtil.getMyLocation(requireContext())
        objSystemAccessResponse.code = LBPhoneUtil.mInstance.uuid
        objSystemAccessResponse.deviceCode = LBPhoneUtil.mInstance.uniquePsuedoID
        objSystemAccessResponse.userName = LBCommonUtil.getLoginUserName(requireContext())
        objSystemAccessResponse.notifyToken = LBPhoneUtil.mInstance.uniquePsuedoID
        val link =
            "<a href ='http://appstore.example:6003/admin/project/app/demo/notifications/edit.aspx?id=" + objResponse.code + "'>View Notification Detail</a>"
        // accessToken is JSON-shaped text built by concatenation. app_version is written without
        // quotes, so it stays a number, and port is fixed.
        objSystemAccessResponse.accessToken =
            "{\"link_edit\":\"" + link + "\",\"action_name\":\"View notification\",\"type\" :\"noti\",\"code\" :\"" + objResponse.code + "\",\"region_code\":\"" + regionCode + " \",\"ip\":\"" + LBCommonUtil.getIp(
                requireContext()
            ) + "\",\"language_code\":\"" + languageCode + "\",\"app_id\":\"" + LBCommonUtil.getAppId(
                requireContext()
            ) + "\",\"app_version\":" + LBPhoneUtil.mInstance.getVersionNumber(requireContext()) + ",\"device_name\":\"" + LBPhoneUtil.mInstance.deviceName + "\",\"device_type\":\"" + LBPhoneUtil.mInstance.getDeviceType(
                requireContext()
            ) + "\",\"port\":6003}"
        objSystemAccessResponse.latitude = myLocation.latitude.toString()
        objSystemAccessResponse.longitude = myLocation.longitude.toString()

        // Every item click replaces the earlier click's observer, and the result held from an
        // earlier click is skipped, so only this click's result navigates, once.
        systemAccessViewModel =
            ViewModelProvider(this)[LBSystemAccessViewModel::class.java]
        // Read before the insert is sent, so any value already held counts as old.
        val previousResult = systemAccessViewModel!!.systemAccessListObservables.value
        systemAccessViewModel!!.getSystemAccessInsert(requireContext(), objSystemAccessResponse)
        systemAccessViewModel!!.systemAccessListObservables.removeObservers(viewLifecycleOwner)
        systemAccessViewModel!!.systemAccessListObservables.observe(
            viewLifecycleOwner,
            Observer<LBSystemAccessListResponse?> {
                // The check uses identity (!==), so a new response object counts as new even if it
                // equals the old one. A null value never navigates.
                if (it != null && it !== previousResult) {
                    // This Intent only carries the title and content extras. It is not started
                    // here but is passed with the new fragment to the base class helper.
                    val intent = Intent(context, LBCommonTextFragment::class.java)
                    intent.putExtra("DF_TITLE", objResponse.name)
                    intent.putExtra("LB_CONTENT", objResponse.content)
                    replaceFragmentAddToBackStackWithIntent(
                        LBCommonTextFragment(),
                        "LBCommonTextFragment",
                        intent
                    )
                }
            })
    }

    private fun initView(view: View) {
        keyEditText = view.findViewById(R.id.keyEditText)
        allButton = view.findViewById(R.id.allButton)
        nameButton = view.findViewById(R.id.nameButton)
        tableRecyclerView = view.findViewById(R.id.tableRecyclerView)
        tableRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    }

    private fun initState() {
        isVN = LBCommonUtil.mInstance.isVietnamese(context)
        regionCode = LBCommonUtil.mInstance.myRegionCode(context)
        languageCode = LBCommonUtil.mInstance.myLanguageCode(context)
    }

    /**
     * Mode 0 gives All the primary tint and Name the grey tint. Any other value swaps the two.
     */
    private fun loadStateTypeGroupSearch(type: Int) {
        if (type == 0) {
            allButton.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorPrimary
                )
            )
            nameButton.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorButtonBackGroundTint
                )
            )
        } else {
            allButton.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorButtonBackGroundTint
                )
            )
            nameButton.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorPrimary
                )
            )
        }
    }

    /**
     * Must run after initView, which finds the buttons, and after initState, which sets isVN.
     * onViewCreated keeps that order.
     */
    private fun initLanguage() {
        allStr = if (isVN) "Tất cả" else "All"
        searchStr = if (isVN) "Tìm kiếm" else "Search"
        nameStr = if (isVN) "Tên" else "Name"
        allButton.text = allStr
        nameButton.text = nameStr
        setTitleNavigation(searchStr)
    }

    private fun initAction() {
        allButton.setOnClickListener {
            // Switching modes recolours the buttons and reloads the list. The text in the
            // search box is reapplied to the new data when it arrives.
            typeGroupSearch = 0
            loadStateTypeGroupSearch(typeGroupSearch)
            getListNotificationsViewSelectByRegionCode(regionCode)
        }
        // Same as All but with mode 1, so the next list that arrives is filtered on names only.
        nameButton.setOnClickListener {
            typeGroupSearch = 1
            loadStateTypeGroupSearch(typeGroupSearch)
            getListNotificationsViewSelectByRegionCode(regionCode)

        }
        keyEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // Empty text rebinds the full dataList without filtering. Otherwise the box's current
            // text, the same as s, is filtered in the current mode.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isEmpty()) {
                    bindingData(dataList)
                } else {
                    val keyString = keyEditText.text.toString()
                    Log.d("", "search text:$s")
                    bindingData(filter(keyString))
                }
            }
        })
    }

    private fun initData() {
        getListNotificationsViewSelectByRegionCode(regionCode)
    }

    /**
     * The observer reads the search box when the data arrives, not when the request is sent. So
     * text typed during the load still applies to the new list.
     */
    private fun getListNotificationsViewSelectByRegionCode(regionParam: String) {
        viewModel.getListNotificationsViewSelectByRegionCode(requireContext(), regionParam)
        // Each All/Name tap adds another observer, so repeated taps make every new result rebind
        // the table several times. These observers end with this fragment's view.
        viewModel.mList.observe(viewLifecycleOwner) { list ->
            dataList = list.data
            val keyString = keyEditText.text.toString()
            // Example: with "ab" typed in mode 1, only rows whose name contains "ab" are shown,
            // while dataList still keeps every row.
            bindingData(if (keyString.isEmpty()) dataList else filter(keyString))
        }
    }

    /**
     * A new adapter is created and attached on each call, so the list shown is always exactly
     * listData.
     */
    private fun bindingData(listData: ArrayList<LBNotificationsResponse>) {
        adapter = LBSearchTableAdapter(requireContext(), listData, "noti", this)
        tableRecyclerView.adapter = adapter
        adapter.notifyDataSetChanged()
    }

    /**
     * Case-insensitive substring match using the default locale. Example: keyword "Sale" in mode 0
     * keeps a row named "Summer" whose content is "big sale today", matched on its content. In
     * mode 1 that row is dropped. The else-if adds a row only once when both its name and content
     * match. The name must be non-null, and in mode 0 the content is also read, with !!, whenever
     * the name fails to match.
     */
    private fun filter(keyword: String): ArrayList<LBNotificationsResponse> {
        val dataListFilter: ArrayList<LBNotificationsResponse> = arrayListOf()
        for (row: LBNotificationsResponse in dataList) {
            if (typeGroupSearch == 0) {
                if (row.name!!.lowercase(Locale.getDefault())
                        .contains(keyword.lowercase(Locale.getDefault()))
                ) {
                    dataListFilter.add(row)
                } else if (row.content!!.lowercase(Locale.getDefault())
                        .contains(keyword.lowercase(Locale.getDefault()))
                ) {
                    dataListFilter.add(row)
                }
            }
            if (typeGroupSearch == 1) {
                if (row.name!!.lowercase(Locale.getDefault())
                        .contains(keyword.lowercase(Locale.getDefault()))
                ) {
                    dataListFilter.add(row)
                }
            }
        }
        return dataListFilter
    }

    /**
     * This dataList is the adapter's list, which shadows the field. It holds the rows as shown,
     * possibly filtered, so positionClicked indexes that list. The cast fails if an item is not an
     * LBNotificationsResponse.
     */
    override fun onItemClick(positionClicked: Int, objType: String, dataList: ArrayList<*>?) {
        val objResponse = dataList!![positionClicked] as LBNotificationsResponse
        syncSystemAccess(objResponse)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The views and listeners are ready before onViewCreated, so the data load can bind to
        // tableRecyclerView.
        val view = inflater.inflate(R.layout.notifications_search_fragment, container, false)
        initView(view)
        initAction()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initState must come first, because initLanguage needs isVN and initData needs
        // regionCode.
        initState()
        initLanguage()
        initData()
    }


}
