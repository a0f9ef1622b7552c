/*
 * Fluent builder for event messages carrying a name, a value and a duration in milliseconds. Each
 * setter calls ensureMutable before writing into the instance and returns the builder for
 * chaining.
 */
package io.super_.cart;

public final class EventBuilder extends MessageBuilder implements BuilderMarker {
    public EventBuilder() {
        super(EventMessage.defaultInstance());
    }

    public EventBuilder(InitMarker marker) {
        super(EventMessage.defaultInstance());
    }

    public final EventBuilder setDurationMillis(long durationMillis) {
        this.ensureMutable();
        EventMessage.setDuration((EventMessage)this.instance, durationMillis);
        return this;
    }

    public final EventBuilder setName(String name) {
        this.ensureMutable();
        EventMessage.setName((EventMessage)this.instance, name);
        return this;
    }

    public final EventBuilder setValue(String value) {
        this.ensureMutable();
        EventMessage.setValue((EventMessage)this.instance, value);
        return this;
    }
}
