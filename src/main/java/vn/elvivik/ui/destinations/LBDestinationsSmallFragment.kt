/*
 * Shows one small destination (image, title, HTML short content) and lets the user step back and
 * forward through the sibling entries that share its destination code, with map, text-to-speech,
 * VR and an extras menu. On view creation the parcelable argument becomes model, a view event is
 * logged, and the sibling list is requested; currentIndex locates model in that list and decides
 * which of back and next are visible. Each step through the list replaces model, redraws it and
 * logs another access event through the system-access view model. Audio and VR entries wait for
 * that logging request's observable before opening their module. The speech engine is created
 * lazily and is shut down and cleared with the view.
 */
package vn.elvivik.ui.destinations

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide

import java.util.Locale

import vn.elvivik.R
import vn.elvivik.base.LBBaseFragment
import vn.elvivik.module.app.response.LBDestinationsSmallListResponse
import vn.elvivik.module.app.response.LBDestinationsSmallParcelable
import vn.elvivik.module.app.response.LBDestinationsSmallResponse
import vn.elvivik.module.app.viewmodel.LBDestinationsSmallViewModel
import vn.elvivik.module.system.response.LBSystemAccessListResponse
import vn.elvivik.module.system.response.LBSystemAccessResponse
import vn.elvivik.module.system.viewmodel.LBSystemAccessViewModel
import vn.elvivik.ui.common.map.LBMapRouterFragment
import vn.elvivik.utils.LBCommonUtil
import vn.elvivik.utils.LBPhoneUtil

/**
 * Implements OnInitListener because the TextToSpeech engine reports readiness asynchronously after
 * construction, so speech asked for before then is replayed from onInit.
 */
class LBDestinationsSmallFragment : LBBaseFragment(),TextToSpeech.OnInitListener {
    /**
     * Null until initState or the audio button creates it; set back to null in onDestroyView so a
     * recreated view builds a fresh engine.
     */
    private var tts: TextToSpeech? = null
    private lateinit var placeImageView: ImageView
    private lateinit var panoramaImageButton: ImageButton

    private lateinit var backButton: Button
    private lateinit var mapButton: Button
    private lateinit var nextButton: Button
    private lateinit var audioGuideButton: Button
    private lateinit var expandedButton: Button
    private lateinit var contentTextView: TextView
    /**
     * Toggle state of the audio guide button; onInit reads it to speak text that was requested
     * while the engine was still starting.
     */
    private var isSpeak: Boolean = false
    /**
     * isVN, regionCode and languageCode are filled in initState; syncSystemAccess reads the two
     * lateinit codes, so it must not run before initState.
     */
    private var isVN = false
    private lateinit var languageCode :String
    private lateinit var regionCode :String
    private var systemAccessViewModel: LBSystemAccessViewModel? = null
    /**
     * The destination currently shown; back and next replace it, and every menu action and logging
     * call reads from it.
     */
    private var model: LBDestinationsSmallResponse = LBDestinationsSmallResponse()
    private var destinationsSmallViewModel: LBDestinationsSmallViewModel? = null
    /**
     * Replaced as a whole copy each time the list observable delivers data.
     */
    private var dataListDestinationsSmall: ArrayList<LBDestinationsSmallResponse?> = arrayListOf()

    /**
     * Position of model in dataListDestinationsSmall, or -1 when getIndexModel finds no entry with
     * the same code.
     */
    private var currentIndex = 0
    /**
     * Last text passed to speakOut, kept so onInit can speak it once the engine is ready.
     */
    var message = ""


