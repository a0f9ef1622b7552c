/*
 * Kotlin function used as the click handler for one OtpInputFragment; it returns Unit once the
 * event is dispatched.
 */
package io.super_.cart;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import ru.sysavik.cosmetic.feature.authorization.ui.otp.OtpInputFragment;

public final class OtpSubmitClickListener implements Function1<View, Unit> {

    /**
     * Held for the listener's whole lifetime; the view model is looked up on it at each click, not
     * cached.
     */
    public final OtpInputFragment fragment;

    public OtpSubmitClickListener(OtpInputFragment otpInputFragment) {
        this.fragment = otpInputFragment;
    }

    @Override
    public final Unit invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        OtpInputFragment otpInputFragment = this.fragment;
        OtpInputFragment.Companion companion = OtpInputFragment.Companion;
        // Any click dispatches BackClicked to the fragment's view model; the clicked view is only
        // null-checked.
        otpInputFragment.getViewModel().handleUiEvent(OtpUiEvent.BackClicked.INSTANCE);
        return Unit.INSTANCE;
    }
}
