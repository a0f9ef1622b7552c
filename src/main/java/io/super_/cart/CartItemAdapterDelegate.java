/*
 * Sets up one cart product row when its view binding is created. It attaches debounced click
 * listeners to the minus button, the plus button and the whole row. It then groups the counter
 * views and the price views into two helpers and passes a ProductBinder built from them to the
 * holder's bind. Both callbacks are stored at construction and handed to the listeners, so every
 * row set up by one instance reports to the same two functions.
 */
package io.super_.cart;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ru.sysavik.cosmetic.base.ui.view.DiscountBadgeView;

public final class CartItemAdapterDelegate extends LambdaBase implements OneArgFunction {
    /**
     * Receives item events from all three click listeners.
     */
    public final OneArgFunction<CartItemEvent, UnitValue> onItemClick;
    /**
     * Only the plus-button listener gets this callback; the minus button and the row click get
     * onItemClick alone.
     */
    public final OneArgFunction<CounterChange, UnitValue> onCounterChange;

    public CartItemAdapterDelegate(OneArgFunction<? super CartItemEvent, UnitValue> onItemClick, OneArgFunction<? super CounterChange, UnitValue> onCounterChange) {
        super(1);
        this.onItemClick = (OneArgFunction<CartItemEvent, UnitValue>) onItemClick;
        this.onCounterChange = (OneArgFunction<CounterChange, UnitValue>) onCounterChange;
    }

    @Override
    public final Object invoke(Object obj) {
        AdapterItemHolder adapterItemHolder = (AdapterItemHolder) obj;
        ImageLoader.checkParamNotNull(adapterItemHolder, "$this$adapterDelegateViewBinding");
        ProductItemBinding productItemBinding = (ProductItemBinding) adapterItemHolder.binding;
        MaterialButton materialButton = productItemBinding.btnCounterMinus;
        ImageLoader.checkNotNullWithSuffix(materialButton, "binding.btnCounterMinus");
        ViewExtensions.setOnDebouncedClickListener(materialButton, new CounterMinusClickListener(this.onItemClick, adapterItemHolder));
        MaterialButton materialButton2 = productItemBinding.btnCounterPlus;
        ImageLoader.checkNotNullWithSuffix(materialButton2, "binding.btnCounterPlus");
        ViewExtensions.setOnDebouncedClickListener(materialButton2, new CartItemClickListener(this.onItemClick, adapterItemHolder, this.onCounterChange));
        View view = adapterItemHolder.itemView;
        ImageLoader.checkNotNullWithSuffix(view, "itemView");
        ViewExtensions.setOnDebouncedClickListener(view, new ViewClickAction(this.onItemClick, adapterItemHolder));
        MaterialButton materialButton3 = productItemBinding.btnCounterMinus;
        ImageLoader.checkNotNullWithSuffix(materialButton3, "binding.btnCounterMinus");
        MaterialButton materialButton4 = productItemBinding.btnCounterPlus;
        ImageLoader.checkNotNullWithSuffix(materialButton4, "binding.btnCounterPlus");
        MaterialTextView materialTextView = productItemBinding.tvAmount;
        ImageLoader.checkNotNullWithSuffix(materialTextView, "binding.tvAmount");
        // The counter scope reuses the same minus, plus and amount views that the listeners above
        // were attached to, and its fourth argument is passed as null.
        ProductScope productScope = new ProductScope(materialButton3, materialButton4, materialTextView, null);
        TextView textView = productItemBinding.tvPrice;
        ImageLoader.checkNotNullWithSuffix(textView, "binding.tvPrice");
        TextView textView2 = productItemBinding.tvOldPrice;
        ImageLoader.checkNotNullWithSuffix(textView2, "binding.tvOldPrice");
        DiscountBadgeView discountBadgeView = productItemBinding.vDiscountBadge;
        ImageLoader.checkNotNullWithSuffix(discountBadgeView, "binding.vDiscountBadge");
        SettingsPriceHelper settingsPriceHelper = new SettingsPriceHelper(textView, textView2, discountBadgeView);
        ProductBinder productBinder = new ProductBinder(adapterItemHolder, productScope, settingsPriceHelper);
        // Called last, after every listener and helper exists, so the binder it receives already
        // holds both helpers.
        adapterItemHolder.bind(productBinder);
        return UnitValue.INSTANCE;
    }
}
