/*
 * Returns one fixed authority string from every get call; Holder keeps one shared instance.
 */
package io.super_.cart;

public final class EventsAuthorityProvider implements InstanceProvider
{
   @Override
   public final Object get() {
      return "com.google.android.datatransport.events";
   }

   public static final class Holder {
      public static final EventsAuthorityProvider INSTANCE = new EventsAuthorityProvider();
   }
}
