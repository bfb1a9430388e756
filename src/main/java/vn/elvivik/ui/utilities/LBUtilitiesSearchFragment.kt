/*
 * Shows a searchable list of utilities for the device's region and opens a detail screen for the
 * tapped row. Language and region are read in onCreate, views are bound and listeners attached in
 * onCreateView, then labels are set and the first request is sent in onViewCreated, so each
 * lateinit field is set before it is read. Each result from the view model's mList is stored in
 * dataList. Both the text watcher and each new result filter that list by the typed keyword and
 * typeGroupSearch before binding it to the RecyclerView. The All and Name buttons switch the
 * filter mode, recolor themselves and request the list again.
 */
package vn.elvivik.ui.utilities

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
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import vn.elvivik.R
import vn.elvivik.adapter.LBSearchTableAdapter
import vn.elvivik.base.LBBaseFragment
import vn.elvivik.module.app.response.LBUtilitiesResponse
import vn.elvivik.module.app.viewmodel.LBUtilitiesViewModel
import vn.elvivik.utils.LBCommonUtil
import java.util.ArrayList
import java.util.Locale

class LBUtilitiesSearchFragment : LBBaseFragment(), LBSearchTableAdapter.OnItemClickListener {

    /**
     * Created lazily on first use and scoped to this fragment, so every request and observer in
     * this class shares one mList.
     */
    private val viewModel: LBUtilitiesViewModel by lazy {
        ViewModelProviders.of(this).get(LBUtilitiesViewModel::class.java)
    }
    private var adapter: LBSearchTableAdapter? = null

    private lateinit var keyEditText: EditText

    private lateinit var allButton: Button
    private lateinit var nameButton: Button
    private lateinit var tableRecyclerView: RecyclerView

    /**
     * Filter mode: 0 matches the keyword against name, keyword, short content, address and phone,
     * and 1 matches name only. For any other value, filter adds no rows.
     */
    private var typeGroupSearch: Int = 0 // 0: all
    /**
     * Holds the last unfiltered list from mList. The text watcher filters from it, so typing
     * before the first result arrives filters an empty list.
     */
    private var dataList: ArrayList<LBUtilitiesResponse> = ArrayList()
    /**
     * English defaults; initLanguage replaces them once isVN is known.
     */
    private var searchStr = "Search"
    private var allStr = "All"
    private var nameStr = "Name"

