/*
 * Abstract Glide Resource over a drawable that must not be null; get hands out a new copy when one
 * can be made.
 */
package io.super_.cart;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;

import android.graphics.drawable.Drawable;

import java.util.Objects;

public abstract class qe0<T extends Drawable> implements Resource, Initializable {
  public final T a;
  public qe0(T drawable) {
    this.a = Objects.requireNonNull(drawable, "Argument must not be null");
  }
  @Override
  public final Object get() {
    Drawable.ConstantState constantState = this.a.getConstantState();
    // Without a ConstantState no copy can be made, so the held drawable itself is returned.
    return  constantState == null ? this.a : constantState.newDrawable();
  }
}
