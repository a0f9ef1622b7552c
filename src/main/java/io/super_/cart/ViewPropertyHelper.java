/*
 * Routes view bounds, alpha and layer-type changes through one implementation chosen at class
 * load: ViewPropertyImpl29 on API 29 (Q) or newer, and ViewPropertyImpl otherwise.
 * translationAlphaProperty exposes the same alpha accessors as an animatable Property, so
 * animators go through impl too.
 */
package io.super_.cart;

import android.graphics.Rect;
import android.os.Build;
import android.util.Property;
import android.view.View;

import java.util.WeakHashMap;

public final class ViewPropertyHelper {

  /**
   * Static and final, so every call in the process uses the same implementation.
   */
  public static final ViewPropertyImpl impl;
  public static final Property<View, Float> translationAlphaProperty;

  static {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      impl = new ViewPropertyImpl29();
    } else {
      impl = new ViewPropertyImpl();
    }

    // The name translationAlpha is only a label; get and set delegate to getTranslationAlpha and
    // setTranslationAlpha, which read and write impl's alpha.
    translationAlphaProperty = new Property<View, Float>(Float.class, "translationAlpha") {
      @Override
      public Float get(View view) {
        return getTranslationAlpha(view);
      }

      @Override
      public void set(View view, Float value) {
        setTranslationAlpha(view, value);
      }
    };

    new Property<View, Rect>(Rect.class, "clipBounds") {
      @Override
      public Rect get(View view) {
        WeakHashMap<View, PropertyAnimator> animators = ViewSupport.animatorMap;
        return ((ViewSupport.ClipBoundsHelper) null).getClipBounds(view);
      }

      @Override
      public void set(View view, Rect value) {
        WeakHashMap<View, PropertyAnimator> animators = ViewSupport.animatorMap;
        ((ViewSupport.ClipBoundsHelper) null).setClipBounds(view, value);
      }
    };
  }

  public static void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
    impl.setLeftTopRightBottom(view, left, top, right, bottom);
  }

  public static float getTranslationAlpha(View view) {
    return impl.getAlpha(view);
  }

  public static void setTranslationAlpha(View view, float alpha) {
    impl.setAlpha(view, alpha);
  }

  public static void setLayerType(View view, int layerType) {
    impl.setLayerType(view, layerType);
  }
}
