package io.super_.cart;

public final class InstanceIdFlags implements InstanceIdFlagsSource {
   public static final ConfigFlag instanceIdFlag;

   static {
      FlagFactory factory = new FlagFactory(FlagUris.getUri(), false, true);
      // Defaults to false, so instance ID stays in use unless configuration turns this on.
      instanceIdFlag = (ConfigFlag)factory.defineFlag("measurement.integration.disable_firebase_instance_id", false);
   }

   @Override
   public final void initialize() {
   }

   @Override
   public final boolean isInstanceIdDisabled() {
      return (Boolean)instanceIdFlag.get();
   }
}
