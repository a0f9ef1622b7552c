/*
 * Checks how MindboxFirebaseMessagingService handles an incoming push. Each test builds and
 * creates the service through Robolectric and hands it a RemoteMessage built from string pairs. It
 * then reads the notifications posted to the shadow NotificationManager. Koin is stopped after
 * each test, because the service setup may start it.
 */
package ru.sysavik.cosmetic.application.mindbox

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import org.robolectric.RuntimeEnvironment
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.sysavik.cosmetic.main.ui.MainActivity

/** A push shows a notification whose click opens MainActivity with the push's link. */
@RunWith(RobolectricTestRunner::class)
class MindboxFirebaseMessagingServiceTest {

    /**
     * Stops Koin so that the next test can start its own context.
     */
    @After
    fun tearDown() = stopKoin()

    /**
     * This is a getter, so every read asks the shadow NotificationManager again and sees
     * notifications posted since the last read.
     */
    private val notifications
        get() = shadowOf(
            RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        ).allNotifications

    private fun push(vararg data: Pair<String, String>) {
        // Each pair becomes a string extra of the Bundle, and RemoteMessage reads its data from
        // there.
        val bundle = Bundle().apply { data.forEach { (key, value) -> putString(key, value) } }
        Robolectric.buildService(MindboxFirebaseMessagingService::class.java).create().get()
            .onMessageReceived(RemoteMessage(bundle))
    }

    @Test
    fun aPushShowsANotificationThatOpensItsLink() {
        // The clickUrl is an app deep link; the click intent must carry it on to MainActivity
        // unchanged.
        push("uniqueKey" to "k1", "title" to "Скидки", "message" to "Только сегодня", "clickUrl" to "ru.sysavik.cosmetic.app://catalog")

        val notification = notifications.single()
        assertEquals("Скидки", notification.extras.getString("android.title"))
        // savedIntent is the intent wrapped in the notification's PendingIntent, which is what a
        // click would deliver.
        val click = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, click.component?.className)
        assertEquals("ru.sysavik.cosmetic.app://catalog", click.getStringExtra("push_url"))
        // The default false means this assertion fails when the extra is missing.
        assertTrue(click.getBooleanExtra("mindbox_push_click", false))
    }

    @Test
    fun aPushWithoutItsUniqueKeyShowsNothing() {
        // Same push as above but with no uniqueKey; the service must post nothing.
        push("title" to "Скидки", "message" to "Только сегодня")

        assertTrue(notifications.isEmpty())
    }
}
