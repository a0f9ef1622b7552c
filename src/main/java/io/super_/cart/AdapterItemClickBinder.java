package io.super_.cart;

import android.widget.TextView;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Sets up a subcategory chip: a tap hands its category to the click handler, and binding puts the
 * category's name into the chip.
 */
public final class AdapterItemClickBinder implements Function1<AdapterDelegateViewBindingViewHolder<Category, TextViewWrapper>, Unit> {
    public final Function1<Category, Unit> clickHandler;

    public AdapterItemClickBinder(Function1<? super Category, Unit> clickHandler) {
        this.clickHandler = (Function1<Category, Unit>) clickHandler;
    }

    @Override
    public final Unit invoke(AdapterDelegateViewBindingViewHolder<Category, TextViewWrapper> receiver) {
        ImageLoader.checkParamNotNull(receiver, "$this$adapterDelegateViewBinding");
        TextView view = receiver.getBinding().textView;
        ImageLoader.checkNotNullWithSuffix(view, "binding.root");
        // Clicks go through the debounced listener with the shared threshold.
        ViewExtensions.setOnDebouncedClickListener(view, new ViewClickAction2(this.clickHandler, receiver));
        receiver.bind(new ItemTitleBinder(receiver));
        return Unit.INSTANCE;
    }
}
