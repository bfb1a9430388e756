/*
 * Shows the detail screen for one router passed in as a parcelable: a header image, its name and
 * category, and short HTML text. It also loads that router's stops into a horizontal carousel,
 * lets a button open the router map, and lets another button open a dialog of available media and
 * contact modules. When the view is ready it sends an access record to the system access view
 * model. onCreate fills the model and locale fields first, then onCreateView binds the views, then
 * onViewCreated fills, wires and loads everything, so each step relies on the one before it.
 */
package vn.elvivik.ui.router

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import vn.elvivik.R
import vn.elvivik.adapter.LBCollectionAdapter
import vn.elvivik.base.LBBaseFragment
import vn.elvivik.module.app.response.LBRouterParcelable
import vn.elvivik.module.app.response.LBRouterResponse
import vn.elvivik.module.app.response.LBStopResponse
import vn.elvivik.module.app.viewmodel.LBStopViewModel
import vn.elvivik.module.system.response.LBSystemAccessResponse
import vn.elvivik.module.system.viewmodel.LBSystemAccessViewModel
import vn.elvivik.ui.common.carousel.LBHorizontalCarouselRecyclerView
import vn.elvivik.ui.common.map.LBMapRouterFragment
import vn.elvivik.ui.stop.LBStopDetailFragment
import vn.elvivik.utils.LBCommonUtil
import vn.elvivik.utils.LBPhoneUtil

/**
 * Implements the collection adapter's click listener so that taps on carousel stops come back to
 * onItemClick.
 */
class LBRouterDetailFragment : LBBaseFragment(), LBCollectionAdapter.OnItemClickListener {
    private lateinit var topImageView : ImageView
    private lateinit var nameTextView : TextView
    private lateinit var categoryTextView : TextView
    private lateinit var shortContentTextView : TextView
    private lateinit var routerMapButton : Button
    private lateinit var expandedButton : Button

    /**
     * Starts as an empty response and is replaced in initState; later code reads its fields with
     * !!, so they must be non-null after conversion.
     */
    private var model = LBRouterResponse()
    /**
     * Chooses between Vietnamese and English labels in filterModule.
     */
    private var isVN = false
    private lateinit var regionCode : String
    private lateinit var languageCode : String
    private var stopViewModel : LBStopViewModel? = null
    private var systemAccessViewModel: LBSystemAccessViewModel? = null
    /**
     * Replaced as a whole by each stop-list result the observer receives.
     */
    private var dataList = arrayListOf<LBStopResponse>()
    private var collectionAdapter : LBCollectionAdapter? = null
    private lateinit var carouselRecyclerView : LBHorizontalCarouselRecyclerView


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before any view exists, so the model, region code and language code are ready when
        // onViewCreated uses them.
        initState()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching to the container; initView then keeps references to the child
        // views.
        val view = inflater.inflate(R.layout.router_detail_fragment, container, false)

