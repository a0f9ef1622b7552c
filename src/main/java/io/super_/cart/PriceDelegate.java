/*
 * Sets up a price row holder once: invoke takes a BindingViewHolder over PriceItemBinding,
 * attaches a debounced click on the root that reaches onPriceClick through PriceItemClick, wraps
 * the price, old-price and discount-badge views in one SettingsPriceHelper, and hands holder.bind
 * a PriceItemBind holding the holder and that helper.
 */
package io.super_.cart;

import kotlin.jvm.internal.Intrinsics;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ru.sysavik.cosmetic.base.ui.view.DiscountBadgeView;

public final class PriceDelegate extends LambdaBase implements OneArgFunction
{
    public final OneArgFunction<ProductId, UnitValue> onPriceClick;

    public PriceDelegate(OneArgFunction<? super ProductId, UnitValue> onPriceClick)
    {
        super(1);
        this.onPriceClick = (OneArgFunction<ProductId, UnitValue>) onPriceClick;
    }

    @Override
    public Object invoke(Object p1)
    {
        BindingViewHolder holder = (BindingViewHolder) p1;

        // Throws if invoke receives a null holder.
        Intrinsics.checkNotNullParameter(holder, "$this$adapterDelegateViewBinding");
        ConstraintLayout root = ((PriceItemBinding) holder.binding).root;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        ViewExtensions.setOnDebouncedClickListener(root, new PriceItemClick(onPriceClick,holder));
        TextView tvPrice = ((PriceItemBinding) holder.binding).tvPrice;
        Intrinsics.checkNotNullExpressionValue(tvPrice, "binding.tvPrice");
        TextView tvOldPrice = ((PriceItemBinding) holder.binding).tvOldPrice;
        Intrinsics.checkNotNullExpressionValue(tvOldPrice, "binding.tvOldPrice");
        DiscountBadgeView vDiscountBadge = ((PriceItemBinding) holder.binding).vDiscountBadge;
        Intrinsics.checkNotNullExpressionValue(vDiscountBadge, "binding.vDiscountBadge");
        // One helper per holder, built from views looked up once here rather than on each bind.
        final SettingsPriceHelper priceHelper = new SettingsPriceHelper(tvPrice, tvOldPrice, vDiscountBadge);
        holder.bind(new PriceItemBind(holder,priceHelper));
        return UnitValue.INSTANCE;
    }
}
