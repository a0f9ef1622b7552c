/*
 * Converts CheckoutFinishOrderRequestRemote to and from JSON. fromJson reads names in any order
 * into nullable locals and skips unknown ones. After the object closes, it requires every property
 * except comment. The nested address is read and written through the adapter that Moshi supplies
 * for CheckoutAddressRemote, so the address's own rules apply inside delivery_address. toJson
 * writes the eight names in the order of options.
 */
package ru.sysavik.cosmetic.feature.checkout.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CheckoutFinishOrderRequestRemoteJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CheckoutFinishOrderRequestRemote>() {
    /**
     * Each name's position is the index the when branches in fromJson switch on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "client_comment",
        "delivery_method",
        "delivery_price",
        "min_delivery_time",
        "max_delivery_time",
        "delivery_code",
        "courier",
        "delivery_address",
    )

    private val nullableStringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "comment",
    )

    /**
     * One Int adapter serves delivery_method, min_delivery_time and max_delivery_time. The label
     * names only the first of them.
     */
    private val intAdapter = moshi.adapter<Int>(
        Int::class.java,
        emptySet(),
        "deliveryMethod",
    )

    /**
     * delivery_price is read and written as a Long, so amounts beyond the Int range are kept.
     */
    private val longAdapter = moshi.adapter<Long>(
        Long::class.java,
        emptySet(),
        "deliveryPrice",
    )

    private val stringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "deliveryCode",
    )

    /**
     * Errors inside the nested address, such as a missing region_fias, surface from this adapter's
     * fromJson call.
     */
    private val addressAdapter = moshi.adapter<CheckoutAddressRemote>(
        CheckoutAddressRemote::class.java,
        emptySet(),
        "deliveryAddress",
    )

    override fun toString(): String =
        "GeneratedJsonAdapter(CheckoutFinishOrderRequestRemote)"

    /**
     * Example: an object with delivery_method 1, delivery_price 35000, min_delivery_time 2,
     * max_delivery_time 5, delivery_code, courier and delivery_address but no client_comment gives
     * comment = null and the other values as given. If courier is dropped instead, missingProperty
     * is thrown for courier after the loop.
     */
    override fun fromJson(reader: JsonReader): CheckoutFinishOrderRequestRemote {
        var comment: String? = null
        var deliveryMethod: Int? = null
        var deliveryPrice: Long? = null
        var minDeliveryTime: Int? = null
        var maxDeliveryTime: Int? = null
        var deliveryCode: String? = null
        var courier: String? = null
        var deliveryAddress: CheckoutAddressRemote? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // comment is the only optional property, so a null or missing client_comment stays
                // null.
                0 -> comment = nullableStringAdapter.fromJson(reader)
                1 -> deliveryMethod = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "deliveryMethod",
                        "delivery_method",
                        reader,
                    )

                2 -> deliveryPrice = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "deliveryPrice",
                        "delivery_price",
                        reader,
                    )

                3 -> minDeliveryTime = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "minDeliveryTime",
                        "min_delivery_time",
                        reader,
                    )

                4 -> maxDeliveryTime = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "maxDeliveryTime",
                        "max_delivery_time",
                        reader,
                    )

                5 -> deliveryCode = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "deliveryCode",
                        "delivery_code",
                        reader,
                    )

                6 -> courier = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "courier",
                        "courier",
                        reader,
                    )

                // If the nested read yields null, it fails at once with unexpectedNull.
                7 -> deliveryAddress = addressAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "deliveryAddress",
                        "delivery_address",
                        reader,
                    )

                -1 -> {
                    // Unknown names are skipped along with their values, whatever their shape.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The required checks run in argument order, so when several properties are missing, the
        // first one listed is the one reported.
        return CheckoutFinishOrderRequestRemote(
            comment = comment,
            deliveryMethod = deliveryMethod ?: throw Util.missingProperty(
                "deliveryMethod",
                "delivery_method",
                reader,
            ),
            deliveryPrice = deliveryPrice ?: throw Util.missingProperty(
                "deliveryPrice",
                "delivery_price",
                reader,
            ),
            minDeliveryTime = minDeliveryTime ?: throw Util.missingProperty(
                "minDeliveryTime",
                "min_delivery_time",
                reader,
            ),
            maxDeliveryTime = maxDeliveryTime ?: throw Util.missingProperty(
                "maxDeliveryTime",
                "max_delivery_time",
                reader,
            ),
            deliveryCode = deliveryCode ?: throw Util.missingProperty(
                "deliveryCode",
                "delivery_code",
                reader,
            ),
            courier = courier ?: throw Util.missingProperty(
                "courier",
                "courier",
                reader,
            ),
            deliveryAddress = deliveryAddress ?: throw Util.missingProperty(
                "deliveryAddress",
                "delivery_address",
                reader,
            ),
        )
    }

    override fun toJson(writer: JsonWriter, value: CheckoutFinishOrderRequestRemote?) {
        // A null top-level value is rejected. Use nullSafe() to write JSON null instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("client_comment")
        // A null comment follows the writer's serializeNulls setting, in the same way as the
        // optional address fields.
        nullableStringAdapter.toJson(writer, value.comment)

        writer.name("delivery_method")
        intAdapter.toJson(writer, value.deliveryMethod)

        writer.name("delivery_price")
        longAdapter.toJson(writer, value.deliveryPrice)

        writer.name("min_delivery_time")
        intAdapter.toJson(writer, value.minDeliveryTime)

        writer.name("max_delivery_time")
        intAdapter.toJson(writer, value.maxDeliveryTime)

        writer.name("delivery_code")
        stringAdapter.toJson(writer, value.deliveryCode)

        writer.name("courier")
        stringAdapter.toJson(writer, value.courier)

        writer.name("delivery_address")
        // The address is written as a nested object before the outer object is closed.
        addressAdapter.toJson(writer, value.deliveryAddress)

        writer.endObject()
    }
}
