/*
 * Shows the detail screen for one cuisine passed in as a parcelable argument: its image, its HTML
 * description, and the restaurants linked to its code. onCreate fills the locale flags and the
 * model from that argument, onCreateView inflates and wires the views, and onViewCreated binds the
 * model, requests restaurants and logs the visit, so the model must be filled before any view code
 * runs. Restaurant results arrive through a LiveData observer tied to the view lifecycle and feed
 * a table adapter whose clicks return through onItemClick. The expand button offers speech,
 * YouTube or MP4 playback, depending on the content, the video URL and membership status.
 */
package vn.elvivik.ui.cuisine

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.material.floatingactionbutton.FloatingActionButton

import java.util.ArrayList

import vn.elvivik.R
import vn.elvivik.adapter.LBTableAdapter
import vn.elvivik.base.LBBaseFragment
import vn.elvivik.module.app.response.LBCuisineParcelable
import vn.elvivik.module.app.response.LBCuisineResponse
import vn.elvivik.module.app.response.LBRestaurantsResponse
import vn.elvivik.module.app.viewmodel.LBRestaurantsViewModel
import vn.elvivik.module.system.response.LBSystemAccessResponse
import vn.elvivik.module.system.viewmodel.LBSystemAccessViewModel
import vn.elvivik.ui.common.map.LBMapFilterFragment
import vn.elvivik.ui.restaurants.LBRestaurantsDetailFragment
import vn.elvivik.utils.LBCommonUtil
import vn.elvivik.utils.LBPhoneUtil

class LBCuisineDetailFragment : LBBaseFragment(), LBTableAdapter.OnItemClickListener {

    /**
     * Starts empty and is replaced in initState. Later code dereferences content, name, videoUrl,
     * hostVideoUrl and code with !!, so the conversion must leave the ones in use non-null.
     */
    private var model = LBCuisineResponse()

    //view
    private lateinit var imageView: ImageView
    private lateinit var tableRecyclerView: RecyclerView
    private lateinit var expandedButton: Button
    private lateinit var mapFloatingActionButton: FloatingActionButton
    private lateinit var textView: TextView
    private lateinit var scrollView: ScrollView

    //data
    private var systemAccessViewModel: LBSystemAccessViewModel? = null
    private var restaurantsViewModel: LBRestaurantsViewModel? = null

    /**
     * Set in initState from onCreate, which runs before syncSystemAccess reads both codes into the
     * access token.
     */
    private lateinit var regionCode: String
    private lateinit var languageCode: String
    /**
     * Replaced as a whole by each non-null emission from the restaurants observer.
     */
    private var dataListRestaurants: ArrayList<LBRestaurantsResponse> = ArrayList()
    private var isVN: Boolean = false

    private var tableAdapter: LBTableAdapter? = null

    // reports this cuisine view to the access log
    private fun syncSystemAccess(objResponse: LBCuisineResponse) {
        val objSystemAccessResponse = LBSystemAccessResponse()
        val myLocation = LBCommonUtil.getMyLocation(requireContext())
        objSystemAccessResponse.code = LBPhoneUtil.mInstance.getUUID()
        objSystemAccessResponse.deviceCode = LBPhoneUtil.mInstance.getUniquePsuedoID()
        objSystemAccessResponse.userName = LBCommonUtil.getLoginUserName(requireContext())
        objSystemAccessResponse.notifyToken = LBPhoneUtil.mInstance.getUniquePsuedoID()

        val link =
            "<a href ='http://admin-portal.example:6003/admin/project/app/sample/cuisine/edit.aspx?id=" + objResponse.code + "'>View Cuisine Detail</a>"
        // The access token holds JSON text built by string templates. It carries the edit link,
        // action name, type, cuisine code, region, IP, language, app id, app version (left
        // unquoted, so it is written as a number), device name, device type and port.
        objSystemAccessResponse.accessToken =
            """{"link_edit":"$link","action_name":"View cuisine detail","type" :"cuisine","code" :"${objResponse.code}","region_code":"$regionCode ","ip":"${
                LBCommonUtil.getIp(
                    requireContext()
                )
            }","language_code":"$languageCode","app_id":"${
                LBCommonUtil.getAppId(
                    requireContext()
                )
            }","app_version":${LBPhoneUtil.mInstance.getVersionNumber(requireContext())},"device_name":"${LBPhoneUtil.mInstance.getDeviceName()}","device_type":"${
                LBPhoneUtil.mInstance.getDeviceType(
                    requireContext()
                )
            }","port":6003}"""
        objSystemAccessResponse.latitude = myLocation.latitude.toString()
        objSystemAccessResponse.longitude = myLocation.longitude.toString()

        // The ViewModel is scoped to this fragment. The observer uses viewLifecycleOwner, which
        // exists only once a view has been created, so this method must run from onViewCreated or
        // later.
        systemAccessViewModel = ViewModelProvider(this)[LBSystemAccessViewModel::class.java]
        systemAccessViewModel!!.getSystemAccessInsert(requireContext(), objSystemAccessResponse)
        // The empty observer ignores the insert result; observing only keeps the LiveData active
        // while the view lives.
        systemAccessViewModel!!.getSystemAccessListObservables()
            .observe(viewLifecycleOwner) {

            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any view exists, so the model and locale values are ready when onViewCreated
        // binds and requests data.
        initState()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.cuisine_detail_fragment, container, false)
        initView(view)
        initAction()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindingView()
        initData()
        // Runs last, after initData, and reads the model converted in onCreate.
        syncSystemAccess(model)
    }

