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
    // Malformed text yields null instead of failing the whole document.
    return try {
      Instant.parse(reader.nextString())
    } catch (e: Exception) {
      null
    }
  }

  @ToJson
  override fun toJson(writer: JsonWriter, value: Instant?) {
    value?.toString()?.let { writer.value(it) }
  }
}