    private lateinit var languageCode: String
    private var isVN: Boolean = false
    private lateinit var regionCode: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs before onViewCreated, so regionCode is set before initData sends the first
        // request.
        initState()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.utilities_search_fragment, container, false)
        // The views must exist before initAction attaches listeners to them and before
        // initLanguage sets their text.
        initView(view)
        initAction()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initLanguage()
        initData()
    }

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
     * Any value other than 0 highlights Name, so the two buttons always show opposite tints.
     */
    private fun loadStateTypeGroupSearch(type: Int) {
        if (type == 0) {
            allButton.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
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
        allStr = if (isVN) {
            "Tất cả"
        } else {
            "All"
        }
        searchStr = if (isVN) {
            "Tìm kiếm"
        } else {
            "Search"
        }
        nameStr = if (isVN) {
            "Tên"
        } else {
            "Name"
        }

        allButton.text = allStr
        nameButton.text = nameStr
        setTitleNavigation(searchStr)
    }

    private fun initAction() {

        allButton.setOnClickListener {
            // Switching mode reloads the list and reapplies any keyword already typed in the box.
            typeGroupSearch = 0
            loadStateTypeGroupSearch(typeGroupSearch)
            getListUtilitiesViewSelectByRegionCode(regionCode)

        }

        nameButton.setOnClickListener {
            typeGroupSearch = 1
            loadStateTypeGroupSearch(typeGroupSearch)
            getListUtilitiesViewSelectByRegionCode(regionCode)

        }

        keyEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Clearing the box shows the whole last result again instead of running it through
                // filter.
                if (s.isEmpty()) {
                    bindingData(dataList)
                } else {
                    // Reads the box rather than s; both hold the same text at this point, and
                    // filter applies the current mode.
                    val keyString = keyEditText.text.toString()
                    Log.d("", "search text:" + s)
                    bindingData(filter(keyString))
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
    }

    private fun initData() {
        getListUtilitiesViewSelectByRegionCode(regionCode)
    }

    private fun getListUtilitiesViewSelectByRegionCode(regionParam: String) {
        viewModel.getListUtilitiesViewSelectByRegionCode(requireContext(), regionParam)
        // Every tap on All or Name repeats the request and registers one more observer on the
        // view's lifecycle. Because of that, each new list is bound once per earlier
        // registration, until this fragment's view is gone.
        viewModel.mList.observe(viewLifecycleOwner, Observer { list ->
            dataList = list.data
            // Keeps the typed keyword applied to new data. For example, after switching to Name
            // with "bank" typed, only rows whose name contains "bank" are shown.
            val keyString = keyEditText.text.toString()
            bindingData(if (keyString.isEmpty()) dataList else filter(keyString))
        })
    }


    private fun bindingData(listData: ArrayList<LBUtilitiesResponse>) {
        // Each call builds a new adapter over listData, so the RecyclerView shows exactly that
        // list, either filtered or whole.
        adapter = LBSearchTableAdapter(requireContext(), listData, "utility", this)
        tableRecyclerView.adapter = adapter
        adapter!!.notifyDataSetChanged()

    }

    /**
     * Matches case-insensitively as a substring in the default locale. For example, with keyword
     * "Pho" in mode 0, a row is kept if its address contains "pho"; in mode 1, it is kept only if
     * its name does. The phone number is compared without lowercasing. Each field read here must
     * be non-null, or the !! throws NullPointerException.
     */
    private fun filter(keyword: String): ArrayList<LBUtilitiesResponse> {
        val dataListFilter = ArrayList<LBUtilitiesResponse>()
        for (row in dataList) {
            if (typeGroupSearch == 0) {
                if (row.name!!.lowercase(Locale.getDefault())
                        .contains(keyword.lowercase(Locale.getDefault()))
                    || row.keyword!!.lowercase(Locale.getDefault())
                        .contains(keyword.lowercase(Locale.getDefault()))
                    || row.shortContent!!.lowercase(Locale.getDefault())
                        .contains(keyword.lowercase(Locale.getDefault()))
                    || row.address!!.lowercase(Locale.getDefault())
                        .contains(keyword.lowercase(Locale.getDefault()))
                    || row.tel!!.contains(keyword.lowercase(Locale.getDefault()))
                ) {
                    dataListFilter.add(row)
                }
            }

            if (typeGroupSearch == 1) {
                if (row.name!!.lowercase(Locale.getDefault())
                        .contains(keyword.lowercase(Locale.getDefault()))) {
                    dataListFilter.add(row)
                }
            }
        }

        return dataListFilter
    }

    override fun onItemClick(positionClicked: Int, objType: String, dataList: ArrayList<*>?) {
        // positionClicked indexes the dataList parameter, which shadows the field of the same
        // name. The element is cast to LBUtilitiesResponse, so that list must hold only those.
        val objResponse = dataList!!.get(positionClicked) as LBUtilitiesResponse
        // Converted so the selected item can be put into the intent extra under the key
        // "utilities".
        val obj = objResponse.convertParcelable(objResponse)
        val intent = Intent(context, LBUtilitiesDetailFragment::class.java)
        intent.putExtra("utilities", obj)

        // The intent carrying the item is handed to the base fragment's helper together with a new
        // detail fragment and its tag.
        replaceFragmentAddToBackStackWithIntent(LBUtilitiesDetailFragment(), "LBUtilitiesDetailFragment", intent)
    }
}
