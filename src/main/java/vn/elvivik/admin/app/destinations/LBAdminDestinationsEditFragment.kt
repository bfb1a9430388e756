/*
 * Shows one destination record as a form of editable text boxes. onCreateView inflates the layout,
 * then onViewCreated binds each box to its field by view id and fills every box from an
 * LBDestinationsParcelable fetched through the base class's getParcelable under the key
 * "destinations". Binding has to come before filling, because filling writes into the lateinit
 * fields that binding sets. Non-text values are turned into strings before display, and nothing in
 * this class reads the edited boxes back. onResume sets the navigation title each time the
 * fragment returns to the front.
 */
package vn.elvivik.admin.app.destinations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import vn.elvivik.R
import vn.elvivik.base.LBBaseFragment
import vn.elvivik.module.app.response.LBDestinationsParcelable

class LBAdminDestinationsEditFragment : LBBaseFragment() {

    /**
     * Each box is lateinit and is assigned only in initView, so touching any of them before
     * onViewCreated has run throws UninitializedPropertyAccessException.
     */
    private lateinit var codeEditText: EditText
    private lateinit var regionCodeEditText: EditText
    private lateinit var categoryEditText: EditText
    private lateinit var userNameEditText: EditText
    private lateinit var nameEditText: EditText
    private lateinit var shortContentEditText: EditText
    private lateinit var contentEditText: EditText
    private lateinit var keywordEditText: EditText
    private lateinit var slugEditText: EditText
    private lateinit var tagsEditText: EditText
    private lateinit var scheduleWorkEditText: EditText
    private lateinit var noteEditText: EditText
    private lateinit var telEditText: EditText
    private lateinit var telFullEditText: EditText
    private lateinit var addressEditText: EditText
    private lateinit var addressFullEditText: EditText
    private lateinit var latitudeEditText: EditText
    private lateinit var longitudeEditText: EditText
    private lateinit var latitudeAppleEditText: EditText
    private lateinit var longitudeAppleEditText: EditText
    private lateinit var radiusEditText: EditText
    private lateinit var imageUrlEditText: EditText
    private lateinit var audioUrlEditText: EditText
    private lateinit var videoUrlEditText: EditText
    private lateinit var vrUrlEditText: EditText
    private lateinit var pricesEditText: EditText
    private lateinit var webEditText: EditText
    private lateinit var wikipediaEditText: EditText
    private lateinit var facebookEditText: EditText
    private lateinit var webBookEditText: EditText
    private lateinit var orderNumberEditText: EditText
    private lateinit var numberStarEditText: EditText
    private lateinit var markEditText: EditText
    private lateinit var createDateEditText: EditText
    private lateinit var updateDateEditText: EditText
    private lateinit var statusEditText: EditText
    private lateinit var regionNameEditText: EditText
    private lateinit var regionNoteEditText: EditText
    private lateinit var categoryNameEditText: EditText
    private lateinit var hostImageUrlEditText: EditText
    private lateinit var hostAudioUrlEditText: EditText
    private lateinit var hostVideoUrlEditText: EditText
    private lateinit var hostVrUrlEditText: EditText

    /**
     * Looks up every box in the view inflated by onCreateView, so each id used here must exist in
     * admin_destinations_edit_fragment. The order of the lookups does not matter, since each one
     * is independent.
     */
    private fun initView(view: View) {
        codeEditText = view.findViewById(R.id.codeEditText)
        regionCodeEditText = view.findViewById(R.id.regionCodeEditText)
        categoryEditText = view.findViewById(R.id.categoryEditText)
        userNameEditText = view.findViewById(R.id.userNameEditText)
        nameEditText = view.findViewById(R.id.nameEditText)
        shortContentEditText = view.findViewById(R.id.shortContentEditText)
        contentEditText = view.findViewById(R.id.contentEditText)
        keywordEditText = view.findViewById(R.id.keywordEditText)
        slugEditText = view.findViewById(R.id.slugEditText)
        tagsEditText = view.findViewById(R.id.tagsEditText)
        scheduleWorkEditText = view.findViewById(R.id.scheduleWorkEditText)
        noteEditText = view.findViewById(R.id.noteEditText)
        telEditText = view.findViewById(R.id.telEditText)
        telFullEditText = view.findViewById(R.id.telFullEditText)
        addressEditText = view.findViewById(R.id.addressEditText)
        addressFullEditText = view.findViewById(R.id.addressFullEditText)
        latitudeEditText = view.findViewById(R.id.latitudeEditText)
        longitudeEditText = view.findViewById(R.id.longitudeEditText)
        latitudeAppleEditText = view.findViewById(R.id.latitudeAppleEditText)
        longitudeAppleEditText = view.findViewById(R.id.longitudeAppleEditText)
        radiusEditText = view.findViewById(R.id.radiusEditText)
        imageUrlEditText = view.findViewById(R.id.imageUrlEditText)
        audioUrlEditText = view.findViewById(R.id.audioUrlEditText)
        videoUrlEditText = view.findViewById(R.id.videoUrlEditText)
        vrUrlEditText = view.findViewById(R.id.vrUrlEditText)
        pricesEditText = view.findViewById(R.id.pricesEditText)
        webEditText = view.findViewById(R.id.webEditText)
        wikipediaEditText = view.findViewById(R.id.wikipediaEditText)
        facebookEditText = view.findViewById(R.id.facebookEditText)
        webBookEditText = view.findViewById(R.id.webBookEditText)
        orderNumberEditText = view.findViewById(R.id.orderNumberEditText)
        numberStarEditText = view.findViewById(R.id.numberStarEditText)
        markEditText = view.findViewById(R.id.markEditText)
        createDateEditText = view.findViewById(R.id.createDateEditText)
        updateDateEditText = view.findViewById(R.id.updateDateEditText)
        statusEditText = view.findViewById(R.id.statusEditText)
        regionNameEditText = view.findViewById(R.id.regionNameEditText)
        regionNoteEditText = view.findViewById(R.id.regionNoteEditText)
        categoryNameEditText = view.findViewById(R.id.categoryNameEditText)
        hostImageUrlEditText = view.findViewById(R.id.hostImageUrlEditText)
        hostAudioUrlEditText = view.findViewById(R.id.hostAudioUrlEditText)
        hostVideoUrlEditText = view.findViewById(R.id.hostVideoUrlEditText)
        hostVrUrlEditText = view.findViewById(R.id.hostVrUrlEditText)
    }

