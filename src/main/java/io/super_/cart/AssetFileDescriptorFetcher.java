/*
 * Glide fetcher that opens a local content Uri as a read-only AssetFileDescriptor through the
 * ContentResolver. LocalUriFetcher calls loadResource when data is needed and close when it cleans
 * up. getDataClass tells Glide which decoders can accept the result.
 */
package io.super_.cart;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import com.bumptech.glide.load.data.LocalUriFetcher;

import java.io.FileNotFoundException;
import java.io.IOException;

public final class AssetFileDescriptorFetcher extends LocalUriFetcher {
    public AssetFileDescriptorFetcher(ContentResolver contentResolver, Uri uri) {
        super(contentResolver, uri);
    }

    @Override
    public final Class<AssetFileDescriptor> getDataClass() {
        return AssetFileDescriptor.class;
    }

    /**
     * Expects the descriptor returned by loadResource.
     */
    @Override
    public final void close(Object data) throws IOException {
        ((AssetFileDescriptor) data).close();
    }

    @Override
    public final Object loadResource(Uri uri, ContentResolver contentResolver) throws FileNotFoundException {
        // The "r" mode opens the content read-only.
        AssetFileDescriptor fd = contentResolver.openAssetFileDescriptor(uri, "r");
        // A null descriptor from the resolver becomes a FileNotFoundException, so Glide reports a
        // load failure instead of passing null to close or to a decoder.
        if (fd == null) {
            throw new FileNotFoundException("FileDescriptor is null for: " + uri);
        }
        return fd;
    }
}
