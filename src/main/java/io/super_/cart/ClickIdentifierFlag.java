/*
 * Exposes one measurement flag. The static initializer builds it once, when the class loads, under
 * the name "measurement.service.click_identifier_control", and zza() returns its current boolean
 * value.
 */
package io.super_.cart;

import com.google.android.gms.internal.measurement.zzhq;
import com.google.android.gms.internal.measurement.zzhy;
import com.google.android.gms.internal.measurement.zzib;
import com.google.android.gms.internal.measurement.zzoh;
import android.net.Uri;

public final class ClickIdentifierFlag implements zzoh {
    public static final zzib clickIdentifierControl;

    static {
        Uri uri = zzhq.zza("com.google.android.gms.measurement");
        clickIdentifierControl = new zzhy(uri).zza().zzf("measurement.service.click_identifier_control", false);
    }

    @Override
    public final boolean zza() {
        // The flag's value is cast to Boolean and unboxed here.
        return ((Boolean) clickIdentifierControl.zzb()).booleanValue();
    }
}
