@file:JvmName("RequestOtpJob")

package io.super_.cart

import kotlinx.coroutines.CoroutineScope

/**
 * Each Result branch goes to exactly one handler, either the error or the internal event.
 */
internal suspend fun OtpViewModel.requestOtp(phone: String) {
    when (val result = interactor.requestOtp(phone)) {
        is Result.Failure -> handleError(OtpErrorEvent.Failure(result.value))
        is Result.Success -> handleInternalEvent(OtpInternalEvent.NavigateToOtp(result.value))
    }
}

/** The phone screen's code request, as the block its view model launches. */
fun requestOtpJob(viewModel: OtpViewModel, phone: String): suspend CoroutineScope.() -> Unit = {
    viewModel.requestOtp(phone)
}
