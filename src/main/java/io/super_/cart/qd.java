package io.super_.cart;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager;

import java.util.List;

/**
 * A {@link RecyclerView.Adapter} that diffs its items with an {@link AsyncListDiffer}
 * and hands their views to the delegates in {@link AdapterDelegatesManager}.
 */
public class qd<T> extends RecyclerView.Adapter {

    /**
     * d hands views and bindings to the delegates; e holds the current items.
     */
    public final AdapterDelegatesManager<List<T>> d;
    public final AsyncListDiffer<T> e;

    /**
     *  @param delegates delegates to be added
     */
    @SafeVarargs
    public qd(DiffUtil.ItemCallback<T> itemCallback, AdapterDelegate<List<T>>... delegates) {
        e = new AsyncListDiffer<>(this, itemCallback);
        this.d = new AdapterDelegatesManager<>(delegates);
    }

    public final void n(List<T> list) {
        e.submitList(list);
    }

    @Override
    public final int getItemCount() {
        // The current list is empty rather than null after clearing, so the count is then 0.
        return e.getCurrentList().size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return d.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        d.onBindViewHolder(e.getCurrentList(), position, holder, null);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        d.onBindViewHolder(e.getCurrentList(), position, holder, payloads);
    }

    @Override
    public final int getItemViewType(int position) {
        return d.getItemViewType(e.getCurrentList(), position);
    }

    @Override
    public final boolean onFailedToRecycleView(RecyclerView.ViewHolder holder) {
        // Returns the decision of the delegate that handles the holder.
        return d.onFailedToRecycleView(holder);
    }

    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        d.onViewAttachedToWindow(holder);
    }

    @Override
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        d.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        d.onViewRecycled(holder);
    }
}
