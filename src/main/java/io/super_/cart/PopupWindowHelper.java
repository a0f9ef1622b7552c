/*
 * Static pass-throughs to PopupWindow's overlap-anchor and window-layout-type accessors, each
 * forwarding its argument unchanged. These platform methods were added in API 23, so the device
 * must be at that level or above.
 */
package io.super_.cart;

import android.widget.PopupWindow;

public final class PopupWindowHelper {

  public static void setOverlapAnchor(PopupWindow popupWindow, boolean overlapAnchor) {
    popupWindow.setOverlapAnchor(overlapAnchor);
  }

  public static boolean isOverlapAnchor(PopupWindow popupWindow) {
    return popupWindow.getOverlapAnchor();
  }

  public static void setWindowLayoutType(PopupWindow popupWindow, int windowLayoutType) {
    popupWindow.setWindowLayoutType(windowLayoutType);
  }

  public static int getWindowLayoutType(PopupWindow popupWindow) {
    return popupWindow.getWindowLayoutType();
  }
}
