package io.super_.cart;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.sysavik.cosmetic.databinding.ItemTextChipBinding;

/**
 * Puts a catalog category's title into the row's text view. The payload list is only null-checked
 * and otherwise ignored.
 */
public final class ItemTitleBinder implements Function1<List<?>, Unit> {
    public final AdapterDelegateViewBindingViewHolder<Category, ItemTextChipBinding> holder;

    public ItemTitleBinder(AdapterDelegateViewBindingViewHolder<Category, ItemTextChipBinding> bindingHolder) {
        this.holder = bindingHolder;
    }

    @Override
    public final Unit invoke(List<?> obj) {
        ImageLoader.checkParamNotNull(obj, "it");
        AdapterDelegateViewBindingViewHolder<Category, ItemTextChipBinding> bindingHolder = this.holder;
        bindingHolder.getBinding().getRoot().setText(bindingHolder.getItem().getName());
        return Unit.INSTANCE;
    }
}
