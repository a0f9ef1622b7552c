package io.super_.cart;

import android.view.LayoutInflater;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.view.ViewGroup;

/**
 * Shared stateless instance that turns a parent ViewGroup into the layout inflater of its context.
 */
public final class ViewGroupInflater extends Lambda<LayoutInflater> implements Function1<ViewGroup, LayoutInflater> {
    public static final ViewGroupInflater INSTANCE = new ViewGroupInflater();

    public ViewGroupInflater() {
        super(1);
    }

    @Override
    public final LayoutInflater invoke(ViewGroup obj) {
        return LayoutInflater.from(obj.getContext());
    }
}
