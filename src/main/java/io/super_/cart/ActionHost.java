package io.super_.cart;

/**
 * Owner of an action view: told when its action is clicked.
 */
public interface ActionHost {
    void onActionClicked();
}
