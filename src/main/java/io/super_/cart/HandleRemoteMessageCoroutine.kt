/*
 * Invoking it passes a unique-key event for the message's uniqKey to the exception handler, then
 * hands the message, texts, channel and activity routing to PushNotificationManager.deliver.
 */
package io.super_.cart

import android.app.Activity
import android.content.Context

class HandleRemoteMessageCoroutine(private val context: Context,
                                   private val message: PushMessage,
                                   private val title: String,
                                   private val body: String,
                                   private val notificationId: Int,
                                   private val channel: String,
                                   private val activityMap: Map<String, Class<out Activity>>,
                                   private val defaultActivity: Class<out Activity>) {
    suspend operator fun invoke(): Boolean {

        MindboxExceptionHandler.INSTANCE.runCatchingUnit(UniqKeyEvent(context.applicationContext, message.uniqKey))
        // The id adds a shared incremented counter to the millisecond clock, so two deliveries in
        // the same millisecond still get distinct ids.
        PushNotificationManager.deliver(
            id = System.currentTimeMillis().toInt() + IdCounter.counter.incrementAndGet(),
            context,
            message,
            title,
            body,
            notificationId,
            channel,
            activityMap,
            defaultActivity,
            ProcessingOptions(1, false)
        )

        // Reached only after both calls above return.
        return true
    }
}
