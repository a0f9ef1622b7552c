/*
 * Api options marker whose equals and hashCode throw NullPointerException instead of returning a
 * value.
 */
package io.super_.cart;

public final class NullApiOptions implements com.google.android.gms.common.api.Api.ApiOptions {
    @Override
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
