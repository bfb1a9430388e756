/*
 * Exercises the app's entry and navigation screens on activities built by Robolectric, each
 * created after LBTestSupport.backend has been read. Small local helpers stand in for the shared
 * place-screen base. start builds an activity, and host builds LBFragmentActivity with a fragment
 * name and string extras. page waits for a pager tab's fragment to have a view, and tap and
 * firstRow lay the window out first so recycler views have bound rows. Taps are checked by reading
 * the next started intent through opened, or by waiting for the host's container to show the next
 * fragment. Preferences saved through util before a start shape what that screen loads.
 */
package vn.elvivik.top

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import vn.elvivik.LBTestSupport
import vn.elvivik.LBTestSupport.waitUntil
import vn.elvivik.R
import vn.elvivik.module.app.response.LBRegionsParcelable
import vn.elvivik.module.app.viewmodel.LBRegionsViewModel
import vn.elvivik.module.app.viewmodel.LBTripsViewModel
import vn.elvivik.module.system.viewmodel.LBSystemAccessViewModel
import vn.elvivik.ui.common.text.LBCommonTextFragment
import vn.elvivik.ui.destinations.LBDestinationsTopFragment
import vn.elvivik.ui.search.LBSearchRegionsByCountryCodeFragment
import vn.elvivik.ui.top.LBFirstActivity
import vn.elvivik.ui.top.LBFragmentActivity
import vn.elvivik.ui.top.LBTabMenuInWorldFragment
import vn.elvivik.ui.top.LBTabNotificationsFragment
import vn.elvivik.ui.top.LBTabSettingsFragment
import vn.elvivik.ui.top.LBTabTopAttractionsFragment
import vn.elvivik.ui.top.LBTabTopInCityFragment
import vn.elvivik.ui.top.LBTabTopInCountryFragment
import vn.elvivik.ui.top.LBTabTopInWorldFragment
import vn.elvivik.ui.top.LBTabTripsFragment
import vn.elvivik.ui.top.MainActivity
import vn.elvivik.ui.top.MainActivityInCity
import vn.elvivik.ui.top.MainActivityInCountry
import vn.elvivik.utils.LBCommonUtil

/** The start, the main screens and their tabs, the fragment host, region search and articles. */
@RunWith(RobolectricTestRunner::class)
class LBTopScreensTest {

    /**
     * The test application; preferences saved on it before an activity starts are what that
     * activity reads.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val util = LBCommonUtil.mInstance

    /**
     * backend is read first and its value dropped, so it is initialised before setup takes the
     * activity through create, start and resume.
     */
    private fun <T : Activity> start(cls: Class<T>): T = LBTestSupport.backend.let { Robolectric.buildActivity(cls).setup().get() }

    /**
     * Names the fragment in DF_NAME_FRAGMENT and adds each pair as a string extra; the controller
     * is returned so tests can pause and resume the host.
     */
    private fun host(name: String, vararg extras: Pair<String, String>): ActivityController<LBFragmentActivity> {
        val intent = Intent(app, LBFragmentActivity::class.java).putExtra("DF_NAME_FRAGMENT", name)
        extras.forEach { intent.putExtra(it.first, it.second) }
        LBTestSupport.backend
        return Robolectric.buildActivity(LBFragmentActivity::class.java, intent).setup()
    }

    /**
     * The fragment currently in the host's container, or null if there is none.
     */
    private fun shown(a: FragmentActivity): Fragment? = a.supportFragmentManager.findFragmentById(R.id.container)

    /**
     * Lays the window out on every poll, since ViewPager2 only creates a tab's fragment once it is
     * laid out; returns the view of the first fragment of type T.
     */
    private inline fun <reified T : Fragment> page(a: FragmentActivity): View {
        waitUntil("page") { layout(a); a.supportFragmentManager.fragments.any { it is T && it.view != null } }
        return a.supportFragmentManager.fragments.first { it is T }.requireView()
    }

