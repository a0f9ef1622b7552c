/*
 * Fluent wrapper over a View's ViewPropertyAnimator that holds the view through a weak reference.
 * Each setter looks the view up again and does nothing if it is gone, but still returns the
 * wrapper so chained calls keep working. Listener and update callbacks are adapted from the
 * androidx callback interfaces to the platform animator ones and are given the animated view.
 */
package io.super_.cart;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.core.view.ViewPropertyAnimatorUpdateListener;

import java.lang.ref.WeakReference;

public final class ViewAnimatorWrapper {
    /**
     * Weak, so the wrapper does not by itself keep the view reachable.
     */
    public final WeakReference<View> view;

    public ViewAnimatorWrapper(View view) {
        this.view = new WeakReference<>(view);
    }

    public final ViewAnimatorWrapper alpha2(float f) {
        View view = this.view.get();
        if (view != null) {
            // View.animate() returns the same animator for a given view, so successive setter
            // calls build up one animation.
            view.animate().alpha(f);
        }
        return this;
    }

    /**
     * Returns nothing, so it ends a chain.
     */
    public final void cancel2() {
        View view = this.view.get();
        if (view != null) {
            view.animate().cancel();
        }
    }

    public final ViewAnimatorWrapper setDuration2(long duration) {
        View view = this.view.get();
        if (view != null) {
            view.animate().setDuration(duration);
        }
        return this;
    }

    public final ViewAnimatorWrapper setListener2(ViewPropertyAnimatorListener viewCallbacks) {
        View view = this.view.get();
        if (view != null) {
            applyListener(view, viewCallbacks);
        }
        return this;
    }

    public final void applyListener(View view, final ViewPropertyAnimatorListener viewCallbacks) {
        // A null callback clears any listener set earlier instead of leaving it installed.
        if (viewCallbacks != null) {
            // Only cancel, end and start are forwarded; repeat events are left to the adapter's
            // empty default.
            view.animate().setListener(new AnimatorListenerAdapter() {
                @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
                public final void onAnimationCancel(Animator animator) {
                    // Each callback is passed the animated view.
                    viewCallbacks.onAnimationCancel(view);
                }

                @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
                public final void onAnimationEnd(Animator animator) {
                    viewCallbacks.onAnimationEnd(view);
                }

                @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
                public final void onAnimationStart(Animator animator) {
                    viewCallbacks.onAnimationStart(view);
                }
            });
        } else {
            view.animate().setListener(null);
        }
    }

    public final ViewAnimatorWrapper setUpdateListener(ViewPropertyAnimatorUpdateListener updateListener) {
        View view = this.view.get();
        if (view != null) {
            // Null clears the update listener; otherwise UpdateListenerAdapter wraps the callback
            // together with the view.
            AnimatorCompat.setUpdateListenerCompat(view.animate(), updateListener != null ? new UpdateListenerAdapter(updateListener, view) : null);
        }
        return this;
    }

    public final ViewAnimatorWrapper translationY2(float f) {
        View view = this.view.get();
        if (view != null) {
            view.animate().translationY(f);
        }
        return this;
    }

    /**
     * setUpdateListenerCompat calls the platform setUpdateListener and returns the same animator.
     */
    public static final class AnimatorCompat {
        public static ViewPropertyAnimator setUpdateListenerCompat(ViewPropertyAnimator viewPropertyAnimator, ValueAnimator.AnimatorUpdateListener animatorUpdateListener) {
            return viewPropertyAnimator.setUpdateListener(animatorUpdateListener);
        }
    }
}
