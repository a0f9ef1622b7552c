/*
 * Holder for the header parsers, UriCursorQuery, Storage and ContentResolver given to its
 * constructor, plus one GifResourceEncoder that all instances share through the static field pool;
 * it adds no behaviour of its own.
 */
package io.super_.cart;

import android.content.ContentResolver;

import com.bumptech.glide.load.ImageHeaderParser;

import java.util.List;

public final class ImageSourceResolver {

    public static final GifResourceEncoder pool = new GifResourceEncoder();

    public final List<ImageHeaderParser> parsers;
    public final UriCursorQuery rewinder;
    public final Storage arrayPool;
    public final ContentResolver resolver;

    public ImageSourceResolver(List<ImageHeaderParser> parsers, UriCursorQuery rewinder,
                                       Storage arrayPool, ContentResolver resolver) {
        this.rewinder = rewinder;
        this.arrayPool = arrayPool;
        this.resolver = resolver;
        this.parsers = parsers;
    }
}
