package io.super_.cart;

import retrofit2.Callback;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.util.Base64;
import android.util.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import ru.sysavik.cosmetic.feature.authorization.ui.authrequired.AuthorizationRequiredDialog;
import ru.sysavik.cosmetic.feature.catalog.ui.catalog.CatalogFragment;
import ru.sysavik.cosmetic.feature.checkout.ui.checkout.CheckoutFragment;
import ru.sysavik.cosmetic.feature.profile.ui.profile.ProfileFragment;

/**
 * Class that replaces multiple lambdas with a single for convenient declaration
 */
public final class MultiTypeFunction
        implements
        CursorMapper,
        DatabaseHelper.Callback,
        DataSource.Callback,
        JsonHelper.Reader,
        ItemFactory {

    public static final MultiTypeFunction FACTORY_SQLITE_COUNT = new MultiTypeFunction(0);
    public static final MultiTypeFunction FACTORY_NULL = new MultiTypeFunction(1);
    public static final MultiTypeFunction FACTORY_SQLITE_LONG = new MultiTypeFunction(4);
    public static final MultiTypeFunction FACTORY_SQLITE_BOOLEAN = new MultiTypeFunction(5);
    public static final MultiTypeFunction FACTORY_SIX = new MultiTypeFunction(6);
    public static final MultiTypeFunction FACTORY_SEVEN = new MultiTypeFunction(7);
    public static final MultiTypeFunction FACTORY_JSON_FILE = new MultiTypeFunction(8);
    public static final MultiTypeFunction FACTORY_NINE = new MultiTypeFunction(9);
    public static final MultiTypeFunction FACTORY_AUTH_DIALOG = new MultiTypeFunction(10);
    public static final MultiTypeFunction FACTORY_CATALOG = new MultiTypeFunction(11);
    public static final MultiTypeFunction FACTORY_CHECKOUT = new MultiTypeFunction(12);
    public static final MultiTypeFunction FACTORY_PROFILE = new MultiTypeFunction(13);

    public final int type;

    public MultiTypeFunction(int type) {
        this.type = type;
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final String getMinSdk(Object context) {
        ApplicationInfo app = ((Context) context).getApplicationInfo();
        return app != null ? String.valueOf(app.minSdkVersion) : "";
    }

    @Override
    public final Object apply(Object a) {
        switch (type) {
            case 1:
                return null;
            case 2:
                return ((Timestamped) a).getRetryCount();

            case 4:
                final Cursor cursor = (Cursor) a;
                DatabaseLock lock = DatabaseHelper.lock;
                return (cursor.moveToNext()) ? cursor.getLong(0) : 0L;
            case 5:
                Cursor cursor2 = (Cursor) a;
                DatabaseLock lock2 = DatabaseHelper.lock;
                return cursor2.getCount() > 0;


            default:
                // Concatenates the blobs of all rows into one array
                Cursor cursor3 = (Cursor) a;
                DatabaseLock lock3 = DatabaseHelper.lock;
                List<byte[]> content = new ArrayList<>();
                int size = 0;

                while (cursor3.moveToNext()) {
                    byte[] bytes = cursor3.getBlob(0);
                    content.add(bytes);
                    size += bytes.length;
                }
                byte[] bytes = new byte[size];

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

        return JsonHelper.read(in);
    }

    @Override
    public final Object create(Object a) {
        switch (type) {
            case 10:
                ImageLoader.checkParamNotNull((androidx.fragment.app.FragmentFactory) a, "");
                AuthorizationRequiredDialog.Companion.getClass();
                return new AuthorizationRequiredDialog();
            case 11:
                ImageLoader.checkParamNotNull((androidx.fragment.app.FragmentFactory) a, "");
                CatalogFragment.Companion.getClass();
                return new CatalogFragment();
            case 12:
                ImageLoader.checkParamNotNull((androidx.fragment.app.FragmentFactory) a, "");
                CheckoutFragment.Companion.getClass();
                return new CheckoutFragment();
            default:
                ImageLoader.checkParamNotNull((androidx.fragment.app.FragmentFactory) a, "");
                ProfileFragment.Companion.getClass();
                return new ProfileFragment();
        }
    }
}
