package io.super_.cart;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.StringWriter;

/**
 * A class representing an element of Json, such as a {@link JsonObject} or a {@link JsonPrimitive}.
 */
public abstract class JsonElement {

  /**
   * Returns this element as a {@link JsonObject}.
   *
   * @throws IllegalStateException if the element is of another type.
   */
  public final JsonObject b() {
    if (this instanceof JsonObject) {
      return (JsonObject) this;
    }
    throw new IllegalStateException("Not a JSON Object: " + this);
  }

  /**
   * Returns this element as a {@link JsonPrimitive}.
   *
   * @throws IllegalStateException if the element is of another type.
   */
  public final JsonPrimitive g() {
    if (this instanceof JsonPrimitive) {
      return (JsonPrimitive) this;
    }
    throw new IllegalStateException("Not a JSON Primitive: " + this);
  }

  /**
   * Returns this element as a String.
   *
   * @throws UnsupportedOperationException unless a subclass overrides this method.
   */
  public String j() {
    throw new UnsupportedOperationException(getClass().getSimpleName());
  }

  @Override
  public final String toString() {
    try {
      StringWriter stringWriter = new StringWriter();
      JsonWriter jsonWriter = new JsonWriter(stringWriter);
      jsonWriter.setLenient(true);
      JsonStreams.write(this, jsonWriter);
      return stringWriter.toString();
    } catch (IOException e) {
      // Shouldn't happen
      throw new AssertionError(e);
    }
  }
}
