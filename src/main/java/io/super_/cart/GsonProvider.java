/*
 * A zero-argument function creating a new Gson on each call, used as EventUrlBuilder's lazy Gson
 * factory.
 */
package io.super_.cart;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import com.google.gson.Gson;

public final class GsonProvider extends Lambda implements Function0 {
    public static final GsonProvider INSTANCE = new GsonProvider();

    public GsonProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new Gson();
    }
}
