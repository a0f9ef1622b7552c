package io.super_.cart;

import com.google.android.gms.internal.measurement.zzim;
import com.google.android.gms.internal.measurement.zzir;
import com.google.android.gms.internal.measurement.zzpl;

public final class TaskSchedulerProvider implements zzim {
    public static final TaskSchedulerProvider INSTANCE = new TaskSchedulerProvider();
    public final zzim provider;

    public TaskSchedulerProvider() {
        // The flags object is memoized once (zzir.zza over zzir.zzb), and zza() casts what it supplies to zzpl.
        this.provider = zzir.zza(zzir.zzb(new GlobalParamsFlags()));
    }

    @Override
    public final zzpl zza() {
        return (zzpl) this.provider.zza();
    }
}
