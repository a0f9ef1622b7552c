/*
 * Measurement session flags: three boolean flags, each defaulting to true, are created from one
 * factory, and zzb reads only the check-on-reset flag.
 */
package io.super_.cart;

import com.google.android.gms.internal.measurement.zzhq;
import com.google.android.gms.internal.measurement.zzhy;
import com.google.android.gms.internal.measurement.zzib;
import com.google.android.gms.internal.measurement.zzpi;

public final class SessionFlags implements zzpi {
    public static final zzib checkOnResetFlag;

    @Override
    public final boolean zza() {
        return true;
    }

    static {
        zzhy flagFactory = new zzhy(zzhq.zza("com.google.android.gms.measurement")).zza();

        checkOnResetFlag = flagFactory.zzf("measurement.client.sessions.check_on_reset_and_enable2", true);
        // The results of these two calls are discarded, so this class keeps and reads only the
        // first flag.
        flagFactory.zzf("measurement.client.sessions.check_on_startup", true);
        flagFactory.zzf("measurement.client.sessions.start_session_before_view_screen", true);

    }

    @Override
    public final boolean zzb() {
        // zzb() yields an Object that is cast to Boolean and unboxed, so a null value would throw
        // NullPointerException.
        return (Boolean) checkOnResetFlag.zzb();
    }
}
