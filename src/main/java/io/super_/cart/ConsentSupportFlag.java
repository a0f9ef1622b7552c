package io.super_.cart;

import android.net.Uri;

public final class ConsentSupportFlag implements TimeSource {
    public static final LongFlag storageConsentSupportVersion;

    static {
        // The three consent booleans are registered with true; only the storage consent support
        // version is kept.
        Uri uri = FlagUris.getContentUri();
        FlagBuilder builder = new FlagBuilder(uri, false, true);
        builder.createBoolean("measurement.client.consent_state_v1", true);
        builder.createBoolean("measurement.client.3p_consent_state_v1", true);
        builder.createBoolean("measurement.service.consent_state_v1_W36", true);
        storageConsentSupportVersion = (LongFlag) builder.createLong("measurement.service.storage_consent_support_version", 203600L);
    }

    /**
     * Returns the current value of the storage consent support version flag.
     */
    @Override
    public final long getTimeMillis() {
        return ((Long) storageConsentSupportVersion.get()).longValue();
    }
}
