/*
 * Shows the photos for one destination as a vertical list and opens a photo screen when a row is
 * tapped. onCreate reads the destination code from the arguments. onCreateView inflates the layout
 * and sets up the RecyclerView. onViewCreated reads the locale flags, sets the title and then
 * requests the photos. The view model's LiveData delivers the result to an observer, which builds
 * a fresh LBTableAdapter. The adapter reports clicks back through onItemClick, which hands the
 * chosen photo's URL and name to LBCommonPhotoFragment through Intent extras.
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
import vn.elvivik.adapter.LBTableAdapter
import vn.elvivik.base.LBBaseFragment
import vn.elvivik.module.app.response.LBDestinationsPhotoListResponse
import vn.elvivik.module.app.response.LBDestinationsPhotoResponse
import vn.elvivik.module.app.viewmodel.LBDestinationsPhotoViewModel
import vn.elvivik.ui.common.photo.LBCommonPhotoFragment
import vn.elvivik.utils.LBCommonUtil

class LBDestinationsPhotoMapFragment : LBBaseFragment()
                                            , LBTableAdapter.OnItemClickListener {

    // MARK: - Properties
    private var destinationsPhotoViewModel: LBDestinationsPhotoViewModel? = null
    /**
     * Set only in onCreate. initData force-unwraps it, so the fragment must be created with
     * arguments or loading throws.
     */
    private var placeCode: String? = null
    private var isVN: Boolean = false
    private var regionCode: String? = null
    private var languageCode: String? = null
    private lateinit var tableRecyclerView: RecyclerView

    private lateinit var dataListDestinationsPhoto : ArrayList<LBDestinationsPhotoResponse>
    private lateinit var tableAdapter : LBTableAdapter

    // MARK: - UI
    private fun initView(view: View) {
        tableRecyclerView = view.findViewById(R.id.tableRecyclerView)

        tableRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    }

    // MARK: - Setup data
    private fun initState() {
        // isVN picks the title text in initLanguage, so it must be set before that runs.
        isVN = LBCommonUtil.mInstance.isVietnamese(context)
        regionCode = LBCommonUtil.mInstance.myRegionCode(context)
        languageCode = LBCommonUtil.mInstance.myLanguageCode(context)
    }

    private fun initLanguage() {
        val title = if (isVN) "Bản đồ" else "Local Map"
        setTitleNavigation(title)
    }

    private fun initData() {
        // The group code is a fixed value, so this screen always asks for the same photo group of
        // the given destination.
        getListDestinationsPhotoViewSelectByDestinationCodeAndGroupCode(placeCode!!, "photo-des-03")
    }

    // MARK: - API call
    private fun getListDestinationsPhotoViewSelectByDestinationCodeAndGroupCode(destinationCodeParam: String,
                                                                                groupCodeParam: String) {
        // ViewModelProvider(this) scopes the view model to the fragment rather than its view.
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so a
        // recreated view registers a fresh one.
        destinationsPhotoViewModel = ViewModelProvider(this).get(LBDestinationsPhotoViewModel::class.java)
        destinationsPhotoViewModel!!.getDestinationsPhotoListObservables().observe(viewLifecycleOwner) { it: LBDestinationsPhotoListResponse? ->
                if (it == null) {
                    Toast.makeText(context, "No data", Toast.LENGTH_SHORT).show()
                } else {
                    dataListDestinationsPhoto = it.data
                    if (dataListDestinationsPhoto.isNotEmpty()) {
                        bindingDataToTableRecyclerView(dataListDestinationsPhoto)
                    }
                }
            }

        // The result does not come back from this call; it arrives through the observer registered
        // above.
        destinationsPhotoViewModel!!.getListDestinationsPhotoViewSelectByDestinationCodeAndLongbalanCode(
            requireContext(),
            destinationCodeParam,
            groupCodeParam)
    }

    // MARK: - UI bind data
    private fun bindingDataToTableRecyclerView(listData : ArrayList<LBDestinationsPhotoResponse>) {
        if (listData.isNotEmpty()) {
            // The "des-photo" tag is passed back by the adapter as objType and must match the
            // check in onItemClick.
            tableAdapter = LBTableAdapter(requireContext(), listData, "des-photo", this)
            tableRecyclerView.adapter = tableAdapter
            tableAdapter.notifyDataSetChanged()
        }
    }

    // MARK: - onItemClick delegate
    override fun onItemClick(positionIndex: Int, objType: String, dataList: ArrayList<*>?) {
        // Open the clicked photo in the common photo screen
        if (objType == "des-photo") {
            // The cast relies on the adapter returning the same list it was given. A null dataList
            // or a position outside it throws.
            val objClicked : LBDestinationsPhotoResponse = dataList!![positionIndex] as LBDestinationsPhotoResponse

            val popDetails : Intent = Intent(context, LBCommonPhotoFragment::class.java)
            // The name is sent both as DF_NAME and as DF_TITLE.
            popDetails.putExtra("DF_IMAGE_URL", objClicked.hostPhotoUrl)
            popDetails.putExtra("DF_NAME", objClicked.name)
            popDetails.putExtra("DF_TITLE", objClicked.name)
            replaceFragmentAddToBackStackWithIntent(LBCommonPhotoFragment(), "LBCommonPhotoFragment", popDetails)
        }
    }

    // MARK: - Life cycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // toString() on a missing key gives the text "null", not null, so placeCode is
            // non-null whenever arguments exist.
            placeCode = it.getString("DF_CODE").toString()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.destinations_photo_map_fragment, container, false)

        initView(view)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This order matters: the title depends on isVN from initState. The load needs
        // tableRecyclerView from onCreateView and a view lifecycle owner, which exists only from
        // here on.
        initState()
        initLanguage()
        initData()
    }
}
