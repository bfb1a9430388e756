/*
 * Shows a searchable list of trips for the user's region. After the view is created, the list is
 * fetched through the view model unless data is already held, and each emission of the view
 * model's list replaces dataList and rebinds the RecyclerView, filtered by the current search
 * text. Two toggle buttons switch between matching several text fields or the name only, and each
 * refetches the region list. A region picked in the map filter screen comes back as a fragment
 * result and narrows the fetch to that destination. Tapping a row opens the trip detail screen
 * with a parcelable copy of the trip.
 */
package vn.elvivik.ui.trips

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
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
import vn.elvivik.module.app.response.LBRegionsParcelable
import vn.elvivik.module.app.response.LBTripsResponse
import vn.elvivik.module.app.viewmodel.LBTripsViewModel
import vn.elvivik.ui.common.map.LBMapFilterFragment
import vn.elvivik.utils.LBCommonUtil

/**
 * Receives row taps because bindingData passes this fragment as the adapter's click listener.
 */
class LBTripsSearchFragment : LBBaseFragment(), LBSearchTableAdapter.OnItemClickListener {

    private lateinit var adapter: LBSearchTableAdapter

    private lateinit var keyEditText: EditText
    private lateinit var allButton: Button
    private lateinit var nameButton: Button
    /**
     * Read by filter and loadStateTypeGroupSearch; filter handles only 0 and 1, and any other
     * value would match no rows.
     */
    private var typeGroupSearch: Int = 0
    private lateinit var tableRecyclerView: RecyclerView
    /**
     * Holds the last full, unfiltered list from the view model. It lives on the fragment instance,
     * so a recreated view can rebind it without a new fetch. Filtering always starts from this
     * list.
     */
    private var dataList: ArrayList<LBTripsResponse> = arrayListOf()
    private var searchStr = "Search"
    private var allStr = "All"
    private var nameStr = "Name"
    private var isVN = false
    /**
     * Set in onCreate through initState, so it is ready before any fetch or menu action reads it.
     */
    private lateinit var regionCode: String
    private lateinit var languageCode: String
    /**
     * Created on first access and scoped to this fragment, so all fetches share one mList.
     */
    private val viewModel: LBTripsViewModel by lazy {
        ViewModelProviders.of(this).get(LBTripsViewModel::class.java)
    }

    /**
     * Must run before initLanguage and initAction, which use the lateinit views assigned here.
     */
    private fun initView(view: View) {

        keyEditText = view.findViewById(R.id.keyEditText)
        allButton = view.findViewById(R.id.allButton)
        nameButton = view.findViewById(R.id.nameButton)

        tableRecyclerView = view.findViewById(R.id.tableRecyclerView)
        tableRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

    }

    /**
     * Called from onCreate, before any view exists, so it relies only on the attached context.
     */
    private fun initState() {
        isVN = LBCommonUtil.mInstance.isVietnamese(context)
        regionCode = LBCommonUtil.mInstance.myRegionCode(context)
        languageCode = LBCommonUtil.mInstance.myLanguageCode(context)
    }

