/*
 * Runs the destination screens end to end through LBFragmentActivity. open builds the activity
 * with DF_NAME_FRAGMENT plus any extra bundle, and shown idles the main looper and returns the
 * container's fragment. names lays out a RecyclerView and reads each row's text. Detail tests
 * build their parcel straight from stubs/backend/seed.json, with {host} replaced by the backend's
 * base URL, and can change fields first. Preferences written through pref before open steer
 * location, membership and the lists shown. opens clicks, returns the resulting fragment and pops
 * the back stack, so one test can try several screens from one start.
 */
package vn.elvivik.destinations

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonParser
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast
import vn.elvivik.LBTestSupport
import vn.elvivik.R
import vn.elvivik.module.app.response.LBDestinationsParcelable
import vn.elvivik.module.app.response.LBDestinationsResponse
import vn.elvivik.ui.common.filter.LBFilterFragment
import vn.elvivik.ui.common.map.LBCommonMapGroupFragment
import vn.elvivik.ui.common.map.LBMapFilterFragment
import vn.elvivik.ui.common.map.LBMapGroupFragment
import vn.elvivik.ui.common.map.LBMapRouterFragment
import vn.elvivik.ui.common.photo.LBCommonPhotoFragment
import vn.elvivik.ui.common.photo.LBPhotosGroupFragment
import vn.elvivik.ui.common.text.LBCommonTextFragment
import vn.elvivik.ui.common.web.LBCommonWebFragment
import vn.elvivik.ui.destinations.LBDestinationsAlbumFragment
import vn.elvivik.ui.destinations.LBDestinationsDetailFragment
import vn.elvivik.ui.destinations.LBDestinationsNearMeFragment
import vn.elvivik.ui.destinations.LBDestinationsSearchFragment
import vn.elvivik.ui.destinations.LBDestinationsSmallFragment
import vn.elvivik.ui.top.LBFragmentActivity
import vn.elvivik.utils.LBCommonUtil

@RunWith(RobolectricTestRunner::class)
class LBDestinationsTest {

    /**
     * The Robolectric application. It is used for intents, preferences and the package manager
     * shadow.
     */
    private val app = RuntimeEnvironment.getApplication()

    private fun open(name: String, extras: Bundle = Bundle()): LBFragmentActivity {
        LBTestSupport.backend
        // Extras are added after DF_NAME_FRAGMENT, so a DF_NAME_FRAGMENT key in extras would
        // replace the name.
        val intent = Intent(app, LBFragmentActivity::class.java).putExtra("DF_NAME_FRAGMENT", name).putExtras(extras)
        // setup takes the activity to resumed, and shown then idles the looper so pending fragment
        // transactions finish before the caller looks.
        return Robolectric.buildActivity(LBFragmentActivity::class.java, intent).setup().get().also { it.shown() }
    }

    /**
     * Writes through the app's own preference helper, so screens opened afterwards read the value.
     */
    private fun pref(key: String, value: String) = LBCommonUtil.mInstance.savePrefContent(app, key, value)

    /** A seed row as a caller hands it on (LBTabTopInCityFragment: the response's parcelable). */
    private fun destination(code: String, change: LBDestinationsResponse.() -> Unit = {}): LBDestinationsParcelable {
        // Reads the seed file relative to the working directory and picks the English row with the
        // given code. first throws when no row matches.
        val row = JsonParser.parseString(File("stubs/backend/seed.json").readText()).asJsonObject["destinations"].asJsonArray
            .map { it.asJsonObject }.first { it["code"].asString == code && it["language_code"].asString == "en" }
        // Replaces every {host} in the row's JSON text with the backend base URL without its
        // trailing slash, so such fields become absolute URLs on that backend. change then edits
        // the parsed response before it is converted to the parcel.
        val obj = Gson().fromJson(row.toString().replace("{host}", LBTestSupport.backend.baseUrl().trimEnd('/')),
            LBDestinationsResponse::class.java).apply(change)
        return obj.convertParcelable(obj)
    }

