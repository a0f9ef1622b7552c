/*
 * Read-only view of an action's state (empty, failed, loading or ready), plus clear().
 */
package io.super_.cart;

public interface ActionStateHolder {

    void clear();

    boolean isEmpty();

    boolean isFailed();

    boolean isLoading();

    boolean isReady();
}
