/*
 * Static helpers that wrap a TouchExplorationCallback in a new TouchExplorationListener, add it to
 * or remove it from the AccessibilityManager, and return the manager's boolean result.
 */
package io.super_.cart;

import android.view.accessibility.AccessibilityManager;

public final class TouchExplorationListeners {
    public static boolean addTouchExplorationListener(AccessibilityManager accessibilityManager, TouchExplorationCallback callback) {
        return accessibilityManager.addTouchExplorationStateChangeListener(new TouchExplorationListener(callback));
    }

    public static boolean removeTouchExplorationListener(AccessibilityManager accessibilityManager, TouchExplorationCallback callback) {
        return accessibilityManager.removeTouchExplorationStateChangeListener(new TouchExplorationListener(callback));
    }
}
