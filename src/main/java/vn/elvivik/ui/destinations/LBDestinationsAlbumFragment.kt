/*
 * Shows a horizontal menu of albums for the place code passed as the "DF_CODE" argument, and a
 * vertical list of photos for the selected album; tapping a photo opens LBCommonPhotoFragment. The
 * fragment's lifecycle methods drive setup: onCreate reads the code, onCreateView builds the two
 * lists, and onViewCreated sets the title and requests the albums. When the album LiveData emits,
 * the menu is rebuilt and the photos of the album at indexSelected are requested at once. A menu
 * tap records the new index, then reloads photos for that album. Views must exist before any
 * LiveData result arrives, because the binding methods use lateinit views.
 */
package vn.elvivik.ui.destinations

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
import vn.elvivik.adapter.LBMenuAdapter
import vn.elvivik.adapter.LBTableAdapter
import vn.elvivik.base.LBBaseFragment
import vn.elvivik.module.app.response.LBDestinationsAlbumResponse
import vn.elvivik.module.app.response.LBDestinationsPhotoResponse
import vn.elvivik.module.app.viewmodel.LBDestinationsAlbumViewModel
import vn.elvivik.module.app.viewmodel.LBDestinationsPhotoViewModel
import vn.elvivik.ui.common.photo.LBCommonPhotoFragment
import vn.elvivik.utils.LBCommonUtil

