/*
 * Reads and writes ProductsRequest as a JSON object whose key filter maps to filters, pagination
 * maps to pagination and sort maps to sortList. fromJson keeps each value in a local until the
 * object closes, so key order does not matter. Only filter is required; the other two may be null
 * or absent. toJson always writes all three names and hands even null values to the nested
 * adapters.
 */
package ru.sysavik.cosmetic.feature.catalog.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ru.sysavik.cosmetic.base.data.model.PaginationRemote

public class ProductsRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ProductsRequest>() {
    /**
     * Indexes 0, 1 and 2 in this list match the branches of the when in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("filter",
            "pagination", "sort")

    private val filterRequestAdapter: JsonAdapter<FilterRequest> =
            moshi.adapter(FilterRequest::class.java, emptySet(), "filters")

    private val paginationRemoteAdapter: JsonAdapter<PaginationRemote?> =
            moshi.adapter(PaginationRemote::class.java, emptySet(), "pagination")

    /**
     * The list adapter is looked up with a parameterized type built by Types, so that String is
     * kept as the element type.
     */
    private val sortListAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "sortList")

    public override fun toString(): String = "GeneratedJsonAdapter(ProductsRequest)"

    public override fun toJson(writer: JsonWriter, value_: ProductsRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("filter")
        filterRequestAdapter.toJson(writer, value_.filters)
        writer.name("pagination")
        paginationRemoteAdapter.toJson(writer, value_.pagination)
        writer.name("sort")
        sortListAdapter.toJson(writer, value_.sortList)
        writer.endObject()
    }

    /**
     * A repeated key keeps its last value. A null or missing filter throws, while pagination and
     * sortList simply stay null.
     */
    public override fun fromJson(reader: JsonReader): ProductsRequest {
        var filters: FilterRequest? = null
        var pagination: PaginationRemote? = null
        var sortList: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> filters = filterRequestAdapter.fromJson(reader) ?: throw Util.unexpectedNull("filters",
                        "filter", reader)
                1 -> pagination = paginationRemoteAdapter.fromJson(reader)
                2 -> sortList = sortListAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ProductsRequest(
                filters = filters ?: throw Util.missingProperty("filters", "filter", reader),
                pagination = pagination, sortList = sortList)
    }
}
