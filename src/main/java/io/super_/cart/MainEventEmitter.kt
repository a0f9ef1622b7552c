package io.super_.cart

import kotlinx.coroutines.flow.FlowCollector

class MainEventEmitter(
    private val viewModel: MainActivityViewModel,
) : FlowCollector<ToastModel> {
    override suspend fun emit(value: ToastModel) {
        // Each toast from the flow replaces the value as a ShowToast view state.
        viewModel._state.value = MainViewState.ShowToast(
            toast = value
        )
    }
}
