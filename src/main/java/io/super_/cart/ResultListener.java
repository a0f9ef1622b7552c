/*
 * Single-method callback that receives one result value of type O.
 */
package io.super_.cart;

import android.annotation.SuppressLint;

public interface ResultListener<O> {
    void accept(@SuppressLint({"UnknownNullness"}) O o);
}
