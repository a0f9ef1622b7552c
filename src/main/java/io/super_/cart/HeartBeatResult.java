/*
 * Immutable value pairing a user-agent string with a list of used date strings, exposed through
 * OrderInfo's getTitle and getItems. Equality accepts any OrderInfo whose title and items are
 * equal, and the hash combines both fields.
 */
package io.super_.cart;

import java.util.List;

public final class HeartBeatResult extends OrderInfo {
    public final String userAgent;
    public final List<String> usedDates;

    @Override
    public final String toString() {
        StringBuilder builder = StringBuilderFactory.newBuilder("HeartBeatResult{userAgent=");
        return builder.append(this.userAgent).append(", usedDates=").append(this.usedDates).append("}").toString();
    }

    /**
     * A null userAgent throws NullPointerException; usedDates is stored by reference as given.
     */
    public HeartBeatResult(String userAgent, List<String> usedDates) {
        if (userAgent == null) {
            throw new NullPointerException("Null userAgent");
        } else {
            this.userAgent = userAgent;
            this.usedDates = usedDates;
        }
    }

    @Override
    public final List<String> getItems() {
        return this.usedDates;
    }

    @Override
    public final String getTitle() {
        return this.userAgent;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else {
            // The check is against OrderInfo rather than this class, so another OrderInfo with the
            // same title and items compares equal.
            if (other instanceof OrderInfo) {
                OrderInfo info = (OrderInfo)other;
                if (this.userAgent.equals(info.getTitle()) && this.usedDates.equals(info.getItems())) {
                    return true;
                }
            }
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // For a user-agent hash h and list hash L this computes ((h ^ 1000003) * 1000003) ^ L,
        // with int overflow wrapping.
        return (this.userAgent.hashCode() ^ 1000003) * 1000003 ^ this.usedDates.hashCode();
    }
}
