/*
 * Converts CatalogCategoryRemote to and from a JSON object with keys id, name and children,
 * delegating each value to a Moshi adapter fetched once. fromJson rejects absent or null id and
 * name and records in a bit mask whether children appeared. With children present it calls the
 * normal constructor; otherwise it calls a cached reflective constructor that fills the default.
 */
package ru.sysavik.cosmetic.feature.catalog.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CatalogCategoryRemoteJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CatalogCategoryRemote>() {
  /**
   * Indices 0, 1 and 2 here are the branches of the when in fromJson, so the order must stay in
   * step.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "children")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * Its element type is this model again, so each nested child is decoded the same way as its
   * parent.
   */
  private val childCategoriesAdapter: JsonAdapter<List<CatalogCategoryRemote>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CatalogCategoryRemote::class.java),
      emptySet(), "childCategories")

  /**
   * Cached after the first reflective lookup; volatile so other threads see it, and a race only
   * repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<CatalogCategoryRemote>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("CatalogCategoryRemote").append(')') }

  override fun toJson(writer: JsonWriter, value_: CatalogCategoryRemote?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("children")
    childCategoriesAdapter.toJson(writer, value_.childCategories)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): CatalogCategoryRemote {
    var id_: Int? = null
    var name_: String? = null
    var childCategories_: List<CatalogCategoryRemote>? = null
    // A cleared bit marks a parameter with a default value that was present in the JSON
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here with unexpectedNull; an absent key fails after the loop
        // with missingProperty. A repeated key overwrites the earlier value.
        0 -> id_ = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("id", "id", reader)
        1 -> name_ = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("name", "name", reader)
        2 -> {
          childCategories_ = childCategoriesAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("childCategories", "children", reader)
          mask0 = mask0 and 4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 with bit 4 cleared is -5, meaning children was present, so the cast is of a non-null
    // list.
    if (mask0 == -5) {
      return CatalogCategoryRemote(
          id = id_ ?: throw Util.missingProperty("id", "id", reader),
          name = name_ ?: throw Util.missingProperty("name", "name", reader),
          childCategories = childCategories_ as List<CatalogCategoryRemote>
      )
    } else {
      // Missing values are filled in by the synthetic constructor that applies the defaults
      val localConstructor: Constructor<CatalogCategoryRemote> = this.constructorRef
          ?: CatalogCategoryRemote::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          String::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Here mask0 is still -1, so the default for children is applied and the null
      // childCategories_ is ignored.
      return localConstructor.newInstance(
          id_ ?: throw Util.missingProperty("id", "id", reader),
          name_ ?: throw Util.missingProperty("name", "name", reader),
          childCategories_,
          mask0,
          null
      )
    }
  }
}
