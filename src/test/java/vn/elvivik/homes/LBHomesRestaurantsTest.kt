/*
 * Drives the homes and restaurants screens through the shared place-screen helpers, running each
 * check once per kind with that kind's names and classes. groupJob walks a group screen from its
 * tabs through the map and filter buttons to a detail. searchJob runs the inherited search walk,
 * then checks what a place without a web address lacks. detailJob saves the region note
 * preference, opens the first carousel place and follows every link, nearby list and dialog entry
 * from its detail screen, ending with the call intent.
 */
package vn.elvivik.homes

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.SupportMapFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import vn.elvivik.LBPlaceScreensTest
import vn.elvivik.LBTestSupport
import vn.elvivik.R
import vn.elvivik.module.system.viewmodel.LBSystemAccessViewModel
import vn.elvivik.ui.common.audio.LBCommonAudioFragment
import vn.elvivik.ui.common.filter.LBFilterFragment
import vn.elvivik.ui.common.map.LBMapFilterFragment
import vn.elvivik.ui.common.map.LBMapPointFragment
import vn.elvivik.ui.common.photo.LBCommonPhotoFragment
import vn.elvivik.ui.common.photo.LBPhotosGroupFragment
import vn.elvivik.ui.common.photo.LBPhotosMapFragment
import vn.elvivik.ui.common.speech.LBCommonSpeechFragment
import vn.elvivik.ui.common.text.LBCommonTextFragment
import vn.elvivik.ui.common.video.LBCommonVideoFragment
import vn.elvivik.ui.common.web.LBCommonWebFragment
import vn.elvivik.ui.destinations.LBDestinationsGroupFragment
import vn.elvivik.ui.homes.LBHomesDetailFragment
import vn.elvivik.ui.homes.LBHomesGroupFragment
import vn.elvivik.ui.homes.LBHomesSearchFragment
import vn.elvivik.ui.restaurants.LBRestaurantsDetailFragment
import vn.elvivik.ui.restaurants.LBRestaurantsGroupFragment
import vn.elvivik.ui.restaurants.LBRestaurantsSearchFragment
import vn.elvivik.ui.shops.LBShopsGroupFragment
import vn.elvivik.ui.stop.LBStopGroupFragment
import vn.elvivik.utils.LBCommonUtil

