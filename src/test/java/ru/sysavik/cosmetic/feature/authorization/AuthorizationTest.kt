/*
 * Runs the login, registration and logout flows through MainActivity, as a user would. Most tests
 * start the activity and reach the phone screen through the profile tab. They take the one-time
 * code from the stub backend with lastOtp and type it into the code screen. Results are read as
 * the AuthStatus stored in AppSettings from Koin, and for logout also from the backend itself.
 * Koin is stopped after each test, because each start of the activity sets up a new context.
 */
package ru.sysavik.cosmetic.feature.authorization

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.GridView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.material.bottomnavigation.BottomNavigationView
import io.super_.cart.AppSettings
import io.super_.cart.AuthStatus
import io.super_.cart.AuthorizationInteractor
import io.super_.cart.ProfileInteractor
import io.super_.cart.Result
import java.util.concurrent.TimeUnit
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import ru.sysavik.cosmetic.AppDriver
import ru.sysavik.cosmetic.R
import ru.sysavik.cosmetic.tap
import ru.sysavik.cosmetic.idle
import ru.sysavik.cosmetic.main.ui.MainActivity

/** Login by phone and code, registration, the auth-required dialog and logout, as a user does them. */
@RunWith(RobolectricTestRunner::class)
class AuthorizationTest : AppDriver() {

    /**
     * Resolved on each access, so it reads the Koin context of the running test rather than one
     * captured earlier.
     */
    private val settings get() = GlobalContext.get().get<AppSettings>()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun aCartChangeWhileLoggedOutOpensTheAuthRequiredDialogAndItsButtonTheLogin() {
        // A product card opened by deep link while logged out; adding to the cart is what requires
        // a login there.
        start(Intent(Intent.ACTION_VIEW, Uri.parse("ru.sysavik.cosmetic.app://product?id=101")))
        waitFor("add to cart") { viewWithText("В корзину") }.tap()

        val dialog = waitFor("auth dialog") { fragment("AuthorizationRequiredDialog") }
        dialog.requireView().find<View>(R.id.btnAuth).tap()

        waitFor("phone screen") { fragment("PhoneInputFragment") }
        // Opening the login from the dialog must not change the stored status.
        assertEquals(AuthStatus.Unauthorized, settings.getAuthStatus())
    }

    @Test
    fun aRegisteredPhoneGetsACodeAndTheCodeLogsIn() {
        openLogin()
        requestCode(SEED_PHONE)

        // lastOtp returns the code the stub backend issued for this phone.
        typeCode(backend.lastOtp(SEED_PHONE))

        waitFor("logged in") { settings.getAuthStatus() is AuthStatus.Authorized }
        waitFor("login closed, tabs back") { loginClosed() }
    }

    @Test
    fun aWrongCodeShowsTheErrorAndTheRightOneStillWorks() {
        openLogin()
        val otp = requestCode(SEED_PHONE)
        val code = backend.lastOtp(SEED_PHONE)

        // wrong shifts every digit, so the typed code differs from the issued one in every
        // position.
        typeCode(wrong(code))

        val error = waitFor("error") { otp.requireView().find<TextView>(R.id.tvError).takeIf { it.isShown } }
        assertEquals("Неверный код", error.text.toString())
        // After a wrong code the field is emptied for the next try.
        assertEquals("", otp.requireView().find<EditText>(R.id.etOtp).text.toString())
        assertTrue(settings.getAuthStatus() is AuthStatus.Unauthorized)
        typeCode(code)
        waitFor("logged in") { settings.getAuthStatus() is AuthStatus.Authorized }
    }

    @Test
    fun aNewPhoneGoesThroughRegistrationToLoggedIn() {
        // A phone that is not SEED_PHONE, so the backend does not know it and the code leads to
        // registration.
        val phone = "+79995550101"
        openLogin()
        requestCode(phone)
        typeCode(backend.lastOtp(phone))

        val form = waitFor("registration") { fragment("RegistrationFragment") }.requireView()
        val done = form.find<View>(R.id.btnDone)
        input(form, R.id.ifvName).setText("Мария")
        input(form, R.id.ifvEmail).setText("maria@example.com")
        // Name and email are filled but the birthday is not, so Done must stay disabled.
        assertFalse("no birthday yet", done.isEnabled)
        pickADay(form)
        waitFor("done enabled") { done.isEnabled }
        done.tap()

        waitFor("logged in") { settings.getAuthStatus() is AuthStatus.Authorized }
        waitFor("login closed, tabs back") { loginClosed() }
        // Asks the profile from the backend after registration, to check that the name typed in
        // the form was stored.
        val profile = runBlocking { GlobalContext.get().get<ProfileInteractor>().getProfile(true) }
        assertEquals("Мария", ((profile as Result.Success).value).firstName)
    }

