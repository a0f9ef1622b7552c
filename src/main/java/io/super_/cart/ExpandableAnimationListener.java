/*
 * Animator listener that sets field b of the given expandable transformation behavior to null when
 * an animation ends; other animation events keep the adapter's empty defaults.
 */
package io.super_.cart;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.transformation.ExpandableTransformationBehavior;

public final class ExpandableAnimationListener extends AnimatorListenerAdapter {
    public final ExpandableTransformationBehavior behavior;

    public ExpandableAnimationListener(ExpandableTransformationBehavior behavior) {
        this.behavior = behavior;
    }

    public void onAnimationEnd(Animator animator) {
        behavior.b = null;
    }
}