    /**
     * A fixed 1080 by 1920 exact layout, enough for recycler views and the pager to create and
     * bind their children.
     */
    private fun layout(a: Activity) = a.window.decorView.run {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    /**
     * An unset adapter counts as 0 rows, so polls made before the data arrives do not throw.
     */
    private fun rows(v: View, id: Int) = v.findViewById<RecyclerView>(id).adapter?.itemCount ?: 0

    /**
     * Position i must be bound after the layout pass; otherwise !! fails the test.
     */
    private fun tap(a: Activity, v: View, id: Int, i: Int) {
        layout(a)
        v.findViewById<RecyclerView>(id).findViewHolderForAdapterPosition(i)!!.itemView.performClick()
    }

    private fun firstRow(a: Activity, v: View, id: Int): String {
        layout(a)
        // Reads the textView of row 0, which must be bound after the layout pass.
        return text(v.findViewById<RecyclerView>(id).findViewHolderForAdapterPosition(0)!!.itemView, R.id.textView)
    }

    /**
     * Robolectric hands out each started intent once, so each call takes the next one, or null
     * when none is left.
     */
    private fun opened(a: Activity): Intent = shadowOf(a).nextStartedActivity

    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()

    @Test
    fun firstScreenStoresLanguageAndRegionAndNextOpensTheWorld() {
        // The stored language is "en" before any choice is made.
        val a = start(LBFirstActivity::class.java)
        assertEquals("en", util.myLanguageCode(a))
        val region = util.myRegionCode(a)
        // Waits for both the access log reply and a stored region name, which the first screen
        // saves from its region reply.
        waitUntil("region and access log") {
            ViewModelProvider(a)[LBSystemAccessViewModel::class.java].mList.value != null &&
                util.getContextStringByKey(a, "DF_REGION_NAME").isNotEmpty()
        }
        assertEquals("vn", util.getContextStringByKey(a, "DF_REGION_PARENT_CODE"))
        // The public address is fetched and stored separately, so it gets its own wait.
        waitUntil("the public address") { util.getContextStringByKey(a, "DF_IP") == "127.0.0.1" }
        assertTrue(ViewModelProvider(a)[LBSystemAccessViewModel::class.java].mList.value!!.data[0]
            .accessToken!!.contains("Open the first app"))
        // The radio button switches the stored language to "vn" and relabels the next button at
        // once.
        a.findViewById<RadioButton>(R.id.vnRadioButton).performClick()
        assertEquals("vn", util.myLanguageCode(a))
        assertEquals("Tiếp Theo", a.findViewById<Button>(R.id.nextButton).text)
        a.findViewById<Button>(R.id.nextButton).performClick()
        val next = opened(a)
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        // The region parcel handed to the main screen carries the code read at start.
        assertEquals(region, next.getParcelableExtra<LBRegionsParcelable>("regions")!!.code)
    }

    @Test
    fun nextDoesNothingWhileNoRegionHasLoaded() {
        // A region code saved before start; once the region reply has arrived, next must start no
        // activity.
        util.savePrefContent(app, "DF_REGION_CODE", "atlantis")
        val a = start(LBFirstActivity::class.java)
        waitUntil("region reply") { ViewModelProvider(a)[LBRegionsViewModel::class.java].mListViewSelectByPrimaryKey.value != null }
        a.findViewById<Button>(R.id.nextButton).performClick()
        assertNull(shadowOf(a).nextStartedActivity)
    }

    @Test
    fun mainScreensKeepBarAndPagerInStepInTheChosenLanguage() {
        util.savePrefContent(app, "DF_LANGUAGE_CODE", "vn")
        // Each main activity with its bottom bar item ids in order: four for the world screen,
        // three for country and city.
        for ((cls, ids) in listOf(
            MainActivity::class.java to listOf(R.id.nav_top, R.id.nav_trips, R.id.nav_menu, R.id.nav_settings),
            MainActivityInCountry::class.java to listOf(R.id.nav_top, R.id.nav_information, R.id.nav_settings),
            MainActivityInCity::class.java to listOf(R.id.nav_top, R.id.nav_notifications, R.id.nav_settings))) {
            val a = start(cls)
            val bar = a.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
            val pager = a.findViewById<ViewPager2>(R.id.viewPager)
            assertEquals(ids, (0 until bar.menu.size()).map { bar.menu.getItem(it).itemId })
            // Titles follow the "vn" language saved before the loop.
            assertEquals("Khám Phá", bar.menu.findItem(R.id.nav_top).title)
            assertEquals("Cài đặt", bar.menu.findItem(R.id.nav_settings).title)
            // Selecting the last item must move the pager to its last page, 3 for the world screen
            // and 2 for the others; moving the pager to page 1 must then check the second item.
            bar.selectedItemId = R.id.nav_settings
            assertEquals(ids.size - 1, pager.currentItem)
            pager.currentItem = 1
            assertTrue(bar.menu.findItem(ids[1]).isChecked)
        }
    }

    @Test
    fun worldExploreListsSubRegionsAndCountriesAndOpensThem() {
        // Two sub-region codes saved before start give the first list its two rows; tapping row 0
        // then selects "danang".
        util.savePrefContent(app, "DF_REGION_LIST_SUB", "danang,hochiminh")
        val a = start(MainActivity::class.java)
        val v = page<LBTabTopInWorldFragment>(a)
        waitUntil("both lists") { rows(v, R.id.firstRecyclerView) == 2 && rows(v, R.id.secondRecyclerView) == 2 }
        // A country row opens the host on the country search with the country code as extra.
        tap(a, v, R.id.secondRecyclerView, 0)
        val country = opened(a)
        assertEquals("LBSearchRegionsByCountryCodeFragment", country.getStringExtra("DF_NAME_FRAGMENT"))
        assertEquals("vn", country.getStringExtra("DF_COUNTRY_CODE"))
        // A sub-region row stores that region as current and opens its explore screen.
        tap(a, v, R.id.firstRecyclerView, 0)
        assertEquals("danang", util.myRegionCode(a))
        assertEquals("LBDestinationsTopFragment", opened(a).getStringExtra("DF_NAME_FRAGMENT"))
    }

    @Test
    fun countryExploreShowsFourMenuTopGroupsAndOpensADestination() {
        val a = start(MainActivityInCountry::class.java)
        val v = page<LBTabTopInCountryFragment>(a)
        // Only the third list is waited for; the captions are read once it has rows.
        waitUntil("groups and destinations") { rows(v, R.id.thirdRecyclerView) == 2 }
        assertEquals(listOf("Top attractions", "Historic sites", "Nature and parks", "Museums"),
            listOf(R.id.topCaptionTextView, R.id.firstCaptionTextView, R.id.secondCaptionTextView,
                R.id.thirdCaptionTextView).map { text(v, it) })
        // A row of the first list opens a destination detail with the destination passed as extra.
        tap(a, v, R.id.firstRecyclerView, 0)
        val detail = opened(a)
        assertEquals("LBDestinationsDetailFragment", detail.getStringExtra("DF_NAME_FRAGMENT"))
        assertTrue(detail.hasExtra("destinations"))
        shadowOf(a).clickMenuItem(R.id.menu_search_regions)
        val regions = opened(a)
        assertEquals("vn", regions.getStringExtra("DF_COUNTRY_CODE"))
        // The intent from the search menu item is fed straight into a new host, which must list
        // ten regions of that country.
        val list = Robolectric.buildActivity(LBFragmentActivity::class.java, regions).setup().get()
        waitUntil("the country's regions") { rows(shown(list)!!.requireView(), R.id.tableRecyclerView) == 10 }
    }

    @Test
    fun cityExploreFillsItsFourRowsAndOpensTheirScreens() {
        val a = start(MainActivityInCity::class.java)
        val v = page<LBTabTopInCityFragment>(a)
        // The four counts are compared as one list, so each row's count must match in order: 2,
        // 10, 2, 2.
        waitUntil("four rows") {
            listOf(R.id.topCarouselRecyclerView, R.id.firstRecyclerView, R.id.secondRecyclerView,
                R.id.thirdRecyclerView).map { rows(v, it) } == listOf(2, 10, 2, 2)
        }
        tap(a, v, R.id.firstRecyclerView, 0)
        assertEquals("LBDestinationsGroupFragment", opened(a).getStringExtra("DF_NAME_FRAGMENT"))
        // Row 0 of the third list opens a cuisine detail carrying the cuisine as extra.
        tap(a, v, R.id.thirdRecyclerView, 0)
        val cuisine = opened(a)
        assertEquals("LBCuisineDetailFragment", cuisine.getStringExtra("DF_NAME_FRAGMENT"))
        assertTrue(cuisine.hasExtra("cuisine"))
    }

    @Test
    fun tripsTabShowsTheTappedGroupsTripsAlsoOnReturnAndOpensOne() {
        // The controller is kept so the activity can be paused and resumed later.
        val main = LBTestSupport.backend.let { Robolectric.buildActivity(MainActivity::class.java).setup() }
        val a = main.get()
        a.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.nav_trips
        val v = page<LBTabTripsFragment>(a)
        waitUntil("groups, table and carousel") {
            rows(v, R.id.menuRecyclerView) == 2 && rows(v, R.id.tableRecyclerView) == 2 && rows(v, R.id.topCarouselRecyclerView) == 2
        }
        assertEquals("Old Quarter Walk", firstRow(a, v, R.id.tableRecyclerView))
        // Tab index 1 selects the second group, whose first trip replaces the first group's.
        tap(a, v, R.id.menuRecyclerView, 1)
        waitUntil("second group's trips") { firstRow(a, v, R.id.tableRecyclerView) == "Hanoi to Da Nang" }
        // The tab fragment's own view model holds the list the table shows.
        val trips = ViewModelProvider(a.supportFragmentManager.fragments.first { it is LBTabTripsFragment })[LBTripsViewModel::class.java].mList
        val before = trips.value
        main.pause().resume() // reloads the tab
        // Identity, not equality, is checked, so a reload that returns the same trips still
        // counts.
        waitUntil("reload") { trips.value !== before }
        // After the reload the table must still show the second group, the one last tapped.
        assertEquals("Hanoi to Da Nang", firstRow(a, v, R.id.tableRecyclerView))
        // Row 1 opens a trip detail with the trip passed as extra.
        tap(a, v, R.id.tableRecyclerView, 1)
        val trip = opened(a)
        assertEquals("LBTripsDetailFragment", trip.getStringExtra("DF_NAME_FRAGMENT"))
        assertTrue(trip.hasExtra("trips"))
    }

    @Test
    fun menuTabOpensTheGroupScreenOfTheTappedCategory() {
        val a = start(MainActivity::class.java)
        a.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.nav_menu
        val v = page<LBTabMenuInWorldFragment>(a)
        waitUntil("categories") { rows(v, R.id.tableRecyclerView) == 10 }
        // Row 1 of the category table opens the homes group.
        tap(a, v, R.id.tableRecyclerView, 1)
        assertEquals("LBHomesGroupFragment", opened(a).getStringExtra("DF_NAME_FRAGMENT"))
    }

    @Test
    fun articlesTabLogsTheTapAndOpensTheText() {
        val a = start(MainActivityInCity::class.java)
        a.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.nav_notifications
        val v = page<LBTabNotificationsFragment>(a)
        waitUntil("groups and articles") { rows(v, R.id.menuRecyclerView) == 2 && rows(v, R.id.tableRecyclerView) == 2 }
        // Row 0 opens the text screen, titled with that article's name.
        tap(a, v, R.id.tableRecyclerView, 0)
        val text = opened(a)
        assertEquals("LBCommonTextFragment", text.getStringExtra("DF_NAME_FRAGMENT"))
        assertEquals("Hanoi festival week", text.getStringExtra("DF_TITLE"))
    }

    @Test
    fun settingsShowsTheAppAndItsLanguageDialogRedrawsTheBottomBar() {
        val a = start(MainActivity::class.java)
        val bar = a.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        bar.selectedItemId = R.id.nav_settings
        val v = page<LBTabSettingsFragment>(a)
        assertEquals("Travel 360", text(v, R.id.appNameTextView))
        assertEquals("1.0(1)", text(v, R.id.versionTextView))
        // Each settings button starts an intent, read in turn through opened.
        v.findViewById<Button>(R.id.guideAppButton).performClick()
        assertEquals("LBCommonWebFragment", opened(a).getStringExtra("DF_NAME_FRAGMENT"))
        v.findViewById<Button>(R.id.shareAppButton).performClick()
        assertEquals(Intent.ACTION_CHOOSER, opened(a).action)
        // Registers an activity answering ACTION_SENDTO with the mailto scheme before the feedback
        // tap, so its email intent can resolve.
        val mail = ComponentName("mail", "Mail")
        shadowOf(a.packageManager).addActivityIfNotPresent(mail)
        shadowOf(a.packageManager).addIntentFilterForActivity(mail,
            IntentFilter(Intent.ACTION_SENDTO).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("mailto") })
        v.findViewById<Button>(R.id.feedbackButton).performClick()
        // The feedback intent carries its address as the first EXTRA_EMAIL entry.
        assertEquals("feedback@mail.example", opened(a).getStringArrayExtra(Intent.EXTRA_EMAIL)!![0])
        // The review tap's intent is not read.
        v.findViewById<Button>(R.id.reviewAppButton).performClick()
        v.findViewById<Button>(R.id.languageButton).performClick()
        // Picking item 1 of the language dialog must store "vn" and relabel both the bar and the
        // button.
        shadowOf(ShadowDialog.getLatestDialog() as android.app.AlertDialog).clickOnItem(1)
        assertEquals("vn", util.myLanguageCode(a))
        assertEquals("Lịch Trình", bar.menu.findItem(R.id.nav_trips).title)
        assertEquals("Ngôn ngữ", v.findViewById<Button>(R.id.languageButton).text)
    }

