/*
 * Converts AuthTokenRequest to and from JSON through Moshi. The adapter is typed Any?, so toJson
 * first casts and fails on a value of any other type. fromJson walks the whole object, keeps the
 * value it recognises, skips every other name, and builds the request only after endObject.
 */
package ru.sysavik.cosmetic.feature.authorization.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes AuthTokenRequest as a one-key object, e.g. {"sysavik_id_code":"abc"}. The key is
 * required and its value must not be null.
 */
class AuthTokenRequestJsonAdapter(moshi: Moshi) : JsonAdapter<Any?>() {
    val sysavikIdCodeOptions: JsonReader.Options = JsonReader.Options.of("sysavik_id_code")

    val sysavikIdCodeAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "sysavikIdCode")

    override fun toJson(writer: JsonWriter, value: Any?) {
        val request = value as AuthTokenRequest?
        if (request == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sysavik_id_code")
        sysavikIdCodeAdapter.toJson(writer, request.sysavikIdCode)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): Any? {
        reader.beginObject()
        var sysavikIdCode: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(sysavikIdCodeOptions)) {
                // If the key appears twice, the later value overwrites the earlier one. An
                // explicit null, as in {"sysavik_id_code":null}, throws here at once, while a
                // missing key is only noticed after the loop.
                0 -> sysavikIdCode =
                    (sysavikIdCodeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("sysavikIdCode", "sysavik_id_code", reader))
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {} the loop never runs, sysavikIdCode stays null and missingProperty throws. For
        // {"sysavik_id_code":"abc","x":1} the -1 branch skips x and the request holds abc.
        return AuthTokenRequest(
            sysavikIdCode = sysavikIdCode ?: throw Util.missingProperty("sysavikIdCode", "sysavik_id_code", reader)
        )
    }

    override fun toString(): String = "GeneratedJsonAdapter(AuthTokenRequest)"
}
