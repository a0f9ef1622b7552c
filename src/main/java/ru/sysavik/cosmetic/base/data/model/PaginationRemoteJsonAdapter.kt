/*
 * Converts PaginationRemote to and from a JSON object with the keys type, offset, limit and total.
 * Reading stores each known key in a local and skips unknown keys. It also uses a bit mask to
 * record whether type (bit 0) and total (bit 3) were seen. If both were seen, it calls the
 * constructor directly; otherwise it uses a cached reflective constructor that fills in defaults
 * for the missing ones. Writing always emits all four keys in this fixed order.
 */
package ru.sysavik.cosmetic.base.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/** ADAPTER FOR PaginationRemote. **/
internal class PaginationRemoteJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PaginationRemote>() {

  /**
   * The order of the keys here fixes the indexes 0 to 3 that selectName returns in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "offset", "limit", "total")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "offset")
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "total")

  /**
   * Looked up on the first read that lacks type or total, then reused; two threads racing here
   * only repeat the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<PaginationRemote>? = null

  override fun fromJson(reader: JsonReader): PaginationRemote {
    var type: String? = null
    var offset: Int? = null
    var limit: Int? = null
    var total: Int? = null
    // All bits start set, and clearing bit n marks constructor parameter n as supplied. For
    // example, reading only total gives 0xfffffff7, so type keeps its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          type = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("type", "type", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> offset = intAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("offset", "offset", reader)
        2 -> limit = intAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("limit", "limit", reader)
        3 -> {
          // An explicit JSON null is accepted here and still counts as supplied.
          total = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All defaulted parameters present: call the primary constructor directly
    return if (mask0 == 0xfffffff6.toInt()) {
      PaginationRemote(
        type = type as String,
        offset = offset ?: throw Util.missingProperty("offset", "offset", reader),
        limit = limit ?: throw Util.missingProperty("limit", "limit", reader),
        total = total
      )
    } else {
      // The extra int and marker arguments select the Kotlin defaults constructor. Each mask bit
      // that is still set makes it use that parameter's default instead of the value passed, such
      // as a null type here. Offset and limit have no mask bit, so if either is absent the read
      // still throws.
      val localConstructor: Constructor<PaginationRemote> = this.constructorRef ?:
      PaginationRemote::class.java.getDeclaredConstructor(String::class.java,
          Integer.TYPE, Integer.TYPE, Int::class.javaObjectType, Integer.TYPE,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          type,
          offset ?: throw Util.missingProperty("offset", "offset", reader),
          limit ?: throw Util.missingProperty("limit", "limit", reader),
          total,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PaginationRemote?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("offset")
    intAdapter.toJson(writer, value_.offset)
    writer.name("limit")
    intAdapter.toJson(writer, value_.limit)
    writer.name("total")
    nullableIntAdapter.toJson(writer, value_.total)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(PaginationRemote)"
}
