package io.super_.cart;

import android.view.Window;

public final class StatusBarAppearance {

   /**
    * A new z23 is built on each call from the window and its decor view.
    */
   public static void setLightStatusBars(Window window, boolean lightStatusBars) {
      z23 controller = new z23(window, window.getDecorView());
      controller.a.c(lightStatusBars);
   }
}
