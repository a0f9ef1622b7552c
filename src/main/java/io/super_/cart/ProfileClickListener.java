package io.super_.cart;

import android.view.View;

import ru.sysavik.cosmetic.feature.profile.ui.profile.ProfileFragment;

public final class ProfileClickListener extends LambdaBase implements OneArgFunction {
    public final ProfileFragment fragment;

    public ProfileClickListener(ProfileFragment profileFragment) {
        super(1);
        this.fragment = profileFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        ImageLoader.checkParamNotNull((View) obj, "");
        ProfileFragment.viewModelOf(this.fragment).handleUiEvent(ProfileAction.ViewClicked.INSTANCE);
        return UnitValue.INSTANCE;
    }
}
