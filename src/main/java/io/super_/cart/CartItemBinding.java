/*
 * Holds the views of one cart item layout, a ConstraintLayout root with an image and a title, and
 * hands that root out through getRoot.
 */
package io.super_.cart;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class CartItemBinding implements ViewBinding {

    public final ImageView image;
    public final ConstraintLayout root;

    public final TextView title;

    public CartItemBinding(
        ConstraintLayout rootView,
        ImageView image,
        TextView title
    ) {
        this.root = rootView;
        this.image = image;
        this.title = title;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
