/*
 * Click handler that reads the item from the view holder at click time, not at binding time, so a
 * recycled holder passes the category it shows now. The view argument only goes through the null
 * check and is not used otherwise.
 */
package io.super_.cart;

import android.view.View;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A tap on a chip: hands the chip's current category to the callback. */
public final class ViewClickAction2 implements Function1<View, Unit> {
    public final Function1<Category, Unit> callback;
    public final AdapterDelegateViewBindingViewHolder<Category, TextViewWrapper> viewModelSource;

    public ViewClickAction2(Function1<? super Category, Unit> oneArgFunction, AdapterDelegateViewBindingViewHolder<Category, TextViewWrapper> viewModelFactory) {
        this.callback = (Function1<Category, Unit>) oneArgFunction;
        this.viewModelSource = viewModelFactory;
    }

    @Override
    public Unit invoke(View obj) {
        ImageLoader.checkParamNotNull(obj, "");
        this.callback.invoke(this.viewModelSource.getItem());
        return Unit.INSTANCE;
    }
}
