/*
 * Hosts one screen at a time, chosen by the text in the launching intent's "DF_NAME_FRAGMENT"
 * extra. onCreate loads the layout, sets the container's margins from the device's size, and puts
 * a back arrow on the action bar. onResume reads the extra and, only while the container is empty,
 * passes it to addFragmentByName. That method maps the name to a new fragment, and
 * replaceFragmentToActivity places it in the container with the intent's extras as its arguments.
 * The up arrow pops the back stack, or closes the activity when the stack is empty.
 */
package vn.elvivik.ui.top

import android.os.Bundle
import android.view.MenuItem
import android.widget.FrameLayout

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.ActionBar
import androidx.fragment.app.Fragment

import vn.elvivik.R
import vn.elvivik.admin.app.destinations.LBAdminDestinationsListFragment
import vn.elvivik.admin.app.notifications.LBAdminNotificationsListFragment
import vn.elvivik.base.LBBaseActivity
import vn.elvivik.ui.common.map.LBCommonMapGroupFragment
import vn.elvivik.ui.common.text.LBCommonTextFragment
import vn.elvivik.ui.common.web.LBCommonWebFragment
import vn.elvivik.ui.cuisine.LBCuisineDetailFragment
import vn.elvivik.ui.cuisine.LBCuisineGroupFragment
import vn.elvivik.ui.destinations.LBDestinationsDetailFragment
import vn.elvivik.ui.destinations.LBDestinationsGroupFragment
import vn.elvivik.ui.destinations.LBDestinationsNearMeFragment
import vn.elvivik.ui.destinations.LBDestinationsPhotoFragment
import vn.elvivik.ui.destinations.LBDestinationsPhotoMapFragment
import vn.elvivik.ui.destinations.LBDestinationsSearchFragment
import vn.elvivik.ui.destinations.LBDestinationsTopFragment
import vn.elvivik.ui.homes.LBHomesGroupFragment
import vn.elvivik.ui.notifications.LBNotificationsGroupFragment
import vn.elvivik.ui.notifications.LBNotificationsSearchFragment
import vn.elvivik.ui.restaurants.LBRestaurantsGroupFragment
import vn.elvivik.ui.router.LBRouterGroupFragment
import vn.elvivik.ui.search.LBSearchRegionsByCountryCodeFragment
import vn.elvivik.ui.search.LBSearchRegionsInWorldFragment
import vn.elvivik.ui.shops.LBShopsGroupFragment
import vn.elvivik.ui.stop.LBStopGroupFragment
import vn.elvivik.ui.trips.LBTripsDetailFragment
import vn.elvivik.ui.trips.LBTripsGroupFragment
import vn.elvivik.ui.trips.LBTripsSearchFragment
import vn.elvivik.ui.users.LBUsersLoginFragment
import vn.elvivik.ui.users.LBUsersProfileFragment
import vn.elvivik.ui.utilities.LBUtilitiesGroupFragment
import vn.elvivik.utils.LBCommonUtil
import vn.elvivik.utils.LBPhoneUtil

class LBFragmentActivity : LBBaseActivity() {

