package io.super_.cart

import kotlinx.coroutines.flow.FlowCollector

class MainEventEmitter(
    private val viewModel: MainActivityViewModel,
) : FlowCollector<ToastModel> {
    override suspend fun emit(value: ToastModel) {
        // Each toast from the flow is sent to the activity once, as a ToastEvent.
        viewModel.singleEvent.value = MainActivityContract.SingleEvent.ToastEvent(
            toastMessage = value
        )
    }
}
