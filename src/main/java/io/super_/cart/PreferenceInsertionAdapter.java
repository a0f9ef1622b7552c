package io.super_.cart;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.work.impl.model.Preference;

public final class PreferenceInsertionAdapter extends EntityInsertionAdapter {

    public PreferenceInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    // SQL used to insert one preference row.
    @Override
    public final String createQuery() {
        // OR REPLACE turns a unique-constraint conflict into a replacement of the existing row
        // instead of a failed insert.
        return "INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)";
    }

    // Binds key and long value, or null where either is absent.
    @Override
    public final void bind(SupportSQLiteStatement stmt, Object obj) {
        Preference entity = (Preference) obj;
        String key = entity.mKey;
        // Indexes 1 and 2 follow the column order in the SQL from createQuery().
        if (key == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, key);
        }

        Long value = entity.mValue;
        if (value == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindLong(2, value);
        }
    }
}
