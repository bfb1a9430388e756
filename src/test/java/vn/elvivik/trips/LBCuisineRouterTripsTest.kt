/*
 * Drives the cuisine, route and trip screens under Robolectric. Each test launches
 * LBFragmentActivity with a fragment name in its intent, then taps rows, buttons, menu items,
 * dialog items and map markers, and checks which fragment the container ends up holding and with
 * which arguments. The shared state is the activity from the last start call and the fragment now
 * in R.id.container. view(), and so list, search and mode, look views up through that fragment, so
 * after a tap or a back press they reach the new screen. Lists and fragments change only after
 * queued or fetched work, so the helpers idle the main looper after each tap and wait on a
 * condition before reading.
 */
package vn.elvivik.trips

import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ExpandableListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.Marker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import vn.elvivik.LBTestSupport
import vn.elvivik.R
import vn.elvivik.module.app.response.LBDestinationsParcelable
import vn.elvivik.module.app.response.LBRegionsResponse
import vn.elvivik.module.app.response.LBRestaurantsParcelable
import vn.elvivik.module.app.response.LBStopParcelable
import vn.elvivik.module.app.response.LBTripsResponse
import vn.elvivik.ui.common.map.LBMapFilterFragment
import vn.elvivik.ui.common.map.LBMapRouterFragment
import vn.elvivik.ui.cuisine.LBCuisineDetailFragment
import vn.elvivik.ui.cuisine.LBCuisineSearchFragment
import vn.elvivik.ui.destinations.LBDestinationsDetailFragment
import vn.elvivik.ui.restaurants.LBRestaurantsDetailFragment
import vn.elvivik.ui.router.LBRouterDetailFragment
import vn.elvivik.ui.router.LBRouterSearchFragment
import vn.elvivik.ui.stop.LBStopDetailFragment
import vn.elvivik.ui.top.LBFragmentActivity
import vn.elvivik.ui.trips.LBTripsDetailFragment
import vn.elvivik.ui.trips.LBTripsPlaceFragment
import vn.elvivik.ui.trips.LBTripsPlaceMapFragment
import vn.elvivik.ui.trips.LBTripsSearchFragment

