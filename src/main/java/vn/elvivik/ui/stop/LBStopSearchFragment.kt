/*
 * Shows a searchable list of stops for the device's region and opens a stop's detail screen when a
 * row is tapped. onCreate reads language and region, onCreateView binds the views and wires the
 * mode buttons and text watcher, and onViewCreated sets the labels and requests the stops from the
 * view model. Each list that arrives through viewModel.mList replaces dataList. Each text or mode
 * change rebuilds the adapter from either the full list or a filtered copy. typeGroupSearch is the
 * shared mode flag read by both the button tinting and the filter.
 */
package vn.elvivik.ui.stop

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

import java.util.Locale

import vn.elvivik.R
import vn.elvivik.adapter.LBSearchTableAdapter
import vn.elvivik.base.LBBaseFragment
import vn.elvivik.module.app.response.LBStopParcelable
import vn.elvivik.module.app.response.LBStopResponse
import vn.elvivik.module.app.viewmodel.LBStopViewModel
import vn.elvivik.utils.LBCommonUtil

class LBStopSearchFragment : LBBaseFragment(), LBSearchTableAdapter.OnItemClickListener {

    /**
     * Lazy, so the fragment-scoped ViewModel is fetched on first use, after the fragment is
     * attached, rather than at construction.
     */
    private val viewModel: LBStopViewModel by lazy {
        ViewModelProviders.of(this).get(LBStopViewModel::class.java)
    }

    //original data list
    private var dataList = ArrayList<LBStopResponse>()
    //adapter
    private lateinit var adapter: LBSearchTableAdapter
    /**
     * Search mode: 0 matches several text fields and 1 matches only the name. filter checks for
     * exactly these two values.
     */
    private var typeGroupSearch: Int = 0
    private var isVN = false
    /**
     * lateinit and assigned in initState during onCreate, so initData and the button listeners can
     * rely on it being set.
     */
    private lateinit var regionCode: String
    private lateinit var languageCode: String
    /**
     * English defaults, overwritten by initLanguage once isVN is known.
     */
    private var searchStr = "Search"
    private var allStr = "All"
    private var nameStr = "Name"


    private lateinit var keyEditText: EditText
    private lateinit var allButton: Button
    private lateinit var nameButton: Button

    private lateinit var tableRecyclerView: RecyclerView

    /**
     * Must run before initAction, which attaches listeners to these lateinit views.
     */
    private fun initView(view: View) {
        keyEditText = view.findViewById(R.id.keyEditText)
        allButton = view.findViewById(R.id.allButton)
        nameButton = view.findViewById(R.id.nameButton)
        tableRecyclerView = view.findViewById(R.id.tableRecyclerView)
        tableRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }

    /**
     * Runs in onCreate, before any view exists, so regionCode is ready when onViewCreated calls
     * initData.
     */
    private fun initState() {
        isVN = LBCommonUtil.mInstance.isVietnamese(context)
        regionCode = LBCommonUtil.mInstance.myRegionCode(context)
        languageCode = LBCommonUtil.mInstance.myLanguageCode(context)
    }

