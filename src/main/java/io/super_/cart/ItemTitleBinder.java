/*
 * Bind callback for a category list row that writes the current item's name into the row's text
 * view each time it runs; the payload list is ignored apart from a null check.
 */
package io.super_.cart;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ItemTitleBinder implements Function1<List<?>, Unit> {
    public final AdapterDelegateViewBindingViewHolder<Category, TextViewWrapper> holder;

    public ItemTitleBinder(AdapterDelegateViewBindingViewHolder<Category, TextViewWrapper> bindingHolder) {
        this.holder = bindingHolder;
    }

    @Override
    public final Unit invoke(List<?> obj) {
        ImageLoader.checkParamNotNull(obj, "it");
        AdapterDelegateViewBindingViewHolder<Category, TextViewWrapper> bindingHolder = this.holder;
        // The item is read from the holder at call time, so a recycled holder shows whichever
        // Category it is bound to now.
        bindingHolder.getBinding().textView.setText(bindingHolder.getItem().getName());
        return Unit.INSTANCE;
    }
}