/** The homes and restaurants screens, opened by name as the tab menus open them, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class LBHomesRestaurantsTest : LBPlaceScreensTest() {

    /** Tabs, "-00" carousel and table of a group; the filter screen's [choice] re-sorts or filters the second tab to [filtered]. */
    private fun groupJob(group: Class<out Fragment>, tabs: List<String>, nearest: List<String>, choice: Int, filtered: List<String>, detail: Class<out Fragment>) {
        // Starts the group screen by its simple class name, the same string the tab menus pass.
        start(group.simpleName)
        assertEquals(tabs, rows(R.id.menuRecyclerView))
        assertEquals(2, rows(R.id.topCarouselRecyclerView).size)
        // Tab index 1 is the second tab; its table rows must then equal [nearest] in order.
        tap(R.id.menuRecyclerView, 1)
        rowsOf(R.id.tableRecyclerView, nearest)
        // The map button must open the map-filter screen before the filter button is used.
        opens(LBMapFilterFragment::class.java) { view<View>(R.id.mapFloatingActionButton).performClick() }
        view<View>(R.id.filterFloatingActionButton).performClick()
        waitFor(LBFilterFragment::class.java)
        view<Button>(choice).performClick()
        // The menu item with id rightItem confirms the filter choice; the group screen must be
        // shown again before its table is read.
        shadowOf(activity).clickMenuItem(R.id.rightItem)
        waitFor(group)
        rowsOf(R.id.tableRecyclerView, filtered)
        // Row 0 of the filtered table is the place whose name must then be the detail's title,
        // e.g. "Lotus Homestay" after ranking.
        tap(R.id.tableRecyclerView, 0)
        waitFor(detail)
        assertEquals(filtered[0], activity.supportActionBar!!.title)
    }

    @Test
    fun groupsShowTabsCarouselTableFilterAndOpenDetail() {
        // Ranking swaps the two homestays; for restaurants the four-star choice leaves a single
        // row.
        groupJob(LBHomesGroupFragment::class.java, listOf("Hotels", "Homestays"), listOf("Bamboo Homestay", "Lotus Homestay"),
            R.id.rankedButton, listOf("Lotus Homestay", "Bamboo Homestay"), LBHomesDetailFragment::class.java)
        // four stars keeps numberStar 4 (or above 39): the 3-star cafe goes
        groupJob(LBRestaurantsGroupFragment::class.java, listOf("Vietnamese food", "Cafes"), listOf("Egg Coffee Cafe", "Train Street Cafe"),
            R.id.fourStarButton, listOf("Egg Coffee Cafe"), LBRestaurantsDetailFragment::class.java)
    }

    /**
     * After the inherited walk, the place picked from the search has no web address, so its dialog
     * holds six entries instead of the eight a detail with one shows.
     */
    private fun searchJob(group: Class<out Fragment>, search: Class<out Fragment>, pick: String, detail: Class<out Fragment>) {
        // The inherited searchJob takes the number passed here before [pick]; both kinds use 6.
        searchJob(group, search, 6, pick, detail)
        // no web address: no Web button, and the dialog offers neither Web nor Booking
        assertEquals(View.GONE, view<Button>(R.id.menuThirdButton).visibility)
        assertEquals(listOf("VR Tour", "Schedule Work", "Tel", "Audio guide", "Speech guide", "Video"), dialogItems())
    }

    @Test
    fun searchesFilterTheRegionListAndOpenDetail() {
        searchJob(LBHomesGroupFragment::class.java, LBHomesSearchFragment::class.java, "Lotus Homestay", LBHomesDetailFragment::class.java)
        searchJob(LBRestaurantsGroupFragment::class.java, LBRestaurantsSearchFragment::class.java, "Lotus Restaurant", LBRestaurantsDetailFragment::class.java)
    }

    /**
     * [at] is the latitude,longitude pair expected in the direction link, and [near] lists the
     * screens the five view-all buttons open, in button order.
     */
    private fun detailJob(group: String, detail: Class<out Fragment>, name: String, at: String, nearest: String, near: List<Class<out Fragment>>) {
        // what LBFirstActivity stores for a region that has all five kinds of place
        LBCommonUtil.getMInstance().savePrefContent(RuntimeEnvironment.getApplication(), "DF_REGION_NOTE", "des,home,res,shop,stop")
        start(group)
        tap(R.id.topCarouselRecyclerView, 0)
        waitFor(detail)
        assertEquals(name, activity.supportActionBar!!.title)
        assertEquals("$name is a sample place in Hanoi.", view<TextView>(R.id.shortContentTextView).text.toString())
        assertTrue(view<TextView>(R.id.locationsCaptionTextView).text.endsWith("Sample Street"))
        // getMapAsync hands the map to the lambda; the marker check below needs that to have
        // happened by then, or map is still null and !! throws.
        var map: com.google.android.gms.maps.GoogleMap? = null
        (shown.childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync { map = it }
        assertEquals(listOf(name), map!!.markers.map { it.title })
        // The condition lambda tells rows when the list is complete, here at exactly four rows.
        assertEquals(4, rows(R.id.topCarouselRecyclerView) { it.size == 4 }.size)   // every photo, the local map's too
        // Six nearby rows are awaited; the first must be the place itself and the second the
        // nearest other place of the same kind.
        val nearby = rows(R.id.nearFirstRecyclerView) { it.size == 6 }
        assertTrue(nearby[0].contains(name) && nearby[1].contains(nearest))           // same kind, by distance from here
        val log = LBSystemAccessViewModel()
        log.getListSystemAccessSelectAll(activity)
        // The log entry is matched by the place code inside its access token: "Lakeside Hotel"
        // lowercased with every space turned into a dash gives "lakeside-hotel".
        LBTestSupport.waitUntil("access log") { log.systemAccessListObservables.value?.data?.any { it.accessToken?.contains("\"code\" :\"${name.lowercase().replace(' ', '-')}\"") == true } == true }

        // Show around makes the other four nearby lists fill; each is read once.
        view<Button>(R.id.showAroundButton).performClick()
        listOf(R.id.nearSecondRecyclerView, R.id.nearThirdRecyclerView, R.id.nearFourRecyclerView, R.id.nearFiveRecyclerView).forEach { rows(it) }
        // zip pairs button i with near[i]; with five buttons and five screens all are checked,
        // while a shorter list would skip the rest.
        listOf(R.id.nearFirstViewAllButton, R.id.nearSecondViewAllButton, R.id.nearThirdViewAllButton, R.id.nearFourViewAllButton,
            R.id.nearFiveViewAllButton).zip(near).forEach { (button, screen) -> opens(screen) { view<Button>(button).performClick() } }
        // Row 1 of the first nearby list is another place of the same kind, so the detail screen
        // opens again.
        opens(detail) { tap(R.id.nearFirstRecyclerView, 1) }
        opens(LBCommonPhotoFragment::class.java) { tap(R.id.topCarouselRecyclerView, 0) }
        opens(LBPhotosGroupFragment::class.java) { view<Button>(R.id.menuFirstButton).performClick() }
        opens(LBCommonTextFragment::class.java) { view<Button>(R.id.menuSecondButton).performClick() }
        opens(LBCommonWebFragment::class.java) { view<Button>(R.id.menuThirdButton).performClick() }
        opens(LBMapPointFragment::class.java) { view<View>(R.id.mapImageButton).performClick() }
        opens(LBPhotosMapFragment::class.java) { shadowOf(activity).clickMenuItem(R.id.rightItem) }
        // The direction button starts an outside activity, not a screen; its data must be a map
        // query on [at], e.g. "21.0285,105.8592" for the hotel.
        view<View>(R.id.directionImageButton).performClick()
        assertEquals("https://www.google.com/maps?q=loc:$at", shadowOf(activity).nextStartedActivity.dataString)

        val screens = mapOf("VR Tour" to LBCommonWebFragment::class.java, "Web" to LBCommonWebFragment::class.java,
            "Booking" to LBCommonWebFragment::class.java, "Schedule Work" to LBCommonTextFragment::class.java,
            "Audio guide" to LBCommonAudioFragment::class.java, "Speech guide" to LBCommonSpeechFragment::class.java,
            "Video" to LBCommonVideoFragment::class.java)
        // With a web address the dialog gains Web and Booking, eight entries against the six in
        // searchJob.
        assertEquals(listOf("VR Tour", "Web", "Booking", "Schedule Work", "Tel", "Audio guide", "Speech guide", "Video"), dialogItems())
        // Back on the detail, with its view log's answer still waiting for the main thread: VR opens once.
        view<View>(R.id.mapImageButton).performClick()
        waitFor(LBMapPointFragment::class.java)
        activity.supportFragmentManager.popBackStackImmediate()
        Thread.sleep(500)
        // mapOf keeps insertion order, so the labels are picked as written; Tel is left out
        // because it starts a call activity, not a screen.
        screens.forEach { (label, screen) -> opens(screen) { pick(label) } }
        pick("Tel")
        // Pairing action and data lets one assertion check both.
        shadowOf(activity).nextStartedActivity.let { assertEquals(Intent.ACTION_CALL to "tel:+84241234567", it.action to it.dataString) }
    }

    @Test
    fun detailsShowThePlaceAndOpenEachScreen() {
        // Each run names its group screen as a string and lists the five view-all screens with its
        // own kind first.
        detailJob("LBHomesGroupFragment", LBHomesDetailFragment::class.java, "Lakeside Hotel", "21.0285,105.8592", "Old Quarter Inn",
            listOf(LBHomesGroupFragment::class.java, LBDestinationsGroupFragment::class.java, LBRestaurantsGroupFragment::class.java,
                LBShopsGroupFragment::class.java, LBStopGroupFragment::class.java))
        detailJob("LBRestaurantsGroupFragment", LBRestaurantsDetailFragment::class.java, "Pho Corner", "21.0325,105.8642", "Bun Cha House",
            listOf(LBRestaurantsGroupFragment::class.java, LBDestinationsGroupFragment::class.java, LBHomesGroupFragment::class.java,
                LBShopsGroupFragment::class.java, LBStopGroupFragment::class.java))
    }
}
