/*
 * Contract to check readiness, query and fetch event records, and track new events by string id.
 */
package io.super_.cart;

public interface EventRepository {
  boolean isReady();

  boolean contains(String id);

  EventRecord getRecord(String id);

  void track(String id, String tracker, long lastUpdateTimeSec, EventPayload event);
}
