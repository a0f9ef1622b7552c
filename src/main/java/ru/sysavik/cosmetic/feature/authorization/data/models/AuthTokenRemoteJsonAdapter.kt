/*
 * Serializes AuthTokenRemote with one String adapter shared by both token fields. fromJson reads
 * keys in any order into nullable locals and ignores unknown keys. It builds the object only once
 * both tokens have been read as non-null strings. toJson writes access_token, then refresh_token,
 * and refuses a null instance.
 */
package ru.sysavik.cosmetic.feature.authorization.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

public class AuthTokenRemoteJsonAdapter(moshi: Moshi) : JsonAdapter<AuthTokenRemote>() {

  private val options: JsonReader.Options = JsonReader.Options.of("access_token", "refresh_token")
  /**
   * Requested once and reused for refreshToken as well, since both fields are non-null String.
   */
  private val stringAdapter: JsonAdapter<String> =
    moshi.adapter<String>(String::class.java, emptySet(), "accessToken")

  override fun toString(): String = "GeneratedJsonAdapter(AuthTokenRemote)"

  override fun fromJson(reader: JsonReader): AuthTokenRemote {
    reader.beginObject()
    var accessToken: String? = null
    var refreshToken: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A null access_token value throws at once, before any later keys are read.
        0 -> accessToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
          "accessToken", "access_token", reader)
        1 -> refreshToken =
          stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "refreshToken", "refresh_token", reader)
        else -> {
        }
      }
    }
    reader.endObject()
    // With only access_token present, parsing fails here with missingProperty for refreshToken
    // rather than returning a partial token.
    return AuthTokenRemote(accessToken
      ?: throw Util.missingProperty("accessToken", "access_token", reader),
      refreshToken
        ?: throw Util.missingProperty("refreshToken", "refresh_token",
          reader))
  }

  override fun toJson(writer: JsonWriter, value: AuthTokenRemote?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("access_token")
    stringAdapter.toJson(writer, value.accessToken)
    writer.name("refresh_token")
    stringAdapter.toJson(writer, value.refreshToken)
    writer.endObject()
  }
}
