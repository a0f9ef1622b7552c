/*
 * Callback that receives a view's window insets and returns the insets to use.
 */
package io.super_.cart;

import androidx.core.view.WindowInsetsCompat;

import android.view.View;

public interface InsetsListener {
    WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets);
}
