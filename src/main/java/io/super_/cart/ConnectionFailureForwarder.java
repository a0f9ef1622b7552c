package io.super_.cart;

import com.google.android.gms.common.ConnectionResult;

/**
 * Passes connection failures to the delegate unchanged, with no handling of its own.
 */
public final class ConnectionFailureForwarder implements BaseClient.OnConnectionFailedListener {
  public final ConnectionFailureDelegate delegate;

  @Override
  public final void onConnectionFailed(ConnectionResult result) {
    this.delegate.onConnectionFailed(result);
  }

  public ConnectionFailureForwarder(ConnectionFailureDelegate delegate) {
    this.delegate = delegate;
  }
}
