/*
 * Converts AddressSuggestRemote to and from a flat JSON object with sixteen string keys. Both
 * directions share one Options table and one nullable string adapter. Reading walks the object key
 * by key, stores each matched value in a local variable, and builds the instance once the object
 * is closed. No key is required, so reading never fails because a key is missing or null. Writing
 * emits every property under its JSON key in a fixed order.
 */
package ru.sysavik.cosmetic.feature.address.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class AddressSuggestRemoteJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AddressSuggestRemote>() {
  /**
   * Reading depends on the order of this table: selectName returns the position of the matched
   * key, and the numbered branches in fromJson must use the same positions. Adding or reordering a
   * key means updating both places.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of(
          "address_string", "country", "postal_code", "region", "region_fias",
          "area", "area_fias", "city", "city_with_type", "city_fias", "settlement",
          "settlement_fias", "street", "house", "block", "flat"
      )

  /**
   * One nullable String adapter serves all sixteen fields, since they share the same type and
   * nullability.
   */
  private val stringAdapter: JsonAdapter<String?> =
    moshi.adapter(String::class.java, emptySet(), "address")

  /**
   * Throws on a null instance instead of writing JSON null. A field that holds null is passed to
   * the string adapter as null, so whether its key appears with a null value or is dropped depends
   * on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: AddressSuggestRemote?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("address_string")
    stringAdapter.toJson(writer, value_.address)
    writer.name("country")
    stringAdapter.toJson(writer, value_.country)
    writer.name("postal_code")
    stringAdapter.toJson(writer, value_.postalCode)
    writer.name("region")
    stringAdapter.toJson(writer, value_.region)
    writer.name("region_fias")
    stringAdapter.toJson(writer, value_.regionFias)
    writer.name("area")
    stringAdapter.toJson(writer, value_.area)
    writer.name("area_fias")
    stringAdapter.toJson(writer, value_.areaFias)
    writer.name("city")
    stringAdapter.toJson(writer, value_.city)
    writer.name("city_with_type")
    stringAdapter.toJson(writer, value_.cityWithType)
    writer.name("city_fias")
    stringAdapter.toJson(writer, value_.cityFias)
    writer.name("settlement")
    stringAdapter.toJson(writer, value_.settlement)
    writer.name("settlement_fias")
    stringAdapter.toJson(writer, value_.settlementFias)
    writer.name("street")
    stringAdapter.toJson(writer, value_.street)
    writer.name("house")
    stringAdapter.toJson(writer, value_.house)
    writer.name("block")
    stringAdapter.toJson(writer, value_.block)
    writer.name("flat")
    stringAdapter.toJson(writer, value_.flat)
    writer.endObject()
  }

  /**
   * Each local starts as null, so a key the payload leaves out stays null in the result. If a key
   * appears twice, the later value overwrites the earlier one. An empty object yields an instance
   * with every field null.
   */
  override fun fromJson(reader: JsonReader): AddressSuggestRemote? {
    var address: String? = null
    var country: String? = null
    var postalCode: String? = null
    var region: String? = null
    var regionFias: String? = null
    var area: String? = null
    var areaFias: String? = null
    var city: String? = null
    var cityWithType: String? = null
    var cityFias: String? = null
    var settlement: String? = null
    var settlementFias: String? = null
    var street: String? = null
    var house: String? = null
    var block: String? = null
    var flat: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of the matching name in options, or -1 for a name not in the
      // table. For example, "city" gives 7 and fills city.
      when (reader.selectName(options)) {
        0 -> address = stringAdapter.fromJson(reader)
        1 -> country = stringAdapter.fromJson(reader)
        2 -> postalCode = stringAdapter.fromJson(reader)
        3 -> region = stringAdapter.fromJson(reader)
        4 -> regionFias = stringAdapter.fromJson(reader)
        5 -> area = stringAdapter.fromJson(reader)
        6 -> areaFias = stringAdapter.fromJson(reader)
        7 -> city = stringAdapter.fromJson(reader)
        8 -> cityWithType = stringAdapter.fromJson(reader)
        9 -> cityFias = stringAdapter.fromJson(reader)
        10 -> settlement = stringAdapter.fromJson(reader)
        11 -> settlementFias = stringAdapter.fromJson(reader)
        12 -> street = stringAdapter.fromJson(reader)
        13 -> house = stringAdapter.fromJson(reader)
        14 -> block = stringAdapter.fromJson(reader)
        15 -> flat = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value keeps the reader in step, so the loop can move on
          // to the next key without failing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The instance is built only after endObject has consumed the closing brace, which leaves the
    // reader positioned after this object.
    return AddressSuggestRemote(
        address = address,
        country = country,
        postalCode = postalCode,
        region = region,
        regionFias = regionFias,
        area = area,
        areaFias = areaFias,
        city = city,
        cityWithType = cityWithType,
        cityFias = cityFias,
        settlement = settlement,
        settlementFias = settlementFias,
        street = street,
        house = house,
        block = block,
        flat = flat
    )
  }

  override fun toString(): String = "GeneratedJsonAdapter(AddressSuggestRemote)"
}
