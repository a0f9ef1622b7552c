package io.super_.cart

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * The resend countdown of the code screen: a tick each second from [seconds] down, then expired.
 */
fun otpTimer(seconds: Long, viewModel: AuthorizationViewModel): suspend CoroutineScope.() -> Unit = {
    var left = seconds
    while (left > 0) {
        viewModel.handleInternalEvent(OtpEvent.TimerTick(left))
        delay(1000)
        left--
    }
    viewModel.handleInternalEvent(OtpEvent.TimerExpired)
}
