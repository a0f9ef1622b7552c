package io.super_.cart;

import kotlin.jvm.functions.Function0;

import android.view.View;

import ru.sysavik.cosmetic.base.ui.view.zeroscreen.ZeroScreenView;

public final class ZeroScreenBackHandler extends LambdaBase implements OneArgFunction {
    public final ZeroScreenView zeroScreenView;

    public ZeroScreenBackHandler(ZeroScreenView zeroScreenView) {
        super(1);
        this.zeroScreenView = zeroScreenView;
    }

    @Override
    public final Object invoke(Object object) {
        ImageLoader.checkParamNotNull((View) object, "");
        Function0<UnitValue> onBackButtonClickListener = zeroScreenView.getOnBackButtonClickListener();
        if (onBackButtonClickListener != null) {
            onBackButtonClickListener.invoke();
        }
        return UnitValue.INSTANCE;
    }
}
