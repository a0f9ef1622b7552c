package io.super_.cart

import androidx.lifecycle.viewModelScope
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.launch
import ru.sysavik.cosmetic.R
import ru.sysavik.cosmetic.base.architecture.ui.BaseViewModel

/**
 * Loads the profile on creation, validates the form fields locally and saves the result through
 * the interactor.
 */
class PersonalInfoViewModel constructor(
    private val router: Router,
    private val interactor: ProfileInteractor,
    private val uiErrorBuilder: UiErrorBuilder,
    private val appConfigurationChangeListener: AppConfigurationChangeListener,
    ) : BaseViewModel<ProfileFormState, ProfileEvent, ErrorEvent2, PersonalInfoState>() {

    val ordersLoadingEvent = SingleLiveEvent<OrdersLoadingResult>()

    init {
        loadProfile()
    }

    override fun getInitialState(): ProfileFormState = ProfileFormState(
        state = PersonalInfoScreenStage.LoadingStage,
        profile = null,
        firstNameField = InputField.Text(),
        lastNameField = InputField.Text(),
        birthdayField = InputField.Date(),
        emailField = InputField.Email(),
        zeroScreenViewState = null,
    )

    /**
     * Both failure kinds show a zero screen built from the same UI error. The stage set here
     * decides what RetryClicked repeats.
     */
    override fun reduceOneOffEvent(event: ErrorEvent2, previousState: ProfileFormState): ProfileFormState
    {
        val state = when (event)
        {
            is ErrorEvent2.SaveFailed -> PersonalInfoScreenStage.InputsErrorStage
            is ErrorEvent2.LoadFailed -> PersonalInfoScreenStage.LoadingErrorStage
        }
        val baseError = uiErrorBuilder.toUiError(event.exception)
        return previousState.copy(
            state = state,
            zeroScreenViewState = ZeroScreenViewState(
                uiError = baseError,
                imageRes = R.drawable.ic_warning_center,
                title = baseError.errorMessage,
                subtitle = baseError.errorDescription,
                buttonAction = baseError.action
            )
        )
    }

    /**
     * Loading drops the profile. Idle keeps the profile and fields but shows the loading stage
     * while saving. Both success events overwrite all four fields from the returned profile, so
     * unsaved edits are replaced.
     */
    override fun reduceDataEvent(event: PersonalInfoState, previousState: ProfileFormState): ProfileFormState
    {
        return when (event)
        {
            is PersonalInfoState.Loading -> previousState.copy(
                state = PersonalInfoScreenStage.LoadingStage,
                profile = null,
                zeroScreenViewState = null,
            )

            is PersonalInfoState.Idle -> previousState.copy(
                state = PersonalInfoScreenStage.LoadingStage,
                zeroScreenViewState = null,
            )

            is PersonalInfoState.PersonalInfoLoadingSucceed -> previousState.copy(
                state = PersonalInfoScreenStage.IdleStage,
                profile = event.profile,
                firstNameField = InputField.Text(value = event.profile.firstName),
                lastNameField = InputField.Text(value = event.profile.lastName),
                birthdayField = InputField.Date(value = event.profile.dateOfBirth),
                emailField = InputField.Email(value = event.profile.email),
                zeroScreenViewState = null,
            )

            is PersonalInfoState.ChangesSavingSucceed -> previousState.copy(
                state = PersonalInfoScreenStage.IdleStage,
                profile = event.profile,
                firstNameField = InputField.Text(value = event.profile.firstName),
                lastNameField = InputField.Text(value = event.profile.lastName),
                birthdayField = InputField.Date(value = event.profile.dateOfBirth),
                emailField = InputField.Email(value = event.profile.email),
                zeroScreenViewState = null,
            )
        }
    }

    /**
     * Returns a new state only for field edits and for a failed Save check. Events that only
     * trigger navigation, loading or saving fall through to null.
     */
    override fun handleAction(
        event: ProfileEvent,
        previousState: ProfileFormState,
    ): ProfileFormState?
    {
        when (event)
        {
            is ProfileEvent.BackClicked -> router.back()
            is ProfileEvent.OrdersRequested -> ordersLoadingEvent.send(OrdersLoadingResult.OnOrdersLoadingStarted)
            is ProfileEvent.ConfigurationChanged -> appConfigurationChangeListener.notifyChanged()
            is ProfileEvent.FirstNameChanged ->
            {
                // Editing clears the field's error. The field is checked again only on Save.
                return previousState.copy(
                    firstNameField = previousState.firstNameField.copy(
                        value = event.name,
                        errorResId = null,
                    )
                )
            }

            is ProfileEvent.LastNameChanged ->
            {
                return previousState.copy(
                    lastNameField = previousState.lastNameField.copy(
                        value = event.name,
                        errorResId = null,
                    )
                )
            }

            is ProfileEvent.EmailChanged ->
            {
                return previousState.copy(
                    emailField = previousState.emailField.copy(
                        value = event.email,
                        errorResId = null
                    )
                )
            }

            is ProfileEvent.BirthdaySelected ->
            {
                val newBirthdayDate = DateUtils.toLocalDate(event.dayMillis)
                // Counts whole years up to today. A birthday exactly 100 years ago passes, while
                // 101 years or more gets the error. A future date gives a negative count and no
                // error.
                val errorRes: Int? = when (ChronoUnit.YEARS.between(newBirthdayDate, LocalDate.now()))
                {
                    in 101..Long.MAX_VALUE -> R.string.registration_user_birthday_error
                    else -> null
                }
                return previousState.copy(
                    birthdayField = previousState.birthdayField.copy(
                        value = newBirthdayDate,
                        errorResId = errorRes
                    )
                )
            }

            is ProfileEvent.SaveClicked ->
            {
                // Only first name, last name and email are re-checked here. The birthday keeps
                // whatever error was set when it was selected.
                val previousStateValid = previousState.copy(
                    firstNameField = previousState.firstNameField.copy(
                        errorResId = previousState.getErrorResId(previousState.firstNameField)
                    ),
                    lastNameField = previousState.lastNameField.copy(
                        errorResId = previousState.getErrorResId(previousState.lastNameField)
                    ),
                    emailField = previousState.emailField.copy(
                        errorResId = previousState.getErrorResId(previousState.emailField)
                    ),
                )
                if (previousStateValid.isValid)
                {
                    // No state is returned on this path. The save itself moves the screen to Idle
                    // through handleEvent.
                    savePersonalInfo(previousStateValid)
                }
                else
                {
                    return previousStateValid
                }
            }

            is ProfileEvent.RetryClicked -> when (previousState.state)
            {
                // Retry repeats whichever request failed, judged by the stage that
                // reduceOneOffEvent set.
                PersonalInfoScreenStage.LoadingErrorStage ->
                {
                    loadProfile()
                }
                PersonalInfoScreenStage.InputsErrorStage ->
                {
                    // Retries with the state as it is at retry time, including edits made after
                    // the failure.
                    savePersonalInfo(previousState)
                }
                else ->
                {}
            }
        }
        return null
    }

    /**
     * Clears the shown profile first, then requests it without forcing an update.
     */
    fun loadProfile()
    {
        // send event for screen -> state
        // handle state
        handleEvent(PersonalInfoState.Loading)

        viewModelScope.launch {
            when (val result = interactor.getProfile(forceUpdate = false))
            {
                is Result.Failure -> handleError(ErrorEvent2.LoadFailed(result.value))

                is Result.Success -> handleEvent(
                    PersonalInfoState.PersonalInfoLoadingSucceed(result.data)
                )
            }
        }
    }

    fun savePersonalInfo(previousState: ProfileFormState)
    {
        // send event for screen -> state
        // handle state
        handleEvent(PersonalInfoState.Idle)

        ordersLoadingEvent.send(OrdersLoadingResult.OnOrdersLoadingFailed)

        viewModelScope.launch {

            // dateOfBirth is null when no birthday is set, otherwise it is formatted with
            // yearMonthDayFormatter.
            when (val result = interactor.updateProfile(
                firstName = previousState.firstNameChange,
                lastName = previousState.lastNameChange,
                email = previousState.emailChange,
                dateOfBirth = previousState.birthdayValue?.format(DateUtils.yearMonthDayFormatter),
                addresses = null
            ))
            {
                is Result.Failure -> handleError(ErrorEvent2.SaveFailed(result.value))
                is Result.Success -> handleEvent(
                    PersonalInfoState.ChangesSavingSucceed(result.data)
                )
            }
        }
    }
}
