/*
 * Disk cache factory that keeps the given context and fixes the cache directory name to
 * image_manager_disk_cache.
 */
package io.super_.cart;

import android.content.Context;

public final class ImageDiskCacheFactory implements DiskCacheStore.Factory {
    public final String cacheDirName;
    public final Context context;

    public ImageDiskCacheFactory(Context context) {
        this.context = context;
        this.cacheDirName = "image_manager_disk_cache";
    }
}
