/*
 * Glide resource decoder that turns an ImageDecoder.Source into a Bitmap. Glide's default header
 * listener applies the requested size and options, and the bitmap is wrapped in a BitmapResource
 * backed by a BitmapPoolAdapter.
 */
package io.super_.cart;

import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.resource.DefaultOnHeaderDecodedListener;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.ResourceDecoder;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.util.Log;

import java.io.IOException;

/**
 * A decoder that uses {@link android.graphics.ImageDecoder} to obtain {@link Bitmap Bitmaps}.
 */
public final class BitmapImageDecoder implements ResourceDecoder<ImageDecoder.Source, Bitmap> {
    /**
     * This pool is handed to every BitmapResource this decoder returns, and the resource gives its
     * bitmap back to it when recycled.
     */
    public final BitmapPool bitmapPool = new BitmapPoolAdapter();

    @Override
    public final boolean handles(ImageDecoder.Source source, Options options) {
        // Accepts every source without a format check, so unsupported input surfaces as an
        // IOException from decodeBitmap.
        return true;
    }

    @Override
    public final Resource<Bitmap> decode(ImageDecoder.Source source, int width, int height, Options options) throws IOException {
        // The header listener gets the target width and height and can adjust the decoder's target
        // size and config before pixels are decoded.
        Bitmap bitmap = ImageDecoder.decodeBitmap(source, new DefaultOnHeaderDecodedListener(width, height, options));
        // Gated on the verbose level so the message string is built only when it will be logged.
        if (Log.isLoggable("BitmapImageDecoder", Log.VERBOSE)) {
            Log.v("BitmapImageDecoder", "Decoded [" + bitmap.getWidth() + "" + bitmap.getHeight() + "] for [" + width + "" + height + "]");
        }
        return new BitmapResource(bitmap, bitmapPool);
    }
}
