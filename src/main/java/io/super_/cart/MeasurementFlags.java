package io.super_.cart;

import android.net.Uri;

public final class MeasurementFlags implements CollectionFlags {
    public static final ConfigFlag collectionFlag;

    static {
        Uri uri = ConfigUris.contentUri();
        // The flag defaults to true when no value is set under this key.
        collectionFlag = (ConfigFlag) new ConfigFlagFactory(uri, false, true).createBoolean("measurement.collection.log_event_and_bundle_v2", true);
    }

    @Override
    public final boolean isCollectionEnabled() {
        // Unboxing throws if the flag yields null.
        return (Boolean) collectionFlag.get();
    }
}
