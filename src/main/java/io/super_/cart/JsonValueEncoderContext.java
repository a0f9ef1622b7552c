/*
 * Writes arbitrary objects as JSON through android.util.JsonWriter, and serves as both the field
 * writer and the value writer handed to registered encoders. encodeValue picks a representation by
 * testing the value in a fixed order. When it reaches a registered or fallback encoder, it passes
 * itself in, so nested values recurse back into encodeField and encodeValue. Several write paths
 * call ensureOpen first, which throws IllegalStateException once open is false.
 */
package io.super_.cart;

import android.util.Base64;
import android.util.JsonWriter;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.Map;

public final class JsonValueEncoderContext implements FieldWriter, ValueWriter {
    public final JsonWriter writer;
    /**
     * Encoders found here are wrapped in beginObject and endObject, so they write only named
     * fields.
     */
    public final Map<Class<?>, StructEncoder<?>> objectEncoders;
    /**
     * Encoders found here write a single bare value with no surrounding object.
     */
    public final Map<Class<?>, ScalarEncoder<?>> valueEncoders;
    public final StructEncoder<Object> fallbackEncoder;
    public final boolean ignoreNullValues;
    public boolean open = true;

    public JsonValueEncoderContext(
            Writer writer,
            Map<Class<?>, StructEncoder<?>> objectEncoders,
            Map<Class<?>, ScalarEncoder<?>> valueEncoders,
            StructEncoder<Object> fallbackEncoder,
            boolean ignoreNullValues) {
        this.writer = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }

    /**
     * With ignoreNullValues true, a null value leaves no trace, not even its name. With it false,
     * ("a", null) emits "a":null.
     */
    public final JsonValueEncoderContext encodeField(String name, Object value) throws IOException {
        if (ignoreNullValues) {
            if (value == null) {
                return this;
            }
            ensureOpen();
            writer.name(name);
            return encodeValue(value);
        } else {
            ensureOpen();
            writer.name(name);
            if (value == null) {
                writer.nullValue();
                return this;
            }
            return encodeValue(value);
        }
    }

    /**
     * The order of the tests matters. The Number, array, Collection and Map tests run before the
     * class-keyed registries, so a registered encoder for a Map implementation is never consulted.
     * The registries run before the Enum test, so a registered enum encoder takes priority over
     * writing the enum's name.
     */
    public final JsonValueEncoderContext encodeValue(Object obj) throws IOException {
        if (obj == null) {
            writer.nullValue();
            return this;
        } else if (obj instanceof Number) {
            writer.value((Number) obj);
            return this;
        } else if (obj.getClass().isArray()) {
            // A byte array becomes a single Base64 string without line breaks rather than a JSON
            // array of numbers; for example, bytes 1, 2, 3 encode as "AQID".
            if (obj instanceof byte[]) {
                byte[] bytes = (byte[]) obj;
                ensureOpen();
                writer.value(Base64.encodeToString(bytes, Base64.NO_WRAP));
                return this;
            }
            writer.beginArray();
            if (obj instanceof int[]) {
                for (int x : (int[]) obj) {
                    writer.value(x);
                }
            }
            else if (obj instanceof long[]) {
                for (long x : (long[]) obj) {
                    ensureOpen();
                    writer.value(x);
                }
            }
            else if (obj instanceof double[]) {
                for (double x : (double[]) obj) {
                    writer.value(x);
                }
            }
            else if (obj instanceof boolean[]) {
                for (boolean x : (boolean[]) obj) {
                    writer.value(x);
                }
            }
            else if (obj instanceof Number[]) {
                for (Number x : (Number[]) obj) {
                    encodeValue(x);
                }
            } else {
                // Remaining arrays, such as String[] or int[][], are cast to Object[], and each
                // element recurses through encodeValue.
                for (Object x : (Object[]) obj) {
                    encodeValue(x);
                }
            }
            writer.endArray();
            return this;
        } else if (obj instanceof Collection) {
            Collection<?> collection = (Collection<?>) obj;
            writer.beginArray();
            for (Object o : collection) {
                encodeValue(o);
            }
            writer.endArray();
            return this;
        } else if (obj instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) obj;
            writer.beginObject();
            // Each entry is written as a field, so the ignoreNullValues rule also applies to map
            // values.
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                Object key = entry.getKey();
                try {
                    encodeField((String) key, entry.getValue());
                } catch (ClassCastException e) {
                    throw new EncodingException(
                            String.format(
                                    "Only String keys are currently supported in maps, got %s of type %s instead.",
                                    key, key.getClass()),
                            e);
                }
            }
            writer.endObject();
            return this;
        }

        // Lookups use the exact runtime class, so a subclass of a registered type does not match.
        BaseEncoder objectEncoder = objectEncoders.get(obj.getClass());
        if (objectEncoder != null) {
            writer.beginObject();
            objectEncoder.encode(obj, this);
            writer.endObject();
            return this;
        }

        BaseEncoder valueEncoder = valueEncoders.get(obj.getClass());
        if (valueEncoder != null) {
            valueEncoder.encode(obj, this);
            return this;
        }

        if (obj instanceof Enum) {
            String name = ((Enum<?>) obj).name();
            ensureOpen();
            writer.value(name);
            return this;
        }

        // Anything still unmatched is written as a JSON object by the fallback encoder.
        BaseEncoder encoder = fallbackEncoder;
        writer.beginObject();
        encoder.encode(obj, this);
        writer.endObject();
        return this;
    }

	@Override
    public FieldWriter writeLongField(EncodedField field, long l) throws IOException {
        String name = field.name;
        ensureOpen();
        writer.name(name);
        ensureOpen();
        writer.value(l);
        return this;
    }

	@Override
    public FieldWriter writeIntField(EncodedField field, int value) throws IOException {
        String name = field.name;
        ensureOpen();
        writer.name(name);
        ensureOpen();
        writer.value(value);
        return this;
    }

    @Override
    public ValueWriter writeString(String str) throws IOException {
        ensureOpen();
        writer.value(str);
        return this;
    }

    @Override
    public ValueWriter writeBoolean(boolean b) throws IOException {
        ensureOpen();
        writer.value(b);
        return this;
    }

	@Override
    public FieldWriter writeObjectField(EncodedField field, Object obj) throws IOException {
        // Object fields go through encodeField, so null handling and type dispatch match the map
        // path.
        return encodeField(field.name, obj);
    }

	@Override
    public FieldWriter writeBooleanField(EncodedField field, boolean value) throws IOException {
        String name = field.name;
        ensureOpen();
        writer.name(name);
        ensureOpen();
        writer.value(value);
        return this;
    }

    public final void ensureOpen() {
        if (!open) {
            throw new IllegalStateException(
                    "Parent context used since this context was created. Cannot use this context anymore.");
        }
    }
}
