/*
 * Moshi adapter that reads and writes DataListRemote. It hands the data array to a List<T> adapter
 * built from the one type argument Moshi supplies. Reading walks the object's keys, skips unknown
 * ones and fails when data is missing or null. Writing emits an object holding only data.
 */
package ru.sysavik.cosmetic.base.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

class DataListRemoteJsonAdapter<T : kotlin.Any>(
    moshi: Moshi,
    types: Array<Type>
) : JsonAdapter<DataListRemote<T>>() {
    /**
     * Moshi passes the type arguments of the requested DataListRemote type. Exactly one is needed,
     * the element type of the list.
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
     * Built as the parameterized type List<T>, so every array element is read with T's adapter.
     */
    private val listAdapter: JsonAdapter<List<T>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, types[0]), emptySet(), "list")

    override fun fromJson(reader: JsonReader): DataListRemote<T> {
        var list: List<T>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for data throws instead of leaving list null. If data appears twice,
                // the later value overwrites the earlier, so the last one wins.
                0 -> list = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("list", "data", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // list is still null here only when no data key was seen, and in that case missingProperty
        // is thrown.
        return DataListRemote(
            list = list ?: throw Util.missingProperty("list", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: DataListRemote<T>?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("data")
        listAdapter.toJson(writer, value.list)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(${DataListRemote::class.java.simpleName})"
    }
}
