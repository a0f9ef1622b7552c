/*
 * Abstract base for starting and ending an animator, with a two-float array, a one-int array and
 * an AnimationHost listener that subclasses share.
 */
package io.super_.cart;

import android.animation.Animator;

public abstract class AnimatorHolder<T extends Animator> {

        public final float[] rect = new float[2];
        public final int[] indices = new int[1];
        public AnimationHost listener;

        public abstract void end();
        public abstract void start();
    }