    /**
     * Builds an access record from device ids, login name, location and a JSON-shaped accessToken
     * assembled by string concatenation, then sends it through the system-access view model; the
     * observer body is empty, so the call only records the visit.
     */
    private fun syncSystemAccess(objResponse: LBDestinationsSmallResponse) {
        val objSystemAccessResponse = LBSystemAccessResponse()
        val myLocation = LBCommonUtil.getMyLocation(this.requireContext())
        objSystemAccessResponse.code = LBPhoneUtil.mInstance.getUUID()
        objSystemAccessResponse.deviceCode = LBPhoneUtil.mInstance.getUniquePsuedoID()
        objSystemAccessResponse.userName = LBCommonUtil.getLoginUserName(this.requireContext())
        objSystemAccessResponse.notifyToken = LBPhoneUtil.mInstance.getUniquePsuedoID()
        val link =
            "<a href ='http://admin-portal.example:6003/admin/project/app/longbalan/destinations-small/edit.aspx?id=" + objResponse.code + "'>View Destinations Small Detail</a>"
        objSystemAccessResponse.accessToken =
            "{\"link_edit\":\"" + link + "\",\"action_name\":\"View destination small detail\",\"type\" :\"des-small\",\"code\" :\"" + objResponse.code + "\",\"region_code\":\"" + regionCode + " \",\"ip\":\"" + LBCommonUtil.getIp(
                this.requireContext()
            ) + "\",\"language_code\":\"" + languageCode + "\",\"app_id\":\"" + LBCommonUtil.getAppId(
                this.requireContext()
            ) + "\",\"app_version\":" + LBPhoneUtil.mInstance.getVersionNumber(this.requireContext()) + ",\"device_name\":\"" + LBPhoneUtil.mInstance.deviceName + "\",\"device_type\":\"" + LBPhoneUtil.mInstance.getDeviceType(
                this.requireContext()
            ) + "\",\"port\":6003}"

        // Coordinates come from LBCommonUtil.getMyLocation and are stored as strings.
        objSystemAccessResponse.latitude = myLocation.latitude.toString()
        objSystemAccessResponse.longitude = myLocation.longitude.toString()
        // ViewModelProvider(this) returns the same fragment-scoped instance on every call, so
        // repeated calls add observers to one shared observable.
        systemAccessViewModel = ViewModelProvider(this).get(LBSystemAccessViewModel::class.java)
        systemAccessViewModel!!.getSystemAccessInsert(this.requireContext(), objSystemAccessResponse)
        systemAccessViewModel!!.systemAccessListObservables
            .observe(
                viewLifecycleOwner
            ) { }
    }

    /**
     * Same record as syncSystemAccess plus a link_audio_url anchor built from hostAudioUrl and its
     * own action name; the player opens only after the insert's result arrives.
     */
    private fun syncSystemAccessOpenModuleAudio(objResponse: LBDestinationsSmallResponse) {
        val objSystemAccessResponse = LBSystemAccessResponse()
        val myLocation = LBCommonUtil.getMyLocation(this.requireContext())
        objSystemAccessResponse.code = LBPhoneUtil.mInstance.getUUID()
        objSystemAccessResponse.deviceCode = LBPhoneUtil.mInstance.getUniquePsuedoID()
        objSystemAccessResponse.userName = LBCommonUtil.getLoginUserName(this.requireContext())
        objSystemAccessResponse.notifyToken = LBPhoneUtil.mInstance.getUniquePsuedoID()
        val link =
            "<a href ='http://admin-portal.example:6003/admin/project/app/longbalan/destinations-small/edit.aspx?id=" + objResponse.code + "'>View Destinations Small Play Audio Guide</a>"
        val linkMediaUrl = "<a href ='" + objResponse.hostAudioUrl + "'>Link Audio Url</a>"
        objSystemAccessResponse.accessToken =
            "{\"link_edit\":\"" + link + "\",\"link_audio_url\":\"" + linkMediaUrl + "\",\"action_name\":\"Destination Small Play Audio\",\"type\" :\"des-small\",\"code\" :\"" + objResponse.code + "\",\"region_code\":\"" + regionCode + " \",\"ip\":\"" + LBCommonUtil.getIp(
                this.requireContext()
            ) + "\",\"language_code\":\"" + languageCode + "\",\"app_id\":\"" + LBCommonUtil.getAppId(
                this.requireContext()
            ) + "\",\"app_version\":" + LBPhoneUtil.mInstance.getVersionNumber(this.requireContext()) + ",\"device_name\":\"" + LBPhoneUtil.mInstance.deviceName + "\",\"device_type\":\"" + LBPhoneUtil.mInstance.getDeviceType(
                this.requireContext()
            ) + "\",\"port\":6003}"

        objSystemAccessResponse.latitude = myLocation.latitude.toString()
        objSystemAccessResponse.longitude = myLocation.longitude.toString()
        systemAccessViewModel = ViewModelProvider(this).get(LBSystemAccessViewModel::class.java)
        systemAccessViewModel!!.getSystemAccessInsert(this.requireContext(), objSystemAccessResponse)
        // The observer removes itself once it has started the player, so one tap opens it only
        // once; the same holds for the VR variant.
        systemAccessViewModel!!.systemAccessListObservables
            .observe(
                viewLifecycleOwner
            ) { result: LBSystemAccessListResponse? ->
                if (result != null) {
                    // Reads the field model rather than objResponse; the only caller passes model,
                    // so both are the same object. A null name or hostAudioUrl throws here.
                    modulePlayerMp3(model.name!!, model.hostAudioUrl!!)
                    systemAccessViewModel!!.systemAccessListObservables.removeObservers(viewLifecycleOwner)
                }
            }
    }

