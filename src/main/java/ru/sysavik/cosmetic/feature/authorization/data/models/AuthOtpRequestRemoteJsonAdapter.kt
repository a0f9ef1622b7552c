/*
 * Reads and writes AuthOtpRequestRemote as a flat JSON object of three strings. fromJson collects
 * each field into a nullable local as keys arrive in any order, and a repeated key overwrites the
 * earlier value. It builds the object only after endObject and throws if any field was absent.
 * toJson emits attempt_id, phone and code in that order.
 */
package ru.sysavik.cosmetic.feature.authorization.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

class AuthOtpRequestRemoteJsonAdapter(moshi: Moshi) : JsonAdapter<AuthOtpRequestRemote>() {

  /**
   * Positions 0, 1 and 2 here map to the attemptId, phone and code branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("attempt_id", "phone", "code")
  private val stringAdapter: JsonAdapter<String> =
    moshi.adapter<String>(String::class.java, emptySet(), "attemptId")

  override fun toString(): String = "GeneratedJsonAdapter(AuthOtpRequestRemote)"

  override fun fromJson(reader: JsonReader): AuthOtpRequestRemote {
    reader.beginObject()
    var attemptId: String? = null
    var phone: String? = null
    var code: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> attemptId =
          stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "attemptId", "attempt_id", reader)
        1 -> phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
          "phone", "phone", reader)
        2 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
          "code", "code", reader)
        else -> {
        }
      }
    }
    reader.endObject()
    // An input with attempt_id and phone but no code fails here with missingProperty for code,
    // after the whole object has been consumed.
    return AuthOtpRequestRemote(attemptId
      ?: throw Util.missingProperty("attemptId", "attempt_id", reader),
      phone ?: throw Util.missingProperty("phone", "phone", reader),
      code ?: throw Util.missingProperty("code", "code", reader))
  }

  override fun toJson(writer: JsonWriter, value: AuthOtpRequestRemote?) {
    // Null is rejected rather than written as JSON null; callers that need null output wrap the
    // adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("attempt_id")
    stringAdapter.toJson(writer, value.attemptId)
    writer.name("phone")
    stringAdapter.toJson(writer, value.phone)
    writer.name("code")
    stringAdapter.toJson(writer, value.code)
    writer.endObject()
  }
}
