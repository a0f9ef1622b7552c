/*
 * The static block declares three boolean measurement flags, each defaulting to true, and two of
 * them are exposed. zzb reads the store-null-safelist flag, zzc reads the store-safelist flag, and
 * zza returns a fixed true.
 */
package io.super_.cart;

import com.google.android.gms.internal.measurement.zzhq;
import com.google.android.gms.internal.measurement.zzhy;
import com.google.android.gms.internal.measurement.zzib;
import com.google.android.gms.internal.measurement.zzoq;

public final class StoreSafelistFlags implements zzoq {
   public static final zzib storeNullSafelistFlag;
   public static final zzib storeSafelistFlag;

   static {
      zzhy factory = new zzhy(zzhq.zza("com.google.android.gms.measurement")).zzb().zza();
      factory.zzf("measurement.collection.event_safelist", true);
      storeNullSafelistFlag = factory.zzf("measurement.service.store_null_safelist", true);
      storeSafelistFlag = factory.zzf("measurement.service.store_safelist", true);
   }

   @Override
   public final boolean zzb() {
      return (Boolean)storeNullSafelistFlag.zzb();
   }

   @Override
   public final boolean zzc() {
      return (Boolean)storeSafelistFlag.zzb();
   }

   @Override
   public final boolean zza() {
      return true;
   }
}
