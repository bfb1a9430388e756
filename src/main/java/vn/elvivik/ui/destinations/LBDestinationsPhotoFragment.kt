/*
 * Shows a destination's photos: a horizontal menu of photo groups above a vertical table of photos
 * for the selected group. The destination code comes from the "DF_CODE" argument in onCreate, and
 * onViewCreated then reads locale state, sets the title and starts two requests. The group result
 * fills the menu and loads photos for the group at indexSelected, and each menu tap loads photos
 * for that group. A non-empty album result turns on the options menu, whose item opens the album
 * screen for the same destination, and tapping a photo opens it in a photo viewer pushed on the
 * back stack.
 */
package vn.elvivik.ui.destinations

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import vn.elvivik.R
import vn.elvivik.adapter.LBMenuAdapter
import vn.elvivik.adapter.LBTableAdapter
import vn.elvivik.base.LBBaseFragment
import vn.elvivik.module.app.response.LBDestinationsAlbumResponse
import vn.elvivik.module.app.response.LBDestinationsPhotoResponse
import vn.elvivik.module.app.response.LBLongbalanResponse
import vn.elvivik.module.app.viewmodel.LBDestinationsAlbumViewModel
import vn.elvivik.module.app.viewmodel.LBDestinationsPhotoViewModel
import vn.elvivik.module.app.viewmodel.LBLongbalanViewModel
import vn.elvivik.ui.common.photo.LBCommonPhotoFragment
import vn.elvivik.utils.LBCommonUtil

