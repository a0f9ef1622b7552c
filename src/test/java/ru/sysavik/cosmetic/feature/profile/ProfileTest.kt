/*
 * Checks the profile tab of a logged-in user against the stub backend: its menu, the personal info
 * form, the notification switch, account deletion, the about and help links, and the profile cache
 * in AppSettings. Most tests first log a phone in with logIn, which builds MainActivity and
 * returns the access token. They then open the tab with openProfileTab and a screen with
 * openMenuItem. Saved changes are checked by reading the stub's profile endpoint with that token,
 * and started activities through Robolectric's shadow of the activity. tearDown stops Koin after
 * every test.
 */
package ru.sysavik.cosmetic.feature.profile

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import io.super_.cart.AppSettings
import io.super_.cart.AuthStatus
import io.super_.cart.AuthorizationInteractor
import io.super_.cart.ProfileInteractor
import io.super_.cart.RegistrationRequest
import io.super_.cart.Result
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ru.sysavik.cosmetic.AppDriver
import ru.sysavik.cosmetic.CLICK_PACE
import ru.sysavik.cosmetic.R
import ru.sysavik.cosmetic.base.ui.view.InputFieldView
import ru.sysavik.cosmetic.tap
import ru.sysavik.cosmetic.idle
import ru.sysavik.cosmetic.logIn
import ru.sysavik.cosmetic.main.ui.MainActivity
import ru.sysavik.cosmetic.verify

