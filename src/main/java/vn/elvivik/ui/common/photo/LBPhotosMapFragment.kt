/*
 * Shows a vertical list of photos for one place and opens a single photo when one is tapped.
 * onCreate reads the place code and type from the arguments and the language settings. After the
 * view exists, initData uses the type to pick one of five view-model requests, each with a fixed
 * group code. Each request's LiveData observer stores a non-empty result in dataListPhoto and
 * binds it through a new LBTableAdapter tagged "<type>-photo". onItemClick matches that tag to
 * build an Intent and push LBCommonPhotoFragment.
 */
package vn.elvivik.ui.common.photo

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import vn.elvivik.R
import vn.elvivik.adapter.LBTableAdapter
import vn.elvivik.base.LBBaseFragment
import vn.elvivik.module.app.response.LBDestinationsPhotoResponse
import vn.elvivik.module.app.response.LBShopsPhotoResponse
import vn.elvivik.module.app.viewmodel.LBDestinationsPhotoViewModel
import vn.elvivik.module.app.viewmodel.LBHomesPhotoViewModel
import vn.elvivik.module.app.viewmodel.LBRestaurantsPhotoViewModel
import vn.elvivik.module.app.viewmodel.LBShopsPhotoViewModel
import vn.elvivik.module.app.viewmodel.LBUtilitiesPhotoViewModel
import vn.elvivik.utils.LBCommonUtil

class LBPhotosMapFragment : LBBaseFragment(), LBTableAdapter.OnItemClickListener {
    //Navigation
    private var placeCode: String? = null
    /**
     * Drives both which request initData fires and the adapter tag that onItemClick later matches.
     */
    private var placeType: String? = null

    private var regionCode: String? = null
    private var languageCode: String? = null
    /**
     * Set once in initState and read by initLanguage, so onCreate must run before onViewCreated,
     * as the fragment lifecycle guarantees.
     */
    private var isVN: Boolean = false

    private lateinit var tableRecyclerView: RecyclerView
    /**
     * Rebuilt on every bind, not updated in place.
     */
    private lateinit var tableAdapter: LBTableAdapter

    //View models
    private lateinit var destinationsPhotoViewModel: LBDestinationsPhotoViewModel
    private lateinit var shopsPhotoViewModel: LBShopsPhotoViewModel
    private lateinit var restaurantsPhotoViewModel: LBRestaurantsPhotoViewModel
    private lateinit var homesPhotoViewModel: LBHomesPhotoViewModel
    private lateinit var utilitiesPhotoViewModel: LBUtilitiesPhotoViewModel

    //Variables
    private lateinit var dataListPhoto: ArrayList<*>

    /**
     * The language state is read here, before any view exists, because initLanguage in
     * onViewCreated depends on isVN.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = this.arguments
        if (arguments != null) {
            // getString returns null for a missing key, and calling toString on that null gives
            // the text "null", not a null value.
            placeCode = arguments.getString("DF_CODE").toString()
            placeType = arguments.getString("DF_TYPE").toString()
        }
        //initialization
        initState()
    }

    /**
     * The RecyclerView is bound here so tableRecyclerView is initialised before onViewCreated
     * starts a load whose callback uses it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.photos_map_fragment, container, false)
        initView(view)
        return view
    }


    /**
     * Loading starts here rather than in onCreate because each observer is registered on
     * viewLifecycleOwner, which exists only once the view has been created.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //initialization
        initLanguage()
        initData()
    }

    //Binding view
    private fun initView(view: View) {
        tableRecyclerView = view.findViewById(R.id.tableRecyclerView)
        // Vertical layout, not reversed, so items appear in list order.
        tableRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    }

    //Initialization
    private fun initState() {
        //checking language
        isVN = LBCommonUtil.mInstance.isVietnamese(context)
        //region & language code
        regionCode = LBCommonUtil.mInstance.myRegionCode(context)
        languageCode = LBCommonUtil.mInstance.myLanguageCode(context)
    }

    /**
     * Uses isVN, which initState set during onCreate.
     */
    private fun initLanguage() {
        //title
        val title = if (isVN) "Bản đồ" else "Local Map"
        setTitleNavigation(title)
    }

