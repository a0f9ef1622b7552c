/*
 * Converts PagingDataRemote<T> to and from a JSON object whose data key holds a list of T and
 * whose meta key holds a MetaRemote. The list and meta adapters come from the Moshi instance and
 * are built once per adapter. Reading skips unknown keys and requires both data and meta. Writing
 * emits data, then meta.
 */
package ru.sysavik.cosmetic.base.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

internal class PagingDataRemoteJsonAdapter<T>(
  moshi: Moshi,
  types: Array<Type>
) : JsonAdapter<PagingDataRemote<T>>() {

  private val options: JsonReader.Options = JsonReader.Options.of("data", "meta")

  private val listAdapter: JsonAdapter<List<T>>

  private val metaAdapter: JsonAdapter<MetaRemote>

  init {
    // Moshi passes one type per type parameter, and the only one here is T. For example, T =
    // String builds an adapter for List<String>.
    require(types.size == 1) {
      "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
    }
    val listType: ParameterizedType = Types.newParameterizedType(List::class.java, types[0])
    listAdapter = moshi.adapter(listType, emptySet(), "list")
    metaAdapter = moshi.adapter(MetaRemote::class.java, emptySet(), "meta")
  }

  override fun fromJson(reader: JsonReader): PagingDataRemote<T> {
    var list: List<T>? = null
    var meta: MetaRemote? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The JSON key data fills the property list. An explicit null fails right here, while a
        // missing key fails only when the object is constructed below.
        0 -> list = listAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("list", "data", reader)
        1 -> meta = metaAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("meta", "meta", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PagingDataRemote(
        list = list ?: throw Util.missingProperty("list", "data", reader),
        meta = meta ?: throw Util.missingProperty("meta", "meta", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PagingDataRemote<T>?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    listAdapter.toJson(writer, value_.list)
    writer.name("meta")
    metaAdapter.toJson(writer, value_.meta)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(PagingDataRemote)"
}