    private fun LBFragmentActivity.shown(): Fragment {
        // Idling the main looper runs queued work first. The !! fails when the container is empty.
        shadowOf(mainLooper).idle()
        return supportFragmentManager.findFragmentById(R.id.container)!!
    }

    private fun <T : View> LBFragmentActivity.view(id: Int): T = shown().requireView().findViewById(id)

    /** Lays the list out and gives its rows. */
    private fun RecyclerView.rows(): List<View> {
        // Exact 4000 by 4000 space lays out as many rows as fit. rows returns only those laid-out
        // children, not adapter items beyond that height.
        measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 4000, 4000)
        return (0 until childCount).map { getChildAt(it) }
    }

    /**
     * A row's name comes from textView or, when that is absent, nameTextView. A row with neither
     * throws.
     */
    private fun LBFragmentActivity.names(id: Int) = view<RecyclerView>(id).rows()
        .map { (it.findViewById<TextView>(R.id.textView) ?: it.findViewById(R.id.nameTextView)).text.toString() }

    /**
     * Waits until the list has an adapter and its row names equal names exactly and in order. The
     * joined names serve as the timeout label.
     */
    private fun LBFragmentActivity.waitFor(id: Int, vararg names: String) =
        LBTestSupport.waitUntil(names.joinToString()) { view<RecyclerView>(id).adapter != null && names(id) == names.toList() }

    /** Clicks, checks what the container then shows, and comes back. */
    private fun LBFragmentActivity.opens(click: () -> Unit): Fragment {
        click()
        // The fragment is read before the pop, so it is the one the click showed.
        // popBackStackImmediate then restores the earlier screen for the next check. If the click
        // added nothing to the back stack, the pop does nothing and the old screen is returned.
        return shown().also { supportFragmentManager.popBackStackImmediate() }
    }

    /**
     * Items of the most recent AlertDialog, as strings.
     */
    private fun dialogItems() = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).items.map { it.toString() }

    /**
     * Takes the text after the last '(' and drops the trailing KM). For example, 'West
     * Lake(0.00KM)' and 'Hoan Kiem Lake (0.00KM)' both give 0.0.
     */
    private fun distances(names: List<String>) = names.map { it.substringAfterLast('(').removeSuffix("KM)").toDouble() }

    @Test
    fun groupShowsTabsTableAndCarouselFiltersAndOpensDetailMapAndSearch() {
        // Saves the user's latitude and longitude as preferences before the group screen opens.
        pref("DF_MY_LATITUDE", "21.0285")
        pref("DF_MY_LONGITUDE", "105.8592")
        val a = open("LBDestinationsGroupFragment")
        a.waitFor(R.id.tableRecyclerView, "Ho Chi Minh Mausoleum", "Hoa Lo Prison")
        a.waitFor(R.id.topCarouselRecyclerView, "Hoan Kiem Lake", "Temple of Literature")
        // The tab menu must list the three groups in this order.
        assertEquals(listOf("Historic sites", "Nature and parks", "Museums"), a.names(R.id.menuRecyclerView))

        // Tapping the second tab swaps the table to that group's places.
        a.view<RecyclerView>(R.id.menuRecyclerView).rows()[1].performClick()
        a.waitFor(R.id.tableRecyclerView, "West Lake", "Thu Le Park")
        val detail = a.opens { a.view<RecyclerView>(R.id.tableRecyclerView).rows()[0].performClick() }
        assertEquals("west-lake", detail.requireArguments().getParcelable<LBDestinationsParcelable>("destinations")!!.code)
        assertTrue(a.opens { a.view<View>(R.id.mapFloatingActionButton).performClick() } is LBMapFilterFragment)
        assertTrue(a.opens { shadowOf(a).clickMenuItem(R.id.menu_search) } is LBDestinationsSearchFragment)

        // Filter: above 3 stars, by rank; the selected tab comes back filtered.
        a.view<View>(R.id.filterFloatingActionButton).performClick()
        assertTrue(a.shown() is LBFilterFragment)
        // Three stars plus ranked order, confirmed with the right menu item, must leave only West
        // Lake in the selected tab.
        a.view<View>(R.id.threeStarButton).performClick()
        a.view<View>(R.id.rankedButton).performClick()
        shadowOf(a).clickMenuItem(R.id.rightItem)
        a.waitFor(R.id.tableRecyclerView, "West Lake")
    }

    @Test
    fun searchFiltersAllFieldsOrNameOnlyAndOpensDetail() {
        val a = open("LBDestinationsSearchFragment")
        // Waits for all 8 rows before typing. setText filters at once, and '7 sample' matches one
        // museum through a field other than its name.
        LBTestSupport.waitUntil("region list") { a.view<RecyclerView>(R.id.tableRecyclerView).adapter?.itemCount == 8 }
        val key = a.view<EditText>(R.id.keyEditText)
        key.setText("7 sample")
        assertEquals(listOf("Museum of Ethnology"), a.names(R.id.tableRecyclerView))

        val table = a.view<RecyclerView>(R.id.tableRecyclerView)
        a.view<View>(R.id.nameButton).performClick()
        val kept = table.adapter   // the list the view model kept, shown at once; the reply comes after it
        // Waits until the adapter is replaced by the reply, so the filtering below runs on the
        // reloaded list.
        LBTestSupport.waitUntil("reload") { table.adapter !== kept }
        key.setText("7 sample")
        // In name-only mode the same key matches nothing, while 'museum' matches two names in
        // reply order.
        assertEquals(emptyList<String>(), a.names(R.id.tableRecyclerView))
        key.setText("museum")
        assertEquals(listOf("Museum of Ethnology", "Fine Arts Museum"), a.names(R.id.tableRecyclerView))
        a.view<RecyclerView>(R.id.tableRecyclerView).rows()[1].performClick()
        assertTrue(a.shown() is LBDestinationsDetailFragment)
        assertEquals("Fine Arts Museum", a.supportActionBar!!.title)
    }

    @Test
    fun detailShowsPlaceCarouselHighlightsAndNearbyAndOpensItsScreens() {
        // The detail is opened with a parcel made from the seed row, as a caller passes it.
        val a = open("LBDestinationsDetailFragment", bundleOf("destinations" to destination("hoan-kiem-lake")))
        assertEquals("Hoan Kiem Lake", a.supportActionBar!!.title)
        a.waitFor(R.id.topCarouselRecyclerView, "Ngoc Son Temple", "The Huc Bridge")
        assertEquals(View.GONE, a.view<View>(R.id.topImageView).visibility)   // no empty cover box above the carousel
        a.waitFor(R.id.photoRecyclerView, "Hoan Kiem Lake highlight 1", "Hoan Kiem Lake highlight 2")
        LBTestSupport.waitUntil("nearby") { a.view<RecyclerView>(R.id.nearFirstRecyclerView).adapter != null }
        // The first nearby row must be the place itself at 0.00KM, with distances ascending, and
        // the show-around button stays hidden here.
        val near = a.names(R.id.nearFirstRecyclerView)
        assertEquals("Hoan Kiem Lake (0.00KM)", near[0])
        assertEquals(distances(near).sorted(), distances(near))
        assertEquals(View.GONE, a.view<View>(R.id.showAroundButton).visibility)

        // Each menu button and the first highlight open their own screen, and opens pops back so
        // the same detail is reused.
        assertTrue(a.opens { a.view<View>(R.id.menuFirstButton).performClick() } is LBPhotosGroupFragment)
        assertTrue(a.opens { a.view<View>(R.id.menuSecondButton).performClick() } is LBMapRouterFragment)
        assertTrue(a.opens { a.view<View>(R.id.menuThirdButton).performClick() } is LBMapGroupFragment)
        assertTrue(a.opens { a.view<RecyclerView>(R.id.photoRecyclerView).rows()[0].performClick() } is LBCommonPhotoFragment)

        a.view<View>(R.id.mapImageButton).performClick()
        // The map button must start an activity whose data is a loc query with the place's
        // coordinates.
        assertEquals("https://www.google.com/maps?q=loc:21.0205,105.8492", shadowOf(a).nextStartedActivity.dataString)
        val directions = "https://www.google.com/maps/dir//21.0205,105.8492"
        val browser = ComponentName("browser", "Browser")
        // A browser activity with an https VIEW filter is registered first, so the directions
        // intent resolves. The directions button must then start the directions URL.
        shadowOf(app.packageManager).addActivityIfNotPresent(browser)
        shadowOf(app.packageManager).addIntentFilterForActivity(browser,
            IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("https") })
        a.view<View>(R.id.directionButton).performClick()
        assertEquals(directions, shadowOf(a).nextStartedActivity.dataString)

        // After coming back from other screens the audio guide still speaks through a live engine.
        a.view<View>(R.id.audioGuideButton).performClick()
        // The latest engine must have spoken the short content and must not be shut down.
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        assertEquals(a.view<TextView>(R.id.shortContentTextView).text.toString(), tts.lastSpokenText)
        assertFalse(tts.isShutdown)

        a.view<View>(R.id.expandedButton).performClick()
        // The dialog's items follow what the seed row holds. Item 1 opens a text screen whose
        // LB_CONTENT is the schedule.
        assertEquals(listOf("VR Tour", "Schedule Work", "Tel", "Audio guide", "Speech guide", "Video"), dialogItems())
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        assertEquals("08:00 - 17:00", a.shown().requireArguments().getString("LB_CONTENT"))
        assertTrue(a.shown() is LBCommonTextFragment)
    }

    @Test
    fun detailDialogOffersOnlyWhatFieldsAndMembershipAllow() {
        val wiki = "https://en.wikipedia.org/wiki/Hoan_Kiem_Lake"
        val place = destination("hoan-kiem-lake") {
            vrUrl = "https://tours.example/backend/tour.aspx?id=1"; videoUrl = "dQw4w9WgXcQ"
            web = "https://hoankiem.example"; webBook = "n/a"; wikipedia = wiki; audioUrl = "media/guide.m4a"
        }
        val a = open("LBDestinationsDetailFragment", bundleOf("destinations" to place))
        a.view<View>(R.id.expandedButton).performClick()
        // Without a login, VR Tour and Youtube are left out even though their fields are set. Item
        // 1 is Wikipedia, which opens the web screen with the wiki link as DF_WEB_URL.
        assertEquals(listOf("Web", "Wikipedia", "Schedule Work", "Tel", "Audio guide", "Speech guide"), dialogItems())
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        assertTrue(a.shown() is LBCommonWebFragment)
        assertEquals(wiki, a.shown().requireArguments().getString("DF_WEB_URL"))

        // After saving a user name and 1000 points and reopening the dialog, VR Tour and Youtube
        // come ahead of Web and Wikipedia.
        pref("DF_LOGIN_USER_NAME", "demo")
        pref("DF_LOGIN_POINT", "1000")
        a.supportFragmentManager.popBackStackImmediate()
        a.view<View>(R.id.expandedButton).performClick()
        assertEquals(listOf("VR Tour", "Youtube", "Web", "Wikipedia"), dialogItems().take(4))
    }

    @Test
    fun detailShowsAroundStopsRestaurantsHomesAndShopsByDistance() {
        // With DF_REGION_NOTE set to these five kinds, show around must fill four more lists, each
        // non-empty and in ascending distance, and show the fourth list's view-all button.
        pref("DF_REGION_NOTE", "des,home,res,shop,stop")
        val a = open("LBDestinationsDetailFragment", bundleOf("destinations" to destination("hoan-kiem-lake")))
        a.view<View>(R.id.showAroundButton).performClick()
        val lists = listOf(R.id.nearSecondRecyclerView, R.id.nearThirdRecyclerView, R.id.nearFourRecyclerView, R.id.nearFiveRecyclerView)
        LBTestSupport.waitUntil("the four lists around") { lists.all { a.view<RecyclerView>(it).adapter != null } }
        lists.forEach { val d = distances(a.names(it)); assertTrue(d.isNotEmpty() && d == d.sorted()) }
        assertTrue(a.view<View>(R.id.nearFourViewAllButton).isShown)
    }

    @Test
    fun smallDetailStepsThroughSiblingsAndOpensMapAudioAndDialog() {
        val a = open("LBDestinationsDetailFragment", bundleOf("destinations" to destination("hoan-kiem-lake")))
        a.waitFor(R.id.topCarouselRecyclerView, "Ngoc Son Temple", "The Huc Bridge")
        // The first carousel row opens the small detail of that sub-destination, with its panorama
        // button visible.
        a.view<RecyclerView>(R.id.topCarouselRecyclerView).rows()[0].performClick()
        assertTrue(a.shown() is LBDestinationsSmallFragment)
        assertEquals("Ngoc Son Temple", a.supportActionBar!!.title)
        assertTrue(a.view<View>(R.id.panoramaImageButton).isShown)
        // Waits for the siblings to load. On the first of two, back is hidden and next is shown,
        // and stepping to the last flips both.
        LBTestSupport.waitUntil("siblings") { a.view<View>(R.id.backButton).visibility == View.GONE }
        assertEquals(View.VISIBLE, a.view<View>(R.id.nextButton).visibility)

        a.view<View>(R.id.nextButton).performClick()
        assertEquals("The Huc Bridge", a.supportActionBar!!.title)
        assertEquals(View.GONE, a.view<View>(R.id.nextButton).visibility)
        assertEquals(View.VISIBLE, a.view<View>(R.id.backButton).visibility)

        // The audio guide speaks the content text, and the small detail's dialog offers no web or
        // VR items.
        a.view<View>(R.id.audioGuideButton).performClick()
        assertEquals(a.view<TextView>(R.id.contentTextView).text.toString(),
            shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText)
        a.view<View>(R.id.expandedButton).performClick()
        assertEquals(listOf("Schedule Work", "Tel", "Audio guide", "Speech guide", "Video"), dialogItems())
        assertTrue(a.opens { a.view<View>(R.id.mapButton).performClick() } is LBMapRouterFragment)
    }

    @Test
    fun nearMeAsksForLocationAndTellsARefusal() {
        // Opening near me requests coarse and then fine location. Answering both as denied must
        // show the toast once the looper has run.
        val a = open("LBDestinationsNearMeFragment")
        val request = shadowOf(a).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION), request.requestedPermissions.toList())
        a.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED))
        shadowOf(a.mainLooper).idle()
        assertEquals("Location permission is required to use this feature", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun nearMeStoresTheDeviceLocationAndSortsTheRegionByDistanceFromIt() {
        // Permissions, an enabled GPS provider and a last known fix are all set before open. The
        // screen must then save the latitude and list West Lake first at 0.00KM, with distances
        // ascending.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val manager = shadowOf(app.getSystemService(LocationManager::class.java))
        manager.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        manager.setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 21.0365; longitude = 105.8542; time = 1 })
        val a = open("LBDestinationsNearMeFragment")
        LBTestSupport.waitUntil("near list") { a.view<RecyclerView>(R.id.tableRecyclerView).adapter != null }
        assertEquals("21.0365", LBCommonUtil.mInstance.getPrefContent(app, "DF_MY_LATITUDE"))
        val names = a.names(R.id.tableRecyclerView)
        assertEquals("West Lake(0.00KM)", names[0])
        assertEquals(distances(names).sorted(), distances(names))
        a.view<RecyclerView>(R.id.tableRecyclerView).rows()[0].performClick()
        assertTrue(a.shown() is LBDestinationsDetailFragment)
        assertEquals("West Lake", a.supportActionBar!!.title)
    }

    @Test
    fun exploreHomeShowsFourMenuTopListsAndOpensNearMapSearchAndDetail() {
        val a = open("LBDestinationsTopFragment")
        // The explore home fills four lists, each checked by name, and captions each of them.
        a.waitFor(R.id.thirdRecyclerView, "Museum of Ethnology", "Fine Arts Museum")
        a.waitFor(R.id.topCarouselRecyclerView, "Hoan Kiem Lake", "Temple of Literature")
        a.waitFor(R.id.firstRecyclerView, "Ho Chi Minh Mausoleum", "Hoa Lo Prison")
        a.waitFor(R.id.secondRecyclerView, "West Lake", "Thu Le Park")
        assertEquals(listOf("Top attractions", "Historic sites", "Nature and parks", "Museums"),
            listOf(R.id.topCaptionTextView, R.id.firstCaptionTextView, R.id.secondCaptionTextView, R.id.thirdCaptionTextView)
                .map { a.view<TextView>(it).text.toString() })

        // Row 1 of the third list opens a detail. The near, map and search controls each open
        // their screen and are popped back.
        assertTrue(a.opens { a.view<RecyclerView>(R.id.thirdRecyclerView).rows()[1].performClick() } is LBDestinationsDetailFragment)
        assertTrue(a.opens { a.view<View>(R.id.nearImageButton).performClick() } is LBDestinationsNearMeFragment)
        assertTrue(a.opens { a.view<View>(R.id.mapImageButton).performClick() } is LBCommonMapGroupFragment)
        // Still searchable after coming back.
        assertTrue(a.opens { shadowOf(a).clickMenuItem(R.id.menu_search) } is LBDestinationsSearchFragment)
    }

    @Test
    fun photosByGroupShowTheSelectedGroupAndOpenAPhoto() {
        val a = open("LBDestinationsPhotoFragment", bundleOf("DF_CODE" to "hoan-kiem-lake"))
        // The first tab's two photos show first. The second tab holds one more photo and the two
        // highlights.
        a.waitFor(R.id.tableRecyclerView, "Hoan Kiem Lake photo 1", "Hoan Kiem Lake photo 2")
        assertEquals(listOf("Overview", "Details", "Local map"), a.names(R.id.menuRecyclerView))
        a.view<RecyclerView>(R.id.menuRecyclerView).rows()[1].performClick()
        a.waitFor(R.id.tableRecyclerView, "Hoan Kiem Lake photo 3", "Hoan Kiem Lake highlight 1", "Hoan Kiem Lake highlight 2")
        a.view<RecyclerView>(R.id.tableRecyclerView).rows()[0].performClick()
        assertTrue(a.shown() is LBCommonPhotoFragment)
        // The viewer gets the tapped photo's URL in DF_IMAGE_URL.
        assertTrue(a.shown().requireArguments().getString("DF_IMAGE_URL")!!.endsWith("/media/hoan-kiem-lake-p3.png"))
    }

    @Test
    fun albumsOfADestinationShowTheSelectedAlbumsPhotos() {
        val a = open("LBDestinationsPhotoFragment", bundleOf("DF_CODE" to "hoan-kiem-lake"))
        // The click itself is the wait condition, and it is retried until clickMenuItem returns
        // true.
        LBTestSupport.waitUntil("album menu") { shadowOf(a).clickMenuItem(R.id.rightItem) }
        assertTrue(a.shown() is LBDestinationsAlbumFragment)
        // Album 1's photos show first, and the second album then lists its own three photos.
        a.waitFor(R.id.tableRecyclerView, "Hoan Kiem Lake photo 1", "Hoan Kiem Lake photo 3", "Hoan Kiem Lake local map")
        assertEquals(listOf("Album 1", "Album 2"), a.names(R.id.menuRecyclerView))
        a.view<RecyclerView>(R.id.menuRecyclerView).rows()[1].performClick()
        a.waitFor(R.id.tableRecyclerView, "Hoan Kiem Lake photo 2", "Hoan Kiem Lake highlight 1", "Hoan Kiem Lake highlight 2")
        a.view<RecyclerView>(R.id.tableRecyclerView).rows()[0].performClick()
        assertTrue(a.shown() is LBCommonPhotoFragment)
    }

    @Test
    fun localMapPhotosOpenThePhotoViewer() {
        val a = open("LBDestinationsPhotoMapFragment", bundleOf("DF_CODE" to "hoan-kiem-lake"))
        a.waitFor(R.id.tableRecyclerView, "Hoan Kiem Lake local map")
        a.view<RecyclerView>(R.id.tableRecyclerView).rows()[0].performClick()
        // The local map row opens the viewer, titled with the photo's name through DF_TITLE.
        assertEquals("Hoan Kiem Lake local map", a.shown().requireArguments().getString("DF_TITLE"))
    }
}
