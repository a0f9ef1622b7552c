/*
 * Moshi adapter that wraps another adapter and rejects JSON null in both directions. It throws
 * JsonDataException naming the reader's or writer's path instead of passing null through; non-null
 * values go straight to the delegate.
 */
package io.super_.cart;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import com.squareup.moshi.JsonDataException;

import java.io.IOException;

import javax.annotation.Nullable;

// Json null-safety
public final class JsonNullSafeAdapter<T> extends JsonAdapter<T> {
    public final JsonAdapter<T> delegate;

    public JsonNullSafeAdapter(JsonAdapter<T> delegate) {
        super();
        this.delegate = delegate;
    }

    @Override
    @Nullable
    public final T fromJson(JsonReader reader) throws IOException {
        // peek does not consume the token, so the delegate still reads the whole value afterwards.
        if (reader.peek() == JsonReader.Token.NULL) {
            throw new JsonDataException(
                    "Unexpected null at " + reader.getPath());
        }
        return delegate.fromJson(reader);
    }

    @Override
    public final void toJson(JsonWriter writer, @Nullable T value) throws IOException {
        if (value == null) {
            throw new JsonDataException(
                    "Unexpected null at " + writer.getPath());
        }
        delegate.toJson(writer, value);
    }

    @Override
    public final String toString() {
        // Shows only the delegate's description, with no marker for this wrapper.
        return delegate + "";
    }
}
