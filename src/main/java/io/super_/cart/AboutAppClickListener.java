/*
 * Click callback that requires a non-null View argument, sends the ButtonClicked event to the view
 * model it gets from the held AboutAppFragment, and returns Unit.INSTANCE.
 */
package io.super_.cart;

import kotlin.Unit;

import android.view.View;

import ru.sysavik.cosmetic.feature.profile.ui.about_app.AboutAppFragment;

public final class AboutAppClickListener extends LambdaBase implements ClickFunction {
    public final AboutAppFragment fragment;

    public AboutAppClickListener(AboutAppFragment aboutAppFragment) {
        super(1);
        this.fragment = aboutAppFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        ImageLoader.checkParamNotNull((View) obj, "it");
        // The view model is looked up again on every click rather than cached in a field.
        AboutAppFragment.getViewModel(this.fragment).handleEvent(AboutAppEvent.ButtonClicked.INSTANCE);
        return Unit.INSTANCE;
    }
}
