/*
 * A typed value that also reports a timestamp and a retry count.
 */
package io.super_.cart;

public interface Timestamped extends TypedValueWriter {

    public long getTimestamp();

    public int getRetryCount();
}
