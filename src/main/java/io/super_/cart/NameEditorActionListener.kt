package io.super_.cart

import android.view.inputmethod.EditorInfo
import ru.sysavik.cosmetic.databinding.FragmentRegistrationBinding
import ru.sysavik.cosmetic.feature.authorization.ui.registration.RegistrationFragment

/** "Next" on the keyboard of the name field moves on to the email field. */
internal class NameEditorActionListener(
    @Suppress("unused") private val fragment: RegistrationFragment,
    private val binding: FragmentRegistrationBinding,
) : (Int) -> Boolean {

    override fun invoke(actionId: Int): Boolean {
        if (actionId != EditorInfo.IME_ACTION_NEXT) return false
        binding.ifvEmail.binding.etInput.requestFocus()
        return true
    }
}
