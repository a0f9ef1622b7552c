/*
 * View binding over two RecyclerViews whose root is the first list; the second list is reachable
 * only through its field, not through getRoot.
 */
package io.super_.cart;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerViewPair implements ViewBinding {

    public final RecyclerView primaryList;

    public final RecyclerView secondaryList;

    public RecyclerViewPair(final RecyclerView primaryList, final RecyclerView secondaryList) {
        this.primaryList = primaryList;
        this.secondaryList = secondaryList;
    }

    @Override
    public final View getRoot() {
        return primaryList;
    }
}