    /**
     * VR variant of the logging call: adds a link_vr_url anchor from hostVrUrl, then opens the VR
     * viewer once the insert result is non-null.
     */
    private fun syncSystemAccessOpenModuleVr(objResponse: LBDestinationsSmallResponse) {
        val objSystemAccessResponse = LBSystemAccessResponse()
        val myLocation = LBCommonUtil.getMyLocation(this.requireContext())
        objSystemAccessResponse.code = LBPhoneUtil.mInstance.getUUID()
        objSystemAccessResponse.deviceCode = LBPhoneUtil.mInstance.getUniquePsuedoID()
        objSystemAccessResponse.userName = LBCommonUtil.getLoginUserName(this.requireContext())
        objSystemAccessResponse.notifyToken = LBPhoneUtil.mInstance.getUniquePsuedoID()
        val link =
            "<a href ='http://admin-portal.example:6003/admin/project/app/longbalan/destinations-small/edit.aspx?id=" + objResponse.code + "'>View Destinations Small Vr</a>"
        val linkMediaUrl = "<a href ='" + objResponse.hostVrUrl + "'>Link Vr</a>"
        objSystemAccessResponse.accessToken =
            "{\"link_edit\":\"" + link + "\",\"link_vr_url\":\"" + linkMediaUrl + "\",\"action_name\":\"View Destination Small Vr\",\"type\" :\"des-small\",\"code\" :\"" + objResponse.code + "\",\"region_code\":\"" + regionCode + " \",\"ip\":\"" + LBCommonUtil.getIp(
                this.requireContext()
            ) + "\",\"language_code\":\"" + languageCode + "\",\"app_id\":\"" + LBCommonUtil.getAppId(
                this.requireContext()
            ) + "\",\"app_version\":" + LBPhoneUtil.mInstance.getVersionNumber(this.requireContext()) + ",\"device_name\":\"" + LBPhoneUtil.mInstance.deviceName + "\",\"device_type\":\"" + LBPhoneUtil.mInstance.getDeviceType(
                this.requireContext()
            ) + "\",\"port\":6003}"

        objSystemAccessResponse.latitude = myLocation.latitude.toString()
        objSystemAccessResponse.longitude = myLocation.longitude.toString()
        systemAccessViewModel = ViewModelProvider(this).get(LBSystemAccessViewModel::class.java)
        systemAccessViewModel!!.getSystemAccessInsert(this.requireContext(), objSystemAccessResponse)
        systemAccessViewModel!!.systemAccessListObservables
            .observe(
                viewLifecycleOwner
            ) { result: LBSystemAccessListResponse? ->
                if (result != null) {
                    // The viewer receives the name, hostVrUrl and shortContent of model; any of
                    // them being null throws.
                    moduleViewVr(
                        model.name!!,
                        model.hostVrUrl!!,
                        model.shortContent!!
                    )
                    systemAccessViewModel!!.systemAccessListObservables.removeObservers(viewLifecycleOwner)
                }
            }
    }

    /**
     * Binds the lateinit views; it must run before initAction, initLanguage or initViewModel touch
     * them.
     */
    private fun initView(view: View) {
        placeImageView = view.findViewById(R.id.placeImageView)
        panoramaImageButton = view.findViewById(R.id.panoramaImageButton)
        backButton = view.findViewById(R.id.backButton)
        mapButton = view.findViewById(R.id.mapButton)
        nextButton = view.findViewById(R.id.nextButton)
        audioGuideButton = view.findViewById(R.id.audioGuideButton)
        expandedButton = view.findViewById(R.id.expandedButton)
        contentTextView = view.findViewById(R.id.contentTextView)
    }

