package io.super_.cart;

/**
 * Owner of an animation, told when the animation has finished.
 */
public interface AnimationHost {

    void onAnimationFinished();
}
