package io.super_.cart;

import kotlin.jvm.internal.FunctionBase;

import ru.sysavik.cosmetic.feature.authorization.ui.phone.PhoneInputFragment;

public final class PhoneKeyListener extends FunctionBase implements ClickFunction {

    public PhoneKeyListener(PhoneInputFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    /**
     * Only action code 5 hides the keyboard and confirms the login, returning true to mark it
     * handled. Any other code returns false.
     */
    @Override
    public Object invoke(Object value) {
        boolean retur = false;
        if (((Number) value).intValue() == 5) {
            AndroidUtils.hideKeyboard(this.fragment.V());
            this.fragment.getViewModel().onEvent(LoginEvent.Confirmed.INSTANCE);
            retur = true;
        }
        return retur;
    }

    public final PhoneInputFragment fragment;
}
