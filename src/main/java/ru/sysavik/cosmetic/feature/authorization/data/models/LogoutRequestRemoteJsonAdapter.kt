/*
 * Moshi adapter that writes and reads LogoutRequestRemote as an object with a single required
 * refresh_token string. It is typed Any?, so toJson casts first and rejects null. fromJson accepts
 * the key in any position among unknown keys, which it skips.
 */
package ru.sysavik.cosmetic.feature.authorization.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LogoutRequestRemoteJsonAdapter(moshi: Moshi) : JsonAdapter<Any?>() {
    /**
     * selectName returns 0 when the next name is refresh_token and -1 for anything else.
     */
    val refreshTokenOptions: JsonReader.Options = JsonReader.Options.of("refresh_token")

    val refreshTokenAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "refreshToken")

    override fun toJson(writer: JsonWriter, value: Any?) {
        val remote = value as LogoutRequestRemote?
        if (remote == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("refresh_token")
        refreshTokenAdapter.toJson(writer, remote.refreshToken)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): Any? {
        reader.beginObject()
        var refreshToken: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(refreshTokenOptions)) {
                // A later duplicate refresh_token replaces an earlier one, and a JSON null fails
                // at once with unexpectedNull.
                0 -> refreshToken =
                    (refreshTokenAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("refreshToken", "refresh_token", reader))
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This runs only after endObject, so an object lacking refresh_token, such as {"other":1},
        // is fully consumed before missingProperty throws.
        return LogoutRequestRemote(
            refreshToken = refreshToken ?: throw Util.missingProperty("refreshToken", "refresh_token", reader)
        )
    }

    override fun toString(): String = "GeneratedJsonAdapter(LogoutRequestRemote)"
}
