/*
 * Serializes PromocodeApplyingRequestRemote as an object with one promo_code key, using a nullable
 * String delegate from Moshi. Unlike the other cart adapters, fromJson raises no error when
 * promo_code is missing or null; either case leaves promocode null.
 */
package ru.sysavik.cosmetic.feature.cart.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Auto generated moshi json adapter. Don't edit it!
 */
public class PromocodeApplyingRequestRemoteJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PromocodeApplyingRequestRemote>() {
  public override fun toString(): String =
      "GeneratedJsonAdapter(PromocodeApplyingRequestRemote)"

  private val options: JsonReader.Options = JsonReader.Options

      .of("promo_code")

  private val promocodeAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "promocode")

  public override fun toJson(writer: JsonWriter, value_: PromocodeApplyingRequestRemote?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("promo_code")
    // A null promocode is passed to the delegate as-is, and whether a null literal appears in the
    // output depends on the writer's serializeNulls setting.
    promocodeAdapter.toJson(writer, value_.promocode)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): PromocodeApplyingRequestRemote {
    var promocode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          promocode = promocodeAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An input of {} therefore yields PromocodeApplyingRequestRemote(promocode = null).
    return PromocodeApplyingRequestRemote(
        promocode = promocode
    )
  }
}
