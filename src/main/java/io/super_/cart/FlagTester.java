package io.super_.cart;

import com.google.android.gms.internal.measurement.zzgx;
import com.google.android.gms.internal.measurement.zzlf;

public final class FlagTester implements zzlf {

    public static final FlagTester INSTANCE = new FlagTester();

    @Override
    public final boolean zza(int i) {
        // Any nonzero result of zzgx.zza counts as set, not just 1.
        if (zzgx.zza(i) != 0) {
            return true;
        }
        return false;
    }
}
