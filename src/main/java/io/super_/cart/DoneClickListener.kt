package io.super_.cart

import android.view.View
import ru.sysavik.cosmetic.feature.authorization.ui.registration.RegistrationFragment

/** The done button of the registration: the keyboard goes away and the form is sent. */
internal class DoneClickListener(private val fragment: RegistrationFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        AndroidUtils.hideKeyboard(fragment.requireActivity())
        fragment.viewModel.handleUiEvent(RegistrationUiEvent.DoneClicked)
    }
}
