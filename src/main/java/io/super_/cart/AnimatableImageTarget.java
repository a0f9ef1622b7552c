/*
 * Shows load results and placeholders in an ImageView, and starts or stops the resource when it is
 * Animatable. Every load callback goes through setResourceInternal, which hands the value to the
 * subclass's setResource and then records it in animatable. As a result, onStart and onStop only
 * affect the resource currently shown. Clearing, starting and failing loads all set a null
 * resource before showing the placeholder.
 */
package io.super_.cart;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public abstract class AnimatableImageTarget<Z> extends BoundViewTarget<ImageView, Z> {

    /**
     * Null whenever the current resource is not Animatable; only setResourceInternal assigns it.
     */
    public Animatable animatable;

    public AnimatableImageTarget(ImageView vw) {
        super(vw);
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
        if (animatable != null) {
            animatable.stop();
        }
        setResourceInternal(null);
        setDrawable(placeholder);
    }

    @Override
    public final void onResourceReady(Object resource) {
        setResourceInternal((Z) resource);
    }

    @Override
    public final void onLoadStarted(Drawable placeholder) {
        setResourceInternal(null);
        setDrawable(placeholder);
    }

    @Override
    public final void onLoadFailed(Drawable placeholder) {
        // Only the failure path clears the superclass's requestTracker before resetting the view.
        requestTracker.clear();

        if (animatable != null) {
            animatable.stop();
        }

        setResourceInternal(null);
        setDrawable(placeholder);
    }

    @Override
    public final void onStart() {
        if (animatable != null) {
            animatable.start();
        }
    }

    @Override
    public final void onStop() {
        if (animatable != null) {
            animatable.stop();
        }
    }

    public abstract void setResource(Z resource);

    public final void setResourceInternal(Z resource) {
        setResource(resource);

        if (resource instanceof Animatable) {
            animatable = (Animatable) resource;
            animatable.start();
        } else {
            animatable = null;
        }
    }

    public final void setDrawable(Drawable drawable) {
        ((ImageView) view).setImageDrawable(drawable);
    }
}
