/*
 * Callback contract for an index changing to a new value or being reset.
 */
package io.super_.cart;

public interface ItemCallbacks {
    public void onIndexChanged(int newIndex);

    public void onReset();
}
