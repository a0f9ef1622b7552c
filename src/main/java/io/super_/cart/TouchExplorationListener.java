/*
 * Accessibility listener that updates the end icon of a dropdown when touch exploration turns on
 * or off, but only when the dropdown has a text view that is not editable. The holder must be a
 * DelegatingEditTextHolder whose delegate is a DropdownHolder, or the casts throw
 * ClassCastException. Equality and hashing follow the holder alone.
 */
package io.super_.cart;

import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.AutoCompleteTextView;

import com.google.android.material.internal.CheckableImageButton;

import java.util.WeakHashMap;

public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final EditTextHolder holder;

    public TouchExplorationListener(EditTextHolder editTextHolder) {
        this.holder = editTextHolder;
    }

    @Override // android.view.accessibility.AccessibilityManager.TouchExplorationStateChangeListener
    public final void onTouchExplorationStateChanged(boolean z) {
        DropdownHolder dropdown = (DropdownHolder) ((DelegatingEditTextHolder) this.holder).delegate;
        AutoCompleteTextView textView = dropdown.autoCompleteTextView;
        // When the text view is missing or editable, the icon keeps its current accessibility
        // importance.
        if (textView != null && !EditTextUtils.isEditable(textView)) {
            CheckableImageButton endIconView = dropdown.endIconView;
            // While touch exploration is on, the end icon is hidden from accessibility (2), else shown (1).
            int importance = z ? 2 : 1;
            WeakHashMap<View, ViewAnimatorState> animators = ViewAccess.animators;
            ViewAccess.impl.setImportantForAccessibility(endIconView, importance);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof TouchExplorationListener) && this.holder.equals(((TouchExplorationListener) obj).holder);
    }

    @Override
    public final int hashCode() {
        return this.holder.hashCode();
    }
}
