/*
 * Stand-in for the Mindbox Android SDK's notification poster (PushNotificationManager), which no
 * Maven registry serves. It shows the push as a notification whose click opens an activity of the
 * app with the push's link; nothing is reported to Mindbox.
 */
package io.super_.cart

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import java.util.concurrent.atomic.AtomicInteger

/** The attempt at showing a push, and whether it is already shown. */
data class ProcessingOptions(val attemptNumber: Int, val isMessageDisplayed: Boolean)

/** Added to notification ids so that pushes of the same millisecond get distinct ids. */
object IdCounter {
    val counter = AtomicInteger()
}

object PushNotificationManager {

    /** The click's link, read by the activity that the click opens. */
    const val EXTRA_PUSH_URL = "push_url"

    /**
     * Posts the push as notification id on channelId (created with its name and description);
     * a click opens the activity whose key in activities matches the link (`*` matching any text),
     * else defaultActivity, with the push-click and link extras.
     */
    fun deliver(
        id: Int,
        context: Context,
        message: PushMessage,
        channelId: String,
        channelName: String,
        smallIcon: Int,
        channelDescription: String,
        activities: Map<String, Class<out Activity>>,
        defaultActivity: Class<out Activity>,
        options: ProcessingOptions,
    ) {
        val manager = NotificationManagerCompat.from(context)
        manager.createNotificationChannel(
            NotificationChannelCompat.Builder(channelId, NotificationManagerCompat.IMPORTANCE_DEFAULT)
                .setName(channelName)
                .setDescription(channelDescription)
                .build()
        )
        val link = message.link
        val activity = activities.entries.firstOrNull { (pattern, _) ->
            link != null && Regex(pattern.split("*").joinToString(".*") { Regex.escape(it) }).matches(link)
        }?.value ?: defaultActivity
        val intent = Intent(context, activity)
            .putExtra(PushHandling.EXTRA_PUSH_CLICK, true)
            .putExtra(EXTRA_PUSH_URL, link)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val immutable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0
        val contentIntent =
            PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT or immutable)
        val notification = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(smallIcon)
            .setContentTitle(message.title)
            .setContentText(message.body)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message.body))
            .setContentIntent(contentIntent)
            .setAutoCancel(true)
            .build()
        manager.notify(id, notification)
        SdkLogger.d(this, "push ${message.uniqKey} shown as $id (attempt ${options.attemptNumber})")
    }
}
