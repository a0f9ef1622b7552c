/*
 * Accessibility delegate that reports a CheckableImageButton's checkable and checked state to
 * accessibility services, both in node info and in generated events.
 */
package io.super_.cart;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import com.google.android.material.internal.CheckableImageButton;

public final class CheckableButtonAccessibility extends AccessibilityDelegateCompat {
    public final CheckableImageButton button;

    public CheckableButtonAccessibility(CheckableImageButton checkableImageButton) {
        button = checkableImageButton;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat info) {
        // The super call fills in the default node data first, and the values set after it are
        // read from the button at query time, so they match its current state.
        super.onInitializeAccessibilityNodeInfo(view, info);
        info.setCheckable(button.isCheckable());
        info.setChecked(button.isChecked());
    }

    @Override
    public final void onInitializeAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        super.onInitializeAccessibilityEvent(view, accessibilityEvent);
        accessibilityEvent.setChecked(button.isChecked());
    }
}
