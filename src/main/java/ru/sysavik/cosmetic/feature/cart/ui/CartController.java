/*
 * Extends SwipeDeleteCallback by passing the context and adapter to its constructor and keeping a
 * public reference to a cart fragment.
 */
package ru.sysavik.cosmetic.feature.cart.ui;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import io.super_.cart.SwipeDeleteCallback;

public final class CartController extends SwipeDeleteCallback {

    /**
     * Set only after the superclass constructor returns, so it is still null while that
     * constructor runs.
     */
    public final CartFragment fragment;

    public CartController(CartFragment fragment, Context context, RecyclerView.Adapter<?> adapter) {
        super(context, adapter);

        this.fragment = fragment;
    }
}
