/*
 * Shows a searchable list of homes for the device's region. The view model fetches the list by
 * region code, the observer stores it in dataList, and the table is rebuilt from either the full
 * list or a filtered copy. Typing in keyEditText filters dataList locally, while the All and Name
 * buttons switch typeGroupSearch, recolor both buttons and fetch again. onCreateView binds views
 * and listeners before onViewCreated reads region and language, sets labels and starts the first
 * fetch.
 */
package vn.elvivik.ui.homes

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
import vn.elvivik.module.app.response.LBHomesResponse
import vn.elvivik.module.app.viewmodel.LBHomesViewModel
import vn.elvivik.utils.LBCommonUtil

class LBHomesSearchFragment
    : LBBaseFragment()
    , LBSearchTableAdapter.OnItemClickListener {
    /**
     * state
     */
    private lateinit var keyEditText: EditText
    private lateinit var allButton: Button
    private lateinit var nameButton: Button
    private lateinit var tableRecyclerView: RecyclerView

    /**
     * adapter
     */
    private lateinit var adapter: LBSearchTableAdapter

    /**
     * variable
     */
    private lateinit var regionCode: String
    private var languageCode: String? = null
    private var isVN: Boolean = false
    // The last list received from the view model. filter always searches this full list, never an
    // earlier result, so both narrowing and widening the text work from the same source.
    private var dataList: ArrayList<LBHomesResponse> = ArrayList()
    // 0 = search all fields, 1 = search name only
    private var typeGroupSearch: Int = 0
    // These are English defaults that initLanguage replaces when the device is Vietnamese.
    private var searchStr: String = "Search"
    private var allStr: String = "All"
    private var nameStr: String = "Name"

    /**
     * viewmodel
     */
    private val viewModel by lazy {
        // The lazy delegate creates the view model on first use, which is the first fetch, and
        // scopes it to this fragment.
        ViewModelProviders.of(this).get(LBHomesViewModel::class.java)
    }

    /**
     * init function
     */
    private fun initView(view: View) {
        keyEditText = view.findViewById(R.id.keyEditText)
        allButton = view.findViewById(R.id.allButton)
        nameButton = view.findViewById(R.id.nameButton)
        tableRecyclerView = view.findViewById(R.id.tableRecyclerView)
        tableRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }

    private fun initState() {
        // This must run before initData, because reading the lateinit regionCode before it is set
        // throws UninitializedPropertyAccessException.
        isVN = LBCommonUtil.mInstance.isVietnamese(context)
        regionCode = LBCommonUtil.mInstance.myRegionCode(context)
        languageCode = LBCommonUtil.mInstance.myLanguageCode(context)
    }

    private fun loadStateTypeGroupSearch(type: Int) {
        // Any value other than 0 highlights nameButton. The selected button gets colorPrimary and
        // the other gets colorButtonBackGroundTint.
        if (type == 0) {
            allButton.backgroundTintList =  ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
            nameButton.backgroundTintList =  ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.colorButtonBackGroundTint))
        }
        else {
            allButton.backgroundTintList =  ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.colorButtonBackGroundTint))
            nameButton.backgroundTintList =  ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
        }
    }

    private fun initLanguage() {
        allStr = if(isVN) "Tất cả" else "All"
        searchStr = if(isVN) "Tìm kiếm" else "Search"
        nameStr = if(isVN) "Tên" else "Name"

        // Button labels come from the strings chosen just above, so they match the isVN flag set
        // in initState.
        allButton.text = allStr
        nameButton.text = nameStr

        setTitleNavigation(if(isVN) "Tìm kiếm" else "Search")
    }

    private fun initAction() {
        allButton.setOnClickListener {
            // Resetting the mode also reloads from the server, and the result is filtered again
            // with the text in keyEditText.
            typeGroupSearch = 0
            loadStateTypeGroupSearch(typeGroupSearch)
            getListHomesViewSelectByRegionCode(regionCode)
        }

        nameButton.setOnClickListener {
            typeGroupSearch = 1
            loadStateTypeGroupSearch(typeGroupSearch)
            getListHomesViewSelectByRegionCode(regionCode)
        }

        keyEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Clearing the text shows the whole dataList again rather than an empty filtered
                // list.
                if (s.isEmpty()) {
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
        getListHomesViewSelectByRegionCode(regionCode)
    }

    /**
     * list
     */
    private fun getListHomesViewSelectByRegionCode(regionParam: String) {
        // The request is started first and the observer is attached afterwards, so the next value
        // delivered to mList rebuilds the table.
        viewModel.getListHomesViewSelectByRegionCode(requireContext(), regionParam)
        // Observes with this fragment's view as owner; each button tap adds another observer. Every new value reassigns dataList and rebuilds
        // the table, applying any filter typed in keyEditText.
        viewModel.mList.observe(viewLifecycleOwner, {
            dataList = it.data
            val keyString = keyEditText.text.toString()
            bindingData(if (keyString.isEmpty()) dataList else filter(keyString))
        })
    }

    /**
     * action
     */
    // load recyclerview table
    private fun bindingData(listData: ArrayList<LBHomesResponse>) {
        // A new adapter is built on every call, so the table always shows exactly the list passed
        // in.
        adapter = LBSearchTableAdapter(requireContext(), listData, "home", this)
        tableRecyclerView.adapter = adapter
        adapter.notifyDataSetChanged()
    }

    // search filter
    private fun filter(keyword: String): ArrayList<LBHomesResponse> {
        // Both sides are lowercased with the default locale so matching ignores case. The fields
        // are asserted non-null with !!, so a null field that the chain reaches throws
        // NullPointerException.
        val dataListFilter = ArrayList<LBHomesResponse>()
        for ( row in dataList) {

            /**
             * search all
             */
            // type group search is ALL
            if(typeGroupSearch == 0) {
                // search in row name
                if(row.name!!.lowercase(Locale.getDefault()).contains(keyword.lowercase(Locale.getDefault()))) {
                    // The else-if chain stops at the first matching field, so a row is added at
                    // most once. For example, with keyword "ha", a row named "Hanoi" is added here
                    // and its other fields are not checked.
                    dataListFilter.add(row)
                }
                // search in row keyword
                else if(row.keyword!!.lowercase(Locale.getDefault()).contains(keyword.lowercase(Locale.getDefault()))) {
                    dataListFilter.add(row)
                }
                // search in row shortContent
                else if(row.shortContent!!.lowercase(Locale.getDefault()).contains(keyword.lowercase(Locale.getDefault()))) {
                    dataListFilter.add(row)
                }
                // search in row address
                else if(row.address!!.lowercase(Locale.getDefault()).contains(keyword.lowercase(Locale.getDefault()))) {
                    dataListFilter.add(row)
                }
                // search in row tel
                else if(row.tel!!.contains(keyword.lowercase(Locale.getDefault()))){
                    // tel is compared as stored, without lowercasing it, against the lowercased
                    // keyword.
                    dataListFilter.add(row)
                }
            }

            /**
             * search name
             */
            // type group search is NAME
            if(typeGroupSearch == 1) {
                // search in row name
                if(row.name!!.lowercase(Locale.getDefault()).contains(keyword.lowercase(Locale.getDefault()))) {
                    // In name mode only the name is compared, so "ha" matches "Hanoi" but not a
                    // row whose address alone contains it.
                    dataListFilter.add(row)
                }
            }
        }
        // A new list is returned and dataList is left unchanged.
        return dataListFilter
    }

    override fun onItemClick(positionClicked: Int, objType: String, dataList: ArrayList<*>?) {
        // The dataList parameter shadows the field and is the list the adapter passes back. A null
        // list fails at !!, and an element of another type fails the cast.
        val objResponse = dataList!![positionClicked] as LBHomesResponse
        val obj = objResponse.convertParcelable(objResponse)
        val intent = Intent(context, LBHomesDetailFragment::class.java)
        intent.putExtra("homes", obj)
        // Adding to the back stack lets back navigation return to this search screen.
        replaceFragmentAddToBackStackWithIntent(LBHomesDetailFragment(), "LBHomesDetailFragment", intent)
    }

    /**
     * Life cycle fragment
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.homes_search_fragment, container, false)
        // initView must come before initAction, because the listeners attach to the views found
        // here.
        initView(view)
        initAction()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initState runs first so that regionCode and isVN are set before initLanguage and
        // initData read them. The fetch waits for onViewCreated because observing
        // viewLifecycleOwner needs the view to exist.
        initState()
        initLanguage()
        initData()
    }
}
