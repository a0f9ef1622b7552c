/*
 * Base for a RecyclerView delegate that serves one view type: isForViewType decides whether it
 * handles the item at a position, onCreateViewHolder builds the holder, and onBindViewHolder fills
 * it and receives the payloads. The lifecycle hooks do nothing by default, so subclasses override
 * only the ones they need.
 */
package io.super_.cart;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class ItemDelegate<T> {

    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // Intentionally empty
    }

    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        // Intentionally empty
    }

    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Intentionally empty
    }

    public void onFailedToRecycleView(RecyclerView.ViewHolder holder) {
        // Intentionally empty
    }

    public abstract boolean isForViewType(T items, int position);

    public abstract void onBindViewHolder(T items, int position, RecyclerView.ViewHolder holder, List<Object> payloads);

    public abstract RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent);

}
