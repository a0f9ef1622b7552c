package io.super_.cart

import kotlinx.coroutines.CoroutineScope

/**
 * A missing birth date is sent as an empty string, a blank email as none; the birthday goes as
 * yyyy-MM-dd. Success publishes Registered; failure sends an Error event.
 */
fun registerUser(
    viewModel: RegistrationViewModel,
    form: RegistrationForm
): suspend CoroutineScope.() -> Unit = {
    val birthDate = form.birthday?.toString()
    val session = viewModel.arguments
    val result = viewModel.interactor.registerUser(
        RegistrationRequest(
            birthDate ?: "",
            form.name.trim(),
            form.email.trim().ifBlank { null },
            session.idCode,
            session.isAdsAgreementSelected
        )
    )
    when (result) {
        is Result.Success -> viewModel.handleInternalEvent(RegistrationEvent.Registered)
        is Result.Failure -> viewModel.handleError(RegistrationEvent.Error(result.value))
    }
}
