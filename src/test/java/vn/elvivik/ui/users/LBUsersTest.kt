/*
 * Robolectric tests that drive the users screens (login, register, profile, change password and
 * logout) through the app's real activities, and check the results in toasts, in the stored login
 * user, and in data read back from the backend. Helpers host a named fragment in
 * LBFragmentActivity. They fill text fields by position from an id array and press a button.
 * Account and access-log data come from fresh view models that are polled until their LiveData is
 * set. Some tests compare an access-log count taken before the action with the count after it, so
 * records that already exist for that user do not break them.
 */
package vn.elvivik.ui.users

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import vn.elvivik.LBTestSupport
import vn.elvivik.R
import vn.elvivik.module.system.viewmodel.LBSystemAccessViewModel
import vn.elvivik.module.users.response.LBUsersAccountResponse
import vn.elvivik.module.users.viewmodel.LBUsersAccountViewModel
import vn.elvivik.ui.top.LBFragmentActivity
import vn.elvivik.ui.top.LBTabSettingsFragment
import vn.elvivik.ui.top.MainActivity
import vn.elvivik.utils.LBCommonUtil

@RunWith(RobolectricTestRunner::class)
class LBUsersTest {

    /**
     * A getter, so every use reads the application that Robolectric provides at that moment.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Touching LBTestSupport.backend in the initializer forces it to exist before any test method
     * runs.
     */
    init { LBTestSupport.backend }

    @Test
    fun loginFromSettingsStoresTheUserLogsTheAccessAndSettingsGreetsIt() {
        // setup() takes the activity through create, start and resume.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val settings = settingsTab(main.get()).requireView()
        settings.findViewById<Button>(R.id.loginButton).performClick()
        // The intent that the settings login button started is read from the shadow and used to
        // build the login activity, so that activity gets the same extras.
        val login = Robolectric.buildActivity(LBFragmentActivity::class.java, shadowOf(main.get()).nextStartedActivity).setup()
        val before = logged("demo", "users_login")
        // The user name "de" is rejected by the screen itself, so the toast is checked at once
        // with no wait; the wrong password below needs the backend's answer, so it is polled.
        submit(screen(login), R.id.loginButton, "de", "demo123")
        assertTrue(ShadowToast.showedToast("Input user and password wrong"))
        submit(screen(login), R.id.loginButton, "demo", "wrong99")
        LBTestSupport.waitUntil("Login wrong") { ShadowToast.showedToast("Login wrong") }
        submit(screen(login), R.id.loginButton, "demo", "demo123")
        // A successful login finishes the login activity. This wait is what shows the backend
        // accepted it.
        LBTestSupport.waitUntil("login screen closes") { login.get().isFinishing }
        assertTrue(ShadowToast.showedToast("Login Done"))
        assertEquals("demo", LBCommonUtil.getLoginUserName(app))
        assertEquals(before + 1, logged("demo", "users_login"))
        // Pausing and resuming the main activity makes the settings tab show the stored user
        // again.
        main.pause().resume()
        assertEquals("Welcome demo(100)", settings.findViewById<Button>(R.id.infoButton).text.toString())
    }

    @Test
    fun registerFromLoginInsertsTheAccountAndLogsItIn() {
        val login = open("LBUsersLoginFragment")
        screen(login).findViewById<Button>(R.id.registerButton).performClick()
        // The register fragment replaces the login fragment in the same container, so
        // screen(login) now returns the register view.
        LBTestSupport.waitUntil("register screen") { fragment(login) is LBUsersRegisterFragment }
        // The texts fill the LOGIN ids in order: user name, password, full name. The full name "N"
        // is rejected with an immediate toast.
        submit(screen(login), R.id.doneButton, "newbie", "secret1", "N")
        assertTrue(ShadowToast.showedToast("Input user and password wrong"))
        val url = System.getProperty("vn.elvivik.base.url")
        // No server answers this URL, so the request fails and the screen shows "Register wrong".
        // The finally block restores the URL so the next steps reach the backend again.
        System.setProperty("vn.elvivik.base.url", "http://localhost:1/")   // nothing listens there
        try {
            submit(screen(login), R.id.doneButton, "newbie", "secret1", "New Bie")
            LBTestSupport.waitUntil("Register wrong") { ShadowToast.showedToast("Register wrong") }
        } finally { System.setProperty("vn.elvivik.base.url", url) }
        val name = "new\"bie<b>"   // the access record carries the quote and the markup as text
        submit(screen(login), R.id.doneButton, name, "secret1", "New Bie")
        LBTestSupport.waitUntil("Register Done") { ShadowToast.showedToast("Register Done") }
        assertEquals(name, LBCommonUtil.getLoginUserName(app))
        assertEquals("New Bie", account(name).fullname)
        // single() fails unless exactly one registration record exists for this name.
        val record = records(name, "users_new_register").single()
        assertEquals(name, record.getString("user_name"))
        assertFalse(record.getString("link_edit").contains("<b>"))
        // The profile opens for the user that the registration just stored as logged in.
        val profile = open("LBUsersProfileFragment")   // the new account, with no phone or e-mail yet
        LBTestSupport.waitUntil("account shown") {
            screen(profile).findViewById<TextView>(R.id.fullNameTextInputEditText).text.toString() == "New Bie"
        }
    }

