/*
 * Shows a place's photos sorted into groups. The arguments give a place type and code, and the
 * group view model returns the groups, which fill a horizontal menu. The photos of the selected
 * group come from one of five view models, picked by the place type, and fill a vertical table.
 * The place type string also forms the table item type "<type>-photo", which onItemClick checks to
 * cast the tapped row and open it in LBCommonPhotoFragment. For "des" places only, an album list
 * is also loaded, and a non-empty album turns on an options menu entry that opens
 * LBDestinationsAlbumFragment.
 */
package vn.elvivik.ui.common.photo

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
import vn.elvivik.module.app.response.LBHomesPhotoResponse
import vn.elvivik.module.app.response.LBLongbalanResponse
import vn.elvivik.module.app.response.LBRestaurantsPhotoResponse
import vn.elvivik.module.app.response.LBShopsPhotoResponse
import vn.elvivik.module.app.response.LBUtilitiesPhotoResponse
import vn.elvivik.module.app.viewmodel.LBDestinationsAlbumViewModel
import vn.elvivik.module.app.viewmodel.LBDestinationsPhotoViewModel
import vn.elvivik.module.app.viewmodel.LBHomesPhotoViewModel
import vn.elvivik.module.app.viewmodel.LBLongbalanViewModel
import vn.elvivik.module.app.viewmodel.LBRestaurantsPhotoViewModel
import vn.elvivik.module.app.viewmodel.LBShopsPhotoViewModel
import vn.elvivik.module.app.viewmodel.LBUtilitiesPhotoViewModel
import vn.elvivik.ui.destinations.LBDestinationsAlbumFragment
import vn.elvivik.utils.LBCommonUtil

/**
 * Acts as the table adapter's click listener by passing itself to LBTableAdapter. The menu adapter
 * is wired through a setOnItemClick lambda, which calls onMenuClick directly.
 */
