package io.super_.cart;

import android.view.View;

import ru.sysavik.cosmetic.feature.address.ui.selection.AddressSelectionFragment;

public final class AddressSelectionClickAction extends LambdaBase implements OneArgFunction {
    public final AddressSelectionFragment fragment;

    public AddressSelectionClickAction(AddressSelectionFragment addressSelectionFragment) {
        super(1);
        this.fragment = addressSelectionFragment;
    }

    @Override
    public Object invoke(Object obj) {
        ImageLoader.checkParamNotNull((View) obj, "");
        AddressSelectionFragment.getViewModel(this.fragment).handleUiEvent(SelectionUiEvent.ChooseAddressClick.INSTANCE);
        return UnitValue.INSTANCE;
    }
}
