/*
 * Shows a searchable list of cuisines for the device's region and opens a detail screen for the
 * row the user taps. onCreateView finds the views and attaches listeners. onViewCreated then reads
 * the locale state, sets the labels and asks the view model for the region's list. The observed
 * LiveData stores that list in dataList. Typing and the two group buttons narrow dataList through
 * filter(), and bindingData() shows the result. Tapping an item passes a parcelable copy of the
 * row to LBCuisineDetailFragment.
 */
package vn.elvivik.ui.cuisine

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
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.util.Locale

import vn.elvivik.R
import vn.elvivik.adapter.LBSearchTableAdapter
import vn.elvivik.base.LBBaseFragment
import vn.elvivik.module.app.response.LBCuisineParcelable
import vn.elvivik.module.app.response.LBCuisineResponse
import vn.elvivik.module.app.viewmodel.LBCuisineViewModel
import vn.elvivik.utils.LBCommonUtil

class LBCuisineSearchFragment : LBBaseFragment(), LBSearchTableAdapter.OnItemClickListener {
    private lateinit var keyEditText: EditText
    private lateinit var regionCode: String
    private var isVN: Boolean = false
    private lateinit var languageCode: String
    /**
     * These English defaults stay in place until initLanguage() replaces them with Vietnamese text
     * when isVN is true.
     */
    private var searchStr = "Search"
    private var nameStr = "Name"
    private var allStr = "All"
    /**
     * 0 searches name, content and category name; 1 searches the name only. Only those two values
     * are ever assigned.
     */
    private var typeGroupSearch: Int = 0
    private lateinit var allButton: Button
    private lateinit var nameButton: Button
    private lateinit var tableRecyclerView: RecyclerView
    /**
     * Holds the unfiltered list from the last LiveData emission; filter() always reads from here,
     * never from what is displayed.
     */
    private var dataList: ArrayList<LBCuisineResponse> = ArrayList()
    private lateinit var adapter: LBSearchTableAdapter
    /**
     * Created on first access and scoped to this fragment, so repeated requests reuse the same
     * view model and its mList.
     */
    private val viewModel: LBCuisineViewModel by lazy {
        ViewModelProviders.of(this).get(LBCuisineViewModel::class.java)
    }

    private fun initView(view: View) {
        keyEditText = view.findViewById(R.id.keyEditText)
        allButton = view.findViewById(R.id.allButton)
        nameButton = view.findViewById(R.id.nameButton)
        tableRecyclerView = view.findViewById(R.id.tableRecyclerView)
        // The layout manager must be set before any adapter is attached, or the RecyclerView draws
        // nothing.
        tableRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    }

    /**
     * Must run before initLanguage() and initData(), which read isVN and regionCode; lateinit
     * fields throw if read earlier.
     */
    private fun initState() {
        isVN = LBCommonUtil.mInstance.isVietnamese(context)
        regionCode = LBCommonUtil.mInstance.myRegionCode(context)
        languageCode = LBCommonUtil.mInstance.myLanguageCode(context)
    }