class LBDestinationsAlbumFragment : LBBaseFragment(),
    LBTableAdapter.OnItemClickListener,
    LBMenuAdapter.OnMenuClickListener {
    /**
     * Set in initState from the device locale; it chooses between the Vietnamese and English
     * title.
     */
    var isVN: Boolean = false
    private var regionCode: String? = null
    /**
     * Filled once in onCreate; initData needs it non-null, so a fragment created without arguments
     * throws when its view is created.
     */
    private var placeCode: String? = null
    private var languageCode: String? = null
    private var groupViewModel: LBDestinationsAlbumViewModel? = null

    /**
     * Index of the album that the menu highlights and whose photos load by default; starts at 0
     * and changes only through onMenuClick.
     */
    private var indexSelected: Int = 0
    private var dataList: ArrayList<*>? = null
    /**
     * Replaced by each album emission; the menu click handler indexes into it by position, so it
     * must stay the list the menu adapter shows.
     */
    private lateinit var dataListGroup: ArrayList<LBDestinationsAlbumResponse>
    private lateinit var dataListDestinationsPhoto: ArrayList<LBDestinationsPhotoResponse>

    private var destinationsPhotoViewModel: LBDestinationsPhotoViewModel? = null
    private lateinit var menuRecyclerView: RecyclerView
    private lateinit var recyclerView: RecyclerView
    private lateinit var menuAdapter: LBMenuAdapter
    private lateinit var tableAdapter: LBTableAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Read only at creation, so it is not read again when the view is recreated.
            placeCode = it.getString("DF_CODE").toString()
        }
    }

    /**
     * Called from onCreateView, so both lateinit recycler views exist before any observer callback
     * binds an adapter.
     */
    private fun initView(view: View) {
        // layout
        menuRecyclerView = view.findViewById(R.id.menuRecyclerView)
        menuRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        recyclerView = view.findViewById(R.id.tableRecyclerView)
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    }

    /**
     * Must run before initStateView, because the title depends on isVN.
     */
    private fun initState() {
        isVN = LBCommonUtil.mInstance.isVietnamese(context)
        regionCode = LBCommonUtil.mInstance.myRegionCode(context)
        languageCode = LBCommonUtil.mInstance.myLanguageCode(context)
    }

    private fun initLanguage() {
        // For example, when isVN is true the Vietnamese title is shown, otherwise "Albums".
        val title = if (isVN) "Bộ sưu tập" else "Albums"
        setTitleNavigation(title)
    }

    private fun initStateView() {
        // title
        initLanguage()
    }

    /**
     * Resets the lists and starts the album request for placeCode.
     */
    private fun initData() {

        dataListGroup = ArrayList()
        dataList = ArrayList<Any>()

        this.getListGroupByPlaceCode(placeCode!!)
    }

    private fun getListGroupByPlaceCode(placeCodeParam: String) {
        // get data
        groupViewModel = ViewModelProvider(this).get(LBDestinationsAlbumViewModel::class.java)
        // The observer is bound to viewLifecycleOwner and registered before the request is issued,
        // so it stops when the view is destroyed.
        groupViewModel!!.mList.observe(viewLifecycleOwner) {
            dataListGroup = it.data
            bindingDataGroup(dataListGroup)
        }
        groupViewModel!!.getListDestinationsAlbumViewSelectByDestinationCode(
            requireContext(), placeCodeParam
        )
    }

    private fun bindingDataGroup(listData: ArrayList<LBDestinationsAlbumResponse>) {
        // An empty result shows an alert and leaves the menu and the photo list as they were.
        if (listData.isEmpty() || !(listData.size > 0)) {
            this.showAlertMessage("No Data")
            return
        }

        this.bindingDataToMenuRecyclerView(listData)
    }

    private fun bindingDataToMenuRecyclerView(listData: ArrayList<LBDestinationsAlbumResponse>) {
        if (!listData.isEmpty()) {

            // The "des-album" tag and indexSelected go to the adapter, so a rebuilt menu keeps the
            // last chosen album.
            menuAdapter = LBMenuAdapter(listData, "des-album", indexSelected)
            menuRecyclerView.adapter = menuAdapter
            menuAdapter.notifyDataSetChanged()

            // default
            if (listData.size > 0) {
                // For example, after the user taps position 2 and the albums emit again, the menu
                // is rebuilt on item 2 and that album's photos load; code!! throws if that album
                // has no code.
                val objSelected = listData[indexSelected]
                this.getListDestinationsPhotoViewSelectByAlbumCode(objSelected.code!!)
            }

            // on clicking
            menuAdapter.setOnItemClick { pos, _ ->
                onMenuClick(pos)
                val objMenuClicked = dataListGroup[pos]
                this.getListDestinationsPhotoViewSelectByAlbumCode(objMenuClicked.code!!)
            }
        }
    }

    private fun getListDestinationsPhotoViewSelectByAlbumCode(albumCodeParam: String) {
        destinationsPhotoViewModel =
            ViewModelProvider(this).get(LBDestinationsPhotoViewModel::class.java)
        destinationsPhotoViewModel!!.getDestinationsPhotoListObservables()
            .observe(viewLifecycleOwner) {
                // A null emission shows a toast and keeps the photos already shown.
                if (it == null) {
                    Toast.makeText(context, "No data", Toast.LENGTH_SHORT).show()
                } else {
                    dataListDestinationsPhoto = it.data
                    bindingDataToTableRecyclerView(dataListDestinationsPhoto)
                }
            }
        destinationsPhotoViewModel!!.getListDestinationsPhotoViewSelectByAlbumCode(
            requireContext(), albumCodeParam
        )
    }

    private fun bindingDataToTableRecyclerView(listData: ArrayList<LBDestinationsPhotoResponse>) {
        // get list data
        tableAdapter = LBTableAdapter(requireContext(), listData, "des-photo", this@LBDestinationsAlbumFragment)
        recyclerView.adapter = tableAdapter
        tableAdapter.notifyDataSetChanged()
    }


    /**
     * Only the "des-photo" tag is handled; dataList is the tapped adapter's list, and its items
     * are cast to LBDestinationsPhotoResponse.
     */
    override fun onItemClick(positionIndex: Int, objType: String, dataList: ArrayList<*>?) {
        // open the clicked photo
        when (objType) {
            "des-photo" -> {
                val objClicked = dataList!![positionIndex] as LBDestinationsPhotoResponse

                // The Intent only carries the extras passed along with the new
                // LBCommonPhotoFragment; the photo name fills both DF_NAME and DF_TITLE.
                val intent = Intent(context, LBCommonPhotoFragment::class.java)
                intent.putExtra("DF_IMAGE_URL", objClicked.hostPhotoUrl)
                intent.putExtra("DF_NAME", objClicked.name)
                intent.putExtra("DF_TITLE", objClicked.name)
                replaceFragmentAddToBackStackWithIntent(
                    LBCommonPhotoFragment(),
                    LBCommonPhotoFragment::class.java.simpleName,
                    intent
                )
            }
            else -> {}

        }
    }

    /**
     * Only stores the index; the photo reload happens in the menu click lambda that calls this.
     */
    override fun onMenuClick(positionSelected: Int) {
        this.indexSelected = positionSelected
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val view: View = inflater.inflate(R.layout.destinations_album_fragment, container, false)

        initView(view)

        return view
    }

    /**
     * initData runs last, after the title is set, so the observers it registers can use
     * viewLifecycleOwner.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initState()
        initStateView()
        initData()
    }

}
