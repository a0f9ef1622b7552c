/*
 * Click callback for the address details screen. It null-checks the clicked view, then sends a
 * form submit event to the fragment's view model.
 */
package io.super_.cart;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import ru.sysavik.cosmetic.feature.address.ui.details.AddressDetailsFragment;

public final class AddressDetailsClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
    public final AddressDetailsFragment fragment;

    @Override
    public final Unit invoke(View o) {
        View it = o;

        ImageLoader.checkParamNotNull(it, "");
        fragment.getViewModel().handleUiEvent(FormEvent.Submit.INSTANCE);
        return Unit.INSTANCE;
    }

    public AddressDetailsClickHandler(AddressDetailsFragment fragment) {
        // Arity 1 goes to Lambda, matching the single View parameter of invoke.
        super(1);
        this.fragment = fragment;
    }
}
