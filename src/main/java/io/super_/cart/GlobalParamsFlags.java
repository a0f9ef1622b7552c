package io.super_.cart;

import com.google.android.gms.internal.measurement.zzhq;
import com.google.android.gms.internal.measurement.zzhy;
import com.google.android.gms.internal.measurement.zzib;
import com.google.android.gms.internal.measurement.zzpl;

public final class GlobalParamsFlags implements zzpl {
    public static final zzib globalParamsFlag;

    public final boolean zzb() {
        return ((Boolean) globalParamsFlag.zzb()).booleanValue();
    }

    public final boolean zza() {
        return true;
    }

    static {
        // All five flags are registered while the class initialises, all with default true or 0.
        // The long one is from another version: 21.3.0's zzpm registers only the four booleans.
        // Only clear_global_params_on_uninstall is kept, and zzb reports it.
        zzhy builder = new zzhy(zzhq.zza("com.google.android.gms.measurement")).zzb().zza();
        builder.zzf("measurement.client.global_params", true);
        builder.zzf("measurement.service.global_params_in_payload", true);
        globalParamsFlag = builder.zzf("measurement.service.clear_global_params_on_uninstall", true);
        builder.zzf("measurement.service.global_params", true);
        builder.zzd("measurement.id.service.global_params", 0L);
    }
}