    /**
     * Sets the language flags first because syncSystemAccess at the end reads regionCode and
     * languageCode. The engine is created only if none exists yet.
     */
    private fun initState() {
        isVN = LBCommonUtil.mInstance.isVietnamese(this.context)
        regionCode = LBCommonUtil.mInstance.myRegionCode(this.context)
        languageCode = LBCommonUtil.mInstance.myLanguageCode(this.context)
        if (tts == null) {
            tts = TextToSpeech(requireContext(), this)
        }
        val objParcelable = getParcelable(
            "DestinationsSmallFragment",
            LBDestinationsSmallParcelable::class.java
        )
        // The argument stored under "DestinationsSmallFragment" is turned into the response type
        // used everywhere else in this fragment.
        model = model.convertResponse(objParcelable)
        syncSystemAccess(model)
    }

    /**
     * Sets button captions in Vietnamese or English from isVN; the audio caption set here matches
     * the one the audio toggle restores when speech stops.
     */
    private fun initLanguage() {
        backButton.text = if (isVN) "Sau" else "Back"
        mapButton.text = if (isVN) "Bản đồ" else "Map"
        nextButton.text = if (isVN) "Tiếp" else "Next"
        audioGuideButton.text = if (isVN) "Nghe thuyết minh" else "Audio guide"
        expandedButton.text = if (isVN) "Thông tin mở rộng" else "Expanded information"
    }

    private fun initData() {
        // destinationCode must be non-null or this throws before any request is made.
        getListDestinationsSmallViewSelectByDestinationCode(model.destinationCode!!)
    }


    /**
     * Example: with 3 entries, index 0 hides back and shows next, and index 2 shows back and hides
     * next. A single entry, or an empty list with index -1, hides both.
     */
    private fun loadStateIndex() {
        backButton.visibility = if(currentIndex <= 0) View.GONE else View.VISIBLE
        nextButton.visibility = if (currentIndex < (dataListDestinationsSmall.size -1))  View.VISIBLE else View.GONE
    }
    private fun initViewModel() {
        // Redraws everything shown for model; it runs on creation and after each back or next
        // step.
        setTitleNavigation(model.name!!)
        Glide.with(this)
            .load(model.hostImageUrl)
            .into(placeImageView)

        // Short content is HTML, so tags are rendered rather than shown, and the text the speech
        // button reads is the rendered plain text.
        contentTextView.text = Html.fromHtml(model.shortContent!!)
        val vrUrl= model.vrUrl!!
        // The panorama button shows only when vrUrl is longer than 2 characters, so "" or "--"
        // hides it.
        panoramaImageButton.isVisible = vrUrl.length >2
    }
    /**
     * Linear search by code that returns the first matching index or -1; a null element in the
     * list throws on the !!.
     */
    private fun getIndexModel(list: ArrayList<LBDestinationsSmallResponse?>, objCurrent: LBDestinationsSmallResponse) : Int{
        var result = -1
        for ((index, obj) in list.withIndex()) {
            if (obj!!.code!! == objCurrent.code){
                result = index
                break
            }
        }
        return result
    }
    private fun getListDestinationsSmallViewSelectByDestinationCode(destinationCode: String) {

        destinationsSmallViewModel =
            ViewModelProvider(this).get(LBDestinationsSmallViewModel::class.java)
        // The observer is registered before the request is sent, so the reply is delivered to it;
        // a null result only shows a toast and leaves the list and index as they were.
        destinationsSmallViewModel!!.destinationsSmallListObservables
            .observe(
                viewLifecycleOwner
            ) { result: LBDestinationsSmallListResponse? ->
                if (result == null) {
                    Toast.makeText(this.context, "No data", Toast.LENGTH_SHORT).show()
                } else {
                    dataListDestinationsSmall = ArrayList(result.data)
                    // Recomputed for each delivery because the list is replaced, and the buttons
                    // are updated right after to match the new bounds.
                    currentIndex = getIndexModel(dataListDestinationsSmall,model)
                    loadStateIndex()
                }
            }
        destinationsSmallViewModel!!.getListDestinationsSmallViewSelectByDestinationCode(
            this.requireContext(),
            destinationCode
        )

    }
    /**
     * Registered in onCreateView before any data arrives; the listeners read model and the list at
     * click time. Back and next rely on loadStateIndex hiding them at the ends to keep
     * currentIndex inside the list.
     */
    fun initAction() {
        backButton.setOnClickListener {
                // Steps in order: move the index, swap model, redraw, refresh button visibility,
                // then log the newly shown entry.
                currentIndex -= 1
                model = dataListDestinationsSmall[currentIndex]!!
                initViewModel()
                loadStateIndex()
                syncSystemAccess(model)
        }
        mapButton.setOnClickListener {
            // The Intent only carries the DF_GROUP, DF_TITLE and DF_TYPE extras to the map
            // fragment through replaceFragmentAddToBackStackWithIntent.
            val intent = Intent(this.context, LBMapRouterFragment::class.java)
            intent.putExtra("DF_GROUP", model.destinationCode)
            intent.putExtra("DF_TITLE", model.destinationName)
            intent.putExtra("DF_TYPE", "des-small")
            replaceFragmentAddToBackStackWithIntent(
                LBMapRouterFragment(),
                "LBMapRouterFragment",
                intent
            )
        }
        nextButton.setOnClickListener {
            currentIndex += 1
            model = dataListDestinationsSmall[currentIndex]!!
            initViewModel()
            loadStateIndex()
            syncSystemAccess(model)
        }
        // When the engine was just created, speak runs before onInit; because message is stored
        // and isSpeak is set before onInit can run, onInit replays it.
        audioGuideButton.setOnClickListener {
            if (!isSpeak) {
                if (tts == null) {
                    tts = TextToSpeech(requireContext(), this)
                }
                message = contentTextView.text.toString()
                speakOut(message)
                audioGuideButton.text = if (isVN) "Dừng nghe" else "Stop Audio"
                isSpeak = true
            } else {
                audioGuideButton.text = if (isVN) "Nghe thuyết minh" else "Audio guide"
                isSpeak = false
                // Stopping keeps the engine alive so the next tap can speak at once.
                tts!!.stop()
            }
        }
        expandedButton.setOnClickListener { filterModule() }
        panoramaImageButton.setOnClickListener { syncSystemAccessOpenModuleVr(model) }

    }