    //Data
    private fun initData() {

        // The checks use exact string matches, and the five values are distinct, so at most one
        // request fires. An unknown or missing type loads nothing and leaves the list empty. For
        // example, DF_TYPE "shop" requests group "photo-shop-03", and its items are later tagged
        // "shop-photo".
        if (placeType == "des") {
            getListDestinationsPhotoViewSelectByDestinationCodeAndGroupCode(placeCode!!, "photo-des-03")
        }
        if (placeType == "shop") {
            getListShopsPhotoViewSelectByShopCodeAndGroupCode(placeCode!!, "photo-shop-03")
        }
        if (placeType == "res") {
            getListRestaurantsPhotoViewSelectByRestaurantCodeAndGroupCode(placeCode!!, "photo-res-03")
        }
        if (placeType == "home") {
            getListHomesPhotoViewSelectByHomeCodeAndGroupCode(placeCode!!, "photo-home-03")
        }
        if (placeType == "utility") {
            getListUtilitiesPhotoViewSelectByUtilityCodeAndGroupCode(placeCode!!, "photo-utility-03")
        }

    }

    /**
     * ViewModelProvider(this) scopes the view model to the fragment. The observer is attached
     * before the request is fired, and the result arrives on the main thread through LiveData.
     */
    private fun getListDestinationsPhotoViewSelectByDestinationCodeAndGroupCode(
        placeCodeParam: String, groupCodeParam: String
    ) {
        //init view model
        destinationsPhotoViewModel = ViewModelProvider(this)[LBDestinationsPhotoViewModel::class.java]
        //-- Get data processed response from services
        destinationsPhotoViewModel.destinationsPhotoListObservables.observe(viewLifecycleOwner) {
            // A null response shows the "No data" toast, but an empty list is silent and leaves
            // whatever adapter was bound before.
            if (it == null) {
                Toast.makeText(context, "No data", Toast.LENGTH_SHORT).show()
            } else {
                //initial data
                dataListPhoto = it.data
                if (dataListPhoto.isNotEmpty()) {
                    bindingDataToTableRecyclerView(dataListPhoto)
                }
            }
        }
        //-- and fire the service
        destinationsPhotoViewModel.getListDestinationsPhotoViewSelectByDestinationCodeAndLongbalanCode(
            requireContext(), placeCodeParam, groupCodeParam
        )

    }

    /**
     * Follows the same observe-then-fire pattern as the destinations loader, but uses the shop
     * view model and its LiveData.
     */
    private fun getListShopsPhotoViewSelectByShopCodeAndGroupCode(
        placeCodeParam: String, groupCodeParam: String
    ) {
        //init view model
        shopsPhotoViewModel = ViewModelProvider(this)[LBShopsPhotoViewModel::class.java]
        //-- Get data processed response from services
        shopsPhotoViewModel.shopsPhotoListObservables.observe(viewLifecycleOwner) {
            if (it == null) {
                Toast.makeText(context, "No data", Toast.LENGTH_SHORT).show()
            } else {
                //initial data
                dataListPhoto = it.data
                if (dataListPhoto.isNotEmpty()) {
                    bindingDataToTableRecyclerView(dataListPhoto)
                }
            }
        }
        //-- and fire the service
        shopsPhotoViewModel.getListShopsPhotoViewSelectByShopCodeAndGroupCode(
            requireContext(), placeCodeParam, groupCodeParam
        )
    }

    /**
     * Follows the same pattern for restaurants. The result feeds the shared dataListPhoto field.
     */
    private fun getListRestaurantsPhotoViewSelectByRestaurantCodeAndGroupCode(
        placeCodeParam: String, groupCodeParam: String
    ) {
        //init view model
        restaurantsPhotoViewModel = ViewModelProvider(this)[LBRestaurantsPhotoViewModel::class.java]
        //-- Get data processed response from services
        restaurantsPhotoViewModel.restaurantsPhotoListObservables.observe(viewLifecycleOwner) {
            if (it == null) {
                Toast.makeText(context, "No data", Toast.LENGTH_SHORT).show()
            } else {
                //initial data
                dataListPhoto = it.data
                if (dataListPhoto.isNotEmpty()) {
                    bindingDataToTableRecyclerView(dataListPhoto)
                }
            }
        }
        //-- and fire the service
        restaurantsPhotoViewModel.getListRestaurantsPhotoViewSelectByRestaurantCodeAndGroupCode(
            requireContext(), placeCodeParam, groupCodeParam
        )
    }