    private fun initView(view: View) {
        imageView = view.findViewById(R.id.imageView)
        tableRecyclerView = view.findViewById(R.id.tableRecyclerView)
        tableRecyclerView.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        expandedButton = view.findViewById(R.id.expandedButton)
        textView = view.findViewById(R.id.textView)
        scrollView = view.findViewById(R.id.scrollView)
        mapFloatingActionButton = view.findViewById(R.id.mapFloatingActionButton)
    }

    private fun initAction() {
        mapFloatingActionButton.setOnClickListener {
            // The Intent only carries extras for the map screen: DF_TYPE set to "cuisine" and
            // DF_GROUP set to this cuisine's code. It is handed over with a new fragment instance
            // and its tag.
            val intent = Intent(context, LBMapFilterFragment::class.java)
            intent.putExtra("DF_TYPE", "cuisine")
            intent.putExtra("DF_GROUP", model.code)
            replaceFragmentAddToBackStackWithIntent(
                LBMapFilterFragment(),
                "LBMapFilterFragment",
                intent
            )
        }
        expandedButton.setOnClickListener {
            filterModule()
        }
    }

    private fun initState() {
        isVN = LBCommonUtil.mInstance.isVietnamese(context)
        regionCode = LBCommonUtil.mInstance.myRegionCode(context)
        languageCode = LBCommonUtil.mInstance.myLanguageCode(context)
        val obj = getParcelable("cuisine", LBCuisineParcelable::class.java)
        model = model.convertResponse(obj)
    }

    private fun bindingView() {
        // Content shorter than 12 characters hides both the text and its scroll container. For
        // example, 5 characters are hidden, while 12 or more are rendered as HTML.
        if (model.content!!.length < 12) {
            textView.visibility = View.GONE
            scrollView.visibility = View.GONE
        } else {
            textView.visibility = View.VISIBLE
            scrollView.visibility = View.VISIBLE
            textView.text = Html.fromHtml(model.content)
        }
        // The button is only ever hidden here, never set visible, so its shown state comes from
        // the layout.
        if (isShowExpanded() == false) {
            expandedButton.visibility = View.GONE
        }
        setTitleNavigation(model.name!!)
        Glide.with(this).load(model.hostImageUrl).into(imageView)
    }

    /**
     * Uses the same three conditions as filterModule, so the button shows exactly when the dialog
     * would list at least one item. For example, content of 3 characters shows it even though
     * bindingView hides text under 12 characters. Content of 2 characters with no ".mp4" and an
     * inactive member hides it.
     */
    private fun isShowExpanded(): Boolean {
        var isShow = false
        if (model.content!!.length > 2) {
            isShow = true
        }
        if (model.videoUrl!!.contains(".mp4")) {
            isShow = true
        }
        if (LBCommonUtil.isMemberActive(context)) {
            // an 11-character value is treated as a bare YouTube video id
            if (model.videoUrl!!.length == 11 || model.videoUrl!!.contains("youtube")) {
                isShow = true
            }
        }
        return isShow
    }

