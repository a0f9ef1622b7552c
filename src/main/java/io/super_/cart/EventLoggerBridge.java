package io.super_.cart;

import okhttp3.EventListener;

import android.os.Bundle;

/**
 * Forwards events unchanged to one listener.
 */
public final class EventLoggerBridge extends EventListenerBinder {
    public final EventListener delegate;

    public EventLoggerBridge(EventListener listener) {
        this.delegate = listener;
    }

    @Override
    public final int identityHash() {
        // Uses the delegate's identity, so two bridges around the same listener report the same
        // value.
        return System.identityHashCode(this.delegate);
    }

    @Override
    public final void logEvent(String origin, String name, Bundle params, long timestamp) {
        EventListener listener = this.delegate;
        listener.onEvent(origin, name, params, timestamp);
    }
}
