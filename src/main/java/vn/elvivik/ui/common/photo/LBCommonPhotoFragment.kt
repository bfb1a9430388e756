/*
 * Shows one image from a URL in a pinch-zoom view and reports that it was viewed. onCreate reads
 * the title and URL from the arguments and, only when arguments exist, loads the region and
 * language codes. onCreateView inflates the layout and binds the zoom view. onViewCreated sets the
 * navigation title, starts the Glide load and then submits the access record. The record reads the
 * lateinit region and language codes, so it depends on initState having run in onCreate.
 */
package vn.elvivik.ui.common.photo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.jsibbold.zoomage.ZoomageView
import vn.elvivik.R
import vn.elvivik.base.LBBaseFragment
import vn.elvivik.module.system.response.LBSystemAccessResponse
import vn.elvivik.module.system.viewmodel.LBSystemAccessViewModel
import vn.elvivik.utils.LBCommonUtil
import vn.elvivik.utils.LBPhoneUtil

class LBCommonPhotoFragment : LBBaseFragment() {

    private lateinit var imageZoomView : ZoomageView
    private var title = ""
    /**
     * Both title and imageUrl start empty and are replaced in onCreate, before any view method
     * reads them.
     */
    private var imageUrl = ""

    private var systemAccessViewModel: LBSystemAccessViewModel? = null

    /**
     * These are assigned only in initState; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var regionCode : String
    private lateinit var languageCode : String

    private var isVN = false
    /**
     * sync System Access Insert
     */
    private fun syncSystemAccess(){

        val objSystemAccessResponse = LBSystemAccessResponse()

        val myLocation = LBCommonUtil.getMyLocation(requireContext())

        objSystemAccessResponse.code = LBPhoneUtil.mInstance.getUUID()
        objSystemAccessResponse.deviceCode = LBPhoneUtil.mInstance.getUniquePsuedoID()
        objSystemAccessResponse.userName = LBCommonUtil.getLoginUserName(requireContext())
        objSystemAccessResponse.notifyToken = LBPhoneUtil.mInstance.getUniquePsuedoID()

        // The action string is built by plain concatenation, with title and imageUrl inserted as
        // they are, and is then stored in accessToken. app_version is written without quotes,
        // unlike the other values, so the version number must already be valid JSON on its own.
        val action = "{" +
                "\"link_edit\":\"" + "<a href ='" + imageUrl + "'>" +  title + "</a>" +
                "\",\"action_name\":\"" + "View photo url" +
                "\",\"type\" :\"" + "photos" +
                "\",\"code\" :\"" + imageUrl +
                "\",\"region_code\":\"" + regionCode +
                " \",\"ip\":\"" + LBCommonUtil.getIp(requireContext()) +
                "\",\"language_code\":\"" + languageCode +
                "\",\"app_id\":\"" + LBCommonUtil.getAppId(requireContext()) +
                "\",\"app_version\":" + LBPhoneUtil.mInstance.getVersionNumber(requireContext()) +
                ",\"device_name\":\"" + LBPhoneUtil.mInstance.getDeviceName() +
                "\",\"device_type\":\"" + LBPhoneUtil.mInstance.getDeviceType(requireContext()) +
                "\",\"port\":6003" +
                "}"

        objSystemAccessResponse.accessToken = action
        objSystemAccessResponse.latitude = myLocation.latitude.toString()
        objSystemAccessResponse.longitude = myLocation.longitude.toString()

        // ViewModelProvider(this) scopes the view model to this fragment, so a second call during
        // the fragment's lifetime returns the same instance.
        systemAccessViewModel = ViewModelProvider(this).get(LBSystemAccessViewModel::class.java)

        systemAccessViewModel!!.getSystemAccessInsert(requireContext(), objSystemAccessResponse)

        // the insert result is not used
        systemAccessViewModel!!.systemAccessListObservables.observe(viewLifecycleOwner, { })
    }

    private fun initState(){
        isVN = LBCommonUtil.mInstance.isVietnamese(context)
        regionCode = LBCommonUtil.mInstance.myRegionCode(context)
        languageCode = LBCommonUtil.mInstance.myLanguageCode(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without arguments, initState is skipped and the lateinit codes stay unset.
        if(arguments != null) {
            initState()

            // Calling toString on a null String? gives the text "null", so a missing key stores
            // "null" rather than leaving the empty default.
            title = arguments?.getString("DF_TITLE").toString()
            imageUrl = arguments?.getString("DF_IMAGE_URL").toString()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.common_photo_fragment,container,false)
        initView(view)
        return view
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitleNavigation(title)

        // Glide.with(this) ties the request to the fragment lifecycle, so the load is dropped when
        // the fragment is destroyed.
        Glide.with(this)
            .load(imageUrl)
            .into(imageZoomView)

        // sync system access
        syncSystemAccess()
    }

    private fun initView(view: View){

        imageZoomView = view.findViewById(R.id.imageZoomView)

    }

}
