/*
 * Shows a searchable list of restaurants for the device's region and narrows it by a typed
 * keyword, either across several text fields or by name only. onCreateView binds the views and
 * wires the listeners, then onViewCreated reads the language and region, sets Vietnamese or
 * English labels and asks the view model for the region's list. Results arrive through the view
 * model's mList, are kept in dataList and shown through bindingData, filtered whenever the search
 * box holds text. typeGroupSearch is the mode flag shared by the button tints, the filter and each
 * reload. Tapping a row opens a detail fragment with that restaurant passed as a parcelable extra.
 */
package vn.elvivik.ui.restaurants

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
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.util.Locale

import vn.elvivik.R
import vn.elvivik.adapter.LBSearchTableAdapter
import vn.elvivik.base.LBBaseFragment
import vn.elvivik.module.app.response.LBRestaurantsParcelable
import vn.elvivik.module.app.response.LBRestaurantsResponse
import vn.elvivik.module.app.viewmodel.LBRestaurantsViewModel
import vn.elvivik.utils.LBCommonUtil

class LBRestaurantsSearchFragment : LBBaseFragment(), LBSearchTableAdapter.OnItemClickListener {
    /**
     * Unfiltered list from the latest emission; filter always searches this list, never the shown
     * subset, so both shortening and lengthening the keyword give correct results.
     */
    private var dataList: ArrayList<LBRestaurantsResponse> = arrayListOf()

    private lateinit var keyEditText: EditText
    private lateinit var allButton: Button
    private lateinit var nameButton: Button

    private lateinit var tableRecyclerView: RecyclerView
    private lateinit var adapter: LBSearchTableAdapter

    private var isVN: Boolean = false
    private var searchStr: String = "Search"
    private var allStr: String = "All"
    private var nameStr: String = "Name"

    /**
     * Search mode: 0 matches across several fields and 1 matches the name only; the two buttons
     * set only these values.
     */
    private var typeGroupSearch = 0
    /**
     * Assigned in initState, which onViewCreated runs before initData, and the buttons can only be
     * tapped after that, so every read finds it set.
     */
    private lateinit var regionCode: String
    private var languageCode: String? = null

    private fun initView(view: View) {
        keyEditText = view.findViewById(R.id.keyEditText)
        allButton = view.findViewById(R.id.allButton)
        nameButton = view.findViewById(R.id.nameButton)
        tableRecyclerView = view.findViewById(R.id.tableRecyclerView)
        tableRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }

    private fun initState() {
        isVN = LBCommonUtil.mInstance.isVietnamese(context)
        regionCode = LBCommonUtil.mInstance.myRegionCode(context)
        languageCode = LBCommonUtil.mInstance.myLanguageCode(context)
    }

