/*
 * Reads and writes rows of the Preference table: b hands a preference to the insertion adapter
 * between database calls, and a runs a one-parameter SELECT and maps the first row's long_value to
 * a Long.
 */
package io.super_.cart;

import android.database.Cursor;

import androidx.work.impl.model.Preference;

public final class PreferenceDao implements yy1 {
    public final dd2 database;
    public final PreferenceInsertionAdapter insertionAdapter;

    public PreferenceDao(final dd2 database) {
        super();
        this.database = database;
        this.insertionAdapter = new PreferenceInsertionAdapter(database);
    }

    // Inserts or replaces the preference inside one transaction.
    @Override
    public final void b(final Preference preference) {
        this.database.b();
        this.database.c();

        try {
            this.insertionAdapter.f(preference);
            this.database.o();
        } finally {
            // Runs in finally, so it follows the insert whether or not it throws; the call before
            // it runs only after a successful insert.
            this.database.k();
        }
    }

    // Returns the long value stored under the key, or null if there is none.
    @Override
    public final Long a(final String key) {
        final fd2 statement = fd2.f("SELECT long_value FROM Preference where `key`=?", 1);
        int parameterIndex = 1;

        // Binds the key to the query's single placeholder; placeholder indexes start at 1.
        statement.x(parameterIndex, key);

        this.database.b();
        final Cursor cursor = this.database.n(statement);

        try {
            final Long result;
            if (cursor.moveToFirst()) {
                // Checked before reading because getLong cannot return SQL NULL; a missing row and
                // a NULL column both give null.
                if (cursor.isNull(0)) {
                    result = null;
                } else {
                    result = cursor.getLong(0);
                }
            } else {
                result = null;
            }

            return result;
        } finally {
            // Closes the cursor and releases the statement even when reading throws.
            cursor.close();
            statement.h();
        }
    }
}
