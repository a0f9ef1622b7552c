/*
 * Event data keyed by a string; handled is the only mutable field, and it always starts false.
 */
package io.super_.cart;

public final class EventRecord {

    public final String key;

    public final String value;
    public final long timestamp;
    public final boolean flagged;
    public final long secondaryTimestamp;
    public boolean handled;

    public EventRecord(String str, String str2, long j) {
        // Shortcut constructor that leaves flagged false and secondaryTimestamp 0.
        this(str, str2, j, false, 0);
    }

    public EventRecord(String str, String str2, long j, boolean z, long j2) {
        this.key = str;
        this.value = str2;
        this.timestamp = j;
        this.handled = false;
        this.flagged = z;
        this.secondaryTimestamp = j2;
    }
}