    @Test
    fun anSmsWithTheCodeFillsItInAndLogsIn() {
        openLogin()
        val otp = requestCode(SEED_PHONE)
        val code = backend.lastOtp(SEED_PHONE)

        // The SMS Retriever broadcast with a SUCCESS status and a message containing the code. It
        // is sent with the permission the app's receiver requires.
        val sms = Intent("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
            .putExtra("com.google.android.gms.auth.api.phone.EXTRA_STATUS", Status(CommonStatusCodes.SUCCESS))
            .putExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE", "<#> Ваш код: $code\nFA+9qCX9VSu")
        activity.sendBroadcast(sms, "com.google.android.gms.auth.api.phone.permission.SEND")

        // Either the field shows the code, or the code screen is already gone because the login
        // moved on before this check.
        waitFor("code filled") { otp.view?.find<EditText>(R.id.etOtp)?.text?.toString() == code || fragment("OtpInputFragment") == null }
        waitFor("logged in") { settings.getAuthStatus() is AuthStatus.Authorized }
    }

    @Test
    fun logoutFromTheProfileReturnsToLoggedOut() {
        openLogin()
        requestCode(SEED_PHONE)
        typeCode(backend.lastOtp(SEED_PHONE))
        waitFor("logged in") { settings.getAuthStatus() is AuthStatus.Authorized }
        // The token is kept so that after logout the backend can be asked whether it still accepts
        // it.
        val token = (settings.getAuthStatus() as AuthStatus.Authorized).accessToken
        openProfileTab()

        waitFor("logout") { fragment("ProfileFragment")?.takeIf { it.isVisible }?.view?.find<View>(R.id.tvLogout) }.tap()

        waitFor("logged out") { settings.getAuthStatus() == AuthStatus.Unauthorized }
        // Logout must also end the session on the backend, not only clear the local status.
        waitFor("session ended at the backend") { !accepted(token) }
    }

    @Test
    fun threeWrongCodesEndTheAttemptAndAfterTheCountdownANewCodeLogsIn() {
        openLogin()
        val otp = requestCode(SEED_PHONE).requireView()
        val code = backend.lastOtp(SEED_PHONE)
        val retry = otp.find<View>(R.id.btnRetry)

        // The first two wrong codes each show the inline error; the third one opens the dialog
        // instead.
        repeat(2) { typeCode(wrong(code)); assertTrue(waitFor("inline error") { otp.find<View>(R.id.tvError).isShown }) }
        typeCode(wrong(code))
        val tooMany = waitFor("too-many dialog") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        assertTrue(dialogTexts(tooMany).contains(activity.getString(R.string.authorization_otp_too_many_requests_error)))
        tooMany.dismiss()
        typeCode(code)
        // The right code typed after the attempt ended is refused with another dialog. It is told
        // apart from the first dialog by identity.
        waitFor("the ended attempt refused") { ShadowDialog.getLatestDialog()?.takeIf { it !== tooMany && it.isShowing } }?.dismiss()
        assertEquals(AuthStatus.Unauthorized, settings.getAuthStatus())

        assertFalse("resend waits for the countdown", retry.isEnabled)
        // Moves the looper clock past the resend countdown; the Resend button stayed disabled
        // until then.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS)
        waitFor("resend enabled") { retry.isEnabled }.let { retry.tap() }
        // The resend must issue a new code, so the test waits until lastOtp differs from the old
        // one.
        val newCode = waitFor("new code") { backend.lastOtp(SEED_PHONE).takeIf { it != code } }
        typeCode(newCode)
        waitFor("logged in") { settings.getAuthStatus() is AuthStatus.Authorized }
    }

    @Test
    fun logoutPathsOfTheInteractor() {
        start()
        val interactor = GlobalContext.get().get<AuthorizationInteractor>()
        // A scope on the main dispatcher, so that its work runs when idle advances the main
        // looper.
        val scope = kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.Main)

        // Logged out already: nothing happens and nothing is thrown.
        interactor.logout(scope)
        assertEquals(AuthStatus.Unauthorized, settings.getAuthStatus())

        // Tokens the backend no longer knows: the user is still logged out here, the failure is swallowed.
        settings.setAuthStatus(AuthStatus.Authorized("gone", "gone"))
        interactor.logout(scope)
        assertEquals(AuthStatus.Unauthorized, settings.getAuthStatus())
        // Lets the logout work still queued on the looper finish before tearDown stops Koin.
        idle(5, pauseMillis = 0)
    }