/** The cuisine, route and trip screens, opened as the app opens them, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class LBCuisineRouterTripsTest {

    /**
     * Set by start; every helper reads it, so start (or startTrip) has to run first in each test,
     * as reading a lateinit before it is set throws.
     */
    private lateinit var activity: LBFragmentActivity
    /**
     * Looked up again on each read, so it follows fragment replacements and back presses rather
     * than holding the first screen.
     */
    private val shown: Fragment get() = activity.supportFragmentManager.findFragmentById(R.id.container)!!

    /**
     * Puts the fragment name under DF_NAME_FRAGMENT and each extra as a Parcelable, then runs
     * Robolectric's setup (create, start, resume, visible) before keeping the activity.
     */
    private fun start(name: String, vararg extras: Pair<String, Parcelable>) {
        // The value is not kept; the read comes before the activity is built, so whatever it sets
        // up is in place when the first screen starts.
        LBTestSupport.backend
        val intent = Intent(RuntimeEnvironment.getApplication(), LBFragmentActivity::class.java)
            .putExtra("DF_NAME_FRAGMENT", name)
        extras.forEach { intent.putExtra(it.first, it.second) }
        activity = Robolectric.buildActivity(LBFragmentActivity::class.java, intent).setup().get()
    }

    /**
     * Opens the trip detail screen for the trip with code hanoi-in-a-day, passed under "trips" as
     * the Parcelable that convertParcelable returns.
     */
    private fun startTrip() = start("LBTripsDetailFragment",
        "trips" to LBTripsResponse().apply { code = "hanoi-in-a-day"; name = "Hanoi in a Day" }.let { it.convertParcelable(it) })

    /**
     * The view type comes from the caller, as in view<Button>(id), or is inferred where the result
     * is handed to tap.
     */
    private fun <T : View> view(id: Int): T = shown.requireView().findViewById(id)

    /** Waits for [id]'s list to hold [count] rows (any, if null), the first showing [first]; lays them out. */
    private fun list(id: Int, count: Int? = null, first: String = ""): RecyclerView = view<RecyclerView>(id).also { rv ->
        LBTestSupport.waitUntil("$count rows ($first) in ${rv.resources.getResourceEntryName(id)}") {
            // Measuring and laying out at 1080x1920 on every poll makes the RecyclerView bind
            // holders for the rows that fit, without which row() finds none; each size is OR-ed
            // with EXACTLY to form a MeasureSpec.
            rv.measure(1080 or View.MeasureSpec.EXACTLY, 1920 or View.MeasureSpec.EXACTLY)
            rv.layout(0, 0, 1080, 1920)
            // A list with no adapter counts as 0 rows. Example: list(id, 2, "Bun Thang") passes
            // once n is 2 and row 0's text contains Bun Thang. list(id, 0) passes on an empty
            // list, and the || stops before row(0), which would find no holder there.
            val n = rv.adapter?.itemCount ?: 0
            (if (count == null) n > 0 else n == count) && (n == 0 || texts(rv.row(0)).contains(first))
        }
    }

    /**
     * Joins the text of every TextView under v, depth first and space-separated; Buttons and
     * EditTexts count, as they are TextViews, and other leaves add an empty piece, so callers
     * match with contains rather than equality.
     */
    private fun texts(v: View): String =
        if (v is ViewGroup) (0 until v.childCount).joinToString(" ") { texts(v.getChildAt(it)) } else (v as? TextView)?.text?.toString() ?: ""

    /**
     * Only rows bound by the last layout have a holder, so call it on a list returned by list(); a
     * row below the 1920-pixel height gives null and the !! fails.
     */
    private fun RecyclerView.row(i: Int): View = findViewHolderForAdapterPosition(i)!!.itemView

    private fun tap(v: View) {
        v.performClick()
        // Runs what the click queued on the paused main looper, such as fragment transactions,
        // which commit() schedules rather than applying at once.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private inline fun <reified T : Fragment> opened(): T {
        // The reified T lets the check and the cast use the real class, so
        // opened<LBCuisineDetailFragment>() hands back that fragment for reading its arguments.
        LBTestSupport.waitUntil("${T::class.simpleName} shown") { shown is T }
        return shown as T
    }

    private fun back() {
        // Goes through the dispatcher so the fragment back stack is popped as on a real back
        // press; idling lets the pop finish before the next lookup.
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The most recently shown AlertDialog's list items as strings, used to check a screen's option
     * labels and their order.
     */
    private fun dialogItems(): List<String> =
        shadowOf(ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).items.map { it.toString() }

    /**
     * No key press or submit follows, so the tests count on the screens filtering on the text
     * change alone.
     */
    private fun search(text: String) = view<EditText>(R.id.keyEditText).setText(text)

    /** Taps the search mode [button] and waits for the list it fetches again (the kept list shows at once, before it). */
    private fun mode(button: Int) {
        val table = view<RecyclerView>(R.id.tableRecyclerView)
        view<Button>(button).performClick()
        // Taken after the click, so an adapter set at once by the click counts as the kept one;
        // only a later, different adapter object ends the wait, and a reused adapter would never
        // end it.
        val kept = table.adapter
        LBTestSupport.waitUntil("list fetched again") { table.adapter !== kept }
    }

    private fun googleMap(fragment: Fragment): GoogleMap {
        var map: GoogleMap? = null
        (fragment.childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync { map = it }
        // getMapAsync hands the map to a callback; the !! fails unless that callback has already
        // run by the time getMapAsync returns.
        return map!!
    }

    @Test
    fun cuisineGroupTabOpensTheDishWithTheRestaurantsServingIt() {
        start("LBCuisineGroupFragment")
        // The top carousel must show rows first; before any menu tap, the table holds 2 dishes
        // with Bun Thang first.
        list(R.id.topCarouselRecyclerView)
        list(R.id.tableRecyclerView, 2, "Bun Thang")
        // The second menu entry changes the table to 2 dishes headed by Banh Mi, which list()
        // waits for before row 0 is tapped.
        tap(list(R.id.menuRecyclerView, 2).row(1))
        tap(list(R.id.tableRecyclerView, 2, "Banh Mi").row(0))
        opened<LBCuisineDetailFragment>()
        // The dish detail sets the action bar title to the dish's name.
        assertEquals("Banh Mi", activity.supportActionBar!!.title)
        // The detail's table lists 2 restaurants; the second opens the restaurant detail, with the
        // restaurant passed under "restaurants".
        tap(list(R.id.tableRecyclerView, 2).row(1))
        assertEquals("egg-coffee-cafe",
            opened<LBRestaurantsDetailFragment>().requireArguments().getParcelable<LBRestaurantsParcelable>("restaurants")!!.code)
    }

    @Test
    fun cuisineSearchFiltersAllFieldsOrNamesAndItsDishOffersMapAndGuides() {
        start("LBCuisineGroupFragment")
        list(R.id.menuRecyclerView, 2)
        // The search menu item leads to the cuisine search screen, which starts with all 6 dishes.
        shadowOf(activity).clickMenuItem(R.id.menu_search)
        opened<LBCuisineSearchFragment>()
        list(R.id.tableRecyclerView, 6)
        search("hanoi") // in every dish's content, in no name
        list(R.id.tableRecyclerView, 6)
        // In name mode the same word finds no dish, so the two modes search different fields;
        // "nem" then leaves one dish.
        mode(R.id.nameButton)
        search("hanoi")
        list(R.id.tableRecyclerView, 0)
        search("nem")
        tap(list(R.id.tableRecyclerView, 1).row(0))
        opened<LBCuisineDetailFragment>()
        list(R.id.tableRecyclerView, 2)
        tap(view(R.id.expandedButton))
        assertEquals(listOf("Speech guide", "Video"), dialogItems()) // Youtube only for members
        tap(view(R.id.mapFloatingActionButton))
        // The map button passes the entity type and the dish's code as DF_TYPE and DF_GROUP.
        val args = opened<LBMapFilterFragment>().requireArguments()
        assertEquals(listOf("cuisine", "nem-ran"), listOf(args.getString("DF_TYPE"), args.getString("DF_GROUP")))
    }

    @Test
    fun routeGroupOpensTheRouteWithItsStopsMapAndOptions() {
        start("LBRouterGroupFragment")
        list(R.id.menuRecyclerView, 2)
        list(R.id.topCarouselRecyclerView, 4)
        tap(list(R.id.tableRecyclerView, 2, "Bus 09").row(0))
        opened<LBRouterDetailFragment>()
        // The route detail's carousel holds the route's 3 stops.
        list(R.id.carouselRecyclerView, 3)
        assertEquals(View.GONE, view<View>(R.id.topImageView).visibility)
        tap(view(R.id.expandedButton))
        // All six options, in this order, for this route.
        assertEquals(listOf("VR Tour", "Schedule Work", "Tel", "Audio guide", "Speech guide", "Video"), dialogItems())
        tap(view(R.id.routerMapButton))
        val args = opened<LBMapRouterFragment>().requireArguments()
        assertEquals(listOf("bus-09", "stop"), listOf(args.getString("DF_GROUP"), args.getString("DF_TYPE")))
        // After back, the carousel is waited for again, as the helpers now reach the detail
        // fragment the container holds again.
        back()
        opened<LBRouterDetailFragment>()
        tap(list(R.id.carouselRecyclerView, 3).row(1))
        assertEquals("long-bien-stop", opened<LBStopDetailFragment>().requireArguments().getParcelable<LBStopParcelable>("stop")!!.code)
    }

    @Test
    fun routeSearchFiltersAllFieldsOrNames() {
        start("LBRouterGroupFragment")
        list(R.id.menuRecyclerView, 2)
        shadowOf(activity).clickMenuItem(R.id.menu_search)
        opened<LBRouterSearchFragment>()
        list(R.id.tableRecyclerView, 4)
        search("0241") // every route's phone number
        list(R.id.tableRecyclerView, 4)
        // In name mode the phone number matches none of the 4 routes, and "sightseeing" matches 2,
        // the second being Blue Sightseeing Bus.
        mode(R.id.nameButton)
        search("0241")
        list(R.id.tableRecyclerView, 0)
        search("sightseeing")
        tap(list(R.id.tableRecyclerView, 2).row(1))
        opened<LBRouterDetailFragment>()
        assertEquals("Blue Sightseeing Bus", view<TextView>(R.id.nameTextView).text.toString())
    }

    @Test
    @Config(qualifiers = "vi")   // a phone set to Vietnamese: a comma decimal separator
    fun tripGroupOpensTheTripWithItsDaysDistancesAndTypeButtons() {
        start("LBTripsGroupFragment")
        list(R.id.topCarouselRecyclerView, 2)
        list(R.id.menuRecyclerView, 2)
        // Row 1, after Old Quarter Walk, is the Lakes Tour.
        tap(list(R.id.tableRecyclerView, 2, "Old Quarter Walk").row(1))
        opened<LBTripsDetailFragment>()
        assertEquals("Lakes Tour", activity.supportActionBar!!.title)
        val days = view<ExpandableListView>(R.id.expandableListView)
        // Days are the groups of the ExpandableListView: 2 days, each with 3 places as children.
        LBTestSupport.waitUntil("days") { days.expandableListAdapter?.groupCount == 2 }
        assertEquals(listOf(3, 3), (0..1).map { days.expandableListAdapter.getChildrenCount(it) })
        // Example: "Days:1,2.35KM,3 Places" matches; "Days:1,2,35KM,3 Places" does not, as after
        // "Days:1," the digits must run straight into KM, so under vi the distance must keep a dot
        // and not the comma separator.
        assertTrue(days.expandableListAdapter.getGroup(0).toString().matches(Regex("Days:1,[0-9.]+KM,3 Places")))
        val buttons = listOf(R.id.planButton, R.id.desButton, R.id.resButton, R.id.homeButton, R.id.stopButton, R.id.todoButton)
        // All six type buttons show for this trip.
        assertTrue(buttons.all { view<View>(it).visibility == View.VISIBLE })
        assertTrue(view<TextView>(R.id.distanceTextView).text.startsWith("Total distance:"))
    }

    @Test
    fun tripPlaceOpensItselfAndReturnLeavesTheTotalAsItWas() {
        startTrip()
        opened<LBTripsDetailFragment>()
        // Opens a day's place as a tap would and returns the code passed to the destination
        // detail; the list is found again on each call so it belongs to the detail shown after
        // back.
        fun place(group: Int, child: Int): String {
            val days = view<ExpandableListView>(R.id.expandableListView)
            LBTestSupport.waitUntil("days") { days.expandableListAdapter?.groupCount == 2 }
            // A child has a flat position only while its group is expanded, so the group is
            // expanded before getFlatListPosition.
            days.expandGroup(group)
            // performItemClick with the flat position of (group, child) goes through the list's
            // child-click handling as a tap would.
            days.performItemClick(days, days.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child)), 0)
            return opened<LBDestinationsDetailFragment>().requireArguments()
                .getParcelable<LBDestinationsParcelable>("destinations")!!.code!!
        }
        // Read only once it shows text, so the final comparison is against the loaded total rather
        // than an empty view.
        LBTestSupport.waitUntil("total") { view<TextView>(R.id.distanceTextView).text.isNotEmpty() }
        val total = view<TextView>(R.id.distanceTextView).text.toString()
        assertEquals("hoan-kiem-lake", place(0, 0))
        back()
        opened<LBTripsDetailFragment>()
        assertEquals("temple-of-literature", place(1, 0)) // a second place of the same type, not the first again
        back()
        opened<LBTripsDetailFragment>()
        // Two visits to places and back leave the total distance text as it was.
        assertEquals(total, view<TextView>(R.id.distanceTextView).text.toString())
    }

    @Test
    fun tripTypeButtonListsThatTypesPlaces() {
        startTrip()
        opened<LBTripsDetailFragment>()
        // Waits for the destinations button to show before tapping it.
        LBTestSupport.waitUntil("buttons") { view<View>(R.id.desButton).visibility == View.VISIBLE }
        tap(view(R.id.desButton))
        opened<LBTripsPlaceFragment>()
        // The place list's title names the type, and its list holds the trip's 2 destinations,
        // Hoan Kiem Lake first.
        assertEquals("Destinations", activity.supportActionBar!!.title)
        val places = list(R.id.tableRecyclerView, 2, "Hoan Kiem Lake")
        assertTrue(texts(places.row(1)).contains("Temple of Literature"))
        tap(places.row(1))
        assertEquals("temple-of-literature", opened<LBDestinationsDetailFragment>().requireArguments()
            .getParcelable<LBDestinationsParcelable>("destinations")!!.code)
    }

    @Test
    fun tripMapDrawsEachDayAndItsInfoWindowOpensThePlace() {
        startTrip()
        opened<LBTripsDetailFragment>()
        LBTestSupport.waitUntil("buttons") { view<View>(R.id.planButton).visibility == View.VISIBLE }
        tap(view(R.id.planButton))
        val fragment = opened<LBTripsPlaceMapFragment>()
        // The days menu has one row per day (2), and the map item list holds the first day's 3
        // places.
        val daysMenu = list(R.id.daysRecyclerView, 2)
        list(R.id.mapItemRecyclerView, 3)
        val map = googleMap(fragment)
        // Marker titles are each place's position in the day followed by its name, for day 1 only.
        assertEquals(listOf("1 Hoan Kiem Lake", "2 Pho Corner", "3 Lakeside Hotel"), map.getMarkers().map(Marker::getTitle))
        // Tapping day 2 replaces the markers with that day's three, so they are read again.
        tap(daysMenu.row(1))
        val markers = map.getMarkers()
        assertEquals(listOf("1 Temple of Literature", "2 Dong Xuan Market", "3 Opera House Stop"), markers.map(Marker::getTitle))
        // Clicking a marker shows its info window; clicking the window opens the place's detail
        // with its code.
        map.clickMarker(markers[0])
        assertTrue(markers[0].isInfoWindowShown)
        map.clickInfoWindow(markers[0])
        assertEquals("temple-of-literature", opened<LBDestinationsDetailFragment>().requireArguments()
            .getParcelable<LBDestinationsParcelable>("destinations")!!.code)
    }

    @Test
    fun tripSearchMapRegionNarrowsTheTripsToThoseGoingThere() {
        start("LBTripsSearchFragment")
        list(R.id.tableRecyclerView, 6)
        // On this screen the search menu item opens the map filter rather than a search screen.
        shadowOf(activity).clickMenuItem(R.id.menu_search)
        val mapScreen = opened<LBMapFilterFragment>()
        val map = googleMap(mapScreen)
        // Only markers tagged with a region count; three of them mean the regions have loaded.
        LBTestSupport.waitUntil("region markers") { map.getMarkers().count { it.tag is LBRegionsResponse } == 3 }
        // first throws if no region marker has the code danang.
        map.clickInfoWindow(map.getMarkers().first { (it.tag as? LBRegionsResponse)?.code == "danang" })
        opened<LBTripsSearchFragment>()
        // Back on trip search, the list narrows from 6 trips to the 2 going to Da Nang.
        list(R.id.tableRecyclerView, 2, "Hanoi to Da Nang")
    }
}