/** The profile tab of a logged-in user: menu, personal info, notifications, delete account, about and help. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest : AppDriver() {

    /**
     * Read on each use, so it always gives the current Koin context.
     */
    private val koin get() = GlobalContext.get()
    /**
     * The app's settings, which hold the auth status and the cached profile.
     */
    private val settings get() = koin.get<AppSettings>()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun theProfileTabShowsTheMenu() {
        logIn(SEED_PHONE)
        openProfileTab()

        // menuRow scrolls to each title and waits for it, so a missing row fails with a timeout.
        MENU.forEach { menuRow(it) }
        assertTrue(viewWithText(activity.getString(R.string.profile_logout)) != null)
    }

    @Test
    fun personalInfoLoadsTheStubsProfileAndAnEditIsSavedAndReloaded() {
        val token = logIn(SEED_PHONE)
        openProfileTab()
        var form = openMenuItem("Личные данные", "PersonalInfoFragment")

        // ifEmpty { null } makes waitFor keep waiting while the field is still blank.
        assertEquals("Анна", waitFor("profile") { input(form, R.id.ifvFirstName).text.toString().ifEmpty { null } })
        assertEquals("anna@example.com", input(form, R.id.ifvEmail).text.toString())
        // A field taken off the window and put back still reports each edit once.
        val lastName = form.find<InputFieldView>(R.id.ifvLastName)
        // The field is removed and added back at its old index, so the layout stays the same.
        val row = lastName.parent as ViewGroup
        val at = row.indexOfChild(lastName)
        row.removeView(lastName)
        row.addView(lastName, at)
        val edits = mutableListOf<String>()
        // The form's own listener is kept and called after recording, so saving still sees the
        // edit.
        val formListener = lastName.textChangedListener
        lastName.textChangedListener = { edits += it; formListener?.invoke(it) }
        input(form, R.id.ifvLastName).setText("Смирнова")
        // Exactly one entry means the detach and the re-attach did not add a second listener.
        assertEquals(listOf("Смирнова"), edits)
        form.find<View>(R.id.tvSave).tap()
        // The backend's profile JSON is polled until the new last name appears.
        waitFor("saved at the backend") { "\"last_name\":\"Смирнова\"" in profileJson(token) }
        // The field's input method must be hidden after the save.
        assertFalse("saving hides the keyboard", shadowOf(form.context.getSystemService(InputMethodManager::class.java)).isSoftInputVisible)

        form.find<View>(R.id.toolbar).find<View>(R.id.ivBack).tap()
        form = openMenuItem("Личные данные", "PersonalInfoFragment")
        // Reopening the screen reloads the form with the saved last name.
        assertEquals("Смирнова", waitFor("reloaded") { input(form, R.id.ifvLastName).text.toString().ifEmpty { null } })
    }

    @Test
    fun anInvalidEmailIsRefusedAndNotSent() {
        val token = logIn(SEED_PHONE)
        openProfileTab()
        val form = openMenuItem("Личные данные", "PersonalInfoFragment")
        waitFor("profile") { input(form, R.id.ifvEmail).text.toString().ifEmpty { null } }

        input(form, R.id.ifvEmail).setText("anna@example")
        form.find<View>(R.id.tvSave).tap()
        // Five idle rounds with no pause let the form validate.
        idle(5, pauseMillis = 0)

        // The error is shown on the inner TextInputLayout of the email field.
        val error = form.find<View>(R.id.ifvEmail).find<com.google.android.material.textfield.TextInputLayout>(R.id.tilInput).error
        assertEquals(activity.getString(R.string.registration_user_email_error), error?.toString())
        // The backend still holds the old email, so nothing was sent.
        assertTrue("\"email\":\"anna@example.com\"" in profileJson(token))
    }

    @Test
    fun nextOnTheEmailOpensTheBirthdayPicker() {
        logIn(SEED_PHONE)
        openProfileTab()
        val form = openMenuItem("Личные данные", "PersonalInfoFragment")
        waitFor("profile") { input(form, R.id.ifvEmail).text.toString().ifEmpty { null } }

        // The picker opens through a debounced click, so Next comes at a user's pace after the menu's tap.
        Thread.sleep(CLICK_PACE)
        input(form, R.id.ifvEmail).onEditorAction(EditorInfo.IME_ACTION_NEXT)
        // Passes once the latest dialog is a DatePickerDialog.
        waitFor("birthday picker") { ShadowDialog.getLatestDialog() as? DatePickerDialog }
    }

    @Test
    fun theNotificationToggleIsSavedAndShownAfterReopening() {
        // A user registered with the ads flag on, then logged in, so the switch starts checked.
        val token = logIn(register("+79995550201", ads = true))
        openProfileTab()
        var screen = openMenuItem("Уведомления", "NotificationConfigFragment")
        val switch = waitFor("loaded") { screen.find<CompoundButton>(R.id.switchNotifications).takeIf { it.isShown } }
        assertTrue(switch.isChecked)

        // A tap flips the switch, and the change is saved to the backend.
        switch.tap()
        waitFor("saved at the backend") { "\"advertising_subscription\":false" in profileJson(token) }

        screen.find<View>(R.id.toolbar).find<View>(R.id.ivBack).tap()
        screen = openMenuItem("Уведомления", "NotificationConfigFragment")
        // After reopening, the switch reflects the saved off state.
        assertFalse(waitFor("reloaded") { screen.find<CompoundButton>(R.id.switchNotifications).takeIf { it.isShown } }.isChecked)
    }

    @Test
    fun deletingTheAccountLogsOutAndTheStubForgetsTheUser() {
        val phone = register("+79995550202", ads = false)
        val token = logIn(phone)
        openProfileTab()
        val form = openMenuItem("Личные данные", "PersonalInfoFragment")
        waitFor("profile") { input(form, R.id.ifvFirstName).text.toString().ifEmpty { null } }

        form.find<View>(R.id.tvDeleteAccount).tap()
        // Idling lets the confirmation dialog show before its positive button is tapped.
        idle(5, pauseMillis = 0)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).tap()

        // Local logout turns the auth status to Unauthorized.
        waitFor("logged out") { settings.getAuthStatus() == AuthStatus.Unauthorized }
        // The old token is refused with 401 once the stub has dropped the user.
        waitFor("the stub forgot the user") { status(token) == 401 }
        // The phone verifies as not registered again.
        assertFalse(backend.verify(phone).isAlreadyRegistered)
        waitFor("tabs back") { activity.findViewById<View>(R.id.bottomMenu)?.isShown == true }
    }

    @Test
    fun aboutAndHelpOpenAndTheirLinksReachTheDocuments() {
        logIn(SEED_PHONE)
        openProfileTab()

        val about = openMenuItem("О приложении", "AboutAppFragment")
        about.find<View>(R.id.tvUserAgreement).tap()
        // startedView takes the next started activity, so each check consumes one intent.
        assertEquals("https://shop.example/upload/mobile_user_agreement.pdf", startedView().dataString)
        about.find<View>(R.id.tvPolicy).tap()
        assertEquals("https://shop.example/upload/mobile_data_policy.pdf", startedView().dataString)
        about.find<View>(R.id.toolbar).find<View>(R.id.ivBack).tap()

        // This row opens its document straight from the menu, with no screen in between.
        menuRow("Условия доставки").tap()
        assertEquals("https://shop.example/upload/mobile_delivery_terms.pdf", startedView().dataString)

        val help = openMenuItem("Помощь", "HelpFragment")
        help.find<View>(R.id.tvCallSupport).tap()
        val call = startedView(Intent.ACTION_DIAL)
        assertEquals("tel", call.data?.scheme)
        // The dial intent carries the support phone with every character except + and digits
        // removed.
        assertEquals(activity.getString(R.string.help_support_phone).filter { it == '+' || it.isDigit() }, call.data?.schemeSpecificPart)
        help.find<View>(R.id.tvEmail).tap()
        assertEquals("mailto:" + activity.getString(R.string.help_support_email), startedView().dataString)
    }

    @Test
    fun theProfileCachePaths() {
        logIn(SEED_PHONE)
        val interactor = koin.get<ProfileInteractor>()
        // A local helper that fails the test if a load does not succeed.
        fun load(force: Boolean) = (runBlocking { interactor.getProfile(force) } as Result.Success).value

        val loaded = load(false)
        // An unforced load stores the profile in the settings.
        assertEquals(loaded, settings.getProfile())

        // A cached profile is served without asking the backend; a forced load replaces it.
        settings.saveProfile(loaded.copy(firstName = "Из кэша"))
        // The edited cache is returned, so the backend was not asked.
        assertEquals("Из кэша", load(false).firstName)
        // So is one without a last name or an email.
        settings.saveProfile(loaded.copy(lastName = null, email = null))
        // A cached profile with null last name and email is still served.
        assertEquals(null, load(false).lastName)
        // A forced load replaces the cache with the backend's profile.
        assertEquals("Анна", load(true).firstName)
        assertEquals("Анна", settings.getProfile()?.firstName)

        // A cache that no longer parses counts as empty.
        settings.preferences.edit().putString("profile", "{not a profile").commit()
        // A cache that cannot be parsed is treated as empty, and the backend is asked again.
        assertEquals("Анна", load(false).firstName)

        // Logout clears it.
        koin.get<AuthorizationInteractor>().logout(kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.Main))
        // Logout clears the cached profile.
        waitFor("cache cleared") { settings.getProfile() == null }
    }

    // ---- steps -----------------------------------------------------------------------------------

    /** Logs in through the app's interactor with the code the backend sent, then starts the app; returns the access token. */
    private fun logIn(phone: String): String {
        // The cast fails the test unless the stub login succeeded.
        backend.logIn(phone) as Result.Success
        activity = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
        // Idles so the app can read the stored auth state on start.
        idle(5, pauseMillis = 0)
        // The cast fails unless the app ended up authorized.
        return (settings.getAuthStatus() as AuthStatus.Authorized).accessToken
    }

    /** A new user made through the app's registration call; the session it gets is dropped again. */
    private fun register(phone: String, ads: Boolean): String = runBlocking {
        val interactor = koin.get<AuthorizationInteractor>()
        // The code comes from the stub's verification of this phone.
        val request = RegistrationRequest("1995-03-04", "Ольга", null, backend.verify(phone).idCode, ads)
        interactor.registerUser(request) as Result.Success
        // The session from registration is dropped, so the later logIn starts from logged out.
        settings.setAuthStatus(AuthStatus.Unauthorized)
        phone
    }

    /** Once the main screen has loaded (its success selects the main tab), taps the profile tab. */
    private fun openProfileTab() {
        // The main screen must have loaded, since its success selects the main tab and would
        // otherwise override the switch to the profile tab.
        waitFor("main screen") { viewWithText("Популярные товары") }
        activity.findViewById<BottomNavigationView>(R.id.bottomMenu)!!.selectedItemId = R.id.tab_profile
        // The test waits until the fragment with this name is visible.
        waitFor("profile tab") { fragment("ProfileFragment")?.isVisible }
    }

    private fun openMenuItem(title: String, screen: String): View {
        menuRow(title).tap()
        // The screen is returned only once its fragment is resumed and has a view.
        return waitFor(screen) { fragment(screen)?.takeIf { it.isResumed }?.view }
    }

    /** The menu row with this title, scrolled into sight. */
    private fun menuRow(title: String): View {
        val list = waitFor("menu") { fragment("ProfileFragment")?.view?.findViewById<RecyclerView>(R.id.rvContent) }
        // The position comes from MENU, so MENU must keep the rows' display order.
        list.scrollToPosition(MENU.indexOf(title))
        // waitFor passes once a view with the title exists, which viewWithText widens to the
        // clickable row that holds it.
        return waitFor(title) { viewWithText(title) }
    }

    /** The next activity the app started, which must be a view (or [action]) intent. */
    private fun startedView(action: String = Intent.ACTION_VIEW): Intent {
        // Waits for the next activity the app starts.
        val intent = waitFor("started activity") { shadowOf(activity).nextStartedActivity }
        // The intent's action must be the expected one.
        assertEquals(action, intent.action)
        return intent
    }

    private fun profileJson(token: String): String {
        // Reads the profile as the stub returns it for this token.
        val connection = URL(backend.baseUrl() + "v1/profile").openConnection() as HttpURLConnection
        connection.setRequestProperty("Authorization", "Bearer $token")
        // inputStream throws on an error status, so this call only suits a valid token.
        return connection.inputStream.reader().readText()
    }

    private fun status(token: String): Int {
        // The same request as profileJson, but only the status is read.
        val connection = URL(backend.baseUrl() + "v1/profile").openConnection() as HttpURLConnection
        connection.setRequestProperty("Authorization", "Bearer $token")
        // responseCode returns the error code instead of throwing.
        return connection.responseCode
    }

    // ---- finding views ---------------------------------------------------------------------------

    /** The shown view with this text, or the list row that holds it. */
    override fun viewWithText(text: String): View? =
        super.viewWithText(text)?.let { label -> generateSequence(label) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() } ?: label }

    companion object {
        private const val SEED_PHONE = "+79990000001"
        /**
         * Listed in display order; menuRow scrolls to a row by its index here.
         */
        private val MENU = listOf("Личные данные", "Мои заказы", "Уведомления", "Условия доставки", "Условия оплаты", "Помощь", "О приложении")
    }
}
