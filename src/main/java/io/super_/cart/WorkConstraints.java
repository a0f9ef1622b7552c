/*
 * Describes the conditions for background work: a required network type, four boolean device
 * requirements, and content URI triggers with two delay values. The Builder and no-argument
 * constructors leave every boolean false and both delays at -1. The copying constructor takes its
 * booleans, network type and triggers from the source. equals and hashCode cover all of these
 * fields and compare the triggers through their own equals and hashCode.
 */
package io.super_.cart;

import androidx.work.ContentUriTriggers;

import androidx.work.NetworkType;

import java.util.HashSet;

public final class WorkConstraints {
    /**
     * The default instance: network NOT_REQUIRED, an empty trigger set, and no other requirement.
     */
    public static final WorkConstraints NONE = new WorkConstraints(new Builder());
    public long contentTriggerMaxDelayMillis = -1;
    public long contentTriggerUpdateDelayMillis = -1;
    public ContentUriTriggers contentUriTriggers;
    public boolean requiresBatteryNotLow;
    public boolean requiresCharging;
    public boolean requiresDeviceIdle;
    public boolean requiresStorageNotLow;
    public NetworkType requiredNetworkType = NetworkType.NOT_REQUIRED;

    /**
     * True only when at least one content URI trigger is registered.
     */
    public final boolean hasContentUriTriggers() {
        return this.contentUriTriggers.size() > 0;
    }

    public static final class Builder {
        public NetworkType requiredNetworkType = NetworkType.NOT_REQUIRED;
        public ContentUriTriggers contentUriTriggers = new ContentUriTriggers();
    }

    public WorkConstraints(Builder builder) {
        new HashSet();
        this.requiresBatteryNotLow = false;
        this.requiresCharging = false;
        this.requiredNetworkType = builder.requiredNetworkType;
        this.requiresDeviceIdle = false;
        this.requiresStorageNotLow = false;
        this.contentUriTriggers = builder.contentUriTriggers;
        this.contentTriggerUpdateDelayMillis = -1L;
        this.contentTriggerMaxDelayMillis = -1L;
    }

    public WorkConstraints(WorkConstraints constraints) {
        this.contentUriTriggers = new ContentUriTriggers();
        this.requiresBatteryNotLow = constraints.requiresBatteryNotLow;
        this.requiresCharging = constraints.requiresCharging;
        this.requiredNetworkType = constraints.requiredNetworkType;
        this.requiresDeviceIdle = constraints.requiresDeviceIdle;
        this.requiresStorageNotLow = constraints.requiresStorageNotLow;
        // This assigns the source's trigger object itself, so both instances share one
        // ContentUriTriggers.
        this.contentUriTriggers = constraints.contentUriTriggers;
    }

    public WorkConstraints() {
        this.contentUriTriggers = new ContentUriTriggers();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        WorkConstraints constraints = (WorkConstraints) obj;
        // The scalar fields are compared first, and the trigger set is compared only when all of
        // them match.
        if (this.requiresBatteryNotLow != constraints.requiresBatteryNotLow || this.requiresCharging != constraints.requiresCharging || this.requiresDeviceIdle != constraints.requiresDeviceIdle || this.requiresStorageNotLow != constraints.requiresStorageNotLow || this.contentTriggerUpdateDelayMillis != constraints.contentTriggerUpdateDelayMillis || this.contentTriggerMaxDelayMillis != constraints.contentTriggerMaxDelayMillis || this.requiredNetworkType != constraints.requiredNetworkType) {
            return false;
        }
        return this.contentUriTriggers.equals(constraints.contentUriTriggers);
    }

    public final int hashCode() {
        // Each boolean adds 1 or 0 before the next multiplication by 31.
        int hashCode = ((((this.requiredNetworkType.hashCode() * 31 + (this.requiresBatteryNotLow ? 1 : 0)) * 31 + (this.requiresCharging ? 1 : 0)) * 31 + (this.requiresDeviceIdle ? 1 : 0)) * 31 + (this.requiresStorageNotLow ? 1 : 0)) * 31;
        long j = this.contentTriggerUpdateDelayMillis;
        // Each long is folded by XOR-ing its high and low halves. For -1 this gives
        // 0xFFFFFFFF00000000, which truncates to the int 0, so unset delays add nothing.
        int i = (hashCode + ((int) (j ^ (j >>> 32)))) * 31;
        long j2 = this.contentTriggerMaxDelayMillis;
        return this.contentUriTriggers.hashCode() + (i + ((int) (j2 ^ (j2 >>> 32)))) * 31;
    }
}