    @Test
    fun profileLoadsTheAccountAndUpdatesTheContact() {
        logIn("traveler")
        val profile = open("LBUsersProfileFragment")
        val fullName = screen(profile).findViewById<TextView>(R.id.fullNameTextInputEditText)
        LBTestSupport.waitUntil("account shown") { fullName.text.toString() == "Travel Tester" }
        // Fields follow the PROFILE order: phone, e-mail, full name. "t@x" is rejected locally.
        submit(screen(profile), R.id.updateButton, "0905556677", "t@x", "Travel Tester", ids = PROFILE)
        assertTrue(ShadowToast.showedToast("Input user and password wrong"))
        submit(screen(profile), R.id.updateButton, "0905556677", "t@example.org", "Travel Tester", ids = PROFILE)
        LBTestSupport.waitUntil("Update Done") { ShadowToast.showedToast("Update Done") }
        assertEquals("0905556677", account("traveler").phone)
        // Exactly one record is expected, so this test assumes traveler has no earlier profile
        // change in the log.
        assertEquals(1, logged("traveler", "users_change_profile"))
    }

    @Test
    fun changePasswordIsDoneOnlyWhenTheBackendTakesTheOldPassword() {
        logIn("traveler")
        val profile = open("LBUsersProfileFragment")
        LBTestSupport.waitUntil("account shown") { screen(profile).findViewById<TextView>(R.id.fullNameTextInputEditText).text.isNotEmpty() }
        screen(profile).findViewById<Button>(R.id.changeButton).performClick()
        LBTestSupport.waitUntil("change password screen") { fragment(profile) is LBUsersChangePasswordFragment }
        // ViewModelProvider on the fragment returns the instance the fragment itself uses. Waiting
        // for its account load makes sure that load has finished before any update is sent.
        val vm = ViewModelProvider(fragment(profile)!!)[LBUsersAccountViewModel::class.java]
        LBTestSupport.waitUntil("account loaded") { vm.mList.value != null }
        submit(screen(profile), R.id.updateButton, "travel1", "abc", "abc", ids = PASSWORD)
        assertTrue(ShadowToast.showedToast("Input user and password wrong"))
        // Clears the toast history, because the same text was shown just before and the next
        // assertion must see a new toast.
        ShadowToast.reset()
        submit(screen(profile), R.id.updateButton, "travel1", "travel22", "travel23", ids = PASSWORD)   // the confirmation differs
        assertTrue(ShadowToast.showedToast("Input user and password wrong"))
        // the loaded account is no answer to the update: a wrong old password must not end in "Update Done"
        submit(screen(profile), R.id.updateButton, "wrong-old", "travel22", "travel22", ids = PASSWORD)
        LBTestSupport.waitUntil("Update wrong") { ShadowToast.showedToast("Update wrong") }
        submit(screen(profile), R.id.updateButton, "travel1", "travel22", "travel22", ids = PASSWORD)
        LBTestSupport.waitUntil("Update Done") { ShadowToast.showedToast("Update Done") }
        assertEquals("travel22", account("traveler").password)
        assertEquals(1, logged("traveler", "users_change_password"))
    }