    /**
     * Holds the support action bar from onCreate, or null when the theme gives none, in which case
     * the back arrow is never set up.
     */
    private var actionBar: ActionBar? = null
    private var curFragment: Fragment? = null
    /**
     * Set on every onResume; reading it before the first onResume throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var nameFragment: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_fragment)
        // Adjust the container margins to the device screen size
        val frameLayoutContainer = findViewById<FrameLayout>(R.id.container)
        // The cast depends on the container's parent being a FrameLayout, since layout params take
        // their type from the parent, and it throws ClassCastException otherwise.
        val par = frameLayoutContainer.layoutParams as FrameLayout.LayoutParams
        // Both bounds are strict: a 6.1-inch screen gets a 48dp top margin, while 4.7-inch and
        // exactly 7.0-inch screens fall to the 24dp branch.
        if (LBPhoneUtil.getDeviceInch(this@LBFragmentActivity) > 4.9 && 7 > LBPhoneUtil.getDeviceInch(this@LBFragmentActivity)) {
            par.topMargin = LBCommonUtil.convertDpToInt(this@LBFragmentActivity, 48.0f)
        } else {
            par.topMargin = LBCommonUtil.convertDpToInt(this@LBFragmentActivity, 24.0f)
        }
        // Only tablets get a bottom margin; on other devices the bottom margin keeps whatever the
        // layout gave it.
        if (LBPhoneUtil.isTablet(this@LBFragmentActivity)) {
            par.bottomMargin = LBCommonUtil.convertDpToInt(this@LBFragmentActivity, 48.0f)
        }

        // The params are assigned back so the view picks up the changed margins on its next
        // layout.
        frameLayoutContainer.layoutParams = par

        // onCreate checks for null before using the action bar, unlike showUpButton and
        // hideUpButton.
        actionBar = supportActionBar
        if (actionBar != null) {
            actionBar!!.setHomeAsUpIndicator(R.drawable.ic_back)
            actionBar!!.setDisplayHomeAsUpEnabled(true)
        }
    }

    override fun onResume() {
        super.onResume()
        // If the extra is absent, toString() on the null gives the text "null". That text passes
        // the isNotEmpty check but matches no name, so the container stays empty.
        nameFragment = intent.getStringExtra("DF_NAME_FRAGMENT").toString()
        // The named screen is put in only while the container is empty, so coming back to the
        // activity keeps the screen shown (and pushed) before.
        if (nameFragment.isNotEmpty() && supportFragmentManager.findFragmentById(R.id.container) == null) {
            addFragmentByName(nameFragment)
        }
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
    }

    /**
     * Each name is tested on its own rather than through else-if, but the names are all different,
     * so at most one branch runs. An unknown name adds nothing. Each match builds a fresh instance
     * through the no-argument constructor, and its arguments are filled in by
     * replaceFragmentToActivity.
     */
    private fun addFragmentByName(fragmentName: String) {
        if (fragmentName == "LBSearchRegionsByCountryCodeFragment") {
            val fragment = LBSearchRegionsByCountryCodeFragment()
            replaceFragmentToActivity(fragment)
        }
        if (fragmentName == "LBSearchRegionsInWorldFragment") {
            val fragment = LBSearchRegionsInWorldFragment()
            replaceFragmentToActivity(fragment)
        }
        if (fragmentName == "LBTabNotificationsFragment") {
            val fragment = LBTabNotificationsFragment()
            replaceFragmentToActivity(fragment)
        }
        if (fragmentName == "LBNotificationsSearchFragment") {
            val fragment = LBNotificationsSearchFragment()
            replaceFragmentToActivity(fragment)
        }
        if (fragmentName == "LBCommonTextFragment") {
            val fragment = LBCommonTextFragment()
            replaceFragmentToActivity(fragment)
        }
        if (fragmentName == "LBDestinationsGroupFragment") {
            val fragment = LBDestinationsGroupFragment()
            replaceFragmentToActivity(fragment)
        }
        if (fragmentName == "LBHomesGroupFragment") {
            val fragment = LBHomesGroupFragment()
            replaceFragmentToActivity(fragment)
        }
        if (fragmentName == "LBRestaurantsGroupFragment") {
            val fragment = LBRestaurantsGroupFragment()
            replaceFragmentToActivity(fragment)
        }
        if (fragmentName == "LBShopsGroupFragment") {
            val fragment = LBShopsGroupFragment()
            replaceFragmentToActivity(fragment)
        }
        if (fragmentName == "LBStopGroupFragment") {
            val fragment = LBStopGroupFragment()
            replaceFragmentToActivity(fragment)
        }
        if (fragmentName == "LBRouterGroupFragment") {
            val fragment = LBRouterGroupFragment()
            replaceFragmentToActivity(fragment)
        }
        if (fragmentName == "LBUtilitiesGroupFragment") {
            val fragment = LBUtilitiesGroupFragment()
            replaceFragmentToActivity(fragment)
        }
        if (fragmentName == "LBCuisineGroupFragment") {
            val fragment = LBCuisineGroupFragment()
            replaceFragmentToActivity(fragment)
        }
        if (fragmentName == "LBTripsGroupFragment") {
            val fragment = LBTripsGroupFragment()
            replaceFragmentToActivity(fragment)
        }
        if (fragmentName == "LBNotificationsGroupFragment") {
            val fragment = LBNotificationsGroupFragment()
            replaceFragmentToActivity(fragment)
        }
        if (fragmentName == "LBAdminNotificationsListFragment") {
            val fragment = LBAdminNotificationsListFragment()
            replaceFragmentToActivity(fragment)
        }
        if (fragmentName == "LBUsersLoginFragment") {
            val fragment = LBUsersLoginFragment()
            replaceFragmentToActivity(fragment)
        }
        if (fragmentName == "LBUsersProfileFragment") {
            val fragment = LBUsersProfileFragment()
            replaceFragmentToActivity(fragment)
        }
        if (fragmentName == "LBCommonWebFragment") {
            val fragment = LBCommonWebFragment()
            replaceFragmentToActivity(fragment)
        }
        if (fragmentName == "LBTripsSearchFragment") {
            val fragment = LBTripsSearchFragment()
            replaceFragmentToActivity(fragment)
        }
        if (fragmentName == "LBTripsDetailFragment") {
            val fragment = LBTripsDetailFragment()
            replaceFragmentToActivity(fragment)
        }
        if (fragmentName == "LBCommonMapGroupFragment") {
            val fragment = LBCommonMapGroupFragment()
            replaceFragmentToActivity(fragment)
        }
        if (fragmentName == "LBDestinationsNearMeFragment") {
            val fragment = LBDestinationsNearMeFragment()
            replaceFragmentToActivity(fragment)
        }
        if (fragmentName == "LBDestinationsSearchFragment") {
            val fragment = LBDestinationsSearchFragment()
            replaceFragmentToActivity(fragment)
        }
        if (fragmentName == "LBDestinationsDetailFragment") {
            val fragment = LBDestinationsDetailFragment()
            replaceFragmentToActivity(fragment)
        }
        if (fragmentName == "LBCuisineDetailFragment") {
            val fragment = LBCuisineDetailFragment()
            replaceFragmentToActivity(fragment)
        }
        if (fragmentName == "LBDestinationsTopFragment") {
            val fragment = LBDestinationsTopFragment()
            replaceFragmentToActivity(fragment)
        }
        if (fragmentName == "LBTabTopAttractionsFragment") {
            val fragment = LBTabTopAttractionsFragment()
            replaceFragmentToActivity(fragment)
        }
        if (fragmentName == "LBAdminDestinationsListFragment") {
            val fragment = LBAdminDestinationsListFragment()
            replaceFragmentToActivity(fragment)
        }
        if (fragmentName == "LBDestinationsPhotoFragment") {
            val fragment = LBDestinationsPhotoFragment()
            replaceFragmentToActivity(fragment)
        }
        if (fragmentName == "LBDestinationsPhotoMapFragment") {
            val fragment = LBDestinationsPhotoMapFragment()
            replaceFragmentToActivity(fragment)
        }

    }

