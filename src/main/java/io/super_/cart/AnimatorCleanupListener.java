/*
 * Keeps owner.m in step with running animators: each animator is added to it on start, and on end
 * it is removed from both owner.m and finishedAnimators.
 */
package io.super_.cart;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimatorCleanupListener extends AnimatorListenerAdapter {
    public final qu2 owner;
    public final ed finishedAnimators;

    public AnimatorCleanupListener(qu2 owner, ed finishedAnimators) {
        this.owner = owner;
        this.finishedAnimators = finishedAnimators;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        owner.m.add(animation);
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // Removing from both collections here means neither holds the animator once its end
        // callback has run.
        finishedAnimators.remove(animation);
        owner.m.remove(animation);
    }
}
