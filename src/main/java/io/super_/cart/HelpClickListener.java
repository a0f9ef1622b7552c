/*
 * Handles a click with one View argument: it checks the view parameter, dispatches
 * UiAction.Action2 to the HelpFragment's view model and returns the unit value.
 */
package io.super_.cart;

import android.view.View;

import ru.sysavik.cosmetic.feature.profile.ui.help.HelpFragment;

public final class HelpClickListener extends LambdaBase implements OneArgFunction {
    public final HelpFragment fragment;

    public HelpClickListener(HelpFragment aFragment) {
        super(1);
        fragment = aFragment;
    }

    @Override
    public Object invoke(Object o) {
        ImageLoader.checkParamNotNull((View) o, "it");
        HelpFragment.getViewModel(fragment).dispatch(UiAction.Action2.INSTANCE);
        return UnitValue.INSTANCE;
    }
}
