/*
 * Drives each common screen of the app through LBFragmentActivity under Robolectric. start builds
 * the activity from an intent that names the fragment, and waitFor polls until the container holds
 * that fragment with a view. Tests then click views, menu items, dialog items or map info windows
 * and wait for the next fragment. Map tests take the GoogleMap from the screen's
 * SupportMapFragment and look up markers by title. Destination tests first load Hoan Kiem Lake
 * through LBDestinationsViewModel and open its detail. The activity field is replaced by every
 * start, so helpers that read it need a start first.
 */
package vn.elvivik.common

import android.content.Intent
import android.speech.tts.TextToSpeech
import android.text.style.URLSpan
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.Marker
import com.jsibbold.zoomage.ZoomageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowTextToSpeech
import vn.elvivik.LBTestSupport
import vn.elvivik.R
import vn.elvivik.module.app.response.LBDestinationsParcelable
import vn.elvivik.module.app.response.LBDestinationsResponse
import vn.elvivik.module.app.viewmodel.LBDestinationsViewModel
import vn.elvivik.ui.common.audio.LBCommonAudioFragment
import vn.elvivik.ui.common.filter.LBFilterFragment
import vn.elvivik.ui.common.map.LBCommonMapGroupFragment
import vn.elvivik.ui.common.map.LBMapFilterFragment
import vn.elvivik.ui.common.map.LBMapGroupFragment
import vn.elvivik.ui.common.map.LBMapPointFragment
import vn.elvivik.ui.common.map.LBMapRouterFragment
import vn.elvivik.ui.common.photo.LBCommonPhotoFragment
import vn.elvivik.ui.common.photo.LBPhotosGroupFragment
import vn.elvivik.ui.common.photo.LBPhotosMapFragment
import vn.elvivik.ui.common.speech.LBCommonSpeechFragment
import vn.elvivik.ui.common.text.LBCommonTextFragment
import vn.elvivik.ui.common.video.LBCommonVideoFragment
import vn.elvivik.ui.common.web.LBCommonWebFragment
import vn.elvivik.ui.common.youtube.LBCommonYoutubeFragment
import vn.elvivik.ui.destinations.LBDestinationsAlbumFragment
import vn.elvivik.ui.destinations.LBDestinationsDetailFragment
import vn.elvivik.ui.destinations.LBDestinationsSmallFragment
import vn.elvivik.ui.stop.LBStopDetailFragment
import vn.elvivik.ui.stop.LBStopGroupFragment
import vn.elvivik.ui.top.LBFragmentActivity
import vn.elvivik.ui.trips.LBTripsSearchFragment

/** The common screens (maps, photos, filter, text, speech, audio, video, web, youtube), opened as the app opens them. */
@RunWith(RobolectricTestRunner::class)
class LBCommonScreensTest {
    /**
     * Set by start. shown, waitFor and the menu clicks all read it, so each test reaches start
     * (directly or through openDestination or pickModule) before anything else.
     */
    private lateinit var activity: LBFragmentActivity

    /**
     * Reads LBTestSupport.backend first, so its getter runs before the activity is built. The
     * fragment name goes in the DF_NAME_FRAGMENT extra and the remaining pairs are spread into the
     * same bundle afterwards, so an extra with that key would replace the name. setup takes the
     * activity through create, start and resume before get returns it.
     */
    private fun start(name: String, vararg extras: Pair<String, Any?>) {
        LBTestSupport.backend
        val intent = Intent(RuntimeEnvironment.getApplication(), LBFragmentActivity::class.java)
            .putExtras(bundleOf("DF_NAME_FRAGMENT" to name, *extras))
        activity = Robolectric.buildActivity(LBFragmentActivity::class.java, intent).setup().get()
    }

