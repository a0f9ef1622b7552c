/*
 * Reads and writes BrandRemote as a JSON object with the keys id, name and image_url. fromJson
 * collects the values in one pass over the object, then checks which required values are missing
 * once the object is closed. toJson writes the keys in a fixed order. id and name are required and
 * non-null. image_url goes through its own adapter so that null is allowed.
 */
package ru.sysavik.cosmetic.feature.mainscreen.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BrandRemoteJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BrandRemote>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "image_url")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")

    /**
     * This adapter handles image_url, the one key whose JSON null is passed through as a value
     * rather than rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "imageUrl")

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("BrandRemote").append(')')
    }

    override fun fromJson(reader: JsonReader): BrandRemote {
        var id: Int? = null
        var name: String? = null
        var imageUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                // There is no null check here, so an explicit null gives the same result as an
                // absent key.
                2 -> imageUrl = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Only id and name can raise missingProperty. An absent image_url just leaves imageUrl
        // null.
        reader.endObject()
        return BrandRemote(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            imageUrl = imageUrl
        )
    }

    override fun toJson(writer: JsonWriter, value: BrandRemote?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("image_url")
        nullableStringAdapter.toJson(writer, value.imageUrl)
        writer.endObject()
    }
}
