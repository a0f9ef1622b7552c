/*
 * Converts AuthTokenRefreshRequestRemote to and from a JSON object holding a single refresh_token
 * string. fromJson loops over all keys, stores refresh_token when it is seen and skips the others.
 * It throws if the value was null or the key never appeared. toJson writes the one key and throws
 * on a null instance.
 */
package ru.sysavik.cosmetic.feature.authorization.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

public class AuthTokenRefreshRequestRemoteJsonAdapter(moshi: Moshi) :
  JsonAdapter<AuthTokenRefreshRequestRemote>() {

  /**
   * A single entry, so selectName returns 0 for refresh_token and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("refresh_token")
  private val stringAdapter: JsonAdapter<String> =
    moshi.adapter<String>(String::class.java, emptySet(), "refreshToken")

  override fun toString(): String = "GeneratedJsonAdapter(AuthTokenRefreshRequestRemote)"

  override fun fromJson(reader: JsonReader): AuthTokenRefreshRequestRemote {
    reader.beginObject()
    var refreshToken: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // If refresh_token occurs twice, the later value wins because each match reassigns the
        // local.
        0 -> refreshToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
          "refreshToken", "refresh_token", reader)
        else -> {
        }
      }
    }
    reader.endObject()
    return AuthTokenRefreshRequestRemote(refreshToken
      ?: throw Util.missingProperty("refreshToken", "refresh_token", reader))
  }

  override fun toJson(writer: JsonWriter, value: AuthTokenRefreshRequestRemote?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("refresh_token")
    stringAdapter.toJson(writer, value.refreshToken)
    writer.endObject()
  }
}
