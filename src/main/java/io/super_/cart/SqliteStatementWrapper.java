/*
 * Forwards insert and update/delete execution to the wrapped SQLiteStatement, which is also passed
 * to the base wrapper.
 */
package io.super_.cart;

import android.database.sqlite.SQLiteStatement;

public final class SqliteStatementWrapper extends StatementWrapperBase implements SqlStatement {

    public final SQLiteStatement statement;

    public SqliteStatementWrapper(SQLiteStatement sQLiteStatement) {
        super(sQLiteStatement);
        this.statement = sQLiteStatement;
    }

    @Override
    public final long executeInsert() {
        // Returns the new row ID, or -1 if the insert failed.
        return this.statement.executeInsert();
    }

    @Override
    public final int executeUpdateDelete() {
        // Returns the number of rows the statement changed.
        return this.statement.executeUpdateDelete();
    }
}
