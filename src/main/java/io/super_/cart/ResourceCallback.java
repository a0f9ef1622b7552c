package io.super_.cart;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import android.graphics.drawable.Drawable;

/**
 * Runs the given callbacks when a drawable is ready or fails to load.
 */
public final class ResourceCallback implements ResourceReceiver<Drawable> {

  public final Function0<Unit> onFailure;
  public final Function0<Unit> onSuccess;

  public ResourceCallback(Function0<Unit> onSuccess, Function0<Unit> onFailure) {
    this.onSuccess = onSuccess;

    this.onFailure = onFailure;
  }

  @Override
  public void onResourceReady(Drawable resource) {
    // The drawable is ignored; only success is signalled.
    onSuccess.invoke();
  }

  @Override
  public void onLoadFailed() {
    onFailure.invoke();
  }
}