    /**
     * The selected mode's button gets the primary tint and the other the plain tint. 0 selects
     * All; any other value selects Name.
     */
    private fun loadStateTypeGroupSearch(type: Int) {
        if (type == 0) {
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

    /**
     * Replaces the English defaults of the label fields when isVN is set, then applies them to the
     * buttons and the screen title.
     */
    private fun initLanguage() {
        allStr = if (isVN) "Tất cả" else "All"
        searchStr = if (isVN) "Tìm kiếm" else "Search"
        nameStr = if (isVN) "Tên" else "Name"

        allButton.text = allStr
        nameButton.text = nameStr

        setTitleNavigation(if (isVN) searchStr else searchStr)
    }

    private fun initAction() {
        allButton.setOnClickListener {
            // 0 selects the all-fields search and 1 the name-only search; both buttons refetch the
            // region list, and the current text in the field is applied again to the new data.
            typeGroupSearch = 0
            loadStateTypeGroupSearch(typeGroupSearch)

            getListTripsViewSelectByRegionCode(regionCode)
        }

        nameButton.setOnClickListener {
            typeGroupSearch = 1
            loadStateTypeGroupSearch(typeGroupSearch)

            getListTripsViewSelectByRegionCode(regionCode)

        }

        keyEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            // Runs on every edit. Clearing the field shows the full list again; any other text
            // filters dataList from scratch rather than narrowing the rows already shown.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isEmpty()) {
                    bindingData(dataList)
                } else {
                    val keyString = keyEditText.text.toString()
                    Log.d("", "search text:$s")
                    bindingData(filter(keyString))
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
    }

    private fun initData() {

        // An empty list, even after a finished fetch, triggers a new fetch on each view creation.
        if (dataList.isNullOrEmpty()) {
            getListTripsViewSelectByRegionCode(regionCode)
        } else {
            bindingData(dataList)
        }
    }

    private fun getListTripsViewSelectByRegionCode(regionParam: String) {

        // Starts the request. The result arrives later through mList, which is observed below.
        viewModel.getListTripsViewSelectByRegionCode(requireContext(), regionParam)

        // Each tap on All or Name calls this again and registers another observer on mList against
        // the view's lifecycle, so observers pile up across taps until this view is gone.
        viewModel.mList.observe(viewLifecycleOwner, Observer { response ->

            this.dataList = response.data
            val keyString = keyEditText.text.toString()
            // Keeps any typed search applied when fresh data arrives.
            bindingData(if (keyString.isEmpty()) dataList else filter(keyString))
        })
    }

    /**
     * Builds a new adapter for each bind. The "trip" tag is passed back as objType in onItemClick.
     */
    private fun bindingData(listData: ArrayList<LBTripsResponse>) {
        adapter = LBSearchTableAdapter(requireContext(), listData, "trip", this)
        tableRecyclerView.adapter = adapter
        adapter.notifyDataSetChanged()
    }

    // Type 0 matches any of the text fields, type 1 matches the name only
    private fun filter(keyword: String): ArrayList<LBTripsResponse> {
        // Matching is a case-insensitive substring test in the default locale. For example,
        // keyword "3" in mode 0 matches a trip whose totalDay is 3 or 13.
        val dataListFilter: java.util.ArrayList<LBTripsResponse> = arrayListOf()
        for (row in dataList) {
            val keyLower = keyword.lowercase(Locale.getDefault())
            if (typeGroupSearch == 0) {

                // The else-if chain adds a row at most once, and later fields are only checked
                // when earlier ones miss. A null name, shortContent, note or categoryName throws
                // when that field is reached.
                if (row!!.name!!.lowercase(Locale.getDefault()).contains(keyLower)) {
                    dataListFilter.add(row)
                } else if (row.totalDay.toString().lowercase(Locale.getDefault()).contains(keyLower)) {
                    dataListFilter.add(row)
                } else if (row.shortContent!!.lowercase(Locale.getDefault()).contains(keyLower)) {
                    dataListFilter.add(row)
                } else if (row.note!!.lowercase(Locale.getDefault()).contains(keyLower)) {
                    dataListFilter.add(row)
                } else if (row.categoryName!!.lowercase(Locale.getDefault()).contains(keyLower)) {
                    dataListFilter.add(row)
                }
            }
            // Name-only mode ignores every other field.
            if (typeGroupSearch == 1) {
                if (row!!.name!!.lowercase(Locale.getDefault()).contains(keyLower)) {
                    dataListFilter.add(row)
                }
            }
        }
        return dataListFilter
    }

    /**
     * initState runs here so isVN is known before initLanguage and onPrepareOptionsMenu use it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initState()

        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val view: View = inflater.inflate(R.layout.trips_search_fragment, container, false)

        initView(view)
        return view
    }

    /**
     * Labels, listeners and data are set in this order once the views exist.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initLanguage()
        initAction()
        initData()
    }

    /**
     * This dataList parameter is the adapter's list and shadows the field, so positionClicked
     * indexes the rows currently shown, including filtered ones.
     */
    override fun onItemClick(positionClicked: Int, objType: String, dataList: ArrayList<*>?) {
        val objResponse = dataList!![positionClicked] as LBTripsResponse
        val obj = objResponse.convertParcelable(objResponse)

        val intent = Intent(context, LBTripsDetailFragment::class.java)
        intent.putExtra("trips", obj)
        // The intent carries the parcelable trip under "trips" to the detail fragment through the
        // base class helper.
        replaceFragmentAddToBackStackWithIntent(LBTripsDetailFragment(), "LBTripsDetailFragment", intent)
    }

    override fun onResume() {
        super.onResume()

        // Registered on every resume and tied to this fragment's lifecycle. Registering again
        // under the same key replaces the earlier listener, so only one is active.
        parentFragmentManager.setFragmentResultListener(
            "DF_REQUEST_KEY_FILTER_REGION",
            this
        ) { _, bundle ->

            val bundleResult = bundle.getBundle("DF_BUNDLE_KEY_FILTER_REGION")!!
            val obj = bundleResult.getParcelable("regions", LBRegionsParcelable::class.java)
            val code = obj!!.code
            // Keeps the user's own region as the origin and uses the picked region's code as the
            // destination filter.
            getListTripsViewSelectByRegionCodeAndToRegionList(regionCode, code!!)
        }
    }

    /**
     * Follows the same request-then-observe flow as the region-only fetch. Both fetches feed the
     * same mList, so either result replaces dataList.
     */
    private fun getListTripsViewSelectByRegionCodeAndToRegionList(regionParam: String, toRegionList: String) {

        viewModel.getListTripsViewSelectByRegionCodeAndToRegionList(
            requireContext(),
            regionParam,
            toRegionList
        )

        viewModel.mList.observe(viewLifecycleOwner, Observer { response ->

            this.dataList = response.data
            val keyString = keyEditText.text.toString()
            bindingData(if (keyString.isEmpty()) dataList else filter(keyString))
        })
    }
    @Deprecated("Deprecated in Java", ReplaceWith("inflater.inflate(R.menu.search_menu, menu)", "vn.elvivik.R"))
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.search_menu, menu)
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_search -> {

                // Opens the map filter for trips in this region. Its choice returns through the
                // fragment result listener set in onResume.
                val intent = Intent(context, LBMapFilterFragment::class.java)
                intent.putExtra("DF_TYPE", "trip")
                intent.putExtra("DF_GROUP", regionCode)
                replaceFragmentAddToBackStackWithIntent(
                    LBMapFilterFragment(), "LBMapFilterFragment", intent
                )
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    }

    @Deprecated("Deprecated in Java")
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        val itemSearch = menu.findItem(R.id.menu_search)
        // Labels the search action as a map entry in the app's chosen language.
        itemSearch.title = if (isVN) "Bản đồ" else "Map"
    }


}