class LBPhotosGroupFragment : LBBaseFragment(),
    LBTableAdapter.OnItemClickListener,
    LBMenuAdapter.OnMenuClickListener {

    //declare parameters
    private var placeType: String = ""
    /**
     * placeType must be one of "des", "shop", "home", "res" or "utility" for any photos to load.
     * Any other value, including the empty default, matches no branch and leaves the table empty.
     */
    private var placeCode: String = ""

    //declare view
    private lateinit var menuRecyclerView: RecyclerView
    /**
     * Rebuilt each time the group list emits, so it always wraps the latest group list.
     */
    private lateinit var menuAdapter: LBMenuAdapter

    /**
     * Vertical table of photos for the selected group. Its adapter is replaced on each photo
     * result and set to null when a result is empty.
     */
    private lateinit var recyclerView: RecyclerView
    /**
     * Recreated for every non-empty photo result rather than updated in place.
     */
    private lateinit var tableAdapter: LBTableAdapter

    //view model
    private var destinationsAlbumViewModel: LBDestinationsAlbumViewModel? = null
    /**
     * Each photo view model is fetched again on every group selection. ViewModelProvider(this)
     * returns the same fragment-scoped instance for a class, so reassigning keeps the same object.
     */
    private var destinationsPhotoViewModel: LBDestinationsPhotoViewModel? = null

    private var shopsPhotoViewModel: LBShopsPhotoViewModel? = null
    private var homesPhotoViewModel: LBHomesPhotoViewModel? = null
    private var restaurantsPhotoViewModel: LBRestaurantsPhotoViewModel? = null
    private var utilitiesPhotoViewModel: LBUtilitiesPhotoViewModel? = null

    //declare objects
    private lateinit var dataListGroup: ArrayList<LBLongbalanResponse>
    /**
     * Star-projected because its element type depends on placeType. onItemClick casts elements
     * back to the matching response class.
     */
    private lateinit var dataListPhoto: ArrayList<*>

    //declare variables
    private var indexSelected: Int = 0
    /**
     * Set in onCreate and read again in onPrepareOptionsMenu, so the menu title follows the
     * language at the moment the menu is prepared.
     */
    var isVN: Boolean = false
    private var regionCode: String? = null
    private var languageCode: String? = null

    /**
     * Lazy, so the view model is first created in initData, after the fragment is attached.
     */
    private val groupViewModel: LBLongbalanViewModel by lazy {
        ViewModelProviders.of(this)[LBLongbalanViewModel::class.java]
    }

    /**
     * Assigned only on the "des" path, and only when the album result is non-null.
     */
    private lateinit var dataListDestinationsAlbum: ArrayList<LBDestinationsAlbumResponse>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val bundle = arguments
        bundle?.let {
            // The string template turns a missing argument into the text "null" rather than an
            // empty string, so a missing DF_TYPE matches no place type.
            placeType = "${it.getString("DF_TYPE")}"
            placeCode = "${it.getString("DF_CODE")}"
        }

        // Runs in onCreate, where the fragment is attached and context is available for the locale
        // lookups.
        initState()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val mView = inflater.inflate(R.layout.photos_group_fragment, container, false)
        // Sets up both recycler views before onViewCreated starts the observers that assign their
        // adapters.
        initView(mView)

        return mView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initLanguage()

        // Runs here because the observers started in initData need viewLifecycleOwner, which
        // exists only once the view has been created.
        initData()
    }

    private fun initView(view: View) {
        menuRecyclerView = view.findViewById(R.id.menuRecyclerView)
        menuRecyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        recyclerView = view.findViewById(R.id.tableRecyclerView)
        recyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }

    private fun initState() {
        isVN = LBCommonUtil.mInstance.isVietnamese(context)
        regionCode = LBCommonUtil.mInstance.myRegionCode(context)
        languageCode = LBCommonUtil.mInstance.myLanguageCode(context)
    }

    private fun initLanguage() {
        val strTitle = if (isVN) "Hình Ảnh" else "Photos"
        setTitleNavigation(strTitle)
    }

    private fun initData() {
        // Starts empty so the field is initialised before the first group result replaces it.
        dataListGroup = ArrayList()

        getListGroupPlacePhotoSelectByPlaceTypeAndPlaceCode(placeType, placeCode)

        // Only destinations load an album as well; the other place types show just the grouped
        // photos.
        if (placeType == "des") {
            getListDestinationsAlbumViewSelectByDestinationCode(placeCode)
        }
    }

    /*
    * =========================================================================
    * --------------------------------GROUP------------------------------------
    * =========================================================================
    * */
    private fun getListGroupPlacePhotoSelectByPlaceTypeAndPlaceCode(
        placeTypeParam: String, placeCodeParam: String
    ) {

        // The request is made before observing. LiveData hands its latest value to an observer
        // when it becomes active, so a result that arrives first is still delivered.
        groupViewModel.getListLongbalanPlacePhotoSelectByPlaceTypeAndPlaceCode(
            requireContext(), placeTypeParam, placeCodeParam
        )

        // Every emission replaces dataListGroup and rebuilds the menu, which in turn reloads the
        // photos of the selected group.
        groupViewModel.mList.observe(viewLifecycleOwner, { listGroup ->
            dataListGroup = listGroup.data
            bindingDataGroup(dataListGroup)
        })
    }

    private fun bindingDataGroup(listData: ArrayList<LBLongbalanResponse>) {
        // An empty group list shows "No Data", loads no photos and leaves the table as it was.
        if (listData.isNotEmpty()) {
            bindingDataToMenuRecyclerView(listData)
        } else {
            showAlertMessage("No Data")
        }
    }

    private fun bindingDataToMenuRecyclerView(listData: ArrayList<LBLongbalanResponse>) {
        if (listData.isNotEmpty()) {
            // indexSelected is passed so the highlighted group stays the same when the menu is
            // rebuilt. It starts at 0.
            menuAdapter =
                LBMenuAdapter(listData, "group", indexSelected)
            menuRecyclerView.adapter = menuAdapter
            menuAdapter.notifyDataSetChanged()

            if (listData.size > 0) {
                // Loads the selected group's photos at once, so the table fills without a tap. For
                // example, on first load indexSelected is 0 and the first group's code is used.
                val objSelected = listData[indexSelected]

                // At most one branch runs because placeType holds a single string. code!! throws
                // if the selected group has no code.
                if (placeType == "des") {
                    getListDestinationsPhotoViewSelectByDestinationCodeAndGroupCode(
                        placeCode,
                        objSelected.code!!
                    )
                }

                if (placeType == "shop") {
                    getListShopsPhotoViewSelectByShopCodeAndGroupCode(
                        placeCode,
                        objSelected.code!!
                    )
                }

                if (placeType == "home") {
                    getListHomesPhotoViewSelectByHomeCodeAndGroupCode(
                        placeCode,
                        objSelected.code!!
                    )
                }

                if (placeType == "res") {
                    getListRestaurantsPhotoViewSelectByRestaurantCodeAndGroupCode(
                        placeCode,
                        objSelected.code!!
                    )
                }

                if (placeType == "utility") {
                    getListUtilitiesPhotoViewSelectByUtilityCodeAndGroupCode(
                        placeCode,
                        objSelected.code!!
                    )
                }
            }

            // onMenuClick records the tapped position first, so a later rebuild of the menu keeps
            // that group selected. The group itself is read from dataListGroup, which holds the
            // list bound here.
            menuAdapter.setOnItemClick { pos, _ ->
                onMenuClick(pos)
                val objMenuClicked = dataListGroup[pos]

                if (placeType == "des") {
                    getListDestinationsPhotoViewSelectByDestinationCodeAndGroupCode(
                        placeCode,
                        objMenuClicked.code!!
                    )
                }

                if (placeType == "shop") {
                    getListShopsPhotoViewSelectByShopCodeAndGroupCode(
                        placeCode,
                        objMenuClicked.code!!
                    )
                }

                if (placeType == "home") {
                    getListHomesPhotoViewSelectByHomeCodeAndGroupCode(
                        placeCode,
                        objMenuClicked.code!!
                    )
                }

                if (placeType == "res") {
                    getListRestaurantsPhotoViewSelectByRestaurantCodeAndGroupCode(
                        placeCode,
                        objMenuClicked.code!!
                    )
                }

                if (placeType == "utility") {
                    getListUtilitiesPhotoViewSelectByUtilityCodeAndGroupCode(
                        placeCode,
                        objMenuClicked.code!!
                    )
                }
            }
        }

    }

    /*
    * =========================================================================
    * --------------------------------ALBUM------------------------------------
    * =========================================================================
    * */
    //album
    private fun getListDestinationsAlbumViewSelectByDestinationCode(destinationCodeParam: String) {
        // Same fragment-scoped instance on every call, as with the photo view models.
        destinationsAlbumViewModel = ViewModelProvider(this)[LBDestinationsAlbumViewModel::class.java]
        // A null value shows a toast. A non-null value with an empty list leaves the options menu
        // untouched.
        destinationsAlbumViewModel!!.destinationsAlbumListObservables.observe(viewLifecycleOwner, {
            if (it == null) {
                Toast.makeText(context, "No data", Toast.LENGTH_SHORT).show()
            } else {
                dataListDestinationsAlbum = it.data

                if (dataListDestinationsAlbum.isNotEmpty()) {
                    bindingDataListDestinationsAlbum(dataListDestinationsAlbum)
                }
            }
        })

        // Triggers the album fetch after the observer is attached. Its result only decides whether
        // the album menu entry appears.
        destinationsAlbumViewModel!!.getListDestinationsAlbumViewSelectByDestinationCode(
            requireContext(), destinationCodeParam
        )
    }

    private fun bindingDataListDestinationsAlbum(listData: ArrayList<LBDestinationsAlbumResponse>) {
        if (listData.isNotEmpty()) {
            // Enabling the options menu makes the system call onCreateOptionsMenu and
            // onPrepareOptionsMenu for this fragment, which adds the album entry.
            setHasOptionsMenu(true)
        } else {
            setHasOptionsMenu(false)
        }
    }

    /*
     * =========================================================================
     * --------------------------------PHOTO------------------------------------
     * =========================================================================
     * */
    //des photo
    private fun getListDestinationsPhotoViewSelectByDestinationCodeAndGroupCode(
        destinationCodeParam: String, groupCodeParam: String
    ) {
        destinationsPhotoViewModel = ViewModelProvider(this)[LBDestinationsPhotoViewModel::class.java]
        // A null result shows a toast and keeps the previous table. An empty list clears it, so
        // photos of the previous group are not shown under a new group.
        destinationsPhotoViewModel!!.destinationsPhotoListObservables.observe(viewLifecycleOwner, {
            if (it == null) {
                Toast.makeText(context, "No data", Toast.LENGTH_SHORT).show()
            } else {
                dataListPhoto = it.data

                // An empty photo result clears the previous table contents.
                if (dataListPhoto.isNotEmpty()) {
                    // Passes the field placeType, here "des", so the table items are typed
                    // "des-photo".
                    bindingDataToTableRecyclerView(placeType, dataListPhoto)
                } else {
                    recyclerView.adapter = null
                }
            }
        })

        // The group code is sent as the view model's Longbalan code argument.
        destinationsPhotoViewModel!!.getListDestinationsPhotoViewSelectByDestinationCodeAndLongbalanCode(
            requireContext(), destinationCodeParam, groupCodeParam
        )
    }

    //shop photo
    private fun getListShopsPhotoViewSelectByShopCodeAndGroupCode(
        placeCodeParam: String, groupCodeParam: String
    ) {
        shopsPhotoViewModel = ViewModelProvider(this)[LBShopsPhotoViewModel::class.java]
        // Handles a result the same way as the destination observer: a null result toasts, an
        // empty list clears the table, and anything else rebinds the table.
        shopsPhotoViewModel!!.shopsPhotoListObservables.observe(viewLifecycleOwner, {
            if (it == null) {
                Toast.makeText(context, "No data", Toast.LENGTH_SHORT).show()
            } else {
                dataListPhoto = it.data

                if (dataListPhoto.isNotEmpty()) {
                    bindingDataToTableRecyclerView(placeType, dataListPhoto)
                } else {
                    recyclerView.adapter = null
                }
            }
        })

        shopsPhotoViewModel!!.getListShopsPhotoViewSelectByShopCodeAndGroupCode(
            requireContext(), placeCodeParam, groupCodeParam
        )
    }

    //home photo
    private fun getListHomesPhotoViewSelectByHomeCodeAndGroupCode(
        placeCodeParam: String, groupCodeParam: String
    ) {
        homesPhotoViewModel = ViewModelProvider(this)[LBHomesPhotoViewModel::class.java]
        // Same result handling as the shop observer.
        homesPhotoViewModel!!.homesPhotoListObservables.observe(viewLifecycleOwner, {
            if (it == null) {
                Toast.makeText(context, "No data", Toast.LENGTH_SHORT).show()
            } else {
                dataListPhoto = it.data

                if (dataListPhoto.isNotEmpty()) {
                    bindingDataToTableRecyclerView(placeType, dataListPhoto)
                } else {
                    recyclerView.adapter = null
                }
            }
        })

        homesPhotoViewModel!!.getListHomesPhotoViewSelectByHomeCodeAndGroupCode(
            requireContext(), placeCodeParam, groupCodeParam
        )
    }

    //res photo
    private fun getListRestaurantsPhotoViewSelectByRestaurantCodeAndGroupCode(
        placeCodeParam: String, groupCodeParam: String
    ) {
        restaurantsPhotoViewModel = ViewModelProvider(this)[LBRestaurantsPhotoViewModel::class.java]
        // Same result handling as the shop observer.
        restaurantsPhotoViewModel!!.restaurantsPhotoListObservables.observe(
            viewLifecycleOwner, {
                if (it == null) {
                    Toast.makeText(context, "No data", Toast.LENGTH_SHORT).show()
                } else {
                    dataListPhoto = it.data

                    if (dataListPhoto.isNotEmpty()) {
                        bindingDataToTableRecyclerView(placeType, dataListPhoto)
                    } else {
                        recyclerView.adapter = null
                    }
                }
            }
        )

        restaurantsPhotoViewModel!!.getListRestaurantsPhotoViewSelectByRestaurantCodeAndGroupCode(
            requireContext(), placeCodeParam, groupCodeParam
        )
    }

    //util photo
    private fun getListUtilitiesPhotoViewSelectByUtilityCodeAndGroupCode(
        placeCodeParam: String, groupCodeParam: String
    ) {
        utilitiesPhotoViewModel = ViewModelProvider(this)[LBUtilitiesPhotoViewModel::class.java]
        // Same result handling as the shop observer.
        utilitiesPhotoViewModel!!.utilitiesPhotoListObservables.observe(viewLifecycleOwner, {
            if (it == null) {
                Toast.makeText(context, "No data", Toast.LENGTH_SHORT).show()
            } else {
                dataListPhoto = it.data

                if (dataListPhoto.isNotEmpty()) {
                    bindingDataToTableRecyclerView(placeType, dataListPhoto)
                } else {
                    recyclerView.adapter = null
                }
            }
        })

        // The group code is passed as the view model's category argument.
        utilitiesPhotoViewModel!!.getListUtilitiesPhotoViewSelectByUtilityCodeAndCategory(
            requireContext(), placeCodeParam, groupCodeParam
        )
    }

    private fun bindingDataToTableRecyclerView(placeType: String, listData: ArrayList<*>) {
        if (listData.isNotEmpty()) {
            // Builds the item type from the place type, for example "shop" becomes "shop-photo",
            // which is the value onItemClick compares against.
            val mItemType = "$placeType-photo"
            val mListener = this

            // The fragment passes itself as the listener, so taps on rows come back to onItemClick
            // with the adapter's list.
            tableAdapter = LBTableAdapter(requireContext(), listData, mItemType, mListener)
            recyclerView.adapter = tableAdapter
            tableAdapter.notifyDataSetChanged()
        }
    }

    /**
     * The cast in each branch relies on dataList holding the response type loaded for that
     * placeType. The Intent only carries extras into replaceFragmentAddToBackStackWithIntent; no
     * activity is started from it.
     */
    override fun onItemClick(positionIndex: Int, objType: String, dataList: ArrayList<*>?) {
        if (objType == "des-photo") {
            val objClicked = dataList!![positionIndex] as LBDestinationsPhotoResponse
            val intent = Intent(context, LBCommonPhotoFragment::class.java)
            // DF_NAME and DF_TITLE both receive the photo's name.
            intent.putExtra("DF_IMAGE_URL", objClicked.hostPhotoUrl)
            intent.putExtra("DF_NAME", objClicked.name)
            intent.putExtra("DF_TITLE", objClicked.name)
            replaceFragmentAddToBackStackWithIntent(
                LBCommonPhotoFragment(), "LBCommonPhotoFragment", intent
            )
        }

        if (objType == "shop-photo") {
            val objClicked = dataList!![positionIndex] as LBShopsPhotoResponse
            val intent = Intent(context, LBCommonPhotoFragment::class.java)
            intent.putExtra("DF_IMAGE_URL", objClicked.hostPhotoUrl)
            intent.putExtra("DF_NAME", objClicked.name)
            intent.putExtra("DF_TITLE", objClicked.name)
            replaceFragmentAddToBackStackWithIntent(
                LBCommonPhotoFragment(), "LBCommonPhotoFragment", intent
            )
        }

        if (objType == "home-photo") {
            val objClicked = dataList!![positionIndex] as LBHomesPhotoResponse
            val intent = Intent(context, LBCommonPhotoFragment::class.java)
            intent.putExtra("DF_IMAGE_URL", objClicked.hostPhotoUrl)
            intent.putExtra("DF_NAME", objClicked.name)
            intent.putExtra("DF_TITLE", objClicked.name)
            replaceFragmentAddToBackStackWithIntent(
                LBCommonPhotoFragment(), "LBCommonPhotoFragment", intent
            )
        }

        if (objType == "res-photo") {
            val objClicked = dataList!![positionIndex] as LBRestaurantsPhotoResponse
            val intent = Intent(context, LBCommonPhotoFragment::class.java)
            intent.putExtra("DF_IMAGE_URL", objClicked.hostPhotoUrl)
            intent.putExtra("DF_NAME", objClicked.name)
            intent.putExtra("DF_TITLE", objClicked.name)
            replaceFragmentAddToBackStackWithIntent(
                LBCommonPhotoFragment(), "LBCommonPhotoFragment", intent
            )
        }

        if (objType == "utility-photo") {
            val objClicked = dataList!![positionIndex] as LBUtilitiesPhotoResponse
            val intent = Intent(context, LBCommonPhotoFragment::class.java)
            // Utility photos expose their address as hostImageUrl, unlike the hostPhotoUrl used by
            // the other four types.
            intent.putExtra("DF_IMAGE_URL", objClicked.hostImageUrl)
            intent.putExtra("DF_NAME", objClicked.name)
            intent.putExtra("DF_TITLE", objClicked.name)
            replaceFragmentAddToBackStackWithIntent(
                LBCommonPhotoFragment(), "LBCommonPhotoFragment", intent
            )
        }
    }

    /*
    * ==================Menu Adapter Event===================
    * */
    override fun onMenuClick(positionSelected: Int) {
        // Only stores the position. Photo loading for the tapped group is done by the lambda in
        // bindingDataToMenuRecyclerView.
        indexSelected = positionSelected
    }

    /*
     * ==================Menu Bar===================
     * */
    @Deprecated(
        "Deprecated in Java",
        ReplaceWith("inflater.inflate(R.menu.right_menu, menu)", "vn.elvivik.R")
    )
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Called only after setHasOptionsMenu(true), so the album entry appears only once a
        // non-empty destination album has arrived.
        inflater.inflate(R.menu.right_menu, menu)
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returns true to mark the tap as handled. placeCode is sent as DF_CODE, which here is the
        // destination code.
        return if (item.itemId == R.id.rightItem) {
            val intent = Intent(context, LBDestinationsAlbumFragment::class.java)
            intent.putExtra("DF_CODE", placeCode)
            replaceFragmentAddToBackStackWithIntent(LBDestinationsAlbumFragment(), "LBDestinationsAlbumFragment",
                intent)
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        val mRightItemMenu: MenuItem = menu.findItem(R.id.rightItem)

        // Reads the language again on every prepare instead of reusing the value from onCreate, so
        // the title matches the current locale.
        isVN = LBCommonUtil.mInstance.isVietnamese(context)
        mRightItemMenu.title = if (isVN) "Bộ sưu tập" else "Album"
    }
}
