/*
 * Converts a change batch to and from a JSON object holding sync_timestamp and items, reading the
 * list through the adapter Moshi returns for a List of CartProductChangeRemote. fromJson collects
 * both values into nullable locals, skips unknown keys, and builds the object only after
 * endObject. toJson writes both keys on every call, in the same order.
 */
package ru.sysavik.cosmetic.feature.cart.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CartProductChangesRemoteJsonAdapter(moshi: Moshi) : JsonAdapter<CartProductChangesRemote>() {
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter").append('(').append("CartProductChangesRemote").append(')')
  }

  /**
   * Positions 0 and 1 feed the when branches in fromJson, so reordering this list means
   * renumbering the branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sync_timestamp", "items")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      kotlin.collections.emptySet(), "syncTimestamp")

  /**
   * Built from a parameterized List type so each array element is read as a
   * CartProductChangeRemote.
   */
  private val changesAdapter: JsonAdapter<List<CartProductChangeRemote>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      CartProductChangeRemote::class.java), kotlin.collections.emptySet(), "changes")

  public override fun fromJson(reader: JsonReader): CartProductChangesRemote {
    var syncTimestamp: String? = null
    var changes: List<CartProductChangeRemote>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          syncTimestamp = stringAdapter.fromJson(reader) ?: throw
              com.squareup.moshi.internal.Util.unexpectedNull("syncTimestamp", "sync_timestamp",
              reader)
        }
        1 -> {
          changes = changesAdapter.fromJson(reader) ?: throw
              com.squareup.moshi.internal.Util.unexpectedNull("changes", "items", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty items array is accepted as an empty list; only an absent or null items key fails,
    // e.g. {"sync_timestamp":"t"} throws missingProperty for changes.
    return CartProductChangesRemote(
        syncTimestamp = syncTimestamp ?: throw
            com.squareup.moshi.internal.Util.missingProperty("syncTimestamp", "sync_timestamp",
            reader),
        changes = changes ?: throw com.squareup.moshi.internal.Util.missingProperty("changes",
            "items", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: CartProductChangesRemote?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sync_timestamp")
    stringAdapter.toJson(writer, `value`.syncTimestamp)
    writer.name("items")
    changesAdapter.toJson(writer, `value`.changes)
    writer.endObject()
  }
}
