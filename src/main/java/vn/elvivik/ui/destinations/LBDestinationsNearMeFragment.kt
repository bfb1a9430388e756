/*
 * Lists the destinations of the user's region sorted by distance from the user, and sends a record
 * of this screen visit to a system-access view model. onCreate reads language and region settings.
 * onCreateView inflates the layout and prepares the list. onViewCreated sets the title, reads the
 * location or asks for permission, then sends the access record. Each onResume asks the
 * destinations view model for the region's list; its observer computes distances, sorts nearest
 * first and installs a new adapter. Tapping a row opens the detail fragment with a parcelable copy
 * of that destination.
 */
package vn.elvivik.ui.destinations

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.PermissionChecker
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import vn.elvivik.R
import vn.elvivik.adapter.LBTableAdapter
import vn.elvivik.base.LBBaseFragment
import vn.elvivik.module.app.response.LBDestinationsResponse
import vn.elvivik.module.app.viewmodel.LBDestinationsViewModel
import vn.elvivik.module.system.response.LBSystemAccessResponse
import vn.elvivik.module.system.viewmodel.LBSystemAccessViewModel
import vn.elvivik.utils.LBCommonUtil
import vn.elvivik.utils.LBLocationsUtil
import vn.elvivik.utils.LBPhoneUtil