    /**
     * Items are added in the order speech, Youtube, Video. The click handler matches the chosen
     * label against those same strings, so the labels and the comparisons must stay identical.
     */
    private fun filterModule() {
        val titleChoice = if (isVN) {
            "Lựa chọn danh mục"
        } else {
            "Choice menu "
        }
        val speechStr = if (isVN) {
            "Thuyết minh tự động"
        } else {
            "Speech guide"
        }
        val listModule = ArrayList<String>()
        if (model.content!!.length > 2) {
            listModule.add(speechStr)
        }
        if (LBCommonUtil.isMemberActive(context)) {
            if (model.videoUrl!!.length == 11 || model.videoUrl!!.contains("youtube")) {
                listModule.add("Youtube")
            }
        }
        // The ".mp4" check reads videoUrl, but playback below uses hostVideoUrl.
        if (model.videoUrl!!.contains(".mp4")) {
            listModule.add("Video")
        }
        // Never empty in practice, because the button that opens this dialog is hidden unless
        // isShowExpanded finds at least one of these cases.
        val items = listModule.toTypedArray<CharSequence>()
        AlertDialog.Builder(requireContext())
            .setTitle(titleChoice)
            .setItems(
                items
            ) { _: DialogInterface?, which: Int ->
                if (items[which] == speechStr) {
                    moduleTextSpeech(model.name!!, model.content!!)
                }
                if (items[which] == "Video") {
                    moduleVideoMp4(model.name!!, model.hostVideoUrl!!)
                }
                if (items[which] == "Youtube") {
                    moduleVideoYoutube(model.name!!, model.videoUrl!!)
                }
            }
            .setPositiveButton("OK", null)
            .show()
    }

    private fun initData() {
        // Requires a non-null cuisine code; a null one throws here.
        getListRestaurantsViewSelectByCuisineCode(model.code!!)
    }

    private fun getListRestaurantsViewSelectByCuisineCode(keyCode: String) {
        restaurantsViewModel = ViewModelProvider(this)[LBRestaurantsViewModel::class.java]
        // The request is issued first, and its result arrives later through the list observable,
        // whose latest value the observer receives once it is registered.
        restaurantsViewModel!!.getListRestaurantsViewSelectByCuisineCode(requireContext(), keyCode)
        restaurantsViewModel!!.getRestaurantsListObservables()
            .observe(viewLifecycleOwner){
                // A null result only shows a toast and leaves the table and map button as they
                // were. An empty list hides both, so the map filter is reachable only when
                // restaurants exist.
                if (it == null) {
                    Toast
                        .makeText(context, "No data", Toast.LENGTH_SHORT)
                        .show()
                }
                else{
                    dataListRestaurants = it.data
                    if (dataListRestaurants.isNotEmpty()) {
                        tableRecyclerView.visibility = View.VISIBLE
                        mapFloatingActionButton.visibility = View.VISIBLE
                        bindingDataToRecyclerView(dataListRestaurants)
                    } else {
                        tableRecyclerView.visibility = View.GONE
                        mapFloatingActionButton.visibility = View.GONE
                    }
                }
            }
    }

    private fun bindingDataToRecyclerView(listData: ArrayList<LBRestaurantsResponse>) {
        if (listData.isNotEmpty()) {
            // A new adapter is built for each emission. The "res" tag comes back as objType in
            // onItemClick, and this fragment receives the clicks.
            tableAdapter = LBTableAdapter(requireContext(), listData, "res", this)
            tableRecyclerView.adapter = tableAdapter
            tableAdapter!!.notifyDataSetChanged()
        }
    }

    override fun onItemClick(positionClicked: Int, objType: String, dataList: ArrayList<*>?) {
        if (objType == "res") {
            // positionClicked indexes the list the adapter passes back. The cast relies on "res"
            // lists holding LBRestaurantsResponse items, which are then converted to a parcelable
            // and sent under the "restaurants" key.
            val objResponse = dataList!![positionClicked] as LBRestaurantsResponse
            val obj = objResponse.convertParcelable(objResponse)
            val intent = Intent(context, LBRestaurantsDetailFragment::class.java)
            intent.putExtra("restaurants", obj)
            replaceFragmentAddToBackStackWithIntent(
                LBRestaurantsDetailFragment(),
                "LBRestaurantsDetailFragment",
                intent
            )
        }
    }
}
