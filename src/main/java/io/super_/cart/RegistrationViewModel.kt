package io.super_.cart

import androidx.lifecycle.viewModelScope
import java.time.Instant
import java.time.ZoneOffset
import kotlinx.coroutines.launch
import ru.sysavik.cosmetic.base.architecture.ui.BaseViewModel
import ru.sysavik.cosmetic.base.architecture.ui.error_handling.UiError

/**
 * The registration of a new user after the code check: keeps the form, sends it with the id code
 * and the ads agreement, and on success tells the app the user is logged in (which closes the flow).
 */
class RegistrationViewModel(
    val arguments: RegistrationArguments,
    private val router: Router,
    val interactor: AuthorizationInteractor,
    private val appConfigurationChangePublisher: AppConfigurationChangePublisher,
    private val uiErrorBuilder: UiErrorBuilder,
) : BaseViewModel<RegistrationForm, RegistrationUiEvent, RegistrationEvent, RegistrationEvent.Error>() {

    /** Failures for the screen to show in a dialog. */
    val errorEvents = SingleLiveEvent<UiError>()

    override fun createInitialState() = RegistrationForm()

    override fun reduceUiEvent(event: RegistrationUiEvent, state: RegistrationForm): RegistrationForm? =
        when (event) {
            RegistrationUiEvent.ButtonClicked -> {
                router.navigateBack()
                null
            }
            is RegistrationUiEvent.TextChanged -> state.copy(name = event.name)
            is RegistrationUiEvent.EmailChanged -> state.copy(email = event.email)
            is RegistrationUiEvent.ValueReceived ->
                state.copy(birthday = Instant.ofEpochMilli(event.dayMillis).atZone(ZoneOffset.UTC).toLocalDate())
            RegistrationUiEvent.DoneClicked -> {
                if (state.isDoneEnabled) {
                    handleInternalEvent(RegistrationEvent.Started)
                    viewModelScope.launch(block = registerUser(this, state))
                }
                null
            }
        }

    override fun reduceInternalEvent(event: RegistrationEvent, state: RegistrationForm): RegistrationForm? =
        when (event) {
            RegistrationEvent.Started -> state.copy(isLoading = true)
            RegistrationEvent.Registered -> {
                // The change reopens the root screen as the activity's only screen, which closes this flow.
                appConfigurationChangePublisher.notifyChanged()
                state.copy(isLoading = false)
            }
            is RegistrationEvent.Error -> null
        }

    override fun reduceError(event: RegistrationEvent.Error, state: RegistrationForm): RegistrationForm {
        errorEvents.setValue(uiErrorBuilder.build(event.error))
        return state.copy(isLoading = false)
    }
}
