/*
 * Reads and writes ProductCardRemote as a JSON object through Moshi. The constructor asks the
 * given Moshi instance for one delegate adapter per distinct field type, and the single Long
 * adapter serves id, offer_id, price and cost. fromJson collects values into nullable locals while
 * keys arrive in any order. It builds the object only after the closing brace and throws for
 * required fields that never appeared. toJson writes all nine keys in a fixed order through the
 * same delegates.
 */
package ru.sysavik.cosmetic.feature.productcard.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import ru.sysavik.cosmetic.feature.mainscreen.data.model.BrandRemote

class ProductCardRemoteJsonAdapter(
        moshi: Moshi,
) : JsonAdapter<ProductCardRemote>() {
    /**
     * The position of each key fixes the index that selectName returns, so the when branches in
     * fromJson follow this order; inserting a key in the middle would shift every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "offer_id",
        "main_image",
        "price",
        "cost",
        "amount_free",
        "properties",
        "brand",
        "images"
    )

    /**
     * The last argument only names the field for lookup errors; this one adapter is reused for all
     * four Long fields.
     */
    private val serverIdAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(),
        "serverId",
    )

    /**
     * main_image is optional, so results from this adapter are stored without the null check that
     * the required fields get.
     */
    private val imageAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "image",
    )

    private val amountFreeAdapter: JsonAdapter<Double> = moshi.adapter(
            Double::class.java,
            emptySet(),
            "amountFree",
    )

    private val propertiesAdapter: JsonAdapter<PropertiesRemote> = moshi.adapter(
            PropertiesRemote::class.java,
            emptySet(),
            "properties",
    )

    private val brandAdapter: JsonAdapter<BrandRemote> = moshi.adapter(
            BrandRemote::class.java,
            emptySet(),
            "brand",
    )

    /**
     * Builds the List<ImagesRemote> type at runtime so Moshi can supply a list adapter that reads
     * each element with the ImagesRemote adapter.
     */
    private val imagesAdapter: JsonAdapter<List<ImagesRemote>> = moshi.adapter(
            Types.newParameterizedType(
                    List::class.java,
                    ImagesRemote::class.java,
            ),
            emptySet(),
            "images",
    )

    override fun toString(): String = "GeneratedJsonAdapter(ProductCardRemote)"

    /**
     * For
     * {"id":5,"offer_id":7,"price":1000,"cost":1200,"amount_free":3.0,"properties":{"name":"x"}},
     * the six required locals are filled, while main_image, brand and images are never seen and
     * stay null in the result.
     */
    override fun fromJson(reader: JsonReader): ProductCardRemote {
        // Every local starts as null, so the final build can tell absent required fields apart; a
        // repeated key overwrites the earlier value.
        var serverIdVar: Long? = null
        var offerIdVar: Long? = null
        var imageVar: String? = null
        var priceVar: Long? = null
        var oldPriceVar: Long? = null
        var amountFreeVar: Double? = null
        var propertiesVar: PropertiesRemote? = null
        var brandVar: BrandRemote? = null
        var imagesVar: List<ImagesRemote>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null result from the delegate becomes an error that carries both the
                    // Kotlin name and the JSON key.
                    serverIdVar = serverIdAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "serverId",
                            "id",
                            reader,
                        )
                }
                1 -> {
                    offerIdVar = serverIdAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                    "offerId",
                                    "offer_id",
                                    reader,
                            )
                }
                2 -> {
                    imageVar = imageAdapter.fromJson(reader)
                }
                3 -> {
                    priceVar = serverIdAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                    "price",
                                    "price",
                                    reader,
                            )
                }
                4 -> {
                    // The JSON key "cost" fills oldPrice, so the error names both.
                    oldPriceVar = serverIdAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                    "oldPrice",
                                    "cost",
                                    reader,
                            )
                }
                5 -> {
                    amountFreeVar = amountFreeAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                    "amountFree",
                                    "amount_free",
                                    reader,
                            )
                }
                6 -> {
                    // The nested object is parsed by the PropertiesRemote adapter, and its own
                    // failures, such as a missing name, propagate out of this call.
                    propertiesVar = propertiesAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                    "properties",
                                    "properties",
                                    reader,
                            )
                }
                // brand and images are optional; a null result or an absent key simply leaves them
                // null.
                7 -> brandVar = brandAdapter.fromJson(reader)
                8 -> imagesVar = imagesAdapter.fromJson(reader)
                -1 -> {
                    // Unlisted keys are skipped together with their whole value, including nested
                    // objects or arrays.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace before the result is built, so a caller reading an enclosing
        // array or object continues at the right token.
        reader.endObject()

        // An object that lacks "cost" reaches this point with oldPriceVar null and fails on
        // oldPrice via missingProperty, which names both spellings.
        return ProductCardRemote(
            serverId = serverIdVar ?: throw Util.missingProperty("serverId", "id", reader),
            offerId = offerIdVar ?: throw Util.missingProperty("offerId", "offer_id", reader),
            image = imageVar,
            price = priceVar ?: throw Util.missingProperty("price", "price", reader),
            oldPrice = oldPriceVar ?: throw Util.missingProperty("oldPrice", "cost", reader),
            amountFree = amountFreeVar ?: throw Util.missingProperty("amountFree", "amount_free", reader),
            properties = propertiesVar ?: throw Util.missingProperty("properties", "properties", reader),
            brand = brandVar,
            images = imagesVar,
        )
    }

    override fun toJson(
            writer: JsonWriter,
            value_: ProductCardRemote?,
    ) {
        if (value_ == null) {
            // Only non-null values are written; callers that need to write null wrap this adapter
            // with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys go out in the same order as the options table; whether null image, brand or images
        // appear depends on the delegates and on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        serverIdAdapter.toJson(
            writer,
            value_.serverId,
        )
        writer.name("offer_id")
        serverIdAdapter.toJson(
                writer,
                value_.offerId,
        )
        writer.name("main_image")
        imageAdapter.toJson(
            writer,
            value_.image,
        )
        writer.name("price")
        serverIdAdapter.toJson(
                writer,
                value_.price,
        )
        writer.name("cost")
        // oldPrice is written back under "cost", matching the key it was read from.
        serverIdAdapter.toJson(
                writer,
                value_.oldPrice,
        )
        writer.name("amount_free")
        amountFreeAdapter.toJson(
                writer,
                value_.amountFree,
        )
        writer.name("properties")
        propertiesAdapter.toJson(
                writer,
                value_.properties,
        )
        writer.name("brand")
        brandAdapter.toJson(
                writer,
                value_.brand,
        )
        writer.name("images")
        imagesAdapter.toJson(
                writer,
                value_.images,
        )
        writer.endObject()
    }
}
