/*
 * Mirrors lifecycle start and stop into the owner's isVisible flag: ON_START sets it to true and
 * ON_STOP sets it to false.
 */
package io.super_.cart;

import androidx.lifecycle.d;

public final class LifecycleVisibilityObserver implements d {
   public final VisibilityTracker owner;

   public LifecycleVisibilityObserver(VisibilityTracker owner) {
      this.owner = owner;
   }

   @Override
   public final void f(o81 source, androidx.lifecycle.c.b event) {
      VisibilityTracker owner = this.owner;
      boolean visible;
      if (event == androidx.lifecycle.c.b.ON_START) {
         visible = true;
      } else {
         // Any other event returns early and leaves the flag untouched.
         if (event != androidx.lifecycle.c.b.ON_STOP) {
            return;
         }

         visible = false;
      }

      owner.isVisible = visible;
   }
}
