/*
 * Drives the shops, stop and utilities screens like the homes test, but every start here first
 * stores a region with all five kinds and a user position in Hanoi, so the distance-sorted lists
 * have a fixed origin. groupJob makes the filter step optional for kinds without one and checks
 * that the two floating buttons do not overlap. detailJob takes the expected dialog entries and an
 * [own] block for checks that differ by kind, run between the access log wait and the show-around
 * step.
 */
package vn.elvivik.shops

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.GoogleMap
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
import vn.elvivik.ui.common.map.LBMapRouterFragment
import vn.elvivik.ui.common.photo.LBCommonPhotoFragment
import vn.elvivik.ui.common.photo.LBPhotosGroupFragment
import vn.elvivik.ui.common.photo.LBPhotosMapFragment
import vn.elvivik.ui.common.speech.LBCommonSpeechFragment
import vn.elvivik.ui.common.text.LBCommonTextFragment
import vn.elvivik.ui.common.video.LBCommonVideoFragment
import vn.elvivik.ui.common.web.LBCommonWebFragment
import vn.elvivik.ui.destinations.LBDestinationsGroupFragment
import vn.elvivik.ui.homes.LBHomesGroupFragment
import vn.elvivik.ui.restaurants.LBRestaurantsGroupFragment
import vn.elvivik.ui.shops.LBShopsDetailFragment
import vn.elvivik.ui.shops.LBShopsGroupFragment
import vn.elvivik.ui.shops.LBShopsSearchFragment
import vn.elvivik.ui.stop.LBStopDetailFragment
import vn.elvivik.ui.stop.LBStopGroupFragment
import vn.elvivik.ui.stop.LBStopSearchFragment
import vn.elvivik.ui.utilities.LBUtilitiesDetailFragment
import vn.elvivik.ui.utilities.LBUtilitiesGroupFragment
import vn.elvivik.ui.utilities.LBUtilitiesSearchFragment
import vn.elvivik.utils.LBCommonUtil

