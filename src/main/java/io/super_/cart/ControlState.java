/*
 * Exposes a control's visible, enabled, loading and selected flags, along with a reset operation.
 */
package io.super_.cart;

public interface ControlState {


    boolean isVisible();
    boolean isEnabled();
    boolean isLoading();
    boolean isSelected();

    void reset();

}
