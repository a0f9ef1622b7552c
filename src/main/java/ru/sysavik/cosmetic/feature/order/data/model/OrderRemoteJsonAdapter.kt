/*
 * Converts OrderRemote to and from JSON objects, writing all five keys in a fixed order and
 * reading them back into nullable locals before building the model. Each value goes through a
 * per-type adapter fetched once from the given Moshi, and id and status share the Int adapter.
 * Since every property is required and none has a default, the model's constructor is called
 * directly with no mask.
 */
package ru.sysavik.cosmetic.feature.order.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.time.Instant

class OrderRemoteJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderRemote>() {
    /**
     * Indices 0 to 4 returned by selectName follow this key order and drive the branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "order_number", "status", "price", "date_of_creation")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "orderNumber")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "price")
    /**
     * Moshi has no built-in adapter for java.time types, so the Moshi passed in must supply one
     * for Instant, or this lookup fails when the adapter is created.
     */
    private val instantAdapter: JsonAdapter<Instant> = moshi.adapter(Instant::class.java, emptySet(), "dateOfCreation")
    /**
     * Null input throws rather than writing JSON null; wrap the adapter with nullSafe for that.
     */
    override fun toJson(writer: JsonWriter, value: OrderRemote?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("order_number")
        stringAdapter.toJson(writer, value.orderNumber)
        writer.name("status")
        intAdapter.toJson(writer, value.status)
        writer.name("price")
        longAdapter.toJson(writer, value.price)
        writer.name("date_of_creation")
        instantAdapter.toJson(writer, value.dateOfCreation)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): OrderRemote {
        var id: Int? = null
        var orderNumber: String? = null
        var status: Int? = null
        var price: Long? = null
        var dateOfCreation: Instant? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped with their values, a repeated key overwrites the earlier
            // one, and a JSON null for any key throws unexpectedNull at once.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    orderNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderNumber", "order_number", reader)
                }
                2 -> {
                    status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                }
                3 -> {
                    price = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price", reader)
                }
                4 -> {
                    dateOfCreation =
                        instantAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dateOfCreation", "date_of_creation", reader)
                }
            }
        }
        reader.endObject()
        // The checks run after endObject, so a missing key throws missingProperty naming both the
        // property and its JSON key; for example, an object lacking date_of_creation fails on the
        // last argument.
        return OrderRemote(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            orderNumber = orderNumber ?: throw Util.missingProperty("orderNumber", "order_number", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
            price = price ?: throw Util.missingProperty("price", "price", reader),
            dateOfCreation = dateOfCreation ?: throw Util.missingProperty("dateOfCreation", "date_of_creation", reader)
        )
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("OrderRemote").append(')')
    }
}
