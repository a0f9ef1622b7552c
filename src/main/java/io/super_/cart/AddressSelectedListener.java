package io.super_.cart;

import ru.sysavik.cosmetic.feature.address.ui.selection.AddressSelectionFragment;

/**
 * Forwards the chosen address string to the fragment's view model as an AddressSelected event.
 */
public final class AddressSelectedListener extends LambdaBase implements OneArgFunction {
    public final AddressSelectionFragment fragment;

    public AddressSelectedListener(AddressSelectionFragment addressSelectionFragment) {
        super(1);
        this.fragment = addressSelectionFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        String address = (String) obj;
        // The argument must be a non-null String; any other type fails the cast above.
        ImageLoader.checkParamNotNull(address, "it");
        AddressSelectionFragment.getViewModel(this.fragment).handleUiEvent(new AddressSelectionEvent.AddressSelected(address));
        return UnitValue.INSTANCE;
    }
}
