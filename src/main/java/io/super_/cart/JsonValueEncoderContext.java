package io.super_.cart;

import android.util.Base64;
import android.util.JsonWriter;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.Date;
import java.util.Map;

/**
 * Writes values as JSON through a JsonWriter. Writes that call ensureOpen fail once open has been
 * cleared.
 */
public final class JsonValueEncoderContext implements ObjectEncoderContext, ValueEncoderContext {
    public final JsonWriter writer;
    public final Map<Class<?>, ObjectEncoder<?>> objectEncoders;
    public final Map<Class<?>, ValueEncoder<?>> valueEncoders;
    public final ObjectEncoder<Object> fallbackEncoder;
    public final boolean ignoreNullValues;
    public boolean open = true;
    /** The context that nested returned last, still writing into an open object; null when none. */
    public JsonValueEncoderContext childContext = null;

    public JsonValueEncoderContext(
            Writer writer,
            Map<Class<?>, ObjectEncoder<?>> objectEncoders,
            Map<Class<?>, ValueEncoder<?>> valueEncoders,
            ObjectEncoder<Object> fallbackEncoder,
            boolean ignoreNullValues) {
        this.writer = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }

    /** A nested context: it writes through the parent's writer with the parent's encoders. */
    private JsonValueEncoderContext(JsonValueEncoderContext parent) {
        this.writer = parent.writer;
        this.objectEncoders = parent.objectEncoders;
        this.valueEncoders = parent.valueEncoders;
        this.fallbackEncoder = parent.fallbackEncoder;
        this.ignoreNullValues = parent.ignoreNullValues;
    }

