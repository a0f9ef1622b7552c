/*
 * Glide transformation for GIF drawables that runs a bitmap transformation on the first frame and
 * installs it on the drawable as its frame transformation. The input resource is returned as is,
 * so the drawable is changed in place. Cache key, equality and hash all come from the delegate, so
 * wrappers over equal delegates are interchangeable in Glide's caches.
 */
package io.super_.cart;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.engine.Resource;

import android.content.Context;
import android.graphics.Bitmap;

import java.security.MessageDigest;
import java.util.Objects;

public final class FrameTransformation implements Transformation<GifDrawable> {
    public final Transformation<Bitmap> delegate;

    public FrameTransformation(Transformation<Bitmap> argument) {
        Objects.requireNonNull(argument, "Argument must not be null");
        this.delegate = argument;
    }

    @Override
    public final Resource<GifDrawable> transform(Context context, Resource<GifDrawable> resource, int targetWidth, int targetHeight) {
        GifDrawable gifDrawable = resource.get();
        BitmapPool bitmapPool = Glide.get(context).getBitmapPool();
        Bitmap bitmap = gifDrawable.getFirstFrame();
        // Wrapping the first frame with Glide's bitmap pool lets recycle hand the bitmap back to
        // that pool.
        BitmapResource frameResource = new BitmapResource(bitmap, bitmapPool);
        Resource<Bitmap> resource1 = this.delegate.transform(context, frameResource, targetWidth, targetHeight);
        // The temporary frame resource is released when the transformation produced a different one
        if (!frameResource.equals(resource1)) {
            frameResource.recycle();
        }
        Bitmap bitmap1 = resource1.get();
        Transformation<Bitmap> delegate = this.delegate;
        // The drawable keeps both the delegate and the transformed first frame.
        gifDrawable.setFrameTransformation(delegate, bitmap1);
        return resource;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        this.delegate.updateDiskCacheKey(messageDigest);
    }

    @Override
    public final boolean equals(Object object) {
        if (object instanceof FrameTransformation) {
            FrameTransformation frameTransformation = (FrameTransformation) object;
            return this.delegate.equals(frameTransformation.delegate);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.delegate.hashCode();
    }
}
