/*
 * Reads and writes one cart change as a JSON object with offer_id and quantity keys, turning JSON
 * nulls and absent keys into errors and skipping unknown keys. fromJson fills nullable locals
 * while walking the object, then checks both after endObject; toJson writes both keys in fixed
 * order.
 */
package ru.sysavik.cosmetic.feature.cart.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CartProductChangeRemoteJsonAdapter(moshi: Moshi) : JsonAdapter<CartProductChangeRemote>() {
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter").append('(').append("CartProductChangeRemote").append(')')
  }

  /**
   * Index order here must match the when branches in fromJson: offer_id is 0, quantity is 1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("offer_id", "quantity")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, kotlin.collections.emptySet(),
      "offerId")

  private val doubleAdapter: JsonAdapter<Double> =
      moshi.adapter(Double::class.java, kotlin.collections.emptySet(), "quantity")

  public override fun fromJson(reader: JsonReader): CartProductChangeRemote {
    var offerId: Long? = null
    var quantity: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so {"offer_id":1,"offer_id":2} yields offerId
      // 2; an explicit null throws via unexpectedNull.
      when (reader.selectName(options)) {
        0 -> {
          offerId = longAdapter.fromJson(reader) ?: throw
              com.squareup.moshi.internal.Util.unexpectedNull("offerId", "offer_id", reader)
        }
        1 -> {
          quantity = doubleAdapter.fromJson(reader) ?: throw
              com.squareup.moshi.internal.Util.unexpectedNull("quantity", "quantity", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Checked only after the whole object is consumed: {"quantity":2} throws missingProperty for
    // offerId, while {"offer_id":7,"quantity":2} gives offerId 7 and quantity 2.0.
    return CartProductChangeRemote(
        offerId = offerId ?: throw com.squareup.moshi.internal.Util.missingProperty("offerId",
            "offer_id", reader),
        quantity = quantity ?: throw com.squareup.moshi.internal.Util.missingProperty("quantity",
            "quantity", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: CartProductChangeRemote?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("offer_id")
    longAdapter.toJson(writer, `value`.offerId)
    writer.name("quantity")
    doubleAdapter.toJson(writer, `value`.quantity)
    writer.endObject()
  }
}
