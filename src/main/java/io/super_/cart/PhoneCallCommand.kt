package io.super_.cart

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.github.terrakok.cicerone.androidx.ActivityScreen

/** Opens the dialer with the number filled in (ACTION_DIAL needs no call permission). */
class PhoneCallCommand(val phoneNumber: PhoneNumber) : ActivityScreen {

    override val screenKey: String = "PhoneCall:${phoneNumber.phoneNumber}"

    override val startActivityOptions: Bundle? = null

    override fun createIntent(context: Context): Intent =
        Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNumber.phoneNumber.filter { it == '+' || it.isDigit() }, null))
}
