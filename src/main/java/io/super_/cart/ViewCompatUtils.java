package io.super_.cart;

/**
 * View helpers shared by the view listeners of this package.
 */
public final class ViewCompatUtils {
    private ViewCompatUtils() {
    }

    /**
     * Handles an unhandled key event; true marks the event handled.
     */
    public interface KeyEventCallback {
        boolean handle();
    }
}
