/*
 * Reads and writes ApiErrorRemoteResponse as a JSON object with one "errors" array. Each array
 * element is handed to a Moshi list adapter that is looked up once, when the adapter is
 * constructed.
 */
package ru.sysavik.cosmetic.base.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class ApiErrorRemoteResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ApiErrorRemoteResponse>() {
    /**
     * Null is rejected with NullPointerException; callers must wrap the adapter in nullSafe() to
     * write null.
     */
    public override fun toJson(writer: JsonWriter, value: ApiErrorRemoteResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Output is always {"errors":[...]}, with the list written by errorsAdapter.
        writer.beginObject()
        writer.name("errors")
        errorsAdapter.toJson(writer, value.errors)
        writer.endObject()
    }

    /**
     * selectName returns the name's index in options (0 for "errors") or -1 for any other key. If
     * "errors" appears twice, the last value wins.
     */
    override fun fromJson(reader: JsonReader): ApiErrorRemoteResponse {
        var errors: List<ApiErrorRemoteResponse.ApiErrorRemote>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit "errors": null fails at once instead of being treated as
                    // missing.
                    errors = errorsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errors",
                        "errors", reader)

                }

                -1 -> {
                    // Unknown keys are skipped, so {"errors":[],"trace":"x"} reads only the errors
                    // list.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent "errors" key throws here. An empty array is accepted and only rejected later
        // by ApiException.extractFirstError.
        return ApiErrorRemoteResponse(
            errors = errors ?: throw Util.missingProperty("errors", "errors", reader)
        )
    }

    /**
     * The order of names here fixes the indexes matched in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("errors")
    /**
     * List<ApiErrorRemote> element type built with Types so that Moshi resolves the element
     * adapter.
     */
    private val errorsAdapter: JsonAdapter<List<ApiErrorRemoteResponse.ApiErrorRemote>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            ApiErrorRemoteResponse.ApiErrorRemote::class.java), setOf(), "errors")

    /**
     * The capacity of 40 is only a size hint; the result is
     * "GeneratedJsonAdapter(ApiErrorRemoteResponse)".
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("ApiErrorRemoteResponse").append(')')
    }
}
