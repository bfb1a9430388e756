/*
 * Shows a two-level browser: a horizontal menu of groups loaded for the device's region under the
 * group code "noti", and below it a vertical table of notifications for the selected group.
 * onCreate reads the region, the language and the Vietnamese flag. onCreateView wires both
 * recycler views, and onResume sets the title and reloads the groups, which then loads the
 * notifications of the group at indexSelected. Tapping a notification posts an access record and,
 * once a fresh result arrives, opens LBCommonTextFragment with the notification's name and
 * content. Each loader removes its earlier observers on viewLifecycleOwner before observing again,
 * so repeated loads don't stack callbacks.
 */
package vn.elvivik.ui.notifications

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng
import kotlin.ReplaceWith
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
import vn.elvivik.ui.common.text.LBCommonTextFragment
import vn.elvivik.utils.LBCommonUtil
import vn.elvivik.utils.LBPhoneUtil

class LBNotificationsGroupFragment : LBBaseFragment(),
    LBTableAdapter.OnItemClickListener,
    LBMenuAdapter.OnMenuClickListener {

    private lateinit var menuRecyclerView: RecyclerView
    private lateinit var recyclerView: RecyclerView
    private lateinit var menuAdapter: LBMenuAdapter
    private lateinit var tableAdapter: LBTableAdapter
    private lateinit var systemAccessViewModel: LBSystemAccessViewModel
    /**
     * Latest group list; the menu click handler maps a tapped position to a group code through it,
     * and initData resets it to empty before each reload.
     */
    private lateinit var dataListGroup: ArrayList<LBLongbalanResponse>
    private lateinit var dataList: ArrayList<LBNotificationsResponse>
    /**
     * Position of the selected group; only onMenuClick changes it, so it survives the reload that
     * runs on every resume.
     */
    private var indexSelected: Int = 0
    private lateinit var notificationsViewModel: LBNotificationsViewModel
    /**
     * Set in initState; it picks Vietnamese or English text for the title and the search item.
     */
    var isVN: Boolean = false
    /**
     * Set only in onCreate via initState, so every loader relies on onCreate having run first.
     */
    private lateinit var regionCode: String
    private lateinit var languageCode: String
    /**
     * Created on first use and scoped to this fragment.
     */
    private val groupViewModel: LBLongbalanViewModel by lazy {
        ViewModelProviders.of(this).get(LBLongbalanViewModel::class.java)
    }

    /**
     * Builds an access record from device ids, the login user name and the current location, sends
     * it, and opens the detail screen only when a new result is posted.
     */
    private fun syncSystemAccess(objResponse: LBNotificationsResponse) {
        val objSystemAccessResponse = LBSystemAccessResponse()
        val myLocation: LatLng = LBCommonUtil.getMyLocation(requireContext())
        objSystemAccessResponse.code = LBPhoneUtil.getMInstance().uuid
        objSystemAccessResponse.deviceCode = LBPhoneUtil.getMInstance().uniquePsuedoID
        objSystemAccessResponse.userName = LBCommonUtil.getLoginUserName(requireContext())
        objSystemAccessResponse.notifyToken = LBPhoneUtil.getMInstance().uniquePsuedoID
        // The notification's code ends this edit address, which is wrapped in an anchor tag and
        // stored as link_edit in the JSON below.
        val strContent = "http://appstore.example:6003/admin/project/app/longbalan/notifications/edit.aspx?id=" +
                objResponse.code;
        val link = "<a href ='${strContent}'>View Notification Detail</a>";
        // Access log details are sent as a JSON string in the access token field
        objSystemAccessResponse.accessToken =
            "{\"link_edit\":\"" + link + "" +
                    "\",\"action_name\":\"View notification\"" +
                    ",\"type\" :\"noti\",\"code\" :\"" + objResponse.code + "\"" +
                    ",\"region_code\":\"" + regionCode + " \"" +
                    ",\"ip\":\"" + LBCommonUtil.getIp(requireContext()) + "\"" +
                    ",\"language_code\":\"" + languageCode + "\"" +
                    ",\"app_id\":\"" + LBCommonUtil.getAppId(requireContext()) + "\"" +
                    ",\"app_version\":" + LBPhoneUtil.getMInstance()
                .getVersionNumber(requireContext()) + "" +
                    ",\"device_name\":\"" + LBPhoneUtil.getMInstance().deviceName + "" +
                    "\",\"device_type\":\"" + LBPhoneUtil.getMInstance()
                .getDeviceType(requireContext()) +
                    "\",\"port\":6003}";


        objSystemAccessResponse.latitude = myLocation.latitude.toString()
        objSystemAccessResponse.longitude = myLocation.longitude.toString()
        // ViewModelProvider(this) returns the same instance for this fragment on every tap, so the
        // LiveData still holds the previous tap's result.
        systemAccessViewModel =
            ViewModelProvider(this).get(LBSystemAccessViewModel::class.java)
        // Captured before the insert because observe replays the current value at once; without
        // this the detail screen would open immediately with a stale result.
        val previousResult = systemAccessViewModel.systemAccessListObservables.value
        systemAccessViewModel.getSystemAccessInsert(requireContext(), objSystemAccessResponse)
        // Drops the observer from an earlier tap so it can't open the detail screen for that older
        // notification.
        systemAccessViewModel.systemAccessListObservables.removeObservers(viewLifecycleOwner)
        systemAccessViewModel.systemAccessListObservables.observe(
            viewLifecycleOwner,
            androidx.lifecycle.Observer {
                // Reference identity, not equality, separates a newly posted result from the
                // replayed one.
                if (it != null && it !== previousResult) {
                    // The intent only carries the name and content as extras into the fragment
                    // transaction.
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

    /**
     * The request is made before observing, so if mList already holds a value, observe delivers
     * that older list first.
     */
    private fun getListGroupMenuByRegionCodeAndGroupCode(
        regionCodeParam: String,
        groupParam: String
    ) {

        groupViewModel.getListLongbalanViewSelectByRegionCodeAndLongbalanCode(
            requireContext(),
            regionCodeParam,
            groupParam
        )
        groupViewModel.mList.removeObservers(viewLifecycleOwner)
        groupViewModel.mList.observe(viewLifecycleOwner, Observer {
            dataListGroup = it.data
            bindingDataGroup(dataListGroup)
        })
    }

    private fun bindingDataGroup(listData: ArrayList<LBLongbalanResponse>) {
        // On an empty list the alert is shown and the menu keeps its old adapter.
        if (listData.isNotEmpty() && listData.size > 0) {
            bindingDataListGroupsToMenuRecyclerView(listData)

        } else {
            showAlertMessage("No Data")
        }
    }

    private fun bindingDataListGroupsToMenuRecyclerView(listData: ArrayList<LBLongbalanResponse>) {
        if (listData.isNotEmpty()) {
            // A new adapter is built on every load and given indexSelected.
            menuAdapter =
                LBMenuAdapter(
                    listData,
                    "group",
                    indexSelected
                )
            menuRecyclerView.adapter = menuAdapter
            menuAdapter.notifyDataSetChanged()

            if (listData.size > 0) {
                // Loads notifications for the selected group at once; a null code throws through
                // the !! operator.
                val objSelected = listData[indexSelected]

                getListNotificationsViewSelectByRegionCodeAndGroupCode(
                    regionCode,
                    objSelected.code!!
                )

            }
            // Stores the tapped index first so the next resume reloads the same group, then loads
            // that group's notifications.
            menuAdapter.setOnItemClick { positionIndex, _ ->
                onMenuClick(positionIndex)
                val objMenuClicked = dataListGroup[positionIndex]
                getListNotificationsViewSelectByRegionCodeAndGroupCode(
                    regionCode,
                    objMenuClicked.code!!
                )
            }

        }
    }


    private fun getListNotificationsViewSelectByRegionCodeAndGroupCode(
        regionParam: String,
        groupParam: String
    ) {

        // The observer is attached before the request, unlike in the group loader; a null value
        // shows a toast and leaves the table unchanged.
        notificationsViewModel =
            ViewModelProvider(this).get(LBNotificationsViewModel::class.java)
        notificationsViewModel.notificationsListObservables.removeObservers(viewLifecycleOwner)
        notificationsViewModel.notificationsListObservables.observe(
            viewLifecycleOwner,
            androidx.lifecycle.Observer {
                if (it == null) {
                    Toast.makeText(context, "No data", Toast.LENGTH_SHORT).show()
                } else {
                    dataList = it.data
                    bindingDataListNotificationsViewSelectByRegionCodeAndGroupCodeToRecyclerView(
                        dataList
                    )
                }
            })
        notificationsViewModel.getListNotificationsViewSelectByRegionCodeAndLongbalanCode(
            requireContext(),
            regionParam,
            groupParam
        )

    }

    private fun bindingDataListNotificationsViewSelectByRegionCodeAndGroupCodeToRecyclerView(listData: ArrayList<LBNotificationsResponse>) {
        // Each load replaces the table adapter, passing this fragment as listener so taps return
        // to onItemClick.
        tableAdapter = LBTableAdapter(
            requireContext(),
            listData,
            "notification",
            this
        )
        recyclerView.adapter = tableAdapter
        tableAdapter.notifyDataSetChanged()
    }


    private fun initView(view: View) {
        menuRecyclerView = view.findViewById(R.id.menuRecyclerView)
        // The group menu scrolls horizontally and the notification table vertically.
        menuRecyclerView.layoutManager =
            LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView = view.findViewById(R.id.tableRecyclerView)
        recyclerView.layoutManager =
            LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false)
    }

    /**
     * Runs only in onCreate, so these values stay fixed for the fragment's lifetime.
     */
    private fun initState() {
        isVN = LBCommonUtil.getMInstance().isVietnamese(context)
        regionCode = LBCommonUtil.getMInstance().myRegionCode(context)
        languageCode = LBCommonUtil.getMInstance().myLanguageCode(context)
    }

    /**
     * The title follows isVN, which is set before the first resume.
     */
    private fun initLanguage() {
        val title = if (isVN) {
            "Bài Viết"
        } else {
            "Articles"
        }
        setTitleNavigation(title)

    }

    /**
     * Runs on every resume: it empties both lists and reloads the "noti" groups, which cascades to
     * the notifications.
     */
    private fun initData() {
        dataListGroup = ArrayList()
        dataList = ArrayList()
        getListGroupMenuByRegionCodeAndGroupCode(
            regionCode,
            "noti"
        )
    }

    /**
     * The dataList parameter shadows the field; the item is cast to LBNotificationsResponse, and a
     * null list throws.
     */
    override fun onItemClick(positionIndex: Int, objType: String, dataList: ArrayList<*>?) {
        val objResponse = dataList!![positionIndex] as LBNotificationsResponse
        syncSystemAccess(objResponse)
    }

    /**
     * Only records the index; loading is done by the adapter's click handler.
     */
    override fun onMenuClick(positionSelected: Int) {
        indexSelected = positionSelected
    }

    @Deprecated(
        "Deprecated in Java",
        ReplaceWith("inflater.inflate(R.menu.right_menu, menu)", "vn.elvivik.R")
    )
    /**
     * Inflates right_menu; setHasOptionsMenu in onCreate is what makes this get called.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.right_menu, menu)
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The search item opens LBNotificationsSearchFragment on the back stack; returning true
        // marks the event handled.
        return if (item.itemId == R.id.rightItem) {
            val intent = Intent(context, LBNotificationsSearchFragment::class.java)
            replaceFragmentAddToBackStackWithIntent(
                LBNotificationsSearchFragment(),
                "LBNotificationsSearchFragment",
                intent
            )
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onPrepareOptionsMenu(menu: Menu) {

        // Relabels the search item by language each time the menu is prepared.
        val itemSearch: MenuItem = menu.findItem(R.id.rightItem)
        itemSearch.title = if (isVN) "Tìm kiếm" else "Search"
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initState()
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.notifications_group_fragment, container, false)
        initView(view)
        return view
    }

    /**
     * Title and data reload on every resume, for example when returning from the detail or search
     * screen.
     */
    override fun onResume() {
        super.onResume()
        initLanguage()
        initData()
    }


}
