package io.super_.cart;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Resolves a media content Uri to a File by reading its file path column.
 */
public final class UriModelLoader implements ModelDataLoader {

    public final Context context;

    public UriModelLoader(Context context) {
        this.context = context;
    }

    @Override
    public final boolean handles(Object model) {
        // The model must be a Uri; any other type fails the cast.
        return AppUtils3.isMediaContentUri((Uri) model);
    }

    @Override
    public final ModelDataLoader.LoadEntry buildLoadData(Object model, int width, int height, LoadOptions options) {
        Uri uri = (Uri) model;
        return new ModelDataLoader.LoadEntry<>(
                new SourceKey(uri),
                new UriFileFetcher(context, uri));
    }

    public static final class Factory implements ModelDataLoaderFactory<Uri, File> {

        public final Context context;

        public Factory(Context context) {
            this.context = context;
        }

        @Override
        public final ModelDataLoader<Uri, File> build(LoaderRegistry registry) {
            return new UriModelLoader(context);
        }
    }


    public static final class UriFileFetcher implements DataLoader<File> {


        /**
         * The MediaStore column holding the file path.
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
        public final void loadData(LoadPriority priority, DataLoader.LoadCallback<? super File> callback) {
            // A null cursor leaves the path null, so the load fails below.
            Cursor cursor = context.getContentResolver()
                    .query(uri, PROJECTION, null, null, null);
            String realPath = null;
            if (cursor != null) {
                try {
                    // Only the first row is read, and an empty cursor leads to failure.
                    if (cursor.moveToFirst()) {
                        realPath = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                    }

                } finally {

                    // Closed even when the column lookup throws for a missing column.
                    cursor.close();
                }
            }

            // A null or empty path is reported through onFailed, not thrown.
            if (TextUtils.isEmpty(realPath)) {
                callback.onFailed(
                        new FileNotFoundException("Failed to find file path for: " + uri));
            } else {
                callback.onReady(new File(realPath));
            }
        }

        /**
         * loadData finishes synchronously and holds nothing open, so there is nothing to release
         * or cancel.
         */
        @Override
        public final void cleanup() {
            // ignored
        }

        @Override
        public final void cancel() {
            // ignored
        }

        @Override
        public final Class<File> getDataClass() {
            return File.class;
        }

        @Override
        public final DataOrigin getDataSource() {
            return DataOrigin.LOCAL;
        }
    }
}
