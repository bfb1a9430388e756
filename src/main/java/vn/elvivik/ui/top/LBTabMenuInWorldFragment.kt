/*
 * Shows a vertical list of menu groups for the device's region and opens a matching screen when
 * one is tapped. onCreateView inflates the layout and sets up the RecyclerView, and onResume then
 * reads language and region, sets the title and asks the view model for the list. Results arrive
 * through the view model's mList; each non-null emission builds a new LBTableAdapter over that
 * list. Taps come back through onItemClick, which maps the item's code to a fragment name passed
 * to LBFragmentActivity.
 */
package vn.elvivik.ui.top

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import vn.elvivik.R
import vn.elvivik.adapter.LBTableAdapter
import vn.elvivik.base.LBBaseFragment
import vn.elvivik.module.app.response.LBLongbalanResponse
import vn.elvivik.module.app.viewmodel.LBLongbalanViewModel
import vn.elvivik.utils.LBCommonUtil

class LBTabMenuInWorldFragment : LBBaseFragment(),
    LBTableAdapter.OnItemClickListener {

    /**
     * Holds the latest non-null list from mList; it is assigned only inside the observer.
     */
    private lateinit var dataList: ArrayList<LBLongbalanResponse>
    /**
     * Set by initState; reading it before the first onResume throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var regionCode: String
    private lateinit var tableRecyclerView: RecyclerView
    /**
     * Recomputed on each resume; it only chooses the title text.
     */
    var isVN = false
    private var languageCode: String? = null
    /**
     * Replaced by a new instance on every non-empty emission, not updated in place.
     */
    private lateinit var tableAdapter: LBTableAdapter

    /**
     * Created on first use, which is the first onResume, and scoped to this fragment, so later
     * resumes reuse the same instance and its mList.
     */
    private val groupViewModel: LBLongbalanViewModel by lazy {
        ViewModelProviders.of(this)
            .get(LBLongbalanViewModel::class.java)
    }

    private fun initView(view: View) {
        tableRecyclerView = view.findViewById(R.id.tableRecyclerView)
        tableRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    }

    private fun initState() {
        // Reread on every resume, so a language or region change made while paused takes effect on
        // return.
        isVN = LBCommonUtil.mInstance.isVietnamese(context)
        regionCode = LBCommonUtil.mInstance.myRegionCode(context)
        languageCode = LBCommonUtil.mInstance.myLanguageCode(context)
    }

    private fun initLanguage() {
        // For example, isVN true gives "Danh mục" and false gives "Menu".
        val title = if (isVN) "Danh mục" else "Menu"
        setTitleNavigation(title)
    }

    private fun initStateView() {
        initState()
        initLanguage()
    }

    private fun initData() {
        // The group code is fixed, so only the region decides which list is fetched.
        getListGroupMenuByRegionCodeAndGroupCode(regionCode, "menu-explore")
    }

    private fun getListGroupMenuByRegionCodeAndGroupCode(
        regionCode: String,
        groupCode: String
    ) {
        // The call returns nothing here; its result reaches the fragment only through mList,
        // observed below.
        groupViewModel.getListLongbalanViewSelectByRegionCodeAndLongbalanCode(
            requireContext(),
            regionCode, groupCode
        )
        // Runs on every onResume, so each resume requests the list again and replaces the earlier
        // observer on mList. Every emission then reaches that one observer, rebuilding the adapter
        // once.
        groupViewModel.mList.removeObservers(viewLifecycleOwner)
        groupViewModel.mList.observe(viewLifecycleOwner, { listData ->
            if (listData.data !== null) {
                dataList = listData.data
                bindingDataToRecyclerView(dataList)
            } else {
                showAlertMessage("No Data")
            }
        })
    }

    private fun bindingDataToRecyclerView(listData: ArrayList<LBLongbalanResponse>) {
        // An empty list keeps whatever adapter was already set.
        if (listData.isNotEmpty()) {
            // Passing this as the listener routes item taps to onItemClick.
            tableAdapter = LBTableAdapter(requireContext(), listData, "menu-group", this)
            tableRecyclerView.adapter = tableAdapter
            tableAdapter.notifyDataSetChanged()
        }
    }

    // Opens the group screen that matches the clicked menu code
    override fun onItemClick(positionClicked: Int, objType: String, listData: ArrayList<*>?) {
        // The list must be non-null and hold an LBLongbalanResponse at the clicked position;
        // otherwise this line throws.
        val objResponse = listData!![positionClicked] as LBLongbalanResponse
        val groupMenu = objResponse.convertParcelable(objResponse)

        // Each code is tested separately, but the strings differ, so at most one screen opens; for
        // example, "shop" opens LBShopsGroupFragment, and an unknown code opens nothing.
        if (groupMenu.code == "des") {
            // LBFragmentActivity receives the fragment to show by name through the
            // DF_NAME_FRAGMENT extra.
            val intent = Intent(context, LBFragmentActivity::class.java)
            intent.putExtra("DF_NAME_FRAGMENT", "LBDestinationsGroupFragment")
            startActivity(intent)
        }
        if (groupMenu.code == "home") {
            val intent = Intent(context, LBFragmentActivity::class.java)
            intent.putExtra("DF_NAME_FRAGMENT", "LBHomesGroupFragment")
            startActivity(intent)
        }
        if (groupMenu.code == "res") {
            val intent = Intent(context, LBFragmentActivity::class.java)
            intent.putExtra("DF_NAME_FRAGMENT", "LBRestaurantsGroupFragment")
            startActivity(intent)
        }
        if (groupMenu.code == "shop") {
            val intent = Intent(context, LBFragmentActivity::class.java)
            intent.putExtra("DF_NAME_FRAGMENT", "LBShopsGroupFragment")
            startActivity(intent)
        }
        if (groupMenu.code == "stop") {
            val intent = Intent(context, LBFragmentActivity::class.java)
            intent.putExtra("DF_NAME_FRAGMENT", "LBStopGroupFragment")
            startActivity(intent)
        }
        if (groupMenu.code == "router") {
            val intent = Intent(context, LBFragmentActivity::class.java)
            intent.putExtra("DF_NAME_FRAGMENT", "LBRouterGroupFragment")
            startActivity(intent)
        }
        if (groupMenu.code == "utility") {
            val intent = Intent(context, LBFragmentActivity::class.java)
            intent.putExtra("DF_NAME_FRAGMENT", "LBUtilitiesGroupFragment")
            startActivity(intent)
        }
        if (groupMenu.code == "cuisine") {
            val intent = Intent(context, LBFragmentActivity::class.java)
            intent.putExtra("DF_NAME_FRAGMENT", "LBCuisineGroupFragment")
            startActivity(intent)
        }
        if (groupMenu.code == "trip") {
            val intent = Intent(context, LBFragmentActivity::class.java)
            intent.putExtra("DF_NAME_FRAGMENT", "LBTripsGroupFragment")
            startActivity(intent)
        }
        if (groupMenu.code == "noti") {
            val intent = Intent(context, LBFragmentActivity::class.java)
            intent.putExtra("DF_NAME_FRAGMENT", "LBNotificationsGroupFragment")
            startActivity(intent)
        }
    }

    /**
     * Only calls super; all setup happens in onCreateView and onResume.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val rootView = inflater.inflate(R.layout.tab_menu_in_world_fragment, container, false)
        initView(rootView)
        return rootView
    }

    override fun onResume() {
        super.onResume()
        // Must run before initData, because initData reads regionCode, which initState assigns.
        initStateView()
        initData()
    }
}
