package io.super_.cart;

import kotlin.jvm.functions.Function2;

import ru.sysavik.cosmetic.feature.authorization.ui.phone.PhoneInputFragment;

public final class PhoneInputHandler extends LambdaBase implements Function2 {
    public final PhoneInputFragment fragment;

    @Override
    public final Object invoke(Object p0, Object p1) {
        String p = (String)p0;
        boolean isValid = ((Boolean)p1).booleanValue();
        ImageLoader.checkParamNotNull(p, "phone");
        PhoneInputFragment.Companion companion = PhoneInputFragment.Companion;
        fragment.getViewModel().dispatch(new PhoneInputEvent.PhoneChanged(p, isValid));
        return UnitValue.INSTANCE;
    }

    public PhoneInputHandler(PhoneInputFragment fragment) {
        super(2);
        this.fragment = fragment;
    }
}
