/*
 * Fetches the stored Mindbox events and looks for any enqueued long ago; if at least one exists,
 * it asks the background work scheduler to schedule work for the context. Always returns the Unit
 * value.
 */
package io.super_.cart;

import android.content.Context;

import cloud.mindbox.mobile_sdk.models.Event;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class StaleEventsCleanup extends LambdaBase implements NoArgFunction {
   public final Context context;

   public StaleEventsCleanup(Context context) {
      super(0);
      this.context = context;
   }

   @Override
   public final Object invoke() {
      long now = System.currentTimeMillis();
      // If the query fails, the handler falls back to the empty list, so nothing is scheduled.
      Iterable events = (List) MindboxExceptionHandler.INSTANCE.handleOrDefault(EmptyCollections.EMPTY_LIST, AllEventsQuery.INSTANCE);
      ArrayList staleEvents = new ArrayList<>();
      Iterator iterator = events.iterator();

      while (iterator.hasNext()) {
         Object event = iterator.next();
         // events enqueued more than two minutes ago
         if (now - ((Event) event).getEnqueueTimestamp() > 120000L) {
            staleEvents.add(event);
         }
      }

      // The stale list is used only for its emptiness: one schedule call happens however many
      // events qualify.
      if (!staleEvents.isEmpty()) {
         BackgroundWorkScheduler.INSTANCE.schedule(this.context);
      }

      return UnitValue.INSTANCE;
   }
}
