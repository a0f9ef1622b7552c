/*
 * Drives the personal-info screen: it loads the profile on creation, keeps editable first name,
 * last name, birthday and email fields in a ProfileFormState, validates them and saves changes.
 * reduceUiEvent either edits fields directly or starts loadProfile or savePersonalInfo. Those post
 * a PersonalInfoState before launching in viewModelScope, then report the interactor's answer
 * through handleInternalEvent or handleError, whose event types reduceInternalEvent and
 * reduceError map to state. The stage set by reduceError is what a later RetryClicked reads to
 * choose between saving again and loading again.
 */
package io.super_.cart

import androidx.lifecycle.viewModelScope
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.launch
import ru.sysavik.cosmetic.R
import ru.sysavik.cosmetic.base.architecture.ui.BaseViewModel
import ru.sysavik.cosmetic.feature.profile.domain.model.Profile

class PersonalInfoViewModel constructor(
    private val router: Router,
    private val interactor: ProfileInteractor,
    private val uiErrorBuilder: UiErrorBuilder,
    private val appConfigurationChangeListener: AppConfigurationChangePublisher,
    ) : BaseViewModel<ProfileFormState, ProfileEvent, PersonalInfoState, ErrorEvent2>() {

    /**
     * One-shot event for the orders flow. It is set to OnOrdersLoadingStarted on OrdersRequested
     * and to OnOrdersLoadingFailed each time savePersonalInfo starts.
     */
    val ordersLoadingEvent = SingleLiveEvent<OrdersLoadingResult>()

    init {
        loadProfile()
    }

    /**
     * Starts in LoadingStage with no profile, empty fields and no error view, until loadProfile
     * fills it.
     */
    override fun createInitialState(): ProfileFormState = ProfileFormState(
        PersonalInfoScreenStage.LoadingStage,
        null,
        FormField.TextField(),
        FormField.TextField(),
        FormField.BirthdayField(),
        FormField.SelectField(),
        null,
    )

    /** ProfileFormState's copy with the unchanged parts taken from this state. */
    private fun ProfileFormState.copyWith(
        state: Int = this.state,
        profile: Profile? = this.profile,
        firstNameField: FormField.TextField = this.firstNameField,
        lastNameField: FormField.TextField = this.lastNameField,
        birthdayField: FormField.BirthdayField = this.birthdayField,
        emailField: FormField.SelectField = this.emailField,
        zeroScreenViewState: ZeroScreenViewState? = this.zeroScreenViewState,
    ) = copy(state, profile, firstNameField, lastNameField, birthdayField, emailField, zeroScreenViewState)

    /**
     * The chosen stage records which action failed, so RetryClicked can save again after
     * SaveFailed or reload after LoadFailed. Fields are not touched, so user input survives a
     * failed save.
     */
    override fun reduceError(event: ErrorEvent2, previousState: ProfileFormState): ProfileFormState
    {
        val state = when (event)
        {
            is ErrorEvent2.SaveFailed -> PersonalInfoScreenStage.InputsErrorStage
            is ErrorEvent2.LoadFailed -> PersonalInfoScreenStage.LoadingErrorStage
        }
        // The built UI error supplies the zero screen's message, description and action; the icon
        // is always the warning drawable.
        val baseError = uiErrorBuilder.build(event.exception)
        return previousState.copyWith(
            state = state,
            zeroScreenViewState = ZeroScreenViewState(
                baseError,
                R.drawable.ic_warning_center,
                baseError.errorMessage,
                baseError.errorDescription,
                baseError.action
            )
        )
    }

    /**
     * Maps the progress and results of loadProfile and savePersonalInfo to state; any other
     * PersonalInfoState yields null.
     */
    override fun reduceInternalEvent(event: PersonalInfoState, previousState: ProfileFormState): ProfileFormState?
    {
        // Loading drops the profile, while Idle keeps the profile and typed fields but still shows
        // LoadingStage during a save. Both success cases rebuild every field from the returned
        // profile, turning a null name or email into an empty string and clearing field errors.
        return when (event)
        {
            is PersonalInfoState.Loading -> previousState.copyWith(
                state = PersonalInfoScreenStage.LoadingStage,
                profile = null,
                zeroScreenViewState = null,
            )

            is PersonalInfoState.Idle -> previousState.copyWith(
                state = PersonalInfoScreenStage.LoadingStage,
                zeroScreenViewState = null,
            )

            is PersonalInfoState.PersonalInfoLoadingSucceed -> previousState.copyWith(
                state = PersonalInfoScreenStage.IdleStage,
                profile = event.profile,
                firstNameField = FormField.TextField(value = event.profile.firstName.orEmpty()),
                lastNameField = FormField.TextField(value = event.profile.lastName.orEmpty()),
                birthdayField = FormField.BirthdayField(date = event.profile.dateOfBirth),
                emailField = FormField.SelectField(value = event.profile.email.orEmpty()),
                zeroScreenViewState = null,
            )

            is PersonalInfoState.ChangesSavingSucceed -> previousState.copyWith(
                state = PersonalInfoScreenStage.IdleStage,
                profile = event.profile,
                firstNameField = FormField.TextField(value = event.profile.firstName.orEmpty()),
                lastNameField = FormField.TextField(value = event.profile.lastName.orEmpty()),
                birthdayField = FormField.BirthdayField(date = event.profile.dateOfBirth),
                emailField = FormField.SelectField(value = event.profile.email.orEmpty()),
                zeroScreenViewState = null,
            )

            else -> null
        }
    }

    /**
     * A field edit returns a new state with that field's error cleared. Navigation, retry, saving
     * a valid form and a configuration change only cause side effects and reach the final return
     * null.
     */
    override fun reduceUiEvent(
        event: ProfileEvent,
        previousState: ProfileFormState,
    ): ProfileFormState?
    {
        when (event)
        {
            is ProfileEvent.BackClicked -> router.navigateBack()
            is ProfileEvent.OrdersRequested -> ordersLoadingEvent.setValue(OrdersLoadingResult.OnOrdersLoadingStarted.INSTANCE)
            is ProfileEvent.ConfigurationChanged ->
            {
                // The session is cleared at once; the change makes the activity reopen the root screen.
                interactor.deleteProfile(viewModelScope)
                // deleteProfile is a plain call given the scope, so notifyChanged runs as soon as
                // that call returns, with no waiting in this method.
                appConfigurationChangeListener.notifyChanged()
            }
            is ProfileEvent.FirstNameChanged ->
            {
                return previousState.copyWith(
                    firstNameField = previousState.firstNameField.copy(
                        value = event.name,
                        errorResId = null,
                    )
                )
            }

            is ProfileEvent.LastNameChanged ->
            {
                return previousState.copyWith(
                    lastNameField = previousState.lastNameField.copy(
                        value = event.name,
                        errorResId = null,
                    )
                )
            }

            is ProfileEvent.EmailChanged ->
            {
                return previousState.copyWith(
                    emailField = previousState.emailField.copy(
                        value = event.email,
                        errorResId = null
                    )
                )
            }

            is ProfileEvent.BirthdaySelected ->
            {
                val newBirthdayDate = DateUtils.toLocalDate(event.dayMillis)
                // YEARS.between counts whole years up to today. A birthday 101 full years back
                // gets the error, one a day short of that (count 100) does not, and a future date
                // gives a negative count and no error.
                val errorRes: Int? = when (ChronoUnit.YEARS.between(newBirthdayDate, LocalDate.now()))
                {
                    in 101..Long.MAX_VALUE -> R.string.registration_user_birthday_error
                    else -> null
                }
                return previousState.copyWith(
                    birthdayField = previousState.birthdayField.copy(
                        date = newBirthdayDate,
                        errorResId = errorRes
                    )
                )
            }

            is ProfileEvent.SaveClicked ->
            {
                // Validation runs only on save: name and email errors are recomputed by
                // getErrorResId, while the birthday keeps the error set when it was picked.
                val previousStateValid = previousState.copyWith(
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
                    // A valid form is saved and the method falls through to return null; an
                    // invalid one is returned with its errors shown.
                    savePersonalInfo(previousStateValid)
                }
                else
                {
                    return previousStateValid
                }
            }

            is ProfileEvent.RetryClicked -> when (previousState.state)
            {
                // The stage left by reduceError tells which action to repeat; in any other stage a
                // retry does nothing.
                PersonalInfoScreenStage.LoadingErrorStage ->
                {
                    loadProfile()
                }
                PersonalInfoScreenStage.InputsErrorStage ->
                {
                    // previousState still holds the typed fields, since reduceError left them in
                    // place, so the same inputs are sent again.
                    savePersonalInfo(previousState)
                }
                else ->
                {}
            }
        }
        return null
    }

    /**
     * Posts Loading before launching, so the screen shows the loading stage and no stale profile
     * while getProfile runs.
     */
    fun loadProfile()
    {
        // send event for screen -> state
        // handle state
        handleInternalEvent(PersonalInfoState.Loading.INSTANCE)

        viewModelScope.launch {
            when (val result = interactor.getProfile(required = false))
            {
                is Result.Failure -> handleError(ErrorEvent2.LoadFailed(result.value))

                is Result.Success -> handleInternalEvent(
                    PersonalInfoState.PersonalInfoLoadingSucceed(result.value)
                )
            }
        }
    }

    /**
     * Posts Idle first, which keeps the fields but switches to LoadingStage until the update
     * returns.
     */
    fun savePersonalInfo(previousState: ProfileFormState)
    {
        // send event for screen -> state
        // handle state
        handleInternalEvent(PersonalInfoState.Idle.INSTANCE)

        ordersLoadingEvent.setValue(OrdersLoadingResult.OnOrdersLoadingFailed.INSTANCE)

        viewModelScope.launch {

            // Sends firstNameChange, lastNameChange and emailChange from the form. The birthday is
            // formatted with yearMonthDayFormatter, or sent as null when unset, and consentData is
            // always null here.
            when (val result = interactor.updateProfile(
                firstName = previousState.firstNameChange,
                lastName = previousState.lastNameChange,
                email = previousState.emailChange,
                birthDate = previousState.birthdayValue?.format(DateUtils.yearMonthDayFormatter),
                consentData = null
            ))
            {
                is Result.Failure -> handleError(ErrorEvent2.SaveFailed(result.value))
                is Result.Success -> handleInternalEvent(
                    PersonalInfoState.ChangesSavingSucceed(result.value)
                )
            }
        }
    }
}
