/*
 * Click handler that null-checks the clicked view and sends ProfileUiEvent.LogoutClick to the view
 * model of its ProfileFragment, returning Unit.
 */
package io.super_.cart;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.sysavik.cosmetic.feature.profile.ui.profile.ProfileFragment;

public final class ProfileClickListener extends LambdaBase<Unit> implements Function1<View, Unit> {
    public final ProfileFragment fragment;

    public ProfileClickListener(ProfileFragment profileFragment) {
        super(1);
        this.fragment = profileFragment;
    }

    @Override
    public final Unit invoke(View obj) {
        ImageLoader.checkParamNotNull((View) obj, "");
        this.fragment.getViewModel().handleUiEvent(ProfileUiEvent.LogoutClick.INSTANCE);
        return Unit.INSTANCE;
    }
}
