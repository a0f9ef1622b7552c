/*
 * Click listener that sends the Back UI event to the address selection fragment's view model, so a
 * tap on the view acts like back navigation on that screen. It returns Unit, as a Kotlin
 * one-argument function must.
 */
package io.super_.cart;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.view.View;

import ru.sysavik.cosmetic.feature.address.ui.selection.AddressSelectionFragment;

public final class AddressSelectionClickAction extends Lambda<Unit> implements Function1<View, Unit> {
    public final AddressSelectionFragment fragment;

    public AddressSelectionClickAction(AddressSelectionFragment addressSelectionFragment) {
        super(1);
        this.fragment = addressSelectionFragment;
    }

    @Override
    public Unit invoke(View obj) {
        ImageLoader.checkParamNotNull((View) obj, "");
        this.fragment.getViewModel().handleUiEvent(AddressSelectionUiEvent.Back.INSTANCE);
        return Unit.INSTANCE;
    }
}