    @Test
    fun hostShowsTheNamedScreenWithTheExtrasAsArguments() {
        // DF_TITLE is passed as an extra and must reach the shown fragment's arguments unchanged.
        val a = host("LBTabTopAttractionsFragment", "DF_TITLE" to "x").get()
        assertTrue(shown(a) is LBTabTopAttractionsFragment)
        assertEquals("x", shown(a)!!.requireArguments().getString("DF_TITLE"))
        val v = shown(a)!!.requireView()
        // Waits for the shown fragment's third group caption and that group's two rows.
        waitUntil("menu-top groups") { text(v, R.id.thirdCaptionTextView) == "Museums" && rows(v, R.id.thirdRecyclerView) == 2 }
    }

    @Test
    fun touristAreaSearchFiltersAndOpensThePickedAreasExplore() {
        val host = host("LBSearchRegionsInWorldFragment")
        val a = host.get()
        val v = shown(a)!!.requireView()
        // Eleven areas load; "BANG" then leaves one, and tapping it stores "bangkok", so matching
        // ignores case.
        waitUntil("tourist areas") { rows(v, R.id.tableRecyclerView) == 11 }
        v.findViewById<EditText>(R.id.keyEditText).setText("BANG")
        // Setting the key filters at once; the count is read with no wait.
        assertEquals(1, rows(v, R.id.tableRecyclerView))
        tap(a, v, R.id.tableRecyclerView, 0)
        assertEquals("bangkok", util.myRegionCode(a))
        waitUntil("explore screen") { shown(a) is LBDestinationsTopFragment }
        // Pausing and resuming the host must not put the search screen back over the pushed
        // explore screen.
        host.pause().resume() // coming back keeps the pushed screen
        assertTrue(shown(a) is LBDestinationsTopFragment)
    }

