/*
 * Kotlin click callback bound to one OtpInputFragment. Each invocation sends
 * OtpUiEvent.CloseClicked to that fragment's view model and returns Unit.
 */
package io.super_.cart;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import ru.sysavik.cosmetic.feature.authorization.ui.otp.OtpInputFragment;

public final class OtpClickListener implements Function1<View, Unit> {

    public final OtpInputFragment fragment;

    public OtpClickListener(OtpInputFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The clicked view is not used; any click closes the login through the view model.
     */
    @Override
    public final Unit invoke(View it) {
        // A null view still fails this check even though the view is otherwise ignored.
        Intrinsics.checkNotNullParameter(it, "it");
        OtpInputFragment otpInputFragment = this.fragment;
        otpInputFragment.getViewModel().handleUiEvent(OtpUiEvent.CloseClicked.INSTANCE);
        return Unit.INSTANCE;
    }
}
