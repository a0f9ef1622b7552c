/*
 * Reusable Room insert statement. Subclasses supply the SQL and bind one item's values; insert
 * acquires the shared statement, binds it, executes it and releases it.
 */
package io.super_.cart;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class InsertTemplate<T> extends SharedSQLiteStatement {
    public InsertTemplate(RoomDatabase database) {
        super(database);
    }

    public abstract void bind(SupportSQLiteStatement statement, T item);

    public final void insert(T item) {
        SupportSQLiteStatement statement = this.acquire();

        try {
            this.bind(statement, item);
            statement.executeInsert();
        } finally {
            // Release happens in finally so the statement is returned for reuse even if binding or
            // the insert throws.
            this.release(statement);
        }

    }
}
