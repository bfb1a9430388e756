/*
 * Shows a region's notifications in a RecyclerView and opens an edit screen when a row is tapped.
 * On every resume the fragment sets up the list, sets the region code, then asks
 * LBNotificationsViewModel to load notifications for that region. Each observed response is bound
 * into a new LBAdminNotificationsAdapter. The adapter reports taps back through onClick, which
 * packs the item into an Intent extra and hands it, with a new LBAdminNotificationsEditFragment,
 * to the base class's replace helper. initState must run before initData, because initData unwraps
 * regionCode with !!.
 */
package vn.elvivik.admin.app.notifications

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import vn.elvivik.R
import vn.elvivik.base.LBBaseFragment
import vn.elvivik.module.app.response.LBNotificationsListResponse
import vn.elvivik.module.app.response.LBNotificationsResponse
import vn.elvivik.module.app.viewmodel.LBNotificationsViewModel

/**
 * Implements the adapter's click listener, so each row reports its tap back to this fragment's
 * onClick.
 */
class LBAdminNotificationsListFragment : LBBaseFragment(), LBAdminNotificationsAdapter.IAdminNotificationsAdapterOnItemClickListener {
    private var tableRecyclerView: RecyclerView? = null
    private var viewModel: LBNotificationsViewModel? = null
    private var adapter: LBAdminNotificationsAdapter? = null
    /**
     * Stays null until initState runs in the first onResume, and is then read by initData.
     */
    private var regionCode: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.admin_notifications_list_fragment, container, false)
    }

    /**
     * All setup runs on each resume, not only on creation, so every return to the foreground
     * reloads the list.
     */
    override fun onResume() {
        super.onResume()
        initView(requireView())
        initState()
        initData()
        initLanguage()
    }

    // ---------------------------------------------------------------------------------------------
    //  Init
    // ---------------------------------------------------------------------------------------------

    private fun initView(view: View) {
        tableRecyclerView = view.findViewById(R.id.tableRecyclerView)
        // A vertical LinearLayoutManager plus a vertical divider decoration gives one row per line
        // with separators between rows.
        tableRecyclerView!!.layoutManager = LinearLayoutManager(context)
        tableRecyclerView!!.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        tableRecyclerView!!.setHasFixedSize(true)
    }

    private fun initLanguage() {
        setTitleNavigation("Admin Notifications List")
    }

    private fun initState() {
        regionCode = "danang"
    }

    private fun initData() {
        getListNotificationsViewSelectByRegionCode(regionCode!!)
    }

    // ---------------------------------------------------------------------------------------------
    //  Observer
    // ---------------------------------------------------------------------------------------------

    private fun getListNotificationsViewSelectByRegionCode(regionCode: String) {
        // ViewModelProvider(this) scopes the view model to this fragment, so later resumes get
        // back the same instance while the fragment lives.
        viewModel = ViewModelProvider(this)[LBNotificationsViewModel::class.java]
        // The observer is tied to this fragment's lifecycle: a null response shows a short toast,
        // otherwise the response's data list is bound.
        viewModel!!.notificationsListObservables.observe(this) { it: LBNotificationsListResponse? ->
            if (it == null) {
                Toast.makeText(context, "No data", Toast.LENGTH_SHORT).show()
            } else {
                bindingDataToTableRecyclerView(it.data)
            }
        }
        // Starts the load; the result comes back through notificationsListObservables, observed
        // above.
        viewModel!!.getListNotificationsViewSelectByRegionCode(requireContext(), regionCode)
    }

    private fun bindingDataToTableRecyclerView(listData: ArrayList<LBNotificationsResponse>) {
        // An empty list changes nothing, so whatever adapter was set before, if any, stays on
        // screen.
        if (listData.isNotEmpty()) {
            // Each non-empty response gets a fresh adapter instead of updating the existing one.
            adapter = LBAdminNotificationsAdapter(requireContext(), listData, this)
            tableRecyclerView!!.adapter = adapter
            adapter!!.notifyDataSetChanged()
        }
    }

    // ---------------------------------------------------------------------------------------------
    //  Function
    // ---------------------------------------------------------------------------------------------

    override fun onClick(item: LBNotificationsResponse?) {
        // Turns the tapped row into its Parcelable form so it can travel as an Intent extra; a
        // null item throws here.
        val notifications = item!!.convertParcelable(item)
        val intent = Intent(context, LBAdminNotificationsEditFragment::class.java)
        // The key "notifications" must match the key the edit fragment reads.
        intent.putExtra("notifications", notifications)
        replaceFragmentAddToBackStackWithIntent(LBAdminNotificationsEditFragment(), "LBAdminNotificationsEditFragment", intent)
    }

}
