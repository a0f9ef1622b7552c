/*
 * View binding for a layout whose root is a ConstraintLayout holding a RecyclerView and a title
 * TextView. The views are passed in already looked up, and getRoot hands back the root.
 */
package io.super_.cart;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ListBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final RecyclerView list;
    public final TextView title;

    @Override
    public final View getRoot() {
        return this.root;
    }

    public ListBinding(ConstraintLayout constraintLayout, RecyclerView recyclerView, TextView textView) {
        this.root = constraintLayout;
        this.list = recyclerView;
        this.title = textView;
    }
}
