package io.super_.cart

import kotlinx.coroutines.CoroutineScope

/**
 * Success publishes OtpRequested with the result data; failure becomes an Error event instead.
 */
fun requestOtp(
    viewModel: OtpInputViewModel,
    phoneNumber: String
): suspend CoroutineScope.() -> Unit = {
    when (val result = viewModel.authUseCase.requestOtp(phoneNumber)) {
        is DomainResult.Success -> viewModel.sendModel(OtpInputModel.OtpRequested(result.data))
        is DomainResult.Failure -> viewModel.sendEvent(OtpInputEvent.Error(result.error))
    }
}
