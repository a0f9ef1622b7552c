/*
 * Converts FilterRequest to and from JSON with keys category_id, carousel, brand_id and name,
 * using one nullable Int adapter and one nullable String adapter for two fields each. fromJson
 * accepts any subset of keys and nulls, clearing one mask bit per key seen. It then picks the
 * plain constructor when all four keys appeared, or a cached reflective defaults constructor
 * otherwise.
 */
package ru.sysavik.cosmetic.feature.catalog.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FilterRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FilterRequest>() {
  /**
   * Positions 0 to 3 here are the branches matched in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("category_id", "carousel",
      "brand_id", "name")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "categoryId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "carousel")

  @Volatile
  private var constructorRef: Constructor<FilterRequest>? = null

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("FilterRequest").append(')') }

  /**
   * Writes all four names; with Moshi's JsonWriter a null value drops its name unless
   * serializeNulls is enabled.
   */
  override fun toJson(writer: JsonWriter, value_: FilterRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("category_id")
    nullableIntAdapter.toJson(writer, value_.categoryId)
    writer.name("carousel")
    nullableStringAdapter.toJson(writer, value_.carousel)
    writer.name("brand_id")
    nullableIntAdapter.toJson(writer, value_.brandId)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.searchQuery)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): FilterRequest {
    var categoryId_: Int? = null
    var carousel_: String? = null
    var brandId_: Int? = null
    var searchQuery_: String? = null
    // A cleared bit marks a parameter with a default value that was present in the JSON
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          categoryId_ = nullableIntAdapter.fromJson(reader)
          // The bit is cleared even for an explicit JSON null, so present-but-null and absent are
          // told apart, though both end as null.
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          carousel_ = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          brandId_ = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          searchQuery_ = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Bits 1, 2, 4 and 8 all cleared from -1 gives -16, meaning every key appeared.
    if (mask0 == -16) {
      return FilterRequest(
          categoryId = categoryId_,
          carousel = carousel_,
          brandId = brandId_,
          searchQuery = searchQuery_
      )
    } else {
      // Missing values are filled in by the synthetic constructor that applies the defaults
      val localConstructor: Constructor<FilterRequest> = this.constructorRef
          ?: FilterRequest::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          String::class.java, Int::class.javaObjectType, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Example: {"category_id":5} leaves mask0 at -2, so the constructor keeps 5 and defaults the
      // other three fields to null.
      return localConstructor.newInstance(
          categoryId_,
          carousel_,
          brandId_,
          searchQuery_,
          mask0,
          null
      )
    }
  }
}
