/*
 * Sends the email field's whole text as an EmailChanged event after each edit, so the view model
 * holds the current value.
 */
package io.super_.cart

import android.text.Editable
import android.text.TextWatcher
import ru.sysavik.cosmetic.feature.authorization.ui.registration.RegistrationFragment

/** Hands each change of the email field to the registration view model. */
internal class EmailTextWatcher(private val fragment: RegistrationFragment) : TextWatcher {

    /**
     * Only the finished text is needed, so these two callbacks do nothing.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(editable: Editable) {
        fragment.viewModel.handleUiEvent(RegistrationUiEvent.EmailChanged(editable.toString()))
    }
}
