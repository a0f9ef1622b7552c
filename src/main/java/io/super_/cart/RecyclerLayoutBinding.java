/*
 * View binding that pairs a LinearLayout root with a RecyclerView from the same layout. getRoot
 * returns the layout so callers can attach the whole inflated view tree.
 */
package io.super_.cart;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerLayoutBinding implements ViewBinding {
    public final LinearLayout root;
    public final RecyclerView recyclerView;

    @Override
    public final View getRoot() {
        return root;
    }

    public RecyclerLayoutBinding(LinearLayout root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }
}
