/*
 * Setup function for a view-binding adapter delegate. Given the BindingViewHolder, it attaches a
 * debounced click listener to the binding's root, which passes clicks to onItemClick through a
 * ClickForwarder, and registers an ItemBindAction as the holder's bind step.
 */
package io.super_.cart;

import kotlin.jvm.internal.Intrinsics;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemClickBinder extends LambdaBase implements OneArgFunction {

    public final OneArgFunction<ItemModel, UnitValue> onItemClick;

    @Override
    public final Object invoke(Object obj) {
        final BindingViewHolder adapterDelegateViewBinding = (BindingViewHolder) obj;
        Intrinsics.checkNotNullParameter(adapterDelegateViewBinding, "$this$adapterDelegateViewBinding");
        // The holder's binding must be an ItemBinding, or this cast throws.
        ConstraintLayout constraintLayout = ((ItemBinding) adapterDelegateViewBinding.binding).root;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
        ViewExtensions.setOnDebouncedClickListener(constraintLayout, new ClickForwarder(this.onItemClick, adapterDelegateViewBinding));
        adapterDelegateViewBinding.bind(new ItemBindAction(adapterDelegateViewBinding));
        return UnitValue.INSTANCE;
    }

    public ItemClickBinder(OneArgFunction<? super ItemModel, UnitValue> onItemClick) {
        super(1);
        this.onItemClick = (OneArgFunction<ItemModel, UnitValue>) onItemClick;
    }
}
