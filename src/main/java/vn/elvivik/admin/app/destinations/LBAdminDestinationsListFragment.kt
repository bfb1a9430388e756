/*
 * Shows the destinations of one region in a list and opens an edit screen for a tapped row. Every
 * onResume binds the RecyclerView, sets the region to a fixed code, asks LBDestinationsViewModel
 * for that region's destinations and sets the title. The LiveData observer then builds a new
 * LBAdminDestinationsAdapter from each non-empty result. The adapter calls back into onClick,
 * which wraps the item as a parcelable and hands it to the base fragment's navigation helper.
 */
package vn.elvivik.admin.app.destinations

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
import vn.elvivik.module.app.response.LBDestinationsResponse
import vn.elvivik.module.app.viewmodel.LBDestinationsViewModel

class LBAdminDestinationsListFragment : LBBaseFragment(), LBAdminDestinationsAdapter.IAdminDestinationsAdapterOnItemClickListener {

     // MARK: Layout ()
     private var tableRecyclerView: RecyclerView? = null

     // MARK: Attribute ()
     private var viewModel: LBDestinationsViewModel? = null
     /**
      * Set in initState and read with !! in initData, so initState has to run before initData.
      */
     private var regionCode: String? = null
     private var adapter: LBAdminDestinationsAdapter? = null

     override fun onCreateView(
          inflater: LayoutInflater,
          container: ViewGroup?,
          savedInstanceState: Bundle?
     ): View {
          return inflater.inflate(R.layout.admin_destinations_list_fragment, container, false)
     }

     override fun onResume() {
          super.onResume()
          // All four steps rerun on every resume, including a return from the edit screen, so the
          // list is requested again each time.
          initView(requireView())
          initState()
          initData()
          initLanguage()
     }

     private fun initView(view: View) {
          tableRecyclerView = view.findViewById(R.id.tableRecyclerView)
          tableRecyclerView!!.layoutManager = LinearLayoutManager(context)
          tableRecyclerView!!.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
          tableRecyclerView!!.setHasFixedSize(true)
     }

     private fun initLanguage() {
          setTitleNavigation("Admin Destinations List")
     }

     private fun initState() {
          regionCode = "danang"
     }

     private fun initData() {
          getListDestinationsViewSelectByRegionCode(regionCode!!)
     }

     private fun getListDestinationsViewSelectByRegionCode(regionCode: String) {
          // ViewModelProvider(this) gives back the same fragment-scoped ViewModel on later
          // resumes, and the observer is attached before the load is started so the result reaches
          // it.
          viewModel = ViewModelProvider(this)[LBDestinationsViewModel::class.java]
          viewModel!!.destinationsListObservables.observe(this) { data ->
               if (data == null) {
                    Toast.makeText(context, "No data", Toast.LENGTH_SHORT).show()
               } else {
                    bindingDataToTableRecyclerView(data.data)
               }
          }
          viewModel!!.getListDestinationsViewSelectByRegionCode(requireContext(), regionCode)
     }

     private fun bindingDataToTableRecyclerView(listData: java.util.ArrayList<LBDestinationsResponse>) {
          // An empty list is ignored, so the previous adapter and its rows stay visible.
          if (listData.isNotEmpty()) {
               adapter = LBAdminDestinationsAdapter(requireContext(), listData, this@LBAdminDestinationsListFragment)
               tableRecyclerView!!.adapter = adapter
               adapter!!.notifyDataSetChanged()
          }
     }

     override fun onClick(item: LBDestinationsResponse?) {
          // The tapped item is taken as non-null and turned into a parcelable so it can travel in
          // the Intent extras under the key destinations.
          val obj = item!!.convertParcelable(item)
          val intent = Intent(context, LBAdminDestinationsEditFragment::class.java)
          intent.putExtra("destinations", obj)
          // The Intent serves only to carry the extras; the new edit fragment is passed with its
          // class name as the tag.
          replaceFragmentAddToBackStackWithIntent(
               LBAdminDestinationsEditFragment(),
               "LBAdminDestinationsEditFragment", intent
          )
     }
}