    /**
     * The fragment currently attached to R.id.container, or null when there is none; every screen
     * switch in these tests replaces it.
     */
    private fun shown(): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.container)

    /**
     * Polls until the container holds a T whose view exists, then casts it. Reified T lets both
     * the check and the timeout label use the class. shown is read again after the wait because
     * the container can change between polls.
     */
    private inline fun <reified T : Fragment> waitFor(): T {
        LBTestSupport.waitUntil(T::class.java.simpleName) { shown() is T && shown()!!.view != null }
        return shown() as T
    }

    /**
     * Searches this fragment's view. requireView throws once the view is gone, and the generic
     * cast only fails where the result is used as T.
     */
    private fun <T : View> Fragment.find(id: Int): T = requireView().findViewById(id)

    /** Waits until the list has rows, lays it out and taps row [position]. */
    private fun tapRow(list: RecyclerView, position: Int = 0) {
        // Needs more rows than position, so position 0 needs an itemCount of at least 1.
        LBTestSupport.waitUntil("rows") { (list.adapter?.itemCount ?: 0) > position }
        // An exact 1080 by 1920 measure and layout creates the visible view holders, so
        // findViewHolderForAdapterPosition can return one. For a row laid out beyond that height
        // it returns null and the !! throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /** The map the screen got from its SupportMapFragment (the stand-in gives one map per view). */
    private fun mapOf(screen: Fragment): GoogleMap {
        // The getMapAsync callback has to run before this method returns. If it ran later, map
        // would still be null and the !! would throw.
        var map: GoogleMap? = null
        (screen.childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync { map = it }
        return map!!
    }

    private fun marker(map: GoogleMap, title: String): Marker {
        // Waits for a marker with exactly this title. On timeout it rethrows with the titles that
        // are present, so the failure shows what the map holds.
        try { LBTestSupport.waitUntil("marker $title") { map.markers.any { it.title == title } } }
        catch (e: AssertionError) { throw AssertionError("no $title in ${map.markers.map { it.title }}") }
        // If titles repeat, the earliest marker with that title is returned.
        return map.markers.first { it.title == title }
    }

    /**
     * Collects every TextView's text under the map fragment's view, depth first and joined by
     * newlines. Tests search this string for the position, zoom and line text the map view shows.
     */
    private fun mapText(screen: Fragment): String {
        val texts = ArrayList<CharSequence>()
        fun walk(v: View) { if (v is TextView) texts.add(v.text); if (v is ViewGroup) (0 until v.childCount).forEach { walk(v.getChildAt(it)) } }
        walk(screen.childFragmentManager.findFragmentById(R.id.map)!!.requireView())
        return texts.joinToString("\n")
    }

    /** Hoan Kiem Lake's detail, with the parcel its callers send (a row of the app's own view model). */
    private fun openDestination(): LBDestinationsDetailFragment {
        LBTestSupport.backend
        // The model loads asynchronously, and mList stays null until the reply arrives, which is
        // why the wait follows. first throws if the reply's data is empty.
        val model = LBDestinationsViewModel()
        model.getListDestinationsViewSelectByPrimaryKey(RuntimeEnvironment.getApplication(), "hoan-kiem-lake")
        LBTestSupport.waitUntil("destination") { model.mList.value != null }
        val row: LBDestinationsResponse = model.mList.value!!.data.first()
        start("LBDestinationsDetailFragment", "destinations" to row.convertParcelable(row))
        return waitFor()
    }

    /** Opens the destination detail's "expanded information" dialog and picks [label]. */
    private fun pickModule(label: String) {
        openDestination().find<Button>(R.id.expandedButton).performClick()
        val dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog())
        // indexOfFirst gives -1 when no item equals label, so a missing label reaches clickOnItem
        // as -1.
        dialog.clickOnItem(dialog.items.indexOfFirst { it == label })
    }

    /**
     * Reads the code from the parcel in the screen's destinations argument, which tells which
     * place a detail was opened for.
     */
    private fun destinationCode(screen: Fragment) =
        screen.requireArguments().getParcelable<LBDestinationsParcelable>("destinations")!!.code

    @Test
    fun stopMapShowsTheGroupsStopsAndItsInfoWindowOpensTheStopWhoseMapShowsItsPoint() {
        start("LBStopGroupFragment")
        val group = waitFor<LBStopGroupFragment>()
        // Waits for the group's rows before tapping the map button, so the map opens on loaded
        // data.
        LBTestSupport.waitUntil("stops") { (group.find<RecyclerView>(R.id.tableRecyclerView).adapter?.itemCount ?: 0) > 0 }
        group.find<View>(R.id.mapFloatingActionButton).performClick()
        val screen = waitFor<LBMapFilterFragment>()
        val map = mapOf(screen)
        val opera = marker(map, "Opera House Stop")
        // Tapping the second row moves the map, and the map view's text must then contain that
        // position and zoom.
        tapRow(screen.find(R.id.recyclerView), 1)
        assertTrue(mapText(screen), mapText(screen).contains("(21.0205,105.8942) zoom 15.0"))
        // The count is taken before the long press, so the check below expects exactly one more
        // marker.
        val markers = map.markers.size
        map.clickInfoWindow(map.markers.first { it.tag == null })   // the user's region: nothing opens
        screen.childFragmentManager.findFragmentById(R.id.map)!!.requireView().performLongClick()
        assertEquals(markers + 1, map.markers.size)   // a long press drops a marker
        map.clickInfoWindow(opera)
        waitFor<LBStopDetailFragment>()
        // Popping the stop detail returns to the map screen with a rebuilt map, so mapOf is asked
        // again below.
        activity.supportFragmentManager.popBackStackImmediate()
        val fresh = mapOf(screen)   // back on the map, a fresh one without the dropped marker
        fresh.clickInfoWindow(marker(fresh, "Opera House Stop"))
        // map.markers.last() is the marker dropped on the first map, and its title must be missing
        // from the fresh one.
        assertTrue(fresh.markers.none { it.title == map.markers.last().title })
        val stop = waitFor<LBStopDetailFragment>()
        stop.find<View>(R.id.mapImageButton).performClick()
        val point = waitFor<LBMapPointFragment>()
        // On the point screen the stop's marker keeps its title and carries the address as its
        // snippet.
        assertEquals("35 Sample Street", marker(mapOf(point), "Opera House Stop").snippet)
    }

    @Test
    fun tripMapHandsThePickedRegionBackToTheTripSearch() {
        start("LBTripsSearchFragment")
        waitFor<LBTripsSearchFragment>()
        // The search menu item replaces the trip search with the map filter.
        shadowOf(activity).clickMenuItem(R.id.menu_search)
        val screen = waitFor<LBMapFilterFragment>()
        // Tapping Da Nang's info window must go back to the trip search, whose list then has to
        // reach exactly two trips.
        mapOf(screen).let { it.clickInfoWindow(marker(it, "Da Nang")) }
        val search = waitFor<LBTripsSearchFragment>()
        val list = search.find<RecyclerView>(R.id.tableRecyclerView)
        LBTestSupport.waitUntil("trips to Da Nang") { list.adapter?.itemCount == 2 }
    }

    @Test
    fun destinationMapShowsThePlaceAndItsGroupAndOpensAnother() {
        openDestination().find<View>(R.id.menuThirdButton).performClick()
        val map = mapOf(waitFor<LBMapGroupFragment>())
        // Both the place itself and another place of its group must appear as markers, and tapping
        // the other place's info window opens its detail.
        marker(map, "Hoan Kiem Lake")
        map.clickInfoWindow(marker(map, "Hoa Lo Prison"))
        assertEquals("hoa-lo-prison", destinationCode(waitFor<LBDestinationsDetailFragment>()))
    }

    @Test
    fun regionMapByGroupOpensADestination() {
        // DF_TYPE des is passed to the region map, which must show a Hanoi marker and a Hoa Lo
        // Prison marker that opens that place's detail.
        start("LBCommonMapGroupFragment", "DF_TYPE" to "des")
        val map = mapOf(waitFor<LBCommonMapGroupFragment>())
        marker(map, "Hanoi")
        map.clickInfoWindow(marker(map, "Hoa Lo Prison"))
        assertEquals("hoa-lo-prison", destinationCode(waitFor<LBDestinationsDetailFragment>()))
    }

    @Test
    fun routeMapNumbersTheSubDestinationsJoinsThemAndOpensOne() {
        openDestination().find<View>(R.id.menuSecondButton).performClick()
        val screen = waitFor<LBMapRouterFragment>()
        val map = mapOf(screen)
        // Sub-destination titles carry their order number as a prefix, and the map text must
        // report a line of 2 points joining them.
        marker(map, "1 Ngoc Son Temple")
        assertTrue(mapText(screen), mapText(screen).contains("line: 2 points"))
        screen.childFragmentManager.findFragmentById(R.id.map)!!.requireView().performLongClick()
        map.clickInfoWindow(map.markers.last())   // the long press's marker: nothing opens
        map.clickInfoWindow(marker(map, "2 The Huc Bridge"))
        // A sub-destination opens the small detail, not the full detail.
        waitFor<LBDestinationsSmallFragment>()
    }

    @Test
    fun photoGroupsShowTheirPhotosAndTheAlbumMenuOpensTheAlbums() {
        openDestination().find<View>(R.id.menuFirstButton).performClick()
        val screen = waitFor<LBPhotosGroupFragment>()
        // Waits for three group tabs and for two photos in the first group, then for the options
        // menu, because the album item can only be clicked once the menu exists.
        LBTestSupport.waitUntil("groups") { screen.find<RecyclerView>(R.id.menuRecyclerView).adapter?.itemCount == 3 }
        LBTestSupport.waitUntil("photos") { screen.find<RecyclerView>(R.id.tableRecyclerView).adapter?.itemCount == 2 }
        LBTestSupport.waitUntil("album menu") { screen.hasOptionsMenu() }
        shadowOf(activity).clickMenuItem(R.id.rightItem)
        // The album screen must receive the place's code as DF_CODE.
        assertEquals("hoan-kiem-lake", waitFor<LBDestinationsAlbumFragment>().requireArguments().getString("DF_CODE"))
    }

    @Test
    fun localMapPhotoOpensInTheZoomableViewer() {
        openDestination()
        // With the detail shown, the right menu item opens the local map photos. Tapping their
        // first row opens the viewer with that photo's URL.
        shadowOf(activity).clickMenuItem(R.id.rightItem)
        tapRow(waitFor<LBPhotosMapFragment>().find(R.id.tableRecyclerView))
        val viewer = waitFor<LBCommonPhotoFragment>()
        assertTrue(viewer.requireArguments().getString("DF_IMAGE_URL")!!.endsWith("/media/hoan-kiem-lake-p4.png"))
        // Waits for the image to be loaded into the ZoomageView, not only for the URL argument.
        LBTestSupport.waitUntil("photo") { viewer.find<ZoomageView>(R.id.imageZoomView).drawable != null }
    }

    @Test
    fun filterHandsSortAndStarsBackToTheGroupThatOpenedIt() {
        start("LBStopGroupFragment")
        val group = waitFor<LBStopGroupFragment>()
        val table = group.find<RecyclerView>(R.id.tableRecyclerView)
        LBTestSupport.waitUntil("stops") { table.adapter?.itemCount == 2 }
        group.find<View>(R.id.filterFloatingActionButton).performClick()
        // Picks four stars and confirms with the right menu item. The same group instance must be
        // shown again with one of its two stops left.
        waitFor<LBFilterFragment>().find<View>(R.id.fourStarButton).performClick()
        shadowOf(activity).clickMenuItem(R.id.rightItem)
        LBTestSupport.waitUntil("only the four-star stop") { shown() === group && group.find<RecyclerView>(R.id.tableRecyclerView).adapter?.itemCount == 1 }
    }

    @Test
    fun textShowsTheHtmlWithItsLinks() {
        // The content is HTML. The screen must render it as plain text with one URLSpan for the
        // link, and take the action bar title from DF_TITLE.
        start("LBCommonTextFragment", "DF_TITLE" to "News", "LB_CONTENT" to "<p>Open <a href=\"https://example.org\">the page</a></p>")
        val text = waitFor<LBCommonTextFragment>().find<TextView>(R.id.textView)
        assertEquals("Open the page", text.text.toString().trim())
        assertEquals("https://example.org", (text.text as android.text.Spanned).getSpans(0, text.length(), URLSpan::class.java).single().url)
        assertEquals("News", activity.supportActionBar!!.title)
    }

    @Test
    fun speechReadsTheTextInTheChosenLanguage() {
        pickModule("Speech guide")
        val screen = waitFor<LBCommonSpeechFragment>()
        // US English is registered as available before the tap. The init listener is then called
        // by hand with SUCCESS, after which the engine must have the US locale and have spoken the
        // place's text.
        ShadowTextToSpeech.addLanguageAvailability(java.util.Locale.US)
        screen.find<Button>(R.id.audioButton).performClick()
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        tts.onInitListener.onInit(TextToSpeech.SUCCESS)
        assertEquals(java.util.Locale.US, tts.currentLanguage)
        assertEquals("Hoan Kiem Lake is a sample place in Hanoi.", tts.lastSpokenText.trim())
    }

    @Test
    fun audioPlaysAndStops() {
        // Every MediaPlayer reports a 60-second medium with no preparation delay. The create
        // listener keeps the player the screen makes so its playing state can be checked.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60000, 0) }
        var player: android.media.MediaPlayer? = null
        ShadowMediaPlayer.setCreateListener { created, _ -> player = created }
        pickModule("Audio guide")
        val screen = waitFor<LBCommonAudioFragment>()
        screen.find<Button>(R.id.playButton).performClick()
        LBTestSupport.waitUntil("prepared audio") { player!!.isPlaying }
        // Stopping must hide the stop button and set the play button's label back to Play.
        screen.find<Button>(R.id.stopButton).performClick()
        assertEquals(View.GONE, screen.find<Button>(R.id.stopButton).visibility)
        assertEquals("Play", screen.find<Button>(R.id.playButton).text)
    }

    @Test
    fun videoOpensThePlayerUnderThePlacesName() {
        pickModule("Video")
        // find only requires that the PlayerView exists. The title check shows the activity took
        // the place's name.
        waitFor<LBCommonVideoFragment>().find<PlayerView>(R.id.playerView)
        assertEquals("Hoan Kiem Lake", activity.title.toString())
    }

    @Test
    fun vrTourOpensTheWebPage() {
        pickModule("VR Tour")
        val web = waitFor<LBCommonWebFragment>().find<WebView>(R.id.webView)
        // The VR Tour item loads the place's media URL into the WebView.
        assertTrue(shadowOf(web).lastLoadedUrl.endsWith("/media/hoan-kiem-lake-vr.jpg"))
    }

    @Test
    fun youtubePlaysTheVideoOfALink() {
        // Calls the detail's method directly with a padded title and a watch link. The WebView
        // must load the embed URL built from the v parameter.
        openDestination().moduleVideoYoutube(" Hoan Kiem Lake ", "https://www.youtube.com/watch?v=abcdefghijk")
        val web = waitFor<LBCommonYoutubeFragment>().find<WebView>(R.id.webView)
        assertEquals("https://www.youtube.com/embed/abcdefghijk", shadowOf(web).lastLoadedUrl)
    }
}
