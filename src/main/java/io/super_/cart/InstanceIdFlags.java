/*
 * Exposes one boolean measurement flag through zza and zzb. The static block registers the flag
 * once with a default of false, and zzb reads its current value while zza is a fixed true.
 */
package io.super_.cart;

import com.google.android.gms.internal.measurement.zzhq;
import com.google.android.gms.internal.measurement.zzhy;
import com.google.android.gms.internal.measurement.zzib;
import com.google.android.gms.internal.measurement.zzrk;

public final class InstanceIdFlags implements zzrk {
   public static final zzib instanceIdFlag;

   static {
      zzhy factory = new zzhy(zzhq.zza("com.google.android.gms.measurement")).zza();
      instanceIdFlag = factory.zzf("measurement.integration.disable_firebase_instance_id", false);
   }

   @Override
   public final boolean zza() {
      return true;
   }

   @Override
   public final boolean zzb() {
      // Reads the flag's value at call time and unboxes it.
      return (Boolean)instanceIdFlag.zzb();
   }
}