    /**
     * Copies one property of the record into its matching box. Every box gets a value, so a field
     * left out here would stay empty on screen.
     */
    private fun initData() {
        // The result is used without a null check, so a destination must have been supplied under
        // this key before the view is created.
        val obj = getParcelable("destinations", LBDestinationsParcelable::class.java)
        codeEditText.setText(obj.code)
        regionCodeEditText.setText(obj.regionCode)
        categoryEditText.setText(obj.category)
        userNameEditText.setText(obj.userName)
        nameEditText.setText(obj.name)
        shortContentEditText.setText(obj.shortContent)
        contentEditText.setText(obj.content)
        keywordEditText.setText(obj.keyword)
        slugEditText.setText(obj.slug)
        tagsEditText.setText(obj.tags)
        scheduleWorkEditText.setText(obj.scheduleWork)
        noteEditText.setText(obj.note)
        telEditText.setText(obj.tel)
        telFullEditText.setText(obj.telFull)
        addressEditText.setText(obj.address)
        addressFullEditText.setText(obj.addressFull)
        // Latitude and longitude go in as they are, since setText takes them directly as text;
        // they are not formatted or rounded here.
        latitudeEditText.setText(obj.latitude)
        longitudeEditText.setText(obj.longitude)
        latitudeAppleEditText.setText(obj.latitudeApple)
        longitudeAppleEditText.setText(obj.longitudeApple)
        // Radius is not text, so toString renders it; for example, a radius of 150 shows as "150".
        // The same conversion is applied to orderNumber, numberStar, mark and status below.
        radiusEditText.setText(obj.radius.toString())
        imageUrlEditText.setText(obj.imageUrl)
        audioUrlEditText.setText(obj.audioUrl)
        videoUrlEditText.setText(obj.videoUrl)
        vrUrlEditText.setText(obj.vrUrl)
        pricesEditText.setText(obj.prices)
        webEditText.setText(obj.web)
        wikipediaEditText.setText(obj.wikipedia)
        facebookEditText.setText(obj.facebook)
        webBookEditText.setText(obj.webBook)
        // The order number is shown as its plain decimal string, with no padding or grouping; for
        // example, 7 shows as "7".
        orderNumberEditText.setText(obj.orderNumber.toString())
        numberStarEditText.setText(obj.numberStar.toString())
        markEditText.setText(obj.mark.toString())
        createDateEditText.setText(obj.createDate)
        updateDateEditText.setText(obj.updateDate)
        // Status is shown as its raw value through toString, not as a label, so the box holds
        // whatever string form the status has; for example, a status of 1 shows as "1".
        statusEditText.setText(obj.status.toString())
        regionNameEditText.setText(obj.regionName)
        regionNoteEditText.setText(obj.regionNote)
        categoryNameEditText.setText(obj.categoryName)
        hostImageUrlEditText.setText(obj.hostImageUrl)
        hostAudioUrlEditText.setText(obj.hostAudioUrl)
        hostVideoUrlEditText.setText(obj.hostVideoUrl)
        hostVrUrlEditText.setText(obj.hostVrUrl)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passes attachToRoot as false because the fragment manager adds the returned view to the
        // container itself. Attaching it here as well would add the view to the container twice.
        return inflater.inflate(R.layout.admin_destinations_edit_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The base class's onViewCreated runs before any box is bound or filled.
        super.onViewCreated(view, savedInstanceState)

        // Must run before initData, which writes into the fields this call assigns.
        initView(view)
        // Runs once per view, not on every resume, so unsaved edits in the boxes are kept when
        // the screen comes back.
        initData()
    }

    override fun onResume() {
        super.onResume()
        // Set here rather than in onViewCreated, so the title is applied again every time the
        // fragment resumes, including on return from another screen.
        setTitleNavigation("Admin Destinations Edit")
    }
}
