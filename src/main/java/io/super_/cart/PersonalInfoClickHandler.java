/*
 * One-argument click callback: invoking it with the clicked View sends
 * ProfileEvent.OnButtonClicked to the personal info fragment's view model and returns
 * UnitValue.INSTANCE.
 */
package io.super_.cart;

import android.view.View;

import ru.sysavik.cosmetic.feature.profile.ui.personal_info.PersonalInfoFragment;

public final class PersonalInfoClickHandler extends LambdaBase implements OneArgFunction {

    public PersonalInfoClickHandler(PersonalInfoFragment fragment) {
        // The arity 1 passed to LambdaBase matches the single argument that invoke takes.
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object view) {
        ImageLoader.checkParamNotNull(((View) view), "it");
        PersonalInfoFragment fragment = this.fragment;
        PersonalInfoFragment.Companion companion = PersonalInfoFragment.Companion;
        fragment.getViewModel().onEvent(ProfileEvent.OnButtonClicked.INSTANCE);
        return UnitValue.INSTANCE;
    }
    public final PersonalInfoFragment fragment;
}
