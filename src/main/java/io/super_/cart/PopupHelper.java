/*
 * Static wrapper that shows a popup below the anchor view, using the given x offset, y offset and
 * gravity.
 */
package io.super_.cart;

import android.view.View;
import android.widget.PopupWindow;

public final class PopupHelper {
    public static void showAsDropDown(PopupWindow popupWindow, View view, int i, int i2, int i3) {
        popupWindow.showAsDropDown(view, i, i2, i3);
    }
}
