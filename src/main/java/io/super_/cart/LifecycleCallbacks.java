/*
 * Listener contract with separate start, stop and destroy notifications.
 */
package io.super_.cart;

public interface LifecycleCallbacks {
    void onDestroy();
    void onStart();
    void onStop();
}
