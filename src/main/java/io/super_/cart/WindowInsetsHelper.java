/*
 * Forwards a decor-fits flag to Window.setDecorFitsSystemWindows, a method added in API 30.
 */
package io.super_.cart;

import android.view.Window;

public final class WindowInsetsHelper {

  public static void setDecorFitsSystemWindows(Window window,
      boolean decorFits) {
    window.setDecorFitsSystemWindows(decorFits);
  }
}
