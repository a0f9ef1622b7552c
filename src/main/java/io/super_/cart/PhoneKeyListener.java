/*
 * An editor-action callback for the phone input screen. For action code 5 it hides the keyboard,
 * sends Confirmed to the view model and reports the action as handled. Any other code is left
 * unhandled.
 */
package io.super_.cart;

import kotlin.jvm.functions.Function1;

import ru.sysavik.cosmetic.feature.authorization.ui.phone.PhoneInputFragment;

public final class PhoneKeyListener implements Function1<Integer, Boolean> {

    public PhoneKeyListener(PhoneInputFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Boolean invoke(Integer value) {
        boolean retur = false;
        // Unboxing a null value throws NullPointerException.
        if (value.intValue() == 5) {
            AndroidUtils.hideKeyboard(this.fragment.requireActivity());
            this.fragment.getViewModel().handleUiEvent(LoginEvent.Confirmed.INSTANCE);
            retur = true;
        }
        return retur;
    }

    public final PhoneInputFragment fragment;
}
