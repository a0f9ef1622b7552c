/*
 * Turns an integer code from the address-selection screen into a continue step: code 3 sends a
 * Continue UI event to the fragment's view model and returns true, and any other code does nothing
 * and returns false.
 */
package io.super_.cart;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import ru.sysavik.cosmetic.feature.address.ui.selection.AddressSelectionFragment;

public final class AddressSelectionStepListener extends Lambda<Boolean> implements Function1<Integer, Boolean> {

    public final AddressSelectionFragment fragment;

    public AddressSelectionStepListener(AddressSelectionFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Boolean invoke(Integer param) {
        boolean success = false;
        if (param.intValue() == 3) {
            AddressSelectionViewModel addressSelectionViewModel = this.fragment.getViewModel();

            addressSelectionViewModel.handleUiEvent(AddressSelectionUiEvent.Continue.INSTANCE);
            success = true;
        }
        return success;
    }

}
