/*
 * Sets up a brand card's view holder. It gives the item view a debounced click listener that hands
 * the holder to the stored callback, and it registers a bind action on the holder.
 */
package io.super_.cart;

import android.view.View;

public final class CardAdapterDelegate extends h71 implements ClickFunction {
    public final ClickFunction<Brand, yw2> block;

    @Override
    public final Object invoke(Object obj) {
        BindingViewHolder holder = (BindingViewHolder) obj;
        ImageLoader.checkParamNotNull(holder, "$this$adapterDelegateViewBinding");
        View view = holder.itemView;
        ImageLoader.checkNotNullWithSuffix(view, "itemView");
        // Debouncing keeps rapid repeated taps from firing the brand callback several times.
        ViewExtensions.setOnDebouncedClickListener(view, new BrandClickAction(this.block, holder));
        holder.bind(new BrandBindAction(holder));
        return yw2.a;
    }

    public CardAdapterDelegate(ClickFunction<? super Brand, yw2> clickFunction) {
        super(1);
        this.block = (ClickFunction<Brand, yw2>) clickFunction;
    }
}