    /**
     * Any value other than 0 highlights the Name button, so 1 is only treated as "not 0".
     */
    private fun loadStateTypeGroupSearch(type: Int) {
        if (type == 0){
            allButton.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(requireContext(), R.color.colorPrimary)
            )
            nameButton.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(requireContext(), R.color.colorButtonBackGroundTint)
            )
        } else {
            allButton.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(requireContext(), R.color.colorButtonBackGroundTint)
            )
            nameButton.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(requireContext(), R.color.colorPrimary)
            )
        }
    }

    private fun initLanguage() {
        allStr = if (isVN) "Tất cả" else "All"
        searchStr = if (isVN) "Tìm kiếm" else "Search"
        nameStr = if (isVN) "Tên" else "Name"
        allButton.text = allStr
        nameButton.text = nameStr
        setTitleNavigation(if (isVN) searchStr else searchStr)
    }

    private fun initAction() {
        // Each button reloads the region list as well as changing the group, so the observer
        // reapplies the typed keyword under the new group.
        allButton.setOnClickListener {
            typeGroupSearch = 0
            loadStateTypeGroupSearch(typeGroupSearch)
            getListCuisineViewSelectByRegionCode(regionCode)
        }
        nameButton.setOnClickListener {
            typeGroupSearch = 1
            loadStateTypeGroupSearch(typeGroupSearch)
            getListCuisineViewSelectByRegionCode(regionCode)
        }
        keyEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
            }
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Clearing the box shows the full dataList again rather than filtering with an
                // empty keyword.
                if (s.isEmpty()) {
                    bindingData(dataList)
                }else{
                    // Reads the field instead of s, but both hold the same current text at this
                    // point.
                    val keyString = keyEditText.text.toString()
                    Log.d("", "search text:" + s)
                    bindingData(filter(keyString))
                }
            }
        })
    }

    private fun initData() {
        getListCuisineViewSelectByRegionCode(regionCode)
    }

    private fun getListCuisineViewSelectByRegionCode(regionParam: String) {
        // Starts the load; results arrive asynchronously through mList, not as a return value.
        viewModel.getListCuisineViewSelectByRegionCode(requireContext(), regionParam)
        val mList = viewModel.mList
        // Each call adds another observer, so pressing a group button repeatedly leaves several
        // observers that all rebind the list when the data arrives; they end with this view.
        mList.observe(viewLifecycleOwner){
            // Replaces the whole source list that filter() reads; any keyword already typed is
            // reapplied with the current group.
            dataList = it.data
            val keyString = keyEditText.text.toString()
            bindingData(if (keyString.isEmpty()) dataList else filter(keyString))
        }
    }

    private fun bindingData(listData: ArrayList<LBCuisineResponse>) {
        // A new adapter is built on every bind, so the list it holds is exactly the one passed
        // here, filtered or not.
        adapter = LBSearchTableAdapter(requireContext(), listData, "cuisine", this)
        tableRecyclerView.adapter = adapter
        adapter.notifyDataSetChanged()
    }

    // Group 0 matches name, content or category name; group 1 matches the name only
    private fun filter(keyword: String): ArrayList<LBCuisineResponse> {
        // For keyword "phở" in group 0, a row named "Bún" whose content mentions "Phở" is kept by
        // the second check. Both sides are lowercased with the default locale. The else-if chain
        // adds a row at most once.
        val dataListFilter: ArrayList<LBCuisineResponse> = ArrayList()
        for (row in dataList) {
            if (typeGroupSearch == 0) {
                // The !! assertions throw if a row or its name is null. Content and categoryName
                // are only read when the earlier checks fail to match.
                if (row!!.name!!.lowercase(Locale.getDefault()).contains(keyword.lowercase(Locale.getDefault()))){
                    dataListFilter.add(row)
                }else if (row.content!!.lowercase(Locale.getDefault()).contains(keyword.lowercase(Locale.getDefault()))){
                    dataListFilter.add(row)
                }else if (row.categoryName!!.lowercase(Locale.getDefault()).contains(keyword.lowercase(Locale.getDefault()))){
                    dataListFilter.add(row)
                }
            }
            if (typeGroupSearch == 1) {
                if (row!!.name!!.lowercase(Locale.getDefault()).contains(keyword.lowercase(Locale.getDefault()))){
                    dataListFilter.add(row)
                }
            }
        }
        return dataListFilter
    }

    override fun onItemClick(positionClicked: Int, objType: String, dataList: ArrayList<*>?) {
        // The dataList parameter shadows the field and is the adapter's list, so positionClicked
        // indexes the filtered list being shown.
        val objResponse: LBCuisineResponse = dataList!![positionClicked] as LBCuisineResponse
        val obj: LBCuisineParcelable = objResponse.convertParcelable(objResponse)
        val intent = Intent(context, LBCuisineDetailFragment::class.java)
        intent.putExtra("cuisine", obj)
        // The intent only carries the "cuisine" extra to the detail fragment. The fragment is
        // added to the back stack, so pressing back returns to this search.
        replaceFragmentAddToBackStackWithIntent(LBCuisineDetailFragment(),"LBCuisineDetailFragment", intent)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.cuisine_search_fragment, container, false)
        initView(view)
        // Listeners are attached here, before initState() runs, but their handlers read regionCode
        // only when a user event fires after the view is created.
        initAction()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initState()
        initLanguage()
        initData()
    }
}
