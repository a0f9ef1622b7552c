/*
 * Serializes AuthOtpVerificationResultRemote with Moshi, using a boolean adapter for is_registered
 * and a String adapter for sysavik_id_code. fromJson accepts keys in any order and skips unknown
 * ones together with their values. It throws on an explicit null or a missing key. toJson writes
 * both keys in a fixed order and rejects a null value.
 */
package ru.sysavik.cosmetic.feature.authorization.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

public class AuthOtpVerificationResultRemoteJsonAdapter(moshi: Moshi) :
  JsonAdapter<AuthOtpVerificationResultRemote>() {

  private val options: JsonReader.Options = JsonReader.Options.of("is_registered", "sysavik_id_code")
  /**
   * Obtained for the primitive boolean type because isRegistered is a non-null Boolean.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
    moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "isRegistered")
  private val stringAdapter: JsonAdapter<String> =
    moshi.adapter<String>(String::class.java, emptySet(), "sysavikIdCode")

  override fun toString(): String = "GeneratedJsonAdapter(AuthOtpVerificationResultRemote)"

  override fun fromJson(reader: JsonReader): AuthOtpVerificationResultRemote {
    reader.beginObject()
    // Boxed Boolean? so that null can mean the key has not been read yet, which false could not
    // signal.
    var isRegistered: Boolean? = null
    var sysavikIdCode: String? = null
    while (reader.hasNext()) {
      // Branch 0 is is_registered and 1 is sysavik_id_code, following options.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null here throws immediately via unexpectedNull, unlike an absent key, which is
        // caught only after endObject.
        0 -> isRegistered = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
          "isRegistered", "is_registered", reader)
        1 -> sysavikIdCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
          "sysavikIdCode", "sysavik_id_code", reader)
        else -> {
        }
      }
    }
    reader.endObject()
    // For {"is_registered":true} this throws missingProperty naming sysavikIdCode and
    // sysavik_id_code.
    return AuthOtpVerificationResultRemote(isRegistered
      ?: throw Util.missingProperty("isRegistered", "is_registered",
        reader), sysavikIdCode
      ?: throw Util.missingProperty("sysavikIdCode", "sysavik_id_code", reader))
  }

  override fun toJson(writer: JsonWriter, value: AuthOtpVerificationResultRemote?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("is_registered")
    booleanAdapter.toJson(writer, value.isRegistered)
    writer.name("sysavik_id_code")
    stringAdapter.toJson(writer, value.sysavikIdCode)
    writer.endObject()
  }
}
