/*
 * Callbacks that receive the activity on create, start and resume, and a destroy callback that
 * takes no activity.
 */
package io.super_.cart;

import android.app.Activity;

public interface LifecycleListener {

    void onCreate(Activity activity);

    void onStart(Activity activity);

    void onResume(Activity activity);

    void onDestroy();

}
