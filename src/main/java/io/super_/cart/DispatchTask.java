/*
 * Captures the arguments of one EventRegistry.dispatchEvent call so the call can run later on
 * whatever thread or executor receives this Runnable. Every field is final and set once in the
 * constructor, and run only forwards them.
 */
package io.super_.cart;

import android.os.Bundle;

/**
 * Runnable that passes its stored arguments to {@link EventRegistry#dispatchEvent}.
 */
public final class DispatchTask implements Runnable {
  public final EventRegistry registryRef;
  public final String key;
  public final String targetType;
  public final long timestamp;
  public final Bundle bundle;
  public final boolean sticky;
  public final boolean ordered;
  public final boolean persistable;
  public final String lastEventName;

  public DispatchTask(
      EventRegistry registryRef,
      String key,
      String targetType,
      long timestamp,
      Bundle bundle,
      boolean sticky,
      boolean ordered,
      boolean persistable
  ) {
    this.registryRef = registryRef;
    this.key = key;
    this.targetType = targetType;
    this.timestamp = timestamp;
    this.bundle = bundle;
    this.sticky = sticky;
    this.ordered = ordered;
    this.persistable = persistable;
    // There is no constructor parameter for lastEventName, so it is always null and every dispatch
    // from this task passes null as its last argument.
    this.lastEventName = null;
  }

  @Override
  public void run() {
    EventRegistry r = registryRef;
    // Fields go to dispatchEvent in declaration order, which has to match that method's parameter
    // order.
    r.dispatchEvent(key, targetType, timestamp, bundle, sticky, ordered, persistable, lastEventName);
  }
}
