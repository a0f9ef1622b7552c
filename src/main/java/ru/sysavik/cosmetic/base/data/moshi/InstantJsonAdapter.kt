/*
 * Maps Instant to and from its ISO-8601 string form, turning unreadable input into null rather
 * than an error.
 */
package ru.sysavik.cosmetic.base.data.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.time.Instant

/** Reads and writes [Instant] as ISO-8601 text; unparsable values are read as null. **/
class InstantJsonAdapter : JsonAdapter<Instant>() {

  @FromJson
  override fun fromJson(reader: JsonReader): Instant? {
    // Numbers, nulls, objects and arrays are consumed so that the reader stays positioned at the
    // next value, and they are read as null.
    if (reader.peek() != JsonReader.Token.STRING) {
      reader.skipValue()
      return null
    }
    return try {
      Instant.parse(reader.nextString())
    } catch (e: Exception) {
      null
    }
  }

  @ToJson
  override fun toJson(writer: JsonWriter, value: Instant?) {
    if (value == null) writer.nullValue() else writer.value(value.toString())
  }
}