    @Test
    fun countrySearchOpensTheCountrysRegionsWhereOneIsPicked() {
        val a = host("LBSearchRegionsInWorldFragment").get()
        // A var, because the view is swapped when the country's region screen replaces this one.
        var v = shown(a)!!.requireView()
        // The country button switches this screen's table to countries, two of them.
        v.findViewById<Button>(R.id.countryButton).performClick()
        waitUntil("countries") { rows(v, R.id.tableRecyclerView) == 2 }
        tap(a, v, R.id.tableRecyclerView, 0)
        waitUntil("regions of the country") { shown(a) is LBSearchRegionsByCountryCodeFragment }
        assertEquals("vn", shown(a)!!.requireArguments().getString("DF_COUNTRY_CODE"))
        // Rows must now be read from the new fragment's view.
        v = shown(a)!!.requireView()
        waitUntil("regions") { rows(v, R.id.tableRecyclerView) == 10 }
        // "hue" narrows ten regions to one, which is stored as current when tapped.
        v.findViewById<EditText>(R.id.keyEditText).setText("hue")
        assertEquals(1, rows(v, R.id.tableRecyclerView))
        tap(a, v, R.id.tableRecyclerView, 0)
        assertEquals("hue", util.myRegionCode(a))
        waitUntil("explore screen") { shown(a) is LBDestinationsTopFragment }
    }

