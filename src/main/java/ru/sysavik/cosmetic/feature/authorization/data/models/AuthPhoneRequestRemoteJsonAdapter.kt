/*
 * Reads and writes AuthPhoneRequestRemote as a one-key JSON object. fromJson consumes every name
 * and value, keeps only phone and discards the rest, then requires that phone appeared with a
 * non-null value. toJson writes just that key.
 */
package ru.sysavik.cosmetic.feature.authorization.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

class AuthPhoneRequestRemoteJsonAdapter(moshi: Moshi) : JsonAdapter<AuthPhoneRequestRemote>() {

  private val options: JsonReader.Options = JsonReader.Options.of("phone")
  private val stringAdapter: JsonAdapter<String> =
    moshi.adapter<String>(String::class.java, emptySet(), "phone")

  override fun toString(): String = "GeneratedJsonAdapter(AuthPhoneRequestRemote)"

  override fun fromJson(reader: JsonReader): AuthPhoneRequestRemote {
    reader.beginObject()
    var phone: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys must be skipped together with their values so the reader stays aligned on
          // the next name.
          reader.skipName()
          reader.skipValue()
        }
        0 -> phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
          "phone", "phone", reader)
        else -> {
        }
      }
    }
    reader.endObject()
    // An empty object {} reaches this point with phone still null and throws missingProperty.
    return AuthPhoneRequestRemote(phone
      ?: throw Util.missingProperty("phone", "phone", reader))
  }

  override fun toJson(writer: JsonWriter, value: AuthPhoneRequestRemote?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("phone")
    stringAdapter.toJson(writer, value.phone)
    writer.endObject()
  }
}
