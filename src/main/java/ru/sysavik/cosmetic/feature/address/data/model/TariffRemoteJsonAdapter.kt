/*
 * Converts TariffRemote to and from JSON. Unlike the address suggestion adapter, it enforces
 * non-null values. An explicit JSON null fails at the moment that key is read. A missing key fails
 * only after the whole object has been read, when each collected value is checked. Values are
 * delegated to separate String, Long and Int adapters that Moshi supplies, and the index order of
 * options drives the numbered branches in fromJson.
 */
package ru.sysavik.cosmetic.feature.address.data.model

import okhttp3.internal.Util

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class TariffRemoteJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TariffRemote>() {
  /**
   * Positions 0 to 5 here match the branch numbers in fromJson. "price" maps to totalPrice, and
   * the two "time" keys map to the day-count properties.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of(
          "delivery_code", "courier", "delivery_price", "price", "min_delivery_time",
          "max_delivery_time"
      )

  /**
   * These adapters are typed as non-null. A null they return is turned into an error by the
   * callers in fromJson instead of being stored.
   */
  private val stringAdapter: JsonAdapter<String> =
    moshi.adapter(String::class.java, emptySet(), "deliveryCode")

  private val longAdapter: JsonAdapter<Long> =
    moshi.adapter(Long::class.java, emptySet(), "deliveryPrice")

  private val intAdapter: JsonAdapter<Int> =
    moshi.adapter(Int::class.java, emptySet(), "minDeliveryDays")

  /**
   * Throws on a null instance. Otherwise it writes all six keys in a fixed order, and every value
   * is non-null by the class's types.
   */
  override fun toJson(writer: JsonWriter, value_: TariffRemote?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("delivery_code")
    stringAdapter.toJson(writer, value_.deliveryCode)
    writer.name("courier")
    stringAdapter.toJson(writer, value_.courier)
    writer.name("delivery_price")
    longAdapter.toJson(writer, value_.deliveryPrice)
    writer.name("price")
    longAdapter.toJson(writer, value_.totalPrice)
    writer.name("min_delivery_time")
    intAdapter.toJson(writer, value_.minDeliveryDays)
    writer.name("max_delivery_time")
    intAdapter.toJson(writer, value_.maxDeliveryDays)
    writer.endObject()
  }

  /**
   * The locals are nullable only so the method can tell "not seen yet" apart from a real value.
   * Each one is checked for null after the loop.
   */
  override fun fromJson(reader: JsonReader): TariffRemote {
    var deliveryCode: String? = null
    var courier: String? = null
    var deliveryPrice: Long? = null
    var totalPrice: Long? = null
    var minDeliveryDays: Int? = null
    var maxDeliveryDays: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A key that is present but set to JSON null fails right away through unexpectedNull,
          // which reports both the property name and the JSON key.
          deliveryCode = stringAdapter.fromJson(reader) ?: throw unexpectedNull("deliveryCode",
              "delivery_code", reader)
        }
        1 -> {
          courier = stringAdapter.fromJson(reader) ?: throw unexpectedNull("courier", "courier",
              reader)
        }
        2 -> {
          deliveryPrice = longAdapter.fromJson(reader) ?: throw unexpectedNull("deliveryPrice",
              "delivery_price", reader)
        }
        3 -> {
          totalPrice = longAdapter.fromJson(reader) ?: throw unexpectedNull("totalPrice", "price",
              reader)
        }
        4 -> {
          minDeliveryDays = intAdapter.fromJson(reader) ?: throw unexpectedNull("minDeliveryDays",
              "min_delivery_time", reader)
        }
        5 -> {
          maxDeliveryDays = intAdapter.fromJson(reader) ?: throw unexpectedNull("maxDeliveryDays",
              "max_delivery_time", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // An unknown key and its value are both skipped, so extra fields in the response do not
          // break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run in property order, so the first missing key is the one reported. For example,
    // an object with no "courier" key passes the deliveryCode check and then fails on courier.
    val deliveryCodeNonnull = deliveryCode ?: throw missingProperty("deliveryCode", "delivery_code",
        reader)
    val courierNonnull = courier ?: throw missingProperty("courier", "courier", reader)
    val deliveryPriceNonnull = deliveryPrice ?: throw missingProperty("deliveryPrice",
        "delivery_price", reader)
    val totalPriceNonnull = totalPrice ?: throw missingProperty("totalPrice", "price", reader)
    val minDeliveryDaysNonnull = minDeliveryDays ?: throw missingProperty("minDeliveryDays",
        "min_delivery_time", reader)
    val maxDeliveryDaysNonnull = maxDeliveryDays ?: throw missingProperty("maxDeliveryDays",
        "max_delivery_time", reader)
    // Every argument here is already proven non-null, which matches the non-null constructor
    // parameters.
    return TariffRemote(
      deliveryCode = deliveryCodeNonnull,
      courier = courierNonnull,
      deliveryPrice = deliveryPriceNonnull,
      totalPrice = totalPriceNonnull,
      minDeliveryDays = minDeliveryDaysNonnull.toInt(),
      maxDeliveryDays = maxDeliveryDaysNonnull.toInt()
    )
  }

  override fun toString(): String = "GeneratedJsonAdapter(TariffRemote)"
}