    @Test
    fun anEmptyOrShortPhoneKeepsTheButtonOff() {
        openLogin()
        val phone = waitFor("phone screen") { fragment("PhoneInputFragment") }.requireView()
        val field = input(phone, R.id.ifvPhone)
        val button = phone.find<View>(R.id.btnRequestCode)
        assertFalse(button.isEnabled)

        // Six digits are formatted as "+7 (999) 123", which is still too short to enable the
        // button.
        field.setText("999123")
        idle(5, pauseMillis = 0)
        assertEquals("+7 (999) 123", field.text.toString())
        assertFalse(button.isEnabled)

        // A leading 8 is replaced by +7, so "89991234567" becomes "+7 (999) 123-45-67", a full
        // number.
        field.setText("89991234567")
        idle(5, pauseMillis = 0)
        assertEquals("+7 (999) 123-45-67", field.text.toString())
        assertTrue(button.isEnabled)

        // Clearing the field must disable the button again.
        field.setText("")
        idle(5, pauseMillis = 0)
        assertFalse(button.isEnabled)
    }

    // ---- steps -----------------------------------------------------------------------------------

    private fun start(intent: Intent = Intent(Intent.ACTION_MAIN)) {
        // Sets the activity that the other helpers look into, then lets its first work run.
        activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        idle(5, pauseMillis = 0)
    }

    /** A guest taps the profile tab, which opens the login. */
    private fun openLogin() {
        start()
        openProfileTab()
        waitFor("phone screen") { fragment("PhoneInputFragment") }
    }

    /** Once the main screen has loaded (its success selects the main tab), taps the profile tab. */
    private fun openProfileTab() {
        waitFor("main screen") { viewWithText("Популярные товары") }
        // Selects the tab directly on the bottom menu instead of tapping its view.
        activity.findViewById<BottomNavigationView>(R.id.bottomMenu)!!.selectedItemId = R.id.tab_profile
        idle(5, pauseMillis = 0)
    }

    /** Types the phone, taps "next" and waits for the code screen. */
    private fun requestCode(phone: String): Fragment {
        val screen = waitFor("phone screen") { fragment("PhoneInputFragment") }.requireView()
        input(screen, R.id.ifvPhone).setText(phone)
        idle(5, pauseMillis = 0)
        // The button must already be enabled for a valid phone; the assertion catches a disabled
        // button before the tap would be ignored.
        screen.find<View>(R.id.btnRequestCode).also { assertTrue(it.isEnabled) }.tap()
        return waitFor("code screen") { fragment("OtpInputFragment") }
    }

    private fun typeCode(code: String) {
        val otp = waitFor("code screen") { fragment("OtpInputFragment") }
        // Waits until the field is enabled before typing, and the idle afterwards lets the code be
        // sent.
        waitFor("code field") { otp.view?.find<EditText>(R.id.etOtp)?.takeIf { it.isEnabled } }.setText(code)
        idle(5, pauseMillis = 0)
    }

    /** Picks a day of the shown month in the birthday calendar and confirms it. */
    private fun pickADay(form: View) {
        input(form, R.id.ifvBirthday).tap()
        // The date picker is found by its fragment tag and cast to the DialogFragment it is.
        val picker = waitFor("date picker") { fragment("MaterialDatePicker") as? androidx.fragment.app.DialogFragment }
        val root = picker.requireDialog().window!!.decorView
        // The grid with more than seven items is the month of days; this skips any one-week grid,
        // such as a row of weekday names.
        val grid = waitFor("calendar") { allViews(root).filterIsInstance<GridView>().firstOrNull { it.adapter?.count ?: 0 > 7 } }
        // Clicks the first position whose item is not null, which is the first day the grid holds;
        // positions before it have no item.
        grid.performItemClick(null, (0 until grid.adapter.count).first { grid.adapter.getItem(it) != null }, 0)
        idle(5, pauseMillis = 0)
        root.find<View>(com.google.android.material.R.id.confirm_button).tap()
        idle(5, pauseMillis = 0)
    }

    /** Whether the backend still takes the access token, asked the way the app asks for the profile. */
    private fun accepted(token: String): Boolean {
        // The same profile call that the app makes, sent with only this Bearer token.
        val connection = java.net.URL(backend.baseUrl() + "v1/profile").openConnection() as java.net.HttpURLConnection
        connection.setRequestProperty("Authorization", "Bearer $token")
        // Any status other than 200, such as 401, counts as refused.
        return connection.responseCode == 200
    }

    /** The login flow is gone and the tabs are shown again, with nothing left above them to go back to. */
    private fun dialogTexts(dialog: Dialog) = allViews(dialog.window!!.decorView).filterIsInstance<TextView>().map { it.text.toString() }

    /**
     * The login is closed when the flow fragment is gone, the bottom menu is shown again and the
     * back stack is empty.
     */
    private fun loginClosed() = fragment("AuthorizationFlowFragment") == null && activity.findViewById<View>(R.id.bottomMenu)?.isShown == true &&
        activity.supportFragmentManager.backStackEntryCount == 0

    /**
     * Adds one to each digit, wrapping 9 to 0, so "1239" becomes "2340".
     */
    private fun wrong(code: String) = code.map { if (it == '9') '0' else it + 1 }.joinToString("")

    companion object {
        // The phone the backend seed already knows, so its code logs in without registration.
        private const val SEED_PHONE = "+79990000001"
    }
}
