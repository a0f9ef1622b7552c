/*
 * Pending analytics call that, when executed, sets a fixed user property with origin "fcm" and
 * name "_ln" to the given value. It is marked to apply now and uses the call's inherited
 * timestamp.
 */
package io.super_.cart;

import java.util.Objects;

public final class UserPropertySetter extends PendingCall {
    public final String origin;
    public final String name;
    public final Object value;
    public final boolean setNow;
    public final AnalyticsClient owner;

    public UserPropertySetter(AnalyticsClient owner, Object value) {
        super(owner, true);
        this.owner = owner;
        this.origin = "fcm";
        this.name = "_ln";
        this.value = value;
        this.setNow = true;
    }

    public final void execute() {
        AnalyticsService service = this.owner.service;
        // A missing service fails with NullPointerException carrying the message "null reference".
        Objects.requireNonNull(service, "null reference");
        service.setUserProperty(this.origin, this.name, new ValueWrapper<>(this.value), this.setNow, this.timestamp);
    }
}
