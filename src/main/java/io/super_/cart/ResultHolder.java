/*
 * Holds a required ResultSource and a retry counter that starts at zero; a null source throws
 * during construction.
 */
package io.super_.cart;

import java.util.Objects;

public final class ResultHolder {
    public long retryCount = 0L;
    public final ResultSource source;

    public ResultHolder(ResultSource source) {
        Objects.requireNonNull(source, "null reference");
        this.source = source;
    }
}
