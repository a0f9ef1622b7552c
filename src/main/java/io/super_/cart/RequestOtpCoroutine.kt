package io.super_.cart

import kotlinx.coroutines.CoroutineScope

/**
 * Sends a new code for the code screen. Success publishes CodeResent with the new attempt; failure
 * becomes a ResendFailed error instead.
 */
fun requestOtp(
    viewModel: AuthorizationViewModel,
    phoneNumber: String
): suspend CoroutineScope.() -> Unit = {
    when (val result = viewModel.interactor.requestOtp(phoneNumber)) {
        is Result.Success -> viewModel.handleInternalEvent(OtpEvent.CodeResent(result.value))
        is Result.Failure -> viewModel.handleError(OtpErrorEvent.ResendFailed(result.value))
    }
}
