/*
 * Bind callback for a product parameter row that writes the parameter's name and its formatted
 * value into the row's two text views; the payload list is only null-checked.
 */
package io.super_.cart;

import java.util.List;

public final class PropertyListBinder extends LambdaBase implements OneArgFunction {
    public final BindingHolder<ProductCardParameter, ListItemBinding> holder;

    public PropertyListBinder(BindingHolder<ProductCardParameter, ListItemBinding> bindingHolder) {
        super(1);
        this.holder = bindingHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        ImageLoader.checkParamNotNull((List) obj, "it");
        BindingHolder<ProductCardParameter, ListItemBinding> bindingHolder = this.holder;
        bindingHolder.binding.name.setText(bindingHolder.getItem().name);
        // The value is formatted with the holder's context, because the values hold resource ids
        // for strings and plurals.
        bindingHolder.binding.value.setText(ParameterFormatter.format(bindingHolder.getItem().value, bindingHolder.context));
        return UnitValue.INSTANCE;
    }
}
