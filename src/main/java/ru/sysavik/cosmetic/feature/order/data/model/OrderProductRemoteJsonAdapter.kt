/*
 * Converts OrderProductRemote to and from JSON objects using the wire keys declared on the model.
 * Writing emits all seven keys in a fixed order, passing each value to a per-type adapter fetched
 * once from the given Moshi. Reading gathers fields into nullable locals, then builds the object
 * directly or, when main_image never appeared, through a Kotlin defaults constructor found by
 * reflection and cached in constructorRef.
 */
package ru.sysavik.cosmetic.feature.order.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class OrderProductRemoteJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderProductRemote>() {
    /**
     * The order of keys here fixes the indices that selectName returns and that fromJson branches
     * on, so reordering it without changing the when branches would put values into the wrong
     * fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "offer_id", "name", "quantity", "cost", "price", "main_image")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "quantity")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "mainImage")
    /**
     * Caches the reflective constructor lookup; volatile so other threads see it once set, and two
     * racing threads at worst look it up twice with the same result.
     */
    @Volatile
    private var constructorRef: Constructor<OrderProductRemote>? = null
    /**
     * A null value throws instead of writing JSON null; callers that need null output must wrap
     * this adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: OrderProductRemote?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("offer_id")
        longAdapter.toJson(writer, value.offerId)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("quantity")
        doubleAdapter.toJson(writer, value.quantity)
        writer.name("cost")
        longAdapter.toJson(writer, value.oldPrice)
        writer.name("price")
        longAdapter.toJson(writer, value.price)
        writer.name("main_image")
        nullableStringAdapter.toJson(writer, value.mainImage)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): OrderProductRemote {
        var id: Long? = null
        var offerId: Long? = null
        var name: String? = null
        var quantity: Double? = null
        var oldPrice: Long? = null
        var price: Long? = null
        var mainImage: String? = null
        // Every bit starts set; bit 6 (0x40) matches mainImage, the seventh constructor parameter,
        // and is cleared only when main_image is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped with their values, a repeated key overwrites the earlier
            // value, and a JSON null for any non-null property throws at once.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    offerId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("offerId", "offer_id", reader)
                }
                2 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                }
                3 -> {
                    quantity = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity", "quantity", reader)
                }
                4 -> {
                    oldPrice = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("oldPrice", "cost", reader)
                }
                5 -> {
                    price = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price", reader)
                }
                6 -> {
                    mainImage = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even for an explicit null, so that case also takes the
                    // direct constructor.
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
            }
        }
        reader.endObject()
        // main_image was present, so no default value is needed
        if (mask0 == 0xffffffbf.toInt()) {
            return OrderProductRemote(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                offerId = offerId ?: throw Util.missingProperty("offerId", "offer_id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
                oldPrice = oldPrice ?: throw Util.missingProperty("oldPrice", "cost", reader),
                price = price ?: throw Util.missingProperty("price", "price", reader),
                mainImage = mainImage
            )
        }
        // Otherwise mask0 is still -1, and the Kotlin defaults constructor, taking the seven
        // values plus an Int mask and a marker, fills each parameter whose bit is set from its
        // default, giving mainImage null.
        val localConstructor: Constructor<OrderProductRemote> = this.constructorRef ?:
        OrderProductRemote::class.java.getDeclaredConstructor(
            Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
            String::class.java, Double::class.javaPrimitiveType, Long::class.javaPrimitiveType,
            Long::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader), offerId ?: throw Util.missingProperty("offerId", "offer_id", reader),
            name ?: throw Util.missingProperty("name", "name", reader), quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
            oldPrice ?: throw Util.missingProperty("oldPrice", "cost", reader),
            price ?: throw Util.missingProperty("price", "price", reader),
            mainImage,
            mask0,
            null
        )
    }

    /**
     * Returns a fixed label naming the model; 38 is only the builder's initial capacity.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("OrderProductRemote").append(')')
    }
}
