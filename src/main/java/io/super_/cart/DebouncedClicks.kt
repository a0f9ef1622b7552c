package io.super_.cart

import android.view.View

/**
 * Sets a click listener that drops clicks coming too soon after the last accepted one.
 */
fun View.setOnDebouncedClickListener(action: (View) -> Unit) =
    ViewExtensions.setOnDebouncedClickListener(this, action)
