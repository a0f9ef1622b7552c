package io.super_.cart;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import ru.sysavik.cosmetic.base.ui.view.OverlayLoaderView;
import ru.sysavik.cosmetic.databinding.FragmentPhoneInputBinding;
import ru.sysavik.cosmetic.feature.authorization.ui.phone.PhoneInputFragment;

/**
 * The phone input renderer (type 0), split out from {@link FragmentStateConsumerRoles},
 * the part of {@link FragmentStateConsumer} into which R8 had merged it.
 */
public final class PhoneInputStateObserver implements Observer<Object> {
    public final int type;
    public final Fragment fragment;

    @Override
    public void onChanged(Object value) {
        PhoneViewState phoneState = (PhoneViewState)value;
        PhoneInputFragment phoneFragment = (PhoneInputFragment) this.fragment;
        FragmentPhoneInputBinding phoneBinding = phoneFragment.getViewBinding();
        // The button enables only for a valid phone. The button spinner and the overlay
        // loader both follow isLoading, so they show and hide together.
        phoneBinding.btnRequestCode.setEnabled(phoneState.isSubmitEnabled);
        phoneBinding.btnRequestCode.setLoading(phoneState.isLoading);
        OverlayLoaderView phoneOverlayLoader = phoneBinding.viewOverlayLoader;
        ImageLoader.checkNotNullWithSuffix(phoneOverlayLoader, "viewOverlayLoader");
        OverlayLoaderView.updateVisibility(phoneOverlayLoader, phoneState.isLoading);
        phoneBinding.switchAds.setChecked(phoneState.isAdsAgreementSelected);
    }

    public PhoneInputStateObserver(Fragment fragment, int i) {
        this.type = i;
        this.fragment = fragment;
    }
}