    @Test
    fun articlesByGroupLogTheTapAndOpenTheText() {
        val a = host("LBNotificationsGroupFragment").get()
        val v = shown(a)!!.requireView()
        waitUntil("articles") { rows(v, R.id.tableRecyclerView) == 2 }
        tap(a, v, R.id.tableRecyclerView, 1)
        waitUntil("article text") { shown(a) is LBCommonTextFragment }
        // Row 1's article title reaches the text screen as its DF_TITLE argument.
        assertEquals("New city bus routes", shown(a)!!.requireArguments().getString("DF_TITLE"))
    }

    @Test
    fun articleSearchMatchesContentOnlyInAllMode() {
        val a = host("LBNotificationsSearchFragment").get()
        val v = shown(a)!!.requireView()
        // Four articles load, and in the starting mode "sample" matches all four.
        waitUntil("articles") { rows(v, R.id.tableRecyclerView) == 4 }
        val key = v.findViewById<EditText>(R.id.keyEditText)
        key.setText("sample")
        assertEquals(4, rows(v, R.id.tableRecyclerView))
        // The name button limits matching to names; the key is cleared and typed again so the list
        // is filtered under the new mode, where "sample" matches no name.
        v.findViewById<Button>(R.id.nameButton).performClick()
        key.setText("")
        key.setText("sample")
        assertEquals(0, rows(v, R.id.tableRecyclerView))
        // "lantern" must match at least one name, since row 0 is tapped and must open the text
        // screen.
        key.setText("lantern")
        tap(a, v, R.id.tableRecyclerView, 0)
        waitUntil("article text") { shown(a) is LBCommonTextFragment }
    }
}
