/*
 * Supplies Volley's disk cache directory as a "volley" folder under the app's cache directory. The
 * File is built on the first request and reused afterwards.
 */
package io.super_.cart;

import android.content.Context;

import com.android.volley.toolbox.DiskBasedCache;

import java.io.File;

public final class VolleyCacheFileProvider implements DiskBasedCache.FileSupplier {
    public final Context context;
    public File cacheFile;

    public VolleyCacheFileProvider(Context context) {
        this.context = context;
        this.cacheFile = null;
    }

    @Override
    public final File get() {
        if (this.cacheFile == null) {
            // getCacheDir() is called only on first use, so the Context is not touched until the
            // cache first asks for the folder.
            this.cacheFile = new File(this.context.getCacheDir(), "volley");
        }
        return this.cacheFile;
    }
}
