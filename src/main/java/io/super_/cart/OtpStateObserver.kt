package io.super_.cart

import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import ru.sysavik.cosmetic.R
import ru.sysavik.cosmetic.base.ui.view.OverlayLoaderView.Companion.updateVisibility
import ru.sysavik.cosmetic.feature.authorization.ui.otp.OtpInputFragment

/**
 * Shows the code screen's state: the phone the code went to, the typed code, the wrong-code text,
 * the resend button (enabled once its countdown is over) and the overlay while a request runs.
 */
class OtpStateObserver(private val fragment: OtpInputFragment) : Observer<OtpViewState> {

    override fun onChanged(value: OtpViewState) {
        val binding = fragment.viewBinding
        val context = fragment.requireContext()
        binding.tvSubtitle.text = context.getString(R.string.authorization_otp_subtitle, value.formattedPhone)
        // Set only on a change, so the field's watcher does not see its own text again.
        if (binding.etOtp.text.toString() != value.code) {
            binding.etOtp.setText(value.code)
            binding.etOtp.setSelection(value.code.length)
        }
        binding.etOtp.drawWithError = value.hasCodeError
        binding.tvError.isVisible = value.hasCodeError
        binding.tvError.text = value.codeError?.resolve(context)
        binding.btnRetry.text = value.retryButtonLabel.resolve(context)
        binding.btnRetry.isEnabled = value.isTickerReady && !value.isSending
        binding.etOtp.isEnabled = !value.isSending
        binding.viewOverlayLoader.updateVisibility(value.isSending)
    }
}