    /**
     * Builds the menu labels from the fields of model that hold content, then matches the tapped
     * label by its text. Example: for an inactive member with web "x", tel "0123" and audioUrl
     * "a.mp3", the items are Web, Tel and Audio guide.
     */
    private fun filterModule() {
        val titleChoice = if (isVN) "Lựa chọn danh mục" else "Choice menu "
        val vrStr = if (isVN) "Tour ảo" else "VR Tour"
        val scheduleWorkStr = if (isVN) "Giờ làm" else "Schedule Work"
        val telStr = if (isVN) "Điện thoại" else "Tel"
        val audioStr = if (isVN) "Âm thanh thuyết minh" else "Audio guide"
        val speechStr = if (isVN) "Thuyết minh tự động" else "Speech guide"
        val listModule = ArrayList<String>()

        // VR and Youtube entries are offered only when isMemberActive is true; an 11-character
        // videoUrl or one containing "youtube" counts as Youtube.
        if (LBCommonUtil.isMemberActive(this.context)) {
            if (model.vrUrl!!.contains(".jpg") || model.vrUrl!!.contains("http")) listModule.add(
                vrStr
            )
        }
        if (LBCommonUtil.isMemberActive(this.context)) {
            if (model.videoUrl!!.length == 11 || model.videoUrl!!.contains("youtube")) listModule.add(
                "Youtube"
            )
        }
        if (model.web!!.isNotEmpty()) listModule.add("Web")
        if (model.wikipedia!!.isNotEmpty()) listModule.add("Wikipedia")
        if (model.scheduleWork!!.isNotEmpty()) listModule.add(scheduleWorkStr)
        // Both this check and the shortContent check below require more than 2 characters, so very
        // short placeholders add no item.
        if (model.tel!!.length > 2) listModule.add(telStr)
        if (model.audioUrl!!.contains("mp3") || model.audioUrl!!.contains("m4a")) listModule.add(
            audioStr
        )
        if (model.shortContent!!.length > 2) listModule.add(speechStr)
        if (model.videoUrl!!.contains(".mp4")) listModule.add("Video")

        val items = listModule.toTypedArray()

        val dialogBuilder =
            AlertDialog.Builder(this.requireContext())
        dialogBuilder.setTitle(titleChoice)
        // Each branch compares the tapped label with the label built above, so the labels must be
        // distinct for one tap to start one module.
        dialogBuilder.setItems(items) { _: DialogInterface?, which: Int ->
            if (items[which] == vrStr) syncSystemAccessOpenModuleVr(
                model
            )
            if (items[which] == "Web") moduleViewWeb(
                model.name!!,
                model.web!!, model.shortContent!!
            )
            if (items[which] == "Wikipedia") moduleViewWeb(
                model.name!!,
                model.wikipedia!!, model.shortContent!!
            )
            if (items[which] == scheduleWorkStr)
                moduleViewText(
                    model.name!!,model.scheduleWork!!)

            if (items[which] == telStr) moduleCallPhoneNumber(model.telFull!!)
            // Audio goes through the logging call, and the player opens from its observer, unlike
            // the other entries, which open at once.
            if (items[which] == audioStr) syncSystemAccessOpenModuleAudio(
                model
            )
            if (items[which] == speechStr)
                moduleTextSpeech(model.name!!, model.shortContent!!)
            if (items[which] == "Video") moduleVideoMp4(
                model.name!!, model.hostVideoUrl!!
            )
            if (items[which] == "Youtube") moduleVideoYoutube(
                model.name!!,  model.videoUrl!!
            )
        }
        // A null listener means OK only closes the dialog.
        dialogBuilder.setPositiveButton("OK", null)
        val dialog = dialogBuilder.create()
        dialog.show()
    }
    /**
     * TextToSpeech methods override
     */
    override fun onInit(status: Int) {
        // Runs after the engine starts: it picks a Vietnamese or US English voice from isVN and,
        // if the language is usable and isSpeak is set, speaks the saved message.
        if (status == TextToSpeech.SUCCESS) {
            //Setting speech Language
            val localeVN = Locale("vi", "VN")
            val localeUS = Locale.US
            val result = if (isVN) tts!!.setLanguage(localeVN) else tts!!.setLanguage(localeUS)
            //If your device doesn't support language you set above
            when (result) {
                // Missing data or an unsupported language only shows a toast; isSpeak stays as it
                // was.
                TextToSpeech.LANG_MISSING_DATA, TextToSpeech.LANG_NOT_SUPPORTED -> {
                    Toast.makeText(activity, "This Language is not supported", Toast.LENGTH_SHORT)
                        .show()
                }
                else -> {
                    //No problem in Language
                    if (isSpeak) speakOut(message)
                }
            }
        } else {
            //Fallback, TTS initialization failed
            Toast.makeText(activity, "Initialization Failed!", Toast.LENGTH_SHORT).show()
        }
    }

