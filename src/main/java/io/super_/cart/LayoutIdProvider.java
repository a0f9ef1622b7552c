/*
 * Supplies a layout resource id as an int.
 */
package io.super_.cart;

public interface LayoutIdProvider {
    int getLayoutId();
}
