/*
 * Tracks bound service connections per service config and shares process-wide singletons guarded
 * by one static lock. unbindService rebuilds the config from its arguments, finds that config's
 * status in the implementation's connectionStatus map, removes the given connection and, once none
 * remain, posts a delayed message to the implementation's handler. getInstance lazily creates the
 * single ServiceConnectionManagerImpl, and getHandlerThread lazily creates and starts one shared
 * HandlerThread.
 */
package io.super_.cart;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.HandlerThread;
import android.os.Message;

import java.util.concurrent.Executor;

public abstract class ServiceConnectionManager {

    public abstract boolean bindService(ServiceConfig serviceConfig, ServiceConnection serviceConnection, String clientName, Executor executor);

    public final void unbindService(String serviceName, String packageName, int flags, ServiceConnection serviceConnection, boolean flag) {
        // The arguments must describe the same config that was used when binding, or the lookup
        // finds no status and throws.
        ServiceConfig serviceConfig = new ServiceConfig(serviceName, packageName, flags, flag);
        // The cast fails with ClassCastException unless this is a ServiceConnectionManagerImpl.
        ServiceConnectionManagerImpl manager = (ServiceConnectionManagerImpl) this;
        synchronized (manager.connectionStatus) {
            ConnectionStatus status = (ConnectionStatus) manager.connectionStatus.get(serviceConfig);
            if (status == null) {
                throw new IllegalStateException("Nonexistent connection status for service config: " + serviceConfig.toString());
            }
            if (!status.connections.containsKey(serviceConnection)) {
                throw new IllegalStateException("Trying to unbind a GmsServiceConnection  that was not bound before.  config="
                        + serviceConfig.toString());
            }
            status.connections.remove(serviceConnection);
            // Schedule the actual unbind once the last connection is gone
            if (status.connections.isEmpty()) {
                // Message 0 carries the config and is delivered after unbindDelayMillis rather
                // than at once.
                Message message = manager.handler.obtainMessage(0, serviceConfig);
                manager.handler.sendMessageDelayed(message, manager.unbindDelayMillis);
            }
        }
    }

    public static final Object lock = new Object();

    public static ServiceConnectionManagerImpl instance;
    public static HandlerThread handlerThread;

    public static ServiceConnectionManager getInstance(Context context) {
        synchronized (lock) {
            if (instance == null) {
                // Keeps the application context rather than the caller's, so the singleton does
                // not hold an activity alive.
                instance = new ServiceConnectionManagerImpl(context.getApplicationContext(), context.getMainLooper());
            }
        }
        return instance;
    }

    public static HandlerThread getHandlerThread() {
        synchronized (lock) {
            if (handlerThread != null) {
                return handlerThread;
            }
            // Created and started under the lock, so concurrent callers share a single started
            // thread.
            HandlerThread handlerThread2 = new HandlerThread("GoogleApiHandler", 9);
            handlerThread = handlerThread2;
            handlerThread2.start();
            return handlerThread;
        }
    }
}
