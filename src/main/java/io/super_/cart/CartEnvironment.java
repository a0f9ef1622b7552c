/*
 * Abstract provider of an Android Context and an optional Supplier for the cart code.
 */
package io.super_.cart;

import androidx.core.util.Supplier;

import android.content.Context;

import javax.annotation.Nullable;

public abstract class CartEnvironment
{
    public abstract Context getContext();

    @Nullable
    public abstract Supplier getSecondary();
}
