/*
 * Converts AuthOtpInfoRemote to and from JSON with Moshi's reader and writer. fromJson walks the
 * object once, matches each key against the options table by index, skips unknown keys, and fails
 * on a null or absent field. toJson writes both fields in a fixed order. One shared String adapter
 * serves both properties.
 */
package ru.sysavik.cosmetic.feature.authorization.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

class AuthOtpInfoRemoteJsonAdapter(moshi: Moshi) : JsonAdapter<AuthOtpInfoRemote>() {

  /**
   * The index order here sets the branch numbers in fromJson: 0 is attempt_id and 1 is
   * retry_after.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("attempt_id", "retry_after")
  private val stringAdapter: JsonAdapter<String> =
    moshi.adapter<String>(String::class.java, emptySet(), "attemptId")

  override fun toString(): String = "GeneratedJsonAdapter(AuthOtpInfoRemote)"

  override fun fromJson(reader: JsonReader): AuthOtpInfoRemote {
    reader.beginObject()
    var attemptId: String? = null
    var otpCodeRetryDate: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> attemptId =
          stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "attemptId", "attempt_id", reader)
        1 -> otpCodeRetryDate =
          stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "otpCodeRetryDate", "retry_after", reader)
        else -> {
        }
      }
    }
    reader.endObject()
    // Missing keys are only detected after the object closes, so {"attempt_id":"a"} throws
    // missingProperty for otpCodeRetryDate.
    return AuthOtpInfoRemote(attemptId
      ?: throw Util.missingProperty("attemptId", "attempt_id", reader),
      otpCodeRetryDate
        ?: throw Util.missingProperty("otpCodeRetryDate", "retry_after",
          reader))
  }

  override fun toJson(writer: JsonWriter, value: AuthOtpInfoRemote?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("attempt_id")
    stringAdapter.toJson(writer, value.attemptId)
    writer.name("retry_after")
    stringAdapter.toJson(writer, value.otpCodeRetryDate)
    writer.endObject()
  }
}
