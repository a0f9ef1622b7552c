/*
 * Exposes one boolean setting. The static initializer builds collectionFlag once from a Uri and a
 * name, with true passed alongside the name, and zza reads its current value on every call.
 */
package io.super_.cart;

import com.google.android.gms.internal.measurement.zzhq;
import com.google.android.gms.internal.measurement.zzhy;
import com.google.android.gms.internal.measurement.zzib;
import com.google.android.gms.internal.measurement.zzqg;
import android.net.Uri;

public final class MeasurementFlags implements zzqg {
    public static final zzib collectionFlag;

    static {
        Uri uri = zzhq.zza("com.google.android.gms.measurement");
        collectionFlag = new zzhy(uri).zza().zzf("measurement.collection.log_event_and_bundle_v2", true);
    }

    @Override
    public final boolean zza() {
        // The cast and unboxing throw NullPointerException if zzb returns null.
        return (Boolean) collectionFlag.zzb();
    }
}
