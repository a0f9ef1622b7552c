/*
 * Click callback for the registration screen. Each click sends ButtonClicked to the fragment's
 * view model and returns Unit.
 */
package io.super_.cart;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.sysavik.cosmetic.feature.authorization.ui.registration.RegistrationFragment;

public final class RegistrationClickHandler implements Function1<View, Unit> {
    public final RegistrationFragment fragment;

    @Override
    public final Unit invoke(View view) {
        // The view is only null-checked and plays no other part.
        ImageLoader.checkParamNotNull(view, "");
        this.fragment.getViewModel().handleUiEvent(RegistrationUiEvent.ButtonClicked.INSTANCE);
        return Unit.INSTANCE;
    }

    public RegistrationClickHandler(RegistrationFragment registrationFragment) {
        this.fragment = registrationFragment;
    }
}
