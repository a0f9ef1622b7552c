/*
 * View holder with no members; its constructor passes a null item view to RecyclerView.ViewHolder.
 */
package io.super_.cart;

import androidx.recyclerview.widget.RecyclerView;

public final class EmptyViewHolder<T extends Object> extends RecyclerView.ViewHolder {
    protected EmptyViewHolder() {
        super(null);
    }
}
