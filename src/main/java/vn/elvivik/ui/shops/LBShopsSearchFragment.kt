/*
 * Shows the shops of the device's region in a list, lets the user narrow it by typed text, and
 * opens a detail screen for a tapped shop. onCreate reads the language and region, onCreateView
 * finds the views and attaches listeners, and onViewCreated sets the labels and requests the list.
 * The view model's mList delivers each response to an observer, which stores it in dataList and
 * binds either the whole list or a filtered copy. Typing and the two mode buttons re-filter that
 * same dataList, with typeGroupSearch deciding which fields are matched.
 */
package vn.elvivik.ui.shops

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
import java.util.ArrayList
import java.util.Locale
import vn.elvivik.R
import vn.elvivik.adapter.LBSearchTableAdapter
import vn.elvivik.base.LBBaseFragment
import vn.elvivik.module.app.response.LBShopsListResponse
import vn.elvivik.module.app.response.LBShopsParcelable
import vn.elvivik.module.app.response.LBShopsResponse
import vn.elvivik.module.app.viewmodel.LBShopsViewModel
import vn.elvivik.utils.LBCommonUtil

class   LBShopsSearchFragment: LBBaseFragment(),LBSearchTableAdapter.OnItemClickListener {

    /**
     * Holds the full, unfiltered list from the latest response. filter always reads from here, so
     * each keystroke filters the whole list again, not the previous result.
     */
    private var dataList: ArrayList<LBShopsResponse> = ArrayList()

    /**
     * Created on first use and scoped to this fragment through ViewModelProviders.of(this).
     */
    private val viewModel: LBShopsViewModel by lazy {
        ViewModelProviders.of(this).get(LBShopsViewModel::class.java)
    }

    private var adapter: LBSearchTableAdapter? = null

    private lateinit var keyEditText:EditText
    private lateinit var allButton: Button
    private lateinit var nameButton: Button
    private lateinit var tableRecyclerView: RecyclerView

    /**
     * These three are set in onCreate by initState, so any read before onCreate finds isVN false
     * and the lateinit codes unset.
     */
    private var isVN = false
    private lateinit var languageCode: String
    private lateinit var regionCode: String

    /**
     * 0 is the All mode and 1 is the Name mode. The button handlers set it, and
     * loadStateTypeGroupSearch and filter read it.
     */
    private var typeGroupSearch = 0
    private var searchStr = "Search"
    private var allStr = "All"
    private var nameStr = "Name"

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
     * Any value other than 0 highlights the Name button, so 1 and 5 look the same.
     */
    private fun loadStateTypeGroupSearch(type: Int) {
        if (type == 0) {
            allButton.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(),R.color.colorPrimary))
            nameButton.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(),R.color.colorButtonBackGroundTint))
        } else {
            allButton.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(),R.color.colorButtonBackGroundTint))
            nameButton.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(),R.color.colorPrimary))
        }
    }

    private fun initLanguage() {
        // The labels depend on isVN from initState, and initView must already have run because the
        // buttons receive their text here.
        allStr = if (isVN) "Tất cả" else "All"
        searchStr = if (isVN) "Tìm kiếm" else "Search"
        nameStr = if (isVN) "Tên" else "Name"

        allButton.text = allStr
        nameButton.text = nameStr

        setTitleNavigation(if (isVN) searchStr else searchStr)
    }

    private fun initAction() {
        // Changing the mode requests the region's list again. The observer then binds it
        // filtered by the text in the box.
        allButton.setOnClickListener {
            typeGroupSearch = 0
            loadStateTypeGroupSearch(typeGroupSearch)
            getListShopsViewSelectByRegionCode(regionCode)
        }

        nameButton.setOnClickListener {
            typeGroupSearch = 1
            loadStateTypeGroupSearch(typeGroupSearch)
            getListShopsViewSelectByRegionCode(regionCode)
        }

        keyEditText.addTextChangedListener(object: TextWatcher{
            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // With an empty box the whole dataList is shown without filtering.
                if (s.isEmpty()) {
                    bindingData(dataList)
                } else {
                    val keyString = keyEditText.text.toString()
                    Log.d("","search text:" + s)
                    bindingData(filter(keyString))
                }
            }
        })
    }

    private fun initData() {
        getListShopsViewSelectByRegionCode(regionCode)
    }

    /**
     * The observer is tied to viewLifecycleOwner, so it stops receiving lists once the fragment's
     * view is destroyed.
     */
    private fun getListShopsViewSelectByRegionCode(regionParam:String) {
        viewModel.getListShopsViewSelectByRegionCode(requireContext(),regionParam)

        viewModel.mList.observe(viewLifecycleOwner, Observer<LBShopsListResponse> { list ->
            dataList = list.data
            val keyString = keyEditText.text.toString()
            // Applies the text already in the box to the new list. For example, with "pho" typed
            // and All then tapped, the refreshed list shows every shop with "pho" in any checked
            // field.
            bindingData(if (keyString.isEmpty()) dataList else filter(keyString))
        })
    }

    private fun bindingData(listData: ArrayList<LBShopsResponse>) {
        // A new adapter is built for each bind, with the type string "shop" and this fragment as
        // the click listener.
        adapter = LBSearchTableAdapter(requireContext(), listData, "shop", this)
        tableRecyclerView.adapter = adapter
        adapter?.notifyDataSetChanged()
    }

    // Type 0 matches any text field of a shop, type 1 matches the name only
    private fun filter(keyword: String): ArrayList<LBShopsResponse> {

        val dataListFilter = ArrayList<LBShopsResponse>()
        for (row in dataList) {

            if (typeGroupSearch == 0) {
                // Both sides are lowercased, so "Cafe" matches a name of "HA NOI CAFE". The checks
                // stop at the first field that matches, so later fields are read only when earlier
                // ones fail. A null in a field that is read throws through !!.
                if (row.name!!.lowercase(Locale.getDefault()).contains(keyword.lowercase(Locale.getDefault())) ||
                    row.keyword!!.lowercase(Locale.getDefault()).contains(keyword.lowercase(Locale.getDefault())) ||
                    row.shortContent!!.lowercase(Locale.getDefault()).contains(keyword.lowercase(Locale.getDefault())) ||
                    row.address!!.lowercase(Locale.getDefault()).contains(keyword.lowercase(Locale.getDefault())) ||
                    row.tel!!.contains(keyword.lowercase(Locale.getDefault()))) {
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
        // dataList here is the parameter passed by the adapter and shadows the field. A null list
        // throws, and every element must be an LBShopsResponse for the cast to succeed.
        val objResponse = dataList!![positionClicked] as LBShopsResponse
        val objShopsParcelable: LBShopsParcelable = objResponse.convertParcelable(objResponse)

        val intent = Intent(context, LBShopsDetailFragment::class.java)
        // The shop travels as a parcelable under the key "shops".
        intent.putExtra("shops", objShopsParcelable)
        replaceFragmentAddToBackStackWithIntent(LBShopsDetailFragment(),"LBShopsDetailFragment", intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // Language and region are read before any view exists, because initLanguage and initData
        // rely on them.
        initState()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view = inflater.inflate(R.layout.shops_search_fragment, container, false)

        initView(view)
        // Must follow initView, since the listeners attach to the views that initView finds.
        initAction()

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initLanguage()
        // The list request comes last, after the labels are set.
        initData()
    }
}