    /**
     * android.R.id.home is the action bar's up arrow; every other item is left to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // replaceFragmentToActivity never calls addToBackStack, so the first screen leaves
                // no entry here and the arrow closes the activity. Only transactions that do add
                // to the back stack make the arrow step back within this activity instead.
                if (supportFragmentManager.backStackEntryCount < 1) {
                    finish()
                } else {
                    supportFragmentManager.popBackStack()
                }
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun addFragmentToActivity(fragment: Fragment?) {
        if (fragment == null) {
            return
        }
        val fm = supportFragmentManager
        val tr = fm.beginTransaction()
        fragment.arguments = intent.extras
        tr.add(R.id.container, fragment)
        tr.commitAllowingStateLoss()
        curFragment = fragment
    }

    /**
     * replace removes whatever fragment the container already holds, so repeated calls leave one
     * screen rather than stacking them.
     */
    private fun replaceFragmentToActivity(fragment: Fragment?) {
        if (fragment == null) {
            return
        }
        val fm = supportFragmentManager
        val tr = fm.beginTransaction()
        // The new fragment gets the whole extras bundle, including DF_NAME_FRAGMENT itself, and it
        // is set before the transaction commits so the fragment can read the bundle once it is
        // created.
        fragment.arguments = intent.extras
        tr.replace(R.id.container, fragment)
        // curFragment is set when the transaction is requested. The commit runs later, so the
        // fragment may not be attached yet when this line runs.
        curFragment = fragment
        // commitAllowingStateLoss lets the commit go ahead even after the activity's state has
        // been saved, but such a change may be lost if the activity is later restored.
        tr.commitAllowingStateLoss()
    }

    /**
     * The !! throws NullPointerException when the activity has no support action bar.
     */
    fun showUpButton() {
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
    }

    fun hideUpButton() {
        supportActionBar!!.setDisplayHomeAsUpEnabled(false)
    }

}
