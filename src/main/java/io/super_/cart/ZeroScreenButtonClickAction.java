package io.super_.cart;

import android.view.View;

import ru.sysavik.cosmetic.base.ui.view.zeroscreen.ZeroScreenView;

public final class ZeroScreenButtonClickAction extends LambdaBase implements OneArgFunction {
    public final ZeroScreenView zeroScreenView;

    public ZeroScreenButtonClickAction(ZeroScreenView zeroScreenView) {
        super(1);
        this.zeroScreenView = zeroScreenView;
    }

    @Override
    public Object invoke(Object obj) {
        ImageLoader.checkParamNotNull((View) obj, "");
        hr0<UnitValue> onButtonClickListener = this.zeroScreenView.getOnButtonClickListener();
        if (onButtonClickListener != null) {
            onButtonClickListener.invoke();
        }
        return UnitValue.INSTANCE;
    }
}
