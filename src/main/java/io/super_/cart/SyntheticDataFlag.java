package io.super_.cart;

import android.net.Uri;

public final class SyntheticDataFlag implements SyntheticDataConfig {
    public static final BooleanFlag mitigationFlag;

    static {
        Uri uri = FlagUris.getContentUri();
        // The mitigation flag is registered with false; isEnabled reads its current value.
        mitigationFlag = (BooleanFlag) new FlagBuilder(uri, false, true).createBoolean("measurement.collection.synthetic_data_mitigation", false);
    }

    @Override
    public final boolean isEnabled() {
        return ((Boolean) mitigationFlag.get()).booleanValue();
    }
}
