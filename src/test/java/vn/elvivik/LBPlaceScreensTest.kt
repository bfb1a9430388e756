package vn.elvivik

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import vn.elvivik.ui.top.LBFragmentActivity

/** What the place-kind tests share: a screen opened by name in the fragment host, its rows, taps, dialog and search. */
abstract class LBPlaceScreensTest {

    protected lateinit var activity: LBFragmentActivity
    protected val shown: Fragment get() = activity.supportFragmentManager.findFragmentById(R.id.container)!!

    protected open fun start(name: String) {
        // Reading backend starts the server and sets its URL system properties before the activity
        // is built.
        LBTestSupport.backend
        val intent = Intent(RuntimeEnvironment.getApplication(), LBFragmentActivity::class.java).putExtra("DF_NAME_FRAGMENT", name)
        activity = Robolectric.buildActivity(LBFragmentActivity::class.java, intent).setup().get()
    }

    protected fun waitFor(screen: Class<out Fragment>): Fragment {
        LBTestSupport.waitUntil(screen.simpleName) { screen.isInstance(shown) && shown.view != null }
        return shown
    }

    protected fun <T : View> view(id: Int): T = shown.requireView().findViewById(id)

    private fun texts(v: View): String =
        if (v is ViewGroup) (0 until v.childCount).joinToString(" ") { texts(v.getChildAt(it)) } else (v as? TextView)?.text?.toString() ?: ""

    /** The texts of [id]'s rows once [done] holds for them. */
    protected fun rows(id: Int, done: (List<String>) -> Boolean = { it.isNotEmpty() }): List<String> {
        var rows = listOf<String>()
        LBTestSupport.waitUntil("rows of ${RuntimeEnvironment.getApplication().resources.getResourceEntryName(id)}") {
            val rv = view<RecyclerView>(id)
            // The list is measured and laid out at 4000x4000 by hand so the adapter binds rows
            // without a real window. A row that is not laid out has no view holder and is skipped.
            rv.measure(4000 or View.MeasureSpec.EXACTLY, 4000 or View.MeasureSpec.EXACTLY)
            rv.layout(0, 0, 4000, 4000)
            rows = (0 until (rv.adapter?.itemCount ?: 0)).mapNotNull { rv.findViewHolderForAdapterPosition(it)?.itemView?.let(::texts)?.trim() }
            done(rows)
        }
        return rows
    }

    /** Waits for rows of [id] that start with [names], in that order. */
    protected fun rowsOf(id: Int, names: List<String>) =
        rows(id) { r -> r.size == names.size && r.zip(names).all { it.first.contains(it.second) } }

    protected fun tap(id: Int, position: Int) {
        // This waits until the row at position is bound, because otherwise the holder lookup below
        // returns null.
        rows(id) { it.size > position }
        view<RecyclerView>(id).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /** Does [action] on the shown screen, checks that it opens [screen], and comes back. */
    protected fun opens(screen: Class<out Fragment>, action: () -> Unit) {
        val from = shown
        action()
        waitFor(screen)
        // Going back happens at once. The wait then requires the same fragment instance, not a new
        // one, with its view present again.
        activity.supportFragmentManager.popBackStackImmediate()
        LBTestSupport.waitUntil("back to ${from.javaClass.simpleName}") { shown === from && from.view != null }
    }

    protected fun dialogItems(): List<String> {
        view<Button>(R.id.expandedButton).performClick()
        // This reads the dialog the button just opened, which is the latest one Robolectric
        // recorded.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).items.map { it.toString() }
    }

    /** Picks [label] in the detail's "expanded information" dialog. */
    protected fun pick(label: String) {
        val index = dialogItems().indexOf(label)
        shadowOf(ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).clickOnItem(index)
    }

    /** [group]'s search screen: All matches the address, Name reloads and matches names only; [pick] opens its [detail]. */
    protected fun searchJob(group: Class<out Fragment>, search: Class<out Fragment>, size: Int, pick: String, detail: Class<out Fragment>) {
        start(group.simpleName)
        rows(R.id.menuRecyclerView)
        shadowOf(activity).clickMenuItem(R.id.menu_search)
        waitFor(search)
        rows(R.id.tableRecyclerView) { it.size == size }
        val key = view<EditText>(R.id.keyEditText)
        key.setText("SAMPLE street")                    // All: the address matches
        assertEquals(size, rows(R.id.tableRecyclerView).size)
        key.setText("")
        view<Button>(R.id.nameButton).performClick()    // Name reloads the list, then matches names only
        // Name shows the kept list at once and swaps in a new adapter when the reply lands, so a
        // changed adapter marks the reload as finished.
        val kept = view<RecyclerView>(R.id.tableRecyclerView).adapter   // the kept list, shown at once; the reply comes after it
        LBTestSupport.waitUntil("reload") { view<RecyclerView>(R.id.tableRecyclerView).adapter !== kept }
        key.setText("sample street")
        assertEquals(0, view<RecyclerView>(R.id.tableRecyclerView).adapter!!.itemCount)
        view<Button>(R.id.nameButton).performClick()    // a reload keeps the typed filter
        val filtered = view<RecyclerView>(R.id.tableRecyclerView).adapter
        LBTestSupport.waitUntil("reload") { view<RecyclerView>(R.id.tableRecyclerView).adapter !== filtered }
        assertEquals(0, view<RecyclerView>(R.id.tableRecyclerView).adapter!!.itemCount)
        // Typing the first five characters of pick is expected to leave it as row 0, and the title
        // check below relies on that.
        key.setText(pick.substring(0, 5))
        tap(R.id.tableRecyclerView, 0)
        waitFor(detail)
        assertEquals(pick, activity.supportActionBar!!.title)
    }
}
