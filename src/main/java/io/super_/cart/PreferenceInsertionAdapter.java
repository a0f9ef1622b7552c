package io.super_.cart;

import androidx.work.impl.model.Preference;

public final class PreferenceInsertionAdapter extends sh0 {

    public PreferenceInsertionAdapter(dd2 database) {
        super(database);
    }

    // SQL used to insert one preference row.
    @Override
    public final String c() {
        // OR REPLACE turns a unique-constraint conflict into a replacement of the existing row
        // instead of a failed insert.
        return "INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)";
    }

    // Binds key and long value, or null where either is absent.
    @Override
    public final void e(pp2 stmt, Object obj) {
        Preference entity = (Preference) obj;
        String key = entity.a;
        // Indexes 1 and 2 follow the column order in the SQL from c().
        if (key == null) {
            stmt.L(1);
        } else {
            stmt.x(1, key);
        }

        Long value = entity.b;
        if (value == null) {
            stmt.L(2);
        } else {
            stmt.h0(2, value);
        }
    }
}
