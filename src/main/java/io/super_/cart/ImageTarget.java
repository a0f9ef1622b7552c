/*
 * Target contract for image loading. It reports its size through Glide size callbacks, holds the
 * current request and receives calls when a load starts, succeeds, is cleared or fails.
 */
package io.super_.cart;

import com.bumptech.glide.request.target.SizeReadyCallback;

import com.android.volley.toolbox.ImageRequest;

import android.graphics.drawable.Drawable;

public interface ImageTarget<R> extends LifecycleCallbacks {
    public void removeSizeCallback(SizeReadyCallback cb);

    public void getSize(SizeReadyCallback cb);

    public void setRequest(ImageRequest request);

    public void onLoadStarted(Drawable placeholder);

    public void onResourceReady(Object resource);

    public void onLoadCleared(Drawable placeholder);

    public void onLoadFailed(Drawable errorDrawable);

    public ImageRequest getRequest();
}
