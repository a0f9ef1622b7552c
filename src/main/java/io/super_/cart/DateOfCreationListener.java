/*
 * Callback that refreshes a status-and-date row from its holder's current item: it sets the status
 * view and the creation-date text each time it is invoked with a non-null list.
 */
package io.super_.cart;

import android.widget.TextView;

import java.util.List;

public final class DateOfCreationListener extends LambdaBase implements OneArgFunction {

    public final ItemHolder<StatusAndDateItem, ItemBinding> holder;

    public DateOfCreationListener(ItemHolder<StatusAndDateItem, ItemBinding> holder) {
        super(1);
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object obj) {
        ImageLoader.checkParamNotNull((List) obj, "it");

        ItemHolder<StatusAndDateItem, ItemBinding> holder = this.holder;

        ItemBinding binding = holder.binding;

        binding.statusView.setStatus(holder.getItem().status);
        TextView tvDateOfCreation = binding.tvDateOfCreation;
        // Fails with a message naming tvDateOfCreation if the binding holds no such view, before
        // the text is set.
        ImageLoader.checkNotNullWithSuffix(tvDateOfCreation, "tvDateOfCreation");
        TextViewExt.setMessageText(tvDateOfCreation, holder.getItem().dateOfCreation);

        return UnitValue.INSTANCE;
    }
}
