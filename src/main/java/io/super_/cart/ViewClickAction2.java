package io.super_.cart;

import android.view.View;

public final class ViewClickAction2 extends LambdaBase implements OneArgFunction {
    public final OneArgFunction<Category, UnitValue> callback;
    public final ViewModelFactory<Category, TextViewWrapper> viewModelSource;

    public ViewClickAction2(OneArgFunction<? super Category, UnitValue> oneArgFunction, ViewModelFactory<Category, TextViewWrapper> viewModelFactory) {
        super(1);
        this.callback = (OneArgFunction<Category, UnitValue>) oneArgFunction;
        this.viewModelSource = viewModelFactory;
    }

    @Override
    public Object invoke(Object obj) {
        ImageLoader.checkParamNotNull((View) obj, "");
        this.callback.invoke(this.viewModelSource.getItem());
        return UnitValue.INSTANCE;
    }
}
