/*
 * Turns a click on an order row into a call of onClick with the Order of the item currently bound
 * to the view holder. The item is read at click time, so a recycled holder reports the order it
 * shows now.
 */
package io.super_.cart;

import kotlin.jvm.internal.FunctionBase;

import android.view.View;

public final class ClickForwarder extends FunctionBase implements OneArgFunction {

    public final BindingViewHolder<OrderItem, OrderItemBinding> presenter;

    public final OneArgFunction<Order, UnitValue> onClick;

    public ClickForwarder(OneArgFunction<? super Order, UnitValue> onClick, BindingViewHolder<OrderItem, OrderItemBinding> presenter) {
        super(1);
        // The wildcard-typed callback is narrowed by an unchecked cast; it only ever receives
        // Orders.
        this.onClick = (OneArgFunction<Order, UnitValue>) onClick;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object obj) {
        ImageLoader.checkParamNotNull((View) obj, "it");
        this.onClick.invoke(this.presenter.getItem().order);
        return UnitValue.INSTANCE;
    }
}
