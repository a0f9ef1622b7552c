/*
 * Service task that asks the client's MeasurementService for conditional user properties matching
 * origin and name, with results delivered to the callback.
 */
package io.super_.cart;

import java.util.Objects;

public final class GetConditionalUserPropertiesTask extends ServiceTask {
    public final BundleCallback callback;
    public final String name;
    public final MeasurementClient owner;
    public final String origin;

    public GetConditionalUserPropertiesTask(MeasurementClient client, String origin, String name, BundleCallback callback) {
        super(client, true);
        this.owner = client;
        this.origin = origin;
        this.name = name;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // The service is read from the client when run executes, not at construction; if it is
        // null, run throws NullPointerException.
        MeasurementService service = this.owner.service;
        Objects.requireNonNull(service, "null reference");
        service.getConditionalUserProperties(this.origin, this.name, this.callback);
    }

    @Override
    public final void fail() {
        // On failure the callback still receives a single result, null.
        this.callback.onResult(null);
    }
}
