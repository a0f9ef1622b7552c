package io.super_.cart;

import android.view.View;

public interface InsetsListener {
    /**
     * Receives a view and its insets and returns the insets to go on with.
     */
    ViewInsets onApplyWindowInsets(View view, ViewInsets insets);
}