    /**
     * The selected mode's button is tinted colorPrimary and the other gets the neutral tint, so
     * exactly one button looks active.
     */
    private fun loadStateTypeGroupSearch(type: Int) {
        if (type == 0) {
            allButton.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
            nameButton.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.colorButtonBackGroundTint))
        } else {
            allButton.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.colorButtonBackGroundTint))
            nameButton.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
        }
    }

    private fun initLanguage() {
        allStr = if (isVN) "Tất cả" else "All"
        searchStr = if (isVN) "Tìm kiếm" else "Search"
        nameStr = if (isVN) "Tên" else "Name"

        allButton.text = allStr
        nameButton.text = nameStr

        setTitleNavigation(if (isVN) "Tìm kiếm" else "Search")
    }

    private fun initAction() {
        allButton.setOnClickListener {
            typeGroupSearch = 0
            loadStateTypeGroupSearch(typeGroupSearch)
            // Switching mode reloads the region list instead of refiltering dataList; the observer
            // then reapplies the current keyword under the new mode.
            getListHomesViewSelectByRegionCode(regionCode)
        }
        nameButton.setOnClickListener {
            typeGroupSearch = 1
            loadStateTypeGroupSearch(typeGroupSearch)
            getListHomesViewSelectByRegionCode(regionCode)
        }

        keyEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // An empty box shows the full dataList. Otherwise the EditText's current text,
                // which matches s, is filtered against dataList.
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
        getListHomesViewSelectByRegionCode(regionCode)
    }

    // get data by region code ------------------------------
    private fun getListHomesViewSelectByRegionCode(regionParam: String) {
        viewModel.getListRestaurantsViewSelectByRegionCode(
            requireContext(),
            regionParam
        )
        // Each call adds another observer tied to this fragment's view, so every
        // button tap stacks one more observer and each later emission rebinds the list once per
        // observer.
        viewModel.mList.observe(viewLifecycleOwner, {
            // The full list is replaced here, and a typed keyword is applied again to the new
            // data.
            dataList = it.data
            // The new data is filtered with the current mode. For example, keyword "cha" in mode 1
            // keeps a row named "Bun Cha House" and drops the rows whose names lack "cha".
            val keyString = keyEditText.text.toString()
            bindingData(if (keyString.isEmpty()) dataList else filter(keyString))
        })
    }

    private fun bindingData(listData: ArrayList<LBRestaurantsResponse>) {
        // A new adapter is built on every bind rather than the old one being updated. The "res"
        // type string and this fragment as listener let row taps come back to onItemClick.
        adapter = LBSearchTableAdapter(
            requireContext(),
            listData,
            "res",
            this
        )
        tableRecyclerView.adapter = adapter
        adapter.notifyDataSetChanged()
    }

    private fun filter(keyword: String): ArrayList<LBRestaurantsResponse> {
        val dataListFilter: ArrayList<LBRestaurantsResponse> = arrayListOf()

        for (row in dataList) {
            // type group search =0 -> all
            if (typeGroupSearch == 0) {
                // Each value is lowercased with the default locale before a substring test. The
                // fields are joined with OR, so a row is added once even when several fields
                // match.
                if (row.name!!.lowercase(Locale.getDefault()).contains(keyword.lowercase(Locale.getDefault())) ||
                    row.keyword!!.lowercase(Locale.getDefault())
                        .contains(keyword.lowercase(Locale.getDefault())) ||
                    row.shortContent!!.lowercase(Locale.getDefault())
                        .contains(keyword.lowercase(Locale.getDefault())) ||
                    row.address!!.lowercase(Locale.getDefault())
                        .contains(keyword.lowercase(Locale.getDefault())) ||
                    row.tel!!.contains(keyword.lowercase(Locale.getDefault()))
                ) {
                    dataListFilter.add(row)
                }
            }

            // type group search  =1 -> name
            if (typeGroupSearch == 1) {
                if (row.name!!.lowercase(Locale.getDefault()).contains(keyword.lowercase(Locale.getDefault()))) {
                    dataListFilter.add(row)
                }
            }
        }
        return dataListFilter
    }

    // event
    override fun onItemClick(positionClicked: Int, objType: String, dataList: ArrayList<*>?) {
        // This parameter hides the field, so positionClicked indexes the list the adapter is
        // showing, which may be the filtered subset rather than dataList.
        val objResponse = dataList!![positionClicked] as LBRestaurantsResponse
        val obj: LBRestaurantsParcelable = objResponse.convertParcelable(objResponse)

        val intent = Intent(context, LBRestaurantsDetailFragment::class.java)
        intent.putExtra("restaurants", obj)
        // The base-class helper receives the detail fragment, its tag and the intent that carries
        // the restaurant under the "restaurants" key.
        replaceFragmentAddToBackStackWithIntent(
            LBRestaurantsDetailFragment(),
            "LBRestaurantsDetailFragment",
            intent
        )
    }

    // life cycle
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.restaurants_search_fragment, container, false)
        initView(view = view)
        // The listeners are attached here, before onViewCreated, but they act only on user input
        // or text changes, so regionCode is already set when they run.
        initAction()
        return view
    }

    /**
     * If you return a View from onCreateView(), onViewCreated() is called immediately after
     * onCreateView() function.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initState must come first because initLanguage reads isVN and initData reads regionCode.
        initState()
        initLanguage()
        initData()
    }

    // view model ------------------------------
    private val viewModel by lazy {
        // Created lazily on the first reload and scoped to this fragment, so repeated calls reuse
        // one view model and one mList.
        ViewModelProviders.of(this).get(LBRestaurantsViewModel::class.java)
    }
}
