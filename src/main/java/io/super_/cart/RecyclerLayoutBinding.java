package io.super_.cart;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerLayoutBinding implements ViewProvider {
    public final LinearLayout root;
    public final RecyclerView recyclerView;

    @Override
    public final View getView() {
        return root;
    }

    public RecyclerLayoutBinding(LinearLayout root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }
}
