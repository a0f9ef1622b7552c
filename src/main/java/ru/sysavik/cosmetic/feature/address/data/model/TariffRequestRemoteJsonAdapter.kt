/*
 * Converts TariffRequestRemote to and from a JSON object with one key, "address". The nested
 * object is handed to the AddressRemote adapter obtained from Moshi. An explicit null or a missing
 * key both cause an error.
 */
package ru.sysavik.cosmetic.feature.address.data.model

import okhttp3.internal.Util

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class TariffRequestRemoteJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TariffRequestRemote>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("address")

  /**
   * Moshi resolves this adapter for the nested type, so the nested object's own rules, such as its
   * required postal code, apply inside "address".
   */
  private val addressRemoteAdapter: JsonAdapter<TariffRequestRemote.AddressRemote> =
    moshi.adapter(TariffRequestRemote.AddressRemote::class.java, emptySet(), "address")

  override fun toJson(writer: JsonWriter, value_: TariffRequestRemote?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("address")
    addressRemoteAdapter.toJson(writer, value_.address)
    writer.endObject()
  }

  /**
   * address stays null until its key is read. A JSON null fails at once, while an absent key fails
   * after the object is closed.
   */
  override fun fromJson(reader: JsonReader): TariffRequestRemote {
    var address: TariffRequestRemote.AddressRemote? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          address = addressRemoteAdapter.fromJson(reader) ?: throw unexpectedNull("address",
              "address", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty object {} ends up here and fails, because the request cannot be built without an
    // address.
    val addressNonnull = address ?: throw missingProperty("address", "address", reader)
    return TariffRequestRemote(
      address = addressNonnull
    )
  }

  override fun toString(): String = "GeneratedJsonAdapter(TariffRequestRemote)"
}
