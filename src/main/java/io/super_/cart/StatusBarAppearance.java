/*
 * Switches the window's status bar between light and dark icon appearance through a
 * WindowInsetsControllerCompat.
 */
package io.super_.cart;

import androidx.core.view.WindowInsetsControllerCompat;

import android.view.Window;

public final class StatusBarAppearance {

   public static void setLightStatusBars(Window window, boolean lightStatusBars) {
      // A new controller is built on each call, so this class keeps no state between calls.
      WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, window.getDecorView());
      controller.setAppearanceLightStatusBars(lightStatusBars);
   }
}
