package ru.sysavik.cosmetic.feature.order.data.model

import io.super_.cart.c41
import io.super_.cart.d51
import io.super_.cart.ry2
import io.super_.cart.t41
import io.super_.cart.uk1
import io.super_.cart.wg0
import java.lang.reflect.Constructor

/**
 * Reads and writes OrderProductRemote under the JSON keys named in its annotations.
 */
class OrderProductRemoteJsonAdapter(
    moshi: uk1
) : c41<OrderProductRemote>() {
    /**
     * Each index from b0 is this key's position in the list, so reordering the keys breaks the
     * when branches below.
     */
    private val options: t41.a = t41.a.a("id", "offer_id", "name", "quantity", "cost", "price", "main_image")
    private val longAdapter: c41<Long> = moshi.c(Long::class.javaPrimitiveType!!, wg0.a, "id")
    private val stringAdapter: c41<String> = moshi.c(String::class.java, wg0.a, "name")
    private val doubleAdapter: c41<Double> = moshi.c(Double::class.javaPrimitiveType!!, wg0.a, "quantity")
    private val nullableStringAdapter: c41<String?> = moshi.c(String::class.java, wg0.a, "mainImage")
    /**
     * Two threads may both look up the constructor. Each stores an equivalent one, so the race
     * only repeats work.
     */
    @Volatile
    private var constructorRef: Constructor<OrderProductRemote>? = null
    override fun e(writer: d51, value: OrderProductRemote?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.f()
        writer.p("id")
        longAdapter.e(writer, value.id)
        writer.p("offer_id")
        longAdapter.e(writer, value.offerId)
        writer.p("name")
        stringAdapter.e(writer, value.name)
        writer.p("quantity")
        doubleAdapter.e(writer, value.quantity)
        writer.p("cost")
        longAdapter.e(writer, value.oldPrice)
        writer.p("price")
        longAdapter.e(writer, value.price)
        writer.p("main_image")
        nullableStringAdapter.e(writer, value.mainImage)
        writer.l()
    }

    override fun a(reader: t41): OrderProductRemote {
        var id: Long? = null
        var offerId: Long? = null
        var name: String? = null
        var quantity: Double? = null
        var oldPrice: Long? = null
        var price: Long? = null
        var mainImage: String? = null
        // Each set bit marks a parameter to default. It starts at -1, all bits set, and only
        // main_image can clear one.
        var mask0 = -1
        reader.f()
        while (reader.l()) {
            when (reader.b0(options)) {
                -1 -> {
                    // Keys not in options are skipped. A repeated key overwrites the value read
                    // earlier.
                    reader.f0()
                    reader.l0()
                }
                0 -> {
                    // An explicit null for a non-null property fails here, naming both the Kotlin
                    // property and the JSON key.
                    id = longAdapter.a(reader) ?: throw ry2.n("id", "id", reader)
                }
                1 -> {
                    offerId = longAdapter.a(reader) ?: throw ry2.n("offerId", "offer_id", reader)
                }
                2 -> {
                    name = stringAdapter.a(reader) ?: throw ry2.n("name", "name", reader)
                }
                3 -> {
                    quantity = doubleAdapter.a(reader) ?: throw ry2.n("quantity", "quantity", reader)
                }
                4 -> {
                    oldPrice = longAdapter.a(reader) ?: throw ry2.n("oldPrice", "cost", reader)
                }
                5 -> {
                    price = longAdapter.a(reader) ?: throw ry2.n("price", "price", reader)
                }
                6 -> {
                    mainImage = nullableStringAdapter.a(reader)
                    // 0xffffffbf is -1 with bit 6 (64) cleared. Bit 6 is the seventh parameter,
                    // mainImage, so a null read here is kept instead of replaced by the default.
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
            }
        }
        reader.h()
        // main_image was present, so no default value is needed
        if (mask0 == 0xffffffbf.toInt()) {
            // By now a null local can only mean its key never appeared, because an explicit null
            // already failed in the loop.
            return OrderProductRemote(
                id = id ?: throw ry2.g("id", "id", reader),
                offerId = offerId ?: throw ry2.g("offerId", "offer_id", reader),
                name = name ?: throw ry2.g("name", "name", reader),
                quantity = quantity ?: throw ry2.g("quantity", "quantity", reader),
                oldPrice = oldPrice ?: throw ry2.g("oldPrice", "cost", reader),
                price = price ?: throw ry2.g("price", "price", reader),
                mainImage = mainImage
            )
        }
        // The trailing Int and extra parameter match the constructor Kotlin generates for default
        // arguments. It is used only when main_image was absent.
        val localConstructor: Constructor<OrderProductRemote> = this.constructorRef ?:
        OrderProductRemote::class.java.getDeclaredConstructor(
            Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
            String::class.java, Double::class.javaPrimitiveType, Long::class.javaPrimitiveType,
            Long::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
            ry2.c).also { this.constructorRef = it }
        // Passing mask0 with bit 6 still set makes mainImage take its default.
        return localConstructor.newInstance(
            id ?: throw ry2.g("id", "id", reader), offerId ?: throw ry2.g("offerId", "offer_id", reader),
            name ?: throw ry2.g("name", "name", reader), quantity ?: throw ry2.g("quantity", "quantity", reader),
            oldPrice ?: throw ry2.g("oldPrice", "cost", reader),
            price ?: throw ry2.g("price", "price", reader),
            mainImage,
            mask0,
            null
        )
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("OrderProductRemote").append(')')
    }
}
