package io.super_.cart;

/**
 * Implementers expose their lifecycle through this single accessor.
 */
public interface LifecycleProvider {
   androidx.lifecycle.c getLifecycle();
}