        initView(view)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The order matters: initStateView needs both the views and the model, and the observers
        // in initData and syncSystemAccess use viewLifecycleOwner, which exists only after the
        // view is created.
        initStateView()
        initAction()
        initData()
        syncSystemAccess(model)
    }

    //==================================================
    private fun syncSystemAccess(objResponse : LBRouterResponse) {
        // Builds the access record: ids from the phone utility, the login user name, the current
        // location and a JSON-style string stored in accessToken; notifyToken gets the same pseudo
        // ID as deviceCode.
        val objSystemAccessResponse = LBSystemAccessResponse()

        val latLngResponse = LBCommonUtil.getMyLocation(requireContext())

        objSystemAccessResponse.code = LBPhoneUtil.mInstance.getUUID()
        objSystemAccessResponse.deviceCode = LBPhoneUtil.mInstance.uniquePsuedoID
        objSystemAccessResponse.userName = LBCommonUtil.getLoginUserName(requireContext())
        objSystemAccessResponse.notifyToken = LBPhoneUtil.mInstance.uniquePsuedoID

        val linkEdit = "<a href ='http://backend.example:6003/admin/project/app/longbalan/router/edit.aspx?id=${objResponse.code}'>View Router Detail</a>"
        // The JSON is built by hand, with keys in this order: link_edit, action_name, type, code,
        // region_code, ip, language_code, app_id, app_version (written without quotes, as a
        // number), device_name, device_type and port.
        val strBuilder =
            StringBuilder("{\"link_edit\":\"").append(linkEdit).append("\",\"action_name\":\"View router detail\",\"type\" :\"router\",\"code\" :\"").append(objResponse.code).append("\",\"region_code\":\"")
        strBuilder.append(regionCode).append(" \",\"ip\":\"").append(LBCommonUtil.getIp(requireContext())).append("\",\"language_code\":\"")
            .append(languageCode).append("\",\"app_id\":\"").append(LBCommonUtil.getAppId(requireContext()))
            .append("\",\"app_version\":").append(LBPhoneUtil.mInstance.getVersionNumber(requireContext())).append(",\"device_name\":\"")
            .append(LBPhoneUtil.mInstance.deviceName).append("\",\"device_type\":\"")
            .append(LBPhoneUtil.mInstance.getDeviceType(requireContext())).append("\",\"port\":6003}")

        objSystemAccessResponse.accessToken = strBuilder.toString()
        objSystemAccessResponse.latitude = latLngResponse.latitude.toString()
        objSystemAccessResponse.longitude = latLngResponse.longitude.toString()

        // ViewModelProvider(this) scopes the view model to this fragment, so repeated calls return
        // the same instance.
        systemAccessViewModel = ViewModelProvider(this).get(LBSystemAccessViewModel::class.java)
        systemAccessViewModel!!.getSystemAccessInsert(requireContext(), objSystemAccessResponse)

        systemAccessViewModel!!.getSystemAccessListObservables().observe(viewLifecycleOwner) { _ ->
        }
    }
    private fun initView(view: View) {
        topImageView = view.findViewById(R.id.topImageView)
        nameTextView = view.findViewById(R.id.nameTextView)
        categoryTextView = view.findViewById(R.id.categoryTextView)
        shortContentTextView = view.findViewById(R.id.shortContentTextView)

        carouselRecyclerView = view.findViewById(R.id.carouselRecyclerView)
        // A horizontal, non-reversed layout; the adapter is attached only later, once the stops
        // arrive.
        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        carouselRecyclerView.layoutManager = layoutManager

        routerMapButton = view.findViewById(R.id.routerMapButton)
        expandedButton = view.findViewById(R.id.expandedButton)
    }
    private fun initState() {
        this.isVN = LBCommonUtil.mInstance.isVietnamese(context)
        this.regionCode = LBCommonUtil.mInstance.myRegionCode(context)
        this.languageCode = LBCommonUtil.mInstance.myLanguageCode(context)

        // Reads the router stored under the "router" key and converts it into the response model
        // that the rest of the screen reads.
        val obj = getParcelable("router", LBRouterParcelable::class.java)
        model = model.convertResponse(obj)
    }
    private fun initStateView() {
        if (model.shortContent!!.length < 3) {
            this.shortContentTextView.visibility = View.GONE
        } else {
            this.shortContentTextView.text = Html.fromHtml(model.shortContent!!)
        }

        this.nameTextView.text = model.name!!
        this.categoryTextView.text = model.categoryName!!

        // Loaded here first; the stop observer may hide this image later if the router has stops.
        Glide.with(this).load(model.hostImageUrl).into(this.topImageView)
    }
    private fun initAction() {
        // The Intent only carries extras: DF_GROUP is the router code, DF_TITLE is the name and
        // DF_TYPE is "stop". The base-class helper receives it together with a new map fragment
        // and its tag.
        this.routerMapButton.setOnClickListener {
            val intent = Intent(context, LBMapRouterFragment::class.java)

            intent.putExtra("DF_GROUP", model.code)
            intent.putExtra("DF_TITLE", model.name)
            intent.putExtra("DF_TYPE", "stop")
            replaceFragmentAddToBackStackWithIntent(LBMapRouterFragment(), "LBMapRouterFragment", intent)
        }
        this.expandedButton.setOnClickListener {
            filterModule()
        }
    }

    private fun filterModule() {
        // Each label is chosen by isVN, and the click handler later matches the chosen item back
        // to its action by comparing these same strings.
        val titleChoice = if (isVN) "Lựa chọn danh mục" else "Choice menu "
        val vrStr = if (isVN) "Tour ảo" else "VR Tour"
        val scheduleWorkStr = if (isVN) "Giờ làm" else "Schedule Work"
        val telStr = if (isVN) "Điện thoại" else "Tel"
        val audioStr = if (isVN) "Âm thanh thuyết minh" else "Audio guide"
        val speechStr = if (isVN) "Thuyết minh tự động" else "Speech guide"

        val bookingStr = if (isVN) "Đặt" else "Booking"

        val listModule = arrayListOf<String>()
        // Active members get a VR entry when vrUrl contains ".jpg" or "http". Other users get the
        // same, except that http URLs containing "backend/tour.aspx" are left out.
        if (LBCommonUtil.isMemberActive(context)) {
            if (model.vrUrl!!.contains(".jpg")) {
                listModule.add(vrStr)
            } else if (model.vrUrl!!.contains("http")) {
                listModule.add(vrStr)
            }
        } else {
            if (model.vrUrl!!.contains(".jpg")) {
                listModule.add(vrStr)
            } else if (model.vrUrl!!.contains("http")) {
                if (! model.vrUrl!!.contains("backend/tour.aspx")) listModule.add(vrStr)
            }
        }

        if (LBCommonUtil.isMemberActive(context)) {
            // The Youtube entry is offered only to active members, when videoUrl is exactly 11
            // characters long or contains "youtube".
            if (model.videoUrl!!.length == 11) {
                listModule.add("Youtube")
            } else if (model.videoUrl!!.contains("youtube")) {
                listModule.add("Youtube")
            }
        }

        if (model.webBook!!.isNotEmpty()) listModule.add(bookingStr)
        if (model.scheduleWork!!.isNotEmpty()) listModule.add(scheduleWorkStr)
        // The phone entry needs more than 2 characters: "12" is skipped and "123" is offered. The
        // audio entry needs "mp3" or "m4a" anywhere in audioUrl.
        if (model.tel!!.length > 2) listModule.add(telStr)
        if (model.audioUrl!!.contains("mp3")) {
            listModule.add(audioStr)
        } else if (model.audioUrl!!.contains("m4a")) {
            listModule.add(audioStr)
        }

        if (model.shortContent!!.length > 2) listModule.add(speechStr)
        // The Video entry does not depend on membership, so a videoUrl that contains both ".mp4"
        // and "youtube" can add both entries for a member.
        if (model.videoUrl!!.contains(".mp4")) listModule.add("Video")


        // The array order matches the dialog positions, so items[which] is the tapped label.
        val items = listModule.toTypedArray()
        // Tạo AlertDialog.Builder
        val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
        // The handlers use the host-prefixed fields (hostVrUrl, hostAudioUrl, hostVideoUrl) and
        // telFull, while the checks above test vrUrl, audioUrl, videoUrl and tel. Youtube receives
        // the raw videoUrl.
        builder.setTitle(titleChoice)

        // Thiết lập các mục và sự kiện onClick
        builder.setItems(items) { _, which ->
            if (items[which] == vrStr) moduleViewVr(model.name!!, model.hostVrUrl!!, model.shortContent!!)
            if (items[which] == bookingStr) moduleViewWeb(model.name!!, model.webBook!!, model.shortContent!!)
            if (items[which] == scheduleWorkStr) moduleViewText(model.name!!, model.scheduleWork!!)
            if (items[which] == telStr) moduleCallPhoneNumber(model.telFull!!)
            if (items[which] == audioStr) modulePlayerMp3(model.name!!, model.hostAudioUrl!!)
            if (items[which] == speechStr) moduleTextSpeech(model.name!!, model.shortContent!!)
            if (items[which] == "Video") moduleVideoMp4(model.name!!, model.hostVideoUrl!!)
            if (items[which] == "Youtube") moduleVideoYoutube(model.name!!, model.videoUrl!!)
        }

        // Thiết lập nút tích cực
        builder.setPositiveButton("OK", null)

        // Hiển thị AlertDialog
        builder.show()
    }
    private fun initData() {
        // Loads only the stops that belong to this router's code.
        getListStopViewSelectByRouterCode(model.code!!)
    }
    private fun getListStopViewSelectByRouterCode(keyCode: String) {
        stopViewModel = ViewModelProvider(this).get(LBStopViewModel::class.java)
        stopViewModel!!.getStopListObservables().observe(viewLifecycleOwner) {
            if (it == null) {
                Toast.makeText(context, "No data", Toast.LENGTH_SHORT).show()
            } else {
                dataList = it.data

                if (dataList.isNotEmpty()) {
                    topImageView.visibility = View.GONE
                    carouselRecyclerView.visibility = View.VISIBLE

                    bindingDataToTopCarouselRecyclerView(dataList)
                } else {
                    topImageView.visibility = View.VISIBLE
                    carouselRecyclerView.visibility = View.GONE

                    Glide.with(this).load(model.hostImageUrl).into(topImageView)
                }
            }
        }
        stopViewModel!!.getListStopViewSelectByRouterCode(requireContext(), keyCode)
    }
    /**
     * Each call builds a new adapter over the list it is given, typed "stop", with this fragment
     * as the click listener.
     */
    private fun bindingDataToTopCarouselRecyclerView(listData: ArrayList<LBStopResponse>) {
        if (listData.isNotEmpty()) {
            val typeCollection = "stop"

            // Create the adapter and assign it to the carouselRecyclerView
            collectionAdapter = LBCollectionAdapter(requireContext(), listData, typeCollection, this)
            carouselRecyclerView.adapter = collectionAdapter
            collectionAdapter!!.notifyDataSetChanged()
        }
    }

    override fun onItemClick(positionClicked: Int, objType: String, dataList: ArrayList<*>?) {
        // Only the "stop" type is handled. The tapped element is cast to LBStopResponse, converted
        // to its parcelable form and passed under the "stop" extra. The !! assumes the adapter
        // always sends a non-null list.
        if (objType == "stop") {
            val objResponse = dataList!![positionClicked] as LBStopResponse
            val objWrapper = objResponse.convertParcelable(obj = objResponse)

            // Truyền kiểu dữ liệu phù hợp vào phương thức
            val intent = Intent(context, LBStopDetailFragment::class.java).apply {
                putExtra("stop", objWrapper)
            }
            replaceFragmentAddToBackStackWithIntent(LBStopDetailFragment(), "LBStopDetailFragment", intent)
        }
    }

    interface OnItemClickListener {
        fun onItemClick(positionClicked: Int, objType: String, dataList: ArrayList<*>)
    }

}
