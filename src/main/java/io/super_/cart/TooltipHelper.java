/*
 * Sets or clears a view's tooltip. From API 26 it uses the platform View.setTooltipText; below
 * that it uses TooltipPopup.
 */
package io.super_.cart;

import androidx.appcompat.widget.TooltipPopup;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;

public final class TooltipHelper {

    public static void setTooltip(View view, CharSequence tooltipText) {
        if (Build.VERSION.SDK_INT >= 26) {
            Api26Impl.setTooltipText(view, tooltipText);
            return;
        }
        TooltipPopup tooltipPopup = TooltipPopup.hovered;
        // A hover popup still tied to this view is cleared before the text changes.
        if (tooltipPopup != null && tooltipPopup.view == view) {
            TooltipPopup.setHovered(null);
        }
        // Empty or null text removes the tooltip. It hides this view's active popup and drops the
        // view's long-click and hover handling.
        if (TextUtils.isEmpty(tooltipText)) {
            TooltipPopup tooltipPopup2 = TooltipPopup.active;
            if (tooltipPopup2 != null && tooltipPopup2.view == view) {
                tooltipPopup2.hide();
            }
            view.setOnLongClickListener(null);
            view.setLongClickable(false);
            view.setOnHoverListener(null);
            return;
        }
        // Non-empty text builds a new TooltipPopup for the view, and the instance is not kept
        // here.
        new TooltipPopup(view, tooltipText);
    }

    public static final class Api26Impl {
        public static void setTooltipText(View view, CharSequence tooltipText) {
            view.setTooltipText(tooltipText);
        }
    }

}
