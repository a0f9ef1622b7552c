package ru.sysavik.cosmetic.feature.cart.ui;

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;

import android.content.Context;

import io.super_.cart.ListDelegationAdapter;
import io.super_.cart.SwipeDeleteCallback;
import io.super_.cart.ListItem;

public final class CartController extends SwipeDeleteCallback {

    public final CartFragment fragment;

    public CartController(CartFragment fragment, Context context, ListDelegationAdapter<ListItem> adapter) {
        // Context and adapter go only to the superclass; this class keeps just the fragment.
        super(context, adapter);

        this.fragment = fragment;
    }
}