class LBDestinationsNearMeFragment : LBBaseFragment(),
    LBTableAdapter.OnItemClickListener {
    /**
     * Set in initState; initLanguage uses it to pick the Vietnamese or English title.
     */
    var isVN: Boolean = false
    /**
     * This and regionCode are lateinit and set in initState during onCreate, which runs before
     * syncSystemAccess and initData read them.
     */
    private lateinit var languageCode: String
    private lateinit var regionCode: String
    private lateinit var tableRecyclerView: RecyclerView
    private lateinit var tableAdapter: LBTableAdapter
    /**
     * Reassigned with a freshly sorted list each time mList emits.
     */
    private lateinit var dataList: ArrayList<LBDestinationsResponse>

    /**
     * Lazy, so the fragment-scoped view model is first created when onResume calls initData.
     */
    private val destinationsViewModel: LBDestinationsViewModel by lazy {
        ViewModelProviders.of(this).get(LBDestinationsViewModel::class.java)
    }
    private lateinit var systemAccessViewModel: LBSystemAccessViewModel

    val builder = LocationSettingsRequest.Builder()
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * Registered as a field initializer, so the launcher exists before the fragment is created, as
     * registerForActivityResult requires. Any single grant counts: coarse granted and fine denied
     * still gives granted = true.
     */
    private val permissionsResultCallback = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { results ->
        val granted = results.values.any { it }
        when {
            granted -> {
                Log.d("dawg", "granted now via dialog")
                getCurrentLocation()
            }

            !granted -> {
                Log.d("dawg", "denied via dialog")
                showAlertMessage("Location permission is required to use this feature")
            }
        }
    }

    /**
     * Collects device, user, network and app details plus the stored location into one
     * LBSystemAccessResponse and hands it to the view model for insertion.
     */
    private fun syncSystemAccess() {
        val objSystemAccessResponse = LBSystemAccessResponse()
        val getLocation = LBCommonUtil.getMyLocation(requireContext())

        objSystemAccessResponse.code = LBPhoneUtil.mInstance.uuid
        objSystemAccessResponse.deviceCode = LBPhoneUtil.mInstance.getUniquePsuedoID()
        objSystemAccessResponse.userName = LBCommonUtil.getLoginUserName(requireContext())
        // The same pseudo-ID also fills deviceCode and the code field inside the JSON below.
        objSystemAccessResponse.notifyToken = LBPhoneUtil.mInstance.getUniquePsuedoID()
        val linkEditDevice =
            "<a href ='http://admin.example:6003/admin/project/app/demo/system-device/edit.aspx?id=" + LBPhoneUtil.mInstance.getUniquePsuedoID() + "'>View Device Detail</a>"
        // Builds the JSON text by string concatenation; app_version is written without quotes, so
        // it becomes a JSON number, and port is fixed at 6003.
        objSystemAccessResponse.accessToken =
            "{\"link_edit\":\"" + linkEditDevice + "\",\"action_name\":\"" + "View destination around me" + "\",\"type\" :\"device\",\"code\" :\"" + LBPhoneUtil.mInstance.getUniquePsuedoID() + "\",\"region_code\":\"" + regionCode + " \",\"ip\":\"" + LBCommonUtil.getIp(
                requireContext()
            ) + "\",\"language_code\":\"" + languageCode + "\",\"app_id\":\"" + LBCommonUtil.getAppId(
                requireContext()
            ) + "\",\"app_version\":" + LBPhoneUtil.mInstance.getVersionNumber(
                requireContext()
            ) + ",\"device_name\":\"" + LBPhoneUtil.mInstance.getDeviceName() + "\",\"device_type\":\"" + LBPhoneUtil.mInstance.getDeviceType(
                requireContext()
            ) + "\",\"port\":6003}"
        objSystemAccessResponse.latitude = getLocation.latitude.toString()
        objSystemAccessResponse.longitude = getLocation.longitude.toString()

        // Obtained on each call and scoped to this fragment, so repeated calls get the same
        // instance.
        systemAccessViewModel = ViewModelProvider(this).get(LBSystemAccessViewModel::class.java)
        systemAccessViewModel.getSystemAccessInsert(requireContext(), objSystemAccessResponse)

        systemAccessViewModel.systemAccessListObservables.observe(viewLifecycleOwner) {
        }

    }

    private fun initView(view: View) {
        tableRecyclerView = view.findViewById(R.id.tableRecyclerView)
        // Vertical and not reversed, so the nearest destination is drawn at the top.
        tableRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

    }

    private fun initState() {
        isVN = LBCommonUtil.mInstance.isVietnamese(context)
        regionCode = LBCommonUtil.mInstance.myRegionCode(context)
        languageCode = LBCommonUtil.mInstance.myLanguageCode(context)


    }

    private fun initLanguage() {
        val title: String
        if (isVN) {
            title = "Điểm du lịch quanh tôi"
        } else {
            title = "Destinations Around Me"
        }
        setTitleNavigation(title)
    }

    private fun initStateView() {
        initLanguage()
    }

    /**
     * Called from onResume, so the list is requested again every time the screen comes back.
     */
    private fun initData() {
        getListDestinationsSelectByRegionCode(regionCode)
    }

    /**
     * The request is started before the observer is attached; LiveData still delivers the latest
     * value on attach.
     */
    private fun getListDestinationsSelectByRegionCode(regionCodeParam: String) {

        destinationsViewModel.getListDestinationsViewSelectByRegionCode(
            requireContext(),
            regionCodeParam
        )

        // initData runs on every onResume, so each resume replaces the earlier observer on mList. It
        // rebuilds the list and replaces the adapter.
        destinationsViewModel.mList.removeObservers(viewLifecycleOwner)
        destinationsViewModel.mList.observe(viewLifecycleOwner) {


            // The observer passes it.data to getDataDestinationsNearMe, which computes distances
            // and sorts before binding.
            dataList = getDataDestinationsNearMe(it.data)
            bindingDataListDestinationsSelectByRegionCodeToRecyclerView(dataList)

        }
    }

    // Sets each destination's distance from the user in km and returns them nearest first.
    private fun getDataDestinationsNearMe(listData: ArrayList<LBDestinationsResponse?>): ArrayList<LBDestinationsResponse> {

        val listSort = ArrayList<LBDestinationsResponse>()

        listData.forEach {

            val distance = LBLocationsUtil.calculateMyDistance(
                requireContext(),
                it!!.latitudeApple!!.toDouble(),
                it.longitudeApple!!.toDouble()
            )

            it.distance = distance/1000
            listSort.add(it)
        }

        // sortBy is ascending and stable, so destinations at equal distance keep their order from
        // the server.
        listSort.sortBy { sort -> sort.distance }
        // Returns a new ArrayList holding the sorted items.
        return ArrayList(listSort)
    }

    private fun bindingDataListDestinationsSelectByRegionCodeToRecyclerView(listData: ArrayList<LBDestinationsResponse>) {

        // An empty result leaves the previous adapter and its rows on screen.
        if (listData.isNotEmpty()) {

            // A new adapter is built for every emission, with the "des-near" type tag and this
            // fragment as click listener.
            tableAdapter = LBTableAdapter(requireContext(), listData, "des-near", this)
            tableRecyclerView.adapter = tableAdapter
            tableAdapter.notifyDataSetChanged()

        }

    }

    override fun onItemClick(positionIndex: Int, objType: String, dataList: ArrayList<*>?) {

        // The dataList parameter shadows the field and is the list the adapter passes in; a null
        // list throws, and an item of another type fails the cast.
        val objResponse = dataList!![positionIndex] as LBDestinationsResponse
        val obj = objResponse.convertParcelable(objResponse)

        // The Intent only carries the "destinations" extra to
        // replaceFragmentAddToBackStackWithIntent.
        val intent = Intent(context, LBDestinationsDetailFragment::class.java).apply {
            putExtra("destinations", obj)
        }
        replaceFragmentAddToBackStackWithIntent(LBDestinationsDetailFragment(), "LBDestinationsDetailFragment",intent )

    }

    /**
     * Requires both coarse and fine, whereas the permission callback accepts either.
     */
    private fun checkPermissions(): Boolean {
        return ActivityCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            LBCommonUtil.PERMISSION_ID -> {

                if (grantResults.isNotEmpty()) {
                    val locationPermission = grantResults[0]

                }
            }
        }
    }

    /**
     * initState runs here so the region and language codes exist before any view or data work.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initState()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.destinations_near_me_fragment, container, false)
        initView(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initStateView()

        // When either permission is missing, setupPermission checks coarse alone and the alert is
        // shown in either case.
        if (checkPermissions()) {
            getCurrentLocation()

        } else {
            setupPermission()
            showAlertMessage("No accept access location")
        }

        // Runs right away without waiting for getCurrentLocation, so it uses whatever location
        // LBCommonUtil.getMyLocation returns at that moment.
        syncSystemAccess()
    }

    override fun onResume() {
        super.onResume()
        // Reloads and rebinds the list on every resume, including returning from the detail
        // fragment.
        initData()
    }

    private fun getCurrentLocation() {
        // A new client is fetched on each call; lastLocation reads the cached fix without
        // requesting a new one.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())
        fusedLocationClient.lastLocation
            .addOnSuccessListener(requireActivity()) { location: Location? ->
                if (location != null) {

                    // Latitude and longitude are stored as strings under DF_MY_LATITUDE and
                    // DF_MY_LONGITUDE.
                    LBCommonUtil.mInstance.savePrefContent(context,
                        "DF_MY_LATITUDE", location.latitude.toString())
                    LBCommonUtil.mInstance.savePrefContent(context,
                        "DF_MY_LONGITUDE", location.longitude.toString())

                }
            }
            .addOnFailureListener(requireActivity())
            { }
    }

    /**
     * Coarse and fine location are requested together; coarse alone is enough to read a location here.
     */
    private fun setupPermission() {
        val permission = PermissionChecker.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_COARSE_LOCATION
        )

        // With coarse granted but fine missing, this branch reads the location without showing the
        // permission dialog.
        if (permission == PackageManager.PERMISSION_GRANTED) {
            Log.d("dawg", "already granted")
            getCurrentLocation()
        } else {
            permissionsResultCallback.launch(
                arrayOf(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            )
        }
    }


}
