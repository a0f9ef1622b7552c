/*
 * Diff callback for list items. a treats two items as equal through ImageLoader.equalsNullSafe. b
 * requires the same Kotlin class and equal item ids. c returns ViewAttributes.INSTANCE only when
 * the new item is a products block, and null otherwise.
 */
package io.super_.cart;

import kotlin.jvm.internal.Reflection;

public final class ItemDiffCallback extends androidx.recyclerview.widget.p.e {

    @Override
    public final boolean a(Object oldItem, Object newItem) {
        return ImageLoader.equalsNullSafe((ListItem) oldItem, (ListItem) newItem);
    }

    @Override
    public final boolean b(Object oldItem, Object newItem) {
        ListItem listItem = (ListItem) oldItem;
        ListItem listItem2 = (ListItem) newItem;
        // Comparing classes first keeps items of different kinds that share an id from matching.
        return ImageLoader.equalsNullSafe(Reflection.getOrCreateKotlinClass(listItem.getClass()), Reflection.getOrCreateKotlinClass(listItem2.getClass())) && ImageLoader.equalsNullSafe(listItem.getItemId(), listItem2.getItemId());
    }

    @Override
    public final Object c(Object oldItem, Object newItem) {
        return (ListItem) newItem instanceof CatalogItem.ProductsBlock ? ViewAttributes.INSTANCE : null;
    }
}
