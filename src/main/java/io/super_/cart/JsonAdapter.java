package io.super_.cart;

import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.internal.NullSafeJsonAdapter;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;

/**
 * Converts values to JSON and back. Adapters are created using {@linkplain JsonAdapter.Factory factories}.
 */
public abstract class JsonAdapter<T> {
    /**
     * Decodes an instance of type {@code T} from {@code reader}.
     */
    @CheckReturnValue
    public @Nullable
    abstract T fromJson(JsonReader reader);

    /**
     * Encodes {@code value} to {@code writer}.
     */
    public abstract void writeJson(JsonWriter jsonWriter, @Nullable T value);

    /**
     * Encodes {@code value} as a JSON string.
     */
    @CheckReturnValue
    public final String toJson(@Nullable T value) {
        JsonBuffer buffer = new JsonBuffer();
        try {
            // keeps the checked catch below legal
            if (false) {
                throw (IOException) null;
            }
            writeJson(new BufferJsonWriter(buffer), value);
        } catch (IOException e) {
            throw new AssertionError(e); // No I/O writing to a JsonBuffer.
        }
        return buffer.readUtf8();
    }

    public boolean isNullSafe() {
        return this instanceof NullHandlingJsonAdapter;
    }

    /**
     * Returns this adapter if it already is a {@link NullSafeJsonAdapter}, else wraps it in one.
     */
    @CheckReturnValue
    public final JsonAdapter<T> nullSafe() {
        if (this instanceof NullSafeJsonAdapter) return this;
        return new NullSafeJsonAdapter<T>(this);
    }

    public interface Factory {
        @CheckReturnValue
        @Nullable
        JsonAdapter<?> create(
                Type type, Set<? extends Annotation> annotations, AdapterRegistry adapterRegistry);
    }
}
