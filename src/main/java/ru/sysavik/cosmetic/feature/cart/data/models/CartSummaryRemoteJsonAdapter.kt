/*
 * Reads and writes CartSummaryRemote as a flat JSON object with six keys. One Long delegate is
 * shared by price, cost, discount and min_price, alongside a Double delegate and a nullable String
 * delegate. fromJson accepts keys in any order, skips unknown ones, and throws when any numeric
 * key is missing or null. promo_code may be missing or null, and then stays null. toJson writes
 * the six names in the same order as the options list.
 */
package ru.sysavik.cosmetic.feature.cart.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Auto generated moshi json adapter. Don't edit it!
 */
public class CartSummaryRemoteJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CartSummaryRemote>() {
  public override fun toString(): String = "GeneratedJsonAdapter(CartSummaryRemote)"

  /**
   * Positions 0 to 5 match the when branches in fromJson, with price at 0 and min_price at 5.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("price", "cost", "discount",
      "quantity", "promo_code", "min_price")

  /**
   * One instance serves all four Long fields; the name price passed here only labels lookup
   * errors.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "price")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "quantity")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "promoCode")

  public override fun toJson(writer: JsonWriter, value_: CartSummaryRemote?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("price")
    longAdapter.toJson(writer, value_.price)
    writer.name("cost")
    longAdapter.toJson(writer, value_.cost)
    writer.name("discount")
    longAdapter.toJson(writer, value_.discount)
    writer.name("quantity")
    doubleAdapter.toJson(writer, value_.quantity)
    writer.name("promo_code")
    stringAdapter.toJson(writer, value_.promoCode)
    writer.name("min_price")
    longAdapter.toJson(writer, value_.minPrice)
    writer.endObject()
  }

  /**
   * For input with price 1000, cost 900, discount 100, quantity 2.0 and an extra key, the extra
   * key is skipped, and construction then fails because min_price was never set.
   */
  public override fun fromJson(reader: JsonReader): CartSummaryRemote {
    var price: Long? = null
    var cost: Long? = null
    var discount: Long? = null
    var quantity: Double? = null
    var promoCode: String? = null
    var minPrice: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          price = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price",
              reader)
        }
        1 -> {
          cost = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cost", "cost",
              reader)
        }
        2 -> {
          discount = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("discount",
              "discount", reader)
        }
        3 -> {
          quantity = doubleAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("quantity", "quantity", reader)
        }
        // Unlike the numeric branches, this one has no null check, so an explicit JSON null is
        // stored as null.
        4 -> {
          promoCode = stringAdapter.fromJson(reader)
        }
        5 -> {
          minPrice = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minPrice",
              "min_price", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // promoCode is passed through unchecked, so an absent key and an explicit null both produce
    // null.
    return CartSummaryRemote(
        price = price ?: throw Util.missingProperty("price", "price", reader),
        cost = cost ?: throw Util.missingProperty("cost", "cost", reader),
        discount = discount ?: throw Util.missingProperty("discount", "discount", reader),
        quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
        promoCode = promoCode,
        minPrice = minPrice ?: throw Util.missingProperty("minPrice", "min_price", reader)
    )
  }
}
