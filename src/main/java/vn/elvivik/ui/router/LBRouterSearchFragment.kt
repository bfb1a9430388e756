/*
 * Shows a searchable list of routers for the device's region, with Vietnamese or English labels.
 * Once the view exists, the fragment reads the locale state, sets the labels and asks the view
 * model for the list. The observed LiveData then replaces the cached dataList and rebinds the
 * RecyclerView, filtered by whatever text is in the field. The All and Name buttons set
 * typeGroupSearch, recolour themselves and reload the list. Each keystroke only re-filters the
 * cached list in memory, and tapping a row opens the detail fragment with that row as a
 * parcelable.
 */
package vn.elvivik.ui.router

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
import vn.elvivik.module.app.response.LBRouterListResponse
import vn.elvivik.module.app.response.LBRouterParcelable
import vn.elvivik.module.app.response.LBRouterResponse
import vn.elvivik.module.app.viewmodel.LBRouterViewModel
import vn.elvivik.utils.LBCommonUtil

/**
 * Implements the adapter's click callback, so every adapter built in bindingData reports row taps
 * back to this fragment.
 */
class LBRouterSearchFragment : LBBaseFragment(), LBSearchTableAdapter.OnItemClickListener {

    private var isVN: Boolean = false
    private lateinit var regionCode: String
    private lateinit var languageCode: String

    /**
     * Value 0 searches across several text fields and 1 searches the name only; filter matches no
     * rows for any other value.
     */
    private var typeGroupSearch: Int = 0

    private lateinit var keyEditText: EditText
    private lateinit var allButton: Button
    private lateinit var nameButton: Button

    /**
     * Holds the last full list from the server; filter always scans this list, never the filtered
     * subset on screen.
     */
    private var dataList: ArrayList<LBRouterResponse> = arrayListOf()
    private lateinit var tableRecyclerView: RecyclerView
    private lateinit var adapter: LBSearchTableAdapter

    /**
     * These English defaults hold until initLanguage overwrites them from isVN.
     */
    private var searchStr: String = "Search"
    private var allStr: String = "All"
    private var nameStr: String = "Name"

    /**
     * The view model is created lazily with the fragment as its scope, so the first reload creates
     * it and later reloads reuse the same instance and its mList.
     */
    private val viewModel: LBRouterViewModel by lazy {
        ViewModelProviders.of(this).get(LBRouterViewModel::class.java)
    }

