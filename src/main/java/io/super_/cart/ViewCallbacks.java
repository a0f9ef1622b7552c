/*
 * Callbacks for attaching, binding to a view and detaching.
 */
package io.super_.cart;

import android.view.View;

public interface ViewCallbacks {
    void onAttach();

    void onBind(View view);

    void onDetach();
}
