/*
 * Moshi adapter that reads and writes DataModelRemote by handing the data value straight to the
 * adapter for T. Moshi supplies T as the one type argument. Reading walks the object's keys, skips
 * unknown ones and fails when data is missing or null. Writing emits an object holding only data.
 */
package ru.sysavik.cosmetic.base.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

class DataModelRemoteJsonAdapter<T: kotlin.Any>(
    moshi: Moshi,
    types: Array<Type>
) : JsonAdapter<DataModelRemote<T>>() {
    /**
     * Exactly one type argument is accepted, the type of the wrapped model.
     */
    init {
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    /**
     * selectName returns 0 for data and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    /**
     * Adapter for T itself, not a list, so data holds whatever JSON shape T's adapter reads.
     */
    private val modelAdapter: JsonAdapter<T> =
        moshi.adapter(types[0], emptySet(), "model")

    override fun fromJson(reader: JsonReader): DataModelRemote<T> {
        var model: T? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for data throws. If data appears twice, the last value wins.
                0 -> model = modelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("model", "data", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // model is still null here only when no data key was seen, and in that case
        // missingProperty is thrown.
        return DataModelRemote(
            model = model ?: throw Util.missingProperty("model", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: DataModelRemote<T>?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("data")
        modelAdapter.toJson(writer, value.model)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(${DataModelRemote::class.java.simpleName})"
    }
}