    /**
     * initView must run before initAction because the listeners attach to the lateinit views that
     * initView assigns.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.router_search_fragment, container, false)
        initView(view)
        initAction()
        return view
    }

    /**
     * initState has to come first: initLanguage reads isVN, and initData sends regionCode.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initState()
        initLanguage()
        initData()
    }

    private fun initView(view: View) {
        keyEditText = view.findViewById(R.id.keyEditText)
        allButton = view.findViewById(R.id.allButton)
        nameButton = view.findViewById(R.id.nameButton)
        tableRecyclerView = view.findViewById<RecyclerView>(R.id.tableRecyclerView).apply { layoutManager = LinearLayoutManager(this@LBRouterSearchFragment.context, RecyclerView.VERTICAL, false) }
    }

    private fun initState() {
        isVN = LBCommonUtil.mInstance.isVietnamese(context)
        regionCode = LBCommonUtil.mInstance.myRegionCode(context)
        languageCode =  LBCommonUtil.mInstance.myLanguageCode(context)
    }

    /**
     * Type 0 tints All with the primary colour and Name with the neutral tint; any other value
     * swaps the two.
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

    private fun initLanguage() {

        allStr = if (isVN) "Tất cả" else "All"
        searchStr = if (isVN) "Tìm kiếm" else "Search"
        nameStr = if (isVN) "Tên" else "Name"

        allButton.text = allStr
        nameButton.text = nameStr

        setTitleNavigation( if (isVN) "Tìm kiếm" else "Search" )

    }

    private fun initAction() {

        allButton.setOnClickListener {
            typeGroupSearch = 0
            loadStateTypeGroupSearch(typeGroupSearch)
            // Switching mode reloads from the server, which replaces dataList and rebinds it
            // filtered by any text still in the search field.
            getListRouterViewSelectByRegionCode(regionParam = regionCode)
        }

        nameButton.setOnClickListener {
            typeGroupSearch = 1
            loadStateTypeGroupSearch(typeGroupSearch)
            getListRouterViewSelectByRegionCode(regionParam = regionCode)
        }

        keyEditText.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable) {

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                // An empty field shows the whole cached list, so deleting the last character
                // brings back every row.
                if (s.isEmpty()) {
                    bindingData(dataList)
                }
                else {
                    // The filter takes the text from the EditText rather than from s; both hold
                    // the same text once the change has been applied.
                    val keyString = keyEditText.text.toString()
                    Log.d("", "search text:" + s)
                    bindingData(filter(keyString))
                }
            }

        })

    }

    private fun initData() {
        getListRouterViewSelectByRegionCode(regionParam = regionCode)
    }

    private fun getListRouterViewSelectByRegionCode(regionParam: String?) {
        viewModel.getListRouterViewSelectByRegionCode(requireContext(), regionParam)
        // Observes on the view's lifecycle, and a new observer is added on
        // every call, so each tap on All or Name stacks another observer that rebinds the list on
        // every later emission.
        viewModel.mList.observe(viewLifecycleOwner, Observer<LBRouterListResponse> { listResponse: LBRouterListResponse ->
            dataList = listResponse.data
            val keyString = keyEditText.text.toString()
            // If the user types "ha" before a reload finishes, the new data is shown already
            // filtered by "ha" instead of showing every row.
            bindingData(if (keyString.isEmpty()) dataList else filter(keyString))
        })
    }

    private fun bindingData(list: ArrayList<LBRouterResponse>) {
        // Each bind builds a new adapter around the given list instead of changing the old one, so
        // the click positions always refer to the list that was passed in.
        adapter = LBSearchTableAdapter(context = requireContext(), dataList = list, type = "router", clickListener = this)
        tableRecyclerView.adapter = adapter
        adapter.notifyDataSetChanged()
    }

    /**
     * Matches by lowercasing both sides with the default locale and checking for a substring. For
     * example, in mode 1 the keyword "Hà" becomes "hà" and keeps a row named "Hà Nội".
     */
    private fun filter(keyword: String): ArrayList<LBRouterResponse> {

        val dataListFilter: ArrayList<LBRouterResponse> = arrayListOf()

        for (row in dataList) {

            //"name", "keyword", "shortContent", "content" and "tel"
            if (typeGroupSearch == 0) {
                // In mode 0 a row is kept if any of name, keyword, shortContent, content or tel
                // contains the keyword. Each row is added at most once because the two mode checks
                // cannot both be true.
                if (row!!.name!!.lowercase(Locale.getDefault()).contains(keyword.lowercase(Locale.getDefault()))
                        || row.keyword!!.lowercase(Locale.getDefault()).contains(keyword.lowercase(Locale.getDefault()))
                        || row.shortContent!!.lowercase(Locale.getDefault()).contains(keyword.lowercase(Locale.getDefault()))
                        || row.content!!.lowercase(Locale.getDefault()).contains(keyword.lowercase(Locale.getDefault()))
                        || row.tel!!.contains(keyword.lowercase(Locale.getDefault()))
                ) {
                    dataListFilter.add(row)
                }
            }

            //"name" only
            if (typeGroupSearch == 1) {
                if (row!!.name!!.lowercase(Locale.getDefault()).contains(keyword.lowercase(Locale.getDefault()))
                ) {
                    dataListFilter.add(row)
                }
            }

        }
        return dataListFilter
    }

    /**
     * Here dataList is the adapter's list, meaning the filtered rows as shown, not the field of
     * the same name, so positionClicked indexes the visible order.
     */
    override fun onItemClick(positionClicked: Int, objType: String, dataList: ArrayList<*>?) {

        val content: LBRouterResponse = dataList!![positionClicked] as LBRouterResponse
        val objParcelable: LBRouterParcelable = content.convertParcelable(content)
        //open fragment of detail
        val intent  = Intent(context, LBRouterDetailFragment::class.java)
                .apply { putExtra("router", objParcelable) }
        // A new detail fragment is pushed onto the back stack together with the intent that
        // carries the parcelable under the key "router".
        replaceFragmentAddToBackStackWithIntent(LBRouterDetailFragment(), "LBRouterDetailFragment", intent)

    }

}
