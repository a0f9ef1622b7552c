package io.super_.cart

import kotlinx.coroutines.CoroutineScope

/**
 * Checks the entered code; when the phone has an account, its tokens are fetched and stored too.
 * Success publishes VerificationSucceeded, any failure VerificationFailed.
 */
fun verifyCode(
    viewModel: AuthorizationViewModel,
    attemptId: String,
    phone: String,
    code: String,
): suspend CoroutineScope.() -> Unit = {
    val interactor = viewModel.interactor
    when (val verified = interactor.verifyOtp(OtpRequest(attemptId, phone, code))) {
        is Result.Failure -> viewModel.handleError(OtpErrorEvent.VerificationFailed(verified.value))
        is Result.Success -> {
            val result = verified.value
            if (result.isAlreadyRegistered) {
                when (val tokens = interactor.getToken(result.idCode)) {
                    is Result.Failure -> viewModel.handleError(OtpErrorEvent.VerificationFailed(tokens.value))
                    is Result.Success -> viewModel.handleInternalEvent(OtpEvent.VerificationSucceeded(result))
                }
            } else {
                viewModel.handleInternalEvent(OtpEvent.VerificationSucceeded(result))
            }
        }
    }
}
