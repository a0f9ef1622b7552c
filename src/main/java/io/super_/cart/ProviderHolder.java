/*
 * Shared zzim whose delegate is built once by passing a new ConsentSupportFlag through zzir.zzb
 * and then zzir.zza. INSTANCE is created in the static initializer.
 */
package io.super_.cart;

import com.google.android.gms.internal.measurement.zzim;
import com.google.android.gms.internal.measurement.zzir;
import com.google.android.gms.internal.measurement.zzon;

public final class ProviderHolder implements zzim {

    public final zzim delegate;
    public static final ProviderHolder INSTANCE;

    public ProviderHolder() {
        ConsentSupportFlag consentSupportFlag = new ConsentSupportFlag();
        zzim instanceSupplier = zzir.zzb(consentSupportFlag);
        zzim supplier = zzir.zza(instanceSupplier);
        this.delegate = supplier;
    }

    static {
        ProviderHolder providerHolder = new ProviderHolder();
        INSTANCE = providerHolder;
    }

    @Override
    public final Object zza() {
        // The cast throws ClassCastException if the delegate returns anything other than a zzon.
        return (zzon) this.delegate.zza();
    }
}
