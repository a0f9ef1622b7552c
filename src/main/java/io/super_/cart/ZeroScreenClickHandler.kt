package io.super_.cart

import ru.sysavik.cosmetic.root.ui.RootFragment

/** The root screen's error screen button: retry the start. */
class ZeroScreenClickHandler(private val fragment: RootFragment) : () -> Unit {

    override fun invoke() = fragment.viewModel.handleUiEvent(RootViewEvent.RetryClicked)
}
