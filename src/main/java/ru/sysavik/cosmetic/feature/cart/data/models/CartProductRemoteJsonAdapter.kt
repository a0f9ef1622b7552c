/*
 * Converts one cart product between its Kotlin model and a JSON object of twelve keys, eleven of
 * them required and non-null, with main_image optional. fromJson walks the object once, storing
 * each recognized value in a nullable local chosen by its position in options. After endObject it
 * builds the product, raising missingProperty for any required key never seen. One Long adapter
 * serves all eight Long fields and one Double adapter both Double fields. toJson writes all twelve
 * keys in the same order as options.
 */
package ru.sysavik.cosmetic.feature.cart.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CartProductRemoteJsonAdapter(moshi: Moshi) : JsonAdapter<CartProductRemote>() {
    public override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter").append('(').append("CartProductRemote").append(')')
    }

    /**
     * Positions 0 to 11 are the branch numbers in fromJson's when; inserting or reordering a key
     * here without renumbering the branches would store values into the wrong fields. Note that
     * cost_per_one and cost land in oldPricePerOne and oldPrice.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "offer_id", "name",
        "quantity", "amount_free", "price_per_one", "price", "cost_per_one", "cost", "discount",
        "discount_per_one", "main_image")

    /**
     * Shared by all eight Long fields, from id through discount_per_one.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
        kotlin.collections.emptySet(), "id")

    private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        kotlin.collections.emptySet(), "name")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
        kotlin.collections.emptySet(), "quantity")

    /**
     * Same String lookup as nameAdapter but typed nullable; unlike name, a null read here is kept
     * rather than turned into an error.
     */
    private val mainImageAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        kotlin.collections.emptySet(), "mainImage")

    public override fun fromJson(reader: JsonReader): CartProductRemote {
        // Each local stays null until its key is read, which is how the final step tells a missing
        // key from a present one.
        var id: Long? = null
        var offerId: Long? = null
        var name: String? = null
        var quantity: Double? = null
        var amountFree: Double? = null
        var pricePerOne: Long? = null
        var price: Long? = null
        var oldPricePerOne: Long? = null
        var oldPrice: Long? = null
        var discount: Long? = null
        var discountPerOne: Long? = null
        var mainImage: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key appearing twice keeps its last value; keys outside options give -1 and are
            // skipped together with their value, so extra server fields do not stop parsing.
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for a required field fails at once with unexpectedNull, before
                    // the rest of the object is read; e.g. "id": null throws naming property id
                    // and key id.
                    id = longAdapter.fromJson(reader) ?: throw
                            com.squareup.moshi.internal.Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    offerId = longAdapter.fromJson(reader) ?: throw
                            com.squareup.moshi.internal.Util.unexpectedNull("offerId", "offer_id",
                                reader)
                }
                2 -> {
                    name = nameAdapter.fromJson(reader) ?: throw
                            com.squareup.moshi.internal.Util.unexpectedNull("name", "name", reader)
                }
                3 -> {
                    // quantity and amount_free are Doubles, so both 2 and 2.5 parse; 2 becomes
                    // 2.0.
                    quantity = doubleAdapter.fromJson(reader) ?: throw
                            com.squareup.moshi.internal.Util.unexpectedNull("quantity", "quantity",
                                reader)
                }
                4 -> {
                    amountFree = doubleAdapter.fromJson(reader) ?: throw
                            com.squareup.moshi.internal.Util.unexpectedNull("amountFree",
                                "amount_free", reader)
                }
                5 -> {
                    // Price, cost and discount fields go through the Long adapter, so a fractional
                    // JSON value such as 99.5 is rejected rather than rounded.
                    pricePerOne = longAdapter.fromJson(reader) ?: throw
                            com.squareup.moshi.internal.Util.unexpectedNull("pricePerOne",
                                "price_per_one", reader)
                }
                6 -> {
                    price = longAdapter.fromJson(reader) ?: throw
                            com.squareup.moshi.internal.Util.unexpectedNull("price", "price", reader)
                }
                7 -> {
                    oldPricePerOne = longAdapter.fromJson(reader) ?: throw
                            com.squareup.moshi.internal.Util.unexpectedNull("oldPricePerOne",
                                "cost_per_one", reader)
                }
                8 -> {
                    oldPrice = longAdapter.fromJson(reader) ?: throw
                            com.squareup.moshi.internal.Util.unexpectedNull("oldPrice", "cost",
                                reader)
                }
                9 -> {
                    discount = longAdapter.fromJson(reader) ?: throw
                            com.squareup.moshi.internal.Util.unexpectedNull("discount", "discount",
                                reader)
                }
                10 -> {
                    discountPerOne = longAdapter.fromJson(reader) ?: throw
                            com.squareup.moshi.internal.Util.unexpectedNull("discountPerOne",
                                "discount_per_one", reader)
                }
                // The only branch without a null check: an absent or null main_image both leave
                // mainImage null.
                11 -> {
                    mainImage = mainImageAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The closing brace is consumed before any missing-key check, so the reader has passed
        // this object when such an error is raised.
        reader.endObject()
        // Required values are checked in argument order, so with both id and name absent the error
        // names id. Example: a full object with "discount": 150 and "quantity": 3 maps to discount
        // 150L and quantity 3.0, and mainImage is null if main_image is missing.
        return CartProductRemote(
            id = id ?: throw com.squareup.moshi.internal.Util.missingProperty("id", "id", reader),
            offerId = offerId ?: throw
                    com.squareup.moshi.internal.Util.missingProperty("offerId", "offer_id", reader),
            name = name ?: throw com.squareup.moshi.internal.Util.missingProperty("name", "name",
                reader),
            quantity = quantity ?: throw
                    com.squareup.moshi.internal.Util.missingProperty("quantity", "quantity",
                        reader),
            amountFree = amountFree ?: throw
                    com.squareup.moshi.internal.Util.missingProperty("amountFree", "amount_free",
                        reader),
            pricePerOne = pricePerOne ?: throw
                    com.squareup.moshi.internal.Util.missingProperty("pricePerOne",
                        "price_per_one", reader),
            price = price ?: throw com.squareup.moshi.internal.Util.missingProperty("price", "price",
                reader),
            oldPricePerOne = oldPricePerOne ?: throw
                    com.squareup.moshi.internal.Util.missingProperty("oldPricePerOne",
                        "cost_per_one", reader),
            oldPrice = oldPrice ?: throw com.squareup.moshi.internal.Util.missingProperty("oldPrice",
                "cost", reader),
            discount = discount ?: throw
                    com.squareup.moshi.internal.Util.missingProperty("discount", "discount",
                        reader),
            discountPerOne = discountPerOne ?: throw
                    com.squareup.moshi.internal.Util.missingProperty("discountPerOne",
                        "discount_per_one", reader),
            mainImage = mainImage
        )
    }

    /**
     * Only non-null products are accepted; a null value throws NullPointerException, so callers
     * that need nulls must wrap this adapter with nullSafe().
     */
    public override fun toJson(writer: JsonWriter, `value`: CartProductRemote?) {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, `value`.id)
        writer.name("offer_id")
        longAdapter.toJson(writer, `value`.offerId)
        writer.name("name")
        nameAdapter.toJson(writer, `value`.name)
        writer.name("quantity")
        doubleAdapter.toJson(writer, `value`.quantity)
        writer.name("amount_free")
        doubleAdapter.toJson(writer, `value`.amountFree)
        writer.name("price_per_one")
        longAdapter.toJson(writer, `value`.pricePerOne)
        writer.name("price")
        longAdapter.toJson(writer, `value`.price)
        writer.name("cost_per_one")
        longAdapter.toJson(writer, `value`.oldPricePerOne)
        writer.name("cost")
        longAdapter.toJson(writer, `value`.oldPrice)
        writer.name("discount")
        longAdapter.toJson(writer, `value`.discount)
        writer.name("discount_per_one")
        longAdapter.toJson(writer, `value`.discountPerOne)
        // main_image is named on every call; what gets written for a null image is left to
        // mainImageAdapter and the writer's null settings.
        writer.name("main_image")
        mainImageAdapter.toJson(writer, `value`.mainImage)
        writer.endObject()
    }
}
