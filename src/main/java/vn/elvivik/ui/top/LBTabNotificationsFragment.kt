/*
 * Shows a horizontal menu of groups fetched for the current region under the group code "noti",
 * plus a vertical table of the notifications in the selected group. Tapping a notification sends
 * an access record and opens a text screen with its name and content. Each resume runs a chain:
 * initState and initLanguage, then initData, which fetches groups. The group observer binds the
 * menu, and the menu binding fetches notifications for the selected group. The notification
 * observer then builds the table. indexSelected outlives resumes, so a reload reselects the same
 * group.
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
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng
import vn.elvivik.R
import vn.elvivik.adapter.LBMenuAdapter
import vn.elvivik.adapter.LBTableAdapter
import vn.elvivik.base.LBBaseFragment
import vn.elvivik.module.app.response.LBLongbalanResponse
import vn.elvivik.module.app.response.LBNotificationsResponse
import vn.elvivik.module.app.viewmodel.LBLongbalanViewModel
import vn.elvivik.module.app.viewmodel.LBNotificationsViewModel
import vn.elvivik.module.system.response.LBSystemAccessResponse
import vn.elvivik.module.system.viewmodel.LBSystemAccessViewModel
import vn.elvivik.utils.LBCommonUtil
import vn.elvivik.utils.LBPhoneUtil

class LBTabNotificationsFragment : LBBaseFragment(), LBTableAdapter.OnItemClickListener,
    LBMenuAdapter.OnMenuClickListener {
    /**
     * Holds the notification rows for the current group; each response replaces it before the rows
     * are handed to the table adapter.
     */
    private var dataList: ArrayList<LBNotificationsResponse?>? = null
    private lateinit var notificationsViewModel: LBNotificationsViewModel
    /**
     * The view model is created lazily on first use and scoped to this fragment, so every resume
     * reuses one instance and its mList.
     */
    private val groupViewModel by lazy {
        ViewModelProviders.of(this).get(LBLongbalanViewModel::class.java)
    }
    /**
     * The menu click handler reads this list by clicked position, so it must stay the same list
     * that was bound to menuAdapter.
     */
    private var dataListGroup: ArrayList<LBLongbalanResponse?>? = null
    private lateinit var menuAdapter: LBMenuAdapter
    /**
     * Set by initState; chooses between Vietnamese and English for the title and the search item.
     */
    var isVN = false
    private var tableAdapter: LBTableAdapter? = null
    private var menuRecyclerView: RecyclerView? = null
    private var recyclerView: RecyclerView? = null
    private lateinit var regionCode: String
    private lateinit var languageCode: String
    /**
     * Survives onResume, so a reload reselects the last group; it is reset to 0 when the new group
     * list is shorter.
     */
    private var indexSelected = 0
    private lateinit var systemAccessViewModel: LBSystemAccessViewModel

    /**
     * Calling initState here sets the lateinit regionCode and languageCode before anything reads
     * them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initState()
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The views must exist before any data arrives, because the binding methods dereference
        // both recycler views with !!.
        val view = inflater.inflate(R.layout.tab_notifications_fragment, container, false)
        initView(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Every resume rereads the locale, retitles the screen and reloads groups, which in turn
     * reloads notifications.
     */
    override fun onResume() {
        super.onResume()
        initState()
        initLanguage()
        initData()
    }

    /**
     * Fills an access record with device identifiers, the login name and the current location,
     * then submits it as an insert through the system access view model. accessToken is a JSON
     * string built by concatenation; app_version goes in unquoted as a number.
     */
    private fun syncSystemAccess(objResponse: LBNotificationsResponse) {
        val objSystemAccessResponse = LBSystemAccessResponse()
        val objLocation: LatLng = LBCommonUtil.getMyLocation(requireContext())
        // deviceCode and notifyToken both take uniquePsuedoID, while code comes from getUUID.
        objSystemAccessResponse.code = LBPhoneUtil.mInstance.getUUID()
        objSystemAccessResponse.deviceCode = LBPhoneUtil.mInstance.uniquePsuedoID
        objSystemAccessResponse.userName = LBCommonUtil.getLoginUserName(requireContext())
        objSystemAccessResponse.notifyToken = LBPhoneUtil.mInstance.uniquePsuedoID
        val link =
            "<a href ='http://appstore.example:6003/admin/project/app/longbalan/notifications/edit.aspx?id=" + objResponse.code + "'>View Notification Detail</a>"
        objSystemAccessResponse.accessToken =
            "{\"link_edit\":\"" + link + "\",\"action_name\":\"View notification\",\"type\" :\"noti\",\"code\" :\"" + objResponse.code + "\",\"region_code\":\"" + regionCode + " \",\"ip\":\"" + LBCommonUtil.getIp(
                requireContext()
            ) + "\",\"language_code\":\"" + languageCode + "\",\"app_id\":\"" + LBCommonUtil.getAppId(
                requireContext()
            ) + "\",\"app_version\":" + LBPhoneUtil.mInstance
                .getVersionNumber(requireContext()) + ",\"device_name\":\"" + LBPhoneUtil.mInstance.deviceName + "\",\"device_type\":\"" + LBPhoneUtil.mInstance
                .getDeviceType(requireContext()) + "\",\"port\":6003}"
        objSystemAccessResponse.latitude = objLocation.latitude.toString()
        objSystemAccessResponse.longitude = objLocation.longitude.toString()
        // ViewModelProvider(this) returns the same instance on later taps for as long as this
        // fragment lives.
        systemAccessViewModel = ViewModelProvider(this).get(
            LBSystemAccessViewModel::class.java
        )
        systemAccessViewModel.getSystemAccessInsert(
            requireContext(),
            objSystemAccessResponse
        )
        systemAccessViewModel.systemAccessListObservables.observe(
            viewLifecycleOwner
        ) { }
    }

    /**
     * The request starts before the observer is attached, and earlier observers are removed first.
     * This keeps repeated resumes from stacking observers that would bind the menu several times.
     */
    private fun getListGroupMenuByRegionCodeAndGroupCode(regionCodeParam: String, groupParam: String) {
        groupViewModel.getListLongbalanViewSelectByRegionCodeAndLongbalanCode(
            requireContext(),
            regionCodeParam,
            groupParam
        )
        groupViewModel.mList.removeObservers(viewLifecycleOwner)
        groupViewModel.mList.observe(
            viewLifecycleOwner
        ) { list ->
            if (list.data != null) {
                dataListGroup = ArrayList(list.data)
                bindingDataGroup(dataListGroup)
            } else {
                showAlertMessage("No Data")
            }
        }
    }

    private fun bindingDataGroup(listData: ArrayList<LBLongbalanResponse?>?) {
        // The !! throws on a null list; the observer always passes a fresh ArrayList. An empty
        // list shows "No Data".
        if (listData!!.isNotEmpty() && listData.size > 0) {
            bindingDataListGroupsToMenuRecyclerView(listData)
        } else {
            showAlertMessage("No Data")
        }
    }

    private fun bindingDataListGroupsToMenuRecyclerView(listData: ArrayList<LBLongbalanResponse?>?) {
        if (listData!!.isNotEmpty()) {
            // Example: indexSelected 4 with three groups becomes 0, so listData[indexSelected]
            // stays in range.
            if (indexSelected >= listData.size) indexSelected = 0
            menuAdapter = LBMenuAdapter(
                listData,
                "group",
                indexSelected
            )
            menuRecyclerView!!.adapter = menuAdapter
            menuAdapter.notifyDataSetChanged()
            // Loads notifications for the selected group right after the menu is bound; the group
            // and its code must be non-null or the !! throws.
            if (listData.size > 0) {
                val objSelected = listData[indexSelected]
                getListNotificationsViewSelectByRegionCodeAndGroupCode(
                    regionCode,
                    objSelected!!.code!!
                )
            }
            // A click stores the position through onMenuClick, so the next resume keeps it, then
            // loads notifications for that group's code.
            menuAdapter.setOnItemClick { positionClicked: Int, _: View ->
                onMenuClick(positionClicked)
                val objMenuClicked = dataListGroup!![positionClicked]
                getListNotificationsViewSelectByRegionCodeAndGroupCode(
                    regionCode,
                    objMenuClicked!!.code!!
                )
            }
        }
    }

    /**
     * The observer is replaced before the request is sent, so each response reaches exactly one
     * observer. The view model stays the same instance across calls.
     */
    private fun getListNotificationsViewSelectByRegionCodeAndGroupCode(
        regionParam: String,
        groupParam: String
    ) {
        notificationsViewModel = ViewModelProvider(this).get(
            LBNotificationsViewModel::class.java
        )
        notificationsViewModel.notificationsListObservables.removeObservers(viewLifecycleOwner)
        notificationsViewModel.notificationsListObservables.observe(
            viewLifecycleOwner
        ) { list ->
            if (list == null) {
                Toast.makeText(context, "No data", Toast.LENGTH_SHORT).show()
            } else {
                dataList = ArrayList(list.data)
                bindingDataListNotificationsViewSelectByRegionCodeAndGroupCodeToRecyclerView(
                    dataList
                )
            }
        }
        notificationsViewModel.getListNotificationsViewSelectByRegionCodeAndLongbalanCode(
            requireContext(),
            regionParam,
            groupParam
        )
    }

    /**
     * Each response gets a new adapter of type "notification", with this fragment as the listener;
     * row taps arrive in onItemClick.
     */
    private fun bindingDataListNotificationsViewSelectByRegionCodeAndGroupCodeToRecyclerView(listData: ArrayList<LBNotificationsResponse?>?) {
        tableAdapter = LBTableAdapter(
            requireContext(),
            listData!!,
            "notification",
            this
        )
        recyclerView!!.adapter = tableAdapter
        tableAdapter!!.notifyDataSetChanged()
    }

    private fun initView(view: View) {
        menuRecyclerView = view.findViewById(R.id.menuRecyclerView)
        // Groups scroll sideways as tabs, while notifications scroll vertically.
        menuRecyclerView!!.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        recyclerView = view.findViewById(R.id.tableRecyclerView)
        recyclerView!!.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    }

    private fun initState() {
        // These reads also set the lateinit fields; reading them before any call to initState
        // would throw.
        isVN = LBCommonUtil.mInstance.isVietnamese(context)
        regionCode = LBCommonUtil.mInstance.myRegionCode(context)
        languageCode = LBCommonUtil.mInstance.myLanguageCode(context)
    }

    private fun initLanguage() {
        val title = if (isVN) "Bài Viết" else "Articles"
        setTitleNavigation(title)
    }

    /**
     * Clears both lists, then starts the load chain with the fixed group code "noti".
     */
    private fun initData() {
        dataListGroup = ArrayList()
        dataList = ArrayList()
        getListGroupMenuByRegionCodeAndGroupCode(regionCode, "noti")
    }

    override fun onItemClick(positionClicked: Int, objType: String, listData: ArrayList<*>?) {
        // The element at the tapped position is cast to LBNotificationsResponse, so the adapter
        // must pass a list of that type. The access record is sent before the detail activity
        // opens.
        val objResponse = listData!![positionClicked] as LBNotificationsResponse
        syncSystemAccess(objResponse)
        val intent = Intent(context, LBFragmentActivity::class.java)
        intent.putExtra("DF_NAME_FRAGMENT", "LBCommonTextFragment")
        intent.putExtra("DF_TITLE", objResponse.name)
        intent.putExtra("LB_CONTENT", objResponse.content)
        startActivity(intent)
    }

    override fun onMenuClick(positionClicked: Int) {
        // Only records the index; the click handler in the menu binding performs the load.
        indexSelected = positionClicked
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.right_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The right item opens the search fragment through the same host activity; every other
        // item goes to super.
        return if (item.itemId == R.id.rightItem) {
            val intent = Intent(context, LBFragmentActivity::class.java)
            intent.putExtra("DF_NAME_FRAGMENT", "LBNotificationsSearchFragment")
            startActivity(intent)
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        val itemSearch = menu.findItem(R.id.rightItem)
        // Relabels the search item by language each time the menu is prepared, so it follows isVN
        // after initState.
        itemSearch.title = if (isVN) "Tìm kiếm" else "Search"
    }
}
