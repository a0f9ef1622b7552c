/*
 * Cache key wrapping one non-null object. Equality and hash delegate to that object, and the
 * digest is fed the bytes of its toString in the CacheKey CHARSET.
 */
package io.super_.cart;

import java.security.MessageDigest;
import java.util.Objects;

public final class ObjectKey implements CacheKey {
    public final Object value;

    public ObjectKey(Object object) {
        value = Objects.requireNonNull(object, "Argument must not be null");
    }

    @Override
    public String toString() {
        return "ObjectKey{object=" + value + '}';
    }

    @Override
    public void updateDigest(MessageDigest messageDigest) {
        // The digest uses toString while equals uses the object's equals, so two unequal values
        // with the same string form feed identical bytes.
        messageDigest.update(value.toString().getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof ObjectKey) {
            ObjectKey objectKey = (ObjectKey) other;
            return value.equals(objectKey.value);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }
}
