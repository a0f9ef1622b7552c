/*
 * Lets a caller switch a component off and ask whether it is still active.
 */
package io.super_.cart;

public interface ActiveComponent {
    void deactivate();

    boolean isActive();
}
