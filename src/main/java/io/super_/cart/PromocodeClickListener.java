package io.super_.cart;

import android.view.View;

import ru.sysavik.cosmetic.feature.promocode.ui.PromocodeDialogFragment;

public final class PromocodeClickListener extends LambdaBase implements OneArgFunction {
    public final PromocodeDialogFragment fragment;

    public PromocodeClickListener(PromocodeDialogFragment promocodeDialogFragment) {
        super(1);
        this.fragment = promocodeDialogFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        ImageLoader.checkParamNotNull((View) obj, "");
        ((PromocodeViewModel) this.fragment.viewModel.getValue()).handleUiEvent(PromocodeUiEvent.NoArgPromocodeEvent.INSTANCE);
        return UnitValue.INSTANCE;
    }
}
