package io.super_.cart

import com.google.android.gms.common.api.Status

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.sysavik.cosmetic.R
import ru.sysavik.cosmetic.base.architecture.ui.BaseViewModel

class NotificationConfigViewModel(
    private val router: Router,
    private val interactor: ProfileInteractor,
    private val uiErrorBuilder: UiErrorBuilder,
) : BaseViewModel<ErrorEvent, InternalEvent, UiEvent, NotificationConfigState>() {

    private var notificationJob: Job? = null

    init {
        // The status is fetched once at construction, and Retry repeats the same load.
        loadNotificationStatus()
    }

    override fun getInitialState() =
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
            val error = uiErrorBuilder.build(event.error)
            // On failure the last known enabled value is kept.
            state.copy(
                status = Status.ERROR,
                enabled = state.enabled,
                zeroScreen = ZeroScreenViewState(
                    error = error,
                    icon = R.drawable.ic_warning_center,
                    title = error.errorMessage,
                    description = error.errorDescription,
                    action = error.action
                )
            )
        }
    }

    override fun reduceInternalEvent(
        event: InternalEvent,
        previousState: NotificationConfigState
    ): NotificationConfigState? = with(event) {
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
        when (this) {
            is UiEvent.Close -> {
                router.back()
                // Navigation alone returns null instead of a new state.
                null
            }
            is UiEvent.Toggle -> if (previousState.enabled != enabled) {
                // Cancelling the earlier request leaves only the latest toggle's request running.
                notificationJob?.cancel()
                notificationJob = viewModelScope.launch {
                    requestNotificationConfigChanges(enabled)
                }
                // The new value is shown right away, before the request finishes.
                previousState.copy(
                    status = Status.LOADED,
                    enabled = enabled,
                    zeroScreen = null
                )
            } else null

            is UiEvent.Retry -> {
                loadNotificationStatus()
                null
            }
        }
    }

    private fun loadNotificationStatus() {
        // Loading is posted before the fetch starts and keeps the current enabled value.
        handleInternalEvent(InternalEvent.Loading)
        viewModelScope.launch {
            when (val result = interactor.getNotificationStatus()) {
                is Outcome.Success -> handleInternalEvent(InternalEvent.Loaded(result.value))
                is Outcome.Failure -> handleError(ErrorEvent.Failure(result.error))
            }
        }
    }
}
