/*
 * Receives Firebase push messages and new tokens and passes each to a Mindbox handler object run
 * through MindboxExceptionHandler.INSTANCE. The message handler also gets the application context,
 * the channel name and description read from string resources, a null argument and MainActivity as
 * the default activity class.
 */
package ru.sysavik.cosmetic.application.mindbox

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import io.super_.cart.MindboxExceptionHandler
import io.super_.cart.MindboxTokenHandler
import io.super_.cart.RemoteMessageHandler
import ru.sysavik.cosmetic.R
import ru.sysavik.cosmetic.main.ui.MainActivity

class MindboxFirebaseMessagingService : FirebaseMessagingService() {


  val defaultActivity: Class<MainActivity> = MainActivity::class.java


  override fun onMessageReceived(remoteMessage: RemoteMessage) {
    val context = applicationContext
    val channelName = getString(R.string.mindbox_channel_name)
    val channelDescription = getString(R.string.mindbox_channel_description)
    // The result of runCatchingOr is not used here.
    MindboxExceptionHandler.INSTANCE.runCatchingOr(
      false,
      RemoteMessageHandler(remoteMessage, context, channelName, channelDescription, null, defaultActivity)
    )
  }


  override fun onNewToken(token: String) {
    MindboxExceptionHandler.INSTANCE.runCatchingUnit(MindboxTokenHandler(token, applicationContext))
  }
}
