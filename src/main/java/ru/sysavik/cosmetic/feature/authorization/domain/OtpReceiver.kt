/*
 * While its lifecycle owner lives, this listens for the Play services SMS-retrieved broadcast and
 * passes the first five-digit run in the message to onOtpReceived. Registration happens in
 * onCreate through activity, so activity and onOtpReceived must be set before onCreate fires.
 * onDestroy unregisters through the same field and then clears both references.
 */
package ru.sysavik.cosmetic.feature.authorization.domain

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build

import androidx.fragment.app.FragmentActivity

import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

class OtpReceiver : DefaultLifecycleObserver {

    var activity: FragmentActivity? = null
    var onOtpReceived: ((String) -> Unit)? = null
    /**
     * Matches the first five consecutive digits anywhere in the text: "code 123456" yields 12345.
     * A message with no five-digit run produces no callback.
     */
    private val otpPattern = "[0-9]{5}".toRegex()

    private val smsReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val extras = intent?.extras
            if (intent?.action == "com.google.android.gms.auth.api.phone.SMS_RETRIEVED") {
                if (extras != null) {
                    val status: Status? = extras.getParcelable("com.google.android.gms.auth.api.phone.EXTRA_STATUS")

                    status?.let {
                        // Only a SUCCESS status is handled. Any other status code, or a missing
                        // status or message, ends silently without calling onOtpReceived.
                        if (it.statusCode == CommonStatusCodes.SUCCESS) {
                            val smsMessage: String? =
                                extras.getString("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE")

                            smsMessage?.let { message ->
                                otpPattern.find(message)?.let { match ->
                                    val otpCode = match.value
                                    // The callback is read at delivery time, so whichever callback
                                    // is set when the SMS arrives is the one used, even if it
                                    // changed after registration.
                                    onOtpReceived?.invoke(otpCode)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        // Only senders holding the SEND permission can deliver to this receiver, and the null
        // scheduler runs onReceive on the main thread. If activity is null here, nothing is
        // registered. From Android 13 the receiver is marked exported, as Play services sends
        // the broadcast from another app; Android 14 refuses an unmarked one.
        val filter = IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
        val permission = "com.google.android.gms.auth.api.phone.permission.SEND"
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity?.registerReceiver(smsReceiver, filter, permission, null, Context.RECEIVER_EXPORTED)
        } else {
            activity?.registerReceiver(smsReceiver, filter, permission, null)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // This must run before activity is nulled: once activity is null the call does nothing,
        // and the receiver would stay registered.
        activity?.unregisterReceiver(smsReceiver)
        activity = null
        onOtpReceived = null
    }
}
