/*
 * Moshi adapter that reads and writes MetaRemote by passing the pagination object to
 * PaginationRemote's adapter. Reading walks the object's keys, skips unknown ones and fails when
 * pagination is missing or null. Writing emits an object holding only pagination.
 */
package ru.sysavik.cosmetic.base.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MetaRemoteJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MetaRemote>() {
    /**
     * selectName returns 0 for pagination and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pagination")

    private val paginationAdapter: JsonAdapter<PaginationRemote> =
        moshi.adapter(PaginationRemote::class.java, emptySet(), "pagination")

    override fun fromJson(reader: JsonReader): MetaRemote {
        var pagination: PaginationRemote? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for pagination throws. If pagination appears twice, the last value
                // wins.
                0 -> pagination =
                    paginationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pagination", "pagination", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // pagination is still null here only when the key never appeared, and in that case
        // missingProperty is thrown.
        return MetaRemote(
            pagination = pagination ?: throw Util.missingProperty("pagination", "pagination", reader)
        )
    }

    /**
     * A null MetaRemote is rejected. Wrapping the adapter with nullSafe() lets it write JSON null
     * instead.
     */
    override fun toJson(writer: JsonWriter, value: MetaRemote?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("pagination")
        paginationAdapter.toJson(writer, value.pagination)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(${MetaRemote::class.java.simpleName})"
    }
}
