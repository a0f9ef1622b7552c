/*
 * Glide ModelLoader that turns a media store Uri into a File. handles accepts only MediaStore
 * Uris. buildLoadData keys the load on the Uri and pairs it with UriFileFetcher, which queries the
 * "_data" column for the on-disk path. The fetcher hands Glide a File or a FileNotFoundException.
 * Factory builds loaders tied to one Context.
 */
package io.super_.cart;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

import java.io.File;
import java.io.FileNotFoundException;

public final class UriModelLoader implements ModelLoader {

    public final Context context;

    public UriModelLoader(Context context) {
        this.context = context;
    }

    @Override
    public final boolean handles(Object model) {
        // The cast means a non-Uri model throws ClassCastException.
        return MediaStoreUtil.isMediaStoreUri((Uri) model);
    }

    @Override
    public final ModelLoader.LoadData buildLoadData(Object model, int width, int height, Options options) {
        Uri uri = (Uri) model;
        // Width, height and options are ignored. Equal Uris produce equal ObjectKeys and so share
        // a cache key.
        return new ModelLoader.LoadData<>(
                new ObjectKey(uri),
                new UriFileFetcher(context, uri));
    }

    public static final class Factory implements ModelLoaderFactory<Uri, File> {

        public final Context context;

        public Factory(Context context) {
            this.context = context;
        }

        @Override
        public final ModelLoader<Uri, File> build(MultiModelLoaderFactory registry) {
            return new UriModelLoader(context);
        }

        /** The factory holds no resources, so there is nothing to release. */
        @Override
        public final void teardown() {
        }
    }


    public static final class UriFileFetcher implements DataFetcher<File> {


        /**
         * Only the column holding the file path is requested.
         */
        public static final String[] PROJECTION = {
                "_data"
        };

        public final Context context;
        public final Uri uri;

        public UriFileFetcher(Context context, Uri uri) {
            this.context = context;
            this.uri = uri;
        }

        @Override
        public final void loadData(Priority priority, DataFetcher.DataCallback<? super File> callback) {
            // The query runs on the calling thread. ContentResolver.query may return null, which
            // is handled below as a missing path.
            Cursor cursor = context.getContentResolver()
                    .query(uri, PROJECTION, null, null, null);
            String realPath = null;
            if (cursor != null) {
                try {
                    // Only the first row is read; an empty cursor leaves realPath null.
                    if (cursor.moveToFirst()) {
                        realPath = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                    }

                } finally {

                    // Closed in finally, so the cursor is released even when getColumnIndexOrThrow
                    // throws for a missing column.
                    cursor.close();
                }
            }

            // TextUtils.isEmpty covers both a null and an empty path, and both are reported as a
            // failed load.
            if (TextUtils.isEmpty(realPath)) {
                callback.onLoadFailed(
                        new FileNotFoundException("Failed to find file path for: " + uri));
            } else {
                callback.onDataReady(new File(realPath));
            }
        }

        /**
         * The cursor is already closed inside loadData, so nothing is left to release.
         */
        @Override
        public final void cleanup() {
            // ignored
        }

        /**
         * loadData finishes synchronously, so there is no pending work to stop.
         */
        @Override
        public final void cancel() {
            // ignored
        }

        @Override
        public final Class<File> getDataClass() {
            return File.class;
        }

        @Override
        public final DataSource getDataSource() {
            // LOCAL tells Glide the data came from the device rather than the network.
            return DataSource.LOCAL;
        }
    }
}
