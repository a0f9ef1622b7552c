/*
 * Zero-argument callback that forwards a button click on the order details screen to that
 * fragment's view model as ButtonClick, then returns UnitValue.
 */
package io.super_.cart;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionBase;

import ru.sysavik.cosmetic.feature.order.ui.details.OrderDetailsFragment;

public final class OrderDetailsClickAction extends FunctionBase implements Function0 {

    public final OrderDetailsFragment fragment;

    public OrderDetailsClickAction(OrderDetailsFragment orderDetailsFragment) {
        super(0);
        this.fragment = orderDetailsFragment;
    }

    @Override
    public final Object invoke() {
        OrderDetailsFragment orderDetailsFragment = this.fragment;
        // The view model is looked up through viewModelOf on each call, not cached at
        // construction.
        OrderDetailsFragment.viewModelOf(orderDetailsFragment).handleAction(OrderDetailsAction.ButtonClick.INSTANCE);
        return UnitValue.INSTANCE;
    }
}
