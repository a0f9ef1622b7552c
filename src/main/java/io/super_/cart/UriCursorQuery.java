/*
 * Contract for running a query against a Uri and returning the resulting Cursor.
 */
package io.super_.cart;

import android.database.Cursor;
import android.net.Uri;

public interface UriCursorQuery {
    public Cursor query(Uri uri);
}
