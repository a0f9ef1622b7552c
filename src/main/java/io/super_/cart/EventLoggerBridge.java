/*
 * Adapter that hands each event given to zze straight to the wrapped zzhg listener's onEvent. Its
 * zzd result is the listener's identity hash, so two bridges around one listener give the same
 * value.
 */
package io.super_.cart;

import com.google.android.gms.internal.measurement.zzch;
import com.google.android.gms.measurement.internal.zzhg;

import android.os.Bundle;

public final class EventLoggerBridge extends zzch {
    public final zzhg delegate;

    public EventLoggerBridge(zzhg listener) {
        this.delegate = listener;
    }

    @Override
    public final int zzd() {
        return System.identityHashCode(this.delegate);
    }

    @Override
    public final void zze(String origin, String name, Bundle params, long timestamp) {
        zzhg listener = this.delegate;
        listener.onEvent(origin, name, params, timestamp);
    }
}
