/*
 * Adapts a connection-failure callback between two listener interfaces: every failure reported
 * through the client-side interface is passed, with the same ConnectionResult, to the wrapped
 * delegate.
 */
package io.super_.cart;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.BaseGmsClient;

public final class ConnectionFailureForwarder implements BaseGmsClient.BaseOnConnectionFailedListener {
  public final OnConnectionFailedListener delegate;

  @Override
  public final void onConnectionFailed(ConnectionResult result) {
    this.delegate.onConnectionFailed(result);
  }

  public ConnectionFailureForwarder(OnConnectionFailedListener delegate) {
    this.delegate = delegate;
  }
}
