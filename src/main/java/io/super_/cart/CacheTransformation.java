package io.super_.cart;

import com.bumptech.glide.load.Key;

import com.bumptech.glide.load.engine.Resource;

import android.content.Context;

/**
 * An interface for applying some transformation to resources.
 */
public interface CacheTransformation<T> extends Key {
    /**
     * Returns the transformed resource for the requested output width and height in pixels.
     */
    Resource<T> transform(Context context, Resource<T> resource, int outWidth, int outHeight);
}
