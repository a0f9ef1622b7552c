/*
 * Kotlin one-argument callback that passes each new address query string to the address selection
 * screen's view model as a QueryChanged UI event.
 */
package io.super_.cart;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import ru.sysavik.cosmetic.feature.address.ui.selection.AddressSelectionFragment;

public final class AddressSelectedListener extends Lambda<Unit> implements Function1<String, Unit> {
    public final AddressSelectionFragment fragment;

    public AddressSelectedListener(AddressSelectionFragment addressSelectionFragment) {
        super(1);
        this.fragment = addressSelectionFragment;
    }

    @Override
    public final Unit invoke(String obj) {
        String address = (String) obj;
        ImageLoader.checkParamNotNull(address, "it");
        // Every call sends a new event, even when the text matches the previous one; no filtering
        // of repeats happens here.
        this.fragment.getViewModel().handleUiEvent(new AddressSelectionUiEvent.QueryChanged(address));
        return Unit.INSTANCE;
    }
}
