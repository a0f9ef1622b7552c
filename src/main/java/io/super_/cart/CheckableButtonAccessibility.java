package io.super_.cart;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import com.google.android.material.internal.CheckableImageButton;

/**
 * Keeps accessibility services in step with the button's checked state.
 */
public final class CheckableButtonAccessibility extends AccessibilityDelegateCompat {
    public final CheckableImageButton button;

    public CheckableButtonAccessibility(CheckableImageButton checkableImageButton) {
        button = checkableImageButton;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat info) {
        a_4.onInitializeAccessibilityNodeInfo(view, info.a);
        info.m(button.e);
        // The node info and the event below both read isChecked at call time, so they report the
        // same state.
        info.a.setChecked(button.isChecked());
    }

    @Override
    public final void c(View view, AccessibilityEvent accessibilityEvent) {
        super.c(view, accessibilityEvent);
        accessibilityEvent.setChecked(button.isChecked());
    }
}
