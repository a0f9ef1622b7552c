package io.super_.cart;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import ru.sysavik.cosmetic.feature.authorization.ui.phone.PhoneInputFragment;

/**
 * Click handler that sends a Confirmed login event to the fragment's view model.
 */
public final class PhoneInputClickListener extends LambdaBase implements OneArgFunction {
    public final PhoneInputFragment fragment;

    public PhoneInputClickListener(PhoneInputFragment phoneInputFragment) {
        super(1);
        this.fragment = phoneInputFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // The clicked view is only null-checked, never used.
        Intrinsics.checkNotNullParameter((View) obj, "it");
        PhoneInputFragment phoneInputFragment = this.fragment;
        PhoneInputFragment.Companion companion = PhoneInputFragment.Companion;
        phoneInputFragment.getViewModel().onEvent(LoginEvent.Confirmed.INSTANCE);
        return UnitValue.INSTANCE;
    }
}