    /**
     * Tints the selected button with colorPrimary and the other with colorButtonBackGroundTint.
     * Any type other than 0 highlights the name button.
     */
    private fun loadStateTypeGroupSearch(type: Int) {
        if (type == 0) {
            allButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.colorPrimary)))
            nameButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.colorButtonBackGroundTint)))
        } else {
            allButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.colorButtonBackGroundTint)))
            nameButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.colorPrimary)))
        }
    }

    /**
     * Writes to the buttons, so it must run after initView. That is why it is called from
     * onViewCreated rather than onCreate.
     */
    private fun initLanguage() {
        allStr = if(isVN){ "Tất cả" } else { "All" }
        searchStr = if(isVN){ "Tìm kiếm" } else { "Search" }
        nameStr = if(isVN){ "Tên" } else { "Name" }
        allButton.text = allStr
        nameButton.text = nameStr
        setTitleNavigation(if(isVN){ "Tìm kiếm" } else { "Search" })
    }

    private fun initAction() {

        // Switching the mode reloads the stops for the region; text already in the field is
        // filtered again when the list arrives.
        allButton.setOnClickListener {
            typeGroupSearch = 0
            loadStateTypeGroupSearch(typeGroupSearch)
            getListStopViewSelectByRegionCode(regionCode)
        }

        nameButton.setOnClickListener {
            typeGroupSearch = 1
            loadStateTypeGroupSearch(typeGroupSearch)
            getListStopViewSelectByRegionCode(regionCode)
        }

        keyEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // An empty field shows all of dataList unfiltered. Otherwise the current field text is
            // filtered. s is assumed non-null.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s!!.length == 0) {
                    bindingData(dataList)
                } else {
                    val keyString = keyEditText.text.toString()
                    Log.d("", "search text:" + s)
                    bindingData(filter(keyString))
                }
            }

        })

    }

    private fun initData() {
        getListStopViewSelectByRegionCode(regionCode)
    }

    /**
     * The view model call only starts loading. The observer applies the result and reapplies the
     * current keyword, so the list stays consistent with the text field.
     */
    private fun getListStopViewSelectByRegionCode(regionParam: String) {
        viewModel.getListStopViewSelectByRegionCode(requireContext(), regionParam)
        // Each call adds another observer bound to the view's lifecycle, so after pressing the
        // buttons several times one list update runs bindingData once per observer.
        viewModel.mList.observe(viewLifecycleOwner, Observer { list ->
            dataList = list.data
            val keyString = keyEditText.text.toString()
            bindingData(if (keyString.isEmpty()) dataList else filter(keyString))
        })
    }

    /**
     * A new adapter is built for every list, so the RecyclerView shows exactly listData rather
     * than patching the previous contents.
     */
    private fun bindingData(listData: ArrayList<LBStopResponse>) {
        adapter = LBSearchTableAdapter(requireContext(), listData, "stop", this)
        tableRecyclerView.adapter = adapter
        adapter.notifyDataSetChanged()
    }

    /**
     * Matching is case-insensitive using the default locale. For example, keyword "MARKET" becomes
     * "market" and matches a name "Central Market". In mode 0 the fields are tried in the order
     * name, keyword, shortContent, address, tel. The else-if chain adds a row at most once even if
     * several fields match. tel is compared against the lowercased keyword without lowercasing tel
     * itself. A null field throws because of the !! operators.
     */
    private fun filter(keyword: String): ArrayList<LBStopResponse> {
        //new list
        val dataListFilter = ArrayList<LBStopResponse>()

        for (row in dataList) {
            if (typeGroupSearch == 0) {
                if (row.name!!.lowercase(Locale.getDefault()).contains(keyword.lowercase(Locale.getDefault()))) {
                    dataListFilter.add(row)
                } else if (row.keyword!!.lowercase(Locale.getDefault()).contains(keyword.lowercase(Locale.getDefault()))) {
                    dataListFilter.add(row)
                } else if (row.shortContent!!.lowercase(Locale.getDefault()).contains(keyword.lowercase(Locale.getDefault()))) {
                    dataListFilter.add(row)
                } else if (row.address!!.lowercase(Locale.getDefault()).contains(keyword.lowercase(Locale.getDefault()))) {
                    dataListFilter.add(row)
                } else if (row.tel!!.contains(keyword.lowercase(Locale.getDefault()))) {
                    dataListFilter.add(row)
                }
            }
            if (typeGroupSearch == 1) {
                if (row.name!!.lowercase(Locale.getDefault()).contains(keyword.lowercase(Locale.getDefault()))) {
                    dataListFilter.add(row)
                }
            }
        }
        return dataListFilter
    }

    override fun onItemClick(positionClicked: Int, objType: String, dataList: ArrayList<*>?) {
        // The position indexes the list handed back with the click, not dataList. The item is cast
        // to LBStopResponse and converted to a parcelable so it can travel as an Intent extra.
        val objResponse: LBStopResponse = dataList!![positionClicked] as LBStopResponse
        val objParcelable: LBStopParcelable = objResponse.convertParcelable(objResponse)
        val intent = Intent(context, LBStopDetailFragment::class.java)
        intent.putExtra("stop", objParcelable)
        // The "stop" extra goes with the new detail fragment. The transaction is added to the back
        // stack, so back returns to this search screen.
        replaceFragmentAddToBackStackWithIntent(LBStopDetailFragment(), "LBStopDetailFragment", intent)
    }

    override
    /**
     * Only non-view state is prepared here, because the views do not exist until onCreateView.
     */
    fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initState()
    }

    override
    fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Views are bound and listeners wired before the view is returned, so nothing fires
        // against uninitialised lateinit fields.
        val view = inflater.inflate(R.layout.stop_search_fragment, container, false)
        initView(view)
        initAction()
        return view
    }

    override
    fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initLanguage()
        // Loading starts here because the observer needs viewLifecycleOwner, which is available
        // only once the view has been created.
        initData()
    }

}
