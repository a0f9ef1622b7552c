/*
 * Adapts an SQLiteDatabase to DatabaseWrapper by forwarding transaction, statement and metadata
 * calls directly, and routes both raw query methods through rawQueryWithCallback so SqlQuery
 * objects bind their own arguments.
 */
package io.super_.cart;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Pair;

import java.util.List;

public final class SqliteDatabaseWrapper implements DatabaseWrapper {

    /**
     * Shared empty selection-args array; arguments are bound by the cursor factory, not passed to
     * the database.
     */
    public static final String[] NO_ARGS = {};
    public final SQLiteDatabase database;

    public SqliteDatabaseWrapper(SQLiteDatabase database) {
        this.database = database;
    }

    @Override
    public boolean inTransaction() {
        return database.inTransaction();
    }

    @Override
    public boolean isOpen() {
        return database.isOpen();
    }

    @Override
    public boolean isWriteAheadLoggingEnabled() {
        return database.isWriteAheadLoggingEnabled();
    }

    @Override
    public Cursor rawQuery(String sql) {
        // Plain SQL becomes a SimpleSqlQuery with null arguments and takes the same path as any
        // other SqlQuery.
        return rawQueryWithCallback(new SimpleSqlQuery(sql, null));
    }

    @Override
    public void execSql(String sql) {
        database.execSQL(sql);
    }

    @Override
    public void beginTransaction() {
        database.beginTransaction();
    }

    @Override
    public void beginTransactionNonExclusive() {
        database.beginTransactionNonExclusive();
    }

    @Override
    public void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    @Override
    public void endTransaction() {
        database.endTransaction();
    }

    @Override
    public void close() {
        database.close();
    }

    @Override
    public Timestamped compileStatement(String sql) {
        // Each compiled statement is wrapped in a new SqliteStatementWrapper, returned as
        // Timestamped.
        return new SqliteStatementWrapper(database.compileStatement(sql));
    }

    @Override
    public void execSqlWithArgs(String sql, Object[] bindArgs) {
        database.execSQL(sql, bindArgs);
    }

    @Override
    public String getPath() {
        return database.getPath();
    }

    @Override
    public List<Pair<String, String>> getAttachedDbs() {
        return database.getAttachedDbs();
    }

    @Override
    public Cursor rawQueryWithCallback(SqlQuery sqlQuery) {
        // The factory binds sqlQuery's arguments when the cursor is made; the trailing null means
        // no edit table.
        return database.rawQueryWithFactory(new CursorFactoryAdapter(sqlQuery), sqlQuery.getSql(), NO_ARGS, null);
    }
}
