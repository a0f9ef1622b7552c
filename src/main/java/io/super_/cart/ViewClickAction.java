/*
 * Handles a click on a cart product row: it wraps the product id of the holder's bound item in
 * ProductEvent.Selected and passes it to the supplied action.
 */
package io.super_.cart;

import android.view.View;

public final class ViewClickAction extends LambdaBase implements OneArgFunction {

    public final OneArgFunction<ProductEvent, UnitValue> action;
    public final BindingViewHolder<CartListItem.ProductItem, ProductItemBinding> factory;

    public ViewClickAction(OneArgFunction<? super ProductEvent, UnitValue> aAction,
                           BindingViewHolder<CartListItem.ProductItem, ProductItemBinding> aFactory) {
        super(1);
        action = (OneArgFunction<ProductEvent, UnitValue>) aAction;
        factory = aFactory;
    }

    @Override
    public Object invoke(Object o) {
        ImageLoader.checkParamNotNull((View) o, "it");
        // The item is read at click time, so a holder that has been rebound reports its current
        // product.
        action.invoke(new ProductEvent.Selected(factory.getItem().product.id));
        return UnitValue.INSTANCE;
    }
}
