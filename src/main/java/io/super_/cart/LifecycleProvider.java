package io.super_.cart;

import androidx.lifecycle.Lifecycle;

/**
 * Implementers expose their lifecycle through this single accessor.
 */
public interface LifecycleProvider {
   Lifecycle getLifecycle();
}
