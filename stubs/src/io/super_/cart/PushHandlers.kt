/*
 * Stand-in for the Mindbox Android SDK's handling of what Firebase hands the app's messaging service
 * (Mindbox.handleRemoteMessage, onPushReceived, updatePushToken), which no Maven registry serves.
 * Nothing is sent to Mindbox: a push is shown, a delivery logged, a token kept in MindboxClient.
 */
package io.super_.cart

import android.app.Activity
import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.runBlocking

/**
 * Shows a Mindbox push as a notification on the app's push channel and returns true; a message that
 * is no Mindbox push is left to the app (false).
 */
class RemoteMessageHandler(
    private val remoteMessage: RemoteMessage,
    private val context: Context,
    private val channelName: String,
    private val channelDescription: String,
    private val activities: Map<String, Class<out Activity>>?,
    private val defaultActivity: Class<out Activity>,
) : () -> Boolean {

    override fun invoke(): Boolean {
        val message = PushMessage.from(remoteMessage.data) ?: return false
        // The app's icon, or the platform's default one when the app has none.
        val smallIcon = context.applicationInfo.icon.takeIf { it != 0 } ?: android.R.drawable.sym_def_app_icon
        return runBlocking {
            HandleRemoteMessageCoroutine(
                context, message, CHANNEL_ID, channelName, smallIcon, channelDescription,
                activities.orEmpty(), defaultActivity
            )()
        }
    }

    companion object {
        const val CHANNEL_ID = "mindbox_push"
    }
}

/** A push delivered to the device; the SDK would report it to Mindbox, here it is logged. */
class UniqKeyEvent(private val context: Context, private val uniqKey: String) : () -> Unit {

    override fun invoke() {
        SdkLogger.d(this, "push $uniqKey delivered to ${context.packageName}")
    }
}

/** A push token issued or refreshed by Firebase: kept through updatePushToken before returning. */
class MindboxTokenHandler(private val token: String, private val context: Context) : () -> Unit {

    override fun invoke() {
        runBlocking { updatePushToken(context, token) }
    }
}
