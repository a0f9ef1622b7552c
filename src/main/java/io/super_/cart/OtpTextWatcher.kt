package io.super_.cart

import android.text.Editable
import android.text.TextWatcher
import ru.sysavik.cosmetic.databinding.FragmentOtpInputBinding
import ru.sysavik.cosmetic.feature.authorization.ui.otp.OtpInputFragment

/** Hands each change of the code field to the view model, with whether all its digits are typed. */
class OtpTextWatcher(
    private val fragment: OtpInputFragment,
    private val binding: FragmentOtpInputBinding,
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(editable: Editable) {
        val code = editable.toString()
        // Typing clears the wrong-code frame until the next check.
        binding.etOtp.drawWithError = false
        fragment.viewModel.handleUiEvent(
            OtpUiEvent.CodeChanged(code, code.length == AuthorizationViewModel.CODE_LENGTH)
        )
    }
}