    //Creating a speak out method to call above in onInit
    private fun speakOut(message: String) {
        // QUEUE_FLUSH drops anything still being spoken, so each call restarts speech with the new
        // text.
        tts!!.speak(message, TextToSpeech.QUEUE_FLUSH, null, null)
    }

    /**
     * onDestroyView normally runs first and nulls tts, so this branch acts only if the engine
     * still exists.
     */
    override fun onDestroy() {
        //Close the Text to Speech Library
        if (tts != null) {
            tts!!.stop()
            tts!!.shutdown()
            isSpeak = false
        }
        super.onDestroy()
    }

    /**
     * Stops speech and releases the engine with the view, so leaving the screen ends playback.
     */
    override fun onDestroyView() {
        if (tts != null) {
            tts!!.stop()
            tts!!.shutdown()
            // a shut down engine cannot be reused when the view is created again
            tts = null
            isSpeak = false
        }
        super.onDestroyView()
    }

    /**
     * Inflates the layout and wires views and listeners only; data work waits for onViewCreated,
     * where viewLifecycleOwner is available for the observers.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(
            R.layout.destinations_small_fragment,
            container, false
        )
        initView(view)
        initAction()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: initState fills model from the argument before initViewModel draws it,
        // and initData then loads the list that sets currentIndex.
        initState()
        initViewModel()
        initLanguage()
        initData()
    }

}
