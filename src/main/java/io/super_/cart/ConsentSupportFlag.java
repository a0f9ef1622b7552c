/*
 * Exposes one long measurement flag through the zzon interface, read by zza.
 */
package io.super_.cart;

import com.google.android.gms.internal.measurement.zzhq;
import com.google.android.gms.internal.measurement.zzhy;
import com.google.android.gms.internal.measurement.zzib;
import com.google.android.gms.internal.measurement.zzon;
import android.net.Uri;

public final class ConsentSupportFlag implements zzon {
    public static final zzib storageConsentSupportVersion;

    static {
        // Runs once at class load: three boolean flag names go to the builder's zzf with true, and
        // only the object that zzd returns for the storage consent support version name, given
        // 203600L, is kept.
        Uri uri = zzhq.zza("com.google.android.gms.measurement");
        zzhy builder = new zzhy(uri).zza();
        builder.zzf("measurement.client.consent_state_v1", true);
        builder.zzf("measurement.client.3p_consent_state_v1", true);
        builder.zzf("measurement.service.consent_state_v1_W36", true);
        storageConsentSupportVersion = builder.zzd("measurement.service.storage_consent_support_version", 203600L);
    }

    @Override
    public final long zza() {
        // The boxed value is cast to Long, so a non-Long value would throw ClassCastException.
        return ((Long) storageConsentSupportVersion.zzb()).longValue();
    }
}
