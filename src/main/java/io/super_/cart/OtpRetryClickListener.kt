package io.super_.cart

import android.view.View
import ru.sysavik.cosmetic.feature.authorization.ui.otp.OtpInputFragment

/** The resend button of the code screen: asks for a new code. */
class OtpRetryClickListener(private val fragment: OtpInputFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.viewModel.handleUiEvent(OtpUiEvent.ResendClicked)
    }
}
