package io.super_.cart;

import android.view.View;

import ru.sysavik.cosmetic.feature.authorization.ui.registration.RegistrationFragment;

public final class RegistrationClickHandler extends LambdaBase implements OneArgFunction {
    public final RegistrationFragment fragment;

    @Override
    public final Object invoke(Object view) {
        ImageLoader.checkParamNotNull((View) view, "");
        RegistrationFragment.getViewModel(this.fragment).onEvent(RegistrationEvents.ButtonClicked.INSTANCE);
        return UnitValue.INSTANCE;
    }

    public RegistrationClickHandler(RegistrationFragment registrationFragment) {
        super(1);
        this.fragment = registrationFragment;
    }
}
