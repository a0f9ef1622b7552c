/*
 * Cursor factory that binds an SqlQuery's arguments onto the SQLiteQuery before building a plain
 * SQLiteCursor, so rawQueryWithFactory callers supply bindings through the SqlQuery.
 */
package io.super_.cart;

import com.google.android.gms.common.sqlite.CursorWrapper;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

public final class CursorFactoryAdapter implements SQLiteDatabase.CursorFactory {
    public final SqlQuery query;

    public CursorFactoryAdapter(SqlQuery sqlQuery) {
        this.query = sqlQuery;
    }

    @Override
    public Cursor newCursor(SQLiteDatabase database, SQLiteCursorDriver driver, String editTable, SQLiteQuery sqliteQuery) {
        // Binding happens here, before the cursor is created and runs the query, so the statement
        // executes with these values.
        query.bindTo(new CursorWrapper(sqliteQuery));
        return new SQLiteCursor(driver, editTable, sqliteQuery);
    }

}
