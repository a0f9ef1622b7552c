/*
 * Converts TariffRequestRemote.AddressRemote to and from JSON with a mix of required and optional
 * keys. postal_code and region_fias go through a non-null string adapter and must be present and
 * non-null. The three other identifiers go through a nullable adapter and may be null or absent.
 * Reading gathers values in a loop, then checks the two required ones after the object is closed.
 */
package ru.sysavik.cosmetic.feature.address.data.model

import okhttp3.internal.Util

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class TariffRequestRemote_AddressRemoteJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TariffRequestRemote.AddressRemote>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("postal_code", "region_fias", "area_fias", "city_fias",
          "settlement_fias")

  /**
   * Both adapters come from the same String lookup. The declared types decide which fields get a
   * null check in fromJson.
   */
  private val stringAdapter: JsonAdapter<String> =
    moshi.adapter(String::class.java, emptySet(), "postalCode")

  /**
   * Used for the optional identifiers, so a JSON null is stored as null without an error.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
    moshi.adapter(String::class.java, emptySet(), "areaFias")

  /**
   * Throws on a null instance. The two required fields are always non-null, while the optional
   * ones are passed through as they are, including null.
   */
  override fun toJson(writer: JsonWriter, value_: TariffRequestRemote.AddressRemote?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("postal_code")
    stringAdapter.toJson(writer, value_.postalCode)
    writer.name("region_fias")
    stringAdapter.toJson(writer, value_.regionFias)
    writer.name("area_fias")
    nullableStringAdapter.toJson(writer, value_.areaFias)
    writer.name("city_fias")
    nullableStringAdapter.toJson(writer, value_.cityFias)
    writer.name("settlement_fias")
    nullableStringAdapter.toJson(writer, value_.settlementFias)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): TariffRequestRemote.AddressRemote {
    var postalCode: String? = null
    var regionFias: String? = null
    var areaFias: String? = null
    var cityFias: String? = null
    var settlementFias: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          postalCode = stringAdapter.fromJson(reader) ?: throw unexpectedNull("postalCode",
              "postal_code", reader)
        }
        1 -> {
          regionFias = stringAdapter.fromJson(reader) ?: throw unexpectedNull("regionFias",
              "region_fias", reader)
        }
        2 -> {
          // No null check here: an explicit null and a missing key both leave areaFias null. The
          // two branches below follow the same rule.
          areaFias = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          cityFias = nullableStringAdapter.fromJson(reader)
        }
        4 -> {
          settlementFias = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only the two required fields are checked. For example, the object {"region_fias":"x"} fails
    // here on postal_code, while leaving out all three optional keys still builds an instance.
    val postalCodeNonnull = postalCode ?: throw missingProperty("postalCode", "postal_code",
        reader)
    val regionFiasNonnull = regionFias ?: throw missingProperty("regionFias", "region_fias",
        reader)
    return TariffRequestRemote.AddressRemote(
      postalCode = postalCodeNonnull,
      regionFias = regionFiasNonnull,
      areaFias = areaFias,
      cityFias = cityFias,
      settlementFias = settlementFias
    )
  }

  override fun toString(): String = "GeneratedJsonAdapter(TariffRequestRemote.AddressRemote)"
}
