/*
 * Reports a measurement rollout setting. The static block reads flag
 * measurement.client.firebase_feature_rollout.v1.enable, given true, from a factory bound to the
 * measurement package URI. zza always returns true; zzb returns the flag's value.
 */
package io.super_.cart;

import com.google.android.gms.internal.measurement.zzhq;
import com.google.android.gms.internal.measurement.zzhy;
import com.google.android.gms.internal.measurement.zzib;
import com.google.android.gms.internal.measurement.zzot;
import android.net.Uri;

public final class MeasurementFeatureFlag implements zzot {
    public static final zzib rolloutFlag;
    static {
        Uri uri= zzhq.zza("com.google.android.gms.measurement");
        zzhy factory = new zzhy(uri).zza();
        rolloutFlag= factory.zzf("measurement.client.firebase_feature_rollout.v1.enable", true);
    }

    @Override
    public final boolean zza() { return true; }

    @Override
    public final boolean zzb() {
        return (Boolean) rolloutFlag.zzb();
    }
}