class LBDestinationsPhotoFragment : LBBaseFragment(), LBTableAdapter.OnItemClickListener,
    LBMenuAdapter.OnMenuClickListener {

    private lateinit var menuRecyclerView: RecyclerView
    private lateinit var recyclerView: RecyclerView
    private lateinit var menuAdapter: LBMenuAdapter
    private lateinit var tableAdapter: LBTableAdapter

    /**
     * Filled by initState together with isVN and regionCode.
     */
    private var languageCode: String? = null
    private var regionCode: String? = null
    var isVN: Boolean = false

    /**
     * Fixed place type sent with the group request; nothing in this class changes it.
     */
    private var placeType: String = "des"
    private var placeCode: String? = null
    private var dataList: ArrayList<*>? = null
    /**
     * Position of the selected group in the menu, starting at 0, so the first load shows the first
     * group's photos.
     */
    private var indexSelected = 0

    // View Model
    private val groupViewModel: LBLongbalanViewModel by lazy {
        ViewModelProviders.of(this).get(
            LBLongbalanViewModel::class.java
        )
    }
    private var destinationsAlbumViewModel: LBDestinationsAlbumViewModel? = null
    private var destinationsPhotoViewModel: LBDestinationsPhotoViewModel? = null

    // Data List
    private lateinit var dataListGroup: ArrayList<LBLongbalanResponse>
    private lateinit var dataListDestinationsAlbum: ArrayList<LBDestinationsAlbumResponse>
    private lateinit var dataListDestinationsPhoto: ArrayList<LBDestinationsPhotoResponse>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // If the bundle has no "DF_CODE", getString gives null and Kotlin's toString turns it
            // into the text "null", so placeCode only stays null when there are no arguments at
            // all.
            placeCode = it.getString("DF_CODE").toString()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.destinations_photo_fragment, container, false)

        // Init View
        initView(view)

        return view
    }

    /**
     * Requests start here and not in onCreateView because the observers are bound to
     * viewLifecycleOwner.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Init
        initState()
        initLanguage()
        initData()
    }

    private fun initView(view: View) {
        menuRecyclerView = view.findViewById(R.id.menuRecyclerView)
        menuRecyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        recyclerView = view.findViewById(R.id.tableRecyclerView)
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }

    private fun initState() {
        isVN = LBCommonUtil.mInstance.isVietnamese(context)
        regionCode = LBCommonUtil.mInstance.myRegionCode(context)
        languageCode = LBCommonUtil.mInstance.myLanguageCode(context)
    }

    private fun initLanguage() {
        var title = "Photos"
        if (isVN) {
            title = "Hình Ảnh"
        }

        setTitleNavigation(title)
    }

    /**
     * Both requests use placeCode!!, so a fragment created without arguments throws here.
     */
    private fun initData() {
        dataListGroup = arrayListOf()
        dataList = arrayListOf<Any>()

        // Get photo groups by place type and place code
        getListGroupPlacePhotoSelectByPlaceTypeAndPlaceCode(placeType, placeCode!!)

        // Get albums by destination code
        getListDestinationsAlbumViewSelectByDestinationCode(placeCode!!)
    }

    private fun getListGroupPlacePhotoSelectByPlaceTypeAndPlaceCode(
        placeTypeParam: String,
        placeCodeParam: String
    ) {
        groupViewModel.getListLongbalanPlacePhotoSelectByPlaceTypeAndPlaceCode(
            requireContext(), placeTypeParam, placeCodeParam)
        // dataListGroup is replaced before binding, so the menu click handler, which indexes
        // dataListGroup, sees the same list the adapter shows.
        groupViewModel.mList.observe(viewLifecycleOwner) {
            dataListGroup = it.data
            bindingDataGroup(dataListGroup)
        }
    }

    private fun bindingDataGroup(listData: ArrayList<LBLongbalanResponse>) {
        // An empty group list only shows an alert: no menu is built and no photo request is made.
        if (listData.isEmpty() || listData.size <= 0) {
            // Alert No Data
            showAlertMessage("No Data")
        } else {
            bindingDataToMenuRecyclerView(listData)
        }
    }

    private fun bindingDataToMenuRecyclerView(listData: ArrayList<LBLongbalanResponse>) {
        if (listData.isNotEmpty()) {
            menuAdapter = LBMenuAdapter(listData, "group", indexSelected)
            menuRecyclerView.adapter = menuAdapter
            menuAdapter.notifyDataSetChanged()

            // Get list photos
            if (listData.size > 0) {
                // Takes the group at indexSelected, which must be below listData.size or this
                // lookup throws; with three groups and indexSelected 0, the first group's code is
                // requested.
                val objSelected = listData[indexSelected]
                getListDestinationsPhotoViewSelectByDestinationCodeAndGroupCode(placeCode!!, objSelected.code!!)
            }

            // Xử lý menu được click
            menuAdapter.setOnItemClick { pos, _ ->
                onMenuClick(pos)
                val objMenuClicked = dataListGroup[pos]
                getListDestinationsPhotoViewSelectByDestinationCodeAndGroupCode(placeCode!!, objMenuClicked.code!!)
            }
        }
    }

    private fun getListDestinationsAlbumViewSelectByDestinationCode(
        destinationCodeParam: String
    ) {
        // ViewModelProvider(this) returns the same view model instance for this fragment on every
        // call.
        destinationsAlbumViewModel =
            ViewModelProvider(this).get(LBDestinationsAlbumViewModel::class.java)
        // The observer is attached before the request is sent; a null result shows a toast, and an
        // empty list leaves the options menu unchanged.
        destinationsAlbumViewModel!!.destinationsAlbumListObservables.observe(viewLifecycleOwner) {
            if (it == null) {
                Toast.makeText(context, "No data", Toast.LENGTH_SHORT).show()
            } else {
                dataListDestinationsAlbum = it.data
                if (dataListDestinationsAlbum.isNotEmpty()) {
                    bindingDataListDestinationsAlbum(dataListDestinationsAlbum)
                }
            }
        }

        destinationsAlbumViewModel!!.getListDestinationsAlbumViewSelectByDestinationCode(
            requireContext(), destinationCodeParam
        )
    }

    /**
     * The options menu, and with it the album button, is shown only when there is at least one
     * album.
     */
    private fun bindingDataListDestinationsAlbum(listData: ArrayList<LBDestinationsAlbumResponse>) {
        if (listData.isEmpty()) {
            setHasOptionsMenu(false)
        } else {
            setHasOptionsMenu(true)
        }
    }

    /**
     * A new adapter is built on each call, so switching groups replaces the whole table, and
     * "des-photo" is the type later passed back to onItemClick.
     */
    private fun bindingDataToTableRecyclerView(listData: ArrayList<LBDestinationsPhotoResponse>) {
        if (listData.isNotEmpty()) {
            tableAdapter = LBTableAdapter(requireContext(), listData, "des-photo", this)
            recyclerView.adapter = tableAdapter
            tableAdapter.notifyDataSetChanged()
        }
    }

    private fun getListDestinationsPhotoViewSelectByDestinationCodeAndGroupCode(
        destinationCodeParam: String,
        groupCodeParam: String
    ) {
        // Runs on the first load and again on every menu tap, reusing the fragment's one photo
        // view model.
        destinationsPhotoViewModel =
            ViewModelProvider(this).get(LBDestinationsPhotoViewModel::class.java)
        destinationsPhotoViewModel!!.destinationsPhotoListObservables.observe(viewLifecycleOwner) {
            if (it == null) {
                Toast.makeText(context, "No data", Toast.LENGTH_SHORT).show()
            } else {
                dataListDestinationsPhoto = it.data
                // An empty photo list clears the table so the previous group's photos are not
                // shown.
                if (dataListDestinationsPhoto.isNotEmpty()) {
                    bindingDataToTableRecyclerView(dataListDestinationsPhoto)
                } else {
                    recyclerView.adapter = null
                }
            }
        }

        destinationsPhotoViewModel!!.getListDestinationsPhotoViewSelectByDestinationCodeAndLongbalanCode(
            requireContext(), destinationCodeParam, groupCodeParam)
    }

    /**
     * Only items of type "des-photo" are handled; the list passed in is the adapter's list, so
     * positionIndex indexes photo responses.
     */
    override fun onItemClick(positionIndex: Int, objType: String, dataList: ArrayList<*>?) {
        if (objType == "des-photo") {
            val objClicked = dataList!![positionIndex] as LBDestinationsPhotoResponse

            // The Intent only carries extras into the base fragment helper, and the photo name is
            // used for both the name and the title.
            val intent = Intent(context, LBCommonPhotoFragment::class.java)
            intent.putExtra("DF_IMAGE_URL", objClicked.hostPhotoUrl)
            intent.putExtra("DF_NAME", objClicked.name)
            intent.putExtra("DF_TITLE", objClicked.name)
            // The viewer is added to the back stack, so Back returns to this photo list.
            replaceFragmentAddToBackStackWithIntent(
                LBCommonPhotoFragment(),
                "LBCommonPhotoFragment",
                intent
            )
        }
    }

    /**
     * Only records the position; the photo request for it is made by the menu adapter's click
     * handler.
     */
    override fun onMenuClick(positionSelected: Int) {
        indexSelected = positionSelected
    }

    /**
     * Inflates the menu that holds rightItem, which onPrepareOptionsMenu and onOptionsItemSelected
     * both look up.
     */
    @Deprecated("Deprecated in Java", ReplaceWith("inflater.inflate(R.menu.right_menu, menu)", "vn.elvivik.R"))
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Button trên menu
        inflater.inflate(R.menu.right_menu, menu)
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // rightItem opens the album screen with the same "DF_CODE" this fragment received; any
        // other item goes to the default handling.
        return if (item.itemId == R.id.rightItem) {
            val intent = Intent(context, LBDestinationsAlbumFragment::class.java)
            intent.putExtra("DF_CODE", placeCode)
            replaceFragmentAddToBackStackWithIntent(
                LBDestinationsAlbumFragment(),
                "LBDestinationsAlbumFragment",
                intent
            )

            true
        } else super.onOptionsItemSelected(item)
    }

    @Deprecated("Deprecated in Java")
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        val rightItem = menu.findItem(R.id.rightItem)
        // isVN is read again here, so the item title follows the language at the time the menu is
        // shown.
        isVN = LBCommonUtil.mInstance.isVietnamese(context)

        rightItem.title = if (isVN) "Bộ sưu tập" else "Album"
    }
    
}
