package io.super_.cart;

import ru.sysavik.cosmetic.feature.address.ui.selection.AddressSelectionFragment;

public final class AddressSelectionStepListener extends LambdaBase implements OneArgFunction<Number, Boolean> {

    public final AddressSelectionFragment fragment;

    public AddressSelectionStepListener(AddressSelectionFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Boolean invoke(Number param) {
        boolean success = false;
        // Only the value 3 triggers Continue and returns true. Every other value is left unhandled
        // and returns false.
        if (param.intValue() == 3) {
            AddressSelectionViewModel addressSelectionViewModel = AddressSelectionFragment.getViewModel(this.fragment);

            addressSelectionViewModel.handleUiEvent(AddressUiEvent.Continue.INSTANCE);
            success = true;
        }
        return success;
    }

}
