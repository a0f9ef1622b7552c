/*
 * Converts CartRemote to and from a JSON object with the keys sync_timestamp, items and summary.
 * Each value goes to a delegate adapter that is looked up from the Moshi instance once, at
 * construction. toJson writes the three keys in a fixed order. fromJson accepts them in any order,
 * skips unknown keys, and builds the cart only after the object is closed. A null or absent value
 * for any of the three fields raises an error instead of producing a partial cart.
 */
package ru.sysavik.cosmetic.feature.cart.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.time.Instant

/**
 * Auto generated moshi json adapter. Don't edit it!
 */
public class CartRemoteJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CartRemote>() {
  public override fun toString(): String = "GeneratedJsonAdapter(CartRemote)"

  /**
   * The index of each name here is the branch number that selectName returns in fromJson, so
   * reordering this list means reordering the when branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sync_timestamp", "items", "summary")

  private val syncTimestampAdapter: JsonAdapter<Instant> = moshi.adapter(Instant::class.java,
      emptySet(), "syncTimestamp")

  /**
   * The Kotlin property products is stored under the JSON key items, which is why error messages
   * name both.
   */
  private val productsAdapter: JsonAdapter<List<CartProductRemote>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      CartProductRemote::class.java), emptySet(), "products")

  private val summaryAdapter: JsonAdapter<CartSummaryRemote> = moshi.adapter(CartSummaryRemote::class.java,
      emptySet(), "summary")

  public override fun toJson(writer: JsonWriter, value_: CartRemote?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sync_timestamp")
    syncTimestampAdapter.toJson(writer, value_.syncTimestamp)
    writer.name("items")
    productsAdapter.toJson(writer, value_.products)
    writer.name("summary")
    summaryAdapter.toJson(writer, value_.summary)
    writer.endObject()
  }

  /**
   * Each local starts as null so that missing keys can be detected after the loop; if a key
   * repeats, the later value overwrites the earlier one.
   */
  public override fun fromJson(reader: JsonReader): CartRemote {
    var syncTimestamp: Instant? = null
    var products: List<CartProductRemote>? = null
    var summary: CartSummaryRemote? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          syncTimestamp = syncTimestampAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("syncTimestamp", "sync_timestamp", reader)
        }
        1 -> {
          products = productsAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("products", "items", reader)
        }
        2 -> {
          summary = summaryAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("summary", "summary", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName leaves the value pending, and skipValue consumes it along with any nested
          // object or array, so the next hasNext sees the following key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, an object with items and summary but no sync_timestamp reaches this point with
    // syncTimestamp still null and fails with a missing-property error.
    return CartRemote(
        syncTimestamp = syncTimestamp ?: throw Util.missingProperty("syncTimestamp",
            "sync_timestamp", reader),
        products = products ?: throw Util.missingProperty("products", "items", reader),
        summary = summary ?: throw Util.missingProperty("summary", "summary", reader)
    )
  }
}
