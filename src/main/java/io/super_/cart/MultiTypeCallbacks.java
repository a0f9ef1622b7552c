/*
 * Gives one object several callback roles, and the type passed to the constructor picks the branch
 * that apply and read take. apply reads a Cursor (one long, a has-rows flag or all blobs joined),
 * or it returns null or a retry count. read parses a JSON object into file contents or passes the
 * reader on. isEnabled and getMinSdk do not depend on the type.
 */
package io.super_.cart;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.util.Base64;
import android.util.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Class that replaces multiple lambdas with a single for convenient declaration: the cursor, SDK and
 * JSON roles that R8 had merged into {@link MultiTypeFunction} with the screen creators.
 */
public final class MultiTypeCallbacks
        implements
        CursorMapper,
        DatabaseHelper.Callback,
        DataSource.Callback,
        JsonHelper.Reader {

    /**
     * These instances differ only in type, and a number with no case of its own takes the default
     * branch.
     */
    public static final MultiTypeCallbacks FACTORY_SQLITE_COUNT = new MultiTypeCallbacks(0);
    public static final MultiTypeCallbacks FACTORY_NULL = new MultiTypeCallbacks(1);
    public static final MultiTypeCallbacks FACTORY_SQLITE_LONG = new MultiTypeCallbacks(4);
    public static final MultiTypeCallbacks FACTORY_SQLITE_BOOLEAN = new MultiTypeCallbacks(5);
    public static final MultiTypeCallbacks FACTORY_SIX = new MultiTypeCallbacks(6);
    public static final MultiTypeCallbacks FACTORY_SEVEN = new MultiTypeCallbacks(7);
    public static final MultiTypeCallbacks FACTORY_JSON_FILE = new MultiTypeCallbacks(8);
    public static final MultiTypeCallbacks FACTORY_NINE = new MultiTypeCallbacks(9);

    public final int type;

    public MultiTypeCallbacks(int type) {
        this.type = type;
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final String getMinSdk(Object context) {
        // The argument must be a Context, or a ClassCastException is thrown; a null
        // ApplicationInfo gives an empty string.
        ApplicationInfo app = ((Context) context).getApplicationInfo();
        return app != null ? String.valueOf(app.minSdkVersion) : "";
    }

    @Override
    public final Object apply(Object a) {
        // Only 1, 2, 4 and 5 have cases, so 0, 6, 7, 8 and 9 all reach the blob branch.
        switch (type) {
            case 1:
                return null;
            case 2:
                return ((Timestamped) a).getRetryCount();

            case 4:
                final Cursor cursor = (Cursor) a;
                DatabaseLock lock = DatabaseHelper.lock;
                // Only column 0 of the first row is read, and with no rows the result is 0L.
                return (cursor.moveToNext()) ? cursor.getLong(0) : 0L;
            case 5:
                Cursor cursor2 = (Cursor) a;
                DatabaseLock lock2 = DatabaseHelper.lock;
                return cursor2.getCount() > 0;


            default:
                // Concatenates the blobs of all rows into one array
                Cursor cursor3 = (Cursor) a;
                DatabaseLock lock3 = DatabaseHelper.lock;
                // The first pass collects the blobs and sums their lengths, so the output is
                // allocated once at its exact size.
                List<byte[]> content = new ArrayList<>();
                int size = 0;

                while (cursor3.moveToNext()) {
                    byte[] bytes = cursor3.getBlob(0);
                    content.add(bytes);
                    size += bytes.length;
                }
                byte[] bytes = new byte[size];

                // pos marks where the next blob starts. For example, blobs of 3 and 5 bytes give 8
                // bytes, with the second blob from index 3. No rows give an empty array.
                for (int ind = 0, pos = 0; ind < content.size(); ind++) {
                    byte[] array = content.get(ind);
                    System.arraycopy(array, 0, bytes, pos, array.length);
                    pos += array.length;
                }
                return bytes;
        }
    }

    @Override
    public final Object read(JsonReader in) throws IOException {
        switch (type) {
            case 8:
                DataEncoder encoder = JsonHelper.ENCODER;

                FileContents.Builder builder = new FileContents.Builder();

                // Expects one object whose keys may come in any order; a missing key leaves that
                // builder field unset, and unknown keys are skipped.
                in.beginObject();
                while (in.hasNext()) {
                    String name = in.nextName();
                    Objects.requireNonNull(name);
                    switch (name) {
                        case "filename":
                            builder.setFilename(in.nextString());
                            break;

                        case "contents":
                            byte[] decoded = Base64.decode(in.nextString(), 2);
                            builder.setContents(decoded);
                            break;

                        default:
                            in.skipValue();
                            break;
                    }
                }
                in.endObject();

                return builder.build();
        }

        // Every type except 8 passes the reader to JsonHelper.read unchanged.
        return JsonHelper.read(in);
    }
}
