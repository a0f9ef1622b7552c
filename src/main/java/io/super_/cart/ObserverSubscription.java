/*
 * Lifecycle callback that ties a CallbackManager to a host's lifecycle; the constructor adds it to
 * the host. On start and resume it registers with the manager only while its pending key set is
 * non-empty. On stop it clears the started flag and, under the manager's shared lock, clears the
 * manager's active callback and pending keys if this instance is the active one.
 */
package io.super_.cart;

import com.google.android.gms.common.api.internal.ApiKey;

import java.util.Objects;

public final class ObserverSubscription extends LifecycleCallbackBase {
  public final CallbackManager owner;
  public final SmallArraySet<ApiKey<?>> pending = new SmallArraySet<>(0);

  public ObserverSubscription(LifecycleHost host, CallbackManager manager) {
    super(host);
    AvailabilityChecker availability = AvailabilityChecker.INSTANCE;
    this.owner = manager;
    host.addCallback(this);
  }

  @Override
  public final void onStart() {
    this.started = true;
    if (!this.pending.isEmpty()) {
      CallbackManager manager = this.owner;
      manager.register(this);
    }
  }

  @Override
  public final void onStop() {
    this.started = false;
    CallbackManager manager = this.owner;
    Objects.requireNonNull(manager);
    synchronized (CallbackManager.LOCK) {
      if (manager.activeCallback == this) {
        manager.activeCallback = null;
        manager.pendingKeys.clear();
      }
    }
  }

  @Override
  public final void onResume() {
    if (!this.pending.isEmpty()) {
      CallbackManager manager = this.owner;
      manager.register(this);
    }
  }
}
