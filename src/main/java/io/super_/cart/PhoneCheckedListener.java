/*
 * Keeps the fragment given at construction and, on each change, checks it is non-null before
 * passing the new state to its view model through handleUiEvent.
 */
package io.super_.cart;

import android.widget.CompoundButton;

import ru.sysavik.cosmetic.feature.authorization.ui.phone.PhoneInputFragment;

/**
 * Forwards checkbox changes to the phone input view model as AdsAgreementSelected events.
 */
public final class PhoneCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final PhoneInputFragment fragment;

    public PhoneCheckedListener(PhoneInputFragment phoneInputFragment) {
        this.fragment = phoneInputFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        PhoneInputFragment phoneInputFragment = this.fragment;
        PhoneInputFragment.Companion companion = PhoneInputFragment.Companion;
        ImageLoader.checkParamNotNull(phoneInputFragment, "this$0");
        // The event carries isChecked as given, so unchecking sends false rather than being
        // dropped.
        phoneInputFragment.getViewModel().handleUiEvent(new LoginEvent.AdsAgreementSelected(isChecked));
    }
}
