package ru.sysavik.cosmetic.feature.order.data.model

import io.super_.cart.c41
import io.super_.cart.d51
import io.super_.cart.ry2
import io.super_.cart.t41
import io.super_.cart.uk1
import io.super_.cart.wg0
import java.time.Instant

/**
 * Unlike the product adapter, there is no mask or reflective constructor, because OrderRemote
 * declares no defaults.
 */
class OrderRemoteJsonAdapter(
    moshi: uk1
) : c41<OrderRemote>() {
    /**
     * Branch indexes below follow this key order. Changing one means changing the other.
     */
    private val options: t41.a = t41.a.a("id", "order_number", "status", "price", "date_of_creation")
    private val intAdapter: c41<Int> = moshi.c(Int::class.javaPrimitiveType!!, wg0.a, "id")
    private val stringAdapter: c41<String> = moshi.c(String::class.java, wg0.a, "orderNumber")
    private val longAdapter: c41<Long> = moshi.c(Long::class.javaPrimitiveType!!, wg0.a, "price")
    /**
     * The shape of date_of_creation is decided by whatever Instant adapter this lookup returns.
     */
    private val instantAdapter: c41<Instant> = moshi.c(Instant::class.java, wg0.a, "dateOfCreation")
    override fun e(writer: d51, value: OrderRemote?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.f()
        writer.p("id")
        intAdapter.e(writer, value.id)
        writer.p("order_number")
        stringAdapter.e(writer, value.orderNumber)
        writer.p("status")
        intAdapter.e(writer, value.status)
        writer.p("price")
        longAdapter.e(writer, value.price)
        writer.p("date_of_creation")
        instantAdapter.e(writer, value.dateOfCreation)
        writer.l()
    }

    override fun a(reader: t41): OrderRemote {
        var id: Int? = null
        var orderNumber: String? = null
        var status: Int? = null
        var price: Long? = null
        var dateOfCreation: Instant? = null
        reader.f()
        while (reader.l()) {
            when (reader.b0(options)) {
                -1 -> {
                    // Unknown keys are skipped. A duplicate key keeps its last value.
                    reader.f0()
                    reader.l0()
                }
                0 -> {
                    // An explicit null fails immediately. A missing key fails only after the whole
                    // object is read.
                    id = intAdapter.a(reader) ?: throw ry2.n("id", "id", reader)
                }
                1 -> {
                    orderNumber = stringAdapter.a(reader) ?: throw ry2.n("orderNumber", "order_number", reader)
                }
                2 -> {
                    status = intAdapter.a(reader) ?: throw ry2.n("status", "status", reader)
                }
                3 -> {
                    price = longAdapter.a(reader) ?: throw ry2.n("price", "price", reader)
                }
                4 -> {
                    dateOfCreation =
                        instantAdapter.a(reader) ?: throw ry2.n("dateOfCreation", "date_of_creation", reader)
                }
            }
        }
        reader.h()
        // A null local here means the key was absent, since nulls read in the loop already threw.
        return OrderRemote(
            id = id ?: throw ry2.g("id", "id", reader),
            orderNumber = orderNumber ?: throw ry2.g("orderNumber", "order_number", reader),
            status = status ?: throw ry2.g("status", "status", reader),
            price = price ?: throw ry2.g("price", "price", reader),
            dateOfCreation = dateOfCreation ?: throw ry2.g("dateOfCreation", "date_of_creation", reader)
        )
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("OrderRemote").append(')')
    }
}
