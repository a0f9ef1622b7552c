/*
 * Declares measurement flags on a builder created for the measurement package name, each with a
 * default value. Only the campaign flag is kept, and zza reads it.
 */
package io.super_.cart;

import com.google.android.gms.internal.measurement.zzhq;
import com.google.android.gms.internal.measurement.zzhy;
import com.google.android.gms.internal.measurement.zzib;
import com.google.android.gms.internal.measurement.zzpu;

public final class MeasurementFlags2 implements zzpu {

    public static final zzib lastDeepLinkReferrerCampaign;

    @Override
    public final boolean zza() {
        // Unboxes the current value that zzb returns; the declared default is false.
        return ((Boolean) lastDeepLinkReferrerCampaign.zzb()).booleanValue();
    }

    static {
        zzhy flags = new zzhy(zzhq.zza("com.google.android.gms.measurement")).zza();
        flags.zzf("measurement.sdk.collection.enable_extend_user_property_size", true);
        flags.zzf("measurement.sdk.collection.last_deep_link_referrer2", true);
        lastDeepLinkReferrerCampaign = flags.zzf("measurement.sdk.collection.last_deep_link_referrer_campaign2", false);
        flags.zzd("measurement.id.sdk.collection.last_deep_link_referrer2", 0L);
    }
}