    @Test
    fun logoutFromSettingsLogsTheAccessThenForgetsTheUser() {
        // Stores demo as logged in without going through the login screen.
        logIn("demo")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val loginButton = settingsTab(main.get()).requireView().findViewById<Button>(R.id.loginButton)
        assertEquals("Logout", loginButton.text.toString())
        val before = logged("demo", "users_logout")
        loginButton.performClick()
        // The stored login state is what the test polls for. The button text and the log count are
        // checked after it changes.
        LBTestSupport.waitUntil("logged out") { !LBCommonUtil.isAuthenticate(app) }
        assertEquals("Login", loginButton.text.toString())
        assertEquals(before + 1, logged("demo", "users_logout"))
    }

    /**
     * The "DF_NAME_FRAGMENT" extra names the fragment that LBFragmentActivity shows in its
     * container.
     */
    private fun open(name: String) = Robolectric.buildActivity(LBFragmentActivity::class.java,
        Intent(app, LBFragmentActivity::class.java).putExtra("DF_NAME_FRAGMENT", name)).setup()

    /**
     * Returns null when the container holds no fragment.
     */
    private fun fragment(host: ActivityController<LBFragmentActivity>) =
        host.get().supportFragmentManager.findFragmentById(R.id.container)

    private fun screen(host: ActivityController<LBFragmentActivity>) = fragment(host)!!.requireView()

    /**
     * Each text goes to the field at the same index in ids, so ids needs at least as many entries
     * as texts. LOGIN is the default order.
     */
    private fun submit(view: View, button: Int, vararg texts: String, ids: IntArray = LOGIN) {
        texts.forEachIndexed { i, text -> view.findViewById<TextView>(ids[i]).text = text }
        view.findViewById<Button>(button).performClick()
    }

    private fun settingsTab(main: MainActivity): LBTabSettingsFragment {
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.nav_settings
        // Selecting the tab does not resume the fragment at once, so the code waits until it is
        // resumed. single() then fails if zero or several settings fragments exist.
        LBTestSupport.waitUntil("settings tab") { main.supportFragmentManager.fragments.any { it is LBTabSettingsFragment && it.isResumed } }
        return main.supportFragmentManager.fragments.filterIsInstance<LBTabSettingsFragment>().single()
    }

    /** Logs the user in as the Login screen does after the backend's answer. */
    private fun logIn(user: String) = LBCommonUtil.saveContextLoginUsersAccount(app, account(user))

    /**
     * A fresh view model queries the account by primary key. single() requires the answer to hold
     * exactly one row.
     */
    private fun account(user: String): LBUsersAccountResponse {
        val vm = LBUsersAccountViewModel()
        vm.getListUsersAccountSelectByPrimaryKey(app, user)
        LBTestSupport.waitUntil("account $user") { vm.mList.value != null }
        return vm.mList.value!!.data.single()
    }

    /** How many access records the backend holds for [user] with the action [action]. */
    private fun logged(user: String, action: String) = records(user, action).size

    /** The JSON details of those records, each naming [user]. */
    private fun records(user: String, action: String): List<JSONObject> {
        val vm = LBSystemAccessViewModel()
        vm.getListSystemAccessSelectAll(app)
        LBTestSupport.waitUntil("access log") { vm.mList.value != null }
        // Matches the action as the exact substring "action_name":"<action>" inside the
        // accessToken JSON text. accessToken!! throws on a null token for a matching user. Each
        // parsed record must also name the same user.
        return vm.mList.value!!.data.filter { it.userName == user && it.accessToken!!.contains("\"action_name\":\"$action\"") }
            .map { JSONObject(it.accessToken!!) }.onEach { assertEquals(user, it.getString("user_name")) }
    }

    private companion object {
        /**
         * Each array lists field ids in the order that submit fills them from its texts.
         */
        val LOGIN = intArrayOf(R.id.userNameTextInputEditText, R.id.passwordTextInputEditText, R.id.fullNameTextInputEditText)
        val PROFILE = intArrayOf(R.id.telTextInputEditText, R.id.emailTextInputEditText, R.id.fullNameTextInputEditText)
        val PASSWORD = intArrayOf(R.id.oldPasswordTextInputEditText, R.id.passwordTextInputEditText, R.id.confirmPasswordTextInputEditText)
    }
}
