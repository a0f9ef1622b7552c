package io.super_.cart

import kotlinx.coroutines.CoroutineScope

/**
 * A missing birth date is sent as an empty string. Success publishes Registered; failure sends an
 * Error event.
 */
fun registerUser(
    viewModel: RegistrationViewModel,
    form: RegistrationForm
): suspend CoroutineScope.() -> Unit = {
    val birthDate = form.birthDate.value?.format(DateFormats.yearMonthDayFormatter)
    val session = viewModel.session
    val result = viewModel.authUseCase.register(
        RegistrationRequest(
            birthDate ?: "",
            form.name.value,
            form.email.value,
            session.phone,
            session.agreement
        )
    )
    when (result) {
        is DomainResult.Success -> viewModel.sendModel(RegistrationModel.Registered)
        is DomainResult.Failure -> viewModel.sendEvent(RegistrationEvent.Error(result.error))
    }
}
