/*
 * Stand-in for the Mindbox Android SDK (cloud.mindbox.mobile_sdk), which is not served by any Maven
 * registry. It holds only the members the app calls.
 */
package cloud.mindbox.mobile_sdk.models;

import java.util.HashMap;
import java.util.UUID;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * One queued event. The app creates it only through the constructor with a default mask (the shape
 * Kotlin gives a constructor with default arguments) and reads it through the getters.
 */
public final class Event {

    private final long uid;
    private final EventType eventType;
    private final String transactionId;
    private final long enqueueTimestamp;
    private final HashMap<String, String> additionalFields;
    private final String body;

    /**
     * Each set bit of {@code mask} replaces its argument with a default: bit 0 uid (0), bit 2
     * transactionId (a random UUID), bit 3 enqueueTimestamp (now, in ms), bit 4 additionalFields
     * (none). eventType and body have no default and are always taken as given. SendEventTask
     * passes 29, so only eventType and body come from the caller.
     */
    public Event(long uid, EventType eventType, String transactionId, long enqueueTimestamp,
            HashMap<String, String> additionalFields, String body, int mask,
            DefaultConstructorMarker marker) {
        this.uid = (mask & 1) != 0 ? 0L : uid;
        this.eventType = eventType;
        this.transactionId = (mask & 4) != 0 ? UUID.randomUUID().toString() : transactionId;
        this.enqueueTimestamp = (mask & 8) != 0 ? System.currentTimeMillis() : enqueueTimestamp;
        this.additionalFields = (mask & 16) != 0 ? null : additionalFields;
        this.body = body;
    }

    public long getUid() {
        return uid;
    }

    public EventType getEventType() {
        return eventType;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public long getEnqueueTimestamp() {
        return enqueueTimestamp;
    }

    public HashMap<String, String> getAdditionalFields() {
        return additionalFields;
    }

    public String getBody() {
        return body;
    }
}
