/*
 * Options key whose value is always null, so every instance equals every other and all hash alike.
 */
package io.super_.cart;

import java.util.Arrays;

public final class EmptyStringKey implements com.google.android.gms.common.api.Api.ApiOptions {
    public final String value = null;
    public static final EmptyStringKey empty = new EmptyStringKey();

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof EmptyStringKey)) {
            return false;
        }
        return ImageLoader.equalsNullSafe(this.value, ((EmptyStringKey) obj).value);
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode of a single null element is 31, the same for every instance.
        return Arrays.hashCode(new Object[]{this.value});
    }
}
