/*
 * Click handler in Kotlin function form: invoking it with the clicked View sends
 * LoginEvent.Confirmed to the phone input fragment's view model and returns Unit.
 */
package io.super_.cart;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import ru.sysavik.cosmetic.feature.authorization.ui.phone.PhoneInputFragment;

public final class PhoneInputClickListener implements Function1<View, Unit> {
    public final PhoneInputFragment fragment;

    public PhoneInputClickListener(PhoneInputFragment phoneInputFragment) {
        this.fragment = phoneInputFragment;
    }

    @Override
    public final Unit invoke(View obj) {
        // The view is not used; it is only checked for null, and a null view throws before any
        // event is sent.
        Intrinsics.checkNotNullParameter(obj, "it");
        PhoneInputFragment phoneInputFragment = this.fragment;
        PhoneInputFragment.Companion companion = PhoneInputFragment.Companion;
        phoneInputFragment.getViewModel().handleUiEvent(LoginEvent.Confirmed.INSTANCE);
        return Unit.INSTANCE;
    }
}
