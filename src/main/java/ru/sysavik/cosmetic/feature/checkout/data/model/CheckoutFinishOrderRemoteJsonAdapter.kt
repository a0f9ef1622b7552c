/*
 * Reads and writes CheckoutFinishOrderRemote as a JSON object with order_id and payment_url.
 * fromJson collects both names into locals and skips any other name. After the object closes, it
 * requires that order_id was seen. toJson writes both names in the same order.
 */
package ru.sysavik.cosmetic.feature.checkout.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CheckoutFinishOrderRemoteJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CheckoutFinishOrderRemote>() {
    /**
     * Index 0 maps to order_id and index 1 to payment_url in the when below, so the two lists must
     * stay in step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "order_id",
        "payment_url",
    )

    private val intAdapter = moshi.adapter<Int>(
        Int::class.java,
        emptySet(),
        "orderId",
    )

    private val nullableStringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "paymentUrl",
    )

    override fun toString(): String =
        "GeneratedJsonAdapter(CheckoutFinishOrderRemote)"

    /**
     * For {"order_id": 42, "extra": true}, order_id selects 0 and orderId becomes 42. extra
     * selects -1 and is skipped. payment_url is absent, so the result is (42, null). An object
     * holding only payment_url throws missingProperty for orderId.
     */
    override fun fromJson(reader: JsonReader): CheckoutFinishOrderRemote {
        var orderId: Int? = null
        var paymentUrl: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null read for order_id fails here instead of being treated as absent.
                0 -> orderId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "orderId",
                        "order_id",
                        reader,
                    )

                1 -> paymentUrl = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CheckoutFinishOrderRemote(
            orderId = orderId ?: throw Util.missingProperty(
                "orderId",
                "order_id",
                reader,
            ),
            paymentUrl = paymentUrl,
        )
    }

    override fun toJson(writer: JsonWriter, value: CheckoutFinishOrderRemote?) {
        // A null top-level value is rejected. Use nullSafe() to write JSON null instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("order_id")
        intAdapter.toJson(writer, value.orderId)

        writer.name("payment_url")
        nullableStringAdapter.toJson(writer, value.paymentUrl)

        writer.endObject()
    }
}
