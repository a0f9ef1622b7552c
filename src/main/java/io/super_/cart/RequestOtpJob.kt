package io.super_.cart

/**
 * Each Result branch goes to exactly one handler, either the error or the internal event.
 */
internal suspend fun PhoneInputViewModel.requestOtp(phone: String) {
    when (val result = interactor.requestOtp(phone)) {
        is Result.Failure -> handleError(PhoneInputErrorEvent.OtpRequestFailed(result.value))
        is Result.Success -> handleInternalEvent(PhoneInputInternalEvent.OtpRequested(result.value))
    }
}
