/*
 * Converts ProductRemote to and from a JSON object, where main_image fills image and cost fills
 * oldPrice. The constructor obtains one Moshi adapter per value type, and both directions reuse
 * them. fromJson gathers each key into a nullable local and builds the product only after the
 * object closes, so keys may come in any order. toJson writes the keys in a fixed order, and
 * ArithmeticUtils calls place some of the names.
 */
package ru.sysavik.cosmetic.feature.catalog.data.models

import io.super_.cart.ArithmeticUtils
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import ru.sysavik.cosmetic.feature.productcard.data.model.PropertiesRemote

public class ProductRemoteJsonAdapter(moshi: Moshi) : JsonAdapter<ProductRemote>() {
    /**
     * The position of each name is the index that selectName returns in fromJson, so this list and
     * the when branches must change together; for example, "cost" sits at index 4 and fills
     * oldPrice.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "offer_id", "main_image",
            "price", "cost", "amount_free", "properties")

    /**
     * A single primitive long adapter is shared by serverId, offerId, price and oldPrice; the last
     * argument is the property name Moshi uses in its messages.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "serverId")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "image")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
            emptySet(), "amountFree")

    private val propertiesRemoteAdapter: JsonAdapter<PropertiesRemote> =
            moshi.adapter(PropertiesRemote::class.java, emptySet(), "properties")

    public override fun toString(): String = "GeneratedJsonAdapter(ProductRemote)"

    public override fun toJson(writer: JsonWriter, value_: ProductRemote?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        // Writes the long value with the adapter, then the next property name
        ArithmeticUtils.writeLongAndString(value_.serverId, longAdapter, writer, "offer_id")
        ArithmeticUtils.writeLongAndString(value_.offerId, longAdapter, writer, "main_image")
        stringAdapter.toJson(writer, value_.image)
        // The image value written just above leaves no name pending, so price is named here before
        // the helper call that carries the name cost.
        writer.name("price")
        ArithmeticUtils.writeLongAndString(value_.price, longAdapter, writer, "cost")
        ArithmeticUtils.writeLongAndString(value_.oldPrice, longAdapter, writer, "amount_free")
        doubleAdapter.toJson(writer, value_.amountFree)
        writer.name("properties")
        propertiesRemoteAdapter.toJson(writer, value_.properties)
        writer.endObject()
    }

    /**
     * Each property stays in a nullable local until endObject, so a repeated key keeps its last
     * value; any required key that never appeared raises missingProperty with both its Kotlin and
     * JSON names.
     */
    public override fun fromJson(reader: JsonReader): ProductRemote {
        var serverId: Long? = null
        var offerId: Long? = null
        var image: String? = null
        var price: Long? = null
        var oldPrice: Long? = null
        var amountFree: Double? = null
        var properties: PropertiesRemote? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for any key except main_image raises unexpectedNull; for
                // example, "id": null reports serverId and id.
                0 -> serverId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("serverId",
                        "id", reader)
                1 -> offerId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("offerId",
                        "offer_id", reader)
                // main_image is optional: a null or absent value leaves image null, and the
                // product is still built.
                2 -> image = stringAdapter.fromJson(reader)
                3 -> price = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price",
                        "price", reader)
                4 -> oldPrice = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("oldPrice",
                        "cost", reader)
                5 -> amountFree = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amountFree",
                        "amount_free", reader)
                6 -> properties = propertiesRemoteAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("properties", "properties", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ProductRemote(
                serverId = serverId ?: throw Util.missingProperty("serverId", "id", reader),
                offerId = offerId ?: throw Util.missingProperty("offerId", "offer_id", reader),
                image = image,
                price = price ?: throw Util.missingProperty("price", "price", reader),
                oldPrice = oldPrice ?: throw Util.missingProperty("oldPrice", "cost", reader),
                amountFree = amountFree ?: throw Util.missingProperty("amountFree", "amount_free",
                        reader),
                properties = properties ?: throw Util.missingProperty("properties", "properties",
                        reader)
        )
    }
}
