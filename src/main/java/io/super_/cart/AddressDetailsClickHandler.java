package io.super_.cart;

import android.view.View;

import ru.sysavik.cosmetic.feature.address.ui.details.AddressDetailsFragment;

public final class AddressDetailsClickHandler extends LambdaBase implements OneArgFunction {
    public final AddressDetailsFragment fragment;

    @Override
    public final Object invoke(Object o) {
        View it = (View) o;

        ImageLoader.checkParamNotNull(it, "");
        AddressDetailsFragment.getViewModel(fragment).handleUiEvent(FormEvent.ViewClicked.INSTANCE);
        return UnitValue.INSTANCE;
    }

    public AddressDetailsClickHandler(AddressDetailsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
