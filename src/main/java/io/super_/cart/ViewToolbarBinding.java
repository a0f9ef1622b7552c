/*
 * Holds the toolbar's back icon, action icon and title over a merged root; with no inflate or bind
 * here, callers build it through the public constructor and pass the views themselves.
 */
package io.super_.cart;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/** View binding of layout/view_toolbar (a merge layout), written as the generated ones are. */
public final class ViewToolbarBinding implements ViewBinding {

    private final View rootView;
    public final ImageView ivAction;
    public final ImageView ivBack;
    public final TextView tvTitle;

    /**
     * Views are stored as given; nothing is looked up or checked here.
     */
    public ViewToolbarBinding(View rootView, ImageView ivAction, ImageView ivBack, TextView tvTitle) {
        this.rootView = rootView;
        this.ivAction = ivAction;
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
