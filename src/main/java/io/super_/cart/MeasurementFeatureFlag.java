package io.super_.cart;

import android.net.Uri;

public final class MeasurementFeatureFlag implements FeatureFlagSource {
    public static final StoredFlag rolloutFlag;
    static {
        // Built once when the class loads, so every instance reads the same stored flag.
        Uri uri= FlagUris.contentUri();
        FlagFactory factory = new FlagFactory(uri,false,true);
        rolloutFlag= (StoredFlag) factory.createBoolean("measurement.client.firebase_feature_rollout.v1.enable", true);
    }

    @Override
    public final void initialize() {}

    @Override
    public final boolean isEnabled() {
        return (Boolean) rolloutFlag.get();
    }
}
