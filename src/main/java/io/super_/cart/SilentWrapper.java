/*
 * A zzai subclass that passes "silent" to the zzai constructor and whose zza ignores its zzg and
 * argument list and returns itself.
 */
package io.super_.cart;

import com.google.android.gms.internal.measurement.zzai;
import com.google.android.gms.internal.measurement.zzap;
import com.google.android.gms.internal.measurement.zzg;

import java.util.List;

public final class SilentWrapper extends zzai {

  public SilentWrapper() {
    super("silent");
  }

  @Override public zzap zza(zzg scope, List args) {
     return this;
  }
}
