/*
 * When an animation ends, notifies the owner xe0 through the static xe0.a, then passes that owner
 * to every t8 in its list f. The callbacks are skipped when f is null or g is set.
 */
package io.super_.cart;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import java.util.ArrayList;

public final class AnimationEndListener extends AnimatorListenerAdapter {
    public final xe0 owner;

    public AnimationEndListener(xe0 owner) {
        this.owner = owner;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        xe0.a(this.owner);
        xe0 owner = this.owner;
        ArrayList callbacks = owner.f;
        if (callbacks != null && !owner.g) {
            for (t8 callback : (ArrayList<t8>) callbacks) {
                callback.a(owner);
            }
        }
    }
}
