/*
 * Checks two admin list screens against the seeded backend. Each test opens a list in the fragment
 * host, checks its row count and first name, taps the first row and compares the edit form's
 * fields with the seed. assertEditKept reuses the activity controller that openFirstRow stores, so
 * it must run after it.
 */
package vn.elvivik.admin

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import vn.elvivik.LBTestSupport
import vn.elvivik.R
import vn.elvivik.admin.app.destinations.LBAdminDestinationsEditFragment
import vn.elvivik.admin.app.notifications.LBAdminNotificationsEditFragment
import vn.elvivik.ui.top.LBFragmentActivity

@RunWith(RobolectricTestRunner::class)
class LBAdminTest {

    /**
     * Touching backend in the constructor starts it and sets the URL properties before any
     * activity is built.
     */
    init { LBTestSupport.backend }

    /**
     * Set by openFirstRow and used by assertEditKept to pause and resume that same activity.
     */
    private lateinit var host: ActivityController<LBFragmentActivity>

    @Test
    fun destinationsListOfDanangOpensTheEditFormWithAllFields() {
        val form = openFirstRow("LBAdminDestinationsListFragment", "Dragon Bridge", 4) { it is LBAdminDestinationsEditFragment }
        // Expected values are in the same order as the ids passed to texts.
        assertEquals(listOf("dragon-bridge", "danang", "des-00", "Dragon Bridge", "16.0584", "300", "3", "Da Nang"),
            texts(form, R.id.codeEditText, R.id.regionCodeEditText, R.id.categoryEditText, R.id.nameEditText,
                R.id.latitudeAppleEditText, R.id.radiusEditText, R.id.numberStarEditText, R.id.regionNameEditText))
        // The image URL begins with the backend's base URL, which is decided at start, so only its
        // end is compared.
        assertTrue(texts(form, R.id.hostVrUrlEditText).single().endsWith("/media/dragon-bridge-vr.jpg"))
        assertEditKept(form)
    }

    @Test
    fun notificationsListOfDanangOpensTheEditFormWithTheArticle() {
        val form = openFirstRow("LBAdminNotificationsListFragment", "Da Nang fireworks festival", 4) { it is LBAdminNotificationsEditFragment }
        assertEquals(listOf("da-nang-fireworks-festival", "danang", "noti-01", "Da Nang fireworks festival", "1", "News"),
            texts(form, R.id.codeEditText, R.id.regionCodeEditText, R.id.longbalanCodeEditText, R.id.nameEditText,
                R.id.statusEditText, R.id.longbalanNameEditText))
        assertTrue(texts(form, R.id.hostImageUrlEditText).single().endsWith("/media/da-nang-fireworks-festival.png"))
        assertEditKept(form)
    }

    /** A name typed into the form stays when the screen pauses and comes back. */
    private fun assertEditKept(form: View) {
        form.findViewById<EditText>(R.id.nameEditText).setText("Edited name")
        // Pauses and then resumes without recreating the activity, so the same form view is
        // checked afterwards.
        host.pause().resume()
        assertEquals(listOf("Edited name"), texts(form, R.id.nameEditText))
    }

    /** Opens the list by its name, checks its rows, taps the first row and returns the edit form it opens. */
    private fun openFirstRow(name: String, firstName: String, rows: Int, isEdit: (Any?) -> Boolean): View {
        val app = RuntimeEnvironment.getApplication()
        host = Robolectric.buildActivity(LBFragmentActivity::class.java,
            Intent(app, LBFragmentActivity::class.java).putExtra("DF_NAME_FRAGMENT", name)).setup()
        val activity = host.get()
        val list = activity.findViewById<RecyclerView>(R.id.tableRecyclerView)
        // Rows appear only after the list reply reaches the main looper, so the wait runs until
        // position 0 has a holder.
        LBTestSupport.waitUntil("$name rows") { list.findViewHolderForAdapterPosition(0) != null }
        assertEquals(rows, list.adapter!!.itemCount)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(firstName, row.findViewById<TextView>(R.id.textView).text.toString())
        row.performClick()
        // The predicate receives whatever fragment the container shows, null included.
        LBTestSupport.waitUntil("edit form") { isEdit(activity.supportFragmentManager.findFragmentById(R.id.container)) }
        return activity.supportFragmentManager.findFragmentById(R.id.container)!!.requireView()
    }

    /**
     * Every id must be an EditText in the form, and the results keep the order of the ids.
     */
    private fun texts(form: View, vararg ids: Int) = ids.map { form.findViewById<EditText>(it).text.toString() }
}
