package io.super_.cart

import androidx.lifecycle.Observer
import ru.sysavik.cosmetic.feature.authorization.ui.otp.OtpInputFragment

/**
 * The code screen's one-off effects: the keyboard goes away while a complete code is checked and
 * comes back when the code was wrong, for the next try.
 */
class OtpNavigationObserver(private val fragment: OtpInputFragment) : Observer<OtpNavigationEvent> {

    override fun onChanged(value: OtpNavigationEvent) {
        val activity = fragment.requireActivity()
        when (value) {
            OtpNavigationEvent.CodeSubmitted -> AndroidUtils.hideKeyboard(activity)
            OtpNavigationEvent.ErrorShown -> activity.showKeyboard(fragment.viewBinding.etOtp)
        }
    }
}
