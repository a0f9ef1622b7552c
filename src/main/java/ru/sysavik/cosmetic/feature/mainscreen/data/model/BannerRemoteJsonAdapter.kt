/*
 * Reads and writes BannerRemote as a JSON object with the keys category_id, category_name and
 * image_url. fromJson walks the object once. It matches each key to an index in the options table
 * and keeps each value in a nullable local. It builds the model only after endObject, once every
 * key has been seen. toJson writes the three keys in a fixed order. The int and string adapters
 * are fetched from Moshi once, when the adapter is built, and both directions share them.
 */
package ru.sysavik.cosmetic.feature.mainscreen.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BannerRemoteJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BannerRemote>() {
    /**
     * The order here must match the when branches in fromJson: index 0 is category_id, 1 is
     * category_name and 2 is image_url.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("category_id", "category_name",
        "image_url")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "categoryId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "categoryName")

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("BannerRemote").append(')')
    }

    /**
     * An explicit JSON null for any key throws unexpectedNull at once. A key that never appears
     * throws missingProperty only after the object ends. If a key repeats, the last value wins.
     */
    override fun fromJson(reader: JsonReader): BannerRemote {
        var categoryId: Int? = null
        var categoryName: String? = null
        var imageUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> categoryId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryId",
                        "category_id", reader)
                1 -> categoryName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryName",
                        "category_name", reader)
                2 -> imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl",
                        "image_url", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both skips are needed. skipName consumes the key and skipValue consumes its
                    // whole value, nested objects or arrays included, so the next loop pass starts
                    // at a key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BannerRemote(
            categoryId = categoryId ?: throw Util.missingProperty("categoryId", "category_id", reader),
            categoryName = categoryName ?: throw Util.missingProperty("categoryName", "category_name",
                    reader),
            imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "image_url", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: BannerRemote?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("category_id")
        intAdapter.toJson(writer, value.categoryId)
        writer.name("category_name")
        stringAdapter.toJson(writer, value.categoryName)
        writer.name("image_url")
        stringAdapter.toJson(writer, value.imageUrl)
        writer.endObject()
    }
}
