/*
 * Handler callback that acts on two message codes, each carrying a ServiceKey as its payload, and
 * looks the key up in the supervisor's connection map while holding that map's lock. Code 1
 * handles a connection that has waited too long for its ServiceConnection callback: it logs an
 * error and reports the connection as disconnected. Code 0 drops a connection that has no pending
 * entries, unbinding it first when it is still bound.
 */
package io.super_.cart;

import android.content.ComponentName;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.Objects;

public final class ServiceConnectionHandler implements Handler.Callback {
  public final ClientSupervisor supervisor;

  public ServiceConnectionHandler(ClientSupervisor clientSupervisor) {
    this.supervisor = clientSupervisor;
  }

  @Override
  public final boolean handleMessage(Message message) {
    int i = message.what;
    if (i != 0) {
      if (i != 1) {
        // Any other code returns false, so the Handler falls back to its own handleMessage.
        return false;
      }
      ClientSupervisor clientSupervisor = supervisor;
      // Both branches lock the same map, so their lookups and removals do not interleave with
      // other code that holds that lock.
      synchronized (clientSupervisor.connections) {
        ServiceKey serviceKey = (ServiceKey) message.obj;
        ConnectionState connectionState = (ConnectionState) clientSupervisor.connections.get(serviceKey);
        // Only a connection still in state 3 is timed out; one that has changed state or been
        // removed is left alone.
        if (connectionState != null && connectionState.state == 3) {
          String valueOf = String.valueOf(serviceKey);
          Exception exc = new Exception();
          Log.e("GmsClientSupervisor", valueOf.length() != 0 ? "Timeout waiting for ServiceConnection callback ".concat(valueOf) : new String("Timeout waiting for ServiceConnection callback "), exc);
          ComponentName componentName = connectionState.componentName;
          if (componentName == null) {
            Objects.requireNonNull(serviceKey);
            componentName = null;
          }
          // Without a recorded component name, a name built from the key's package and the class
          // name "unknown" is reported instead.
          if (componentName == null) {
            String str = serviceKey.packageName;
            ArgumentChecks.checkNotNull(str);
            componentName = new ComponentName(str, "unknown");
          }
          connectionState.onServiceDisconnected(componentName);
        }
      }
      return true;
    }
    ClientSupervisor clientSupervisor2 = supervisor;
    synchronized (clientSupervisor2.connections) {
      ServiceKey serviceKey2 = (ServiceKey) message.obj;
      ConnectionState connectionState2 = (ConnectionState) clientSupervisor2.connections.get(serviceKey2);
      // A connection with pending entries is kept, so this message then does nothing.
      if (connectionState2 != null && connectionState2.pending.isEmpty()) {
        if (connectionState2.bound) {
          // Removing the queued code-1 messages for this key stops a timeout from firing for a
          // connection that is being unbound.
          connectionState2.supervisor.handler.removeMessages(1, connectionState2.key);
          ClientSupervisor clientSupervisor3 = connectionState2.supervisor;
          clientSupervisor3.connectionTracker.unbind(clientSupervisor3.context, connectionState2);
          connectionState2.bound = false;
          connectionState2.state = 2;
        }
        // The entry is removed whether or not the connection was bound.
        clientSupervisor2.connections.remove(serviceKey2);
      }
    }
    return true;
  }
}
