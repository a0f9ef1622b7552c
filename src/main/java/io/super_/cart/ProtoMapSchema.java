/*
 * Implements MapSchema over objects of type w, casting each untyped argument to w and metadata to
 * v, so any other type fails with ClassCastException. The field a drives immutability: toImmutable
 * sets it false and isImmutable returns its negation. mergeFrom copies a target whose a is false
 * before writing into it.
 */
package io.super_.cart;

import com.google.crypto.tink.shaded.protobuf.CodedOutputStream;
import com.google.crypto.tink.shaded.protobuf.v;
import com.google.crypto.tink.shaded.protobuf.w;

import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class ProtoMapSchema implements MapSchema {

    @Override
    public final Map<?, ?> forMapData(Object data) {
        return (w) data;
    }

    @Override
    public final Map<?, ?> forMutableMapData(Object data) {
        return (w) data;
    }

    @Override
    public final Object toImmutable(Object data) {
        w mapField = (w) data;
        mapField.a = false;
        return mapField;
    }

    @Override
    public final Object mergeFrom(Object target, Object source) {
        w mapField = (w) target;
        w other = (w) source;
        // An empty source returns the target object untouched, with no copy and no call to c.
        if (!other.isEmpty()) {
            if (!mapField.a) {
                // Copying here leaves the original target unchanged, so callers must use the
                // returned object.
                mapField = mapField.isEmpty() ? new w() : new w(mapField);
            }
            mapField.c();
            if (!other.isEmpty()) {
                mapField.putAll(other);
            }
        }
        return mapField;
    }

    @Override
    public final boolean isImmutable(Object data) {
        return !((w) data).a;
    }

    @Override
    public final int getSerializedSize(int i, Object data, Object metadata) {
        w mapField = (w) data;
        v entryMetadata = (v) metadata;
        int size = 0;
        if (mapField.isEmpty()) {
            return 0;
        }
        Iterator it = mapField.entrySet().iterator();
        if (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            entry.getKey();
            entry.getValue();
            Objects.requireNonNull(entryMetadata);
            size = CodedOutputStream.S(i);
            throw null;
        }
        return size;
    }

    @Override
    public final void validateMetadata(Object metadata) {
        Objects.requireNonNull((v) metadata);
    }

    @Override
    public final Object newMapField() {
        w emptyMapField = w.b;
        // An empty w.b gives a fresh instance; otherwise its contents are copied into a new one.
        return emptyMapField.isEmpty() ? new w() : new w(emptyMapField);
    }
}
