/*
 * Shows a searchable list of destinations for the user's region. When the view is created, it
 * reads the language and region settings, labels the buttons, and asks the view model to load the
 * list. Each list the view model delivers is kept in dataList. Every change to the text in
 * keyEditText filters that list again, and typeGroupSearch (set by the All and Name buttons)
 * decides which fields the filter checks. Every full or filtered list is shown through a new
 * adapter. Tapping a row opens a detail fragment, with that row passed as a Parcelable extra.
 */
package vn.elvivik.ui.destinations

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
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
import vn.elvivik.module.app.response.LBDestinationsResponse
import vn.elvivik.module.app.viewmodel.LBDestinationsViewModel
import vn.elvivik.utils.LBCommonUtil

class LBDestinationsSearchFragment() : LBBaseFragment(), LBSearchTableAdapter.OnItemClickListener {

    private lateinit var destinationsAdapter: LBSearchTableAdapter
    private lateinit var nameButton: Button
    private lateinit var allButton: Button
    private lateinit var keyEditText: EditText
    private lateinit var tableRecyclerView: RecyclerView

    /**
     * Last list delivered by the view model. filter always starts from this list, so a search
     * result never replaces the source data.
     */
    private var dataList: ArrayList<LBDestinationsResponse> = arrayListOf()
    private var isVN = false
    private var searchStr = "Search"
    private var allStr = "All"
    private var nameStr = "Name"
    /**
     * 0 searches all fields and 1 searches the name only. Only these two values are ever assigned.
     */
    private var typeGroupSearch = 0
    /**
     * Assigned in initState. The load call reads it, so initState must run before initData.
     */
    private lateinit var regionCode: String
    private var languageCode: String? = null

    /**
     * Fetched lazily on first use and scoped to this fragment.
     */
    private val destinationsViewModel : LBDestinationsViewModel by lazy {
        ViewModelProviders.of(this).get(LBDestinationsViewModel::class.java)
    }

    /**
     * Only views and listeners are set up here. Loading waits for onViewCreated, because the
     * observer needs viewLifecycleOwner.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.destinations_search_fragment, container, false)
        initView(view)
        initAction()
        return view
    }

    private fun initView(view: View){
        keyEditText = view.findViewById(R.id.keyEditText)
        allButton = view.findViewById(R.id.allButton)
        nameButton = view.findViewById(R.id.nameButton)
        tableRecyclerView = view.findViewById(R.id.tableRecyclerView)
        tableRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }

    private fun initState(){
        isVN = LBCommonUtil.mInstance.isVietnamese(context)
        regionCode = LBCommonUtil.mInstance.myRegionCode(context)
        languageCode = LBCommonUtil.mInstance.myLanguageCode(context)
    }

    /**
     * Highlights the selected search type. Type 0 gives allButton the primary color and nameButton
     * the muted tint, and any other value swaps the two colors.
     */
    private fun loadStateTypeGroupSearch(type: Int) {
        if (type == 0) {
            allButton.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
            nameButton.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.colorButtonBackGroundTint))
        } else {
            allButton.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.colorButtonBackGroundTint))
            nameButton.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
        }
    }


    /**
     * The labels default to English and switch to Vietnamese when isVN is set. This must run after
     * initView because it writes the button text, and the title comes from searchStr.
     */
    private fun initLanguage(){
        allStr = if (isVN) "Tất cả" else "All"
        searchStr = if (isVN) "Tìm kiếm" else "Search"
        nameStr = if (isVN) "Tên" else "Name"

        allButton.text = allStr
        nameButton.text = nameStr
        setTitleNavigation(if(isVN) searchStr else searchStr)
    }

    private fun initAction(){

        allButton.setOnClickListener{
            typeGroupSearch = 0
            loadStateTypeGroupSearch(typeGroupSearch)
            // Switching the search type reloads from the server; text already typed is applied
            // again to the new list.
            getListDestinationsViewSelectByRegionCode()
        }
        nameButton.setOnClickListener {
            typeGroupSearch = 1
            loadStateTypeGroupSearch(typeGroupSearch)
            getListDestinationsViewSelectByRegionCode()
        }

        keyEditText.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // An empty field shows all of dataList. Otherwise each keystroke filters dataList from
            // scratch, so typing "ha" after "h" searches the full list, not the earlier result.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isEmpty()) {
                    bindingData(dataList)
                } else {
                    search()
                }
            }
        })
    }

    private fun search(){
        val keyString = keyEditText.text.toString()
        val dataListFilter = filter(keyString)
        bindingData(dataListFilter)
    }

    private fun initData(){
        getListDestinationsViewSelectByRegionCode()
    }

    /**
     * Asks the view model to load the list for regionCode and then observes mList. Each emission
     * replaces dataList and rebinds, reapplying the current text so the shown rows match the
     * active search type.
     */
    private fun getListDestinationsViewSelectByRegionCode(){
        destinationsViewModel.getListDestinationsViewSelectByRegionCode(requireContext(), regionCode)
        val mList = destinationsViewModel.mList
        // Every All or Name tap adds another observer; they all end with this fragment's view.
        mList.observe(viewLifecycleOwner, Observer {
            dataList = it.data
            val keyString = keyEditText.text.toString()
            bindingData(if (keyString.isEmpty()) dataList else filter(keyString))
        })

    }

    /**
     * Builds a new adapter on every call instead of updating the old one. It passes the "des" type
     * string and this fragment as the click listener.
     */
    private fun bindingData(listData: ArrayList<LBDestinationsResponse>){
        destinationsAdapter = LBSearchTableAdapter(requireContext(), listData, "des", this)
        tableRecyclerView.adapter = destinationsAdapter
        destinationsAdapter.notifyDataSetChanged()
    }

    // Type 0 matches name, keyword, short content, address or phone; type 1 matches the name only
    private fun filter(keyword: String): ArrayList<LBDestinationsResponse>{
        val dataListFilter: ArrayList<LBDestinationsResponse> = arrayListOf()
        // Matching is a case-insensitive substring test in the default locale. For example, the
        // keyword "Beach" matches the name "Sunny beach". With type 0, the || chain stops at the
        // first field that matches. tel is not lowercased, but the keyword it is compared with is.
        dataList.forEach {row->
            if (typeGroupSearch == 0) {
                if (row.name!!.lowercase(Locale.getDefault())
                        .contains(keyword.lowercase(Locale.getDefault())) ||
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
            if (typeGroupSearch == 1) {
                if (row.name!!.lowercase(Locale.getDefault())
                        .contains(keyword.lowercase(Locale.getDefault()))) {
                    dataListFilter.add(row)
                }
            }

        }
        return dataListFilter
    }

    /**
     * The row is taken from the list the adapter hands back, and this parameter hides the dataList
     * field. The intent carries the converted row under "destinations" into the fragment
     * replacement, which is added to the back stack.
     */
    override fun onItemClick(positionClicked: Int, objType: String, dataList: ArrayList<*>?) {
        val objResponse = dataList!![positionClicked] as LBDestinationsResponse
        val obj = objResponse.convertParcelable(objResponse)
        val intent = Intent(context, LBDestinationsDetailFragment::class.java)
        intent.putExtra("destinations", obj)
        replaceFragmentAddToBackStackWithIntent(
            LBDestinationsDetailFragment(),
            "LBDestinationsDetailFragment",
            intent
        )
    }

    /**
     * The order matters: initState sets isVN and regionCode, initLanguage reads isVN, and initData
     * reads regionCode.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initState()
        initLanguage()
        initData()
    }


}
