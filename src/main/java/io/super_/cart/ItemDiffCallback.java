/*
 * Tells a RecyclerView diff which entries are the same item, using Kotlin class plus item id, and
 * whether their contents changed, using equals.
 */
package io.super_.cart;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Reflection;

/**
 * This class represent item diff callback.
 */
public final class ItemDiffCallback extends DiffUtil.ItemCallback<ListItem> {

    @Override
    public final boolean areContentsTheSame(@NonNull ListItem itemOne, @NonNull ListItem itemTwo) {
        return ImageLoader.equalsNullSafe(itemOne, itemTwo);
    }

    @Override
    public final boolean areItemsTheSame(@NonNull ListItem itemOne, @NonNull ListItem itemTwo) {
        ListItem first = itemOne;
        ListItem second = itemTwo;
        // Equal ids with different classes count as different items, so a change of item type
        // shows as a removal plus an insertion.
        return ImageLoader.equalsNullSafe(Reflection.getOrCreateKotlinClass(first.getClass()), Reflection.getOrCreateKotlinClass(second.getClass())) && ImageLoader.equalsNullSafe(first.getItemId(), second.getItemId());
    }

    @Override
    public final Object getChangePayload(@NonNull ListItem oldItem, @NonNull ListItem newItem) {
        // DiffUtil asks for a payload only for matching items whose contents differ; products
        // blocks get a non-null payload for a partial rebind, and every other item gets null.
        return newItem instanceof HomeBlock.ProductsBlock ? UnitValue.INSTANCE : null;
    }

}
