package io.super_.cart

/** What the activity's view model tells the activity. */
object MainActivityContract {

    sealed class ViewState {
        object Initial : ViewState()
    }

    sealed class SingleEvent {
        data class ToastEvent(val toastMessage: ToastModel) : SingleEvent()
    }
}
