/*
 * Holds the views of an item layout, a constraint-layout root with an image and a title text view,
 * and returns that root as the binding's view.
 */
package io.super_.cart;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemViewBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final ImageView imageView;
    public final TextView titleView;

    public ItemViewBinding(ConstraintLayout root, ImageView imageView, TextView titleView) {
        this.root = root;
        this.imageView = imageView;
        this.titleView = titleView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

}
