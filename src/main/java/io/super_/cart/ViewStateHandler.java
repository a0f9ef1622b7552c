/*
 * Click handler for a category list row. On each click, it reads the row's current Category from
 * the view holder, passes it to the callback, and returns UnitValue.
 */
package io.super_.cart;

import kotlin.jvm.internal.Lambda;
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;
import ru.sysavik.cosmetic.databinding.ItemCategoryBinding;

import android.view.View;

public final class ViewStateHandler extends Lambda implements OneArgFunction {
    public final OneArgFunction<Category, UnitValue> callback;
    public final AdapterDelegateViewBindingViewHolder<Category, ItemCategoryBinding> provider;

    public ViewStateHandler(OneArgFunction<? super Category, UnitValue> callback, AdapterDelegateViewBindingViewHolder<Category, ItemCategoryBinding> provider) {
        super(1);
        this.provider = provider;
        this.callback = (OneArgFunction<Category, UnitValue>) callback;
    }

    @Override
    public final Object invoke(Object p0) {
        View it = (View) p0;

        ImageLoader.checkParamNotNull(it, "");
        // The item is read at click time, so a recycled holder reports the category bound to it
        // now, not the one bound when the handler was made.
        this.callback.invoke(this.provider.getItem());
        return UnitValue.INSTANCE;
    }
}
