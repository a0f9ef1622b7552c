/*
 * Calls the host's onAnimationFinished when an animation ends. It then removes itself from that
 * animator, so later runs of the same animator no longer call back.
 */
package io.super_.cart;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimatorEndListener extends AnimatorListenerAdapter {
   public final AnimationHost owner;

   public AnimatorEndListener(AnimationHost owner) {
      super();
      this.owner = owner;
   }

   @Override
   public final void onAnimationEnd(Animator animator) {
      this.owner.onAnimationFinished();
      animator.removeListener(this);
   }
}
