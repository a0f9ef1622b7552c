package io.super_.cart;

import java.util.List;

/**
 * Puts a catalog category's title into the row's text view. The payload list is only null-checked
 * and otherwise ignored.
 */
public final class ItemTitleBinder extends LambdaBase implements OneArgFunction {
    public final BindingHolder<CatalogCategory, TextViewWrapper> holder;

    public ItemTitleBinder(BindingHolder<CatalogCategory, TextViewWrapper> bindingHolder) {
        super(1);
        this.holder = bindingHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        ImageLoader.checkParamNotNull((List) obj, "it");
        BindingHolder<CatalogCategory, TextViewWrapper> bindingHolder = this.holder;
        bindingHolder.binding.textView.setText(bindingHolder.getItem().title);
        return UnitValue.INSTANCE;
    }
}
