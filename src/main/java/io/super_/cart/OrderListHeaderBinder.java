/*
 * Inflates the order list header row without attaching it to the parent and wraps it in its
 * binding.
 */
package io.super_.cart;

import kotlin.jvm.functions.Function2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Objects;

import ru.sysavik.cosmetic.R;
import ru.sysavik.cosmetic.databinding.ItemOrderListHeaderBinding;

public final class OrderListHeaderBinder extends LambdaBase<ItemOrderListHeaderBinding> implements Function2<LayoutInflater, ViewGroup, ItemOrderListHeaderBinding> {

    public static final OrderListHeaderBinder INSTANCE = new OrderListHeaderBinder();

    public OrderListHeaderBinder() {
        super(2);
    }

    @Override
    public final ItemOrderListHeaderBinding invoke(LayoutInflater obj, ViewGroup obj2) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        ViewGroup viewGroup = (ViewGroup) obj2;
        ImageLoader.checkParamNotNull(layoutInflater, "layoutInflater");
        ImageLoader.checkParamNotNull(viewGroup, "parent");
        // Passing false leaves the view unattached; the parent only supplies layout parameters.
        View inflate = layoutInflater.inflate(R.layout.item_order_list_header, viewGroup, false);
        // The inflated root is itself the TextView, so the same view is passed as both the
        // binding's root and its text field.
        Objects.requireNonNull(inflate, "rootView");
        TextView textView = (TextView) inflate;
        return new ItemOrderListHeaderBinding(textView, textView);
    }
}
