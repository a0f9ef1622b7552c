package io.super_.cart

import androidx.lifecycle.Observer
import ru.sysavik.cosmetic.base.ui.view.OverlayLoaderView.Companion.updateVisibility
import ru.sysavik.cosmetic.feature.authorization.ui.phone.PhoneInputFragment

/**
 * Shows the phone screen's state: the button is enabled for a full phone, the button spinner and
 * the overlay follow the request, the switch follows the ads agreement.
 */
internal class PhoneInputStateObserver(private val fragment: PhoneInputFragment) : Observer<PhoneViewState> {

    override fun onChanged(value: PhoneViewState) {
        val binding = fragment.viewBinding
        binding.btnRequestCode.isEnabled = value.isSubmitEnabled
        binding.btnRequestCode.setLoading(value.isLoading)
        binding.viewOverlayLoader.updateVisibility(value.isLoading)
        // Set only on a change, so the switch's own listener is not fired again for nothing.
        if (binding.switchAds.isChecked != value.isAdsAgreementSelected) {
            binding.switchAds.isChecked = value.isAdsAgreementSelected
        }
    }
}
