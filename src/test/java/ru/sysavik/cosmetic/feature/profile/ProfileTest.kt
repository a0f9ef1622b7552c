package ru.sysavik.cosmetic.feature.profile

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import io.super_.cart.AppSettings
import io.super_.cart.AuthStatus
import io.super_.cart.AuthorizationInteractor
import io.super_.cart.OtpRequest
import io.super_.cart.ProfileInteractor
import io.super_.cart.RegistrationRequest
import io.super_.cart.Result
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import ru.sysavik.cosmetic.R
import ru.sysavik.cosmetic.main.ui.MainActivity
import stubs.backend.StubBackend

/** The profile tab of a logged-in user: menu, personal info, notifications, delete account, about and help. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    private lateinit var activity: FragmentActivity
    private val koin get() = GlobalContext.get()
    private val settings get() = koin.get<AppSettings>()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun theProfileTabShowsTheMenu() {
        logIn(SEED_PHONE)
        openProfileTab()

        MENU.forEach { menuRow(it) }
        assertTrue(viewWithText(activity.getString(R.string.profile_logout)) != null)
    }

    @Test
    fun personalInfoLoadsTheStubsProfileAndAnEditIsSavedAndReloaded() {
        val token = logIn(SEED_PHONE)
        openProfileTab()
        var form = openMenuItem("Личные данные", "PersonalInfoFragment")

        assertEquals("Анна", waitFor("profile") { input(form, R.id.ifvFirstName).text.toString().ifEmpty { null } })
        assertEquals("anna@example.com", input(form, R.id.ifvEmail).text.toString())
        input(form, R.id.ifvLastName).setText("Смирнова")
        form.find<View>(R.id.tvSave).tap()
        waitFor("saved at the backend") { "\"last_name\":\"Смирнова\"" in profileJson(token) }

        form.find<View>(R.id.toolbar).find<View>(R.id.ivBack).tap()
        form = openMenuItem("Личные данные", "PersonalInfoFragment")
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
        idle()

        val error = form.find<View>(R.id.ifvEmail).find<com.google.android.material.textfield.TextInputLayout>(R.id.tilInput).error
        assertEquals(activity.getString(R.string.registration_user_email_error), error?.toString())
        assertTrue("\"email\":\"anna@example.com\"" in profileJson(token))
    }

    @Test
    fun theNotificationToggleIsSavedAndShownAfterReopening() {
        val token = logIn(register("+79995550201", ads = true))
        openProfileTab()
        var screen = openMenuItem("Уведомления", "NotificationConfigFragment")
        val switch = waitFor("loaded") { screen.find<CompoundButton>(R.id.switchNotifications).takeIf { it.isShown } }
        assertTrue(switch.isChecked)

        switch.tap()
        waitFor("saved at the backend") { "\"advertising_subscription\":false" in profileJson(token) }

        screen.find<View>(R.id.toolbar).find<View>(R.id.ivBack).tap()
        screen = openMenuItem("Уведомления", "NotificationConfigFragment")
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
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).tap()

        waitFor("logged out") { settings.getAuthStatus() == AuthStatus.Unauthorized }
        waitFor("the stub forgot the user") { status(token) == 401 }
        assertFalse(verify(phone).isAlreadyRegistered)
        waitFor("tabs back") { activity.findViewById<View>(R.id.bottomMenu)?.isShown == true }
    }

    @Test
    fun aboutAndHelpOpenAndTheirLinksReachTheDocuments() {
        logIn(SEED_PHONE)
        openProfileTab()

        val about = openMenuItem("О приложении", "AboutAppFragment")
        about.find<View>(R.id.tvUserAgreement).tap()
        assertEquals("https://shop.example/upload/mobile_user_agreement.pdf", startedView().dataString)
        about.find<View>(R.id.tvPolicy).tap()
        assertEquals("https://shop.example/upload/mobile_data_policy.pdf", startedView().dataString)
        about.find<View>(R.id.toolbar).find<View>(R.id.ivBack).tap()

        menuRow("Условия доставки").tap()
        assertEquals("https://shop.example/upload/mobile_delivery_terms.pdf", startedView().dataString)

        val help = openMenuItem("Помощь", "HelpFragment")
        help.find<View>(R.id.tvCallSupport).tap()
        val call = startedView(Intent.ACTION_DIAL)
        assertEquals("tel", call.data?.scheme)
        assertEquals(activity.getString(R.string.help_support_phone).filter { it == '+' || it.isDigit() }, call.data?.schemeSpecificPart)
        help.find<View>(R.id.tvEmail).tap()
        assertEquals("mailto:" + activity.getString(R.string.help_support_email), startedView().dataString)
    }

    @Test
    fun theProfileCachePaths() {
        logIn(SEED_PHONE)
        val interactor = koin.get<ProfileInteractor>()
        fun load(force: Boolean) = (runBlocking { interactor.getProfile(force) } as Result.Success).value

        val loaded = load(false)
        assertEquals(loaded, settings.getProfile())

        // A cached profile is served without asking the backend; a forced load replaces it.
        settings.saveProfile(loaded.copy(firstName = "Из кэша"))
        assertEquals("Из кэша", load(false).firstName)
        assertEquals("Анна", load(true).firstName)
        assertEquals("Анна", settings.getProfile()?.firstName)

        // A cache that no longer parses counts as empty.
        settings.preferences.edit().putString("profile", "{not a profile").commit()
        assertEquals("Анна", load(false).firstName)

        // Logout clears it.
        koin.get<AuthorizationInteractor>().logout(kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.Main))
        waitFor("cache cleared") { settings.getProfile() == null }
    }

    // ---- steps -----------------------------------------------------------------------------------

    /** Logs in through the app's interactor with the code the backend sent, then starts the app; returns the access token. */
    private fun logIn(phone: String): String {
        val verified = verify(phone)
        runBlocking { koin.get<AuthorizationInteractor>().getToken(verified.idCode) as Result.Success }
        activity = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
        idle()
        return (settings.getAuthStatus() as AuthStatus.Authorized).accessToken
    }

    private fun verify(phone: String) = runBlocking {
        val interactor = koin.get<AuthorizationInteractor>()
        val otp = (interactor.requestOtp(phone) as Result.Success).value
        (interactor.verifyOtp(OtpRequest(otp.attemptId, phone, backend.lastOtp(phone))) as Result.Success).value
    }

    /** A new user made through the app's registration call; the session it gets is dropped again. */
    private fun register(phone: String, ads: Boolean): String = runBlocking {
        val interactor = koin.get<AuthorizationInteractor>()
        val request = RegistrationRequest("1995-03-04", "Ольга", null, verify(phone).idCode, ads)
        interactor.registerUser(request) as Result.Success
        settings.setAuthStatus(AuthStatus.Unauthorized)
        phone
    }

    /** Once the main screen has loaded (its success selects the main tab), taps the profile tab. */
    private fun openProfileTab() {
        waitFor("main screen") { viewWithText("Популярные товары") }
        activity.findViewById<BottomNavigationView>(R.id.bottomMenu)!!.selectedItemId = R.id.tab_profile
        waitFor("profile tab") { fragment("ProfileFragment")?.isVisible }
    }

    private fun openMenuItem(title: String, screen: String): View {
        menuRow(title).tap()
        return waitFor(screen) { fragment(screen)?.takeIf { it.isResumed }?.view }
    }

    /** The menu row with this title, scrolled into sight. */
    private fun menuRow(title: String): View {
        val list = waitFor("menu") { fragment("ProfileFragment")?.view?.findViewById<RecyclerView>(R.id.rvContent) }
        list.scrollToPosition(MENU.indexOf(title))
        return waitFor(title) { viewWithText(title) }
    }

    /** The next activity the app started, which must be a view (or [action]) intent. */
    private fun startedView(action: String = Intent.ACTION_VIEW): Intent {
        val intent = waitFor("started activity") { shadowOf(activity).nextStartedActivity }
        assertEquals(action, intent.action)
        return intent
    }

    private fun profileJson(token: String): String {
        val connection = URL(backend.baseUrl() + "v1/profile").openConnection() as HttpURLConnection
        connection.setRequestProperty("Authorization", "Bearer $token")
        return connection.inputStream.reader().readText()
    }

    private fun status(token: String): Int {
        val connection = URL(backend.baseUrl() + "v1/profile").openConnection() as HttpURLConnection
        connection.setRequestProperty("Authorization", "Bearer $token")
        return connection.responseCode
    }

    // ---- finding views ---------------------------------------------------------------------------

    /** A tap as a user makes it: not within the app's double-tap guard (200 ms of the wall clock) of the previous one. */
    private fun View.tap() {
        Thread.sleep(250)
        performClick()
    }

    private fun <T : View> View.find(id: Int): T = findViewById<T>(id)!!

    private fun input(root: View, id: Int): EditText = root.find<View>(id).find(R.id.etInput)

    private fun fragment(simpleName: String): Fragment? =
        fragments(activity.supportFragmentManager).lastOrNull { it.javaClass.simpleName == simpleName && it.isAdded && it.view != null }

    private fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /** The shown view with this text, or the list row that holds it. */
    private fun viewWithText(text: String): View? =
        views(activity.window.decorView).firstOrNull { it is TextView && it.isShown && it.text.toString() == text }
            ?.let { label -> generateSequence(label) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() } ?: label }

    private fun idle() = repeat(5) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }

    /** Idles the main looper until [get] gives a value (true for a Boolean), for a few seconds at most. */
    private fun <T> waitFor(what: String, get: () -> T?): T {
        repeat(100) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            val value = get()
            if (value != null && value != false) return value
            Thread.sleep(30)
        }
        fail("Timed out waiting for $what")
        throw AssertionError()
    }

    companion object {
        private const val SEED_PHONE = "+79990000001"
        private val MENU = listOf("Личные данные", "Мои заказы", "Уведомления", "Условия доставки", "Условия оплаты", "Помощь", "О приложении")
        private lateinit var backend: StubBackend

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            backend = StubBackend.start(System.getProperty("stubs.seed"), 0)
            System.setProperty("backend.url", backend.baseUrl())
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() = backend.stop()
    }
}
