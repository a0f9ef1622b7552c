/*
 * Immutable pair of two long times, both 0 from the no-argument constructor, with equality,
 * hashing and printing over both.
 */
package io.super_.cart;

public final class UtilityServiceConfiguration {
    public final long initialConfigTime;
    public final long lastUpdateConfigTime;

    public UtilityServiceConfiguration(long initialConfigTime, long lastUpdateConfigTime) {
        this.initialConfigTime = initialConfigTime;
        this.lastUpdateConfigTime = lastUpdateConfigTime;
    }

    public UtilityServiceConfiguration() {
        this(0, 0);
    }

    public final String toString() {
        return "UtilityServiceConfiguration(initialConfigTime=" + this.initialConfigTime + ", lastUpdateConfigTime=" + this.lastUpdateConfigTime + ")";
    }

    public final int hashCode() {
        long j = this.initialConfigTime;
        // Folds each long into an int by XOR-ing its high and low words, as Long.hashCode does,
        // then returns 31 * first + second. For example, times 1 and 2 give 31*1+2 = 33.
        int i = (int) (j ^ (j >>> 32));
        j = this.lastUpdateConfigTime;
        return (i * 31) + ((int) (j ^ (j >>> 32)));
    }

    public final boolean equals(Object other) {
        // Identity returns true at once. Otherwise both times must match exactly, and any other
        // type, or null, gives false.
        if (this != other) {
            if (other instanceof UtilityServiceConfiguration) {
                UtilityServiceConfiguration utilityServiceConfiguration = (UtilityServiceConfiguration) other;
                if (this.initialConfigTime == utilityServiceConfiguration.initialConfigTime) {
                    if (this.lastUpdateConfigTime == utilityServiceConfiguration.lastUpdateConfigTime) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }
}
