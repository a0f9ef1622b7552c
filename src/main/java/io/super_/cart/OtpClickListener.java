package io.super_.cart;

import android.view.View;

import ru.sysavik.cosmetic.feature.authorization.ui.otp.OtpInputFragment;

public final class OtpClickListener extends LambdaBase implements OneArgFunction {

    public final OtpInputFragment fragment;

    public OtpClickListener(OtpInputFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    /**
     * The clicked view is not used; any click submits the entered code through the view model.
     */
    @Override
    public final Object invoke(Object p1) {
        View it = (View) p1;
        AnyKt.checkParamNotNull(it, "it");
        OtpInputFragment otpInputFragment = this.fragment;
        otpInputFragment.getViewModel().handleUiEvent(UiEvent.Submit.INSTANCE);
        return UnitValue.INSTANCE;
    }
}