    /**
     * Follows the same pattern for homes. Its items are tagged "home-photo", which onItemClick
     * does not match, so taps do nothing.
     */
    private fun getListHomesPhotoViewSelectByHomeCodeAndGroupCode(
        placeCodeParam: String, groupCodeParam: String
    ) {
        //init view model
        homesPhotoViewModel = ViewModelProvider(this)[LBHomesPhotoViewModel::class.java]
        //-- Get data processed response from services
        homesPhotoViewModel.homesPhotoListObservables.observe(viewLifecycleOwner) {
            if (it == null) {
                Toast.makeText(context, "No data", Toast.LENGTH_SHORT).show()
            } else {
                //initial data
                dataListPhoto = it.data
                if (dataListPhoto.isNotEmpty()) {
                    bindingDataToTableRecyclerView(dataListPhoto)
                }
            }
        }
        //-- and fire the service
        homesPhotoViewModel.getListHomesPhotoViewSelectByHomeCodeAndGroupCode(
            requireContext(), placeCodeParam, groupCodeParam
        )
    }

    /**
     * Follows the same pattern, but the utility view model's request method takes the group code
     * as its third argument under a category-named method.
     */
    private fun getListUtilitiesPhotoViewSelectByUtilityCodeAndGroupCode(
        placeCodeParam: String, groupCodeParam: String
    ) {
        //init view model
        utilitiesPhotoViewModel = ViewModelProvider(this)[LBUtilitiesPhotoViewModel::class.java]
        //-- Get data processed response from services
        utilitiesPhotoViewModel.utilitiesPhotoListObservables.observe(viewLifecycleOwner) {
            if (it == null) {
                Toast.makeText(context, "No data", Toast.LENGTH_SHORT).show()
            } else {
                //initial data
                dataListPhoto = it.data
                if (dataListPhoto.isNotEmpty()) {
                    bindingDataToTableRecyclerView(dataListPhoto)
                }
            }
        }
        //-- and fire the service
        utilitiesPhotoViewModel.getListUtilitiesPhotoViewSelectByUtilityCodeAndCategory(
            requireContext(), placeCodeParam, groupCodeParam,
        )
    }

    //Binding data to RecyclerView
    private fun bindingDataToTableRecyclerView(listData: ArrayList<*>) {
        // Each call creates a fresh adapter with the tag built from placeType. For example, "res"
        // becomes "res-photo", which is handed back as objType on click.
        if (listData.isNotEmpty()) {
            tableAdapter = LBTableAdapter(requireContext(), listData, "${placeType}-photo", this)
            tableRecyclerView.adapter = tableAdapter
            // The adapter was just attached with its full list, so this refresh redraws the
            // complete data set.
            tableAdapter.notifyDataSetChanged()
        }
    }

    //on item select
    override fun onItemClick(positionIndex: Int, objType: String, dataList: ArrayList<*>?) {

        // Expects dataList to be non-null and to hold LBDestinationsPhotoResponse items. The cast
        // fails if the item at positionIndex has another type.
        if (objType == "des-photo") {
            val objClicked: LBDestinationsPhotoResponse = dataList!![positionIndex] as LBDestinationsPhotoResponse
            //move screen
            val intent = Intent(context, LBCommonPhotoFragment::class.java)
            intent.putExtra("DF_IMAGE_URL", objClicked.hostPhotoUrl)
            intent.putExtra("DF_NAME", objClicked.name)
            intent.putExtra("DF_TITLE", objClicked.name)
            // Passes a new LBCommonPhotoFragment, its tag string and the extras to the base-class
            // helper. The helper name indicates the fragment is replaced and added to the back
            // stack.
            replaceFragmentAddToBackStackWithIntent(LBCommonPhotoFragment(), "LBCommonPhotoFragment", intent)
        }
        // Mirrors the destination branch for shop photos. Restaurant, home and utility tags have
        // no branch here.
        if (objType == "shop-photo") {
            val objClicked: LBShopsPhotoResponse = dataList!![positionIndex] as LBShopsPhotoResponse
            //move screen
            val intent = Intent(context, LBCommonPhotoFragment::class.java)
            intent.putExtra("DF_IMAGE_URL", objClicked.hostPhotoUrl)
            intent.putExtra("DF_NAME", objClicked.name)
            intent.putExtra("DF_TITLE", objClicked.name)
            replaceFragmentAddToBackStackWithIntent(LBCommonPhotoFragment(), "LBCommonPhotoFragment", intent)
        }

    }

}
