package io.super_.cart;

/**
 * Both stored flags default to true. Each getter reads the flag's current value on every call
 * rather than caching it.
 */
public final class StoreSafelistFlags implements StoreFlags {
   public static final ConfigFlag storeNullSafelistFlag;
   public static final ConfigFlag storeSafelistFlag;

   static {
      FlagFactory factory = new FlagFactory(FlagUris.getUri(), true, true);
      factory.defineFlag("measurement.collection.event_safelist", true);
      storeNullSafelistFlag = (ConfigFlag)factory.defineFlag("measurement.service.store_null_safelist", true);
      storeSafelistFlag = (ConfigFlag)factory.defineFlag("measurement.service.store_safelist", true);
   }

   @Override
   public final boolean isStoreNullSafelisted() {
      return (Boolean)storeNullSafelistFlag.get();
   }

   @Override
   public final boolean isStoreSafelisted() {
      return (Boolean)storeSafelistFlag.get();
   }

   @Override
   public final void initialize() {
   }
}
