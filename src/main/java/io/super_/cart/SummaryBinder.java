/*
 * Binds a summary row: when invoked with a list, it formats the amounts of the holder's current
 * item as money and writes them into the row's two amount text views.
 */
package io.super_.cart;

import java.util.List;

import ru.sysavik.cosmetic.base.ui.view.SummaryOrderListItemView;

public final class SummaryBinder extends LambdaBase implements OneArgFunction {
    public final BindingViewHolder<SummaryOrderListItemView.SummaryRow, SummaryRowBinding> holder;

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        // The list is only null-checked; the values shown come from the holder's current item, not
        // from the list.
        ImageLoader.checkParamNotNull(list, "");
        BindingViewHolder<SummaryOrderListItemView.SummaryRow, SummaryRowBinding> viewHolder = this.holder;
        SummaryRowBinding binding = viewHolder.binding;
        binding.primaryAmountText.setText(MoneyFormatter.format(viewHolder.getItem().primaryAmount, viewHolder.context));
        binding.secondaryAmountText.setText(MoneyFormatter.format(viewHolder.getItem().secondaryAmount, viewHolder.context));
        return UnitValue.INSTANCE;
    }

    public SummaryBinder(BindingViewHolder<SummaryOrderListItemView.SummaryRow, SummaryRowBinding> viewHolder) {
        super(1);
        this.holder = viewHolder;
    }
}