    /**
     * When ignoreNullValues is set, a null value drops the whole field, name included. Otherwise
     * the name is written followed by JSON null.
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
     * Lookup order matters. Null, numbers, arrays, collections and maps are handled first. Then
     * registered object encoders, wrapped in braces. Then value encoders, written bare. Then enums
     * by name(), and last the fallback encoder wrapped in braces. A registered encoder for a
     * Collection or Map type is never reached.
     */
    public final JsonValueEncoderContext encodeValue(Object obj) throws IOException {
        if (obj == null) {
            writer.nullValue();
            return this;
        } else if (obj instanceof Number) {
            writer.value((Number) obj);
            return this;
        } else if (obj.getClass().isArray()) {
            // Byte arrays become one Base64 string with no line breaks, not a JSON array of
            // numbers.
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
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                Object key = entry.getKey();
                // Keys must be Strings. A non-String key surfaces as an EncodingException naming
                // the key and its class.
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

        ObjectEncoder<Object> objectEncoder = (ObjectEncoder<Object>) objectEncoders.get(obj.getClass());
        if (objectEncoder != null) {
            writer.beginObject();
            objectEncoder.encode(obj, this);
            writer.endObject();
            return this;
        }

        ValueEncoder<Object> valueEncoder = (ValueEncoder<Object>) valueEncoders.get(obj.getClass());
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

        ObjectEncoder<Object> encoder = fallbackEncoder;
        writer.beginObject();
        encoder.encode(obj, this);
        writer.endObject();
        return this;
    }

	@Override
    public ObjectEncoderContext add(FieldDescriptor field, long l) throws IOException {
        String name = field.getName();
        ensureOpen();
        writer.name(name);
        ensureOpen();
        writer.value(l);
        return this;
    }

	@Override
    public ObjectEncoderContext add(FieldDescriptor field, int value) throws IOException {
        String name = field.getName();
        ensureOpen();
        writer.name(name);
        ensureOpen();
        writer.value(value);
        return this;
    }

    @Override
    public ValueEncoderContext add(String str) throws IOException {
        ensureOpen();
        writer.value(str);
        return this;
    }

    @Override
    public ValueEncoderContext add(boolean b) throws IOException {
        ensureOpen();
        writer.value(b);
        return this;
    }

	@Override
    public ObjectEncoderContext add(FieldDescriptor field, Object obj) throws IOException {
        return encodeField(field.getName(), obj);
    }

	@Override
    public ObjectEncoderContext add(FieldDescriptor field, boolean value) throws IOException {
        String name = field.getName();
        ensureOpen();
        writer.name(name);
        ensureOpen();
        writer.value(value);
        return this;
    }

    /**
     * Throws IllegalStateException once open is false.
     * Otherwise closes the object of a context that nested returned, if one is still open.
     */
    public final void ensureOpen() throws IOException {
        if (!open) {
            throw new IllegalStateException(
                    "Parent context used since this context was created. Cannot use this context anymore.");
        }
        // A write to this context ends the nested object that nested opened, and retires its
        // context (and any context nested in it).
        if (childContext != null) {
            childContext.ensureOpen();
            childContext.open = false;
            childContext = null;
            writer.endObject();
        }
    }

    @Override
    public JsonValueEncoderContext add(String name, Object obj) throws IOException {
        return encodeField(name, obj);
    }

    @Override
    public JsonValueEncoderContext add(String name, double value) throws IOException {
        ensureOpen();
        writer.name(name);
        return add(value);
    }

    @Override
    public JsonValueEncoderContext add(String name, int value) throws IOException {
        ensureOpen();
        writer.name(name);
        return add(value);
    }

    @Override
    public JsonValueEncoderContext add(String name, long value) throws IOException {
        ensureOpen();
        writer.name(name);
        return add(value);
    }

    @Override
    public JsonValueEncoderContext add(String name, boolean value) throws IOException {
        ensureOpen();
        writer.name(name);
        add(value);
        return this;
    }

    @Override
    public ObjectEncoderContext add(FieldDescriptor field, float value) throws IOException {
        return add(field.getName(), (double) value);
    }

    @Override
    public ObjectEncoderContext add(FieldDescriptor field, double value) throws IOException {
        return add(field.getName(), value);
    }

    /**
     * Writes the fields of obj into the current object, without braces of its own. Values that are
     * no object (null, arrays, collections, dates, enums, numbers) cannot be inlined.
     */
    @Override
    public ObjectEncoderContext inline(Object obj) throws IOException {
        if (obj == null || obj.getClass().isArray() || obj instanceof Collection || obj instanceof Date
                || obj instanceof Enum || obj instanceof Number) {
            throw new EncodingException(
                    String.format("%s cannot be encoded inline", obj == null ? null : obj.getClass()));
        }
        if (obj instanceof Map) {
            return encodeValue(obj);
        }
        ObjectEncoder<Object> objectEncoder = (ObjectEncoder<Object>) objectEncoders.get(obj.getClass());
        if (objectEncoder != null) {
            objectEncoder.encode(obj, this);
            return this;
        }
        ValueEncoder<Object> valueEncoder = (ValueEncoder<Object>) valueEncoders.get(obj.getClass());
        if (valueEncoder != null) {
            valueEncoder.encode(obj, this);
            return this;
        }
        fallbackEncoder.encode(obj, this);
        return this;
    }

    /**
     * Opens an object under name and returns the context that writes its fields. The object stays
     * open until this context is written to again.
     */
    @Override
    public ObjectEncoderContext nested(String name) throws IOException {
        ensureOpen();
        childContext = new JsonValueEncoderContext(this);
        writer.name(name);
        writer.beginObject();
        return childContext;
    }

    @Override
    public ObjectEncoderContext nested(FieldDescriptor field) throws IOException {
        return nested(field.getName());
    }

    @Override
    public JsonValueEncoderContext add(float value) throws IOException {
        ensureOpen();
        writer.value((double) value);
        return this;
    }

    @Override
    public JsonValueEncoderContext add(double value) throws IOException {
        ensureOpen();
        writer.value(value);
        return this;
    }

    @Override
    public JsonValueEncoderContext add(int value) throws IOException {
        ensureOpen();
        writer.value((long) value);
        return this;
    }

    @Override
    public JsonValueEncoderContext add(long value) throws IOException {
        ensureOpen();
        writer.value(value);
        return this;
    }

    /** Bytes become one Base64 string with no line breaks; null bytes become JSON null. */
    @Override
    public JsonValueEncoderContext add(byte[] bytes) throws IOException {
        ensureOpen();
        if (bytes == null) {
            writer.nullValue();
        } else {
            writer.value(Base64.encodeToString(bytes, Base64.NO_WRAP));
        }
        return this;
    }
}
