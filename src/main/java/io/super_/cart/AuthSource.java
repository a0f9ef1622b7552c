/*
 * AutoValue-annotated abstract value type that pairs a client-info payload with an enum saying
 * which kind of source it came from.
 */
package io.super_.cart;

import com.google.android.datatransport.cct.internal.AndroidClientInfo;
import com.google.auto.value.AutoValue;

@AutoValue
public abstract class AuthSource {
    public abstract AndroidClientInfo getValue();

    public abstract AuthSourceType getType();

    public enum AuthSourceType {
        UNKNOWN,
        ANDROID_FIREBASE
    }
}
