package io.super_.cart;

import android.util.JsonReader;
import android.util.JsonToken;

import com.google.auto.value.AutoValue;

import java.io.IOException;
import java.io.Reader;

/**
 * Data model for a response carrying the nextRequestWaitMillis field.
 */
@AutoValue
public abstract class NextRequestWait {

  /**
   * The required wait time in milliseconds before next request.
   */
  public abstract long nextRequestWaitMillis();

  /**
   * Parses a {@link NextRequestWait} from the given JSON.
   */
  public static NextRequestWait parse(Reader json) throws IOException {
    JsonReader reader = new JsonReader(json);

    try {
      reader.beginObject();
      while (reader.hasNext()) {
        String name = reader.nextName();
        if (name.equals("nextRequestWaitMillis")) {
          // The value is accepted either as a JSON number or as a string. A string that is not a
          // valid long throws NumberFormatException.
          if (reader.peek() == JsonToken.STRING) {
            long value = Long.parseLong(reader.nextString());
            // Returns at the first matching field, so any later fields are never read.
            return new AutoValue_NextRequestWait(value);
          }
          long value = reader.nextLong();
          return new AutoValue_NextRequestWait(value);
        } else {
          // Skips arbitrary fields.
          reader.skipValue();
        }
      }
      // Also reached for an empty object.
      throw new IOException("Response is missing nextRequestWaitMillis field.");
    } finally {
      // Closing the JsonReader also closes the Reader passed in.
      reader.close();
    }
  }
}
