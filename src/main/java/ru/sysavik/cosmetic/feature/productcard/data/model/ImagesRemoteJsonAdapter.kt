/*
 * Converts ImagesRemote to and from a JSON object with one "url" key, using Moshi's streaming
 * reader and writer. fromJson checks each key against a prebuilt options table and passes matching
 * values to a String adapter taken from the Moshi instance given at construction. The object is
 * built only after the closing brace, so an absent url throws rather than yielding a partial
 * value.
 */
package ru.sysavik.cosmetic.feature.productcard.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

class ImagesRemoteJsonAdapter(
        moshi: Moshi,
) : JsonAdapter<ImagesRemote>() {
    /**
     * "url" sits at index 0, which is what selectName returns for it; any other name gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url")

    private val urlAdapter: JsonAdapter<String> = moshi.adapter(
            String::class.java,
            emptySet(),
            "url",
    )

    override fun toString(): String = "GeneratedJsonAdapter(ImagesRemote)"

    override fun fromJson(reader: JsonReader): ImagesRemote {
        var urlVar: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null result is rejected here, and if "url" appears twice the later value
                    // overwrites the earlier one.
                    urlVar = urlAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                    "url",
                                    "url",
                                    reader,
                            )
                }
                -1 -> {
                    // For {"url":"a","x":1}, "x" gets -1, and both its name and value are consumed
                    // so that the loop stays on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For {}, urlVar is still null at this point, so missingProperty throws instead of
        // building the object.
        return ImagesRemote(
                url = urlVar ?: throw Util.missingProperty("url", "url", reader),
        )
    }

    override fun toJson(
            writer: JsonWriter,
            value_: ImagesRemote?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        urlAdapter.toJson(
                writer,
                value_.url,
        )
        writer.endObject()
    }
}
