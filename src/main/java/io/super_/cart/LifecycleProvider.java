/*
 * LifecycleOwner subtype that restates its getLifecycle method without adding members.
 */
package io.super_.cart;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public interface LifecycleProvider extends LifecycleOwner {
   Lifecycle getLifecycle();
}
