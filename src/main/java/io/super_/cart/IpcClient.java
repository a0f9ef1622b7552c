/*
 * Keeps one process-wide client that queues requests: getInstance lazily builds it with a
 * one-thread scheduled executor, and enqueue adds each request to the current pending queue and
 * returns the vq2 held by the request. The queue and request counter are guarded by the instance
 * lock.
 */
package io.super_.cart;

import android.content.Context;
import android.util.Log;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import javax.annotation.concurrent.GuardedBy;

public final class IpcClient {

    @GuardedBy("this")
    public iv3 pendingRequests;
    @GuardedBy("this")
    public int nextRequestId;
    public final ScheduledExecutorService executor;
    public final Context context;
    @GuardedBy("MessengerIpcClient.class")
    public static IpcClient instance;

    public IpcClient(Context context, ScheduledExecutorService executor) {
        this.pendingRequests = new iv3(this);
        this.nextRequestId = 1;
        this.executor = executor;
        // Holds the application context, so the shared instance does not keep a short-lived
        // context alive.
        this.context = context.getApplicationContext();
    }

    public final synchronized <T> vq2<T> enqueue(py3<T> request) {
        if (Log.isLoggable("MessengerIpcClient", 3)) {
            String requestString = String.valueOf(request);
            // The builder capacity adds 9, the length of the "Queueing " prefix.
            Log.d("MessengerIpcClient", new StringBuilder(requestString.length() + 9).append("Queueing ").append(requestString).toString());
        }

        // A queue that refuses the request is replaced by a new one.
        if (!this.pendingRequests.d(request)) {
            this.pendingRequests = new iv3(this);
            this.pendingRequests.d(request);
        }

        return request.b.a;
    }

    public static synchronized IpcClient getInstance(Context context) {
        if (instance == null) {
            // The executor has a single thread and is wrapped as unconfigurable, so its pool
            // settings cannot be changed through it.
            IpcClient client = new IpcClient(context, Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(1, new tl1("MessengerIpcClient"))));
            instance = client;
        }

        return instance;
    }
}
