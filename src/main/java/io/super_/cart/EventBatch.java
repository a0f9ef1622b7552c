/*
 * Immutable AutoValue pair of a byte payload and its event records.
 */
package io.super_.cart;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class EventBatch {

   public abstract byte[] getPayload();

   public abstract Iterable<EventRecord> getEvents();
}
