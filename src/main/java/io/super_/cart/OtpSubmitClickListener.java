package io.super_.cart;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import ru.sysavik.cosmetic.feature.authorization.ui.otp.OtpInputFragment;

public final class OtpSubmitClickListener extends LambdaBase implements OneArgFunction {

    public final OtpInputFragment fragment;

    public OtpSubmitClickListener(OtpInputFragment otpInputFragment) {
        super(1);
        this.fragment = otpInputFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        Intrinsics.checkNotNullParameter(view, "it");
        OtpInputFragment otpInputFragment = this.fragment;
        OtpInputFragment.Companion companion = OtpInputFragment.Companion;
        // Any click dispatches Submit to the fragment's view model; the clicked view is only
        // null-checked.
        otpInputFragment.getViewModel().dispatch(OtpInputAction.Submit.INSTANCE);
        return UnitValue.INSTANCE;
    }
}
