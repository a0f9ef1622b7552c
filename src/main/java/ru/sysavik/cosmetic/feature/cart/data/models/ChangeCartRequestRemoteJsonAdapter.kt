/*
 * Serializes ChangeCartRequestRemote as an object holding a single items array, with each element
 * handled by the CartProductChangeRemote adapter resolved from Moshi. Reading requires the items
 * key with a non-null array. An empty array is accepted, and any other keys are skipped.
 */
package ru.sysavik.cosmetic.feature.cart.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Auto generated moshi json adapter. Don't edit it!
 */
public class ChangeCartRequestRemoteJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ChangeCartRequestRemote>() {
  public override fun toString(): String = "GeneratedJsonAdapter(ChangeCartRequestRemote)"

  private val options: JsonReader.Options = JsonReader.Options.of("items")

  /**
   * The property changes is stored under the JSON key items, so error messages name both.
   */
  private val changesAdapter: JsonAdapter<List<CartProductChangeRemote>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      CartProductChangeRemote::class.java), emptySet(), "changes")

  public override fun toJson(writer: JsonWriter, value_: ChangeCartRequestRemote?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    changesAdapter.toJson(writer, value_.changes)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): ChangeCartRequestRemote {
    var changes: List<CartProductChangeRemote>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          changes = changesAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("changes", "items", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An input of {} reaches this point with changes still null and fails with a missing-property
    // error.
    return ChangeCartRequestRemote(
        changes = changes ?: throw Util.missingProperty("changes", "items", reader)
    )
  }
}
