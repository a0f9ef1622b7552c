/*
 * One-argument callback applied to a binding view holder. It attaches a debounced click listener
 * to the holder's item view, which forwards to the stored onItemClick. It then registers a bind
 * action and returns the unit value.
 */
package io.super_.cart;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

public final class ClickDelegate extends LambdaBase implements OneArgFunction {
    public final OneArgFunction<ClickableItem, UnitValue> onItemClick;

    public ClickDelegate(OneArgFunction<? super ClickableItem, UnitValue> listener) {
        super(1);
        this.onItemClick = (OneArgFunction<ClickableItem, UnitValue>) listener;
    }

    @Override
    public final Object invoke(Object bindingObject) {
        BindingViewHolder binding = (BindingViewHolder) bindingObject;
        Intrinsics.checkNotNullParameter(binding, "$this$adapterDelegateViewBinding");
        // Both actions receive this same holder, so clicks and binds act on one item.
        View itemView = binding.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        ViewExtensions.setOnDebouncedClickListener(
                itemView,
                new ItemClickAction(onItemClick, binding)
        );
        binding.bind(
                new ItemBindAction(binding)
        );
        return UnitValue.INSTANCE;
    }
}
