/*
 * Holds a public, mutable list of bindings, each pairing a Class with a Glide Encoder for values
 * of that type; the shared type parameter ties each encoder to its class.
 */
package io.super_.cart;

import com.bumptech.glide.load.Encoder;

import java.util.ArrayList;

/**
 * A set of type-to-adapter bindings.
 */
public final class AdapterRegistry
{
    public final ArrayList<Binding<?>> bindings = new ArrayList<>();

    public static final class Binding<T>
    {
        public final Class<T> type;
        public final Encoder<T>         adapter;

        public Binding(Class<T> type, Encoder<T> adapter)
        {
            this.type = type;
            this.adapter = adapter;
        }
    }
}
