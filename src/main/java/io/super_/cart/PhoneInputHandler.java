/*
 * Callback that takes a phone string and a validity flag and forwards both to the fragment's view
 * model as a LoginEvent.PhoneChanged event, then returns Unit.
 */
package io.super_.cart;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.sysavik.cosmetic.feature.authorization.ui.phone.PhoneInputFragment;

public final class PhoneInputHandler implements Function2<String, Boolean, Unit> {
    public final PhoneInputFragment fragment;

    @Override
    public final Unit invoke(String p, Boolean p1) {
        // Unboxing throws NullPointerException if p1 is a null Boolean.
        boolean isValid = p1.booleanValue();
        ImageLoader.checkParamNotNull(p, "phone");
        PhoneInputFragment.Companion companion = PhoneInputFragment.Companion;
        fragment.getViewModel().handleUiEvent(new LoginEvent.PhoneChanged(p, isValid));
        return Unit.INSTANCE;
    }

    public PhoneInputHandler(PhoneInputFragment fragment) {
        this.fragment = fragment;
    }
}
