/*
 * Exposes the client session id measurement flag. The static initializer builds it once under
 * "measurement.sessionid.enable_client_session_id", zza() always reports true, and zzb() returns
 * the flag's current boolean value.
 */
package io.super_.cart;

import com.google.android.gms.internal.measurement.zzhq;
import com.google.android.gms.internal.measurement.zzhy;
import com.google.android.gms.internal.measurement.zzib;
import com.google.android.gms.internal.measurement.zzqs;
import android.net.Uri;

public final class SessionIdFlag implements zzqs {
    public static final zzib sessionIdFlag;

    static {
        Uri uri = zzhq.zza("com.google.android.gms.measurement");
        sessionIdFlag = new zzhy(uri).zzb().zza().zzf("measurement.sessionid.enable_client_session_id", true);
    }

    @Override
    public final boolean zza() {
        return true;
    }

    @Override
    public final boolean zzb() {
        // The flag's value is cast to Boolean and unboxed here.
        return ((Boolean) sessionIdFlag.zzb()).booleanValue();
    }
}
