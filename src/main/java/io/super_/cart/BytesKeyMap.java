/*
 * Insertion-ordered map whose put, putAll, clear and remove first check the public mutable flag
 * and throw UnsupportedOperationException once it is false; put and putAll also reject null keys
 * and values. Equality and hashing treat byte array values by content through Arrays.equals and
 * bytesAwareHash, so two maps with equal-content arrays compare equal and hash alike.
 */
package io.super_.cart;

import androidx.profileinstaller.Encoding;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Map that compares and hashes byte array values by content and can be frozen.
 */
public final class BytesKeyMap extends LinkedHashMap {

    /**
     * Shared empty map frozen in the static block, so every mutating call on it throws.
     */
    public static final BytesKeyMap IMMUTABLE;

    static {
        IMMUTABLE = new BytesKeyMap();
        IMMUTABLE.mutable = false;
    }

    public boolean mutable = true;

    /**
     * Content hash for byte arrays: starts from the length and folds in each byte as 31 * hash +
     * byte, turning a result of 0 into 1; for {1, 2} it gives 2, then 63, then 1955. Other objects
     * use their own hashCode.
     */
    public static int bytesAwareHash(Object obj) {
        if (obj instanceof byte[]) {
            byte[] value = (byte[]) obj;
            Charset charset = Encoding.CHARSET;
            var hash = value.length;
            for (byte item : value) {
                hash = 31 * hash + item;
            }
            return hash != 0 ? hash : 1;
        } else return obj.hashCode();
    }

    public BytesKeyMap() {}

    public BytesKeyMap(Map map) {
        super(map);
    }

    @Override
    public final Object put(Object key, Object value) {
        checkMutable();
        Charset charset = Encoding.CHARSET;
        Objects.requireNonNull(key);
        Objects.requireNonNull(value);
        return super.put(key, value);
    }

    @Override
    public final void putAll(Map map) {
        // Every key and value is checked before super.putAll, so one null throws and leaves the
        // map unchanged.
        checkMutable();
        for (var key : map.keySet()) {
            Charset charset = Encoding.CHARSET;
            Objects.requireNonNull(key);
            Objects.requireNonNull(map.get(key));
        }
        super.putAll(map);
    }

    public final void checkMutable() {
        if (!mutable) throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        checkMutable();
        super.clear();
    }

    @Override
    public final Set entrySet() {
        // An empty map hands out the shared empty set rather than a live view.
        return isEmpty() ? Collections.emptySet() : super.entrySet();
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof Map) {
            var map = (Map) other;
            if (this == map) return true;
            if (size() != map.size()) return false;
            Iterator iterator = entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                if (!map.containsKey(entry.getKey())) return false;
                var v0 = entry.getValue();
                var v1 = map.get(entry.getKey());
                // Values are compared by content only when both sides are byte arrays; otherwise
                // this map's value decides through equals.
                if (v0 instanceof byte[] && v1 instanceof byte[]) {
                    if (!Arrays.equals((byte[]) v0, (byte[]) v1)) return false;
                } else if (!v0.equals(v1)) return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        var h = 0;
        for (Map.Entry<?, ?> entry : (Set<Map.Entry<?, ?>>) entrySet()) {
            // Summing key-value XORs makes the result independent of iteration order.
            h += bytesAwareHash(entry.getKey()) ^ bytesAwareHash(entry.getValue());
        }
        return h;
    }

    @Override
    public final Object remove(Object obj) {
        checkMutable();
        return super.remove(obj);
    }
}
