/*
 * Shows a list of menu groups for the user's region and opens the matching group screen when one
 * is tapped. On every resume it reads the language and region, sets the title, and asks the view
 * model for the "menu-explore" group in that region. An observer tied to the view's lifecycle
 * binds a non-empty result to the recycler through LBTableAdapter, with this fragment as the click
 * listener. A tap maps the item's code to a screen name and starts LBFragmentActivity with it.
 * onCreateView must set up the recycler before any result arrives, because the recycler is
 * lateinit.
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

class LBTabMenuInCountryFragment : LBBaseFragment(), LBTableAdapter.OnItemClickListener {
    private lateinit var dataList: ArrayList<LBLongbalanResponse>
    private lateinit var tableRecyclerView: RecyclerView
    private lateinit var tableAdapter: LBTableAdapter
    /**
     * Refreshed by initState on every resume; it picks the Vietnamese or English title.
     */
    var isVN = false
    private var languageCode: String? = null
    private lateinit var regionCode: String
    /**
     * Created on first use and scoped to this fragment, so every resume reuses the same view model
     * and its mList.
     */
    private val groupViewModel: LBLongbalanViewModel by lazy {
        ViewModelProviders.of(this).get(LBLongbalanViewModel::class.java)
    }

    private fun initView(view: View) {
        tableRecyclerView = view.findViewById(R.id.tableRecyclerView)
        tableRecyclerView.setLayoutManager(LinearLayoutManager(context, RecyclerView.VERTICAL, false))
    }

    /**
     * This must run before initData, because regionCode is lateinit and is read there.
     */
    private fun initState() {
        isVN = LBCommonUtil.mInstance.isVietnamese(context)
        regionCode = LBCommonUtil.mInstance.myRegionCode(context)
        languageCode = LBCommonUtil.mInstance.myLanguageCode(context)
    }

    private fun initLanguage() {
        // When isVN is set, the title is the Vietnamese text; otherwise it is "Menu".
        val title = if (isVN) "Danh m\u1ee5c" else "Menu"
        setTitleNavigation(title)
    }

    private fun initStateView() {
        initState()
        initLanguage()
    }

    private fun initData() {
        // The group code is fixed, so only the region changes between calls; a change of region
        // setting is picked up on the next resume.
        getListGroupMenuByRegionCodeAndGroupCode(regionCode, "menu-explore")
    }

    /**
     * observe is called on every resume, after the previous observers of the view are removed, so
     * a single data update binds the list once.
     */
    private fun getListGroupMenuByRegionCodeAndGroupCode(regionCodeParam: String, groupParam: String) {
        groupViewModel.getListLongbalanViewSelectByRegionCodeAndLongbalanCode(requireContext(), regionCodeParam, groupParam)
        groupViewModel.mList.removeObservers(viewLifecycleOwner)
        groupViewModel.mList.observe(viewLifecycleOwner) { list ->
            if (list.data != null) {
                dataList = list.data!!
                bindingDataToRecyclerView(dataList)
            } else {
                showAlertMessage("No Data")
            }
        }
    }

    private fun bindingDataToRecyclerView(listData: ArrayList<LBLongbalanResponse>) {
        if (listData.isNotEmpty()) {
            // A new adapter is built on each non-empty result, so rows reflect the latest list
            // rather than being merged with older data.
            tableAdapter = LBTableAdapter(requireContext(), listData, "menu-group", this)
            tableRecyclerView.setAdapter(tableAdapter)
            tableAdapter.notifyDataSetChanged()
        }
    }

    override fun onItemClick(positionClicked: Int, objType: String, listData: ArrayList<*>?) {
        // The !! and the cast mean the adapter must pass a non-null list of LBLongbalanResponse;
        // objType is not used.
        val objResponse = listData!![positionClicked] as LBLongbalanResponse
        val obj = objResponse.convertParcelable(objResponse)
        // Ten codes each open a different group screen by name. Any other code does nothing. Each
        // branch builds its own intent, so exactly one activity starts per known code.
        if (obj.code == "des") {
            val intent = Intent(context, LBFragmentActivity::class.java)
            intent.putExtra("DF_NAME_FRAGMENT", "LBDestinationsGroupFragment")
            startActivity(intent)
        }
        if (obj.code == "home") {
            val intent = Intent(context, LBFragmentActivity::class.java)
            intent.putExtra("DF_NAME_FRAGMENT", "LBHomesGroupFragment")
            startActivity(intent)
        }
        if (obj.code == "res") {
            val intent = Intent(context, LBFragmentActivity::class.java)
            intent.putExtra("DF_NAME_FRAGMENT", "LBRestaurantsGroupFragment")
            startActivity(intent)
        }
        if (obj.code == "shop") {
            val intent = Intent(context, LBFragmentActivity::class.java)
            intent.putExtra("DF_NAME_FRAGMENT", "LBShopsGroupFragment")
            startActivity(intent)
        }
        if (obj.code == "stop") {
            val intent = Intent(context, LBFragmentActivity::class.java)
            intent.putExtra("DF_NAME_FRAGMENT", "LBStopGroupFragment")
            startActivity(intent)
        }
        if (obj.code == "router") {
            val intent = Intent(context, LBFragmentActivity::class.java)
            intent.putExtra("DF_NAME_FRAGMENT", "LBRouterGroupFragment")
            startActivity(intent)
        }
        if (obj.code == "utility") {
            val intent = Intent(context, LBFragmentActivity::class.java)
            intent.putExtra("DF_NAME_FRAGMENT", "LBUtilitiesGroupFragment")
            startActivity(intent)
        }
        if (obj.code == "cuisine") {
            val intent = Intent(context, LBFragmentActivity::class.java)
            intent.putExtra("DF_NAME_FRAGMENT", "LBCuisineGroupFragment")
            startActivity(intent)
        }
        if (obj.code == "trip") {
            val intent = Intent(context, LBFragmentActivity::class.java)
            intent.putExtra("DF_NAME_FRAGMENT", "LBTripsGroupFragment")
            startActivity(intent)
        }
        if (obj.code == "noti") {
            val intent = Intent(context, LBFragmentActivity::class.java)
            intent.putExtra("DF_NAME_FRAGMENT", "LBNotificationsGroupFragment")
            startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * initView runs here, before onResume triggers the first fetch, so tableRecyclerView exists
     * when data arrives.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.tab_menu_in_country_fragment, container, false)
        initView(view)
        return view
    }

    override fun onResume() {
        super.onResume()
        // State is set before data is requested, so the fetch uses the region read on this resume.
        initStateView()
        initData()
    }
}
