/*
 * One class with two roles, chosen by what its three untyped fields hold. As a Provider, each
 * field is itself a Provider, and get() builds a ContextualValue from the context, string and int
 * they supply. As a ResourceTranscoder, first is a BitmapPool and second and third are
 * transcoders. Bitmap drawables are re-wrapped and passed to second, GIF drawables to third.
 */
package io.super_.cart;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public final class DrawableTranscoderFactory
        implements ResourceTranscoder, Provider {

    /**
     * A Context provider in the get() role, a BitmapPool in the transcode() role.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public DrawableTranscoderFactory(Object first,
                             Object second,
                             Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object get() {
        // Each cast throws ClassCastException if this instance was built for the transcoding role.
        Context context = (Context) ((Provider) first).get();
        String value = (String) ((Provider) second).get();
        // Unboxing throws NullPointerException if the provider returns null.
        int intValue = (Integer) ((Provider) third).get();
        return new ContextualValue(context, value, intValue);
    }

    @Override
    public final Resource transcode(Resource resource, LoadOptions options) {
        Drawable drawable = (Drawable) resource.get();
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable)drawable).getBitmap();
            // The bitmap is re-wrapped in a BitmapResource tied to the pool in first, then handed
            // to the second transcoder.
            return ((ResourceTranscoder) second).transcode(BitmapResource.create(bitmap, (BitmapPool) first), options);
        } else {
            // Any drawable other than a bitmap or GIF yields null rather than a resource.
            return drawable instanceof GifDrawable ? ((ResourceTranscoder) third).transcode(resource, options) : null;
        }
    }
}
