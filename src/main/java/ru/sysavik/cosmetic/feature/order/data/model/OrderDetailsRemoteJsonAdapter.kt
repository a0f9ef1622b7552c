/*
 * Moshi adapter that maps OrderDetailsRemote to and from a JSON object with 17 keys. fromJson
 * reads keys in any order into local nullable variables, throws for required fields that are
 * missing or null, and records in mask0 which defaulted fields were seen. If all six defaulted
 * keys were present, it calls the primary constructor; otherwise it calls Kotlin's synthetic
 * defaults constructor, which is found once by reflection and cached. toJson writes every property
 * back under the same keys, in declaration order.
 */
package ru.sysavik.cosmetic.feature.order.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types.newParameterizedType
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor
import java.time.Instant

class OrderDetailsRemoteJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OrderDetailsRemote>() {
    public override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("OrderDetailsRemote").append(')')
    }

    /**
     * Key table for selectName: its order gives the indexes 0 to 16 used by the when branches in
     * fromJson, and these also match the constructor's parameter order, so a key must be added or
     * moved in all three places together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "order_number", "status",
            "date_of_creation", "payment_method", "payment_status", "payment_url", "cost",
            "discount", "promo_code", "delivery_price", "price", "min_delivery_time",
            "max_delivery_time", "delivery_address", "client_comment", "items")

    /**
     * Shared by id, status, payment_method and payment_status; the other typed adapters below are
     * likewise reused by every property of the same type.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "orderNumber")

    /**
     * Moshi has no built-in Instant adapter, so the Moshi passed in must have one registered, or
     * this lookup fails when the adapter is built.
     */
    private val instantAdapter: JsonAdapter<Instant> = moshi.adapter(Instant::class.java,
            emptySet(), "dateOfCreation")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "paymentUrl")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "oldPrice")

    /**
     * Uses the boxed Integer type to match the nullable Int? properties, so these fields can take
     * an explicit JSON null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "minDeliveryTime")

    private val deliveryAddressAdapter: JsonAdapter<OrderDeliveryAddressRemote> =
            moshi.adapter(OrderDeliveryAddressRemote::class.java, emptySet(), "deliveryAddress")

    /**
     * newParameterizedType builds List<OrderProductRemote>, so each element is decoded by the
     * adapter Moshi resolves for OrderProductRemote.
     */
    private val itemsAdapter: JsonAdapter<List<OrderProductRemote>> =
            moshi.adapter(newParameterizedType(List::class.java, OrderProductRemote::class.java),
            emptySet(), "items")

    @Volatile
    private var constructorRef: Constructor<OrderDetailsRemote>? = null

    public override fun fromJson(reader: JsonReader): OrderDetailsRemote {
        var id: Int? = null
        var orderNumber: String? = null
        var status: Int? = null
        var dateOfCreation: Instant? = null
        var paymentMethod: Int? = null
        var paymentStatus: Int? = null
        var paymentUrl: String? = null
        var oldPrice: Long? = null
        var discount: Long? = null
        var promoCode: String? = null
        var deliveryPrice: Long? = null
        var price: Long? = null
        var minDeliveryTime: Int? = null
        var maxDeliveryTime: Int? = null
        var deliveryAddress: OrderDeliveryAddressRemote? = null
        var clientComment: String? = null
        var items: List<OrderProductRemote>? = null
        // All bits start set, and each defaulted property that is found clears its bit. The bit
        // position equals that property's parameter index: payment_url is index 6, so its bit is 1
        // shl 6 = 0x40. A bit that is still set later means the Kotlin default is used.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped, and a repeated key overwrites the earlier value.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Required fields reject an explicit JSON null here; a key that never appears
                    // is caught later by missingProperty.
                    id = this.intAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                }
                1 -> {
                    orderNumber = this.stringAdapter.fromJson(reader) ?: throw unexpectedNull("orderNumber",
                            "order_number", reader)
                }
                2 -> {
                    status = this.intAdapter.fromJson(reader) ?: throw unexpectedNull("status",
                            "status", reader)
                }
                3 -> {
                    // Which Instant text formats are accepted depends on the registered Instant
                    // adapter.
                    dateOfCreation = this.instantAdapter.fromJson(reader) ?: throw
                            unexpectedNull("dateOfCreation", "date_of_creation", reader)
                }
                4 -> {
                    paymentMethod = this.intAdapter.fromJson(reader) ?: throw unexpectedNull("paymentMethod",
                            "payment_method", reader)
                }
                5 -> {
                    paymentStatus = this.intAdapter.fromJson(reader) ?: throw unexpectedNull("paymentStatus",
                            "payment_status", reader)
                }
                6 -> {
                    // An explicit null still clears the bit, so null is passed on rather than the
                    // default, which for these fields is also null.
                    paymentUrl = this.nullableStringAdapter.fromJson(reader)
                    // $mask 0x0000000000000040 inverted
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    oldPrice = this.longAdapter.fromJson(reader) ?: throw unexpectedNull("oldPrice",
                            "cost", reader)
                }
                8 -> {
                    discount = this.longAdapter.fromJson(reader) ?: throw unexpectedNull("discount",
                            "discount", reader)
                }
                9 -> {
                    promoCode = this.nullableStringAdapter.fromJson(reader)
                    // $mask 0x0000000000000200 inverted
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    deliveryPrice = this.longAdapter.fromJson(reader) ?: throw
                            unexpectedNull("deliveryPrice", "delivery_price", reader)
                }
                11 -> {
                    price = this.longAdapter.fromJson(reader) ?: throw unexpectedNull("price",
                            "price", reader)
                }
                12 -> {
                    minDeliveryTime = this.nullableIntAdapter.fromJson(reader)
                    // $mask 0x0000000000001000 inverted
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    maxDeliveryTime = this.nullableIntAdapter.fromJson(reader)
                    // $mask 0x0000000000002000 inverted
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    // Decoded by whatever adapter Moshi resolved for OrderDeliveryAddressRemote.
                    deliveryAddress = this.deliveryAddressAdapter.fromJson(reader) ?: throw
                            unexpectedNull("deliveryAddress", "delivery_address", reader)
                }
                15 -> {
                    clientComment = this.nullableStringAdapter.fromJson(reader)
                    // $mask 0x0000000000008000 inverted
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    // items is defaulted yet non-null: a JSON null throws, while an absent key
                    // falls back to emptyList().
                    items = this.itemsAdapter.fromJson(reader) ?: throw unexpectedNull("items",
                            "items", reader)
                    // $mask 0x0000000000010000 inverted
                    mask0 = mask0 and 0x10000.inv()
                }
                else -> Unit
            }
        }
        // Required-field checks run only after the whole object is read, and arguments are
        // evaluated in parameter order, so the error names the first missing field in that order.
        reader.endObject()
        // -0x1b241 equals -1 with bits 0x40, 0x200, 0x1000, 0x2000, 0x8000 and 0x10000 cleared,
        // meaning all six defaulted keys were read, so no defaults are needed and the plain
        // constructor is called.
        if (mask0 == -0x1b241) {
            // Non-null value `items` was encountered in mask0 above
            @Suppress("UNCHECKED_CAST")
            return OrderDetailsRemote(
                id = id ?: throw missingProperty("id", "id", reader),
                orderNumber = orderNumber ?: throw missingProperty("orderNumber", "order_number",
                        reader),
                status = status ?: throw missingProperty("status", "status", reader),
                dateOfCreation = dateOfCreation ?: throw missingProperty("dateOfCreation",
                        "date_of_creation", reader),
                paymentMethod = paymentMethod ?: throw missingProperty("paymentMethod",
                        "payment_method", reader),
                paymentStatus = paymentStatus ?: throw missingProperty("paymentStatus",
                        "payment_status", reader),
                paymentUrl = paymentUrl,
                oldPrice = oldPrice ?: throw missingProperty("oldPrice", "cost", reader),
                discount = discount ?: throw missingProperty("discount", "discount", reader),
                promoCode = promoCode,
                deliveryPrice = deliveryPrice ?: throw missingProperty("deliveryPrice",
                        "delivery_price", reader),
                price = price ?: throw missingProperty("price", "price", reader),
                minDeliveryTime = minDeliveryTime,
                maxDeliveryTime = maxDeliveryTime,
                deliveryAddress = deliveryAddress ?: throw missingProperty("deliveryAddress",
                        "delivery_address", reader),
                clientComment = clientComment,
                items = items as List<OrderProductRemote>
            )
        }
        // The signature is the 17 declared parameters in order, then an Int mask and the marker
        // type. Nullable Ints appear as boxed Integer and non-null ones as primitives, so changing
        // a property's type, nullability or order means updating this list.
        val localConstructor: Constructor<OrderDetailsRemote> = this.constructorRef ?: OrderDetailsRemote::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java,
                Int::class.javaPrimitiveType, Instant::class.java, Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, String::class.java, Long::class.javaPrimitiveType,
                Long::class.javaPrimitiveType, String::class.java, Long::class.javaPrimitiveType,
                Long::class.javaPrimitiveType, Int::class.javaObjectType, Int::class.javaObjectType,
                OrderDeliveryAddressRemote::class.java, String::class.java, List::class.java,
                Int::class.javaPrimitiveType, DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
        }
        // The constructor applies defaults for the defaulted parameters whose bits remain set in
        // mask0; for example, JSON without promo_code leaves 0x200 set, so promoCode takes its
        // default null. The trailing null fills the marker slot.
        return localConstructor.newInstance(
            id ?: throw missingProperty("id", "id", reader),
            orderNumber ?: throw missingProperty("orderNumber", "order_number", reader),
            status ?: throw missingProperty("status", "status", reader),
            dateOfCreation ?: throw missingProperty("dateOfCreation", "date_of_creation", reader),
            paymentMethod ?: throw missingProperty("paymentMethod", "payment_method", reader),
            paymentStatus ?: throw missingProperty("paymentStatus", "payment_status", reader),
            paymentUrl,
            oldPrice ?: throw missingProperty("oldPrice", "cost", reader),
            discount ?: throw missingProperty("discount", "discount", reader),
            promoCode,
            deliveryPrice ?: throw missingProperty("deliveryPrice", "delivery_price", reader),
            price ?: throw missingProperty("price", "price", reader),
            minDeliveryTime,
            maxDeliveryTime,
            deliveryAddress ?: throw missingProperty("deliveryAddress", "delivery_address", reader),
            clientComment,
            items,
            mask0,
            null
        )
    }

    public override fun toJson(writer: JsonWriter, value: OrderDetailsRemote?) {
        // Null input throws; wrap the adapter with nullSafe() to allow it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null-valued properties are passed to their nullable adapters, and whether they appear as
        // JSON null or are dropped depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        this.intAdapter.toJson(writer, value.id)
        writer.name("order_number")
        this.stringAdapter.toJson(writer, value.orderNumber)
        writer.name("status")
        this.intAdapter.toJson(writer, value.status)
        writer.name("date_of_creation")
        this.instantAdapter.toJson(writer, value.dateOfCreation)
        writer.name("payment_method")
        this.intAdapter.toJson(writer, value.paymentMethod)
        writer.name("payment_status")
        this.intAdapter.toJson(writer, value.paymentStatus)
        writer.name("payment_url")
        this.nullableStringAdapter.toJson(writer, value.paymentUrl)
        writer.name("cost")
        // oldPrice is written under cost, matching the read side.
        this.longAdapter.toJson(writer, value.oldPrice)
        writer.name("discount")
        this.longAdapter.toJson(writer, value.discount)
        writer.name("promo_code")
        this.nullableStringAdapter.toJson(writer, value.promoCode)
        writer.name("delivery_price")
        this.longAdapter.toJson(writer, value.deliveryPrice)
        writer.name("price")
        this.longAdapter.toJson(writer, value.price)
        writer.name("min_delivery_time")
        this.nullableIntAdapter.toJson(writer, value.minDeliveryTime)
        writer.name("max_delivery_time")
        this.nullableIntAdapter.toJson(writer, value.maxDeliveryTime)
        writer.name("delivery_address")
        this.deliveryAddressAdapter.toJson(writer, value.deliveryAddress)
        writer.name("client_comment")
        this.nullableStringAdapter.toJson(writer, value.clientComment)
        writer.name("items")
        this.itemsAdapter.toJson(writer, value.items)
        writer.endObject()
    }
}
