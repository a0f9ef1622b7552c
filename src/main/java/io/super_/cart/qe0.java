package io.super_.cart;

import android.graphics.drawable.Drawable;

import java.util.Objects;

public abstract class qe0<T extends Drawable> implements kb2, p01 {
  public final T a;
  public qe0(T drawable) {
    this.a = Objects.requireNonNull(drawable, "Argument must not be null");
  }
  @Override
  public final Object get() {
    Drawable.ConstantState constantState = this.a.getConstantState();
    // Drawables without a constant state are shared as is; others yield a new instance per call.
    return  constantState == null ? this.a : constantState.newDrawable();
  }
}