/** Things to do, stops and utilities, opened by name as the tab menus open them, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class LBShopsStopUtilitiesTest : LBPlaceScreensTest() {

    /**
     * Overrides the inherited start, so every start call in this class sees these preferences.
     */
    override fun start(name: String) {
        // what LBFirstActivity stores: a region with all five kinds of place, and the user in the centre of Hanoi
        val app = RuntimeEnvironment.getApplication()
        // Each pair is saved through the same preference helper the app uses; super.start runs
        // only after all three are stored.
        mapOf("DF_REGION_NOTE" to "des,home,res,shop,stop", "DF_MY_LATITUDE" to "21.0285", "DF_MY_LONGITUDE" to "105.8542")
            .forEach { (key, value) -> LBCommonUtil.getMInstance().savePrefContent(app, key, value) }
        super.start(name)
    }

    /** Tabs and top carousel of a group; the second tab's table by distance, then the filter screen's [choice] (if any). */
    private fun groupJob(group: Class<out Fragment>, tabs: List<String>, top: Int, nearest: List<String>, choice: Int?, filtered: List<String>,
                         detail: Class<out Fragment>) {
        // Starts the group screen by its simple class name, as the tab menus do.
        start(group.simpleName)
        assertEquals(tabs, rows(R.id.menuRecyclerView))
        // Waits until the top carousel has exactly [top] rows: 2 for shops, 4 for stops and
        // utilities.
        assertEquals(top, rows(R.id.topCarouselRecyclerView) { it.size == top }.size)
        tap(R.id.menuRecyclerView, 1)
        rowsOf(R.id.tableRecyclerView, nearest)
        // A null [choice] skips the filter step; [filtered] must then begin with the table's first
        // row, as "City Hospital" does for utilities.
        if (choice != null) {
            // Or-ing 1080 with the EXACTLY mode bits packs the same measure spec makeMeasureSpec
            // builds; without a layout pass every view's top and bottom would stay 0.
            activity.window.decorView.run { measure(1080 or View.MeasureSpec.EXACTLY, 1920 or View.MeasureSpec.EXACTLY); layout(0, 0, 1080, 1920) }
            // The filter button must end at or above the map button's top edge; any overlap fails.
            assertTrue(view<View>(R.id.filterFloatingActionButton).bottom <= view<View>(R.id.mapFloatingActionButton).top)   // both can be tapped
            opens(LBMapFilterFragment::class.java) { view<View>(R.id.mapFloatingActionButton).performClick() }
            view<View>(R.id.filterFloatingActionButton).performClick()
            waitFor(LBFilterFragment::class.java)
            view<Button>(choice).performClick()
            shadowOf(activity).clickMenuItem(R.id.rightItem)
            waitFor(group)
            rowsOf(R.id.tableRecyclerView, filtered)   // still the second tab
        }
        // Row 0 of the current table, filtered or not, opens the detail whose title is checked.
        tap(R.id.tableRecyclerView, 0)
        waitFor(detail)
        assertEquals(filtered[0], activity.supportActionBar!!.title)
    }

    @Test
    fun groupsShowTabsCarouselTableFilterAndOpenDetail() {
        // three stars keeps numberStar 3: the 4-star shop goes
        groupJob(LBShopsGroupFragment::class.java, listOf("Markets", "Souvenirs"), 2, listOf("Craft Village Shop", "Lacquer Gallery"),
            R.id.threeStarButton, listOf("Lacquer Gallery"), LBShopsDetailFragment::class.java)
        // For stops, ranking puts West Lake Stop ahead of Hoan Kiem Stop, which is nearer by
        // distance.
        groupJob(LBStopGroupFragment::class.java, listOf("City bus stops", "Sightseeing stops"), 4, listOf("Hoan Kiem Stop", "West Lake Stop"),
            R.id.rankedButton, listOf("West Lake Stop", "Hoan Kiem Stop"), LBStopDetailFragment::class.java)
        // Utilities have no filter step; City Hospital, first in the second tab, opens directly.
        groupJob(LBUtilitiesGroupFragment::class.java, listOf("ATMs", "Hospitals"), 4, listOf("City Hospital", "Family Clinic"),
            null, listOf("City Hospital"), LBUtilitiesDetailFragment::class.java)
    }

    @Test
    fun searchesFilterTheRegionListAndOpenDetail() {
        // The third argument goes to the inherited searchJob unchanged: 6 for shops, 4 for stops
        // and utilities.
        searchJob(LBShopsGroupFragment::class.java, LBShopsSearchFragment::class.java, 6, "Silk Street", LBShopsDetailFragment::class.java)
        searchJob(LBStopGroupFragment::class.java, LBStopSearchFragment::class.java, 4, "West Lake Stop", LBStopDetailFragment::class.java)
        searchJob(LBUtilitiesGroupFragment::class.java, LBUtilitiesSearchFragment::class.java, 4, "Family Clinic", LBUtilitiesDetailFragment::class.java)
    }

    /** The first place of [group]'s top carousel: text, map, nearby lists, access log, buttons and the dialog's screens. */
    private fun detailJob(group: Class<out Fragment>, detail: Class<out Fragment>, name: String, text: String, near: List<Class<out Fragment>>,
                          items: List<String>, own: () -> Unit) {
        // [text] is the expected short content and [items] the dialog entries in their order.
        start(group.simpleName)
        tap(R.id.topCarouselRecyclerView, 0)
        waitFor(detail)
        assertEquals(name, activity.supportActionBar!!.title)
        assertEquals(text, view<TextView>(R.id.shortContentTextView).text.toString())
        assertTrue(view<TextView>(R.id.locationsCaptionTextView).text.endsWith("Sample Street"))
        // As in the homes test, the marker check relies on the map callback having run before the
        // next line.
        var map: GoogleMap? = null
        (shown.childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync { map = it }
        assertEquals(listOf(name), map!!.markers.map { it.title })
        // More than one nearby row is awaited, and the first must be the place itself.
        assertTrue(rows(R.id.nearFirstRecyclerView) { it.size > 1 }[0].contains(name))   // same kind, by distance from here
        val log = LBSystemAccessViewModel()
        log.getListSystemAccessSelectAll(activity)
        // The access token must hold the place code: "Dong Xuan Market" becomes
        // "dong-xuan-market".
        LBTestSupport.waitUntil("access log") { log.systemAccessListObservables.value?.data?.any { it.accessToken?.contains("\"code\" :\"${name.lowercase().replace(' ', '-')}\"") == true } == true }
        // Runs the kind-specific checks while the detail is shown and before show-around changes
        // it.
        own()

        view<Button>(R.id.showAroundButton).performClick()
        listOf(R.id.nearSecondRecyclerView, R.id.nearThirdRecyclerView, R.id.nearFourRecyclerView, R.id.nearFiveRecyclerView).forEach { rows(it) }
        // zip pairs each view-all button with the screen at the same index in [near].
        listOf(R.id.nearFirstViewAllButton, R.id.nearSecondViewAllButton, R.id.nearThirdViewAllButton, R.id.nearFourViewAllButton,
            R.id.nearFiveViewAllButton).zip(near).forEach { (button, screen) -> opens(screen) { view<Button>(button).performClick() } }
        // Row 1 of the first nearby list opens another detail of the same kind.
        opens(detail) { tap(R.id.nearFirstRecyclerView, 1) }
        opens(LBMapPointFragment::class.java) { view<View>(R.id.mapImageButton).performClick() }
        view<View>(R.id.directionImageButton).performClick()
        // A loose check: the direction link's data only has to contain "21.0" somewhere.
        assertTrue(shadowOf(activity).nextStartedActivity.dataString!!.contains("21.0"))

        // The map covers every label any kind offers; Web Book is only expected for utilities.
        val screens = mapOf("VR Tour" to LBCommonWebFragment::class.java, "Web" to LBCommonWebFragment::class.java,
            "Booking" to LBCommonWebFragment::class.java, "Web Book" to LBCommonWebFragment::class.java,
            "Schedule Work" to LBCommonTextFragment::class.java, "Audio guide" to LBCommonAudioFragment::class.java,
            "Speech guide" to LBCommonSpeechFragment::class.java, "Video" to LBCommonVideoFragment::class.java)
        assertEquals(items, dialogItems())   // no Youtube for a visitor who is not a member
        // getValue throws for a label missing from screens, so every entry of [items] other than
        // Tel must be a key there; Tel comes last because it starts a call activity.
        items.filter { it != "Tel" }.forEach { label ->
            opens(screens.getValue(label)) { pick(label) }
        }
        pick("Tel")
        assertEquals(Intent.ACTION_CALL, shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun detailsShowThePlaceAndOpenEachScreen() {
        // The three kinds every detail offers nearby; each run puts its own kind first and one
        // further kind last.
        val around = listOf(LBDestinationsGroupFragment::class.java, LBRestaurantsGroupFragment::class.java, LBHomesGroupFragment::class.java)
        detailJob(LBShopsGroupFragment::class.java, LBShopsDetailFragment::class.java, "Dong Xuan Market", "Dong Xuan Market is a sample place in Hanoi.",
            listOf(LBShopsGroupFragment::class.java) + around + LBStopGroupFragment::class.java,
            listOf("VR Tour", "Web", "Booking", "Schedule Work", "Tel", "Audio guide", "Speech guide", "Video")) {
            assertEquals(4, rows(R.id.topCarouselRecyclerView) { it.size == 4 }.size)   // every photo, the local map's too
            assertEquals(View.GONE, view<View>(R.id.topImageView).visibility)   // no empty cover box above the carousel
            opens(LBCommonPhotoFragment::class.java) { tap(R.id.topCarouselRecyclerView, 0) }
            opens(LBPhotosGroupFragment::class.java) { view<Button>(R.id.menuFirstButton).performClick() }
            opens(LBCommonTextFragment::class.java) { view<Button>(R.id.menuSecondButton).performClick() }
            opens(LBCommonWebFragment::class.java) { view<Button>(R.id.menuThirdButton).performClick() }
            opens(LBPhotosMapFragment::class.java) { shadowOf(activity).clickMenuItem(R.id.rightItem) }
        }
        // A stop's carousel lists routes instead of photos, and its dialog has neither Web nor
        // Booking.
        detailJob(LBStopGroupFragment::class.java, LBStopDetailFragment::class.java, "Hoan Kiem Stop", "Hoan Kiem Stop is a sample place in Hanoi.",
            listOf(LBStopGroupFragment::class.java) + around + LBShopsGroupFragment::class.java,
            listOf("VR Tour", "Schedule Work", "Tel", "Audio guide", "Speech guide", "Video")) {
            // the routes through this stop, each opening its route map
            assertEquals(3, rowsOf(R.id.topCarouselRecyclerView, listOf("Bus 09", "Red Sightseeing Bus", "Blue Sightseeing Bus")).size)
            assertEquals(View.GONE, view<View>(R.id.topImageView).visibility)
            // Row 1, the second route, opens the route map.
            opens(LBMapRouterFragment::class.java) { tap(R.id.topCarouselRecyclerView, 1) }
        }
        // For utilities the short content checked is "ATMs", equal to the first tab's name, not
        // the sample sentence.
        detailJob(LBUtilitiesGroupFragment::class.java, LBUtilitiesDetailFragment::class.java, "ATM Hoan Kiem", "ATMs",
            listOf(LBUtilitiesGroupFragment::class.java) + around + LBShopsGroupFragment::class.java,
            listOf("VR Tour", "Web", "Web Book", "Schedule Work", "Tel", "Audio guide", "Speech guide", "Video")) {
            assertEquals(4, rows(R.id.topCarouselRecyclerView) { it.size == 4 }.size)   // every photo, the local map's too
            assertEquals(View.GONE, view<View>(R.id.topImageView).visibility)
            opens(LBCommonPhotoFragment::class.java) { tap(R.id.topCarouselRecyclerView, 0) }
            opens(LBPhotosGroupFragment::class.java) { view<Button>(R.id.menuFirstButton).performClick() }
            opens(LBCommonTextFragment::class.java) { view<Button>(R.id.menuSecondButton).performClick() }
            opens(LBCommonWebFragment::class.java) { view<Button>(R.id.menuThirdButton).performClick() }
            opens(LBPhotosMapFragment::class.java) { shadowOf(activity).clickMenuItem(R.id.rightItem) }
        }
    }
}
