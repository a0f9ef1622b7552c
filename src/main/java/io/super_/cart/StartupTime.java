/*
 * Immutable snapshot of three startup clock readings: epochMillis, elapsedRealtime and
 * uptimeMillis. equals matches any com.google.firebase.StartupTime whose three getters return the
 * same values.
 */
package io.super_.cart;

public final class StartupTime extends com.google.firebase.StartupTime {

    public final long epochMillis;
    public final long elapsedRealtime;
    public final long uptimeMillis;

    public StartupTime(long epochMillis, long elapsedRealtime, long uptimeMillis) {
        this.epochMillis = epochMillis;
        this.elapsedRealtime = elapsedRealtime;
        this.uptimeMillis = uptimeMillis;
    }

    @Override
    public long getEpochMillis() {
        return this.epochMillis;
    }

    @Override
    public long getElapsedRealtime() {
        return this.elapsedRealtime;
    }

    @Override
    public long getUptimeMillis() {
        return this.uptimeMillis;
    }

    public boolean equals(Object obj) {
        // z starts true and becomes false if any one of the three readings differs.
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (obj instanceof com.google.firebase.StartupTime) {
            com.google.firebase.StartupTime other = (com.google.firebase.StartupTime) obj;
            if (this.epochMillis != other.getEpochMillis() || this.elapsedRealtime != other.getElapsedRealtime() || this.uptimeMillis != other.getUptimeMillis()) {
                z = false;
            }
            return z;
        }
        return false;
    }

    public int hashCode() {
        long epoch = this.epochMillis;
        long elapsed = this.elapsedRealtime;
        long uptime = this.uptimeMillis;
        // Each long is folded to an int by XORing its high 32 bits into its low ones, so epoch 1L
        // << 32 folds to 1. The folded values are then mixed in order: (f(epoch) XOR 1000003)
        // times 1000003, XOR f(elapsed), times 1000003, XOR f(uptime).
        return ((((((int) (epoch ^ (epoch >>> 32))) ^ 1000003) * 1000003) ^ ((int) (elapsed ^ (elapsed >>> 32)))) * 1000003) ^ ((int) (uptime ^ (uptime >>> 32)));
    }

    public String toString() {
        return StringBuilderFactory.newBuilder("StartupTime{epochMillis=").append(this.epochMillis).append(", elapsedRealtime=").append(this.elapsedRealtime)
                .append(", uptimeMillis=").append(this.uptimeMillis).append("}").toString();
    }
}
