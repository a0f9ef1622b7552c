/*
 * Converts one error entry between JSON and ApiErrorRemote, mapping the JSON key "code" to
 * backendErrorCode. Code and message must be present and non-null, while meta is optional and
 * accepts any JSON value.
 */
package ru.sysavik.cosmetic.base.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ApiErrorRemoteResponse_ApiErrorRemoteJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiErrorRemoteResponse.ApiErrorRemote>() {
    /**
     * Writing null throws; use nullSafe() for nullable values.
     */
    public override fun toJson(writer: JsonWriter, value: ApiErrorRemoteResponse.ApiErrorRemote?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the fixed order code, message, meta.
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value.backendErrorCode)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("meta")
        objectAdapter.toJson(writer, value.meta)
        writer.endObject()
    }

    /**
     * The values are collected into nullable locals while the loop runs, then checked once the
     * object has been fully read.
     */
    override fun fromJson(reader: JsonReader): ApiErrorRemoteResponse.ApiErrorRemote {
        var backendErrorCode: String? = null
        var errorMessage: String? = null
        var meta: Any? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for "code" is reported with both the property name and the JSON
                    // name.
                    backendErrorCode = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("backendErrorCode", "code", reader)
                }
                1 -> {
                    errorMessage = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("message", "message", reader)
                }
                // Moshi's Object adapter turns meta into maps, lists, strings, doubles, booleans
                // or null, so {"n":1} becomes a map holding 1.0.
                2 -> meta = objectAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing code or message throws, but a missing meta simply stays null. For example,
        // {"code":"A","message":"m"} yields meta = null.
        return ApiErrorRemoteResponse.ApiErrorRemote(
            backendErrorCode = backendErrorCode ?: throw Util.missingProperty("backendErrorCode", "code", reader),
            message = errorMessage ?: throw Util.missingProperty("message", "message", reader),
            meta = meta,
        )
    }

    /**
     * The indexes code=0, message=1 and meta=2 must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "message", "meta")
    /**
     * One String adapter is shared by code and message.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "backendErrorCode")
    private val objectAdapter: JsonAdapter<Any> = moshi.adapter(Any::class.java, setOf(), "meta")

    /**
     * Returns "GeneratedJsonAdapter(ApiErrorRemoteResponse.ApiErrorRemote)"; the 61 is only a
     * capacity hint.
     */
    override fun toString(): String = buildString(61) {
        append("GeneratedJsonAdapter(").append("ApiErrorRemoteResponse.ApiErrorRemote").append(')')
    }
}
