/*
 * Robolectric tests that start MainActivity with a view intent in the app's link scheme and pump
 * the main looper until an expected text shows. They then read the bottom menu's selected tab and
 * the shown texts before destroying the activity. A push message is handed to
 * MindboxFirebaseMessagingService, and the content intent of the notification it posts is opened
 * the same way. The cart, profile and order links are tried after logging in on the backend.
 */
package ru.sysavik.cosmetic.main.ui

import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import io.super_.cart.Result
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import ru.sysavik.cosmetic.BackendTest
import ru.sysavik.cosmetic.R
import ru.sysavik.cosmetic.application.mindbox.MindboxFirebaseMessagingService
import ru.sysavik.cosmetic.logIn
import ru.sysavik.cosmetic.root.ui.RootFragment

/** Each deep link key, given to MainActivity as Android hands it on, opens its screen in its tab. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkStartTest : BackendTest() {

    /**
     * Koin's global context is stopped after each test, since each test starts the app again.
     */
    @After
    fun tearDown() = stopKoin()

    /** Starts the app with [link]; returns the selected tab and the texts shown once [expected] is among them. */
    private fun open(link: String, expected: String) =
        open(Intent(Intent.ACTION_VIEW, Uri.parse("ru.sysavik.cosmetic.app://$link")), expected)

    /**
     * Runs up to 100 rounds, each with 100 ms of main-looper time and a 50 ms real sleep that
     * gives work off the main thread real time to finish. It stops as soon as expected is among
     * the texts; otherwise it returns the last texts, so the failing assertion shows them.
     */
    private fun open(intent: Intent, expected: String): Pair<Int, List<String>> {
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        val activity = controller.get()
        var texts = emptyList<String>()
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            texts = texts(activity.window.decorView)
            if (expected in texts) break
            Thread.sleep(50)
        }
        // single() fails the test unless exactly one RootFragment is attached.
        val root = activity.supportFragmentManager.fragments.filterIsInstance<RootFragment>().single()
        val tab = root.viewBinging.bottomMenu.selectedItemId
        // Ends the activity, so the next open in the same test starts from a fresh one.
        controller.pause().stop().destroy()
        return tab to texts
    }

    /**
     * Collects the texts of shown views only, in depth-first child order; buttons and input fields
     * count too, as they are TextViews.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView -> listOf(view.text.toString())
        else -> emptyList()
    }

    private fun assertOpens(link: String, tab: Int, expected: String) {
        val (selected, texts) = open(link, expected)
        // The link is the failure message, which names the failing case.
        assertEquals(link, tab, selected)
        assertTrue("$link: $texts", expected in texts)
    }

    @Test
    fun catalogLinksListTheProductsOfTheCategoryAndTheBrand() {
        assertOpens("category?id=11", R.id.tab_catalog, "Увлажняющий крем для лица")
        assertOpens("brand?id=2", R.id.tab_catalog, "Ночной крем с ретинолом")
    }

    @Test
    fun anUnknownKeyAMissingIdOrALoggedOutUsersCartLinkOpensTheMainScreen() {
        assertOpens("unknown", R.id.tab_main, "Популярные товары")
        assertOpens("product", R.id.tab_main, "Популярные товары")
        assertOpens("basket", R.id.tab_main, "Популярные товары")
    }

    @Test
    fun aPushNotificationsClickOpensItsLink() {
        val bundle = Bundle().apply {
            putString("uniqueKey", "k1")
            putString("title", "Новинки")
            putString("clickUrl", "ru.sysavik.cosmetic.app://product?id=101")
        }
        // The service is created and handed the message directly.
        Robolectric.buildService(MindboxFirebaseMessagingService::class.java).create().get()
            .onMessageReceived(RemoteMessage(bundle))
        val notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
        // single() needs exactly one posted notification; the shadow of its PendingIntent gives
        // back the Intent it wraps, which is then started like a link.
        val click = shadowOf(shadowOf(notifications).allNotifications.single().contentIntent).savedIntent

        val (tab, texts) = open(click, "Увлажняющий крем для лица")
        assertEquals(R.id.tab_catalog, tab)
        assertTrue(texts.toString(), "Увлажняющий крем для лица" in texts)
    }

    @Test
    fun aLoggedInUsersLinksOpenTheCartTheProfileAndAnOrder() {
        // The cast throws, failing the test, if logging in with PHONE gives anything but
        // Result.Success.
        backend.logIn(PHONE) as Result.Success
        assertOpens("basket", R.id.tab_cart, "Увлажняющий крем для лица")
        assertOpens("profile/editing", R.id.tab_profile, "Анна")
        assertOpens("order?id=1002", R.id.tab_profile, "Шампунь для объёма")
    }

    companion object {
        private const val PHONE = "+79990000001"
    }
}
