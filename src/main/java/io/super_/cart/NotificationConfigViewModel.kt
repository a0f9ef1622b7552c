/*
 * Keeps a LOADING/LOADED/ERROR screen state that the base view model updates through three
 * reducers: screen events, internal load events and error events. Construction starts a status
 * load, which moves the state to LOADING and then to LOADED or ERROR depending on the interactor's
 * Result. A toggle changes the enabled flag at once and launches the job built by
 * requestNotificationConfigChanges, cancelling any earlier job.
 */
package io.super_.cart

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.sysavik.cosmetic.R
import ru.sysavik.cosmetic.base.architecture.ui.BaseViewModel

/** The ads/notification subscription switch: loads its value, and sends each change to the backend. */
class NotificationConfigViewModel(
    private val router: Router,
    val interactor: ProfileInteractor,
    private val uiErrorBuilder: UiErrorBuilder,
) : BaseViewModel<NotificationConfigViewModel.NotificationConfigState, NotificationConfigViewModel.UiEvent,
    NotificationConfigViewModel.InternalEvent, NotificationConfigViewModel.ErrorEvent>() {

    enum class Status { LOADING, LOADED, ERROR }

    data class NotificationConfigState(val status: Status, val enabled: Boolean, val zeroScreen: ZeroScreenViewState?)

    sealed class UiEvent : Event {
        object Close : UiEvent()
        data class Toggle(val enabled: Boolean) : UiEvent()
        object Retry : UiEvent()
    }

    sealed class InternalEvent : Event {
        object Loading : InternalEvent()
        data class Loaded(val enabled: Boolean) : InternalEvent()
    }

    sealed class ErrorEvent : io.super_.cart.ErrorEvent {
        data class Failure(override val error: Throwable) : ErrorEvent()
    }

    /**
     * Holds the latest toggle's job so the next toggle can cancel it; it is null until the first
     * change.
     */
    private var notificationJob: Job? = null

    /**
     * Loading starts at construction, before any UI event arrives.
     */
    init {
        loadNotificationStatus()
    }

    override fun createInitialState() =
        NotificationConfigState(
            status = Status.LOADING,
            enabled = false,
            zeroScreen = null
        )

    override fun reduceError(
        event: ErrorEvent,
        state: NotificationConfigState
    ): NotificationConfigState = when (event) {
        is ErrorEvent.Failure -> {
            // The built UI error supplies the zero screen's message, description and action under
            // a warning icon, while the last known enabled value is kept.
            val error = uiErrorBuilder.build(event.error)
            state.copy(
                status = Status.ERROR,
                enabled = state.enabled,
                zeroScreen = ZeroScreenViewState(
                    error,
                    R.drawable.ic_warning_center,
                    error.errorMessage,
                    error.errorDescription,
                    error.action
                )
            )
        }
    }

    override fun reduceInternalEvent(
        event: InternalEvent,
        previousState: NotificationConfigState
    ): NotificationConfigState? = with(event) {
        // Loading keeps the current enabled value and clears any error screen; Loaded replaces the
        // value with the one read from the interactor.
        when (this) {
            is InternalEvent.Loading -> previousState.copy(
                status = Status.LOADING,
                enabled = previousState.enabled,
                zeroScreen = null
            )
            is InternalEvent.Loaded -> previousState.copy(
                status = Status.LOADED,
                enabled = enabled,
                zeroScreen = null
            )
        }
    }

    override fun reduceUiEvent(
        event: UiEvent,
        previousState: NotificationConfigState
    ): NotificationConfigState? = with(event) {
        // A toggle to the value already shown returns null and sends nothing: with enabled true,
        // Toggle(true) is ignored but Toggle(false) goes ahead.
        when (this) {
            is UiEvent.Close -> {
                // Close only navigates back and returns null rather than a new state.
                router.navigateBack()
                null
            }
            is UiEvent.Toggle -> if (previousState.enabled != enabled) {
                // Cancelling first leaves only the most recent toggle's request running when the
                // switch is flipped quickly.
                notificationJob?.cancel()
                notificationJob = viewModelScope.launch(block = requestNotificationConfigChanges(this@NotificationConfigViewModel, enabled))
                // The switch shows the new value without waiting for the request.
                previousState.copy(
                    status = Status.LOADED,
                    enabled = enabled,
                    zeroScreen = null
                )
            } else null

            is UiEvent.Retry -> {
                // Retry reruns the same load, so the state passes through LOADING again.
                loadNotificationStatus()
                null
            }
        }
    }

    private fun loadNotificationStatus() {
        // Loading is dispatched before the coroutine is launched, so it comes ahead of the Loaded
        // or Failure event.
        handleInternalEvent(InternalEvent.Loading)
        viewModelScope.launch {
            // A Success value becomes the Loaded flag, and a Failure value becomes the error of an
            // ErrorEvent.Failure.
            when (val result = interactor.getNotificationStatus()) {
                is Result.Success -> handleInternalEvent(InternalEvent.Loaded(result.value))
                is Result.Failure -> handleError(ErrorEvent.Failure(result.value))
            }
        }
    }
}
