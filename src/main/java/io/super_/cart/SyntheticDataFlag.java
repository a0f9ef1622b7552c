/*
 * Exposes one boolean measurement flag through the zzrh interface, created once at class load from
 * the Uri that zzhq.zza returns.
 */
package io.super_.cart;

import com.google.android.gms.internal.measurement.zzhq;
import com.google.android.gms.internal.measurement.zzhy;
import com.google.android.gms.internal.measurement.zzib;
import com.google.android.gms.internal.measurement.zzrh;
import android.net.Uri;

public final class SyntheticDataFlag implements zzrh {
    public static final zzib mitigationFlag;

    static {
        Uri uri = zzhq.zza("com.google.android.gms.measurement");
        // The mitigation flag is registered with false; zza reads its current value.
        mitigationFlag = new zzhy(uri).zza().zzf("measurement.collection.synthetic_data_mitigation", false);
    }

    @Override
    public final boolean zza() {
        // The boxed value is cast to Boolean and unboxed, so a null or non-Boolean value would
        // throw.
        return ((Boolean) mitigationFlag.zzb()).booleanValue();
    }
}
