/*
 * Holds the pagination row's root with its load-more button and progress indicator, so the views
 * are looked up once and then read as fields.
 */
package io.super_.cart;

import android.widget.Button;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

/** View binding of layout/item_pagination (PaginationItemInflater inflates it), written as the generated ones are. */
public final class PaginationItemBinding implements ViewBinding {

    private final FrameLayout rootView;
    public final Button btnLoadMore;
    public final CircularProgressIndicator cpiLoader;

    public PaginationItemBinding(FrameLayout rootView, Button btnLoadMore, CircularProgressIndicator cpiLoader) {
        this.rootView = rootView;
        this.btnLoadMore = btnLoadMore;
        this.cpiLoader = cpiLoader;
    }

    /**
     * Returns FrameLayout rather than View, so callers need no cast.
     */
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
