package io.super_.cart;

import android.view.View;

public final class ViewStateHandler extends LambdaBase implements OneArgFunction {
    public final OneArgFunction<Category, UnitValue> callback;
    public final BindingViewHolder<Category, CategoryItemBinding> provider;

    public ViewStateHandler(OneArgFunction<? super Category, UnitValue> callback, BindingViewHolder<Category, CategoryItemBinding> provider) {
        super(1);
        this.provider = provider;
        this.callback = (OneArgFunction<Category, UnitValue>) callback;
    }

    @Override
    public final Object invoke(Object p0) {
        View it = (View) p0;

        ImageLoader.checkParamNotNull(it, "");
        this.callback.invoke(this.provider.getItem());
        return UnitValue.INSTANCE;
    }
}
